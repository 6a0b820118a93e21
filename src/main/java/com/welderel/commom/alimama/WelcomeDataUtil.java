/*
 * Requests a splash ad from the Alimama MMU SDK. getWelcomeData initialises the SDK with the
 * activity's application, builds welcome properties around a listener whose callbacks only log or
 * do nothing, and attaches them. imageViewOnclick loads an ad's image into a view with Glide and
 * adds no click handling. There is no shared instance; each call creates its own listener and
 * properties.
 */
package com.welderel.commom.alimama;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alimama.config.MMUAdInfo;
import com.alimama.listener.MMUWelcomeListener;
import com.alimama.mobile.sdk.MMUSDK;
import com.alimama.mobile.sdk.config.MMUSDKFactory;
import com.alimama.mobile.sdk.config.MmuProperties;
import com.alimama.mobile.sdk.config.WelcomeProperties;
import com.alimama.mobile.sdk.config.system.MMLog;
import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable; import com.bumptech.glide.load.DataSource; import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * @description: 开屏广告
 */
public class WelcomeDataUtil {
    private MMUSDK mmuSDK;
    MMUWelcomeListener mmuWelcomeListener;

    public void getWelcomeData(Activity activity, String adId) {
        mmuSDK = MMUSDKFactory.getMMUSDK();
        mmuSDK.init(activity.getApplication());
        mmuWelcomeListener = new MMUWelcomeListener() {
            @Override
            public void onRequestAdSuccess(MMUAdInfo mmuAdInfo) {

            }

            @Override
            public void onWelcomeClickAd() {
                MMLog.i("开屏广告被点击，只记录一次");
            }

            @Override
            public void onWelcomeRealClickAd() {
                MMLog.i("开屏广告被点击");
            }

            @Override
            public void onWelcomeError(String msg) {
                MMLog.i("开屏广告展示失败，error:" + msg);
            }

            @Override
            public void onWelcomeSucceed() {
                MMLog.i("开屏广告展示成功");

            }

            @Override
            public void onWelcomeClose() {
                MMLog.i("开屏广告关闭");
            }
        };

        WelcomeProperties properties = new WelcomeProperties(activity, adId, 1000L, 3000L, mmuWelcomeListener);
        properties.setAcct(MmuProperties.ACCT.DATA);
        mmuSDK.attach(properties);
    }

    public void imageViewOnclick(Context context, ViewGroup viewGroup, ImageView imageView, MMUAdInfo mmuAdInfo) {
        String img_url = "";
        if (mmuAdInfo != null) {
            img_url = mmuAdInfo.getContentValue("img_url");
        }
        // A null ad leaves the URL empty and it is still handed to Glide. Both listener methods
        // return false, so Glide does its normal failure and display handling.
        Glide.with(context).load(img_url).fitCenter().listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object s, Target<Drawable> target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable glideDrawable, Object s, Target<Drawable> target, DataSource b, boolean b1) {
                return false;
            }
        }).into(imageView);
    }

}
