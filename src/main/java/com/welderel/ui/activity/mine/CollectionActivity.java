/*
 * Shows the user's saved items in two swipeable pages under a centred tab bar. Each page is a
 * CollectionFragment created with a type string, "Article" or "AudioArticle", and paired by
 * position with its tab title. A tab tap moves the pager to that position.
 */
package com.welderel.ui.activity.mine;

import androidx.fragment.app.Fragment;

import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.help.NavigatorHelp;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.LayoutTabPagerBinding;
import com.welderel.ui.adapter.FragmentAdapter;
import com.welderel.ui.fragment.mine.CollectionFragment;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends ToolbarBaseActivity<LayoutTabPagerBinding> {
    @Override
    protected void obtainData() {

    }

    @Override
    protected LayoutTabPagerBinding setContentLayout() {
        return LayoutTabPagerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("我的收藏");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CollectionFragment.getInstance("Article"));
        fragments.add(CollectionFragment.getInstance("AudioArticle"));
        List<String> mTitles = new ArrayList<>();
        mTitles.add("阅读");
        mTitles.add("音频");
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewBinding.viewPager.setAdapter(fragmentAdapter);
        // Using the title count as the offscreen limit keeps both pages in memory while swiping
        // between them.
        viewBinding.viewPager.setOffscreenPageLimit(mTitles.size());
        viewBinding.viewPager.setScroll(true);
        NavigatorHelp.setTabPagerCenter(this, viewBinding.tabLayout, viewBinding.viewPager, UIUtil.dip2px(52), mTitles,
                (parent, view, position, id) -> viewBinding.viewPager.setCurrentItem(position));
    }

    @Override
    protected void initEvent() {

    }
}
