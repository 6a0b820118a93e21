/*
 * Runs the first home tab: a paged feed of FirstPageInfos rows with ad rows spliced in, two
 * stacked title bars whose opacity follows the scroll, and syncing of like state. init creates the
 * presenters, loads page 1, requests three ad slots and starts the entrance animation, then
 * installs the loading, scroll and RxBus listeners. Feed results arrive in showFirstPageInfos or
 * accessError, which share the page counter with the loading listener. Ad results arrive in
 * OnLoopData, which fills a three-slot list by position. Like changes come from RxBus messages or
 * from broadcasts, and both kinds patch the matching adapter row through refreshHomePage.
 */
package com.welderel.homepage.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.alimama.config.MMUAdInfo;
import com.welderel.commom.alimama.LoopImageDataUtil;
import com.welderel.commom.base.BaseFragment;
import com.welderel.commom.entity.Message;
import com.welderel.commom.okhttp.ErrorHandler;
import com.welderel.commom.utils.RxBus;
import com.welderel.commom.utils.ScrollSpeedLinearLayoutManger;
import com.welderel.homepage.R;
import com.welderel.homepage.entity.Articles;
import com.welderel.homepage.entity.FirstPageInfos;
import com.welderel.homepage.presenter.FirstPagePresenter;
import com.welderel.homepage.presenter.LikePresenter;
import com.welderel.homepage.presenter.impl.FirstPagePresenterImpl;
import com.welderel.homepage.presenter.impl.LikePresenterImpl;
import com.welderel.homepage.ui.adapter.HomePageAdapter;
import com.welderel.homepage.view.FirstPageView;
import com.welderel.homepage.view.LikeView;
import com.welderel.login.LoginManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

import timber.log.Timber;

public class HomePageItemFragment extends BaseFragment implements FirstPageView,LikeView,LoopImageDataUtil.OnLoopDataListener, View.OnClickListener {

    private XRecyclerView recyclerView;
    private HomePageAdapter adapter;
    private FirstPagePresenter presenter;
    private LikePresenter likePresenter;
    private ImageView logo;
    /**
     * Set only on a fresh creation; loadAnimation clears it, so the header entrance animation runs
     * at most once per instance and is skipped after a restore.
     */
    private boolean animation;
    private View greyBar;
    private View normalBar;
    private ImageView greyImage;
    private ImageView normalSearch;
    private ImageView normalImage;
    private TextView greytLine;
    private View error;

    private Message message;
    private List<FirstPageInfos> list = new ArrayList<FirstPageInfos>();
    /**
     * One slot for each ad position 1 to 3; OnLoopData replaces slot ad - 1 when that ad arrives.
     */
    private List<MMUAdInfo> mmuAdInfos = new ArrayList<MMUAdInfo>();
    /**
     * A single marker row that the adapter treats as the ad position; showFirstPageInfos inserts
     * this same instance into the feed, possibly more than once.
     */
    FirstPageInfos firstPageInfos;
    /**
     * The page counter is shared by the loading listener, showFirstPageInfos and accessError, and
     * showFirstPageInfos chooses how to lay out a response by this value rather than by anything
     * in the response itself.
     */
    private int page = 1;

    int currentScrollY = 0;//标题栏的透明度根据这个参数调节
    /**
     * This is the scroll distance beyond the home_page_animation threshold, and it drives the grey
     * bar's opacity.
     */
    int greyCurrentScrollY = 0;
    private boolean isSwitchDir = false;

    public static HomePageItemFragment newInstance() {
        HomePageItemFragment f = new HomePageItemFragment();
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            animation = true;
        } else {
            animation = false;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_homepage_item;
    }

    /**
     * Called on every scroll state change when it has been set through setSlide; when it is null
     * nothing is called.
     */
    RvSlide slide;

    private OnSearchClickListener onSearchClickListener;

    public void setOnSearchClickListener(OnSearchClickListener onSearchClickListener){
        this.onSearchClickListener = onSearchClickListener;
    }

    @Override
    public void init(View view) {
        error = view.findViewById(R.id.network_error_linear);
        normalBar = view.findViewById(R.id.first_page_normal_bar);
        greyBar = view.findViewById(R.id.first_page_grey__bar);
        normalSearch = (ImageView)view.findViewById(R.id.first_page_normal_search);
        normalImage = (ImageView)view.findViewById(R.id.first_page_normal_image);
        greyImage = (ImageView)view.findViewById(R.id.first_page_grey_image);
        greytLine = (TextView)view.findViewById(R.id.firstpage_grey_line);
        recyclerView = (XRecyclerView) view.findViewById(R.id.homepage_rv);
        ScrollSpeedLinearLayoutManger layoutManager = new ScrollSpeedLinearLayoutManger(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HomePageAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        presenter = new FirstPagePresenterImpl(this);
        likePresenter = new LikePresenterImpl(this);
        firstPageInfos = new FirstPageInfos("alimama_adv");
        // Order here: first the feed request, then the three ad requests, then the entrance
        // animation, which waits for layout before it runs.
        loadData(page);
        loadAlimama();
        loadAnimation();
        LoopImageDataUtil.getInstance().setListener(this);
        error.setOnClickListener(this);
        normalSearch.setOnClickListener(this);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData(page);
                // Clears the scroll total because the list returns to the top; showFirstPageInfos
                // resets it again when page 1 arrives.
                currentScrollY = 0;
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request, and accessError rolls it back if this
                // load fails.
                page++;
                loadData(page);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (slide!=null){
                    slide.getSlide();
                }
            }

            //滑动时调整标题栏透明度：普通标题栏逐渐透明，灰色标题栏逐渐不透明
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //计算滑动的总距离
                currentScrollY = currentScrollY + dy;
                // For example, with a threshold of 200 px and a running total of 250 px,
                // greyCurrentScrollY becomes 50 and the grey bar is shown; at 150 px the grey bar
                // is hidden.
                if (currentScrollY > getActivity().getResources().getDimensionPixelOffset(R.dimen.home_page_animation)){
                    greyCurrentScrollY = currentScrollY - getActivity().getResources().getDimensionPixelOffset(R.dimen.home_page_animation);
                    greyBar.setVisibility(View.VISIBLE);
                }else {
                    greyBar.setVisibility(View.GONE);
                }
                transformToolbarAlpha();
            }

            private void transformToolbarAlpha() {
                // header height means the max distance to be slide up
                float headHeight = getActivity().getResources().getDimensionPixelOffset(R.dimen.home_page_animation);
                // The int distances are divided by a float height, so this is float division. With
                // a 200 px height, currentScrollY 100 gives a percent of 0.5 and normalAlpha (int)
                // 127.5 = 127, and greyCurrentScrollY 50 gives 0.25 and greyAlpha 63. Both ratios
                // are clamped at 1, so the alphas stay within 0 to 255.
                float percent = currentScrollY / headHeight;
                float percentgrey = greyCurrentScrollY / headHeight;

                if (percent > 1){
                    percent = 1;
                }
                if (percentgrey > 1){
                    percentgrey = 1;
                }

                int normalAlpha = (int) (255 - 255 * percent);
                int greyAlpha = (int) (255 * percentgrey);
                Drawable buyBackground = normalBar.getBackground();
                // mutate() gives this view its own drawable state, so changing the alpha does not
                // also fade other views that share the same background resource.
                buyBackground.mutate().setAlpha(normalAlpha);
                normalImage.setAlpha(normalAlpha);
                normalSearch.setAlpha(normalAlpha);
                // Once the normal bar is fully transparent the search icon is disabled, so taps on
                // the invisible icon do nothing.
                if (normalAlpha==0){
                    normalSearch.setEnabled(false);
                }else {
                    normalSearch.setEnabled(true);
                }

                greyBar.setAlpha(greyAlpha);
                greyImage.setAlpha(greyAlpha);
                Drawable orderBackground = greyBar.getBackground();
                orderBackground.mutate().setAlpha(greyAlpha);

                Drawable lineBackground = greytLine.getBackground();
                lineBackground.mutate().setAlpha(greyAlpha);
            }
        });

        //订阅的消息
        subscription = RxBus.getInstance().toObserverable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                //退出登录
                if (o.equals("user_logout")) {
                    adapter.notifyDataSetChanged();
                } else if (o.equals("user_login")) {//登录
                    adapter.notifyDataSetChanged();
                }else if (o.equals("user_subscribe_succeed")){//订阅频道，刷新
                    adapter.notifyDataSetChanged();
                }else if (o instanceof Message) {
                    message = (Message) o;
                    //请求点赞接口
                    if (message.getType().equals("user_like")) {
                        loadLike((Integer) message.getObject());
                    } else if (message.getType().equals("user_unlike")) {//请求取消点赞接口
                        loadUnLike((Integer) message.getObject());

                    } else if (message.getType().equals("refresh_unlike")) {//刷新首页取消点赞
                        refreshHomePage(false, (Integer) message.getObject());
                    } else if (message.getType().equals("refresh_like")) {//刷新首页点赞
                        refreshHomePage(true, (Integer) message.getObject());
                    }
                }
            }
        });

    }

    //刷新首页点赞或者取消点赞
    private void refreshHomePage(boolean like, int id) {
        // Only the first article of each row is compared. The first row whose id matches is
        // patched and the loop stops there. The like count changes only when is_like actually
        // flips, so a repeated like or unlike event does not count twice.
        if (adapter != null) {
            List<FirstPageInfos> list = adapter.getList();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getData() != null && list.get(i).getData().get(0) != null) {
                        int articleId = list.get(i).getData().get(0).getId();
                        boolean isHave = false; //刷新的id和列表中的id是否一致
                        if (articleId == id) {
                            isHave = true;
                        }
                        if (isHave) {
                            Articles article = list.get(i).getData().get(0);
                            if (like) {//刷新点赞
                                if (!article.is_like()) {
                                    article.setIs_like(true);
                                    article.setLike_times(article.getLike_times() + 1);
                                }
                            } else {//取消赞

                                if (article.is_like()) {
                                    article.setIs_like(false);
                                    article.setLike_times(article.getLike_times() - 1);
                                }
                            }
                            // The same list reference is set back and then notified, so the
                            // adapter redraws with the patched article.
                            adapter.setList(list);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }
    }

    private void loadAnimation() {
        if (animation) {
            animation = false;
            startAnimation();
        }
    }


   private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.i("jdoe broadcastReceiver ...");
            // The id defaults to -1 when the extra is missing, and such intents are ignored.
            int id = intent.getIntExtra("id", -1);
            if (id != -1) {
                if ("refresh_like".equals(intent.getAction())) {
                    //刷新点赞
                    refreshHomePage(true, id);
                } else if ("refresh_unlike".equals(intent.getAction())) {
                    //刷新取消点赞
                    refreshHomePage(false, id);
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Only the two refresh actions pass this filter; the receiver then turns them into
        // refreshHomePage calls.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh_like");
        intentFilter.addAction("refresh_unlike");
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
    }

    int actionbarSize = 0;

    private void startAnimation() {
        // The bar's height is 0 before layout, so the animation waits for the first global layout.
        // The listener removes itself straight away so the animation is started only once.
        normalBar.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        actionbarSize = normalBar.getHeight();
                        normalBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        startHeadAnimation();
                    }
                });
    }


    private void startHeadAnimation() {
        // The bar and the search icon start one bar-height above their place, and the list starts
        // its own height below. A height of 0 means the list has not been laid out yet, and the
        // list is then left in place.
        normalBar.setTranslationY(-actionbarSize);
        normalSearch.setTranslationY(-actionbarSize);
        int rh = recyclerView.getHeight();
        if (rh != 0) {
            recyclerView.setTranslationY(rh);
        }
        // A ViewPropertyAnimator starts by itself on the next frame even without start(). The
        // delays stagger the entrance: the list at 300 ms, the bar at 400 ms and the search icon
        // at 500 ms.
        normalBar.animate()
                .translationY(0)
                .setDuration(300)
                .setStartDelay(400);
        normalSearch.animate().translationY(0)
                .setDuration(300)
                .setStartDelay(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }
                }).start();
        recyclerView.animate()
                .translationY(0)
                .setInterpolator(new OvershootInterpolator(1.f))
                .setStartDelay(300)
                .setDuration(500)
                .start();
    }

    public void setSlide(RvSlide mSlide) {
        this.slide = mSlide;

    }

    public interface RvSlide {
        void getSlide();
    }


    private void loadAlimama() {
        // The three placeholder slots are added before any request is made, so OnLoopData can
        // replace slots 0 to 2 by index whatever order the ads arrive in. The last argument of
        // each request comes back as the ad number.
        for (int i = 0; i < 3; i++) {
            MMUAdInfo mmuAdInfo = new MMUAdInfo();
            mmuAdInfos.add(mmuAdInfo);
        }
        LoopImageDataUtil.getInstance().getLoopImageData(getActivity(), "64346358", 1);
        LoopImageDataUtil.getInstance().getLoopImageData(getActivity(), "64348290", 2);
        LoopImageDataUtil.getInstance().getLoopImageData(getActivity(), "64338995", 3);
    }

    public void loadData(int page) {
        // Without a login the token stays empty and the feed is requested without a user.
        String token = "";
        if (LoginManager.getInstance().isLogin()) {
            token = LoginManager.getInstance().getToken();
        }
        presenter.loadFirstPageInfos(getActivity(), token, page);
    }

    //调用点赞接口
    private void loadLike(int id) {
        // The token is read without checking login state first.
        likePresenter.loadLike(getActivity(), LoginManager.getInstance().getToken(), id);
    }

    //调用取消点赞接口
    private void loadUnLike(int id) {
        likePresenter.loadUnLike(getActivity(), LoginManager.getInstance().getToken(), id);
    }

    @Override
    public void showFirstPageInfos(List<FirstPageInfos> list) {
        // Both completion calls run because either a refresh or a load-more may be the one in
        // progress.
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        if (page == 1) {
            this.list.clear();
            if (list.size() > 3) {
                for (int i = 0; i < list.size(); i++) {
                    this.list.add(list.get(i));
                    if (i == 2 || i == list.size() - 1) {
                        this.list.add(firstPageInfos);
                    }
                }
            }
            currentScrollY = 0;
            initNetworkConnection();
            adapter.clearData();
            // The incoming list is changed in place: a marker goes in at index 3 and another at
            // the end. For example, five items a to e become a, b, c, AD, d, e, AD, and an empty
            // list becomes just one ad row.
            if (list.size() >= 3) {
                list.add(3, firstPageInfos);
            }
            list.add(firstPageInfos);
            adapter.addData(list);
        } else if (page == 2) {
            // Page 2 gets its ad row at index 4 when it has at least four items.
            if (list.size() >= 4) {
                list.add(4, firstPageInfos);
            }
            adapter.addData(list);
        } else {
            adapter.addData(list);
        }
    }

    @Override
    public void accessError(Throwable e) {
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        // The page is rolled back so that retrying a load-more asks for the same page again; page
        // 1 never drops below 1.
        if (page > 1) {
            page--;
        }
        // The error view replaces the list only when there is nothing to show, so a failed
        // load-more keeps the rows already loaded.
        if (adapter.getItemCount() == 0) {
            initNetworkError();
        }
    }

    private void initNetworkConnection() {
        recyclerView.setVisibility(View.VISIBLE);
        error.setVisibility(View.GONE);
    }

    private void initNetworkError() {
        recyclerView.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLikeUnlikeSuccess() {

    }

    @Override
    public void showLikeUnlikeError(Throwable e) {
        ErrorHandler.handleError(e);
    }

    @Override
    public void OnLoopData(List<MMUAdInfo> data, int ad) {
        // The slot for this ad position is replaced with the first result, so data must not be
        // empty. For ad 3, remove(2) leaves two slots and add appends at index 2, which is the
        // same position.
        if (ad == 1) {
            mmuAdInfos.remove(0);
            mmuAdInfos.add(0, data.get(0));
            adapter.addAlimamaData(mmuAdInfos, ad);
        } else if (ad == 2) {
            mmuAdInfos.remove(1);
            mmuAdInfos.add(1, data.get(0));
            adapter.addAlimamaData(mmuAdInfos, ad);
        } else if (ad == 3) {
            mmuAdInfos.remove(2);
            mmuAdInfos.add(data.get(0));
            adapter.addAlimamaData(mmuAdInfos, ad);
        }
    }

    @Override
    public void OnLoopDataFail(int ad) {

    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the VdsAgent analytics hook before handling it.
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.network_error_linear) {
            // A retry restarts from page 1; when it succeeds, showFirstPageInfos calls
            // initNetworkConnection, which hides the error view.
            page = 1;
            loadData(page);
        } else if (id == R.id.first_page_normal_search) {
            // setOnSearchClickListener must have been called before the search icon can be tapped,
            // or this line throws.
            onSearchClickListener.searchClickListener();
        }
    }

    //回到顶部，并模拟一次下拉手势触发刷新
    public void setAutomaticallyRefresh() {
        currentScrollY = 0;
        recyclerView.scrollToPosition(0);
        greyBar.setVisibility(View.GONE);
        normalBar.setVisibility(View.VISIBLE);
        normalImage.setVisibility(View.VISIBLE);
        // The worker thread only sleeps between events, about 100 ms each time, so the UI thread
        // is never blocked; each event is posted to the UI thread because views must be touched
        // there. All three events share downTime, so they form one gesture, and the fragment must
        // stay attached for about 200 ms because getActivity() is used on every step.
        new Thread() {
            @Override
            public void run() {
                final long downTime = SystemClock.uptimeMillis();

                //DOWN事件
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MotionEvent mE = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_DOWN, 0, 0, 0);
                        recyclerView.dispatchTouchEvent(mE);
                    }
                });
                SystemClock.sleep(100L);
                //MOVE事件，向下拖动
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MotionEvent mE = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_MOVE, 0, 1000.0f, 0);
                        recyclerView.dispatchTouchEvent(mE);
                    }
                });
                SystemClock.sleep(100L);
                //UP事件
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MotionEvent mE = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_UP, 0, -1000, 0);
                        recyclerView.dispatchTouchEvent(mE);
                    }
                });
            }
        }.start();

    }

    public interface OnSearchClickListener{
        void searchClickListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registerReceiver call in onResume.
        getActivity().unregisterReceiver(broadcastReceiver);
    }
}
