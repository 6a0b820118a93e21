/*
 * Lists excerpts in a pager of ExcerptsFragment pages and adds an edit mode that is toggled from
 * the toolbar's right text. The edit state lives as a Boolean tag on that text view and is read
 * back through Boolean.parseBoolean, so an unset tag counts as not editing. While editing, the
 * bottom bar with select-all and delete is shown, and both pager swiping and tab switching are
 * blocked. The current page reports selection changes through onSel, which stores the count that
 * decides whether delete does anything.
 */
package com.welderel.ui.activity.mine;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.help.NavigatorHelp;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.LayoutTabPagerBinding;
import com.welderel.ui.adapter.FragmentAdapter;
import com.welderel.ui.fragment.mine.ExcerptsFragment;
import com.welderel.ui.listener.OnSelectItemListener;

import java.util.ArrayList;
import java.util.List;

public class ExcerptsActivity extends ToolbarBaseActivity<LayoutTabPagerBinding> implements OnSelectItemListener {
    private List<Fragment> fragments;
    /**
     * The latest selected-item count reported by the current fragment; delete acts only when it is
     * above zero.
     */
    private int selCount;

    @Override
    protected void obtainData() {

    }

    @Override
    protected LayoutTabPagerBinding setContentLayout() {
        return LayoutTabPagerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("摘录");
        baseBinding.baseRightTv.setText("整理");
        baseBinding.baseRightTv.setTag(false);
        fragments = new ArrayList<>();
        fragments.add(ExcerptsFragment.getInstance(0));
        List<String> mTitles = new ArrayList<>();
        mTitles.add("摘录分类一");
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewBinding.viewPager.setAdapter(fragmentAdapter);
        viewBinding.viewPager.setOffscreenPageLimit(3);
        viewBinding.viewPager.setScroll(true);
        // With only one category the tab bar is hidden, though it is still wired to the pager
        // below.
        viewBinding.tabLayout.setVisibility(View.GONE);
        NavigatorHelp.setTabPagerCenter(this, viewBinding.tabLayout, viewBinding.viewPager, UIUtil.dip2px(12), mTitles, (parent, view, position, id) -> {
            // Tab taps are ignored while in edit mode, matching the swipe lock set when editing
            // starts.
            if (!Boolean.parseBoolean("" + baseBinding.baseRightTv.getTag())) {
                viewBinding.viewPager.setCurrentItem(position);
            }
        });
    }

    @Override
    protected void initEvent() {
        baseBinding.baseRightTv.setOnClickListener(v -> {
            boolean isEd = Boolean.parseBoolean("" + baseBinding.baseRightTv.getTag());
            // Select-all is cleared on each toggle so a new edit session starts with nothing
            // marked as selected.
            viewBinding.selAll.setSelected(false);
            if (!isEd) {
                ExcerptsFragment fragment = ((ExcerptsFragment) fragments.get(viewBinding.viewPager.getCurrentItem()));
                // Edit mode is entered only if the fragment accepts it; a false return leaves the
                // toolbar and bottom bar unchanged.
                if (fragment.setEdit(true)) {
                    baseBinding.baseRightTv.setTag(true);
                    baseBinding.baseRightTv.setText("完成");
                    viewBinding.bottomLl.setVisibility(View.VISIBLE);
                    viewBinding.viewPager.setScroll(false);
                    // The listener is registered each time editing begins, so onSel reports come
                    // from the page being edited.
                    fragment.setOnSelectItemListener(this);
                }
            } else {
                baseBinding.baseRightTv.setTag(false);
                baseBinding.baseRightTv.setText("整理");
                viewBinding.bottomLl.setVisibility(View.GONE);
                viewBinding.viewPager.setScroll(true);
                ((ExcerptsFragment) fragments.get(viewBinding.viewPager.getCurrentItem())).setEdit(false);
            }
        });
        viewBinding.selAll.setOnClickListener(v -> {
            // The visual state is flipped first and then passed to the fragment, so the fragment
            // receives the new value.
            viewBinding.selAll.setSelected(!viewBinding.selAll.isSelected());
            ((ExcerptsFragment) fragments.get(viewBinding.viewPager.getCurrentItem())).setIsAllSel(viewBinding.selAll.isSelected());
        });
        viewBinding.del.setOnClickListener(v -> {
            // With nothing selected the tap is ignored and edit mode stays on; otherwise the UI
            // leaves edit mode, then the fragment deletes its selection before its own edit mode
            // is turned off.
            if (selCount > 0) {
                baseBinding.baseRightTv.setTag(false);
                baseBinding.baseRightTv.setText("整理");
                viewBinding.bottomLl.setVisibility(View.GONE);
                viewBinding.viewPager.setScroll(true);
                ExcerptsFragment fragment = (ExcerptsFragment) fragments.get(viewBinding.viewPager.getCurrentItem());
                fragment.del();
                fragment.setEdit(false);
            }
        });
    }

    @Override
    public void onSel(boolean isAllSel, int selCount, int position) {
        // The fragment decides whether everything is selected; the select-all control only mirrors
        // that flag.
        this.selCount = selCount;
        viewBinding.selAll.setSelected(isAllSel);
    }
}
