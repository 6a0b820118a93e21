package com.welderel.commot.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences helpers. The Context forms use one app-wide file; the SharedPreferences forms
 * work on a file the caller opened with getPreference.
 */
public class SPUtils {
    public static final String FILE_NAME = "app_config";

    public static SharedPreferences getPreference(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    /** A fragment not attached yet passes a null context: the app-wide file is the same. */
    private static SharedPreferences sp(Context context) {
        return getPreference(context != null ? context : com.welderel.app.App.getApp(), FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        putString(sp(context), key, value);
    }

    public static void putString(SharedPreferences sp, String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getString(sp(context), key, defValue);
    }

    public static String getString(SharedPreferences sp, String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static void removeString(SharedPreferences sp, String key) {
        sp.edit().remove(key).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        putBoolean(sp(context), key, value);
    }

    public static void putBoolean(SharedPreferences sp, String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getBoolean(sp(context), key, defValue);
    }

    public static boolean getBoolean(SharedPreferences sp, String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void putFloat(SharedPreferences sp, String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    public static float getFloat(SharedPreferences sp, String key, float defValue) {
        return sp.getFloat(key, defValue);
    }
}
