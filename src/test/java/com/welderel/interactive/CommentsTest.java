package com.welderel.interactive;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.welderel.TestSupport;
import com.welderel.interactive.ui.CommentsActiviy;
import com.welderel.interactive.view.CommentEditView;
import com.welderel.magazine.MagazineShelfTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/** An article's comments, hottest first; a member likes one and posts one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CommentsTest {

    @Test
    public void commentsLikeAndPost() throws Exception {
        TestSupport.consented();
        MagazineShelfTest.signInMember();
        // a comment posted three hours ago (server time, +08:00) reads so in the device's own zone
        JSONObject early = server.StubServer.store().comments.get(1);
        String seeded = early.getString("date");
        early.put("date", OffsetDateTime.now(ZoneOffset.ofHours(8)).minusHours(3)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")));
        Bundle args = new Bundle();
        args.putInt("id", 101);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentsActiviy.class).putExtra("id", args);
        CommentsActiviy comments = Robolectric.buildActivity(CommentsActiviy.class, intent).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(comments, "希望改造能留下这些小店。") != null));
        assertNotNull(TestSupport.findText(comments, "晨读者"));
        assertNotNull(TestSupport.findText(comments, "3小时前"));
        early.put("date", seeded);

        View row = (View) TestSupport.findText(comments, "希望改造能留下这些小店。").getParent();
        row.findViewById(R.id.like_ll).performClick();
        JSONObject comment = server.StubServer.store().comments.get(2);
        assertTrue(TestSupport.waitFor(() -> server.Store.list(comment, "likers").contains(1)));
        assertTrue(TestSupport.waitFor(() -> "1".equals(((android.widget.TextView) row.findViewById(R.id.comment_like_number)).getText().toString())));
        // scrolled away and back, the row is bound again from its comment
        ((androidx.recyclerview.widget.RecyclerView) comments.findViewById(R.id.recyclerview_comment)).getAdapter().notifyDataSetChanged();
        assertTrue(TestSupport.waitFor(() -> "1".equals(((android.widget.TextView) ((View) TestSupport.findText(comments,
                "希望改造能留下这些小店。").getParent()).findViewById(R.id.comment_like_number)).getText().toString())));

        CommentEditView edit = comments.findViewById(R.id.comment_edit_view);
        edit.editText.setText("小店要留住。");
        edit.send.performClick();
        assertTrue(TestSupport.waitFor(() -> server.StubServer.store().comments.values().stream()
                .anyMatch(c -> "小店要留住。".equals(c.getString("content")) && c.getIntValue("user") == 1)));
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(comments, "小店要留住。") != null));
    }
}
