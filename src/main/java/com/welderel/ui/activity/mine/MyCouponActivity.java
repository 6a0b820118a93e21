/*
 * Shows the signed-in user's coupons in a list that is filled by one request and has no paging.
 * Pulling to refresh calls requestCouponList. It sends the user id with fixed platform and
 * phone-type values, parses the response as a JSON array of CouponBean and hands the rows to
 * MyAdapter. For each coupon, its fields decide the price colours and where the row's button
 * leads: the pay screen or a tab of the main screen.
 */
package com.welderel.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welderel.R;
import com.welderel.app.App;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.db.UserDb;
import com.welderel.commot.help.FastJson;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.databinding.ActivityMyCouponBinding;
import com.welderel.databinding.ItemRvMyCouponBinding;
import com.welderel.model.CouponBean;
import com.welderel.ui.activity.MainActivity;
import com.welderel.ui.activity.pay.OnSalePayActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.LinkedHashMap;
import java.util.List;

public class MyCouponActivity extends ToolbarBaseActivity<ActivityMyCouponBinding> {

    /**
     * Created in initView and filled only from the coupon request's success callback.
     */
    private MyAdapter mAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyCouponActivity.class));
    }

    @Override
    protected ActivityMyCouponBinding setContentLayout() {
        return ActivityMyCouponBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("优惠券");

        viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.swipeToLoad.setAdapter(mAdapter = new MyAdapter());
        // The whole coupon list comes back in one response, so load-more is switched off and no
        // page number is ever sent.
        viewBinding.swipeToLoad.setLoadMoreEnabled(false);
    }

    @Override
    protected void obtainData() {
        // No request is made directly here; requestCouponList runs only from the refresh listener
        // registered in initEvent.
        viewBinding.swipeToLoad.setRefreshing(true);
    }

    @Override
    protected void initEvent() {
        viewBinding.swipeToLoad.setOnRefreshListener(this::requestCouponList);
    }

    private void requestCouponList() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("userId", UserDb.readUserId());
        map.put("platform", "1");
        map.put("phoneType", "1");
        OkHttpUtils.get(App.getCurActivity(), true, "https://api.magazine-app.example/v5/coupon/user/list", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The spinner is stopped on both success and failure, so a refresh never stays
                // showing after the callback.
                viewBinding.swipeToLoad.setRefreshing(false);

                List<CouponBean> data = FastJson.toJsonArr(response, CouponBean.class);
                // An empty array leaves the rows from the previous load in place instead of
                // replacing them with nothing.
                if (!data.isEmpty()) {
                    mAdapter.setNewInstance(data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                viewBinding.swipeToLoad.setRefreshing(false);
                ToastUtils.show(msg);
            }
        });
    }

    private static class MyAdapter extends BaseQuickAdapter<CouponBean, MyViewHolder> {

        public MyAdapter() {
            super(R.layout.item_rv_my_coupon);
        }

        @Override
        protected void convert(MyViewHolder holder, CouponBean bean) {
            holder.viewBinding.tvPrice.setText(bean.couponPrice);
            holder.viewBinding.tvTitle.setText(bean.couponName);
            holder.viewBinding.tvDate.setText(String.format("有效期截止 %s", bean.couponTermEnd));

            // Product type "3" gets one price colour and every other value gets the second one.
            // Both branches set tvUnit and tvPrice together, so a recycled row never keeps the
            // previous coupon's colour.
            if (bean.couponProductsType.equals("3")) {
                int color = Color.parseColor("#84592B");
                holder.viewBinding.tvUnit.setTextColor(color);
                holder.viewBinding.tvPrice.setTextColor(color);
            } else {
                int color = Color.parseColor("#B2645A");
                holder.viewBinding.tvUnit.setTextColor(color);
                holder.viewBinding.tvPrice.setTextColor(color);
            }

            holder.viewBinding.btnSubmit.setOnClickListener((view) -> {
                // Coupon type "0" opens the pay screen. Any other type opens MainActivity with the
                // extra tabIndex 2 for that screen to use.
                if (bean.couponType.equals("0")) {
                    // 单期跳转支付
                    OnSalePayActivity.start(view.getContext());
                } else {
                    // 跳转主页面的对应标签页
                    Intent intent = new Intent();
                    intent.putExtra("tabIndex", 2);
                    intent.setClass(view.getContext(), MainActivity.class);
                    view.getContext().startActivity(intent);
                }
            });
        }
    }

    private static class MyViewHolder extends BaseViewHolder {

        /**
         * Bound once per row view, so convert reaches the child views without looking them up on
         * every bind.
         */
        private final ItemRvMyCouponBinding viewBinding;

        public MyViewHolder(View view) {
            super(view);
            viewBinding = ItemRvMyCouponBinding.bind(view);
        }
    }
}
