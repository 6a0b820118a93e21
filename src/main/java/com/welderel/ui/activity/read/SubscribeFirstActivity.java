/*
 * Shows a subject detail screen: header, authors, keywords and article list, filled either from a
 * downloaded zip package on disk or from the network, plus a purchase flow. initView reads the
 * intent extras, builds the adapters and calls checkData. checkData looks for a finished download
 * keyed "type-id", unzips it on a worker thread and hands the JSON to setOffLineData or setData on
 * the UI thread, and falls back to loadNetwork otherwise. The is_jurisdiction flag picks the
 * request made, the adapter recyclerview2 shows and whether the purchase bar is hidden. Buying
 * fetches products, then the pay dialog callback posts an order; a "paysuccess" string event sets
 * the flag and reloads.
 */
package com.welderel.ui.activity.read;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.welderel.commot.bean.SubscrFirstBean;
import com.welderel.commot.help.ALi;
import com.welderel.commot.help.WX;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.commot.utils.FileUtils;
import com.welderel.commot.utils.SPUtils;
import com.welderel.commot.utils.StatusBarUtils;
import com.welderel.commot.utils.StringUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.ZipUtils;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ActivitySubscribeThreeBinding;
import com.welderel.ui.adapter.read.SubscribeAdapter;
import com.welderel.ui.adapter.read.SubscribeClassAdapter;
import com.welderel.ui.adapter.read.SubscribePendCommAdapter;
import com.welderel.ui.adapter.read.SubscribenNewsAdapter;
import com.welderel.ui.dialog.PayDialog;
import com.welderel.ui.dialog.ShareDialog;
import com.welderel.ui.listener.OnPayListener;
import com.welderel.widget.glide.GlideBlurTransformer;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 订阅详情
 */
public class SubscribeFirstActivity extends ToolbarBaseActivity<ActivitySubscribeThreeBinding> {
    /**
     * Together they form the download task key "type-id" and the request paths. Both start empty
     * and are overwritten from intent extras in initView; both starters put "subject" as the type.
     */
    private String id = "",type = "";
    /**
     * True when the full article list may be shown. It comes from an intent extra (false if
     * absent), is forced true in offline mode and is set true by a "paysuccess" event. When true,
     * setData hides the purchase bar and fills subscribeAdapter instead of subscribenNewsAdapter.
     */
    private boolean is_jurisdiction = false;
    /**
     * Products appended by the get_products callback. The pay listener builds the order from
     * element 0 only.
     */
    List<SubscrFirstBean> subscrFirstBeans;
    /**
     * Shown when products arrive. Its pay-type callback, installed in initEvent, starts the charge
     * request.
     */
    PayDialog payDialog;
    SubscribeClassAdapter subscribeClassAdapter;
    SubscribenNewsAdapter subscribenNewsAdapter;
    SubscribePendCommAdapter pendCommAdapter;
    /**
     * Parsed subject detail, assigned by setData or setOffLineData. The subscribe and share
     * handlers read its id, prices, name and URLs from here.
     */
    ArticlesBean subscribeFirstBean;

    private SubscribeAdapter subscribeAdapter;

    /**
     * Starts the screen without the access extra, so initView reads false unless offline mode
     * forces true. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
     */
    public static void startThis(Context context, String id) {
        Intent intent = new Intent(context, SubscribeFirstActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type","subject");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * Same as the other starter, but stores the access flag under the exact key initView reads.
     */
    public static void startThis(Context context, String id,boolean is_jurisdiction) {
        Intent intent = new Intent(context, SubscribeFirstActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type","subject");
        intent.putExtra("INTENT_KEY_is_jurisdiction", is_jurisdiction);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected ActivitySubscribeThreeBinding setContentLayout() {
        return ActivitySubscribeThreeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(false);
        setStatusBar(viewBinding.viTop);
        EventBusUtils.register(this);
        baseBinding.baseTitleLayout.setVisibility(View.GONE);
        // Intent extras must be read before the adapters and loading below, because the flag
        // decides both the adapter and the request.
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        is_jurisdiction = getIntent().getBooleanExtra("INTENT_KEY_is_jurisdiction", false);
        // 离线模式下按已有权限处理
        if (Const.isOffline) {
            is_jurisdiction = true;
        }
        Logger.i("is_jurisdiction："+"1"+ is_jurisdiction);
        // All adapters start with empty lists and are filled later through replaceData when data
        // arrives.
        payDialog = new PayDialog(getContext());
        subscrFirstBeans = new ArrayList<>();
        subscribeClassAdapter = new SubscribeClassAdapter(getContext(), new ArrayList<>());
        subscribenNewsAdapter = new SubscribenNewsAdapter(getContext(), new ArrayList<>());
        pendCommAdapter = new SubscribePendCommAdapter(getContext(), new ArrayList<>());
        subscribeAdapter = new SubscribeAdapter(getContext(), new ArrayList<>());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Horizontal list that later receives subscribeFirstBean.authors through pendCommAdapter.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewBinding.recyclerview.setLayoutManager(linearLayoutManager);
        viewBinding.recyclerview.setAdapter(pendCommAdapter);
        viewBinding.recyclerview2.setLayoutManager(new LinearLayoutManager(getContext()));
        // The initial adapter choice; setOffLineData and strings() may swap it later.
        if (is_jurisdiction) {
            viewBinding.recyclerview2.setAdapter(subscribeAdapter);
        } else {
            viewBinding.recyclerview2.setAdapter(subscribenNewsAdapter);

        }
        Logger.i("is_jurisdiction："+"2"+ is_jurisdiction);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewBinding.rlClass.setLayoutManager(linearLayoutManager1);
        // Keyword chips, also horizontal, filled from subscribeFirstBean.keywords.
        viewBinding.rlClass.setAdapter(subscribeClassAdapter);
        // Loading is asynchronous; views stay empty until setData or setOffLineData runs.
        checkData();
    }

    @Override
    protected void obtainData() {
        // Makes rlAway as tall as the status bar plus 40dp, so the custom title bar sits below the
        // status bar.
        ViewGroup.LayoutParams layoutParams = viewBinding.rlAway.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarUtils.getStatusHeight(getContext()) + UIUtil.dip2px(40);
        viewBinding.rlAway.setLayoutParams(layoutParams);
        // Switches the title bar style at a vertical scroll of 300px. Above that, it uses a white
        // background, dark title and dark icons. At 300 or less, it uses a transparent bar with
        // white text and light icons over the header image. strings() calls obtainData again,
        // which replaces this listener with an identical one.
        viewBinding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > 300) {
                    viewBinding.viTop.setBackgroundColor(getContext().getResources().getColor(R.color.colorWhite));
                    viewBinding.titleLayout.setBackgroundColor(getContext().getResources().getColor(R.color.colorWhite));
                    viewBinding.title.setTextColor(getContext().getResources().getColor(R.color.color333333));
                    viewBinding.back.setImageResource(R.mipmap.ic_fanhui);
                    viewBinding.tRightIv.setImageResource(R.mipmap.fenxiangh);
                } else {
                    viewBinding.viTop.setBackgroundColor(getContext().getResources().getColor(R.color.color00000000));
                    viewBinding.titleLayout.setBackgroundColor(getContext().getResources().getColor(R.color.color00000000));
                    viewBinding.title.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                    viewBinding.back.setImageResource(R.mipmap.ic_fanhui_night);
                    viewBinding.tRightIv.setImageResource(R.mipmap.whiteshare);

                }

            }
        });

    }

    @Override
    protected void initEvent() {

        // Purchase bar click: requires login, then fetches the products for this subject.
        viewBinding.llSubscribe.setOnClickListener(view -> {
            // 判断登录
            if (!Const.checkLogin(getContext())) {
                return;
            }


            Double payPrice;
            // Picks vip_price for VIP users and price otherwise, the same choice setData uses for
            // the displayed price. parseDouble needs a numeric string.
            if (Const.isVip) {
                payPrice = Double.parseDouble(subscribeFirstBean.vip_price);
            } else {
                payPrice = Double.parseDouble(subscribeFirstBean.price);
            }

            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("type", "android");
            map.put("subject_id", subscribeFirstBean.id);
            // The response must be a top-level JSON array. Each element is re-serialized and
            // parsed as SubscrFirstBean, then appended to subscrFirstBeans, which the pay listener
            // reads.
            OkHttpUtils.get(getContext(), "http://api.magazine.example/v4/subject_orders/get_products", map, new OkHttpUtils.ResultCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    payDialog.show();

                    JSONArray jsonArray = JSON.parseArray(response);

                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        SubscrFirstBean subscrFirstBean = JSON.parseObject(object.toString(), SubscrFirstBean.class);
                        subscrFirstBeans.add(subscrFirstBean);
                    }
                }

                @Override
                public void onFailure(int code, String e) {

                }
            });
        });
        // Registered once here. It reads subscrFirstBeans when invoked, so it sees whatever
        // products the latest fetch appended.
        if (payDialog != null) {
            // 支付方式回调
            payDialog.setOnPayListener(new OnPayListener() {
                @Override
                public void onPay(String payType) {
                    String zfType;
                    // "wx" selects one description string; any other pay type selects the other.
                    // That string is sent as the order description.
                    if (payType.equals("wx")) {
                        zfType = "微信支付";

                    } else {
                        zfType = "支付宝支付";
                    }

                    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                    params.put("channel", payType);// 支付渠道
                    // Title, product, price id and unit price all come from the first product in
                    // the list.
                    params.put("title", subscrFirstBeans.get(0).getDescription());     // 标题
                    params.put("description", zfType);// 说明
                    params.put("product_id", subscrFirstBeans.get(0).getName());
                    params.put("price_id", subscrFirstBeans.get(0).getPrice_id());
                    // The user id is read from shared preferences under "yicaiuserid"; the default
                    // passed is null.
                    params.put("uid", SPUtils.getString(getContext(), "yicaiuserid", null));// 用户ID
                    params.put("yicai_platform", "android 9.0");
                    params.put("putType", 1);
                    params.put("unitPrice", subscrFirstBeans.get(0).getPrice());
                    params.put("quantity", 1);
                    params.put("subject_id", id);
                    params.put("platform", "mobile");

                    // The charge response carries "ret" as a string; only "200" proceeds. For "wx"
                    // the "data" string goes straight to WX.WxPay. Any other channel needs a
                    // second signing request first.
                    OkHttpUtils.post(getContext(), true, "http://api.magazine.example/v4/subject_orders/pingpp_charge", params, new OkHttpUtils.ResultCallback<String>() {
                        @Override
                        public void onSuccess(String response) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            String ret = jsonObject.getString("ret");
                            if ("200".equals(ret)) {
                                if ("wx".equals(payType)) {
                                    WX.WxPay(App.getCurActivity(), jsonObject.getString("data"));
                                } else {
                                    // The token returned with the charge is used both lowercased
                                    // as access_token and, unchanged, as the key for ALi.preSha1.
                                    String accessToken = jsonObject.getString("acc_tk");
                                    String order_no = jsonObject.getString("order_no");
                                    // The order fields in "data" are parsed once here and reused
                                    // to build both the string to sign and the final encoded order
                                    // string.
                                    AliPayOrderBean aliPayOrderBean = JsonUtils.fromJson(jsonObject.getString("data"), AliPayOrderBean.class);
                                    try {
                                        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                                        params.put("access_token", accessToken.toLowerCase());// 验证口令
                                        params.put("client_name", "zk");// 支付来源
                                        params.put("sign_string", ALi.createSign(aliPayOrderBean));// 待签名字串
                                        params.put("sign", ALi.preSha1(aliPayOrderBean, accessToken));// sha1 签名
                                        // The signing service answers with JSON holding "sign". A
                                        // missing sign only dismisses the progress indicator and
                                        // stops the payment.
                                        OkHttpUtils.post(getContext(), true, "https://pay.payment.example/pay/getalisign", params, new OkHttpUtils.ResultCallback<String>() {
                                            @Override
                                            public void onSuccess(String response) {
                                                String sign = JSON.parseObject(response).getString("sign");
                                                if (sign == null) {
                                                    App.getCurActivity().dismissProgress();
                                                    return;
                                                }
                                                try {
                                                    // The final order string is ALi.createEncodeSign
                                                    // output plus "&sign=" and the URL-encoded
                                                    // signature. For example, a signature "a+b/c=" is
                                                    // appended as "a%2Bb%2Fc%3D".
                                                    String info = ALi.createEncodeSign(aliPayOrderBean) + "&sign=" + URLEncoder.encode(sign, "utf-8");
                                                    ALi.toAliPay(info, App.getCurActivity());
                                                } catch (UnsupportedEncodingException e) {
                                                    e.printStackTrace();
                                                }
                                                // Progress is dismissed after the handoff, whether
                                                // or not encoding succeeded.
                                                App.getCurActivity().dismissProgress();
                                            }

                                            @Override
                                            public void onFailure(int code, String e) {
                                                // A failed signing request also dismisses the
                                                // progress indicator started by the posting call.
                                                App.getCurActivity().dismissProgress();
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(int code, String e) {

                        }
                    });


                }
            });
        }
        // 分享按钮
        viewBinding.tRightIv.setOnClickListener(view -> {
            // Sharing only works once detail has loaded. It passes share_url, cover_url, name and
            // summary to ShareDialog.
            if (subscribeFirstBean != null) {
                String title =subscribeFirstBean.name;
                String linkUrl = subscribeFirstBean.share_url;
                String imageUrl = subscribeFirstBean.cover_url;
                String desc = subscribeFirstBean.summary;
                new ShareDialog(getContext(), linkUrl, imageUrl, title, desc).show();
            }

        });
        viewBinding.tvBasis.setOnClickListener(view -> {
            // Opens BasisActivity for the same subject id.
            Intent intent = new Intent(getContext(), BasisActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        });

        viewBinding.back.setOnClickListener(v -> finish());
    }

    // 检查是否有离线数据
    private void checkData() {
        // 获取列表缓存数据
        String taskKey = type + "-" + id;
        // Looks up the download record by key. For example, type "subject" and id "12" give
        // "subject-12".
        DownloadManager downloadManager = DownloadManager.getInstance();
        final DownloadInfo downloadTask = downloadManager.getDownloadInfo(taskKey);
        if (downloadTask != null) {
            // 4: 下载完成
            if (downloadTask.getState() == 4) {
                // The package file lives in the folder from Const.getDownloadDir under the task's
                // file name.
                final String targetFolder = Const.getDownloadDir(type,id);
                final String targetPath = targetFolder + "/" + downloadTask.getFileName();
                boolean exit = FileUtils.isExit(targetPath);
                Log.i("本地缓存数据", "path: " + targetPath+"  "+exit);
                if (exit) {
                    // Unzipping and file reads run on a plain background thread; all view updates
                    // are posted back with runOnUiThread.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                String unzipFolder = targetFolder + "/unzip";
                                File unzip = new File(unzipFolder);
                                // Extraction runs only when the "unzip" folder is absent, so later
                                // opens reuse the files already extracted.
                                if (!unzip.exists()) {
                                    ZipUtils.unzip(targetPath);
                                }
                                // listFiles gives null for a missing folder. Only the first entry
                                // is read, as the folder holding articles.json and subject.json.
                                File[] subFolders = new File(unzipFolder).listFiles();
                                if (subFolders != null && subFolders.length > 0) {
                                    String subFolderPath = subFolders[0].getPath();
                                    String articleString = StringUtils.file2String(subFolderPath, "articles.json");
                                    String subjectString = StringUtils.file2String(subFolderPath, "subject.json");


                                    // In offline mode, articles come from the "data" array of
                                    // articles.json and the detail from subject.json. Online, only
                                    // subject.json is used and setData reads the articles from the
                                    // subject itself.
                                    if (Const.isOffline) {
                                        Logger.i("本地缓存数据-articles：" + articleString);
                                        Logger.i("本地缓存数据-subject：" + subjectString);
                                        // 文章列表数据
                                        JSONArray jsonArray = JSON.parseObject(articleString).getJSONArray("data");
                                        List<ArticlesBean> articlesBeans = new ArrayList<>();
                                        for (int i = 0; i < jsonArray.size(); i++) {
                                            JSONObject object = jsonArray.getJSONObject(i);
                                            ArticlesBean articlesBean = JSON.parseObject(object.toString(), ArticlesBean.class);
                                            articlesBeans.add(articlesBean);
                                        }

                                        // 刊物数据
                                        String magazineStr = JSON.parseObject(subjectString).getString("data");
                                        // articlesBeans and magazineStr are built on the worker
                                        // thread and captured by the lambda for the UI thread.
                                        runOnUiThread(() -> {
                                            setOffLineData(articlesBeans, magazineStr);
                                        });
                                    } else {
                                        // 刊物数据
                                        String magazineStr = JSON.parseObject(subjectString).getString("data");
                                        Logger.i("本地缓存数据-articles：" + articleString);
                                        Logger.i("本地缓存数据-subject：" + subjectString);
                                        runOnUiThread(() -> setData(magazineStr));
                                    }
                                } else {
                                    // An empty or missing unzip folder falls back to the network.
                                    loadNetwork();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any failure while unzipping or parsing also falls back. In that
                                // case loadNetwork is called from this worker thread.
                                loadNetwork();
                            }
                        }
                    }.start();
                } else {
                    // A completed record whose file no longer exists is removed, so the next open
                    // skips straight to the network.
                    downloadManager.removeTask(taskKey);
                    loadNetwork();
                }
            } else {
                loadNetwork();
            }
        } else {
            loadNetwork();
        }
    }

    // 加载网络
    private void loadNetwork() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // Both branches end in setData with a subject object. With access, the "data" field of the
        // articles response is passed. Without access, the whole subject response is passed.
        if (is_jurisdiction) {
            // The id is formatted into the path before "/articles"; for example, id "12" gives
            // "subjects/12/articles".
            OkHttpUtils.get(getContext(), true, String.format("http://api.magazine.example/v4/subjects/%s/articles", id), params, new OkHttpUtils.ResultCallback<String>() {
                @Override
                public void onSuccess(String response) {

                    JSONObject jsonObject = JSONObject.parseObject(response);
                    String data = jsonObject.getString("data");
                    setData(data);


                }

                @Override
                public void onFailure(int code, String e) {
                    Log.d(TAG, "onFailure: " + code + "----" + e);
                }
            });
        } else {
            OkHttpUtils.get(getContext(), true, "http://api.magazine.example/v4/subjects/" + id, params, new OkHttpUtils.ResultCallback<String>() {
                @Override
                public void onSuccess(String response) {

                    setData(response);

                }

                @Override
                public void onFailure(int code, String e) {
                }
            });
        }
    }

    private void setData(String data) {
        // Results arrive asynchronously, so views are not touched once the activity is finishing.
        if (isFinishing()) return;
        subscribeFirstBean = JSON.parseObject(data, ArticlesBean.class);
        if (is_jurisdiction) {
            viewBinding.llBottom.setVisibility(View.GONE);
        }
        Logger.i("is_jurisdiction："+"3"+ is_jurisdiction);
        viewBinding.tvTitle.setText(subscribeFirstBean.name);
        // Shows articles_count; with access, this text is overwritten below with total_count.
        viewBinding.tvUpdate.setText("已更新" + subscribeFirstBean.articles_count + "篇文章");
        viewBinding.tvDesc.setText(subscribeFirstBean.description);
        pendCommAdapter.replaceData(subscribeFirstBean.authors);
        Log.d(TAG, "setData: ---"+subscribeFirstBean.articles.size());
        // display_time must look like year-month-day, then "T", then a time. It is split on "T"
        // and then on "-", and the three date parts are shown with the Chinese year, month and day
        // characters followed by " · ".
        if (!TextUtils.isEmpty(subscribeFirstBean.display_time)) {

            String[] split = subscribeFirstBean.display_time.split("T");
            String time = split[0];
            String[] split1 = time.split("-");
            viewBinding.tvTime.setText(split1[0] + "年" + split1[1] + "月" + split1[2] + "日" + " · ");

        }

        // The cover is loaded into imUrl 500ms later through a Handler on the main looper, at
        // 135x180dp with 3dp rounded corners.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GlideUtil.loadRound(getContext(), subscribeFirstBean.cover_url, UIUtil.dip2px(135), UIUtil.dip2px(180), viewBinding.imUrl, UIUtil.dip2px(3));
            }
        }, 500);

        // The blurred background_url uses the default drawable as both placeholder and error
        // image.
        RequestOptions options = new RequestOptions().error(R.drawable.a_moren_fang).placeholder(R.drawable.a_moren_fang)
                .transform(new GlideBlurTransformer(getContext(), 1, 25));
        Glide.with(getContext()).load(subscribeFirstBean.background_url).apply(options).into(viewBinding.imBackground);

        if (Const.isVip) {
            viewBinding.tvSubscribePrice.setText(subscribeFirstBean.vip_price + "元");
        } else {
            viewBinding.tvSubscribePrice.setText(subscribeFirstBean.price + "元");
        }
        viewBinding.title.setText("《" + subscribeFirstBean.name + "》");
        // Hides the keyword row when there are no keywords. This code does not make it visible
        // again.
        if (CollectionUtils.isEmpty(subscribeFirstBean.keywords)) {
            viewBinding.rlClass.setVisibility(View.GONE);
        }
        subscribeClassAdapter.replaceData(subscribeFirstBean.keywords);
        if (is_jurisdiction) {
            subscribeAdapter.replaceData(subscribeFirstBean.articles);
            viewBinding.tvNews.setVisibility(View.GONE);
            viewBinding.tvUpdate.setText("已更新" + subscribeFirstBean.total_count + "篇文章");
            viewBinding.tvDesc.setVisibility(View.GONE);


            // With access, a second load into the same imBackground uses cover_url. Glide clears
            // the earlier request on that target, so the blurred cover is what remains.
            RequestOptions options2 = new RequestOptions().error(R.drawable.a_moren_fang).placeholder(R.drawable.a_moren_fang)
                    .transform(new GlideBlurTransformer(getContext(), 1, 12));
            Glide.with(getContext()).load(subscribeFirstBean.cover_url).apply(options2).into(viewBinding.imBackground);

        } else {

            subscribenNewsAdapter.replaceData(subscribeFirstBean.articles);
        }
        Logger.i("is_jurisdiction："+"44"+ is_jurisdiction);
        // The header image and the viYy overlay share one LayoutParams object: full width and
        // 225dp high.
        ViewGroup.LayoutParams layoutParams = viewBinding.imBackground.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = UIUtil.dip2px(225);
        viewBinding.imBackground.setLayoutParams(layoutParams);
        viewBinding.viYy.setLayoutParams(layoutParams);
    }

    // 设置离线数据
    private void setOffLineData(List<ArticlesBean> articlesBeans, String data) {
        if (isFinishing()) return;
        // In this path, the purchase bar, the news header and the description are always hidden,
        // whatever the access flag.
        viewBinding.llBottom.setVisibility(View.GONE);
        subscribeFirstBean = JSON.parseObject(data, ArticlesBean.class);

        viewBinding.tvNews.setVisibility(View.GONE);
        viewBinding.tvDesc.setVisibility(View.GONE);

        viewBinding.tvTitle.setText(subscribeFirstBean.name);
        viewBinding.tvUpdate.setText("已更新" + subscribeFirstBean.articles_count + "篇文章");

        // The description text is still set, though its view was hidden just above.
        viewBinding.tvDesc.setText(subscribeFirstBean.description);
        pendCommAdapter.replaceData(subscribeFirstBean.authors);


        if (!TextUtils.isEmpty(subscribeFirstBean.display_time)) {

            String[] split = subscribeFirstBean.display_time.split("T");
            String time = split[0];
            String[] split1 = time.split("-");
            viewBinding.tvTime.setText(split1[0] + "年" + split1[1] + "月" + split1[2] + "日" + " · ");

        }

        ViewGroup.LayoutParams layoutParams = viewBinding.imBackground.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = UIUtil.dip2px(225);
        viewBinding.imBackground.setLayoutParams(layoutParams);
        viewBinding.viYy.setLayoutParams(layoutParams);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GlideUtil.loadRound(getContext(), subscribeFirstBean.cover_url, UIUtil.dip2px(135), UIUtil.dip2px(180), viewBinding.imUrl, UIUtil.dip2px(3));
            }
        }, 500);

        RequestOptions options = new RequestOptions().error(R.drawable.a_moren_fang).placeholder(R.drawable.a_moren_fang)
                .transform(new GlideBlurTransformer(getContext(), 1, 12));
        // Uses the same placeholder and error drawable as setData, with the smaller blur arguments
        // setData uses only in its access branch.
        Glide.with(getContext()).load(subscribeFirstBean.background_url).apply(options).into(viewBinding.imBackground);

        if (Const.isVip) {
            viewBinding.tvSubscribePrice.setText(subscribeFirstBean.vip_price + "元");
        } else {
            viewBinding.tvSubscribePrice.setText(subscribeFirstBean.price + "元");
        }
        viewBinding.title.setText("《" + subscribeFirstBean.name + "》");
        if (CollectionUtils.isEmpty(subscribeFirstBean.keywords)) {
            viewBinding.rlClass.setVisibility(View.GONE);

        }
        subscribeClassAdapter.replaceData(subscribeFirstBean.keywords);
        // Offline articles come from articles.json rather than from the subject, and always go to
        // subscribeAdapter.
        subscribeAdapter.replaceData(articlesBeans);

        // The keyword and author lists are filled above but then hidden in offline mode.
        viewBinding.rlClass.setVisibility(View.GONE);
        viewBinding.recyclerview.setVisibility(View.GONE);
        // Re-applies the adapter choice from the current flag, because setData never changes
        // recyclerview2's adapter.
        if (is_jurisdiction) {
            viewBinding.recyclerview2.setAdapter(subscribeAdapter);
        } else {
            viewBinding.recyclerview2.setAdapter(subscribenNewsAdapter);

        }
    }


    @Override
    public void strings(String str) {
        switch (str) {
            case "paysuccess":
                // Access is granted locally before reloading, so checkData or loadNetwork takes
                // the full-article path and setData hides the purchase bar.
                is_jurisdiction = true;
                obtainData();
                checkData();
                // Switches the list right away, so the paid adapter is in place before the
                // reloaded data arrives.
                viewBinding.recyclerview2.setAdapter(subscribeAdapter);
                break;
        }
    }
}
