package com.welderel.base.adapter;

import android.view.View;

/**
 * Row click callback of RecyclerBaseAdapter; position is the index in the adapter's data list.
 */
public interface OnRecyclerItemListener {
    void onItemClick(View v, int position);
}
