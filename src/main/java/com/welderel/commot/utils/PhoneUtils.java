package com.welderel.commot.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

public class PhoneUtils {
    /** The app's versionName, "" if unknown; a null context (no screen resumed yet) reads the app's. */
    public static String getVersionName(Context context) {
        if (context == null) context = com.welderel.app.App.getContext();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The device's ANDROID_ID. */
    @SuppressLint("HardwareIds")
    public static String getMobileId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The hardware serial, or Build.SERIAL ("unknown" on new systems) without the permission. */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getSerialNumber() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                return Build.getSerial();
            } catch (SecurityException ignored) {
                // no READ_PHONE_STATE
            }
        }
        return Build.SERIAL;
    }
}
