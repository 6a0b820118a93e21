package com.welderel.commot.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    private static final String YMD_HMS = "yyyy-MM-dd HH:mm:ss";

    public static String getYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    /**
     * A server time such as "2021-05-06T10:20:30.000+08:00" as "2021-05-06 10:20:30": the "T"
     * becomes a space, fractions and zone are dropped. Null gives "".
     */
    public static String dateToRightDate(String date) {
        if (date == null) {
            return "";
        }
        String s = date.trim().replace('T', ' ');
        return s.length() > 19 ? s.substring(0, 19) : s;
    }

    /** "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") in local time to milliseconds; 0 if unparsable. */
    public static long dateToStamp(String date) {
        if (date == null) {
            return 0;
        }
        String pattern = date.trim().length() > 10 ? YMD_HMS : "yyyy-MM-dd";
        try {
            Date parsed = new SimpleDateFormat(pattern, Locale.getDefault()).parse(date.trim());
            return parsed == null ? 0 : parsed.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** "yyyy-MM-dd". */
    public static String longToYMD(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /** "yyyyMMddHHmmss", usable in file names. */
    public static String longToYMDHMS(long millis) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date(millis));
    }
}
