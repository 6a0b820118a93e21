/*
 * Shows downloaded content in three tabs, each an OfflineFragment, filled from a single
 * SysModel.getDownloadZip callback that returns separate magazine, single-book and audio lists.
 * The toolbar's right label toggles an edit mode, whose on/off state is stored as a Boolean tag on
 * that label. While edit mode is on, paging and tab clicks are blocked and a bottom bar offers
 * select-all and delete for the current tab only. The current fragment reports its selections back
 * through onSel.
 */
package com.welderel.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.welderel.app.Const;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.OfflineBean;
import com.welderel.commot.help.NavigatorHelp;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.LayoutTabPagerBinding;
import com.welderel.model.SysModel;
import com.welderel.model.callback.sys.DownloadZipCallBack;
import com.welderel.model.impl.SysModelImpl;
import com.welderel.ui.adapter.FragmentAdapter;
import com.welderel.ui.fragment.mine.OfflineFragment;
import com.welderel.ui.listener.OnSelectItemListener;

import java.util.ArrayList;
import java.util.List;

public class OfflineActivity extends ToolbarBaseActivity<LayoutTabPagerBinding> implements DownloadZipCallBack,
        OnSelectItemListener {
    private List<Fragment> fragments;
    /**
     * Kept apart from the list so getDownloadZip can give each tab its own data: index 0 takes
     * magazines, 1 single books and 2 audio, matching the titles.
     */
    private OfflineFragment fragment1;
    private OfflineFragment fragment2;
    private OfflineFragment fragment3;

    private SysModel sysModel;

    public static void startThis(Context context) {
        context.startActivity(new Intent(context, OfflineActivity.class));
    }

    @Override
    protected LayoutTabPagerBinding setContentLayout() {
        return LayoutTabPagerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("离线");
        baseBinding.baseRightTv.setText("整理");
        // The tag is the edit-mode flag read by the tab click handler and the toolbar button; it
        // starts as false.
        baseBinding.baseRightTv.setTag(false);

        sysModel = new SysModelImpl();

        fragments = new ArrayList<>();
        fragment1 = OfflineFragment.getInstance(0);
        fragments.add(fragment1);
        fragment2 = OfflineFragment.getInstance(1);
        fragments.add(fragment2);
        fragment3 = OfflineFragment.getInstance(2);
        fragments.add(fragment3);

        List<String> titles = new ArrayList<>();
        titles.add("杂志");
        titles.add("单行本");
        titles.add("音频");

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewBinding.viewPager.setAdapter(fragmentAdapter);
        // A limit of 3 with three pages keeps every page attached, so no tab is rebuilt while
        // swiping.
        viewBinding.viewPager.setOffscreenPageLimit(3);
        viewBinding.viewPager.setScroll(true);
        NavigatorHelp.setTabPagerCenter(this, viewBinding.tabLayout, viewBinding.viewPager, UIUtil.dip2px(20), titles, (parent, view, position, id) -> {
            // The tag is read as "" + tag, giving "true" or "false" for parseBoolean; in edit mode
            // a tab click leaves the page unchanged.
            if (!Boolean.parseBoolean("" + baseBinding.baseRightTv.getTag())) {
                viewBinding.viewPager.setCurrentItem(position);
            }
        });
    }

    @Override
    protected void obtainData() {
        // One request fills all three tabs through getDownloadZip.
        sysModel.getDownloadZip(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // leaving the offline screens: what opens next loads online
        Const.isOffline = false;
    }

    @Override
    protected void initEvent() {
        baseBinding.baseRightTv.setOnClickListener(v -> {
            // Entering and leaving edit mode both clear the selection count and the select-all
            // state, so delete stays inactive until the fragment reports a new selection.
            selCount = 0;
            boolean isOrder = Boolean.parseBoolean("" + baseBinding.baseRightTv.getTag());
            viewBinding.selAll.setSelected(false);
            if (!isOrder) {
                OfflineFragment fragment = (OfflineFragment) fragments.get(viewBinding.viewPager.getCurrentItem());
                // Edit mode starts only when setEdit(true) returns true; otherwise the label,
                // bottom bar and paging stay as they were. The selection listener is attached only
                // at this point.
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
                OfflineFragment fragment = (OfflineFragment) fragments.get(viewBinding.viewPager.getCurrentItem());
                fragment.setEdit(false);
            }
        });

        viewBinding.selAll.setOnClickListener(v ->{
            viewBinding.selAll.setSelected(!viewBinding.selAll.isSelected());
            OfflineFragment fragment = (OfflineFragment) fragments.get(viewBinding.viewPager.getCurrentItem());
            fragment.setIsAllSel(viewBinding.selAll.isSelected());
        });

        // With nothing selected the button does nothing; otherwise it leaves edit mode, then
        // deletes in the current fragment before switching that fragment out of edit mode.
        viewBinding.del.setOnClickListener(v -> {
            if (selCount > 0) {
                baseBinding.baseRightTv.setTag(false);
                baseBinding.baseRightTv.setText("整理");
                viewBinding.bottomLl.setVisibility(View.GONE);
                viewBinding.viewPager.setScroll(true);
                OfflineFragment fragment = (OfflineFragment) fragments.get(viewBinding.viewPager.getCurrentItem());
                fragment.del();
                fragment.setEdit(false);
            }
        });
    }

    @Override
    public void getDownloadZip(List<OfflineBean> magazineList, List<OfflineBean> singleBookList, List<OfflineBean> audioList) {
        // Skips filling the fragments when the response arrives after the activity has begun
        // finishing.
        if (isFinishing()) {
            return;
        }
        fragment1.setList(magazineList);
        fragment2.setList(singleBookList);
        fragment3.setList(audioList);
    }

    private int selCount;
    @Override
    public void onSel(boolean isAllSel, int count, int position) {
        // Called by the current fragment in edit mode; count is what the delete button checks, and
        // isAllSel keeps the select-all button in step.
        selCount = count;
        viewBinding.selAll.setSelected(isAllSel);
    }
}
