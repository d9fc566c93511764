/*
 * Stand-in for the mtop gateway SDK's response (the SDK is not published): a return code and
 * message, and the reply's data as JSON text.
 */
package mtopsdk.mtop.domain;

public class MtopResponse {
    public static final String SUCCESS = "SUCCESS";
    public static final String NETWORK_ERROR = "ANDROID_SYS_NETWORK_ERROR";
    public static final String SESSION_EXPIRED = "FAIL_SYS_SESSION_EXPIRED";

    private final String retCode;
    private final String retMsg;
    private final String dataJson;

    public MtopResponse(String retCode, String retMsg, String dataJson) {
        this.retCode = retCode;
        this.retMsg = retMsg;
        this.dataJson = dataJson;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getDataJson() {
        return dataJson;
    }

    public boolean isApiSuccess() {
        return SUCCESS.equals(retCode);
    }

    public boolean isNetworkError() {
        return NETWORK_ERROR.equals(retCode);
    }

    public boolean isSessionInvalid() {
        return SESSION_EXPIRED.equals(retCode);
    }
}
