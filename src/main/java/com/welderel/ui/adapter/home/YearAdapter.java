/*
 * Shows year cells labelled with each item's text and keeps one selected position at most in
 * selIndex, where -1 means none. A click on a cell selects it, and a click on the selected cell
 * clears the selection. Each change rebinds every cell with notifyDataSetChanged so only the
 * current cell looks selected. The item count comes from the base adapter, and the cell layout is
 * shared with the month picker.
 */
package com.welderel.ui.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.databinding.ChioceYearBinding;

import java.util.List;

public class YearAdapter extends RecyclerBaseAdapter<String> {
    /**
     * Zero-based selected position. -1 means no year is chosen.
     */
    private int selIndex = -1;

    public YearAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    public void setSelIndex(int selIndex) {
        this.selIndex = selIndex;
        notifyDataSetChanged();
    }

    public int getSelIndex() {
        return selIndex;
    }

    @Override
    protected void bindDataForView(ViewHolder holder, String item, int position) {
        ChioceYearBinding binding = (ChioceYearBinding) holder.viewBinding;
        binding.tvMonth.setText(item);
        binding.tvMonth.setSelected(selIndex == position);

        binding.tvMonth.setOnClickListener(v -> {
            // Clicking a new cell moves the selection there. Clicking the selected cell again
            // resets to -1.
            if (selIndex != position) {
                selIndex = position;
                notifyDataSetChanged();
            } else {
                selIndex = -1;
                notifyDataSetChanged();
            }
        });
        if (selIndex == -1) binding.tvMonth.setSelected(false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChioceYearBinding binding = ChioceYearBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        return new ViewHolder(binding);
    }
}
