package com.taobao.selvodor.business.out;

/**
 * An order's status: its code and the texts shown for it.
 */
public class FDStatusInfo {
    private String statusCode;
    private String statusText;
    private String statusExt;

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getStatusExt() {
        return statusExt;
    }
}
