package com.welderel.magazine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.welderel.TestSupport;
import com.welderel.interactive.entity.Author;
import com.welderel.magazine.ui.activity.AuthorDetailActivity;
import com.welderel.magazine.ui.activity.AuthorListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** An article's author list opens an author's page with the author's articles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AuthorPagesTest {

    @Test
    public void authorListOpensAuthorPage() throws Exception {
        TestSupport.consented();
        ArrayList<Author> authors = new ArrayList<>();
        authors.add(new Gson().fromJson("{\"id\":1,\"name\":\"林舟\"}", Author.class));
        authors.add(new Gson().fromJson("{\"id\":3,\"name\":\"陈默\"}", Author.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorListActivity.class)
                .putExtra("type", 0).putParcelableArrayListExtra("authors", authors);
        AuthorListActivity list = Robolectric.buildActivity(AuthorListActivity.class, intent).setup().get();
        assertNotNull(TestSupport.findText(list, "陈默"));

        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.recyclerview_authors);
        rows.getChildAt(1).findViewById(R.id.author_relative).performClick();
        Intent toAuthor = shadowOf(list).getNextStartedActivity();
        assertEquals(3, toAuthor.getIntExtra("id", 0));
        AuthorDetailActivity author = Robolectric.buildActivity(AuthorDetailActivity.class, toAuthor).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(author, "专栏作者，写人物与生活。") != null));
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(author, "封面故事：县城里的咖啡馆") != null));
        assertEquals("2", ((android.widget.TextView) author.findViewById(R.id.author_articles)).getText().toString());
    }
}
