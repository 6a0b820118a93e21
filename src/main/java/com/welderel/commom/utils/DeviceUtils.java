package com.welderel.commom.utils;

import android.os.Build;

import java.util.UUID;

public class DeviceUtils {
    private static String uniqueId;

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSDKVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static synchronized String getUniqueId() {
        if (uniqueId == null) {
            uniqueId = UUID.nameUUIDFromBytes((Build.BOARD + Build.BRAND + Build.DEVICE + Build.MODEL + Build.PRODUCT).getBytes()).toString();
        }
        return uniqueId;
    }
}
