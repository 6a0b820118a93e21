package com.welderel.model.impl;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welderel.app.App;
import com.welderel.commot.bean.VipTryBean;
import com.welderel.commot.db.UserDb;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.model.VipTryModel;
import com.welderel.model.VipTrySelectBean;
import com.welderel.model.callback.user.VipTryDataCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class VipTryModelImpl implements VipTryModel {

    @Override
    public void getVipTryListData(final VipTryDataCallback callBack) {
        OkHttpUtils.get(App.getCurActivity(), "https://api.magazine.example/v5/vipTry/list", new LinkedHashMap<>(), new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                List<VipTryBean> list = JSON.parseArray(JSON.parseObject(response).getString("data"), VipTryBean.class);
                callBack.updateListData(list == null ? new ArrayList<>() : new ArrayList<>(list));
            }

            @Override
            public void onFailure(int code, String msg) {
                callBack.updateListData(null);
            }
        });
    }

    @Override
    public void getVipTryRuleData(final VipTryDataCallback callBack, int index) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("index", index);
        OkHttpUtils.get(App.getCurActivity(), "https://api.magazine.example/v5/vipTry/rule", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                callBack.updateRuleData(JSON.parseObject(response).getString("rule"));
            }
        });
    }

    @Override
    public void getVipTrySelectData(Context context, final String pId, final VipTryDataCallback callBack) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("userId", UserDb.readUserId());
        params.put("pId", pId);
        OkHttpUtils.get(context, "https://api.magazine.example/v5/vipTry/select", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                VipTrySelectBean bean = JSON.parseObject(response, VipTrySelectBean.class);
                ArrayList<VipTrySelectBean.ResultBean> list = bean == null || bean.getResult() == null ? new ArrayList<>() : new ArrayList<>(bean.getResult());
                if (pId == null) {
                    callBack.updateSelectListData(list);
                } else {
                    callBack.updateSelectBeanData(list.isEmpty() ? null : list.get(0));
                }
            }
        });
    }

    @Override
    public void updateVipTryStatus(final Context context, final String id, final VipTryDataCallback callBack, final boolean isList, final String pId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("id", id);
        params.put("userId", UserDb.readUserId());
        OkHttpUtils.postJson(context, "https://api.magazine.example/v5/vipTry/receive", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                callBack.updateVipTryStatusSuccess(id);
                if (!isList) {
                    getVipTrySelectData(context, pId, callBack);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }
}
