/*
 * Stand-in for the outside UI library's TMToast (com.tmall.wireless.ui): shows the message as a
 * platform Toast.
 */
package com.tmall.wireless.ui.widget;

import android.content.Context;
import android.widget.Toast;

public class TMToast {
    private final Toast mToast;

    private TMToast(Toast toast) {
        mToast = toast;
    }

    public static TMToast makeText(Context context, CharSequence text, int duration) {
        return new TMToast(Toast.makeText(context, text, duration));
    }

    public void show() {
        mToast.show();
    }
}
