/*
 * Shows a list of follow targets in rows with a name and a follow button, on top of a base adapter
 * that also handles header and footer rows. The constructor's type string fixes the row layout:
 * "author" gives a row with an avatar, name and article count, and any other value gives a plain
 * row whose name starts with "#" or "/". bindDataForView does the full bind and connects each
 * button to the listener set through setOnFollowListener. onBindViewHolder handles a "follow"
 * payload by restyling only the button. A bean counts as followed whenever its follow field is
 * non-null, so after that field changes, a notify with the "follow" payload refreshes the button
 * without a full rebind.
 */
package com.welderel.ui.adapter.mine;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welderel.R;
import com.welderel.base.adapter.HeaderAndFooterWrapper;
import com.welderel.base.adapter.OnRecyclerItemListener;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.FollowBean;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ItemAuthorListBinding;
import com.welderel.databinding.ItemFocusBinding;

import java.util.List;

public class FocusAdapter extends HeaderAndFooterWrapper<FollowBean> {
    /**
     * Set once in the constructor and read both when creating holders and when binding, so one
     * adapter instance serves one kind of list.
     */
    private String type;

    public void setOnFollowListener(OnRecyclerItemListener onFollowListener) {
        this.onFollowListener = onFollowListener;
    }

    /**
     * Receives button taps together with the position captured at bind time; while it is null,
     * taps do nothing.
     */
    private OnRecyclerItemListener onFollowListener;

    public FocusAdapter(@NonNull Context context, List<FollowBean> dataList, String type) {
        super(context, dataList);
        this.type = type;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> playloads) {
        // An empty payload list means a full rebind, which the base class handles; any payload
        // only touches the follow button.
        if (CollectionUtils.isEmpty(playloads)) {
            super.onBindViewHolder(holder, position, playloads);
        } else {
            // Only the first payload is read.
            String str = String.valueOf(playloads.get(0));
            FollowBean bean = getItem(position);
            if (holder.viewBinding instanceof ItemFocusBinding) {
                ItemFocusBinding binding = (ItemFocusBinding) holder.viewBinding;
                if ("follow".equals(str)) {
                    // Same styling as the full bind: an outlined background, coloured text and
                    // "已关注" when followed; a filled background, white text and "关注" otherwise.
                    boolean flag = bean.follow != null;
                    binding.btn.setBackgroundResource(flag ? R.drawable.round_white_r20_border_0091ff : R.drawable.round_0091ff_r15);
                    binding.btn.setTextColor(flag ? 0xFF0091FF : Color.WHITE);
                    binding.btn.setText(flag ? "已关注" : "关注");
                }
            } else if (holder.viewBinding instanceof ItemAuthorListBinding) {
                ItemAuthorListBinding binding = (ItemAuthorListBinding) holder.viewBinding;
                if ("follow".equals(str)) {
                    boolean flag = bean.follow != null;
                    binding.btn.setBackgroundResource(flag ? R.drawable.round_white_r20_border_0091ff : R.drawable.round_0091ff_r15);
                    binding.btn.setTextColor(flag ? 0xFF0091FF : Color.WHITE);
                    binding.btn.setText(flag ? "已关注" : "关注");
                }
            }
        }
    }

    @Override
    protected void bindDataForView(ViewHolder holder, FollowBean bean, int position) {
        if (holder.viewBinding instanceof ItemFocusBinding) {
            ItemFocusBinding binding = (ItemFocusBinding) holder.viewBinding;
            // "topic" gives "#name"; any other type, including null, gives "/name".
            if ("topic".equals(type)) {
                binding.content.setText("#" + bean.name);
            } else {
                binding.content.setText("/" + bean.name);
            }
            boolean flag = bean.follow != null;
            binding.btn.setBackgroundResource(flag ? R.drawable.round_white_r20_border_0091ff : R.drawable.round_0091ff_r15);
            binding.btn.setTextColor(flag ? 0xFF0091FF : Color.WHITE);
            binding.btn.setText(flag ? "已关注" : "关注");
            // The position passed on is the one captured at this bind.
            binding.btn.setOnClickListener(v -> {
                if (onFollowListener != null) {
                    onFollowListener.onItemClick(v, position);
                }
            });
        } else if (holder.viewBinding instanceof ItemAuthorListBinding) {
            ItemAuthorListBinding binding = (ItemAuthorListBinding) holder.viewBinding;
            // The avatar is loaded as a circle with a 40dp size converted to pixels.
            GlideUtil.loadCircle(getContext(), bean.avatar, UIUtil.dip2px(40), binding.head);
            binding.name.setText(bean.name);
            binding.count.setText(bean.articles_count + "篇文章");

            boolean flag = bean.follow != null;
            binding.btn.setVisibility(View.VISIBLE);
            binding.btn.setBackgroundResource(flag ? R.drawable.round_white_r20_border_0091ff : R.drawable.round_0091ff_r15);
            binding.btn.setTextColor(flag ? 0xFF0091FF : Color.WHITE);
            binding.btn.setText(flag ? "已关注" : "关注");
            binding.btn.setOnClickListener(v -> {
                if (onFollowListener != null) {
                    onFollowListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    protected ViewHolder bindCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout depends only on the adapter's type and never on viewType, so every row of one
        // adapter shares a layout.
        if (!"author".equals(type)) {
            return new ViewHolder(ItemFocusBinding.inflate(LayoutInflater.from(getContext()), parent, false));
        } else {
            return new ViewHolder(ItemAuthorListBinding.inflate(LayoutInflater.from(getContext()), parent, false));
        }
    }

}
