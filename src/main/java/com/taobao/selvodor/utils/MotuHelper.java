package com.taobao.selvodor.utils;

import com.taobao.diandian.util.TaoLog;

/**
 * Success and failure monitoring of a module's points (payment). The monitoring back end is a
 * host service; the program writes the counts to the log.
 */
public class MotuHelper {

    private static final MotuHelper sInstance = new MotuHelper();

    public static MotuHelper getInstance() {
        return sInstance;
    }

    public void commitSuccess(String module, String point) {
        TaoLog.Logi("Motu", module + "." + point + " success");
    }

    public void commitFail(String module, String point, String code, String msg) {
        TaoLog.Logi("Motu", module + "." + point + " fail " + code + " " + msg);
    }
}
