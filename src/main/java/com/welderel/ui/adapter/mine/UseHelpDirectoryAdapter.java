/*
 * Shows the help directory as rows, each styled with a small grey badge background on its view.
 * The string for each row is not read during binding, so every row looks the same.
 */
package com.welderel.ui.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.ItemUseHelpDirectoryBinding;

import java.util.List;

public class UseHelpDirectoryAdapter extends RecyclerBaseAdapter<String> {
    public UseHelpDirectoryAdapter(Context context, List<String> mDataList) {
        super(context, mDataList);
    }

    @Override
    protected void bindDataForView(ViewHolder viewHolder, String data, int position) {
        ItemUseHelpDirectoryBinding binding = (ItemUseHelpDirectoryBinding) viewHolder.viewBinding;
        // Every row gets the same badge drawable, built with a 3dp size and the colour #666666.
        binding.view.setBackground(UIUtil.getBadgeDrawable(UIUtil.dip2px(3.0F), "#666666"));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(ItemUseHelpDirectoryBinding.inflate(LayoutInflater.from(getContext()),
                viewGroup, false));
    }
}
