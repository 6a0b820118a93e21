/*
 * Lists labels (topics) in one of two modes taken from the "type" argument. In "all" mode it pages
 * through every topic via TopicsPresenter, counting with allPage; in "search" mode it pages
 * through "topic" search results for the query via SearchDocumentsPresenter, counting with page.
 * Each callback clears the adapter on its first page, appends the results and switches between the
 * list, no-result and error views. Follow buttons in the adapter call onFollowClickListener, which
 * follows or unfollows through FollowPresenter and broadcasts "all_label_follows" on success. A
 * "label_follow" bus event resets both counters and reloads page 1 of the current mode.
 */
package com.welderel.search.ui.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.welderel.commom.base.BaseFragment;
import com.welderel.commom.utils.RxBus;
import com.welderel.interactive.presenter.FollowPresenter;
import com.welderel.interactive.presenter.impl.FollowPresenterImpl;
import com.welderel.interactive.view.FollowDeleteView;
import com.welderel.interactive.view.FollowView;
import com.welderel.login.LoginManager;
import com.welderel.search.R;
import com.welderel.search.entity.SearchDocuments;
import com.welderel.search.entity.Topics;
import com.welderel.search.presenter.SearchDocumentsPresenter;
import com.welderel.search.presenter.TopicsPresenter;
import com.welderel.search.presenter.impl.SearchDocumentsPresenterImpl;
import com.welderel.search.presenter.impl.TopicsPresenterImpl;
import com.welderel.search.ui.adapter.LableSearchAdapter;
import com.welderel.search.view.SearchDocumentsView;
import com.welderel.search.view.TopicsView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import rx.functions.Action1;

public class LableSearchFragment extends BaseFragment implements SearchDocumentsView, TopicsView, XRecyclerView.LoadingListener, View.OnClickListener, LableSearchAdapter.FollowOnclickListener, FollowView, FollowDeleteView {
  private XRecyclerView recyclerView;
  private LableSearchAdapter adapter;
  /**
   * page counts pages in "search" mode and allPage in "all" mode; per is 20 for both.
   */
  private int page = 1, per = 20, allPage = 1;
  private View error, noResult;
  private SearchDocumentsPresenter presenter;
  private TopicsPresenter topicsPresenter;
  private FollowPresenter followPresenter;
  private String type, query;
  /**
   * Read from the arguments and passed only to the adapter.
   */
  private int jumptype = 0;

  public static LableSearchFragment newInstance(Bundle bundle) {
    LableSearchFragment fragment = new LableSearchFragment();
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
    //加入垂直布局
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(layoutManager);
    jumptype = getArguments().getInt("jumptype");
    adapter = new LableSearchAdapter(getActivity(), jumptype);
    recyclerView.setAdapter(adapter);
    recyclerView.setPullRefreshEnabled(false);
    adapter.setOnFollowClickListener(this);
    error.setOnClickListener(this);
    noResult.setOnClickListener(this);
    recyclerView.setLoadingListener(this);
    initData();
      // Reloading from page 1 makes the callback clear the adapter first, so the follow state is
      // redrawn from fresh data.
      subscription = RxBus.getInstance().toObserverable().subscribe(new Action1<Object>() {
          @Override
          public void call(Object o) {
              if(o.equals("label_follow")){
                  allPage = 1;page = 1;
                  // type is checked when the event arrives, so a later setType changes which list
                  // is reloaded.
                  if(type.equals("all")){
                      loadTopicsData(allPage);
                  }else if(type.equals("search")){
                      loadSearchData(page, per, query, "topic", false);
                  }
              }
          }
      });
  }

  private void initData() {
    topicsPresenter = new TopicsPresenterImpl(this);
    presenter = new SearchDocumentsPresenterImpl(this);
    followPresenter = new FollowPresenterImpl(this, this);
    query = getArguments().getString("query");
    type = getArguments().getString("type");
    // "all" mode passes page here, which is 1. That matches allPage's starting value, which
    // showTopics checks before clearing.
    page = 1;
    if (type.equals("all")) {
      loadTopicsData(page);
    } else if (type.equals("search")) {
      loadSearchData(page, per, query, "topic", false);
    }
  }

  /**
   * Changes which request later load-more, retry and bus reloads send; it does not reload anything
   * by itself.
   */
  public void setType(String type) {
    this.type = type;
  }

  /**
   * Sets only the search-mode counter. showSearchDocuments clears the adapter when that counter is
   * 1.
   */
  public void setPage(int page) {
    this.page = page;
  }

  public void loadSearchData(int page, int per, String query, String type, boolean group) {
    // With an empty or null query no request is made, and so no callback follows.
    if (!TextUtils.isEmpty(query))
    presenter.loadSearchDocuments(getActivity(), LoginManager.getInstance().getToken(), page, per, query, type, group);
  }

  private void loadTopicsData(int page) {
    topicsPresenter.loadTopics(getActivity(), LoginManager.getInstance().getToken(), page, per, "topics");
  }

  @Override
  public void showSearchDocuments(List<SearchDocuments> documentses, String count) {
    recyclerView.loadMoreComplete();
    // Only page decides the clearing here; allPage is checked only in showTopics.
    if (page == 1) {
      adapter.clearData();
    }
    if (documentses.size() > 0) {
      // Search documents go in with type 1, and topics go in with type 2 in showTopics.
      adapter.addSearchData(documentses, count, 1);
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
  public void showTopics(List<Topics> topics, String count) {
    recyclerView.loadMoreComplete();
    // For example, after a retry sets allPage to 1, the old topics are cleared before the new ones
    // are added.
    if (allPage == 1) {
      adapter.clearData();
    }
    if (topics.size() > 0) {
      adapter.addTopicsData(topics, count, 2);
    }
    loadAllResult(topics);
  }

  @Override
  public void showTopicsError(Throwable throwable) {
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
    if (type.equals("all")) {
      // The counter is incremented before the request, so the first load-more in "all" mode asks
      // for page 2.
      allPage++;
      loadTopicsData(allPage);
    } else if (type.equals("search")) {
      page++;
      loadSearchData(page, per, query, "topic", false);
    }
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    int id = view.getId();
    //网络错误点击刷新事件
    //无结果点击刷新事件
    if (id == R.id.network_error_linear || id == R.id.no_result_linear) {
      if (type.equals("all")) {
        allPage = 1;
        loadTopicsData(allPage);
      } else if (type.equals("search")) {
        page = 1;
        loadSearchData(page, per, query, "topic", false);
      }
    }
  }

  private void loadNoresult(List<SearchDocuments> documentses) {
    error.setVisibility(View.GONE);
    if (page == 1) {
      if (documentses.size() == 0) {
        recyclerView.setVisibility(View.GONE);
        noResult.setVisibility(View.VISIBLE);
      } else {
        recyclerView.setVisibility(View.VISIBLE);
        noResult.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Same rule as loadNoresult, but keyed on allPage for "all" mode.
   */
  private void loadAllResult(List<Topics> topics) {
    error.setVisibility(View.GONE);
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

  private void loadFollow(String type, int id) {
    followPresenter.loadFollow(getActivity(), LoginManager.getInstance().getToken(), type, id);
  }

  public void loadDelete(String type, int id) {
    followPresenter.loadFollowDelete(getActivity(), LoginManager.getInstance().getToken(), type, id);
  }

  @Override
  public void onFollowClickListener(boolean followed, int id) {
    if (followed) {
      loadDelete("topics", id);
    } else {
      loadFollow("topics", id);
    }
  }

  @Override
  public void followSuccess(String ms) {
      // This fragment listens for "label_follow", not this message, so it does not reload itself
      // here.
      RxBus.getInstance().send("all_label_follows");
  }

  @Override
  public void followFail(Throwable throwable) {

  }

  @Override
  public void showFollowDeleteSuccess(String message) {
      RxBus.getInstance().send("all_label_follows");
  }

  @Override
  public void showFollowDeleteFail(Throwable throwable) {

  }
}
