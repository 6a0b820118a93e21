/*
 * Lazily builds one shared Qiniu UploadManager, set up for HTTPS uploads to a fixed storage zone.
 */
package com.welderel.commot.help;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

/**
 * 七牛云
 */

public class QiNiuHelp {
    private static UploadManager uploadManager;
    private static QiNiuHelp qiNiuUtils;
    private static void getQiNiu() {
        if (qiNiuUtils == null) qiNiuUtils = new QiNiuHelp();
    }
    private QiNiuHelp() {
    }

    /**
     * Creates the manager on first use and returns that same instance on every later call.
     */
    public static UploadManager getUploadManager(){
        if (uploadManager == null){
            initUploadManager();
        }
        return uploadManager;
    }

    private static void initUploadManager() {
        // Files over 1 MB are uploaded in 512 KB chunks; a 3 MB file, for example, goes up in six
        // chunks. Connecting may take up to 10 s, and each response up to 60 s.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)//设置分块上传时，每块的大小
                .putThreshhold(1024 * 1024)//启用分片上传的阀值(单位：字节)。
                .connectTimeout(10)//秒，链接超时
                .useHttps(true)//是否使用https上传域名
                .responseTimeout(60)//秒，服务器响应超时
                .dns(null)//不使用自定义dns
                .zone(FixedZone.zone1)//设置要上传的空间(bucket)的存储区域
                .build();
        // 重用uploadManager
        uploadManager = new UploadManager(config);
    }

}
