// Stand-in for OkServer 1 (com.lzy.okserver, not on Maven Central): a small download manager with only the
// members this app calls. Each task downloads its URL on a pool thread into the target folder, reports to its
// listener on the main thread, and the task list is kept in SharedPreferences so finished downloads are found
// again after a restart.
package com.lzy.okserver.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.listener.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadManager {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int DOWNLOADING = 2;
    public static final int PAUSE = 3;
    public static final int FINISH = 4;
    public static final int ERROR = 5;

    private static final String PREFS = "okserver_downloads";
    private static final String KEY_TASKS = "tasks";
    private static DownloadManager instance;

    private final ThreadPoolExecutor threadPool =
            new ThreadPoolExecutor(3, 64, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
                Thread t = new Thread(r, "okserver-download");
                t.setDaemon(true);
                return t;
            });
    private final Map<String, DownloadInfo> tasks = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String targetFolder;
    private boolean loaded;

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public ThreadPoolExecutor getThreadPool() {
        return threadPool;
    }

    public void setTargetFolder(String targetFolder) {
        this.targetFolder = targetFolder;
    }

    public synchronized DownloadInfo getDownloadInfo(String taskKey) {
        load();
        return tasks.get(taskKey);
    }

    public synchronized List<DownloadInfo> getAllTask() {
        load();
        return new ArrayList<>(tasks.values());
    }

    /** Adds the task and starts it; a task of that key that is already running only takes the new listener. */
    public synchronized void addTask(String fileName, String taskKey, Object data, GetRequest request,
                                     DownloadListener listener, boolean isRestart) {
        load();
        DownloadInfo info = tasks.get(taskKey);
        if (info == null) {
            info = new DownloadInfo();
            info.taskKey = taskKey;
            tasks.put(taskKey, info);
        }
        if (listener != null) {
            info.listener = listener;
        }
        if (!isRestart && (info.state == WAITING || info.state == DOWNLOADING)) {
            return;
        }
        info.url = request.getUrl();
        info.request = request;
        info.data = data;
        info.fileName = TextUtils.isEmpty(fileName) ? nameOf(info.url, taskKey) : fileName;
        info.targetFolder = targetFolder != null ? targetFolder : defaultFolder();
        start(info);
    }

    public synchronized void restartTask(String taskKey) {
        load();
        DownloadInfo info = tasks.get(taskKey);
        if (info != null && info.request != null) {
            start(info);
        }
    }

    public void removeTask(String taskKey) {
        removeTask(taskKey, false);
    }

    public synchronized void removeTask(String taskKey, boolean deleteFile) {
        load();
        DownloadInfo info = tasks.remove(taskKey);
        if (info == null) return;
        info.run++;
        if (deleteFile && info.targetFolder != null && info.fileName != null) {
            new File(info.targetFolder, info.fileName).delete();
        }
        save();
    }

    private void start(DownloadInfo info) {
        final int run = ++info.run;
        info.state = WAITING;
        info.progress = 0;
        info.totalLength = 0;
        info.downloadLength = 0;
        save();
        post(info, run, WAITING);
        threadPool.execute(() -> download(info, run));
    }

    private void download(DownloadInfo info, int run) {
        if (info.run != run) return;
        info.state = DOWNLOADING;
        post(info, run, DOWNLOADING);
        HttpURLConnection conn = null;
        try {
            File folder = new File(info.targetFolder);
            folder.mkdirs();
            conn = (HttpURLConnection) new URL(info.url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + info.url);
            }
            info.totalLength = conn.getContentLengthLong();
            long lastPost = 0;
            try (InputStream in = conn.getInputStream();
                 OutputStream out = new FileOutputStream(new File(folder, info.fileName))) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (info.run != run) return;
                    out.write(buffer, 0, n);
                    info.downloadLength += n;
                    if (info.totalLength > 0) {
                        info.progress = (float) info.downloadLength / info.totalLength;
                    }
                    long now = System.currentTimeMillis();
                    if (now - lastPost >= 200) {
                        lastPost = now;
                        post(info, run, DOWNLOADING);
                    }
                }
            }
            if (info.run != run) return;
            info.progress = 1f;
            info.state = FINISH;
            synchronized (this) {
                save();
            }
            post(info, run, FINISH);
        } catch (Exception e) {
            if (info.run != run) return;
            info.state = ERROR;
            synchronized (this) {
                save();
            }
            mainHandler.post(() -> {
                DownloadListener l = info.listener;
                if (l != null && info.run == run) {
                    l.onProgress(info);
                    l.onError(info, e.getMessage(), e);
                }
            });
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    // Every state change and progress step reaches onProgress; a finished task then gets onFinish.
    private void post(DownloadInfo info, int run, int state) {
        mainHandler.post(() -> {
            DownloadListener l = info.listener;
            if (l == null || info.run != run) return;
            l.onProgress(info);
            if (state == FINISH) l.onFinish(info);
        });
    }

    private static String nameOf(String url, String taskKey) {
        String name = Uri.parse(url).getLastPathSegment();
        return TextUtils.isEmpty(name) ? taskKey : name;
    }

    private static String defaultFolder() {
        Context context = OkGo.getContext();
        File dir = context != null ? new File(context.getFilesDir(), "download")
                : new File(System.getProperty("java.io.tmpdir"), "download");
        return dir.getPath();
    }

    private static SharedPreferences prefs() {
        Context context = OkGo.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // Tasks that were running when the app stopped come back paused; the data object is rebuilt from JSON.
    private void load() {
        if (loaded) return;
        SharedPreferences prefs = prefs();
        if (prefs == null) return;
        loaded = true;
        JSONArray array = JSON.parseArray(prefs.getString(KEY_TASKS, "[]"));
        for (int i = 0; i < array.size(); i++) {
            JSONObject o = array.getJSONObject(i);
            DownloadInfo info = new DownloadInfo();
            info.taskKey = o.getString("key");
            info.fileName = o.getString("fileName");
            info.targetFolder = o.getString("folder");
            info.url = o.getString("url");
            info.request = new GetRequest(info.url);
            info.state = o.getIntValue("state");
            if (info.state == WAITING || info.state == DOWNLOADING) info.state = PAUSE;
            info.totalLength = o.getLongValue("total");
            info.downloadLength = o.getLongValue("length");
            info.progress = info.state == FINISH ? 1f
                    : info.totalLength > 0 ? (float) info.downloadLength / info.totalLength : 0;
            String dataClass = o.getString("dataClass");
            if (dataClass != null) {
                try {
                    info.data = JSON.parseObject(o.getString("data"), Class.forName(dataClass));
                } catch (Exception e) {
                    info.data = null;
                }
            }
            if (!tasks.containsKey(info.taskKey)) tasks.put(info.taskKey, info);
        }
    }

    private void save() {
        SharedPreferences prefs = prefs();
        if (prefs == null) return;
        JSONArray array = new JSONArray();
        for (DownloadInfo info : tasks.values()) {
            JSONObject o = new JSONObject();
            o.put("key", info.taskKey);
            o.put("fileName", info.fileName);
            o.put("folder", info.targetFolder);
            o.put("url", info.url);
            o.put("state", info.state);
            o.put("total", info.totalLength);
            o.put("length", info.downloadLength);
            if (info.data != null) {
                try {
                    o.put("data", JSON.toJSONString(info.data));
                    o.put("dataClass", info.data.getClass().getName());
                } catch (RuntimeException e) {
                    o.remove("data");
                }
            }
            array.add(o);
        }
        prefs.edit().putString(KEY_TASKS, array.toJSONString()).apply();
    }
}
