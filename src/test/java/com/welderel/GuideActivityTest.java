package com.welderel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welderel.magazine.util.ArticleService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 48: the old splash (no welcome ad to show) leads to the old main screen with its bottom bar. */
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
}
