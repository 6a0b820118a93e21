/*
 * Shows a paged article list with a banner header, filtered by an optional positive "id" argument.
 * Refresh resets to page 1 and reloads both the banner and the first page, while load-more asks
 * for the page after the last one that loaded. Both requests go through OkHttpUtils and hand their
 * results to this fragment's own BannerCallBack and HomeCallBack methods, which update the adapter
 * and the refresh indicators. A Login event on the event bus puts the list back into the
 * refreshing state.
 */
package com.welderel.ui.fragment.read;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welderel.R;
import com.welderel.app.App;
import com.welderel.base.fragment.BaseFragment;
import com.welderel.commot.bean.BannerBean;
import com.welderel.commot.bean.HomeBean;
import com.welderel.commot.bean.event.Login;
import com.welderel.commot.help.FastJson;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.commot.utils.StatusBarUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.FragmentHomeBinding;
import com.welderel.databinding.ItemBannerBinding;
import com.welderel.model.HomeModel;
import com.welderel.model.callback.home.BannerCallBack;
import com.welderel.model.callback.home.HomeCallBack;
import com.welderel.model.impl.HomeModelImpl;
import com.welderel.ui.activity.AdActivity;
import com.welderel.ui.activity.read.ReadDetailNewActivity;
import com.welderel.ui.activity.read.SubscribeFirstActivity;
import com.welderel.ui.activity.read.SubscribeSecondActivity;
import com.welderel.ui.activity.read.SubscribeThreeActivity;
import com.welderel.ui.activity.search.SearchActivity;
import com.welderel.ui.adapter.home.HomeAdapter;
import com.welderel.widget.viewpager.banner.loader.BannerLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NeocortexFragment extends BaseFragment<FragmentHomeBinding> implements BannerCallBack, HomeCallBack {

    private ItemBannerBinding itemBannerBinding;

    private HomeModel homeModel;

    /**
     * Last page that loaded successfully. It is written only in getHome and reset to 1 when a
     * refresh starts.
     */
    private int page = 1;

    private HomeAdapter homeAdapter;

    @Override
    protected FragmentHomeBinding setContentLayout(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeBinding.inflate(inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so Login events are only received between
        // those two points.
        EventBusUtils.register(this);
        viewBinding.rlTop.setVisibility(View.GONE);
        viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        homeAdapter = new HomeAdapter(requireContext(), new ArrayList<>());
        viewBinding.swipeToLoad.setAdapter(homeAdapter);

        itemBannerBinding = ItemBannerBinding.inflate(LayoutInflater.from(getContext()), viewBinding.swipeToLoad, false);
        // The banner is added as an adapter header, so it scrolls with the article items.
        homeAdapter.addHeaderView(itemBannerBinding.getRoot());
        itemBannerBinding.bannerView.setDelayTime(5000);

        homeModel = new HomeModelImpl();
    }

    @Override
    protected void obtainData() {
        viewBinding.swipeToLoad.setRefreshing(true);
    }

    @Override
    protected void initEvent() {
        viewBinding.swipeToLoad.setOnRefreshListener(() -> {
            page = 1;
            getBanner();
            getList(page);
        });
        // Uses page + 1 without changing page. If that request fails, page stays put and the next
        // load-more asks for the same page again. For example, after page 2 has loaded, this
        // requests page 3.
        viewBinding.swipeToLoad.setOnLoadMoreListener(() -> getList(page + 1));
        homeAdapter.setOnRecyclerItemListener((view, position) -> {
            int id = homeAdapter.getItem(position).id;
            ReadDetailNewActivity.startThis(getContext(), id);
        });
        viewBinding.search.setOnClickListener(v -> startActivity(SearchActivity.class));
    }

    private void getBanner() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        OkHttpUtils.get(App.getCurActivity(), "https://api.news.example/v5/neocortex/banners", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                List<BannerBean> bannerList = FastJson.toJsonArr(response, BannerBean.class);
                for (BannerBean bannerBean : bannerList) {
                    // Copies picture into cover_url for each banner. The "ad" branch of the click
                    // handler passes cover_url on to AdActivity.
                    bannerBean.cover_url = bannerBean.picture;
                }
                getBanner("", bannerList);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // On failure the banner callback gets null instead of a list, and the empty check
                // there returns early, leaving the current banner as it was.
                getBanner("", null);
            }
        });
    }

    private void getList(int requestPage) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", requestPage);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments, or an id of zero or less, articles are requested without an id
            // filter. An id of 7 adds id=7 to the query.
            int categoryId = bundle.getInt("id", -1);
            if (categoryId > 0) {
                params.put("id", categoryId);
            }
        }

        OkHttpUtils.get(App.getCurActivity(), "https://api.news.example/v5/neocortex/articles", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                List<HomeBean> data = new ArrayList<>();
                JSONObject body = JSON.parseObject(response);
                // The model fills data from the parsed response body. The loop below then tags
                // each item.
                homeModel.setHomeBean(body, data);

                for (HomeBean bean : data) {
                    // Items whose cover URL is null or empty are tagged "theme_article", and all
                    // others "normal_article".
                    if (bean.cover_url == null || bean.cover_url.isEmpty()) {
                        bean.article_type = "theme_article";
                    } else {
                        bean.article_type = "normal_article";
                    }
                }

                getHome(requestPage, data);

                // Runs after getHome, which always enables load-more, so total_pages here can
                // switch it off again. On page 3 of 3, 3 < 3 is false and load-more is disabled.
                // If the body has no meta, load-more stays enabled.
                JSONObject meta = body.getJSONObject("meta");
                if (meta != null) {
                    int totalPage = meta.getIntValue("total_pages");
                    boolean isNext = requestPage < totalPage;
                    viewBinding.swipeToLoad.setLoadMoreEnabled(isNext);
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                getHomeFail(requestPage, statusCode);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(Login login) {
        // Delivered on the main thread, so the view can be touched directly.
        viewBinding.swipeToLoad.setRefreshing(true);
    }

    @Override
    public void getBanner(String host, List<BannerBean> banners) {
        // Results can arrive after the activity is gone or finishing, and they are dropped then.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (CollectionUtils.isEmpty(banners)) {
            return;
        }

        // The height is the width times 0.5642857, truncated to int. A bannerWidth of 1000 px
        // gives a height of 564 px. The view is made 10 dp wider than the image size handed to
        // BannerLoader.
        int bannerWidth = StatusBarUtils.getScreenWidth(requireContext()) - UIUtil.dip2px(95);
        final int bannerHeight = (int) (bannerWidth * 0.5642857f);
        ViewGroup.LayoutParams bannerParams = itemBannerBinding.bannerView.getLayoutParams();
        bannerParams.width = UIUtil.dip2px(10) + bannerWidth;
        bannerParams.height = bannerHeight;
        itemBannerBinding.bannerView.setLayoutParams(bannerParams);
        itemBannerBinding.bannerView.setIndicator(R.drawable.home_indicator_s, R.drawable.home_indicator);
        itemBannerBinding.bannerView
                .setImages(banners)
                .setImageLoader(new BannerLoader(bannerWidth, bannerHeight))
                .setOnBannerListener(position -> {
                    // Clicks index into the list passed to this call, so positions match the
                    // banners of the latest load.
                    BannerBean char_banner = banners.get(position);
                    String bannerType = char_banner.bannerable_type;
                    if (TextUtils.isEmpty(bannerType)) {
                        return;
                    }
                    // The type is matched case-insensitively. An empty type ignores the click, and
                    // any type not listed opens SubscribeFirstActivity.
                    switch (bannerType.toLowerCase()) {
                        case "theme":
                            SubscribeThreeActivity.startThis(getContext(), String.valueOf(char_banner.id));
                            break;
                        case "article":
                            ReadDetailNewActivity.startThis(getContext(), char_banner.id);
                            break;
                        case "magazine":
                            SubscribeSecondActivity.startThis(getContext(), String.valueOf(char_banner.id), char_banner.magazine_cover_url,
                                    char_banner.summary, char_banner.name, "" + char_banner.maga_all_number, char_banner.is_jurisdiction);
                            break;
                        case "ad":
                            AdActivity.startThis(getContext(), char_banner.cover_url, char_banner.clickUrl);
                            break;
                        default:
                            SubscribeFirstActivity.startThis(getContext(), String.valueOf(char_banner.id), char_banner.is_jurisdiction);
                            break;
                    }

                })
                .start();
    }

    @Override
    public void getHome(int requestPage, List<HomeBean> data) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Clears any no-data or no-network placeholder before showing the new results.
        if (viewBinding.swipeToLoad.noDataNoNetworkBinding != null) {
            viewBinding.swipeToLoad.noDataNoNetworkBinding.getRoot().removeAllViews();
        }
        // Page 1 replaces the adapter's items and ends the refresh indicator. Later pages are
        // appended and end the load-more indicator.
        if (requestPage == 1) {
            viewBinding.swipeToLoad.setRefreshing(false);
            viewBinding.swipeToLoad.setAdapter(homeAdapter);
            homeAdapter.replaceData(data);
        } else {
            viewBinding.swipeToLoad.setLoadingMore(false);
            homeAdapter.insertItems(data);
        }
        viewBinding.swipeToLoad.setLoadMoreEnabled(true);
        // The page counter moves only here, after a page has loaded, so failed requests never
        // advance it.
        page = requestPage;
    }

    @Override
    public void getHomeFail(int requestPage, int errorCode) {
        // -200: no network
        if (errorCode == -200) {
            // Set before the activity check, so the placeholder is applied even when the activity
            // is finishing.
            viewBinding.swipeToLoad.setNoDataWithNoNetwork("");
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Stops the indicator that the request started: page 1 comes from a refresh, and any other
        // page from load-more.
        if (requestPage == 1) {
            viewBinding.swipeToLoad.setRefreshing(false);
        } else {
            viewBinding.swipeToLoad.setLoadingMore(false);
        }
    }
}
