/*
 * Shows magazine columns in a list, either as one full column listing (type "all") or as a paged
 * keyword search (type "search"), chosen from the fragment arguments. init builds the list and
 * adapter, and initData creates the presenters, reads the arguments and starts the first request.
 * The presenters answer through showSearchDocuments, showColumns or the two error callbacks, which
 * switch between the list, the empty view and the error view. Follow clicks from the adapter go to
 * the follow presenter, and a successful follow or unfollow posts a message on RxBus. A
 * subscription made in initData reloads the data when a "column_follow" message arrives.
 */
package com.welderel.search.ui.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welderel.commom.base.BaseFragment;
import com.welderel.commom.utils.RxBus;
import com.welderel.interactive.presenter.FollowPresenter;
import com.welderel.interactive.presenter.impl.FollowPresenterImpl;
import com.welderel.interactive.view.FollowDeleteView;
import com.welderel.interactive.view.FollowView;
import com.welderel.login.LoginManager;
import com.welderel.search.R;
import com.welderel.search.entity.SearchColumns;
import com.welderel.search.entity.SearchDocuments;
import com.welderel.search.presenter.ColumnsPresenter;
import com.welderel.search.presenter.SearchDocumentsPresenter;
import com.welderel.search.presenter.impl.ColumnsPresenterImpl;
import com.welderel.search.presenter.impl.SearchDocumentsPresenterImpl;
import com.welderel.search.ui.adapter.LableSearchAdapter;
import com.welderel.search.ui.adapter.MagazineColumnSearchAdapter;
import com.welderel.search.view.ColumnsView;
import com.welderel.search.view.SearchDocumentsView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import rx.functions.Action1;

/**
 * @Description: 专栏
 */
public class MagazineColumnSearchFragment extends BaseFragment implements SearchDocumentsView, ColumnsView, XRecyclerView.LoadingListener, View.OnClickListener, FollowDeleteView, FollowView, LableSearchAdapter.FollowOnclickListener, MagazineColumnSearchAdapter.FollowOnclickListener {

    private XRecyclerView recyclerView;
    private MagazineColumnSearchAdapter adapter;
    private SearchDocumentsPresenter presenter;
    private View noResult, error;
    private ColumnsPresenter columnsPresenter;
    private FollowPresenter followPresenter;
    private ImageView failImage;
    private TextView failTitle, failLoad;
    /**
     * Read only in loadAllResult; nothing in this class changes it from 1.
     */
    int allPage = 1;
    /**
     * 1-based search page. onLoadMore increases it, and a follow event or an error-view retry sets
     * it back to 1; loadNoresult switches views only while it is 1.
     */
    private int page = 1;
    /**
     * Page size sent with every search request.
     */
    private int per = 20;
    /**
     * Replaced from the "query" argument in initData; an empty or null query makes loadSearchData
     * send nothing.
     */
    private String query = "";
    /**
     * Replaced from the "type" argument in initData; it must be present, since Bundle.getString
     * returns null for a missing key and the equals calls on it would then throw.
     */
    private String type = "";
    /**
     * Taken from the "jumptype" argument (getInt gives 0 when absent) and handed to the adapter.
     */
    private int jumptype;

    /**
     * The bundle must carry "type" and "query"; "jumptype" is optional.
     */
    public static MagazineColumnSearchFragment newInstance(Bundle bundle) {
        MagazineColumnSearchFragment fragment = new MagazineColumnSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_search_details_rv;
    }

    @Override
    public void init(View view) {
        // Must run before initData, which sets click listeners on the empty and error views found
        // here.
        initError(view);
        recyclerView = (XRecyclerView) view.findViewById(R.id.search_details_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        jumptype = getArguments().getInt("jumptype");
        adapter = new MagazineColumnSearchAdapter(getActivity(), jumptype);
        recyclerView.setAdapter(adapter);
        // Must run before the load-more check below, because type is only filled from the
        // arguments inside initData; before that it is "" and neither branch would match.
        initData();
        adapter.setOnFollowClickListener(this);
        recyclerView.setPullRefreshEnabled(false);
        // "all" arrives as a single listing, so load-more is turned off; "search" pages through
        // results and keeps it on.
        if (type.equals("all")) {
            recyclerView.setLoadingMoreEnabled(false);
        } else if (type.equals("search")) {
            recyclerView.setLoadingMoreEnabled(true);
        }
        recyclerView.setLoadingListener(this);
    }

    private void initError(View view) {
        noResult = view.findViewById(R.id.no_result_linear);
        error = view.findViewById(R.id.network_error_linear);
        failImage = (ImageView) view.findViewById(com.welderel.interactive.R.id.fail_image);
        failTitle = (TextView) view.findViewById(com.welderel.interactive.R.id.fail_title);
        failLoad = (TextView) view.findViewById(com.welderel.interactive.R.id.fail_loading);
    }

    private void initData() {
        presenter = new SearchDocumentsPresenterImpl(this);
        columnsPresenter = new ColumnsPresenterImpl(this);
        followPresenter = new FollowPresenterImpl(this, this);
        noResult.setOnClickListener(this);
        error.setOnClickListener(this);
        query = getArguments().getString("query");
        type = getArguments().getString("type");

        // First request: the column listing for "all", or page 1 of a "column" search for
        // "search".
        if (type.equals("all")) {
            loadTopicsData();
        } else if (type.equals("search")) {
            loadSearchData(page, per, query, "column", false);
        }

        // subscription is inherited from BaseFragment. result.equals is called on each event, so a
        // null event would throw here.
        subscription = RxBus.getInstance().toObserverable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object result) {
                if (result.equals("column_follow")) {
                    if (type.equals("all")) {
                        loadTopicsData();
                    } else if (type.equals("search")) {
                        // Reset so loadNoresult treats the reloaded response as a first page.
                        page = 1;
                        loadSearchData(page, per, query, "column", false);
                    }
                }
            }
        });
    }

    /**
     * TextUtils.isEmpty also accepts null, so a missing query sends no request and no callback
     * ever arrives. The parameters shadow the fields of the same names.
     */
    private void loadSearchData(int page, int per, String query, String type, boolean group) {
        if (!TextUtils.isEmpty(query))
            presenter.loadSearchDocuments(getActivity(), LoginManager.getInstance().getToken(), page, per, query, type, group);
    }

    private void loadTopicsData() {
        columnsPresenter.loadColumns(getActivity(), LoginManager.getInstance().getToken());
    }

    private void loadFollow(String type, int id) {
        followPresenter.loadFollow(getActivity(), LoginManager.getInstance().getToken(), type, id);
    }

    public void loadDelete(String type, int id) {
        followPresenter.loadFollowDelete(getActivity(), LoginManager.getInstance().getToken(), type, id);
    }

    @Override
    public void showSearchDocuments(List<SearchDocuments> data, String count) {
        // Stops the load-more footer whether or not any rows came back.
        recyclerView.loadMoreComplete();
        if (data.size() > 0) {
            // Rows go to the adapter with mode 1 only when the batch is non-empty; data must be
            // non-null because size() is called on it.
            adapter.addSearchData(data, count, 1);
        }
        loadNoresult(data);
    }

    @Override
    public void accessError(Throwable e) {
        recyclerView.loadMoreComplete();
        // Hides the list and the empty view and shows the error view, whose click retries the
        // request; page is left as it was.
        recyclerView.setVisibility(View.GONE);
        noResult.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
    }

    @Override
    public void showColumns(SearchColumns columns, String count) {
        recyclerView.loadMoreComplete();
        // Each level is null-checked, so a missing or empty parent column list adds nothing to the
        // adapter.
        if (columns != null && columns.getParent_columns()!=null && columns.getParent_columns().size() > 0) {
            adapter.addColumnsData(columns, count, 2);
        }
        // Called even when columns is null; loadAllResult then only hides the error view.
        loadAllResult(columns);
    }

    @Override
    public void showErrors(Throwable e) {
        recyclerView.loadMoreComplete();
        recyclerView.setVisibility(View.GONE);
        noResult.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Nothing happens for "all", since load-more is turned off in that mode.
        if (type.equals("all")) {

        } else if (type.equals("search")) {
            // The counter moves on before the request. After the first page, the next scroll asks
            // for page 2 with per 20.
            page++;
            loadSearchData(page, per, query, "column", false);
        }
    }

    private void loadNoresult(List<SearchDocuments> data) {
        error.setVisibility(View.GONE);
        // Only the first page chooses between the list and the empty view. For example, an empty
        // page 3 leaves the list visible.
        if (page == 1) {
            if (data.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                noResult.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                noResult.setVisibility(View.GONE);
            }
        }
    }

    private void loadAllResult(SearchColumns bean) {
        error.setVisibility(View.GONE);
        // Because allPage stays 1, this check runs on every columns response that has a non-null
        // parent column list.
        if (allPage == 1 && bean != null && bean.getParent_columns() != null) {
            if (bean.getParent_columns().size() == 0) {
                recyclerView.setVisibility(View.GONE);
                noResult.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                noResult.setVisibility(View.GONE);
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO analytics agent before it is handled.
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.no_result_linear) {
            // Requests search page 1 whatever the type is, and leaves the page field unchanged.
            loadSearchData(1, per, query, "column", false);
        } else if (id == R.id.network_error_linear) {
            // A retry from the error view starts over at page 1 for search, or refetches the whole
            // listing for "all".
            if (type.equals("search")) {
                page = 1;
                loadSearchData(page, per, query, "column", false);
            } else if (type.equals("all")) {
                loadTopicsData();
            }
        }
    }

    @Override
    public void showFollowDeleteSuccess(String s) {
        // Broadcasts on the app-wide RxBus after a successful unfollow.
        RxBus.getInstance().send("all_column_follow");
    }

    @Override
    public void showFollowDeleteFail(Throwable e) {

    }

    @Override
    public void followSuccess(String s) {
        // Same broadcast after a successful follow.
        RxBus.getInstance().send("all_column_follow");
    }

    @Override
    public void followFail(Throwable e) {

    }

    /**
     * isFollow is the item's current state, so a followed column is unfollowed and any other is
     * followed, both with the "columns" type.
     */
    @Override
    public void onFollowClickListener(boolean isFollow, int id) {
        if (isFollow) {
            loadDelete("columns", id);
        } else {
            loadFollow("columns", id);
        }
    }
}
