package com.welderel.magazine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.welderel.MainActivity;
import com.welderel.TestSupport;
import com.welderel.commom.bottom.BottomNavigationBar;
import com.welderel.interactive.entity.Magazine;
import com.welderel.magazine.data.MagazineListColumn;
import com.welderel.magazine.ui.activity.MagazineDetailActivity;
import com.welderel.magazine.ui.activity.MagazineListActivity;
import com.welderel.magazine.ui.activity.OfflineMagazineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

import io.realm.Realm;

/** A member downloads an issue (an encrypted package) and reads it offline. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MagazineDownloadTest {

    @Test
    public void downloadThenReadOffline() throws Exception {
        TestSupport.consented();
        MagazineShelfTest.signInMember();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottomLayout)).getChildAt(1).performClick();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(main, "NO.1018") != null));
        Button button = main.findViewById(R.id.buybtn);
        assertTrue(TestSupport.waitFor(() -> "下载".contentEquals(button.getText())));
        File partial = new File(app.getFilesDir(), "magazines/1.zip.cache"); // left by an earlier attempt that failed
        partial.getParentFile().mkdirs();
        java.nio.file.Files.write(partial.toPath(), "partial".getBytes());

        button.performClick();
        assertTrue(TestSupport.waitFor(() -> "离线阅读".contentEquals(button.getText())));
        assertTrue(new File(app.getFilesDir(), "magazines/1/104.html").isFile());
        assertEquals(1, Realm.getDefaultInstance().where(Magazine.class).equalTo("id", 1).findAll().size());
        assertEquals(1, Realm.getDefaultInstance().where(MagazineListColumn.class).equalTo("offline", true).findAll().size());

        button.performClick();
        Intent toList = shadowOf(main).getNextStartedActivity();
        MagazineListActivity list = Robolectric.buildActivity(MagazineListActivity.class, toList).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(list, "封面故事") != null));
        ((View) TestSupport.findText(list, "封面故事").getParent()).performClick();
        Intent toReader = shadowOf(list).getNextStartedActivity();
        MagazineDetailActivity reader = Robolectric.buildActivity(MagazineDetailActivity.class, toReader).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(reader, "小城青年的新客厅。") != null));
    }

    @Test
    public void noDownloadWithoutNetwork() throws Exception {
        TestSupport.consented();
        MagazineShelfTest.signInMember();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottomLayout)).getChildAt(1).performClick();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(main, "NO.1018") != null));
        Button button = main.findViewById(R.id.buybtn);
        assertTrue(TestSupport.waitFor(() -> "下载".contentEquals(button.getText())));
        button.performClick();
        assertEquals("无网络连接", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("下载", button.getText().toString());
        assertTrue(!new File(app.getFilesDir(), "magazines/1").exists());
    }

    /** The offline list: an issue chosen before "删除全部" is gone when "删除选中" runs next. */
    @Test
    public void offlineDeleteSelectedAfterDeleteAll() throws Exception {
        TestSupport.consented();
        Magazine issue = new Magazine();
        issue.setId(1);
        issue.setImage_path(new File(RuntimeEnvironment.getApplication().getFilesDir(), "magazines/1/cover.png").getPath());
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(issue);
        realm.commitTransaction();
        OfflineMagazineActivity offline = Robolectric.buildActivity(OfflineMagazineActivity.class).setup().get();
        offline.findViewById(R.id.select_tv).performClick();
        ((RecyclerView) offline.findViewById(R.id.recyclerview_offline_magazine)).getChildAt(0).findViewById(R.id.parent).performClick();
        chooseInMenu(offline, 0);
        offline.findViewById(R.id.select_tv).performClick();
        chooseInMenu(offline, 1);
        assertEquals("离线杂志", offline.toolBar.getTitle().toString());
    }

    private static void chooseInMenu(OfflineMagazineActivity offline, int item) {
        offline.findViewById(R.id.more_iv).performClick();
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, item, item);
    }
}
