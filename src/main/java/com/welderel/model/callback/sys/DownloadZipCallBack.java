/*
 * Delivers three OfflineBean lists in one call, named download, unDownload and downloading.
 */
package com.welderel.model.callback.sys;

import com.welderel.commot.bean.OfflineBean;

import java.util.List;

public interface DownloadZipCallBack {
    void getDownloadZip(List<OfflineBean> downloadList, List<OfflineBean> unDownloadList, List<OfflineBean> downloadingList);
}
