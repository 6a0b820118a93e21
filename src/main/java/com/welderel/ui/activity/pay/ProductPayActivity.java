/*
 * Shows a subject or magazine product with its cover, title and price, loads the user's coupons,
 * and displays the price after the chosen coupon. Payment runs as a chain of requests. startPay
 * fetches the product list and opens the channel dialog, then handlePayChannelResult posts a
 * charge built from the first product. startChannelPay either hands the returned data to WX, or
 * first gets a signature from a second server and then launches ALi. isStartPay links the dialog's
 * dismiss handling to the progress indicator, and a "paysuccess" message delivered to strings
 * closes the screen.
 */
package com.welderel.ui.activity.pay;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welderel.app.App;
import com.welderel.app.Const;
import com.welderel.app.utils.JsonUtils;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.AliPayOrderBean;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.commot.bean.SubscrFirstBean;
import com.welderel.commot.db.UserDb;
import com.welderel.commot.help.ALi;
import com.welderel.commot.help.FastJson;
import com.welderel.commot.help.WX;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.SPUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ActivityProductPayBinding;
import com.welderel.model.CouponBean;
import com.welderel.ui.dialog.PayDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ProductPayActivity extends ToolbarBaseActivity<ActivityProductPayBinding> {

    public static void start(Context ctx, ArticlesBean articlesBean) {
        Intent intent = new Intent(ctx, ProductPayActivity.class);
        intent.putExtra("article", articlesBean);
        ctx.startActivity(intent);
    }

    private ArticlesBean mArticlesBean;
    private PayDialog mPayDialog;
    private CouponChooseDialog mCouponChooseDialog;
    /**
     * Becomes true once a channel is picked, so dismissing the pay dialog after that leaves the
     * progress indicator up while the charge request runs.
     */
    private boolean isStartPay = false;

    @Override
    protected void initView() {
        // Filled by the startPay response; handlePayChannelResult reads its first element.
        mSubscrFirstBeans = new ArrayList<>();
        mPayDialog = new PayDialog(this);
        mCouponChooseDialog = new CouponChooseDialog();

        baseBinding.baseTitle.setVisibility(View.GONE);

        mArticlesBean = (ArticlesBean) getIntent().getSerializableExtra("article");
        if (mArticlesBean != null) {
            // 封面
            GlideUtil.load(this, mArticlesBean.cover_url, viewBinding.ivCover);
            // 标题
            if (!TextUtils.isEmpty(mArticlesBean.name)) {
                viewBinding.tvProductName.setText(mArticlesBean.name);
            } else if (mArticlesBean.subject != null && !TextUtils.isEmpty(mArticlesBean.subject.getName())) {
                viewBinding.tvProductName.setText(mArticlesBean.subject.getName());
            } else if (mArticlesBean.magazine != null && !TextUtils.isEmpty(mArticlesBean.magazine.name)) {
                viewBinding.tvProductName.setText(mArticlesBean.magazine.name);
            }
            // 价格
            String priceStr = Const.isVip ? mArticlesBean.vip_price : mArticlesBean.price;
            if (TextUtils.isEmpty(priceStr)) {
                if (mArticlesBean.magazine != null) {
                    priceStr = Const.isVip ? String.valueOf(mArticlesBean.magazine.vip_price) : String.valueOf(mArticlesBean.magazine.price);
                } else if (mArticlesBean.subject != null) {
                    priceStr = Const.isVip ? String.valueOf(mArticlesBean.subject.getVip_price()) : String.valueOf(mArticlesBean.subject.getPrice());
                }
            }
            viewBinding.tvProductPrice.setText(String.format("￥%s", priceStr));

            // 杂志信息
            if ("magazine".equals(mArticlesBean.article_type)) {
                viewBinding.tvIntroTitle.setVisibility(View.GONE);
                viewBinding.tvIntroContent.setText("《示例周刊》DemoWeekly可为即将步入社会的大学生、对商业充满好奇的公司人、" +
                        "崇尚自我奋斗的职场精英、认可商业之美的创业者，提供上千条商业精选案例。可以为你带来认知扩展与思维升级，" +
                        "通过大量的案例拆解，让你快速抓住本质、解决问题，拥有更国际化的视野，提升独立的思考和判断能力。");
            }
        }
    }

    @Override
    protected void obtainData() {
        // The article id is passed on as the coupon product type.
        requestProductCouponList(mArticlesBean.id);
    }

    @Override
    protected void initEvent() {
        // 选中优惠券
        mCouponChooseDialog.setOnSelectedItemListener(couponBean -> {
            // Recomputes the price with the newly selected coupon first. A coupon id of 0 marks
            // the no-coupon choice, for which the label shows the available count instead of a
            // name.
            updateDisplayUI();
            viewBinding.tvCoupon.setText(couponBean.id != 0 ?
                    String.format("已选 %s", couponBean.couponName)
                    : String.format("%s可使用", couponBean.count));
            return null;
        });
        // 选择优惠券
        viewBinding.tvCoupon.setOnClickListener(view -> mCouponChooseDialog.show(getSupportFragmentManager(), null));

        // 开始支付
        viewBinding.btnSubmit.setOnClickListener(view -> startPay());
        // 选择支付方式
        mPayDialog.setOnPayListener(this::handlePayChannelResult);
    }

    /**
     * 获取商品详情
     */
    List<SubscrFirstBean> mSubscrFirstBeans;
    private void startPay() {
        // Reset on every tap, so closing the dialog without choosing a channel hides the progress
        // started just below.
        isStartPay = false;
        App.getCurActivity().showProgress("", false, false);
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("type", "android");

        String url;
        // 期刊
        if ("subject".equals(mArticlesBean.article_type)) {
            params.put("subject_id", mArticlesBean.subject.getIdX());
            url = "https://api.app-backend.example/v5/subject_orders/get_products";
        } else {
            // 杂志
            params.put("magazine_id", mArticlesBean.magazine.id);
            url = "https://api.app-backend.example/v5/magazine_orders/get_products";
        }

        OkHttpUtils.get(getContext(), url, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {

                // The dialog opens before the response is parsed, and its dismiss listener is set
                // again on each successful fetch.
                mPayDialog.show();
                mPayDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (!isStartPay) {
                            App.getCurActivity().dismissProgress();
                        }
                    }
                });

                // Each array element is converted to a SubscrFirstBean and appended to the list.
                JSONArray jsonArray = JSON.parseArray(response);
                for (int i = 0; i < jsonArray.size(); i++) {
                    SubscrFirstBean subscrFirstBean = JSON.parseObject(jsonArray.getJSONObject(i).toString(), SubscrFirstBean.class);
                    mSubscrFirstBeans.add(subscrFirstBean);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * 支付
     */
    private void handlePayChannelResult(String channel) {
        // Set before any request so that the dismiss listener from startPay leaves the progress
        // indicator running.
        isStartPay = true;
        // Any channel other than "wx" gets the second label.
        String desc = channel.equals("wx") ? "微信支付" : "支付宝支付";

        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("channel", channel);
        // Title, product id, price id and unit price all come from the first product returned by
        // startPay; quantity is fixed at 1.
        params.put("title", mSubscrFirstBeans.get(0).getDescription());
        params.put("description", desc);
        params.put("product_id", mSubscrFirstBeans.get(0).getName());
        params.put("price_id", mSubscrFirstBeans.get(0).getPrice_id());
        params.put("uid", SPUtils.getString(getContext(), "yicaiuserid", null));
        params.put("yicai_platform", "android 9.0");
        params.put("putType", 1);
        params.put("unitPrice", mSubscrFirstBeans.get(0).getPrice());
        params.put("quantity", 1);
        params.put("platform", "mobile");

        // url stays empty for a non-subject article with no magazine, and the method then returns
        // without sending anything.
        String url = "";
        if ("subject".equals(mArticlesBean.article_type)) {
            params.put("subject_id", mArticlesBean.subject.getIdX());
            url = "https://api.app-backend.example/v5/subject_orders/pingpp_charge";
        } else {
            if (mArticlesBean.magazine != null) {
                params.put("magazine_id", mArticlesBean.magazine.id);
                url = "https://api.app-backend.example/v5/magazine_orders/pingpp_charge";
            }
        }

        if (TextUtils.isEmpty(url)) return;

        OkHttpUtils.post(getContext(), true, url, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                startChannelPay(response, channel);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    private void startChannelPay(String response, String channel) {
        JSONObject jsObject = JSON.parseObject(response);
        // The flow goes on only when "ret" is the string "200".
        if ("200".equals(jsObject.getString("ret"))) {
            // 微信支付
            if ("wx".equals(channel)) {
                // For "wx", the progress indicator is hidden and the raw "data" string goes
                // straight to WX.WxPay.
                App.getCurActivity().dismissProgress();
                WX.WxPay(App.getCurActivity(), jsObject.getString("data"));
                return;
            }

            // 支付宝
            String accessToken = jsObject.getString("acc_tk");
            // 将字符串转换为指定类型的对象
            AliPayOrderBean order = JsonUtils.fromJson(jsObject.getString("data"), AliPayOrderBean.class);

            try {
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                // The token is lowercased before sending. sign_string is built from the order
                // alone, and sign is derived from both the order and the token.
                params.put("access_token", accessToken.toLowerCase());
                params.put("client_name", "zk");
                params.put("sign_string", ALi.createSign(order));
                params.put("sign", ALi.preSha1(order, accessToken));

                OkHttpUtils.post(getContext(), true, "https://pay.pay-backend.example/pay/getalisign", params, new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // A response without "sign" ends the flow after hiding the progress
                        // indicator.
                        String sign = JSON.parseObject(response).getString("sign");
                        if (sign == null) {
                            App.getCurActivity().dismissProgress();
                            return;
                        }
                        try {
                            // The payment string is the encoded order, then "&sign=", then the
                            // UTF-8 URL-encoded signature, so a signature containing "+" is sent
                            // as "%2B".
                            ALi.toAliPay(ALi.createEncodeSign(order) + "&sign=" + URLEncoder.encode(sign, "utf-8"), App.getCurActivity());
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        App.getCurActivity().dismissProgress();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.show("支付失败");
                        App.getCurActivity().dismissProgress();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected ActivityProductPayBinding setContentLayout() {
        return ActivityProductPayBinding.inflate(getLayoutInflater());
    }

    @Override
    public void strings(String msg) {
        // Payment success is reported through this message, and it closes the screen.
        if (msg.equals("paysuccess")) {
            finish();
        }
    }

    /**
     * 请求商品可用优惠券
     */
    private void requestProductCouponList(int articleId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("userId", UserDb.readUserId());
        // The article id serves as couponProductsType, and status 0 with platform "1" filter the
        // user's coupons.
        params.put("couponProductsType", articleId);
        params.put("status", 0);
        params.put("platform", "1");

        OkHttpUtils.get(App.getCurActivity(), true, "https://api.app-backend.example/v5/coupon/user/userCouponTypeList", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                List<CouponBean> list = FastJson.toJsonArr(response, CouponBean.class);
                // An empty result leaves the dialog's list as it was. updateDisplayUI runs on both
                // success and failure, so the label and price are set either way.
                if (!list.isEmpty()) {
                    mCouponChooseDialog.setCouponList(list);
                }

                updateDisplayUI();
            }

            @Override
            public void onFailure(int code, String msg) {
                updateDisplayUI();
            }
        });
    }

    /**
     * 更新可用优惠券 和 计算价格
     */
    private void updateDisplayUI() {
        // 可用优惠券
        List<CouponBean> couponList = mCouponChooseDialog.getCouponList();
        // With no coupons, the label is disabled and shown grey in the normal typeface; otherwise
        // it is enabled, shown black and bold, and gives the count.
        if (couponList.isEmpty()) {
            viewBinding.tvCoupon.setEnabled(false);
            viewBinding.tvCoupon.setText("暂无可用优惠券");
            viewBinding.tvCoupon.setTextColor(Color.parseColor("#969696"));
            viewBinding.tvCoupon.setTypeface(Typeface.DEFAULT);
        } else {
            viewBinding.tvCoupon.setEnabled(true);
            viewBinding.tvCoupon.setText(String.format("%s可使用", couponList.size()));
            viewBinding.tvCoupon.setTextColor(Color.parseColor("#000000"));
            viewBinding.tvCoupon.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // 价格
        CouponBean couponBean = mCouponChooseDialog.getCurrentCoupon();
        String priceStr = Const.isVip ? mArticlesBean.vip_price : mArticlesBean.price;
        if (TextUtils.isEmpty(priceStr)) {
            if (mArticlesBean.magazine != null) {
                priceStr = Const.isVip ? String.valueOf(mArticlesBean.magazine.vip_price) : String.valueOf(mArticlesBean.magazine.price);
            } else if (mArticlesBean.subject != null) {
                priceStr = Const.isVip ? String.valueOf(mArticlesBean.subject.getVip_price()) : String.valueOf(mArticlesBean.subject.getPrice());
            }
        }

        if (!TextUtils.isEmpty(priceStr)) {
            // The coupon value is subtracted and negatives are clamped. A price of "30" with
            // coupon "5" gives 25.0, while a coupon of "40" gives 0.
            float price = Float.parseFloat(priceStr);
            if (couponBean != null) {
                price -= Float.parseFloat(couponBean.couponPrice);
            }
            if (price < 0) {
                price = 0;
            }
            // The float is formatted through %s, so 25 displays as "25.0".
            viewBinding.tvPayPrice.setText(String.format("￥%s", price));
        }
    }
}
