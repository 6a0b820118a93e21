/*
 * Shows the user's excerpt records as a paged list and supports an edit mode in which rows can be
 * selected and deleted. Pages come from UserModel.getExcerpts into getExcerpts and
 * getExcerptsFail; page is reset to 1 before each first-page request and set to the delivered page
 * on success. The host toggles edit mode and select-all through setEdit and setIsAllSel and
 * receives selection changes through the listener set by setOnSelectItemListener. del sends the
 * selected ids together with their row positions, and onDelExcerpt receives the same positions
 * back and removes those rows once the server reports success.
 */
package com.welderel.ui.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.welderel.app.App;
import com.welderel.base.fragment.BaseFragment;
import com.welderel.commot.bean.ExcerptsBean;
import com.welderel.databinding.FragmentExcerptsBinding;
import com.welderel.model.UserModel;
import com.welderel.model.callback.user.DelExcerptCallBack;
import com.welderel.model.callback.user.ExcerptsCallBack;
import com.welderel.model.impl.UserModelImpl;
import com.welderel.ui.activity.read.ReadDetailNewActivity;
import com.welderel.ui.adapter.mine.ExcerptsAdapter;
import com.welderel.ui.listener.OnSelectItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 摘录记录
 */

public class ExcerptsFragment extends BaseFragment<FragmentExcerptsBinding> implements ExcerptsCallBack,DelExcerptCallBack {


    private int type;
    private ExcerptsAdapter adapter;
    private UserModel userModel;
    /**
     * Set by the host and possibly null, so selection changes are forwarded only when it is
     * present.
     */
    private OnSelectItemListener listener;
    public static ExcerptsFragment getInstance(int type) {
        ExcerptsFragment excerptsFragment = new ExcerptsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        excerptsFragment.setArguments(bundle);
        return excerptsFragment;
    }

    @Override
    protected FragmentExcerptsBinding setContentLayout(LayoutInflater inflater, ViewGroup container) {
        return FragmentExcerptsBinding.inflate(inflater,container,false);
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if(bundle!=null){
            type = bundle.getInt("type",0);
        }
        // Load-more stays off until a successful page sets it from isMore.
        viewBinding.swipeToLoad.setLoadMoreEnabled(false);
        adapter = new ExcerptsAdapter(getContext(),new ArrayList<>());
        viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.swipeToLoad.setAdapter(adapter);

        userModel = new UserModelImpl();
    }

    @Override
    protected void obtainData() {
        // Resetting page before the request lets getExcerptsFail tell that a first-page request
        // failed.
        page = 1;
        userModel.getExcerpts(1,this);
    }

    @Override
    protected void initEvent() {
        viewBinding.swipeToLoad.setOnRefreshListener(() -> {
            page = 1;
            userModel.getExcerpts(1,this);
        });
        // Load-more leaves page unchanged until success, so after pages 1 and 2 have loaded it
        // requests 3 and retries 3 if that fails.
        viewBinding.swipeToLoad.setOnLoadMoreListener(() -> userModel.getExcerpts(page+1,this));

        adapter.setOnRecyclerItemListener((view, pos) -> {
            ExcerptsBean excerptsBean = adapter.getItem(pos);
            // A tap opens the reading screen for the excerpt's article_id.
            ReadDetailNewActivity.startThis(getContext(),excerptsBean.article_id);
        });
        // Passes the adapter's select-all state, selected count and position straight to the host
        // listener.
        adapter.setOnSelectItemListener((isAllSel, selNum, pos) -> {
            if(listener!= null) listener.onSel(isAllSel,selNum,pos);
        });
    }

    //设置是否编辑模式
    public boolean setEdit(boolean isEdit){
        // With no rows the mode is left unchanged and false is returned, so the caller can tell
        // that edit mode did not turn on.
        if(adapter!=null && adapter.getItemCount()>0){
            adapter.setEdit(isEdit);
            return true;
        }else {
            return false;
        }

    }

    //设置是否全选
    public void setIsAllSel(boolean isAll) {
        if (adapter != null) {
            // Called with a null adapter, this does nothing.
            adapter.setSelAll(isAll);
        }
    }

    //删除选中的摘录
    public void del(){
        // The progress shown here on the current activity is dismissed in onDelExcerpt, whatever
        // the outcome.
        App.getCurActivity().showProgress("",false,false);
        int count = adapter.getItemCount();
        List<Integer> isSelList = new ArrayList<>();
        JSONArray jsonArray =new JSONArray();
        // Rows are scanned in ascending order, so if rows 0 and 2 are selected the ids go out as
        // [id0, id2] and the positions as [0, 2], in the order the reverse removal needs.
        for (int i = 0; i < count; i++) {
            ExcerptsBean excerptsBean = adapter.getItem(i);
            if(excerptsBean.isSel){
                jsonArray.add(excerptsBean.id);
                isSelList.add(i);
            }
        }
        // The positions travel with the request and come back in onDelExcerpt, so the rows to
        // remove are the ones selected when del ran.
        userModel.delExcerpt(jsonArray,isSelList,this);
    }

    public void setOnSelectItemListener(OnSelectItemListener listener){
        this.listener = listener;
    }

    private int page=1;
    @Override
    public void getExcerpts(int page, List<ExcerptsBean> datas, boolean isMore, int sum) {
        if(getActivity()!=null && !getActivity().isFinishing()){
            if(page == 1){
                viewBinding.swipeToLoad.setRefreshing(false);
                adapter.replaceData(datas);
            }else{
                viewBinding.swipeToLoad.setLoadingMore(false);
                adapter.insertItems(datas);
            }
            // The empty message appears only when the list has no rows, which can also happen
            // after a deletion followed by a refresh.
            viewBinding.swipeToLoad.setNoData(adapter.getItemCount()==0?"暂无摘录记录":"");
            viewBinding.swipeToLoad.setLoadMoreEnabled(isMore);
            this.page  = page;
        }
    }

    @Override
    public void getExcerptsFail(int httpCode) {
        // A -200 code shows the no-network state before the indicators are stopped.
        if(httpCode == -200){
            viewBinding.swipeToLoad.setNoDataWithNoNetwork(adapter.getItemCount()==0?"":"");
        }
        if(getActivity()!=null && !getActivity().isFinishing()) {
            // page still holds the page of the first-page request or the last successful load, so
            // refresh is stopped only when it is 1, while load-more is stopped on every failure.
            if (page == 1) {
                viewBinding.swipeToLoad.setRefreshing(false);
            }
            viewBinding.swipeToLoad.setLoadingMore(false);
        }
    }

    // 从后往前删除，避免下标错位
    @Override
    public void onDelExcerpt(List<Integer> isSelList,boolean isSuc) {
        // On failure nothing is removed and the rows keep their selection, so the user can try the
        // delete again.
        App.getCurActivity().dismissProgress();
        if (isSuc) {
            for (int i = isSelList.size() - 1; i >= 0; i--) {
                Integer pos = isSelList.get(i);
                adapter.removeItem(pos);
            }
        }
    }

}
