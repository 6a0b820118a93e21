package com.welderel.widget.scrollview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener that calls onLoadMore when the list, scrolled upwards by the user, comes to rest
 * at its bottom.
 */
public abstract class LoadRecyclerListener extends RecyclerView.OnScrollListener {
    private boolean scrolledDown;

    public abstract void onLoadMore();

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            scrolledDown = true;
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (scrolledDown && !recyclerView.canScrollVertically(1)) {
                onLoadMore();
            }
            scrolledDown = false;
        }
    }
}
