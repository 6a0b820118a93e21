package com.welderel.interactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.DialogInterface;
import android.widget.TextView;

import com.welderel.TestSupport;
import com.welderel.interactive.ui.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The V2 settings show the cache size and clear it once confirmed. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void clearsCacheAfterConfirm() throws Exception {
        TestSupport.consented();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        File junk = new File(settings.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) { out.write(new byte[2 * 1024 * 1024]); }

        settings.findViewById(R.id.clear_cache).performClick();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        assertFalse(junk.exists());
        assertEquals("0M", ((TextView) settings.findViewById(R.id.clear_cache).findViewById(R.id.des)).getText().toString());
    }
}
