/*
 * Help screen with a vertical list fed two empty-string items and a directory button that opens a
 * help dialog.
 */
package com.welderel.ui.activity.mine;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.databinding.ActivityUseHelpBinding;
import com.welderel.ui.adapter.mine.UseHelpAdapter;
import com.welderel.ui.dialog.UseHelpDialog;

import java.util.ArrayList;

public class UseHelpActivity extends ToolbarBaseActivity<ActivityUseHelpBinding> {

    private UseHelpAdapter adapter;

    private UseHelpDialog useHelpDialog;

    @Override
    protected ActivityUseHelpBinding setContentLayout() {
        return ActivityUseHelpBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("使用帮助");

        viewBinding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; obtainData adds the items.
        adapter = new UseHelpAdapter(getContext(), new ArrayList<>());
        viewBinding.list.setAdapter(adapter);

        // One dialog instance is built here and shown again on every tap.
        useHelpDialog = new UseHelpDialog(getContext());
    }

    @Override
    protected void obtainData() {
        // Both items are empty strings; the adapter is given no other data.
        adapter.insertItem("");
        adapter.insertItem("");
    }

    @Override
    protected void initEvent() {

        viewBinding.helpDirectory.setOnClickListener(v -> {
            useHelpDialog.show();
        });
    }
}
