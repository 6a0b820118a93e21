package com.welderel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.welderel.R;
import com.welderel.TestSupport;
import com.welderel.app.App;
import com.welderel.commot.db.SysDb;
import com.welderel.commot.help.AdHelp;
import com.welderel.commot.utils.CrashHandler;
import com.welderel.databinding.DialogFirstAppBinding;
import com.welderel.ui.dialog.FirstDialog;

import org.jay.launchstarter.TaskDispatcher;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import server.StubServer;

/** From the launcher: consent, App's setup, the splash ad; and the way on to the home feed. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();

    @Before
    public void setUp() {
        // SysDb keeps the preferences of the first App it saw: a fresh install gets a fresh one
        TestSupport.freshSysDb();
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(handler);
        StubServer.reset();
    }

    @Test
    public void refusingConsentFinishesAndAsksAgain() throws Exception {
        server.StubServer.start();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FirstDialog);
        assertTrue(dialog.isShowing());

        ((DialogFirstAppBinding) TestSupport.binding(dialog)).no.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
        assertFalse(SysDb.getInstance().readFirstApp());

        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void acceptingConsentStoresItAndRunsSetup() throws Exception {
        StubServer.start();
        Thread.setDefaultUncaughtExceptionHandler(null);
        App.wxApi = null;
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        ((DialogFirstAppBinding) TestSupport.binding(ShadowDialog.getLatestDialog())).yes.performClick();
        assertTrue(SysDb.getInstance().readFirstApp());
        assertSame(App.getApp(), OkGo.getContext());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        // the WeChat task runs on the dispatcher's worker thread
        assertTrue(TestSupport.waitFor(() -> App.wxApi != null));
        // then the splash goes on to its ad
        assertTrue(TestSupport.waitFor(() -> SysDb.getInstance().readSplashAd()[0] != null));
    }

    @Test
    public void laterStartRunsSetupFromOnCreate() throws Exception {
        SysDb.getInstance().saveFirstApp();
        Thread.setDefaultUncaughtExceptionHandler(null);
        App.wxApi = null;
        App later = new App();
        ReflectionHelpers.callInstanceMethod(Application.class, later, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        later.onCreate();
        assertSame(later, App.getApp());
        assertSame(later, OkGo.getContext());
        assertSame(later, TaskDispatcher.getContext());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        // the WeChat task runs on the dispatcher's worker thread
        assertTrue(TestSupport.waitFor(() -> App.wxApi != null));
    }

    /** Consent stored, the splash started and its ad showing (slot 598 of the stand-in). */
    private SplashActivity splashWithAd() throws Exception {
        TestSupport.consented();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView skip = splash.findViewById(R.id.skip);
        assertTrue(TestSupport.waitFor(() -> skip.getVisibility() == View.VISIBLE));
        return splash;
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void splashAdCountsDownAndSkipGoesToMain() throws Exception {
        SplashActivity splash = splashWithAd();
        TextView skip = splash.findViewById(R.id.skip);
        assertTrue(skip.getText().toString(), skip.getText().toString().matches("[1-3]s 跳过广告"));
        int left = skip.getText().charAt(0) - '0';
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals((left - 1) + "s 跳过广告", skip.getText().toString());

        skip.performClick();
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void tappingSplashAdOpensItsPageThroughMain() throws Exception {
        SplashActivity splash = splashWithAd();
        splash.findViewById(R.id.cover).performClick();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        String url = main.getStringExtra("webUrl");
        assertEquals(StubServer.store().seed.getJSONArray("ads").getJSONObject(0).getString("url"), url);

        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent ad = nextStarted();
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(url, ad.getStringExtra("url"));
        AdActivity page = Robolectric.buildActivity(AdActivity.class, ad).setup().get();
        assertEquals(url, shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void noSplashAdGoesStraightToMain() throws Exception {
        TestSupport.consented();
        for (Object ad : StubServer.store().seed.getJSONArray("ads")) {
            if (((JSONObject) ad).getIntValue("slot") == AdHelp.AD_SPLASH) ((JSONObject) ad).put("off", true);
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(splash::isFinishing));
        assertTrue(splash.findViewById(R.id.skip).getVisibility() != View.VISIBLE);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** From the launcher to the home feed, which lists the seeded articles. */
    @Test
    public void launcherReachesHomeFeedWithSeededArticles() throws Exception {
        SplashActivity splash = splashWithAd();
        assertTrue(TestSupport.waitFor(splash::isFinishing));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
        RecyclerView feed = main.findViewById(R.id.view_pager).findViewById(R.id.swipe_target);
        Set<String> titles = new HashSet<>();
        assertTrue(TestSupport.waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 3));
        for (int i = 0; i < 15; i++) {
            for (int c = 0; c < feed.getChildCount(); c++) {
                for (String t : new String[]{"街角小店的第二春", "封面故事：县城里的咖啡馆", "新能源车企的出海之路", "一位修表匠的四十年"}) {
                    if (TestSupport.findText(feed.getChildAt(c), t) != null) titles.add(t);
                }
            }
            feed.scrollBy(0, 400);
        }
        assertEquals(titles.toString(), 4, titles.size());
    }
}
