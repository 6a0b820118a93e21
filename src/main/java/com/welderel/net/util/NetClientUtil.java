package com.welderel.net.util;

import android.content.Context;

import com.welderel.util.Util;

public class NetClientUtil {
	public static boolean checkNet(Context context) {
		return Util.isNetworkAvailable(context);
	}
}
