/*
 * Shows the prizes tied to one reading challenge for the current user, and lets the user act on
 * each prize according to its status. requestLotteryList loads the rewards as a JSON array into
 * the adapter. It runs from the swipe layout's refresh listener and again in onRestart, so coming
 * back from the fetch or address screens reloads the statuses. In the row's click handler, status
 * 1 opens PrizeFetchActivity, status 2 claims the prize through reqReceivePrize, and status 4
 * opens PrizeAddressActivity. Status 0 and 3 leave the button disabled.
 */
package com.welderel.ui.activity.challenge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welderel.R;
import com.welderel.app.App;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.db.UserDb;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ActivityLotteryListBinding;
import com.welderel.databinding.ItemRvLotteryListBinding;
import com.welderel.model.ChallengeDetailModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.LinkedHashMap;
import java.util.List;

public class LotteryListActivity extends ToolbarBaseActivity<ActivityLotteryListBinding> {
    /**
     * Assigned in initView. The adapter class is an inner class so its click handler can read this
     * activity's Intent and call reqReceivePrize.
     */
    private MyAdapter myAdapter;

    public static void start(Context context, String readActivityId) {
        Intent starter = new Intent(context, LotteryListActivity.class);
        starter.putExtra("readActivityId", readActivityId);
        context.startActivity(starter);
    }

    @Override
    protected ActivityLotteryListBinding setContentLayout() {
        return ActivityLotteryListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("奖品记录");
        viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.swipeToLoad.setLoadMoreEnabled(false);
        viewBinding.swipeToLoad.setAdapter(myAdapter = new MyAdapter());
    }

    @Override
    protected void obtainData() {
        viewBinding.swipeToLoad.setRefreshing(true);
    }

    @Override
    protected void initEvent() {
        viewBinding.swipeToLoad.setOnRefreshListener(this::requestLotteryList);
    }

    /**
     * Android calls onRestart when a stopped activity comes back to the front, for example after
     * PrizeFetchActivity or PrizeAddressActivity closes. Reloading here makes the shown statuses
     * follow any change made on those screens.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        requestLotteryList();
    }

    private void requestLotteryList() {
        final LinkedHashMap<String, Object> args = new LinkedHashMap<>();
        // Here the challenge id is sent as a request argument next to userId, not in the URL path.
        args.put("readActivityId", getIntent().getStringExtra("readActivityId"));
        args.put("userId", UserDb.readUserId());
        OkHttpUtils.get(App.getCurActivity(), true, "https://api.example/v5/user/readActivity/readActivityRewardDetail", args, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                viewBinding.swipeToLoad.setRefreshing(false);
                // Each array element becomes a RewardModel whose prizeName, prizeImage, point,
                // status, id and recodeId drive one row.
                List<ChallengeDetailModel.RewardModel> models = JSONArray.parseArray(response, ChallengeDetailModel.RewardModel.class);
                myAdapter.setList(models);
            }

            @Override
            public void onFailure(int code, String error) {
                viewBinding.swipeToLoad.setRefreshing(false);
            }
        });
    }


    //领取奖品接口
    private void reqReceivePrize(String rewardId) {
        // Claims the reward with the given id for this user and challenge. A progress dialog
        // blocks input until either callback dismisses it.
        showProgress("请求中...", false, false);

        final LinkedHashMap<String, Object> args = new LinkedHashMap<>();
        args.put("rewardId", rewardId);
        args.put("userId", UserDb.readUserId());
        args.put("readActivityId", getIntent().getStringExtra("readActivityId"));

        OkHttpUtils.postJson(App.getCurActivity(), true, "https://api.example/v5/user/readActivity/receivePrize", args, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                dismissProgress();
                ChallengeDetailModel.PrizeModel prizeModel = JSONObject.parseObject(response, ChallengeDetailModel.PrizeModel.class);
                // The response describes the granted prize, and only prizeType "0" opens the
                // address screen with the returned prize id. The list is reloaded after every
                // successful claim, so the row's status and button change.
                if ("0".equals(prizeModel.prizeType)) {
                    PrizeAddressActivity.start(getContext(), String.valueOf(prizeModel.id));
                }
                requestLotteryList();
                ToastUtils.show("提交成功");
            }

            @Override
            public void onFailure(int code, String error) {
                dismissProgress();
                // On failure the list is not reloaded, so the row stays as it was and the user can
                // press the button again.
                ToastUtils.show(error);
            }
        });
    }

    /**
     * Rows are built from RewardModel fields. Because the class is not static, its click lambda
     * can call getIntent, getContext and reqReceivePrize on the activity.
     */
    private class MyAdapter extends BaseQuickAdapter<ChallengeDetailModel.RewardModel, MyViewHolder> {

        public MyAdapter() {
            super(R.layout.item_rv_lottery_list);
        }

        @Override
        protected void convert(MyViewHolder holder, ChallengeDetailModel.RewardModel data) {

            ImageView image = holder.viewBinding.ivPic;
            GlideUtil.load(image.getContext(), data.prizeImage, image);
            holder.viewBinding.tvName.setText(data.prizeName);
            holder.viewBinding.tvDays.setText(String.format("%s天奖励", data.point));
            // The status label tells only 0 apart from every other value. The button text comes
            // from getStatusText on the model.
            holder.viewBinding.tvStatus.setText(data.status == 0 ? "未获得" : "已获得");

            holder.viewBinding.btnSubmit.setText(data.getStatusText());

            // Status 0 disables the button with a grey fill, status 3 disables it with a light
            // grey fill, and any other value enables it in gold. Every branch sets both the
            // enabled state and the colours, because a recycled row would otherwise keep the
            // previous row's state.
            if (data.status != 0) {
                if (data.status == 3) {
                    holder.viewBinding.btnSubmit.setEnabled(false);
                    holder.viewBinding.tvStatus.setTextColor(Color.parseColor("#BE900A"));
                    holder.viewBinding.btnSubmit.setBackgroundColor(Color.parseColor("#D5D5D5"));
                } else {
                    holder.viewBinding.btnSubmit.setEnabled(true);
                    holder.viewBinding.tvStatus.setTextColor(Color.parseColor("#BE900A"));
                    holder.viewBinding.btnSubmit.setBackgroundColor(Color.parseColor("#BE900A"));
                }
            } else {
                holder.viewBinding.btnSubmit.setEnabled(false);
                holder.viewBinding.tvStatus.setTextColor(Color.parseColor("#999999"));
                holder.viewBinding.btnSubmit.setBackgroundColor(Color.parseColor("#999999"));
            }

            // The listener is set again on every bind, so it captures the current row's data. Only
            // statuses 1, 2 and 4 do anything on click. Status 1 passes the challenge id, the
            // reward id and recodeId, while status 4 passes only recodeId.
            holder.viewBinding.btnSubmit.setOnClickListener(v -> {
                switch (data.status) {
                    case 1:
                        String readActivityId = getIntent().getStringExtra("readActivityId");
                        PrizeFetchActivity.start(getContext(), readActivityId, String.valueOf(data.id), String.valueOf(data.recodeId));
                        break;
                    case 2:
                        reqReceivePrize(String.valueOf(data.id));
                        break;
                    case 4:
                        PrizeAddressActivity.start(getContext(), String.valueOf(data.recodeId));
                }

            });

        }
    }

    /**
     * The row binding is created once per holder and read by convert on each bind.
     */
    private static class MyViewHolder extends BaseViewHolder {

        public ItemRvLotteryListBinding viewBinding;

        public MyViewHolder(View itemView) {
            super(itemView);
            viewBinding = ItemRvLotteryListBinding.bind(itemView);
        }
    }
}
