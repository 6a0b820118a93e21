/*
 * Binds article items to a collection-style row: onCreateViewHolder inflates an
 * ItemCollectionBinding into a ViewHolder, and bindDataForView casts the holder's binding back to
 * that type to fill in the cover, price label and title. The title colour is read through
 * SkinCompatResources on every bind, so it follows the active skin.
 */
package com.welderel.ui.adapter.read;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welderel.R;
import com.welderel.app.Const;
import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ItemCollectionBinding;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class RecommendAdapter extends RecyclerBaseAdapter<ArticlesBean> {

    private float fontSize = 1.0f;

    public RecommendAdapter(Context mContext, List<ArticlesBean> mDataList) {
        super(mContext, mDataList);
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    @Override
    protected void bindDataForView(ViewHolder holder, ArticlesBean bean, int position) {
        ItemCollectionBinding viewBinding = (ItemCollectionBinding) holder.viewBinding;
        // Only the first row gets 15dp top padding; later rows get 7dp top, and every row has 8dp
        // bottom, so the gap between two rows is 8 + 7 = 15dp, matching the space above the first
        // row.
        viewBinding.getRoot().setPadding(UIUtil.dip2px(15), position == 0 ? UIUtil.dip2px(15) : UIUtil.dip2px(7), UIUtil.dip2px(15), UIUtil.dip2px(8));
        // The cover is requested as a rounded image of 120dp by 68dp.
        GlideUtil.loadRound(getContext(), bean.cover_url, UIUtil.dip2px(120), UIUtil.dip2px(68), viewBinding.img);

        Const.setPrice(viewBinding.pay, bean.is_jurisdiction, bean.price);

        viewBinding.noUseContent.setText(bean.title);
        viewBinding.noUseContent.setTextColor(SkinCompatResources.getColor(getContext(), R.color.article_title));


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCollectionBinding viewBinding = ItemCollectionBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        ViewHolder viewHolder = new ViewHolder(viewBinding);
        return viewHolder;
    }
}
