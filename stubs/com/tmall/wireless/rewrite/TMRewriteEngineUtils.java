/*
 * Stand-in for the outside link-rewrite library (com.tmall.wireless.rewrite): reads a query
 * parameter of the link that opened a screen.
 */
package com.tmall.wireless.rewrite;

import android.net.Uri;

public class TMRewriteEngineUtils {

    /** The parameter's value, or null when there is no link, it is not hierarchical or lacks it. */
    public static String getQueryParameter(Uri uri, String name) {
        if (uri == null || !uri.isHierarchical()) {
            return null;
        }
        return uri.getQueryParameter(name);
    }
}
