/*
 * Treats a null string and a zero-length string alike as empty.
 */
package com.taobao.diandian.util;

/**
 * String checks.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
