package com.welderel.commot.utils;

import java.util.regex.Pattern;

public class CheckEditUtils {
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /** 6 to 16 visible ASCII characters using at least two of: digits, letters, symbols. */
    public static boolean checkPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 16) {
            return false;
        }
        boolean digit = false, letter = false, symbol = false;
        for (char c : password.toCharArray()) {
            if (c < 0x21 || c > 0x7e) {
                return false;
            }
            if (Character.isDigit(c)) {
                digit = true;
            } else if (Character.isLetter(c)) {
                letter = true;
            } else {
                symbol = true;
            }
        }
        return (digit ? 1 : 0) + (letter ? 1 : 0) + (symbol ? 1 : 0) >= 2;
    }
}
