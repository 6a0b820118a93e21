/*
 * Opens the topic reading screen: it reads "name" and "id" from the launching Intent, shows the
 * name as the toolbar title, and hosts a NeocortexFragment that gets the id through its argument
 * Bundle.
 */
package com.welderel.ui.activity.read;

import android.os.Bundle;

import com.welderel.R;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.databinding.ActivityNeocortexBinding;
import com.welderel.ui.fragment.read.NeocortexFragment;

/**
 * 简述   主题阅读跳转界面
 *
 */
public class NeocortexActivity extends ToolbarBaseActivity<ActivityNeocortexBinding> {
    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        String name = getIntent().getStringExtra("name");
        // The fragment receives -1 when the caller put no id in the Intent.
        int id = getIntent().getIntExtra("id", -1);
        baseBinding.baseTitle.setText(name);
        NeocortexFragment neocortexFragment = new NeocortexFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id",id);
        neocortexFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container,neocortexFragment).commitAllowingStateLoss();
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected ActivityNeocortexBinding setContentLayout() {
        return ActivityNeocortexBinding.inflate(getLayoutInflater());
    }
}
