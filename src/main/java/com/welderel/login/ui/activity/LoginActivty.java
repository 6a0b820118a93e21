package com.welderel.login.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.welderel.login.ui.fragment.UserOperateActivity;

/**
 * The old version's login screen: UserOperateActivity showing its login form.
 */
public class LoginActivty extends UserOperateActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (!getIntent().hasExtra(PARAM_OPERATE_TPYE)) {
            getIntent().putExtra(PARAM_OPERATE_TPYE, OPERATE_RELATED_EXIST_USER);
        }
        super.onCreate(savedInstanceState);
    }
}
