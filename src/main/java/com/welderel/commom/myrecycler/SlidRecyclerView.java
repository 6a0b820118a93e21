package com.welderel.commom.myrecycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The horizontal list of magazine covers.
 */
public class SlidRecyclerView extends RecyclerView {
    public SlidRecyclerView(Context context) {
        super(context);
    }

    public SlidRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
