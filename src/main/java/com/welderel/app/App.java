package com.welderel.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.welderel.BuildConfig;
import com.welderel.app.push.CustomNotificationHandler;
import com.welderel.app.task.InitAppDataTask;
import com.welderel.app.task.InitWXTask;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.db.SysDb;
import com.welderel.commot.utils.CrashHandler;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.ui.service.PlayingMusicService;
import com.danikula.videocache.HttpProxyCacheServer;
import com.lzy.okgo.OkGo;
import com.lzy.okserver.download.DownloadManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.jay.launchstarter.TaskDispatcher;

import skin.support.SkinCompatManager;
import skin.support.app.SkinAppCompatViewInflater;
import skin.support.app.SkinCardViewInflater;
import skin.support.constraint.app.SkinConstraintViewInflater;
import skin.support.design.app.SkinMaterialViewInflater;
import skin.support.utils.Slog;

/**
 * Holds the static application context, the single App instance and the list of open screens.
 */
public class App extends Application {
    public static final String REAML_NAME = "welderel.realm";
    public static long initRealmSize;
    public static IWXAPI wxApi;
    private Notification notification;
    private static Context context;
    private HttpProxyCacheServer proxy;

    public static Context getContext() {
        return context;
    }

    public static App getApp() {
        return app;
    }

    private int mActivityCount = 0;

    public boolean isTopRunning() {
        return mActivityCount > 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before init() so that getContext() and getApp() are not null inside it.
        context = this;
        app = this;
        Slog.DEBUG = BuildConfig.DEBUG;
        init();
    }

    public void init() {
        // When this returns false, no SDK, Realm or lifecycle callback is set up. mActivityCount
        // then stays 0 and isTopRunning() stays false.
        if (!SysDb.getInstance().readFirstApp()) {
            return;
        }

        SkinCompatManager.withoutActivity(this)
                .addInflater(new SkinAppCompatViewInflater())
                .addInflater(new SkinMaterialViewInflater())


                .addInflater(new SkinConstraintViewInflater())
                .addInflater(new SkinCardViewInflater())
                .setSkinStatusBarColorEnable(false)
                .setSkinWindowBackgroundEnable(false)
                .loadSkin();
        initUm();
        initUPush();
        initRealm();
        TaskDispatcher.init(this);
        TaskDispatcher dispatcher = TaskDispatcher.createInstance();
        dispatcher
                .addTask(new InitAppDataTask())
                .addTask(new InitWXTask())
                .start();


        OkGo.init(getApp());
        DownloadManager.getInstance().getThreadPool().setCorePoolSize(5);
        CrashHandler.getInstance().init(this);

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

                // Counts started but not stopped activities. Zero means no screen is visible, and
                // the music service is told so.
                mActivityCount++;

                PlayingMusicService.setVisible(true);
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                mActivityCount--;

                if (mActivityCount == 0) {
                    PlayingMusicService.setVisible(false);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
        Process process = null;
        try {

            // Logs each line of the process list. Any failure is only printed.
            process = Runtime.getRuntime().exec("ps");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                Log.d("TAG", line + "");

            }
            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        // Runs last, after every other setup step.
        readFileByLines();
    }

    private void initUm() {
        UMShareAPI.get(getContext());
        UMConfigure.init(getContext(), "YOUR_UMENG_APP_KEY", getChannelName(), UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
        UMConfigure.setLogEnabled(true);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "http://sns.whalecloud.com/sina2/callback");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

    }

    /**
     * Falls back to "website" on any exception, including absent metaData. If the key is missing
     * from existing metaData, the result is null.
     */
    public String getChannelName() {
        String channelName;
        try {
            PackageManager packageManager = getContext().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
            channelName = applicationInfo.metaData.getString("APP_CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
            channelName = "website";
        }
        return channelName;
    }

    // Shows a toast when any line of the given file mentions frida
    public static void check_frida(File su) {
        BufferedReader reader = null;
        try {
            try {
                reader = new BufferedReader(new FileReader(su));
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.contains("frida")) {
                        ToastUtils.show("Friday，，");

                    }
                }
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }


    // Checks the memory map of the own process for frida
    public static void readFileByLines() {

        File file = new File("/proc/self/maps");

        // On devices without this file nothing is checked.
        if (file.exists() && file.isFile()) {
            String fileName = file.getAbsolutePath();
            check_frida(new File(fileName));
        }

    }

    /**
     * The file name and schema version 1 are fixed. Changing the schema needs a higher version.
     */
    private void initRealm() {
        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name(REAML_NAME)
                .schemaVersion(1)
                .build();
        Realm.setDefaultConfiguration(config);

        File realmFile = new File(getFilesDir(), REAML_NAME);
        // Recorded before any write in this run. A missing file gives 0.
        initRealmSize = realmFile.length();
    }


    private void initUPush() {
        final PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                Log.i("UMConfigure", "DeviceToken onSuccess: " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.i("UMConfigure", "DeviceToken onFail: " + s + "-->" + s1);
            }
        });

        // Read without waiting for either register callback above.
        String device_token = mPushAgent.getRegistrationId();
        Log.i("DeviceTokenssss", "onSuccess: " + device_token);

        UmengNotificationClickHandler notificationClickHandler = new CustomNotificationHandler();
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
        MiPushRegistar.register(getContext(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");

        HuaWeiRegister.register(getApp());
        OppoRegister.register(getContext(), "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        // The application context must be an App, or the cast throws.
        App app = (App) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;

    }

    private HttpProxyCacheServer newProxy() {
        // At most 10 files and 50 * 1024 * 1024 = 52,428,800 bytes.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheFilesCount(10).maxCacheSize(50 * 1024 * 1024)
                .build();
    }


    public static ToolbarBaseActivity getCurActivity() {
        return curActivity;
    }

    public static void setCurActivity(ToolbarBaseActivity curActivity) {
        App.curActivity = curActivity;
    }

    public static void addActivity(ToolbarBaseActivity activity) {
        if (null == activities) {
            activities = new ArrayList<>();
        }
        activities.add(activity);
    }

    /**
     * Finishes the activity if it is not already finishing, then drops it from the list.
     */
    public static void removeActivity(ToolbarBaseActivity activity) {
        if (null == activities) {
            activities = new ArrayList<>();
        }
        if (null != activity && !activity.isFinishing()) {
            activity.finish();
        }
        activities.remove(activity);

    }

    public static void removeAllActivity() {
        if (null == activities) {
            activities = new ArrayList<>();
        }
        // Every listed activity is finished, then the list is emptied.
        for (ToolbarBaseActivity activity : activities) {
            if (null != activity && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public static void allActivityNight() {
        // Activities already finishing are skipped.
        if (null != activities) {
            for (ToolbarBaseActivity activity : activities) {
                if (null != activity && !activity.isFinishing()) {
                    activity.night();
                }
            }
        }
    }

    public boolean isAppOnForeground() {

        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(
                Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // With no process list the app counts as background.
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Only the process named after the package counts. Other processes of the app are
            // ignored.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }


    private static App app;

    private static List<ToolbarBaseActivity> activities = new ArrayList<>();
    private static ToolbarBaseActivity curActivity;
}
