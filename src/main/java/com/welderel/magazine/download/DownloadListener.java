/*
 * Callbacks a download task uses to report start, progress, state changes, completion and failure.
 */
package com.welderel.magazine.download;

public interface DownloadListener {

    /**
     * 下载完成
     */
    void finishDownload();

    /**
     * 下载失败
     */
    void onError();

    void startDownload();

    void onProgress(double progress);

    void updateState(DownLoadInfo downLoadInfo);

}
