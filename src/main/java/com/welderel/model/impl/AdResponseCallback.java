/*
 * Turns an ad-service JSON reply into a list of AdBean objects and hands it to an AdCallBack. A
 * reply that does not parse, a non-zero return_code and a transport failure all end in getAd(null)
 * instead.
 */
package com.welderel.model.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welderel.commot.bean.AdBean;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.model.callback.sys.AdCallBack;

import java.util.ArrayList;

class AdResponseCallback extends OkHttpUtils.ResultCallback<String> {

    /**
     * Receives the result. Every path checks it for null, so a caller may pass none.
     */
    private final AdCallBack callBack;
    private final SysModelImpl owner;

    AdResponseCallback(SysModelImpl owner, AdCallBack callBack) {
        this.owner = owner;
        this.callBack = callBack;
    }

    @Override
    public void onSuccess(String response) {
        JSONObject jsonObject = JSON.parseObject(response);
        if (jsonObject == null) {
            if (callBack != null) {
                callBack.getAd(null);
            }
            return;
        }
        int returnCode = jsonObject.getIntValue("return_code");
        // Only return_code 0 counts as success. Any other value is reported the same way as an
        // unparseable reply.
        if (returnCode == 0) {
            JSONArray direct_creatives_info = jsonObject.getJSONArray("direct_creatives_info");
            ArrayList<AdBean> ads = new ArrayList<>();
            for (int i = 0, all = direct_creatives_info.size(); i < all; i++) {
                JSONObject direct_creative_info = direct_creatives_info.getJSONObject(i);
                int creative_id = direct_creative_info.getIntValue("creative_id");
                String click_url = direct_creative_info.getString("click_url");
                String user_define_content = direct_creative_info.getString("user_define_content");
                String imageUrl = null;
                // user_define_content is parsed as JSON only when it starts with "{". Plain text,
                // null or an empty string leave imageUrl null instead of failing the parse.
                if (!TextUtils.isEmpty(user_define_content) && user_define_content.startsWith("{")) {
                    JSONObject user_define_content_object = JSON.parseObject(user_define_content);
                    imageUrl = user_define_content_object.getString("imageUrl");
                }
                // Each creative yields one bean, in reply order. The last three AdBean arguments
                // are filled with null, null and 0 here.
                ads.add(new AdBean(creative_id, imageUrl, click_url, null, null, 0));
            }
            if (callBack != null) {
                callBack.getAd(ads);
            }
        } else {
            if (callBack != null) {
                callBack.getAd(null);
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // The failure code and message are dropped, so callers see the same null as for a rejected
        // reply.
        if (callBack != null) {
            callBack.getAd(null);
        }
    }
}
