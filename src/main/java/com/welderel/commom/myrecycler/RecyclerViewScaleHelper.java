package com.welderel.commom.myrecycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a card list to one card at a time, shrinks the cards beside the centred one and reports
 * which card is centred.
 */
public class RecyclerViewScaleHelper {
    private static final float SCALE = 0.9f;

    public interface CurrentPosition {
        void getCurrentPosition(int position);
    }

    private RecyclerView recyclerView;
    private CurrentPosition currentPosition;
    private int currentItemPos;

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                scale();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
                int pos = centred();
                if (pos != RecyclerView.NO_POSITION && pos != currentItemPos) {
                    currentItemPos = pos;
                    if (currentPosition != null) currentPosition.getCurrentPosition(pos);
                }
            }
        });
    }

    public void setCurrentPosition(CurrentPosition currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setCurrentItemPos(int pos) {
        currentItemPos = pos;
        if (recyclerView != null) recyclerView.scrollToPosition(pos);
    }

    public int getCurrentItemPos() {
        return currentItemPos;
    }

    private int centred() {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (!(lm instanceof LinearLayoutManager)) return RecyclerView.NO_POSITION;
        int first = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        return first == RecyclerView.NO_POSITION ? first : (first + last) / 2;
    }

    private void scale() {
        int centre = recyclerView.getWidth() / 2;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            android.view.View child = recyclerView.getChildAt(i);
            float offset = Math.min(1f, Math.abs((child.getLeft() + child.getRight()) / 2f - centre) / Math.max(1, child.getWidth()));
            float s = 1 - offset * (1 - SCALE);
            child.setScaleY(s);
        }
    }
}
