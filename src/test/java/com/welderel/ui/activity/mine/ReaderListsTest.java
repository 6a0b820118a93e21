package com.welderel.ui.activity.mine;

import static com.welderel.TestSupport.findText;
import static com.welderel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.welderel.R;
import com.welderel.ReaderTest;
import com.welderel.TestSupport;
import com.welderel.databinding.DialogWriteThoughtsBinding;
import com.welderel.commot.db.UserDb;
import com.welderel.ui.activity.login.LoginActivity;
import com.welderel.ui.activity.read.AuthorActivity;
import com.welderel.ui.activity.read.ColumnDetailsActivity;
import com.welderel.ui.activity.read.ReadDetailNewActivity;
import com.welderel.ui.dialog.WriteThoughtsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import server.StubServer;

/** Favourites, excerpts (with thoughts) and follows, and the Mine lists of them. */
@RunWith(RobolectricTestRunner.class)
public class ReaderListsTest extends ReaderTest {
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        user = signIn(MEMBER);
    }

    @Test
    public void favouritesAreListedByKind() throws Exception {
        CollectionActivity screen = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        assertTrue(waitFor(() -> findText(screen, "街角小店的第二春") != null));
        assertNull(findText(screen, "新能源车企的出海之路"));
    }

    @Test
    public void excerptsAndThoughtsAreListedAndDeleted() throws Exception {
        ReadDetailNewActivity reader = Robolectric.buildActivity(ReadDetailNewActivity.class,
                new Intent().putExtra("id", 103)).setup().get();
        assertTrue(waitFor(() -> findText(reader, "一位修表匠的四十年") != null));
        selectionMenu(reader, "柜台下的零件盒", "摘录");
        assertTrue(waitFor(() -> "摘录成功".equals(ShadowToast.getTextOfLatestToast())));
        selectionMenu(reader, "一块父亲留下的怀表", "写感想");
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof WriteThoughtsDialog)); // shown on the main thread
        Dialog dialog = ShadowDialog.getLatestDialog();
        DialogWriteThoughtsBinding thoughts = TestSupport.binding(dialog);
        thoughts.sure.performClick();
        assertEquals("请填写评论哦", ShadowToast.getTextOfLatestToast());
        TestSupport.settle(); // the button takes one tap a second
        thoughts.sayInput.setText("想起了爷爷的表");
        thoughts.publicToComment.setChecked(true);
        thoughts.sure.performClick();
        assertTrue(waitFor(() -> "写感想成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(2, Store.list(user, "excerpts").size());
        assertTrue(StubServer.store().comments.values().stream().anyMatch(c -> "想起了爷爷的表".equals(c.getString("content"))
                && "一块父亲留下的怀表".equals(c.getString("excerpt"))));

        ExcerptsActivity list = Robolectric.buildActivity(ExcerptsActivity.class).setup().get();
        assertTrue(waitFor(() -> findText(list, "想起了爷爷的表") != null && findText(list, "柜台下的零件盒") != null));
        list.findViewById(R.id.baseRightTv).performClick();
        list.findViewById(R.id.selAll).performClick();
        list.findViewById(R.id.del).performClick();
        assertTrue(waitFor(() -> findText(list, "柜台下的零件盒") == null));
        assertTrue(Store.list(user, "excerpts").isEmpty());
    }

    @Test
    public void followsATopicAndSeesItInFocus() throws Exception {
        ColumnDetailsActivity topic = Robolectric.buildActivity(ColumnDetailsActivity.class, new Intent()
                .putExtra("from", 1).putExtra("id", "1").putExtra("title", "城市")).setup().get();
        assertTrue(waitFor(() -> findText(topic, "县城里的咖啡馆") != null));
        topic.findViewById(R.id.sl_collection).performClick();
        assertTrue(waitFor(() -> findText(topic, "已关注") != null));
        assertTrue(Store.list(user, "follows").contains("topic-1"));

        FocusActivity focus = Robolectric.buildActivity(FocusActivity.class).setup().get();
        assertTrue(waitFor(() -> findText(focus, "#城市") != null));
        findText(focus, "已关注").performClick();
        assertTrue(waitFor(() -> !Store.list(user, "follows").contains("topic-1")));
    }

    @Test
    public void followsAnAuthor() throws Exception {
        AuthorActivity author = Robolectric.buildActivity(AuthorActivity.class, new Intent().putExtra("id", 1)).setup().get();
        assertTrue(waitFor(() -> findText(author, "跟踪城市与消费的记者") != null));
        author.findViewById(R.id.follow).performClick();
        assertTrue(waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Store.list(user, "follows").contains("author-1"));
    }

    @Test
    public void followWhenLoggedOutOpensLogin() throws Exception {
        UserDb.saveToken("");
        ColumnDetailsActivity topic = Robolectric.buildActivity(ColumnDetailsActivity.class, new Intent()
                .putExtra("from", 1).putExtra("id", "1").putExtra("title", "城市")).setup().get();
        assertTrue(waitFor(() -> findText(topic, "县城里的咖啡馆") != null));
        topic.findViewById(R.id.sl_collection).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(topic).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Store.list(user, "follows").isEmpty());
    }
}
