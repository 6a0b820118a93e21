/*
 * Shows a placeholder text view. When the launching intent carries a data URI, it logs the URI's
 * id and type query parameters, closes itself, hands the same URI to MainActivity in a new task
 * and then kills its own process. Without a data URI it simply stays on the placeholder screen.
 */
package com.welderel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.widget.TextView;

import com.welderel.commom.base.BaseActivity;

import timber.log.Timber;

/**
 * 中间页：收到带数据的跳转链接时，把数据转交给 MainActivity 并结束当前进程。
 */
public class TempActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("hello world");
        setContentView(textView);
        Uri uri = getIntent().getData();
        Timber.i("dbg data:" + uri);
        if (uri != null) {
            String id = uri.getQueryParameter("id");
            String type = uri.getQueryParameter("type");
            Timber.i("dbg id:" + id + " type:" + type);
            finish();
            //跳到另一个页面
            Intent intent = new Intent(this, MainActivity.class);
            // The URI is passed on unchanged, so MainActivity receives the same id and type
            // parameters; the values read above are only logged.
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
