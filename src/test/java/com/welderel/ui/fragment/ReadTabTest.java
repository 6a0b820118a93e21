package com.welderel.ui.fragment;

import static com.welderel.TestSupport.findText;
import static com.welderel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welderel.R;
import com.welderel.ReaderTest;
import com.welderel.TestSupport;
import com.welderel.commot.db.UserDb;
import com.welderel.ui.activity.MainActivity;
import com.welderel.ui.activity.SplashActivity;
import com.welderel.ui.activity.read.SieveActivity;
import com.welderel.ui.activity.read.SubscribeSecondActivity;

import com.lzy.okserver.download.DownloadManager;
import com.welderel.app.Const;
import com.welderel.commot.bean.MagazineBean;
import com.welderel.ui.activity.mine.OfflineActivity;
import com.welderel.ui.activity.read.BasisActivity;
import com.welderel.ui.activity.read.NeocortexActivity;
import com.welderel.ui.activity.read.ReadDetailNewActivity;
import com.welderel.ui.activity.read.SubscribeFirstActivity;
import com.welderel.ui.activity.read.SubscribeThreeActivity;
import com.welderel.ui.dialog.BuyPayDialog;
import java.io.File;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Read tab, its issues, themes, books and downloads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ReadTabTest {

    @Before
    public void readerStarts() throws Exception {
        ReaderTest.allowReaderStart();
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        return null;
    }

    /** The launcher after consent; its ad skipped, the main screen it opens. */
    static MainActivity main() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(waitFor(() -> splash.findViewById(R.id.skip).performClick() && false
                || shadowOf(splash).peekNextStartedActivity() != null));
        return Robolectric.buildActivity(MainActivity.class, next(splash)).setup().get();
    }

    /** Signs the seed's user in, as the login screen leaves it. */
    static void signIn(String phone) {
        com.alibaba.fastjson.JSONObject u = server.StubServer.store().signIn(server.StubServer.store().userByPhone(phone),
                new com.alibaba.fastjson.JSONObject());
        UserDb.saveToken(u.getString("token"));
        UserDb.saveUserId(u.getString("id"));
    }

    /** The innermost list row (a RecyclerView child) that shows the text. */
    static View row(View root, String text) {
        if (root instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) root).getChildCount(); i++) {
                View child = ((RecyclerView) root).getChildAt(i), inner = row(child, text);
                if (inner != null || findText(child, text) != null) return inner != null ? inner : child;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View row(RecyclerView list, int position) throws InterruptedException {
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Intent next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull(i);
        return i;
    }

    /** The drawer's year and type open the filtered grid, whose item opens the issue. */
    @Test
    public void filterByYearAndType() throws Exception {
        TestSupport.consented();
        MainActivity main = main();
        View read = fragment(main, ReadFragment.class).getView();
        assertTrue(waitFor(() -> findText(read, "县城里的咖啡馆") != null));
        read.findViewById(R.id.tv_chioce).performClick();
        read.findViewById(R.id.tv_zazhi).performClick();
        read.findViewById(R.id.tv_ed).performClick(); // the reset clears the type with the buttons
        row(read.findViewById(R.id.recy_year), 0).findViewById(R.id.tv_month).performClick();
        read.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        read.findViewById(R.id.tv_zazhi).performClick();
        read.findViewById(R.id.tv_sure).performClick();
        Intent sieve = next(main);
        assertEquals("2024", sieve.getStringExtra("year"));
        assertEquals("magazine", sieve.getStringExtra("type"));

        SieveActivity activity = Robolectric.buildActivity(SieveActivity.class, sieve).setup().get();
        assertTrue(waitFor(() -> findText(activity, "县城里的咖啡馆") != null));
        assertTrue(findText(activity, "新消费十讲") == null);
        row(activity.findViewById(R.id.swipe_target), 0).performClick();
        assertEquals(SubscribeSecondActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    /** An issue from the Read tab lists its articles by column; a non-VIP user's "订阅" opens the VIP offer. */
    @Test
    public void issueArticlesAndVipOffer() throws Exception {
        TestSupport.consented();
        signIn("13800138002");
        MainActivity main = main();
        View read = fragment(main, ReadFragment.class).getView();
        assertTrue(waitFor(() -> row(read, "制造业的一年") != null));
        row(read, "制造业的一年").performClick();
        Intent issue = next(main);
        assertEquals("2", issue.getStringExtra("id"));

        SubscribeSecondActivity activity = Robolectric.buildActivity(SubscribeSecondActivity.class, issue).setup().get();
        assertTrue(waitFor(() -> findText(activity, "共1文章") != null));
        activity.findViewById(R.id.rl_center1).performClick();
        assertTrue(waitFor(() -> row(activity.getWindow().getDecorView(), "年终特稿：制造业的一年") != null));
        row(activity.getWindow().getDecorView(), "年终特稿：制造业的一年").performClick();
        assertEquals(ReadDetailNewActivity.class.getName(), next(activity).getComponent().getClassName());
        activity.findViewById(R.id.tv_subscribe).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof BuyPayDialog && ShadowDialog.getLatestDialog().isShowing()));
    }

    /** Issue 2's article opened from the issue page, which hands the article over. */
    static ReadDetailNewActivity issueArticle() throws Exception {
        SubscribeSecondActivity issue = Robolectric.buildActivity(SubscribeSecondActivity.class,
                new Intent().putExtra("id", "2")).setup().get();
        assertTrue(waitFor(() -> findText(issue, "共1文章") != null));
        issue.findViewById(R.id.rl_center1).performClick();
        assertTrue(waitFor(() -> row(issue.getWindow().getDecorView(), "年终特稿：制造业的一年") != null));
        row(issue.getWindow().getDecorView(), "年终特稿：制造业的一年").performClick();
        return Robolectric.buildActivity(ReadDetailNewActivity.class, next(issue)).setup().get();
    }

    /** A member opens an issue's article from the issue page and reads it. */
    @Test
    public void memberReadsAnIssuesArticle() throws Exception {
        TestSupport.consented();
        signIn("13800138001");
        ReadDetailNewActivity reader = issueArticle();
        assertTrue(waitFor(() -> reader.findViewById(R.id.webView) != null
                && shadowOf((android.webkit.WebView) reader.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null));
        assertEquals(View.VISIBLE, reader.findViewById(R.id.webView).getVisibility());
        assertTrue(shadowOf((android.webkit.WebView) reader.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data
                .contains("下半年，自动化改造成了最常听到的词。"));
    }

    /** A guest opening the same locked article from the issue page meets the lock and "订阅", not its text. */
    @Test
    public void guestMeetsTheLockOnAnIssuesArticle() throws Exception {
        TestSupport.consented();
        ReadDetailNewActivity reader = issueArticle();
        assertTrue(waitFor(() -> reader.findViewById(R.id.subBtn) != null
                && "订阅".equals(((android.widget.TextView) reader.findViewById(R.id.subBtn)).getText().toString())));
        assertEquals(View.VISIBLE, reader.findViewById(R.id.subBtn).getVisibility());
        assertEquals(View.GONE, reader.findViewById(R.id.webView).getVisibility());
    }

    /** A theme shows its header and articles; an article opens the reader. */
    @Test
    public void theme() throws Exception {
        TestSupport.consented();
        SubscribeThreeActivity activity = Robolectric.buildActivity(SubscribeThreeActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        assertTrue(waitFor(() -> findText(activity, "已更新1篇文章") != null && row(activity.getWindow().getDecorView(), "一位修表匠的四十年") != null));
        row(activity.getWindow().getDecorView(), "一位修表匠的四十年").performClick();
        assertEquals(ReadDetailNewActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    /** A book not bought shows its price; its trial chapters open from "试读" and read in full. */
    @Test
    public void bookAndTrialChapters() throws Exception {
        TestSupport.consented();
        SubscribeFirstActivity book = Robolectric.buildActivity(SubscribeFirstActivity.class, new Intent()
                .putExtra("id", "3").putExtra("type", "subject").putExtra("INTENT_KEY_is_jurisdiction", false)).setup().get();
        assertTrue(waitFor(() -> findText(book, "29.9元") != null));
        book.findViewById(R.id.tv_basis).performClick();
        Intent trial = next(book);
        BasisActivity basis = Robolectric.buildActivity(BasisActivity.class, trial).setup().get();
        assertTrue(waitFor(() -> row(basis.getWindow().getDecorView(), "第一讲：什么是新消费") != null));
        row(basis.getWindow().getDecorView(), "第一讲：什么是新消费").performClick();
        ReadDetailNewActivity reader = Robolectric.buildActivity(ReadDetailNewActivity.class, next(basis)).setup().get();
        // the web view and the button show before the chapter is rendered: wait for its text
        assertTrue(waitFor(() -> reader.findViewById(R.id.webView) != null
                && shadowOf((android.webkit.WebView) reader.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null));
        assertEquals(View.VISIBLE, reader.findViewById(R.id.webView).getVisibility());
        assertEquals(View.GONE, reader.findViewById(R.id.subBtn).getVisibility());
    }

    /** A bought book lists its chapters and hides the buy bar. */
    @Test
    public void boughtBookListsChapters() throws Exception {
        TestSupport.consented();
        signIn("13800138002");
        com.alibaba.fastjson.JSONObject buyer = server.StubServer.store().userByPhone("13800138002");
        server.Store.list(buyer, "purchases").add("subject-3");
        SubscribeFirstActivity book = Robolectric.buildActivity(SubscribeFirstActivity.class, new Intent()
                .putExtra("id", "3").putExtra("type", "subject").putExtra("INTENT_KEY_is_jurisdiction", true)).setup().get();
        assertTrue(waitFor(() -> row(book.getWindow().getDecorView(), "第一讲：什么是新消费") != null));
        assertEquals(View.GONE, book.findViewById(R.id.ll_bottom).getVisibility());
    }

    /** A member downloads an issue from the Read tab, opens it offline, then deletes it; once 离线 is left, a book not bought opens online at the member price. */
    @Test
    public void downloadReadOfflineAndDelete() throws Exception {
        TestSupport.consented();
        signIn("13800138001");
        MainActivity main = main();
        View read = fragment(main, ReadFragment.class).getView();
        assertTrue(waitFor(() -> banner(read, 1) != null));
        banner(read, 1).findViewById(R.id.downloadBtn).performClick();
        assertTrue(waitFor(() -> DownloadManager.getInstance().getDownloadInfo("magazine-1") != null
                && DownloadManager.getInstance().getDownloadInfo("magazine-1").getState() == DownloadManager.FINISH));

        read.findViewById(R.id.tv_down).performClick();
        org.robolectric.android.controller.ActivityController<OfflineActivity> leaving =
                Robolectric.buildActivity(OfflineActivity.class, next(main)).setup();
        OfflineActivity offline = leaving.get();
        assertTrue(waitFor(() -> row(offline.getWindow().getDecorView(), "县城里的咖啡馆") != null));
        row(offline.getWindow().getDecorView(), "县城里的咖啡馆").performClick();
        org.robolectric.android.controller.ActivityController<SubscribeSecondActivity> opened =
                Robolectric.buildActivity(SubscribeSecondActivity.class, next(offline)).setup();
        SubscribeSecondActivity issue = opened.get();
        // the number and the column come from the package: the offline list passes neither
        assertTrue(waitFor(() -> findText(issue, "NO.1018") != null && findText(issue, "共1文章") != null));
        File folder = new File(Const.getDownloadDir("magazine", 1));
        assertTrue(new File(folder, "unzip/magazine-1/articles.json").exists());

        offline.findViewById(R.id.baseRightTv).performClick();
        offline.findViewById(R.id.selAll).performClick();
        offline.findViewById(R.id.del).performClick();
        // the other tabs show 暂无离线数据 already: wait for the row itself to go
        assertTrue(waitFor(() -> row(offline.getWindow().getDecorView(), "县城里的咖啡馆") == null && findText(offline, "暂无离线数据") != null));
        assertNull(DownloadManager.getInstance().getDownloadInfo("magazine-1"));
        assertFalse(new File(folder, "magazine-1.zip").exists());

        opened.pause().stop().destroy();
        leaving.pause().stop().destroy();
        SubscribeFirstActivity book = Robolectric.buildActivity(SubscribeFirstActivity.class, new Intent()
                .putExtra("id", "3").putExtra("type", "subject").putExtra("INTENT_KEY_is_jurisdiction", false)).setup().get();
        assertTrue(waitFor(() -> findText(book, "19.9元") != null && row(book.getWindow().getDecorView(), "第一讲：什么是新消费") != null));
        assertEquals(View.VISIBLE, book.findViewById(R.id.ll_bottom).getVisibility());
    }

    /** The theme reading list of one theme shows its articles; a row opens the reader. */
    @Test
    public void themeReadingList() throws Exception {
        TestSupport.consented();
        NeocortexActivity activity = Robolectric.buildActivity(NeocortexActivity.class,
                new Intent().putExtra("id", 1).putExtra("name", "人物志")).setup().get();
        assertTrue(waitFor(() -> row(activity.getWindow().getDecorView(), "一位修表匠的四十年") != null));
        row(activity.getWindow().getDecorView(), "一位修表匠的四十年").performClick();
        Intent detail = next(activity);
        assertEquals(ReadDetailNewActivity.class.getName(), detail.getComponent().getClassName());
    }

    /** The banner page of the Read tab's first pager page showing the magazine or book with that id. */
    static View banner(View root, int id) {
        Object bean = root.getTag(R.id.downloadBannerTag);
        if (bean instanceof MagazineBean && ((MagazineBean) bean).id == id) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = banner(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
