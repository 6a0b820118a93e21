/*
 * Shows a discounted membership purchase screen. It loads regular and then limited-time products
 * into a selectable list, fetches coupons for the selected product, shows the price after the
 * coupon with a limited-time countdown, and starts payment by one of three paths. Loading is
 * chained: the regular product request always leads to the limited one, whose callback fills the
 * adapter and then fetches coupons. The product list, the coupon dialog's selection and the single
 * countdown timer are shared state that updateDisplayUI reads whenever the selection or the
 * coupons change. A "paysuccess" event closes the screen, first checking an exchange status when
 * an order number was kept.
 */
package com.welderel.ui.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welderel.R;
import com.welderel.app.App;
import com.welderel.app.utils.JsonUtils;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.AliPayOrderBean;
import com.welderel.commot.bean.VipBean;
import com.welderel.commot.db.UserDb;
import com.welderel.commot.help.ALi;
import com.welderel.commot.help.FastJson;
import com.welderel.commot.help.WX;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.PhoneUtils;
import com.welderel.commot.utils.SPUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.databinding.ActivityOnSalePayBinding;
import com.welderel.databinding.ItemRvOnSalePayProductBinding;
import com.welderel.model.CouponBean;
import com.welderel.ui.activity.WebActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 特惠支付界面
 */
public class OnSalePayActivity extends ToolbarBaseActivity<ActivityOnSalePayBinding> {

    /**
     * Holds the selected row index; its getCurrentVipBean supplies the product used both for
     * display and for payment.
     */
    private final PayProductAdapter mProductAdapter = new PayProductAdapter();
    /**
     * Owns the coupon list for the current product and the chosen coupon; the price and the coupon
     * label both read from it.
     */
    private final CouponChooseDialog mCouponChooseDialog = new CouponChooseDialog();
    /**
     * Limited-time products are inserted at the front and regular ones follow; the same list is
     * handed to the adapter, so index 0 is the default selection.
     */
    private final List<VipBean> mVipBeans = new ArrayList<>();
    /**
     * At most one timer is kept. Each path that shows a new end time or hides the countdown
     * cancels it first, and onDestroy cancels it so ticks stop writing to views.
     */
    private CountDownTimer mCountDownTimer = null;
    /**
     * Set only for "pro_year" orders after a successful charge; whether it is empty decides if a
     * payment success also checks the exchange status.
     */
    private String mOrderNo = "";

    public static void start(Context context) {
        context.startActivity(new Intent(context, OnSalePayActivity.class));
    }

    @Override
    protected ActivityOnSalePayBinding setContentLayout() {
        return ActivityOnSalePayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("特惠");
    }

    @Override
    protected void obtainData() {
        requestProductList();

        viewBinding.rvProduct.setAdapter(mProductAdapter);
    }

    @Override
    protected void initEvent() {
        // updateDisplayUI rewrites tvChooseCoupon with the coupon count, so the label set right
        // after it must come second to keep the chosen coupon's name. An id of 0 counts as no
        // coupon and shows the count instead. Returning null satisfies the listener's return type.
        mCouponChooseDialog.setOnSelectedItemListener(bean -> {
            updateDisplayUI();
            viewBinding.tvChooseCoupon.setText(bean.id != 0 ? String.format("已选 %s", bean.couponName) : String.format("%s可使用", bean.count));
            return null;
        });
        viewBinding.tvChooseCoupon.setOnClickListener(view -> {
            mCouponChooseDialog.show(getSupportFragmentManager(), null);
        });

        // 打开支付协议
        viewBinding.cbProtocol.setOnClickListener(view -> WebActivity.startThis(this, "付费会员服务协议", "https://static.magazine.example/agreement/pay-user-agreement.html"));

        // Payment needs the agreement box checked. The channel comes from the tag of the checked
        // radio button: a tag of "wx" takes the WX.WxPay branch in startPay and any other tag
        // takes the signed ALi branch, while month_type products ignore it.
        viewBinding.cvSubmit.setOnClickListener(view -> {
            if (!viewBinding.cbAgree.isChecked()) {
                ToastUtils.show("请先同意支付协议");
                return;
            }
            RadioButton checkedRadioButton = findViewById(viewBinding.rgPay.getCheckedRadioButtonId());
            String channel = checkedRadioButton.getTag().toString();

            startPay(mProductAdapter.getCurrentVipBean(), channel, mCouponChooseDialog.getCurrentCoupon());
        });

    }

    /**
     * 获取产品列表
     */
    private void requestProductList() {
        // Regular products are appended first. Both success and failure continue to the
        // limited-product request, so nothing is shown until that second call answers.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("type", "android");
        OkHttpUtils.get(this, "https://api.magazine.example/v5/orders/get_products", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                List<VipBean> list = FastJson.toJsonArr(response, VipBean.class);
                mVipBeans.addAll(list);
                requestLimitProductList();
            }

            @Override
            public void onFailure(int code, String error) {
                requestLimitProductList();
            }
        });
    }

    /**
     * Fetches limited-time products and is the only place the adapter receives data. Limited items
     * go to index 0 so they are listed and selected first; if none come back, or the call fails,
     * the regular products already loaded are shown instead. In each non-empty case the first
     * product's coupons are fetched when it accepts coupons. requestCouponList runs last in both
     * callbacks, even when there is no product to show.
     */
    private void requestLimitProductList() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("type", "android");
        OkHttpUtils.get(App.getCurActivity(), true, "https://api.magazine.example/v5/orders/get_limit_products", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                List<VipBean> list = FastJson.toJsonArr(response, VipBean.class);
                if (!list.isEmpty()) {
                    mVipBeans.addAll(0, list);
                    mProductAdapter.setNewInstance(mVipBeans);

                    updateDisplayUI();

                    // 首个产品可用优惠券时，请求优惠券
                    VipBean vipBean = list.get(0);
                    // After the insert at index 0, list.get(0) is also mVipBeans.get(0), the
                    // adapter's default selection.
                    if (vipBean.isCoupon()) {
                        requestProductCouponList(vipBean.id);
                    }
                } else {
                    if (!mVipBeans.isEmpty()) {
                        mProductAdapter.setNewInstance(mVipBeans);
                        updateDisplayUI();

                        // 首个产品可用优惠券时，请求优惠券
                        VipBean vipBean = mVipBeans.get(0);
                        if (vipBean.isCoupon()) {
                            requestProductCouponList(vipBean.id);
                        }
                    }
                }

                requestCouponList();
            }

            @Override
            public void onFailure(int code, String error) {
                if (!mVipBeans.isEmpty()) {
                    mProductAdapter.setNewInstance(mVipBeans);
                    updateDisplayUI();

                    // 首个产品可用优惠券时，请求优惠券
                    VipBean vipBean = mVipBeans.get(0);
                    if (vipBean.isCoupon()) {
                        requestProductCouponList(vipBean.id);
                    }
                }

                requestCouponList();
            }
        });
    }

    /**
     * Shows the user's first unused coupon (status 0) in a CouponDisplayDialog. Nothing is stored
     * from this call, so a failure leaves the screen unchanged.
     */
    private void requestCouponList() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("userId", UserDb.readUserId());
        params.put("status", 0);
        params.put("platform", "1");
        params.put("phoneType", "1");
        OkHttpUtils.get(App.getCurActivity(), true, "https://api.magazine.example/v5/coupon/user/list", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                List<CouponBean> list = FastJson.toJsonArr(response, CouponBean.class);
                if (!list.isEmpty()) {
                    CouponBean couponBean = list.get(0);
                    if (couponBean != null) {
                        CouponDisplayDialog couponDisplayDialog = new CouponDisplayDialog();
                        couponDisplayDialog.setCouponBean(couponBean);
                        couponDisplayDialog.show(getSupportFragmentManager(), null);
                    }
                }
            }

            @Override
            public void onFailure(int code, String error) {

            }
        });
    }

    /**
     * Loads the coupons usable for one product, passing the product's id as couponProductsType. A
     * failure sets an empty list so the dialog does not keep the previous product's coupons, and
     * both outcomes refresh the display.
     */
    private void requestProductCouponList(int couponProductsType) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("userId", UserDb.readUserId());
        params.put("couponProductsType", couponProductsType);
        params.put("status", 0);
        params.put("platform", "1");
        OkHttpUtils.get(App.getCurActivity(), true, "https://api.magazine.example/v5/coupon/user/userCouponTypeList", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                List<CouponBean> list = FastJson.toJsonArr(response, CouponBean.class);
                mCouponChooseDialog.setCouponList(list);
                updateDisplayUI();
            }

            @Override
            public void onFailure(int code, String error) {
                mCouponChooseDialog.setCouponList(new ArrayList<>());
                updateDisplayUI();
            }
        });
    }

    /** 更新UI */
    private void updateDisplayUI() {
        // Coupon callbacks and dialog selections call this too, so it returns until products
        // exist.
        if (mVipBeans.isEmpty()) {
            return;
        }

        VipBean vipBean = mProductAdapter.getCurrentVipBean();
        List<CouponBean> couponList = mCouponChooseDialog.getCouponList();

        // 优惠券状态
        if (!vipBean.isCoupon() || couponList.isEmpty()) {
            viewBinding.tvChooseCoupon.setEnabled(false);
            viewBinding.tvChooseCoupon.setText("暂无可用优惠券");
        } else {
            viewBinding.tvChooseCoupon.setEnabled(true);
            viewBinding.tvChooseCoupon.setText(String.format("%s可使用", couponList.size()));
        }

        // 支付方式状态显示
        if (vipBean.month_type) {
            viewBinding.rgPay.check(R.id.rb_alipay);
            viewBinding.rbWx.setVisibility(View.GONE);
        } else {
            viewBinding.rbWx.setVisibility(View.VISIBLE);
        }

        updateTimeAndPriceUI(vipBean);

        // 顶部
        if (!TextUtils.isEmpty(vipBean.introduce)) {
            viewBinding.tvIntroduce.setVisibility(View.VISIBLE);
            viewBinding.tvIntroduce.setText(HtmlCompat.fromHtml(vipBean.introduce, HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            viewBinding.tvIntroduce.setVisibility(View.GONE);
        }
    }

    /**
     * Clears mOrderNo first so a number from an earlier attempt cannot trigger the exchange check.
     * month_type products post an agreement request and hand the returned url to whatever activity
     * handles ACTION_VIEW. Other products create a charge: on ret "200" the "wx" channel passes
     * the data string to WX.WxPay, while any other channel has the order signed by a second
     * request before ALi.toAliPay. The progress dialog shown here is dismissed on each branch the
     * callbacks handle.
     */
    private void startPay(VipBean vipBean, String channel, CouponBean couponBean) {
        mOrderNo = "";

        if (vipBean != null) {

            App.getCurActivity().showProgress("", false, false);

            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            if (vipBean.month_type) {
                params.put("userId", UserDb.readYiCaiUserId());
                params.put("name", vipBean.name);
                params.put("price", vipBean.price);
                params.put("productType", vipBean.product_type);
                params.put("productId", vipBean.product_id);
                params.put("description", vipBean.description);
                OkHttpUtils.postJson(App.getCurActivity(), true, "https://api.magazine.example/v5/aliPay/userAgree", params, new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        App.getCurActivity().dismissProgress();
                        // 打开返回的链接
                        String getUrl = JSON.parseObject(response).getString("url");
                        // startActivity throws ActivityNotFoundException when nothing can view the
                        // url; the catch turns that into a toast.
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getUrl));
                            App.getCurActivity().startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show("请求失败");
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        ToastUtils.show("请求失败");
                        App.getCurActivity().dismissProgress();
                    }
                });

            } else {
                params.put("channel", channel);
                params.put("title", vipBean.description);
                params.put("description", vipBean.description);
                params.put("product_id", vipBean.name);
                params.put("price_id", vipBean.price_id);
                params.put("uid", SPUtils.getString(getContext(), "yicaiuserid", null));
                params.put("yicai_platform", "android_" + PhoneUtils.getVersionName(getContext()));
                params.put("putType", 1);
                // A null coupon leaves couponUserId out of the request entirely instead of sending
                // an empty value.
                if (couponBean != null) {
                    params.put("couponUserId", couponBean.id);
                }
                params.put("unitPrice", vipBean.price);
                params.put("quantity", 1);
                params.put("order_type", vipBean.order_type);
                OkHttpUtils.postJson(App.getCurActivity(), true, "https://api.magazine.example/v5/orders/pingpp_charge", params, new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {

                        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);
                        final String ret = jsonObject.getString("ret");
                        if ("200".equals(ret)) {
                            // Only "pro_year" orders keep the order number, which later drives
                            // reqPagerAddressStatus.
                            if ("pro_year".equals(vipBean.order_type)) {
                                mOrderNo = jsonObject.getString("order_no");
                            }

                            if ("wx".equals(channel)) {
                                App.getCurActivity().dismissProgress();
                                WX.WxPay(App.getCurActivity(), jsonObject.getString("data"));
                            } else {
                                // This channel needs a signature. acc_tk and the parsed order
                                // build the sign_string and sign fields, the sign endpoint returns
                                // the final signature, and that value is URL-encoded in UTF-8 and
                                // appended as "&sign=" to ALi.createEncodeSign's string before
                                // ALi.toAliPay.
                                String accessToken = jsonObject.getString("acc_tk");
                                AliPayOrderBean aliPayOrder = JsonUtils.fromJson(jsonObject.getString("data"), AliPayOrderBean.class);
                                try {
                                    final LinkedHashMap<String, Object> strings = new LinkedHashMap<>();
                                    strings.put("access_token", accessToken.toLowerCase());
                                    strings.put("client_name", "zk");
                                    strings.put("sign_string", ALi.createSign(aliPayOrder));
                                    strings.put("sign", ALi.preSha1(aliPayOrder, accessToken));
                                    OkHttpUtils.post(getContext(), true, "https://pay.magazine.example/pay/getalisign", strings, new OkHttpUtils.ResultCallback<String>() {
                                        @Override
                                        public void onSuccess(String response) {
                                            String result = JSON.parseObject(response).getString("sign");
                                            // A missing signature ends the flow with no message,
                                            // only hiding the progress dialog.
                                            if (result == null) {
                                                App.getCurActivity().dismissProgress();
                                                return;
                                            }
                                            try {
                                                ALi.toAliPay(ALi.createEncodeSign(aliPayOrder) + "&sign=" + URLEncoder.encode(result, "utf-8"), App.getCurActivity());
                                            } catch (UnsupportedEncodingException e) {
                                                e.printStackTrace();
                                            }

                                            App.getCurActivity().dismissProgress();
                                        }

                                        @Override
                                        public void onFailure(int code, String error) {
                                            App.getCurActivity().dismissProgress();
                                        }
                                    });
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    App.getCurActivity().dismissProgress();
                                    ToastUtils.show("请求失败");
                                }
                            }
                        } else {
                            // A ret other than "200" shows the server's msg text.
                            App.getCurActivity().dismissProgress();
                            ToastUtils.show(jsonObject.getString("msg"));
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        App.getCurActivity().dismissProgress();
                    }
                });
            }
        } else {
            ToastUtils.show("暂无产品信息，请稍后再试");
        }
    }

    // -------------------------------------------------------------------------
    // 时间倒计时

    private void updateTimeAndPriceUI(VipBean vipBean) {
        // Prices are strings parsed as float, and the coupon amount is subtracted. For example,
        // price "30" with couponPrice "5" gives 25.0, shown as "￥25.0 立即开通" and "（已省￥5.0）".
        CouponBean currentCoupon = mCouponChooseDialog.getCurrentCoupon();
        float price = Float.parseFloat(vipBean.price);
        // 已省
        if (currentCoupon != null) {
            float couponPrice = Float.parseFloat(currentCoupon.couponPrice);
            price -= couponPrice;
            viewBinding.tvSavePrice.setText(String.format("（已省￥%s）", couponPrice));
            viewBinding.tvSavePrice.setVisibility(View.VISIBLE);
        } else {
            viewBinding.tvSavePrice.setVisibility(View.GONE);
        }

        // A coupon worth more than the price would give a negative amount; it is clamped, so "10"
        // minus "15" shows ￥0.0.
        price = price < 0 ? 0 : price;

        // 显示价格
        viewBinding.tvPrice.setText(String.format("￥%s 立即开通", price));

        // 是否有限时活动
        if (!vipBean.isLimited()) {
            if(mCountDownTimer != null){
                mCountDownTimer.cancel();
            }

            viewBinding.llCountdownTime.setVisibility(View.GONE);
            return;
        }

        viewBinding.llCountdownTime.setVisibility(View.VISIBLE);
        long endTimeMillis = utc2Time(vipBean.limited_end);
        long differenceMillis = endTimeMillis - System.currentTimeMillis();
        // TimeUnit.convert truncates: 36 hours left counts as 1 day and shows " | 仅剩1天", while 20
        // hours gives 0 and switches to the per-second countdown.
        long differenceInDays = TimeUnit.DAYS.convert(differenceMillis, TimeUnit.MILLISECONDS);

        if (differenceInDays > 0) {
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            viewBinding.tvEndTime.setText(String.format(" | 仅剩%s天", differenceInDays));
        } else {
            startCountDown(differenceMillis);
        }
    }

    /**
     * The argument is the remaining milliseconds and becomes the timer's total length, ticking
     * once per second. Any previous timer is cancelled first so two timers never write the same
     * label.
     */
    private void startCountDown(long countDownInterval) {
        if(mCountDownTimer != null){
            mCountDownTimer.cancel();
        }

        mCountDownTimer = new CountDownTimer(countDownInterval, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 将毫秒转换为时、分、秒
                int hours = (int) (millisUntilFinished % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
                int minutes = (int) (millisUntilFinished / (1000 * 60) % 60);
                int seconds = (int) (millisUntilFinished / 1000 % 60);

                // 格式化输出
                String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
                viewBinding.tvEndTime.setText(String.format(" | %s", time));
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    /**
     * Parses limited_end strings whose offset is the literal "+08:00", read in GMT+8, into epoch
     * milliseconds. Any other offset fails the pattern, and a parse error returns 0.
     */
    public static long utc2Time(String utcTime) {
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'+08:00'", Locale.getDefault());
        utcFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        try {
            Date utcDate = utcFormat.parse(utcTime);
            return utcDate != null ? utcDate.getTime() : 0;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Receives EventBus string events on the main thread, and only "paysuccess" acts. With a kept
     * order number it checks the exchange status before closing; otherwise it closes at once.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void strings(String msg) {
        if (msg.equals( "paysuccess")) {
            if(!TextUtils.isEmpty(mOrderNo)){
                reqPagerAddressStatus();
            }else {
                finish();
            }
        }
    }

    /**
     * Opens PagerMagazineAddressActivity with the order number only when isExchange is "0". Both
     * success and failure then finish this screen.
     */
    private void reqPagerAddressStatus(){
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("userId", UserDb.readUserId());
        OkHttpUtils.get(App.getCurActivity(), true, "https://api.magazine.example/v5/activityMagazine/isExchange", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                com.alibaba.fastjson.JSONObject jsonObject = JSONObject.parseObject(response);
                if("0".equals(jsonObject.getString("isExchange"))){
                    PagerMagazineAddressActivity.start(OnSalePayActivity.this, mOrderNo);
                }
                finish();
            }

            @Override
            public void onFailure(int code, String error) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    // -------------------------------------------------------------------------
    // Adapter

    private class PayProductAdapter extends BaseQuickAdapter<VipBean, PayProductAdapter.ViewHolder> {

        private int mCurrentSelPos = 0;

        public PayProductAdapter() {
            super(R.layout.item_rv_on_sale_pay_product);
            // 设置监听器以启用条目点击，点击由 setOnItemClick 处理
            setOnItemClickListener((adapter, view, position) -> {});
        }

        /**
         * Clicking the already selected row does nothing. A new selection clears the chosen
         * coupon, then fetches that product's coupons or empties the list. It then refreshes the
         * price and labels and redraws all rows so the disabled state moves to the new item.
         */
        @Override
        protected void setOnItemClick(View view, int position) {
            if (mCurrentSelPos == position) {
                return;
            }
            mCurrentSelPos = position;

            mCouponChooseDialog.resetSelectedStatus();

            VipBean vipBean = getCurrentVipBean();
            if (vipBean.isCoupon()) {
                requestProductCouponList(vipBean.id);
            } else {
                mCouponChooseDialog.setCouponList(new ArrayList<>());
            }

            updateDisplayUI();

            notifyDataSetChanged();
        }

        @Nullable
        public VipBean getCurrentVipBean() {
            // An index past the data, as before any product loads, gives null.
            if (mCurrentSelPos < getData().size()) {
                return getItem(mCurrentSelPos);
            }
            return null;
        }

        @Override
        protected void convert(@NonNull ViewHolder holder, VipBean vipBean) {
            holder.viewBinding.tvProductName.setText(vipBean.description);
            holder.viewBinding.tvAliasName.setText(vipBean.product_allias);
            holder.viewBinding.tvProductPrice.setText(vipBean.price);
            holder.viewBinding.flOriginalPrice.setVisibility(TextUtils.isEmpty(vipBean.original_price) ? View.INVISIBLE : View.VISIBLE);
            holder.viewBinding.tvProductOriginalPrice.setText(String.format("￥%s", vipBean.original_price));
            holder.viewBinding.cvDiscount.setVisibility(vipBean.isLimited() ? View.VISIBLE : View.GONE);
            holder.viewBinding.tvLabel.setText(vipBean.preferentialPrice);

            // getItemPosition finds the bean's index in the data; the selected row is the one set
            // disabled, which is what marks it apart from the others.
            int itemPosition = getItemPosition(vipBean);
            holder.viewBinding.llProductParent.setEnabled(itemPosition != mCurrentSelPos);
        }

        public class ViewHolder extends BaseViewHolder {
            public ItemRvOnSalePayProductBinding viewBinding;

            public ViewHolder(View itemView) {
                super(itemView);
                viewBinding = ItemRvOnSalePayProductBinding.bind(itemView);
            }
        }

    }

}
