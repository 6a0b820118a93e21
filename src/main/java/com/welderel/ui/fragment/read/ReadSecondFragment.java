/*
 * Shows a reading list in two parts: a banner of magazine cards for the first year and a stack of
 * three-column grids, one per later year. A pull-to-refresh fetches the year list once and caches
 * it. It then loads year 0 into the banner and chains straight into year 1, and each load-more
 * appends the next year. Each banner card also reflects and drives a DownloadManager task through
 * MyDownloadListener, which finds its card via the listener's user tag. onDestroy detaches these
 * listeners, and a "paysuccess" EventBus message reloads from the first year.
 */
package com.welderel.ui.fragment.read;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.welderel.R;
import com.welderel.app.Const;
import com.welderel.base.fragment.BaseFragment;
import com.welderel.commot.bean.DownloadZipInfo;
import com.welderel.commot.bean.MagazineBean;
import com.welderel.commot.help.FastJson;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.commot.utils.FileUtils;
import com.welderel.commot.utils.StatusBarUtils;
import com.welderel.commot.utils.StringUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.commot.utils.glide.RoundTransform;
import com.welderel.databinding.FragmentReadSecondBinding;
import com.welderel.ui.activity.read.SubscribeFirstActivity;
import com.welderel.ui.activity.read.SubscribeSecondActivity;
import com.welderel.ui.activity.read.SubscribeThreeActivity;
import com.welderel.ui.adapter.read.ReadListbeAdapter;
import com.welderel.widget.RoundProgressBar;
import com.welderel.widget.ShadowLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.listener.DownloadListener;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.XBannerUtils;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment registers with EventBus in initView and unregisters in onDestroy. The fields years
 * and yearIndex are shared by the refresh and load-more paths, so both must be read together.
 */
public class ReadSecondFragment extends BaseFragment<FragmentReadSecondBinding> {
    /**
     * Read from the "type" argument. It is sent as the "type" query parameter and picks which key
     * is read from the years response. When empty, the years lookup uses "magazine" and no type
     * parameter is sent.
     */
    private String type;
    /**
     * Cached year strings, null until the first successful years request. Once it is non-empty, a
     * refresh reuses it instead of calling the network again. Index 0 feeds the banner and later
     * indices feed the grids.
     */
    private List<String> years = null;
    /**
     * Index of the next year a load-more will fetch. requestDataList sets it to one past the year
     * it just loaded, so a refresh (index 0) resets it to 1.
     */
    private int yearIndex = 0;
    private SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Factory that stores the type under the "type" key, which initView reads back.
     */
    public static ReadSecondFragment getInstance(String type) {
        ReadSecondFragment fragment = new ReadSecondFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected FragmentReadSecondBinding setContentLayout(LayoutInflater inflater, ViewGroup container) {
        // Uses the fragment's own inflater rather than the one passed in, and inflates without a
        // parent.
        return FragmentReadSecondBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Walks every task in the shared DownloadManager and clears only the listeners created by
        // this fragment instance. Otherwise, tasks that outlive the fragment would keep calling
        // back into its destroyed views. Listeners from other owners are left untouched.
        for (DownloadInfo task : DownloadManager.getInstance().getAllTask()) {
            DownloadListener listener = task.getListener();
            if (listener instanceof MyDownloadListener && ((MyDownloadListener) listener).owner() == this) {
                task.setListener(null);
            }
        }
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so strings() only receives posts while
        // the view is alive.
        EventBusUtils.register(this);
        swipeToLoadLayout = viewBinding.swipeToLoadLayout;
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Override
    protected void obtainData() {
        // Card size from screen width. For example, a 1080 px screen at 3x density gives dp2px(89)
        // = 267, so viewW = 1080 − 534 = 546 and viewH = (int)(546 × 1.269035533) = 692. The
        // banner height becomes (int)(1080 × 0.91466665) = 987.
        int screenWidth = StatusBarUtils.getScreenWidth(getContext());
        int viewW = screenWidth - XBannerUtils.dp2px(getContext(), 89) * 2;
        int viewH = (int) (viewW * 1.269035533f);
        ViewGroup.LayoutParams layoutParams = viewBinding.banner3.getLayoutParams();
        layoutParams.height = (int) (screenWidth * 0.91466665f);
        viewBinding.banner3.setLayoutParams(layoutParams);
        // Neighbouring pages are 40 dp apart, are scaled by the Scale transformer, and do not wrap
        // around when swiped by hand.
        viewBinding.banner3.setViewPagerMargin(XBannerUtils.dp2px(getContext(), 40));
        viewBinding.banner3.setPageTransformer(Transformer.Scale);
        viewBinding.banner3.setHandLoop(false);
        viewBinding.banner3.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                MagazineBean bean = (MagazineBean) model;
                ImageView im_banner = view.findViewById(R.id.im_banner);
                ImageView downloadIv = view.findViewById(R.id.downloadIv);
                ImageView vi_bg = view.findViewById(R.id.vi_bg);
                ShadowLayout shadow = view.findViewById(R.id.shadow);
                TextView tv_isjurisdiction = view.findViewById(R.id.tv_isjurisdiction);
                Log.i("下载", "loadImage: " + bean.name);
                // Binds the card's download icon and progress to its task before the visual setup
                // below. This also tags the card view with the bean for the download listener.
                refresh(bean, position, view);

                // The same params object is given to both the cover and the backdrop view, so both
                // take the viewW × viewH size.
                ViewGroup.LayoutParams layoutParams = im_banner.getLayoutParams();
                layoutParams.width = viewW;
                layoutParams.height = viewH;
                im_banner.setLayoutParams(layoutParams);
                vi_bg.setLayoutParams(layoutParams);
                GlideUtil.loadRound(getContext(), bean.cover_url, viewW, viewH, im_banner, UIUtil.dip2px(3));
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .override(viewW, viewH)
                        .transform(new RoundTransform(getContext(), UIUtil.dip2px(3)));
                // Loads a bundled drawable into the backdrop with the same crop, size and corner
                // rounding as the cover. Once it is ready, the view's static background is removed
                // so only the loaded image shows. Returning false lets Glide still set the image
                // itself.
                Glide.with(getContext()).load(R.mipmap.yinying).apply(requestOptions).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        vi_bg.setBackground(null);
                        return false;
                    }
                }).into(vi_bg);

                TextView name = view.findViewById(R.id.name);
                TextView time = view.findViewById(R.id.time);
                // This check is case-sensitive: only "Magazine" shows the summary as the title,
                // and every other value shows the name.
                if (bean.type.equals("Magazine")) {
                    name.setText(bean.summary);
                } else {
                    name.setText(bean.name);
                }
                // Logged in, a "Magazine" card shows the download icon only with reading rights
                // and never shows the price label. Other types show the icon with rights, or else
                // a price label when both prices are present.
                if (Const.checkLogin(null)) {
                    if (bean.type.equals("Magazine")) {
                        if (bean.is_jurisdiction) {//是否有权限阅读
                            tv_isjurisdiction.setVisibility(View.GONE);
                            downloadIv.setVisibility(View.VISIBLE);//下载按钮
                        } else {
                            downloadIv.setVisibility(View.GONE);//下载按钮
                        }
                        tv_isjurisdiction.setVisibility(View.GONE);
                    } else {
                        if (bean.is_jurisdiction) {//是否有权限阅读
                            tv_isjurisdiction.setVisibility(View.GONE);
                            downloadIv.setVisibility(View.VISIBLE);//下载按钮
                        } else {
                            downloadIv.setVisibility(View.GONE);//下载按钮
                            // The label shows the VIP price when Const.isVip is set, otherwise the
                            // normal price. If either price is null, the label's visibility is
                            // left as it was.
                            if (bean.vip_price != null && bean.price != null) {//判断能否出价
                                tv_isjurisdiction.setVisibility(View.VISIBLE);
                                if (Const.isVip) {
                                    tv_isjurisdiction.setText("￥" + bean.vip_price);
                                } else {
                                    tv_isjurisdiction.setText("￥" + bean.price);
                                }

                            }
                        }
                    }
                } else {
                    // Logged out, "Magazine" cards hide both the download icon and the price
                    // label. Other types follow the same rights and price rules as when logged in.
                    if (bean.type.equals("Magazine")) {
                        downloadIv.setVisibility(View.GONE);//下载按钮
                        tv_isjurisdiction.setVisibility(View.GONE);
                    } else {
                        if (bean.is_jurisdiction) {//是否有权限阅读
                            tv_isjurisdiction.setVisibility(View.GONE);
                            downloadIv.setVisibility(View.VISIBLE);//下载按钮
                        } else {
                            downloadIv.setVisibility(View.GONE);//下载按钮
                            if (bean.vip_price != null && bean.price != null) {//判断能否出价
                                tv_isjurisdiction.setVisibility(View.VISIBLE);
                                if (Const.isVip) {
                                    tv_isjurisdiction.setText("￥" + bean.vip_price);
                                } else {
                                    tv_isjurisdiction.setText("￥" + bean.price);
                                }

                            }
                        }
                    }

                }


                // Routes by a case-insensitive type. "magazine" goes to the issue screen with
                // cover, summary, name and issue count. "theme" passes only the id. Any other type
                // opens the column screen, and Const.isOffline is cleared when the reader lacks
                // rights but left unchanged otherwise.
                shadow.setOnClickListener(v -> {
                    if (bean.type.equalsIgnoreCase("magazine")) {//期刊
                        SubscribeSecondActivity.startThis(getContext(), bean.id + "", bean.cover_url, bean.summary, bean.name, bean.maga_all_number + "");
                    } else if (bean.type.equalsIgnoreCase("theme")) {//主题
                        SubscribeThreeActivity.startThis(getContext(), bean.id + "");
                    } else {//专栏
                        if (!bean.is_jurisdiction) {
                            Const.isOffline = false;
                        }
                        SubscribeFirstActivity.startThis(getContext(), bean.id + "", bean.is_jurisdiction);
                    }
                });
                // "theme" and "subject" cards get a suffix after the converted display time; other
                // types show the time alone.
                if (bean.type.equalsIgnoreCase("theme") || bean.type.equalsIgnoreCase("subject")) {
                    time.setText(StringUtils.timeConversion2(bean.display_time) + " 单行本");
                } else {
                    time.setText(StringUtils.timeConversion2(bean.display_time));
                }
            }
        });
        // Shows the refreshing state on first display. The only place requestYear is called is the
        // refresh listener set in initEvent.
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    protected void initEvent() {
        // Pull-to-refresh goes through requestYear, which hits the network only while years is
        // empty. Load-more skips that step and continues from yearIndex.
        swipeToLoadLayout.setOnRefreshListener(() -> requestYear());

        swipeToLoadLayout.setOnLoadMoreListener(() -> checkYear(false));
    }

    /**
     * 刷新请求-请求年份
     */
    private void requestYear() {
        // A cached, non-empty year list skips the network and reloads straight from year 0.
        if (!CollectionUtils.isEmpty(years)) {//看有没有
            checkYear(true);
            return;
        }

        OkHttpUtils.get(getContext(), true, "https://api.reader.example/v4/magazines/years", null, new OkHttpUtils.ResultCallback<String>() {

            @Override
            public void onSuccess(String response) {
                // Callbacks arriving after the host activity is gone or finishing are dropped, so
                // no views are touched.
                if (getActivity() == null || getActivity().isFinishing()) return;
                JSONArray jsonArray = JSON.parseArray(response);
                int size = jsonArray.size();
                for (int i = 0; i < size; i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    // The local variable shadows the field, so the field is read explicitly. An
                    // empty type falls back to the "magazine" key.
                    String type = ReadSecondFragment.this.type;
                    if (TextUtils.isEmpty(ReadSecondFragment.this.type)) {
                        type = "magazine";
                    }
                    // Each array element may hold several type keys. When more than one element
                    // has the key, the last one wins and replaces years.
                    if (object.containsKey(type)) {
                        JSONArray typeJsonArr = object.getJSONArray(type);
                        years = FastJson.toJsonArr(typeJsonArr, String.class);
                    }
                }
                // With no years, only the spinner is stopped and load-more stays in whatever state
                // it had.
                if (CollectionUtils.isEmpty(years)) {
                    swipeToLoadLayout.setRefreshing(false);
                } else {
                    checkYear(true);
                }
            }

            @Override
            public void onFailure(int code, String e) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                swipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 检测年份是否加载完
     */
    private void checkYear(boolean isRefresh) {
        // A null or empty year list ends whichever indicator this call came from. Otherwise, a
        // refresh restarts at index 0 and a load-more uses the stored yearIndex.
        int size = years == null ? 0 : years.size();
        if (size == 0) {
            if (isRefresh) {
                swipeToLoadLayout.setRefreshing(false);
            } else {
                swipeToLoadLayout.setLoadingMore(false);
            }
        } else {
            if (isRefresh) {
                requestDataList(true, 0);
            } else {
                requestDataList(false, yearIndex);
            }
        }
    }


    /**
     * Precondition: years is non-empty and yearIndex is below its size. The refresh path always
     * passes 0, and load-more is only enabled while the stored index is below the size. The
     * parameter shadows the field of the same name.
     */
    private void requestDataList(boolean isRefresh, int yearIndex) {
        String year = years.get(yearIndex);
        // The linked map keeps the query parameters in insertion order, year first.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("year", year);
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        OkHttpUtils.get(getContext(), true, "https://api.reader.example/v4/magazines", params, new OkHttpUtils.ResultCallback<String>() {

            @Override
            public void onSuccess(String response) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                int size = years.size();
                // For year 0 with more years left, the spinner is kept because year 1 is requested
                // immediately below. The indicator is stopped when that follow-up finishes. With a
                // single year, year 0 stops the spinner itself.
                if (yearIndex == 0 && size != 1) {
                } else {
                    if (swipeToLoadLayout.isRefreshing()) {
                        swipeToLoadLayout.setRefreshing(false);
                    } else if (swipeToLoadLayout.isLoadingMore()) {
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                }

                List<MagazineBean> magazineBeanList = new ArrayList<>();
                JSONArray sourceArray = JSON.parseArray(response);
                for (int i = 0; i < sourceArray.size(); i++) {
                    // The response is an array of groups, each with a "data" array. All groups are
                    // flattened into one list in order.
                    JSONArray jsonArray = sourceArray.getJSONObject(i).getJSONArray("data");
                    for (int j = 0; j < jsonArray.size(); j++) {
                        MagazineBean bean = JSON.parseObject(jsonArray.getString(j), MagazineBean.class);
                        magazineBeanList.add(bean);
                    }
                }
                if (isRefresh) {
                    // Year 0 replaces the banner contents. Auto-play is only on with at least
                    // three cards, and edge overscroll is turned off on its pager.
                    viewBinding.banner3.setAutoPlayAble(magazineBeanList.size() >= 3);
                    viewBinding.banner3.setData(R.layout.item_bannerread, magazineBeanList, null);
                    viewBinding.banner3.getViewPager().setOverScrollMode(View.OVER_SCROLL_NEVER);
                } else {
                    // Year 1 is only loaded by the chain from a refresh. It keeps the linear
                    // layout's first child and removes every later one, so a refresh does not
                    // stack duplicate year sections. Later years simply append.
                    if (yearIndex == 1) {
                        int childCount = viewBinding.linear.getChildCount();
                        if (childCount > 1) {
                            viewBinding.linear.removeViews(1, childCount - 1);
                        }
                    }
                    Log.e("年份啊", year);
                    addChildListView(year, magazineBeanList);
                }

                // Worked example with 3 years: a refresh loads index 0, sets the field to 1, and
                // chains index 1. That sets it to 2, leaving load-more enabled since 2 < 3. A
                // load-more then fetches index 2 and sets it to 3, which disables load-more.
                ReadSecondFragment.this.yearIndex = yearIndex + 1;
                // Uses the parameter, not the field, so only a year-0 load triggers the follow-up
                // request for the next year.
                if (yearIndex == 0 && size > 1) {//当前是第0页，但是年份数大于1，继续请求下一个年份的数据
                    requestDataList(false, ReadSecondFragment.this.yearIndex);
                }
                // Load-more stays available only while a year is left to fetch.
                swipeToLoadLayout.setLoadMoreEnabled(ReadSecondFragment.this.yearIndex < size);
            }

            @Override
            public void onFailure(int code, String e) {
                // Code −200 swaps the list for the no-network view. This happens before the
                // activity check, so it runs even while the activity is finishing.
                if (code == -200) {
                    viewBinding.llNoNetWork.setVisibility(View.VISIBLE);
                    swipeToLoadLayout.setVisibility(View.GONE);
                }
                // Ends whichever indicator is active; the stored yearIndex is not advanced, so a
                // later load-more retries the same year.
                if (getActivity() == null || getActivity().isFinishing()) return;
                if (swipeToLoadLayout.isRefreshing()) {
                    swipeToLoadLayout.setRefreshing(false);
                } else if (swipeToLoadLayout.isLoadingMore()) {
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        });
    }

    /*
     * 创建子item列表视图
     * */
    private void addChildListView(String year, List<MagazineBean> dataList) {
        // Inflated with the parent for layout params but not attached, then appended at the end of
        // the layout after binding.
        View childView = LayoutInflater.from(getContext()).inflate(R.layout.layout_read_second, viewBinding.linear, false);
        TextView yearTv = childView.findViewById(R.id.year);
        RecyclerView recyclerview = childView.findViewById(R.id.recyclerview);
        yearTv.setText(year + "年");
        // Nested scrolling is off so the grid moves with the outer scrolling container instead of
        // scrolling on its own.
        recyclerview.setNestedScrollingEnabled(false);
        ReadListbeAdapter adapter = new ReadListbeAdapter(getContext(), dataList);

        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerview.setAdapter(adapter);
        adapter.setOnRecyclerItemListener((v, position) -> {
            MagazineBean item = dataList.get(position);
            // Type matching here accepts only the lower-case and capitalised spellings. Theme
            // items pass cover, name and display time to the theme screen.
            if (item.type.equals("magazine") || item.type.equals("Magazine")) {//期刊
                SubscribeSecondActivity.startThis(getContext(), item.id + "", item.cover_url, item.summary, item.name, item.maga_all_number + "");
            } else if (item.type.equals("theme") || item.type.equals("Theme")) {//主题
                SubscribeThreeActivity.startThis(getContext(), item.id + "", item.cover_url, item.name, item.display_time);
            } else {//专栏
                // For column items, Const.isOffline mirrors the item's reading rights before the
                // column screen opens.
                if (item.is_jurisdiction) {
                    Const.isOffline = true;
                } else {
                    Const.isOffline = false;
                }
                SubscribeFirstActivity.startThis(getContext(), item.id + "", item.is_jurisdiction);
            }
        });
        viewBinding.linear.addView(childView);
    }

    /**
     * Binds one banner card to its download task. The DownloadZipInfo is built on first use and
     * cached on the bean. Its state is checked against DownloadManager, and the download button is
     * wired to start or resume that task.
     */
    public void refresh(MagazineBean bean, int position, View rootView) {
        RelativeLayout downloadBtn = rootView.findViewById(R.id.downloadBtn);
        ImageView downloadIv = rootView.findViewById(R.id.downloadIv);
        RoundProgressBar progress = rootView.findViewById(R.id.progress);

        // The bean is stored on the card so MyDownloadListener can find it later from only the
        // view.
        rootView.setTag(R.id.downloadBannerTag, bean);

        String downloadUrl = bean.package_path;
        DownloadZipInfo downloadZipInfo = null;
        // Without a package path there is nothing to download: the card shows the not-downloaded
        // icon and the click handler later gets null, so download() returns at once.
        if (!TextUtils.isEmpty(downloadUrl)) {
            // The cached info lets repeated binds of the same bean reuse one key and folder.
            if (bean.downloadZipInfo == null) {
                downloadZipInfo = new DownloadZipInfo();
                downloadZipInfo.setId(bean.id);
                downloadZipInfo.setName(bean.name);
                downloadZipInfo.setImageUrl(bean.cover_url);
                String type = bean.type;
                // The type is lower-cased for the extra JSON, the target folder and the key. For
                // example, type "Magazine" with id 42 gives the key "magazine-42".
                if (!TextUtils.isEmpty(type)) type = type.toLowerCase();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", type);
                jsonObject.put("time", bean.display_time);
                if (bean.type.equals("Magazine")) {
                    jsonObject.put("title", bean.summary);
                } else {
                    jsonObject.put("title", bean.name);
                }
                jsonObject.put("NO", bean.maga_all_number);
                downloadZipInfo.setExtendJson(jsonObject.toJSONString());
                downloadZipInfo.setTargetFolder(Const.getDownloadDir(type, bean.id));
                downloadZipInfo.setUrl(downloadUrl);
                String downKey = type + "-" + bean.id;
                downloadZipInfo.setDownKey(downKey);
                bean.downloadZipInfo = downloadZipInfo;
            } else {
                downloadZipInfo = bean.downloadZipInfo;
            }
            //set data
            DownloadInfo downloadInfo = DownloadManager.getInstance().getDownloadInfo(downloadZipInfo.getDownKey());
            Log.i("下载", "refresh:" + bean.name);
            if (downloadInfo != null) {
                // A finished task whose file is no longer on disk is removed so the item can be
                // downloaded again. Only a finished task with its file present shows the done
                // icon.
                if (downloadInfo.getState() == DownloadManager.FINISH) {//下载完成界面
                    if (!FileUtils.isExit(downloadZipInfo.getFilePath())) {
                        DownloadManager.getInstance().removeTask(downloadZipInfo.getDownKey());
                        noLoad(downloadIv, progress);
                    } else {
                        complete(downloadIv, progress);
                    }
                } else {
                    // An unfinished task gets a fresh listener tagged with this card, replacing
                    // any earlier one, so progress updates reach the view now showing it.
                    DownloadListener downloadListener = new MyDownloadListener();
                    downloadListener.setUserTag(rootView);
                    downloadInfo.setListener(downloadListener);
                    refresh(downloadInfo, downloadIv, progress);
                }
            } else {
                //还没有下载
                noLoad(downloadIv, progress);
            }
        } else {
            noLoad(downloadIv, progress);
        }
        // The lambda needs an effectively final copy of the info, which may be null.
        DownloadZipInfo finalDownloadZipInfo = downloadZipInfo;
        downloadBtn.setOnClickListener(v -> {
            DownloadListener downloadListener = new MyDownloadListener();
            downloadListener.setUserTag(rootView);
            download(finalDownloadZipInfo, bean, downloadIv, progress, downloadListener);
        });
    }

    /**
     * Maps task state to the card. NONE, ERROR and PAUSE show the not-downloaded icon, and WAITING
     * and DOWNLOADING show the progress ring. FINISH changes nothing here; the callers and
     * onFinish set the done icon.
     */
    public void refresh(DownloadInfo downloadInfo, ImageView downloadIv, RoundProgressBar progress) {
        if (downloadInfo == null) return;
        switch (downloadInfo.getState()) {
            case DownloadManager.NONE:
            case DownloadManager.ERROR:
            case DownloadManager.PAUSE:
                //未下载
                noLoad(downloadIv, progress);
                break;
            case DownloadManager.WAITING:
            case DownloadManager.DOWNLOADING:
                downloading(downloadInfo, progress);//下载中
                break;

            case DownloadManager.FINISH:
                break;
        }
    }


    public void downloading(DownloadInfo downloadInfo, RoundProgressBar progress) {
        progress.setVisibility(View.VISIBLE);
        // Treats the task's progress as a fraction and truncates to a whole percent: 0.456 shows
        // as 45 out of 100.
        int progressIndex = (int) (downloadInfo.getProgress() * 100);
        progress.setMax(100);
        progress.setProgress(progressIndex);
    }

    public void noLoad(ImageView downloadIv, RoundProgressBar progress) {
        try {
            // INVISIBLE keeps the ring's space in the layout so the icon does not shift. Any
            // exception while updating the views is only printed.
            progress.setVisibility(View.INVISIBLE);
            downloadIv.setImageResource(R.mipmap.readdownhui);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void complete(ImageView downloadIv, RoundProgressBar progress) {
        try {
            progress.setVisibility(View.INVISIBLE);
            downloadIv.setImageResource(R.mipmap.readxzok);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts or resumes the card's task and then redraws its state. It does nothing without
     * download info or while the download icon is hidden, which covers cards the reader has no
     * rights to.
     */
    public void download(DownloadZipInfo info, MagazineBean bean, ImageView downloadIv, RoundProgressBar progress, DownloadListener downloadListener) {
        Log.i("下载", "info: " + info);
        if (info == null) {
            return;
        }
        if (downloadIv.getVisibility() != View.VISIBLE) return;
        DownloadManager downloadManager = DownloadManager.getInstance();
        // Sets the manager's shared target folder from the bean's type as given, before any task
        // is added.
        downloadManager.setTargetFolder(Const.getDownloadDir(bean.type, bean.id));
        DownloadInfo downloadInfo = downloadManager.getDownloadInfo(info.getDownKey());

        // An existing NONE task with partial progress, or a PAUSE task, is re-added with its
        // previous request and the new listener. A NONE task with no progress, or an ERROR task,
        // is restarted. WAITING, DOWNLOADING and FINISH tasks are left alone.
        if (downloadInfo != null) {
            switch (downloadInfo.getState()) {
                case DownloadManager.NONE:
                    if (downloadInfo.getProgress() > 0) {
                        //重新添加一个任务，绑定下载监听
                        downloadManager.addTask(info.getFileName(), info.getDownKey(), info,
                                downloadInfo.getRequest(), downloadListener, false);
                    } else {
                        downloadManager.restartTask(info.getDownKey());
                    }
                    break;
                case DownloadManager.PAUSE:
                    //重新添加一个任务，绑定下载监听
                    downloadManager.addTask(info.getFileName(), info.getDownKey(), info,
                            downloadInfo.getRequest(), downloadListener, false);
                    break;
                case DownloadManager.ERROR:
                    downloadManager.restartTask(info.getDownKey());
                    break;
            }
        } else {
            // With no existing task, a new GET request for the package URL is queued under the
            // info's key and file name.
            GetRequest request = OkGo.get(info.getUrl());
            downloadManager.addTask(info.getFileName(), info.getDownKey(), info, request, downloadListener, false);
        }

        //刷新下载状态
        refresh(downloadManager.getDownloadInfo(info.getDownKey()), downloadIv, progress);
    }

    /**
     * Runs on the main thread for every String posted to EventBus; every value other than
     * "paysuccess" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void strings(String s) {
        if (s.equals("paysuccess")) {
            // A payment success reloads the banner from the first year. That chains the next year
            // as a pull-to-refresh does, and only ends the spinner while years are not loaded.
            checkYear(true);
        }
    }

    /**
     * Download callbacks tied to one banner card through the user tag, which is the card's root
     * view.
     */
    private class MyDownloadListener extends DownloadListener {

        /**
         * Lets onDestroy tell this fragment's listeners apart from any others attached to shared
         * tasks.
         */
        private ReadSecondFragment owner() {
            return ReadSecondFragment.this;
        }

        @Override
        public void onProgress(DownloadInfo downloadInfo) {
            // A cleared or missing tag means no card to update, so the callback is ignored.
            if (getUserTag() == null) return;
            View rootView = (View) getUserTag();
            // Reads whichever bean is currently tagged on the card and looks its task up again by
            // key. The state shown therefore follows the manager's current record, not the info
            // passed to the callback.
            MagazineBean bean = (MagazineBean) rootView.getTag(R.id.downloadBannerTag);
            ImageView downloadIv = rootView.findViewById(R.id.downloadIv);
            RoundProgressBar progress = rootView.findViewById(R.id.progress);
            DownloadZipInfo downloadZipInfo = bean.downloadZipInfo;
            DownloadInfo downloadInfo1 = DownloadManager.getInstance().getDownloadInfo(downloadZipInfo.getDownKey());
            refresh(downloadInfo1, downloadIv, progress);
        }

        @Override
        public void onFinish(DownloadInfo downloadInfo) {
            if (getUserTag() == null) return;
            View rootView = (View) getUserTag();
            ImageView downloadIv = rootView.findViewById(R.id.downloadIv);
            RoundProgressBar progress = rootView.findViewById(R.id.progress);
            // On completion, the progress ring is hidden and the done icon is shown.
            complete(downloadIv, progress);
        }

        @Override
        public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
            // A failed download returns the card to the not-downloaded icon so a tap can restart
            // it.
            if (getUserTag() == null) return;
            View rootView = (View) getUserTag();
            ImageView downloadIv = rootView.findViewById(R.id.downloadIv);
            RoundProgressBar progress = rootView.findViewById(R.id.progress);
            noLoad(downloadIv, progress);
        }
    }
}
