/*
 * Callback contract for one device read: success gives the new readings and the device SN, error
 * gives a code and message, and progress relays status changes.
 */
package com.taobao.selvodor.sugarplus;

import com.telnovan.diebetes.DiebetesServiceExceptionCode;
import com.telnovan.diebetes.Status;

import java.util.List;

public interface SugarPlusReceiveListener {
    public void onSuccess(List<SugarPlusModel> result, String deviceSn);

    public void onError(DiebetesServiceExceptionCode errorCode, String errorMessage);

    public void onProgress(Status oldStatus, Status nowStatus);
}
