/*
 * Shows one reading challenge and lets the user sign up for it; the challenge is picked by the
 * readActivityId extra. obtainData fetches the challenge detail as JSON and parses it into
 * ChallengeDetailModel. handleResult then fills the header, the per-day reward list and the
 * final-reward block. The submit button posts userId and readActivityId to the sign-up endpoint.
 * On success it opens MyChallengeActivity for the same id and finishes this screen, so pressing
 * back does not return here.
 */
package com.welderel.ui.activity.challenge;

import android.content.Context;
import android.content.Intent;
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
import com.welderel.databinding.ActivityChallengeDetailBinding;
import com.welderel.databinding.ItemRvChallengeDetailLotteryBinding;
import com.welderel.model.ChallengeDetailModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.LinkedHashMap;
import java.util.List;

public class ChallengeDetailActivity extends ToolbarBaseActivity<ActivityChallengeDetailBinding> {

    /**
     * The id travels only as an Intent extra under the key readActivityId. Both the detail request
     * and the sign-up read it back from the Intent, so a caller that builds its own Intent must
     * use the same key.
     */
    public static void start(Context context, String readActivityId) {
        Intent starter = new Intent(context, ChallengeDetailActivity.class);
        starter.putExtra("readActivityId", readActivityId);
        context.startActivity(starter);
    }


    @Override
    protected ActivityChallengeDetailBinding setContentLayout() {
        return ActivityChallengeDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("加入挑战");
    }

    @Override
    protected void obtainData() {
        requestActivityList();
    }

    @Override
    protected void initEvent() {
        viewBinding.btnSubmit.setOnClickListener(v -> joinChallenge());
    }


    /**
     * The progress dialog stays up until a callback fires, and both callbacks dismiss it. On
     * failure the server's error text is shown and the user stays on this screen, so they can
     * press submit again.
     */
    private void joinChallenge() {
        showProgress("加入中...", false, false);

        final LinkedHashMap<String,Object> args = new LinkedHashMap<>();
        String readActivityId = getIntent().getStringExtra("readActivityId");
        args.put("userId" , UserDb.readUserId());
        args.put("readActivityId", readActivityId);
        OkHttpUtils.postJson(App.getCurActivity(), true ,"https://api.example/v5/user/readActivity/signUp", args, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                dismissProgress();
                MyChallengeActivity.start(getContext() , readActivityId);
                finish();
                ToastUtils.show("加入成功");
            }

            @Override
            public void onFailure(int code, String error) {
                dismissProgress();
                ToastUtils.show(error);
            }
        });
    }
    private void requestActivityList() {
        final LinkedHashMap<String,Object> args = new LinkedHashMap<>();
        // The id goes into the URL path, and args stays empty. For example, an id of 42 gives
        // .../readActivityDetail/42, and a missing extra is formatted as the text null.
        String detail = String.format("https://api.example/v5/user/readActivity/readActivityDetail/%s", getIntent().getStringExtra("readActivityId"));
        OkHttpUtils.get(App.getCurActivity(), true, detail , args , new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The whole response body is read as one detail object, with fastjson mapping its
                // fields by name onto ChallengeDetailModel.
                ChallengeDetailModel model = JSONObject.parseObject(response, ChallengeDetailModel.class);
                handleResult(model);
            }

            @Override
            public void onFailure(int code, String error) {
            }
        });
    }

    /**
     * The description HTML is rendered only when content is non-empty. An absent or empty content
     * leaves tvDesc with whatever text it already holds.
     */
    private void handleResult(ChallengeDetailModel model) {
        GlideUtil.load(this, model.picture, viewBinding.ivPic);
        viewBinding.tvName.setText(model.name);
        if (!TextUtils.isEmpty(model.content)) {
            viewBinding.tvDesc.setText(HtmlCompat.fromHtml(model.content, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }

        List<ChallengeDetailModel.RewardModel> pointReward = model.pointReward;
        // A new adapter is attached on every call, so a repeated load replaces the reward list
        // instead of appending to it.
        LotteryAdapter lotteryAdapter = new LotteryAdapter();
        viewBinding.rvLotteryContent.setAdapter(lotteryAdapter);
        lotteryAdapter.setList(pointReward);

        List<ChallengeDetailModel.RewardModel> finalReward = model.finalReward;
        // Only the first finalReward entry and the first prize inside it are displayed. The tip is
        // set whenever finalReward has an entry, even if its prizeList is empty. For example,
        // point 21 puts [21日] into the message.
        if (finalReward != null && !finalReward.isEmpty()) {
            ChallengeDetailModel.RewardModel rewardModel = finalReward.get(0);
            if (rewardModel.prizeList != null && !rewardModel.prizeList.isEmpty()) {
                ChallengeDetailModel.PrizeModel prizeModel = rewardModel.prizeList.get(0);
                viewBinding.tvChallengeLotteryLabel.setText(prizeModel.prizeName);
                GlideUtil.load(this, prizeModel.prizeImage, viewBinding.ivChallengeLotteryPic);
            }
            viewBinding.tvChallengeLotteryTip.setText(String.format("参与示例杂志读书挑战，完成[%s日]挑战获得最终奖品",rewardModel.point));
        }
    }

    /**
     * Binds one row per point reward: the image of the prize returned by singlePrizeModel, and a
     * day label. For example, point 7 gives 第7天.
     */
    private static class LotteryAdapter extends BaseQuickAdapter<ChallengeDetailModel.RewardModel, MyViewHolder> {

        public LotteryAdapter() {
            super(R.layout.item_rv_challenge_detail_lottery);
        }

        @Override
        protected void convert(MyViewHolder holder, ChallengeDetailModel.RewardModel data) {

            ImageView image = holder.viewBinding.ivPic;
            ChallengeDetailModel.PrizeModel prizeModel = data.singlePrizeModel();
            GlideUtil.load(image.getContext(), prizeModel.prizeImage, image);

            holder.viewBinding.tvPoint.setText(String.format("第%s天",data.point));
        }
    }

    /**
     * The generated row binding is created once per holder, so each call to convert reaches the
     * row's views through it.
     */
    private static class MyViewHolder extends BaseViewHolder {

        private final ItemRvChallengeDetailLotteryBinding viewBinding;

        public MyViewHolder(View itemView) {
            super(itemView);
            viewBinding = ItemRvChallengeDetailLotteryBinding.bind(itemView);
        }
    }
}
