package com.welderel.commom.base;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Base of the old screens that need runtime permissions: runs the callback at once when every
 * permission is granted, otherwise asks for them and answers with the result.
 */
public class BasePermissionActivity extends BaseActivity {
    private static final int REQUEST_CODE = 89;
    private PermissionCallback permissionCallback;

    public void performCodeWithPermission(String permissionDes, PermissionCallback callback, String... permissions) {
        permissionCallback = callback;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
                return;
            }
        }
        callback.hasPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || permissionCallback == null) return;
        if (grantResults.length == 0) {
            permissionCallback.noPermission();
            return;
        }
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                permissionCallback.noPermission();
                return;
            }
        }
        permissionCallback.hasPermission();
    }
}
