/*
 * Stand-in for the tracking SDK (com.taobao.statistic.TBS; not published, and its back end is a
 * host service): every tracked event is written to the log only.
 */
package com.taobao.statistic;

import android.util.Log;

import java.util.Arrays;

public class TBS {

    private static final String TAG = "TBS";

    public static class Adv {
        public static void ctrlClicked(CT type, String control, String... args) {
            Log.i(TAG, "ctrlClicked " + type + " " + control + " " + Arrays.toString(args));
        }

        public static void ctrlClicked(String page, CT type, String control) {
            Log.i(TAG, "ctrlClicked " + page + " " + type + " " + control);
        }
    }

    public static class Ext {
        public static void commitEvent(String page, int eventId, String arg) {
            Log.i(TAG, "commitEvent " + page + " " + eventId + " " + arg);
        }
    }

    public static class Page {
        public static void buttonClicked(String control) {
            Log.i(TAG, "buttonClicked " + control);
        }

        public static void ctrlClicked(CT type, String control) {
            Log.i(TAG, "ctrlClicked " + type + " " + control);
        }
    }
}
