package com.welderel.magazine.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welderel.magazine.data.MagazineListColumn;

import java.util.ArrayList;
import java.util.List;

/**
 * The directory of an issue: one row per column.
 */
public class MagazineArticleDirectoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<MagazineListColumn> columns = new ArrayList<>();

    public void setData(List<MagazineListColumn> data) {
        columns.clear();
        columns.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(32, 24, 32, 24);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(columns.get(position).getColumn_name());
    }

    @Override
    public int getItemCount() {
        return columns.size();
    }
}
