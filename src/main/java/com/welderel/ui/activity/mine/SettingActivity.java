/*
 * Settings screen that shows cache size and app version, clears cache, checks for app updates,
 * opens help pages in a web view and switches push notifications on or off. The notification
 * switch combines the system notification permission with a saved preference: with permission
 * granted it calls the push agent directly, otherwise turning it on opens the system notification
 * settings and onActivityResult re-checks on return. Update checks go through sysModel, which
 * reports back through onUpdateApp because this activity is its callback.
 */
package com.welderel.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.welderel.R;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.utils.FileUtils;
import com.welderel.commot.utils.PhoneUtils;
import com.welderel.commot.utils.SPUtils;
import com.welderel.commot.utils.SettingUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.databinding.ActivitySettingBinding;
import com.welderel.model.SysModel;
import com.welderel.model.callback.sys.CheckAppUpdateCallBack;
import com.welderel.model.impl.SysModelImpl;
import com.welderel.ui.activity.WebActivity;
import com.welderel.ui.dialog.AppUpdateDialog;
import com.stx.xhb.xbanner.OnDoubleClickListener;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

import java.io.File;

public class SettingActivity extends ToolbarBaseActivity<ActivitySettingBinding> implements CheckAppUpdateCallBack {

    /**
     * Request code sent with the system notification settings screen; onActivityResult matches it
     * to know the user is returning from there.
     */
    private static final int NOTIFICATION_ACTIVITY = 102;
    /**
     * Created lazily in setNotifyStatus, then reused by the switch listener and onActivityResult.
     */
    private NotificationManagerCompat notificationManager;

    private SysModel sysModel;

    /**
     * Built on the first update result that should be shown, then reused for later checks.
     */
    private AppUpdateDialog appUpdateDialog;

    @Override
    protected ActivitySettingBinding setContentLayout() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

        baseBinding.baseTitleLayout.setBackgroundColor(getResources().getColor(R.color.color_bg_setting_1));
        baseBinding.baseTitle.setText("设置");

        sysModel = new SysModelImpl();


    }

    @Override
    protected void obtainData() {

        // Sums the internal cache and, when external storage is mounted, the external cache, then
        // formats the total.
        viewBinding.cacheSize.setText(getTotalCacheSize(getContext()));
        viewBinding.version.setText(PhoneUtils.getVersionName(getContext()));

        setNotifyStatus();
    }

    @Override
    protected void initEvent() {

        viewBinding.clearCache.setOnClickListener(v -> {

            // Deleting files and Glide's disk cache clear run on a worker thread, because Glide
            // requires clearDiskCache to be called off the main thread.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    clearAllCache(getContext());
                    Glide.get(getContext()).clearDiskCache();
                }
            }.start();

            // Label and toast are set right away, without waiting for the worker thread to finish.
            viewBinding.cacheSize.setText("0k");
            ToastUtils.show("已清空缓存");
        });

        viewBinding.updateApp.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The result arrives asynchronously in onUpdateApp.
                sysModel.checkAppUpdate(true, SettingActivity.this);
            }
        });

        viewBinding.subDesc.setOnClickListener(view -> {
            WebActivity.startThis(getContext(), "权益/订阅说明","https://files.magazine.example/help/pages/illustration/index.html" );
        });

        viewBinding.about.setOnClickListener(view -> {
            WebActivity.startThis(getContext(), "关于", "https://files.magazine.example/help/pages/about/index.html");
        });

        viewBinding.use.setOnClickListener(view -> {
            WebActivity.startThis(getContext(), "网络使用协议","https://files.magazine.example/help/pages/license/index.html" );
        });

        viewBinding.privacy.setOnClickListener(view -> {
            WebActivity.startThis(getContext(), "隐私条款","https://files.magazine.example/help/pages/privacy/index.html");
        });
    }


    /*
     * 检测用户的通知授权状态
     * */
    private void setNotifyStatus() {
        // Reuses the existing instance when the method runs again.
        if (notificationManager == null) notificationManager = NotificationManagerCompat.from(getContext());
        //判断手机的通知权限是否开启
        boolean notificationIsOpened = notificationManager.areNotificationsEnabled();
        Log.i("notificationIsOpened", "setNotifyStatus: " + notificationIsOpened);
        //设置按钮点击效果
        viewBinding.notifyBtn.setEnableEffect(false);
        //读取用户保存的推送开关状态
        if (notificationIsOpened) {
            // Defaults to true, so with permission on and nothing saved yet the switch shows on.
            boolean isGiveAuthorization = SPUtils.getBoolean(this, "BOOLEAN_ENABLE_NOTIFITIONCATION", true);
            viewBinding.notifyBtn.setChecked(isGiveAuthorization);
        } else {
            viewBinding.notifyBtn.setChecked(false);
        }

        // The listener is attached after the initial setChecked calls, so showing the initial
        // state does not trigger changeNotify the first time this runs.
        viewBinding.notifyBtn.setOnCheckedChangeListener((view, isChecked) -> {


            if (notificationManager.areNotificationsEnabled()) {//判断手机通知权限，开启的情况下才能调用
                changeNotify(isChecked);
            } else {
                // With permission off, switching off does nothing; switching on opens the settings
                // screen and leaves the switch checked until onActivityResult decides.
                if (isChecked) {//开启通知授权设置
                    SettingUtils.goNotify(getContext(), NOTIFICATION_ACTIVITY, null);
                }
            }

        });

    }

    /**
     * The preference is written only in the success callbacks, so a failed enable or disable
     * leaves the saved value unchanged even though the switch already shows the new state.
     */
    private void changeNotify(boolean enable) {
        if (enable) {//转换成开启的状态
            // onAppStart is called on the push agent before enable when switching on.
            PushAgent.getInstance(this).onAppStart();
            PushAgent.getInstance(this).enable(new IUmengCallback() {
                @Override
                public void onSuccess() {
                    Log.i("--", "通知开启成功");
                    //这里记录一下是用户开启的通知
                    SPUtils.putBoolean(SettingActivity.this, "BOOLEAN_ENABLE_NOTIFITIONCATION", true);
                }

                @Override
                public void onFailure(String s, String s1) {
                    Log.i("--", "通知开启失败" + s + "," + s1);

                }
            });
        } else {//转换成关闭的状态
            PushAgent.getInstance(this).disable(new IUmengCallback() {
                @Override
                public void onSuccess() {
                    Log.i("---", "成功关闭通知");
                    //这里记录一下是用户手动关闭了通知
                    SPUtils.putBoolean(SettingActivity.this, "BOOLEAN_ENABLE_NOTIFITIONCATION", false);
                }

                @Override
                public void onFailure(String s, String s1) {
                    Log.i("---", "关闭通知失败 s:" + s + ",s1:" + s1);
                }
            });
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to the superclass only.
        if (requestCode == NOTIFICATION_ACTIVITY) {//确认是否是用户设置通知返回的
            //判断用户是否打开了通知授权
            boolean notificationIsOpened = notificationManager.areNotificationsEnabled();
            Log.i("notificationIsOpened", "onActivityResult: " + notificationIsOpened);
            // The user already checked the switch before leaving, so only the push agent needs
            // enabling here.
            if (notificationIsOpened) {
                changeNotify(true);
            } else {//如果手机通知依旧没有打开，那么就还是设置状态为false
                // Unchecking here reaches the listener with permission still off and isChecked
                // false, which does nothing.
                viewBinding.notifyBtn.setChecked(false);
            }
        }
    }

    //获取缓存大小
    public String getTotalCacheSize(Context context) {
        // Stays 0 if both folders contribute nothing, and the formatted result is still returned.
        long cacheSize = 0;
        try {
            cacheSize = getFolderSize(context.getCacheDir());
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // getExternalCacheDir may return null; getFolderSize then catches the failure and
                // adds 0.
                cacheSize += getFolderSize(context.getExternalCacheDir());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return FileUtils.getFormatSize(cacheSize);
    }

    /**
     * Recursively sums file lengths. If the file is null or listFiles returns null, the exception
     * is caught and this level contributes what it had summed so far, 0 in that case.
     */
    public long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Deletes the cache directories themselves as well as their contents.
     */
    public  void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes depth first: children first, then the directory, because File.delete only removes
     * empty directories. It stops at the first child that fails and returns false; a null dir
     * returns false.
     */
    private boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir != null && dir.delete();
    }

    @Override
    public void onUpdateApp(boolean isShow, boolean isForce, String releaseVersonName, String apkUrl) {

        // When isShow is false no dialog is shown.
        if (isShow) {
            if (appUpdateDialog == null) appUpdateDialog = new AppUpdateDialog(getContext());

            appUpdateDialog
                    .setAppBean(isForce, releaseVersonName, apkUrl)
                    .show();
        }

    }
}
