/*
 * Shows one audio article and lets the user play it, read its text, comment on it, react to it and
 * buy access to it. On every resume it fetches the article and its newest comments through the
 * model classes; getArticles stores the result in articlesBean, and every click handler reads that
 * field. The article HTML is built with the saved text size, line height and night mode, then
 * loaded into a WebView whose text selection feeds a JavaScript bridge. Playback state comes from
 * three sources: a bound MusicService, MusicService UI broadcasts, and static flags in Const and
 * the ProjectInfo singleton. initView binds the service and registers the receiver and EventBus,
 * and onDestroy undoes all three.
 */
package com.welderel.ui.activity.music;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welderel.R;
import com.welderel.app.App;
import com.welderel.app.Const;
import com.welderel.app.utils.JsonUtils;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.AliPayOrderBean;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.commot.bean.AuthorsBean;
import com.welderel.commot.bean.CommentBean;
import com.welderel.commot.bean.MusicListPayBean;
import com.welderel.commot.bean.VotesBean;
import com.welderel.commot.bean.event.ChangeMusicArticleEvent;
import com.welderel.commot.db.SysDb;
import com.welderel.commot.help.ALi;
import com.welderel.commot.help.AdHelp;
import com.welderel.commot.help.WX;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.AndroidBug5497Workaround;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.commot.utils.SPUtils;
import com.welderel.commot.utils.StringUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.constant.ProjectInfo;
import com.welderel.databinding.ActivityMusicDetailBinding;
import com.welderel.model.CommentModel;
import com.welderel.model.FollowModel;
import com.welderel.model.HomeModel;
import com.welderel.model.UserModel;
import com.welderel.model.callback.comment.CommentCallBack;
import com.welderel.model.callback.comment.CommentListCallBack;
import com.welderel.model.callback.follow.CollectionCallBack;
import com.welderel.model.callback.follow.LikeCallBack;
import com.welderel.model.callback.home.ArticlesCallBack;
import com.welderel.model.callback.home.ArticlesVoteCallBack;
import com.welderel.model.callback.home.RecommendCallBack;
import com.welderel.model.callback.user.CreateExcerptCallBack;
import com.welderel.model.impl.CommentModelImpl;
import com.welderel.model.impl.FollowModelImpl;
import com.welderel.model.impl.HomeModelImpl;
import com.welderel.model.impl.UserModelImpl;
import com.welderel.ui.activity.AdActivity;
import com.welderel.ui.activity.read.AuthorListActivity;
import com.welderel.ui.activity.read.ColumnDetailsActivity;
import com.welderel.ui.activity.read.CommentActivity;
import com.welderel.ui.activity.read.ShareTextActivity;
import com.welderel.ui.adapter.music.CommentAdapter;
import com.welderel.ui.dialog.PayDialog;
import com.welderel.ui.dialog.SeasonMonthPayDialog;
import com.welderel.ui.dialog.ShareDialog;
import com.welderel.ui.dialog.WriteThoughtsDialog;
import com.welderel.ui.listener.OnPayListener;
import com.welderel.ui.listener.OnPayMonthSeasonListener;
import com.welderel.ui.service.MusicService;
import com.welderel.ui.service.PlayingMusicService;
import com.stx.xhb.xbanner.OnDoubleClickListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatResources;

/**
 * The activity itself is the callback for every model request and for ad loading, so each result
 * arrives in one of its overridden callback methods.
 */
public class MusicDetailActivity extends ToolbarBaseActivity<ActivityMusicDetailBinding> implements ArticlesCallBack,
        RecommendCallBack, CollectionCallBack, LikeCallBack, CommentCallBack, CommentListCallBack, ArticlesVoteCallBack,
        MenuItem.OnMenuItemClickListener, AdHelp.AdCallBack {

    /**
     * Created in initView; every request passes this activity as the callback.
     */
    private HomeModel homeModel;
    private CommentModel commentModel;
    private FollowModel followModel;
    private UserModel userModel;

    /**
     * Null until getArticles receives a non-null article; most click handlers do nothing while it
     * is null.
     */
    private ArticlesBean articlesBean;
    private CommentAdapter commentAdapter;

    /**
     * Article id from the "id" extra, 0 when absent; the "changemusic" event replaces it with the
     * id stored in ProjectInfo.
     */
    int id = 0;
    /**
     * Index into musicListPayBeans chosen in the season/month dialog; onPay reads it to pick the
     * order type, title and product.
     */
    int selectPayPosition = 0;

    /**
     * Products for the current article, cleared and refilled on each product response.
     */
    List<MusicListPayBean> musicListPayBeans;
    SeasonMonthPayDialog seasonMonthPayDialog;

    /**
     * Text-selection action mode last opened on the WebView; finished after a saved excerpt or
     * when the user is not logged in.
     */
    private ActionMode mActionMode;

    @Override
    protected ActivityMusicDetailBinding setContentLayout() {
        return ActivityMusicDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Static so the 600 ms debounce in startThis covers every caller, not one instance.
     */
    private static long startThisTime;

    /**
     * Starts this screen for an article id, ignoring calls that come within 600 ms of the last
     * accepted one: a call at 1000 ms is accepted, a call at 1400 ms (400 ms later) is dropped,
     * and a call at 1700 ms (700 ms later) is accepted. FLAG_ACTIVITY_NEW_TASK lets a non-activity
     * context start it.
     */
    public static void startThis(Context context, int id) {
        long curTime = System.currentTimeMillis();
        if (curTime - startThisTime > 600) {
            startThisTime = curTime;
            Intent intent = new Intent(context, MusicDetailActivity.class);
            intent.putExtra("id", id);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initView() {
        // getArticles reads these flags: MusicBottom 0 makes it show the player bar and start
        // MusicService, and MusicStart 1 keeps the play icons selected instead of stopping
        // playback.
        Const.MusicBottom = 0;
        Const.MusicStart = 1;
        baseBinding.tRightIv.setImageResource(R.mipmap.share);
        musicListPayBeans = new ArrayList<>();
        swipeTarget = (RecyclerView) findViewById(R.id.swipe_target);
        // initEvent only attaches the pay listeners when payDialog is non-null, so the dialog has
        // to exist before that.
        payDialog = new PayDialog(getContext());
        // The Handler is bound to the calling thread's looper, so MyReceiver runs its view updates
        // back on that thread.
        myReceiver = new MyReceiver(new Handler());
        IntentFilter filter = new IntentFilter();
        filter.addAction(MusicService.MAIN_UPDATE_UI);
        // Registered on the application context, so onDestroy has to unregister it from that same
        // context.
        getApplicationContext().registerReceiver(myReceiver, filter);
        homeModel = new HomeModelImpl();
        commentModel = new CommentModelImpl();
        followModel = new FollowModelImpl();
        userModel = new UserModelImpl();
        id = getIntent().getIntExtra("id", 0);

        //控制字体和间距
        viewBinding.textSizeLayout.setVisibility(View.GONE);
        // Only the exact stored values 14, 16 and 18 (text size) and 24, 27 and 30 (line height)
        // mark a button as selected; any other stored value leaves the whole row unselected.
        float rs = SysDb.getInstance().readReadTextSize();
        if (rs == 14) {
            viewBinding.size1.setSelected(true);
        } else if (rs == 16) {
            viewBinding.size2.setSelected(true);
        } else if (rs == 18) {
            viewBinding.size3.setSelected(true);
        }
        float rh = SysDb.getInstance().readReadLineHeight();
        if (rh == 24) {
            viewBinding.height1.setSelected(true);
        } else if (rh == 27) {
            viewBinding.height2.setSelected(true);
        } else if (rh == 30) {
            viewBinding.height3.setSelected(true);
        }

        // Required for the @Subscribe methods changeMusicArticle, onComment and strings; onDestroy
        // unregisters.
        EventBusUtils.register(this);
        AndroidBug5497Workaround.assistActivity(this);
        // Starts empty; onCommentList replaces its data once comments arrive.
        commentAdapter = new CommentAdapter(getContext(), new ArrayList<>(), true);
        viewBinding.commentList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.commentList.setAdapter(commentAdapter);
        // Turned off so the comment list scrolls together with the surrounding page instead of on
        // its own.
        viewBinding.commentList.setNestedScrollingEnabled(false);

        // conn is created only when null, so the service is bound once per activity;
        // onServiceConnected fills musicControl.
        musicServiceIntent = new Intent(this, MusicService.class);
        musicServiceIntent.putExtra("position", 0);
        if (conn == null) {
            conn = new MyConnection();
            bindService(musicServiceIntent, conn, Context.BIND_AUTO_CREATE);
        }
        initViewStyle();
        // The result arrives in getAd or getAdFail.
        AdHelp.getInstance().getDetailAd(this);
    }

    /**
     * Reads every colour through SkinCompatResources, so calling it again after a skin change
     * recolours the page, icons and toolbar; initView and a successful night toggle both call it.
     */
    private void initViewStyle() {
        boolean isNight = SPUtils.getBoolean(getContext(), "nightSwitch", false);

        //设置滚动状态栏
        setScrollStyle();

        int bg = SkinCompatResources.getColor(getContext(), R.color.article_bg);
        viewBinding.getRoot().setBackgroundColor(bg);

        //设置底部图标
        ColorStateList iconColor = SkinCompatResources.getColorStateList(getContext(), R.color.sel_read_detail_icon);
        viewBinding.collection.setImageDrawable(UIUtil.tintDrawable(R.mipmap.mcdetailxx, iconColor));
        viewBinding.share.setImageDrawable(UIUtil.tintDrawable(R.mipmap.mcplayer_zf, iconColor));

        //设置文字大小
        ColorStateList sizeAndLineColor = SkinCompatResources.getColorStateList(getContext(), R.color.sel_read_detail_style);
        viewBinding.size1.setImageDrawable(UIUtil.tintDrawable(R.mipmap.ic_txt_size1, sizeAndLineColor));
        viewBinding.size2.setImageDrawable(UIUtil.tintDrawable(R.mipmap.ic_txt_size2, sizeAndLineColor));
        viewBinding.size3.setImageDrawable(UIUtil.tintDrawable(R.mipmap.ic_txt_size3, sizeAndLineColor));
        viewBinding.height1.setImageDrawable(UIUtil.tintDrawable(R.mipmap.ic_line_height1, sizeAndLineColor));
        viewBinding.height2.setImageDrawable(UIUtil.tintDrawable(R.mipmap.ic_line_height2, sizeAndLineColor));
        viewBinding.height3.setImageDrawable(UIUtil.tintDrawable(R.mipmap.ic_line_height3, sizeAndLineColor));

        int sizeColor = SkinCompatResources.getColor(getContext(), R.color.article_title);
        viewBinding.pingLun.setImageDrawable(UIUtil.tintDrawable(R.mipmap.pinglun1, sizeColor));
        viewBinding.ziTi.setImageDrawable(UIUtil.tintDrawable(R.mipmap.ziti, sizeColor));
        // The icon shows the mode the user would switch to: rijian while night mode is on, yejian
        // otherwise.
        viewBinding.yeJian.setImageDrawable(UIUtil.tintDrawable(isNight ? R.mipmap.rijian : R.mipmap.yejian, sizeColor));

        // Rebinds visible comment rows so they pick up the new skin colours.
        if (commentAdapter != null) {
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置滚动状态栏
     */
    private void setScrollStyle() {
        // Status bar icons are dark in day mode and light in night mode.
        boolean isNight = SPUtils.getBoolean(getContext(), "nightSwitch", false);
        setDarkStatusIcon(!isNight);

        int bg = SkinCompatResources.getColor(getContext(), R.color.article_bg);
        baseBinding.baseTitleLayout.setBackgroundColor(bg);

        int textColor = SkinCompatResources.getColor(getContext(), R.color.article_title);
        baseBinding.baseTitle.setTextColor(textColor);
        baseBinding.baseBack.setImageDrawable(UIUtil.tintDrawable(R.mipmap.ic_fanhui, textColor));
    }

    private MyConnection conn;
    /**
     * Null until onServiceConnected; the listen handler returns early while it is null.
     */
    private MusicService.MyBinder musicControl;
    Intent musicServiceIntent;

    /**
     * On connect, sets the top play icon from the service's current playing state.
     */
    private class MyConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            musicControl = (MusicService.MyBinder) service;
            if (musicControl.isPlaying()) {
                Log.e("霓虹", "111111");
                viewBinding.imTopbf.setSelected(true);
            } else {
                Log.e("霓虹", "2222222");
                viewBinding.imTopbf.setSelected(false);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    /**
     * Tears down in the reverse order of initView: EventBus, then the service binding, then the
     * receiver, all before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        unbindService(conn);
        getApplicationContext().unregisterReceiver(myReceiver);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeMusicArticle(ChangeMusicArticleEvent event) {
        //切换条目需要刷新列表
        homeModel.articles(event.id, this);
        commentModel.getComment(true, "newest", String.valueOf(event.id), 1, 2, this);
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the article, access state and comments whenever the
        // screen comes back to the foreground, for example after a payment or comment screen.
        play += 1;
        homeModel.articles(id, this);
        commentModel.getComment(true, "newest", String.valueOf(id), 1, 2, this);
        super.onResume();
    }

    @Override
    protected void obtainData() {
    }

    @Override
    protected void initEvent() {
        // Buying starts here: a login check, then a product request for this article or its audio,
        // then a season/month dialog, and after a choice the payDialog.
        viewBinding.llPay.setOnClickListener(view -> {
            if (!Const.checkLogin(this)) {
                return;
            }
            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            params.put("type", "android");
            // For an "AudioMagazine" sound the product request uses the sound's id with audio_type
            // "Audio"; for anything else it uses the article id with "Article".
            if (articlesBean.sound.audio_type.equals("AudioMagazine")) {
                params.put("audio_type", "Audio");
                params.put("id", articlesBean.sound.id);
            } else {
                params.put("audio_type", "Article");
                params.put("id", articlesBean.id);
            }
            OkHttpUtils.get(getContext(), "https://api.example/v4/article_orders/get_products", params, new OkHttpUtils.ResultCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    // The response must be a JSON array; each element is converted to a
                    // MusicListPayBean in server order, so dialog positions match list indices.
                    JSONArray array = JSON.parseArray(response);
                    int length = array.size();
                    // Cleared first so repeated taps do not pile up duplicate products.
                    musicListPayBeans.clear();
                    for (int i = 0; i < length; i++) {
                        MusicListPayBean removeBen = JSON.parseObject(array.getJSONObject(i).toString(), MusicListPayBean.class);
                        musicListPayBeans.add(removeBen);
                    }
                    seasonMonthPayDialog = new SeasonMonthPayDialog(getContext());
                    seasonMonthPayDialog.setData(musicListPayBeans);
                    seasonMonthPayDialog.setOnPayMonthSeasonListener(new OnPayMonthSeasonListener() {
                        @Override
                        public void onSelected(int position) {
                            // Remembers the choice for onPay, then shows payDialog; these
                            // listeners replace the ones set in initEvent with the same behaviour,
                            // hiding the floating PlayingMusicService view while the dialog is
                            // open.
                            selectPayPosition = position;
                            payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    if (PlayingMusicService.view != null) {
                                        PlayingMusicService.view.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                            payDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialog) {
                                    if (PlayingMusicService.view != null) {
                                        PlayingMusicService.view.setVisibility(View.GONE);
                                    }
                                }
                            });
                            payDialog.show();
                        }
                    });
                    // Hides the floating player view while the product dialog is shown and
                    // restores it on dismiss, when that view exists.
                    seasonMonthPayDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            if (PlayingMusicService.view != null) {
                                PlayingMusicService.view.setVisibility(View.GONE);
                            }
                        }
                    });
                    seasonMonthPayDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (PlayingMusicService.view != null) {
                                PlayingMusicService.view.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    seasonMonthPayDialog.show();
                }

                @Override
                public void onFailure(int code, String e) {

                }
            });
        });
        if (payDialog != null) {
            payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (PlayingMusicService.view != null) {
                        PlayingMusicService.view.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Runs after the user picks a pay channel; it builds the charge parameters from the
            // chosen product and posts them to the audio or the article charge endpoint.
            payDialog.setOnPayListener(new OnPayListener() {
                @Override
                public void onPay(String channel) {
                    if (PlayingMusicService.view != null) {
                        PlayingMusicService.view.setVisibility(View.VISIBLE);
                    }
                    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                    boolean isAlbum = false;
                    // An order_type of "season" buys the whole series by audio_serie_id and uses
                    // the audio endpoint (isAlbum true); every other type buys this article by
                    // article_id.
                    if ("season".equals(musicListPayBeans.get(selectPayPosition).getOrder_type())) {
                        params.put("channel", channel);
                        params.put("title", musicListPayBeans.get(selectPayPosition).getDescription());
                        params.put("uid", SPUtils.getString(getContext(), "yicaiuserid", null));
                        params.put("yicai_platform", "android 9.0");
                        params.put("putType", 1);
                        params.put("quantity", 1);
                        params.put("audio_serie_id", articlesBean.audio_id);
                        isAlbum = true;
                    } else {
                        params.put("channel", channel);
                        params.put("title", musicListPayBeans.get(selectPayPosition).getDescription());
                        params.put("uid", SPUtils.getString(getContext(), "yicaiuserid", null));
                        params.put("yicai_platform", "android 9.0");
                        params.put("article_id", id);
                        params.put("putType", 1);
                        params.put("quantity", 1);
                    }
                    // The product is identified to the server by its name field, not by its
                    // position.
                    params.put("product_id", musicListPayBeans.get(selectPayPosition).getName());
                    OkHttpUtils.post(getContext(), true, isAlbum ? "https://api.example/v4/audio_orders/pingpp_charge" : "https://api.example/v4/article_orders/pingpp_charge",
                            params, new OkHttpUtils.ResultCallback<String>() {
                                @Override
                                public void onSuccess(String response) {
                                    JSONObject jsonObject = JSON.parseObject(response);
                                    // Success is the string "200" in "ret"; any other value shows
                                    // the server's "msg".
                                    if ("200".equals(jsonObject.getString("ret"))) {
                                        // For channel "wx" the "data" string goes to WX.WxPay
                                        // unchanged; every other channel goes through the signing
                                        // steps below.
                                        if ("wx".equals(channel)) {
                                            WX.WxPay(App.getCurActivity(), jsonObject.getString("data"));
                                        } else {
                                            // The other channel needs a server-side signature: the
                                            // order from "data" and the lower-cased acc_tk are
                                            // posted to the signing service, and the returned sign
                                            // is appended to the encoded order string.
                                            String access_token = jsonObject.getString("acc_tk");
                                            String order_no = jsonObject.getString("order_no");
                                            AliPayOrderBean aliPayOrderBean = JsonUtils.fromJson(jsonObject.getString("data"),
                                                    AliPayOrderBean.class);
                                            try {
                                                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                                                params.put("access_token", access_token.toLowerCase());
                                                params.put("client_name", "zk");
                                                params.put("sign_string", ALi.createSign(aliPayOrderBean));
                                                params.put("sign", ALi.preSha1(aliPayOrderBean, access_token));
                                                OkHttpUtils.post(getContext(), true, "https://pay.example/pay/getalisign", params, new OkHttpUtils.ResultCallback<String>() {
                                                    @Override
                                                    public void onSuccess(String response) {
                                                        JSONObject jsonObject = JSON.parseObject(response);
                                                        String sign = jsonObject.getString("sign");
                                                        // Without a returned sign the payment stops with no
                                                        // message.
                                                        if (sign == null) return;
                                                        try {
                                                            // The sign is URL-encoded before being appended as
                                                            // "&sign=..."; UTF-8 is a charset every Java
                                                            // platform must support, so the catch below only
                                                            // logs.
                                                            String result = ALi.createEncodeSign(aliPayOrderBean) + "&sign=" + URLEncoder.encode(sign, "utf-8");
                                                            ALi.toAliPay(result, App.getCurActivity());
                                                        } catch (UnsupportedEncodingException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(int code, String e) {
                                                    }
                                                });
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        ToastUtils.show(jsonObject.getString("msg"));
                                    }
                                }

                                @Override
                                public void onFailure(int code, String e) {
                                }
                            });
                }
            });
        }

        // The keyboard's send action posts a trimmed comment; blank text or a missing article
        // sends nothing, but the action is still consumed by returning true. showProgress is ended
        // in onComment.
        viewBinding.commentContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String comment = viewBinding.commentContent.getText().toString().trim();
                if (!TextUtils.isEmpty(comment) && articlesBean != null) {
                    showProgress("", false, false);
                    commentModel.commentArticles(articlesBean.audio_id, String.valueOf(id), comment, this);
                }
                return true;
            }
            return false;
        });

        viewBinding.size1.setOnClickListener(v -> setTxtSize(v));
        viewBinding.size2.setOnClickListener(v -> setTxtSize(v));
        viewBinding.size3.setOnClickListener(v -> setTxtSize(v));
        viewBinding.height1.setOnClickListener(v -> setLineHeight(v));
        viewBinding.height2.setOnClickListener(v -> setLineHeight(v));
        viewBinding.height3.setOnClickListener(v -> setLineHeight(v));
        // Toggles the text size and line height panel; dispatchTouchEvent also hides it on a touch
        // outside it.
        viewBinding.ziTi.setOnClickListener(v -> {
            boolean vis = viewBinding.textSizeLayout.getVisibility() == View.VISIBLE;
            viewBinding.textSizeLayout.setVisibility(vis ? View.GONE : View.VISIBLE);
        });
        viewBinding.yeJian.setOnClickListener(v -> {
            // Works out the new mode first but saves "nightSwitch" only after the skin has loaded,
            // so a failed load leaves the stored mode unchanged.
            boolean isNight = !SPUtils.getBoolean(getContext(), "nightSwitch", false);
            String skinName = isNight ? "night" : "";
            SkinCompatManager.getInstance().loadSkin(skinName, new SkinCompatManager.SkinLoaderListener() {
                @Override
                public void onStart() {
                    showProgress("", false, false);
                }

                @Override
                public void onSuccess() {
                    dismissProgress();
                    SPUtils.putBoolean(getContext(), "nightSwitch", isNight);
                    initViewStyle();
                    // The WebView content is plain HTML with its own colours, so it has to be
                    // rebuilt for the new mode; App.allActivityNight then applies the change to
                    // the other activities.
                    loadWebData(SysDb.getInstance().readReadTextSize(), SysDb.getInstance().readReadLineHeight());
                    App.allActivityNight();
                }

                @Override
                public void onFailed(String errMsg) {
                    dismissProgress();
                    ToastUtils.show("errMsg: " + errMsg);
                }
            }, 1);
        });

        viewBinding.like.setOnClickListener(v -> {
            if (articlesBean != null) {
                // The button stays disabled until onLike re-enables it, which prevents a second
                // request while one is pending.
                viewBinding.like.setEnabled(false);
                followModel.like(String.valueOf(id), -1, this);
            }
        });

        viewBinding.collection.setOnClickListener(v -> {
            if (articlesBean != null) {
                // Disabled until onCollection returns, for the same reason as the like button.
                viewBinding.collection.setEnabled(false);
                followModel.collection("AudioArticle", String.valueOf(id), this);
            }
        });


        // Shares the article's share_url, cover, title and summary through ShareDialog.
        viewBinding.share.setOnClickListener(v -> {
            if (articlesBean != null) {
                String title = articlesBean.title;
                String url = articlesBean.share_url;
                String cover = articlesBean.cover_url;
                String desc = articlesBean.summary;
                new ShareDialog(getContext(), url, cover, title, desc).show();
            }
        });

        viewBinding.authorName.setOnClickListener(v -> {
            if (articlesBean != null) {
                ArrayList<AuthorsBean> authors = articlesBean.authors;
                AuthorListActivity.startThis(getContext(), authors);
            }
        });

        // The toolbar share icon is hidden here, so its listener only runs if something else makes
        // it visible.
        baseBinding.tRightIv.setVisibility(View.GONE);
        baseBinding.tRightIv.setOnClickListener(v -> {
            if (articlesBean != null) {
                String title = articlesBean.title;
                String url = articlesBean.share_url;
                String cover = articlesBean.cover_url;
                String desc = articlesBean.summary;
                new ShareDialog(getContext(), url, cover, title, desc).show();
            }
        });

        // Plays audio through the bound service. Without an access right, playback stops after
        // free_duration seconds: with free_duration 60 and a current position of 61000 ms, 60000 <
        // 61000, so a toast is shown and nothing plays.
        viewBinding.llListen.setOnClickListener(v -> {
            if (musicControl == null) {
                return;
            }
            Const.isOffline = false;
            Const.Music = 1;
            baseBinding.rlBofang.setVisibility(View.VISIBLE);
            int currenPostion = musicControl.getCurrenPostion();
            if (ProjectInfo.getInstance().getFree_duration() * 1000 < currenPostion && !ProjectInfo.getInstance().is_jurisdiction()) {
                ToastUtils.show("\u8bd5\u542c\u7ed3\u675f");
                return;
            }
            // The first tap unselects rlBf and raises the count to 2; every later tap selects it.
            if (listenClickCount == 1) {
                baseBinding.rlBf.setSelected(false);
                listenClickCount += 1;
            } else {
                baseBinding.rlBf.setSelected(true);
            }
            // setPlay then sets the icons and Const.MusicStart from the service's real playing
            // state.
            musicControl.play();
            setPlay();
        });
        viewBinding.pingLun.setOnClickListener(v -> {
            CommentActivity.startThis(getContext(), String.valueOf(id), "INTENT_KEY_COMMENT_FROM_COMMON_ARTICLE");
        });
        viewBinding.lookAllComment.setOnClickListener(v -> {
            CommentActivity.startThis(getContext(), String.valueOf(id), "INTENT_KEY_COMMENT_FROM_COMMON_ARTICLE");
        });
    }

    /**
     * Keeps both play icons and Const.MusicStart in line with musicControl.isPlaying();
     * musicControl must already be bound.
     */
    public void setPlay() {
        if (musicControl.isPlaying()) {
            baseBinding.rlBofang.setSelected(true);
            viewBinding.imTopbf.setSelected(true);
            Const.MusicStart = 1;
        } else {
            viewBinding.imTopbf.setSelected(false);
            baseBinding.rlBofang.setSelected(false);
            Const.MusicStart = 0;
        }
    }

    /**
     * Called for the "shiting" string event; it only unselects the top play icon.
     */
    public void setPlay1() {
        viewBinding.imTopbf.setSelected(false);
    }

    /**
     * 设置行间距
     */
    private void setLineHeight(View view) {
        // Tapping the selected button does nothing. Otherwise the button id maps to 24, 27 or 30
        // px (default 27), the value is saved, and the page is rebuilt.
        if (view.isSelected()) {
            return;
        }
        float rh = 27;
        switch (view.getId()) {
            case R.id.height1:
                rh = 24;
                break;
            case R.id.height2:
                rh = 27;
                break;
            case R.id.height3:
                rh = 30;
                break;
        }
        SysDb.getInstance().saveReadLineHeight(rh);
        // Assumes children 7, 8 and 9 of textSizeLayout are the three line-height buttons;
        // changing the panel's child order breaks this selection loop.
        for (int i = 7; i < 10; i++) {
            View child = viewBinding.textSizeLayout.getChildAt(i);
            child.setSelected(child == view);
        }
        loadWebData(SysDb.getInstance().readReadTextSize(), rh);
    }

    /**
     * 设置字体大小
     */
    private void setTxtSize(View view) {
        // Same scheme as setLineHeight for text size: 14, 16 or 18 px with a default of 16, saved
        // and then applied by rebuilding the page.
        if (view.isSelected()) {
            return;
        }
        float ts = 16;
        switch (view.getId()) {
            case R.id.size1:
                ts = 14;
                break;
            case R.id.size2:
                ts = 16;
                break;
            case R.id.size3:
                ts = 18;
                break;
        }
        SysDb.getInstance().saveReadTextSize(ts);
        // Assumes children 2, 3 and 4 of textSizeLayout are the three size buttons.
        for (int i = 2; i < 5; i++) {
            View child = viewBinding.textSizeLayout.getChildAt(i);
            child.setSelected(child == view);
        }
        loadWebData(ts, SysDb.getInstance().readReadLineHeight());
    }

    /**
     * Wraps articlesBean.content in a full HTML page and does nothing while no article is loaded.
     * Floats are concatenated, so ts 16 and rh 27 become "font-size:16.0px" and
     * "line-height:27.0px" on every element. Images and iframes stretch to full width.
     */
    private void loadWebData(float ts, float rh) {
        if (articlesBean == null) {
            return;
        }
        boolean isNight = SPUtils.getBoolean(getContext(), "nightSwitch", false);
        String html = "<!DOCTYPE html>" +
                "<html>" +
                "<head>" +
                "<meta charset=\"utf-8\">" +
                "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=0\">" +
                "<title>App</title>" +
                "<style type=\"text/css\">" +
                "img{" +
                "width: 100%;" +
                "}" +
                "iframe{" +
                "width: 100%;" +
                "height: 100%" +
                "}" +
                "</style>" +
                "</head>" +
                "<body style='margin:0;padding:0;background:" + (isNight ? "#222222" : "#ffffff") + "'>" +
                "<style>" +
                "* {" +
                "line-height:" + rh + "px;font-size:" + ts + "px;text-align:justify;" +
                "}" +
                "p {" +
                "color:#" + (isNight ? 999999 : 333333) + ";" +
                "}" +
                "figure {" +
                "margin:0;" +
                "}" +
                "figcaption {" +
                "text-align:center;color:#999999;font-size:14px" +
                "}" +
                "</style>" + articlesBean.content +
                "</body>" +
                "</html>";

        // With a null base URL the page has no site origin, so relative links in the content are
        // not resolved against the article's site.
        viewBinding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * Replaces the WebView's standard text-selection menu with three custom items, all handled by
     * onMenuItemClick.
     */
    @Override
    public void onActionModeStarted(ActionMode mode) {
        mActionMode = mode;
        Menu menu = mode.getMenu();
        menu.clear();
        menu.add("\u6458\u5f55").setOnMenuItemClickListener(this);
        menu.add("\u5199\u611f\u60f3").setOnMenuItemClickListener(this);
        menu.add("\u5206\u4eab").setOnMenuItemClickListener(this);
        super.onActionModeStarted(mode);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // A logged-in user gets the selected text pulled from the page; otherwise the selection is
        // closed. Both paths consume the click by returning true.
        if (Const.checkLogin(getContext())) {
            String title = item.getTitle().toString();
            // The title has to be one of the three menu titles, checked as a substring of their
            // joined text.
            if ("\u6458\u5f55\u3001\u5199\u611f\u60f3\u3001\u5206\u4eab".contains(title)) {
                // The script reads the selection with whichever selection API the page supports
                // and passes it, together with the menu title, to JSInterface.callback. The title
                // is inserted between double quotes in the script.
                String js = "(function getSelectedText() {var txt;var title = \"" + title + "\";if (window.getSelection) {txt = window.getSelection().toString();} else if (window.document.getSelection) {txt = window.document.getSelection().toString();} else if (window.document.selection) {txt = window.document.selection.createRange().text;}JSInterface.callback(txt,title);})()";
                // evaluateJavascript exists from KitKat on; older versions run the script through
                // a "javascript:" URL.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    viewBinding.webView.evaluateJavascript("javascript:" + js, null);
                } else {
                    viewBinding.webView.loadUrl("javascript:" + js);
                }
            }
        } else {
            if (mActionMode != null) {
                mActionMode.finish();
                viewBinding.webView.clearFocus();
            }
        }
        return true;
    }

    private class ActionSelectInterface implements CreateExcerptCallBack {
        @JavascriptInterface
        public void callback(final String value, final String title) {
            // The menu title picks the action: save an excerpt through userModel, open the
            // thoughts dialog for the selection, or share the selected text with the article's
            // link and title.
            if ("\u6458\u5f55".equals(title)) {
                userModel.createExcerpt(id, value, this);
            } else if ("\u5199\u611f\u60f3".equals(title)) {
                runOnUiThread(() -> new WriteThoughtsDialog(getContext()).setValue(id, value).show());
            } else if ("\u5206\u4eab".equals(title)) {
                ShareTextActivity.startThis(getContext(), articlesBean.share_url, articlesBean.title, value);
            }
        }

        @Override
        public void onCreateExcerpt(boolean isSuc) {
            if (isSuc) {
                ToastUtils.show("\u6458\u5f55\u6210\u529f");
                if (mActionMode != null) {
                    mActionMode.finish();
                    viewBinding.webView.clearFocus();
                }
            }
        }

        @JavascriptInterface
        public void openImage(int index, String src) {
            Log.i("ALEX", "openImage    index: " + index + " src: " + src);
            if (TextUtils.isEmpty(src)) {
                return;
            }
            ToolbarBaseActivity activity = App.getCurActivity();
            if (activity != null) {
                List<Uri> uris = new ArrayList<>();
                uris.add(Uri.parse(src));
                activity.runOnUiThread(() -> {
                    activity.showPhoto(index, uris);
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getArticles(ArticlesBean articlesBean) {
        this.articlesBean = articlesBean;
        if (articlesBean == null) {
            return;
        }
        ProjectInfo.getInstance().setAudio(articlesBean.audio_url);
        ProjectInfo.getInstance().setAudio_id(articlesBean.id + "");
        ProjectInfo.getInstance().setAudio_title(articlesBean.title);
        ProjectInfo.getInstance().setAudio_content(articlesBean.content);
        ProjectInfo.getInstance().setIs_jurisdiction(articlesBean.is_jurisdiction);
        ProjectInfo.getInstance().setAudio_img(articlesBean.cover_url);
        ProjectInfo.getInstance().setFree_duration(articlesBean.free_duration);
        // With MusicBottom 0, the player bar is shown and the play icons are selected only when
        // the service is playing and MusicStart is 1.
        if (Const.MusicBottom == 0) {
            Const.Music = 1;
            baseBinding.rlBofang.setVisibility(View.VISIBLE);
            if (musicControl.isPlaying() && Const.MusicStart == 1) {
                baseBinding.rlBf.setSelected(true);
                viewBinding.imTopbf.setSelected(true);
            } else {
                baseBinding.rlBf.setSelected(false);
                viewBinding.imTopbf.setSelected(false);
            }
        }
        // MusicStart then decides again: 1 keeps both icons selected, while any other value stops
        // the service and clears them.
        if (Const.MusicStart == 1) {
            baseBinding.rlBf.setSelected(true);
            viewBinding.imTopbf.setSelected(true);
        } else {
            musicControl.stop();
            baseBinding.rlBf.setSelected(false);
            viewBinding.imTopbf.setSelected(false);
        }
        viewBinding.tvArticleTitle.setText(articlesBean.title);
        baseBinding.tvText.setText(articlesBean.title);
        try {
            if (!PlayingMusicService.isStarted) {
                Settings.canDrawOverlays(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Const.isOffline = false;
        // Starts MusicService with the article id as "position"; musicServiceIntent, used for
        // binding, always carries 0.
        if (Const.MusicBottom == 0) {
            Intent music = new Intent(this, MusicService.class);
            music.putExtra("position", articlesBean.id);
            startService(music);
        }
        baseBinding.baseTitle.setText(articlesBean.audio_title);
        // With an access right the full page, actions and like count are shown and MusicMoney is
        // 0. Without it the preview block rlTop is shown, the actions and comment section are
        // hidden, scrolling is switched off, and MusicMoney and Const.play are set to 1.
        if (articlesBean.is_jurisdiction) {
            viewBinding.scrollView.disableScrollview(true);
            viewBinding.rlTop.setVisibility(View.GONE);
            viewBinding.collection.setVisibility(View.VISIBLE);
            viewBinding.like.setVisibility(View.VISIBLE);
            viewBinding.likeNum.setVisibility(View.VISIBLE);
            viewBinding.share.setVisibility(View.VISIBLE);
            Const.MusicMoney = 0;

            viewBinding.likeNum.setText(String.valueOf(articlesBean.like_times));
            viewBinding.likeNum.setSelected(articlesBean.is_like);
            viewBinding.like.setSelected(articlesBean.is_like);
        } else {
            Const.play = 1;
            viewBinding.rlTop.setVisibility(View.VISIBLE);
            viewBinding.scrollView.disableScrollview(false);
            viewBinding.collection.setVisibility(View.GONE);
            viewBinding.like.setVisibility(View.GONE);
            viewBinding.likeNum.setVisibility(View.GONE);
            viewBinding.share.setVisibility(View.GONE);
            viewBinding.tvPl.setVisibility(View.GONE);
            viewBinding.commentList.setVisibility(View.GONE);
            viewBinding.lookAllComment.setVisibility(View.GONE);
            Const.MusicMoney = 1;
        }

        // A count of 0 or less makes the badge INVISIBLE, so it keeps its space; 1 to 99 is shown
        // as is, and 150 shows "99+".
        if (articlesBean.comment_times <= 0) {
            viewBinding.pingLunCount.setVisibility(View.INVISIBLE);
        } else {
            viewBinding.pingLunCount.setVisibility(View.VISIBLE);
            String t = articlesBean.comment_times <= 99 ? String.valueOf(articlesBean.comment_times) : "99+";
            viewBinding.pingLunCount.setText(t);
        }

        // Must be added before the page loads so the selection script can reach JSInterface.
        viewBinding.webView.addJavascriptInterface(new ActionSelectInterface(), "JSInterface");
        loadWebData(SysDb.getInstance().readReadTextSize(), SysDb.getInstance().readReadLineHeight());
        // With authors, the first author's avatar and name are shown with the total count in blue,
        // for example "A等3位作者" for three authors; without authors only the short time line is
        // shown.
        if (!CollectionUtils.isEmpty(articlesBean.authors)) {
            viewBinding.authorLayout.setVisibility(View.VISIBLE);
            viewBinding.tvnewstime.setVisibility(View.GONE);
            List<AuthorsBean> list = articlesBean.authors;
            int totalCount = list.size();
            AuthorsBean authorsBean = list.get(0);
            GlideUtil.loadCircle(getContext(), authorsBean.avatar, UIUtil.dip2px(40), viewBinding.authorHead);
            viewBinding.authorName.setText(Html.fromHtml(authorsBean.name + "等<font color='#0091ff'>" + totalCount + "</font>位作者"));
            String time = StringUtils.timeConversion(articlesBean.display_time);
            viewBinding.authorTime.setText(time + "·阅读时长" + articlesBean.read_time + "分钟·" + articlesBean.word_times + "字");
        } else {
            viewBinding.authorLayout.setVisibility(View.GONE);
            viewBinding.tvnewstime.setVisibility(View.VISIBLE);
        }
        String time = StringUtils.timeConversion(articlesBean.display_time);
        viewBinding.tvnewstime.setText(time + "·" + articlesBean.read_time + "分钟阅读");

        boolean isCollect = articlesBean.is_favorited;
        viewBinding.collection.setSelected(isCollect);

        // Builds "#tag" texts separated by four spaces and records the end offset after each tag,
        // starting from 0. For ["x","yz"] the text is "#x    #yz" and the offsets are [0, 2, 9],
        // so the spans are [0,2) and [2,9); the second span also covers the spaces before it.
        List<String> topics = articlesBean.really_tags;
        List<Integer> list = new ArrayList<>();
        StringBuilder sb = null;
        if (!CollectionUtils.isEmpty(topics)) {
            list.add(0);
            sb = new StringBuilder();
            int size = topics.size();
            for (int i = 0; i < size; i++) {
                String topic = topics.get(i);
                // The separator is added only once text exists, so the first tag has no leading
                // spaces.
                if (!sb.toString().equals("")) {
                    sb.append("    ");
                }
                sb.append('#');
                sb.append(topic);
                list.add(sb.toString().length());
            }
        }
        if (sb != null && !sb.toString().equals("")) {
            SpannableString tags = new SpannableString(sb.toString());
            int size = topics.size();
            for (int i = 0; i < size; i++) {
                int finalI = i;
                // Each span opens the column screen for its own topic; the empty updateDrawState
                // keeps link colour and underline off, so tags keep the TextView's own style.
                ClickableSpan clickableSpan = new ClickableSpan() {

                    @Override
                    public void updateDrawState(TextPaint ds) {

                    }

                    @Override
                    public void onClick(View widget) {
                        String topic = topics.get(finalI);
                        ColumnDetailsActivity.startThis(getContext(), 1, topic, topic, 2);
                    }
                };
                tags.setSpan(clickableSpan, list.get(i), list.get(i + 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            viewBinding.articleTag.setVisibility(View.VISIBLE);
            // LinkMovementMethod is needed for the ClickableSpans to receive taps.
            viewBinding.articleTag.setMovementMethod(LinkMovementMethod.getInstance());
            viewBinding.articleTag.setText(tags);
        } else {
            viewBinding.articleTag.setVisibility(View.GONE);
        }
    }

    @Override
    public void getRecommendList(List<ArticlesBean> list) {

    }

    /**
     * A touch inside the visible player bar's bounds is dispatched at once. Otherwise, while the
     * text panel is open, a touch above or below it closes the panel and is consumed by returning
     * false, so the page does not react to it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x, y;
        if (baseBinding.rlBofang.getVisibility() == View.VISIBLE) {
            y = ev.getY();
            x = ev.getX();
            int top = baseBinding.rlBofang.getTop();
            int bottom = baseBinding.rlBofang.getBottom();
            int left = baseBinding.rlBofang.getLeft();
            int right = baseBinding.rlBofang.getRight();
            // touches inside the player bar are passed on directly
            if (!(y < top || y > bottom || x < left || x > right)) {
                return super.dispatchTouchEvent(ev);
            }
        }
        if (viewBinding.textSizeLayout.getVisibility() == View.VISIBLE) {
            // The panel's top and bottom are measured inside baseContentRl, so the touch y is
            // shifted by that container's top before the comparison; only the vertical range is
            // checked.
            y = ev.getY() - baseBinding.baseContentRl.getTop();
            int top = viewBinding.textSizeLayout.getTop();
            int bottom = viewBinding.textSizeLayout.getBottom();
            if (y < top || y > bottom) {
                viewBinding.textSizeLayout.setVisibility(View.GONE);
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onComment(CommentBean commentBean) {
        if (isFinishing()) {
            return;
        }
        dismissProgress();
        if (commentBean != null) {
            ToastUtils.show("\u8bc4\u8bba\u6210\u529f");
            viewBinding.commentContent.setText("");
        }
    }

    @Override
    public void onCommentListFail(int page) {

    }

    @Override
    public void onCommentList(List<CommentBean> list, boolean isDetail, int totalCount, int page, boolean hasMore) {
        // With no comments the heading, list and "see all" link are hidden; otherwise the
        // adapter's data is replaced with this page of comments.
        if (isFinishing()) {
            return;
        }
        if (CollectionUtils.isEmpty(list)) {
            viewBinding.tvPl.setVisibility(View.GONE);
            viewBinding.commentList.setVisibility(View.GONE);
            viewBinding.lookAllComment.setVisibility(View.GONE);
        } else {
            viewBinding.tvPl.setVisibility(View.VISIBLE);
            viewBinding.commentList.setVisibility(View.VISIBLE);
            viewBinding.lookAllComment.setVisibility(View.VISIBLE);
            commentAdapter.replaceData(list);
        }
    }

    @Override
    public void onArticlesVote(boolean isSuc, List<VotesBean> votes) {

    }

    @Override
    public void onCollection(boolean isSuc, int code) {
        if (isFinishing()) {
            return;
        }
        viewBinding.collection.setEnabled(true);
        if (isSuc) {
            viewBinding.collection.setSelected(!viewBinding.collection.isSelected());
        }
    }

    @Override
    public void onLike(String id, int position, boolean isSuc) {
        if (isFinishing()) {
            return;
        }
        viewBinding.like.setEnabled(true);
        if (isSuc) {
            viewBinding.likeNum.setSelected(!viewBinding.likeNum.isSelected());
            viewBinding.like.setSelected(viewBinding.likeNum.isSelected());
            if (viewBinding.likeNum.isSelected()) {
                articlesBean.like_times += 1;
            } else {
                articlesBean.like_times -= 1;
            }
            viewBinding.likeNum.setText(String.valueOf(articlesBean.like_times));
        }
    }

    /**
     * Receives MusicService MAIN_UPDATE_UI broadcasts and applies them through the handler. A
     * missing button extra defaults to -1, which matches neither case and is ignored.
     */
    public class MyReceiver extends BroadcastReceiver {
        private final Handler handler;

        public MyReceiver(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            handler.post(new Runnable() {
                public void run() {
                    int text = intent.getIntExtra(MusicService.KEY_MAIN_ACTIVITY_UI_TEXT, -1);
                    int btn = intent.getIntExtra(MusicService.KEY_MAIN_ACTIVITY_UI_BTN, -1);
                    switch (btn) {
                        case MusicService.VAL_UPDATE_UI_PLAY:
                            viewBinding.imTopbf.setSelected(true);
                            break;
                        case MusicService.VAL_UPDATE_UI_PAUSE:
                            Log.e("暂停的", "111111111111111111");
                            viewBinding.imTopbf.setSelected(false);
                            break;
                    }
                }
            });
        }

    }

    private MyReceiver myReceiver;

    @Override
    public void getAd(int adId, String cover, String clickUrl, String shareUrl, String name, int countdown) {
        if (isFinishing()) {
            return;
        }
        viewBinding.adRl.setVisibility(View.VISIBLE);
        viewBinding.adDesc.setText(name);
        // Posted so that getWidth returns the laid-out width instead of 0.
        viewBinding.adImage.post(() -> {
            int height = viewBinding.adImage.getWidth();
            int width = (int) (height * 0.5625f);
            ViewGroup.LayoutParams layoutParams = viewBinding.adImage.getLayoutParams();
            layoutParams.height = width;
            viewBinding.adImage.setLayoutParams(layoutParams);
            GlideUtil.loadRound(getContext(), cover, height, width, viewBinding.adImage);
        });
        viewBinding.adRl.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                AdActivity.startThis(getContext(), cover, clickUrl);
            }
        });
    }

    @Override
    public void getAdFail(int adId) {
        if (isFinishing()) {
            return;
        }
        viewBinding.adRl.setVisibility(View.GONE);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void strings(String s) {
        switch (s) {
            case "changemusic":
                id = Integer.parseInt(ProjectInfo.getInstance().getAudio_id());
                homeModel.articles(id, this);
                commentModel.getComment(true, "newest", String.valueOf(id), 1, 2, this);
                Log.e("11122", "" + id + "");
                break;
            case "shiting":
                setPlay1();
                break;
        }
    }

    PayDialog payDialog;
    RecyclerView swipeTarget;
    private int play = 1;
    /**
     * Starts at 1, so only the first listen tap takes the unselect branch.
     */
    int listenClickCount = 1;
}
