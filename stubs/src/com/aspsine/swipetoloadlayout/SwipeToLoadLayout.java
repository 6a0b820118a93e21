// Stand-in for the SwipeToLoadLayout library (not on Maven Central): only the members this app calls.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout around a content view (id swipe_target) with a header (id swipe_refresh_header)
 * above it and a footer (id swipe_load_more_footer) below it. Header and footer stay hidden except
 * while refreshing, loading more or being dragged out. Dragging down at the top of the content
 * refreshes, dragging up at its bottom loads more. The listeners are called on a later pass of the
 * main loop, so one set just after setRefreshing(true) is still called.
 */
public class SwipeToLoadLayout extends LinearLayout {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_REFRESH = 1;
    private static final int DRAG_LOAD_MORE = 2;

    private View header;
    private View target;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private final int touchSlop;
    private final int minTriggerDistance;
    private float downY;
    private int drag = DRAG_NONE;

    private final Runnable notifyRefresh = new Runnable() {
        @Override
        public void run() {
            if (refreshing && refreshListener != null) {
                refreshListener.onRefresh();
            }
        }
    };

    private final Runnable notifyLoadMore = new Runnable() {
        @Override
        public void run() {
            if (loadingMore && loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }
    };

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        minTriggerDistance = (int) (50 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        header = childNamed("swipe_refresh_header");
        target = childNamed("swipe_target");
        footer = childNamed("swipe_load_more_footer");
        // Whatever order the layout gives, the header goes right above the content and the footer
        // right below it; the content takes the height that is left.
        if (header != null) {
            removeView(header);
            addView(header, target == null ? 0 : indexOfChild(target));
            header.setVisibility(GONE);
        }
        if (footer != null) {
            removeView(footer);
            addView(footer, target == null ? getChildCount() : indexOfChild(target) + 1);
            footer.setVisibility(GONE);
        }
        if (target != null && target.getLayoutParams() instanceof LayoutParams) {
            LayoutParams lp = (LayoutParams) target.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
        }
    }

    private View childNamed(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        for (int i = 0; id != 0 && i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /** true starts a refresh (ignored while disabled or busy); false ends a running one. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (!this.refreshing && !loadingMore && refreshEnabled) {
                start(header, true, false);
            }
        } else if (this.refreshing) {
            removeCallbacks(notifyRefresh);
            this.refreshing = false;
            finish(header);
        }
    }

    /** true starts loading more (ignored while disabled or busy); false ends a running load. */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (!this.loadingMore && !refreshing && loadMoreEnabled) {
                start(footer, false, false);
            }
        } else if (this.loadingMore) {
            removeCallbacks(notifyLoadMore);
            this.loadingMore = false;
            finish(footer);
        }
    }

    private void start(View view, boolean refresh, boolean prepared) {
        if (refresh) {
            refreshing = true;
        } else {
            loadingMore = true;
        }
        if (view != null) {
            view.setVisibility(VISIBLE);
            if (view instanceof SwipeTrigger && !prepared) {
                ((SwipeTrigger) view).onPrepare();
            }
            if (refresh && view instanceof SwipeRefreshTrigger) {
                ((SwipeRefreshTrigger) view).onRefresh();
            } else if (!refresh && view instanceof SwipeLoadMoreTrigger) {
                ((SwipeLoadMoreTrigger) view).onLoadMore();
            }
        }
        post(refresh ? notifyRefresh : notifyLoadMore);
    }

    private void finish(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof SwipeTrigger) {
            ((SwipeTrigger) view).onComplete();
            ((SwipeTrigger) view).onReset();
        }
        view.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (drag == DRAG_NONE) {
                    beginDrag(ev.getY() - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drag = DRAG_NONE;
                break;
            default:
                break;
        }
        return drag != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            drag = DRAG_NONE;
            return true;
        }
        if (drag == DRAG_NONE) {
            if (action == MotionEvent.ACTION_MOVE) {
                beginDrag(ev.getY() - downY);
            }
            return true;
        }
        // The header or footer follows half the finger's travel.
        int distance = (int) ((ev.getY() - downY) / 2);
        distance = drag == DRAG_REFRESH ? Math.max(distance, 0) : Math.min(distance, 0);
        View view = drag == DRAG_REFRESH ? header : footer;
        if (action == MotionEvent.ACTION_MOVE) {
            if (view instanceof SwipeTrigger) {
                ((SwipeTrigger) view).onMove(distance, false, false);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            boolean refresh = drag == DRAG_REFRESH;
            drag = DRAG_NONE;
            int trigger = Math.max(minTriggerDistance, view == null ? 0 : view.getHeight());
            if (action == MotionEvent.ACTION_UP && Math.abs(distance) >= trigger) {
                if (view instanceof SwipeTrigger) {
                    ((SwipeTrigger) view).onRelease();
                }
                start(view, refresh, true);
            } else if (view != null) {
                if (view instanceof SwipeTrigger) {
                    ((SwipeTrigger) view).onReset();
                }
                view.setVisibility(GONE);
            }
        }
        return true;
    }

    private void beginDrag(float dy) {
        if (refreshing || loadingMore || Math.abs(dy) <= touchSlop) {
            return;
        }
        if (dy > 0 && refreshEnabled && (target == null || !target.canScrollVertically(-1))) {
            drag = DRAG_REFRESH;
        } else if (dy < 0 && loadMoreEnabled && (target == null || !target.canScrollVertically(1))) {
            drag = DRAG_LOAD_MORE;
        } else {
            return;
        }
        View view = drag == DRAG_REFRESH ? header : footer;
        if (view != null) {
            view.setVisibility(VISIBLE);
            if (view instanceof SwipeTrigger) {
                ((SwipeTrigger) view).onPrepare();
            }
        }
    }
}
