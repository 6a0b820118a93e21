/*
 * Builds the reading tab: a three-page pager of ReadSecondFragment lists (all, magazine, subject)
 * under a centred, scaling tab strip, plus a left drawer that filters by year, month and type.
 * obtainData fetches the available years from the server and fills the year grid for the current
 * type, falling back to magazine when none is chosen. The drawer's type toggles, reset button and
 * confirm button share the fields type, lefttype and righttype, and confirm passes year, month and
 * type to SieveActivity. The drawer stays locked closed so only the filter button opens it, and it
 * is unlocked only while open so it can be swiped shut.
 */
package com.welderel.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welderel.R;
import com.welderel.base.fragment.BaseFragment;
import com.welderel.commot.help.FastJson;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.FragmentReadBinding;
import com.welderel.ui.activity.mine.OfflineActivity;
import com.welderel.ui.activity.read.SieveActivity;
import com.welderel.ui.adapter.FragmentAdapter;
import com.welderel.ui.adapter.home.MonthAdapter;
import com.welderel.ui.adapter.home.YearAdapter;
import com.welderel.ui.fragment.read.ReadSecondFragment;
import com.welderel.widget.tab.ScaleMaxTransitionTab;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ReadFragment extends BaseFragment<FragmentReadBinding> {

    TextView tvEd, tvSure;
    RecyclerView recyMonth, recyYear;
    MonthAdapter monthAdapter;
    YearAdapter yearAdapter;
    /**
     * Set from the tapped view's Integer tag in mOnClickListener; the reset button sets it to -1.
     */
    private int positon;
    ArrayList<String> mDataList = new ArrayList<>();
    /**
     * Year strings from the last server response; tvSure indexes into it with the year adapter's
     * selection, so it must hold the same list that yearAdapter displays.
     */
    private List<String> years = null;
    /**
     * Selected filter type, where the empty string means none chosen; that blocks the confirm
     * button and makes obtainData fall back to magazine.
     */
    private String type = "";
    // 类型选择：选中被点击的子项并切换类型
    private View.OnClickListener mOnClickListener = view -> {
        positon = (Integer) view.getTag();
        int childCount = viewBinding.tLeft.llLeixing.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewBinding.tLeft.llLeixing.getChildAt(i).setSelected(i == positon);
        }
        // A tag other than 0, 1 or 2 clears every child's selection but leaves type as it was.
        if (positon == 0) {
            type = "magazine";
        } else if (positon == 1) {
            type = "subject";
        } else if (positon == 2) {
            type = "audio";
        }
    };
    /**
     * Toggle state for the two drawer type buttons: 1 means not selected, 2 selected. At most one
     * is 2 at a time, because each click handler sets the other back to 1.
     */
    int lefttype = 1;
    int righttype = 1;

    @Override
    protected FragmentReadBinding setContentLayout(LayoutInflater inflater, ViewGroup container) {
        return FragmentReadBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setStatusBarPadding(viewBinding.llAll);
        setStatusBarPadding(viewBinding.llLeft);
        List<Fragment> fragments = new ArrayList<>();
        // Page order must match the titles added to mDataList below, since tapping tab i selects
        // page i.
        fragments.add(ReadSecondFragment.getInstance(""));
        fragments.add(ReadSecondFragment.getInstance("magazine"));
        fragments.add(ReadSecondFragment.getInstance("subject"));
        mDataList.add("全部");
        mDataList.add("杂志");
        mDataList.add("单行本");
        // The drawer controls are looked up inside llLeft rather than taken from the binding.
        tvEd = viewBinding.llLeft.findViewById(R.id.tv_ed);
        recyYear = viewBinding.llLeft.findViewById(R.id.recy_year);
        recyMonth = viewBinding.llLeft.findViewById(R.id.recy_month);
        tvSure = viewBinding.llLeft.findViewById(R.id.tv_sure);
        FragmentAdapter apater = new FragmentAdapter(getChildFragmentManager(), fragments);
        viewBinding.viewPager.setAdapter(apater);
        // A limit of 3 with three pages keeps every page alive, so switching tabs does not rebuild
        // them.
        viewBinding.viewPager.setOffscreenPageLimit(3);

        monthAdapter = new MonthAdapter(getContext(), new ArrayList<>());
        yearAdapter = new YearAdapter(getContext(), new ArrayList<>());
        // Both grids use three columns and start empty; the year grid is filled by obtainData.
        recyYear.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyYear.setAdapter(yearAdapter);
        recyMonth.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyMonth.setAdapter(monthAdapter);
    }

    @Override
    protected void obtainData() {
        OkHttpUtils.get(getContext(), true, "http://api.example/v4/magazines/years", null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The response can arrive after the screen is gone, so it returns before touching
                // any adapter.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                JSONArray jsonRoot = JSON.parseArray(response);
                int size = jsonRoot.size();
                for (int i = 0; i < size; i++) {
                    JSONObject obj = jsonRoot.getJSONObject(i);
                    // The filter type is read when the response arrives; an empty type falls back
                    // to magazine so a year list is shown before any type is picked.
                    String type = ReadFragment.this.type;
                    if (TextUtils.isEmpty(ReadFragment.this.type)) {
                        type = "magazine";
                    }
                    // Each array element is an object keyed by type, and if several contain the
                    // key, the last one's years replace the earlier ones. Example:
                    // [{"magazine":["2020","2021"]}] with an empty type gives years 2020 and 2021.
                    if (obj.containsKey(type)) {
                        JSONArray dateArray = obj.getJSONArray(type);
                        years = FastJson.toJsonArr(dateArray, String.class);
                        yearAdapter.replaceData(years);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }

    @Override
    protected void initEvent() {
        tvEd.setOnClickListener(view -> {
            // Resets every filter to its starting state; the fetched year list itself is kept.
            yearAdapter.setSelIndex(-1);
            monthAdapter.setSelIndex(-1);
            positon = -1;
            type = "";
            lefttype = 1;
            righttype = 1;
            viewBinding.tLeft.tvZazhi.setSelected(false);
            viewBinding.tLeft.tvDanhangben.setSelected(false);

        });
        tvSure.setOnClickListener(view -> {
            // A year and a type are required, while the month is optional.
            if (yearAdapter.getSelIndex() == -1) {
                ToastUtils.show("请选择年份");
                return;
            }
            if (type.equals("")) {
                ToastUtils.show("请选择类型");
                return;
            }
            Log.e("年费", years.get(yearAdapter.getSelIndex()) + "");
            Log.e("月份", (monthAdapter.getSelIndex() + 1) + "");
            Intent intent = new Intent(getContext(), SieveActivity.class);
            intent.putExtra("year", years.get(yearAdapter.getSelIndex()) + "");
            // The month is sent one-based: selection index 2 gives "3", and no selection (-1)
            // gives "0".
            intent.putExtra("month", (monthAdapter.getSelIndex() + 1) + "");
            intent.putExtra("type", type);
            startActivity(intent);

        });

        //杂志
        viewBinding.tLeft.tvZazhi.setOnClickListener(view -> {

            // With lefttype 1, the first tap selects magazine and deselects subject; a second tap,
            // with lefttype now 2, clears both and empties type.
            if (lefttype == 1) {
                viewBinding.tLeft.tvZazhi.setSelected(true);
                viewBinding.tLeft.tvDanhangben.setSelected(false);
                lefttype = 2;
                righttype = 1;
                type = "magazine";
            } else {
                viewBinding.tLeft.tvZazhi.setSelected(false);
                viewBinding.tLeft.tvDanhangben.setSelected(false);
                lefttype = 1;
                righttype = 1;
                type = "";
            }
        });
        //单行本
        viewBinding.tLeft.tvDanhangben.setOnClickListener(view -> {
            // Mirrors the magazine toggle for subject, and also sets lefttype back to 1 so a later
            // magazine tap selects rather than clears.
            if (righttype == 1) {
                viewBinding.tLeft.tvZazhi.setSelected(false);
                viewBinding.tLeft.tvDanhangben.setSelected(true);
                righttype = 2;
                lefttype = 1;
                type = "subject";
            } else {
                viewBinding.tLeft.tvZazhi.setSelected(false);
                viewBinding.tLeft.tvDanhangben.setSelected(false);
                righttype = 1;
                lefttype = 1;
                type = "";
            }
        });

        viewBinding.tvDown.setOnClickListener(view -> {
            startActivity(OfflineActivity.class);
        });
        viewBinding.tvChioce.setOnClickListener(view -> {

            // While the drawer is locked closed, opening it in code is the only way in.
            viewBinding.drawerlayout.openDrawer(Gravity.LEFT);
        });


        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Tabs keep their natural width instead of sharing the strip evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setRightPadding(UIUtil.dip2px(5));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Only the first tab starts selected, matching the pager's initial page 0. Tapping
                // a tab moves the pager, and the listener below then updates the strip.
                ScaleMaxTransitionTab scaleMaxTransitionTab = new ScaleMaxTransitionTab.Builder()
                        .setPadding(UIUtil.dip2px(8))
                        .setScaleValue(0.2f)
                        .setTextSize(15)
                        .setSelect(index == 0)
                        .setSelectedColor(Color.parseColor("#FF0091FF"))
                        .setNormalColor(Color.parseColor("#FF333333"))
                        .setYOffice(UIUtil.dip2px(12))
                        .setTitle(mDataList.get(index), index)
                        .builder(getContext());
                scaleMaxTransitionTab.setOnClickListener(v -> viewBinding.viewPager.setCurrentItem(index));
                return scaleMaxTransitionTab;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 32dp line instead of one sized to the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(0));
                indicator.setXOffset(UIUtil.dip2px(44));
                indicator.setLineHeight(UIUtil.dip2px(2));
                indicator.setLineWidth(UIUtil.dip2px(32));
                indicator.setRoundRadius(UIUtil.dip2px(1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                indicator.setColors(Color.parseColor("#FF0091FF"));
                return indicator;
            }
        });

        viewBinding.tabLayout.setNavigator(commonNavigator);
        // The strip is fed only by these forwarded events, so every scroll, selection and state
        // change is passed on to keep the indicator and title scaling in step with swipes.
        viewBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                viewBinding.tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                viewBinding.tabLayout.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                viewBinding.tabLayout.onPageScrollStateChanged(state);
            }
        });
        // Reaches into the navigator's own children: its first child must be a
        // HorizontalScrollView holding a FrameLayout, or these casts throw ClassCastException.
        // This runs after setNavigator so those children exist. Centre gravity places the tabs in
        // the middle when they are narrower than the strip.
        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) commonNavigator.getChildAt(0);
        FrameLayout frameLayout = (FrameLayout) horizontalScrollView.getChildAt(0);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        frameLayout.setLayoutParams(layoutParams);
        // Locked closed, an edge swipe cannot open the drawer.
        viewBinding.drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        viewBinding.drawerlayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Unlocking while open lets the user swipe or tap outside to close it, and closing
                // locks it again.
                viewBinding.drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                viewBinding.drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

    }

    /**
     * 手动设置 DrawerLayout 左侧边缘触摸区域
     *
     * @param drawerLayout drawerLayout对象
     * @param displayWidthPercentage 百分比 0 - 1f
     */
    public static void setDrawerLeftEdgeSize(Activity activity, DrawerLayout drawerLayout, float displayWidthPercentage) {
        // A null activity or drawer layout returns without any change.
        if (activity == null || drawerLayout == null) return;
        // Both fields are private and are read by reflection. getDeclaredField searches only the
        // runtime class itself, so a DrawerLayout subclass or a renamed field throws, the empty
        // catch swallows it, and the edge size stays as it was.
        try {
            // 找到 ViewDragHelper 并设置 Accessible 为true
            Field leftDraggerField =
                    drawerLayout.getClass().getDeclaredField("mLeftDragger");
            leftDraggerField.setAccessible(true);
            ViewDragHelper leftDragger = (ViewDragHelper) leftDraggerField.get(drawerLayout);

            // 找到 edgeSizeField 并设置 Accessible 为true
            Field edgeSizeField = leftDragger.getClass().getDeclaredField("mEdgeSize");
            edgeSizeField.setAccessible(true);
            int edgeSize = edgeSizeField.getInt(leftDragger);

            // 设置新的边缘大小
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The edge never shrinks: with a 1080-pixel-wide display and 0.3 the target is 324
            // pixels, used only if it is larger than the current edge size.
            edgeSizeField.setInt(leftDragger, Math.max(edgeSize, (int) (dm.widthPixels * displayWidthPercentage)));
        } catch (Exception e) {
        }
    }

}
