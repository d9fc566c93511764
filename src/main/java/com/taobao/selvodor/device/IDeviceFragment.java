package com.taobao.selvodor.device;

import android.view.View;

/**
 * A device page, told by its host of taps on the device bar and of uploads of the device's data.
 */
public interface IDeviceFragment {
    void onDeviceViewClick(View view);

    void onDataUploadSuccess(int num);

    void onDataUploadFailed();
}
