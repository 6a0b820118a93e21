package com.welderel.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.welderel.commot.utils.SPUtils;

/** One named preferences file, read and written through SPUtils. */
public class SharedPreferencesHelper {
	private final SharedPreferences sp;

	public SharedPreferencesHelper(Context context, String name) {
		sp = SPUtils.getPreference(context, name, Context.MODE_PRIVATE);
	}

	public String getString(String key) {
		return SPUtils.getString(sp, key, "");
	}

	public void putString(String key, String value) {
		SPUtils.putString(sp, key, value);
	}

	public boolean getBoolean(String key) {
		return getBoolean(key, false);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return SPUtils.getBoolean(sp, key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		SPUtils.putBoolean(sp, key, value);
	}

	public int getInt(String key) {
		return sp.getInt(key, 0);
	}

	public void putInt(String key, int value) {
		sp.edit().putInt(key, value).apply();
	}
}
