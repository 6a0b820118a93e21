/*
 * Shows one type of recently read items as a paged list that supports selection and batch
 * deletion. Page 1 is loaded on first data load, on pull-to-refresh and on a "paysuccess" bus
 * event, and load-more asks for the page after the last one that loaded. Both page results and
 * delete results come back through this fragment's own callbacks. For a delete, the ids and row
 * positions of selected items go to the model together, and the rows are removed only once the
 * model reports success.
 */
package com.welderel.ui.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.welderel.app.App;
import com.welderel.base.fragment.BaseFragment;
import com.welderel.commot.bean.RecentlyReadBean;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.databinding.FragmentRecentlyReadBinding;
import com.welderel.model.UserModel;
import com.welderel.model.callback.user.DelLastReadsCallBack;
import com.welderel.model.callback.user.LastReadsCallBack;
import com.welderel.model.impl.UserModelImpl;
import com.welderel.ui.adapter.mine.RecentlyReadAdapter;
import com.welderel.ui.listener.OnSelectItemListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own callback for both list loading and deletion, so every model call passes this.
 */
public class RecentlyReadFragment extends BaseFragment<FragmentRecentlyReadBinding> implements LastReadsCallBack, DelLastReadsCallBack {

    /**
     * Defaults to "Article" until initView reads the argument, and is passed to the adapter and to
     * every model call.
     */
    private String type = "Article";
    private UserModel userModel;
    private RecentlyReadAdapter adapter;
    /**
     * page is the last page that loaded successfully, and requestPage is the last page asked for.
     * For example, once page 2 has loaded, load-more asks for 3 and sets requestPage to 3. If that
     * fails, page stays 2, so the next load-more asks for 3 again.
     */
    private int page = 1;
    private int requestPage = 1;
    private OnSelectItemListener listener;

    /**
     * Puts the type into the arguments, where initView reads it back.
     */
    public static RecentlyReadFragment getInstance(String type) {
        RecentlyReadFragment instance = new RecentlyReadFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected FragmentRecentlyReadBinding setContentLayout(LayoutInflater inflater, ViewGroup container) {
        return FragmentRecentlyReadBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        // Registration is needed for strings() to receive events and is undone in onDestroy.
        EventBusUtils.register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString("type", "Article");
        }
        adapter = new RecentlyReadAdapter(getContext(), new ArrayList<>(), type);
        viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.swipeToLoad.setAdapter(adapter);
        userModel = new UserModelImpl();
    }

    @Override
    protected void obtainData() {
        // The assignment inside the argument resets requestPage to 1 before the request, so a
        // failure is handled as a failed refresh.
        userModel.lastreads(requestPage = 1, type, this);
    }

    @Override
    protected void initEvent() {
        viewBinding.swipeToLoad.setOnRefreshListener(() -> userModel.lastreads(requestPage = 1, type, this));
        // The next page is taken from page, the last confirmed one, not from requestPage.
        viewBinding.swipeToLoad.setOnLoadMoreListener(() -> userModel.lastreads(requestPage = page + 1, type, this));
        adapter.setOnSelectItemListener((isAllSel, selCount, position) -> {
            if (listener != null) {
                listener.onSel(isAllSel, selCount, position);
            }
        });
    }

    /**
     * Returns false without changing anything when the adapter is not built yet or the list is
     * empty, so the caller can tell that edit mode was not entered.
     */
    public boolean setEdit(boolean anim) {
        if (adapter != null && adapter.getItemCount() > 0) {
            adapter.setEdit(anim);
            return true;
        }
        return false;
    }

    public void del() {
        // The progress shown here is dismissed in onDelLastReads.
        App.getCurActivity().showProgress("", false, false);
        int itemCount = adapter.getItemCount();
        List<Integer> posList = new ArrayList<>();
        JSONArray jsonArray = new JSONArray();
        // Positions are collected in ascending order and line up index for index with the ids in
        // jsonArray.
        for (int i = 0; i < itemCount; i++) {
            RecentlyReadBean item = adapter.getItem(i);
            if (item.isSel) {
                jsonArray.add(item.id);
                posList.add(i);
            }
        }
        // posList travels through the model and comes back in onDelLastReads.
        userModel.delLastReads(jsonArray, posList, type, this);
    }

    public void setIsAllSel(boolean isAllSel) {
        if (adapter != null) {
            adapter.setSelAll(isAllSel);
        }
    }

    public void setOnSelectItemListener(OnSelectItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLastReads(List<RecentlyReadBean> items, int page, boolean isMore) {
        // Results that arrive after the activity is gone or finishing are dropped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The page reported by the response, not the one requested, decides between replacing and
        // appending.
        if (page == 1) {
            viewBinding.swipeToLoad.setRefreshing(false);
            adapter.replaceData(items);
        } else {
            viewBinding.swipeToLoad.setLoadingMore(false);
            adapter.insertItems(items);
        }
        viewBinding.swipeToLoad.setNoData(adapter.getItemCount() == 0 ? "暂无阅读记录" : "");
        viewBinding.swipeToLoad.setLoadMoreEnabled(isMore);
        // Only a successful load moves page forward.
        this.page = page;
    }

    @Override
    public void onLastReadsFail(int page) {
        if (page == -200) {
            viewBinding.swipeToLoad.setNoDataWithNoNetwork(adapter.getItemCount() == 0 ? "" : "");
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // requestPage shows whether the failed call was a refresh or a load-more, and so which
        // indicator to stop.
        if (requestPage == 1) {
            viewBinding.swipeToLoad.setRefreshing(false);
        } else {
            viewBinding.swipeToLoad.setLoadingMore(false);
        }
    }

    @Override
    public void onDelLastReads(List<Integer> posList, boolean isSuc) {
        // The progress is dismissed whether or not the delete succeeded.
        App.getCurActivity().dismissProgress();
        if (isSuc) {
            // Rows are removed from the highest position down because earlier removals shift later
            // indices. With positions [1, 3], removing 3 and then 1 hits both intended rows.
            // Removing 1 first would move the old row 3 to index 2.
            for (int i = posList.size() - 1; i >= 0; i--) {
                Integer position = posList.get(i);
                adapter.removeItem(position);
            }
            viewBinding.swipeToLoad.setNoData(adapter.getItemCount() == 0 ? "暂无阅读记录" : "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Only "paysuccess" is acted on, and it reloads from page 1. Other string events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void strings(String event) {
        switch (event) {
            case "paysuccess":
                obtainData();
                break;
        }
    }
}
