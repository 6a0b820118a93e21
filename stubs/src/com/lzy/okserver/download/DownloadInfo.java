// Stand-in for OkServer 1 (com.lzy.okserver, not on Maven Central): the state of one download task.
package com.lzy.okserver.download;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.listener.DownloadListener;

public class DownloadInfo {
    String taskKey;
    String fileName;
    String targetFolder;
    String url;
    Object data;
    GetRequest request;
    volatile int state = DownloadManager.NONE;
    volatile float progress;
    volatile long totalLength;
    volatile long downloadLength;
    // Bumped by every (re)start and by removal: a download thread whose run no longer matches stops.
    volatile int run;
    volatile DownloadListener listener;

    public String getTaskKey() {
        return taskKey;
    }

    public String getFileName() {
        return fileName;
    }

    public String getTargetFolder() {
        return targetFolder;
    }

    public Object getData() {
        return data;
    }

    public GetRequest getRequest() {
        return request;
    }

    public int getState() {
        return state;
    }

    public float getProgress() {
        return progress;
    }

    public DownloadListener getListener() {
        return listener;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }
}
