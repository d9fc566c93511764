/*
 * Shows short toasts and builds alert dialogs from string resources. Every showDialog variant goes
 * through createDialog, which only builds the dialog, and then shows the result. Every toast path
 * ends in showToast(Context, String), which does nothing for a null context or empty text.
 */
package com.taobao.selvodor.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.selvodor.GlobalConfig;
import com.taobao.selvodor.fd.R;

/**
 * Toasts and confirmation dialogs.
 */
public class MessageUtils {

    /**
     * Uses the application held by GlobalConfig; if that is null, the call below returns without a
     * toast.
     */
    public static void showToast(String msg) {
        showToast(GlobalConfig.getApplication(), msg);
    }

    /**
     * The resource is read here, so a null application is caught before getString is reached.
     */
    public static void showToast(int resId) {
        Context context = GlobalConfig.getApplication();
        if (context != null) {
            showToast(context, context.getString(resId));
        }
    }

    public static void showToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context is preferred so the toast does not keep an activity alive; the
        // given context is the fallback when it has none.
        Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                msg, Toast.LENGTH_SHORT).show();
    }

    /** One OK button. */
    public static void showDialog(Context context, String title, String msg, DialogInterface.OnClickListener ok,
                                  boolean cancelable) {
        // The button text is the shared R.string.confirm resource.
        showDialog(context, title, msg, ok, R.string.confirm, cancelable);
    }

    /** One button with the given text. */
    public static void showDialog(Context context, String title, String msg, DialogInterface.OnClickListener ok,
                                  int okTextRes, boolean cancelable) {
        AlertDialog dialog = createDialog(context, title, msg, okTextRes, ok, 0, null);
        // Cancelable is applied only in this variant; the two-button variants keep the dialog's
        // default, under which it can be cancelled.
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    /** OK and cancel. */
    public static void showDialog(Context context, String title, String msg, DialogInterface.OnClickListener ok,
                                  DialogInterface.OnClickListener cancel) {
        // R.string.confirm_cancel is a nonzero resource id, so createDialog adds the second
        // button.
        createDialog(context, title, msg, R.string.confirm, ok, R.string.confirm_cancel, cancel).show();
    }

    public static void showDialog(Context context, String title, String msg, int positiveRes, int negativeRes,
                                  DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        createDialog(context, title, msg, positiveRes, positive, negativeRes, negative).show();
    }

    /**
     * Builds a dialog without showing it. A negative text of 0 leaves the second button out; a
     * button without a listener just closes the dialog.
     */
    public static AlertDialog createDialog(Context context, String title, String msg, int positiveRes,
                                           DialogInterface.OnClickListener positive, int negativeRes,
                                           DialogInterface.OnClickListener negative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(msg);
        builder.setPositiveButton(positiveRes, positive);
        // Zero is never a valid resource id, which is why it can mark "no second button".
        if (negativeRes != 0) {
            builder.setNegativeButton(negativeRes, negative);
        }
        return builder.create();
    }
}
