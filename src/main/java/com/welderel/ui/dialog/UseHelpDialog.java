/*
 * Shows a bottom help sheet with a vertical list driven by UseHelpDirectoryAdapter, and a close
 * button that dismisses it; the night overlay is refreshed on each show.
 */
package com.welderel.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welderel.R;
import com.welderel.base.dialog.BaseDialog;
import com.welderel.commot.utils.SPUtils;
import com.welderel.databinding.DialogUseHelpBinding;
import com.welderel.ui.adapter.mine.UseHelpDirectoryAdapter;

import java.util.ArrayList;

/**
 * 使用帮助
 */
public class UseHelpDialog extends BaseDialog<DialogUseHelpBinding> {
    private UseHelpDirectoryAdapter adapter;

    public UseHelpDialog(Context context) {
        // Passes the BottomTopDialogStyle theme to BaseDialog; the dialog height is not overridden
        // here.
        super(context, R.style.BottomTopDialogStyle);
    }

    @Override
    protected DialogUseHelpBinding getLayoutView() {
        return DialogUseHelpBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getDialogWight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void initView() {
        viewBinding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty. initData needs it to be created here first, since it inserts
        // straight into this field.
        adapter = new UseHelpDirectoryAdapter(getContext(), new ArrayList<>());
        viewBinding.list.setAdapter(adapter);
    }


    @Override
    protected void initData() {
        // Adds nine identical empty-string items, one per row, so the list gets nine rows each
        // time this runs.
        adapter.insertItem("");
        adapter.insertItem("");
        adapter.insertItem("");
        adapter.insertItem("");
        adapter.insertItem("");
        adapter.insertItem("");
        adapter.insertItem("");
        adapter.insertItem("");
        adapter.insertItem("");
    }


    @Override
    protected void initEvent() {
        viewBinding.close.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void show() {
        // Reads the night-mode preference on every show, so the overlay matches the current
        // setting.
        boolean nightSwitch = SPUtils.getBoolean(getContext(), "nightSwitch",false);
        viewBinding.nightView.setVisibility(nightSwitch ? View.VISIBLE : View.GONE);
        super.show();
    }
}
