/*
 * Lists the authors the logged-in user follows, paging through them in an XRecyclerView and
 * letting each row toggle its follow state. loadData asks the presenter for "author" entries at
 * the current page, 25 at a time. showTopicsSuccess clears the adapter on page 1 and appends on
 * later pages, while showTopicsFail steps the page back and reports the failure to the adapter.
 * Pull-to-refresh, the adapter's screen callback and the RxBus events "author_follow" and
 * "all_author_follow" all reset to page 1 and reload. Follow and unfollow requests go through a
 * second presenter whose result callbacks do nothing here.
 */
package com.welderel.interactive.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.welderel.commom.base.BaseFragment;
import com.welderel.commom.utils.RxBus;
import com.welderel.interactive.R;
import com.welderel.interactive.entity.Topics;
import com.welderel.interactive.presenter.FollowPresenter;
import com.welderel.interactive.presenter.impl.FollowPresenterImpl;
import com.welderel.interactive.ui.adapter.AuthorFollowAdapter;
import com.welderel.interactive.view.FollowDeleteView;
import com.welderel.interactive.view.FollowView;
import com.welderel.interactive.view.UserTopicsView;
import com.welderel.login.LoginManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import rx.functions.Action1;

/**
 * 作者追踪
 */

public class AuthorFollowFragment extends BaseFragment implements XRecyclerView.LoadingListener,UserTopicsView,
        FollowView,FollowDeleteView,AuthorFollowAdapter.FollowOnclickListener,
        AuthorFollowAdapter.ScreenClickCallBacke{

    /**
     * Fetches the followed-author list and is built with this fragment as its topics view only.
     */
    private FollowPresenter presenter;
    /**
     * Sends follow and unfollow requests and is built with this fragment as both the follow view
     * and the delete view.
     */
    private FollowPresenter followPresenter;
    private AuthorFollowAdapter adapter;
    private XRecyclerView recyclerview;
    /**
     * The page number starts at 1, and per is the page size sent with every list request.
     */
    private int page=1;
    private int per=25;
    public static AuthorFollowFragment newInstance(){
        AuthorFollowFragment fragment=new AuthorFollowFragment();
        return fragment;

    }

    @Override
    public int setLayout() {
        return R.layout.fragment_search_details_rv;
    }

    @Override
    public void init(View view) {
        recyclerview = (XRecyclerView) view.findViewById(R.id.search_details_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        adapter = new AuthorFollowAdapter(getActivity());
        recyclerview.setAdapter(adapter);
        adapter.setOnFollowClickListener(this);
        adapter.setCallBacke(this);
        // Both presenters must exist before loadData, which calls presenter straight away.
        presenter = new FollowPresenterImpl(this);
        followPresenter =new FollowPresenterImpl(this,this);
        loadData();
        recyclerview.setLoadingListener(this);
        // The RxBus subscription is kept in the inherited subscription field, and each matching
        // event resets page to 1 so the result replaces the current rows instead of being
        // appended.
        subscription= RxBus.getInstance().toObserverable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o.equals("author_follow")||o.equals("all_author_follow")){
                    page=1;
                    loadData();
                }
            }
        });
    }

    public void loadData(){
        // Requests per items of kind "author" for the current user's token and id at the current
        // page.
        presenter.loadUserTopics(getActivity(), LoginManager.getInstance().getToken(),
                LoginManager.getInstance().getId(),"author",page,per);
    }
    private void loadFollow(String way,int id){
        followPresenter.loadFollow(getActivity(),LoginManager.getInstance().getToken(),way,id);
    }
    private void loadDelete(String way,int id){
        followPresenter.loadFollowDelete(getActivity(),LoginManager.getInstance().getToken(),way,id);
    }
    @Override
    public void onRefresh() {
        page=1;
        loadData();
    }
    @Override
    public void onLoadMore() {
        // page is incremented before the request is sent, and showTopicsFail steps it back.
        page++;
        loadData();
    }

    @Override
    public void showTopicsSuccess(List<Topics> topicses) {
        recyclerview.loadMoreComplete();
        recyclerview.refreshComplete();
        // Page 1 means a fresh load, so old rows are cleared first. After two load-more calls page
        // is 3, and those results are appended.
        if(page==1){
            adapter.clearTopics();
        }
        // A null result on page 1 still clears the rows, leaving the list empty.
        if(topicses!=null){
            adapter.addTopics(topicses,1);
        }
    }

    @Override
    public void showTopicsFail(Throwable e) {
        recyclerview.loadMoreComplete();
        recyclerview.refreshComplete();
        // Only pages above 1 are rolled back, so a failed refresh keeps page at 1. A failed load
        // of page 3 returns page to 2, so the next load-more asks for page 3 again.
        if(page>1){
            page--;
        }
        adapter.addTopicsFail(2);
    }

    @Override
    public void followSuccess(String str) {

    }

    @Override
    public void followFail(Throwable throwable) {

    }

    @Override
    public void showFollowDeleteSuccess(String str) {
    }

    @Override
    public void showFollowDeleteFail(Throwable throwable) {

    }

    @Override
    public void onFollowClickListener(boolean isfollowed,int topicsId) {
        // True means the author is followed now, so the click unfollows; otherwise it follows,
        // both with the "authors" way and the row's id.
        if (isfollowed){
            loadDelete("authors",topicsId);
        }else {
            loadFollow("authors",topicsId);
        }
    }

    @Override
    public void screenClick() {
        // The adapter's screen callback resets to page 1 so the reload replaces the current rows.
        page=1;
        loadData();
    }
}
