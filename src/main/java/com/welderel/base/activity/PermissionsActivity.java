/*
 * Requests groups of runtime permissions through RxPermissions and reports the outcome to
 * subclasses through the authorizationSuccess and authorizationFailure hooks, keyed by an int
 * state. If every permission is already granted, success is reported at once. Otherwise the result
 * for each permission is folded into one code, and after a short delay the code is sent on as
 * granted, denied, or permanently denied. A permanent denial opens a dialog that leads to the
 * app's settings screen, or to the system location settings. Returning from settings arrives in
 * onActivityResult, which maps the request code back to a state and checks the permissions again.
 */
package com.welderel.base.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.welderel.R;
import com.welderel.commot.utils.LocationUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.ui.dialog.AlertDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionsActivity extends BaseActivity {

    /**
     * Request codes 4081 to 4085 are passed to startActivityForResult, and onActivityResult maps
     * them back to the state values below.
     */
    private final int MANAGER_CAMERA = 4081;
    /**
     * State values are passed to the authorization hooks. locationService (41) stands for the
     * device location setting, not an app permission.
     */
    public final int contact = 1, camera = 2, external = 3, location = 4, phoneState = 5;
    private final int MANAGER_CONTACT = 4082;
    private final int MANAGER_EXTERNAL = 4083;
    private final int MANAGER_LOCATION = 4084;
    public final String[] contacts = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
    public final String[] cameras = {Manifest.permission.CAMERA};
    public final String[] externals = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public final String[] locations = {Manifest.permission.ACCESS_COARSE_LOCATION};
    public final String[] phoneStates = {Manifest.permission.READ_PHONE_STATE};
    private final int MANAGER_LOCATION_SERVICE = 4085;
    public final int locationService = 41;
    protected final int no = -1;
    /**
     * Holds the dialog from the latest permissionManager call. detection dismisses it after a
     * successful recheck.
     */
    private AlertDialog alertDialog;

    public void requestPermissions(int state, String... permissions) {
        requestPermissions(state, true, permissions);
    }

    /**
     * With isShow false the request still runs, but no hook is called when it finishes. The
     * already-granted path calls authorizationSuccess whatever isShow is.
     */
    public void requestPermissions(final int state, final boolean isShow, String... permissions) {
        List<String> denied = getDeniedPermissions(permissions);
        // getDeniedPermissions returns null rather than an empty list when nothing is denied, so
        // null here means everything is granted.
        if (denied != null && denied.size() > 0) {
            String[] list = new String[denied.size()];
            denied.toArray(list);
            // One-element array so the observer can write to it. Codes are 1 granted, -1 denied,
            // -2 denied with no rationale, 400 error. A grant never overwrites an earlier denial,
            // so with several permissions any denial decides the outcome.
            final int[] requestResult = {0};
            // requestEach emits one Permission for each requested name, then completes.
            new RxPermissions(this).requestEach(list).subscribe(new Observer<Permission>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Permission permission) {
                    if (permission.granted) {//权限获取成功
                        if (requestResult[0] == 0) {
                            requestResult[0] = 1;
                        }
                    } else {
                        if (permission.shouldShowRequestPermissionRationale) {//拒绝
                            // A later denial overwrites an earlier one, so the last denied
                            // permission chooses between -1 and -2. For example, a rationale
                            // denial followed by a permanent denial ends at -2 and opens the
                            // settings dialog.
                            requestResult[0] = -1;
                        } else {//反复拒绝
                            requestResult[0] = -2;
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Under the Rx contract onComplete does not follow onError, so after an error
                    // no hook is called.
                    requestResult[0] = 400;
                    ToastUtils.show(getContext(), R.string.Grant_error);
                }

                @Override
                public void onComplete() {
                    // The Handler created here posts to the current thread's Looper, and the hooks
                    // run 100 ms after the last result.
                    new Handler().postDelayed(() -> {
                        if (isShow) {
                            if (requestResult[0] == 1) {
                                authorizationSuccess(state);
                            } else if (requestResult[0] == -2) {
                                permissionManager(state);
                            } else if (requestResult[0] == -1) {
                                authorizationFailure(state);
                            }
                        }

                    }, 100);

                }

            });
        } else {
            authorizationSuccess(state);
        }
    }

    /**
     * Shows a non-cancelable dialog that explains the denied group. Confirming opens a settings
     * screen with the matching MANAGER_ request code, and cancelling reports failure.
     */
    protected void permissionManager(final int state) {
        alertDialog = new AlertDialog(getContext());
        alertDialog.setCancelable(false);
        alertDialog.setTitle(getString(R.string.Access_Request))
                .setNegativeButton(getString(R.string.mCancel), (v) -> {
                    // Cancelling the location-service dialog reports location (4) rather than 41,
                    // the same state onActivityResult reports for that screen.
                    authorizationFailure(state == locationService ? location : state);
                });
        if (state == camera) {
            alertDialog.setMsg(getString(R.string.Camera_permissions))
                    .setPositiveButton(getString(R.string.mSure), (v) -> {
                        startAppDetailSetting(this, MANAGER_CAMERA);
                        alertDialog.dismiss();
                    })
                    .show();
        } else if (state == external) {
            alertDialog.setMsg(getString(R.string.Storage_permission))
                    .setPositiveButton(getString(R.string.mSure), (v) -> {
                        startAppDetailSetting(this, MANAGER_EXTERNAL);
                        alertDialog.dismiss();
                    })
                    .show();
        } else if (state == location) {
            alertDialog.setMsg(getString(R.string.Targeting_permissions))
                    .setPositiveButton(getString(R.string.mSure), (v) -> {
                        startAppDetailSetting(this, MANAGER_LOCATION);
                        alertDialog.dismiss();
                    })
                    .show();
        } else if (state == locationService) {
            // Replaces the Access_Request title instead of setting a message, and opens the system
            // location settings rather than the app details screen.
            alertDialog.setTitle(getString(R.string.Targeting_permissions2))
                    .setPositiveButton(getString(R.string.mSure), (v) -> {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, MANAGER_LOCATION_SERVICE);
                        alertDialog.dismiss();
                    })
                    .show();
        } else if (state == contact) {
            alertDialog.setMsg(getString(R.string.Targeting_permissions3))
                    .setPositiveButton(getString(R.string.mSure), (v) -> {
                        startAppDetailSetting(this, MANAGER_CONTACT);
                        alertDialog.dismiss();
                    })
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from settings does not carry the user's choice, so each branch checks the
        // permissions again.
        if (requestCode == MANAGER_CONTACT) {
            detection(contact, contacts);
        } else if (requestCode == MANAGER_CAMERA) {
            detection(camera, cameras);
        } else if (requestCode == MANAGER_EXTERNAL) {
            detection(external, externals);
        } else if (requestCode == MANAGER_LOCATION) {
            detection(location, locations);
        } else if (requestCode == MANAGER_LOCATION_SERVICE) {
            // Counts as success if either GPS or location in general is on. Only both off counts
            // as failure.
            if (!LocationUtils.isGpsEnabled(this) && !LocationUtils.isLocationEnabled(this)) {
                ToastUtils.show(getContext(), R.string.Grant_failed);
                authorizationFailure(location);
            } else {
                ToastUtils.show(getContext(), R.string.Grant_success);
                authorizationSuccess(location);
            }
        }
    }

    /**
     * Rechecks after the settings screen. The dialog is closed only on success, and a failed
     * recheck shows a toast and calls authorizationFailure.
     */
    private void detection(final int state, String... permissions) {
        List<String> denied = getDeniedPermissions(permissions);
        if (denied != null && denied.size() > 0) {
            ToastUtils.show(getContext(), R.string.Grant_failed);
            authorizationFailure(state);
        } else {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            ToastUtils.show(getContext(), R.string.Grant_success);
            authorizationSuccess(state);
        }
    }

    /**
     * The result returns to context's onActivityResult with state as the request code, so it
     * reaches this class's handler only when context is this activity.
     */
    public void startAppDetailSetting(Activity context, int state) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivityForResult(intent, state);
    }

    /**
     * Empty hooks that subclasses override to react to each state.
     */
    protected void authorizationSuccess(int state) {
    }

    protected void authorizationFailure(int state) {
    }

    public List<String> getDeniedPermissions(String... permissions) {
        List<String> permissionList = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(this, p) !=
                    PackageManager.PERMISSION_GRANTED) {
                permissionList.add(p);
            }
        }
        // Returns null, not an empty list, when every permission is granted, so callers must check
        // for null before size.
        return permissionList.isEmpty() ? null : permissionList;
    }

}
