/*
 * Uses the same form as the reset screen, but registers a new account for the phone number in the
 * fragment arguments. Codes are requested through the getVerifyCode endpoint instead of
 * forgetPassword. The register request carries the credentials, the code, and device model, SDK
 * version and unique id. On success the user is stored through LoginManager.updateUser on the IO
 * thread. A third-party account is linked only when the "relate" argument is true, and the flow
 * ends with an "end" broadcast instead of a prompt screen.
 */
package com.welderel.login.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welderel.commom.okhttp.ErrorHandler;
import com.welderel.commom.utils.DeviceUtils;
import com.welderel.commom.utils.RxBus;
import com.welderel.commom.utils.VerifyUtil;
import com.welderel.login.LoginManager;
import com.welderel.login.http.LoginApi;
import com.welderel.login.http.LoginService;
import com.welderel.login.model.User;
import com.welderel.login.model.UserBody;
import com.welderel.login.view.UserSystemFlow;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.socialize.bean.SHARE_MEDIA;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * 注册或者设置密码
 */
@Instrumented
public class SetPwdFragment extends Fragment {

    /**
     * The form view built in onCreateView; all input and error display goes through it.
     */
    private UserSystemFlow mView;

    /**
     * Phone number from "phone", used for both registration and code requests.
     */
    private String mPhone;
    /**
     * Read with getBoolean, so a missing "relate" key gives false and no linking happens.
     */
    private boolean isRelated;
    /**
     * Third-party id; linking needs it to be non-empty even when isRelated is true.
     */
    private String mUid;
    /**
     * Platform name matched against the WEIXIN, QQ and SINA constant names.
     */
    private String mType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 45dp of top padding in pixels; at density 2.0 this is 90 px.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());
        // The builder calls match the reset screen: field one is numeric, fields two and three are
        // masked, and verifyCodeStart is called at creation.
        mView = new UserSystemFlow(getContext())
                .addTextInputOne("请输入验证码").setInputTypeOne(InputType.TYPE_CLASS_NUMBER)
                .addTextInputTwo("输入密码").setInputTypeTwo(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .addTextInputThree("确认密码").setInputTypeThree(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .addDescriptionThree("密码为不少于6位数的数字或字母")
                .addVerifyCode().verifyCodeStart()
                .addActionButton("完成")
                .buttonListener((v)-> {action();});
        mView.setPadding(0,px,0,0);
        // Runs after mView is built because it attaches the resend listener to it.
        initData();
        return mView;
    }

    private void initData() {
        Bundle bundle = getArguments();
        mPhone = bundle.getString("phone");
        mUid = bundle.getString("uid");
        mType = bundle.getString("thirdType");
        isRelated = bundle.getBoolean("relate");
        // Marks the code as started on the view, then requests a new code for mPhone.
        mView.verifyCodeListener((v)->{mView.verifyCodeStart();getVerifyCode(mPhone);});
    }


    /**
     * 校验输入并注册
     */
    public void action() {
        // The code is checked before the passwords are read. Only the first failing check sets an
        // error, and the error on field two uses different wording than the reset screen.
        String code = mView.getTextOne();
        if (TextUtils.isEmpty(code)) {
            mView.setErrorOne("验证码不能为空");
            return;
        }
        String pwd1 = mView.getTextTwo();
        String pwd2 = mView.getTextThree();
        if (VerifyUtil.verifyPassowrd(pwd1)) {
            if (pwd1.equals(pwd2)) {
                // The device values are passed to DeviceBean in the order model, SDK version, id.
                String deviceiID = DeviceUtils.getUniqueId();
                String name = DeviceUtils.getModel();
                String type = DeviceUtils.getSDKVersion();
                LoginApi.RegisterParams params = new LoginApi.RegisterParams(new LoginApi.RegisterParams.UserBean(mPhone, pwd1, pwd2), code, new LoginApi.DeviceBean(name, type, deviceiID));
                registerUser(params);
            } else {
                mView.setErrorThree("两次密码输入不一致");
            }
        } else {
            mView.setErrorTwo("请输入符合要求的密码");
        }
    }

    /**
     * 注册用户
     */
    private void registerUser(LoginApi.RegisterParams data) {
        // doOnNext stores the registered user through LoginManager on the IO thread before the
        // main-thread callbacks run.
        LoginService.getLoginService(getContext())
                .register(data)
                .subscribeOn(Schedulers.io())
                .doOnNext(userBody -> LoginManager.getInstance().updateUser(userBody.getData()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 获取错误信息
                        String msg = ErrorHandler.handleError(e);
                        // An empty error message leaves field one unchanged.
                        if (!TextUtils.isEmpty(msg)) {
                            mView.setErrorOne(msg);
                        }
                        Timber.e(e);
                    }

                    @Override
                    public void onNext(UserBody userBody) {
                        Timber.i("dbg usreBody:" + userBody);
                        // Posted whether or not linking follows, and before the attachment check.
                        RxBus.getInstance().send("user_login");
                        // Linking also requires a non-empty mUid, which relateThird checks itself.
                        if (isRelated) {
                            // 注册成功，关联用户
                            relateThird(userBody.getData());
                        }
                        // A detached fragment skips only the broadcast.
                        if (getActivity() == null) {
                            return;
                        }
                        // Restricted to this app's package; it carries the new user under the
                        // "user" extra.
                        Intent intent = new Intent();
                        intent.setAction("end");
                        intent.setPackage(getActivity().getPackageName());
                        intent.putExtra("user",userBody.getData());
                        getActivity().sendBroadcast(intent);
                    }
                });
    }

    /**
     * 关联第三方账号
     */
    private void relateThird(User user) {
        // No uid means no request. An unmatched type still sends the user unchanged.
        if (TextUtils.isEmpty(mUid)) {
            return;
        }
        if (SHARE_MEDIA.WEIXIN.name().equals(mType)) {
            user.setWebchat_ID(mUid);
        } else if (SHARE_MEDIA.QQ.name().equals(mType)) {
            user.setQq_ID(mUid);
        } else if (SHARE_MEDIA.SINA.name().equals(mType)) {
            user.setWeibo_ID(mUid);
        }
        // Updates the user with its token and id and stores the result through LoginManager.
        // Errors are only logged.
        LoginService.getLoginService(getContext())
                .updateUserInfo(user.getToken(), user.getId(), user)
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
                    }

                    @Override
                    public void onNext(UserBody userBody) {
                        Timber.i("dbg userBody:" + userBody);

                    }
                });
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode(String phone) {
        // The returned string is only logged, and a failure gives the user no feedback.
        LoginApi.VerifyCodeParams codeParams = new LoginApi.VerifyCodeParams(phone);
        LoginService.getLoginService(getContext())
                .getVerifyCode(codeParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }

                    @Override
                    public void onNext(String s) {
                        Timber.i("dbg code:" + s);
                    }
                });
    }

    /**
     * Each lifecycle override calls super first, then reports the event to VdsAgent.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
