package com.welderel.commom.utils;

import android.os.Build;

import com.welderel.app.App;
import com.welderel.commot.utils.PhoneUtils;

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
            // ANDROID_ID tells apart two phones of the same model and build
            uniqueId = UUID.nameUUIDFromBytes((PhoneUtils.getMobileId(App.getContext()) + Build.BOARD + Build.BRAND + Build.DEVICE + Build.MODEL + Build.PRODUCT).getBytes()).toString();
        }
        return uniqueId;
    }
}
