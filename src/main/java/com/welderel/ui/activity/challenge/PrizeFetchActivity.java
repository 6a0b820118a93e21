/*
 * Shows the prizes of one challenge node as a tappable grid, runs a lottery draw on it, and then
 * lets the user claim the prize that was drawn. The screen reads the intent extras "id" and
 * "readActivityId" from its launch intent and uses them in every request. Loading the list fills
 * the adapter with a start tile at position 4. Tapping that tile starts the adapter's spin and
 * posts the draw. A successful draw stops the spin and opens the result dialog, whose confirm
 * action posts the claim request.
 */
package com.welderel.ui.activity.challenge;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.welderel.R;
import com.welderel.app.App;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.db.UserDb;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.databinding.ActivityPrizeFetchBinding;
import com.welderel.model.ChallengeDetailModel;
import com.welderel.ui.activity.challenge.adapter.PrizeFetchAdapter;

import java.util.LinkedHashMap;

public class PrizeFetchActivity extends ToolbarBaseActivity<ActivityPrizeFetchBinding> {

    private final PrizeFetchAdapter myAdapter = new PrizeFetchAdapter();
    private final PrizeFetchDialog mFetchDialog = new PrizeFetchDialog();

    /**
     * Extras are stored under fixed keys that the request methods below read back with
     * getStringExtra, so the key strings must stay in step with them.
     */
    public static void start(Context context, String readActivityId, String id, String recordId) {
        Intent intent = new Intent(context, PrizeFetchActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("recordId", recordId);
        intent.putExtra("readActivityId", readActivityId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("抽奖");
    }

    @Override
    protected void obtainData() {
        reqFetchLotteryList();
    }

    @Override
    protected void initEvent() {
        viewBinding.btnLottery.setOnClickListener(view -> {
            String readActivityId = getIntent().getStringExtra("readActivityId");
            LotteryListActivity.start(getContext(), readActivityId);
        });
        viewBinding.btnRule.setOnClickListener(view -> {
            new ChallengeRuleDialog().show(getSupportFragmentManager(), null);
        });
    }

    @Override
    protected ActivityPrizeFetchBinding setContentLayout() {
        return ActivityPrizeFetchBinding.inflate(getLayoutInflater());
    }

    private void reqFetchLotteryList() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The node id extra becomes the last path segment of the prize-list request. The params
        // map stays empty.
        String url = String.format("https://api.reading-app.example/v5/user/readActivity/nodePrizeList/%s", getIntent().getStringExtra("id"));
        OkHttpUtils.get(App.getCurActivity(), true, url, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                handleLotteryList(response);
            }

            @Override
            public void onFailure(int errCode, String errorMsg) {

            }
        });
    }

    /**
     * Real prizes are marked type 1, the start tile is marked type -1, and padding entries keep
     * the model's default type. If prizeList is null, nothing is shown and the RecyclerView never
     * gets an adapter.
     */
    private void handleLotteryList(String response) {
        ChallengeDetailModel.RewardModel rewardModel = JSONObject.parseObject(response, ChallengeDetailModel.RewardModel.class);
        if (rewardModel.prizeList != null) {
            for (ChallengeDetailModel.PrizeModel prize : rewardModel.prizeList) {
                prize.type = 1;
            }
            // Pads the list up to at least eight entries. With 3 prizes, i = 8 - 3 = 5, so 5 blank
            // models are added to make 8. With 8 or more prizes, i <= 0 and nothing is added.
            int i = 8 - rewardModel.prizeList.size();
            if (i > 0) {
                for (int j = 0; j < i; j++) {
                    rewardModel.prizeList.add(new ChallengeDetailModel.PrizeModel());
                }
            }
            ChallengeDetailModel.PrizeModel fetchMode = new ChallengeDetailModel.PrizeModel();
            fetchMode.type = -1;
            fetchMode.resId = R.mipmap.ic_fetch_prize_start;
            // Padding guarantees at least eight entries, so inserting at index 4 is always in
            // range. After the insert the list has at least nine cells, and the start tile sits at
            // index 4, which the click listener below tests for.
            rewardModel.prizeList.add(4, fetchMode);
            myAdapter.setList(rewardModel.prizeList);

            // Only the start tile reacts to taps. Every other cell, real prize or blank, is
            // ignored.
            myAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (position == 4) {  //开始抽奖
                    myAdapter.start();
                    reqFetchPrize();
                }
            });

            viewBinding.rvContent.setAdapter(myAdapter);
        }
    }

    private void reqFetchPrize() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        String rewardId = getIntent().getStringExtra("id");
        String readActivityId = getIntent().getStringExtra("readActivityId");
        params.put("rewardId", rewardId);
        params.put("readActivityId", readActivityId);
        params.put("userId", UserDb.readUserId());
        OkHttpUtils.postJson(App.getCurActivity(), true, "https://api.reading-app.example/v5/user/readActivity/lottery", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The spin is stopped before the result is parsed, so the animation ends whether
                // or not the dialog appears. The same dialog instance is reused on every draw,
                // with a new callback each time.
                myAdapter.stop();
                ChallengeDetailModel.PrizeModel prizeModel = JSONObject.parseObject(response, ChallengeDetailModel.PrizeModel.class);
                mFetchDialog.setCallback(prizeModel, () -> {
                    reqReceivePrize();
                    return null;
                });
                mFetchDialog.show(getSupportFragmentManager(), null);
            }

            @Override
            public void onFailure(int errCode, String errorMsg) {
                // A failed draw also stops the spin, so the start tile can be tapped again, and
                // shows the server's message.
                dismissProgress();
                myAdapter.stop();
                ToastUtils.show(errorMsg);
            }
        });
    }


    /**
     * Claims the prize for the same node and activity ids used by the draw, and shows a
     * non-cancelable progress dialog until a reply arrives.
     */
    private void reqReceivePrize() {
        showProgress("请求中...", false, false);
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        String rewardId = getIntent().getStringExtra("id");
        params.put("rewardId", rewardId);
        params.put("userId", UserDb.readUserId());
        params.put("readActivityId", getIntent().getStringExtra("readActivityId"));
        OkHttpUtils.postJson(App.getCurActivity(), true, "https://api.reading-app.example/v5/user/readActivity/receivePrize", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                ChallengeDetailModel.PrizeModel prizeModel = JSONObject.parseObject(response, ChallengeDetailModel.PrizeModel.class);
                // prizeType is compared as the string "0". For that type, the address screen opens
                // with the returned prize id before the success toast is shown. Every other type
                // only shows the toast.
                if ("0".equals(prizeModel.prizeType)) {
                    PrizeAddressActivity.start(getContext(), String.valueOf(prizeModel.id));
                }

                dismissProgress();
                ToastUtils.show("提交成功");
            }

            @Override
            public void onFailure(int errCode, String errorMsg) {
                dismissProgress();
                ToastUtils.show(errorMsg);
            }
        });
    }
}
