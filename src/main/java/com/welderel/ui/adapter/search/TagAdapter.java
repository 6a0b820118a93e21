/*
 * Binds search tag rows: each shows the tag name prefixed with "#" and a follow button whose
 * background, text colour and label depend on whether the bean's follow field is non-null. Clicks
 * on that button go, with the row position, to the listener passed to setOnFollowListener. A
 * partial rebind with the payload "follow" restyles only the button once the follow state has
 * changed.
 */
package com.welderel.ui.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welderel.R;
import com.welderel.base.adapter.OnRecyclerItemListener;
import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.SearchTagBean;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.databinding.ItemSearchTagBinding;

import java.util.List;

public class TagAdapter extends RecyclerBaseAdapter<SearchTagBean> {
    /**
     * Receives follow-button clicks. It stays null until set, and while null those clicks do
     * nothing.
     */
    private OnRecyclerItemListener onFollowListener;

    public void setOnFollowListener(OnRecyclerItemListener onFollowListener) {
        this.onFollowListener = onFollowListener;
    }

    public TagAdapter(Context mContext, List<SearchTagBean> mDataList) {
        super(mContext, mDataList);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload the base adapter does the normal full bind. Otherwise only the first
        // payload is read, and any value other than "follow" leaves the row as it is.
        if (CollectionUtils.isEmpty(payloads)) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            String tag = String.valueOf(payloads.get(0));
            ItemSearchTagBinding binding = (ItemSearchTagBinding) holder.viewBinding;
            SearchTagBean bean = getItem(position);
            if ("follow".equals(tag)) {
                // This is the same followed/unfollowed styling as in bindDataForView, so the two
                // copies must be changed together.
                final boolean followed = bean.follow != null;
                binding.follow.setBackgroundResource(followed ? R.drawable.round_white_r20_border_0091ff : R.drawable.round_0091ff_r15);
                binding.follow.setTextColor(followed ? 0xff0091ff : 0xffffffff);
                binding.follow.setText(followed ? "已关注" : "关注");
            }
        }
    }

    @Override
    protected void bindDataForView(ViewHolder holder, SearchTagBean bean, int position) {
        ItemSearchTagBinding binding = (ItemSearchTagBinding) holder.viewBinding;
        binding.title.setText("#" + bean.name);
        final boolean followed = bean.follow != null;
        binding.follow.setBackgroundResource(followed ? R.drawable.round_white_r20_border_0091ff : R.drawable.round_0091ff_r15);
        binding.follow.setTextColor(followed ? 0xff0091ff : 0xffffffff);
        binding.follow.setText(followed ? "已关注" : "关注");
        // onFollowListener is read when the click happens, so a listener set after binding still
        // receives clicks.
        binding.follow.setOnClickListener(v -> {
            if (onFollowListener != null) {
                onFollowListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the item view itself.
        return new ViewHolder(ItemSearchTagBinding.inflate(LayoutInflater.from(getContext()), parent, false));
    }
}
