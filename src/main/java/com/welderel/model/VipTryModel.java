package com.welderel.model;

import android.content.Context;

import com.welderel.model.callback.user.VipTryDataCallback;

public interface VipTryModel {
    void getVipTryListData(VipTryDataCallback callBack);

    void getVipTryRuleData(VipTryDataCallback callBack, int index);

    /** With a pId, the user's trial of that product (updateSelectBeanData); else all of them (updateSelectListData). */
    void getVipTrySelectData(Context context, String pId, VipTryDataCallback callBack);

    /** Claims the trial; outside the list (isList false) the product's trial is then read again. */
    void updateVipTryStatus(Context context, String id, VipTryDataCallback callBack, boolean isList, String pId);
}
