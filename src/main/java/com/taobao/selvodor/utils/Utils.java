package com.taobao.selvodor.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.taobao.selvodor.GlobalConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Screen and date helpers shared by the screens.
 */
public class Utils {

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static DisplayMetrics getScreenSize() {
        return GlobalConfig.getApplication().getResources().getDisplayMetrics();
    }

    /**
     * Reformats a server date ("yyyy-MM-dd HH:mm:ss", or a part of it) in the given pattern;
     * text that is no date comes back as it is.
     */
    public static String parseDateStringToString(String date, String pattern) {
        if (date == null) {
            return "";
        }
        String[] inputs = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String input : inputs) {
            try {
                Date d = new SimpleDateFormat(input, Locale.CHINA).parse(date);
                return new SimpleDateFormat(pattern, Locale.CHINA).format(d);
            } catch (ParseException e) {
                // try the next form
            }
        }
        return date;
    }
}
