package com.welderel.interactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welderel.TestSupport;
import com.welderel.interactive.ui.CommentFragment;
import com.welderel.interactive.ui.CommentsActiviy;
import com.welderel.magazine.MagazineShelfTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An article's best comments under a title, with a button that opens all of them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class BestCommentsTest {

    @Test
    public void bestCommentsThenAll() throws Exception {
        TestSupport.consented();
        MagazineShelfTest.signInMember();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putInt(CommentFragment.PARAM_TYPE, CommentFragment.TYPE_BEST);
        args.putInt(CommentFragment.PARAM_ID, 101);
        args.putInt(CommentFragment.PARAM_TOTAL, 12);
        CommentFragment best = new CommentFragment();
        best.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, best).commitNow();

        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(host, "希望改造能留下这些小店。") != null));
        assertEquals(View.VISIBLE, host.findViewById(R.id.best_comment_title).getVisibility());
        TextView all = host.findViewById(R.id.all_comments);
        assertEquals("查看全部12条评论", all.getText().toString());
        all.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CommentsActiviy.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getBundleExtra(CommentFragment.PARAM_ID).getInt(CommentFragment.PARAM_ID));
    }
}
