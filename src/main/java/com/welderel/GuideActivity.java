/*
 * Splash screen that requests a welcome ad, shows it with a skip countdown, and then moves to
 * MainActivity. onCreate sizes and animates the image area and calls initAlimama, which creates
 * the handler and attaches the ad request. When the SDK reports a loaded ad, buildWelcomeView
 * loads its image with Glide and, once drawn, wires the click-through and starts countdown. The
 * isWelcomeShow flag shared by these callbacks blocks the back key while an ad is on screen. The
 * SDK's close callback is what opens MainActivity and finishes this screen.
 */
package com.welderel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alimama.config.MMUAdInfo;
import com.alimama.listener.MMUWelcomeListener;
import com.alimama.mobile.sdk.MMUSDK;
import com.alimama.mobile.sdk.config.MMUSDKFactory;
import com.alimama.mobile.sdk.config.MmuProperties;
import com.alimama.mobile.sdk.config.WelcomeProperties;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.graphics.drawable.Drawable; import com.bumptech.glide.load.DataSource; import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welderel.commom.base.BaseActivity;
import com.welderel.commom.utils.DensityUtils;
import com.welderel.commom.utils.ScreenUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class GuideActivity extends BaseActivity {
    private ImageView splashImage;
    private TextView time;
    private ImageView guideLogo;
    private Animation animation;
    /**
     * True from the moment an ad image is ready until it is tapped or the countdown ends;
     * onBackPressed checks it.
     */
    private boolean isWelcomeShow;
    private MMUSDK mmuSDK;
    /**
     * Parent container that the ad SDK attaches its ad view to.
     */
    RelativeLayout welcomeContentView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window feature and fullscreen flags are set before super.onCreate and
        // setContentView, because the platform rejects requestWindowFeature once content has been
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        splashImage = (ImageView) findViewById(R.id.splash_image);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) splashImage.getLayoutParams();
        // The image fills the screen minus an 80dp strip at the bottom; on a 1920px screen at
        // density 3.0, 80dp is 240px, so the height is 1680px.
        int deviceAdHeight = (int) (ScreenUtils.getScreenHeight(getApplicationContext()) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics()));
        layoutParams.height = deviceAdHeight;
        splashImage.setLayoutParams(layoutParams);
        time = (TextView) findViewById(R.id.welcome_number);
        welcomeContentView = (RelativeLayout) findViewById(R.id.container);
        //设置前面图片的滑动动画
        animation = AnimationUtils.loadAnimation(this, R.anim.splish);
        splashImage.startAnimation(animation);
        // Swipe-back is disabled so the splash cannot be dismissed by a gesture.
        getSwipeBackLayout().setEnableGesture(false);

        initAlimama();
    }

    private void initGuideLogo() {
        RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) guideLogo.getLayoutParams();
        layoutparams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutparams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The bottom margin is 1.8% of the screen height, truncated; a 1920px screen gives 34px.
        layoutparams.bottomMargin = (int) (DensityUtils.getScreenHeight(this) * 0.018);
        guideLogo.setLayoutParams(layoutparams);
        guideLogo.setImageDrawable(getResources().getDrawable(R.mipmap.logo_black));
    }

    private void initAlimama() {
        // The Handler is bound to the thread running onCreate, the main thread, so countdown ticks
        // can touch views directly. It must exist before any ad callback calls countdown, and
        // onDestroy relies on it too.
        mHandler = new Handler();
        String slotId = "YOUR_MMU_SLOT_ID";
        setupMMU(this, slotId);
    }

    private Handler mHandler;

    private void setupMMU(final GuideActivity context, String slotId) {
        mmuSDK = MMUSDKFactory.getMMUSDK();

        mmuWelcomeListener = new MMUWelcomeListener() {
            @Override
            public void onWelcomeSucceed() {

            }

            @Override
            public void onWelcomeError(String error) {

            }

            @Override
            public void onWelcomeClose() {
                // Closing the welcome ad opens MainActivity, and finish removes the splash from
                // the back stack.
                Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onWelcomeClickAd() {

            }

            @Override
            public void onWelcomeRealClickAd() {

            }

            @Override
            public void onRequestAdSuccess(MMUAdInfo adInfo) {
                buildWelcomeView(adInfo);

            }
        };
        WelcomeProperties properties = new WelcomeProperties(context, slotId, 1000, 3000, mmuWelcomeListener);
        properties.setAcct(MmuProperties.ACCT.DATA);

        // attach starts the ad request for this activity and slot, and its results arrive through
        // the listener above.
        mmuSDK.attach(properties);
    }

    MMUWelcomeListener mmuWelcomeListener;

    private void buildWelcomeView(final MMUAdInfo adInfo) {
        // Without ad info or an image URL the method returns and nothing is shown, leaving the
        // splash image and a hidden countdown label as they were.
        if (adInfo == null) {
            return;
        }
        final String url = adInfo.getContentValue("img_url"); //在图片素材返回的情况下，获取返回图片的url地址
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The image is cached on disk as fetched data and played in with the splish animation; the
        // listener below runs before Glide sets the drawable on splashImage.
        Glide.with(this).load(url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on with its normal failure handling on the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The skip label becomes visible only once the image is ready, so a failed
                        // load never shows it.
                        time.setVisibility(View.VISIBLE);
                        //监听设置
                        isWelcomeShow = true;

                        splashImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                // The click is first reported to the analytics agent, then
                                // handled.
                                VdsAgent.onClick(this, view);
                                try {
                                    // The ad is destroyed and the flag cleared before the click
                                    // URL opens, so the back key works again once the user
                                    // returns. The view intent fires only when click_url is
                                    // non-empty. Any exception from the SDK or from startActivity,
                                    // such as no app handling the URI, is printed instead of
                                    // crashing the splash.
                                    adInfo.onDestroy();
                                    isWelcomeShow = false;
                                    if (!TextUtils.isEmpty(adInfo.getContentValue("click_url"))) {
                                        Uri uri = Uri.parse(adInfo.getContentValue("click_url"));
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                    }

                                    adInfo.onClickAd();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });

                        //绑定广告视图
                        adInfo.attachAdView(welcomeContentView);
                        //开始对应的倒计时
                        countdown(5, adInfo);
                        // Returning false lets Glide put the image into splashImage as usual.
                        return false;
                    }
                }).transition(com.bumptech.glide.GenericTransitionOptions.with(R.anim.splish)).into(splashImage);

    }

    /**
     * 倒计时
     *
     * @param count 倒计时的次数
     */
    private void countdown(final int count, final MMUAdInfo adInfo) {
        // Each call shows the current number and posts one tick a second later; a tick with a
        // remaining count above zero calls countdown again. Starting at 5, the label reads 5, 4,
        // 3, 2, 1 at one-second steps. The tick after 1 destroys the ad, clears isWelcomeShow and
        // hides the label, five seconds after the start.
        time.setText("跳过广告" + count);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int mCount = count;
                mCount--;
                if (mCount > 0) {
                    countdown(mCount, adInfo);
                } else {
                    if (adInfo != null) {
                        adInfo.onDestroy();
                    }
                    isWelcomeShow = false;
                    time.setVisibility(View.GONE);
                }
            }
        }, 1000);

        // The skip listener is replaced on every tick with the same behavior; tapping destroys the
        // ad but does not remove the pending tick, so the ticks continue to the end.
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (adInfo != null) {
                    adInfo.onDestroy();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the ad is showing, back presses are swallowed.
        if (!isWelcomeShow) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The ad SDK gets the first chance at the result, and only results it does not handle
        // reach the default handling.
        if (!mmuSDK.accountServiceHandleResult(requestCode, resultCode, data, this)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Removing every pending callback keeps countdown ticks from running against the views of
        // a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
