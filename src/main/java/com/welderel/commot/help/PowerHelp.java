/*
 * Shows purchase dialogs from a lazily created singleton that caches the product list and the last
 * membership dialog. Membership products are fetched from the server until at least three are
 * cached. After that, the cached list is reused, and so is the same dialog when the context has
 * not changed. showPayDialog uses a type string to choose between the membership dialog and the
 * general payment dialog.
 */
package com.welderel.commot.help;

import android.content.Context;
import android.text.TextUtils;

import com.welderel.app.App;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.VipBean;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.ui.dialog.BuyPayDialog;
import com.welderel.ui.dialog.PayDialog;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * desc : 业务相关的方法
 */
public class PowerHelp {
    private static PowerHelp powerHelp;
    private BuyPayDialog buyPayDialog;
    private Context lastContext;
    private List<VipBean> vipBeans;


    private PowerHelp() {

    }

    public static PowerHelp getInstance(){
        if (powerHelp == null)
            powerHelp = new PowerHelp();
        return powerHelp;
    }

    /**
     * 展示会员选择界面
     * @param context 上下文
     */
    public void showVipDialog(Context context){
        // A cache of fewer than three products counts as not loaded, so every call requests the
        // list again until that holds. A failed request shows nothing.
        if (vipBeans == null || vipBeans.size() < 3){
            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            params.put("type", "android");
            OkHttpUtils.get(context, "http://api.example/v4/orders/get_products",
                    params, new OkHttpUtils.ResultCallback<String>() {
                        @Override
                        public void onSuccess(String response) {
                            // The check runs again in the callback because an earlier request may
                            // already have filled the cache. The dialog then shows only if the
                            // parsed list is non-empty and a context exists.
                            if (vipBeans == null || vipBeans.size() < 3){
                                vipBeans = FastJson.toJsonArr(response, VipBean.class);
                                if (!CollectionUtils.isEmpty(vipBeans) && context != null){
                                    lastContext = context;
                                    buyPayDialog = new BuyPayDialog(context);
                                    buyPayDialog.setVipBeans(vipBeans);
                                    buyPayDialog.show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(int errorStatus, String errorMsg) {

                        }
                    });
        }else {
            if (context != null){
                // A dialog belongs to the context it was built with, so a new one is made whenever
                // the caller passes a different context.
                if (buyPayDialog == null || lastContext == null || lastContext != context){
                    lastContext = context;
                    buyPayDialog = new BuyPayDialog(context);
                    buyPayDialog.setVipBeans(vipBeans);
                }
                buyPayDialog.show();
            }
        }

    }

    /**
     * 显示支付界面
     * @param price 价格
     * @param type 类型：magazine=杂志
     */
    public void showPayDialog(Object price, String type) {
        ToolbarBaseActivity baseActivity = App.getCurActivity();
        if (baseActivity == null || TextUtils.isEmpty(type))
            return;

        // Lowercasing makes the check case-insensitive, so both MAGAZINE and e_magazine open the
        // membership list.
        type = type.toLowerCase();
        // 如果是杂志，则显示vip的购买列表
        if (type.contains("magazine")){
            showVipDialog(baseActivity);
        }else {
            if (price != null) {
                String.valueOf(price).trim().equals("");
            }
            new PayDialog(baseActivity).show();
        }
    }
}
