/*
 * Shows themes in a list, either as a paged topic listing of kind "themes" (type "all") or as a
 * paged keyword search of kind "theme" (type "search"), chosen from the arguments. initData reads
 * the arguments and requests page 1, and onLoadMore moves the matching counter on and requests the
 * next page. Responses go to ThemeSearchAdapter with mode 2 for topics or 1 for search, and a
 * first-page response decides between the list and the empty view. A failed request moves its
 * counter back, so the next scroll asks for the same page again.
 */
package com.welderel.search.ui.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.welderel.commom.base.BaseFragment;
import com.welderel.login.LoginManager;
import com.welderel.search.R;
import com.welderel.search.entity.SearchDocuments;
import com.welderel.search.entity.Topics;
import com.welderel.search.presenter.SearchDocumentsPresenter;
import com.welderel.search.presenter.TopicsPresenter;
import com.welderel.search.presenter.impl.SearchDocumentsPresenterImpl;
import com.welderel.search.presenter.impl.TopicsPresenterImpl;
import com.welderel.search.ui.adapter.ThemeSearchAdapter;
import com.welderel.search.view.SearchDocumentsView;
import com.welderel.search.view.TopicsView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * @Description: 主题
 */
public class ThemeSearchFragment extends BaseFragment implements SearchDocumentsView, TopicsView, XRecyclerView.LoadingListener, View.OnClickListener {

    private XRecyclerView recyclerView;
    private ThemeSearchAdapter adapter;
    private SearchDocumentsPresenter presenter;
    private TopicsPresenter topicsPresenter;
    /**
     * Search page counter used in "search" mode.
     */
    private int page = 1;
    private int per = 20;
    private View noResult, error;
    /**
     * Listing page counter used in "all" mode.
     */
    private int allPage = 1;
    private String type = "";
    private String query = "";

    public static ThemeSearchFragment newInstance(Bundle bundle) {
        ThemeSearchFragment fragment = new ThemeSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_search_details_rv;
    }

    @Override
    public void init(View view) {
        error = view.findViewById(R.id.network_error_linear);
        noResult = view.findViewById(R.id.no_result_linear);
        recyclerView = (XRecyclerView) view.findViewById(R.id.search_details_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ThemeSearchAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // Load-more stays on in both modes because both are paged.
        initData();
        error.setOnClickListener(this);
        noResult.setOnClickListener(this);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(this);

    }

    private void initData() {
        type = getArguments().getString("type");
        query = getArguments().getString("query");
        presenter = new SearchDocumentsPresenterImpl(this);
        topicsPresenter = new TopicsPresenterImpl(this);
        if (type.equals("all")) {
            // Page 1 is requested explicitly, which matches the starting values of both counters.
            loadTopicsData(1);
        } else if (type.equals("search")) {
            loadSearchData(1, per, query, "theme", false);
        }
    }

    private void loadSearchData(int page, int per, String query, String type, boolean group) {
        if (!TextUtils.isEmpty(query))
            presenter.loadSearchDocuments(getActivity(), LoginManager.getInstance().getToken(), page, per, query, type, group);
    }

    private void loadTopicsData(int page) {
        // Always asks for the "themes" kind, with the same page size as search.
        topicsPresenter.loadTopics(getActivity(), LoginManager.getInstance().getToken(), page, per, "themes");
    }


    @Override
    public void showSearchDocuments(List<SearchDocuments> data, String count) {
        recyclerView.loadMoreComplete();
        if (data.size() > 0) {
            // Rows are added only when the batch is non-empty; data must be non-null because
            // size() is called on it.
            adapter.addSearchData(data, count, 1);
        }
        loadNoresult(data);
    }

    @Override
    public void accessError(Throwable e) {
        recyclerView.loadMoreComplete();
        // Rolls back the failed page. For example, if page 3 fails, page returns to 2 and the next
        // scroll asks for 3 again. No error view is shown here.
        if (page > 1) page--;

    }

    @Override
    public void showTopics(List<Topics> topics, String count) {
        recyclerView.loadMoreComplete();
        if (topics.size() > 0) {
            // topics must be non-null because size() is called on it.
            adapter.addTopicsData(topics, count, 2);
        }
        loadAllResult(topics);
    }

    @Override
    public void showTopicsError(Throwable e) {
        recyclerView.loadMoreComplete();
        // Same rollback for the listing counter; it never drops below 1.
        if (allPage > 1) allPage--;

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        if (type.equals("search")) {
            // The counter moves on before the request is sent.
            page++;
            loadSearchData(page, per, query, "theme", false);
        } else if (type.equals("all")) {
            allPage++;
            loadTopicsData(allPage);
        }
    }

    private void loadNoresult(List<SearchDocuments> data) {
        error.setVisibility(View.GONE);
        // Only the first page chooses between the list and the empty view; an empty later page
        // leaves the list as it was.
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

    private void loadAllResult(List<Topics> topics) {
        error.setVisibility(View.GONE);
        // Same first-page rule as loadNoresult, keyed on allPage.
        if (allPage == 1) {
            if (topics.size() == 0) {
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
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.no_result_linear) {
            // The empty view always retries search page 1 with "theme", whatever type is.
            loadSearchData(1, per, query, "theme", false);
        } else if (id == R.id.network_error_linear) {
            if (type.equals("search")) {
                // Retries page 1 without changing the page field.
                loadSearchData(1, per, query, "theme", false);
            } else if (type.equals("all")) {
                loadTopicsData(1);
            }
        }
    }
}
