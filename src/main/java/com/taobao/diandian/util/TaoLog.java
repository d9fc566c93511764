/*
 * Forwards debug, verbose, info and error messages to android.util.Log; a null or empty tag is
 * replaced by one fixed default tag, and a null message is written as the text "null".
 */
package com.taobao.diandian.util;

import android.util.Log;

/**
 * The program's log calls, handed on to android.util.Log.
 */
public class TaoLog {

    public static void Logd(String tag, String msg) {
        Log.d(tag(tag), String.valueOf(msg));
    }

    public static void Logv(String tag, String msg) {
        Log.v(tag(tag), String.valueOf(msg));
    }

    public static void Logi(String tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void Loge(String tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }

    private static String tag(String tag) {
        return tag == null || tag.isEmpty() ? "Selvodor" : tag;
    }
}
