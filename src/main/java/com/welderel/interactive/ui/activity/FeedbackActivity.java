package com.welderel.interactive.ui.activity;

/**
 * The old version's feedback screen: the current one (same job, started with no extras).
 */
public class FeedbackActivity extends com.welderel.ui.activity.mine.FeedbackActivity {
}
