/*
 * Shows a list of authors with avatar, name, article count and a follow button whose look depends
 * on whether the author's follow field is null. A full bind draws the whole row. A partial bind
 * with a "follow" payload only restyles the button, so the follow state can change and that item
 * can be notified with the payload without reloading the avatar. Button taps go to the listener
 * given to setOnFollowListener.
 */
package com.welderel.ui.adapter.read;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welderel.R;
import com.welderel.base.adapter.OnRecyclerItemListener;
import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.AuthorsBean;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ItemAuthorListBinding;

import java.util.List;

public class AuthorListAdapter extends RecyclerBaseAdapter<AuthorsBean> {
    public void setOnFollowListener(OnRecyclerItemListener onFollowListener) {
        this.onFollowListener = onFollowListener;
    }

    /**
     * This may stay null, and taps are then ignored. When set, it receives the tapped view and the
     * position the row was bound at.
     */
    private OnRecyclerItemListener onFollowListener;

    public AuthorListAdapter(Context context, List<AuthorsBean> mDataList) {
        super(context, mDataList);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // With no payloads this falls back to the full bind. Otherwise only the first payload is
        // read, and any payload other than "follow" leaves the row unchanged.
        if (CollectionUtils.isEmpty(payloads)) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            String type = String.valueOf(payloads.get(0));
            AuthorsBean authorsBean = getItem(position);
            ItemAuthorListBinding viewBinding =  (ItemAuthorListBinding) holder.viewBinding;
            if ("follow".equals(type)) {
                // A non-null follow field means the author is followed, shown as blue text on a
                // white bordered background with the followed label. Otherwise the button shows
                // white text on blue with the follow label.
                boolean isFollow = (authorsBean.follow != null);
                viewBinding.btn.setBackgroundResource(isFollow ? R.drawable.round_white_r20_border_0091ff : R.drawable.round_0091ff_r15);
                viewBinding.btn.setTextColor(isFollow ? 0xFF0091FF : 0xFFFFFFFF);
                viewBinding.btn.setText(isFollow ? "已关注" : "关注");
            }
        }
    }

    @Override
    protected void bindDataForView(ViewHolder holder, AuthorsBean bean, int position) {
        ItemAuthorListBinding viewBinding =  (ItemAuthorListBinding) holder.viewBinding;
        GlideUtil.loadCircle(getContext(), bean.avatar, UIUtil.dip2px(40), viewBinding.head);
        viewBinding.name.setText(bean.name);
        viewBinding.count.setText(bean.articles_count + "篇文章");
        boolean isFollow = (bean.follow != null);
        viewBinding.btn.setVisibility(View.GONE);
        viewBinding.btn.setBackgroundResource(isFollow ? R.drawable.round_white_r20_border_0091ff : R.drawable.round_0091ff_r15);
        viewBinding.btn.setTextColor(isFollow ? 0xFF0091FF : 0xFFFFFFFF);
        viewBinding.btn.setText(isFollow ? "已关注" : "关注");
        viewBinding.btn.setOnClickListener(v -> {
            if (onFollowListener != null) {
                onFollowListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAuthorListBinding binding = ItemAuthorListBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        return new ViewHolder(binding);
    }
}
