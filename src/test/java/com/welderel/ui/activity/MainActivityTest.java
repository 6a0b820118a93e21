package com.welderel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.welderel.R;
import com.welderel.SignedIn;
import com.welderel.TestSupport;
import com.welderel.commot.db.SysDb;
import com.welderel.commot.help.AdHelp;
import com.welderel.commot.utils.SPUtils;
import com.welderel.databinding.DialogAppUpdateBinding;
import com.welderel.ui.activity.challenge.MyChallengeActivity;
import com.welderel.ui.dialog.AppUpdateDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;
import skin.support.SkinCompatManager;

/** On the main screen: its four tabs, the update check, night mode. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.consented();
    }

    @After
    public void tearDown() {
        StubServer.reset();
    }

    /** As a user gets there: the launcher, here with its splash ad slot switched off. */
    private static MainActivity launch() throws Exception {
        for (Object ad : StubServer.store().seed.getJSONArray("ads")) {
            if (((JSONObject) ad).getIntValue("slot") == AdHelp.AD_SPLASH) ((JSONObject) ad).put("off", true);
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(splash::isFinishing));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** The screen's own night overlay (the base layout's last view; fragments have views of that id too). */
    private static int night(Activity activity) {
        ViewGroup base = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return base.getChildAt(base.getChildCount() - 1).getVisibility();
    }

    private static View page(MainActivity main, int i) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    @Test
    public void fourTabsShowStandInContentAndSwitch() throws Exception {
        MainActivity main = launch();
        ViewPager pager = main.findViewById(R.id.view_pager);
        ViewGroup tabs = main.findViewById(R.id.tab_ll);
        String[] shown = {"多地发布促消费新举措", "早间新闻", "县城里的咖啡馆", "夜间模式"};
        for (int i = 3; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            assertEquals(i, pager.getCurrentItem());
            assertTrue(((ViewGroup) tabs.getChildAt(i)).getChildAt(1).isSelected());
            int p = i;
            assertTrue(shown[i], TestSupport.waitFor(() -> TestSupport.findText(page(main, p), shown[p]) != null));
        }
        assertTrue(!((ViewGroup) tabs.getChildAt(3)).getChildAt(1).isSelected());
    }

    /** A reading challenge's "开始挑战" opens the main screen on the Read tab (tabIndex 2). */
    @Test
    public void opensOnTheTabAskedFor() throws Exception {
        SignedIn.as("13800138002");
        MyChallengeActivity challenge = Robolectric.buildActivity(MyChallengeActivity.class,
                new Intent().putExtra("readActivityId", "1")).setup().get();
        assertTrue(TestSupport.waitFor(() -> "开始挑战".contentEquals(challenge.viewBinding.btnCurrentStart.getText())));
        challenge.viewBinding.btnCurrentStart.performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(challenge).getNextStartedActivity()).setup().get();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_ll)).getChildAt(2)).getChildAt(1).isSelected());
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(page(main, 2), "县城里的咖啡馆") != null));
    }

    private static AppUpdateDialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AppUpdateDialog && d.isShowing()) return (AppUpdateDialog) d;
        }
        return null;
    }

    @Test
    public void updateDialogOnlyWhenServerVersionIsNewer() throws Exception {
        launch();
        TestSupport.settle();
        assertNull(updateDialog());

        StubServer.store().seed.getJSONObject("app").put("version", "4.1.0");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(TestSupport.waitFor(() -> updateDialog() != null));
        DialogAppUpdateBinding binding = TestSupport.binding(updateDialog());
        assertEquals("V4.1.0", binding.updateVersion.getText().toString());
        assertEquals(View.VISIBLE, binding.updateClose.getVisibility());
    }

    @Test
    public void updateIsDownloadedAndInstalledThroughTheFileProvider() throws Exception {
        StubServer.store().seed.getJSONObject("app").put("version", "4.1.0");
        launch();
        assertTrue(TestSupport.waitFor(() -> updateDialog() != null));
        DialogAppUpdateBinding binding = TestSupport.binding(updateDialog());
        binding.updateDownload.performClick();
        assertTrue(TestSupport.waitFor(() -> "安装".equals(binding.updateDownload.getText().toString())));
        binding.updateDownload.performClick();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.welderel.FileProvider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/app-4.1.0.apk"));
    }

    @Test
    public void nightSwitchDarkensOpenScreensAndIsKept() throws Exception {
        MainActivity main = launch();
        AdActivity other = Robolectric.buildActivity(AdActivity.class,
                new Intent().putExtra("url", "https://files.magazine.example/help/pages/about/index.html")).setup().get();
        assertEquals(View.GONE, night(other));
        ((ViewGroup) main.findViewById(R.id.tab_ll)).getChildAt(3).performClick();
        RecyclerView list = page(main, 3).findViewById(R.id.list);
        assertTrue(TestSupport.waitFor(() -> list.getChildCount() > 0));
        View nightSwitch = list.getChildAt(0).findViewById(R.id.switch_btn);
        assertEquals(View.VISIBLE, nightSwitch.getVisibility());

        nightSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SPUtils.getBoolean(main, "nightSwitch", false));
        assertEquals("night", SkinCompatManager.getInstance().getCurSkinName());
        assertEquals(View.VISIBLE, night(main));
        assertEquals(View.VISIBLE, night(other));
        // kept: a screen opened later starts in night mode
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, night(later));

        nightSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", SkinCompatManager.getInstance().getCurSkinName());
        assertEquals(View.GONE, night(other));
    }
}
