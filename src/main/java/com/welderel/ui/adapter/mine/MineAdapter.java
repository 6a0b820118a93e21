/*
 * Builds the "mine" menu list. The constructor appends seven fixed entries to the caller's list,
 * and each entry is an anonymous MineBean whose onClick opens its own screen. bindDataForView
 * draws a tinted icon and a title for each row and calls that entry's onClick when the row is
 * tapped. An entry whose isSwitch is true shows a toggle instead of the iv image. The toggle's
 * checked state comes from the "nightSwitch" preference, and its changes go to the ChangeNightMode
 * registered through setChangeNightMode.
 */
package com.welderel.ui.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welderel.R;
import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.MineBean;
import com.welderel.commot.utils.SPUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.ItemMineBinding;
import com.welderel.ui.activity.WebActivity;
import com.welderel.ui.activity.mine.ActivateCodeActivity;
import com.welderel.ui.activity.mine.BuyRecordsActivity;
import com.welderel.ui.activity.mine.FeedbackActivity;
import com.welderel.ui.activity.mine.OfflineActivity;
import com.welderel.ui.activity.mine.RecentlyReadActivity;

import java.util.List;

public class MineAdapter extends RecyclerBaseAdapter<MineBean> {
    private ChangeNightMode mChangeNightMode;//选中切换调用接口

    public MineAdapter(@NonNull Context context, List<MineBean> dataList) {
        super(context, dataList);
        // Entries are appended after anything already in dataList, and the list passed in is
        // itself modified; the order here is the display order. Night mode changes only through
        // the switch in bindDataForView, so tapping this row does nothing.
        dataList.add(new MineBean(R.mipmap.yejianmoshi, "夜间模式", true) {
            @Override
            public void onClick() {

            }
        });
        dataList.add(new MineBean(R.mipmap.zuijinyuedu, "最近阅读/音频") {
            @Override
            public void onClick() {
                RecentlyReadActivity.startThis(getContext());
            }
        });
        dataList.add(new MineBean(R.mipmap.goumaijilu, "购买记录") {
            @Override
            public void onClick() {
                BuyRecordsActivity.startThis(getContext());
            }
        });
        dataList.add(new MineBean(R.mipmap.jihuodingyuema, "激活订阅码") {
            @Override
            public void onClick() {
                ActivateCodeActivity.startThis(getContext());
            }
        });
        dataList.add(new MineBean(R.mipmap.lixian, "离线") {
            @Override
            public void onClick() {
                OfflineActivity.startThis(getContext());
            }
        });
        dataList.add(new MineBean(R.mipmap.shiyongbangzhu, "使用帮助") {
            @Override
            public void onClick() {
                // Opens the help page in WebActivity with the same title as the row.
                WebActivity.startThis(getContext(), "使用帮助", "https://files.magazine.example/help/pages/usage/index.html");
            }
        });
        dataList.add(new MineBean(R.mipmap.fankui, "意见反馈") {
            @Override
            public void onClick() {
                // Unlike the other entries, this one builds its Intent here instead of calling a
                // startThis helper.
                Intent intent = new Intent(getContext(), FeedbackActivity.class);
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected void bindDataForView(ViewHolder holder, MineBean bean, int position) {
        ItemMineBinding binding = (ItemMineBinding) holder.viewBinding;
        // Each icon is recoloured with the title colour resource before display, so all icons
        // share one tint.
        binding.img.setImageDrawable(UIUtil.tintDrawable(bean.getRes(), getContext().getResources().getColor(R.color.color_txt_mine_title)));
        binding.txt.setText(bean.getTitle());
        // Both branches set the visibility of both views, because a recycled holder may come from
        // a switch row or a plain row.
        if (bean.isSwitch()) {//显示切换按钮
            binding.iv.setVisibility(View.GONE);
            binding.switchBtn.setVisibility(View.VISIBLE);
            // The saved preference, false by default, gives the initial state; the adapter reads
            // this key but never writes it.
            binding.switchBtn.setChecked(SPUtils.getBoolean(getContext(), "nightSwitch", false));
            // Each bind replaces the listener, which passes every checked change on; with no
            // ChangeNightMode registered, toggling only moves the switch.
            binding.switchBtn.setOnCheckedChangeListener((view, isChecked) -> {
                if (mChangeNightMode != null) {
                    mChangeNightMode.changeNight(isChecked);
                }
            });
        } else {
            binding.iv.setVisibility(View.VISIBLE);
            binding.switchBtn.setVisibility(View.GONE);
        }
        // A row tap calls the entry's own onClick, so all navigation lives in the anonymous beans
        // built in the constructor.
        binding.getRoot().setOnClickListener(v -> bean.onClick());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType.
        return new ViewHolder(ItemMineBinding.inflate(LayoutInflater.from(getContext()), parent, false));
    }

    /**
     * 切换夜间模式，暴露给外部实现
     */
    public interface ChangeNightMode {
        void changeNight(boolean nightFlag);
    }

    /**
     * 外部注册接口，改变夜间模式
     */
    public void setChangeNightMode(ChangeNightMode mChangeNightMode) {
        this.mChangeNightMode = mChangeNightMode;
    }

}
