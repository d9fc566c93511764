/*
 * Stand-in for fastjson's JSON facade (com.alibaba.fastjson.JSON): the program's one call turns an
 * object into JSON text, which is handed on to Gson.
 */
package com.alibaba.fastjson;

import com.google.gson.Gson;

public class JSON {

    private static final Gson GSON = new Gson();

    public static String toJSONString(Object object) {
        return GSON.toJson(object);
    }
}
