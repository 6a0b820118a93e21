package com.welderel.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerBaseAdapter with header views above and footer views below the data rows. The view type
 * of a data row is its index in the data list, so bindCreateViewHolder can read getItem(viewType);
 * header and footer types are negative. Positions given to bindDataForView, the row click and
 * notifyItemChangedEx are data indexes.
 */
public abstract class HeaderAndFooterWrapper<T> extends RecyclerBaseAdapter<T> {
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();

    public HeaderAndFooterWrapper(Context context, List<T> dataList) {
        super(context, dataList);
    }

    protected abstract ViewHolder bindCreateViewHolder(ViewGroup parent, int viewType);

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFootView(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    public int getFootersCount() {
        return footers.size();
    }

    public int getRealItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemCount() {
        return headers.size() + getRealItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER + position;
        }
        int dataPosition = position - headers.size();
        if (dataPosition >= getRealItemCount()) {
            return TYPE_FOOTER + dataPosition - getRealItemCount();
        }
        return dataPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType < TYPE_FOOTER) {
            return new ViewHolder(headers.get(viewType - TYPE_HEADER));
        }
        if (viewType < 0) {
            return new ViewHolder(footers.get(viewType - TYPE_FOOTER));
        }
        return bindCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        int dataPosition = position - headers.size();
        if (dataPosition >= 0 && dataPosition < getRealItemCount()) {
            super.onBindViewHolder(holder, dataPosition, payloads);
        }
    }

    public void notifyItemChangedEx(int dataPosition, String payload) {
        notifyItemChanged(dataPosition + headers.size(), payload);
    }
}
