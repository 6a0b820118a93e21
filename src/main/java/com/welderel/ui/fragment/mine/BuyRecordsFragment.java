/*
 * Shows a paged list of purchase records of one type, filled through UserModel.getPurchases with
 * this fragment as the callback. initView reads the type and builds the adapter and model,
 * obtainData asks for page 1, and the refresh and load-more listeners ask for page 1 or the page
 * after the last one loaded. getPurchases and getPurchasesFail stop the matching indicator and, on
 * success, replace or append rows and record the page. Tapping a row opens invoice details only
 * for billed rows, and getCanInvoice returns the rows not yet billed.
 */
package com.welderel.ui.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welderel.base.fragment.BaseFragment;
import com.welderel.commot.bean.PurchasesBean;
import com.welderel.databinding.FragmentSubscribeBinding;
import com.welderel.model.UserModel;
import com.welderel.model.callback.user.PurchasesCallBack;
import com.welderel.model.impl.UserModelImpl;
import com.welderel.ui.activity.mine.InvoiceDetailActivity;
import com.welderel.ui.adapter.mine.BuyRecordsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 开票或已开票
 */

public class BuyRecordsFragment extends BaseFragment<FragmentSubscribeBinding> implements PurchasesCallBack{


    /**
     * Read from the "type" argument, defaulting to 0, and passed unchanged to every getPurchases
     * request.
     */
    private int type;
    private BuyRecordsAdapter adapter;
    private UserModel userModel;

    public static BuyRecordsFragment getInstance(int type) {
        BuyRecordsFragment buyRecordsFragment = new BuyRecordsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        buyRecordsFragment.setArguments(bundle);
        return buyRecordsFragment;
    }

    @Override
    protected FragmentSubscribeBinding setContentLayout(LayoutInflater inflater, ViewGroup container) {
        return FragmentSubscribeBinding.inflate(inflater,container,false);
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if(bundle!=null){
            type = bundle.getInt("type",0);
        }
        adapter = new BuyRecordsAdapter(getContext(),new ArrayList<>());
        viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.swipeToLoad.setAdapter(adapter);

        // obtainData and the listeners use userModel, so they need initView to have run first.
        userModel =  new UserModelImpl();
    }

    @Override
    protected void obtainData() {
        userModel.getPurchases(type,1,this);
    }

    @Override
    protected void initEvent() {
        adapter.setOnRecyclerItemListener((view, pos) -> {
            PurchasesBean purchasesBean = adapter.getItem(pos);
            // This is an exact, case-sensitive match on "true", while getCanInvoice uses
            // Boolean.parseBoolean, which ignores case.
            if("true".equals(purchasesBean.is_bill)){
                InvoiceDetailActivity.startThis(getContext(),purchasesBean.id+"",purchasesBean.is_bill);
            }
        });


        viewBinding.swipeToLoad.setOnRefreshListener(() -> userModel.getPurchases(type,1,this));
        // page holds the last page that loaded, so after page 2 loads this asks for 3, and after a
        // failed request it asks for the same page again.
        viewBinding.swipeToLoad.setOnLoadMoreListener(() -> userModel.getPurchases(type,page+1,this));
    }

    /**
     * 获取可开票信息
     * @return 可开票列表
     */
    public ArrayList<PurchasesBean> getCanInvoice(){
        // Returns null rather than an empty list when there is no adapter or no rows; a non-empty
        // list where every row is billed gives an empty list.
        if(adapter==null || adapter.getItemCount()==0){
            return null;
        }
        ArrayList<PurchasesBean> beans = new ArrayList<>();
        for (PurchasesBean bean : adapter.getDataList()) {
            // parseBoolean is false for null or any text other than "true" in any case, so those
            // rows count as still invoiceable.
            if(Boolean.parseBoolean(bean.is_bill)) continue;
            beans.add(bean);
        }

        return beans;
    }

    /**
     * Last page delivered to getPurchases; it starts at 1 and only changes on success.
     */
    private int page=1;
    @Override
    public void getPurchases(int page, List<PurchasesBean> datas, boolean isMore) {
        // Skips all view updates once the host activity is gone or finishing.
        if(getActivity()!=null && !getActivity().isFinishing()){
            // Page 1 comes from the first load or a refresh and replaces the list; any later page
            // is appended.
            if(page == 1){
                viewBinding.swipeToLoad.setRefreshing(false);
                adapter.replaceData(datas);
            }else{
                viewBinding.swipeToLoad.setLoadingMore(false);
                adapter.insertItems(datas);
            }
            // The empty message is set only when the list ends up with no rows; an empty string
            // clears it.
            viewBinding.swipeToLoad.setNoData(adapter.getItemCount()==0?"暂无开票订单":"");
            // The server's isMore flag decides whether load-more stays available after each page.
            viewBinding.swipeToLoad.setLoadMoreEnabled(isMore);
            this.page  = page;
        }
    }

    @Override
    public void getPurchasesFail(int page, int httpCode) {
        if(httpCode == -200){
            viewBinding.swipeToLoad.setNoDataWithNoNetwork(adapter.getItemCount()==0?"":"");
        }
        if(getActivity()!=null && !getActivity().isFinishing()) {
            // The failed page picks the indicator to stop: page 1 stops refresh, and any other
            // page stops load-more.
            if (page == 1) {
                viewBinding.swipeToLoad.setRefreshing(false);
            } else {
                viewBinding.swipeToLoad.setLoadingMore(false);
            }
        }
    }
}
