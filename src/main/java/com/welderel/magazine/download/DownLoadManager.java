/*
 * Tracks magazine downloads in progress and reports each magazine's download status. addTask
 * starts a DownloadTask, records it by magazine id and counts it against DOWNLOAD_MAX concurrent
 * downloads, and only removeTask frees a slot. getDownloadState combines read permission, the
 * in-progress map, the magazine folder on disk and the stored package path to choose a state
 * constant.
 */
package com.welderel.magazine.download;

import android.text.TextUtils;
import android.widget.Toast;

import com.welderel.commom.BaseApp;
import com.welderel.interactive.entity.Magazine;
import com.welderel.magazine.MagazineManager;
import com.growingio.android.sdk.agent.VdsAgent;

import io.realm.Realm;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class DownLoadManager {

    public static final int DOWNLOAD_STATE_NO_PERMISSION = 0;
    public static final int DOWNLOAD_STATE_DOWNING = 1;
    public static final int DOWNLOAD_STATE_FINISH = 2;
    public static final int DOWNLOAD_STATE_READY = 3;
    public static final int DOWNLOAD_STATE_PAUSE = 4;
    public static final int DOWNLOAD_STATE_UPDATE = 5;

    public static DownLoadManager manager;
    //限制同时下载的数量
    public static int DOWNLOAD_MAX = 3;
    /**
     * Mirrors the number of entries in mDownloadTasks. It is incremented in addTask and
     * decremented only when removeTask finds the id.
     */
    private  int currentDowning = 0;

    //正在下载的任务
    private Map<Integer, DownloadTask> mDownloadTasks = new HashMap<>();

    private DownLoadManager() {
    }

    public static DownLoadManager getInstance() {
        if (manager == null) {
            manager = new DownLoadManager();
        }
        return manager;
    }

    public void addTask(DownLoadInfo downLoadInfo, DownloadListener listener) {
        int magazineId = downLoadInfo.getMagazineId();
        // At the limit the request is rejected with a toast, not queued. With DOWNLOAD_MAX 3 and
        // three active tasks, a fourth call only shows the message.
        if (currentDowning < DOWNLOAD_MAX){
            // A magazine that is already downloading is ignored, so a repeat request starts no
            // second task and takes no extra slot.
            if (!mDownloadTasks.containsKey(magazineId)){
                downLoadInfo.setState(DOWNLOAD_STATE_DOWNING);
                // The listener sees the downloading state before the task starts.
                listener.updateState(downLoadInfo);
                DownloadTask task = new DownloadTask(downLoadInfo, listener);
                task.startDownload();
                mDownloadTasks.put(magazineId, task);
                currentDowning++;
            }
        } else{
            //超过限制数量，提示不要过多同时下载
            Toast toast = Toast.makeText(BaseApp.getInstance(), "同时下载的杂志不能超过三篇", Toast.LENGTH_SHORT);
            if (toast instanceof Toast){
                VdsAgent.showToast(toast);
            } else{
                toast.show();
            }
        }
    }

    public void removeTask(int magazineId){
        if (mDownloadTasks.containsKey(magazineId)){
            mDownloadTasks.remove(magazineId);
            currentDowning --;
        }
    }

    public int getDownloadState(Magazine magazine) {
        if (MagazineManager.getInstance().canRead()) {
            //是否正在下载
            if (mDownloadTasks.containsKey(magazine.getId())) {
                return DOWNLOAD_STATE_DOWNING;
            } else if (exist(magazine.getId())) {
                //杂志已经下载
                Realm realm = Realm.getDefaultInstance();
                try {
                Magazine m = realm.where(Magazine.class).equalTo("id",magazine.getId()).findFirst();
                Timber.i("abc magazine:"+m);
                if (m != null){

                    String oldPath = m.getPackage_path();
                    // A non-empty stored path that differs from this magazine's package path means
                    // the package changed. For example, stored "a.zip" against current "b.zip"
                    // gives UPDATE, while an empty stored path counts as finished.
                    if (!TextUtils.isEmpty(oldPath) && !oldPath.equals(magazine.getPackage_path())){
                        return DOWNLOAD_STATE_UPDATE;
                    }
                }
                return DOWNLOAD_STATE_FINISH;
                } finally {
                    realm.close();
                }
            } else {
                //未下载
                return DOWNLOAD_STATE_READY;
            }
        }

        // Without read permission no other check runs.
        return DOWNLOAD_STATE_NO_PERMISSION;
    }

    private boolean exist(int magazineId) {
        // A magazine counts as downloaded when the folder magazines/<id>/ exists under the app's
        // files directory, whatever it contains.
        File magazineDir = new File(BaseApp.getInstance().getFilesDir() + "/magazines/" + magazineId + "/");
        return magazineDir.exists();
    }

}
