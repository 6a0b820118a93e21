/*
 * Shows the user's collected articles in a paged XRecyclerView, with one panel that serves as both
 * the empty-collection view and the network-error view. The first load waits for onResume while
 * isOnCreate is set. After that, refresh, load-more, taps on the panel and failed deletions reload
 * through the presenter. Its callbacks showSubscription and accessError switch between the list
 * and the panel. Tapping an article opens the detail screen with the article id, a font size read
 * from Realm and a detail type taken from the article type. Deleting a row removes it locally,
 * then calls the unlike endpoint and broadcasts "refresh_unlike" when that succeeds.
 */
package com.welderel.interactive.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welderel.commom.base.BaseFragment;
import com.welderel.commom.okhttp.ErrorHandler;
import com.welderel.commom.thirdparty.ActivityUtils;
import com.welderel.commom.utils.RxBus;
import com.welderel.interactive.R;
import com.welderel.interactive.api.PersonalHttpMethod;
import com.welderel.interactive.entity.Article;
import com.welderel.interactive.entity.Collection;
import com.welderel.interactive.entity.Config;
import com.welderel.interactive.presenter.CollectionPresenter;
import com.welderel.interactive.presenter.impl.CollectionPresenterImpl;
import com.welderel.interactive.ui.adapter.CollectionAdapter;
import com.welderel.interactive.view.CollectionView;
import com.welderel.login.LoginManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 文章收藏
 */

public class CollectionFragment extends BaseFragment implements CollectionView, CollectionAdapter.IonSlidingViewClickListener, View.OnClickListener {
    private CollectionPresenter presenter;
    private CollectionAdapter adapter;
    private XRecyclerView xrv;
    /**
     * The page number starts at 1. Refresh and panel taps reset it, and load-more increments it
     * before the request.
     */
    private int page=1;
    /**
     * Mirrors the rows added to the adapter and is cleared together with it on page 1.
     */
    private List<Collection> list=new ArrayList<>();
    /**
     * One panel for both empty and error states; initNoCollection and initNetworkError each refill
     * its image and two texts.
     */
    private View error;
    private ImageView failImage;
    private TextView failTitle;
    private TextView failLoad;

    public static CollectionFragment newInstance() {
        Bundle args = new Bundle();
        CollectionFragment fragment = new CollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_homepage_articles;
    }


    @Override
    public void onResume() {
        super.onResume();
        // isOnCreate comes from the base class, so the first load happens only on the first resume
        // and later resumes don't reload.
        if (isOnCreate){
            loadData();
           isOnCreate=false;
        }
    }

    @Override
    public void init(View view) {
        error = view.findViewById(R.id.network_error_linear);
        failImage = (ImageView) view.findViewById(R.id.fail_image);
        failTitle = (TextView) view.findViewById(R.id.fail_title);
        failLoad = (TextView) view.findViewById(R.id.fail_loading);
        xrv= (XRecyclerView) view.findViewById(R.id.homepage_article_xrv);
        xrv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter=new CollectionAdapter(getActivity());
        xrv.setAdapter(adapter);
        adapter.setmIDeleteBtnClickListener(this);
        xrv.setItemAnimator(new DefaultItemAnimator());
        presenter = new CollectionPresenterImpl(this);
        error.setOnClickListener(this);
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page=1;
                loadData();
            }
            @Override
            public void onLoadMore() {
                page++;
                loadData();
            }
        });
    }


    private void loadData(){
        // Only the token and page are sent, so the page size is left to the presenter and the
        // server.
        presenter.loadCollection(getActivity(), LoginManager.getInstance().getToken(),page);
    }
    @Override
    public void showSubscription(List<Collection> collections) {
        xrv.loadMoreComplete();
        xrv.refreshComplete();
        // Page 1 is a fresh load, so the adapter rows and the local list are dropped before new
        // items arrive; later pages append.
        if (page == 1) {
            adapter.clearData();
            list.clear();
        }
        if (collections!=null&&collections.size()>0){
            list.addAll(collections);
            adapter.addArticle(collections);
        }

        // The empty panel appears only when page 1 returns nothing. If page 3 returns an empty
        // list, the rows from pages 1 and 2 stay on screen and the list stays visible.
        if (page==1&&(collections==null||collections.size()==0)){
            initNoCollection();
        }else {
            error.setVisibility(View.GONE);
            xrv.setVisibility(View.VISIBLE);
        }

    }

    private void initNoCollection() {
        // The check skips the panel update once the fragment is detached, when getResources would
        // throw.
        if (getActivity() != null) {
            error.setVisibility(View.VISIBLE);
            xrv.setVisibility(View.GONE);
            failImage.setImageDrawable(getResources().getDrawable(R.drawable.no_collection));
            failTitle.setText("还是空的呢...");
            failLoad.setText("随手收藏，别错过喜欢的文章");
        }
    }
    @Override
    public void accessError(Throwable e) {
        // Every failure shows the network-error panel, and a 401 also finishes the host activity.
        initNetworkError();
        if (ErrorHandler.getErrorCode(e) == 401) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }
    private void initNetworkError() {
        if (getActivity() != null) {
            error.setVisibility(View.VISIBLE);
            xrv.setVisibility(View.GONE);
            failImage.setImageDrawable(getResources().getDrawable(R.drawable.default_no_network));
            failTitle.setText("网速不给力");
            failLoad.setText("点击屏幕  重新加载试试");
        }
    }

    @Override
    public void onItemClick(View view, int position,Article article) {
        if (article!=null){
            Intent intents1= ActivityUtils.buildIntent(getContext(),"article_detail");
            Bundle bundle1=new Bundle();
            bundle1.putInt("magazine_article_id",article.getId());
            bundle1.putInt("font_size",getFontSize());
            bundle1.putParcelable("user", LoginManager.getInstance().getUserInfo());
            // The article type sets detail_type: "normal" and "theme" give 1 and "magazine" gives
            // 0. Any other type leaves detail_type out of the bundle.
            if (article.getArticle_type().equals("normal")){
                bundle1.putInt("detail_type",1);
            } else if (article.getArticle_type().equals("magazine")){
                bundle1.putInt("detail_type",0);
            } else if (article.getArticle_type().equals("theme")){
                bundle1.putInt("detail_type",1);
            }
            intents1.putExtra("article",bundle1);
            getContext().startActivity(intents1);
        }

    }
    public int getFontSize() {
        // The font size is the first Config row in the default Realm, or 18 when none is stored.
        // The finally block closes the Realm on both return paths.
        Realm realm = Realm.getDefaultInstance();
        try {
            Config config = realm.where(Config.class).findFirst();
            if(config==null) {
                return 18;
            } else {
                return config.getFontSize();
            }
        } finally {
            realm.close();
        }
    }
    @Override
    public void onDeleteBtnCilck(View view, int position, final int id) {
        // The row is removed locally before the server call. The empty state appears at once when
        // the last row goes. onError hands the error to ErrorHandler and reloads from page 1.
        adapter.removeData(position);
        if (adapter.getItemCount() == 0) {
            initNoCollection();
        }
        String token = LoginManager.getInstance().getToken();
        // The unlike request runs on the IO scheduler and delivers on the main thread, and its
        // subscription replaces the inherited subscription field.
        subscription= PersonalHttpMethod.getPersonalApiService(getContext()).
                getUnLikes(token, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ErrorHandler.handleError(e);
                page=1;
                loadData();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // Broadcasts the removed article's id under "refresh_unlike" so other RxBus
                // listeners can update.
                RxBus.getInstance().send("refresh_unlike",id);
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Tapping the panel, in either its empty or its error state, reloads from page 1.
        if (view.getId() == R.id.network_error_linear) {
            page=1;
            loadData();
        }
    }


}
