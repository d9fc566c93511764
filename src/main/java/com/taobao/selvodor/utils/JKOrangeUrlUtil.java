package com.taobao.selvodor.utils;

import com.taobao.selvodor.GlobalConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * The URLs of the web pages the screens open, by key, from the program's settings
 * (assets/orange_urls.properties).
 */
public class JKOrangeUrlUtil {
    private static JKOrangeUrlUtil sInstance;
    private final Properties mUrls = new Properties();

    private JKOrangeUrlUtil() {
        try {
            InputStream in = GlobalConfig.getApplication().getAssets().open("orange_urls.properties");
            mUrls.load(new InputStreamReader(in, "UTF-8"));
            in.close();
        } catch (IOException e) {
            throw new IllegalStateException("orange_urls.properties", e);
        }
    }

    public static synchronized JKOrangeUrlUtil getInstance() {
        if (sInstance == null) {
            sInstance = new JKOrangeUrlUtil();
        }
        return sInstance;
    }

    public String getUrl(String key) {
        return mUrls.getProperty(key);
    }
}
