/*
 * Lists all authors page by page and lets the user follow or unfollow each one. initData fetches
 * one page with the user's token; page 1 replaces the adapter's list and later pages are appended.
 * Pull-to-refresh is off, so new pages come from load-more, and an RxBus event "author_follow"
 * restarts the list at page 1. Follow clicks go to FollowPresenterImpl, whose success callbacks
 * post "all_author_follow" on RxBus; its failure callbacks do nothing.
 */
package com.welderel.interactive.ui.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welderel.commom.base.BaseActivity;
import com.welderel.commom.entity.HttpResult;
import com.welderel.commom.utils.RxBus;
import com.welderel.interactive.R;
import com.welderel.interactive.api.PersonalHttpMethod;
import com.welderel.interactive.entity.Topics;
import com.welderel.interactive.presenter.FollowPresenter;
import com.welderel.interactive.presenter.impl.FollowPresenterImpl;
import com.welderel.interactive.ui.adapter.AuthorFollowAdapter;
import com.welderel.interactive.ui.adapter.AuthorListFollowAdapter;
import com.welderel.interactive.view.FollowDeleteView;
import com.welderel.interactive.view.FollowView;
import com.welderel.login.LoginManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

//作者列表关注
public class AuthorListFollowActivity extends BaseActivity implements XRecyclerView.LoadingListener
        , AuthorFollowAdapter.FollowOnclickListener, FollowDeleteView,FollowView,View.OnClickListener{
    private XRecyclerView recyclerView;
    private AuthorListFollowAdapter adapter;
    private TextView title;
    private ImageView back;
    /**
     * Current page, counted from 1. onLoadMore advances it before the request, and it is rolled
     * back when that request fails.
     */
    private int page = 1;
    /**
     * Page size sent with each request.
     */
    private int per = 25;
    private FollowPresenter presenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorlist_follow);
        initView();
        initData(page,per);
    }

    /**
     * The parameters shadow the fields, so the callbacks use the page this request was made for;
     * for example, a request for page 3 still appends even if the field has moved on.
     */
    private void initData(int page,int per) {
        PersonalHttpMethod.getPersonalApiService(this)
                .getAuthorList(LoginManager.getInstance().getToken(), page, per)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult<List<Topics>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both loading indicators are stopped on error as well, so the list can
                        // ask for more again.
                        recyclerView.loadMoreComplete();
                        recyclerView.refreshComplete();
                        // The increment is undone only if no newer request has moved the field.
                        // For example, load-more sets page to 3 and that request fails, so the
                        // field goes back to 2 and the next load-more asks for 3 again. A failed
                        // page 1 is left as is.
                        if (page > 1 && AuthorListFollowActivity.this.page == page) {
                            AuthorListFollowActivity.this.page = page - 1;
                        }
                    }

                    @Override
                    public void onNext(HttpResult<List<Topics>> listHttpResult) {
                        recyclerView.loadMoreComplete();
                        recyclerView.refreshComplete();
                        List<Topics> topics = listHttpResult.getData();
                        // Null or empty data leaves the list unchanged, even for page 1.
                        if (topics != null && topics.size() > 0) {
                            if (page == 1) {
                                adapter.clearTopics();
                                adapter.addTopics(topics);
                            } else {
                                adapter.addTopics(topics);
                            }
                        }
                    }
                });
    }


    private void initView() {
        presenter = new FollowPresenterImpl(this, this);
        recyclerView = (XRecyclerView) findViewById(R.id.search_details_rv);
        title = (TextView) findViewById(R.id.title_text_left);
        back = (ImageView) findViewById(R.id.title_btn);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        title.setVisibility(View.VISIBLE);
        title.setText("全部作者");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AuthorListFollowAdapter(this);
        adapter.setOnFollowClickListener(this);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is turned off, but onRefresh still resets to page 1 when it is called.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(this);
        // Any bus event equal to "author_follow" reloads from page 1; all other events are
        // ignored.
        subscription = RxBus.getInstance().toObserverable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if(o.equals("author_follow")){
                    page = 1;
                    initData(page,per);
                }
            }
        });
    }
    private void loadFollow(String type, int id) {
        presenter.loadFollow(this, LoginManager.getInstance().getToken(), type, id);
    }

    private void loadDelete(String type, int id) {
        presenter.loadFollowDelete(this, LoginManager.getInstance().getToken(), type, id);
    }
    @Override
    public void onRefresh() {
        page = 1;
        initData(page, per);
    }

    @Override
    public void onLoadMore() {
        page++;
        initData(page, per);
    }


    @Override
    public void onFollowClickListener(boolean followed, int id) {
        // followed is the author's current state, so true leads to an unfollow request and false
        // to a follow request.
        if (followed) {
            loadDelete("authors", id);
        } else {
            loadFollow("authors", id);
        }
    }

    @Override
    public void showFollowDeleteSuccess(String message) {
        // Announces on RxBus that author follows changed; this list itself reloads only on
        // "author_follow".
        RxBus.getInstance().send("all_author_follow");
    }

    @Override
    public void showFollowDeleteFail(Throwable throwable) {

    }

    @Override
    public void followSuccess(String message) {
        RxBus.getInstance().send("all_author_follow");
    }

    @Override
    public void followFail(Throwable message) {

    }

    @Override
    public void onClick(View view) {
        // The only view given this listener is the back icon, so any click here closes the screen
        // with a slide-out.
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
