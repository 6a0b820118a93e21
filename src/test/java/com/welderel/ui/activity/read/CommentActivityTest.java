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

/** Job 7: all comments of an article, opened as the reader's comment icon opens it. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest extends ReaderTest {
    private CommentActivity screen;
    private View bar;

    @Before
    public void setUp() throws Exception {
        signIn(GUEST);
        screen = Robolectric.buildActivity(CommentActivity.class, new Intent().putExtra("id", "101")
                .putExtra("INTENT_KEY_COMMENT_FROM", "INTENT_KEY_COMMENT_FROM_COMMON_ARTICLE")).setup().get();
        assertTrue(waitFor(() -> findText(screen, "希望改造能留下这些小店") != null));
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
    public void blankCommentIsNotSent() throws Exception {
        send("   ");
        TestSupport.settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(3, StubServer.store().comments.size());
    }
}
