/*
 * Shows help entries as rows that alternate between a left and a right block according to
 * position, with extra top padding on the first row. Each row's string value is not used while
 * binding, so only position decides what a row shows.
 */
package com.welderel.ui.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.ItemUseHelpBinding;

import java.util.List;

public class UseHelpAdapter extends RecyclerBaseAdapter<String> {
    public UseHelpAdapter(Context context, List<String> mDataList) {
        super(context, mDataList);
    }

    @Override
    protected void bindDataForView(ViewHolder viewHolder, String data, int position) {
        ItemUseHelpBinding binding = (ItemUseHelpBinding) viewHolder.viewBinding;
        // The first row gets 25dp of top padding and the others none; every row gets 15dp at the
        // bottom.
        binding.getRoot().setPadding(0, position == 0 ? UIUtil.dip2px(25.0F) : 0, 0, UIUtil.dip2px(15.0F));
        // odd positions show the left block, even positions the right one
        boolean isOdd = position % 2 == 1;
        binding.leftLl.setVisibility(isOdd ? View.VISIBLE : View.GONE);
        binding.rightLl.setVisibility(isOdd ? View.GONE : View.VISIBLE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(ItemUseHelpBinding.inflate(LayoutInflater.from(getContext()),
                viewGroup, false));
    }
}
