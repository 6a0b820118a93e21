/*
 * Binds the child-column rows of a column group. Each row shows the column name after a slash, a
 * follow button styled by whether the bean carries a follow record, and a divider. Follow taps are
 * only reported to the listener with the row position; this adapter sends no request and changes
 * no state.
 */
package com.welderel.ui.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welderel.R;
import com.welderel.base.adapter.OnRecyclerItemListener;
import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.ChildColumnsBean;
import com.welderel.commot.bean.FollowBean;
import com.welderel.databinding.ItemColumns2Binding;

import java.util.List;

public class Columns2Adapter extends RecyclerBaseAdapter<ChildColumnsBean> {
    public void setOnFollowListener(OnRecyclerItemListener onFollowListener) {
        this.onFollowListener = onFollowListener;
    }

    /**
     * Read at tap time, so it can be set after rows are bound. While it is null, follow taps do
     * nothing.
     */
    private OnRecyclerItemListener onFollowListener;

    public Columns2Adapter(Context context, List<ChildColumnsBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindDataForView(ViewHolder holder, ChildColumnsBean bean, int position) {
        ItemColumns2Binding viewBinding = (ItemColumns2Binding) holder.viewBinding;
        viewBinding.name.setText("/" + bean.name);
        FollowBean follow = bean.follow;
        // A non-null follow record means followed. Followed rows get one background and accent
        // text colour; the others get the second background and white text.
        boolean flag = follow != null;
        viewBinding.follow.setBackgroundResource(flag ? R.drawable.round_white_r20_border_0091ff : R.drawable.round_0091ff_r15);
        viewBinding.follow.setTextColor(flag ? 0xff0091FF : 0xffffffff);
        viewBinding.follow.setText(flag ? "已关注" : "关注");
        viewBinding.follow.setOnClickListener(v -> {
            if (null != onFollowListener) {
                // Reports the position this row had when it was bound.
                onFollowListener.onItemClick(v, position);
            }
        });
        // Hides the divider under the last row only. With 3 rows, the line shows for positions 0
        // and 1.
        viewBinding.line.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemColumns2Binding.inflate(LayoutInflater.from(getContext()), parent, false));
    }
}
