package com.welderel.base.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.welderel.R;

/**
 * Runs the screen set-up (content, then initView, obtainData, initEvent) and draws the content
 * behind a transparent status bar, whose icons are dark unless setDarkStatusIcon(false).
 */
public abstract class BaseActivity extends AbstractActivity {
    /** True between onResume and onPause. */
    protected boolean isResume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        setDarkStatusIcon(true);
        // ToolbarBaseActivity replaces this with its own base layout and the subclass binding.
        setContentView(R.layout.activity_base);
        initView();
        obtainData();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    protected void onPause() {
        isResume = false;
        super.onPause();
    }

    public Context getContext() {
        return this;
    }

    /** Dark status-bar icons for light headers (true), light icons for dark headers (false). */
    public void setDarkStatusIcon(boolean dark) {
        View decor = getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
