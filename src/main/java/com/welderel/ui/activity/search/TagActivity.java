/*
 * Shows a paged list of tags that the user can follow or open, and swaps in a paged search-result
 * list while a query is active. initView registers for events and builds both adapters, obtainData
 * requests tag page 1, and initEvent switches the list between the tag adapter and the search
 * adapter as the query is submitted or cleared. The model callbacks fill the adapter that made the
 * request. Follow changes are posted as TopicsFollow events, and topicsFollow applies them to
 * matching rows in both lists. The subscription made in initView is removed in onDestroy.
 */
package com.welderel.ui.activity.search;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welderel.app.Const;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.commot.bean.FollowBean;
import com.welderel.commot.bean.SearchBean;
import com.welderel.commot.bean.SearchTagBean;
import com.welderel.commot.bean.SearchTagListBean;
import com.welderel.commot.bean.event.TopicsFollow;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.databinding.ActivitySearchAllBinding;
import com.welderel.model.FollowModel;
import com.welderel.model.SearchModel;
import com.welderel.model.callback.search.SearchCallBack;
import com.welderel.model.callback.search.TopicsCallBack;
import com.welderel.model.impl.FollowModelImpl;
import com.welderel.model.impl.SearchModelImpl;
import com.welderel.ui.activity.read.ColumnDetailsActivity;
import com.welderel.ui.adapter.OnTextWatcherAdapter;
import com.welderel.ui.adapter.search.SearchAdapter;
import com.welderel.ui.adapter.search.TagAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TagActivity extends ToolbarBaseActivity<ActivitySearchAllBinding> implements TopicsCallBack,
        com.welderel.model.callback.follow.TopicsCallBack, SearchCallBack {
    private TagAdapter adapter;
    private SearchAdapter adapter2;
    private SearchModel searchModel;
    private FollowModel followModel;
    /**
     * Content type passed both to the search adapter and to every search request.
     */
    private final String type = "topic";
    /**
     * Last page loaded for the tag list and for the search list. Load-more asks for the next page,
     * so after tag page 3 it asks for page 4.
     */
    private int page = 1, page2 = 1;
    /**
     * Active query. When it is null or empty, load-more pages the tag list instead of the search
     * results.
     */
    private String searchContent;

    @Override
    protected ActivitySearchAllBinding setContentLayout() {
        return ActivitySearchAllBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        EventBusUtils.register(this);

        baseBinding.baseTitle.setText("全部标签");
        searchModel = new SearchModelImpl();
        followModel = new FollowModelImpl();

        // Pull-to-refresh is off, so paging happens only through load-more.
        viewBinding.swipeToLoad.setRefreshEnabled(false);

        adapter = new TagAdapter(getContext(), new ArrayList<>());
        adapter2 = new SearchAdapter(getContext(), new ArrayList<>(), type);
        viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.swipeToLoad.setAdapter(adapter);
    }

    @Override
    protected void obtainData() {
        searchModel.topics(1, this);
    }

    @Override
    protected void initEvent() {
        viewBinding.searchContent.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                String content = viewBinding.searchContent.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    // Clears the empty-result message left by an earlier query before the new
                    // search runs.
                    viewBinding.swipeToLoad.setNoData("");
                    searchContent = content;
                    viewBinding.swipeToLoad.setAdapter(adapter2);
                    // Load-more stays off until the first search response turns it back on from
                    // hasMore.
                    viewBinding.swipeToLoad.setLoadMoreEnabled(false);
                    searchModel.search(1, searchContent, type, this);
                    // Consuming the Enter release keeps the key from being handled again
                    // elsewhere. An empty field falls through and returns false.
                    return true;
                }
            }
            return false;
        });

        viewBinding.searchContent.addTextChangedListener(new OnTextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int count) {
                // A zero count is taken as an empty field. The clear button hides, the query
                // resets, old results are dropped and the tag list is shown again.
                boolean isEmpty = count == 0;
                viewBinding.searchClear.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                if (isEmpty) {
                    viewBinding.swipeToLoad.setNoData("");
                    searchContent = "";
                    adapter2.removeAll();
                    viewBinding.swipeToLoad.setLoadMoreEnabled(false);
                    viewBinding.swipeToLoad.setAdapter(adapter);
                }
            }
        });

        // Emptying the text fires the watcher above, which restores the tag list.
        viewBinding.searchClear.setOnClickListener(v -> viewBinding.searchContent.setText(""));

        viewBinding.swipeToLoad.setOnLoadMoreListener(() -> {
            if (TextUtils.isEmpty(searchContent)) searchModel.topics(page + 1, this);
            else searchModel.search(page2 + 1, searchContent, type, this);
        });

        adapter.setOnFollowListener((v, position) -> {
            // If the login check fails, no request is sent and no progress is shown.
            if (!Const.checkLogin(getContext())) return;

            // The progress dialog is dismissed in onTopics when the follow request answers.
            showProgress("", false, false);
            SearchTagBean bean = adapter.getItem(position);
            // Passes true when the tag has no follow object, so a click toggles its current state.
            followModel.topics(String.valueOf(bean.id), position, bean.follow == null, this);
        });

        adapter.setOnRecyclerItemListener((v, position) -> {
            SearchTagBean bean = adapter.getItem(position);
            // Opens the detail screen with mode 1 and the tag's id and name.
            ColumnDetailsActivity.startThis(getContext(), 1, String.valueOf(bean.id), bean.name);
        });
    }

    @Override
    public void getSearchTag(int page, List<SearchTagBean> childList, boolean hasMore, int code) {
        // A code of -200 shows the no-network state and leaves the list untouched.
        if (code == -200) {
            viewBinding.swipeToLoad.setLoadingMore(false);
            viewBinding.swipeToLoad.setNoDataWithNoNetwork("");
            return;
        }
        // Skips UI updates once the activity is closing.
        if (isFinishing()) return;
        viewBinding.swipeToLoad.setLoadingMore(false);
        if (childList != null) {
            // Here page is the page number. Page 1 replaces the list and any later page appends to
            // it.
            if (page == 1) adapter.replaceData(childList);
            else adapter.insertItems(childList);
            viewBinding.swipeToLoad.setLoadMoreEnabled(hasMore);
            // Remembers the page just loaded. For example, after page 2 arrives the next load-more
            // asks for page 3.
            this.page = page;
        }
        // The empty message appears only when the tag list has no rows after this response.
        viewBinding.swipeToLoad.setNoData(adapter.getItemCount() == 0 ? "暂无搜索结果，换个关键词试试吧" : "");
    }

    @Override
    public void onTopics(int pos, boolean isFollow, boolean isSuc, int statusCode) {
        dismissProgress();
        // A status code of -200 shows the no-network state and leaves the follow state unchanged.
        if (statusCode == -200) {
            viewBinding.swipeToLoad.setNoDataWithNoNetwork("");
            return;
        }
        // The item is changed only when isSuc is set. The posted event also reaches topicsFollow in
        // this activity, which sets the same follow state again.
        if (isSuc) {
            SearchTagBean bean = adapter.getItem(pos);
            EventBusUtils.postEvent(new TopicsFollow(String.valueOf(bean.id), isFollow));
            if (isFollow) bean.follow = new FollowBean();
            else bean.follow = null;
            // The "follow" payload lets the adapter rebind only the follow control for that row.
            adapter.notifyItemChanged(pos, "follow");
        }
    }

    @Override
    public void getSearch(int page, String search, List<SearchBean> childList, boolean hasMore, int code) {
        if (code == -200) {
            viewBinding.swipeToLoad.setLoadingMore(false);
            viewBinding.swipeToLoad.setNoDataWithNoNetwork("");
            return;
        }
        if (isFinishing()) return;
        viewBinding.swipeToLoad.setLoadingMore(false);
        // Drops responses for a query that is no longer current. A result for "a" is ignored after
        // the field has been cleared or changed to "ab". Loading-more is still stopped first so
        // the spinner does not hang.
        if (!TextUtils.equals(search, searchContent)) return;
        if (childList != null) {
            if (page == 1) adapter2.replaceData(childList);
            else adapter2.insertItems(childList);
            viewBinding.swipeToLoad.setLoadMoreEnabled(hasMore);
            // Next search load-more asks for page2 + 1.
            page2 = page;
        }
        viewBinding.swipeToLoad.setNoData(adapter2.getItemCount() == 0 ? "暂无搜索结果，换个关键词试试吧" : "");
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the activity is torn down, to match the register call in initView.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public void getSearchTag(int page, String search, String changlist, List<SearchTagListBean> childList, boolean hasMore, int code) {

    }

    /**
     * Runs on the UI thread, where the list changes and adapter notifications are made.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void topicsFollow(TopicsFollow data) {
        String id = data.id;
        // Events without an id cannot match any row.
        if (TextUtils.isEmpty(id)) return;
        int index = 0;
        // Finds the first tag whose id matches. It updates that tag's follow state and refreshes
        // only that row.
        for (SearchTagBean bean : adapter.getDataList()) {
            if (id.equals(String.valueOf(bean.id))) {
                if (data.isFollow) bean.follow = new FollowBean();
                else bean.follow = null;

                int tempIndex = index;
                runOnUiThread(() -> {
                    if (adapter != null) adapter.notifyItemChanged(tempIndex, "follow");
                });
                break;
            }
            index++;
        }
        // Search results are checked separately, matching on the id of each result's content.
        int itemCount = adapter2.getItemCount();
        if (itemCount == 0) return;
        index = 0;
        List<SearchBean> dataList = adapter2.getDataList();
        // Walks only up to the adapter's item count. index moves with i, so the refresh targets
        // the matching row.
        for (int i = 0; i < itemCount; i++) {
            SearchBean bean = dataList.get(i);
            ArticlesBean article = bean.content;
            if (id.equals(String.valueOf(article.id))) {
                if (data.isFollow) article.follow = new FollowBean();
                else article.follow = null;

                int finalIndex = index;
                runOnUiThread(() -> {
                    if (adapter2 != null) adapter2.notifyItemChanged(finalIndex, "follow");
                });
                break;
            }
            index++;
        }
    }
}
