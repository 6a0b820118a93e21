package com.welderel.util;

public class MyStringUtil {
	public static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0 || "null".equals(s);
	}

	/** True when the password breaks the rule: 6 to 16 letters or digits. */
	public static boolean checkPassword(String psw) {
		return psw == null || !psw.matches("[A-Za-z0-9]{6,16}");
	}

	public static boolean checkPasswordIsEquals(String psw1, String psw2) {
		return psw1 != null && psw1.equals(psw2);
	}

	/** "yyyy-MM-dd[ HH:mm[:ss]]" as "yyyy年MM月dd日" (type 0) or "MM月dd日" (type 1). */
	public static String getChinaDate(String date, int type) {
		if (isBlank(date) || date.length() < 10) return "";
		String md = date.substring(5, 7) + "月" + date.substring(8, 10) + "日";
		return type == 0 ? date.substring(0, 4) + "年" + md : md;
	}

	/** The "HH:mm" of "yyyy-MM-dd HH:mm[:ss]"; "" without a time. */
	public static String getTime(String date) {
		return isBlank(date) || date.length() < 16 ? "" : date.substring(11, 16);
	}

	/** An activity's places, as the server lists them, comma separated. */
	public static String[] getActivePlaceArray(String places) {
		return isBlank(places) ? new String[]{""} : places.split("[,，]");
	}
}
