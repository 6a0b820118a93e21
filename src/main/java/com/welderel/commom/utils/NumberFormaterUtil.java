package com.welderel.commom.utils;

public class NumberFormaterUtil {
    /** Counts up to 999 as they are, then "999+". */
    public static String format3(int number) {
        return number > 999 ? "999+" : String.valueOf(number);
    }
}
