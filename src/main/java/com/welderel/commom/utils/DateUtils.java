package com.welderel.commom.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats a server time ("2017-03-01T10:00:00.000+08:00") for display: "刚刚", "N分钟前",
 * "N小时前", "N天前", then the date.
 */
public class DateUtils {
    public static String getFormattedSecond(String time) {
        if (time == null || time.length() < 10) return "";
        Date date;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA);
            String zone = zoneOf(time);
            if (zone != null) format.setTimeZone(TimeZone.getTimeZone(zone));
            date = format.parse(time);
        } catch (ParseException e) {
            return time.substring(0, 10);
        }
        long seconds = (System.currentTimeMillis() - date.getTime()) / 1000;
        if (seconds < 60) return "刚刚";
        if (seconds < 3600) return seconds / 60 + "分钟前";
        if (seconds < 86400) return seconds / 3600 + "小时前";
        if (seconds < 86400 * 7) return seconds / 86400 + "天前";
        return time.substring(0, 10);
    }

    private static String zoneOf(String time) {
        if (time.length() > 19 && time.endsWith("Z")) return "GMT";
        if (time.length() >= 25) {
            char sign = time.charAt(time.length() - 6);
            if (sign == '+' || sign == '-') return "GMT" + time.substring(time.length() - 6);
        }
        return null;
    }
}
