/*
 * Lists article titles and is used by SubscribeFirstAdapter as the nested list inside a column
 * row. Tapping a title opens ReadDetailNewActivity with the article id, the article bean itself
 * and the value 2.
 */
package com.welderel.ui.adapter.read;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.databinding.ItemReadmululistsecondBinding;
import com.welderel.ui.activity.read.ReadDetailNewActivity;

import java.util.List;

public class SubscribeSecondAdapter extends RecyclerBaseAdapter<ArticlesBean> {

    public SubscribeSecondAdapter(Context context, List<ArticlesBean> mDataList) {
        super(context, mDataList);
    }

    @Override
    protected void bindDataForView(ViewHolder holder, ArticlesBean s, int position) {
        ItemReadmululistsecondBinding viewBinding = (ItemReadmululistsecondBinding) holder.viewBinding;
        viewBinding.tvTitle.setText(s.title);
        // The handler is set again on each bind so that it captures the current item rather than
        // the one a recycled holder showed before.
        holder.itemView.setOnClickListener(v -> {
            ReadDetailNewActivity.startThis(getContext(), s.id, s, 2);

        });


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemReadmululistsecondBinding viewBinding = ItemReadmululistsecondBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        ViewHolder holder = new ViewHolder(viewBinding);

        return holder;

    }
}
