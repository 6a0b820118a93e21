package com.welderel.commom.utils;

public class TextUitls {
    /** A null text reads as empty. */
    public static String getString(String text) {
        return text == null ? "" : text;
    }
}
