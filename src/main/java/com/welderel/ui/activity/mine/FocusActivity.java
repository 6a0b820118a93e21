/*
 * Shows the user's followed items as three swipeable pages of FocusFragment, loaded with the keys
 * "topic", "column" and "author". The matching titles appear in a centered tab bar. Tapping a tab
 * moves the pager to that page's position.
 */
package com.welderel.ui.activity.mine;

import androidx.fragment.app.Fragment;

import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.help.NavigatorHelp;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.LayoutTabPagerBinding;
import com.welderel.ui.adapter.FragmentAdapter;
import com.welderel.ui.fragment.mine.FocusFragment;

import java.util.ArrayList;
import java.util.List;

public class FocusActivity extends ToolbarBaseActivity<LayoutTabPagerBinding> {

    @Override
    protected LayoutTabPagerBinding setContentLayout() {
        return LayoutTabPagerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("我的关注");
        List<Fragment> fragments = new ArrayList<>();
        // The fragment list and the pagerTitles list must stay in the same order, because the tab
        // at index i selects fragment i.
        fragments.add(FocusFragment.getInstance("topic"));
        fragments.add(FocusFragment.getInstance("column"));
        fragments.add(FocusFragment.getInstance("author"));
        ArrayList<String> pagerTitles = new ArrayList<>();
        pagerTitles.add("标签");
        pagerTitles.add("杂志栏目");
        pagerTitles.add("作者");
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewBinding.viewPager.setAdapter(adapter);
        // There are only three pages, so a limit of 3 keeps every page alive while the user
        // switches between them.
        viewBinding.viewPager.setOffscreenPageLimit(3);
        viewBinding.viewPager.setScroll(true);
        // The tab click listener turns a tab's position straight into the pager's current item.
        NavigatorHelp.setTabPagerCenter(this, viewBinding.tabLayout, viewBinding.viewPager, UIUtil.dip2px(33f), pagerTitles, (parent, view, position, id) -> viewBinding.viewPager.setCurrentItem(position));
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void initEvent() {

    }
}
