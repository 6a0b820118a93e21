/*
 * Lists all "subject" items page by page and lets the user search within that type. One
 * swipe-to-load list is shared by two adapters: adapter for the browse list from
 * SearchModel.singles, and adapter2 for results from SearchModel.search. searchContent selects the
 * mode: empty means browse, so load-more requests the next singles page, otherwise the next search
 * page. Replies come back through getSearchSingles and getSearch, and each updates its own page
 * counter only when data is non-null. The activity registers with EventBusUtils in initView and
 * unregisters in onDestroy; a "paysuccess" event reloads the first browse page.
 */
package com.welderel.ui.activity.search;

import android.text.TextUtils;
import android.util.Log;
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
import com.welderel.model.callback.search.SinglesCallBack;
import com.welderel.model.impl.SearchModelImpl;
import com.welderel.ui.activity.read.SubscribeFirstActivity;
import com.welderel.ui.activity.read.SubscribeSecondActivity;
import com.welderel.ui.activity.read.SubscribeThreeActivity;
import com.welderel.ui.adapter.OnTextWatcherAdapter;
import com.welderel.ui.adapter.search.SearchAdapter;
import com.welderel.ui.adapter.search.SinglesAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SinglesActivity extends ToolbarBaseActivity<ActivitySearchAllBinding>
    implements SinglesCallBack, SearchCallBack {

    private SinglesAdapter adapter;
    private SearchAdapter adapter2;

    /**
     * Last browse page applied from a reply; load-more asks for page + 1.
     */
    private int page = 1;
    /**
     * Current query; null or empty means browse mode, which both load-more and getSearchSingles
     * rely on.
     */
    private String searchContent;
    private final String type = "subject";
    /**
     * Last search page applied from a reply; kept apart from page so switching modes does not
     * disturb either counter.
     */
    private int page2 = 1;
    private SearchModel searchModel;

    @Override
    protected ActivitySearchAllBinding setContentLayout() {
        return ActivitySearchAllBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        EventBusUtils.register(this);
        baseBinding.baseTitle.setText("全部单行本");

        searchModel = new SearchModelImpl();

        // Only load-more is used; pull-to-refresh is turned off.
        viewBinding.swipeToLoad.setRefreshEnabled(false);

        adapter = new SinglesAdapter(getContext(), new ArrayList<>());
        adapter2 = new SearchAdapter(getContext(), new ArrayList<>(), type);

        viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list starts on the browse adapter; adapter2 is swapped in when a search starts.
        viewBinding.swipeToLoad.setAdapter(adapter);
    }

    @Override
    protected void obtainData() {
        searchModel.singles(1, this);
    }

    @Override
    protected void initEvent() {
        viewBinding.searchContent.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                String content = viewBinding.searchContent.getText().toString();

                // A non-empty Enter stores the query and shows adapter2 with load-more off until
                // the first search reply sets it from nextPage.
                if(!TextUtils.isEmpty(content)){
                    viewBinding.swipeToLoad.setNoData("");
                    searchContent = content;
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
            public void onTextChanged(CharSequence s, int len) {
                // Emptying the box returns to browse mode: the query and search results are
                // cleared and page 1 of singles is requested, whose reply re-attaches the browse
                // adapter.
                boolean isEmpty = len == 0;
                viewBinding.searchClear.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                if(isEmpty){
                    viewBinding.swipeToLoad.setNoData("");
                    searchContent = "";
                    adapter2.removeAll();
                    viewBinding.swipeToLoad.setLoadMoreEnabled(false);
                    searchModel.singles(1, SinglesActivity.this);
                }
            }
        });
        // The clear button only empties the text; the text watcher above does the mode reset.
        viewBinding.searchClear.setOnClickListener(v -> viewBinding.searchContent.setText(""));
        viewBinding.swipeToLoad.setOnLoadMoreListener(() -> {
            // Mode is chosen by searchContent: for example, with an empty query and page 2 loaded,
            // this requests singles page 3.
            if(TextUtils.isEmpty(searchContent)){
                searchModel.singles(page + 1, SinglesActivity.this);
            }else{
                searchModel.search(page2 + 1, searchContent, type, SinglesActivity.this);
            }
        });

        adapter.setOnRecyclerItemListener((v, position) -> {
            ArticlesBean item = adapter.getItem(position);

            // Items without jurisdiction always open SubscribeFirstActivity; otherwise the type,
            // matched in either capitalisation, picks the screen. For example, type "theme" with
            // jurisdiction opens SubscribeThreeActivity.
            if(!item.is_jurisdiction){
                SubscribeFirstActivity.startThis(getContext(), item.id + "",
                        item.is_jurisdiction);
                return;
            }

            Log.d(TAG, "initEvent: -----");

            if("Magazine".equals(item.type) || "magazine".equals(item.type)){

                SubscribeSecondActivity.startThis(getContext(), item.id + "",
                        item.cover_url, item.summary, item.name, "");

            }else if("Theme".equals(item.type) || "theme".equals(item.type)){

                SubscribeThreeActivity.startThis(getContext(), item.id + "");

            }else{

                SubscribeFirstActivity.startThis(getContext(), item.id + "",
                        item.is_jurisdiction);

            }
        });
    }

    @Override
    public void getSearchSingles(int page, List<ArticlesBean> adapterDates, boolean nextPage, int code) {
        // A -200 code ends load-more and returns before page is updated.
        if(code == -200){
            viewBinding.swipeToLoad.setLoadingMore(false);
            viewBinding.swipeToLoad.setNoDataWithNoNetwork(adapter.getItemCount() == 0 ? "" : "");
            return;
        }

        if (isFinishing()) {
            return;
        }
        //加载完成
        viewBinding.swipeToLoad.setLoadingMore(false);

        // Null data leaves the list, page counter and load-more state unchanged; only the
        // empty-result message is recomputed.
        if (adapterDates != null) {
            // Page 1 re-attaches the browse adapter and clears searchContent, so this reply also
            // ends search mode.
            if (page == 1) {
                adapter.replaceData(adapterDates);
                viewBinding.swipeToLoad.setAdapter(adapter);
                searchContent = "";
            } else {
                adapter.insertItems(adapterDates);
            }
            viewBinding.swipeToLoad.setLoadMoreEnabled(nextPage);
            // The counter comes from the reply: a reply for page 3 makes the next load-more ask
            // for page 4.
            this.page = page;
        }

        viewBinding.swipeToLoad.setNoData(adapter.getItemCount() == 0 ? "暂无搜索结果，换个关键词试试吧" : "");
    }

    /**
     * Tag search results are not used by this screen.
     */
    @Override
    public void getSearchTag(int page, String query, String total_count,
                             List<SearchTagListBean> adapterDates, boolean nextPage, int code) {
    }

    @Override
    public void getSearch(int page, String query, List<SearchBean> adapterDates, boolean nextPage, int code) {
        if(code == -200){
            viewBinding.swipeToLoad.setLoadingMore(false);
            viewBinding.swipeToLoad.setNoDataWithNoNetwork(adapter.getItemCount() == 0 ? "" : "");
            return;
        }
        if (isFinishing()) {
            return;
        }
        //加载完成
        viewBinding.swipeToLoad.setLoadingMore(false);
        // Stale replies are dropped after loading is stopped. For example, a reply for "a"
        // arriving after the query became "ab" is ignored.
        if (!TextUtils.equals(query, searchContent)) return;

        if (adapterDates != null) {
            if (page == 1) {
                adapter2.replaceData(adapterDates);
            } else {
                adapter2.insertItems(adapterDates);
            }
            viewBinding.swipeToLoad.setLoadMoreEnabled(nextPage);
            // Same rule as page: a reply for page 2 makes the next search load-more ask for page
            // 3.
            this.page2 = page;
        }

        // The empty-result message here is based on adapter2, the list currently shown in search
        // mode.
        viewBinding.swipeToLoad.setNoData(adapter2.getItemCount() == 0 ? "暂无搜索结果，换个关键词试试吧" : "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBusUtils.unregister(this);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void strings(String what) {
        // Only "paysuccess" is handled; it reloads page 1 of singles, which also switches the list
        // back to browse mode.
        switch (what) {
            case "paysuccess":
                //刷新数据
                obtainData();
                break;
        }
    }
}
