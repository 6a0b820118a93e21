/*
 * Shows a paged list of collected items of one type string, loaded through UserModel.getCollection
 * with this fragment as the callback. Two counters work together: requestPage is set inline at
 * every request, and page is set only when a load succeeds. Load-more asks for page + 1, and
 * getCollectionFail, which receives no page, uses requestPage to choose which indicator to stop.
 * The fragment is registered on EventBus from initView until onDestroy, and a "paysuccess" string
 * event reloads page 1.
 */
package com.welderel.ui.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welderel.base.fragment.BaseFragment;
import com.welderel.commot.bean.CollectionBean;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.databinding.FragmentCollectionBinding;
import com.welderel.model.UserModel;
import com.welderel.model.callback.user.CollectionCallBack;
import com.welderel.model.impl.UserModelImpl;
import com.welderel.ui.adapter.mine.CollectionAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文章或电子书
 */

public class CollectionFragment extends BaseFragment<FragmentCollectionBinding> implements CollectionCallBack{


    /**
     * Kept when there are no arguments; also passed to the adapter and to every request.
     */
    private String type = "Article";
    private CollectionAdapter adapter;
    private UserModel userModel;

    public static CollectionFragment getInstance(String type) {
        CollectionFragment collectionFragment = new CollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        collectionFragment.setArguments(bundle);
        return collectionFragment;
    }

    @Override
    protected FragmentCollectionBinding setContentLayout(LayoutInflater inflater, ViewGroup container) {
        return FragmentCollectionBinding.inflate(inflater,container,false);
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy, so the strings handler gets events only between
        // the two.
        EventBusUtils.register(this);
        Bundle bundle = getArguments();
        if(bundle!=null){
            type = bundle.getString("type","Article");
        }
        // Load-more stays off until the first successful response sets it from isMore.
        viewBinding.swipeToLoad.setLoadMoreEnabled(false);
        adapter = new CollectionAdapter(getContext(),new ArrayList<>(),type);
        viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.swipeToLoad.setAdapter(adapter);

        userModel = new UserModelImpl();
    }

    @Override
    protected void obtainData() {
        // The assignment inside the call records page 1 as the last request, which
        // getCollectionFail reads if this request fails.
        userModel.getCollection(requestPage = 1,type,this);
    }

    @Override
    protected void initEvent() {
        viewBinding.swipeToLoad.setOnRefreshListener(() -> userModel.getCollection(requestPage = 1,type,this));
        // After page 2 has loaded, requestPage becomes 3 and page 3 is requested; page itself
        // changes only when that succeeds.
        viewBinding.swipeToLoad.setOnLoadMoreListener(() -> userModel.getCollection(requestPage = page+1,type,this));
    }

    private int page = 1;
    /**
     * Page of the most recent request, whether or not it has answered yet.
     */
    private int requestPage = 1;
    @Override
    public void getCollection(int page, List<CollectionBean> datas, boolean isMore, int sum) {
        if(getActivity()!=null && !getActivity().isFinishing()){
            // Page 1 replaces the list, covering the first load, a refresh and the reload after
            // payment; later pages append.
            if(page == 1){
                viewBinding.swipeToLoad.setRefreshing(false);
                adapter.replaceData(datas);
            }else{
                viewBinding.swipeToLoad.setLoadingMore(false);
                adapter.insertItems(datas);
            }
            // The empty-list hint appears only when no rows remain; otherwise it is cleared.
            viewBinding.swipeToLoad.setNoData(adapter.getItemCount()==0?"随手收藏，别错过喜欢的文章":"");
            viewBinding.swipeToLoad.setLoadMoreEnabled(isMore);
            // This is recorded only after a successful load. Load-more builds on it.
            this.page  = page;
        }
    }

    @Override
    public void getCollectionFail(int httpCode) {
        // A -200 code switches the list into its no-network state before the indicators are
        // stopped.
        if(httpCode == -200){
            viewBinding.swipeToLoad.setNoDataWithNoNetwork(adapter.getItemCount()==0?"":"");
        }
        if(getActivity()!=null && !getActivity().isFinishing()) {
            // The page of the last request decides which indicator to stop.
            if (requestPage == 1) {
                viewBinding.swipeToLoad.setRefreshing(false);
            } else {
                viewBinding.swipeToLoad.setLoadingMore(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void strings(String event){
        // Only "paysuccess" is handled; any other string event is ignored.
        switch (event) {
            case "paysuccess":
                // Resetting requestPage to 1 makes a failure here stop the refresh indicator.
                userModel.getCollection(requestPage = 1,type,this);
                break;
        }
    }
}
