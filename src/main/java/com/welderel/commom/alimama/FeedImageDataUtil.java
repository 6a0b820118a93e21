/*
 * Requests one feed ad from the Alimama MMU SDK and shows it. getFeedImageData initialises the
 * SDK, builds feed properties for the slot and attaches a listener. On success the container and
 * icon are shown, the first ad's state reporter is kept, and imageViewOnclick loads its image with
 * Glide and wires clicks to the ad. On failure the container is hidden. onBackPressed destroys the
 * reporter and drops the properties and listener. The single shared instance keeps these fields
 * between calls, so each new request overwrites the previous one's state.
 */
package com.welderel.commom.alimama;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alimama.config.MMUAdInfo;
import com.alimama.listener.MMUAdInfoStateReporter;
import com.alimama.listener.MMUFeedListener;
import com.alimama.mobile.sdk.MMUSDK;
import com.alimama.mobile.sdk.config.MMUFeedProperties;
import com.alimama.mobile.sdk.config.MMUSDKFactory;
import com.alimama.mobile.sdk.config.MmuProperties;
import com.alimama.mobile.sdk.config.system.MMLog;
import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable; import com.bumptech.glide.load.DataSource; import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * @description: 信息流广告
 */
public class FeedImageDataUtil {
    /**
     * Created on the first getInstance call and reused for every later request.
     */
    private static FeedImageDataUtil fInstance;
    private Context context;
    /**
     * Holds the state reporter of the first ad from the latest successful response; onBackPressed
     * destroys it and sets it back to null.
     */
    public MMUAdInfoStateReporter adapterListener;
    private MMUSDK mmuSDK;
    private MMUFeedProperties properties;
    private MMUFeedListener adsMogoFeedListener = null;

    private FeedImageDataUtil() {
    }

    public static FeedImageDataUtil getInstance() {
        if (fInstance == null) {
            fInstance = new FeedImageDataUtil();
        }
        return fInstance;
    }


    public void getFeedImageData(Context context, String adId, ViewGroup viewGroup, ImageView imageView, ImageView icon) {
        mmuSDK = MMUSDKFactory.getMMUSDK();
        Application application = (Application) context.getApplicationContext();
        mmuSDK.init(application);
        // The cast requires the caller to pass an Activity; an application or service context
        // would throw ClassCastException here.
        properties = new MMUFeedProperties((Activity) context, adId);
        properties.setAcct(MmuProperties.ACCT.DATA);
        // Only the application context is stored, and imageViewOnclick uses it for Glide, so
        // getFeedImageData must run before imageViewOnclick.
        this.context = context.getApplicationContext();
        adsMogoFeedListener = new MMUFeedListener() {
            @Override
            public void onRequestFeedAdSuccess(String adId, List<MMUAdInfo> adInfos) {
                MMLog.i("广告请求成功");
                viewGroup.setVisibility(View.VISIBLE);
                icon.setVisibility(View.VISIBLE);
                // Only the first ad of the list is shown. This assumes the list is not empty,
                // because get(0) on an empty list throws.
                adapterListener = adInfos.get(0).getStateReporter();
                imageViewOnclick(viewGroup, imageView, adInfos.get(0));
            }

            @Override
            public void onRequestFeedAdFail(String adId, int reason) {
                MMLog.i("广告请求失败");
                viewGroup.setVisibility(View.GONE);
            }

            @Override
            public void onClicked(String adId) {
                MMLog.i("广告被点击");
            }
        };
        properties.setMMUFeedListener(adsMogoFeedListener);
        properties.setAdSize(100, 100); //设置广告尺寸
        mmuSDK.attach(properties);
    }


    public void imageViewOnclick(ViewGroup viewGroup, ImageView imageView, MMUAdInfo mmuAdInfo) {
        // img_url starts empty, so with a null ad or a missing value the isEmpty check skips
        // loading and no click listener is attached.
        String img_url = "";
        if (mmuAdInfo != null) {
            img_url = mmuAdInfo.getContentValue("img_url");
        }
        if (!TextUtils.isEmpty(img_url)) {
            Glide.with(context).load(img_url).fitCenter().listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource isFromMemoryCache, boolean isFirstResource) {
                    // The click listener is attached only after the image has loaded, so taps
                    // before then do not report an ad click. Returning false lets Glide still put
                    // the drawable into the view.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            mmuAdInfo.onClickAd();
                        }
                    });
                    return false;
                }
            }).into(imageView);

        }

    }

    /**
     * Clears only the state from the last request; a new getFeedImageData call is needed before
     * another ad can appear.
     */
    public void onBackPressed() {
        if (adapterListener != null) {
            adapterListener.onDestroy();
            adapterListener = null;
        }
        properties = null;
        adsMogoFeedListener = null;
    }
}
