/*
 * Declares account operations: login, registration, password reset, phone-number change and SMS
 * code sending. Each method returns void and takes its callback last.
 */
package com.welderel.model;

import com.welderel.model.callback.login.LoginCallBack;
import com.welderel.model.callback.login.RegisterCallback;
import com.welderel.model.callback.login.ResetPasswordCallBack;
import com.welderel.model.callback.login.ResetPhoneCallBack;
import com.welderel.model.callback.login.SmsCallBack;

public interface LoginModel {
     void login(final int type, final String username, final String password, LoginCallBack loginCallBack);

     void register(final String phone,final String smsCode,final String password, RegisterCallback registerCallback);

     void forgetPassword(final String yicai_user_id, final String mobile, final String password, final String code, ResetPasswordCallBack resetPasswordCallBack);

     /**
      * The password parameter is named pwd here but password in forgetPassword and register.
      */
     void resetPhone(String yicai_user_id,String login_name, String pwd, String code, ResetPhoneCallBack resetPhoneCallBack);

     /**
      * type is an int, given before the phone number.
      */
     void sms(int type,String phone,SmsCallBack smsCallBack);
}
