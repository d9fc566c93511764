package com.taobao.ecoupon.network;

import java.util.LinkedHashMap;
import java.util.Map;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Base of every request: the API name, its version, the signing and session flags, and extra
 * parameters sent as written. A subclass's own fields are the request's other parameters, sent
 * under their field names.
 */
public class DianApiInData implements IMTOPDataObject {
    private transient String API_NAME;
    private transient String VERSION = "1.0";
    private transient boolean NEED_ECODE = false;
    private transient boolean NEED_SESSION = false;
    private transient Map<String, String> dataParams = new LinkedHashMap<String, String>();

    public String getAPI_NAME() {
        return API_NAME;
    }

    public void setAPI_NAME(String apiName) {
        API_NAME = apiName;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String version) {
        VERSION = version;
    }

    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }

    public void setNEED_ECODE(boolean needEcode) {
        NEED_ECODE = needEcode;
    }

    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }

    public void setNEED_SESSION(boolean needSession) {
        NEED_SESSION = needSession;
    }

    public void addDataParam(String key, String value) {
        dataParams.put(key, value);
    }

    public Map<String, String> getDataParams() {
        return dataParams;
    }
}
