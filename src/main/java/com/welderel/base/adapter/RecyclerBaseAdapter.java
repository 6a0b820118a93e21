package com.welderel.base.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a data list of T. The list passed in is kept (not copied), so a subclass may
 * still add to it from its constructor. Subclasses create rows in onCreateViewHolder and fill them
 * in bindDataForView. A row click goes to onRecyclerItemListener unless bindDataForView sets its
 * own click on the row.
 */
public abstract class RecyclerBaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected final String TAG = getClass().getSimpleName();
    private final Context context;
    private final List<T> dataList;
    protected OnRecyclerItemListener onRecyclerItemListener;

    public RecyclerBaseAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList != null ? dataList : new ArrayList<>();
    }

    protected abstract void bindDataForView(ViewHolder holder, T item, int position);

    public Context getContext() {
        return context;
    }

    public List<T> getDataList() {
        return dataList;
    }

    // Null outside the list: some subclasses show a fixed number of rows whatever the list holds.
    public T getItem(int position) {
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnRecyclerItemListener(OnRecyclerItemListener onRecyclerItemListener) {
        this.onRecyclerItemListener = onRecyclerItemListener;
    }

    public void replaceData(List<T> list) {
        if (list != dataList) {
            dataList.clear();
            if (list != null) {
                dataList.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    public void insertItems(List<T> list) {
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void insertItem(T item) {
        dataList.add(item);
        notifyDataSetChanged();
    }

    // Every row is rebound, so the positions the rows captured stay right after the removal.
    public void removeItem(int position) {
        if (position >= 0 && position < dataList.size()) {
            dataList.remove(position);
            notifyDataSetChanged();
        }
    }

    public void removeAll() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    // Partial rebind of every row with the payload, read by subclasses in onBindViewHolder.
    public void notifyChanged(String payload) {
        notifyItemRangeChanged(0, getItemCount(), payload);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        holder.itemView.setOnClickListener(v -> {
            if (onRecyclerItemListener != null) {
                onRecyclerItemListener.onItemClick(v, position);
            }
        });
        bindDataForView(holder, getItem(position), position);
    }
}
