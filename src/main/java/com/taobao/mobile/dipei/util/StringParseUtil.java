/*
 * Parses trimmed text as int or float and returns the caller's default for null or malformed text.
 * E.g. " 42 " gives 42, while "4.2" as an int gives the default, which is 0 for the one-argument
 * form.
 */
package com.taobao.mobile.dipei.util;

/**
 * Number parsing that never throws: text that is no number gives the default.
 */
public class StringParseUtil {

    public static int parseInt(String str) {
        return parseInt(str, 0);
    }

    public static int parseInt(String str, int def) {
        if (str == null) {
            return def;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static float parseFloat(String str, float def) {
        if (str == null) {
            return def;
        }
        try {
            return Float.parseFloat(str.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
