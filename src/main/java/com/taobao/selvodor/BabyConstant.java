/*
 * Two public string constants, named as intent keys for a result flag and a file URI.
 */
package com.taobao.selvodor;

public class BabyConstant {
    public static final String INTENT_FOR_RESULT = "forResult";
    public static final String INTENT_FILE_URI = "AlbumHandleActivity.file.uri";
}
