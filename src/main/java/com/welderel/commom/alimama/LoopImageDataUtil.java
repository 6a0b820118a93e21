/*
 * Requests loop image ads from the Alimama MMU SDK and binds one ad to an image view.
 * getLoopImageData attaches a listener for a slot and forwards the result, tagged with the
 * caller's order value, to the OnLoopDataListener set through setListener. imageViewOnclick loads
 * the ad image with Glide; once it is loaded, it attaches the ad to its container and makes taps
 * open the ad's click URL. getLoopImageData does not call init on the SDK itself.
 */
package com.welderel.commom.alimama;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alimama.config.MMUAdInfo;
import com.alimama.listener.MMULoopImageListener;
import com.alimama.mobile.sdk.MMUSDK;
import com.alimama.mobile.sdk.config.LoopImageProperties;
import com.alimama.mobile.sdk.config.MMUSDKFactory;
import com.alimama.mobile.sdk.config.MmuProperties;
import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable; import com.bumptech.glide.load.DataSource; import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class LoopImageDataUtil {
    /**
     * Shared instance; each setListener call replaces the listener, so only the most recent caller
     * receives results.
     */
    private static LoopImageDataUtil lInstance;
    private MMUSDK mmuSDK;
    private LoopImageProperties properties;
    private OnLoopDataListener listener;

    public static LoopImageDataUtil getInstance() {
        if (lInstance == null) {
            lInstance = new LoopImageDataUtil();
        }
        return lInstance;
    }

    /**
     * Must be called before a response arrives, because both request callbacks call listener
     * without a null check.
     */
    public void setListener(OnLoopDataListener listener) {
        this.listener = listener;
    }

    /**
     * order never reaches the SDK; it is captured by the callbacks and echoed back. For example,
     * requesting three slots with orders 0, 1 and 2 lets the receiver tell which response belongs
     * to which position.
     */
    public void getLoopImageData(Context context, String slotid, int order) {
        mmuSDK = MMUSDKFactory.getMMUSDK();
        // The context must be an Activity for this cast to succeed.
        properties = new LoopImageProperties((Activity) context, slotid);
        properties.setAcct(MmuProperties.ACCT.DATA);
        MMULoopImageListener loopListener = new MMULoopImageListener() {
            @Override
            public void onRequestAdSuccess(String slotid, List<MMUAdInfo> adInfos) {
                listener.OnLoopData(adInfos, order);
                Log.i("onRequestAdSuccess", "onRequestAdSuccess: ");
            }

            @Override
            public void onRequestAdFail(String s, int i) {
                Log.i("onRequestAdFail", "onRequestAdFail: " + s + "     " + i);
                listener.OnLoopDataFail(order);
            }

            @Override
            public void onClicked(String slotid) {
                Log.i("onRequestAdFail", "onClicked: ");
            }
        };
        properties.setMmuLoopImageListener(loopListener);
        mmuSDK.attach(properties);
    }

    public void imageViewOnclick(final Context context, ViewGroup viewGroup, ImageView imageView, MMUAdInfo mmuAdInfo) {
        // With a null ad the URL stays empty but is still handed to Glide, since there is no
        // emptiness check here.
        String img_url = "";
        if (mmuAdInfo != null) {
            img_url = mmuAdInfo.getContentValue("img_url");
        }
        Glide.with(context).load(img_url).fitCenter().listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object s, Target<Drawable> target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable glideDrawable, Object s, Target<Drawable> target, DataSource b, boolean b1) {
                // The ad is attached to its container only once its image is ready, so the
                // container is tied to the ad only when something is visible.
                mmuAdInfo.attachAdView(viewGroup);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        try {
                            // When click_url is empty, no browser intent is sent but onClickAd
                            // still reports the click. The catch keeps a failing startActivity,
                            // such as one with no app to handle the URL, from crashing the tap.
                            if (!TextUtils.isEmpty(mmuAdInfo.getContentValue("click_url"))) {
                                Uri url = Uri.parse(mmuAdInfo.getContentValue("click_url"));
                                Intent intent = new Intent(Intent.ACTION_VIEW, url);
                                context.startActivity(intent);
                            }
                            mmuAdInfo.onClickAd();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                return false;
            }
        }).into(imageView);
    }

    /**
     * Both callbacks carry back the order given to getLoopImageData; on failure only that order is
     * passed.
     */
    public interface OnLoopDataListener {
        void OnLoopData(List<MMUAdInfo> mdata, int order);

        void OnLoopDataFail(int order);
    }

}
