/*
 * Shows a user's reading challenge for one activity id: progress, today's status, per-day prize
 * nodes, a final prize and a reading-time ranking. The id arrives as an intent extra, and every
 * request and click handler reads it back from the intent. Two independent GET requests fill the
 * screen. The detail response goes to handleResult, which builds the status block and a
 * LotteryAdapter. The ranking response is split between a top-three podium and
 * ChallengeTopAdapter. Prize buttons either open other screens or call reqReceivePrize, which
 * re-requests the detail so the node states refresh.
 */
package com.welderel.ui.activity.challenge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.text.HtmlCompat;

import com.alibaba.fastjson.JSONObject;
import com.welderel.R;
import com.welderel.app.App;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.db.UserDb;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ActivityMyChallengeBinding;
import com.welderel.databinding.ItemRvMyChallengeLotteryBinding;
import com.welderel.model.ChallengeDetailModel;
import com.welderel.model.ChallengeTopModel;
import com.welderel.ui.activity.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MyChallengeActivity extends ToolbarBaseActivity<ActivityMyChallengeBinding> {

    /**
     * Callers must pass the activity id here, because the requests and click handlers all read it
     * back under the same "readActivityId" key.
     */
    public static void start(Context context, String readActivityId) {
        Intent starter = new Intent(context, MyChallengeActivity.class);
        starter.putExtra("readActivityId", readActivityId);
        context.startActivity(starter);
    }

    @Override
    protected ActivityMyChallengeBinding setContentLayout() {
        return ActivityMyChallengeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("我的挑战");
    }

    @Override
    protected void initEvent() {
    }

    /**
     * The two requests run independently and update separate views, so their callbacks may arrive
     * in either order.
     */
    @Override
    protected void obtainData() {
        requestUserActivityDetail();
        reqRankingTopList();
    }

    /**
     * Only the detail is reloaded when the user returns from another screen, so prize and progress
     * changes made there appear, while the ranking keeps the result from its first load.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        requestUserActivityDetail();
    }

    private void requestUserActivityDetail() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("userId", UserDb.readUserId());
        params.put("readActivityId", getIntent().getStringExtra("readActivityId"));
        OkHttpUtils.get(App.getCurActivity(), true,
                "https://api.magazine.example/v5/user/readActivity/readActivityUserSignDetail", params,
                new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        ChallengeDetailModel detailModel = JSONObject.parseObject(response, ChallengeDetailModel.class);
                        handleResult(detailModel);
                    }

                    // A failed detail request is ignored, so the views keep what they showed
                    // before, or stay empty on the first load.
                    @Override
                    public void onFailure(int errCode, String errMsg) {

                    }
                });
    }

    /**
     * Runs on every successful detail response, so each time it sets the click listeners again and
     * creates a new LotteryAdapter instead of updating the old one.
     */
    private void handleResult(ChallengeDetailModel detailModel) {
        GlideUtil.load(this, detailModel.picture, viewBinding.ivPic);
        viewBinding.tvName.setText(detailModel.name);
        if (!TextUtils.isEmpty(detailModel.content)) {
            viewBinding.tvDesc.setText(HtmlCompat.fromHtml(detailModel.content, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
        viewBinding.tvCurrentStatus.setText(detailModel.todayCompleteStatus ? "今日已完成挑战" : "今日未完成挑战");

        // A waitEndDay above zero means the challenge is still running. For example, waitEndDay 0
        // shows the ended label, and the next statement then disables the button whatever
        // todayCompleteStatus is.
        if (detailModel.waitEndDay > 0) {
            viewBinding.btnCurrentStart.setText(detailModel.todayCompleteStatus ? "已挑战" : "开始挑战");
        } else {
            viewBinding.btnCurrentStart.setText("已结束");
        }
        // The button is enabled only while the challenge runs and today's goal is not yet met, so
        // it cannot be pressed again after today is completed.
        viewBinding.btnCurrentStart.setEnabled(detailModel.waitEndDay > 0 && !detailModel.todayCompleteStatus);
        // condition is divided by 60 to give the minutes figure, e.g. 1800 gives 30.
        viewBinding.tvTip.setText(String.format("学习%s天，每天阅读%s分钟完成挑战内容", detailModel.totalDays, detailModel.condition / 60));

        viewBinding.tvCurrentDetail.setOnClickListener(view -> new ChallengeRuleDialog().show(getSupportFragmentManager(), null));
        // Starts MainActivity with tabIndex 2 as an extra instead of opening a challenge screen.
        viewBinding.btnCurrentStart.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("tabIndex", 2);
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
        });
        GlideUtil.load(this, detailModel.picture, viewBinding.ivCurrentPic);
        viewBinding.tvCurrentProgress.setText(String.valueOf(detailModel.completeDays));
        viewBinding.tvCurrentTotal.setText(String.format("/%s", detailModel.totalDays));
        if (detailModel.waitEndDay > 0) {
            viewBinding.tvCurrentEndDays.setText(String.valueOf(detailModel.waitEndDay));
        } else {
            viewBinding.tvCurrentEndDays.setText("");
            viewBinding.tvCurrentEndDesc.setText("挑战已结束");
        }

        /*
          ***以下为抽奖模块***
         */
        List<ChallengeDetailModel.RewardModel> rewardModels = detailModel.pointReward;
        viewBinding.tvLotteryDetail.setOnClickListener(view -> {
            String readActivityId = getIntent().getStringExtra("readActivityId");
            LotteryListActivity.start(view.getContext(), readActivityId);
        });

        LotteryAdapter adapter = new LotteryAdapter();
        viewBinding.rvLotteryContent.setAdapter(adapter);
        adapter.setList(rewardModels);

        /*
          *** 以下为累计抽奖模块  ***
         */
        List<ChallengeDetailModel.RewardModel> finalRewards = detailModel.finalReward;
        // Only the first final reward and its first prize are shown. The tip text is still set
        // when that reward has no prizes, and in that case the label and picture keep their
        // earlier contents.
        if (finalRewards != null && !finalRewards.isEmpty()) {
            ChallengeDetailModel.RewardModel rewardModel = finalRewards.get(0);
            if (rewardModel.prizeList != null && !rewardModel.prizeList.isEmpty()) {
                ChallengeDetailModel.PrizeModel prizeModel = rewardModel.prizeList.get(0);
                viewBinding.tvChallengeLotteryLabel.setText(prizeModel.prizeName);
                GlideUtil.load(this, prizeModel.prizeImage, viewBinding.ivChallengeLotteryPic);
            }
            viewBinding.tvChallengeLotteryTip.setText(String.format("参与示例杂志读书挑战，完成[%s日]挑战获得最终奖品", rewardModel.point));
        }
    }

    /**
     * The progress dialog cannot be cancelled, so both callbacks dismiss it before doing anything
     * else.
     */
    private void reqReceivePrize(String rewardId) {
        showProgress("请求中...", false, false);
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("rewardId", rewardId);
        params.put("userId", UserDb.readUserId());
        params.put("readActivityId", getIntent().getStringExtra("readActivityId"));
        OkHttpUtils.postJson(App.getCurActivity(), true,
                "https://api.magazine.example/v5/user/readActivity/receivePrize", params,
                new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        MyChallengeActivity.this.dismissProgress();
                        ChallengeDetailModel.PrizeModel prizeModel = JSONObject.parseObject(response, ChallengeDetailModel.PrizeModel.class);
                        // Comparing from the literal keeps a null prizeType from throwing. Only
                        // type "0" sends the user to the address form, keyed by the returned prize
                        // id.
                        if ("0".equals(prizeModel.prizeType)) {//跳转抽奖信息填写
                            PrizeAddressActivity.start(MyChallengeActivity.this.getContext(), String.valueOf(prizeModel.id));
                        }
                        // Reloading the detail rebuilds the node list with fresh statuses, so the
                        // claimed node's button changes.
                        requestUserActivityDetail();
                        ToastUtils.show("提交成功");
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        MyChallengeActivity.this.dismissProgress();
                        ToastUtils.show(errMsg);
                    }
                });
    }

    /**
     * Builds one row per reward node; nodeStatus decides both the button's look and what a tap
     * does.
     */
    private class LotteryAdapter extends BaseQuickAdapter<ChallengeDetailModel.RewardModel, MyViewHolder> {
        public LotteryAdapter() {
            super(R.layout.item_rv_my_challenge_lottery);
        }

        @Override
        protected void convert(MyViewHolder holder, ChallengeDetailModel.RewardModel item) {
            ImageView ivPic = holder.viewBinding.ivPic;
            ChallengeDetailModel.PrizeModel prizeModel = item.singlePrizeModel();
            GlideUtil.load(ivPic.getContext(), prizeModel.prizeImage, ivPic);
            holder.viewBinding.tvPoint.setText(String.format("第%s天", item.point));
            holder.viewBinding.btnTake.setText(item.getNodeStatusText());
            // Statuses 0 and 3 disable the button; every other value, including values not listed
            // here, leaves it enabled.
            switch (item.nodeStatus) {
                case 0:
                    holder.viewBinding.btnTake.setEnabled(false);
                    holder.viewBinding.btnTake.setBackgroundColor(Color.parseColor("#999999"));
                    break;
                case 3:
                    holder.viewBinding.btnTake.setEnabled(false);
                    holder.viewBinding.btnTake.setBackgroundColor(Color.parseColor("#D5D5D5"));
                    break;
                default:
                    holder.viewBinding.btnTake.setEnabled(true);
                    holder.viewBinding.btnTake.setBackgroundColor(Color.parseColor("#BE900A"));
                    break;
            }
            // Only statuses 1, 2 and 4 have an action, so an enabled button with any other status
            // does nothing when tapped. Status 1 passes both the node id and its recodeId to the
            // fetch screen, while status 4 passes only recodeId to the address form.
            holder.viewBinding.btnTake.setOnClickListener(v -> {
                switch (item.nodeStatus) {
                    case 1://跳往领取页面
                        String readActivityId = getIntent().getStringExtra("readActivityId");
                        PrizeFetchActivity.start(getContext(), readActivityId, String.valueOf(item.id), String.valueOf(item.recodeId));
                        break;
                    case 2://领取
                        reqReceivePrize(String.valueOf(item.id));
                        break;
                    case 4://填写信息
                        PrizeAddressActivity.start(getContext(), String.valueOf(item.recodeId));
                        break;
                }
            });
        }
    }

    /**
     * Binds the row layout once per holder, so each convert call reuses the generated binding
     * instead of looking up the views again.
     */
    private static class MyViewHolder extends BaseViewHolder {
        private final ItemRvMyChallengeLotteryBinding viewBinding;

        public MyViewHolder(View view) {
            super(view);
            viewBinding = ItemRvMyChallengeLotteryBinding.bind(view);
        }
    }

    /**
     * The ranking is loaded only from obtainData; onRestart does not call this method again.
     */
    private void reqRankingTopList() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("readActivityId", getIntent().getStringExtra("readActivityId"));
        params.put("userId", UserDb.readUserId());
        OkHttpUtils.get(App.getCurActivity(), true, "https://api.magazine.example/v5/readActivity/banners/top10", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                ChallengeTopModel topModel = JSONObject.parseObject(response, ChallengeTopModel.class);
                // The user's own entry is optional; when it is missing, its views keep their
                // earlier contents.
                if (topModel.readActivityDuration != null) {
                    GlideUtil.load(MyChallengeActivity.this.getContext(), topModel.readActivityDuration.avatar, viewBinding.ivMinePic);
                    viewBinding.tvMineName.setText(topModel.readActivityDuration.nickname);
                    viewBinding.tvMineTime.setText(String.valueOf(topModel.readActivityDuration.getTime()));
                }

                if (topModel.readActivityDurations != null && !topModel.readActivityDurations.isEmpty()) {
                    viewBinding.clTopParent.setVisibility(View.VISIBLE);
                    List<ChallengeTopModel.TopItem> items = new ArrayList<>();
                    ChallengeTopAdapter topAdapter = new ChallengeTopAdapter();
                    // With fewer than three entries no podium is drawn: the challenge area is
                    // hidden and all entries go to the list, numbered from 1 by the adapter's
                    // default offset.
                    if (topModel.readActivityDurations.size() < 3) {//源数据不够三个  无挑战区数据
                        viewBinding.clChallengeParent.setVisibility(View.GONE);
                        items.addAll(topModel.readActivityDurations);
                    } else {
                        // With three or more entries, the first three fill the podium and the list
                        // starts at index 3 with offset 4. For example, five entries give podium
                        // places 1 to 3 and list rows ranked 4 and 5, while exactly three entries
                        // leave the list empty.
                        handleTop3Data(topModel);
                        items.addAll(topModel.readActivityDurations.subList(3, topModel.readActivityDurations.size()));
                        topAdapter.setOffset(4);
                    }
                    topAdapter.setList(items);
                    viewBinding.rvRankingTop.setAdapter(topAdapter);
                    viewBinding.clTopParent.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.clTopParent.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // A failed ranking request hides the whole ranking block.
                viewBinding.clTopParent.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Requires at least three entries in readActivityDurations; the only caller checks the size
     * before calling it.
     */
    private void handleTop3Data(ChallengeTopModel topModel) {
        ChallengeTopModel.TopItem top1 = topModel.readActivityDurations.get(0);
        GlideUtil.load(this, top1.avatar, viewBinding.ivRankingTop1Pic);
        viewBinding.tvRankingTop1Name.setText(top1.nickname);
        viewBinding.tvRankingTop1Time.setText(String.format("%s分钟", top1.getTime()));
        ChallengeTopModel.TopItem top2 = topModel.readActivityDurations.get(1);
        GlideUtil.load(this, top2.avatar, viewBinding.ivRankingTop2Pic);
        viewBinding.tvRankingTop2Name.setText(top2.nickname);
        viewBinding.tvRankingTop2Time.setText(String.format("%s分钟", top2.getTime()));
        ChallengeTopModel.TopItem top3 = topModel.readActivityDurations.get(2);
        GlideUtil.load(this, top3.avatar, viewBinding.ivRankingTop3Pic);
        viewBinding.tvRankingTop3Name.setText(top3.nickname);
        viewBinding.tvRankingTop3Time.setText(String.format("%s分钟", top3.getTime()));
    }

    private static class ChallengeTopAdapter extends BaseQuickAdapter<ChallengeTopModel.TopItem, BaseViewHolder> {
        /**
         * Added to the zero-based row position to get the displayed rank; it is 1 by default, so
         * the first row reads 1.
         */
        private int mOffset = 1;

        public ChallengeTopAdapter() {
            super(R.layout.item_rv_challenge_top);
        }

        public void setOffset(int offset) {
            mOffset = offset;
        }

        @Override
        protected void convert(BaseViewHolder itemViewHolder, ChallengeTopModel.TopItem item) {
            GlideUtil.load(getContext(), item.avatar, (ImageView) itemViewHolder.getView(R.id.iv_pic));
            // getItemPosition finds the item's index in the adapter's list, so with offset 4 the
            // row at position 0 shows rank 4.
            itemViewHolder.setText(R.id.tv_index, String.valueOf(getItemPosition(item) + mOffset));
            itemViewHolder.setText(R.id.tv_name, item.nickname);
            itemViewHolder.setText(R.id.tv_time, String.format("%s分钟", item.getTime()));
        }
    }
}
