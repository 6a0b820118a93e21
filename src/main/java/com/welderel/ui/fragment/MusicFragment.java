/*
 * Builds the audio home screen: a refreshable list of popular series under a header that holds an
 * image banner and a horizontal row. getList sends three independent GET requests, and each
 * callback fills its own part: the banner images, the main list through musicHotAdapter, or the
 * header row through musicAdapter. Every callback returns early when the binding is gone, and a
 * failure code of -200 hides the header. Pull-to-refresh and the EventBus strings "paysuccess" and
 * "changenight" all rerun getList. The fragment registers with EventBus in initView and
 * unregisters in onDestroy.
 */
package com.welderel.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.welderel.R;
import com.welderel.base.fragment.BaseFragment;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.commot.bean.MusicBannerBean;
import com.welderel.commot.bean.ProgrammeBean;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.commot.utils.StatusBarUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.FragmentMusicBinding;
import com.welderel.ui.activity.music.MusicDetailActivity;
import com.welderel.ui.activity.music.MusicListActivity;
import com.welderel.ui.activity.search.MusicActivity;
import com.welderel.ui.adapter.music.MusicAdapter;
import com.welderel.ui.adapter.music.MusicHotAdapter;
import com.welderel.widget.viewpager.banner.BannerView;
import com.welderel.widget.viewpager.banner.GlideImageLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicFragment extends BaseFragment<FragmentMusicBinding> {
    RecyclerView rcFirst;
    View headerView;
    MusicHotAdapter musicHotAdapter;
    MusicAdapter musicAdapter;
    BannerView bannerView;

    /**
     * Parsed banner entries. Index i matches image URL i in bannerlist and banner click position
     * i.
     */
    List<MusicBannerBean> list = new ArrayList<>();
    List<String> bannerlist = new ArrayList<>();
    List<ProgrammeBean> musicTwoBeans;
    List<ProgrammeBean> musicThreeBeans;
    List<ArticlesBean> musicRmBeans;
    /**
     * Sent as the page parameter on both paged requests; a refresh sets it back to 1.
     */
    int page = 1;
    /**
     * Holds the last parsed popular-series reply.
     */
    ProgrammeBean musicThreeBean;

    @Override
    protected FragmentMusicBinding setContentLayout(LayoutInflater inflater, ViewGroup container) {
        return FragmentMusicBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    protected void initView() {
        EventBusUtils.register(this);
        musicTwoBeans = new ArrayList<>();
        musicThreeBeans = new ArrayList<>();
        musicRmBeans = new ArrayList<>();
        setStatusBarPadding(viewBinding.getRoot());
        musicHotAdapter = new MusicHotAdapter(getContext(), new ArrayList<>());
        musicAdapter = new MusicAdapter(getContext(), new ArrayList<>());

        viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.swipeToLoad.setAdapter(musicHotAdapter);
        // The header is inflated once per fragment instance. If initView runs again, the same
        // header view, with its row and banner, is added to the new adapter.
        if (null == headerView) {
            // Inflated against the list without being attached, so its layout params suit the
            // list; the adapter then adds it as a header.
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.music_top, viewBinding.swipeToLoad, false);
            rcFirst = headerView.findViewById(R.id.rc_first);
            bannerView = headerView.findViewById(R.id.bannerView);
            rcFirst.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            rcFirst.setAdapter(musicAdapter);
        }
        musicHotAdapter.addHeaderView(headerView);
        // Load-more is switched off, so only pull-to-refresh reloads the list.
        viewBinding.swipeToLoad.setLoadMoreEnabled(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void obtainData() {
        getList();
    }

    private void getList() {
        OkHttpUtils.get(getContext(), true, "http://api.example/v4/audio_banners", null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (viewBinding == null)
                    return;
                headerView.setVisibility(View.VISIBLE);
                viewBinding.llNoNetWork.setVisibility(View.GONE);
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                JSONArray dataList = JSON.parseArray(data);
                int size = dataList.size();
                list.clear();
                bannerlist.clear();
                // Rebuilds both lists from the reply in the same order, so a banner click position
                // indexes straight into list.
                for (int i = 0; i < size; i++) {
                    MusicBannerBean bean = JSON.parseObject(dataList.getJSONObject(i).toString(), MusicBannerBean.class);
                    list.add(bean);
                }
                for (int i = 0; i < list.size(); i++) {
                    bannerlist.add(list.get(i).getCover_url());
                }
                // The banner height keeps a fixed ratio to the banner width, which is the screen
                // width minus 15 dp on each side. For example, with a 1080 px screen and 15 dp
                // equal to 45 px, the width is 990 px and the height is (int)(990 × 0.56231886) =
                // 556 px.
                int padding = UIUtil.dip2px(15);
                int screenWidth = StatusBarUtils.getScreenWidth(getContext()) - padding * 2;
                int height = (int) (screenWidth * 0.56231886F);

                ViewGroup.LayoutParams params = bannerView.getLayoutParams();
                params.height = height;
                bannerView.setLayoutParams(params);

                bannerView.setIndicator(R.drawable.home_indicator_s, R.drawable.home_indicator);
                // A tap on a banner of type "AudioSerie" opens the series list with its id, title
                // and cover. Any other type opens the detail screen by bannerable id.
                bannerView.setImages(bannerlist).setImageLoader(new GlideImageLoader(screenWidth, height, padding)).setOnBannerListener(position -> {
                    MusicBannerBean musicBannerBean = list.get(position);
                    if ("AudioSerie".equals(musicBannerBean.getBannerable_type())) {
                        Intent intent = new Intent(getContext(), MusicListActivity.class);
                        intent.putExtra("id", "" + musicBannerBean.getBannerable_id());
                        intent.putExtra("title", musicBannerBean.getTitle());
                        intent.putExtra("title", musicBannerBean.getTitle());
                        intent.putExtra("imgurl", musicBannerBean.getCover_url());
                        getContext().startActivity(intent);
                    } else {
                        MusicDetailActivity.startThis(getContext(), musicBannerBean.getBannerable_id());
                    }
                }).start();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (viewBinding == null)
                    return;
                // -200: no network
                if (code == -200) {
                    // With no network, the page is replaced by the no-network view: the refresh
                    // spinner stops, the header is hidden and the list is cleared. Other failure
                    // codes change nothing here.
                    viewBinding.swipeToLoad.setRefreshing(false);
                    headerView.setVisibility(View.GONE);
                    musicHotAdapter.removeAll();
                    musicAdapter.notifyChanged();
                    viewBinding.llNoNetWork.setVisibility(View.VISIBLE);
                }
            }
        });
        // Sends page, per=20 and type=android in insertion order, which LinkedHashMap keeps.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("page", page);
        map.put("per", 20);
        map.put("type", "android");
        OkHttpUtils.get(getContext(), true, "http://api.example/v4/audio_series/visits", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (viewBinding == null)
                    return;
                // Stops the refresh spinner before the host check, so it stops even when the
                // activity is finishing. Whichever list request returns first stops it.
                viewBinding.swipeToLoad.setRefreshing(false);
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                musicThreeBean = JSON.parseObject(data, ProgrammeBean.class);
                List<ArticlesBean> hots = musicThreeBean.getData();
                // Replaces the items rather than appending them, which matches a reload that
                // always sends page 1 on refresh.
                musicHotAdapter.replaceData(hots);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (viewBinding == null)
                    return;
                viewBinding.swipeToLoad.setRefreshing(false);
                if (code == -200) {
                    headerView.setVisibility(View.GONE);
                }
            }
        });
        // The header-row request sends the same page and per values, without a type.
        LinkedHashMap<String, Object> map1 = new LinkedHashMap<>();
        map1.put("page", page);
        map1.put("per", 20);
        OkHttpUtils.get(getContext(), true, "http://api.example/v4/audio/audio_index", map1, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                if (viewBinding == null)
                    return;
                viewBinding.swipeToLoad.setRefreshing(false);
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                ProgrammeBean bean = JSON.parseObject(json, ProgrammeBean.class);
                List<ArticlesBean> list = bean.getData();
                musicAdapter.replaceData(list);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (viewBinding == null)
                    return;
                viewBinding.swipeToLoad.setRefreshing(false);
                if (code == -200) {
                    headerView.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected void initEvent() {
        // A refresh resets page before reloading all three parts.
        viewBinding.swipeToLoad.setOnRefreshListener(() -> {
            page = 1;
            getList();
        });
        viewBinding.search.setOnClickListener(v -> {
            startActivity(MusicActivity.class);
        });
    }

    /**
     * Runs on the main thread, so getList starts there. Both known events trigger a full reload,
     * and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void strings(String event) {
        switch (event) {
            case "paysuccess":
                getList();
                break;
            case "changenight":
                getList();
                break;
        }
    }
}
