/*
 * Adds spacing to RecyclerView items: every item gets a top offset and a left offset, given in dp
 * and converted to pixels once in the constructor. Items at positions 0, 4, 8 and so on get no
 * left offset.
 */
package com.welderel.magazine.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public class MarginItemDecoration extends RecyclerView.ItemDecoration  {

    private int mTop;
    private int mLeft;

    public MarginItemDecoration(Context context, int top, int left) {
        mTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, top, context.getResources().getDisplayMetrics());
        mLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left, context.getResources().getDisplayMetrics());
    }



    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top=mTop;
        outRect.left=mLeft;
        // Position 8 gives 8 % 4 == 0, so that item gets a left offset of 0; position 5 keeps
        // mLeft.
        if(parent.getChildLayoutPosition(view)%4==0){
            outRect.left=0;
        }
    }



}
