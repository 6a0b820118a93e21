/*
 * Lists the user's reading-challenge records, split into three tabs by finishStatus. The request
 * runs from the swipe layout's refresh listener; obtainData only switches the refreshing state on.
 * Each response is split into three lists cached in mData, and the tab labels get their counts.
 * The adapter then shows the list keyed by mCurrentPosition. Switching tabs only changes
 * mCurrentPosition and re-shows cached data, with no network call.
 */
package com.welderel.ui.activity.challenge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.welderel.R;
import com.welderel.app.App;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.db.UserDb;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ActivityChallengeRecordBinding;
import com.welderel.databinding.ItemRvChallengeRecordBinding;
import com.welderel.model.ChallengeActModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ChallengeRecordActivity extends ToolbarBaseActivity<ActivityChallengeRecordBinding> {
    /**
     * Created once in initView and reused for every tab; setList replaces its contents each time.
     */
    private MyAdapter myAdapter;

    // key 0: finishStatus 0, key 1: finishStatus 2, key 2: finishStatus 1
    private final SparseArray<List<ChallengeActModel>> mData = new SparseArray<>();
    /**
     * This is the key into mData for the tab currently shown. It starts at 0, the in-progress
     * list, and only the tab listener changes it.
     */
    private int mCurrentPosition = 0;

    public static void start(Context context) {
        Intent starter = new Intent(context, ChallengeRecordActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected ActivityChallengeRecordBinding setContentLayout() {
        return ActivityChallengeRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("挑战记录");
        viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        // All records arrive in one response with no paging, so load-more is turned off.
        viewBinding.swipeToLoad.setLoadMoreEnabled(false);
        viewBinding.swipeToLoad.setAdapter(myAdapter = new MyAdapter());
    }

    @Override
    protected void obtainData() {
        viewBinding.swipeToLoad.setRefreshing(true);
    }

    @Override
    protected void initEvent() {
        viewBinding.swipeToLoad.setOnRefreshListener(this::requestUserActivityList);
        // Radio ids map to mData keys in a crossed order: rb_status1 selects key 2 and rb_status2
        // selects key 1. A checked id outside the three cases keeps the previous position, so the
        // same list is shown again.
        viewBinding.rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_status0:
                    mCurrentPosition = 0;
                    break;
                case R.id.rb_status1:
                    mCurrentPosition = 2;
                    break;
                case R.id.rb_status2:
                    mCurrentPosition = 1;
                    break;
            }
            // Before the first successful load mData holds no entries and get returns null. In
            // that case the adapter gets null and the empty message is shown.
            List<ChallengeActModel> list = mData.get(mCurrentPosition);
            myAdapter.setList(mData.get(mCurrentPosition));
            if (list == null || list.isEmpty()) {
                viewBinding.swipeToLoad.setNoData("暂无记录");
            } else {
                viewBinding.swipeToLoad.setNoData("");
            }
        });
    }

    private void requestUserActivityList() {
        final LinkedHashMap<String, Object> args = new LinkedHashMap<>();
        args.put("userId", UserDb.readUserId());
        // Only userId is sent. The server returns all of the user's records at once as a JSON
        // array.
        OkHttpUtils.get(App.getCurActivity(), true, "https://api.example/v5/user/readActivity/userReadActivityList", args, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                viewBinding.swipeToLoad.setRefreshing(false);
                List<ChallengeActModel> list = JSONArray.parseArray(response, ChallengeActModel.class);
                // A null or empty array skips everything below. mData, the tab counts and the
                // shown list then keep their values from the last successful load.
                if (list != null && !list.isEmpty()) {
                    List<ChallengeActModel> status0 = new ArrayList<>();
                    List<ChallengeActModel> status1 = new ArrayList<>();
                    List<ChallengeActModel> status2 = new ArrayList<>();
                    // A record whose finishStatus is not 0, 1 or 2 goes into no list and is not
                    // counted in any tab.
                    for (ChallengeActModel model : list) {
                        if (model.finishStatus == 0) {
                            status0.add(model);
                        } else if (model.finishStatus == 1) {
                            status1.add(model);
                        } else if (model.finishStatus == 2) {
                            status2.add(model);
                        }
                    }
                    // put replaces the whole list under each key, so a refresh never merges with
                    // older results.
                    mData.put(0, status0);
                    mData.put(1, status1);
                    mData.put(2, status2);
                    // Each count matches the list its button selects in initEvent. rbStatus2
                    // counts key 1 (finishStatus 1), and rbStatus1 counts key 2 (finishStatus 2).
                    viewBinding.rbStatus0.setText(String.format("进行中 %s", status0.size()));
                    viewBinding.rbStatus2.setText(String.format("失败 %s", status1.size()));
                    viewBinding.rbStatus1.setText(String.format("成功 %s", status2.size()));
                    // data cannot be null here, because all three keys were stored just above.
                    List<ChallengeActModel> data = mData.get(mCurrentPosition);
                    myAdapter.setList(mData.get(mCurrentPosition));
                    if (data.isEmpty()) {
                        viewBinding.swipeToLoad.setNoData("暂无记录");
                    } else {
                        viewBinding.swipeToLoad.setNoData("");
                    }
                }
            }

            @Override
            public void onFailure(int code, String error) {
                viewBinding.swipeToLoad.setRefreshing(false);
                viewBinding.swipeToLoad.setNoData("暂无记录");
            }
        });
    }

    /**
     * Static, so it holds no reference to the activity. It gets the context it needs for image
     * loading from BaseQuickAdapter's getContext.
     */
    private static class MyAdapter extends BaseQuickAdapter<ChallengeActModel, MyAdapter.MyViewHolder> {

        public MyAdapter() {
            super(R.layout.item_rv_challenge_record);
        }

        @Override
        protected void convert(MyViewHolder holder, ChallengeActModel data) {

            // Every record must carry readActivityVO, since its picture, name and HTML content are
            // read without a null check.
            GlideUtil.load(getContext(), data.readActivityVO.picture, holder.viewBinding.ivPic);
            holder.viewBinding.tvName.setText(data.readActivityVO.name);
            holder.viewBinding.tvIntroduce.setText(HtmlCompat.fromHtml(data.readActivityVO.content, HtmlCompat.FROM_HTML_MODE_LEGACY));
            // Progress reads as completed days over total days. For example, 3 completed out of 21
            // gives 3/21.
            holder.viewBinding.tvProgress.setText(String.format("%s/%s", data.completeDays, data.totalDays));

            // Any finishStatus other than 1 or 2 falls to the in-progress label, so an unexpected
            // value still shows as 进行中. Only success uses the gold colour.
            if (data.finishStatus == 1) {
                holder.viewBinding.tvStatus.setText("失败");
                holder.viewBinding.tvStatus.setTextColor(Color.parseColor("#999999"));
            } else if (data.finishStatus == 2) {
                holder.viewBinding.tvStatus.setText("成功");
                holder.viewBinding.tvStatus.setTextColor(Color.parseColor("#BE900A"));
            } else {
                holder.viewBinding.tvStatus.setText("进行中");
                holder.viewBinding.tvStatus.setTextColor(Color.parseColor("#999999"));
            }

            //finishStatus == 0 进行中
            //finishStatus == 1 失败
            //finishStatus == 2 成功
        }

        public static class MyViewHolder extends BaseViewHolder {

            private final ItemRvChallengeRecordBinding viewBinding;

            public MyViewHolder(View itemView) {
                super(itemView);
                viewBinding = ItemRvChallengeRecordBinding.bind(itemView);
            }
        }
    }
}
