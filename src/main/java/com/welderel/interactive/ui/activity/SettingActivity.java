/*
 * Shows the app's settings screen. It wires rows for clearing the cache, activating a subscription
 * code and opening help web pages, and it shows the installed version name. The cache size is the
 * byte total of the external "imageCache" directory plus the internal cache directory.
 * caculatorBufferSize stores that total in mFormateSize and mTotalSize, which the confirm dialog
 * and the progress calculation in delete read later. Clearing runs through showConfirmDialog, then
 * clearCache, then the recursive delete and finally clearCacheSuccess, all on the calling thread.
 * mProgressButton must be set before delete runs.
 */
package com.welderel.interactive.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.welderel.commom.base.BaseActivity;
import com.welderel.commom.utils.FileUtils;
import com.welderel.commom.view.CBNAlertDialog;
import com.welderel.commom.view.ProgressButton;
import com.welderel.interactive.R;
import com.welderel.interactive.view.SettingItemView;
import com.welderel.login.LoginManager;
import com.welderel.login.view.PromptDialogView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.text.DecimalFormat;

import rx.Observable;

import timber.log.Timber;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Kept as a field because its text is refreshed with the remaining size after a clear.
     */
    private SettingItemView mClearCache;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_cbn);
        // Must run after setContentView, because every findViewById in initView depends on the
        // inflated layout.
        initView();
        Timber.i("hxq application:" + getApplication());
    }

    private void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("设置");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mClearCache = (SettingItemView) findViewById(R.id.clear_cache);
        SettingItemView mActiveSubCode = (SettingItemView) findViewById(R.id.active_sub_code);

        findViewById(R.id.sub_des).setOnClickListener(this);
        findViewById(R.id.help).setOnClickListener(this);
        findViewById(R.id.about).setOnClickListener(this);
        findViewById(R.id.network_protocol).setOnClickListener(this);
        findViewById(R.id.secret).setOnClickListener(this);
        mClearCache.setOnClickListener(this);
        mActiveSubCode.setOnClickListener(this);

        // Besides returning the label, this call fills mFormateSize and mTotalSize, which the
        // first clear relies on.
        mClearCache.setText(caculatorBufferSize());

        SettingItemView mVersionCode = (SettingItemView) findViewById(R.id.version_code);
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        // Looks up this app's own package; on failure the error is logged and the version row
        // keeps its layout text.
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (Exception e) {
            Timber.e(e);
        }
        if (info != null) {
            String versionName = info.versionName;
            mVersionCode.setText("v " + versionName);
        }
    }

    /**
     * Formatted size from the last calculation, shown in the confirm message.
     */
    private String mFormateSize;
    /**
     * Total cache size in megabytes, used as the denominator when delete computes progress.
     */
    private double mTotalSize;

    /**
     * 计算缓存大小
     */
    private String caculatorBufferSize() {
        File imageCache = new File(getExternalCacheDir(), "imageCache");
        long imagesize = FileUtils.getFileSize(imageCache);
        Timber.i("hxq image size:" + imagesize);
        File cacheDir = getCacheDir();
        long cacheSize = FileUtils.getFileSize(cacheDir);
        Timber.i("hxq cache size:" + cacheSize);
        long totalSize = imagesize + cacheSize;
        Timber.i("hxq totalSize:" + totalSize);

        // For example, 3,145,728 bytes becomes 3.0.
        mTotalSize = totalSize / Math.pow(1024, 2);

        String formate = null;
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        // The threshold is 1 GiB (1,073,741,824 fits in an int). For example, 524,288 bytes gives
        // "0.5M" and 1,610,612,736 bytes gives "1.5G".
        if (totalSize < 1024 * 1024 * 1024) {
            formate = decimalFormat.format(totalSize / (1024.0 * 1024.0)) + "M";
        } else {
            formate = decimalFormat.format(totalSize / (1024.0 * 1024.0 * 1024.0)) + "G";
        }
        // Very small caches, such as 10,240 bytes (about 0.01 MB), round to "0.0M", which is shown
        // as "0M".
        if (formate.equals("0.0M")) {
            formate = "0M";
        }
        mFormateSize = formate;

        return formate;
    }

    /**
     * 处理ToolBar的返回键
     */
    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // The home item is the toolbar up arrow enabled in initView. Other items go to the
        // superclass, and either result is reported to VdsAgent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }
        boolean result = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(result));
        return result;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.clear_cache) {
            showConfirmDialog();
        } else if (id == R.id.active_sub_code) {
            // Opens the activation screen only when ensureLogin returns true.
            if (LoginManager.getInstance().ensureLogin(this)) {
                Intent intent = new Intent(this, ActivateSubscriptionActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        } else if (id == R.id.sub_des) {
            startH5Page("订阅说明", "http://assets.help.example/help/pages/illustration/index.html");
        } else if (id == R.id.help) {
            startH5Page("使用帮助", "http://assets.help.example/help/pages/usage/index.html");
        } else if (id == R.id.about) {
            startH5Page("关于", "http://assets.help.example/help/pages/about/index.html");
        } else if (id == R.id.network_protocol) {
            startH5Page("网络使用协议", "http://assets.help.example/help/pages/license/index.html");
        } else if (id == R.id.secret) {
            startH5Page("隐私条款", "http://assets.help.example/help/pages/privacy/index.html");
        }
    }

    /**
     * WebViewActivity receives the page through the "url" and "title" extras.
     */
    private void startH5Page(String title, String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * 弹出确认清除缓存的dialog
     */
    private void showConfirmDialog() {
        // The message uses the size from the last calculation. Only the positive button starts
        // clearCache; the negative one just reports the click.
        new CBNAlertDialog.Builder(this).setMessage("确定要清除缓存" + mFormateSize + "吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                clearCache();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
            }
        }).create().show();
    }

    /**
     * Assigned in clearCache before any delete call. mClearSize is the running count of bytes
     * removed during one clear.
     */
    private ProgressButton mProgressButton;
    private long mClearSize;

    /**
     * 删除文件，可以是文件夹
     *
     * @param file 要删除的文件夹的所在位置
     */
    private void delete(File file) {
        // A file's length is counted before it is deleted. Progress is cleared MB divided by
        // mTotalSize, so 1 MB removed out of 4 MB gives 0.25.
        if (file.isFile()) {
            mClearSize += file.length();
            Timber.i("hxq mClearSize:" + mClearSize);

            double temp = mClearSize / Math.pow(1024, 2);
            Timber.i("hxq progress: " + (temp / mTotalSize));
            mProgressButton.setProgress(temp / mTotalSize);
            file.delete();
            return;
        }

        // Children are removed first, because a directory can only be deleted once it is empty. A
        // null listFiles result is treated like an empty directory.
        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }
            for (int i = 0; i < childFiles.length; i++) {
                delete(childFiles[i]);
            }
            file.delete();
        }
    }

    /**
     * 清除缓存的正式代码
     */
    public void clearCache() {
        // 更新UI
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics());
        // Shows a 150 dp square progress dialog that an outside touch cannot dismiss.
        Dialog dialog = new Dialog(this, R.style.MaterialDialogSheet_ClearCache);
        View root = LayoutInflater.from(this).inflate(R.layout.dialog_clear_cache, null);
        mProgressButton = (ProgressButton) root.findViewById(R.id.progress_button);

        // The button is put into its running state before the dialog is shown.
        mProgressButton.startDownload();

        dialog.setContentView(root);
        dialog.getWindow().setLayout(width, width);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog instanceof Dialog) VdsAgent.showDialog(dialog);
        else dialog.show();

        // 清除
        mClearSize = 0;
        File imageCache = new File(getExternalCacheDir(), "imageCache");
        // The same two locations measured by caculatorBufferSize. The imageCache directory itself
        // is removed.
        delete(imageCache);

        File cacheDir = getCacheDir();
        // For the internal cache only the entries are deleted, so the cache directory remains.
        // With no scheduler given, this subscription runs each delete synchronously on this thread
        // before the next line.
        Observable.from(cacheDir.listFiles())
                .subscribe(file -> delete(file));

        // Forces the bar to full, because the summed progress depends on the earlier size
        // estimate.
        mProgressButton.setProgress(1);
        dialog.dismiss();

        // Measuring again shows whatever could not be removed and refreshes mTotalSize and
        // mFormateSize for the next clear.
        mClearSize = 0;
        mClearCache.setText(caculatorBufferSize());
        clearCacheSuccess();
    }

    private void clearCacheSuccess() {
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics());
        // The prompt can be closed by an outside touch; otherwise it is dismissed 1500 ms later by
        // the runnable posted below.
        Dialog dialog = new Dialog(this, R.style.MaterialDialogSheet_Prompt);
        PromptDialogView view = new PromptDialogView(this);
        view.setPrompt("缓存已清除");
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(width, width);
        dialog.getWindow().setGravity(Gravity.CENTER);
        if (dialog instanceof Dialog) VdsAgent.showDialog(dialog);
        else dialog.show();

        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The isShowing check skips dismiss when an outside touch has already closed the
                // prompt.
                if (null != dialog && dialog.isShowing()){
                    Timber.i("hxq current thread:" + Thread.currentThread());
                    dialog.dismiss();
                }
            }
        }, 1500);
    }
}
