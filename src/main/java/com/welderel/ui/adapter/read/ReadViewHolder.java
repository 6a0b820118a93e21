/*
 * Ties one cover cell to a DownloadManager task keyed by the lowercased type, a dash and the bean
 * id. refresh(bean) builds the bean's DownloadZipInfo or reuses it, looks up any existing task,
 * and attaches a MyDownloadListener that calls back into this holder. It then maps the task state
 * to the progress bar and icon. A tap on downloadBtn calls download(), which starts, restarts or
 * re-adds the task and then runs refresh(bean) again. The listener ignores callbacks once the
 * holder has been rebound to a different bean.
 */
package com.welderel.ui.adapter.read;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.welderel.R;
import com.welderel.app.Const;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.DownloadZipInfo;
import com.welderel.commot.bean.MagazineBean;
import com.welderel.commot.utils.FileUtils;
import com.welderel.databinding.ItemReadSecondBinding;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.listener.DownloadListener;

public class ReadViewHolder extends ViewHolder {
    private ItemReadSecondBinding binding;
    private DownloadManager downloadManager = null;
    private MagazineBean bean;
    /**
     * Set by refresh(bean) only when package_path is non-empty. download() returns early while it
     * is null.
     */
    private DownloadZipInfo info = null;
    /**
     * The task found by the last refresh(bean). refresh() and downloading() read its state and
     * progress.
     */
    private DownloadInfo downloadInfo = null;

    public ReadViewHolder(ItemReadSecondBinding viewBinding, DownloadManager downloadManager) {
        super(viewBinding);
        this.binding = viewBinding;
        this.downloadManager = downloadManager;
    }

    /**
     * 开始下载
     */
    public void download() {
        if (info == null) return;
        // Acts only while downloadIv is visible, which ReadListbeAdapter sets from the login and
        // is_jurisdiction checks after refresh.
        if (binding.downloadIv.getVisibility() == View.VISIBLE) {
            DownloadManager.getInstance().setTargetFolder(Const.getDownloadDir(bean.type, bean.id));
            // This local shadows the field, so the field is updated only by the refresh(bean) call
            // at the end.
            DownloadInfo downloadInfo = downloadManager.getDownloadInfo(info.getDownKey());
            if (downloadInfo != null) {
                int state = downloadInfo.getState();
                // The action depends on the task state. State 5 restarts the task and state 3
                // re-adds it with its stored request. State 0 re-adds it when some progress exists
                // and restarts it otherwise. Any other state does nothing.
                switch (state) {
                    case 5:
                        downloadManager.restartTask(info.getDownKey());
                        break;
                    case 3:
                        downloadManager.addTask(info.getFileName(), info.getDownKey(), info, downloadInfo.getRequest(), null, false);
                        break;
                    case 0:
                        if (downloadInfo.getProgress() > 0) {
                            downloadManager.addTask(info.getFileName(), info.getDownKey(), info, downloadInfo.getRequest(), null, false);
                        } else {
                            downloadManager.restartTask(info.getDownKey());
                        }
                        break;
                }
            } else {
                // No task exists for this key yet, so a new GET to the package URL is queued under
                // it.
                GetRequest request = OkGo.get(info.getUrl());
                downloadManager.addTask(info.getFileName(), info.getDownKey(), info, request, null, false);
            }
            // Re-reads the task so the field, the listener and the views match the task that was
            // just queued.
            refresh(bean);
        }

    }

    /**
     * 更新物品
     *
     * @param bean 出版物品
     */
    public void refresh(MagazineBean bean) {
        this.bean = bean;
        String package_path = bean.package_path;
        // An empty or null package_path means there is nothing to download, so the cell shows the
        // not-downloaded image.
        if (TextUtils.isEmpty(package_path)) {
            noLoad();
        } else {
            // The DownloadZipInfo is cached on the bean, so later binds of the same bean reuse it
            // and its key.
            if (bean.downloadZipInfo == null) {
                info = new DownloadZipInfo();
                info.setId(bean.id);
                info.setName(bean.name);
                info.setImageUrl(bean.cover_url);
                String type = bean.type;
                if (!TextUtils.isEmpty(type)) {
                    type = type.toLowerCase();
                }
                JSONObject json = new JSONObject();
                json.put("type", type);
                json.put("time", bean.display_time);
                if("Magazine".equals(bean.type)){
                    json.put("title", bean.summary);
                }else {
                    json.put("title", bean.name);
                }
                json.put("NO", bean.maga_all_number);
                info.setExtendJson(json.toJSONString());
                info.setTargetFolder(Const.getDownloadDir(type, bean.id));
                info.setUrl(package_path);
                // The key uses the lowercased type. A bean of type "Magazine" with id 12 gets the
                // key "magazine-12".
                info.setDownKey(type + "-" + bean.id);
                bean.downloadZipInfo = info;
            } else {
                info = bean.downloadZipInfo;
            }
            downloadInfo = downloadManager.getDownloadInfo(info.getDownKey());
            if (downloadInfo != null) {
                int state = downloadInfo.getState();
                // State 4 checks the file on disk. If the file is missing, the task is removed and
                // the cell shows as not downloaded; if it exists, it shows as complete.
                if (state == 4) {
                    if (!FileUtils.isExit(info.getFilePath())) {
                        downloadManager.removeTask(info.getDownKey());
                        noLoad();
                    } else {
                        complete();
                    }
                } else {
                    // A new listener is created on each refresh and setListener replaces the
                    // previous one. boundBean records which bean this listener belongs to.
                    MyDownloadListener downloadListener = new MyDownloadListener();
                    downloadListener.setUserTag(this);
                    downloadListener.boundBean = bean;
                    downloadInfo.setListener(downloadListener);
                    refresh();
                }
            } else {
                noLoad();
            }
        }

        // Set on every refresh, including the empty-path case; download() then returns early
        // because info is null.
        binding.downloadBtn.setOnClickListener(v -> {
            download();
        });
    }

    /**
     * States 1 and 2 show progress, and states 0, 3 and 5 show the not-downloaded image. Any other
     * state, such as 4, leaves the views unchanged.
     */
    public void refresh() {
        if (downloadInfo == null) return;
        int state = downloadInfo.getState();
        switch (state) {
            case 1:
            case 2:
                downloading();
                break;
            case 0:
            case 3:
            case 5:
                noLoad();
                break;
        }
    }

    private class MyDownloadListener extends DownloadListener {
        private MagazineBean boundBean;

        @Override
        public void onProgress(DownloadInfo downloadInfo) {
            // Compares by reference. Once the holder has been rebound to another bean, callbacks
            // for the old task are dropped, so they cannot overwrite the new cell.
            if (getUserTag() == null || ((ReadViewHolder) getUserTag()).bean != boundBean) return;
            ReadViewHolder holder = (ReadViewHolder) getUserTag();
            holder.refresh();
        }

        @Override
        public void onFinish(DownloadInfo downloadInfo) {
            if (getUserTag() == null || ((ReadViewHolder) getUserTag()).bean != boundBean) return;
            ReadViewHolder holder = (ReadViewHolder) getUserTag();
            holder.complete();
        }

        @Override
        public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
            if (getUserTag() == null || ((ReadViewHolder) getUserTag()).bean != boundBean) return;
            ReadViewHolder holder = (ReadViewHolder) getUserTag();
            holder.noLoad();
        }

    }

    /**
     * 下载中
     */
    public void downloading() {
        binding.progress.setVisibility(View.VISIBLE);
        // Treats the progress as a fraction: 0.457 becomes 45 out of a maximum of 100. The icon
        // image is left unchanged here.
        int progress = (int) (downloadInfo.getProgress() * 100);
        binding.progress.setMax(100);
        binding.progress.setProgress(progress);
    }

    /**
     * 未下载
     */
    public void noLoad() {
        // Hides the progress bar without removing it from the layout and sets the icon to
        // readdownhui. Any exception is printed and swallowed.
        try {
            binding.progress.setVisibility(View.INVISIBLE);
            binding.downloadIv.setImageResource(R.mipmap.readdownhui);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 已下载完成
     */
    public void complete() {
        try {
            binding.progress.setVisibility(View.INVISIBLE);
            binding.downloadIv.setImageResource(R.mipmap.readxzok);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
