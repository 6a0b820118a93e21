/*
 * Wraps a SwipeToLoadLayout around a RecyclerView, both inflated from one binding into this
 * RelativeLayout, and forwards list, refresh and load-more settings to them. When
 * LoadRecyclerListener reports onLoadMore from the list's scrolling, the layout switches into its
 * load-more state. Two separate placeholders, one for empty data and one for no network, can be
 * added over the list and removed again. Each is created at most once until it is removed.
 */
package com.welderel.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.LayoutNullDataBinding;
import com.welderel.databinding.LayoutNullDataNoNetworkBinding;
import com.welderel.databinding.LayoutRecyclerBinding;
import com.welderel.widget.scrollview.LoadRecyclerListener;

public class SwipeToLoadView extends RelativeLayout {
    private LayoutRecyclerBinding binding;
    private LayoutNullDataBinding noDataBinding;
    /**
     * Public, so callers can reach the no-network placeholder's views directly; it is null
     * whenever that placeholder is not shown.
     */
    public LayoutNullDataNoNetworkBinding noDataNoNetworkBinding;


    public SwipeToLoadView(Context context) {
        this(context, null);
    }

    public SwipeToLoadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The binding is attached to this view when inflated, so the list is the first child, and
        // placeholders added later are drawn on top of it.
        binding = LayoutRecyclerBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.swipeTarget.addOnScrollListener(new LoadRecyclerListener() {
            @Override
            public void onLoadMore() {
                // Only switches the layout into its loading-more state; no data is fetched here.
                binding.swipeToLoadLayout.setLoadingMore(true);
            }
        });
    }


    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        binding.swipeTarget.setLayoutManager(layout);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        binding.swipeTarget.setAdapter(adapter);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        binding.swipeToLoadLayout.setLoadMoreEnabled(enabled);
    }

    public void setRefreshEnabled(boolean enabled) {
        binding.swipeToLoadLayout.setRefreshEnabled(enabled);
    }

    public void setRefreshing(boolean refreshing) {
        binding.swipeToLoadLayout.setRefreshing(refreshing);
    }

    public void setLoadingMore(boolean loadingMore) {
        binding.swipeToLoadLayout.setLoadingMore(loadingMore);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        binding.swipeToLoadLayout.setOnLoadMoreListener(listener);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        binding.swipeToLoadLayout.setOnRefreshListener(listener);
    }


    /**
     * Null or empty content removes the placeholder. Otherwise a placeholder is inflated, centred
     * horizontally 88dp below the top, and filled with the content plus any childs. While it is
     * shown, further calls change nothing, so new text or children are ignored until it is removed
     * with empty content.
     */
    public void setNoData(String content, View... childs) {
        if (TextUtils.isEmpty(content)) {
            if (noDataBinding != null) {
                removeView(noDataBinding.getRoot());
                noDataBinding = null;
            }
        } else {
            if (noDataBinding == null) {
                // Inflated without a parent, so its layout params come only from the
                // RelativeLayout params built below.
                noDataBinding = LayoutNullDataBinding.inflate(LayoutInflater.from(getContext()));
                noDataBinding.content.setText(content);
                LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(CENTER_HORIZONTAL);
                layoutParams.topMargin = UIUtil.dip2px(88.0F);
                addView(noDataBinding.getRoot(), layoutParams);
                if (childs != null && childs.length > 0) {
                    for (View child : childs) {
                        // The binding's root is a ViewGroup, so these views are appended after its
                        // own content.
                        noDataBinding.getRoot().addView(child);
                    }
                }
            }
        }
    }

    /**
     * 移除无网络提示
     */
    public void removeNoDataWithNoNetwork() {
        if (noDataNoNetworkBinding != null) {
            removeView(noDataNoNetworkBinding.getRoot());
            noDataNoNetworkBinding = null;
        }
    }

    /**
     * 无网络情况处理
     */
    public void setNoDataWithNoNetwork(String message, View... childs) {

        // Unlike setNoData, an empty message still shows this placeholder. Only
        // removeNoDataWithNoNetwork takes it away, and calls made while it is shown keep the first
        // message and children.
        if (noDataNoNetworkBinding == null) {
            noDataNoNetworkBinding = LayoutNullDataNoNetworkBinding.inflate(LayoutInflater.from(getContext()));
            noDataNoNetworkBinding.content.setText(message);
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(CENTER_HORIZONTAL);
            layoutParams.topMargin = UIUtil.dip2px(88.0F);
            addView(noDataNoNetworkBinding.getRoot(), layoutParams);
            if (childs != null && childs.length > 0) {
                for (View child : childs) {
                    noDataNoNetworkBinding.getRoot().addView(child);
                }
            }
        }
    }


    /**
     * Gives callers the inner list for anything the forwarding setters do not cover, such as item
     * decorations.
     */
    public RecyclerView getRecycler() {
        return binding.swipeTarget;
    }


}
