/*
 * Handles the result of a third-party sign-in for the WEIXIN, QQ and SINA types. When a user is
 * already logged in, the uid is set on a User built from the stored one and sent as a profile
 * update, and success or failure of the binding is announced over RxBus. Otherwise thirdLogin
 * posts the uid with device details. A plain success shows a prompt screen and broadcasts the
 * user, a warning message lets the user continue or cancel, and the user-not-found error opens the
 * account-linking screen. Dialogs cast mContext to Activity, so those paths need an Activity
 * context.
 */
package com.welderel.login;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.welderel.commom.base.BaseObserver;
import com.welderel.commom.base.BaseResponseBody;
import com.welderel.commom.utils.DeviceUtils;
import com.welderel.commom.utils.RxBus;
import com.welderel.commom.view.CBNAlertDialog;
import com.welderel.login.http.LoginApi;
import com.welderel.login.http.LoginService;
import com.welderel.login.model.User;
import com.welderel.login.model.UserBody;
import com.welderel.login.ui.activity.PromptActivity;
import com.welderel.login.ui.fragment.UserOperateActivity;
import com.welderel.umeng.login.TirdLoginListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ThirdLoginCallback implements TirdLoginListener {

    /**
     * Used to look up the login service, start screens and send the broadcast, and cast to
     * Activity whenever a dialog is shown.
     */
    private Context mContext;

    public ThirdLoginCallback(Context context) {
        mContext = context;
    }

    /**
     * type is compared against SHARE_MEDIA constant names, so it must carry the enum name such as
     * "WEIXIN" rather than a display label.
     */
    @Override
    public void onSuccess(String uid, String name, String headUrl, String type) {
        Timber.i("xyz uid:" + uid);
        if (LoginManager.getInstance().isLogin()) {
            User userRealm = LoginManager.getInstance().getUserInfo();
            User user = new User(userRealm);
            Timber.i("xyz user:" + user);
            // Only the id field matching the platform is set, and any other type leaves all three
            // unchanged before the update is sent.
            if (SHARE_MEDIA.WEIXIN.name().equals(type)) {
                user.setWebchat_ID(uid);
            } else if (SHARE_MEDIA.QQ.name().equals(type)) {
                user.setQq_ID(uid);
            } else if (SHARE_MEDIA.SINA.name().equals(type)) {
                user.setWeibo_ID(uid);
            }

            // The request runs on the io scheduler, and doOnNext stores the returned user before
            // the switch to the main thread, so anything reacting to a bind_*_success event
            // already sees the updated user in LoginManager.
            LoginService.getLoginService(mContext).updateUserInfo(user.getToken(), user.getId(), user)
                    .subscribeOn(Schedulers.io())
                    .doOnNext(userBody -> LoginManager.getInstance().updateUser(userBody.getData()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserBody>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e);
                            if (SHARE_MEDIA.WEIXIN.name().equals(type)) {
                                RxBus.getInstance().send("bind_wx_failed");
                            } else if (SHARE_MEDIA.QQ.name().equals(type)) {
                                RxBus.getInstance().send("bind_qq_failed");
                            } else if (SHARE_MEDIA.SINA.name().equals(type)) {
                                RxBus.getInstance().send("bind_sina_failed");
                            }
                        }

                        @Override
                        public void onNext(UserBody userBody) {
                            Timber.i("xyz userBody:" + userBody);
                            if (SHARE_MEDIA.WEIXIN.name().equals(type)) {
                                RxBus.getInstance().send("bind_wx_success");
                            } else if (SHARE_MEDIA.QQ.name().equals(type)) {
                                RxBus.getInstance().send("bind_qq_success");
                            } else if (SHARE_MEDIA.SINA.name().equals(type)) {
                                RxBus.getInstance().send("bind_sina_success");
                            }
                        }
                    });
        } else {
            thirdLogin(uid, name, headUrl, type);
        }
    }


    private void thirdLogin(String uid, String name, String headUrl, String thirdType) {
        LoginApi.ThirdLoginParams params = null;
        // The device bean carries the model, SDK version and unique id returned by DeviceUtils.
        LoginApi.DeviceBean device = new LoginApi.DeviceBean(DeviceUtils.getModel(), DeviceUtils.getSDKVersion(), DeviceUtils.getUniqueId());
        // The uid takes the first, second or third parameter slot for WEIXIN, QQ or SINA
        // respectively, and the other two slots are null.
        if (SHARE_MEDIA.WEIXIN.name().equals(thirdType)) {
            params = new LoginApi.ThirdLoginParams(uid, null, null, device);
        } else if (SHARE_MEDIA.QQ.name().equals(thirdType)) {
            params = new LoginApi.ThirdLoginParams(null, uid, null, device);
        } else if (SHARE_MEDIA.SINA.name().equals(thirdType)) {
            params = new LoginApi.ThirdLoginParams(null, null, uid, device);
        }
        LoginService.getLoginService(mContext).thirdLogin(params)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<Response<BaseResponseBody<User>>>() {
                    @Override
                    public void call(
                            Response<BaseResponseBody<User>> response) {
                        // The user is stored on the io thread whenever a body is present, before
                        // BaseObserver picks a success or fail path, so the warning branch starts
                        // with the user already stored locally.
                        if (response.body() != null) {
                            LoginManager.getInstance().updateUser(response.body().getData());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<User>() {
                    @Override
                    public void onSuccess(User user) {
                        Timber.i("xyz user:" + user);
                        // With no warning message, the login counts as complete: a prompt screen
                        // shows the login-succeeded text, and the user is broadcast.
                        if (TextUtils.isEmpty(user.getWarning_message())) {
                            Intent intent1 = new Intent(mContext, PromptActivity.class);
                            intent1.putExtra("prompt", "登录成功");
                            mContext.startActivity(intent1);
                            loginSucess(user);
                        } else {
                            warning(user);
                        }
                    }

                    @Override
                    public void onFail(int code, String type, String error) {
                        // Error types listed in Error.errorType get a modal dialog with the server
                        // message; the user-not-found message instead leads to account linking,
                        // and any other failure shows nothing.
                        if (com.welderel.commom.okhttp.Error.errorType.contains(type)) {
                            new CBNAlertDialog.Builder((Activity) mContext)
                                    .setMessage(error)
                                    .setPositiveButton("确定", null)
                                    .setCancelable(false)
                                    .create().show();
                        } else if ("用户不存在".equals(error)) {
                            jumpToRelatedUser(uid, name, headUrl, thirdType);
                        }
                    }
                });

    }

    /**
     * Passes the third-party name, avatar URL, uid and platform type in one "thirdInfo" bundle so
     * the linking screen receives the whole third-party identity.
     */
    private void jumpToRelatedUser(String uid, String name, String headUrl, String thirdType) {
        Intent intent = new Intent(mContext, UserOperateActivity.class);
        // 5: link the third-party account to a user
        intent.putExtra("operate", UserOperateActivity.OPERATE_RELATED_USER);
        Bundle bundle = new Bundle();;
        bundle.putString("name", name);
        bundle.putString("headUrl", headUrl);
        bundle.putString("uid", uid);
        bundle.putString("thirdType", thirdType);
        intent.putExtra("thirdInfo", bundle);
        mContext.startActivity(intent);
    }

    /**
     * The dialog cannot be dismissed without a choice: continuing finishes the login through
     * loginSucess, and declining runs cancelLogin to undo the user already stored by thirdLogin.
     */
    private void warning(User user) {
        new CBNAlertDialog.Builder((Activity) mContext)
                .setMessage(user.getWarning_message())
                .setPositiveButton("仍然登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loginSucess(user);
                    }
                })
                .setNegativeButton("暂不登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelLogin();
                    }
                })
                .setCancelable(false)
                .create().show();
    }

    private void cancelLogin() {

        // The token comes from LoginManager, which thirdLogin updated before this dialog appeared.
        String token = LoginManager.getInstance().getToken();

        LoginService.getLoginService(mContext).cancelLogin(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        // The user declined, so the local login is dropped even if the server
                        // could not be reached.
                        LoginManager.getInstance().clearUser();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The local user is cleared once the server confirms the cancel, and also
                        // when the call fails.
                        LoginManager.getInstance().clearUser();
                    }
                });
    }

    /**
     * The broadcast uses the "end" action and carries the user. setPackage limits delivery to
     * receivers in this app's own package.
     */
    private void loginSucess(User user) {
        Intent intent = new Intent();
        intent.setAction("end");
        intent.setPackage(mContext.getPackageName());
        intent.putExtra("user", user);
        mContext.sendBroadcast(intent);
    }
}
