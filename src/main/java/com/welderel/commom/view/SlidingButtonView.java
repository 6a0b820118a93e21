package com.welderel.commom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * A row that slides left to show its delete button (the last child of its content).
 */
public class SlidingButtonView extends HorizontalScrollView {
    public interface IonSlidingButtonListener {
        void onMenuIsOpen(android.view.View view);

        void onDownOrMove(SlidingButtonView slidingButtonView);
    }

    private IonSlidingButtonListener listener;
    private boolean open;

    public SlidingButtonView(Context context) {
        this(context, null);
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        this.listener = listener;
    }

    private int menuWidth() {
        ViewGroup content = (ViewGroup) getChildAt(0);
        return content == null || content.getChildCount() == 0 ? 0 : content.getChildAt(content.getChildCount() - 1).getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (listener != null) listener.onDownOrMove(this);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getScrollX() >= menuWidth() / 2) {
                    smoothScrollTo(menuWidth(), 0);
                    open = true;
                    if (listener != null) listener.onMenuIsOpen(this);
                } else {
                    closeMenu();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public void closeMenu() {
        if (!open && getScrollX() == 0) return;
        smoothScrollTo(0, 0);
        open = false;
    }
}
