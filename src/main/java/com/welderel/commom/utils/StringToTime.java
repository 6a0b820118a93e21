package com.welderel.commom.utils;

public class StringToTime {
    /** The date part of a server time: "2017-03-01T10:00:00+08:00" gives "2017-03-01". */
    public static String getTime(String time) {
        if (time == null) return "";
        return time.length() >= 10 ? time.substring(0, 10) : time;
    }
}
