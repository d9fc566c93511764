/*
 * Starts activities from a Class or a class name, plainly, for a result, or for a result delivered
 * to a fragment. Class-name forms first go through resolve, which loads the class and accepts it
 * only if it extends Activity; otherwise notAvailable logs the name and shows a toast. Every path
 * ends in start, which builds the intent from the extras and data and picks how to launch it.
 */
package com.taobao.mobile.dipei.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.taobao.diandian.util.TaoLog;
import com.taobao.selvodor.fd.R;
import com.taobao.selvodor.utils.MessageUtils;

/**
 * Opens screens by class or by class name, the bundle becoming the intent's extras. A name that is
 * no screen of this program (a page of the larger program) is reported to the user with a toast.
 */
public class ActivityJumpUtil {

    private static final String TAG = "ActivityJumpUtil";
    private static final ActivityJumpUtil sInstance = new ActivityJumpUtil();

    public static ActivityJumpUtil getInstance() {
        return sInstance;
    }

    public void switchPanel(Context context, Class<?> cls, Bundle extras) {
        start(context, null, cls, extras, null, -1);
    }

    public void switchPanel(Context context, String className) {
        switchPanel(context, className, null);
    }

    public void switchPanel(Context context, String className, Bundle extras) {
        switchPanel(context, className, extras, null);
    }

    /** As switchPanel, with the link that led here as the intent's data. */
    public void switchPanel(Context context, String className, Bundle extras, Uri data) {
        Class<?> cls = resolve(context, className);
        if (cls != null) {
            start(context, null, cls, extras, data, -1);
        }
    }

    public void switchPanelForResult(Activity activity, Class<?> cls, Bundle extras, int requestCode) {
        start(activity, null, cls, extras, null, requestCode);
    }

    public void switchPanelForResult(Activity activity, String className, Bundle extras, int requestCode) {
        Class<?> cls = resolve(activity, className);
        if (cls != null) {
            start(activity, null, cls, extras, null, requestCode);
        }
    }

    /** The result comes back to the fragment's onActivityResult. */
    public void switchPanelForResultFromFragment(Fragment fragment, String className, Bundle extras, int requestCode) {
        Class<?> cls = resolve(fragment.getActivity(), className);
        if (cls != null) {
            start(fragment.getActivity(), fragment, cls, extras, null, requestCode);
        }
    }

    /**
     * Any failure to load the name ends in the notice and a null return, and so does a class that
     * is not an Activity; the callers then start nothing. A null name also lands here, since
     * Class.forName throws NullPointerException, a RuntimeException.
     */
    private Class<?> resolve(Context context, String className) {
        try {
            Class<?> cls = Class.forName(className);
            if (Activity.class.isAssignableFrom(cls)) {
                return cls;
            }
        } catch (ClassNotFoundException | RuntimeException e) {
            // not a screen of this program
        }
        notAvailable(context, className);
        return null;
    }

    /**
     * A null context returns silently, with no notice; e.g. a detached fragment whose
     * getActivity() is null.
     */
    private void start(Context context, Fragment fragment, Class<?> cls, Bundle extras, Uri data, int requestCode) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (data != null) {
            intent.setData(data);
        }
        try {
            // A fragment always wins, whatever the requestCode. Otherwise the -1 passed by the
            // plain switchPanel forms chooses a plain start, and a non-negative code asks for a
            // result only when the context is an Activity.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (requestCode >= 0 && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                // A context that is not an Activity, such as the Application, has no task of its
                // own, and Android requires FLAG_ACTIVITY_NEW_TASK to start from it.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            // A class that passed resolve can still have no manifest entry; that case gets the
            // same notice as an unknown name.
            notAvailable(context, cls.getName());
        }
    }

    private void notAvailable(Context context, String className) {
        TaoLog.Logi(TAG, "not in this program: " + className);
        // The log line is written even with a null context; only the toast needs the context, for
        // its string resource.
        if (context != null) {
            MessageUtils.showToast(context, context.getString(R.string.common_page_not_available));
        }
    }
}
