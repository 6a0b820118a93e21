package com.welderel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.welderel.magazine.ui.activity.ArticleDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A link with ?id=&type= goes through the trampoline to the old main screen, which opens the article. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Test
    public void linkOpensArticle() throws Exception {
        TestSupport.consented();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("welderel://article?id=101&type=normal_article"));
        android.content.pm.ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(TempActivity.class.getName(), target.activityInfo.name);

        TempActivity temp = Robolectric.buildActivity(TempActivity.class, view).setup().get();
        assertTrue(temp.isFinishing());
        Intent toMain = shadowOf(temp).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, toMain).setup();
        Intent toArticle = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), toArticle.getComponent().getClassName());
        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, toArticle).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(article, "老街区改造后，小店靠什么留住熟客？") != null));
    }
}
