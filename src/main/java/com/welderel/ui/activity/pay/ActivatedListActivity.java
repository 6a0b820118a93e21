/*
 * Shows the activation codes of one order as a paged list, where each row either shows who
 * activated a code and when, or offers a button to copy a code not yet used. The order number
 * travels from start() as an intent extra and is read again on every request. A refresh resets
 * mPage to 1 and replaces the list, a load-more raises mPage and appends, and the response's total
 * page count decides whether load-more stays enabled. A failure undoes the page step, so the same
 * page is asked for next time.
 */
package com.welderel.ui.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welderel.R;
import com.welderel.app.App;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.ActivityActiveListBinding;
import com.welderel.databinding.ItemRvActiveListBinding;
import com.welderel.model.ActiveModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.LinkedHashMap;
import java.util.List;

public class ActivatedListActivity extends ToolbarBaseActivity<ActivityActiveListBinding> {
    private MyAdapter mAdapter;
    /**
     * Page last requested, counted from 1. The refresh and load-more listeners set it before each
     * request, and onFailure rolls it back when a later page fails.
     */
    private int mPage;

    public static void start(Context context, String orderNo) {
        Intent intent = new Intent(context, ActivatedListActivity.class);
        intent.putExtra("orderNo", orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("激活列表");
        viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.swipeToLoad.setAdapter(mAdapter = new MyAdapter());
        // Load-more stays off until a first page reports that more pages follow.
        viewBinding.swipeToLoad.setLoadMoreEnabled(false);
    }

    @Override
    protected void obtainData() {
        // This only shows the refreshing state; requestActiveList is called solely from the
        // listeners registered in initEvent.
        viewBinding.swipeToLoad.setRefreshing(true);
    }

    @Override
    protected void initEvent() {
        viewBinding.swipeToLoad.setOnRefreshListener(() -> {
            mPage = 1;
            requestActiveList();
        });
        viewBinding.swipeToLoad.setOnLoadMoreListener(() -> {
            mPage += 1;
            requestActiveList();
        });
    }

    private void requestActiveList() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("orderNo", getIntent().getStringExtra("orderNo"));
        map.put("page", mPage);
        OkHttpUtils.get(App.getCurActivity(),
                true,
                "https://api.magazine.example/v5/subscription_codes/list",
                map,
                new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject json = JSON.parseObject(response);
                        // A body without "data" is dropped, leaving the list and the paging
                        // controls as they were.
                        if (!json.containsKey("data")) return;
                        List<ActiveModel> data = JSON.parseArray(json.getString("data"), ActiveModel.class);
                        // Clears any no-network placeholder left by an earlier failed request,
                        // since this request returned data.
                        if (viewBinding.swipeToLoad.noDataNoNetworkBinding != null) {
                            viewBinding.swipeToLoad.noDataNoNetworkBinding.getRoot().removeAllViews();
                        }
                        // Page 1 replaces the rows and ends the refresh; later pages append their
                        // rows and end the load-more.
                        if (mPage == 1) {
                            viewBinding.swipeToLoad.setRefreshing(false);
                            mAdapter.setList(data);
                        } else {
                            viewBinding.swipeToLoad.setLoadingMore(false);
                            mAdapter.addData(data);
                        }
                        int totalPage = json.getJSONObject("meta").getIntValue("total_pages");
                        // For example, with total_pages 3, pages 1 and 2 keep load-more on and
                        // page 3 turns it off.
                        viewBinding.swipeToLoad.setLoadMoreEnabled(mPage < totalPage);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Code -200 puts up the no-network placeholder, which a later successful
                        // request removes.
                        if (code == -200) {
                            viewBinding.swipeToLoad.setNoDataWithNoNetwork("");
                        }
                        if (mPage == 1) {
                            viewBinding.swipeToLoad.setRefreshing(false);
                        } else {
                            viewBinding.swipeToLoad.setLoadingMore(false);
                            // Steps back so the next load-more asks for the same page again; for
                            // example, a failed page 2 leaves mPage at 1.
                            mPage -= 1;
                        }
                        ToastUtils.show("获取数据失败");
                    }
                });
    }

    @Override
    protected ActivityActiveListBinding setContentLayout() {
        return ActivityActiveListBinding.inflate(getLayoutInflater());
    }

    private void copyCode(String code) {
        UIUtil.copyStr(code);
    }

    private class MyAdapter extends BaseQuickAdapter<ActiveModel, MyViewHolder> {
        public MyAdapter() {
            super(R.layout.item_rv_active_list);
        }

        @Override
        protected void convert(MyViewHolder holder, ActiveModel item) {
            holder.viewBinding.tvStatus.setText(item.activation_state);
            holder.viewBinding.tvName.setText(item.code);
            // State 1 marks a used code, so the row shows the activation date and account and
            // hides copying. Any other state hides that info and offers the copy button instead.
            if (item.state == 1) {
                holder.viewBinding.groupInfo.setVisibility(View.VISIBLE);
                holder.viewBinding.tvDate.setText(item.activation_date);
                holder.viewBinding.tvPhone.setText(item.loginName);
                holder.viewBinding.btnCopy.setVisibility(View.GONE);
            } else {
                holder.viewBinding.groupInfo.setVisibility(View.GONE);
                holder.viewBinding.btnCopy.setVisibility(View.VISIBLE);
                holder.viewBinding.btnCopy.setOnClickListener(view -> copyCode(item.code));
            }
        }
    }

    private static class MyViewHolder extends BaseViewHolder {

        private final ItemRvActiveListBinding viewBinding;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binds the generated row binding once per holder, so convert reaches the row views
            // through it.
            viewBinding = ItemRvActiveListBinding.bind(itemView);
        }
    }
}
