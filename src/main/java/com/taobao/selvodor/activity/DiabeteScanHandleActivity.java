/*
 * Binds a diabetes device from a scanned QR code. The scanned url, device type and model, and the
 * member id come in the intent extras, and createDevice is called right away while a loading text
 * is shown. On success with a device id, a DeviceChangeEvent is posted and the bound-device list
 * and then the device detail screen are started. Every failure goes through setErrorResult. It
 * shows a toast and a dialog whose buttons end the activity with RESULT_CANCELED to go back or
 * RESULT_OK to scan again.
 */
package com.taobao.selvodor.activity;

import com.taobao.selvodor.event.DeviceChangeEvent;
import de.greenrobot.event.EventBus;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.selvodor.GlobalConfig;
import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.DiabetesDeviceBindBusiness;
import com.taobao.selvodor.business.out.DiabetesDeviceOutData;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.utils.MessageUtils;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;

import mtopsdk.mtop.domain.MtopResponse;

/**
 *  解析二维码并绑定设备界面.
 */
public class DiabeteScanHandleActivity extends DdtBaseActivity implements IRemoteBusinessRequestListener {

    /**
     * Messages shown when the QR code cannot be used, the bind fails, or the response has no
     * usable data.
     */
    public static final String ERROR_MSG_PARSE_FAIL = "解析二维码失败";
    public static final String ERROR_MSG_BIND_FAIL = "绑定失败";
    public static final String ERROR_MSG_UNIDENTIFIED = "设备扫描失败！";
    public static final String ERROR_MSG_WEB_FAIL = "网络异常";
    public static final String RESULT_DEVICE_KEY = "DEVICE_ID";

    private DiabetesDeviceBindBusiness mBusiness;

    /**
     * Replaced by the extra in onCreate, which may be null if the bundle lacks the key.
     */
    private String mMemberUserId = "";
    private String mUrl;
    private String mDeviceType;
    private String mDeviceSupply;
    private String mDeviceModel;
    private TextView mLoadTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fd_dm_scan_loading);
        this.showActionBar(getString(R.string.dm_device_actionbar_title));
        // Without extras there is nothing to bind, so the activity finishes at once.
        if (this.getIntent() != null && this.getIntent().getExtras() != null) {
            Bundle bundle = this.getIntent().getExtras();
            mMemberUserId = bundle.getString("bundle_memberUserId");
            mUrl = bundle.getString("url");
            mDeviceType = bundle.getString("device_type");
            mDeviceSupply = bundle.getString("device_supply");
            mDeviceModel = bundle.getString("device_model");
            initView();
            initBusiness();
        } else {
            finish();
        }

    }

    private void initView() {
        mLoadTV = (TextView) findViewById(R.id.dm_scan_load_text);
        enableLoadText(true);
    }

    private void enableLoadText(boolean enable) {
        if (mLoadTV != null) {
            mLoadTV.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    }

    public void initBusiness() {
        mBusiness = new DiabetesDeviceBindBusiness(GlobalConfig.getApplication());
        mBusiness.setRemoteBusinessRequestListener(this);
        // An empty url fails straight away without any network call.
        if (TextUtils.isEmpty(mUrl)) {
            setErrorResult(ERROR_MSG_PARSE_FAIL);
        } else {
            request();
        }
    }

    private void request() {
        // The last argument is passed as 0 for every request.
        mBusiness.createDevice(mMemberUserId, mUrl, mDeviceType, mDeviceModel, 0);
    }

    /**
     * Hides the loading text so that only the toast and the dialog remain. Both dialog buttons
     * finish the activity, and the result code tells the caller whether to keep scanning.
     */
    private void setErrorResult(String errorMsg) {
        dismissLoading();
        enableLoadText(false);
        MessageUtils.showToast(this, errorMsg);
        MessageUtils.createDialog(this,
                "",
                getResources().getString(R.string.dm_scan_dialog_content),
                R.string.dm_scan_dialog_back,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // 退出当前界面
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    }
                },
                R.string.dm_scan_dialog_continue,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // 返回结果以继续扫描
                        Intent scanIntent = new Intent();
                        setResult(Activity.RESULT_OK, scanIntent);
                        finish();
                    }
                }).show();
    }

    private void setSuccessResult(String deviceId) {
        // An empty device id from a successful call is treated as a network failure.
        if (TextUtils.isEmpty(deviceId)) {
            setErrorResult(ERROR_MSG_WEB_FAIL);
        } else {
            // 首先进入设备列表
            Intent bindListIntent = new Intent();
            bindListIntent.setClass(this, FdBindedDeviceListActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing list screen in the task and clears the
            // screens above it; the detail screen is started afterwards so it ends up on top.
            bindListIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            bindListIntent.putExtra("bundle_memberUserId", mMemberUserId);
            // The bound-status event is posted before either screen starts.
            EventBus.getDefault().post(new DeviceChangeEvent("100", DeviceChangeEvent.STATUS_BOUND));

            //然后进入对应设备详情
            Intent deviceDetailIntent = new Intent();
            deviceDetailIntent.putExtra("deviceId", deviceId);
            deviceDetailIntent.putExtra("bundle_memberUserId", mMemberUserId);
            deviceDetailIntent.setClass(DiabeteScanHandleActivity.this,
                    FdDeviceDetailActivity.class);

            startActivity(bindListIntent);
            startActivity(deviceDetailIntent);
        }
    }

    @Override
    public void onError(RemoteBusiness remoteBusiness, Object context, int requestType, MtopResponse mtopResponse) {
        // When handleSidError does not take over, the server's message is shown; otherwise the
        // generic bind-failure message is shown.
        if(!handleSidError(remoteBusiness,mtopResponse)){
            setErrorResult(mtopResponse.getRetMsg());
        }else {
            setErrorResult(ERROR_MSG_BIND_FAIL);
        }
        
    }

    @Override
    public void onSuccess(RemoteBusiness remoteBusiness, Object context, int requestType, Object data) {
        // Any non-null result is cast to DiabetesDeviceOutData, and its result string is used as
        // the new device id.
        if (data != null) { // 调用绑定接口返回数据
            DiabetesDeviceOutData outData = null;
            outData = (DiabetesDeviceOutData) data;
            MessageUtils.showToast(DiabeteScanHandleActivity.this,
                    getResources().getString(R.string.dm_device_bind_success));
            String deviceId = outData.getResult();
            setSuccessResult(deviceId);
        } else {
            setErrorResult(ERROR_MSG_WEB_FAIL);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the bind business when the activity is destroyed.
        if (mBusiness != null) {
            mBusiness.destroy();
            mBusiness.setRemoteBusinessRequestListener(null);
            mBusiness = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRefreshBtnClicked(View view) {
        // Retry sends createDevice again with the same extras.
        request();
    }
}
