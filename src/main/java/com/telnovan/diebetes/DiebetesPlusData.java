package com.telnovan.diebetes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One reading from the meter. The device sends it as one record line:
 * <pre>r.yyyy-MM-dd HH:mm:ss,value\r\n</pre>
 * value is the blood sugar in mg/dL, a whole number, e.g. "r.2016-03-05 07:30:00,101".
 * A line whose time can't be read gives a null time; a value that can't be read gives 0.
 */
public class DiebetesPlusData {
    public static final String PREFIX = "r.";
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private Date time;
    private int value;

    public DiebetesPlusData(String line) {
        String s = line == null ? "" : line.trim();
        if (s.startsWith(PREFIX)) {
            s = s.substring(PREFIX.length());
        }
        int comma = s.lastIndexOf(',');
        String timeText = comma < 0 ? s : s.substring(0, comma);
        try {
            time = new SimpleDateFormat(TIME_FORMAT).parse(timeText.trim());
        } catch (ParseException e) {
            time = null;
        }
        try {
            value = comma < 0 ? 0 : Integer.parseInt(s.substring(comma + 1).trim());
        } catch (NumberFormatException e) {
            value = 0;
        }
    }

    /** The record line of a reading, as the meter sends it. */
    public static String toLine(Date time, int value) {
        return PREFIX + new SimpleDateFormat(TIME_FORMAT).format(time) + "," + value + "\r\n";
    }

    public Date getTime() {
        return time;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "DiebetesPlusData{time=" + time + ", value=" + value + "}";
    }
}
