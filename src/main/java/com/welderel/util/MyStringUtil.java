package com.welderel.util;

public class MyStringUtil {
	public static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0 || "null".equals(s);
	}
}
