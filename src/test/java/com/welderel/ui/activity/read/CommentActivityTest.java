package com.welderel.ui.activity.read;

import static com.welderel.TestSupport.findText;
import static com.welderel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welderel.R;
import com.welderel.ReaderTest;
import com.welderel.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** All comments of an article, opened as the reader's comment icon opens it. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest extends ReaderTest {
    private CommentActivity screen;
    private View bar;

    @Before
    public void setUp() throws Exception {
        signIn(GUEST);
        open("101", "INTENT_KEY_COMMENT_FROM_COMMON_ARTICLE", "希望改造能留下这些小店");
    }

    private void open(String id, String from, String comment) throws Exception {
        screen = Robolectric.buildActivity(CommentActivity.class, new Intent().putExtra("id", id)
                .putExtra("INTENT_KEY_COMMENT_FROM", from)).setup().get();
        assertTrue(waitFor(() -> findText(screen, comment) != null));
        bar = screen.findViewById(R.id.commentLayout);
    }

    private void send(String text) {
        ((EditText) bar.findViewById(R.id.content)).setText(text);
        bar.findViewById(R.id.send).performClick();
    }

    @Test
    public void commentsAndLikesAComment() throws Exception {
        send("小店也要有\"新招\"");
        assertTrue(waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(StubServer.store().comments.values().stream()
                .anyMatch(c -> "小店也要有\"新招\"".equals(c.getString("content")) && c.getIntValue("user") == 2));

        View row = (View) findText(screen, "我家楼下的早餐铺也是这样").getParent();
        TextView like = row.findViewById(R.id.like);
        assertEquals("1", like.getText().toString());
        like.performClick();
        assertTrue(waitFor(() -> "2".equals(like.getText().toString())));
    }

    @Test
    public void aRecreatedScreenShowsOneCommentList() throws Exception {
        org.robolectric.android.controller.ActivityController<CommentActivity> controller = Robolectric.buildActivity(CommentActivity.class,
                new Intent().putExtra("id", "101").putExtra("INTENT_KEY_COMMENT_FROM", "INTENT_KEY_COMMENT_FROM_COMMON_ARTICLE")).setup();
        controller.recreate();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.welderel.ui.fragment.music.CommentFragment).count());
    }

    @Test
    public void blankCommentIsNotSent() throws Exception {
        int before = StubServer.store().comments.size();
        send("   ");
        TestSupport.settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(before, StubServer.store().comments.size());
    }

    @Test
    public void audioCommentsAreListedWithoutTheInputBar() throws Exception {
        open("203", "INTENT_KEY_COMMENT_FROM_AUDIO_ARTICLE", "通勤路上刚好听完");
        assertEquals(View.GONE, bar.getVisibility());
        assertNull(findText(screen, "希望改造能留下这些小店"));
    }
}
