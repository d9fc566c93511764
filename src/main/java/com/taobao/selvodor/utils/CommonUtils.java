/*
 * True for a null collection as well as an empty one, so callers need only this single check.
 */
package com.taobao.selvodor.utils;

import java.util.Collection;

public class CommonUtils {

    public static boolean collectionIsEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
