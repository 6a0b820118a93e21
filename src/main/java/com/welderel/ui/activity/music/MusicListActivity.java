/*
 * Shows an audio series page with three swipeable tabs (programmes, description, comments), a buy
 * bar and a payment dialog. initView reads the extras, builds the pager and tab strip and
 * registers for events. obtainData, run on every resume and after a "paysuccess" event, loads
 * purchasable products into musicListPayBeans and shows or hides the buy bar from the series'
 * articles. A pay choice in the dialog uses the first loaded product to create a charge on the
 * server. The "wx" channel goes to WX, and every other channel first fetches a signature from a
 * second server and then hands the signed order to ALi.
 */
package com.welderel.ui.activity.music;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welderel.app.App;
import com.welderel.app.utils.JsonUtils;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.AliPayOrderBean;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.commot.bean.MusicListPayBean;
import com.welderel.commot.bean.ProgrammeBean;
import com.welderel.commot.help.ALi;
import com.welderel.commot.help.WX;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.commot.utils.SPUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.ActivityMusicListBinding;
import com.welderel.ui.adapter.FragmentAdapter;
import com.welderel.ui.dialog.PayDialog;
import com.welderel.ui.fragment.music.CommentFragment;
import com.welderel.ui.fragment.music.DescFragment;
import com.welderel.ui.fragment.music.ProgrammeFragment;
import com.welderel.ui.listener.OnPayListener;
import com.welderel.widget.tab.ScaleMaxTransitionTab;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 有声节目详情页面
 */

public class MusicListActivity extends ToolbarBaseActivity<ActivityMusicListBinding> {
    /**
     * Series id from the extras, sent to the fragments and to every request here; stays "" when
     * the extra is missing.
     */
    String id = "";
    String imgurl = "";
    String type = "";
    String content = "";


    /**
     * Filled by the product request in obtainData; onPay reads only its first element and does
     * nothing while it is empty.
     */
    List<MusicListPayBean> musicListPayBeans = new ArrayList<>();
    PayDialog payDialog;

    /**
     * Public references to binding views, assigned in initView.
     */
    public ImageView im_top;
    public LinearLayout linearLayout;
    public TextView yPirce, xPirce;

    /**
     * type is passed to the programme and comment fragments and the series request, and title
     * becomes the toolbar text.
     */
    public static void startThis(Context context, String id, String name, String audioType, String cover, String content) {
        Intent intent = new Intent(context, MusicListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", name);
        intent.putExtra("type", audioType);
        intent.putExtra("imgurl", cover);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected ActivityMusicListBinding setContentLayout() {
        return ActivityMusicListBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Data is reloaded each time the page returns to the foreground, for example after leaving
        // the payment screens.
        obtainData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so strings stops receiving events once the page
        // is gone.
        EventBusUtils.unregister(this);
    }

    @Override
    protected void initView() {
        EventBusUtils.register(this);
        payDialog = new PayDialog(getContext());
        if (getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
        }
        if (getIntent().getStringExtra("title") != null) {
            baseBinding.baseTitle.setText(getIntent().getStringExtra("title"));
        }

        if (getIntent().getStringExtra("content") != null) {
            content = getIntent().getStringExtra("content");
        }

        // Unlike the other extras this has no null check, so imgurl may be null.
        imgurl = getIntent().getStringExtra("imgurl");

        List<Fragment> fragments = new ArrayList<>();
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        } else {
            type = "";
        }

        yPirce = viewBinding.tvYj;
        xPirce = viewBinding.tvXprice;
        linearLayout = viewBinding.llBottom;
        im_top = viewBinding.imTop;
        // Fragment order must match mDataList below, since a tab's position is used directly as
        // the pager index.
        fragments.add(new ProgrammeFragment(id, type));
        fragments.add(new DescFragment(content));
        fragments.add(CommentFragment.getInstance(id, getIntent().getStringExtra("type"), false));
        ArrayList<String> mDataList = new ArrayList<>();
        mDataList.add("节目");
        mDataList.add("简介");
        mDataList.add("评论");

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewBinding.viewPager.setAdapter(adapter);
        // A limit of 3 with three pages keeps every fragment alive while switching tabs.
        viewBinding.viewPager.setOffscreenPageLimit(3);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(false);
        int padding = UIUtil.dip2px(5);
        commonNavigator.setRightPadding(padding);
        commonNavigator.setLeftPadding(padding);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                // Each tab is built with its own position; only position 0 starts selected, and a
                // click moves the pager to that position.
                ScaleMaxTransitionTab scaleColorTransitionPagerTitleView = new ScaleMaxTransitionTab.Builder()
                        .setPadding(UIUtil.dip2px(20))
                        .setScaleValue(0f)
                        .setTextSize(16)
                        .setSelect(position == 0)
                        .setSelectedColor(Color.parseColor("#FF0091FF"))
                        .setNormalColor(Color.parseColor("#FF999999"))
                        .setYOffice(UIUtil.dip2px(19))
                        .setTitle(mDataList.get(position), position).builder(getContext());
                scaleColorTransitionPagerTitleView.setOnClickListener(v -> viewBinding.viewPager.setCurrentItem(position));
                return scaleColorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The underline is sized to its tab's text rather than to the whole tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setYOffset(UIUtil.dip2px(7));
                linePagerIndicator.setXOffset(UIUtil.dip2px(20));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(2));
                linePagerIndicator.setLineWidth(0);
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(1));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                linePagerIndicator.setColors(Color.parseColor("#FF0091FF"));
                return linePagerIndicator;
            }
        });
        viewBinding.tabLayout.setNavigator(commonNavigator);
        // The tab strip does not follow the pager by itself, so every pager event is forwarded to
        // it.
        viewBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                viewBinding.tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                viewBinding.tabLayout.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                viewBinding.tabLayout.onPageScrollStateChanged(state);
            }
        });

        // 标题栏居中
        HorizontalScrollView scrollView = (HorizontalScrollView) commonNavigator.getChildAt(0);
        FrameLayout frameLayout = (FrameLayout) scrollView.getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        frameLayout.setLayoutParams(params);

    }

    @Override
    protected void obtainData() {
        ViewGroup.LayoutParams params = viewBinding.imTop.getLayoutParams();
        params.height = UIUtil.dip2px(184);
        viewBinding.imTop.setLayoutParams(params);
        // setFlags replaces the paint's whole flag set with strike-through, giving the original
        // price its crossed-out look.
        viewBinding.tvYj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        Log.e("传输的type", type);
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("type", "android");
        map.put("audio_type", "Audio");
        map.put("id", id);
        OkHttpUtils.get(getContext(), "http://api.magazine.example/v4/article_orders/get_products", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The products reply is a JSON array; each element becomes one MusicListPayBean,
                // appended to the list. A failed request leaves the list unchanged.
                JSONArray jsonArray = JSON.parseArray(response);
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    MusicListPayBean bean = JSON.parseObject(object.toString(), MusicListPayBean.class);
                    musicListPayBeans.add(bean);
                }

            }

            @Override
            public void onFailure(int code, String e) {

            }
        });

        LinkedHashMap<String, Object> map1 = new LinkedHashMap<>();
        map1.put("id", id);
        map1.put("type", type);
        map1.put("equipment", "android");
        OkHttpUtils.get(getContext(), true, "http://api.magazine.example/v4/audio_series", map1, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Skips the update if the reply arrives after the page began finishing.
                if (isFinishing()) return;

                ProgrammeBean programmeBean = JSON.parseObject(response, ProgrammeBean.class);
                List<ArticlesBean> list = programmeBean.getData();
                if (!CollectionUtils.isEmpty(list)) {
                    // Only the first data group's articles count. The bar's visibility is set once
                    // per article, so the last article decides the result. For example,
                    // is_jurisdiction values [false, true] set VISIBLE then GONE, leaving the bar
                    // hidden. An empty article list leaves it unchanged.
                    List<ArticlesBean> beanList = list.get(0).articles;
                    for (ArticlesBean menuBean : beanList) {
                        if (!menuBean.is_jurisdiction) {
                            viewBinding.llBottom.setVisibility(View.VISIBLE);
                        } else {
                            viewBinding.llBottom.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String e) {
            }
        });
    }

    @Override
    protected void initEvent() {

        // Buying only opens the dialog; the order is built when the dialog reports a channel to
        // onPay.
        viewBinding.tvBuy.setOnClickListener(v -> payDialog.show());
        payDialog.setOnPayListener(new OnPayListener() {
            @Override
            public void onPay(final String channel) {
                channel.equals("wx");

                // 商品信息尚未加载
                if (CollectionUtils.isEmpty(musicListPayBeans)) {
                    return;
                }

                // The charge uses the first product's description as title and its name as
                // product_id, with a quantity of 1 and the user id read from preferences under
                // "yicaiuserid".
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                params.put("channel", channel);
                params.put("title", musicListPayBeans.get(0).getDescription());
                params.put("product_id", musicListPayBeans.get(0).getName());
                params.put("uid", SPUtils.getString(getContext(), "yicaiuserid", null));
                params.put("yicai_platform", "android 9.0");
                params.put("putType", 1);
                params.put("quantity", 1);
                params.put("audio_serie_id", id);
                OkHttpUtils.post(getContext(), true, "http://api.magazine.example/v4/audio_orders/pingpp_charge", params, new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String str) {
                        JSONObject jsonObject = JSON.parseObject(str);
                        String ret = jsonObject.getString("ret");
                        // ret is compared as the string "200"; any other value shows the server's
                        // msg as a toast.
                        if ("200".equals(ret)) {
                            Log.d(TAG, "onSuccess: -----" + jsonObject.getString("data"));
                            if ("wx".equals(channel)) {
                                WX.WxPay(App.getCurActivity(),jsonObject.getString("data"));
                            } else {
                                // The charge reply carries an access token and an order, which is
                                // parsed into an AliPayOrderBean for signing.
                                String accToken = jsonObject.getString("acc_tk");
                                jsonObject.getString("order_no");
                                AliPayOrderBean orderBean = JsonUtils.fromJson(jsonObject.getString("data"), AliPayOrderBean.class);
                                try {
                                    // 去服务器获取支付签名

                                    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                                    // The signature request sends the lowercased access token,
                                    // ALi's sign string for the order, and a second value ALi
                                    // computes from the order and the token.
                                    params.put("access_token", accToken.toLowerCase());
                                    params.put("client_name", "zk");
                                    params.put("sign_string", ALi.createSign(orderBean));
                                    params.put("sign", ALi.preSha1(orderBean, accToken));
                                    OkHttpUtils.post(getContext(), true, "https://pay.payment.example/pay/getalisign", params, new OkHttpUtils.ResultCallback<String>() {
                                        @Override
                                        public void onSuccess(String str) {
                                            JSONObject jsonObject = JSON.parseObject(str);
                                            String sign = jsonObject.getString("sign");
                                            // A reply without a sign stops the payment quietly.
                                            if (sign == null) return;
                                            try {
                                                // The signature is URL-encoded before being
                                                // appended, so "a+b/c=" is sent as
                                                // "&sign=a%2Bb%2Fc%3D" after ALi's encoded order
                                                // string.
                                                String durSign = URLEncoder.encode(sign, "utf-8");
                                                String paySign = ALi.createEncodeSign(orderBean) + "&sign=" + durSign;
                                                ALi.toAliPay(paySign, App.getCurActivity());
                                            } catch (UnsupportedEncodingException e) {
                                                e.printStackTrace();
                                            }

                                        }

                                        @Override
                                        public void onFailure(int code, String e) {
                                        }
                                    });

                                } catch (Exception e) {
                                    // Any exception while preparing the signature request is only
                                    // printed, and no payment starts.
                                    e.printStackTrace();
                                }

                            }
                        } else {
                            ToastUtils.show(jsonObject.getString("msg"));
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
            }
        });

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void strings(String string) {
        // Only the "paysuccess" message triggers a reload; other strings posted on the bus are
        // ignored. The handler runs on the main thread because obtainData touches views.
        switch (string) {
            case "paysuccess":
                // 支付成功后刷新
                obtainData();
                break;

        }
    }
}
