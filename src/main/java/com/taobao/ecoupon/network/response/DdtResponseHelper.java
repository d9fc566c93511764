package com.taobao.ecoupon.network.response;

import com.google.gson.Gson;

/**
 * Turns a reply's data (JSON text) into the out class; a call sent with no out class gets the
 * data's JSON text, so that its success still carries data.
 */
public class DdtResponseHelper {
    private static final Gson GSON = new Gson();
    private final Class<?> outClass;

    public DdtResponseHelper(Class<?> outClass) {
        this.outClass = outClass;
    }

    public Object parse(String dataJson) {
        if (outClass == null || dataJson == null) {
            return dataJson;
        }
        return GSON.fromJson(dataJson, outClass);
    }
}
