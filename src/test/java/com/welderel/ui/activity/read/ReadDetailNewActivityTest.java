package com.welderel.ui.activity.read;

import static com.welderel.TestSupport.findText;
import static com.welderel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.ShareAction;
import com.welderel.R;
import com.welderel.ReaderTest;
import com.welderel.TestSupport;
import com.welderel.commot.db.SysDb;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.commot.help.MusicPlayHelp;
import com.welderel.ui.dialog.DetailDirectoryDialog;
import com.welderel.ui.service.MusicService;
import com.welderel.ui.dialog.ShareDialog;
import com.welderel.databinding.DialogShareBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import server.Store;
import server.StubServer;

/** The reader, opened with the extras HomeAdapter passes (the article id). */
@RunWith(RobolectricTestRunner.class)
public class ReadDetailNewActivityTest extends ReaderTest {
    private ReadDetailNewActivity reader;

    @Before
    public void setUp() throws Exception {
        MusicPlayHelp.getInstance().stop(); // a reader of an earlier test was never destroyed
    }

    private ReadDetailNewActivity open(int id, String title) throws Exception {
        reader = Robolectric.buildActivity(ReadDetailNewActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        assertTrue(waitFor(() -> findText(reader, title) != null));
        return reader;
    }

    private View view(int id) {
        return reader.findViewById(id);
    }

    @Test
    public void readsArticleWithTagsRelatedAndKeptFontSize() throws Exception {
        open(101, "街角小店的第二春");
        assertNotNull(findText(reader, "#城市    #消费"));
        assertTrue(waitFor(() -> ((RecyclerView) view(R.id.relatedArticles)).getAdapter().getItemCount() == 4));
        assertEquals(View.VISIBLE, view(R.id.webView).getVisibility());
        assertEquals(View.GONE, view(R.id.subBtn).getVisibility());

        view(R.id.ziTi).performClick();
        assertEquals(View.VISIBLE, view(R.id.textSizeLayout).getVisibility());
        view(R.id.size3).performClick();
        view(R.id.height1).performClick();
        assertEquals(18f, SysDb.getInstance().readReadTextSize(), 0);
        assertEquals(24f, SysDb.getInstance().readReadLineHeight(), 0);
        assertTrue(view(R.id.size3).isSelected() && !view(R.id.size2).isSelected() && view(R.id.height1).isSelected());

        open(102, "新能源车企的出海之路");
        assertTrue(view(R.id.size3).isSelected() && view(R.id.height1).isSelected());
    }

    @Test
    public void withoutAccessBodyIsHiddenAndSubscribeShows() throws Exception {
        open(104, "封面故事：县城里的咖啡馆");
        assertEquals(View.VISIBLE, view(R.id.subBtn).getVisibility());
        assertEquals("订阅", ((TextView) view(R.id.subBtn)).getText().toString());
        assertEquals(View.GONE, view(R.id.webView).getVisibility());
        assertEquals(View.GONE, view(R.id.relevantTag).getVisibility());

        signIn(MEMBER);
        open(104, "封面故事：县城里的咖啡馆");
        assertEquals(View.GONE, view(R.id.subBtn).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.webView).getVisibility());
    }

    @Test
    public void nightModeTurnsTheReaderDark() throws Exception {
        open(101, "街角小店的第二春");
        assertEquals(0xFFFFFFFF, background(reader.baseBinding.getRoot()));
        view(R.id.yeJian).performClick();
        assertTrue(waitFor(() -> background(reader.baseBinding.getRoot()) == 0xFF222222));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view(R.id.yeJian).performClick(); // back to day, as the next test expects
        assertTrue(waitFor(() -> background(reader.baseBinding.getRoot()) == 0xFFFFFFFF));
    }

    private static int background(View v) {
        return ((android.graphics.drawable.ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void directoryListsTheIssuesArticles() throws Exception {
        open(104, "封面故事：县城里的咖啡馆");
        assertEquals(View.VISIBLE, view(R.id.muLu).getVisibility());
        view(R.id.muLu).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DetailDirectoryDialog);
        assertTrue(waitFor(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "县城里的咖啡馆") != null));
    }

    @Test
    public void votesAndSeesTheCount() throws Exception {
        JSONObject user = signIn(GUEST);
        open(102, "新能源车企的出海之路");
        ViewGroup vote = (ViewGroup) view(R.id.readDetailVote);
        assertNotNull(findText(vote, "你会买国产新能源车吗？ (单选)"));
        EventBusUtils.postEvent("paysuccess"); // a payment elsewhere reloads the article, and its vote stays whole
        TestSupport.settle();
        View choice = findText(vote, "再看看");
        assertNotNull(choice);
        while (!"vote".equals(choice.getTag())) {
            choice = (View) choice.getParent();
        }
        choice.performClick();
        findText(vote, "投票").performClick();
        assertTrue(waitFor(() -> "投票成功".equals(ShadowToast.getTextOfLatestToast())));
        assertNotNull(findText(vote, "已投票"));
        assertNotNull(findText(vote, "100%"));
        assertTrue(Store.list(user, "votes").contains(1));
    }

    @Test
    public void listensToTheArticle() throws Exception {
        // the stand-in's reading of the 126 characters: ten seconds, which the device can play
        String audio = "https://files.magazine.example/tts/article-101-10.wav";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(10_000, 0));
        // the reader binds the player service, as on a device
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MusicService.class),
                Robolectric.setupService(MusicService.class).onBind(new Intent()));
        open(101, "街角小店的第二春");
        View listen = reader.findViewById(R.id.t_rightIv);
        assertEquals(View.VISIBLE, listen.getVisibility());
        assertTrue(waitFor(() -> listen.getTag() != null));
        assertEquals(audio, listen.getTag());
        assertTrue(waitFor(() -> MusicPlayHelp.getInstance().isPlaying()));
        listen.performClick();
        assertFalse(MusicPlayHelp.getInstance().isPlaying());
    }

    @Test
    public void likesAndFavouritesTheArticle() throws Exception {
        JSONObject user = signIn(GUEST);
        open(103, "一位修表匠的四十年");
        view(R.id.like).performClick();
        assertTrue(waitFor(() -> "9".equals(((TextView) view(R.id.likeNum)).getText().toString())));
        assertTrue(view(R.id.like).isSelected());
        view(R.id.collection).performClick();
        assertTrue(waitFor(() -> view(R.id.collection).isSelected()));
        assertTrue(Store.list(user, "likes").contains(103) && Store.list(user, "favorites").contains(103));
    }

    @Test
    public void likeWhenLoggedOutChangesNothing() throws Exception {
        open(103, "一位修表匠的四十年");
        view(R.id.like).performClick();
        assertTrue(waitFor(() -> view(R.id.like).isEnabled()));
        assertEquals("8", ((TextView) view(R.id.likeNum)).getText().toString());
    }

    @Test
    public void sharesToWeChat() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .installPackage(newPackage("com.tencent.mm"));
        open(101, "街角小店的第二春");
        view(R.id.share).performClick();
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        ((DialogShareBinding) TestSupport.binding(dialog)).weChat.performClick();
        assertEquals("微信 分享成功啦", ShadowToast.getTextOfLatestToast());
        assertTrue(ShareAction.SHARED.get(ShareAction.SHARED.size() - 1)
                .startsWith("WEIXIN: https://files.magazine.example/share/articles/101.html | 街角小店的第二春"));
    }

    @Test
    public void sharesASelectionAsAPicture() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .installPackage(newPackage("com.tencent.mm"));
        open(101, "街角小店的第二春");
        selectionMenu(reader, "熟客是最重要的资产", "分享");
        Intent next = shadowOf(reader).getNextStartedActivity();
        ShareTextActivity card = Robolectric.buildActivity(ShareTextActivity.class, next).setup().get();
        assertNotNull(findText(card, "摘自《街角小店的第二春》"));
        int shared = ShareAction.SHARED.size();
        View weChat = card.findViewById(R.id.weChat);
        assertTrue(waitFor(() -> {
            weChat.performClick(); // nothing is shared until the picture is drawn
            return ShareAction.SHARED.size() > shared;
        }));
        assertTrue(ShareAction.SHARED.get(shared).matches("WEIXIN: .*share_\\d+\\.png \\| 街角小店的第二春 \\| 熟客是最重要的资产"));
    }

    private static android.content.pm.PackageInfo newPackage(String name) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        return info;
    }
}
