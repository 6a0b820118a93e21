/*
 * Lists the topics the logged-in user follows, paging through them in an XRecyclerView and letting
 * each row toggle its follow state. loadData asks for "topic" entries 25 at a time.
 * showTopicsSuccess clears the adapter on page 1 and appends on later pages. showTopicsFail rolls
 * the page back, reports the failure to the adapter and closes the host activity on a 401.
 * Refresh, the adapter's screen callback and the RxBus events "label_follow" and
 * "all_label_follows" reset to page 1 and reload. Row clicks follow or unfollow through a second
 * presenter whose result callbacks do nothing.
 */
package com.welderel.interactive.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.welderel.commom.base.BaseFragment;
import com.welderel.commom.okhttp.ErrorHandler;
import com.welderel.commom.utils.RxBus;
import com.welderel.interactive.R;
import com.welderel.interactive.entity.Topics;
import com.welderel.interactive.presenter.FollowPresenter;
import com.welderel.interactive.presenter.impl.FollowPresenterImpl;
import com.welderel.interactive.ui.adapter.LableFollowAdapter;
import com.welderel.interactive.view.FollowDeleteView;
import com.welderel.interactive.view.FollowView;
import com.welderel.interactive.view.UserTopicsView;
import com.welderel.login.LoginManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import rx.functions.Action1;

/**
 * 话题追踪
 */

public class LableFollowFragment extends BaseFragment implements UserTopicsView,XRecyclerView.LoadingListener,
        LableFollowAdapter.FollowOnclickListener,FollowDeleteView,FollowView,
        LableFollowAdapter.ScreenClickCallBacke {
    /**
     * Fetches the followed-topic list and is built with this fragment as its topics view only.
     */
    private FollowPresenter presenter;
    /**
     * Sends follow and unfollow requests and is built with this fragment as both the follow view
     * and the delete view.
     */
    private FollowPresenter followPresenter;
    private LableFollowAdapter adapter;
    private XRecyclerView recyclerView;
    private View error;
    private View noResult;
    /**
     * The page number starts at 1, and per is the page size sent with every list request.
     */
    private int page=1;
    private int per=25;

    public static LableFollowFragment newInstance(){
        LableFollowFragment fragment=new LableFollowFragment();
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
        // presenter is set before loadData runs, while followPresenter is needed only on row
        // clicks.
        presenter = new FollowPresenterImpl(this);
        adapter = new LableFollowAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        followPresenter =new FollowPresenterImpl(this,this);
        loadData();
        adapter.setOnFollowClickListener(this);
        adapter.setCallBacke(this);
        recyclerView.setLoadingListener(this);
        // Matching RxBus events reset page to 1 so the reloaded topics replace the current rows,
        // and the subscription is kept in the inherited field.
        subscription= RxBus.getInstance().toObserverable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o.equals("label_follow")||o.equals("all_label_follows")){
                    page=1;
                    loadData();
                }
            }
        });
    }
    public void loadData(){
        // Requests per items of kind "topic" for the current user's token and id at the current
        // page.
        presenter.loadUserTopics(getActivity(), LoginManager.getInstance().getToken(), LoginManager.getInstance().getId(),"topic",page,per);
    }
    private void loadFollow(String way,int id){
        followPresenter.loadFollow(getActivity(),LoginManager.getInstance().getToken(),way,id);
    }
    private void loadDelete(String way,int id){
        followPresenter.loadFollowDelete(getActivity(),LoginManager.getInstance().getToken(),way,id);
    }

    @Override
    public void showTopicsSuccess(List<Topics> topicses) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // A page-1 result replaces the list, and later pages append. A null result still clears
        // the rows on page 1.
        if (page==1){
            adapter.clearTopicsData();
        }
        if (topicses!=null){
            adapter.addTopicsData(topicses,1);
        }
    }
    @Override
    public void showTopicsFail(Throwable e) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // Only pages above 1 step back, so a failed load of page 2 returns page to 1 and the next
        // load-more asks for page 2 again.
        if (page>1){
            page--;
        }
        adapter.addTopicsFail(2);
        // On a 401 the host activity is finished if the fragment is still attached; other errors
        // only update the adapter.
        if (ErrorHandler.getErrorCode(e)==401){
            if (getActivity()!=null){
                getActivity().finish();
            }
        }
    }
    @Override
    public void onRefresh() {
        page=1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // page is incremented before the request, and showTopicsFail steps it back.
        page++;
        loadData();
    }

    @Override
    public void onFollowClickListener(boolean isfollowed,int topicsId) {
        // True means the topic is followed now, so the click unfollows; otherwise it follows, both
        // with the "topics" way and the row's id.
        if (isfollowed){
            loadDelete("topics",topicsId);
        }else {
            loadFollow("topics",topicsId);
        }
    }

    @Override
    public void showFollowDeleteSuccess(String str) {
    }

    @Override
    public void showFollowDeleteFail(Throwable throwable) {

    }
    @Override
    public void followSuccess(String str) {

    }

    @Override
    public void followFail(Throwable throwable) {

    }

    @Override
    public void screenClick() {
        // The adapter's screen callback reloads from page 1 so the result replaces the current
        // rows.
        page=1;
        loadData();
    }
}
