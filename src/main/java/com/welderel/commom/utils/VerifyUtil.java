package com.welderel.commom.utils;

import java.util.regex.Pattern;

public class VerifyUtil {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern MAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean verifyPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean verifyMail(String mail) {
        return mail != null && MAIL.matcher(mail).matches();
    }

    /** 6 to 16 characters, no spaces. */
    public static boolean verifyPassowrd(String password) {
        return password != null && password.length() >= 6 && password.length() <= 16 && !password.contains(" ");
    }
}
