/*
 * Shows a paged list of articles for one topic or column, with a header detail and follow/unfollow
 * actions. The id, name and type come from the arguments Bundle that newInstance builds. init
 * creates the adapter and presenters, requests page 1 and the header detail, and wires refresh,
 * load-more and retry. The presenter answers through showArticles or accessError, which switch
 * between the list and the error view. The page field is shared by every load path, and follow
 * results are broadcast on RxBus so other screens can react.
 */
package com.welderel.homepage.ui.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.welderel.commom.base.BaseFragment;
import com.welderel.commom.entity.HttpResult;
import com.welderel.commom.utils.RxBus;
import com.welderel.homepage.R;
import com.welderel.homepage.api.HomePageHttpMethod;
import com.welderel.homepage.entity.Articles;
import com.welderel.homepage.entity.TopicsDetail;
import com.welderel.homepage.presenter.ArticlesPresenter;
import com.welderel.homepage.presenter.impl.ArticlesPresenterImpl;
import com.welderel.homepage.ui.adapter.SpecialAdapter;
import com.welderel.homepage.view.ArticlesView;
import com.welderel.interactive.presenter.FollowPresenter;
import com.welderel.interactive.presenter.impl.FollowPresenterImpl;
import com.welderel.interactive.view.FollowDeleteView;
import com.welderel.interactive.view.FollowView;
import com.welderel.login.LoginManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePageSpecialFragment extends BaseFragment implements ArticlesView, View.OnClickListener, FollowView, FollowDeleteView, SpecialAdapter.FollowOnclickListener {

    private XRecyclerView xrv;
    private SpecialAdapter adapter;
    private ArticlesPresenter presenter;
    private FollowPresenter followPresenter;
    private View error;
    /**
     * Sent with every article request; starts at 1, is reset to 1 by refresh and retry, and is
     * raised by load-more.
     */
    private int page = 1;
    /**
     * Holds only the items of page 1, replaced each time page 1 arrives; later pages go to the
     * adapter alone.
     */
    private List<Articles> list = new ArrayList<>();
    private int id = 0;
    /**
     * 0 selects "topics" and 1 selects "columns" in the request paths built below.
     */
    private int type = 0;
    private Subscription detailSubscription;


    /**
     * The keys written here must match the ones init reads; name goes only to the adapter.
     */
    public static HomePageSpecialFragment newInstance(int id, String name, int type) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("name", name);
        args.putInt("label_column_type", type);
        HomePageSpecialFragment fragment = new HomePageSpecialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_homepage_articles;
    }

    @Override
    public void init(View view) {
        // getArguments is non-null only when the fragment was made through newInstance; otherwise
        // these reads throw.
        id = getArguments().getInt("id");
        String name = getArguments().getString("name");
        type = getArguments().getInt("label_column_type");
        error = view.findViewById(R.id.network_error_linear);
        xrv = (XRecyclerView) view.findViewById(R.id.homepage_article_xrv);
        xrv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SpecialAdapter(getActivity(), name, type);
        xrv.setAdapter(adapter);
        presenter = new ArticlesPresenterImpl(this);
        followPresenter = new FollowPresenterImpl(this, this);
        loadData(id, type);
        // The header is requested only for types 0 and 1, while loadData maps any other type to
        // "columns", so such a fragment gets articles but no header.
        if (type == 0) {
            loadTopicsDetail("topics");
        } else if (type == 1) {
            loadTopicsDetail("columns");
        }
        adapter.setOnFollowClickListener(this);
        error.setOnClickListener(this);
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing the adapter before loading page 1 makes the new results replace the old
                // ones instead of being appended.
                page = 1;
                adapter.clearData();
                loadData(id, type);
            }

            @Override
            public void onLoadMore() {
                // The counter is raised before the request; accessError does not change it.
                page++;
                loadData(id, type);
            }
        });
    }

    private void loadData(int id, int type) {
        String apitype;
        // Any type except 0 maps to "columns", e.g. type 2 gives "columns".
        if (type == 0) {
            apitype = "topics";
        } else {
            apitype = "columns";
        }

        presenter.loadArticles(getActivity(), LoginManager.getInstance().getToken(), apitype, id, page);
    }

    private void loadTopicsDetail(String headType) {
        // The request runs on the IO scheduler and delivers on the main thread so onNext may touch
        // the adapter; the subscription is kept so onDestroyView can cancel it.
        detailSubscription = HomePageHttpMethod.getHomePageApiService(getActivity()).getTopicsDetail(LoginManager.getInstance().getToken(), headType, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult<TopicsDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpResult<TopicsDetail> topicsDetailHttpResult) {
                        TopicsDetail detail = topicsDetailHttpResult.getData();
                        // A response with null data adds no header; errors are ignored the same
                        // way.
                        if (detail != null) {
                            adapter.addTopicsDetail(detail);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before the view is torn down stops a late header response from reaching
        // the adapter.
        if (detailSubscription != null) {
            detailSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    private void loadFollow(String type, int id) {
        followPresenter.loadFollow(getActivity(), LoginManager.getInstance().getToken(), type, id);
    }

    private void loadDelete(String type, int id) {
        followPresenter.loadFollowDelete(getActivity(), LoginManager.getInstance().getToken(), type, id);
    }

    @Override
    public void showArticles(List<Articles> list, String total) {
        // total must be a numeric string; null or non-numeric text makes parseInt throw
        // NumberFormatException.
        adapter.setNumber(Integer.parseInt(total));
        // Both indicators are stopped, since this callback serves refresh and load-more alike.
        xrv.loadMoreComplete();
        xrv.refreshComplete();
        // On page 1 the list is shown and the error view hidden, which recovers the screen after
        // an earlier accessError.
        if (page == 1) {
            initNetworkConnection();
            this.list.clear();
            if (list != null) {
                this.list.addAll(list);
            }
        }
        // A null or empty page adds nothing to the adapter.
        if (list != null && list.size() > 0) {
            adapter.addData(list);
        }

    }

    @Override
    public void accessError(Throwable throwable) {
        xrv.loadMoreComplete();
        xrv.refreshComplete();
        // Any failure hides the list; tapping the error view then reloads from page 1 through
        // onClick.
        initNetworkError();
    }

    private void initNetworkConnection() {
        xrv.setVisibility(View.VISIBLE);
        error.setVisibility(View.GONE);
    }

    private void initNetworkError() {
        xrv.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is passed to VdsAgent before it is handled.
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.network_error_linear) {
            page = 1;
            adapter.clearData();
            loadData(id, type);
        }
    }

    @Override
    public void followSuccess(String message) {
        // Follow and unfollow success send the same event, "label_follow" for type 0 and
        // "column_follow" for type 1; other types send nothing.
        if (type == 0) {
            RxBus.getInstance().send("label_follow");
        } else if (type == 1) {
            RxBus.getInstance().send("column_follow");
        }
    }

    @Override
    public void followFail(Throwable throwable) {

    }

    @Override
    public void showFollowDeleteSuccess(String message) {
        if (type == 0) {
            RxBus.getInstance().send("label_follow");
        } else if (type == 1) {
            RxBus.getInstance().send("column_follow");
        }

    }

    @Override
    public void showFollowDeleteFail(Throwable throwable) {

    }

    @Override
    public void onFollowClickListener(boolean followed, int id) {
        if (type == 0) {
            if (followed) {
                loadDelete("topics", id);
            } else {
                loadFollow("topics", id);
            }
        } else if (type == 1) {
            if (followed) {
                loadDelete("columns", id);
            } else {
                loadFollow("columns", id);
            }
        }

    }
}
