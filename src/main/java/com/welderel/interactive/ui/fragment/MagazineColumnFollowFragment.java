/*
 * Shows the signed-in user's followed columns in a paged XRecyclerView and lets each row follow or
 * unfollow its column. init builds two FollowPresenterImpl instances: one returns topic pages
 * through UserTopicsView, and the other returns follow and unfollow results through FollowView and
 * FollowDeleteView. The page field is shared by pull-to-refresh, load-more, the adapter's
 * screen-click callback and RxBus events. Each of these resets or advances page and then calls
 * loadFollowColumn, and showTopicsSuccess clears the list only when page is 1.
 */
package com.welderel.interactive.ui.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.welderel.commom.base.BaseFragment;
import com.welderel.commom.utils.RxBus;
import com.welderel.interactive.R;
import com.welderel.interactive.entity.Topics;
import com.welderel.interactive.presenter.FollowPresenter;
import com.welderel.interactive.presenter.impl.FollowPresenterImpl;
import com.welderel.interactive.ui.adapter.MagazineColumnFollowAdapter;
import com.welderel.interactive.view.FollowDeleteView;
import com.welderel.interactive.view.FollowView;
import com.welderel.interactive.view.UserTopicsView;
import com.welderel.login.LoginManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import rx.functions.Action1;

/**
 * 专栏 关注 收藏
 */

public class MagazineColumnFollowFragment extends BaseFragment implements UserTopicsView, FollowDeleteView, FollowView, MagazineColumnFollowAdapter.FollowOnclickListener
        , XRecyclerView.LoadingListener, MagazineColumnFollowAdapter.ScreenClickCallBacke {

    private View error;
    private View noResult;
    private XRecyclerView recyclerView;
    private MagazineColumnFollowAdapter adapter;
    private FollowPresenter presenter;
    private FollowPresenter followPresenter;
    /**
     * page is 1-based and is sent with per as the page size on every request; refresh paths reset
     * it to 1 and load-more raises it before requesting.
     */
    private int page = 1;
    private int per = 20;


    /**
     * The fragment takes no arguments; the empty Bundle only gives it a non-null arguments object.
     */
    public static MagazineColumnFollowFragment newInstance() {
        Bundle args = new Bundle();
        MagazineColumnFollowFragment fragment = new MagazineColumnFollowFragment();
        fragment.setArguments(args);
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
        adapter = new MagazineColumnFollowAdapter(getActivity());
        recyclerView.setAdapter(adapter);


        // presenter only loads topic pages, while followPresenter is built with this as both
        // follow and unfollow view and sends the follow and unfollow requests.
        presenter = new FollowPresenterImpl(this);
        followPresenter = new FollowPresenterImpl(this, this);


        // The first page is requested before the adapter callbacks and the loading listener are
        // attached.
        loadFollowColumn();

        adapter.setCallBacke(this);
        adapter.setOnFollowClickListener(this);
        recyclerView.setLoadingListener(this);

        // Any object on the bus is received here; only the two column-follow event strings reset
        // to page 1 and reload, so follow changes made on other screens show up in this list.
        subscription = RxBus.getInstance().toObserverable()
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o.equals("column_follow") || o.equals("all_column_follow")) {
                            page = 1;
                            loadFollowColumn();
                        }
                    }
                });
    }

    private void loadFollow(String type, int typeID) {
        followPresenter.loadFollow(getActivity(), LoginManager.getInstance().getToken(), type, typeID);
    }

    private void loadDelete(String type, int typeID) {
        followPresenter.loadFollowDelete(getActivity(), LoginManager.getInstance().getToken(), type, typeID);
    }

    private void loadFollowColumn() {
        // Asks for the current user's topics in the "column" category at the current page and page
        // size, authenticated with the stored login token.
        presenter.loadUserTopics(getActivity(), LoginManager.getInstance().getToken(), LoginManager.getInstance().getId(), "column", page, per);
    }

    @Override
    public void showTopicsSuccess(List<Topics> topics) {
        // Both indicators are stopped because either a refresh or a load-more may have started
        // this request.
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        // On page 1 the old rows are dropped so a refresh replaces the list instead of appending
        // to it.
        if (page == 1) {
            adapter.clearTopics();

        }
        // Non-empty, empty and null results all go to addTopics with flag 1, and the adapter
        // handles a short or empty page.
        if (topics != null && topics.size() > 0) {
            adapter.addTopics(topics, 1);
        } else {
            adapter.addTopics(topics, 1);
        }
    }


    @Override
    public void showTopicsFail(Throwable throwable) {
        // The page increment from onLoadMore is undone so the next load-more asks for the same
        // page again; for example, a failed page 3 sets page back to 2, and the next onLoadMore
        // requests 3 again, while page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        adapter.addTopicsFail(2);
    }

    /**
     * The results of follow and unfollow requests are not acted on in this fragment.
     */
    @Override
    public void showFollowDeleteSuccess(String success) {
    }

    @Override
    public void showFollowDeleteFail(Throwable throwable) {
    }

    @Override
    public void followSuccess(String success) {
    }

    @Override
    public void followFail(Throwable throwable) {
    }


    /**
     * isFollow tells whether the row is already followed, so a click on a followed column
     * unfollows it and a click on any other follows it, both with the "columns" type.
     */
    @Override
    public void onFollowClickListener(boolean isFollow, int typeID) {
        if (isFollow) {
            loadDelete("columns", typeID);
        } else {
            loadFollow("columns", typeID);
        }
    }


    @Override
    public void onRefresh() {
        page = 1;
        loadFollowColumn();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request, and showTopicsFail lowers it again if the request
        // fails.
        page++;
        loadFollowColumn();
    }

    /**
     * The adapter's screen-click callback reloads from the first page, the same way a
     * pull-to-refresh does.
     */
    @Override
    public void screenClick() {
        page = 1;
        loadFollowColumn();
    }
}
