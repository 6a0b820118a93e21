/*
 * Shows an author's articles as rows of the collection item layout. Each row gets a rounded
 * 120x68dp cover, a price label that Const.setPrice builds from the access flag and the price, and
 * the title. onCreateViewHolder inflates the binding, and bindDataForView fills it for each
 * position.
 */
package com.welderel.ui.adapter.read;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welderel.app.Const;
import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.AuthorArticleBean;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ItemCollectionBinding;

import java.util.List;

public class AuthorArticleAdapter extends RecyclerBaseAdapter<AuthorArticleBean> {
    public AuthorArticleAdapter(Context context, List<AuthorArticleBean> mDataList) {
        super(context, mDataList);
    }

    @Override
    protected void bindDataForView(ViewHolder holder, AuthorArticleBean bean, int position) {
        ItemCollectionBinding viewBinding =  (ItemCollectionBinding) holder.viewBinding;
        // The first row gets 15dp of top padding and later rows get 7dp. With the 8dp bottom
        // padding, that makes a 7+8=15dp gap between rows, the same as the space above the first
        // row.
        viewBinding.getRoot().setPadding(UIUtil.dip2px(15), position != 0 ? UIUtil.dip2px(7) : UIUtil.dip2px(15),
                UIUtil.dip2px(22), UIUtil.dip2px(8));
        GlideUtil.loadRound(getContext(), bean.cover_url, UIUtil.dip2px(120), UIUtil.dip2px(68), viewBinding.img, UIUtil.dip2px(3));
        Const.setPrice(viewBinding.pay, bean.is_jurisdiction, bean.price);
        viewBinding.noUseContent.setText(bean.title);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCollectionBinding binding = ItemCollectionBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        return new ViewHolder(binding);
    }
}
