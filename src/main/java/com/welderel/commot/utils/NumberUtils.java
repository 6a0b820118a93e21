package com.welderel.commot.utils;

/**
 * Lenient number parsing: null or text that is not a number gives the default (0 unless given).
 * "3.7" gives 3 for toInt.
 */
public class NumberUtils {
    public static int toInt(Object value) {
        return toInt(value, 0);
    }

    public static int toInt(Object value, int defValue) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value == null) {
            return defValue;
        }
        String s = value.toString().trim();
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e2) {
                return defValue;
            }
        }
    }

    public static float toFloat(Object value) {
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        if (value == null) {
            return 0f;
        }
        try {
            return Float.parseFloat(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
