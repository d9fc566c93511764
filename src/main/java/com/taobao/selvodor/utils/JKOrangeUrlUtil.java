package com.taobao.selvodor.utils;

import android.content.Context;

import com.taobao.selvodor.GlobalConfig;

/**
 * Page links the program reads from its settings by key: each key is a string resource of that
 * name (res/values/common_strings.xml).
 */
public class JKOrangeUrlUtil {

    private static final JKOrangeUrlUtil sInstance = new JKOrangeUrlUtil();

    public static JKOrangeUrlUtil getInstance() {
        return sInstance;
    }

    /** The link under the key, or null when the settings hold none. */
    public String getUrl(String key) {
        Context context = GlobalConfig.getApplication();
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : null;
    }
}
