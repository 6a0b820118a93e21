package com.welderel.commom.myrecycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Sizes the cards of a horizontal card list: each card is the list's width less both side
 * margins, and the first and last cards get the margin so they can be centred.
 */
public class RecyclerViewAdapterHelper {
    private int pagePadding;
    private int showLeftCardWidth;

    public void setPagePadding(int pagePadding) {
        this.pagePadding = pagePadding;
    }

    public void setShowLeftCardWidth(int showLeftCardWidth) {
        this.showLeftCardWidth = showLeftCardWidth;
    }

    public void onCreateViewHolder(Context context, ViewGroup parent, View itemView) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        int width = parent.getWidth() > 0 ? parent.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
        lp.width = width - 2 * (pagePadding + showLeftCardWidth);
        itemView.setLayoutParams(lp);
    }

    public void onBindViewHolder(Context context, View itemView, int position, int itemCount) {
        int left = position == 0 ? pagePadding + showLeftCardWidth : pagePadding;
        int right = position == itemCount - 1 ? pagePadding + showLeftCardWidth : pagePadding;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (lp.leftMargin != left || lp.rightMargin != right) {
            lp.setMargins(left, 0, right, 0);
            itemView.setLayoutParams(lp);
        }
    }
}
