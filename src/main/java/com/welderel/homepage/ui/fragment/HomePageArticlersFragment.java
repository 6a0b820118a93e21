/*
 * Shows one topic's articles in a list that supports pull-to-refresh and load-more. newInstance
 * stores the topic id in the fragment arguments, and init reads it back. init also builds the list
 * and adapter, creates the presenter with this fragment as its view, and installs the loading
 * listener. Refresh and load-more both go back through loadData with the same id, and results come
 * back through showArticles, which appends them to the adapter.
 */
package com.welderel.homepage.ui.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.welderel.commom.base.BaseFragment;
import com.welderel.homepage.R;
import com.welderel.homepage.entity.Articles;
import com.welderel.homepage.presenter.ArticlesPresenter;
import com.welderel.homepage.presenter.impl.ArticlesPresenterImpl;
import com.welderel.homepage.ui.adapter.HomePageArticlesAdapter;
import com.welderel.homepage.view.ArticlesView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class HomePageArticlersFragment extends BaseFragment implements ArticlesView{
    private XRecyclerView recyclerView;
    private HomePageArticlesAdapter adapter;
    private ArticlesPresenter presenter;
    private int page = 1;

    /**
     * The id is stored under the key "id", and init reads it back with that key, so this fragment
     * must be created through this factory: with the constructor alone, getArguments() is null and
     * init fails.
     */
    public static HomePageArticlersFragment newInstance(int id){
        Bundle args = new Bundle();
        args.putInt("id",id);
        HomePageArticlersFragment fragment = new HomePageArticlersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_homepage_articles;
    }

    @Override
    public void init(View view) {
        // Declared final so the anonymous loading listener below can capture it for every later
        // refresh and load-more.
        final int id = getArguments().getInt("id");
        recyclerView = (XRecyclerView) view.findViewById(R.id.homepage_article_xrv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HomePageArticlesAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        presenter = new ArticlesPresenterImpl(this);
        loadData(id);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener(){
            @Override
            public void onRefresh() {
                page = 1;
                // The adapter is cleared before reloading, so the first page's rows replace the
                // old ones instead of being appended after them.
                adapter.clearData();
                loadData(id);
            }

            @Override
            public void onLoadMore() {
                // The page counter is raised before the request; there is no rollback here if the
                // load fails.
                page++;
                loadData(id);
            }
        });
    }

    private void loadData(int id){
    }

    @Override
    public void showArticles(List<Articles> list,String total) {
        // Both completion calls run whatever the result, because either the refresh spinner or the
        // load-more spinner may be active; an empty or null list then changes no rows.
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        if (list != null && list.size()>0){
            adapter.addData(list);
        }
    }

    @Override
    public void accessError(Throwable e) {

    }
}
