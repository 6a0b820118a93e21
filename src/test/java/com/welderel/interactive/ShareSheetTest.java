package com.welderel.interactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.ShareAction;
import com.welderel.TestSupport;
import com.welderel.interactive.entity.Config;
import com.welderel.interactive.ui.activity.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;

/** Job 59: the share sheet shares to "more" apps and copies the link; its reading settings keep a larger font. */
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

    @Test
    public void readingSettingsKeepLargeFont() throws Exception {
        TestSupport.consented();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra(ShareActivity.PARAM_BUNDLE, new Bundle());
        Robolectric.buildActivity(ShareActivity.class, intent).setup();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.read_setting).performClick();
        TestSupport.settle();
        TabLayout sizes = sheet.findViewById(R.id.tablayout);
        sizes.getTabAt(2).select();
        assertEquals(19, Realm.getDefaultInstance().where(Config.class).findFirst().getFontSize());
    }
}
