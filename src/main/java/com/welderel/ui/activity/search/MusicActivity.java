/*
 * Lists audio items page by page and swaps to keyword search results of type "audio" typed into
 * the same field, with one RecyclerView showing whichever adapter is current. Audio pages arrive
 * through the four-argument getSearchTag. Its page 1 also resets searchContent and reattaches the
 * audio adapter, which is how clearing the search text returns to the list. A "paysuccess" string
 * event reloads page 1 through obtainData.
 */
package com.welderel.ui.activity.search;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.commot.bean.SearchBean;
import com.welderel.commot.bean.SearchTagListBean;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.databinding.ActivitySearchAllBinding;
import com.welderel.model.SearchModel;
import com.welderel.model.callback.search.SearchCallBack;
import com.welderel.model.callback.search.SearchMusicCallBack;
import com.welderel.model.impl.SearchModelImpl;
import com.welderel.ui.activity.music.MusicDetailActivity;
import com.welderel.ui.adapter.OnTextWatcherAdapter;
import com.welderel.ui.adapter.search.MusicAdapter;
import com.welderel.ui.adapter.search.SearchAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicActivity extends ToolbarBaseActivity<ActivitySearchAllBinding>
        implements SearchMusicCallBack, SearchCallBack {

    private SearchModel searchModel;
    private final String type = "audio";
    private String searchContent;
    /**
     * page tracks the audio list and page2 the search list. Each changes only on a non-null reply,
     * so load-more after a failure repeats the same page number.
     */
    private int page = 1, page2 = 1;

    private MusicAdapter adapter;
    private SearchAdapter adapter2;

    @Override
    protected ActivitySearchAllBinding setContentLayout() {
        return ActivitySearchAllBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        EventBusUtils.register(this);
        baseBinding.baseTitle.setText("全部音频");

        searchModel = new SearchModelImpl();

        viewBinding.swipeToLoad.setRefreshEnabled(false);

        adapter = new MusicAdapter(
                getContext(),
                new ArrayList<>()
        );

        adapter2 = new SearchAdapter(
                getContext(),
                new ArrayList<>(),
                type
        );
        viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.swipeToLoad.setAdapter(adapter);
    }

    @Override
    protected void obtainData() {
        searchModel.music(1, this);
    }

    @Override
    protected void initEvent() {
        viewBinding.searchContent.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                String content = viewBinding.searchContent.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    viewBinding.swipeToLoad.setNoData("");
                    searchContent = content;

                    // Load-more stays off until getSearch turns it on from isLoadMore.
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
                    searchContent = "";
                    adapter2.removeAll();
                    viewBinding.swipeToLoad.setLoadMoreEnabled(false);
                    // Clearing the text refetches audio page 1 instead of swapping adapters here.
                    // The swap back to the audio adapter happens in getSearchTag when that page
                    // arrives.
                    searchModel.music(1, MusicActivity.this);
                }
            }
        });
        viewBinding.searchClear.setOnClickListener(v -> viewBinding.searchContent.setText(""));

        viewBinding.swipeToLoad.setOnLoadMoreListener(() -> {
            // Empty or still-null searchContent means the audio list is showing.
            if (TextUtils.isEmpty(searchContent)) {
                searchModel.music(page + 1, this);
            } else {
                searchModel.search(page2 + 1, searchContent, type, this);
            }
        });

        adapter.setOnRecyclerItemListener((v, p) -> {
            ArticlesBean resultsBean = adapter.getItem(p);
            MusicDetailActivity.startThis(getContext(), resultsBean.id);
        });
    }

    @Override
    public void getSearchTag(int page, List<ArticlesBean> results, boolean isLoadMore, int result) {
        // Failure code -200 leaves the current items in place and only shows the no-network state.
        if (result == -200) {
            viewBinding.swipeToLoad.setLoadingMore(false);
            viewBinding.swipeToLoad.setNoDataWithNoNetwork("");
            return;
        }
        if (isFinishing())
            return;

        viewBinding.swipeToLoad.setLoadingMore(false);
        if (results != null) {
            if (page == 1) {
                adapter.replaceData(results);
                searchContent = "";
                viewBinding.swipeToLoad.setAdapter(adapter);
            } else {
                adapter.insertItems(results);
            }
            viewBinding.swipeToLoad.setLoadMoreEnabled(isLoadMore);
            this.page = page;
        }
        viewBinding.swipeToLoad.setNoData(adapter.getItemCount() == 0 ? "暂无搜索结果，换个关键词试试吧" : "");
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
        // Replies for text that is no longer the current search are dropped after the spinner is
        // stopped.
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
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Runs on the main thread. Only "paysuccess" triggers a reload; any other string is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void strings(String event) {
        switch (event) {
            case "paysuccess":
                obtainData();
                break;
        }
    }

    @Override
    public void getSearchTag(int page, String content, String total_count, List<SearchTagListBean> results,
            boolean isLoadMore, int result) {

    }
}
