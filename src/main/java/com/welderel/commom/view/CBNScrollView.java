package com.welderel.commom.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A scroll view that reports its scroll position to a ScrollViewListener.
 */
public class CBNScrollView extends NestedScrollView {
    private ScrollViewListener scrollViewListener;

    public CBNScrollView(Context context) {
        super(context);
    }

    public CBNScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) scrollViewListener.onScrollChanged(l, t, oldl, oldt);
    }
}
