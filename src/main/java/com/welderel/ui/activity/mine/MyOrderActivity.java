/*
 * Lists the user's mall orders page by page, and lets each order be deleted, confirmed as received
 * or have its delivery details shown. Refresh and load-more set mPage and call requestOrderList.
 * It replaces the rows for page 1, appends later pages and uses the meta total_pages value to
 * switch load-more. Delete and confirm first open an AlertDialog, whose positive button calls
 * requestRemoveOrder or requestConfirmHarvest with the item's current position. On success the row
 * is removed, or its status is set to "2" and the row rebound. The tracking button passes the
 * row's order to ExpressInfoDialog.
 */
package com.welderel.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welderel.R;
import com.welderel.app.App;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.db.UserDb;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ActivityMyOrderBinding;
import com.welderel.databinding.ItemRvMyOrderBinding;
import com.welderel.model.OrderModel;
import com.welderel.ui.activity.pay.ExpressInfoDialog;
import com.welderel.ui.dialog.AlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.LinkedHashMap;
import java.util.List;

public class MyOrderActivity extends ToolbarBaseActivity<ActivityMyOrderBinding> {

    /**
     * Page sent by requestOrderList. It is reset to 1 on refresh, raised before a load-more and
     * lowered again if that load-more fails.
     */
    private int mPage = 1;
    private MyAdapter mAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyOrderActivity.class));
    }

    @Override
    protected ActivityMyOrderBinding setContentLayout() {
        return ActivityMyOrderBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("");

        viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.swipeToLoad.setAdapter(mAdapter = new MyAdapter());
    }

    @Override
    protected void obtainData() {
        viewBinding.swipeToLoad.setRefreshing(true);
    }

    @Override
    protected void initEvent() {
        viewBinding.swipeToLoad.setOnRefreshListener(() -> {
            mPage = 1;
            requestOrderList();
        });
        viewBinding.swipeToLoad.setOnLoadMoreListener(() -> {
            mPage++;
            requestOrderList();
        });
    }

    private void requestOrderList() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("page", mPage);
        map.put("userId", UserDb.readUserId());
        OkHttpUtils.get(App.getCurActivity(), "https://api.magazine-app.example/v5/mallOrder/orderList", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject object = JSON.parseObject(response);
                // Without a data key only the active spinner is stopped; rows, mPage and load-more
                // state stay unchanged.
                if (!object.containsKey("data")) {
                    if (mPage == 1) {
                        viewBinding.swipeToLoad.setRefreshing(false);
                    } else {
                        viewBinding.swipeToLoad.setLoadingMore(false);
                    }
                    return;
                }
                List<OrderModel> list = JSON.parseArray(object.getString("data"), OrderModel.class);
                // Removes any placeholder views left inside the list's no-data binding once a page
                // with data arrives.
                if (viewBinding.swipeToLoad.noDataNoNetworkBinding != null) {
                    viewBinding.swipeToLoad.noDataNoNetworkBinding.getRoot().removeAllViews();
                }
                if (mPage == 1) {
                    viewBinding.swipeToLoad.setRefreshing(false);
                    mAdapter.setList(list);
                } else {
                    viewBinding.swipeToLoad.setLoadingMore(false);
                    mAdapter.addData(list);
                }
                int total_pages = object.getJSONObject("meta").getIntValue("total_pages");
                // Example: with total_pages 4, pages 1 to 3 keep load-more on and page 4 turns it
                // off. A missing count reads as 0 through getIntValue and turns it off at once.
                boolean enabled = mPage >= total_pages;
                viewBinding.swipeToLoad.setLoadMoreEnabled(!enabled);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mPage == 1) {
                    viewBinding.swipeToLoad.setRefreshing(false);
                } else {
                    // Undoes the listener's increment, so the next load-more asks for the same
                    // page again.
                    mPage--;
                    viewBinding.swipeToLoad.setLoadingMore(false);
                }
                ToastUtils.show("获取数据失败");
            }
        });
    }

    /**
     * pos is looked up when the user confirms. The success callback uses it as is to drop that row
     * without reloading the list.
     */
    private void requestRemoveOrder(int pos, String orderId) {
        showProgress("删除中...", false, false);
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("orderId", orderId);
        map.put("userId", UserDb.readUserId());
        OkHttpUtils.postJson(App.getCurActivity(), "https://api.magazine-app.example/v5/mallOrder/removeOrder", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                dismissProgress();
                mAdapter.removeAt(pos);
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgress();
                ToastUtils.show("删除订单失败");
            }
        });
    }

    /**
     * No progress dialog is shown for this request; the row changes only when the server answers.
     */
    private void requestConfirmHarvest(int pos, String orderId) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("orderId", orderId);
        map.put("userId", UserDb.readUserId());
        OkHttpUtils.postJson(App.getCurActivity(), "https://api.magazine-app.example/v5/mallOrder/confirmHarvest", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Sets the status string locally and rebinds only this row, so convert redraws its
                // status text and buttons without refetching the page.
                mAdapter.getItem(pos).orderStatus = "2";
                mAdapter.notifyItemChanged(pos);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.show("确认收货失败");
            }
        });
    }

    /**
     * Not static, so its click handlers can use the activity's context, fragment manager and
     * request methods.
     */
    private class MyAdapter extends BaseQuickAdapter<OrderModel, MyViewHolder> {

        public MyAdapter() {
            super(R.layout.item_rv_my_order);
        }

        @Override
        protected void convert(MyViewHolder holder, OrderModel item) {
            holder.viewBinding.tvOrderNo.setText(String.format("订单号：%s", item.orderNo));
            holder.viewBinding.tvProductName.setText(item.commodityName);
            holder.viewBinding.tvProductCount.setText(String.format("X%s", item.commodity));
            holder.viewBinding.tvPayPrice.setText(String.format("￥%s", item.orderPrice));
            holder.viewBinding.tvProductPrice.setText(String.format("￥%s", item.commodityPrice));

            ImageView ivProductPic = holder.viewBinding.ivProductPic;
            GlideUtil.load(ivProductPic.getContext(), item.getSingleImage(), ivProductPic);
            holder.viewBinding.tvOrderStatus.setText(item.getOrderStatusText());

            // 状态不大于1时显示确认收货按钮，否则显示删除按钮
            holder.viewBinding.btnConfirm.setVisibility(item.getOrderStatus() > 1 ? View.INVISIBLE : View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden button's space, so the row layout stays
            // the same. For example, status 1 shows confirm and hides delete, while status 2 does
            // the reverse, so exactly one of the two buttons is visible.
            holder.viewBinding.btnDelete.setVisibility(item.getOrderStatus() <= 1 ? View.INVISIBLE : View.VISIBLE);
            // 点击删除订单
            holder.viewBinding.btnDelete.setOnClickListener((v) -> {
                new AlertDialog(getContext())
                        .setTitle("提示")
                        .setMsg("确认删除当前订单吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确认", (view) -> {
                            // The position is looked up again when the user confirms, not captured
                            // at bind time, because earlier deletions may have shifted this item's
                            // index.
                            int pos = getItemPosition(item);
                            requestRemoveOrder(pos, item.orderId);
                        }).show();
            });
            // 点击确定收货
            holder.viewBinding.btnConfirm.setOnClickListener((v) -> {
                new AlertDialog(getContext())
                        .setTitle("提示")
                        .setMsg("当前订单确认收货吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确认", (view) -> {
                            // Same late lookup as for delete. The position is needed to update and
                            // rebind only this row once the server confirms.
                            int pos = getItemPosition(item);
                            requestConfirmHarvest(pos, item.orderId);
                        }).show();
            });
            // 点击查询物流单号
            holder.viewBinding.btnTransformNum.setOnClickListener((v) -> {
                ExpressInfoDialog dialog = new ExpressInfoDialog();
                // Each tap creates a new dialog that holds this row's order model.
                dialog.setOrderModel(item);
                dialog.show(getSupportFragmentManager(), null);
            });
        }
    }

    private static class MyViewHolder extends BaseViewHolder {
        private final ItemRvMyOrderBinding viewBinding;

        public MyViewHolder(View view) {
            super(view);
            viewBinding = ItemRvMyOrderBinding.bind(view);
        }
    }
}
