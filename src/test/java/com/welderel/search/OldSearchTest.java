package com.welderel.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.welderel.MainActivity;
import com.welderel.TestSupport;
import com.welderel.search.ui.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A search that finds an article and is kept in the history, shown on the next visit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class OldSearchTest {

    @Test
    public void searchFindsArticleAndKeepsHistory() throws Exception {
        TestSupport.consented();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.search_box);
        box.requestFocus();
        org.robolectric.Shadows.shadowOf(search).setCurrentFocus(box); // the device's focus tracking
        box.setText("咖啡 馆");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(search, "封面故事：县城里的咖啡馆") != null));
        assertEquals("咖啡馆", com.welderel.commom.utils.SharedPreferencesHelper.getInstance(search).getStringValue("SearchHistory"));

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        again.findViewById(R.id.search_box).requestFocus();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(again, "咖啡馆") != null));
    }

    /** A term that is part of an older entry is added after it and leaves it whole. */
    @Test
    public void searchKeepsLongerHistoryEntryWhole() throws Exception {
        TestSupport.consented();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        com.welderel.commom.utils.SharedPreferencesHelper.getInstance(search).putStringValue("SearchHistory", "新闻,咖啡馆");
        EditText box = search.findViewById(R.id.search_box);
        box.requestFocus();
        org.robolectric.Shadows.shadowOf(search).setCurrentFocus(box); // the device's focus tracking
        box.setText("咖啡");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        String history = com.welderel.commom.utils.SharedPreferencesHelper.getInstance(search).getStringValue("SearchHistory");
        // the helper keeps this test's preferences in a static field; drop it so the next test starts empty
        org.robolectric.util.ReflectionHelpers.setStaticField(com.welderel.commom.utils.SharedPreferencesHelper.class, "instance", null);
        assertEquals("新闻,咖啡馆,咖啡", history);
    }

    /** After the old main screen's search icon is tapped (touch mode) the search screen keeps its layout's focus, and a hot word lists its results. */
    @Test
    public void hotWordAfterTapListsResults() throws Exception {
        TestSupport.consented();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> main.findViewById(R.id.first_page_normal_search) != null));
        // a user's touch puts the device in touch mode; Robolectric's click does not, so the test says so
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        main.findViewById(R.id.first_page_normal_search).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                org.robolectric.Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(search.getWindow().getDecorView().isInTouchMode());
        View focused = search.getWindow().getDecorView().findFocus();
        assertNotNull(focused);
        org.robolectric.Shadows.shadowOf(search).setCurrentFocus(focused); // the device's focus tracking
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(search, "新能源") != null));
        TestSupport.findText(search, "新能源").performClick();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(search, "新能源车企的出海之路") != null));
    }
}
