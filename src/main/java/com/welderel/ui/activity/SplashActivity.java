/*
 * Shows a splash ad before opening MainActivity. On first launch a consent dialog must be accepted
 * before the app is initialised and the ad is requested; refusing closes the screen. The AdHelp
 * callbacks store the ad, or nulls on failure, in SysDb, and checkSplash reads it back. With no
 * cover or click address it goes straight to MainActivity; otherwise it loads the cover and starts
 * a countdown. The countdown, the skip button and a tap on the cover all lead to MainActivity, and
 * a cover tap also passes the click address as webUrl.
 */
package com.welderel.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welderel.app.App;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.AdBean;
import com.welderel.commot.db.SysDb;
import com.welderel.commot.help.AdHelp;
import com.welderel.databinding.ActivitySplashBinding;
import com.welderel.model.SysModel;
import com.welderel.model.callback.sys.AdCallBack;
import com.welderel.model.impl.SysModelImpl;
import com.welderel.ui.dialog.FirstDialog;
import com.stx.xhb.xbanner.OnDoubleClickListener;

import java.util.List;

public class SplashActivity extends ToolbarBaseActivity<ActivitySplashBinding> implements AdCallBack, AdHelp.AdCallBack {

    private SysModel sysModel;
    /**
     * Seconds left on the countdown, replaced by the ad's countdown value in getAd.
     */
    private int time = 3;
    /**
     * Set once a cover load starts, so a later checkSplash call does nothing.
     */
    private boolean isLoad = false;
    /**
     * Lets only the first of a cover tap or a skip tap navigate.
     */
    private boolean isClicked = false;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message is one second. With time 3 the label reads 3s at start, then 2s and 1s,
            // and the tick that reaches 0 opens MainActivity. Ticks that arrive after the activity
            // starts finishing, for example after a tap has already navigated, are dropped.
            if (isFinishing()) return;
            time --;
            if (time <= 0) {
                viewBinding.skip.setText("0s 跳过广告");
                startActivity(MainActivity.class);
                SplashActivity.this.finish();
            } else {
                viewBinding.skip.setText(time + "s 跳过广告");
                // handler is null once onDestroy has run, which stops further rescheduling.
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    @Override
    protected ActivitySplashBinding setContentLayout() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        baseBinding.baseTitleLayout.setVisibility(View.GONE);
        sysModel = new SysModelImpl();
    }

    @Override
    protected void obtainData() {
        if (!SysDb.getInstance().readFirstApp()) {        //是否第一次启动应用, true : 不是
            new FirstDialog(getContext(), isAllow -> {
                if (isAllow) {
                    SysDb.getInstance().saveFirstApp();
                    App.getApp().init();
                    // Ad results come back to this activity through getAd or getAdFail.
                    AdHelp.getInstance().getSplashAd(this);
                } else {
                    finish();
                }
            }).show();
        } else {
            AdHelp.getInstance().getSplashAd(this);
        }
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void getAd(int adId, String cover, String clickUrl, String shareUrl, String name, int countdown) {
        // The ad is saved first because checkSplash reads it back from SysDb rather than from
        // these arguments.
        SysDb.getInstance().saveSplashAd(cover, clickUrl, shareUrl, name);
        time = countdown;
        if (!isFinishing()) {
            checkSplash();
        }
    }

    @Override
    public void getAdFail(int adId) {
        // Storing nulls makes checkSplash find an empty cover and go straight to MainActivity.
        SysDb.getInstance().saveSplashAd(null, null, null, null);
        if (!isFinishing()) {
            checkSplash();
        }
    }

    @Override
    public void getAd(List<AdBean> beans) {
    }

    private void checkSplash() {
        if (isLoad) {
            return;
        }
        String[] adValues = SysDb.getInstance().readSplashAd();       //保存的启动图，如果图片地址或点击地址为空则进入首页
        // Element 0 is the cover address and element 1 the click address; if either is empty the
        // ad is skipped.
        if (TextUtils.isEmpty(adValues[0]) || TextUtils.isEmpty(adValues[1])) {
            startActivity(MainActivity.class);
            finish();
        } else {
            isLoad = true;
            Glide.with(getContext()).asDrawable().load(adValues[0]).into(new SimpleTarget<Drawable>() {
                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    startActivity(MainActivity.class);
                    finish();
                }

                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    // The countdown starts only once the cover is shown, so the load time does not
                    // count against it.
                    if (null == resource || isFinishing()) return;
                    viewBinding.cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewBinding.cover.setImageDrawable(resource);
                    viewBinding.cover.setOnClickListener(new OnDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            if (!isClicked) {
                                isClicked = true;
                                Intent intent = new Intent(getContext(), MainActivity.class);
                                // MainActivity opens the ad page from this webUrl extra.
                                intent.putExtra("webUrl", adValues[1]);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                    viewBinding.skip.setVisibility(View.VISIBLE);
                    viewBinding.skip.setText(time + "s 跳过广告");
                    if (handler != null) handler.sendEmptyMessageDelayed(1, 1000);
                    viewBinding.skip.setOnClickListener(v -> {
                        if (!isClicked) {
                            isClicked = true;
                            startActivity(MainActivity.class);
                            SplashActivity.this.finish();
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Clearing pending ticks and nulling the handler keeps the countdown from running
            // after the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }
}
