/*
 * Lists article search results for the query and type passed in the fragment's arguments, paging
 * 20 at a time as the user reaches the bottom. Only type "search" issues requests, always for the
 * "article" kind without grouping; type "all" loads nothing. The presenter calls back
 * showSearchDocuments or accessError, which switch between the list, a no-result view and a
 * network-error view. Tapping either of those two views reloads page 1. A bus subscription redraws
 * the list after login or subscription events.
 */
package com.welderel.search.ui.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.welderel.commom.base.BaseFragment;
import com.welderel.commom.utils.RxBus;
import com.welderel.login.LoginManager;
import com.welderel.search.R;
import com.welderel.search.entity.SearchDocuments;
import com.welderel.search.presenter.SearchDocumentsPresenter;
import com.welderel.search.presenter.impl.SearchDocumentsPresenterImpl;
import com.welderel.search.ui.adapter.ArticlesSearchAdapter;
import com.welderel.search.view.SearchDocumentsView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import rx.functions.Action1;

public class ArticlesSearchFragment extends BaseFragment implements SearchDocumentsView, XRecyclerView.LoadingListener, View.OnClickListener{
    private XRecyclerView recyclerView;
    private ArticlesSearchAdapter adapter;
    /**
     * page is the last page requested; per is the page size sent to the presenter.
     */
    private int page = 1,per = 20;
    private View error,noResult;
    private SearchDocumentsPresenter presenter;
    private String type = "";
    private String query = "";

    public static ArticlesSearchFragment newInstance(Bundle bundle) {
        ArticlesSearchFragment fragment = new ArticlesSearchFragment();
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
        recyclerView = (XRecyclerView)view.findViewById(R.id.search_details_rv);
        //加入垂直布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ArticlesSearchAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // initData runs after the adapter is attached, so the first results have a list to land
        // in.
        initData();
        noResult.setOnClickListener(this);
        error.setOnClickListener(this);
        // Pull-to-refresh is off and onRefresh is empty, so paging happens only through load-more.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(this);
        // The subscription is kept in subscription, a field not declared in this class. Login or
        // subscribe events only redraw the existing rows; they do not fetch again.
        subscription = RxBus.getInstance().toObserverable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if(o.equals("user_login")){
                    adapter.notifyDataSetChanged();
                }else if(o.equals("user_subscribe_succeed")){
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
    private void initData(){
        presenter = new SearchDocumentsPresenterImpl(this);
        query = getArguments().getString("query");
        type = getArguments().getString("type");
        // The "all" branch sends no request, so the list stays empty in that mode.
        if(type.equals("all")){
        }else if(type.equals("search")){
            loadData(1, per, query, "article", false);
        }
    }
    private void loadData(int page, int per, String query, String type, boolean group){
        // With an empty or null query no request is made, and so no callback follows.
        if(!TextUtils.isEmpty(query))
        presenter.loadSearchDocuments(getActivity(), LoginManager.getInstance().getToken(),page, per, query, type, group);
    }

    @Override
    public void showSearchDocuments(List<SearchDocuments> documentses, String count) {
        // Ends the load-more spinner for first pages and later pages alike.
        recyclerView.loadMoreComplete();
        // addData appends, so a first page (a retry) starts from an empty list.
        if (page == 1) {
            adapter = new ArticlesSearchAdapter(getActivity());
            recyclerView.setAdapter(adapter);
        }
        // An empty later page leaves the current rows as they are.
        if (documentses.size() > 0) {
            adapter.addData(documentses, count);
        }
        loadNoresult(documentses);
    }

    @Override
    public void accessError(Throwable throwable) {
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
        if(type.equals("all")){
        }else if(type.equals("search")){
            // page is incremented before the request, so after page 1 the next load-more asks for
            // page 2.
            page++;
            loadData(page, per, query, "article", false);
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.network_error_linear) {
            // Resetting page to 1 makes showSearchDocuments replace the adapter instead of
            // appending to it.
            page = 1;
            loadData(1, per, query, "article",false);
            //网络错误点击刷新事件
        } else if (id == R.id.no_result_linear) {
            //无结果点击刷新事件
            page = 1;
            loadData(1, per, query, "article",false);
        }
    }
    /**
     * The error view is always hidden on success. Only the first page decides between the list and
     * the no-result view, so an empty later page keeps the list visible.
     */
    private void loadNoresult(List<SearchDocuments> documentses){
        error.setVisibility(View.GONE);
        if (page == 1) {
            if(documentses.size() == 0){
                recyclerView.setVisibility(View.GONE);
                noResult.setVisibility(View.VISIBLE);
            }else{
                recyclerView.setVisibility(View.VISIBLE);
                noResult.setVisibility(View.GONE);
            }
        }
    }
}
