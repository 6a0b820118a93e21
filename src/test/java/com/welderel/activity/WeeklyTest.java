package com.welderel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.ExpandableListView;

import com.welderel.R;
import com.welderel.TestSupport;
import com.welderel.bean.UserInfo;
import com.welderel.database.LPDataBaseHelper;
import com.welderel.service.DownloadIssueService;
import com.welderel.util.GloableParams;
import com.welderel.util.SharedPreferencesHelper;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

/** The oldest (weekly) version's screens, each started directly. */
@RunWith(RobolectricTestRunner.class)
public class WeeklyTest {
    private Context context;
    private SharedPreferencesHelper prefs;

    private static void clear(Class<?> c, String field) throws Exception {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    @Before
    public void setUp() throws Exception {
        // the weekly version needs no consent of the current one: only the server stand-in
        server.StubServer.start();
        server.StubServer.reset();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the version keeps its state in statics, which outlive one test's application
        clear(LPDataBaseHelper.class, "lpDataBaseHelper");
        clear(UserInfo.class, "userInfo");
        GloableParams.USERINFO = null;
        GloableParams.ORDERLIST = null;
        GloableParams.ISSUELIST = new ArrayList<>();
        GloableParams.ISSUE_NO = null;
        GloableParams.IS_READ_AUTH = false;
        GloableParams.childData.clear();
        GloableParams.RECORD_ISSUE_PROGRESS.clear();
        ArticleDetailForHomeActivity.homeDetailHandler = null;
        ArticleDetailActivity.bookshopArticleHandler = null;
        ArticleDetailActivity.bookshopIssueHandler = null;
        context = RuntimeEnvironment.getApplication();
        prefs = new SharedPreferencesHelper(context, GloableParams.SHARE_PREFERENCES_NAME);
    }

    @Test
    public void splashSignsInSyncsIssuesAndOpensMainUnlessItsAdIsTapped() throws Exception {
        prefs.putBoolean("isFirstInstall", false);
        prefs.putString("username", "13800138001");
        prefs.putString("psw", "reader2024");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertTrue(TestSupport.waitFor(() -> GloableParams.USERINFO != null
                && GloableParams.ISSUE_MANAGE.getIssueList(context).size() == 6
                && shadowOf(splash).peekNextStartedActivity() != null));
        assertEquals("林间读者", GloableParams.USERINFO.getNickname());
        assertEquals("106", GloableParams.ISSUE_NO[0]);
        assertEquals("0", GloableParams.ISSUE_MANAGE.getIssueList(context).get(0).getIf_checked());
        assertEquals(MainFramentActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // on the next start, a tap on the open-screen ad opens its page, and the splash's timer opens no main screen
        SplashActivity tapped = Robolectric.buildActivity(SplashActivity.class).setup().get();
        long created = System.currentTimeMillis();
        android.view.View ad = tapped.findViewById(R.id.weekly_ad_siv);
        assertTrue(TestSupport.waitFor(ad::hasOnClickListeners));
        ad.performClick();
        Intent page = shadowOf(tapped).getNextStartedActivity();
        assertEquals(SplashADLinkActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.magazine.example/v/help", page.getStringExtra("adUrl"));
        Thread.sleep(Math.max(0, created + 3500 - System.currentTimeMillis()));
        TestSupport.settle();
        assertEquals(null, shadowOf(tapped).peekNextStartedActivity());
    }

    @Test
    public void aSplashWithNoAdToShowKeepsRunning() throws Exception {
        prefs.putBoolean("isFirstInstall", false);
        server.StubServer.store().seed.getJSONObject("weekly").remove("ad");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(splash.findViewById(R.id.weekly_ad_siv)::hasOnClickListeners));
    }

    @Test
    public void aWrongStoredPasswordLeavesTheReaderSignedOut() throws Exception {
        prefs.putBoolean("isFirstInstall", false);
        prefs.putString("username", "13800138001");
        prefs.putString("psw", "wrong");
        Robolectric.buildActivity(SplashActivity.class).setup();

        assertTrue(TestSupport.waitFor(() -> GloableParams.ISSUE_MANAGE.getIssueList(context).size() == 6));
        TestSupport.settle();
        assertEquals(null, GloableParams.USERINFO);
        assertFalse(GloableParams.IS_READ_AUTH);
    }

    @Test
    public void mainShowsHomeAndItsSlidingMenuOpensTheBookshopAndColumns() throws Exception {
        MainFramentActivity main = Robolectric.buildActivity(MainFramentActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(main, "咖啡馆的账本") != null));

        main.findViewById(R.id.weekly_topbar_leftbtn_rl).performClick();
        TestSupport.settle();
        SlidingMenu menu = main.getSlidingMenu();
        assertTrue(menu.isMenuShowing());
        assertTrue(menu.getContent().getParent() instanceof android.view.View
                && ((android.view.View) menu.getContent().getParent()).getTranslationX() > 0);

        ExpandableListView groups = main.findViewById(R.id.weekly_navigation_list);
        groups.performItemClick(groups.getChildAt(1), 1, groups.getItemIdAtPosition(1));
        assertTrue(TestSupport.waitFor(() -> !menu.isMenuShowing() && TestSupport.findText(main, "第5期") != null));
        assertEquals("全部杂志", ((android.widget.TextView) main.findViewById(R.id.weekly_topbar_title)).getText().toString());

        // the menu's columns open each column's chapters
        main.findViewById(R.id.weekly_topbar_leftbtn_rl).performClick();
        TestSupport.settle();
        groups.performItemClick(groups.getChildAt(2), 2, groups.getItemIdAtPosition(2));
        TestSupport.settle();
        groups.performItemClick(groups.getChildAt(3), 3, groups.getItemIdAtPosition(3));
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(main, "骑行上班的人") != null));
        assertEquals("封面故事", ((android.widget.TextView) main.findViewById(R.id.weekly_topbar_title)).getText().toString());
    }

    @Test
    public void turningTheDeviceRebuildsTheMainScreenWithItsMenu() throws Exception {
        org.robolectric.android.controller.ActivityController<MainFramentActivity> main =
                Robolectric.buildActivity(MainFramentActivity.class).setup();
        main.get().openLanMu("1", "封面故事");
        TestSupport.settle();
        main.recreate();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(main.get(), "未登录") != null));
    }

    /** The five newest issues, as the splash leaves them. */
    private static void newestIssues() {
        GloableParams.ISSUE_NO = new String[]{"106", "105", "104", "103", "102"};
    }

    private static Intent chapter(Class<?> screen, String issueId, String chaptId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("issueId", issueId).putExtra("chaptId", chaptId);
    }

    @Test
    public void readerUnpacksTheArticlePackageAsOneOfThreeFreeReads() throws Exception {
        newestIssues();
        ArticleDetailForHomeActivity reader = Robolectric.buildActivity(ArticleDetailForHomeActivity.class,
                chapter(ArticleDetailForHomeActivity.class, "101", "1003")).setup().get();

        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(reader, "记者  |  张三") != null));
        android.widget.ListView body = reader.findViewById(R.id.weekly_article_detail_activity_listview);
        assertEquals("周末的旧书市场人很多。", ((com.welderel.bean.ArticleBlock) body.getAdapter().getItem(2)).getContent());
        assertEquals(1, prefs.getInt("shidu"));
        assertEquals("1003", com.welderel.database.DBReadArticleListManage.getInstance()
                .getReadArticleList(context).get(0).getChapt_id());
    }

    @Test
    public void sharingOrKeepingAnArticleThatStillLoadsDoesNothing() throws Exception {
        newestIssues();
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(task -> { }); // the package is still on its way
        ArticleDetailForHomeActivity reader = Robolectric.buildActivity(ArticleDetailForHomeActivity.class,
                chapter(ArticleDetailForHomeActivity.class, "101", "1003")).setup().get();
        reader.findViewById(R.id.weekly_article_share).performClick();
        reader.findViewById(R.id.weekly_article_shoucang).performClick();
        assertEquals(android.view.View.GONE, reader.findViewById(R.id.weekly_article_tv_shoucang_already).getVisibility());
        assertEquals(0, com.welderel.database.DBShoucangArticleListManage.getInstance().getShoucangArticleList(context).size());
    }

    @Test
    public void aFourthFreeReadLeadsToSubscribing() throws Exception {
        newestIssues();
        prefs.putInt("shidu", 3);
        ArticleDetailForHomeActivity reader = Robolectric.buildActivity(ArticleDetailForHomeActivity.class,
                chapter(ArticleDetailForHomeActivity.class, "101", "1003")).setup().get();

        assertTrue(reader.isFinishing());
        assertEquals(DingyueActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReaderSignsInFromTheMenuHeaderCommentsAndIsSignedInOnTheNextStart() throws Exception {
        CommentActivity signedOut = Robolectric.buildActivity(CommentActivity.class,
                chapter(CommentActivity.class, "106", "1001")).setup().get();
        signedOut.findViewById(R.id.comment_submit).performClick();
        assertTrue(TestSupport.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
        // the tap's worker thread ends once it has asked
        assertTrue(TestSupport.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> java.util.Arrays
                .stream(t.getStackTrace()).anyMatch(f -> f.getClassName().startsWith(CommentActivity.class.getName())))));

        MainFramentActivity main = Robolectric.buildActivity(MainFramentActivity.class).setup().get();
        main.findViewById(R.id.weekly_slide_login_photo).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((android.widget.EditText) login.findViewById(R.id.weekly_login_et_phone)).setText("13800138001");
        ((android.widget.EditText) login.findViewById(R.id.weekly_login_et_password)).setText("wrong");
        login.findViewById(R.id.weekly_login_ll_submit).performClick();
        assertTrue(TestSupport.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        ((android.widget.EditText) login.findViewById(R.id.weekly_login_et_password)).setText("reader2024");
        login.findViewById(R.id.weekly_login_ll_submit).performClick();
        assertTrue(TestSupport.waitFor(login::isFinishing));

        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class,
                chapter(CommentActivity.class, "106", "1001")).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(comments, "写得真好。") != null));

        ((android.widget.EditText) comments.findViewById(R.id.comment_put_in)).setText("工厂的故事很有启发");
        comments.findViewById(R.id.comment_submit).performClick();
        android.view.View list = comments.findViewById(R.id.article_comments);
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(list, "工厂的故事很有启发") != null));
        assertEquals(2, server.StubServer.store().seed.getJSONObject("weekly").getJSONArray("comments").size());

        GloableParams.USERINFO = null;
        prefs.putBoolean("isFirstInstall", false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(TestSupport.waitFor(() -> GloableParams.USERINFO != null));

        // the personal page shows the reader, and signing out there ends it
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        assertEquals("林间读者", ((android.widget.TextView) personal.findViewById(R.id.weekly_personal_name)).getText().toString());
        personal.findViewById(R.id.weekly_personal_logout).performClick();
        assertEquals(null, GloableParams.USERINFO);
        assertEquals("", prefs.getString("psw"));
    }

    @Test
    public void aReadArticleIsKeptInFavouritesAndHistoryUntilSwipedAway() throws Exception {
        newestIssues();
        ArticleDetailForHomeActivity reader = Robolectric.buildActivity(ArticleDetailForHomeActivity.class,
                chapter(ArticleDetailForHomeActivity.class, "101", "1003")).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(reader, "记者  |  张三") != null));
        reader.findViewById(R.id.weekly_article_shoucang).performClick();

        ArticleShoucangListActivity favourites = Robolectric.buildActivity(ArticleShoucangListActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(favourites, "旧书市场") != null));

        ArticleReadListActivity history = Robolectric.buildActivity(ArticleReadListActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(history, "旧书市场") != null));
        android.widget.ListView list = history.findViewById(R.id.weekly_article_list_listview);
        android.view.View row = list.getChildAt(0);
        float y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, list.getWidth() / 2f, y, 0));
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(history, "旧书市场") == null));
        assertTrue(com.welderel.database.DBReadArticleListManage.getInstance().getReadArticleList(context).isEmpty());
    }

    @Test
    public void anIssueListsItsContentsAndOpensAChapterInTheBookshopReader() throws Exception {
        Intent issue = new Intent(context, ArticleListActivity.class).putExtra("issueId", "106").putExtra("img", "")
                .putExtra("title", "第6期").putExtra("num", "6").putExtra("date", "2026-10-01").putExtra("flag", "0")
                .putExtra("position", "0");
        ArticleListActivity contents = Robolectric.buildActivity(ArticleListActivity.class, issue).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(contents, "咖啡馆的账本") != null));

        android.widget.ListView list = contents.findViewById(R.id.weekly_article_list_listview);
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent next = shadowOf(contents).getNextStartedActivity();
        assertEquals("1002", next.getStringExtra("chaptId"));
        newestIssues();
        GloableParams.IS_READ_AUTH = true;
        ArticleDetailActivity reader = Robolectric.buildActivity(ArticleDetailActivity.class, next).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(reader, "记者  |  王二") != null));
    }

    /** Issue 106's contents for a member, with the issue's download flag. */
    private org.robolectric.android.controller.ActivityController<ArticleListActivity> memberContents(String flag) throws Exception {
        GloableParams.IS_READ_AUTH = true;
        com.welderel.bean.Issue known = new com.welderel.bean.Issue();
        known.setId("106");
        known.setFlag(flag);
        GloableParams.ISSUELIST.add(known);
        Intent issue = new Intent(context, ArticleListActivity.class).putExtra("issueId", "106").putExtra("img", "")
                .putExtra("date", "2026-10-01").putExtra("flag", flag).putExtra("position", "0");
        org.robolectric.android.controller.ActivityController<ArticleListActivity> contents =
                Robolectric.buildActivity(ArticleListActivity.class, issue).setup();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(contents.get(), "咖啡馆的账本") != null));
        return contents;
    }

    @Test
    public void anIssueWhosePackageNeverComesLeavesNoProgressWatcherOnceClosed() throws Exception {
        org.robolectric.android.controller.ActivityController<ArticleListActivity> contents = memberContents("2");
        assertEquals(android.view.View.VISIBLE, contents.get().findViewById(R.id.weekly_article_list_head_item_download_bar_rl).getVisibility());
        contents.pause().stop().destroy();
        assertTrue(TestSupport.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> java.util.Arrays
                .stream(t.getStackTrace()).anyMatch(f -> f.getClassName().startsWith(com.welderel.adapter.ArticleListAdapter.class.getName())))));
    }

    @Test
    public void aDownloadedIssueIsReadOfflineFromItsPackage() throws Exception {
        // the issue package, as the contents' download button has the service fetch and unpack it
        Robolectric.buildService(DownloadIssueService.class, new Intent().putExtra("issueId", "106")).create().startCommand(0, 1);
        assertTrue(TestSupport.waitFor(() -> Integer.valueOf(100).equals(GloableParams.RECORD_ISSUE_PROGRESS.get("106"))));
        ArticleListActivity contents = memberContents("1").get();
        contents.findViewById(R.id.weekly_article_list_head_item_read).performClick();
        newestIssues();
        // the reader copies the issue's database into the app's data folder, at its device path
        new File("/data" + Environment.getDataDirectory(), "com.welderel/databases").mkdirs();
        ArticleDetailActivity reader = Robolectric.buildActivity(ArticleDetailActivity.class, shadowOf(contents).getNextStartedActivity()).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(reader, "记者  |  林一") != null));
        // read from the package's chapt_106.sqlite3: the article's own package is not fetched
        assertFalse(new File(Environment.getExternalStorageDirectory(), "weekly/1001.zip").exists());
    }

    @Test
    public void aCommentPostedThroughTheCommentSdkStaysWithItsTopic() throws Exception {
        Intent topic = new Intent(context, CommentListActivity.class).putExtra("newsId", "1002").putExtra("title", "咖啡馆的账本");
        CommentListActivity comments = Robolectric.buildActivity(CommentListActivity.class, topic).setup().get();
        TestSupport.settle();
        ((android.widget.EditText) comments.findViewById(R.id.yc_comment_list_et_comment)).setText("会员卡是个好办法");
        comments.findViewById(R.id.yc_comment_list_btn_ok).performClick();
        android.view.View list = comments.findViewById(R.id.commentList);
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(list, "会员卡是个好办法") != null));

        CommentListActivity again = Robolectric.buildActivity(CommentListActivity.class, topic).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(again.findViewById(R.id.commentList), "会员卡是个好办法") != null));
    }
}
