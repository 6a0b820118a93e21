/*
 * Shows an app update prompt whose main button first downloads the APK and then hands it to the
 * system package installer. setAppBean fills in the version text, keeps the download URL and hides
 * the close button for forced updates. download shows a progress bar while DownloadUtil runs and
 * stores the finished file in apkPath. Once apkPath is set, the same button installs instead of
 * downloading again. The download callbacks switch to the main thread before touching any view.
 */
package com.welderel.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.welderel.R;
import com.welderel.app.App;
import com.welderel.base.dialog.BaseDialog;
import com.welderel.commot.utils.DownloadUtil;
import com.welderel.commot.utils.FileUtils;
import com.welderel.commot.utils.SPUtils;
import com.welderel.commot.utils.ThreadUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.DialogAppUpdateBinding;
import com.orhanobut.logger.Logger;

import java.io.File;

public class AppUpdateDialog extends BaseDialog<DialogAppUpdateBinding> {
    /**
     * This is set only by setAppBean. If it is null or empty, download just dismisses the dialog.
     */
    private String downloadApkUrl;
    /**
     * This stays null until a download succeeds. Whether it is set decides if the main button
     * installs or downloads.
     */
    private File apkPath;

    public AppUpdateDialog(Context mContext) {
        super(mContext, R.style.NoDialogStyle);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected DialogAppUpdateBinding getLayoutView() {
        return DialogAppUpdateBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initEvent() {
        viewBinding.updateDownload.setOnClickListener(v -> {
            if (apkPath != null) {
                installApk(getContext());
            } else {
                download();
            }
        });
        viewBinding.updateClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * This writes to viewBinding at once, so the binding must already be inflated when it is
     * called.
     */
    public AppUpdateDialog setAppBean(
            boolean isForceUpdate
            , String serverVersionName
            , String downloadApkUrl
    ) {
        this.downloadApkUrl = downloadApkUrl;
        viewBinding.updateTv.setText("发现新版本！");
        viewBinding.updateClose.setVisibility(isForceUpdate ? View.GONE : View.VISIBLE);
        viewBinding.updateVersion.setText("V" + serverVersionName);
        String content = "更新至最新版本".replace("\\n","\n");
        viewBinding.updateContent.setText(content);
        // Measured height is only known after layout, so the check is posted. If the content
        // measures more than UIUtil.dip2px(250) pixels, the scroll container is fixed at that
        // height. For example, content of 400 such units scrolls inside a box of 250, while
        // shorter content keeps its natural size.
        viewBinding.updateContent.post(() -> {
            int contentHeight = viewBinding.updateContent.getMeasuredHeight();
            if (contentHeight > UIUtil.dip2px(250)) {
                ViewGroup.LayoutParams layoutParams = viewBinding.auScroll.getLayoutParams();
                layoutParams.height = UIUtil.dip2px(250);
                viewBinding.auScroll.setLayoutParams(layoutParams);
            }
        });
        return this;
    }

    public void download() {
        if (TextUtils.isEmpty(downloadApkUrl)) {
            dismiss();
            return;
        }

        viewBinding.updateProgress.setMaxCount(100f);
        viewBinding.updateProgress.setVisibility(View.VISIBLE);
        // Both buttons are hidden while the transfer runs, so neither can be tapped mid-download.
        viewBinding.updateClose.setVisibility(View.GONE);
        viewBinding.updateDownload.setVisibility(View.GONE);
        File destPath = FileUtils.getCacheDirectory(App.getContext(), Environment.DIRECTORY_DOWNLOADS);
        DownloadUtil.get().download(downloadApkUrl, destPath.getPath(), new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // apkPath is set before the switch to the main thread, and installation then
                // starts automatically. The button, now labelled for install, lets the user launch
                // the installer again.
                apkPath = file;
                // 切换主线程
                ThreadUtils.executeMainThread(() -> {

                    // 完成
                    viewBinding.updateProgress.setVisibility(View.GONE);
                    viewBinding.updateDownload.setText("安装");
                    viewBinding.updateDownload.setVisibility(View.VISIBLE);
                    viewBinding.updateClose.setVisibility(View.VISIBLE);
                    installApk(getContext());

                });

            }

            @Override
            public void onDownloading(long progress, long totalSize) {
                ThreadUtils.executeMainThread(() -> {
                    // 正在下载，更新进度条
                    viewBinding.updateProgress.setCurrentCount(progress);
                });
            }

            @Override
            public void onDownloadFailed() {
                // On failure apkPath stays null, so the restored button starts a fresh download.
                ThreadUtils.executeMainThread(() -> {
                    viewBinding.updateProgress.setVisibility(View.GONE);
                    viewBinding.updateClose.setVisibility(View.VISIBLE);
                    viewBinding.updateDownload.setVisibility(View.VISIBLE);
                });
            }
        });
    }

    /**
     * 安装应用
     */
    public void installApk(Context context) {
        // A null or deleted file resets the buttons instead of launching the installer.
        if (apkPath == null || !apkPath.exists()) {
            viewBinding.updateProgress.setVisibility(View.GONE);
            viewBinding.updateClose.setVisibility(View.VISIBLE);
            viewBinding.updateDownload.setVisibility(View.VISIBLE);
            return;
        }
        Logger.d("根据apk路径进行安装: " + apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //判读版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", apkPath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkPath), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    @Override
    public void show() {
        boolean nightSwitch = SPUtils.getBoolean(getContext(), "nightSwitch", false);
        viewBinding.nightView.setVisibility(nightSwitch ? View.VISIBLE : View.GONE);
        super.show();
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        // Taps outside the dialog do not cancel it, so the prompt stays until a button is used.
        return false;
    }

}
