/*
 * Binds author entries, each showing a name, an introduction and a 30dp circular avatar; tapping a
 * row opens AuthorActivity with the author's id. The row background is chosen from the
 * "nightSwitch" preference, which is read again on every bind.
 */
package com.welderel.ui.adapter.read;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welderel.R;
import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.AuthorsBean;
import com.welderel.commot.utils.SPUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ItemSubscribefirstBinding;
import com.welderel.ui.activity.read.AuthorActivity;

import java.util.List;

public class SubscribePendCommAdapter extends RecyclerBaseAdapter<AuthorsBean> {

    public SubscribePendCommAdapter(Context context, List<AuthorsBean> mDataList) {
        super(context, mDataList);
    }

    @Override
    protected void bindDataForView(ViewHolder holder, AuthorsBean s, int position) {
        ItemSubscribefirstBinding viewBinding = (ItemSubscribefirstBinding) holder.viewBinding;
        viewBinding.tvName.setText(s.name);
        viewBinding.tvSum.setText(s.introduction);
        GlideUtil.loadCircle(getContext(), s.avatar, UIUtil.dip2px(30), viewBinding.imLogo);

        holder.itemView.setOnClickListener(view -> {
            // 点击查看作者
            AuthorActivity.startThis(getContext(), s.id);
        });


        // The preference is read twice, for the log and for the branch, both times defaulting to
        // false.
        Log.e("夜间", String.valueOf(SPUtils.getBoolean(getContext(), "nightSwitch", false)));
        // Both branches set a background, so a recycled row never keeps the other mode's
        // background.
        if (SPUtils.getBoolean(getContext(), "nightSwitch", false)) {
            viewBinding.llBack.setBackgroundColor(getContext().getResources().getColor(R.color.color2c));
        } else {
            viewBinding.llBack.setBackgroundResource(R.drawable.newsofferyy);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSubscribefirstBinding viewBinding = ItemSubscribefirstBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        ViewHolder holder = new ViewHolder(viewBinding);

        return holder;

    }
}
