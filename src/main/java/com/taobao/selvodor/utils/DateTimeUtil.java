package com.taobao.selvodor.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times as the screens show and send them. The 12-hour form is "hh:mm 上午/下午".
 */
public class DateTimeUtil {

    private static final String AM = "上午";
    private static final String PM = "下午";

    /** The date in the pattern's own form ("2016-3-5" gives "2016-03-05"), or null if it is none. */
    public static String strToDate(String str, String pattern) {
        Date date = stringToDate(str, pattern);
        return date == null ? null : dateToString(date, pattern);
    }

    public static Date stringToDate(String str, String pattern) {
        if (str == null) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            return format.parse(str.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** The date in the pattern, or "" for no date. */
    public static String dateToString(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Now, in the pattern. */
    public static String getDateTime(String pattern) {
        return dateToString(new Date(), pattern);
    }

    /** True when the date is today or earlier. */
    public static boolean compareBeforeCurrentDate(String str, String pattern) {
        Date date = stringToDate(str, pattern);
        if (date == null) {
            return false;
        }
        Calendar endOfToday = Calendar.getInstance();
        endOfToday.set(Calendar.HOUR_OF_DAY, 23);
        endOfToday.set(Calendar.MINUTE, 59);
        endOfToday.set(Calendar.SECOND, 59);
        endOfToday.set(Calendar.MILLISECOND, 999);
        return !date.after(endOfToday.getTime());
    }

    /** "14:05" gives "02:05 下午", "0:30" gives "12:30 上午"; "" for no time. */
    public static String Time24To12(String time) {
        int[] hm = parse(time);
        if (hm == null || hm[0] > 23) {
            return "";
        }
        int hour = hm[0] % 12 == 0 ? 12 : hm[0] % 12;
        return String.format(Locale.CHINA, "%02d:%02d %s", hour, hm[1], hm[0] < 12 ? AM : PM);
    }

    /** "02:05下午" (or "02:05 下午") gives "14:05", "12:30上午" gives "00:30"; "" for no time. */
    public static String Time12To24(String time) {
        if (time == null) {
            return "";
        }
        String t = time.trim();
        boolean pm;
        if (t.endsWith(PM)) {
            pm = true;
        } else if (t.endsWith(AM)) {
            pm = false;
        } else {
            return "";
        }
        int[] hm = parse(t.substring(0, t.length() - 2).trim());
        if (hm == null || hm[0] < 1 || hm[0] > 12) {
            return "";
        }
        int hour = hm[0] % 12 + (pm ? 12 : 0);
        return String.format(Locale.CHINA, "%02d:%02d", hour, hm[1]);
    }

    private static int[] parse(String time) {
        if (time == null) {
            return null;
        }
        String[] parts = time.trim().split(":");
        if (parts.length != 2) {
            return null;
        }
        try {
            int hour = Integer.parseInt(parts[0].trim());
            int minute = Integer.parseInt(parts[1].trim());
            return hour >= 0 && minute >= 0 && minute < 60 ? new int[]{hour, minute} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
