/*
 * Adds spacing between items of a RecyclerView driven by a LinearLayoutManager, with a separate
 * top gap before the first item and a separate bottom gap after the last. Every constructor
 * funnels into the four-argument one, which stores the values and builds a fill Paint from color
 * and space; only getItemOffsets reads the spacing fields.
 */
package com.welderel.widget.scrollview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleLinearDivider extends RecyclerView.ItemDecoration {
    private int color;
    private int space,spaceTop,spaceBottom;
    private Paint mPaint;

    public RecycleLinearDivider() {
        this(1);
    }

    public RecycleLinearDivider(int space) {
        this(space, 0, 0, 0);
    }

    public RecycleLinearDivider(int space, int spaceTop) {
        this(space, 0, spaceTop,0);
    }

    public RecycleLinearDivider(int space, int spaceTop, int spaceBottom) {
        this(space, 0, spaceTop, spaceBottom);
    }

    public RecycleLinearDivider(int space, int color, int spaceTop, int spaceBottom) {
        this.space = space;
        this.color = color;
        this.spaceTop = spaceTop;
        this.spaceBottom = spaceBottom;
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast assumes a LinearLayoutManager or a subclass; any other layout manager fails
        // here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int itemCount = layoutManager.getItemCount() - 1;
        int childPosition = layoutManager.getPosition(view);
        // With spaceTop 4, space 8, spaceBottom 12 and five items, item 0 gets 4 above and 8
        // below, items 1 to 3 get 8 below, and item 4 gets 12 below; a single-item list takes this
        // first branch, so spaceBottom is not applied to it.
        if (childPosition == 0) {
            outRect.set(0, spaceTop, 0, space);
        } else if(childPosition == itemCount) {
            outRect.set(0, 0, 0, spaceBottom);
        } else {
            outRect.set(0, 0, 0, space);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
