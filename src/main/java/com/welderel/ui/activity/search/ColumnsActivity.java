/*
 * Shows a paged list of column groups, each holding child columns that can be followed or opened,
 * and swaps in a second adapter for keyword search results of type "column". obtainData loads page
 * 1 of the group list. Load-more asks for the next page of whichever list is showing, chosen by
 * whether searchContent is empty. A follow tap goes through FollowModel; onColumns then updates
 * the bean and posts a ColumnFollow event. columnFollow, registered in initView and unregistered
 * in onDestroy, applies such events to matching items in both adapters.
 */
package com.welderel.ui.activity.search;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welderel.app.Const;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.commot.bean.ChildColumnsBean;
import com.welderel.commot.bean.FollowBean;
import com.welderel.commot.bean.SearchBean;
import com.welderel.commot.bean.SearchColumnsBean;
import com.welderel.commot.bean.SearchTagListBean;
import com.welderel.commot.bean.event.ColumnFollow;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.commot.utils.NumberUtils;
import com.welderel.databinding.ActivitySearchAllBinding;
import com.welderel.model.FollowModel;
import com.welderel.model.SearchModel;
import com.welderel.model.callback.search.ColumnsCallBack;
import com.welderel.model.callback.search.SearchCallBack;
import com.welderel.model.impl.FollowModelImpl;
import com.welderel.model.impl.SearchModelImpl;
import com.welderel.ui.activity.read.ColumnDetailsActivity;
import com.welderel.ui.adapter.OnTextWatcherAdapter;
import com.welderel.ui.adapter.search.ColumnsAdapter;
import com.welderel.ui.adapter.search.SearchAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ColumnsActivity extends ToolbarBaseActivity<ActivitySearchAllBinding>
        implements ColumnsCallBack, com.welderel.model.callback.follow.ColumnsCallBack, SearchCallBack {

    private SearchModel searchModel;
    private FollowModel followModel;

    /**
     * Passed both to SearchAdapter and to every search request, so the results and the layout that
     * binds them are of the same kind.
     */
    private final String type = "column";
    private String searchContent;
    /**
     * page is the last loaded page of the group list and page2 the last loaded page of the search
     * list. Each is updated only when a callback brings non-null results, so after a failed
     * request load-more asks for the same page again; with page 2 loaded it requests page 3.
     */
    private int page = 1, page2 = 1;

    /**
     * adapter holds the groups and adapter2 the search results; only one is attached to
     * swipeToLoad at a time.
     */
    private ColumnsAdapter adapter;
    private SearchAdapter adapter2;

    @Override
    protected ActivitySearchAllBinding setContentLayout() {
        return ActivitySearchAllBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        EventBusUtils.register(this);
        baseBinding.baseTitle.setText("全部杂志栏目");

        followModel = new FollowModelImpl();
        searchModel = new SearchModelImpl();

        viewBinding.swipeToLoad.setRefreshEnabled(false);

        adapter = new ColumnsAdapter(
                getContext(),
                new ArrayList<>()
        );

        adapter2 = new SearchAdapter(
                getContext(),
                new ArrayList<>(),
                type
        );
        viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        // The group adapter goes in first because obtainData fills it.
        viewBinding.swipeToLoad.setAdapter(adapter);
    }

    @Override
    protected void obtainData() {
        searchModel.columns(1, this);
    }

    @Override
    protected void initEvent() {
        viewBinding.searchContent.setOnKeyListener((v, keyCode, event) -> {
            // Checking ACTION_UP gives one search per Enter press instead of one for the down
            // event and one for the up event. With empty text the listener falls through and
            // returns false, so the key is not consumed.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                String content = viewBinding.searchContent.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    viewBinding.swipeToLoad.setNoData("");
                    searchContent = content;

                    // The adapter is swapped before the request. Load-more stays off until
                    // getSearch enables it from isLoadMore, so scrolling cannot request page 2 of
                    // a search whose page 1 has not arrived.
                    viewBinding.swipeToLoad.setAdapter(adapter2);
                    viewBinding.swipeToLoad.setLoadMoreEnabled(false);
                    searchModel.search(1, searchContent, type, this);
                    return true;
                }
            }
            return false;
        });

        viewBinding.searchContent.addTextChangedListener(new OnTextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int count) {
                boolean textIsNull = count == 0;

                viewBinding.searchClear.setVisibility(textIsNull ? View.GONE : View.VISIBLE);

                if (textIsNull) {
                    viewBinding.swipeToLoad.setNoData("");
                    // An empty searchContent sends load-more back to the group list and makes
                    // getSearch drop any late search reply.
                    searchContent = "";
                    adapter2.removeAll();
                    viewBinding.swipeToLoad.setLoadMoreEnabled(false);
                    viewBinding.swipeToLoad.setAdapter(adapter);
                }
            }
        });
        viewBinding.searchClear.setOnClickListener(v -> viewBinding.searchContent.setText(""));

        viewBinding.swipeToLoad.setOnLoadMoreListener(() -> {
            // searchContent is null before the first search, and TextUtils.isEmpty treats that as
            // empty too, so the group list is paged.
            if (TextUtils.isEmpty(searchContent)) {
                searchModel.columns(page + 1, this);
            } else {
                searchModel.search(page2 + 1, searchContent, type, this);
            }
        });

        adapter.setOnChildFollowListener((v, p) -> {
            // The login check returns before the progress dialog is shown, so no dialog is left
            // open; onColumns dismisses it in every outcome.
            if (!Const.checkLogin(getContext()))
                return;

            showProgress("", false, false);
            // the view's tag holds the group position
            int gPosition = NumberUtils.toInt(v.getTag());
            ChildColumnsBean bean = adapter.getItem(gPosition).child_columns.get(p);
            // bean.follow == null becomes isCancelOrAdd, where true means a follow request. The
            // group position, child position and view are handed back unchanged to onColumns.
            followModel.columns(String.valueOf(bean.id), gPosition, p, v, bean.follow == null, this);
        });
        // Same tag-based group lookup as the follow listener, but this one opens the child
        // column's details.
        adapter.setOnChildItemListener((v, p) -> {
            int gPosition = NumberUtils.toInt(v.getTag());
            ChildColumnsBean bean = adapter.getItem(gPosition).child_columns.get(p);
            ColumnDetailsActivity.startThis(getContext(), 2, String.valueOf(bean.id), bean.name);
        });
        // A tap on a group row itself opens that group's details.
        adapter.setOnRecyclerItemListener((v, p) -> {
            SearchColumnsBean resultsBean = adapter.getItem(p);
            ColumnDetailsActivity.startThis(getContext(), 2, String.valueOf(resultsBean.id), resultsBean.name);
        });
    }

    @Override
    public void getColumns(List<SearchColumnsBean> results, int page, boolean isLoadMore, int result) {
        // The network-failure code -200 is handled before the isFinishing check and returns
        // without touching the adapter, so the items already shown stay.
        if (result == -200) {
            viewBinding.swipeToLoad.setLoadingMore(false);
            viewBinding.swipeToLoad.setNoDataWithNoNetwork("");
            return;
        }
        if (isFinishing())
            return;

        viewBinding.swipeToLoad.setLoadingMore(false);
        // Page 1 replaces the list so a reload does not duplicate rows; later pages append. Null
        // results leave page and load-more as they were but still update the empty message below.
        if (results != null) {
            if (page == 1)
                adapter.replaceData(results);
            else
                adapter.insertItems(results);

            viewBinding.swipeToLoad.setLoadMoreEnabled(isLoadMore);
            this.page = page;
        }
        viewBinding.swipeToLoad.setNoData(adapter.getItemCount() == 0 ? "暂无搜索结果，换个关键词试试吧" : "");
    }

    @Override
    public void onColumns(int p, int cp, View view, boolean isCancelOrAdd, boolean result, int code) {
        dismissProgress();
        if (code == -200) {
            viewBinding.swipeToLoad.setNoDataWithNoNetwork("");
            return;
        }

        if (result) {
            // p and cp are the group and child positions captured at tap time, looked up again in
            // the current list.
            ChildColumnsBean resultsBean = adapter.getItem(p).child_columns.get(cp);
            // This activity is registered too, so its own columnFollow also receives the event and
            // sets the same follow state again.
            EventBusUtils.postEvent(new ColumnFollow(String.valueOf(resultsBean.id), isCancelOrAdd));
            if (isCancelOrAdd) resultsBean.follow = new FollowBean();
            else resultsBean.follow = null;
            // The "follow" payload asks the adapter to rebind only the follow part of the group
            // row.
            adapter.notifyItemChanged(p, "follow");
        }
    }

    @Override
    public void getSearchTag(int page, String content, String total_count, List<SearchTagListBean> results,
            boolean isLoadMore, int result) {

    }

    @Override
    public void getSearch(int page, String content, List<SearchBean> results, boolean isLoadMore, int result) {
        if (result == -200) {
            viewBinding.swipeToLoad.setLoadingMore(false);
            viewBinding.swipeToLoad.setNoDataWithNoNetwork("");
            return;
        }
        if (isFinishing())
            return;

        viewBinding.swipeToLoad.setLoadingMore(false);
        // setLoadingMore(false) runs before this check, so the spinner stops even when the reply
        // is dropped. After searching "a" and then "ab", a late reply for "a" is discarded here.
        if (!TextUtils.equals(content, searchContent)) return;
        if (results != null) {
            if (page == 1) {
                adapter2.replaceData(results);
            } else {
                adapter2.insertItems(results);
            }
            viewBinding.swipeToLoad.setLoadMoreEnabled(isLoadMore);
            this.page2 = page;
        }
        viewBinding.swipeToLoad.setNoData(adapter2.getItemCount() == 0 ? "暂无搜索结果，换个关键词试试吧" : "");
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN delivery runs this on the main thread. Beans are changed here, and the adapters are
     * notified through runOnUiThread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void columnFollow(ColumnFollow event) {
        String id = event.id;
        if (TextUtils.isEmpty(id))
            return;

        // groupPosition advances once per group, including groups without children, so it matches
        // the adapter position.
        int groupPosition = 0;
        for (SearchColumnsBean bean : adapter.getDataList()) {
            List<ChildColumnsBean> child = bean.child_columns;

            if (!CollectionUtils.isEmpty(child)) {
                for (ChildColumnsBean childBean : child) {
                    if (id.equals(String.valueOf(childBean.id))) {
                        if (event.isFollow) childBean.follow = new FollowBean();
                        else childBean.follow = null;

                        // Copied into an effectively final local so the lambda can capture it.
                        int finalGroupPosition = groupPosition;
                        runOnUiThread(() -> {
                            if (adapter != null)
                                adapter.notifyItemChanged(finalGroupPosition, "follow");
                        });
                        // break leaves only the inner loop. The outer loop continues, so the same
                        // id found under several groups updates each of them.
                        break;
                    }
                }
            }
            groupPosition++;
        }

        int itemCount = adapter2.getItemCount();
        if (itemCount == 0)
            return;

        List<SearchBean> dataList = adapter2.getDataList();
        for (int i = 0; i < itemCount; i++) {
            SearchBean bean = dataList.get(i);
            ArticlesBean resultsBean = bean.content;

            // Matches the column id against each result's content id. Only the first match is
            // updated because of the break below.
            if (id.equals(String.valueOf(resultsBean.id))) {
                if (event.isFollow) resultsBean.follow = new FollowBean();
                else resultsBean.follow = null;

                int position = i;
                runOnUiThread(() -> {
                    if (adapter2 != null)
                        adapter2.notifyItemChanged(position, "follow");
                });
                break;
            }
        }
    }
}
