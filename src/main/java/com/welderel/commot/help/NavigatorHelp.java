/*
 * Builds a scrollable MagicIndicator tab bar from a list of titles, links it to a ViewPager and
 * centres the titles horizontally. The adapter creates one ScaleMaxTransitionTab per title plus a
 * blue underline indicator. Title clicks go to the caller's item-click listener and do not move
 * the pager. Pager scroll events are relayed to the indicator so the underline tracks swipes, and
 * the centring step runs last because it reads the view tree that setNavigator builds.
 */
package com.welderel.commot.help;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.viewpager.widget.ViewPager;

import com.welderel.commot.utils.UIUtil;
import com.welderel.widget.tab.ScaleMaxTransitionTab;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * desc : 顶部导航的封装方法
 */
public class NavigatorHelp {

    /**
     * 设置导航栏
     * @param context 上下文
     * @param tabLayout 把工具的母View
     * @param viewPager 关联的ViewPager
     * @param titlePadding 标题空白
     * @param mDataList 数据源
     * @param listener 监听
     */
    public static void setTabPagerCenter(Context context, MagicIndicator tabLayout, ViewPager viewPager,
                                         int titlePadding, List<String> mDataList,
                                         AdapterView.OnItemClickListener listener){
        CommonNavigator mNavigator = new CommonNavigator(context);
        // With adjust mode off, titles keep their natural width and the bar scrolls rather than
        // splitting its width evenly. The centring step at the end relies on the scrolling layout
        // this mode produces.
        mNavigator.setAdjustMode(false);
        mNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                ScaleMaxTransitionTab pagerTitleView = new ScaleMaxTransitionTab.Builder()
                        .setPadding(titlePadding)
                        .setScaleValue(0f)
                        .setTextSize(16)
                        .setSelect(index == 0)
                        .setSelectedColor(Color.parseColor("#FF0091FF"))
                        .setNormalColor(Color.parseColor("#FF999999"))
                        .setYOffice(UIUtil.dip2px(10))
                        .setTitle(mDataList.get(index), index)
                        .builder(context);
                // A click does not switch pages here. The listener gets the index as its position,
                // with a null parent and an id of 0, and must call setCurrentItem itself if the
                // page should change.
                pagerTitleView.setOnClickListener(v -> {
                    if (listener != null)
                        listener.onItemClick(null, v, index, 0);
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the line's width follows the title text, so the zero line
                // width set below has no effect. The x offset of titlePadding shortens the line by
                // that many pixels at each end.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setYOffset(0.0f);
                indicator.setXOffset(titlePadding);
                indicator.setLineHeight(UIUtil.dip2px(2));
                indicator.setLineWidth(0.0f);
                indicator.setRoundRadius(UIUtil.dip2px(1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                indicator.setColors(Color.parseColor("#FF0091FF"));
                return indicator;
            }
        });
        tabLayout.setNavigator(mNavigator);

        // Forwards every pager callback to the indicator, so the underline and the title colours
        // follow both swipes and page changes made in code.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                tabLayout.onPageScrollStateChanged(state);
            }
        });

        // 让标题容器水平居中
        FrameLayout laFrameLayout = (FrameLayout) ((HorizontalScrollView) mNavigator.getChildAt(0)).getChildAt(0);
        // The title container is the FrameLayout inside the navigator's HorizontalScrollView.
        // Setting its gravity to CENTER_HORIZONTAL centres the tabs when they are narrower than
        // the bar.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) laFrameLayout.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        laFrameLayout.setLayoutParams(layoutParams);
    }
}
