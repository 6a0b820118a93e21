package com.welderel.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welderel.MainActivity;
import com.welderel.TestSupport;
import com.welderel.homepage.ui.activity.SubjectDetailActivity;
import com.welderel.login.ui.fragment.UserOperateActivity;
import com.welderel.magazine.ui.activity.ArticleDetailActivity;
import com.welderel.magazine.MagazineShelfTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The old home feed lists the server's articles and themes; an article opens in the reader, a theme opens its cover and articles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeFeedTest {

    @Test
    public void feedShowsArticlesAndThemeOpensItsArticles() throws Exception {
        TestSupport.consented();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(main, "街角小店的第二春") != null));
        RecyclerView themes = main.findViewById(R.id.homepage_morespec_rv);
        assertNotNull(themes);
        assertTrue(TestSupport.waitFor(() -> themes.getChildCount() > 0));
        assertNotNull(TestSupport.findText(main, "人物志"));

        TestSupport.findText(main, "街角小店的第二春").performClick();
        Intent toArticle = shadowOf(main).getNextStartedActivity();
        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, toArticle).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(article, "老街区改造后，小店靠什么留住熟客？") != null));

        themes.getChildAt(0).findViewById(R.id.homepage_subject_image).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SubjectDetailActivity.class.getName(), next.getComponent().getClassName());
        SubjectDetailActivity theme = Robolectric.buildActivity(SubjectDetailActivity.class, next).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(theme, "人物志") != null
                && theme.findViewById(R.id.subject_detail_rv) != null
                && ((androidx.viewpager.widget.ViewPager) theme.findViewById(R.id.subject_detail_rv)).getAdapter().getCount() == 2));
        assertEquals(View.GONE, theme.findViewById(R.id.network_error_linear).getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void loadMoreAddsTheShortLastPage() throws Exception {
        TestSupport.consented();
        server.StubServer.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(main, "街角小店的第二春") != null));
        RecyclerView feed = main.findViewById(R.id.homepage_rv);
        // the second page holds two blocks, fewer than the four its ad row needs
        assertTrue(TestSupport.waitFor(() -> {
            feed.scrollBy(0, 400);
            return TestSupport.findText(main, "年终特稿：制造业的一年") != null;
        }));
    }

    @Test
    public void likeNeedsLoginThenIsStored() throws Exception {
        TestSupport.consented();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> main.findViewById(R.id.homepage_article_like_image) != null));
        main.findViewById(R.id.homepage_article_like_image).performClick();
        assertEquals(UserOperateActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        MagazineShelfTest.signInMember();
        main.findViewById(R.id.homepage_article_like_image).performClick();
        com.alibaba.fastjson.JSONObject member = server.StubServer.store().userByPhone("13800138001");
        assertTrue(TestSupport.waitFor(() -> server.Store.list(member, "likes").contains(101)));
        assertNotNull(TestSupport.findText(main, "13"));
    }
}
