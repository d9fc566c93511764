package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Reply of the queue precheck: success, or an error code (SWITCH_DEVICE, ...) with its message.
 */
public class QueuePrecheckOutData implements IMTOPDataObject {
    private boolean success;
    private String errCode;
    private String errMessage;

    public boolean isSuccess() {
        return success;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
