package com.welderel.commom.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

/**
 * Puts a toolbar (with a title text and a hidden pager) above a screen's own layout.
 */
public class ToolBarHelper {
    private final LinearLayout contentView;
    private final Toolbar toolbar;
    private final TextView toolbarTextview;
    private final ViewPager toolbarViewPager;

    public ToolBarHelper(Context context, int layoutId) {
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(context);
        toolbarTextview = new TextView(context);
        toolbar.addView(toolbarTextview);
        toolbarViewPager = new ViewPager(context);
        toolbarViewPager.setVisibility(View.GONE);
        toolbar.addView(toolbarViewPager);
        contentView.addView(toolbar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        View user = LayoutInflater.from(context).inflate(layoutId, contentView, false);
        contentView.addView(user, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public View getContentView() {
        return contentView;
    }

    public Toolbar getToolBar() {
        return toolbar;
    }

    public TextView getToolbarTextview() {
        return toolbarTextview;
    }

    public ViewPager getToolbarViewPager() {
        return toolbarViewPager;
    }
}
