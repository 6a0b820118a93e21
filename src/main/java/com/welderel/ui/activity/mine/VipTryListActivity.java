/*
 * Lists every VIP trial product and marks the ones the user has already claimed. obtainData wires
 * the adapter, then sends two independent requests: the full product list and the user's claim
 * list. Each callback stores its data and sets a flag, and updateAdpater merges claim state only
 * once both flags are set, so the merge happens after whichever answer arrives second. Tapping
 * claim on a row remembers that row's rpid and opens VipTryGetDialog. Confirming sends the status
 * update, and updateVipTryStatusSuccess marks the matching row as claimed.
 */
package com.welderel.ui.activity.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.VipTryBean;
import com.welderel.databinding.ActivityViptryListLayoutBinding;
import com.welderel.model.VipTryModel;
import com.welderel.model.VipTrySelectBean;
import com.welderel.model.callback.user.VipTryDataCallback;
import com.welderel.model.impl.VipTryModelImpl;
import com.welderel.ui.adapter.mine.VipTryAdapter;
import com.welderel.ui.dialog.VipTryGetDialog;
import com.welderel.ui.listener.UpdateVipTryStatusCallback;

import java.util.ArrayList;

public class VipTryListActivity extends ToolbarBaseActivity<ActivityViptryListLayoutBinding> implements VipTryDataCallback {

    private LinearLayoutManager layoutManager;
    private VipTryAdapter mAdapter;
    /**
     * The adapter holds this list, so it is cleared and refilled in place and never replaced.
     */
    private ArrayList<VipTryBean> mData;
    private ArrayList<VipTrySelectBean.ResultBean> selectData;
    private boolean isLoadingData = false;
    private VipTryModel vipTryModel;
    private VipTryGetDialog vipTryGetDialog = null;
    /**
     * rpid of the row whose claim was tapped last; the dialog confirm callback reads it.
     */
    private String clickRpid = "";
    /**
     * 列表数据是否已返回
     */
    private boolean listIsTrue = false;
    /**
     * Set whenever the claim-list callback runs, whether its data was null or not; together with
     * listIsTrue it gates the merge in updateAdpater.
     */
    private boolean selectListIsTrue = false;

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("VIP产品试用");
        baseBinding.baseRightTv.setTag(false);
        vipTryModel = new VipTryModelImpl();
        layoutManager = new LinearLayoutManager(this);
    }

    @Override
    protected void obtainData() {
        mData = new ArrayList<>();
        selectData = new ArrayList<>();
        viewBinding.recycler.setLayoutManager(layoutManager);
        mAdapter = new VipTryAdapter(mData, this);
        viewBinding.recycler.setAdapter(mAdapter);
        mAdapter.setUpdateStatusCallback(new UpdateVipTryStatusCallback() {
            @Override
            public void updateStatus(String rpid) {
                clickRpid = rpid;
                // The dialog is created in initEvent; the null check covers a tap before that.
                if (vipTryGetDialog != null) vipTryGetDialog.show();
            }
        });

        vipTryModel.getVipTryListData(this);
        // Null is passed where the detail screen passes a pId; here the answer is handled in
        // updateSelectListData.
        vipTryModel.getVipTrySelectData(this, null, this);
    }

    @Override
    protected void initEvent() {
        vipTryGetDialog = new VipTryGetDialog(this);
        vipTryGetDialog.setVipTryGetInterface(new VipTryGetDialog.VipTryGetInterface() {
            @Override
            public void updateVipTryGetData() {
                // Sends the remembered rpid, true and an empty pId.
                vipTryModel.updateVipTryStatus(VipTryListActivity.this, clickRpid, VipTryListActivity.this, true, "");
            }
        });
    }

    @Override
    public void updateListData(ArrayList<VipTryBean> mData) {
        // A null list is treated as a failure and shows the failure view. An empty list shows the
        // no-data view instead. Both cases set listIsTrue and return without touching the adapter.
        if (mData == null) {
            viewBinding.tvNoData.setVisibility(View.GONE);
            viewBinding.llFail.setVisibility(View.VISIBLE);
            listIsTrue = true;
            return;
        }
        if (mData.size() == 0) {
            viewBinding.tvNoData.setVisibility(View.VISIBLE);
            viewBinding.llFail.setVisibility(View.GONE);
            listIsTrue = true;
            return;
        }
        viewBinding.tvNoData.setVisibility(View.GONE);
        viewBinding.llFail.setVisibility(View.GONE);
        if (mData != null) {
            this.mData.clear();
            this.mData.addAll(mData);
        }
        listIsTrue = true;
        updateAdpater();
    }

    private void updateAdpater() {
        if (selectListIsTrue && listIsTrue) {
            // Rows and claims are paired by position: row i is marked claimed only when claim i
            // exists and has the same pId. For example, rows with pIds [5, 8] and claims [5] mark
            // only row 0. A null row ends the loop.
            if (selectData.size() > 0 && mData.size() > 0) {
                for (int i = 0; i < mData.size(); i++) {
                    VipTryBean vipTryBean = mData.get(i);//全部试用数据
                    if (vipTryBean == null) break;
                    String currentRpid = vipTryBean.getpId() + "";
                    if (i < selectData.size()) {
                        VipTrySelectBean.ResultBean resultBean = selectData.get(i);
                        if (resultBean != null && currentRpid.equals(resultBean.getpId())) {
                            mData.get(i).setGet(true);
                        }
                    }
                }
            }
        }
        // The adapter is notified even when the merge is skipped, so rows show before the claim
        // list arrives.
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void updateRuleData(String ruleData) {

    }

    @Override
    public void updateSelectListData(ArrayList<VipTrySelectBean.ResultBean> selectData) {
        // A null result keeps the earlier claim data but still sets the flag.
        if (selectData != null) {
            this.selectData.clear();
            this.selectData.addAll(selectData);
        }
        selectListIsTrue = true;
        updateAdpater();
    }

    @Override
    public void updateSelectBeanData(VipTrySelectBean.ResultBean mSelectBean) {

    }

    @Override
    protected ActivityViptryListLayoutBinding setContentLayout() {
        return ActivityViptryListLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 999) {
            // The claim list is fetched again after request code 999, and updateSelectListData
            // merges it once more; the merge only sets rows to claimed and never clears them.
            vipTryModel.getVipTrySelectData(this, null, this);
        }
    }

    @Override
    public void updateVipTryStatusSuccess(String vipStatusId) {
        // Matches on the product id (getId), not pId, and marks the first matching row claimed,
        // then redraws; with no match the list is left unchanged.
        for (int i = 0; i < mData.size(); i++) {
            VipTryBean vipTryBean = mData.get(i);
            if (vipTryBean != null) {
                String currentId = vipTryBean.getId() + "";
                if (vipStatusId.equals(currentId)) {
                    mData.get(i).setGet(true);
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }

    }
}
