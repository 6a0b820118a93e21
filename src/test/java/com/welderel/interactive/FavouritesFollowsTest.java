package com.welderel.interactive;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.welderel.TestSupport;
import com.welderel.interactive.ui.activity.AuthorListFollowActivity;
import com.welderel.interactive.ui.activity.CollectionActivity;
import com.welderel.interactive.ui.activity.MyFollowActivity;
import com.welderel.magazine.MagazineShelfTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A member's liked articles; following an author from the author list puts them in the follows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class FavouritesFollowsTest {

    @Test
    public void favouritesAndFollowAnAuthor() throws Exception {
        TestSupport.consented();
        MagazineShelfTest.signInMember();
        CollectionActivity favourites = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(favourites, "街角小店的第二春") != null));

        AuthorListFollowActivity authors = Robolectric.buildActivity(AuthorListFollowActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(authors, "陈默") != null));
        View row = (View) TestSupport.findText(authors, "陈默").getParent().getParent();
        row.findViewById(R.id.follow_image).performClick();
        JSONObject member = server.StubServer.store().userByPhone("13800138001");
        assertTrue(TestSupport.waitFor(() -> server.Store.list(member, "follows").contains("authors-3")));

        MyFollowActivity follows = Robolectric.buildActivity(MyFollowActivity.class).setup().get();
        ((androidx.viewpager.widget.ViewPager) follows.findViewById(R.id.homepage_special_vp)).setCurrentItem(2);
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(follows, "陈默") != null));
    }
}
