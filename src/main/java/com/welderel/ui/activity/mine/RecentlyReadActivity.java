/*
 * Lists recently read items in two tabs, one RecentlyReadFragment created with "Article" and one
 * with "AudioArticle". The right toolbar label toggles an edit mode stored as a Boolean tag. In
 * edit mode paging and tab clicks are blocked, and a bottom bar appears whose select-all and
 * delete act on the current tab only. Entry goes through startThis, which opens the screen only
 * after Const.checkLogin passes.
 */
package com.welderel.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.welderel.app.Const;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.help.NavigatorHelp;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.LayoutTabPagerBinding;
import com.welderel.ui.adapter.FragmentAdapter;
import com.welderel.ui.fragment.mine.RecentlyReadFragment;
import com.welderel.ui.listener.OnSelectItemListener;

import java.util.ArrayList;
import java.util.List;

public class RecentlyReadActivity extends ToolbarBaseActivity<LayoutTabPagerBinding> implements OnSelectItemListener {
    private List<Fragment> fragments;

    public static void startThis(Context context) {
        // When Const.checkLogin returns false, the screen is not opened.
        if (Const.checkLogin(context)) {
            context.startActivity(new Intent(context, RecentlyReadActivity.class));
        }
    }

    @Override
    protected LayoutTabPagerBinding setContentLayout() {
        return LayoutTabPagerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("最近阅读");
        baseBinding.baseRightTv.setText("整理");
        baseBinding.baseRightTv.setTag(false);
        fragments = new ArrayList<>();
        fragments.add(RecentlyReadFragment.getInstance("Article"));
        fragments.add(RecentlyReadFragment.getInstance("AudioArticle"));

        List<String> titles = new ArrayList<>();
        titles.add("阅读");
        titles.add("音频");
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewBinding.viewPager.setAdapter(fragmentAdapter);
        // The offscreen limit equals the tab count, so both pages stay attached, and adding a
        // title keeps the two in step.
        viewBinding.viewPager.setOffscreenPageLimit(titles.size());
        viewBinding.viewPager.setScroll(true);
        // While the tag is true (edit mode), tab clicks do not change the page.
        NavigatorHelp.setTabPagerCenter(this, viewBinding.tabLayout, viewBinding.viewPager, UIUtil.dip2px(52), titles, (parent, view, position, id) -> {
            if (!Boolean.parseBoolean("" + baseBinding.baseRightTv.getTag())) {
                viewBinding.viewPager.setCurrentItem(position);
            }
        });
    }

    /**
     * Nothing is loaded at activity level.
     */
    @Override
    protected void obtainData() {

    }

    @Override
    protected void initEvent() {
        baseBinding.baseRightTv.setOnClickListener(v -> {
            boolean isOrder = Boolean.parseBoolean("" + baseBinding.baseRightTv.getTag());
            viewBinding.selAll.setSelected(false);
            if (!isOrder) {
                RecentlyReadFragment fragment = (RecentlyReadFragment) fragments.get(viewBinding.viewPager.getCurrentItem());
                // Edit mode is entered only if the fragment's setEdit(true) returns true; the
                // selection listener is attached at that point.
                if (fragment.setEdit(true)) {
                    baseBinding.baseRightTv.setTag(true);
                    baseBinding.baseRightTv.setText("完成");
                    viewBinding.bottomLl.setVisibility(View.VISIBLE);
                    viewBinding.viewPager.setScroll(false);
                    fragment.setOnSelectItemListener(this);
                }
            } else {
                baseBinding.baseRightTv.setTag(false);
                baseBinding.baseRightTv.setText("整理");
                viewBinding.bottomLl.setVisibility(View.GONE);
                viewBinding.viewPager.setScroll(true);
                RecentlyReadFragment fragment = (RecentlyReadFragment) fragments.get(viewBinding.viewPager.getCurrentItem());
                fragment.setEdit(false);
            }
        });

        viewBinding.selAll.setOnClickListener(v -> {
            viewBinding.selAll.setSelected(!viewBinding.selAll.isSelected());
            RecentlyReadFragment fragment = (RecentlyReadFragment) fragments.get(viewBinding.viewPager.getCurrentItem());
            fragment.setIsAllSel(viewBinding.selAll.isSelected());
        });

        // selCount comes from onSel; with zero selected the button does nothing, otherwise it
        // leaves edit mode and deletes in the current fragment before switching that fragment out
        // of edit mode.
        viewBinding.del.setOnClickListener(v -> {
            if (selCount > 0) {
                baseBinding.baseRightTv.setTag(false);
                baseBinding.baseRightTv.setText("整理");
                viewBinding.bottomLl.setVisibility(View.GONE);
                viewBinding.viewPager.setScroll(true);
                RecentlyReadFragment fragment = (RecentlyReadFragment) fragments.get(viewBinding.viewPager.getCurrentItem());
                fragment.del();
                fragment.setEdit(false);
            }
        });
    }

    /**
     * Last count reported by the current fragment; toggling edit mode does not reset it, so it
     * keeps that value until onSel runs again.
     */
    private int selCount;
    @Override
    public void onSel(boolean isAllSel, int count, int position) {
        selCount = count;
        viewBinding.selAll.setSelected(isAllSel);
    }
}
