package com.welderel.interactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.ShareAction;
import com.welderel.TestSupport;
import com.welderel.interactive.entity.Config;
import com.welderel.interactive.ui.activity.ShareActivity;
import com.welderel.magazine.MagazineManager;
import com.welderel.magazine.ui.activity.ArticleDetailActivity;
import com.welderel.magazine.ui.fragment.MagazineDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;

/** The share sheet shares to "more" apps and copies the link; its reading settings keep a larger font. */
@RunWith(RobolectricTestRunner.class)
public class ShareSheetTest {

    @Test
    public void shareCopyAndFontSize() throws Exception {
        TestSupport.consented();
        Bundle b = new Bundle();
        b.putString(ShareActivity.PARAM_URL, "https://www.magazine.example/articles/101");
        b.putString(ShareActivity.PARAM_TITLE, "街角小店的第二春");
        b.putString(ShareActivity.PARAM_IMAGE, "https://files.magazine.example/img/article-101-1_690x388.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra(ShareActivity.PARAM_BUNDLE, b);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        int before = ShareAction.SHARED.size();
        sheet.findViewById(R.id.share_more).performClick();
        assertTrue(TestSupport.waitFor(() -> ShareAction.SHARED.size() > before));

        sheet.findViewById(R.id.copy_link).performClick();
        ClipboardManager cm = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.magazine.example/articles/101", cm.getText().toString());
    }

    /** The reader's page takes the font size (18 by default) and, from the open sheet, the larger one. */
    @Test
    public void readingSettingsKeepLargeFont() throws Exception {
        TestSupport.consented();
        ArticleDetailActivity reader = Robolectric.buildActivity(ArticleDetailActivity.class, MagazineManager.getInstance()
                .buildArticleIntent(RuntimeEnvironment.getApplication(), 101, MagazineDetailFragment.TYPE_ARTICLE)).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(reader, "老街区改造后，小店靠什么留住熟客？") != null));
        WebView page = reader.findViewById(R.id.webview);
        assertEquals(18, page.getSettings().getDefaultFontSize());
        reader.findViewById(R.id.share).performClick();
        Robolectric.buildActivity(ShareActivity.class, shadowOf(reader).getNextStartedActivity()).setup();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.read_setting).performClick();
        TestSupport.settle();
        TabLayout sizes = sheet.findViewById(R.id.tablayout);
        sizes.getTabAt(2).select();
        assertEquals(19, Realm.getDefaultInstance().where(Config.class).findFirst().getFontSize());
        TestSupport.settle();
        assertEquals(19, page.getSettings().getDefaultFontSize());
    }
}
