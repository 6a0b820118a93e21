package com.welderel.interactive.ui.activity;

import com.welderel.ui.activity.WebActivity;

/**
 * The old version's web page screen: the current WebActivity, which reads the same "title" and
 * "url" extras.
 */
public class WebViewActivity extends WebActivity {
}
