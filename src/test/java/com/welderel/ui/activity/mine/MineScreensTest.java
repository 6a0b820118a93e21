package com.welderel.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.welderel.R;
import com.welderel.SignedIn;
import com.welderel.TestSupport;
import com.welderel.commot.utils.SPUtils;
import com.welderel.databinding.ActivityFeedbackBinding;
import com.welderel.databinding.ActivitySettingBinding;
import com.welderel.databinding.DialogUseHelpBinding;
import com.welderel.ui.activity.AdActivity;
import com.welderel.ui.activity.WebActivity;
import com.welderel.ui.activity.read.ReadDetailNewActivity;
import com.welderel.ui.dialog.AppUpdateDialog;
import com.welderel.ui.dialog.MessageDetailDialog;
import com.welderel.ui.dialog.UseHelpDialog;
import com.welderel.widget.webview.AndroidWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.stream.Collectors;

/** History, votes, settings, feedback, web pages, permissions, community QR, use help, messages. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    /** Clicks the list row that shows the text. */
    static void clickRow(Activity activity, String text) {
        View row = TestSupport.findText(activity, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
    }

    @Test
    public void historyRowsAreDeletedInABatch() throws Exception {
        JSONObject user = SignedIn.as("13800138001");
        RecentlyReadActivity activity = Robolectric.buildActivity(RecentlyReadActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(activity, "一位修表匠的四十年") != null));
        assertNotNull(TestSupport.findText(activity, "街角小店的第二春"));

        activity.findViewById(com.welderel.R.id.baseRightTv).performClick();
        clickRow(activity, "一位修表匠的四十年");
        activity.viewBinding.del.performClick();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(activity, "一位修表匠的四十年") == null));
        assertNotNull(TestSupport.findText(activity, "街角小店的第二春"));
        assertEquals("[1, 3]", server.StubServer.store().seed.getJSONArray("lastreads").stream()
                .map(x -> ((JSONObject) x).getInteger("id")).collect(Collectors.toList()).toString());
    }

    @Test
    public void aReadArticleJoinsTheHistory() throws Exception {
        SignedIn.as("13800138002");
        ReadDetailNewActivity reader = Robolectric.buildActivity(ReadDetailNewActivity.class, new Intent().putExtra("id", 102)).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(reader, "新能源车企的出海之路") != null));
        RecentlyReadActivity activity = Robolectric.buildActivity(RecentlyReadActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(activity, "新能源车企的出海之路") != null));
    }

    @Test
    public void voteLeadsToTheArticle() throws Exception {
        SignedIn.as("13800138001");
        VoteActivity activity = Robolectric.buildActivity(VoteActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(activity, "新能源车企的出海之路") != null));
        clickRow(activity, "新能源车企的出海之路");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReadDetailNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(102, next.getIntExtra("id", 0));
    }

    @Test
    public void settingsClearCacheCheckUpdateAndKeepPushChoice() throws Exception {
        TestSupport.consented();
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        Files.write(junk.toPath(), new byte[300_000]);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ActivitySettingBinding b = activity.viewBinding;
        assertFalse("0k".equals(b.cacheSize.getText().toString()));
        b.clearCache.performClick();
        assertEquals("0k", b.cacheSize.getText().toString());
        assertTrue(TestSupport.waitFor(() -> !junk.exists()));

        server.StubServer.store().seed.getJSONObject("app").put("version", "4.1.0");
        b.updateApp.performClick();
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog));

        assertTrue(b.notifyBtn.isChecked());
        b.notifyBtn.setChecked(false);
        assertFalse(SPUtils.getBoolean(activity, "BOOLEAN_ENABLE_NOTIFITIONCATION", true));
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(again.viewBinding.notifyBtn.isChecked());

        b.about.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://files.magazine.example/help/pages/about/index.html", next.getStringExtra("url"));
    }

    @Test
    public void feedbackRefusesEmptyTextAndIsKept() throws Exception {
        TestSupport.consented();
        server.StubServer.reset();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ActivityFeedbackBinding b = activity.viewBinding;
        b.finish.performClick();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertNull(server.StubServer.store().seed.get("feedbacks"));

        b.content.setText("夜间模式的字太小了");
        b.email.setText("reader@mail.example");
        b.finish.performClick();
        assertTrue(TestSupport.waitFor(activity::isFinishing));
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertEquals("夜间模式的字太小了", server.StubServer.store().seed.getJSONArray("feedbacks").getJSONObject(0).getString("content"));
    }

    @Test
    public void webAndAdPagesLoadTheirUrl() throws Exception {
        TestSupport.consented();
        String url = "https://files.magazine.example/help/pages/usage/index.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", url).putExtra("title", "使用帮助");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((AndroidWebView) web.findViewById(com.welderel.R.id.webView)).getLastLoadedUrl());
        assertNotNull(TestSupport.findText(web, "使用帮助"));

        intent = new Intent(RuntimeEnvironment.getApplication(), AdActivity.class).putExtra("url", url);
        AdActivity ad = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((AndroidWebView) ad.findViewById(com.welderel.R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void permissionsShowTheirStateAndOpenAppSettings() throws Exception {
        TestSupport.consented();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.CAMERA);
        PermissionSettingsActivity activity = Robolectric.buildActivity(PermissionSettingsActivity.class).setup().get();
        TestSupport.settle();
        View location = (View) TestSupport.findText(activity, "位置权限").getParent().getParent();
        assertEquals("已授权 >", ((TextView) location.findViewById(R.id.permission_status)).getText().toString());
        View camera = (View) TestSupport.findText(activity, "相机权限").getParent().getParent();
        assertEquals("未授权 >", ((TextView) camera.findViewById(R.id.permission_status)).getText().toString());
        camera.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void communityCodeIsSavedToTheGallery() throws Exception {
        TestSupport.consented();
        SocialActivity activity = Robolectric.buildActivity(SocialActivity.class).setup().get();
        activity.viewBinding.imgCode.performLongClick();
        assertTrue(TestSupport.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void useHelpListsQuestionsAndItsDirectory() throws Exception {
        TestSupport.consented();
        UseHelpActivity activity = Robolectric.buildActivity(UseHelpActivity.class).setup().get();
        assertEquals(2, activity.viewBinding.list.getAdapter().getItemCount());
        activity.viewBinding.helpDirectory.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof UseHelpDialog && ShadowDialog.getLatestDialog().isShowing());
        DialogUseHelpBinding b = TestSupport.binding(ShadowDialog.getLatestDialog());
        assertEquals(9, b.list.getAdapter().getItemCount());
        b.close.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void messagesAreReadOneByOneOrAll() throws Exception {
        SignedIn.as("13800138001");
        MyMsgNotifyActivity activity = Robolectric.buildActivity(MyMsgNotifyActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(activity, "会员即将到期") != null));
        clickRow(activity, "会员即将到期");
        assertTrue(TestSupport.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MessageDetailDialog)));
        assertTrue(TestSupport.waitFor(() -> mail("9001").getIntValue("isRead") == 1));
        assertEquals(0, mail("9002").getIntValue("isRead"));
        activity.viewBinding.btnAllRead.performClick();
        assertTrue(TestSupport.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, mail("9002").getIntValue("isRead"));
    }

    static JSONObject mail(String id) {
        return server.StubServer.store().seed.getJSONArray("mails").toJavaList(JSONObject.class).stream()
                .filter(m -> id.equals(m.getString("mailId"))).findFirst().get();
    }
}
