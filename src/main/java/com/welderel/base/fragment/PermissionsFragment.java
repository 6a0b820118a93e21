/*
 * Base fragment for runtime permissions, which are requested through RxPermissions and reported
 * back through overridable hooks keyed by a type code. requestPermissions finds the permissions
 * still missing and calls authorizationSuccess at once when there are none. Otherwise it asks for
 * the missing ones and maps the combined outcome to success, failure or permissionManager.
 * permissionManager shows a dialog that can open the app's system settings page with a request
 * code for the type; onActivityResult maps that code back to the type, and detection re-checks the
 * permissions. alertDialog is shared so that a successful re-check closes it.
 */
package com.welderel.base.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.welderel.R;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.ui.dialog.AlertDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PermissionsFragment extends Fragment {

    /**
     * Type codes passed to the hooks. Each code is paired with the permission array that is
     * checked for it after a return from settings.
     */
    public final int contact = 1;//联系人权限
    public final String[] contacts = new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};

    public final int camera = 2;//摄像头权限
    public final String[] cameras = new String[]{Manifest.permission.CAMERA};

    public final int external = 3;//存储权限
    public final String[] externals = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public final int location = 4;//定位权限
    public final String[] locations = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};

    public final int phoneState = 5;//手机状态权限
    public final String[] phoneStates = new String[]{Manifest.permission.READ_PHONE_STATE};
    /**
     * Request codes for the settings screen, each mapped back to its type in onActivityResult.
     * phoneState has no code here.
     */
    private final int MANAGER_CAMERA = 0xff1;
    private final int MANAGER_CONTACT = 0xff2;
    private final int MANAGER_EXTERNAL = 0xff3;
    private final int MANAGER_LOCATION = 0xff4;
    protected final int no = -1;//不需要权限
    private AlertDialog alertDialog;

    /** @param type 1：联系人，2：相机，3：存储，4：定位地址，5：手机信息
     * @param permissions Manifest内权限枚举
     */
    public void requestPermissions(final int type, String... permissions) {
        requestPermissions(type, true, permissions);
    }

    /**
     * With isShow false, the request still runs but no hook is called when it completes. The path
     * where everything is already granted still calls authorizationSuccess.
     */
    public void requestPermissions(final int type, boolean isShow, String... permissions) {
        List<String> deniedPermissions = getDeniedPermissions(permissions);
        // getDeniedPermissions returns null rather than an empty list when nothing is missing, so
        // this check treats null and empty alike as granted.
        if (!(deniedPermissions != null && deniedPermissions.size() > 0)) {
            authorizationSuccess(type);
            return;
        }
        final String[] denied = deniedPermissions.toArray(new String[deniedPermissions.size()]);
        // An array so the observer can write it. requestEach emits one result per permission; a
        // denial overwrites the outcome and a later grant does not clear it, so any denied one
        // makes the outcome -1 or -2 even when others were granted.
        final int[] requestResult = {0};//1用户有权限  -1用户拒绝了权限 -2未设置权限
        // Only the missing permissions are requested, so a permission that was already granted
        // does not affect the outcome.
        RxPermissions rxPermission = new RxPermissions(getActivity());
        rxPermission.requestEach(denied).subscribe(new Observer<Permission>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Permission permission) {
                if (permission.granted) {
                    if (requestResult[0] == 0) {
                        requestResult[0] = 1;
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {//被拒绝了
                    requestResult[0] = -1;
                } else {//缺省设置
                    requestResult[0] = -2;
                }
            }

            @Override
            public void onError(Throwable e) {
                // After an error only the toast is shown. Under the Rx contract onComplete is not
                // called after onError, and 400 matches none of its branches anyway.
                requestResult[0] = 400;
                ToastUtils.show(getContext(), R.string.Grant_error);
            }

            @Override
            public void onComplete() {
                // Results are dispatched 100 ms later through a Handler. Example: READ_CONTACTS
                // granted, then WRITE_CONTACTS denied with no rationale, gives 1 and then -2, so
                // permissionManager(contact) runs. If everything is granted, only 1 is set and
                // authorizationSuccess runs.
                new Handler().postDelayed(() -> {
                    if (isShow) {
                        if (requestResult[0] == 1) {
                            authorizationSuccess(type);
                        } else if (requestResult[0] == -2) {
                            permissionManager(type);
                        } else if (requestResult[0] == -1) {
                            authorizationFailure(type);
                        }
                    }
                }, 100);
            }
        });
    }

    protected void authorizationSuccess(int type) {
    }

    protected void authorizationFailure(int type) {
    }

    /**
     * Cancel reports failure, and the dialog cannot be dismissed by the back key. Confirm opens
     * settings with the type's request code and closes the dialog. Only camera, external, location
     * and contact have a branch; for any other type the dialog is built but never shown.
     */
    protected void permissionManager(int type) {
        alertDialog = new AlertDialog(getContext());
        alertDialog.setCancelable(false);
        alertDialog.setTitle(getString(R.string.Access_Request))
                .setNegativeButton(getString(R.string.mCancel), v -> authorizationFailure(type));
        if (type == camera) {
            alertDialog.setMsg(getString(R.string.Camera_permissions))
                    .setPositiveButton(getString(R.string.mSure), v -> {
                        startAppDetailSetting(MANAGER_CAMERA);
                        alertDialog.dismiss();
                    }).show();
        } else if (type == external) {
            alertDialog.setMsg(getString(R.string.Storage_permission))
                    .setPositiveButton(getString(R.string.mSure), v -> {
                        startAppDetailSetting(MANAGER_EXTERNAL);
                        alertDialog.dismiss();
                    }).show();
        } else if (type == location) {
            alertDialog.setMsg(getString(R.string.Targeting_permissions))
                    .setPositiveButton(getString(R.string.mSure), v -> {
                        startAppDetailSetting(MANAGER_LOCATION);
                        alertDialog.dismiss();
                    }).show();
        } else if (type == contact) {
            alertDialog.setMsg(getString(R.string.Targeting_permissions3))
                    .setPositiveButton(getString(R.string.mSure), v -> {
                        startAppDetailSetting(MANAGER_CONTACT);
                        alertDialog.dismiss();
                    }).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the four settings request codes are handled. The result code is ignored because the
        // permissions are re-checked directly.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MANAGER_CONTACT) {
            detection(contact, contacts);
        } else if (requestCode == MANAGER_CAMERA) {
            detection(camera, cameras);
        } else if (requestCode == MANAGER_EXTERNAL) {
            detection(external, externals);
        } else if (requestCode == MANAGER_LOCATION) {
            detection(location, locations);
        }
    }

    /**
     * Any permission still missing counts as failure. Otherwise the settings dialog is closed, if
     * one was created, and success is reported.
     */
    private void detection(final int type, String... permissions) {
        List<String> deniedList = getDeniedPermissions(permissions);
        if (deniedList != null && deniedList.size() > 0) {
            ToastUtils.show(getContext(), R.string.Grant_failed);
            authorizationFailure(type);
        } else {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            ToastUtils.show(getContext(), R.string.Grant_success);
            authorizationSuccess(type);
        }
    }

    /**
     * Opens this app's details page in system settings. Request comes back as requestCode in
     * onActivityResult.
     */
    public void startAppDetailSetting(int Request) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, Request);
    }

    /**
     * get the denied permissions
     *
     * @param permissions arrays of the check permissions
     * @return the denied permissions
     */
    public List<String> getDeniedPermissions(String... permissions) {
        List<String> mDeniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (getActivity() != null && ContextCompat.checkSelfPermission(getActivity(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                mDeniedPermissions.add(permission);
            }
        }
        if (mDeniedPermissions.isEmpty()) {
            return null;
        } else {
            return mDeniedPermissions;
        }
    }
}
