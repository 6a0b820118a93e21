/*
 * Declares the account and order endpoints as Retrofit calls, plus the nested parameter classes
 * sent as request bodies. Most endpoints return RxJava 1 Observables, so a request is sent only
 * once something subscribes. createOrder instead returns a Call, which PayActivity executes
 * synchronously on a background thread. login and thirdLogin wrap the body in Response, so the
 * caller can read the HTTP status and error body itself. The parameter classes have constructors
 * and private fields but no getters, so their field names act as the body keys.
 */
package com.welderel.login.http;

import com.welderel.commom.base.BaseResponseBody;
import com.welderel.login.model.User;
import com.welderel.login.model.UserBody;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface LoginApi {

    /**
     * 用户重置密码
     */
    @POST("users/reset_password")
    Observable<UserBody> resetPassword(@Body ResetPwdParams params);


    /**
     * 修改用户信息
     */
    @PATCH("users/{id}")
    Observable<UserBody> updateUserInfo(@Header("Authorization")String token, @Path("id")int userID, @Body User user);


    /**
     * 取消登陆
     */
    @POST("users/cancel_sign_in")
    Observable<ResponseBody> cancelLogin(@Header("Authorization")String token);


    /**
     * 创建ping++订单
     */
    @POST("orders/pingpp_charge")
    Call<ResponseBody> createOrder(@Header("Authorization") String token, @Body RequestBody body);


    /**
     * 请求验证码
     */
    @POST("sms")
    Observable<String> getVerifyCode(@Body VerifyCodeParams params);
    /**
     * 注册
     */
    @POST("users")
    Observable<UserBody> register(@Body RegisterParams params);

    /**
     * 登录
     */
    @POST("users/sign_in")
    Observable<Response<BaseResponseBody<User>>> login(@Body LoginParams params);
    /**
     * 第三方登录
     */
    @POST("users/third_party_sign_in")
    Observable<Response<BaseResponseBody<User>>> thirdLogin(@Body ThirdLoginParams params);
    /**
     * 忘记密码
     */
    @POST("users/forgot_password")
    Observable<String> forgetPassword(@Body ForgetPwdParams params);

    class VerifyCodeParams{
        private String telephone;
        public VerifyCodeParams(String telephone) {
            this.telephone = telephone;
        }
    }

    /**
     * Nests the credentials in UserBean and the device details in DeviceBean, with the SMS code
     * alongside them.
     */
    class RegisterParams{
        private UserBean user;
        private String code;
        private DeviceBean device;
        public RegisterParams(UserBean user, String code, DeviceBean device) {
            this.user = user;
            this.code = code;
            this.device = device;
        }

        public static class UserBean{
            private String login_name;
            private String password;
            private String password_confirmation;
            public UserBean(String login_name, String password, String password_confirmation) {
                this.login_name = login_name;
                this.password = password;
                this.password_confirmation = password_confirmation;
            }
        }
    }


    class LoginParams{
        private String login_name;
        private String password;
        private DeviceBean device;
        public LoginParams(String loginName, String password, DeviceBean device) {
            this.login_name = loginName;
            this.password = password;
            this.device = device;
        }
    }
    /**
     * All four arguments share one type, so swapping the webchat, qq or weibo arguments compiles
     * and sends an id under the wrong key.
     */
    class ThirdLoginParams{
        private String webchat_ID;
        private String qq_ID;
        private String weibo_ID;
        private DeviceBean device;
        public ThirdLoginParams(String webchat_ID, String qq_ID, String weibo_ID, DeviceBean device) {
            this.webchat_ID = webchat_ID;
            this.qq_ID = qq_ID;
            this.weibo_ID = weibo_ID;
            this.device = device;
        }
    }

    class ForgetPwdParams{
        private String login_name;
        public ForgetPwdParams(String login_name) {
            this.login_name = login_name;
        }
    }
    /**
     * Five String arguments in a fixed order; a swapped pair, such as new_password and
     * old_password, still compiles.
     */
    class ResetPwdParams{
        private String login_name;
        private String new_password;
        private String new_password_confirmation;
        private String checksum;
        private String old_password;
        public ResetPwdParams(String login_name, String new_password, String new_password_confirmation, String checksum, String old_password) {
            this.login_name = login_name;
            this.new_password = new_password;
            this.new_password_confirmation = new_password_confirmation;
            this.checksum = checksum;
            this.old_password = old_password;
        }
    }
    /**
     * Device details shared by RegisterParams, LoginParams and ThirdLoginParams.
     */
    class DeviceBean{
        private String name;
        private String type;
        private String token;
        public DeviceBean(String name, String type, String token) {
            this.name = name;
            this.type = type;
            this.token = token;
        }
    }
}
