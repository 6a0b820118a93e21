/*
 * Shows paged search results of one type, article by default or the type passed to getInstance,
 * and keeps them in step with follow and payment events. search(), the refresh, load-more and
 * resume paths, and the payment event all call SearchModel.search with this fragment as callback.
 * getSearch applies a response only while the query it was for is still the current content. Page
 * 1 replaces the list and later pages append, with page recording the last page applied. EventBus
 * registration in initView is paired with unregistering in onDestroyView.
 */
package com.welderel.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welderel.base.fragment.BaseFragment;
import com.welderel.commot.bean.FollowBean;
import com.welderel.commot.bean.SearchBean;
import com.welderel.commot.bean.SearchTagListBean;
import com.welderel.commot.bean.event.ColumnFollow;
import com.welderel.commot.bean.event.TopicsFollow;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.databinding.FragmentSearchBinding;
import com.welderel.model.SearchModel;
import com.welderel.model.callback.search.SearchCallBack;
import com.welderel.model.impl.SearchModelImpl;
import com.welderel.ui.adapter.search.SearchAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends BaseFragment<FragmentSearchBinding> implements SearchCallBack {

    private SearchModel searchModel;

    private String type = "article";
    /**
     * Last page applied by getSearch, starting at 1.
     */
    private int page = 1;
    /**
     * Current query; it is empty after clear(), which makes getSearch discard every response.
     */
    private String content = "";
    private SearchAdapter adapter;

    public static SearchFragment getInstance(String type) {
        SearchFragment fragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentSearchBinding setContentLayout(LayoutInflater inflater, ViewGroup container) {
        return FragmentSearchBinding.inflate(inflater);
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume: ----");
        // Re-runs page 1 of the current query on every resume; with an empty query, getSearch
        // drops the response.
        searchModel.search(1, content, type, this);
        super.onResume();
    }

    @Override
    protected void initView() {
        if (null != getArguments()) {
            type = getArguments().getString("type", "article");
        }
        EventBusUtils.register(this);
        searchModel = new SearchModelImpl();
        viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SearchAdapter(getContext(), new ArrayList<>(), type);
        viewBinding.swipeToLoad.setAdapter(adapter);
        viewBinding.swipeToLoad.setRefreshEnabled(true);
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void initEvent() {
        viewBinding.swipeToLoad.setOnRefreshListener(() -> {
            searchModel.search(1, content, type, this);
        });
        viewBinding.swipeToLoad.setOnLoadMoreListener(() -> {
            // Asks for the page after the last one applied; page advances only when a response
            // with data arrives.
            searchModel.search(page + 1, content, type, this);
        });
    }

    public void search(String content) {
        this.content = content;
        searchModel.search(1, content, type, this);
        hideKeyboard();
        // Load-more stays off until a response turns it back on from hasMore.
        viewBinding.swipeToLoad.setLoadMoreEnabled(false);
    }

    public void clear() {
        this.content = "";
        viewBinding.swipeToLoad.setLoadMoreEnabled(false);
        // With content empty, any search still in flight is discarded when its response comes
        // back.
        adapter.removeAll();
    }

    @Override
    public void getSearchTag(int page, String content, String src, List<SearchTagListBean> datas,
                             boolean hasMore, int statusCode) {

    }

    @Override
    public void getSearch(int page, String content, List<SearchBean> datas, boolean hasMore,
                          int statusCode) {
        // Stale responses are dropped: a reply for "cat" that arrives after the user searched
        // "dog" fails the equals check.
        if (getActivity() == null || getActivity().isFinishing() || TextUtils.isEmpty(this.content) || !this.content.equals(content)) {
            return;
        }
        // page is the requested page number. Page 1 replaces the list, and any later page
        // appends.
        if (page == 1) {
            viewBinding.swipeToLoad.setRefreshing(false);
        } else {
            viewBinding.swipeToLoad.setLoadingMore(false);
        }
        // With null data the spinner is stopped, but the list, page and load-more state are left
        // as they were.
        if (datas != null) {
            if (page == 1) {
                adapter.replaceData(datas);
            } else {
                adapter.insertItems(datas);
            }
            // The hint appears only when the list ends up empty; an empty string clears it.
            viewBinding.swipeToLoad.setNoData(adapter.getItemCount() == 0 ? "暂无搜索结果，换个关键词试试吧" : "");
            viewBinding.swipeToLoad.setLoadMoreEnabled(hasMore);
            this.page = page;
        }
    }

    @Override
    public void onDestroyView() {
        EventBusUtils.unregister(this);
        super.onDestroyView();
    }


    //专栏取关和关注通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void columnFollow(ColumnFollow columnFollow) {
        String id = columnFollow.id;
        if (TextUtils.isEmpty(id)) {
            return;
        }
        int index = 0;
        List<SearchBean> list = adapter.getDataList();
        // index counts the skipped items, so it is the match's position in the list; the break
        // means only the first item with that id is updated.
        for (SearchBean searchBean : list) {
            if (!id.equals(String.valueOf(searchBean.content.id))) {
                index++;
                continue;
            }


            if (columnFollow.isFollow) {
                // A non-null follow marks the item as followed, and the "follow" payload lets the
                // adapter rebind just that part of the row.
                searchBean.content.follow = new FollowBean();
            } else {
                searchBean.content.follow = null;
            }
            int position = index;
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> {
                    if (adapter != null)
                        adapter.notifyItemChanged(position, "follow");
                });
            break;
        }
    }


    //话题取关取消关注通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void topicsFollow(TopicsFollow topicsFollow) {
        String id = topicsFollow.id;
        if (TextUtils.isEmpty(id)) {
            return;
        }
        int index = 0;
        List<SearchBean> list = adapter.getDataList();
        for (SearchBean searchBean : list) {
            // Same matching as columnFollow: the event id is compared with the content id as a
            // string.
            if (!id.equals(String.valueOf(searchBean.content.id))) {
                index++;
                continue;
            }
            if (topicsFollow.isFollow) {
                searchBean.content.follow = new FollowBean();
            } else {
                searchBean.content.follow = null;
            }
            int position = index;
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> {
                    if (adapter != null)
                        adapter.notifyItemChanged(position, "follow");
                });
            break;


        }
    }


    // 支付成功 从头加载
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void strings(String msg) {
        // Only "paysuccess" acts, reloading page 1 of the current query; any other String event is
        // ignored.
        switch (msg) {
            case "paysuccess":
                searchModel.search(1, content, type, this);
                break;
        }
    }

}
