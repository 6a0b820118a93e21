/*
 * Bottom-anchored, full-width purchase sheet that offers up to three membership options, passes
 * the chosen one to a payment-channel picker, and then sends the order and payment requests.
 * setVipBeans stores each VipBean as the tag of one option view, and the option buttons keep one
 * of them selected. The confirm button swaps this sheet for the PayDialog. When PayDialog reports
 * a channel, the selected option's tag becomes an order request, and the reply goes either
 * straight to WeChat Pay or through a second signing request to Alipay. The current activity's
 * progress indicator is shown before the first request and cleared on each way the flow can end.
 */
package com.welderel.ui.dialog;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welderel.app.App;
import com.welderel.app.utils.JsonUtils;
import com.welderel.base.dialog.BaseDialog;
import com.welderel.commot.bean.AliPayOrderBean;
import com.welderel.commot.bean.VipBean;
import com.welderel.commot.help.ALi;
import com.welderel.commot.help.WX;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.PhoneUtils;
import com.welderel.commot.utils.SPUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.DialogBuyPayBinding;
import com.welderel.ui.activity.WebActivity;
import com.stx.xhb.xbanner.OnDoubleClickListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;

public class BuyPayDialog extends BaseDialog<DialogBuyPayBinding> {

    /**
     * Channel picker created in initView; it must exist before initEvent registers its listener on
     * it. That listener reads the selection of this dialog's views after this dialog has been
     * dismissed, which works because the binding is kept.
     */
    private PayDialog payDialog;

    public BuyPayDialog(Context context) {
        super(context);
    }

    @Override
    protected int getDialogWight() {
        // Full screen width, so with bottom gravity the sheet spans the whole bottom edge.
        return UIUtil.getScreenWidth(getContext());
    }

    @Override
    protected DialogBuyPayBinding getLayoutView() {
        return DialogBuyPayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        payDialog = new PayDialog(getContext());
    }

    @Override
    protected void initData() {
        // The first option starts selected, so confirming without a tap buys whatever setVipBeans
        // put into buy1.
        viewBinding.buy1.setSelected(true);
    }

    @Override
    protected void initEvent() {
        viewBinding.title.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Tapping the title opens the subscription terms page inside the app's
                // WebActivity.
                WebActivity.startThis(getContext(), "权益/订阅说明", "http://files.magazine.example/help/pages/illustration/index.html");
            }
        });
        // The three option handlers act as a radio group: each marks its own view selected and
        // clears the other two, so at most one is selected when the pay listener's if-chain looks
        // for it.
        viewBinding.buy1.setOnClickListener(v -> {
            viewBinding.buy1.setSelected(true);
            viewBinding.buy2.setSelected(false);
            viewBinding.buy3.setSelected(false);
        });
        viewBinding.buy2.setOnClickListener(v -> {
            viewBinding.buy1.setSelected(false);
            viewBinding.buy2.setSelected(true);
            viewBinding.buy3.setSelected(false);
        });
        viewBinding.buy3.setOnClickListener(v -> {
            viewBinding.buy1.setSelected(false);
            viewBinding.buy2.setSelected(false);
            viewBinding.buy3.setSelected(true);
        });
        viewBinding.btn.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Shows the channel picker before dismissing this sheet; the selection state here
                // survives the dismiss because the same views are read later.
                payDialog.show();
                dismiss();
            }
        });
        // Runs once the user picks a channel in PayDialog; "wx" takes the WeChat branch below and
        // any other channel value is handled as Alipay.
        payDialog.setOnPayListener(channel -> {
            // The purchase comes from whichever option is selected. If none is, or the selected
            // view never got a tag because setVipBeans received fewer entries, vipBean is null and
            // nothing is sent.
            final VipBean vipBean;
            if (viewBinding.buy1.isSelected()) {
                vipBean = (VipBean) viewBinding.buy1.getTag();
            } else if (viewBinding.buy2.isSelected()) {
                vipBean = (VipBean) viewBinding.buy2.getTag();
            } else if (viewBinding.buy3.isSelected()) {
                vipBean = (VipBean) viewBinding.buy3.getTag();
            } else {
                vipBean = null;
            }

            if (vipBean != null) {
                // The progress indicator is shown before the order round trip, and every branch
                // below has to clear it.
                App.getCurActivity().showProgress("", false, false);
                // Order body. LinkedHashMap keeps insertion order in the JSON. description is sent
                // as both title and description, the VipBean name as product_id, and quantity is
                // fixed at one.
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                map.put("channel", channel);
                map.put("title", vipBean.description);
                map.put("description", vipBean.description);
                map.put("product_id", vipBean.name);
                map.put("price_id", vipBean.price_id);
                // uid is read from preferences and is null when no user id has been saved.
                map.put("uid", SPUtils.getString(getContext(), "yicaiuserid", null));
                map.put("yicai_platform", "android_" + PhoneUtils.getVersionName(getContext()));
                map.put("putType", 1);
                map.put("unitPrice", vipBean.price);
                map.put("quantity", 1);
                map.put("order_type", vipBean.order_type);
                OkHttpUtils.postJson(App.getCurActivity(), true, "https://api2021.magazine.example/v4/orders/pingpp_charge", map, new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String str) {
                        // The reply's ret field is the string "200" on success; any other value
                        // shows the server's msg as a toast after clearing progress.
                        JSONObject object = JSON.parseObject(str);
                        String ret = object.getString("ret");
                        if ("200".equals(ret)) {
                            if ("wx".equals(channel)) {
                                // The WeChat path needs no second request: the data field is
                                // passed as-is to WX.WxPay, and progress is cleared before that
                                // call.
                                App.getCurActivity().dismissProgress();
                                String data = object.getString("data");
                                WX.WxPay(App.getCurActivity(), data);
                            } else {
                                // Alipay path: the order is parsed from the data field, and acc_tk
                                // together with the order fields is used to ask a second service
                                // for the signature.
                                String acc_tk = object.getString("acc_tk");
                                String order_no = object.getString("order_no");
                                AliPayOrderBean aliPayOrderBean = JsonUtils.fromJson(object.getString("data"), AliPayOrderBean.class);
                                try {
                                    // Any exception while building this request lands in the catch
                                    // below, which clears progress. This includes a missing
                                    // acc_tk, which makes toLowerCase throw.
                                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                                    // The token is sent lower-cased, while preSha1 receives it
                                    // unchanged.
                                    map.put("access_token", acc_tk.toLowerCase());
                                    map.put("client_name", "zk");
                                    map.put("sign_string", ALi.createSign(aliPayOrderBean));
                                    map.put("sign", ALi.preSha1(aliPayOrderBean, acc_tk));
                                    OkHttpUtils.post(BuyPayDialog.this.getContext(), true, "https://pay.media.example/pay/getalisign", map, new OkHttpUtils.ResultCallback<String>() {
                                        @Override
                                        public void onSuccess(String str) {
                                            JSONObject object = JSON.parseObject(str);
                                            // A reply without a sign field ends the flow quietly
                                            // after clearing progress.
                                            String sign = object.getString("sign");
                                            if (sign == null) {
                                                App.getCurActivity().dismissProgress();
                                                return;
                                            }
                                            try {
                                                // The final Alipay order string is the encoded order
                                                // from createEncodeSign followed by "&sign=" and the
                                                // URL-encoded signature. For example, a "+" in the
                                                // signature is sent as "%2B".
                                                ALi.toAliPay(ALi.createEncodeSign(aliPayOrderBean) + "&sign=" + URLEncoder.encode(sign, "utf-8"), App.getCurActivity());
                                            } catch (UnsupportedEncodingException e) {
                                                e.printStackTrace();
                                            }
                                            // Reached after the try block whether or not the
                                            // encoding exception occurred, so progress is cleared
                                            // on this path.
                                            App.getCurActivity().dismissProgress();
                                        }

                                        @Override
                                        public void onFailure(int code, String e) {
                                            App.getCurActivity().dismissProgress();
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    App.getCurActivity().dismissProgress();
                                }
                            }
                        } else {
                            App.getCurActivity().dismissProgress();
                            ToastUtils.show(object.getString("msg"));
                        }
                    }

                    @Override
                    public void onFailure(int code, String e) {
                        // A failed order request only clears progress; no message is shown from
                        // this callback.
                        App.getCurActivity().dismissProgress();
                    }
                });
            }
        });
    }

    /**
     * Fills the three fixed option slots from the first three entries. Extra entries are ignored,
     * and slots beyond the list size are hidden. It must run before the pay listener fires, since
     * the tags set here are what that listener reads.
     */
    public void setVipBeans(List<VipBean> vipBeans) {
        int size = vipBeans.size();
        if (size >= 1) {
            VipBean vipBean1 = vipBeans.get(0);
            viewBinding.buy1.setTag(vipBean1);
            viewBinding.buy1.setVisibility(View.VISIBLE);
            // The label is the description, a run of &nbsp entities as spacing, then "¥" and the
            // price wrapped in a red font tag, parsed through Html.fromHtml.
            viewBinding.buy1.setText(Html.fromHtml(vipBean1.description + "&nbsp&nbsp&nbsp&nbsp<font color='#ff0000'>" + "¥" + vipBean1.price + "</font>"));
        } else {
            // Hiding a slot does not clear its selected state or any tag set by an earlier call.
            viewBinding.buy1.setVisibility(View.GONE);
        }
        if (size >= 2) {
            VipBean vipBean2 = vipBeans.get(1);
            viewBinding.buy2.setTag(vipBean2);
            viewBinding.buy2.setVisibility(View.VISIBLE);
            viewBinding.buy2.setText(Html.fromHtml(vipBean2.description + "&nbsp&nbsp&nbsp&nbsp<font color='#ff0000'>" + "¥" + vipBean2.price + "</font>"));
        } else {
            viewBinding.buy2.setVisibility(View.GONE);
        }
        if (size >= 3) {
            VipBean vipBean3 = vipBeans.get(2);
            viewBinding.buy3.setTag(vipBean3);
            viewBinding.buy3.setVisibility(View.VISIBLE);
            viewBinding.buy3.setText(Html.fromHtml(vipBean3.description + "&nbsp&nbsp&nbsp&nbsp<font color='#ff0000'>" + "¥" + vipBean3.price + "</font>"));
        } else {
            viewBinding.buy3.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        // Night mode is read from preferences on every show, so nightView is visible only while
        // nightSwitch is true at the moment the sheet opens.
        boolean nightSwitch = SPUtils.getBoolean(getContext(), "nightSwitch", false);
        viewBinding.nightView.setVisibility(nightSwitch ? View.VISIBLE : View.GONE);
        super.show();
    }

    @Override
    protected int getDialogGravity() {
        // Bottom gravity pairs with the full-screen width above.
        return Gravity.BOTTOM;
    }

}
