package com.taobao.mobile.dipei.NativeWebView;

/**
 * Link editing for the web pages.
 */
public class UrlFormator {

    /** Adds a "key=value" query parameter to the link, before its fragment. */
    public static String insertParam(String url, String param) {
        if (url == null || param == null || param.length() == 0) {
            return url;
        }
        int hash = url.indexOf('#');
        String base = hash >= 0 ? url.substring(0, hash) : url;
        String fragment = hash >= 0 ? url.substring(hash) : "";
        String separator = base.indexOf('?') < 0 ? "?" : base.endsWith("?") || base.endsWith("&") ? "" : "&";
        return base + separator + param + fragment;
    }
}
