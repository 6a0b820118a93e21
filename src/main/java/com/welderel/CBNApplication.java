/*
 * Application object that runs once per process to configure local storage and third-party
 * services before any screen opens. onCreate sets the static instance, then sets up each part in
 * turn. First comes the Realm database with its versioned migration, then the ad SDK with the
 * activities that may show ads, then the share SDK. Push messaging follows, with a custom
 * notification builder and click handler, then analytics tagged with the build's channel, and
 * finally the utility library. The push builder sets the launcher badge that MainActivity clears
 * on resume, and restartApp relaunches from the splash screen in a fresh process.
 */
package com.welderel;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.alimama.mobile.sdk.config.MMUSDKFactory;
import com.blankj.utilcode.utils.Utils;
import com.welderel.commom.BaseApp;
import com.welderel.interactive.realm.InterActiveModule;
import com.welderel.login.model.LoginModule;
import com.welderel.magazine.realm.MagazineModule;
import com.welderel.magazine.ui.activity.ArticleDetailActivity;
import com.welderel.app.push.CustomNotificationHandler;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import java.io.File;

import me.leolin.shortcutbadger.ShortcutBadger;

import timber.log.Timber;

public class CBNApplication extends BaseApp {

    /**
     * Set in onCreate, so getInstance returns null until the platform has created this
     * application.
     */
    private static CBNApplication cbnApplication;
    /**
     * Holds the most recent notification built by the push handler and is overwritten on every
     * incoming message.
     */
    private Notification notification;
    private int count;

    /**
     * Share-platform keys are registered in the constructor, which the platform runs before
     * onCreate, so they are in place before any other initialization here.
     */
    public CBNApplication() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_SINA_WEIBO_APP_KEY", "YOUR_SINA_WEIBO_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    public static CBNApplication getInstance() {
        return cbnApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        cbnApplication = this;

        // Realm comes first so the default configuration exists before anything opens a default
        // instance, such as MainActivity's history lookup.
        initRealm();
        inttAlimama();
        initUmeng();
        initUPush();

        // The channel string comes from resources, so each build can report its own channel to
        // analytics.
        String channel = getString(R.string.channelid);
        //GrowingIO初始化
        GrowingIO.startWithConfiguration(this, new Configuration().useID().trackAllFragments().setChannel(channel));
        //初始化工具库
        Utils.init(this);
    }

    private void initUPush() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setDisplayNotificationNumber(3);
        mPushAgent.setDebugMode(false);

        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                Notification.Builder builder = new Notification.Builder(context);
                // Both branches build the same notification, but only Lollipop and later also get
                // the primary accent color.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder.setColor(getResources().getColor(R.color.colorPrimary))
                            .setContentTitle(uMessage.title)
                            .setContentText(uMessage.text)
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                            .setSmallIcon(R.drawable.push_logo)
                            .setTicker(uMessage.ticker)
                            .setAutoCancel(true);
                } else {
                    builder.setContentTitle(uMessage.title)
                            .setContentText(uMessage.text)
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                            .setSmallIcon(R.drawable.push_logo)
                            .setTicker(uMessage.ticker)
                            .setAutoCancel(true);
                }

                notification = builder.getNotification();

                //显示角标

                ShortcutBadger.applyCount(context, 1);

                return notification;
            }
        };

        mPushAgent.setMessageHandler(messageHandler);
        // The resource package is taken from the generated R class, so the push SDK looks up
        // resources in the package where this app's R class lives.
        mPushAgent.setResourcePackageName(R.class.getPackage().getName());
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {

            }

            @Override
            public void onFailure(String code, String message) {

            }
        });
        mPushAgent.getRegistrationId();

        // Taps on a delivered notification are passed to CustomNotificationHandler.
        CustomNotificationHandler notificationClickHandler = new CustomNotificationHandler();
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    /**
     * Logs the uncaught throwable through Timber and then relaunches the app through restartApp.
     */
    private Thread.UncaughtExceptionHandler restartHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            Timber.e(ex);
            restartApp();
        }
    };

    /**
     * 重启整个APP
     */
    public void restartApp() {
        // NEW_TASK is required because the launch comes from the application context, which has no
        // activity task. The activity is started before the process is killed so the launch
        // request is already handed to the system.
        Intent intent = new Intent(this, GuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private void initUmeng() {
        UMShareAPI.get(this);

        Config.REDIRECT_URL = "http://sns.whalecloud.com/sina2/callback";
        // The share SDK's own dialog and toast prompts are switched off.
        Config.dialogSwitch = false;
        Config.IsToastTip = false;
    }

    private void initRealm() {
        // The database file is welderel.realm at schema version 5 and covers only the classes of
        // the three listed modules; opening an older file runs the migration below.
        RealmConfiguration config = new RealmConfiguration.Builder(this)
                .name("welderel.realm")
                .schemaVersion(5)
                .modules(new MagazineModule(), new LoginModule(), new InterActiveModule())
                .migration(new RealmMigration() {
                    @Override
                    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
                        Timber.i("hxq oldVersion:" + oldVersion + "newVersion:" + newVersion);
                        RealmSchema schema = realm.getSchema();
                        // The steps form a chain: each matching step upgrades one version and
                        // increments oldVersion, so the next check sees the new value. A file at
                        // version 3, for example, gets articles_count on Author and moves to 4. It
                        // then gets the MagazineHistory table and read_time on MagazineDetail,
                        // ending at 5. A version 1 file runs all four steps.
                        if (oldVersion == 1) {
                            schema.get("Magazine")
                                    .addField("isSelected", boolean.class);
                            oldVersion++;
                        }
                        if (oldVersion == 2) {
                            schema.get("User").addField("warning_message", String.class);
                            // 创建字体大小设置表
                            schema.create("Config")
                                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                                    .addField("fontSize", int.class);
                            oldVersion++;
                        }
                        if (oldVersion == 3) {
                            schema.get("Author")
                                    .addField("articles_count", String.class);
                            oldVersion++;
                        }
                        if (oldVersion == 4) {
                            // MagazineHistory links to MagazineListColumn through a list field, so
                            // that class must already exist in the schema when this step runs.
                            schema.create("MagazineHistory")
                                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                                    .addField("type", int.class)
                                    .addField("index", int.class)
                                    .addRealmListField("columns", schema.get("MagazineListColumn"));
                            schema.get("MagazineDetail")
                                    .addField("read_time", int.class);
                            oldVersion++;
                        }
                    }
                })
                .build();
        Realm.setDefaultConfiguration(config);

        //记录初始化完成时的realm大小
        File realms = new File(getFilesDir(), "welderel.realm");
        // File.length gives 0 when the file does not exist yet, such as on a first install, so the
        // recorded size is then 0.
        initRealmSize = realms.length();
    }

    private void inttAlimama() {
        // Initializes the ad SDK and registers the splash, main and article-detail activities with
        // it.
        MMUSDKFactory.getMMUSDK().init(this);
        MMUSDKFactory.registerAcvitity(GuideActivity.class);
        MMUSDKFactory.registerAcvitity(MainActivity.class);
        MMUSDKFactory.registerAcvitity(ArticleDetailActivity.class);
    }
}
