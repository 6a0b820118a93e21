package com.welderel.ui.activity.search;

import static com.welderel.TestSupport.findText;
import static com.welderel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.welderel.TestSupport;
import com.welderel.commot.db.SysDb;
import com.welderel.databinding.ActivitySearch1Binding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Search by words (hot words, history, results by type) and browse all columns, books, tags and audio. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.consented();
        server.StubServer.reset();
    }

    private static void enter(EditText box, String text) {
        box.setText(text);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void searchShowsHotWordsHistoryAndResultsOfEachType() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // hot words are the tags of the most read articles
        assertTrue(waitFor(() -> findText(activity.viewBinding.searchLayout.searchHotTag, "消费") != null));

        enter(activity.viewBinding.searchContent, "咖啡馆");
        assertEquals(View.VISIBLE, activity.viewBinding.searchLayout2.getRoot().getVisibility());
        assertTrue(waitFor(() -> findText(activity, "封面故事：县城里的咖啡馆") != null));
        activity.viewBinding.searchLayout2.viewPager.setCurrentItem(4);
        assertTrue(waitFor(() -> findText(activity, "精读：县城里的咖啡馆") != null));
        assertEquals(List.of("咖啡馆"), SysDb.getInstance().readSearchHistory());

        // a tapped hot word is searched too and goes first in the history
        activity.viewBinding.searchClear.performClick();
        ActivitySearch1Binding start = activity.viewBinding.searchLayout;
        assertEquals(View.VISIBLE, start.getRoot().getVisibility());
        start.searchHotTag.getChildAt(0).performClick();
        assertEquals(Arrays.asList(activity.viewBinding.searchContent.getText().toString(), "咖啡馆"),
                SysDb.getInstance().readSearchHistory());
    }

    @Test
    public void historyKeepsTenNewestFirstAndIgnoresEmptyQueries() throws Exception {
        SysDb db = SysDb.getInstance();
        for (int i = 1; i <= 11; i++) {
            db.addSearchHistory("q" + i);
        }
        assertEquals(List.of("q11", "q10", "q9", "q8", "q7", "q6", "q5", "q4", "q3", "q2"), db.readSearchHistory());
        // a repeated query moves to the front instead of being kept twice
        db.addSearchHistory("q5");
        List<String> expected = List.of("q5", "q11", "q10", "q9", "q8", "q7", "q6", "q4", "q3", "q2");
        assertEquals(expected, db.readSearchHistory());

        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertNotNull(findText(activity.viewBinding.searchLayout.searchHistoryTag, "q11"));
        enter(activity.viewBinding.searchContent, "");
        assertEquals(View.GONE, activity.viewBinding.searchLayout2.getRoot().getVisibility());
        assertEquals(expected, db.readSearchHistory());

        activity.viewBinding.searchLayout.searchHistoryClear.performClick();
        assertTrue(db.readSearchHistory().isEmpty());
        assertEquals(View.GONE, activity.viewBinding.searchLayout.searchHistoryTag.getVisibility());
    }

    @Test
    public void browseAllColumnsBooksTagsAndAudio() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ActivitySearch1Binding start = search.viewBinding.searchLayout;
        Object[][] cases = {{start.searchMagazine, "小店经济"}, {start.searchSingles, "新消费十讲"},
                {start.searchTag, "#新能源"}, {start.searchMusic, "精读：县城里的咖啡馆"}};
        for (Object[] c : cases) {
            ((View) c[0]).performClick();
            Intent next = shadowOf(search).getNextStartedActivity();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(cls, next).setup().get();
            assertTrue((String) c[1], waitFor(() -> findText(screen, (String) c[1]) != null));
        }
        // searching inside a list finds by name
        ColumnsActivity columns = Robolectric.buildActivity(ColumnsActivity.class).setup().get();
        enter(columns.viewBinding.searchContent, "能源");
        assertTrue(waitFor(() -> findText(columns, "/能源观察") != null));
    }
}
