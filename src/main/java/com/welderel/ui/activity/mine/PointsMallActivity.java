/*
 * Task center screen that shows the user's header, point totals and two pages of missions with
 * their progress. The header comes from the stored user info and an optional MemberPointBean
 * extra. MyAdapter builds one RecyclerView with a ListAdapter per page, seeded with fixed event
 * type codes, and keeps every ListAdapter in listAdapters. Once the pager has laid out,
 * requestPointTotalInfo posts the token. handleRequestResult then copies the returned addCount and
 * point onto matching beans by eventTypeCode and rebinds the rows. Tapping a tab label switches
 * pages, and page changes resize the labels.
 */
package com.welderel.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.welderel.R;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.MemberPointBean;
import com.welderel.commot.bean.MissionBean;
import com.welderel.commot.bean.UserInfo;
import com.welderel.commot.db.UserDb;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ActivityPointsMallBinding;
import com.welderel.databinding.ItemRvPointsMallBinding;
import com.welderel.ui.activity.MainActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分商城
 */
public class PointsMallActivity extends ToolbarBaseActivity<ActivityPointsMallBinding> {

    /**
     * This is an instance method with no null check on context, so a caller needs an instance and
     * a non-null context.
     */
    public void start(Context context) {
        Intent intent = new Intent(context, PointsMallActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("任务中心");
        // Kept in myAdapter so handleRequestResult can later reach the ListAdapters this pager
        // creates.
        viewBinding.vpContent.setAdapter(myAdapter = new MyAdapter());
    }

    @Override
    protected void obtainData() {
        String userInfo = UserDb.readUserInfo();
        // The stored user info is a JSON string parsed with fastjson; its avatar and nickname fill
        // the header.
        UserInfo userInfoBean = JSON.parseObject(userInfo, UserInfo.class);
        GlideUtil.loadCircle(getContext(), userInfoBean.avatar, UIUtil.dip2px(60), viewBinding.ivHeadPic);
        viewBinding.tvNickname.setText(userInfoBean.nickname);

        // The "data" extra is optional. Without it, the three point and login views keep whatever
        // the layout gives them.
        MemberPointBean memberPoint = (MemberPointBean) getIntent().getSerializableExtra("data");
        if (memberPoint != null) {
            // Example: todayPoint 5 gives "今日积分" on one line and "+5" on the next.
            viewBinding.tvTodayPoints.setText(String.format("今日积分\n+%s", memberPoint.todayPoint));
            viewBinding.tvAllPoints.setText(String.format("总积分\n%s", memberPoint.totalPoint));
            viewBinding.tvLoginDays.setText(String.format("本月已经累计登录%s天", memberPoint.totalSinginDays));
        }

        // The header is filled from local data first. Mission progress arrives later from this
        // request.
        // After the first layout: the pager makes its page adapters then, and a reply before that was lost.
        viewBinding.vpContent.post(this::requestPointTotalInfo);
    }

    /**
     * 查询累计总积分记录
     */
    private void requestPointTotalInfo() {
        String accessToken = UserDb.readYiCaiToken();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The access token is the only field sent in the JSON body.
        params.put("accessToken", accessToken);
        String url = "https://api.magazine.example/v5/integral/queryTotalMemberPoint";
        OkHttpUtils.postJson(this, url, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // "data" is read as a string holding the mission array and is parsed with
                    // Gson. If the key is missing or null, no mission progress is applied.
                    String data = json.optString("data");
                    // 使用 TypeToken 来指定 List<MissionBean> 类型
                    Type listType = new TypeToken<List<MissionBean>>() {
                    }.getType();
                    List<MissionBean> missionBeans = new Gson().fromJson(data, listType);
                    if (missionBeans != null) {
                        handleRequestResult(missionBeans);
                    }
                } catch (JSONException e) {
                    // A response that is not a JSON object is rethrown as an unchecked exception.
                    throw new RuntimeException(e);
                }
            }

            // Failures are ignored, so the missions keep their default values from getData.
            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * 判断已完成的任务状态
     */
    private void handleRequestResult(List<MissionBean> missionBeans) {
        // Indexes the reply by event code; if the reply repeats a code, the later entry wins.
        Map<Integer, MissionBean> itemMap = new HashMap<>();
        for (MissionBean missionBean : missionBeans) {
            itemMap.put(missionBean.eventTypeCode, missionBean);
        }
        // Only pages instantiated so far have adapters here. A page instantiated again gets new
        // beans from getData, so values merged earlier are not carried over.
        for (ListAdapter listAdapter : myAdapter.listAdapters) {
            List<MissionBean> data = listAdapter.data;
            for (MissionBean missionBean : data) {
                MissionBean bean = itemMap.get(missionBean.eventTypeCode);
                if (bean != null) {
                    // Example: a reply entry {eventTypeCode 30, addCount 1, point 2} sets addCount
                    // 1 and fetchPoint 2 on the page 0 bean for code 30.
                    missionBean.addCount = bean.addCount;
                    missionBean.fetchPoint = bean.point;
                }
            }
            // Rebinds every row on the page so the button state and the "+points" text reflect the
            // merged values.
            listAdapter.notifyItemRangeChanged(0, listAdapter.getItemCount());
        }
    }

    @Override
    protected void initEvent() {
        // setCurrentItem without smooth scroll still fires onPageSelected, which resizes the tab
        // labels through setTab.
        viewBinding.tvTodayMission.setOnClickListener(v -> viewBinding.vpContent.setCurrentItem(0, false));
        viewBinding.tvActiveMission.setOnClickListener(v -> viewBinding.vpContent.setCurrentItem(1, false));
        viewBinding.vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTab(position);
            }
        });
    }

    private void setTab(int position) {
        // The selected tab's label is set to 18 and the other to 15, in setTextSize's default sp
        // unit.
        if (position == 0) {
            viewBinding.tvTodayMission.setTextSize(18);
            viewBinding.tvActiveMission.setTextSize(15);
        } else {
            viewBinding.tvTodayMission.setTextSize(15);
            viewBinding.tvActiveMission.setTextSize(18);
        }
    }

    private MyAdapter myAdapter;

    @Override
    protected ActivityPointsMallBinding setContentLayout() {
        return ActivityPointsMallBinding.inflate(getLayoutInflater());
    }

    public static class MyAdapter extends PagerAdapter {
        /**
         * Grows by one on each instantiateItem; destroyItem does not remove entries.
         */
        public List<ListAdapter> listAdapters = new ArrayList<>();

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RecyclerView recyclerView = new RecyclerView(container.getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            recyclerView.setLayoutParams(layoutParams);
            recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
            // With no item animator, notifyItemRangeChanged redraws rows without a change
            // animation.
            recyclerView.setItemAnimator(null);
            ListAdapter adapter = new ListAdapter(getData(position));
            listAdapters.add(adapter);
            recyclerView.setAdapter(adapter);
            container.addView(recyclerView);

            return recyclerView;
        }

        /**
         * Page 0 holds codes 20, 30, 31, 32, 33 and 50, and page 1 holds 11 and 60.
         * handleRequestResult matches these codes against the server reply.
         */
        private List<MissionBean> getData(int position) {
            List<MissionBean> data = new ArrayList<>();
            if (position == 0) {
                data.add(new MissionBean(20));
                data.add(new MissionBean(30));
                data.add(new MissionBean(31));
                data.add(new MissionBean(32));
                data.add(new MissionBean(33));
                data.add(new MissionBean(50));
            } else {
                data.add(new MissionBean(11));
                data.add(new MissionBean(60));
            }
            return data;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Two pages, matching the two tab labels wired in initEvent.
            return 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the RecyclerView itself as the page key, so identity
            // comparison is enough here.
            return view == object;
        }
    }

    public static class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {
        public final List<MissionBean> data;

        public ListAdapter(List<MissionBean> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_points_mall, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            MissionBean missionBean = data.get(position);
            holder.binding.tvName.setText(missionBean.name);
            holder.binding.tvDesc.setText(missionBean.desc);
            // Only the last row shows tvBottom.
            holder.binding.tvBottom.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
            holder.binding.ivIcon.setImageResource(missionBean.resId);

            // A mission counts as done only when addCount exactly equals count. Example: with
            // count 3, addCount 3 gives a disabled grey "已完成" button, and addCount 2 gives a blue
            // "去完成" button.
            if (missionBean.addCount == missionBean.count) {
                holder.binding.btnGo.setEnabled(false);
                holder.binding.btnGo.setText("已完成");
                holder.binding.btnGo.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#999999")));
            } else {
                holder.binding.btnGo.setEnabled(true);
                holder.binding.btnGo.setText("去完成");
                holder.binding.btnGo.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#0091FF")));
            }
            // Shows fetchPoint with a leading plus, e.g. 2 becomes "+2".
            holder.binding.tvCurrentPoints.setText(String.format("+%s", missionBean.fetchPoint));
            holder.binding.btnGo.setOnClickListener(v -> {
                Intent intent = new Intent();
                // Code 33 opens MainActivity on tab 1, code 60 on tab 3, and code 11 opens
                // MyDataActivity. Any other code opens MainActivity on tab 0.
                if (missionBean.eventTypeCode == 33) {
                    intent.putExtra("tabIndex", 1);
                    intent.setClass(v.getContext(), MainActivity.class);
                } else if (missionBean.eventTypeCode == 60) {
                    intent.putExtra("tabIndex", 3);
                    intent.setClass(v.getContext(), MainActivity.class);
                } else if (missionBean.eventTypeCode == 11) {
                    intent.setClass(v.getContext(), MyDataActivity.class);
                } else {
                    intent.putExtra("tabIndex", 0);
                    intent.setClass(v.getContext(), MainActivity.class);
                }
                v.getContext().startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public ItemRvPointsMallBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = ItemRvPointsMallBinding.bind(itemView);
            }
        }
    }
}
