// Stand-in for SuperSwipeRefreshLayout (not on Maven Central): a vertical layout with a header
// view above its content. Dragging down while the content is at its top shows the header; past
// the threshold, letting go calls onRefresh and keeps the header shown until setRefreshing(false).
package net.mobctrl.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class SuperSwipeRefreshLayout extends LinearLayout {
    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    private View header;
    private OnPullRefreshListener listener;
    private boolean refreshing, dragging;
    private float downY;
    private final int threshold;

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        threshold = (int) (64 * getResources().getDisplayMetrics().density);
    }

    public void setHeaderView(View v) {
        if (header != null) removeView(header);
        header = v;
        v.setVisibility(GONE);
        addView(v, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnPullRefreshListener(OnPullRefreshListener l) {
        listener = l;
    }

    public void setRefreshing(boolean b) {
        refreshing = b;
        if (header != null) header.setVisibility(b ? VISIBLE : GONE);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) if (getChildAt(i) != header) return getChildAt(i);
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!isEnabled() || refreshing) return false;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        View c = content();
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && e.getY() - downY > 16
                && (c == null || !c.canScrollVertically(-1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!isEnabled() || header == null) return super.onTouchEvent(e);
        int d = (int) (e.getY() - downY);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                header.setVisibility(d > 0 ? VISIBLE : GONE);
                if (listener != null) {
                    listener.onPullDistance(d);
                    listener.onPullEnable(d >= threshold);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && d >= threshold && listener != null) {
                    setRefreshing(true);
                    listener.onRefresh();
                } else {
                    setRefreshing(false);
                }
                dragging = false;
                return true;
        }
        return true;
    }
}
