/*
 * Lists category names given as plain strings, one ItemClassBinding row each: onCreateViewHolder
 * inflates the row, and bindDataForView writes the string into its tvClass text.
 */
package com.welderel.ui.adapter.read;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.ItemClassBinding;

import java.util.List;

/**
 * 分类适配器
 */
public class SubscribeClassAdapter extends RecyclerBaseAdapter<String> {

    private final int columnWidth;
    private final int contentWidth;

    public SubscribeClassAdapter(Context mContext, List<String> mDataList) {
        super(mContext, mDataList);
        columnWidth = (UIUtil.getScreenWidth(mContext) - UIUtil.dip2px(34)) / 3;
        contentWidth = (UIUtil.getScreenWidth(mContext) - UIUtil.dip2px(30));
    }

    @Override
    protected void bindDataForView(ViewHolder holder, String bean, int position) {

        // The cast relies on onCreateViewHolder having built every holder from ItemClassBinding; a
        // holder built from another layout would throw ClassCastException.
        ItemClassBinding viewBinding = (ItemClassBinding) holder.viewBinding;
        viewBinding.tvClass.setText(bean);

    }

    /**
     * viewType is ignored, so all rows share one layout.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemClassBinding viewBinding = ItemClassBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        ViewHolder viewHolder = new ViewHolder(viewBinding);
        return viewHolder;
    }


}
