/*
 * Builds the home screen: a refreshable list with a banner header, an audio-of-the-day header with
 * a date popup and play button, list ads, and a floating ad. A pull to refresh asks the home model
 * for banners, the first list page and audio news, and the model calls back into getBanner,
 * getHome/getHomeFail and getAudioNews. List ads come from AdHelp first and are spliced into each
 * page through checkAddAD, using counters that a first-page load resets. Play state reaches the
 * audio header through a broadcast receiver, string events on the event bus, and a bound
 * MusicService; onDestroy releases all three.
 */
package com.welderel.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welderel.R;
import com.welderel.app.App;
import com.welderel.app.Const;
import com.welderel.base.fragment.BaseFragment;
import com.welderel.commot.bean.AdBean;
import com.welderel.commot.bean.AudioNewBean;
import com.welderel.commot.bean.BannerBean;
import com.welderel.commot.bean.HomeBean;
import com.welderel.commot.bean.event.Login;
import com.welderel.commot.help.AdHelp;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.commot.utils.StatusBarUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.constant.ProjectInfo;
import com.welderel.databinding.FragmentHomeBinding;
import com.welderel.databinding.ItemBannerBinding;
import com.welderel.databinding.ItemHomeDataBinding;
import com.welderel.databinding.PopHomeDataBinding;
import com.welderel.model.HomeModel;
import com.welderel.model.SysModel;
import com.welderel.model.callback.home.AudioNewsCallBack;
import com.welderel.model.callback.home.BannerCallBack;
import com.welderel.model.callback.home.HomeCallBack;
import com.welderel.model.impl.HomeModelImpl;
import com.welderel.model.impl.SysModelImpl;
import com.welderel.ui.activity.AdActivity;
import com.welderel.ui.activity.music.MusicDetailActivity;
import com.welderel.ui.activity.read.ReadDetailNewActivity;
import com.welderel.ui.activity.read.SubscribeFirstActivity;
import com.welderel.ui.activity.read.SubscribeSecondActivity;
import com.welderel.ui.activity.read.SubscribeThreeActivity;
import com.welderel.ui.activity.search.SearchActivity;
import com.welderel.ui.adapter.home.HomeAdapter;
import com.welderel.ui.service.MusicService;
import com.welderel.ui.service.PlayingMusicService;
import com.welderel.widget.viewpager.banner.loader.BannerLoader;
import com.stx.xhb.xbanner.OnDoubleClickListener;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：首页FRAGMENT
 * <p>
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements BannerCallBack,
        HomeCallBack, AudioNewsCallBack, AdHelp.AdListCallBack, AdHelp.AdCallBack {
    /* home_header_banner */
    private ItemBannerBinding itemBannerBinding;
    /**
     * Audio header binding; stays null until the first non-empty getAudioNews, so every handler
     * that touches it checks for null or runs only after that call.
     */
    private ItemHomeDataBinding itemHomeDataBinding;

    /**
     * Last page loaded successfully; it changes only in getHome, so a failed load more asks for
     * the same next page again.
     */
    private int page = 1;   //加载更多
    private HomeAdapter homeAdapter;

    private HomeModel homeModel;
    private SysModel sysModel;

    /**
     * Created and bound on the first play press only; onDestroy unbinds it and sets it back to
     * null.
     */
    private MyConnection conn;
    //广播更新UI
    private MyReceiver myReceiver;
    /**
     * Binder from MusicService, set in onServiceConnected; it stays null until the bind completes,
     * so play presses before that do nothing.
     */
    private MusicService.MyBinder musicControl;
    private static final int UPDATE_UI = 0;
    /**
     * Each UPDATE_UI message calls updateUI, which posts another one 500 ms later, so the loop
     * repeats until onDestroy clears the queue.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_UI) {
                updateUI();
            }
        }
    };
    /**
     * Audio item currently shown in the header, kept so the play icon can be compared against the
     * stored audio url.
     */
    private AudioNewBean audioNewBean;
    private String[] list_mon = new String[]{"Jua", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    //广告列表
    private List<AdBean> adList;
    /**
     * One-based position into the addIndexes table of checkAddAD; it resets to 1 on every
     * first-page load.
     */
    private int adAddIndex = 1;//要插入下一个广告的索引
    /**
     * Next entry of adList to hand out; it resets to 0 with adAddIndex, so a refresh reuses ads
     * from the start.
     */
    private int curAdIndex = 0;//表示当前第几个广告了

    @Override
    protected FragmentHomeBinding setContentLayout(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeBinding.inflate(inflater);
    }

    @Override
    public void onDestroy() {
        // Teardown undoes initView and the play handler: event bus, receiver, service binding,
        // then pending handler messages, which ends the updateUI loop.
        super.onDestroy();
        EventBusUtils.unregister(this);
        if (myReceiver != null) {
            // Unregisters on the same context the receiver was registered on in initView.
            Realm.getApplicationContext().unregisterReceiver(myReceiver);
        }
        if (conn != null && getActivity() != null) {
            getActivity().unbindService(conn);
            conn = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initView() {
        // Registers for the Login and String events handled below.
        EventBusUtils.register(this);
        setStatusBarPadding(viewBinding.getRoot());
        Intent serviceIntent = new Intent(requireActivity(), MusicService.class);
        serviceIntent.putExtra("position", -1);
        viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        homeAdapter = new HomeAdapter(getContext(), new ArrayList<>());
        viewBinding.swipeToLoad.setAdapter(homeAdapter);
        // The Handler is created here on the main thread, so the receiver's posted runnables
        // update views on that thread.
        myReceiver = new MyReceiver(new Handler());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MusicService.MAIN_UPDATE_UI);
        Realm.getApplicationContext().registerReceiver(myReceiver, intentFilter);
        // The banner header is inflated once and reused; getBanner only refills it.
        itemBannerBinding = ItemBannerBinding.inflate(LayoutInflater.from(getContext()), viewBinding.swipeToLoad, false);
        homeAdapter.addHeaderView(itemBannerBinding.getRoot());
        itemBannerBinding.bannerView.setDelayTime(5000);
        homeModel = new HomeModelImpl();
        sysModel = new SysModelImpl();
        // List ads are requested before any page loads, because checkAddAD has nothing to insert
        // until getAd has stored adList.
        AdHelp.getInstance().getHomeListAd(this);
        AdHelp.getInstance().getHomeFloatingAd(this);
    }

    @Override
    protected void obtainData() {
        // Only the refresh indicator is set here; the banner, list and audio requests are issued
        // from the refresh listener in initEvent.
        viewBinding.swipeToLoad.setRefreshing(true);
    }

    @Override
    protected void initEvent() {
        viewBinding.swipeToLoad.setOnRefreshListener(() -> {
            // A refresh starts from page 1 and asks for the list ads again, so the new ad list is
            // there for the next splice.
            page = 1;
            AdHelp.getInstance().getHomeListAd(this);
            homeModel.getBanner("first", this);
            homeModel.getHome(page, this);
            homeModel.audioNews("", this);
        });
        // Load more asks for page + 1; getHome stores the new page only after it succeeds.
        viewBinding.swipeToLoad.setOnLoadMoreListener(() -> homeModel.getHome(page + 1, this));

    /* 推荐详情 */
        homeAdapter.setOnRecyclerItemListener((view, position) -> {
            // The position passed here is used directly with getItem, and the row's id opens the
            // article.
            ReadDetailNewActivity.startThis(getContext(), homeAdapter.getItem(position).id);
        });

        viewBinding.search.setOnClickListener(v -> startActivity(SearchActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(Login event) {
        // After login the refresh state is shown again, and the floating ad is fetched again.
        viewBinding.swipeToLoad.setRefreshing(true);
        AdHelp.getInstance().getHomeFloatingAd(this);//获取首页悬浮广告
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void strings(String status) {//string类型
        Log.d(TAG, "strings: -----收到状态改变了" + status);
        if (itemHomeDataBinding == null) return;
        switch (status) {
            case "play":
                itemHomeDataBinding.play.setBackgroundResource(R.mipmap.yinxiao);
                break;
            case "pause":
                itemHomeDataBinding.play.setBackgroundResource(R.mipmap.mcdetailbf);
                break;
        }
    }

    @Override
    public void getBanner(String location, final List<BannerBean> bannerBeans) {
        // The callback may arrive after the activity closed, so it returns before touching views.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (CollectionUtils.isEmpty(bannerBeans)) return;
        // Banners are shown only after the banner ads return, so ad slides can be merged into the
        // list first.
        AdHelp.getInstance().getHomeBannerAd(adBeanList -> {
            // The size is taken before any insertion, so both slot checks test the server count of
            // banners.
            int bannerSize = bannerBeans.size();
            if (!CollectionUtils.isEmpty(adBeanList)) {
                int adSize = adBeanList.size();
                for (int i = 0; i < adSize; i++) {
                    AdBean adBean = adBeanList.get(i);
                    if (adBean != null) {
                        BannerBean bannerBean = new BannerBean();
                        bannerBean.bannerable_type = "ad";
                        bannerBean.cover_url = adBean.cover;
                        bannerBean.name = adBean.name;
                        bannerBean.clickUrl = adBean.clickUrl;

                        // Only the first two ads are placed: the first goes to index 1 and the
                        // second to index 3; with too few banners each is appended. For example,
                        // banners A, B, C with ads X, Y become A, X, B, Y, C.
                        if (i == 0) {
                            if (bannerSize >= 2) {
                                bannerBeans.add(1, bannerBean);
                            } else {
                                bannerBeans.add(bannerBean);
                            }
                        } else if (i == 1) {
                            if (bannerSize >= 3) {
                                bannerBeans.add(3, bannerBean);
                            } else {
                                bannerBeans.add(bannerBean);
                            }
                        }
                    }
                }
            }

            if (!CollectionUtils.isEmpty(bannerBeans)) {
                // The slide width is the screen width less 95 dp, and the height is that width
                // times 0.5642857. For example, if the screen is 1080 px and dip2px(95) gives 285,
                // the width is 795 and the height is 448.
                int bannerWidth = StatusBarUtils.getScreenWidth(getContext()) - UIUtil.dip2px(95);
                int bannerHeight = (int) (bannerWidth * 0.5642857f);
                ViewGroup.LayoutParams layoutParams = itemBannerBinding.bannerView.getLayoutParams();
                // The view is 10 dp wider than the image size given to BannerLoader.
                layoutParams.width = bannerWidth + UIUtil.dip2px(10);
                layoutParams.height = bannerHeight;
                itemBannerBinding.bannerView.setLayoutParams(layoutParams);
                itemBannerBinding.bannerView.setIndicator(R.drawable.home_indicator_s, R.drawable.home_indicator);
                itemBannerBinding.bannerView.setImages(bannerBeans).setImageLoader(new BannerLoader(bannerWidth, bannerHeight))
                        .setOnBannerListener(position -> {
                            // The click position indexes the merged list, so ad slides resolve to
                            // the entries built above.
                            BannerBean bannerBean = bannerBeans.get(position);
                            String type = bannerBean.bannerable_type;

                            if (TextUtils.isEmpty(type)) return;

                            // The type is lowercased, so matching ignores case; an unknown
                            // non-empty type falls through to SubscribeFirstActivity.
                            type = type.toLowerCase();

                            if ("magazine".equals(type)) {// 跳系列杂志
                                SubscribeSecondActivity.startThis(getContext(), String.valueOf(bannerBean.id),
                                        bannerBean.magazine_cover_url, bannerBean.summary, bannerBean.name, "" + bannerBean.maga_all_number);
                            } else if ("theme".equals(type)) {// 主题杂志
                                SubscribeThreeActivity.startThis(getContext(), String.valueOf(bannerBean.id));
                            } else if ("article".equals(type)) {// 文章详情
                                ReadDetailNewActivity.startThis(getContext(), bannerBean.id);
                            } else if ("ad".equals(type)) {//网页广告
                                // Ad slides carry only the cover, name and click url copied from
                                // AdBean, which is why this branch uses cover_url and clickUrl.
                                AdActivity.startThis(getContext(), bannerBean.cover_url, bannerBean.clickUrl);
                            } else {// 唯一杂志
                                SubscribeFirstActivity.startThis(getContext(), String.valueOf(bannerBean.id));
                            }
                        })//轮播图点击事件
                        .start();
            }
        });
    }

    @Override
    public void getHome(int pager, List<HomeBean> home) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Clears any no-data or no-network view left by an earlier failed load.
        if (viewBinding.swipeToLoad.noDataNoNetworkBinding != null) {
            viewBinding.swipeToLoad.noDataNoNetworkBinding.getRoot().removeAllViews();
        }
        if (pager == 1) {
            viewBinding.swipeToLoad.setRefreshing(false);

            // A first page restarts the ad schedule, so ads go back to the same slots after each
            // refresh.
            adAddIndex = 1;
            curAdIndex = 0;
            // Ads are spliced into home before it reaches the adapter; a start position of 0 makes
            // the indexes count from the top of the list.
            checkAddAD(0, home);

            // The adapter is set again on the first page before its data is replaced.
            viewBinding.swipeToLoad.setAdapter(homeAdapter);
            homeAdapter.replaceData(home);
        } else {
            viewBinding.swipeToLoad.setLoadingMore(false);

            // For load more, the count of items already in the adapter is the start position, so
            // the new ads continue the same slot numbers.
            checkAddAD(homeAdapter.getRealItemCount(), home);
            homeAdapter.insertItems(home);
        }
        // Load more is switched on only after a page arrives, and the stored page moves to the one
        // just received.
        viewBinding.swipeToLoad.setLoadMoreEnabled(true);
        page = pager;
    }

    @Override
    public void getHomeFail(int pager, int errorCode) {
        // An error code of -200 shows the no-network view with an empty message, before the
        // activity check.
        if (errorCode == -200) {
            viewBinding.swipeToLoad.setNoDataWithNoNetwork("");
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // This checks the pager argument, which is 1 for a refresh and higher for load more.
        if (pager == 1) {
            viewBinding.swipeToLoad.setRefreshing(false);
        } else {
            viewBinding.swipeToLoad.setLoadingMore(false);
        }
    }

    @Override
    public void getAudioNews(List<AudioNewBean> audioNews) {
        // An empty or null list leaves the audio header as it was, or absent if it was never
        // created.
        if (CollectionUtils.isEmpty(audioNews)) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (itemHomeDataBinding == null) {
            // The header is inflated and added only once; later calls reuse it and only refill its
            // content.
            itemHomeDataBinding = ItemHomeDataBinding.inflate(LayoutInflater.from(getContext()), viewBinding.swipeToLoad, false);
            homeAdapter.addHeaderView(itemHomeDataBinding.getRoot());
        }
        // The first item is shown by default; the popup lets the user switch to the other items.
        setData(audioNews.get(0));
        // A new popup is built on every call, and the riLi listener below is replaced to show the
        // newest one.
        PopupWindow popWin = new PopupWindow(getContext());
        PopHomeDataBinding popHomeDataBinding = PopHomeDataBinding.inflate(LayoutInflater.from(getContext()));
        popWin.setContentView(popHomeDataBinding.getRoot());
        popWin.setOutsideTouchable(true);
        popWin.setTouchable(true);
        popWin.setFocusable(true);
        popWin.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        int size = audioNews.size();
        popHomeDataBinding.linear.removeAllViews();
        // One text row per item, with a thin line between rows, so three items give three rows and
        // two lines.
        for (int i = 0; i < size; i++) {
            final AudioNewBean bean = audioNews.get(i);
            AppCompatTextView tv = new AppCompatTextView(getContext());
            if (!TextUtils.isEmpty(bean.publish_date)) {
                if (bean.publish_date.contains("-")) {
                    // A date with dashes is split in three and joined with fixed separator
                    // characters; this assumes at least three parts.
                    String[] split = bean.publish_date.split("-");
                    tv.setText(split[0] + "\u5E74" + split[1] + "\u6708" + split[2] + "\u65E5");
                } else {
                    tv.setText(bean.publish_date);
                }
            }
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14f);
            tv.setTextColor(getResourceColor(R.color.color_txt_home_title));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtil.dip2px(130), UIUtil.dip2px(40));
            popHomeDataBinding.linear.addView(tv, params);
            final int finalI = i;
            // Picking a row closes the popup and refills the header with that item.
            tv.setOnClickListener(v -> {
                popWin.dismiss();
                setData(audioNews.get(finalI));
            });

            if (i < size - 1) {
                View line = new View(getContext());
                line.setBackgroundColor(getResourceColor(R.color.color_bg_line));
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(0.5f));
                popHomeDataBinding.linear.addView(line, params1);
            }
        }

        itemHomeDataBinding.riLi.setOnClickListener(v -> popWin.showAsDropDown(v));
    }

    private void setData(final AudioNewBean bean) {
        // Requires itemHomeDataBinding to exist; getAudioNews creates it before the only calls to
        // this method.
        if (bean == null) return;

        audioNewBean = bean;
        try {
            if (!TextUtils.isEmpty(bean.publish_date)) {
                // For a date of the form year-month-day, the third part goes to data and the year
                // line shows bean.month, a dot and the first part; a date with fewer parts throws,
                // and the catch leaves both fields unchanged.
                String[] split = bean.publish_date.split("-");
                String year = split[0];
                String mon = bean.month;
                String data = split[2];
                itemHomeDataBinding.data.setText(data);
                itemHomeDataBinding.year.setText(mon + "." + year);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<String> strings = null;
        if (!TextUtils.isEmpty(bean.summary)) {//分行操作
            // The summary is split on newlines into the lines that the vertical scroller cycles
            // through.
            strings = Arrays.asList(bean.summary.split("\n"));
        }
        if (!CollectionUtils.isEmpty(strings)) {//摘要
            itemHomeDataBinding.verScrollText.setData(strings);
        }
        // Listeners are set again on every call, so they always refer to the item last passed in.
        itemHomeDataBinding.verScrollText.setOnClickListener(l -> MusicDetailActivity.startThis(getContext(), bean.id));

        itemHomeDataBinding.play.setOnClickListener(view -> {//播放音频
            // Playing first records this item as the current audio in ProjectInfo, which other
            // screens read.
            ProjectInfo.getInstance().setAudio(bean.audio_url);//将音频文件储存进去
            Const.isOffline = false;
            ProjectInfo.getInstance().setAudio_title(bean.title);
            ProjectInfo.getInstance().setAudio_img(bean.cover_url);
            ProjectInfo.getInstance().setAudio_content(bean.content);
            ProjectInfo.getInstance().setIs_jurisdiction(true);
            ProjectInfo.getInstance().setAudio_id(bean.id + "");
            // If PlayingMusicService.isStarted is false, MusicService is started with the item id
            // as position and bound once; otherwise the press toggles play and pause through the
            // binder, if it has connected.
            if (!PlayingMusicService.isStarted) {//开始播放
                Const.Music = 1;
                //启动Service
                Intent intent = new Intent(getActivity(), MusicService.class);
                intent.putExtra("position", bean.id);
                requireActivity().startService(intent);
                if (conn == null) {
                    conn = new HomeFragment.MyConnection();
                    getActivity().bindService(intent, conn, Context.BIND_AUTO_CREATE);
                }
            } else {
                if (musicControl != null) {
                    if (musicControl.isPlaying()) {
                        musicControl.stop();
                        itemHomeDataBinding.play.setBackgroundResource(R.mipmap.mcdetailbf);
                    } else {
                        //播放当前音轨
                        musicControl.play();
                        itemHomeDataBinding.play.setBackgroundResource(R.mipmap.yinxiao);
                    }
                }
            }

            // After either branch the current activity is asked to run its own music checks.
            App.getCurActivity().checkMusic();//检测音频播放问题
            App.getCurActivity().musicplay();

        });
        GlideUtil.loadRound(getContext(), bean.audioserie_cover_url, UIUtil.dip2px(60), UIUtil.dip2px(60), itemHomeDataBinding.icon, UIUtil.dip2px(3));
    }

    /* 改变播放按钮播放状态 */
    private void changeDataPlayState() {
        if (itemHomeDataBinding == null) {
            return;
        }
        if (audioNewBean == null) {
            itemHomeDataBinding.play.setBackgroundResource(R.mipmap.mcdetailbf);
        } else {
            // Null urls count as empty strings, so the play icon shows only when the stored audio
            // url equals this item's url and music is playing; two null urls also match.
            String audio = ProjectInfo.getInstance().getAudio() == null ? "" : ProjectInfo.getInstance().getAudio();
            String audio_url = audioNewBean.audio_url == null ? "" : audioNewBean.audio_url;
            boolean play = ProjectInfo.getInstance().isMusicPlaying();
            Log.i("今日昨晨", "audio: " + audio + "  audio_url: " + audio_url + "  play: " + play);
            if (audio.equals(audio_url)) {
                if (ProjectInfo.getInstance().isMusicPlaying()) {
                    itemHomeDataBinding.play.setBackgroundResource(R.mipmap.yinxiao);
                } else {
                    itemHomeDataBinding.play.setBackgroundResource(R.mipmap.mcdetailbf);
                }
            } else {
                itemHomeDataBinding.play.setBackgroundResource(R.mipmap.mcdetailbf);
            }
        }
    }

    @Override
    public void getAd(final int adId, final String cover, final String clickUrl, String shareUrl, String name, int countdown) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Only adId 618 is handled, as the floating ad; other ids are ignored.
        if (adId == 618) { // 悬浮广告
            viewBinding.adClose.setVisibility(View.VISIBLE);
            viewBinding.adImg.setVisibility(View.VISIBLE);
            GlideUtil.load(getContext(), cover, viewBinding.adImg);
            viewBinding.adClose.setOnClickListener(v -> {
                // Closing hides both views with INVISIBLE; only a later getAd with this id shows
                // them again.
                viewBinding.adClose.setVisibility(View.INVISIBLE);
                viewBinding.adImg.setVisibility(View.INVISIBLE);
            });

            // A tap opens the ad page through onNoDoubleClick of OnDoubleClickListener.
            viewBinding.adImg.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    AdActivity.startThis(getContext(), cover, clickUrl);
                }
            });
        }
    }

    @Override
    public void getAd(List<AdBean> adBeanList) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // 首页列表广告
        adList = adBeanList;
    }

    @Override
    public void getAdFail(int code) {

    }

    /**
     * 检测并插入广告view
     *
     * @param position 开始的position
     * @param home     列表数据
     */
    private void checkAddAD(int position, List<HomeBean> home) {
        // The exception handler ends the pass; items spliced in before it stay in home.
        try {
            if (CollectionUtils.isEmpty(adList) || CollectionUtils.isEmpty(home)) return;

            // Slot numbers count rows from the start of the whole list, one-based, with ads
            // included, because each inserted ad lengthens the list.
            int[] addIndexes = new int[]{2, 7, 12, 17, 22};//插入广告的位置
            // 列表会因插入广告而变长，每次重新取大小
            for (int i = 0; i < home.size(); i++) {
                int addIndex = addIndexes[adAddIndex - 1];
                Log.i("检查并插入广告", "addIndex: " + addIndex + "  index: " + (i + position + 1) + "  adAddIndex: " + adAddIndex + "  startIndex: " + position + "  i: " + i);

                // Row i of this page has the overall number i + position + 1. For example, with
                // position 0 the first slot, 2, matches at i = 1, and the ad goes in at index 1.
                if (addIndex == i + position + 1) {
                    // The slot is used up even when no ad is left, so later pages move on to the
                    // next slot.
                    adAddIndex++;

                    AdBean adBean = getNextAdBean();
                    if (adBean != null) {
                        HomeBean homeBean = new HomeBean();
                        homeBean.type = "ad";
                        homeBean.article_type = "ad";
                        homeBean.adBean = adBean;
                        // The insert index equals i, so the ad takes this row's place and the row
                        // moves to i + 1, which the loop visits next.
                        home.add(addIndex - position - 1, homeBean);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private AdBean getNextAdBean() {
        // Ads are handed out in list order, one per slot, and null comes back once adList is used
        // up.
        if (curAdIndex >= adList.size()) {
            return null;
        }

        AdBean adBean = adList.get(curAdIndex);
        curAdIndex++;
        return adBean;
    }

    /**
     * 定时更新，延迟时间
     */
    public void updateUI() {
        // Starts or continues the 500 ms loop of the handler field; each message calls this method
        // again.
        handler.sendEmptyMessageDelayed(UPDATE_UI, 500);
    }

    /* 广播更新 */
    public class MyReceiver extends BroadcastReceiver {
        /**
         * The main-thread Handler from initView, which keeps onReceive from touching views on its
         * own.
         */
        private final Handler handler;

        public MyReceiver(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The button code defaults to -1 when missing, which matches neither case, so
                    // the icon stays as it is.
                    int btnMsg = intent.getIntExtra(MusicService.KEY_MAIN_ACTIVITY_UI_BTN, -1);
                    int txtMsg = intent.getIntExtra(MusicService.KEY_MAIN_ACTIVITY_UI_TEXT, -1);

                    // Broadcasts that arrive before the audio header exists are ignored.
                    if (itemHomeDataBinding == null) return;
                    switch (btnMsg) {
                        case MusicService.VAL_UPDATE_UI_PLAY:
                            //更新播放按钮图片
                            itemHomeDataBinding.play.setBackgroundResource(R.mipmap.yinxiao);
                            break;
                        case MusicService.VAL_UPDATE_UI_PAUSE:
                            //更新暂停按钮图片
                            itemHomeDataBinding.play.setBackgroundResource(R.mipmap.mcdetailbf);
                            break;
                    }
                }
            });
        }
    }

    private class MyConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            //获得musicControl对象
            musicControl = (MusicService.MyBinder) iBinder;
            //更新UI
            updateUI();
            // After the bind, the icon follows the service's playing state; this relies on the
            // header created in getAudioNews, the only place where the play button that binds
            // lives.
            if (musicControl.isPlaying()) {
                itemHomeDataBinding.play.setBackgroundResource(R.mipmap.yinxiao);
            } else {
                itemHomeDataBinding.play.setBackgroundResource(R.mipmap.mcdetailbf);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    }
}
