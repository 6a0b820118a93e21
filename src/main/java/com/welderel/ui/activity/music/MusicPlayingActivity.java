/*
 * Hosts a full-screen audio player bound to MusicService. It loads the playlist, then keeps the
 * spinning cover, seek bar and time labels in step with the service. Track changes rewrite the
 * ProjectInfo singleton and restart the service with the new article id. Playback state arrives
 * through the binder, polled every 500 ms by the handler loop, and through MAIN_UPDATE_UI
 * broadcasts; a one-second timer stops items whose is_jurisdiction flag is false once their free
 * preview runs out. Purchases go from a product fetch to SeasonMonthPayDialog to PayDialog, and a
 * "paysuccess" String event reloads the list and unlocks the page, while unlocked items can be
 * queued for offline download through the OkGo DownloadManager. Static flags in Const (isOffline,
 * MusicMoney, MusicStart, Music) are read and written here.
 */
package com.welderel.ui.activity.music;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welderel.R;
import com.welderel.app.App;
import com.welderel.app.Const;
import com.welderel.app.utils.JsonUtils;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.AliPayOrderBean;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.commot.bean.DownloadZipInfo;
import com.welderel.commot.bean.MusicListPayBean;
import com.welderel.commot.bean.MusicPlayingBean;
import com.welderel.commot.bean.event.ChangeMusicArticleEvent;
import com.welderel.commot.help.ALi;
import com.welderel.commot.help.WX;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.commot.utils.NumberUtils;
import com.welderel.commot.utils.SPUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.constant.ProjectInfo;
import com.welderel.databinding.ActivityMusicPlayingBinding;
import com.welderel.ui.dialog.PayDialog;
import com.welderel.ui.dialog.SeasonMonthPayDialog;
import com.welderel.ui.dialog.ShareDialog;
import com.welderel.ui.dialog.music.MusicPlayQuickly_Dialog;
import com.welderel.ui.dialog.music.MusicProgramme_Dialog;
import com.welderel.ui.listener.OnPayListener;
import com.welderel.ui.listener.OnPayMonthSeasonListener;
import com.welderel.ui.service.MusicService;
import com.welderel.ui.service.PlayingMusicService;
import com.welderel.widget.glide.GlideBlurTransformer;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.stx.xhb.xbanner.OnDoubleClickListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicPlayingActivity extends ToolbarBaseActivity<ActivityMusicPlayingBinding> {
    /**
     * Article id from the launch intent; it is the id parameter of the playlist, product and
     * single-article charge requests, and picks the starting index in getMusicList.
     */
    private String id = "";
    private MusicPlayingBean musicPlayingBean;
    PayDialog payDialog;
    /**
     * Static, so every instance of this activity shares it; set true while the user drags the seek
     * bar and false on release.
     */
    private static boolean isSeekbarChaning;
    /**
     * Side length in pixels of the square cover view, computed in obtainData.
     */
    private int centerImageSize;
    /**
     * Runs the free-preview check once per second on a background thread; see initView.
     */
    private Timer timer;
    /**
     * Refreshes the seek bar every 2 s after a user seek; getProgress cancels the previous one
     * first, so only one runs at a time.
     */
    private Timer progressTimer;
    Animation animation;

    /**
     * Created on the thread that builds the activity, so UPDATE_UI messages run updateUI on the
     * main thread; updateUI re-posts itself every 500 ms, forming a loop that onStop breaks and
     * onResume restarts.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_UI) {
                updateUI();
            }
        }
    };
    private MyReceiver myReceiver;
    private static final int UPDATE_UI = 0;
    private MyConnection conn;
    private MusicService.MyBinder musicControl;
    private MusicPlayQuickly_Dialog musicPlayQuickly_dialog;
    private MusicProgramme_Dialog musicProgramme_dialog;
    /**
     * Index of the current article inside musicPlayingBeans.get(0).getArticles(); track switching,
     * sharing, downloading and the pay lookups all read it.
     */
    int num = 0;
    /**
     * Playback speed multiplier, shown as text such as "1.0x" and passed to the service by the
     * speed dialog.
     */
    private float hint = 1f;
    /**
     * Playlist groups from the server; the code only reads the first group, so element 0 must
     * exist before any handler that indexes it runs.
     */
    List<MusicPlayingBean> musicPlayingBeans;

    SeasonMonthPayDialog seasonMonthPayDialog;
    /**
     * Products offered in the pay dialog after filtering by article type; selectPayPosition
     * indexes this list.
     */
    List<MusicListPayBean> musicListPayBeans;
    int selectPayPosition = 0;
    /**
     * Counter that lets the rlBf and animator pause in the preview timer run only on its first
     * trigger, when it is 1; each trigger increments it.
     */
    int play = 1;
    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-activity context.
     */
    public static void startThis(Context context, int position, String id) {
        Intent intent = new Intent(context, MusicPlayingActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("id", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    @Override
    protected ActivityMusicPlayingBinding setContentLayout() {
        return ActivityMusicPlayingBinding.inflate(getLayoutInflater());
    }

    ObjectAnimator objectAnimator;

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; the strings subscriber below receives
        // every String event while the activity exists.
        EventBusUtils.register(this);
        // Rotates the cover a full turn every 20 s, i.e. 18 degrees per second, looping without
        // pause; it is started in obtainData and then paused or resumed to match playback.
        objectAnimator = ObjectAnimator.ofFloat(viewBinding.imCenter, "rotation", 0f, 360f);
        //设置动画持续时间
        objectAnimator.setDuration(20000);
        objectAnimator.setInterpolator(new LinearInterpolator());//不停顿
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);//设置动画重复次数，这里用无限循环
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);//动画循环模式

        baseBinding.baseTitleLayout.setVisibility(View.GONE);
        setDarkStatusIcon(false);

        setStatusBar(viewBinding.viTop);
        musicListPayBeans = new ArrayList<>();

        // Must be set before getMusicList runs, since the online request and the index search both
        // use it.
        id = getIntent().getStringExtra("id");
        musicPlayingBeans = new ArrayList<>();

        musicPlayQuickly_dialog = new MusicPlayQuickly_Dialog(getContext());
        seasonMonthPayDialog = new SeasonMonthPayDialog(getContext());

        // BIND_AUTO_CREATE creates the service if it is not running; musicControl stays null until
        // MyConnection.onServiceConnected runs.
        Intent intent = new Intent(this, MusicService.class);
        intent.putExtra("position", NumberUtils.toInt(getIntent().getStringExtra("position")));

        conn = new MyConnection();
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
        musicProgramme_dialog = new MusicProgramme_Dialog(getContext());

        //初始化广播接收器
        myReceiver = new MyReceiver(new Handler());
        IntentFilter filter = new IntentFilter();
        filter.addAction(MusicService.MAIN_UPDATE_UI);
        // The receiver's Handler was created on the main thread just above, so its Runnables can
        // touch views; registration is on the application context, so onDestroy must unregister
        // from that same context.
        getApplicationContext().registerReceiver(myReceiver, filter);
        PlayingMusicService.remove();
        payDialog = new PayDialog(getContext());
        timer = new Timer();
        // Preview gate, run on the Timer thread. For an item whose is_jurisdiction flag is false,
        // it compares the service position in milliseconds with free_duration seconds times 1000;
        // e.g. free_duration 30 stops playback once the position passes 30000 ms.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (!ProjectInfo.getInstance().is_jurisdiction()) {
                    // Skip ticks until the service is bound.
                    if (musicControl == null){
                        return;
                    }
                    int currenPostion = musicControl.getCurrenPostion();
                    if ((ProjectInfo.getInstance().getFree_duration() * 1000 < currenPostion) && !ProjectInfo.getInstance().is_jurisdiction()) {
                        if (musicControl == null){
                            return;
                        }
                        musicControl.stop();
                        try {
                            // Only on the first trigger (play is 1), and only when the current
                            // item is marked paid (MusicMoney is 1), does it also clear rlBf and
                            // pause the rotation; the try/catch keeps an exception here from
                            // ending the timer thread.
                            if (play == 1 && Const.MusicMoney==1){
                                baseBinding.rlBf.setSelected(false);
                                objectAnimator.pause();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        play++;
                        // View changes from the timer thread are posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                viewBinding.imBf.setSelected(false);
                            }
                        });
                    }
                }
            }
        };

        // First run after 1000 ms, then every 1000 ms until the timer is cancelled.
        timer.schedule(task, 1000, 1000);
    }

    @Override
    protected void obtainData() {
        // The cover is a square whose side is the screen width minus 160 dp; e.g. a 1080 px screen
        // where 160 dp is 480 px gives 600 px.
        centerImageSize = UIUtil.getScreenWidth(getContext()) - UIUtil.dip2px(160);
        ViewGroup.LayoutParams layoutParams = viewBinding.imCenter.getLayoutParams();
        layoutParams.height = centerImageSize;
        layoutParams.width = centerImageSize;
        viewBinding.imCenter.setLayoutParams(layoutParams);
        GlideUtil.loadCircle(getContext(), "http://images.example/ios_head_2020-26-27_1593239217000", UIUtil.dip2px(centerImageSize), viewBinding.imCenter);
        objectAnimator.start();
        GlideUtil.loadCircle(getContext(), ProjectInfo.getInstance().getAudio_img(), UIUtil.dip2px(200), viewBinding.imCenter);

        RequestOptions options = new RequestOptions()
                .error(R.mipmap.yyybbb).placeholder(R.mipmap.yyybbb)
                .transform(new GlideBlurTransformer(getContext(), 1, 25));

        // The background shows the same cover blurred by GlideBlurTransformer, with yyybbb as
        // placeholder and error image.
        Glide.with(getContext()).load(ProjectInfo.getInstance().getAudio_img()).apply(options).into(viewBinding.imBackground);
        viewBinding.tvTitle.setText(ProjectInfo.getInstance().getAudio_title());

        // Fills musicPlayingBeans and num: offline at once, online when the response arrives.
        getMusicList();

        // Shows the starting speed, 1.0x.
        viewBinding.tvBsnum.setText(hint + "x");
    }

    /**
     * Offline, it builds a one-item playlist from the fields already in ProjectInfo and starts the
     * service for it. Online, it fetches the playlist for the launch id, finds the current article
     * and sets the preview-or-paid state.
     */
    private void getMusicList() {
        // Offline mode hides buy, tvDuhao and the llSt strip.
        if (Const.isOffline){
            viewBinding.buy.setVisibility(View.GONE);
            viewBinding.tvDuhao.setVisibility(View.GONE);
            viewBinding.llSt.setVisibility(View.GONE);
            MusicPlayingBean musicPlayingBean = new MusicPlayingBean();
            List<ArticlesBean> articlesBeans = new ArrayList<>();
            ArticlesBean articlesBean= new ArticlesBean();
            articlesBean.audio_url = ProjectInfo.getInstance().getAudio();
            articlesBean.content = ProjectInfo.getInstance().getAudio_content();
            articlesBean.cover_url = ProjectInfo.getInstance().getAudio_img();
            articlesBean.id = NumberUtils.toInt(ProjectInfo.getInstance().getAudio_id());
            articlesBean.title = ProjectInfo.getInstance().getAudio_title();
            articlesBeans.add(articlesBean);
            musicPlayingBean.setArticles(articlesBeans);
            musicPlayingBeans.add(musicPlayingBean);
            musicProgramme_dialog.setBean(musicPlayingBeans);
            num = 0;
            Intent intent = new Intent(this, MusicService.class);
            // The "position" extra carries the article id, not a list index; here num is 0, the
            // only item.
            intent.putExtra("position", musicPlayingBeans.get(0).getArticles().get(num).id);
            startService(intent);
        }else {
            LinkedHashMap<String, Object> audiomap = new LinkedHashMap<>();
            audiomap.put("article_id", id);
            audiomap.put("equipment", "android");
            // The response is parsed as a JSON array, one MusicPlayingBean per element.
            OkHttpUtils.get(getContext(), true, "http://api.example/v4/audio/audio_articles", audiomap, new OkHttpUtils.ResultCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    JSONArray array = JSON.parseArray(response);
                    int size = array.size();
                    // Cleared after the body is parsed, so a body that fails to parse leaves the
                    // previous list in place.
                    musicPlayingBeans.clear();
                    for (int i = 0; i < size; i++) {
                        MusicPlayingBean musicPlayingBean = JSON.parseObject(array.getJSONObject(i).toString(), MusicPlayingBean.class);
                        musicPlayingBeans.add(musicPlayingBean);
                    }
                    musicProgramme_dialog.setBean(musicPlayingBeans);
                    // Finds the launch article in the first group; the last matching index wins,
                    // and with no match num keeps its previous value (0 on first load).
                    for (int i = 0; i < musicPlayingBeans.get(0).getArticles().size(); i++) {
                        if (id.equals("" + musicPlayingBeans.get(0).getArticles().get(i).id)) {
                            num = i;
                        }
                    }

                    // is_jurisdiction true sets MusicMoney 0 and hides llSt; false sets MusicMoney
                    // 1 and shows it.
                    if (musicPlayingBeans.get(0).getArticles().get(num).is_jurisdiction) {
                        Const.MusicMoney = 0;
                        viewBinding.llSt.setVisibility(View.GONE);
                    } else {
                        Const.MusicMoney = 1;
                        viewBinding.llSt.setVisibility(View.VISIBLE);
                    }

                    // After a "paysuccess" event types is 2, which forces the unlocked state
                    // whatever the server flag says.
                    if (types == 2){
                        Const.MusicMoney = 0;
                        viewBinding.llSt.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the 500 ms UI loop only when bound; removing pending messages first keeps two
        // loops from running at once.
        if (musicControl != null) {
            handler.removeMessages(UPDATE_UI);
            handler.sendEmptyMessage(UPDATE_UI);
        }
    }

    /**
     * 定时刷新进度条
     */
    private void getProgress() {
        // Cancelling the old timer keeps repeated seeks from stacking timers.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        progressTimer = new Timer();
        // Runs at once and then every 2000 ms on the Timer thread.
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                int currenPostion = musicControl.getCurrenPostion();
                viewBinding.seek.setProgress(currenPostion);
            }
        }, 0, 2000);
    }

    @Override
    protected void initEvent() {
        viewBinding.seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekbarChaning = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek bar max is the duration in ms (see updateUI), so the released progress
                // is a position in ms passed to seekTo.
                isSeekbarChaning = false;
                musicControl.seekTo(seekBar.getProgress());
                int progress = seekBar.getProgress();
                musicControl.seekTo(progress);
                // Starts the 2 s progress refresher.
                getProgress();
            }
        });
        // Buy flow: requires login, fetches this article's products, filters them and shows
        // SeasonMonthPayDialog. A choice stores its index and opens PayDialog, whose listener
        // below sends the charge.
        viewBinding.buy.setOnClickListener( v -> {
            if (!Const.checkLogin(this)){
                return;
            }
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("type", "android");
            map.put("audio_type", "Article");
            map.put("id", id);
            OkHttpUtils.get(getContext(), "http://api.example/v4/article_orders/get_products", map, new OkHttpUtils.ResultCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    musicListPayBeans.clear();
                    JSONArray array = JSON.parseArray(response);
                    int size = array.size();
                    for (int i = 0; i < size; i++) {
                        MusicListPayBean musicListPayBean = JSON.parseObject(array.getJSONObject(i).toString(), MusicListPayBean.class);
                        // For an article whose parent_type equals "audiomagazine" ignoring case,
                        // only season products are kept; otherwise all are kept. The check reads
                        // the current article, so the playlist must be loaded.
                        if ("audioMagazine".toLowerCase().equalsIgnoreCase(musicPlayingBeans.get(0).getArticles().get(num).parent_type)){
                                if ("season".equalsIgnoreCase(musicListPayBean.getOrder_type())){
                                    // 课程里面只展示 季卡支付方式
                                    musicListPayBeans.add(musicListPayBean);
                                }
                        }else {
                            musicListPayBeans.add(musicListPayBean);
                        }

                    }


                    seasonMonthPayDialog.setData(musicListPayBeans);
                    // The listener is replaced on each fetch and writes the chosen index into
                    // selectPayPosition.
                    seasonMonthPayDialog.setOnPayMonthSeasonListener(new OnPayMonthSeasonListener() {
                        @Override
                        public void onSelected(int position) {
                            selectPayPosition = position;
                            payDialog.show();
                        }
                    });
                    seasonMonthPayDialog.show();
                }

                @Override
                public void onFailure(int code, String msg) {

                }
            });
        });

        if (payDialog != null) {
            // Builds the charge for the product chosen in SeasonMonthPayDialog. A season product
            // is sent as a series order carrying audio_serie_id, any other as a single-article
            // order carrying article_id, and isPayCourse picks the matching endpoint.
            payDialog.setOnPayListener(new OnPayListener() {
                @Override
                public void onPay(final String channel) {
                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                    boolean isPayCourse = false;//是否是课程支付
                    if("season".equals(musicListPayBeans.get(selectPayPosition).getOrder_type())){
                        isPayCourse = true;
                        map.put("channel", channel);
                        map.put("title", musicListPayBeans.get(selectPayPosition).getDescription());
                        map.put("uid", SPUtils.getString(getContext(), "yicaiuserid", null));
                        map.put("yicai_platform", "android 9.0");
                        int type = 1;
                        map.put("putType", type);
                        map.put("quantity", type);
                        map.put("audio_serie_id", musicPlayingBeans.get(selectPayPosition).getArticles().get(0).audio_serie_id);
                    } else {
                        map.put("channel", channel);
                        map.put("title", musicListPayBeans.get(selectPayPosition).getDescription());
                        map.put("uid", SPUtils.getString(getContext(), "yicaiuserid", null));
                        map.put("yicai_platform", "android 9.0");
                        map.put("article_id", id);
                        int type = 1;
                        map.put("putType", type);
                        map.put("quantity", type);
                    }
                    // product_id is the product's name field, sent for both order kinds.
                    map.put("product_id", musicListPayBeans.get(selectPayPosition).getName());
                    OkHttpUtils.post(getContext(), true, isPayCourse ? "http://api.example/v4/audio_orders/pingpp_charge" : "http://api.example/v4/article_orders/pingpp_charge", map, new OkHttpUtils.ResultCallback<String>() {
                        @Override
                        public void onSuccess(String response) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            // ret is compared as the string "200"; any other value shows the
                            // server's msg as a toast.
                            String ret = jsonObject.getString("ret");
                            if ("200".equals(ret)) {
                                // The "wx" channel hands the raw data string to WX.WxPay; every
                                // other channel takes the two-step sign path below.
                                if ("wx".equals(channel)) {
                                    WX.WxPay(App.getCurActivity(), jsonObject.getString("data"));
                                } else {
                                    // acc_tk from the charge response goes into the sign request
                                    // as access_token, lower-cased.
                                    String access_tk = jsonObject.getString("acc_tk");
                                    jsonObject.getString("order_no");
                                    final AliPayOrderBean aliPayOrderBean = JsonUtils.fromJson(jsonObject.getString("data"), AliPayOrderBean.class);
                                    try {
                                        //获取alipay的sign
                                        LinkedHashMap<String, Object> signParams = new LinkedHashMap<>();
                                        signParams.put("access_token", access_tk.toLowerCase());
                                        signParams.put("client_name", "zk");
                                        signParams.put("sign_string", ALi.createSign(aliPayOrderBean));
                                        signParams.put("sign", ALi.preSha1(aliPayOrderBean, access_tk));

                                        // Second request: the server returns the signature for the
                                        // order built from aliPayOrderBean; a response without
                                        // sign ends the flow silently.
                                        OkHttpUtils.post(getContext(), true, "https://pay.example/pay/getalisign", signParams,
                                                new OkHttpUtils.ResultCallback<String>() {
                                                    @Override
                                                    public void onSuccess(String response) {
                                                        JSONObject jsonObject = JSON.parseObject(response);
                                                        String sign = jsonObject.getString("sign");
                                                        if (sign == null) return;
                                                        // The sign is URL-encoded as UTF-8 and appended as
                                                        // "&sign=" to the encoded order string; UTF-8 is
                                                        // always supported, so the catch is not expected to
                                                        // run.
                                                        try {
                                                            //调用支付宝SDK支付，跳转到支付宝钱包
                                                            ALi.toAliPay(ALi.createEncodeSign(aliPayOrderBean) + "&sign=" + URLEncoder.encode(sign, "utf-8"), App.getCurActivity());
                                                        } catch (UnsupportedEncodingException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(int code, String msg) {

                                                    }
                                                });
                                    } catch (Exception e) {
                                        // Any failure while building the sign parameters is only
                                        // logged; nothing reaches the user.
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                ToastUtils.show(jsonObject.
                                        getString("msg"));
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {

                        }
                    });
                }
            });
        }


        // Shares the current article's share_url, cover and summary, with the title taken from
        // ProjectInfo.
        viewBinding.imShare.setOnClickListener(v -> {
            String title = ProjectInfo.getInstance().getAudio_title();
            String audio_id = musicPlayingBeans.get(0).getArticles().get(num).share_url;
            String audio_img = musicPlayingBeans.get(0).getArticles().get(num).cover_url;
            String audio_content = musicPlayingBeans.get(0).getArticles().get(num).summary;

            ShareDialog shareDialog = new ShareDialog(getContext(), audio_id, audio_img, title,audio_content);
            shareDialog.show();
        });
        viewBinding.imBf.setOnClickListener(v -> {
            int currenPostion = musicControl.getCurrenPostion();
            // Same preview rule as the timer: past free_duration seconds on an item whose
            // is_jurisdiction flag is false, play is refused with a "trial over" toast.
            if ((ProjectInfo.getInstance().getFree_duration() * 1000 < currenPostion) && !ProjectInfo.getInstance().is_jurisdiction()) {
                ToastUtils.show("试听结束");

            } else {
                // After play(), the UI follows what isPlaying() reports: rotation, button
                // selection and Const.MusicStart (1 playing, 0 not) are set from it.
                musicControl.play();
                if (musicControl.isPlaying()) {
                    objectAnimator.resume();
                    viewBinding.imBf.setSelected(true);
                    Const.MusicStart = 1;
                } else {
                    viewBinding.imBf.setSelected(false);
                    objectAnimator.pause();
                    Const.MusicStart = 0;
                }
            }
        });
        // Previous track: stops at index 0. It copies the article's fields into ProjectInfo, posts
        // "changemusic", refreshes the title, paywall strip and images, then restarts MusicService
        // with the new article id.
        viewBinding.imLast.setOnClickListener( v -> {
            if (num == 0) {
                ToastUtils.show("这就是第一首了");
                return;
            }
            num--;
            // Any explicit track change leaves offline mode, so later downloads and reloads take
            // the online path.
            Const.isOffline = false;
            ProjectInfo.getInstance().setAudio(musicPlayingBeans.get(0).getArticles().get(num).audio_url);
            ProjectInfo.getInstance().setAudio_id(musicPlayingBeans.get(0).getArticles().get(num).id + "");
            ProjectInfo.getInstance().setAudio_title(musicPlayingBeans.get(0).getArticles().get(num).title);
            ProjectInfo.getInstance().setAudio_content(musicPlayingBeans.get(0).getArticles().get(num).content);
            ProjectInfo.getInstance().setFree_duration(musicPlayingBeans.get(0).getArticles().get(num).free_duration);
            ProjectInfo.getInstance().setAudio_img(musicPlayingBeans.get(0).getArticles().get(num).cover_url);
            ProjectInfo.getInstance().setIs_jurisdiction(musicPlayingBeans.get(0).getArticles().get(num).is_jurisdiction);
            // This String event also reaches this activity's own strings subscriber, where it
            // matches no case.
            EventBusUtils.postEvent("changemusic");
            viewBinding.tvTitle.setText(musicPlayingBeans.get(0).getArticles().get(num).title);
            if (musicPlayingBeans.get(0).getArticles().get(num).is_jurisdiction) {
                Const.MusicMoney = 0;
                viewBinding.llSt.setVisibility(View.GONE);
            } else {
                Const.MusicMoney = 1;
                viewBinding.llSt.setVisibility(View.VISIBLE);
            }

            Intent intent = new Intent(this, MusicService.class);
            GlideUtil.loadCircle(getContext(), musicPlayingBeans.get(0).getArticles().get(num).cover_url, UIUtil.dip2px(200), viewBinding.imCenter);

            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.yyybbb).placeholder(R.mipmap.yyybbb)
                    .transform(new GlideBlurTransformer(getContext(), 1, 25));

            // Reads the cover back from ProjectInfo, which was just set to this article's
            // cover_url.
            Glide.with(getContext()).load(ProjectInfo.getInstance().getAudio_img()).apply(options).into(viewBinding.imBackground);
            intent.putExtra("position", musicPlayingBeans.get(0).getArticles().get(num).id);
            startService(intent);
        });
        // Next track: same steps as the previous button, bounded by the last index of the first
        // group.
        viewBinding.imNext.setOnClickListener(v -> {
            if (num == musicPlayingBeans.get(0).getArticles().size() - 1) {
                ToastUtils.show("这就是最后一首了");
                return;
            }
            num++;
            Const.isOffline = false;
            ProjectInfo.getInstance().setAudio(musicPlayingBeans.get(0).getArticles().get(num).audio_url);
            ProjectInfo.getInstance().setAudio_id(musicPlayingBeans.get(0).getArticles().get(num).id + "");
            ProjectInfo.getInstance().setAudio_title(musicPlayingBeans.get(0).getArticles().get(num).title);
            ProjectInfo.getInstance().setAudio_img(musicPlayingBeans.get(0).getArticles().get(num).cover_url);
            ProjectInfo.getInstance().setAudio_content(musicPlayingBeans.get(0).getArticles().get(num).content);
            ProjectInfo.getInstance().setFree_duration(musicPlayingBeans.get(0).getArticles().get(num).free_duration);
            ProjectInfo.getInstance().setIs_jurisdiction(musicPlayingBeans.get(0).getArticles().get(num).is_jurisdiction);
            viewBinding.tvTitle.setText(musicPlayingBeans.get(0).getArticles().get(num).title);
            EventBusUtils.postEvent("changemusic");
            if (musicPlayingBeans.get(0).getArticles().get(num).is_jurisdiction) {
                Const.MusicMoney = 0;
                viewBinding.llSt.setVisibility(View.GONE);
            } else {
                Const.MusicMoney = 1;
                viewBinding.llSt.setVisibility(View.VISIBLE);
            }

            GlideUtil.loadCircle(getContext(), musicPlayingBeans.get(0).getArticles().get(num).cover_url, UIUtil.dip2px(200), viewBinding.imCenter);

            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.yyybbb).placeholder(R.mipmap.yyybbb)
                    .transform(new GlideBlurTransformer(getContext(), 1, 25));

            Glide.with(getContext()).load(ProjectInfo.getInstance().getAudio_img()).apply(options).into(viewBinding.imBackground);
            Intent intent = new Intent(this, MusicService.class);
            intent.putExtra("position", musicPlayingBeans.get(0).getArticles().get(num).id);
            startService(intent);
        });
        // 0xFFFFFF has a zero alpha byte, so the base layout's background is fully transparent.
        baseBinding.getRoot().setBackgroundColor(0xFFFFFF);
        // The root view's finish callback closes the activity.
        viewBinding.getRoot().setOnFinishListener(this::finish);
        // Closes with the slide animation and posts the id of the article that was playing; the
        // try/catch covers an empty playlist.
        viewBinding.imBack.setOnClickListener( v -> {
            finish();
            overridePendingTransition(R.anim.bottom_to_top, R.anim.top_to_bottom);

            try {
                int id = musicPlayingBeans.get(0).getArticles().get(num).id;
                EventBusUtils.postEvent(new ChangeMusicArticleEvent(id));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        viewBinding.imRead.setOnClickListener( v -> {
            // This id is the launch-id field, because the lambda's local id is declared on the
            // next line; Integer.parseInt throws if the field is not numeric.
            MusicDetailActivity.startThis(getContext(), Integer.parseInt(id));
            // From here the local id shadows the field and carries the current article's id into
            // the event.
            int id = musicPlayingBeans.get(0).getArticles().get(num).id;

            EventBusUtils.postEvent(new ChangeMusicArticleEvent(id));
            finish();
        });
        viewBinding.tvQuickly.setOnClickListener( v -> {
            // Passes the current speed so the dialog can show it.
            musicPlayQuickly_dialog.setfloat(hint);
            musicPlayQuickly_dialog.show();
        });
        viewBinding.imMore.setOnClickListener( v -> {
            // Passes the current audio id so the list dialog can mark the playing item.
            musicProgramme_dialog.setNum("" + ProjectInfo.getInstance().getAudio_id());
            musicProgramme_dialog.show();
        });
        musicPlayQuickly_dialog.setOnPersonListener(new MusicPlayQuickly_Dialog.OnPersonListener() {
            @Override
            public void onSure(float hints) {
                // Stores the chosen multiplier, applies it to the player and updates the label.
                hint = hints;
                musicControl.changeplayerSpeed(hint);
                viewBinding.tvBsnum.setText(hint + "x");
            }
        });
        musicProgramme_dialog.setOnPersonListener(new MusicProgramme_Dialog.OnPersonListener() {
            @Override
            public void onSure(int position, String audio, String audio_title, String audio_content, String audio_img, String id, int free_duration, boolean is_jurisdiction) {
                // A pick from the programme list makes position the new num and rewrites
                // ProjectInfo from the dialog's values. The service then restarts with the article
                // id parsed from the id string, which throws if it is not numeric.
                num = position;
                Const.isOffline = false;
                ProjectInfo.getInstance().setAudio(audio);
                ProjectInfo.getInstance().setAudio_id(id);
                ProjectInfo.getInstance().setAudio_img(audio_img);
                ProjectInfo.getInstance().setAudio_title(audio_title);
                ProjectInfo.getInstance().setAudio_content(audio_content);
                ProjectInfo.getInstance().setFree_duration(free_duration);
                ProjectInfo.getInstance().setIs_jurisdiction(is_jurisdiction);
                viewBinding.tvTitle.setText(audio_title);
                GlideUtil.loadCircle(getContext(), audio_img, UIUtil.dip2px(200), viewBinding.imCenter);

                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.yyybbb).placeholder(R.mipmap.yyybbb)
                        .transform(new GlideBlurTransformer(getContext(), 1, 25));
                Glide.with(getContext()).load(ProjectInfo.getInstance().getAudio_img()).apply(options).into(viewBinding.imBackground);
                Intent intent = new Intent(MusicPlayingActivity.this, MusicService.class);
                intent.putExtra("position", Integer.parseInt(id));
                startService(intent);
            }
        });

        viewBinding.downloadBtn.setOnClickListener( new OnDoubleClickListener(){
            @Override
            public void onNoDoubleClick(View view) {
                // Offline items are reported as already downloaded.
                if (Const.isOffline){
                    ToastUtils.show(ProjectInfo.getInstance().getAudio_title()+"已下载完成");
                    return;
                }
                if (!Const.checkLogin(MusicPlayingActivity.this)){
                    return;
                }
                try {
                    // Unlocked items are downloaded; locked ones go through the same product and
                    // pay flow as the buy button.
                    if (musicPlayingBeans.get(0).getArticles().get(num).is_jurisdiction) {
                        if (TextUtils.isEmpty(ProjectInfo.getInstance().getAudio())) {
                            ToastUtils.show("播放链接有误，无法正常下载");
                            return;
                        }
                        DownloadManager downloadManager = DownloadManager.getInstance();
                        String audioId = "" + musicPlayingBeans.get(0).getArticles().get(num).id;
                        // Tasks are keyed "music-" plus the article id, so this article's existing
                        // task can be looked up.
                        String downkey = "music-" + audioId;
                        DownloadInfo downloadInfo = downloadManager.getDownloadInfo(downkey);
                        if (downloadInfo != null) {
                            // State 4 is reported to the user as already downloaded and stops
                            // here.
                            if (downloadInfo.getState() == 4) {
                                ToastUtils.show(ProjectInfo.getInstance().getAudio_title()+"已下载完成");
                                return;
                            }
                        }
                        String filePathDir = Const.getDownloadDir("music", audioId);
                        DownloadZipInfo zipInfo = new DownloadZipInfo();
                        zipInfo.setId(NumberUtils.toInt(audioId));
                        zipInfo.setName(ProjectInfo.getInstance().getAudio_title());
                        zipInfo.setImageUrl(ProjectInfo.getInstance().getAudio_img());

                        // Metadata stored with the task as a JSON string: type "music", title,
                        // content and audio_duration as text; a failure reading the duration
                        // leaves time out.
                        JSONObject extendJson = new JSONObject();
                        extendJson.put("type", "music");

                        extendJson.put("title", ProjectInfo.getInstance().getAudio_title());
                        extendJson.put("content", ProjectInfo.getInstance().getAudio_content());
                        try {
                            extendJson.put("time", musicPlayingBeans.get(0).getArticles().get(num).audio_duration+"");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        zipInfo.setExtendJson(extendJson.toJSONString());
                        zipInfo.setTargetFolder(filePathDir);

                        zipInfo.setUrl(ProjectInfo.getInstance().getAudio());
                        zipInfo.setDownKey(downkey);
                        // Sets the manager-wide target folder before adding or restarting the
                        // task.
                        DownloadManager.getInstance().setTargetFolder(filePathDir);
                        if (downloadInfo != null) {
                            // 按已有任务的状态决定继续、重启还是提示
                            switch (downloadInfo.getState()) {
                                // State 0: re-add with the stored request when some progress
                                // exists, otherwise restart from scratch.
                                case 0:
                                    ToastUtils.show("已加入下载队列");
                                    if (downloadInfo.getProgress() > 0) {
                                        downloadManager.addTask(zipInfo.getFileName(), zipInfo.getDownKey(), zipInfo, downloadInfo.getRequest(), null, false);
                                    } else {
                                        downloadManager.restartTask(zipInfo.getDownKey());
                                    }
                                    break;
                                // State 5 restarts the task.
                                case 5:
                                    ToastUtils.show("已加入下载队列");
                                    downloadManager.restartTask(zipInfo.getDownKey());
                                    break;
                                // State 2 only shows a downloading toast.
                                case 2:
                                    ToastUtils.show("正在下载……");
                                    break;
                                // State 3 re-adds with the stored request; any state not listed
                                // does nothing.
                                case 3:
                                    ToastUtils.show("已加入下载队列");
                                    downloadManager.addTask(zipInfo.getFileName(), zipInfo.getDownKey(), zipInfo, downloadInfo.getRequest(), null, false);
                                    break;
                            }
                        } else {
                            ToastUtils.show("已加入下载队列");
                            // With no existing task, a fresh OkGo GET for the audio URL is queued.
                            GetRequest request = OkGo.get(zipInfo.getUrl());
                            downloadManager.addTask(zipInfo.getFileName(), zipInfo.getDownKey(), zipInfo, request, null, false);
                        }
                    } else {
                        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                        map.put("type", "android");
                        map.put("audio_type", "Article");
                        map.put("id", id);
                        OkHttpUtils.get(getContext(), "http://api.example/v4/article_orders/get_products", map, new OkHttpUtils.ResultCallback<String>() {
                            @Override
                            public void onSuccess(String response) {
                                musicListPayBeans.clear();
                                JSONArray array = JSON.parseArray(response);
                                int size = array.size();
                                for (int i = 0; i < size; i++) {
                                    MusicListPayBean musicListPayBean = JSON.parseObject(array.getJSONObject(i).toString(), MusicListPayBean.class);
                                    if ("audioMagazine".toLowerCase().equalsIgnoreCase(musicPlayingBeans.get(0).getArticles().get(num).parent_type)){
                                        if ("season".equalsIgnoreCase(musicListPayBean.getOrder_type())){
                                            // 课程里面只展示 季卡支付方式
                                            musicListPayBeans.add(musicListPayBean);
                                        }
                                    }else {
                                        musicListPayBeans.add(musicListPayBean);
                                    }
                                }


                                seasonMonthPayDialog.setData(musicListPayBeans);
                                seasonMonthPayDialog.setOnPayMonthSeasonListener(new OnPayMonthSeasonListener() {
                                    @Override
                                    public void onSelected(int position) {
                                        selectPayPosition = position;
                                        payDialog.show();
                                    }
                                });
                                seasonMonthPayDialog.show();
                            }

                            @Override
                            public void onFailure(int code, String msg) {

                            }
                        });
                    }

                } catch (Exception e) {
                    // Any exception in this handler, such as from an empty playlist, is only
                    // logged.
                    e.printStackTrace();
                }
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Reads the position from the bound service; called from updateUI on the main thread.
     */
    private void updateProgress() {
        int currenPostion = musicControl.getCurrenPostion();
        viewBinding.seek.setProgress(currenPostion);
    }

    @Override
    protected void onDestroy() {
        // Undoes initView's registrations in turn, and sets Const.Music to 1 on exit.
        super.onDestroy();
        EventBusUtils.unregister(this);
        unbindService(conn);
        getApplicationContext().unregisterReceiver(myReceiver);
        Const.Music = 1;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops all pending UPDATE_UI messages, ending the refresh loop while the screen is
        // hidden; onResume restarts it.
        handler.removeCallbacksAndMessages(null);
    }

    //更新UI元素
    public void updateUI() {
        // Positions are in milliseconds: the seek bar max is the duration in ms and the labels get
        // whole seconds, e.g. 95500 ms gives 95 to getTime.
        int currenPostion = musicControl.getCurrenPostion();
        int duration = musicControl.getDuration();

        viewBinding.seek.setMax(duration);
        viewBinding.seek.setProgress(currenPostion);
        String totalTime = getTime(currenPostion / 1000);

        viewBinding.tvRun.setText(totalTime);
        viewBinding.tvTime.setText(getTime(duration / 1000));

        musicControl.getName();
        //更新播放进度条
        updateProgress();
        //隔半秒更新一次
        handler.sendEmptyMessageDelayed(UPDATE_UI, 500);
    }

    public void updatePlayText() {
        if (MusicService.mlastPlayer != null) {
            MusicService.mlastPlayer.isPlaying();
        }
    }

    /**
     * Receives MusicService.MAIN_UPDATE_UI broadcasts and applies them on the main thread through
     * the Handler given in initView.
     */
    public class MyReceiver extends BroadcastReceiver {

        private final Handler handler;

        public MyReceiver(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A missing button extra reads as -1 and matches no case, so the UI is left
                    // unchanged.
                    final int btnType = intent.getIntExtra(MusicService.KEY_MAIN_ACTIVITY_UI_BTN, -1);
                    intent.getIntExtra(MusicService.KEY_MAIN_ACTIVITY_UI_TEXT, -1);
                    // 1：开始播放，2：暂停
                    switch (btnType) {
                        case MusicService.VAL_UPDATE_UI_PLAY:
                            objectAnimator.resume();
                            viewBinding.imBf.setSelected(true);
                            break;
                        case MusicService.VAL_UPDATE_UI_PAUSE:
                            Log.e("暂停的", "111111111111111111");
                            objectAnimator.pause();
                            viewBinding.imBf.setSelected(false);
                            break;
                    }

                }
            });
        }
    }

    /**
     * Stores the binder and syncs the screen with the service: it starts the 500 ms updateUI loop
     * and sets rotation and play button from isPlaying().
     */
    private class MyConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            musicControl = (MusicService.MyBinder) service;
            updatePlayText();
            updateUI();

            if (musicControl.isPlaying()) {
                objectAnimator.resume();
                viewBinding.imBf.setSelected(true);
            } else {
                Log.e("暂停的", "www2222222222222222");
                viewBinding.imBf.setSelected(false);
                objectAnimator.pause();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    /**
     * 1 until a "paysuccess" event sets it to 2; getMusicList then forces the unlocked state.
     */
    int types = 1;



    /**
     * EventBus delivers every posted String here on the main thread; only "paysuccess" acts,
     * reloading the playlist. types is set after the request is issued, so a success callback that
     * arrives after this method returns sees 2.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void strings(String  event) {
        switch (event) {
            case "paysuccess":
                getMusicList();
                types = 2;
                break;
        }
    }

}
