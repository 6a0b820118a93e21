/*
 * Shows purchase records in three pages held by a swipeable pager with a centred tab bar, and puts
 * an invoice action in the toolbar. Each page is a BuyRecordsFragment created with index 0, 1 or
 * 2, paired by position with its title. The toolbar action asks the current page for the purchases
 * it can invoice and hands them, with the page index, to InvoiceActivity.
 */
package com.welderel.ui.activity.mine;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.welderel.app.Const;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.PurchasesBean;
import com.welderel.commot.help.NavigatorHelp;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.LayoutTabPagerBinding;
import com.welderel.ui.adapter.FragmentAdapter;
import com.welderel.ui.fragment.mine.BuyRecordsFragment;

import java.util.ArrayList;
import java.util.List;

public class BuyRecordsActivity extends ToolbarBaseActivity<LayoutTabPagerBinding> {
    private List<Fragment> fragments;

    public static void startThis(Context context) {
        // Opens only when Const.checkLogin returns true for this context.
        if (Const.checkLogin(context)) {
            context.startActivity(new Intent(context, BuyRecordsActivity.class));
        }
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected LayoutTabPagerBinding setContentLayout() {
        return LayoutTabPagerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("购买记录");
        baseBinding.baseRightTv.setText("开发票");
        // The order here must match the titles below, since the tab position selects the page and
        // is also passed on as the invoice type.
        fragments = new ArrayList<>();
        fragments.add(BuyRecordsFragment.getInstance(0));
        fragments.add(BuyRecordsFragment.getInstance(1));
        fragments.add(BuyRecordsFragment.getInstance(2));
        List<String> mTitles = new ArrayList<>();
        mTitles.add("订阅");
        mTitles.add("单行本");
        mTitles.add("音频");
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewBinding.viewPager.setAdapter(fragmentAdapter);
        // A limit of 3 is at least the page count, so all three fragments stay alive, and
        // getCanInvoice always asks a live page.
        viewBinding.viewPager.setOffscreenPageLimit(3);
        viewBinding.viewPager.setScroll(true);
        NavigatorHelp.setTabPagerCenter(this, viewBinding.tabLayout, viewBinding.viewPager,
                UIUtil.dip2px(20), mTitles, (parent, view, position, id) -> viewBinding.viewPager.setCurrentItem(position));
    }

    @Override
    protected void initEvent() {
        baseBinding.baseRightTv.setOnClickListener(v -> {
            int currentItem = viewBinding.viewPager.getCurrentItem();
            // The cast holds because every entry in fragments is a BuyRecordsFragment; an empty or
            // null result shows a toast instead of opening the invoice screen.
            ArrayList<PurchasesBean> beans = ((BuyRecordsFragment) fragments.get(currentItem)).getCanInvoice();
            if (CollectionUtils.isEmpty(beans)) {
                ToastUtils.show("暂无可开发票的订单");
            } else {
                InvoiceActivity.startThis(getContext(), currentItem, beans);
            }
        });
    }
}
