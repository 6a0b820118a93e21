package com.welderel.util;

import com.sohu.cyan.android.sdk.api.CyanSdk;

public class MyConstant {
	/** The comment SDK the comment list talks to. */
	public static final CyanSdk SDK = new CyanSdk();

	/** The profile fields the update screen edits ("updateText" extra) and the result codes it answers with. */
	public static final String QQ = "qq";
	public static final String WEIBO = "weibo";
	public static final String WEIXIN = "weixin";
	public static final String MYSTYLE = "mystyle";
	public static final int IQQ = 1;
	public static final int IWEIBO = 2;
	public static final int IWEIXIN = 3;
	public static final int IMYSTYLE = 4;
	public static final int ICity = 5;

	/** Sex as the user service sends it, and as it is shown. */
	public static final String S_SEX_M = "1";
	public static final String S_SEX_F = "2";
	public static final String C_SEX_M = "男";
	public static final String C_SEX_F = "女";
}
