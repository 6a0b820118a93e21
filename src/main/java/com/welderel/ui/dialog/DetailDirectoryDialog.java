/*
 * Bottom sheet listing an article directory, at full screen width and 70 percent of screen height
 * with the BottomTopDialogStyle theme. setData builds the list and its adapter. Item clicks pass
 * through to whatever listener is set on this dialog at the moment of the click. show applies the
 * nightSwitch preference to nightView before displaying.
 */
package com.welderel.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welderel.R;
import com.welderel.base.adapter.OnRecyclerItemListener;
import com.welderel.base.dialog.BaseDialog;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.commot.utils.SPUtils;
import com.welderel.commot.utils.StatusBarUtils;
import com.welderel.databinding.DialogDetailDirectoryBinding;
import com.welderel.ui.adapter.read.DetailDirectoryAdapter;

import java.util.List;

public class DetailDirectoryDialog extends BaseDialog<DialogDetailDirectoryBinding> {

    private DetailDirectoryAdapter adapter;

    /**
     * Read when an item is clicked, not when setData runs, so it may be set before or after
     * setData; while it is null, clicks are ignored.
     */
    private OnRecyclerItemListener onRecyclerItemListener;

    public void setOnRecyclerItemListener(OnRecyclerItemListener onRecyclerItemListener) {
        this.onRecyclerItemListener = onRecyclerItemListener;
    }

    public DetailDirectoryDialog(Context context) {
        super(context, R.style.BottomTopDialogStyle);
    }

    @Override
    protected int getDialogWight() {
        return StatusBarUtils.getScreenWidth(getContext());
    }

    @Override
    protected int getDialogHeight() {
        // The cast truncates toward zero: a 1920 px screen gives 1344 px, and 2001 px gives 1400
        // (from 1400.7).
        return (int) (StatusBarUtils.getScreenHeight(getContext()) * 0.7f);
    }

    @Override
    protected DialogDetailDirectoryBinding getLayoutView() {
        return DialogDetailDirectoryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        viewBinding.close.setOnClickListener(v -> DetailDirectoryDialog.this.dismiss());
    }

    /**
     * Each call replaces the layout manager and adapter, so the whole list is rebuilt. index is
     * passed to DetailDirectoryAdapter unchanged.
     */
    public void setData(List<ArticlesBean> data, int index) {
        viewBinding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DetailDirectoryAdapter(getContext(), data, index);
        viewBinding.list.setAdapter(adapter);
        adapter.setOnRecyclerItemListener((v, position) -> {
            if (onRecyclerItemListener != null) {
                onRecyclerItemListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public void show() {
        // Re-read on every show, so nightView follows the latest nightSwitch value each time the
        // sheet opens.
        boolean isNength = SPUtils.getBoolean(getContext(), "nightSwitch", false);
        viewBinding.nightView.setVisibility(isNength ? View.VISIBLE : View.GONE);
        super.show();
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

}
