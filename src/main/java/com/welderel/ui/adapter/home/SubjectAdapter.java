/*
 * Binds subjects as selectable chips and keeps at most one selected row in selIndex, where -1
 * means none. Every tap changes selIndex and rebinds all rows, so each row's selected state is
 * redrawn from that single index.
 */
package com.welderel.ui.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.databinding.ChioceYearBinding;
import com.welderel.model.SubjectModel;

import java.util.List;

/**
 * 主题 数据
 */
public class SubjectAdapter extends RecyclerBaseAdapter<SubjectModel> {
    private int selIndex = -1;
    public SubjectAdapter(Context context, List<SubjectModel> list) {
        super(context, list);
    }

    public int getSelIndex() {
        return selIndex;
    }

    /**
     * Lets the owner set or clear the selection from outside; a full notify is needed because both
     * the old and the new row change.
     */
    public void setSelIndex(int selIndex) {
        this.selIndex = selIndex;
        notifyDataSetChanged();
    }

    @Override
    protected void bindDataForView(ViewHolder holder, SubjectModel subjectModel, int position) {
        ChioceYearBinding itemBinding = (ChioceYearBinding) holder.viewBinding;
        itemBinding.tvMonth.setText(subjectModel.name);
        itemBinding.tvMonth.setSelected(selIndex == position);
        // Taps toggle the selection: with selIndex 2, a tap on row 2 clears it to -1, and a tap on
        // row 4 moves it to 4.
        itemBinding.tvMonth.setOnClickListener(v -> {
            if (selIndex != position) {
                selIndex = position;
                notifyDataSetChanged();
            } else {
                selIndex = -1;
                notifyDataSetChanged();
            }
        });
        if(selIndex == -1){
            itemBinding.tvMonth.setSelected(false);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChioceYearBinding itemBinding=ChioceYearBinding.inflate(LayoutInflater.from(getContext()),parent,false);
        return new ViewHolder(itemBinding);
    }
}
