package com.welderel.util;

import com.sohu.cyan.android.sdk.api.CyanSdk;

public class MyConstant {
	/** The comment SDK the comment list talks to. */
	public static final CyanSdk SDK = new CyanSdk();
}
