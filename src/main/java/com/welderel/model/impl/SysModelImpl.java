/*
 * Carries out the app's system-level network calls: code activation, feedback, image upload and
 * its token, update checks and text-to-speech. It also lists finished offline downloads and
 * answers ad requests. Most methods build a LinkedHashMap of parameters, send it through
 * OkHttpUtils with the current activity from App, and turn the reply into one call on the supplied
 * callback, with null, false or an empty string on failure. Every callback is null-checked.
 * getDownloadZip alone works on its own thread: it scans the DownloadManager and posts the sorted
 * result back to the main thread.
 */
package com.welderel.model.impl;

import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welderel.app.App;
import com.welderel.commot.bean.DownloadZipInfo;
import com.welderel.commot.bean.OfflineBean;
import com.welderel.commot.bean.UpdateAppBean;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.commot.utils.NumberUtils;
import com.welderel.commot.utils.PhoneUtils;
import com.welderel.commot.utils.ThreadUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.commot.utils.encryption.base64encoder.BASE64Encoder;
import com.welderel.model.SysModel;
import com.welderel.model.callback.sys.ActivateCallBack;
import com.welderel.model.callback.sys.AdCallBack;
import com.welderel.model.callback.sys.CheckAppUpdateCallBack;
import com.welderel.model.callback.sys.DownloadZipCallBack;
import com.welderel.model.callback.sys.FeedbackCallBack;
import com.welderel.model.callback.sys.QiNiuTokenCallBack;
import com.welderel.model.callback.sys.TTSCallBack;
import com.welderel.model.callback.sys.UploadFileCallBack;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SysModelImpl implements SysModel {

    // 激活激活码
    @Override
    public void activate(String activationCode, final ActivateCallBack callBack) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("code", activationCode);
        OkHttpUtils.postJson(App.getCurActivity(), true, "http://api.magazine.example/v4/subscription_codes/_activate", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Any successful reply counts as activation; the body is not read.
                if (callBack != null) {
                    callBack.activate(true);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // The failure code and message are reduced to false.
                if (callBack != null) {
                    callBack.activate(false);
                }
            }
        });
    }

    // 用户反馈
    @Override
    public void feedbacks(String contact, String email, String content, final FeedbackCallBack callBack) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("contact", contact);
        map.put("email", email);
        map.put("content", content);
        // Device model and OS release are sent along with the user's text.
        map.put("platform", Build.MODEL);
        map.put("version", Build.VERSION.RELEASE);
        OkHttpUtils.postJson(App.getCurActivity(), "http://api.magazine.example/v4/feedbacks", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (callBack != null) {
                    // Success is always reported as 201 with an empty message, whatever the reply
                    // contained. Failure passes the code and message through unchanged.
                    callBack.feedbacks(201, "");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.feedbacks(code, msg);
                }
            }
        });

    }

    @Override
    public void uploadFile(String filePath, String token, String name, final UploadFileCallBack callBack) {
        // 只读取图片尺寸，拼接到上传的 uuid 中
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeFile fill only outWidth and outHeight without allocating
        // pixels. If the file cannot be decoded, both are -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        // For example, name "avatar" with a 640x480 image becomes "avatar_640x480", which is sent
        // as the uuid field.
        name = name + "_" + width + "x" + height;

        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("token", token);
        map.put("uuid", name);
        LinkedHashMap<String, String> fileMap = new LinkedHashMap<>();
        // Maps the multipart form field "file" to the local image path.
        fileMap.put("file", filePath);
        OkHttpUtils.postFile(App.getCurActivity(), true, "http://upload.qiniu.com/", map, fileMap, new OkHttpUtils.ResultCallback<String>() {

            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                // The stored key from the reply goes to the callback. Failure gives false and
                // null.
                String key = jsonObject.getString("key");
                if (callBack != null) {
                    callBack.uploadFile(true, key);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.uploadFile(false, null);
                }
            }
        }, null);
    }

    @Override
    public void getQiNiuToken(final QiNiuTokenCallBack callBack) {
        // Sends no parameters. The reply's token and uuid are passed on unchanged, and both are
        // null on failure.
        OkHttpUtils.get(App.getCurActivity(), true, "http://api.magazine.example/v4/services/uptoken", null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                String token = jsonObject.getString("token");
                String uuid = jsonObject.getString("uuid");
                if (callBack != null) {
                    callBack.getQiNiuToken(token, uuid);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.getQiNiuToken(null, null);
                }
            }
        });
    }

    @Override
    public void getDownloadZip(DownloadZipCallBack callBack) {
        // Keeps the task scan and JSON parsing off the caller's thread. The result comes back
        // through ThreadUtils.executeMainThread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // These lists are filled by the worker loop and read by the posted Runnable only
                // after the loop ends; they are final so the Runnable can capture them.
                final List<OfflineBean> magazines = new ArrayList<>();
                final List<OfflineBean> themes = new ArrayList<>();
                final List<OfflineBean> musices = new ArrayList<>();
                try {
                    DownloadManager manager = DownloadManager.getInstance();
                    List<DownloadInfo> downloadInfos = manager.getAllTask();
                    if (!CollectionUtils.isEmpty(downloadInfos)) {
                        for (int i = 0; i < downloadInfos.size(); i++) {
                            DownloadInfo downloadInfo = downloadInfos.get(i);
                            if (downloadInfo != null) {
                                Object object = downloadInfo.getData();
                                if (object == null) {
                                    // Tasks with no attached data are removed from the manager
                                    // during the scan.
                                    manager.removeTask(downloadInfo.getTaskKey());
                                } else if (object instanceof DownloadZipInfo) {
                                    DownloadZipInfo downloadZipInfo = (DownloadZipInfo) object;
                                    // Only finished tasks whose data is a DownloadZipInfo are
                                    // listed; running or paused tasks are skipped.
                                    if (downloadInfo.getState() == DownloadManager.FINISH) {//下载完成
                                        // Copies the task's target folder onto the zip info so
                                        // that the OfflineBean carries where the files are.
                                        downloadZipInfo.setTargetFolder(downloadInfo.getTargetFolder());

                                        JSONObject extraObj = JSON.parseObject(downloadZipInfo.getExtendJson());
                                        // type picks the list: "magazine" goes to magazines,
                                        // "subject" or "theme" to themes, and "music" to musices.
                                        // Any other type is logged but not listed.
                                        String type = extraObj.getString("type");
                                        String time = extraObj.getString("time");
                                        String title = extraObj.getString("title");
                                        String content = extraObj.getString("content");
                                        String no = extraObj.getString("NO");
                                        if ("magazine".equals(type)) {
                                            magazines.add(new OfflineBean(downloadZipInfo, type, time, title, content, no));
                                        } else if ("subject".equals(type) || "theme".equals(type)) {
                                            themes.add(new OfflineBean(downloadZipInfo, type, time, title, content, no));
                                        } else if ("music".equals(type)) {
                                            musices.add(new OfflineBean(downloadZipInfo, type, time, title, content, no));
                                        }
                                        Log.i("getDownloadZip", downloadZipInfo.toString());
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // An exception stops the scan, but whatever was gathered so far is still
                    // delivered, so the callback fires in both cases.
                    e.printStackTrace();
                }
                ThreadUtils.executeMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.getDownloadZip(magazines, themes, musices);
                        }
                    }
                });
            }
        }.start();

    }

    @Override
    public void getAd(int fetchType, String body, final AdCallBack callBack) {
        // Answers at once with null on the caller's thread, without a network request.
        if (callBack != null) {
            callBack.getAd(null);
        }
    }

    @Override
    public void checkAppUpdate(final boolean isPrompt, final CheckAppUpdateCallBack callBack) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("platform", "Android");
        // The installed version name is sent so the server can choose the reply.
        map.put("version", PhoneUtils.getVersionName(App.getCurActivity()));
        OkHttpUtils.postJson(App.getCurActivity(), "https://api.magazine.example/v4/natives", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                UpdateAppBean updateAppBean = JSON.parseObject(response, UpdateAppBean.class);
                if (updateAppBean != null) {
                    String version = updateAppBean.getVersion();// 最新版本
                    boolean is_show = updateAppBean.is_show();// 是否可见
                    boolean is_force = updateAppBean.is_force();// 是否强制
                    String android_apk_url = updateAppBean.getAndroid_apk_url();// 更新地址
                    if (!TextUtils.isEmpty(android_apk_url) && !TextUtils.isEmpty(version)) {
                        // Dots are stripped and the digits read as an int. For example, server
                        // "1.2.3" becomes 123, and an installed "1.2.2" becomes 122; since 122 <
                        // 123, the update is offered.
                        int serverVersionCode = NumberUtils.toInt(version.replaceAll("\\.", ""));
                        int currentVersionCode = NumberUtils.toInt(PhoneUtils.getVersionName(App.getCurActivity()).replaceAll("\\.", ""));
                        if (currentVersionCode < serverVersionCode) {
                            if (callBack != null) {
                                // The callback fires only when a newer version with a non-empty
                                // URL exists. Otherwise nothing happens, even when isPrompt is
                                // set.
                                callBack.onUpdateApp(is_show, is_force, version, android_apk_url);
                            }
                        }
                    }
                } else if (isPrompt) {
                    // This toast shows only when the reply parses to null and the check was
                    // started with isPrompt.
                    ToastUtils.show("已是最新版本");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A network failure shows the same toast as an up-to-date result, again only when
                // isPrompt is set.
                if (isPrompt) {
                    ToastUtils.show("已是最新版本");
                }
            }
        });
    }

    @Override
    public void tts(String key, String text, final TTSCallBack callBack) {
        try {
            // Null or empty text short-circuits with "" and no request is sent.
            if (TextUtils.isEmpty(text)) {
                if (callBack != null) {
                    callBack.onTTS("");
                }
                return;
            }
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("signature", "YOUR_TTS_SIGNATURE");
            map.put("key", key);
            // The text is UTF-8 encoded and then Base64 encoded; for example, "hi" becomes "aGk=".
            map.put("text", new BASE64Encoder().encode(text.getBytes("utf-8")));
            OkHttpUtils.post(App.getCurActivity(), true, "http://tts.service.example/api/tts", map, new OkHttpUtils.ResultCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    // The reply's data field goes to the callback; a request failure gives "".
                    String data = jsonObject.getString("data");
                    if (callBack != null) {
                        callBack.onTTS(data);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (callBack != null) {
                        callBack.onTTS("");
                    }
                }
            });
        } catch (Exception e) {
            // Any exception caught here also answers "", and its message is shown as a toast.
            e.printStackTrace();
            if (callBack != null) {
                callBack.onTTS("");
            }
            ToastUtils.show(e.getMessage());
        }

    }
}
