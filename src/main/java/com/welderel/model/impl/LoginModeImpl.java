/*
 * Implements the account operations of LoginModel: registration, sign-in by password or SMS code,
 * SMS code requests, password reset and phone-number change. Each one posts JSON through
 * OkHttpUtils against the current activity from App and reports back through a caller-supplied
 * callback. Successful register, login and phone change write the returned token and id into
 * UserDb. resetPhone and type-3 sms requests later read that stored session back, so they depend
 * on an earlier successful sign-in. Every callback is null-checked, so a caller may pass null and
 * still get the stored-session side effects. Server failures become fail callbacks or false flags,
 * sometimes with a toast.
 */
package com.welderel.model.impl;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welderel.app.App;
import com.welderel.commot.bean.UserInfo;
import com.welderel.commot.bean.event.Login;
import com.welderel.commot.db.UserDb;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.commot.utils.PhoneUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.model.LoginModel;
import com.welderel.model.callback.login.LoginCallBack;
import com.welderel.model.callback.login.RegisterCallback;
import com.welderel.model.callback.login.ResetPasswordCallBack;
import com.welderel.model.callback.login.ResetPhoneCallBack;
import com.welderel.model.callback.login.SmsCallBack;

import java.util.LinkedHashMap;

public class LoginModeImpl implements LoginModel {

    /**
     * On success the token and id are parsed out of the JSON response and saved to UserDb, and the
     * whole raw response text is saved as the user info. All three writes happen before
     * onRegisterSuc, so the callback can already read the new session.
     */
    @Override
    public void register(String mobile, String sms, String password, RegisterCallback callback) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        OkHttpUtils.postJson(App.getCurActivity(), true, "", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject object = JSON.parseObject(response);
                final String token = object.getString("token");
                final String id = object.getString("id");
                UserDb.saveToken(token);
                UserDb.saveUserInfo(response);
                UserDb.saveUserId(id);
                if (callback != null) {
                    callback.onRegisterSuc();
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (callback != null) {
                    callback.onRegisterFail();
                }
            }
        });
    }

    /**
     * type 0 means password sign-in: the secret goes in as pwd and the password endpoint is used.
     * Any other type sends it as code to the code sign-in endpoint. For example, login(1, account,
     * "123456") puts code=123456 in the body and posts to the sign_in path.
     */
    @Override
    public void login(int type, String account, String passwordOrMsg, LoginCallBack callBack) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // Describes the device: the model under name, the OS release under type, and the
        // PhoneUtils serial number under token. This device token is separate from the session
        // token that the server returns.
        JSONObject object = new JSONObject();
        object.put("name", android.os.Build.MODEL);
        object.put("type", android.os.Build.VERSION.RELEASE);
        object.put("token", PhoneUtils.getSerialNumber());

        params.put("device", object);
        params.put("login_name", account);
        if (type == 0) {
            params.put("pwd", passwordOrMsg);
        } else {
            params.put("code", passwordOrMsg);
        }
        params.put("mobile", "Android");

        String url;
        if (type == 0) {
            url = "https://api.weeklyreader.example/v4/users/pwd_sign_in";
        } else {
            url = "https://api.weeklyreader.example/v4/users/sign_in";
        }
        OkHttpUtils.postJson(App.getCurActivity(), url, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The response is persisted the same way as in register. A Login event is then
                // posted through EventBusUtils before onLoginSuc, so subscribers elsewhere learn
                // of the new session first.
                JSONObject object = JSON.parseObject(response);
                final String token = object.getString("token");
                final String id = object.getString("id");
                UserDb.saveToken(token);
                UserDb.saveUserInfo(response);
                UserDb.saveUserId(id);
                EventBusUtils.postEvent(new Login());

                if (callBack != null) {
                    callBack.onLoginSuc();
                }
                // warning_message is optional. It is toasted only when non-empty, and only after
                // the callback has already been told of success.
                final String warning = object.getString("warning_message");
                if (!TextUtils.isEmpty(warning)) {
                    ToastUtils.show(warning);
                }
            }


            @Override
            public void onFailure(int code, String errorMsg) {
                // The fail callback runs first, then the toast. One specific server message is
                // replaced by a fixed hint that points to quick sign-in by phone. Any other
                // non-empty message is shown as-is, and an empty one shows nothing.
                if (callBack != null) {
                    callBack.onLoginFail();
                }
                Log.d("---", "onFailure: " + errorMsg);
                if (!TextUtils.isEmpty(errorMsg)) {
                    if ("用户不存在".equals(errorMsg)) {
                        ToastUtils.show("请选用【手机号快捷登录】");
                    } else {
                        ToastUtils.show(errorMsg);
                    }
                }
            }
        });
    }

    /**
     * type picks the endpoint: 1 is users_sms, 2 is forgot_pwd_sms, and 3 or any other value is
     * reset_phone_sms. Only type 3 adds yicai_user_id. So a value such as 0 or 4 reaches the
     * reset-phone endpoint without that field.
     */
    @Override
    public void sms(int type, String mobile, SmsCallBack callBack) {
        String url;
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        if (type == 3) {
            // Parses the user info saved at sign-in back into a UserInfo bean. This path therefore
            // needs a stored session from an earlier login or register.
            UserInfo info = JSON.parseObject(UserDb.readUserInfo(), UserInfo.class);
            params.put("yicai_user_id", info.yicai_user_id);
        }
        params.put("login_name", mobile);
        // This body field is always "0", whatever the method's own type argument is.
        params.put("type", "0");
        switch (type) {

            case 1:
                url = "https://api.weeklyreader.example/v4/yicai_users/users_sms";
                break;
            case 2:
                url = "https://api.weeklyreader.example/v4/yicai_users/forgot_pwd_sms";
                break;
            case 3:
            default:
                url = "https://api.weeklyreader.example/v4/yicai_users/reset_phone_sms";
                break;

        }

        OkHttpUtils.postJson(App.getCurActivity(), true, url, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject object = JSON.parseObject(response);
                // Success is judged by returncode equal to "0000", not by the transport result.
                // returnmsg is toasted in both cases, and the raw response is handed on for the
                // caller to inspect.
                String code = object.getString("returncode");//0000
                String msg = object.getString("returnmsg");
                ToastUtils.show(msg);
                if (callBack != null) {
                    callBack.onSms("0000".equals(code), response);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (callBack != null) {
                    if (code == 204) {
                        callBack.onSms(true, null);
                    } else {
                        callBack.onSms(false, null);
                    }
                }
            }
        });


    }


    /**
     * The request succeeds only when returncode is "0000". The server message is toasted only on
     * non-success, after the callback has been told the result.
     */
    @Override
    public void forgetPassword(String yicai_user_id, String mobile, String password, String code, ResetPasswordCallBack callBack) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("id", yicai_user_id);
        params.put("login_name", mobile);
        params.put("pwd", password);
        params.put("code", code);
        OkHttpUtils.postJson(App.getCurActivity(), true, "https://api.weeklyreader.example/v4/yicai_users/reset_password", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject object = JSON.parseObject(response);
                String code = object.getString("returncode");
                String message = object.getString("returnmsg");
                final boolean isSuc = "0000".equals(code);
                if (callBack != null) {
                    callBack.onResetPassword(isSuc);
                }
                if (!isSuc) {
                    ToastUtils.show(message);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (callBack != null) {
                    callBack.onResetPassword(false);
                }
            }
        });
    }

    /**
     * The stored session token is sent along with the new login_name, password and SMS code. On
     * success the token and id are replaced by the ones the server returns.
     */
    @Override
    public void resetPhone(String yicai_user_id, String login_name, String pwd, String code, ResetPhoneCallBack callBack) {
        String url = "https://api.weeklyreader.example/v4/users/reset_login_name";
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("yicai_user_id", yicai_user_id);
        params.put("login_name", login_name);
        params.put("type", "0");
        params.put("pwd", pwd);
        params.put("code", code);
        params.put("token", UserDb.readToken());
        OkHttpUtils.postJson(App.getCurActivity(), true, url, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject object = JSON.parseObject(response);
                final String token = object.getString("token");
                final String id = object.getString("id");
                UserDb.saveToken(token);
                UserDb.saveUserId(id);
                // This local map shadows the request params. It carries only the new login_name,
                // so updateUserInfo changes just that field instead of overwriting the whole
                // stored user record as login does.
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                params.put("login_name", login_name);
                UserDb.updateUserInfo(params);
                if (callBack != null) {
                    callBack.onResetPhone(true);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // The generic failure toast appears only when errorMsg is empty. A non-empty
                // server message is not shown here, and the callback still receives false.
                if (TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.show("修改失败");
                }
                if (callBack != null) {
                    callBack.onResetPhone(false);
                }
            }
        });
    }
}
