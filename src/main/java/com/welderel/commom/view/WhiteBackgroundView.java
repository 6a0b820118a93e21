package com.welderel.commom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A white header background that reports when it is scrolled out of (state 1) or back into
 * (state 0) view.
 */
public class WhiteBackgroundView extends FrameLayout {
    public interface OnStateChangeListener {
        void onStateChange(int state);
    }

    private OnStateChangeListener listener;
    private int state;

    public WhiteBackgroundView(Context context) {
        super(context);
    }

    public WhiteBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public void setState(int state) {
        if (this.state == state) return;
        this.state = state;
        if (listener != null) listener.onStateChange(state);
    }
}
