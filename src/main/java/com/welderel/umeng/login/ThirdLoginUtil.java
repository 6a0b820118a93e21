/*
 * Runs third-party login for Sina Weibo, WeChat or QQ through the Umeng UMShareAPI and reports the
 * outcome through two static listeners. login first checks that the chosen client app is
 * installed, then calls doOauthVerify, and only after that succeeds calls getPlatformInfo, whose
 * result map supplies id, nickname and avatar URL to mListener.onSuccess. Failures, cancellations
 * and a missing client reach bindListener.onError only when type is TYPE_BINDTHIRD; in login mode
 * they show a toast on some paths and nothing on others. The callbacks read the static fields when
 * they fire, so whichever listener is set at that moment receives the result.
 */
package com.welderel.umeng.login;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.welderel.umeng.Social;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class ThirdLoginUtil {
    /**
     * Mode value for plain login; login never compares against it, so any type other than
     * TYPE_BINDTHIRD behaves the same way.
     */
    public static final String TYPE_LOGIN = "type_login";
    /**
     * Mode value that turns on bindListener error reports; it is compared with type.equals, so
     * type must not be null once a failure path runs.
     */
    public static final String TYPE_BINDTHIRD = "trpe_bindthird";
    /**
     * Receives every successful login whatever the type; a public static field with no setter
     * here, so callers assign it directly and it is shared by all login calls.
     */
    public static TirdLoginListener mListener;
    /**
     * Receives failure reports in bind mode; when null, those reports are simply dropped.
     */
    public static OnThirdBindClickListener bindListener;
    /**
     * Replaces the shared bind listener for all later callbacks, including those from a login
     * already in progress.
     */
    public static void setBindListener(OnThirdBindClickListener onBindListener){
        bindListener = onBindListener;
    }

    /**
     * Starts the flow for one platform code; codes other than LOGIN_SINA, LOGIN_WEIXIN and
     * LOGIN_QQ fall to the default branch and produce no toast and no callback. mShareAPI and
     * activity are captured by the nested listeners and reused for the profile request after
     * authorization completes.
     */
    public static void login(final UMShareAPI mShareAPI, final Activity activity, int platform, final String type) {
        final SHARE_MEDIA platformSina = SHARE_MEDIA.SINA;
        final SHARE_MEDIA platformQQ = SHARE_MEDIA.QQ;
        final SHARE_MEDIA platformWeixin = SHARE_MEDIA.WEIXIN;

        // Keys read from the profile map; QQ and WeChat take the user id from openid, while the
        // Sina branch reads id instead, and all three share the name and avatar keys.
        final String openid ="openid";
        final String screenName =  "screen_name";
        final String profileImageUrl =  "profile_image_url";

        switch (platform) {
            case Social.LOGIN_SINA:
                // Without the Sina client installed, authorization is not attempted and the else
                // branch reports failure at once.
                if (mShareAPI.isInstall(activity, platformSina)) {
                    // Step one, authorization: only its onComplete continues to the profile
                    // request, and its own map argument is not read.
                    mShareAPI.doOauthVerify(activity, platformSina, new UMAuthListener() {
                        @Override
                        public void onComplete(final SHARE_MEDIA share_media, int i, Map<String, String> map) {

                            // Step two fetches the user profile; this map, not the authorization
                            // map, feeds onSuccess.
                            mShareAPI.getPlatformInfo(activity, platformSina, new UMAuthListener() {
                                @Override
                                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                    platformSina.toString();
                                    // Logs only the map's key names, not their values.
                                    Log.i("login", "sina map:" + (map == null ? null : map.keySet()));
                                    // Sina takes the user id from key id; a missing key yields
                                    // null, which is passed to onSuccess unchanged.
                                    String id = map.get("id") ;
                                    String name = map.get(screenName);
                                    String headUrl = map.get(profileImageUrl) ;
                                    if (mListener!=null) {
                                        // share_media.name() gives the enum constant name, for
                                        // example SINA, as the media string; unlike failures,
                                        // success is reported in both modes.
                                        mListener.onSuccess(id, name, headUrl, share_media.name());
                                    }
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                                    // A profile failure after successful authorization is reported
                                    // like any other Sina failure, as onError(1, 1), and gives no
                                    // toast, so login mode stays silent.
                                    if (type.equals(TYPE_BINDTHIRD)){
                                        if (bindListener != null) {
                                            bindListener.onError(1, 1);
                                        }
                                    }
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media, int i) {
                                    // Cancelling the profile request maps to the same onError(1,
                                    // 1) as an error, so the listener cannot tell the two apart.
                                    if (type.equals(TYPE_BINDTHIRD)){
                                        if (bindListener != null) {
                                            bindListener.onError(1, 1);
                                        }
                                    }
                                }
                            });

                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                            // Sina authorization errors and cancellations show a toast in both
                            // modes before any bind report.
                            Toast.makeText(activity, "授权失败", Toast.LENGTH_SHORT).show();
                            if (type.equals(TYPE_BINDTHIRD)){
                                if (bindListener != null) {
                                    bindListener.onError(1, 1);
                                }
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media, int i) {
                            Toast.makeText(activity, "取消授权", Toast.LENGTH_SHORT).show();
                            if (type.equals(TYPE_BINDTHIRD)){
                                if (bindListener != null) {
                                    bindListener.onError(1, 1);
                                }
                            }
                        }
                    });
                } else {
                    // Missing client: toast first, then the bind report with media code 1.
                    showPromptToast("请安装新浪微博客户端",activity);
                    if (type.equals(TYPE_BINDTHIRD)){
                        if (bindListener != null) {
                            bindListener.onError(1, 1);
                        }
                    }
                }
                break;
            case Social.LOGIN_WEIXIN:
                // WeChat mirrors the Sina flow with media code 2 on every failure path, but reads
                // the id from openid.
                if (mShareAPI.isInstall(activity, platformWeixin)) {
                    mShareAPI.doOauthVerify(activity, platformWeixin, new UMAuthListener() {
                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                            mShareAPI.getPlatformInfo(activity, platformWeixin, new UMAuthListener() {
                                @Override
                                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                    Log.i("login", "weixin map:" + (map == null ? null : map.keySet()));
                                    String id = map.get(openid);
                                    String name = map.get(screenName);
                                    String headUrl = map.get(profileImageUrl) ;
                                    if (mListener!=null) {
                                        mListener.onSuccess(id, name, headUrl, share_media.name());
                                    }
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                                    if (type.equals(TYPE_BINDTHIRD)){
                                        if (bindListener != null) {
                                            bindListener.onError(1, 2);
                                        }
                                    }
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media, int i) {
                                    if (type.equals(TYPE_BINDTHIRD)){
                                        if (bindListener != null) {
                                            bindListener.onError(1, 2);
                                        }
                                    }
                                }
                            });

                        }

                        // No toast on a WeChat authorization error, so in login mode this failure
                        // passes silently; only the cancel path below shows one.
                        @Override
                        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                            if (type.equals(TYPE_BINDTHIRD)){
                                if (bindListener != null) {
                                    bindListener.onError(1, 2);
                                }
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media, int i) {
                            Toast.makeText(activity,"取消授权",Toast.LENGTH_SHORT).show();
                            if (type.equals(TYPE_BINDTHIRD)){
                                if (bindListener != null) {
                                    bindListener.onError(1, 2);
                                }
                            }
                        }
                    });
                } else {
                    // Here the bind listener hears of the missing WeChat client before the toast
                    // is shown, the reverse order of the Sina and QQ branches.
                    if (type.equals(TYPE_BINDTHIRD)){
                        if (bindListener != null) {
                            bindListener.onError(1, 2);
                        }
                    }
                    showPromptToast("请安装微信客户端",activity);
                }
                break;
            case Social.LOGIN_QQ:
                // QQ follows the Sina pattern of toasts and ordering, with media code 3 and the id
                // read from openid.
                if (mShareAPI.isInstall(activity, platformQQ)) {
                    mShareAPI.doOauthVerify(activity, platformQQ, new UMAuthListener() {
                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                            mShareAPI.getPlatformInfo(activity, platformQQ, new UMAuthListener() {
                                @Override
                                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                    platformQQ.toString();
                                    // Same key-only logging as the other branches.
                                    Log.i("login", "qq map:" + (map == null ? null : map.keySet()));
                                    String id = map.get(openid);
                                    String name = map.get(screenName);
                                    String headUrl = map.get(profileImageUrl);
                                    if (mListener!=null) {
                                        mListener.onSuccess(id, name, headUrl, share_media.name());
                                    }
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                                    if (type.equals(TYPE_BINDTHIRD)){
                                        if (bindListener != null) {
                                            bindListener.onError(1, 3);
                                        }
                                    }
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media, int i) {
                                    if (type.equals(TYPE_BINDTHIRD)){
                                        if (bindListener != null) {
                                            bindListener.onError(1, 3);
                                        }
                                    }
                                }
                            });

                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                            // QQ shows the failure toast in both modes; bind mode then also
                            // reports onError(1, 3).
                            Toast.makeText(activity, "授权失败", Toast.LENGTH_SHORT).show();
                            if (type.equals(TYPE_BINDTHIRD)){
                                if (bindListener != null) {
                                    bindListener.onError(1, 3);
                                }
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media, int i) {
                            Toast.makeText(activity, "取消授权", Toast.LENGTH_SHORT).show();
                            if (type.equals(TYPE_BINDTHIRD)){
                                if (bindListener != null) {
                                    bindListener.onError(1, 3);
                                }
                            }
                        }
                    });
                } else {
                    // Missing QQ client: toast first, then the bind report.
                    showPromptToast("请安装QQ客户端",activity);
                    if (type.equals(TYPE_BINDTHIRD)){
                        if (bindListener != null) {
                            bindListener.onError(1, 3);
                        }
                    }
                }
                break;
            // Share codes such as SHARE_WEIXIN and any unknown value land here and do nothing.
            default:

                break;
        }
    }

    /*
      * 显示toast
      */
    public static void showPromptToast(String promptWord,Activity activity) {
        // mToast is a local set to null on each call, so every call creates and shows a fresh
        // short toast.
        Toast mToast = null;
        if (mToast == null) {
            mToast = Toast.makeText(activity, promptWord, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(promptWord);
        }
        mToast.show();
    }
}
