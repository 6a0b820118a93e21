package com.welderel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.welderel.commom.browser.BrowserActivity;
import com.welderel.commom.browser.BrowserShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The in-app browser loads the address it is given and hands the page to its share screen. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    @Test
    public void loadsAndShares() throws Exception {
        TestSupport.consented();
        String url = "https://www.magazine.example/articles/101";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra(BrowserActivity.PARAM_URL, url);
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        assertEquals(url, ((EditText) browser.findViewById(com.welderel.commom.R.id.edit)).getText().toString());
        android.webkit.WebView page = browser.findViewById(com.welderel.commom.R.id.webview);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());

        browser.findViewById(com.welderel.commom.R.id.browser_share).performClick();
        Intent share = shadowOf(browser).getNextStartedActivity();
        assertEquals(BrowserShareActivity.class.getName(), share.getComponent().getClassName());
        Robolectric.buildActivity(BrowserShareActivity.class, share).setup();
    }
}
