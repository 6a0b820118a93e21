package com.welderel.magazine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.welderel.MainActivity;
import com.welderel.TestSupport;
import com.welderel.commom.bottom.BottomNavigationBar;
import com.welderel.interactive.entity.Magazine;
import com.welderel.login.LoginManager;
import com.welderel.login.model.User;
import com.welderel.magazine.ui.activity.MagazineDetailActivity;
import com.welderel.magazine.ui.activity.MagazineListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The old shelf shows the newest issue; its cover opens the issue's articles; a member reads one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MagazineShelfTest {

    /** Signs the seeded member in as the old version keeps its user (the login screens have their own test). */
    public static void signInMember() {
        server.Store store = server.StubServer.store();
        String user = store.signIn(store.userByPhone("13800138001"), new com.alibaba.fastjson.JSONObject()).toJSONString();
        LoginManager.getInstance().updateUser(new Gson().fromJson(user, User.class));
    }

    @Test
    public void shelfIssueListAndReader() throws Exception {
        TestSupport.consented();
        signInMember();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottomLayout)).getChildAt(1).performClick();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(main, "县城里的咖啡馆") != null));
        assertNotNull(TestSupport.findText(main, "NO.1018"));

        ViewPager covers = main.findViewById(R.id.magazine_viewpage);
        covers.findViewById(covers.getCurrentItem()).findViewById(R.id.magazine_viewpage_image).performClick();
        Intent toList = shadowOf(main).getNextStartedActivity();
        MagazineListActivity list = Robolectric.buildActivity(MagazineListActivity.class, toList).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(list, "封面故事") != null));

        ((View) TestSupport.findText(list, "封面故事").getParent()).performClick();
        Intent toReader = shadowOf(list).getNextStartedActivity();
        assertEquals(MagazineDetailActivity.class.getName(), toReader.getComponent().getClassName());
        MagazineDetailActivity reader = Robolectric.buildActivity(MagazineDetailActivity.class, toReader).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(reader, "小城青年的新客厅。") != null));
        assertNotNull(TestSupport.findText(reader, "封面故事：县城里的咖啡馆"));
        // once the article is drawn its recommendations follow; the pager takes the page's view away and builds it
        // again, and they keep their list
        androidx.fragment.app.Fragment page = reader.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.welderel.magazine.ui.fragment.MagazineDetailFragment).findFirst().get();
        android.webkit.WebView web = page.getView().findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        assertTrue(TestSupport.waitFor(() -> reader.findViewById(R.id.recyclerview_relative) != null));
        reader.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        reader.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        assertNotNull(((androidx.recyclerview.widget.RecyclerView) reader.findViewById(R.id.recyclerview_relative)).getAdapter());

        main.findViewById(R.id.title_text_right).performClick(); // back issues: a year's months
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(main, "2024年5月") != null));
    }

    @Test
    public void nonMemberCannotOpenAnIssueArticle() throws Exception {
        TestSupport.consented();
        Magazine issue = new Gson().fromJson("{\"id\":1,\"name\":\"2024年第18期\"}", Magazine.class);
        MagazineListActivity list = Robolectric.buildActivity(MagazineListActivity.class,
                MagazineManager.getInstance().buildMagazineListIntent(RuntimeEnvironment.getApplication(), issue)).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(list, "封面故事") != null));
        ((View) TestSupport.findText(list, "封面故事").getParent()).performClick();
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
