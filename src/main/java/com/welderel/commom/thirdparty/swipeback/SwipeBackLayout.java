package com.welderel.commom.thirdparty.swipeback;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout that wraps an activity's content so that a drag from the left edge can close it. It
 * keeps the gesture switch and the listeners; finishing through it tells the listeners first.
 */
public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = 1;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private boolean enableGesture = true;
    private Activity activity;

    public interface SwipeListener {
        void onScrollStateChange(int state, float scrollPercent);

        void onEdgeTouch(int edgeFlag);

        void onScrollOverThreshold();

        void onActivityFinish();
    }

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public SwipeBackLayout(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        View focused = decor.findFocus(); // the move drops the focus the layout gave; it is given back after
        decor.removeView(content);
        addView(content);
        decor.addView(this);
        if (focused != null) focused.requestFocus();
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    public boolean isEnableGesture() {
        return enableGesture;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        listeners.remove(listener);
    }

    /** The end of a full swipe: the listeners hear of it, then the activity finishes. */
    public void scrollToFinishActivity() {
        if (!enableGesture || activity == null) return;
        for (SwipeListener l : new ArrayList<>(listeners)) {
            l.onScrollOverThreshold();
            l.onActivityFinish();
        }
        activity.finish();
    }
}
