/*
 * Builds the reading-challenge hub from three independent GET requests: a banner carousel, the
 * challenges the user has joined, and the general challenge list. obtainData fires all three at
 * once. Each success callback fills only its own view, and failures leave that view as it is.
 * Every entry point uses one navigation rule: if the activity is marked isSign, open
 * MyChallengeActivity with its id, otherwise open ChallengeDetailActivity. That rule applies to
 * banner clicks, hot-list row clicks and the hot-list button.
 */
package com.welderel.ui.activity.challenge;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;

import com.alibaba.fastjson.JSONArray;
import com.welderel.R;
import com.welderel.app.App;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.BannerBean;
import com.welderel.commot.db.UserDb;
import com.welderel.commot.help.FastJson;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.commot.utils.StatusBarUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ActivityReadChallengeBinding;
import com.welderel.databinding.ItemRvHotReadChallengeBinding;
import com.welderel.databinding.ItemRvMyReadChallengeBinding;
import com.welderel.model.ChallengeActModel;
import com.welderel.model.ReadActModel;
import com.welderel.widget.viewpager.banner.loader.BannerLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.LinkedHashMap;
import java.util.List;

public class ReadChallengeActivity extends ToolbarBaseActivity<ActivityReadChallengeBinding> {

    private MyChallengeAdapter myChallengeAdapter;
    private HotChallengeAdapter mHotChallengeAdapter;


    public static void start(Context activity) {
        Intent intent = new Intent(activity, ReadChallengeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("读书挑战");

        // Both adapters are created here, and initEvent dereferences them to register click
        // listeners, so it relies on initView having run first.
        viewBinding.rvUser.setAdapter(myChallengeAdapter = new MyChallengeAdapter());
        viewBinding.rvHot.setAdapter(mHotChallengeAdapter = new HotChallengeAdapter());
    }

    @Override
    protected void obtainData() {
        requestActivityBanner();
        requestUserActivityList();
        requestActivityList();
    }

    @Override
    protected void initEvent() {
        viewBinding.tvRecord.setOnClickListener(view -> {
            ChallengeRecordActivity.start(this);
        });
        // Rows in the joined list always open the user's own challenge page, keyed by
        // readActivityId rather than by the model's id.
        myChallengeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChallengeActModel model = myChallengeAdapter.getItem(position);
            String readActivityId = String.valueOf(model.readActivityId);
            MyChallengeActivity.start(this, readActivityId);
        });
        mHotChallengeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ReadActModel model = mHotChallengeAdapter.getItem(position);
            String readActivityId = String.valueOf(model.id);
            if (model.isSign) {
                MyChallengeActivity.start(this, readActivityId);
            } else {
                ChallengeDetailActivity.start(this, readActivityId);
            }
        });
    }

    /**
     * 请求轮播列表
     */
    private void requestActivityBanner() {
        LinkedHashMap map = new LinkedHashMap();
        map.put("userId", UserDb.readUserId());
        OkHttpUtils.get(App.getCurActivity(), true,
                "https://api.reading-app.example/v5/readActivity/banners/list",
                map,
                new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // Each banner's picture value is copied into cover_url before the list is
                        // handed on, so the image is available in that field too.
                        List<BannerBean> bannerBeanList = FastJson.toJsonArr(response,BannerBean.class);
                        for (BannerBean bannerBean : bannerBeanList) {
                            bannerBean.cover_url = bannerBean.picture;
                        }
                        getBanner(bannerBeanList);
                    }

                    @Override
                    public void onFailure(int errCode, String errorMsg) {

                    }
                });


    }

    /**
     * Returns early if the activity is finishing, because the response can arrive after the user
     * has left. A null or empty list leaves the banner view untouched.
     */
    public void getBanner(List<BannerBean> mListBanner) {
        if (isFinishing()) return;
        if (!CollectionUtils.isEmpty(mListBanner)) {
            // The banner width is the screen width minus 95dp, and the height is that width times
            // 0.5642857, truncated to an int. For example, on a 1080px screen at density 3, 95dp
            // is 285px, so width = 795 and height = (int) 448.6 = 448.
            int width = StatusBarUtils.getScreenWidth(this) - UIUtil.dip2px(95);
            int height = (int) (width * 0.5642857f);
            ViewGroup.LayoutParams para = viewBinding.banner.bannerView.getLayoutParams();
            // The container is 10dp wider than the image width handed to BannerLoader. In the
            // example above, the container is 795 + 30 = 825px wide.
            para.width = UIUtil.dip2px(10) + width;
            para.height = height;
            viewBinding.banner.bannerView.setLayoutParams(para);

            viewBinding.banner.bannerView.setIndicator(R.drawable.home_indicator_s, R.drawable.home_indicator);
            viewBinding.banner.bannerView.setImages(mListBanner)
                    .setImageLoader(new BannerLoader(width, height))
                    .setOnBannerListener(position -> {
                        // The click position indexes the same list that was passed to setImages,
                        // so it maps directly to the clicked BannerBean.
                        BannerBean model = mListBanner.get(position);
                        String readActivityId = String.valueOf(model.readActivityId);
                        if (model.isSign) {
                            MyChallengeActivity.start(this, readActivityId);
                        } else {
                            ChallengeDetailActivity.start(this, readActivityId);
                        }

                    }).start();

        }
    }

    /**
     * 请求用户阅读挑战列表
     */
    private void requestUserActivityList() {
        LinkedHashMap map = new LinkedHashMap();
        map.put("userId", UserDb.readUserId());
        OkHttpUtils.get(App.getCurActivity(), true,
                "https://api.reading-app.example/v5/user/readActivity/userReadActivityList",
                map,
                new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        List<ChallengeActModel> dataList = JSONArray.parseArray(response, ChallengeActModel.class);
                        // A null or empty response keeps whatever the adapter already shows
                        // instead of clearing it.
                        if (dataList != null && !dataList.isEmpty()) {
                            myChallengeAdapter.setNewInstance(dataList);
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errorMsg) {

                    }
                });
    }

    /**
     * 请求阅读挑战列表
     */
    private void requestActivityList() {
        // This request sends no parameters, unlike the two above, which pass the userId.
        LinkedHashMap map = new LinkedHashMap();
        OkHttpUtils.get(App.getCurActivity(), true,
                "https://api.reading-app.example/v5/user/readActivity/readActivityList",
                map,
                new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        List<ReadActModel> dataList = JSONArray.parseArray(response, ReadActModel.class);
                        if (dataList != null && !dataList.isEmpty()) {
                            mHotChallengeAdapter.setNewInstance(dataList);
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errorMsg) {

                    }
                });
    }

    @Override
    protected ActivityReadChallengeBinding setContentLayout() {
        return ActivityReadChallengeBinding.inflate(getLayoutInflater());
    }

    /**
     * Binds the user's joined challenges. Name, picture and remaining days come from the nested
     * readActivityVO, so that object must be present on every item.
     */
    private static class MyChallengeAdapter extends BaseQuickAdapter<ChallengeActModel, MyChallengeAdapter.MyViewHolder> {

        public MyChallengeAdapter() {
            super(R.layout.item_rv_my_read_challenge);
        }

        @Override
        protected void convert(MyViewHolder helper, ChallengeActModel item) {
            GlideUtil.load(getContext(), item.readActivityVO.picture, helper.viewBinding.ivPic);
            helper.viewBinding.tvName.setText(item.readActivityVO.name);
            // Progress and total go into two separate views. With completeDays = 5 and totalDays =
            // 21, they read "5" and "/21".
            helper.viewBinding.tvProgress.setText(String.valueOf(item.completeDays));
            helper.viewBinding.tvTotal.setText(String.format("/%s", item.totalDays));
            // A waitEndDay of zero or less shows the ended text instead of a countdown. For
            // example, a value of 3 formats to "3天后结束".
            if (item.readActivityVO.waitEndDay > 0) {
                helper.viewBinding.tvDate.setText(String.format("%s天后结束", item.readActivityVO.waitEndDay));
            } else {
                helper.viewBinding.tvDate.setText("挑战已结束");
            }
        }

        /**
         * BaseQuickAdapter builds this holder from the generic type argument, so it stays a public
         * static class with a View constructor. The item binding is bound once per view here, and
         * convert reuses it.
         */
        public static class MyViewHolder extends BaseViewHolder {

            private final ItemRvMyReadChallengeBinding viewBinding;

            public MyViewHolder(View itemView) {
                super(itemView);
                viewBinding = ItemRvMyReadChallengeBinding.bind(itemView);
            }
        }
    }


    private static class HotChallengeAdapter extends BaseQuickAdapter<ReadActModel, HotChallengeAdapter.MyViewHolder> {

        public HotChallengeAdapter() {
            super(R.layout.item_rv_hot_read_challenge);
        }

        @Override
        protected void convert(MyViewHolder helper, ReadActModel item) {
            GlideUtil.load(getContext(), item.picture, helper.viewBinding.ivPic);
            helper.viewBinding.tvName.setText(item.name);
            // The introduction is server HTML, rendered with the legacy mode of HtmlCompat.
            helper.viewBinding.tvIntroduce.setText(HtmlCompat.fromHtml(item.content,HtmlCompat.FROM_HTML_MODE_LEGACY));
            helper.viewBinding.btnCheck.setText(item.isSign ? "查看" : "加入");
            // The listener is set again on every bind, so a recycled view always acts on the item
            // it currently shows. The rule matches the row-click rule in initEvent.
            helper.viewBinding.btnCheck.setOnClickListener(view -> {
                if (item.isSign) {
                    MyChallengeActivity.start(getContext(), String.valueOf(item.id));
                } else {
                    ChallengeDetailActivity.start(getContext(), String.valueOf(item.id));
                }
            });
        }

        /**
         * Like the holder above, it binds its own item layout once so convert can reach the views
         * directly.
         */
        public static class MyViewHolder extends BaseViewHolder {

            private final ItemRvHotReadChallengeBinding viewBinding;

            public MyViewHolder(View itemView) {
                super(itemView);
                viewBinding = ItemRvHotReadChallengeBinding.bind(itemView);
            }
        }
    }
}
