/*
 * Shows the test_login layout and looks up its three buttons, attaching no listeners.
 */
package com.welderel.magazine.ui.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.widget.Button;

import com.welderel.commom.base.BaseActivity;
import com.welderel.magazine.R;

/**
 * 登录测试
 **/

public class ThirdTestActivity extends BaseActivity {
/**
 * Buttons found by the layout ids weixin, sina and qq.
 */
private Button wx;
private Button sina;
private Button qq;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_login);
        wx = (Button) findViewById(R.id.weixin);
        sina = (Button) findViewById(R.id.sina);
        qq = (Button) findViewById(R.id.qq);
    }
}
