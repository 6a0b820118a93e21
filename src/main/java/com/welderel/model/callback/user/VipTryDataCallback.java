package com.welderel.model.callback.user;

import com.welderel.commot.bean.VipTryBean;
import com.welderel.model.VipTrySelectBean;

import java.util.ArrayList;

public interface VipTryDataCallback {
    /** null when the list could not be loaded. */
    void updateListData(ArrayList<VipTryBean> mData);

    void updateRuleData(String ruleData);

    void updateSelectListData(ArrayList<VipTrySelectBean.ResultBean> selectData);

    /** The user's trial of one product, or null when it is not claimed. */
    void updateSelectBeanData(VipTrySelectBean.ResultBean mSelectBean);

    void updateVipTryStatusSuccess(String vipTryStatusId);
}
