package com.welderel.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view whose scrolling can be switched on and off from code.
 */
public class ScrollableScrollView extends NestedScrollView {
    private boolean scrollable = true;

    public ScrollableScrollView(Context context) {
        super(context);
    }

    public ScrollableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // The argument says whether the view may scroll: the detail page passes true when the user
    // has access to the content and false while the purchase panel covers it.
    public void disableScrollview(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
