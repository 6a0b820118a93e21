/*
 * Binds subject rows for search results: a rounded 79 by 100 dp cover, the name, the article count
 * and a price. It sets no click listeners itself, unlike the subject rows in SearchAdapter.
 */
package com.welderel.ui.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welderel.app.Const;
import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ItemSingle2Binding;

import java.util.List;

public class SinglesAdapter extends RecyclerBaseAdapter<ArticlesBean> {

    public SinglesAdapter(Context context, List<ArticlesBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindDataForView(ViewHolder holder, ArticlesBean bean, int position) {
        ItemSingle2Binding viewBinding = (ItemSingle2Binding) holder.viewBinding;
        // VIP users are shown vip_price and others price, the same rule SearchAdapter uses for
        // subject rows.
        Const.setPrice(viewBinding.pay, bean.is_jurisdiction, Const.isVip ? bean.vip_price : bean.price);
        int width = UIUtil.dip2px(79);
        int height = UIUtil.dip2px(100);
        GlideUtil.loadRound(getContext(), bean.cover_url, width, height, viewBinding.cover, UIUtil.dip2px(3));
        viewBinding.title.setText(bean.name);
        // The count is shown as a number followed by a fixed text suffix.
        viewBinding.count.setText(bean.articles_count + "篇文章");
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemSingle2Binding.inflate(LayoutInflater.from(getContext()), parent, false));
    }
}
