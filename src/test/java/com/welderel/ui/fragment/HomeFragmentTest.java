package com.welderel.ui.fragment;

import static com.welderel.TestSupport.findText;
import static com.welderel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welderel.R;
import com.welderel.ReaderTest;
import com.welderel.ui.activity.MainActivity;
import com.welderel.ui.activity.SplashActivity;
import com.welderel.ui.activity.read.ReadDetailNewActivity;
import com.welderel.widget.SwipeToLoadView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StubServer;

/** The home tab's feed, reached from the launcher's main screen. A tall screen shows every row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class HomeFragmentTest extends ReaderTest {
    private MainActivity main;
    private View home;

    @Before
    public void setUp() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> findText(main, "一位修表匠的四十年") != null));
        home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get().getView();
    }

    private SwipeToLoadView feed() {
        return home.findViewById(R.id.swipeToLoad);
    }

    @Test
    public void feedShowsRowsLocksForNonMembersLikesAndOpensArticles() throws Exception {
        assertNotNull(findText(home, "街角小店的第二春"));
        // the magazine's article is a VIP-lock row: locked for a reader who is not a member
        View lockRow = (View) findText(home, "封面故事：县城里的咖啡馆").getParent();
        assertEquals(View.VISIBLE, lockRow.findViewById(R.id.lock).getVisibility());

        signIn(GUEST);
        View row = findText(home, "新能源车企的出海之路");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        TextView like = row.findViewById(R.id.dian_zan);
        like.performClick();
        assertTrue(waitFor(() -> "31".equals(like.getText().toString())));
        row.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ReadDetailNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(102, next.getIntExtra("id", 0));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshReloads() throws Exception {
        assertNull(findText(home, "年终特稿：制造业的一年"));
        int before = feed().getRecycler().getAdapter().getItemCount();
        feed().setLoadingMore(true);
        assertTrue(waitFor(() -> feed().getRecycler().getAdapter().getItemCount() == before + 1));
        feed().getRecycler().scrollToPosition(feed().getRecycler().getAdapter().getItemCount() - 1);
        assertTrue(waitFor(() -> findText(home, "年终特稿：制造业的一年") != null));

        synchronized (StubServer.store()) {
            StubServer.store().articles.get(103).put("title", "修表匠的第四十一年");
        }
        feed().setRefreshing(true);
        assertTrue(waitFor(() -> findText(home, "修表匠的第四十一年") != null));
        assertNull(findText(home, "年终特稿：制造业的一年"));
    }
}
