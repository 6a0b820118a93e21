/*
 * Fetches ad creatives for fixed numeric slots from an ad service and hands the cover image, click
 * and share URLs, title and countdown to callbacks. Every public fetch funnels into getAd, which
 * sends one GET with the slot id, a device id and an optional area id, then keeps only the first
 * creative and picks the image variant whose aspect ratio best matches the screen. The list
 * fetches fan out one request per slot and answer once every slot has replied. getMainAd throttles
 * its slot to one request per ten minutes per user and caches a loaded drawable the caller
 * declined. The singleton's constructor measures the screen and starts a location lookup that
 * later fills the shared areaId.
 */
package com.welderel.commot.help;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welderel.app.App;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.AdBean;
import com.welderel.commot.db.SysDb;
import com.welderel.commot.db.UserDb;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.NumberUtils;
import com.welderel.commot.utils.PhoneUtils;
import com.welderel.commot.utils.StatusBarUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.RoundTransform;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class AdHelp {
    private static final String TAG = "AdHelp";

    /**
     * Slot ids sent as the "id" request parameter; the order inside AD_HOME_LIST and
     * AD_HOME_BANNER fixes each slot's position in the lists handed to AdListCallBack.
     */
    public static final int AD_SPLASH = 598;
    public static final int AD_HOME_FLOATING = 618;
    public static final int AD_MAIN = 600;
    public static final int AD_DETAIL = 620;
    public static final int[] AD_HOME_LIST = {608, 610, 612, 614, 616};
    public static final int[] AD_HOME_BANNER = {602, 604};
    /**
     * Shared area code: read lazily from SysDb in getAd, and overwritten from BDLocationHelp's
     * lookup thread once a city is resolved.
     */
    public static String areaId = null;
    private static AdHelp adHelp = null;
    private float width = 0f;
    private float height = 0f;
    /**
     * Screen width-to-height ratios used to choose an image variant; percent covers the full
     * height, percent2 the height less 90dp and is used only for the splash slot.
     */
    private float percent;
    private float percent2;

    private AdHelp() {
        // Prefers the current activity's metrics and falls back to the application context when
        // there is no activity or a measured value is zero or less; the fallback height comes from
        // getScreenHeight rather than getTotalScreenHeight.
        ToolbarBaseActivity curActivity = App.getCurActivity();
        if (curActivity != null) {
            width = StatusBarUtils.getScreenWidth(curActivity);
            height = StatusBarUtils.getTotalScreenHeight(curActivity);
        }
        if (width <= 0) width = StatusBarUtils.getScreenWidth(App.getContext());
        if (height <= 0) height = StatusBarUtils.getScreenHeight(App.getContext());
        percent = width / height;
        // Example: at 1080x2340 px and a density of 3, dip2px(90f) gives 270, so percent2 = 1080 /
        // 2070 ≈ 0.522 while percent ≈ 0.462.
        percent2 = width / (height - UIUtil.dip2px(90f));
        Log.d(TAG, "width: " + width + "   height: " + height + "   percent: " + percent + "   percent2: " + percent2);
        // Starts location here so that an area code may already be known by the time later ad
        // requests are built.
        BDLocationHelp.getInstance(App.getContext()).doLocation();
    }

    /**
     * The first call builds the instance, which measures the screen and starts a location request;
     * later calls reuse it.
     */
    public static AdHelp getInstance() {
        if (adHelp == null) adHelp = new AdHelp();
        return adHelp;
    }

    public void getSplashAd(AdCallBack callBack) {
        getAd(AD_SPLASH, callBack);
    }

    public void getHomeFloatingAd(AdCallBack callBack) {
        getAd(AD_HOME_FLOATING, callBack);
    }

    public void getDetailAd(AdCallBack callBack) {
        getAd(AD_DETAIL, callBack);
    }

    public interface AdCallBack {
        void getAd(int id, String cover, String clickUrl, String shareUrl, String name, int countdown);

        void getAdFail(int id);
    }

    /**
     * The banner list comes back in AD_HOME_BANNER order, with null left in each slot that failed
     * or returned no cover.
     */
    public void getHomeBannerAd(AdListCallBack callBack) {
        final List<AdBean> list = new ArrayList<>();
        // One-element array so the anonymous callback can update a shared counter of answered
        // slots.
        final int[] num = new int[1];
        num[0] = 0;
        AdCallBack slotCallBack = new AdCallBack() {
            @Override
            public void getAd(int id, String cover, String clickUrl, String shareUrl, String name, int countdown) {
                // Success and failure both count, so the list is delivered exactly when the last
                // of the two slots answers; for example 602 succeeding and 604 failing delivers
                // [bean, null] on the second answer.
                num[0]++;
                AdBean adBean = new AdBean(id, cover, clickUrl, shareUrl, name, countdown);
                adBean.setId(id);
                for (int i = 0; i < AD_HOME_BANNER.length; i++) {
                    // Maps the answering slot id back to its index so the list order is unaffected
                    // by which response arrives first.
                    if (AD_HOME_BANNER[i] == id) {
                        list.set(i, adBean);
                        break;
                    }
                }
                if (num[0] >= AD_HOME_BANNER.length) {
                    callBack.getAd(list);
                }
            }

            @Override
            public void getAdFail(int id) {
                num[0]++;
                if (num[0] >= AD_HOME_BANNER.length) {
                    callBack.getAd(list);
                }
            }
        };

        // The null placeholder is added before each request so list.set(i) already has an index to
        // write to, whenever that slot answers.
        for (int i : AD_HOME_BANNER) {
            list.add(null);
            getAd(i, slotCallBack);
        }
    }

    /**
     * Same fan-out as getHomeBannerAd across the five AD_HOME_LIST slots; the callback fires once
     * after all five have answered, and failed slots stay null.
     */
    public void getHomeListAd(AdListCallBack callBack) {
        final List<AdBean> list = new ArrayList<>();
        final int[] num = new int[1];
        num[0] = 0;
        AdCallBack slotCallBack = new AdCallBack() {
            @Override
            public void getAd(int id, String cover, String clickUrl, String shareUrl, String name, int countdown) {
                num[0]++;
                AdBean adBean = new AdBean(id, cover, clickUrl, shareUrl, name, countdown);
                adBean.setId(id);
                for (int i = 0; i < AD_HOME_LIST.length; i++) {
                    if (AD_HOME_LIST[i] == id) {
                        list.set(i, adBean);
                        break;
                    }
                }
                if (num[0] >= AD_HOME_LIST.length) {
                    callBack.getAd(list);
                }
            }

            @Override
            public void getAdFail(int id) {
                num[0]++;
                if (num[0] >= AD_HOME_LIST.length) {
                    callBack.getAd(list);
                }
            }
        };

        for (int i : AD_HOME_LIST) {
            list.add(null);
            getAd(i, slotCallBack);
        }
    }

    public interface AdListCallBack {
        void getAd(List<AdBean> list);
    }

    /**
     * Time of the last AD_MAIN request and the user it was made for; a changed user resets the
     * timer.
     */
    private long lastMainTime = 0;
    private String userId;

    /**
     * The callback returns true when it used the ad; returning false asks AdHelp to keep the
     * drawable for the next getMainAd call.
     */
    public interface AdBitmapCallBack {
        boolean getAd(int id, Drawable resource, String cover, String clickUrl, String shareUrl, String name, int countdown);
    }

    /**
     * Cached AD_MAIN ad whose drawable was loaded but declined by the callback; oldResource being
     * non-null marks the cache as filled.
     */
    private Drawable oldResource;
    private String oldCover;
    private String oldClickUrl;
    private String oldShareUrl;
    private String oldName;
    private int oldCountdown;

    public void getMainAd(AdBitmapCallBack callBack) {
        // A cached ad is replayed without any network call or throttle check, and is dropped only
        // once a callback accepts it; a null callback leaves it cached.
        if (oldResource != null) {
            if (callBack != null && callBack.getAd(AD_MAIN, oldResource, oldCover, oldClickUrl, oldShareUrl, oldName, oldCountdown)) {
                oldResource = null;
            }
            return;
        }

        // The first call takes the stored user id, or the device id when none is stored, and
        // zeroes the timer so the first request is never throttled.
        if (TextUtils.isEmpty(userId)) {
            userId = UserDb.readUserId();
            if (TextUtils.isEmpty(userId)) {
                userId = PhoneUtils.getMobileId(App.getContext());
            }
            lastMainTime = 0;
            Log.d(TAG, "第一次获取首页插屏：" + userId);
        } else {
            String s = UserDb.readUserId();
            Log.d(TAG, "第N次获取首页插屏：" + userId + "  " + s);
            // A different stored user id replaces the remembered one and resets the timer; an
            // empty stored id keeps the current one.
            if (!TextUtils.isEmpty(s) && !userId.equals(s)) {
                userId = s;
                lastMainTime = 0;
            }
        }
        // Seconds since the last request; with lastMainTime at 0 this is huge, so a request goes
        // out. A call 300 s after the last one is skipped because it needs more than 600 s.
        long mis = (System.currentTimeMillis() - lastMainTime) / 1000;

        if (mis > 10 * 60) {
            // The timestamp is taken before the request, so a failed or empty response still
            // blocks further requests for ten minutes.
            lastMainTime = System.currentTimeMillis();
            getAd(AD_MAIN, new AdCallBack() {
                @Override
                public void getAd(int id, String cover, String clickUrl, String shareUrl, String name, int countdown) {
                    // Rounds corners by 5dp and skips Glide's memory cache for this image.
                    RequestOptions apply = new RequestOptions()
                            .transform(new RoundTransform(App.getContext(), UIUtil.dip2px(5f)))
                            .skipMemoryCache(true);
                    Glide.with(App.getContext())
                            .asDrawable()
                            .load(cover)
                            .apply(apply)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    // The drawable is cached only when a callback exists and
                                    // returns false; a null callback discards the loaded image.
                                    if (callBack != null && !callBack.getAd(id, resource, cover, clickUrl, shareUrl, name, countdown)) {
                                        oldResource = resource;
                                        oldCover = cover;
                                        oldClickUrl = clickUrl;
                                        oldShareUrl = shareUrl;
                                        oldName = name;
                                        oldCountdown = countdown;
                                    }
                                }
                            });
                }

                @Override
                public void getAdFail(int id) {

                }
            });
        } else {
            Log.d(TAG, "获取首页插屏 距离上次不到10分钟：" + mis + "s");
        }
    }

    /**
     * Each success or failure reaches the callback at most once per call; with a null callback the
     * request is still sent but its result is dropped.
     */
    public void getAd(int id, AdCallBack callBack) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("id", id);
        // frequency_control_id carries the device id, independent of which user is signed in.
        params.put("frequency_control_id", PhoneUtils.getMobileId(App.getContext()));
        // areaId is loaded from SysDb only while still empty and left out of the request when no
        // value is known.
        if (TextUtils.isEmpty(areaId)) {
            areaId = SysDb.getInstance().readAreaId();
        }
        if (!TextUtils.isEmpty(areaId)) {
            params.put("areaId", areaId);
        }

        OkHttpUtils.get(
                App.getContext(),
                "https://ads.example/search",
                params,
                new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (callBack != null) {
                            JSONObject jsonObject = null;
                            try {
                                // A body that fails to parse leaves jsonObject null, which takes
                                // the failure path below.
                                jsonObject = JSON.parseObject(response);
                            } catch (RuntimeException e) {
                                Log.e(TAG, "获取广告 解析失败：" + e.getMessage());
                            }
                            // Only return_code 0 counts as success; a missing field also reads as
                            // 0 through getIntValue.
                            boolean success = jsonObject != null && jsonObject.getIntValue("return_code") == 0;
                            if (success) {
                                JSONArray jsonArray = jsonObject.getJSONArray("direct_creatives_info");
                                JSONObject jsObject = null;
                                // Only the first creative in direct_creatives_info is used; an
                                // absent or empty array reports failure.
                                if (jsonArray != null && jsonArray.size() > 0) {
                                    jsObject = jsonArray.getJSONObject(0);
                                }
                                if (jsObject != null) {
                                    String cover = null;
                                    String name = null;
                                    int countdown = 0;
                                    String clickUrl = jsObject.getString("click_url");
                                    String userDefineContent = jsObject.getString("user_define_content");
                                    String shareUrl = null;
                                    // user_define_content is itself a JSON string holding
                                    // duration, shareUrl, title and the image URLs; when it is
                                    // empty no cover can be chosen and the slot fails.
                                    if (!TextUtils.isEmpty(userDefineContent)) {
                                        JSONObject jsonObject1 = JSONObject.parseObject(userDefineContent);
                                        // The countdown is parsed from duration, with 5 passed to
                                        // toInt as its fallback argument.
                                        countdown = NumberUtils.toInt(jsonObject1.getString("duration"), 5);
                                        shareUrl = jsonObject1.getString("shareUrl");
                                        name = jsonObject1.getString("title");

                                        // pick the imageUrl_WxH whose aspect ratio is closest to the screen's
                                        float m = 1f;
                                        // Starting m at 1 means a variant is chosen only when its
                                        // ratio differs from the screen's by less than 1;
                                        // otherwise the plain "imageUrl" key is used.
                                        String key1 = "imageUrl";
                                        float per;
                                        // Splash uses the ratio with 90dp subtracted from the
                                        // height; every other slot uses the full-screen ratio.
                                        if (id == AD_SPLASH) {
                                            per = percent2;
                                        } else {
                                            per = percent;
                                        }
                                        for (String key : jsonObject1.keySet()) {
                                            if (key.startsWith("imageUrl_") && key.contains("x")) {
                                                // Example: key "imageUrl_1080x1920" splits into
                                                // "1080" and "1920", giving p = 0.5625; against per
                                                // ≈ 0.462 the difference ≈ 0.10 beats m = 1, so it
                                                // becomes key1 unless a closer one follows.
                                                String[] s = key.split("imageUrl_")[1].split("x");
                                                float p = (float) NumberUtils.toInt(s[0]) / (float) NumberUtils.toInt(s[1]);
                                                // A ratio of zero is skipped, so it can never be
                                                // chosen.
                                                if (p != 0) {
                                                    float mm = Math.abs(per - p);
                                                    Log.d(TAG, "获取广告  key: " + key + "   p: " + p + "   per: " + per + "  m: " + mm);
                                                    if (mm < m) {
                                                        m = mm;
                                                        key1 = key;
                                                    }
                                                }
                                            }
                                        }
                                        cover = jsonObject1.getString(key1);
                                    }
                                    // With no shareUrl in the payload, the click URL doubles as
                                    // the share URL.
                                    if (TextUtils.isEmpty(shareUrl)) {
                                        shareUrl = clickUrl;
                                    }

                                    Log.d(TAG, "获取广告  cover: " + cover + "   " +
                                            "\nname: " + name + "   " +
                                            "\nclickUrl: " + clickUrl + "   " +
                                            "\nshareUrl: " + shareUrl + "   " +
                                            "\ncountdown: " + countdown);

                                    // A creative without a cover image counts as a failure even
                                    // when it has a click URL.
                                    if (!TextUtils.isEmpty(cover)) {
                                        callBack.getAd(id, cover, clickUrl, shareUrl, name, countdown);
                                    } else {
                                        callBack.getAdFail(id);
                                    }
                                } else {
                                    callBack.getAdFail(id);
                                }
                            } else {
                                callBack.getAdFail(id);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorInfo) {
                        // Transport or HTTP failures reach the caller as getAdFail for the same
                        // slot id.
                        Log.e(TAG, "获取广告 失败：" + code + " - " + errorInfo);
                        if (callBack != null) callBack.getAdFail(id);
                    }
                });
    }
}
