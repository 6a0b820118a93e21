package com.welderel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.welderel.commom.bottom.BottomNavigationBar;
import com.welderel.interactive.ui.activity.CollectionActivity;
import com.welderel.magazine.MagazineShelfTest;
import com.welderel.magazine.util.ArticleService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The old splash (no welcome ad to show) leads to the old main screen with its bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void splashWithoutAdOpensOldMainScreen() throws Exception {
        TestSupport.consented();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(guide::isFinishing));
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(TestSupport.findText(main, "首页"));
        assertNotNull(TestSupport.findText(main, "订阅"));
        assertNotNull(TestSupport.findText(main, "我"));
        assertEquals(ArticleService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
    }

    /** From the 我 tab: its rows show their words, and a member's favourites row opens the favourites. */
    @Test
    public void meTabRowOpensFavourites() throws Exception {
        TestSupport.consented();
        MagazineShelfTest.signInMember();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottomLayout)).getChildAt(2).performClick();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(main, "我的收藏") != null));
        TextView favourites = TestSupport.findText(main, "我的收藏");
        assertTrue(favourites.getHeight() > 0);
        favourites.performClick();
        assertEquals(CollectionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
