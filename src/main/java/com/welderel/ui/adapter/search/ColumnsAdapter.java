/*
 * Binds search results that are column groups. Each outer row shows the group's icon and name,
 * plus a nested vertical list of its child columns, which gets a new Columns2Adapter on every
 * bind. Taps on a child row and on a child's follow button go to the two listeners set here. The
 * outer row position is stored as the tapped view's tag, and the child position is passed as the
 * argument. A "follow" payload refreshes only the nested list, so follow buttons can be redrawn
 * after a child's follow record changes.
 */
package com.welderel.ui.adapter.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welderel.base.adapter.OnRecyclerItemListener;
import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.SearchColumnsBean;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.databinding.ItemColumnsBinding;

import java.util.List;

public class ColumnsAdapter extends RecyclerBaseAdapter<SearchColumnsBean> {

    /**
     * Read when a tap happens rather than when the row is bound, so setting it late still works
     * for rows already shown.
     */
    private OnRecyclerItemListener onChildFollowListener;
    private OnRecyclerItemListener onChildItemListener;

    public void setOnChildFollowListener(OnRecyclerItemListener onChildFollowListener) {
        this.onChildFollowListener = onChildFollowListener;
    }

    public void setOnChildItemListener(OnRecyclerItemListener onChildItemListener) {
        this.onChildItemListener = onChildItemListener;
    }

    public ColumnsAdapter(Context context, List<SearchColumnsBean> dataList) {
        super(context, dataList);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payloads, the base class does a full bind. Otherwise only the first payload is
        // read, and only "follow" has any effect.
        if (CollectionUtils.isEmpty(payloads)) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            String value = String.valueOf(payloads.get(0));
            ItemColumnsBinding viewBinding = (ItemColumnsBinding) holder.viewBinding;
            if ("follow".equals(value)) {
                RecyclerView.Adapter adapter = viewBinding.list.getAdapter();
                if (null != adapter) {
                    // Rebinds every child row from its current bean, which restyles each follow
                    // button from that child's follow record without rebuilding the outer row.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void bindDataForView(ViewHolder holder, SearchColumnsBean bean, int position) {
        ItemColumnsBinding viewBinding = (ItemColumnsBinding) holder.viewBinding;
        // Rows without an icon hide the icon view instead of loading nothing into it.
        if (TextUtils.isEmpty(bean.icon)) {
            viewBinding.letter.setVisibility(View.GONE);
        } else {
            viewBinding.letter.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(bean.icon).into(viewBinding.letter);
        }
        viewBinding.name.setText(bean.name);


        // Focus and nested scrolling are turned off on the inner list, so focus and scroll
        // gestures stay with the outer list.
        viewBinding.list.setFocusable(false);
        viewBinding.list.setNestedScrollingEnabled(false);
        viewBinding.list.setFocusableInTouchMode(false);
        viewBinding.list.clearFocus();
        viewBinding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        Columns2Adapter columns2Adapter = new Columns2Adapter(getContext(), bean.child_columns);
        viewBinding.list.setAdapter(columns2Adapter);
        columns2Adapter.setOnRecyclerItemListener((v, position2) -> {
            if (null != onChildItemListener) {
                // The tag carries the outer group position and position2 the child index. For
                // example, the third child of group 1 arrives with tag 1 and position 2.
                v.setTag(position);
                onChildItemListener.onItemClick(v, position2);
            }
        });
        columns2Adapter.setOnFollowListener((v, position2) -> {
            if (null != onChildFollowListener) {
                v.setTag(position);
                onChildFollowListener.onItemClick(v, position2);
            }
        });

        // The divider under a group is hidden only for the last group.
        viewBinding.line2.setVisibility(position != getItemCount() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemColumnsBinding.inflate(LayoutInflater.from(getContext()), parent, false));
    }
}
