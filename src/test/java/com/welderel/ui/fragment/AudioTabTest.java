package com.welderel.ui.fragment;

import static com.welderel.TestSupport.findText;
import static com.welderel.TestSupport.waitFor;
import static com.welderel.ui.fragment.ReadTabTest.fragment;
import static com.welderel.ui.fragment.ReadTabTest.main;
import static com.welderel.ui.fragment.ReadTabTest.next;
import static com.welderel.ui.fragment.ReadTabTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.welderel.R;
import com.welderel.TestSupport;
import com.welderel.ui.activity.MainActivity;
import com.welderel.ui.activity.music.MusicDetailActivity;
import com.welderel.ui.activity.music.MusicListActivity;
import com.welderel.ui.service.MusicService;
import com.welderel.constant.ProjectInfo;
import com.welderel.databinding.DialogPayBinding;
import com.welderel.databinding.DialogQuicklyBinding;
import com.welderel.ui.activity.music.MusicPlayingActivity;
import com.welderel.ui.activity.mine.OfflineActivity;
import com.lzy.okserver.download.DownloadManager;
import java.io.File;
import android.widget.TextView;
import com.welderel.widget.JalMusicWidget;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import server.Store;
import server.StubServer;
import android.net.Uri;
import android.os.Looper;
import org.robolectric.shadows.ShadowDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** The audio tab, a series page and the player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class AudioTabTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MusicService service;

    /** Every stream is a 4-minute file that prepares at once; the player service runs, bound as the system binds it. */
    @Before
    public void player() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(240_000, 0));
        service = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), service.onBind(null));
    }

    /** The notification's cover loads on a worker thread: let it land before the test ends. */
    @After
    public void settleNotification() throws Exception {
        TestSupport.settle();
    }

    /** Hands the service what the screens started it with, as the system does. */
    private void deliverStarts() {
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            service.onStartCommand(started, 0, 1);
        }
    }

    /** The audio tab lists the series and the hot episodes; a series opens its page. */
    @Test
    public void audioTab() throws Exception {
        TestSupport.consented();
        MainActivity main = main();
        ((ViewGroup) main.findViewById(R.id.tab_ll)).getChildAt(1).performClick();
        View music = fragment(main, MusicFragment.class).getView();
        assertTrue(waitFor(() -> row(music, "精读：县城里的咖啡馆") != null && row(music, "杂志精读") != null));
        row(music, "杂志精读").performClick();
        Intent series = next(main);
        assertEquals(MusicListActivity.class.getName(), series.getComponent().getClassName());
        assertEquals("2", series.getStringExtra("id"));
    }
    /** The series page that the audio tab's 杂志精读 row opens. */
    private static Intent series() {
        return new Intent().putExtra("id", "2").putExtra("title", "杂志精读").putExtra("type", "AudioMagazine")
                .putExtra("content", "<p>每期封面故事的有声版</p>");
    }

    /** Turning the device rebuilds a series page, which lists the same programmes. */
    @Test
    public void turningTheDeviceKeepsTheSeriesPage() throws Exception {
        TestSupport.consented();
        org.robolectric.android.controller.ActivityController<MusicListActivity> page = Robolectric.buildActivity(MusicListActivity.class, series()).setup();
        page.recreate();
        assertTrue(waitFor(() -> row(page.get().getWindow().getDecorView(), "精读：县城里的咖啡馆") != null));
    }

    /** The mini bar's play and close, tapped before the player service is bound, do no harm; a closed page leaves no receiver. */
    @Test
    public void theMiniBarBeforeThePlayerIsBound() throws Exception {
        TestSupport.consented();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), null);
        org.robolectric.android.controller.ActivityController<MusicListActivity> page = Robolectric.buildActivity(MusicListActivity.class, series()).setup();
        page.get().findViewById(R.id.rl_bf).performClick();
        page.get().findViewById(R.id.im_colse).performClick();
        page.pause().stop().destroy();
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .noneMatch(r -> r.broadcastReceiver instanceof com.welderel.base.activity.ToolbarBaseActivity.MyReceiver));
    }

    /** A series page lists its programmes; buying it signed out asks for a login, signed in goes to the billing stand-in, which leaves it unpaid. */
    @Test
    public void seriesPageAndUnpaidPurchase() throws Exception {
        TestSupport.consented();
        MusicListActivity page = Robolectric.buildActivity(MusicListActivity.class, series()).setup().get();
        View screen = page.getWindow().getDecorView();
        assertTrue(waitFor(() -> row(screen, "精读：县城里的咖啡馆") != null && findText(page, "共1集") != null));
        assertTrue(findText(page, "简介") != null && findText(page, "评论") != null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_bottom).getVisibility());

        page.findViewById(R.id.tv_buy).performClick();
        DialogPayBinding pay = TestSupport.binding(ShadowDialog.getLatestDialog());
        pay.llSecond.performClick();
        pay.sure.performClick();
        assertTrue(waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
        ReadTabTest.signIn("13800138002");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the sheet takes one tap a second
        page.findViewById(R.id.tv_buy).performClick();
        pay.sure.performClick();
        assertTrue(waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast())));
        JSONObject user = StubServer.store().userByPhone("13800138002");
        JSONArray orders = StubServer.store().seed.getJSONArray("orders");
        JSONObject order = orders.getJSONObject(orders.size() - 1);
        assertEquals(user.get("id"), order.get("user"));
        assertEquals("pending", order.getString("status"));
        assertTrue(Store.list(user, "purchases").isEmpty());
    }

    /** An episode plays with the mini bar and the notification; without access it stops at the free preview. */
    @Test
    public void playUntilFreePreviewEnds() throws Exception {
        TestSupport.consented();
        MusicDetailActivity detail = Robolectric.buildActivity(MusicDetailActivity.class, new Intent().putExtra("id", 203)).setup().get();
        assertTrue(waitFor(() -> findText(detail, "精读：县城里的咖啡馆") != null && shadowOf(app).peekNextStartedService() != null));
        deliverStarts();
        assertTrue(MusicService.mlastPlayer.isPlaying());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_bofang).getVisibility());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(waitFor(() -> shadowOf(notifications).size() == 1));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(waitFor(() -> !MusicService.mlastPlayer.isPlaying() && "试听结束".equals(ShadowToast.getTextOfLatestToast())));
        ShadowToast.reset();
        detail.findViewById(R.id.ll_listen).performClick();
        assertEquals("试听结束", ShadowToast.getTextOfLatestToast());
        assertFalse(MusicService.mlastPlayer.isPlaying());
    }

    /** Robolectric's player keeps no playback parameters; this one keeps the speed it is given. */
    @Implements(MediaPlayer.class)
    public static class SpeedShadow extends ShadowMediaPlayer {
        private PlaybackParams params = new PlaybackParams().setSpeed(1f);

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            this.params = params;
        }
    }

    /** The full player opened from the mini bar: previous episode, speed, and a pick from the playlist. */
    @Test
    @Config(shadows = SpeedShadow.class)
    public void playerSkipsChangesSpeedAndPicksFromPlaylist() throws Exception {
        TestSupport.consented();
        ProjectInfo.getInstance().setAudio("https://files.magazine.example/audio/201.wav");
        ProjectInfo.getInstance().setAudio_id("201");
        service.onStartCommand(new Intent(app, MusicService.class).putExtra("position", 201), 0, 1);
        MusicPlayingActivity player = Robolectric.buildActivity(MusicPlayingActivity.class,
                new Intent().putExtra("position", "201").putExtra("id", "201")).setup().get();
        TestSupport.settle();

        player.findViewById(R.id.im_last).performClick();
        deliverStarts();
        assertEquals("早间新闻 5月5日", ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(DataSource.toDataSource("https://files.magazine.example/audio/202.wav"),
                shadowOf(MusicService.mlastPlayer).getDataSource());
        assertTrue(MusicService.mlastPlayer.isPlaying());

        player.findViewById(R.id.tv_quickly).performClick();
        ((DialogQuicklyBinding) TestSupport.binding(ShadowDialog.getLatestDialog())).tv4.performClick();
        assertEquals(1.5f, MusicService.mlastPlayer.getPlaybackParams().getSpeed(), 0.001f);
        assertEquals("1.5x", ((TextView) player.findViewById(R.id.tv_bsnum)).getText().toString());

        player.findViewById(R.id.im_more).performClick();
        View playlist = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(waitFor(() -> row(playlist, "早间新闻 5月6日") != null));
        row(playlist, "早间新闻 5月6日").performClick();
        deliverStarts();
        assertEquals("201", ProjectInfo.getInstance().getAudio_id());
        assertEquals(DataSource.toDataSource("https://files.magazine.example/audio/201.wav"),
                shadowOf(MusicService.mlastPlayer).getDataSource());
    }

    /** A signed-in listener downloads an episode in the player and plays the file from the offline list. */
    @Test
    public void downloadEpisodeAndPlayOffline() throws Exception {
        TestSupport.consented();
        ReadTabTest.signIn("13800138002");
        ProjectInfo.getInstance().setAudio("https://files.magazine.example/audio/202.wav");
        ProjectInfo.getInstance().setAudio_title("早间新闻 5月5日");
        MusicPlayingActivity player = Robolectric.buildActivity(MusicPlayingActivity.class,
                new Intent().putExtra("position", "202").putExtra("id", "202")).setup().get();
        TestSupport.settle();
        player.findViewById(R.id.downloadBtn).performClick();
        assertTrue(waitFor(() -> DownloadManager.getInstance().getDownloadInfo("music-202") != null
                && DownloadManager.getInstance().getDownloadInfo("music-202").getState() == DownloadManager.FINISH));

        OfflineActivity offline = Robolectric.buildActivity(OfflineActivity.class).setup().get();
        assertTrue(waitFor(() -> row(offline.getWindow().getDecorView(), "早间新闻 5月5日") != null));
        row(offline.getWindow().getDecorView(), "早间新闻 5月5日").performClick();
        assertEquals(MusicPlayingActivity.class.getName(), next(offline).getComponent().getClassName());
        File file = new File(ProjectInfo.getInstance().getAudio());
        assertTrue(file.isFile() && file.length() > 8000 * 80);
        DownloadManager.getInstance().removeTask("music-202", true);
    }

    /** The notification's and widget's play button pauses and resumes the player through the service. */
    @Test
    public void widgetButtonTogglesPlayback() throws Exception {
        TestSupport.consented();
        ProjectInfo.getInstance().setAudio("https://files.magazine.example/audio/203.wav");
        service.onStartCommand(new Intent(app, MusicService.class).putExtra("position", 203), 0, 1);
        assertTrue(MusicService.mlastPlayer.isPlaying());
        Intent button = new Intent(app, JalMusicWidget.class).addCategory(Intent.CATEGORY_ALTERNATIVE).setData(Uri.parse("" + R.id.im_bf));
        app.sendBroadcast(button);
        assertTrue(waitFor(() -> !MusicService.mlastPlayer.isPlaying()));
        app.sendBroadcast(button);
        assertTrue(waitFor(() -> MusicService.mlastPlayer.isPlaying()));
    }

    static void dump(View v, String ind) {
        System.out.println("DUMP" + ind + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " " + v.getVisibility() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
