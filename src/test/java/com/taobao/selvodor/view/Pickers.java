package com.taobao.selvodor.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.taobao.selvodor.fd.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import kankan.wheel.widget.WheelView;

/** Test helper: works the pickers a tap opens, as a user turns their wheels and confirms. */
public final class Pickers {

    private Pickers() {
    }

    /** Taps the view, turns the opened picker's wheels to the indexes (one wheel or three) and confirms. */
    public static void pick(Activity a, int viewId, int... index) {
        a.findViewById(viewId).performClick();
        ShadowLooper.idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        int[] wheels = index.length == 1 ? new int[]{R.id.dm_wheel_view}
                : new int[]{R.id.ui_wheel_left, R.id.ui_wheel_center, R.id.ui_wheel_right};
        for (int i = 0; i < index.length; i++) {
            ((WheelView) d.findViewById(wheels[i])).setCurrentItem(index[i]);
        }
        d.findViewById(index.length == 1 ? R.id.dm_confirm : R.id.ui_picker_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The wheel position the picker opened with, its wheel read before it is closed. */
    public static int opensAt(Activity a, int viewId) {
        a.findViewById(viewId).performClick();
        ShadowLooper.idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        int at = ((WheelView) d.findViewById(R.id.dm_wheel_view)).getCurrentItem();
        d.dismiss();
        return at;
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }
}
