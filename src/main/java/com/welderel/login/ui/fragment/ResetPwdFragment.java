/*
 * Builds a form with a verification code, a new password and a confirmation field, and resets the
 * password for the phone number passed in the fragment arguments once local checks pass. initData
 * runs inside onCreateView, so the phone, third-party type and uid are set before any click can
 * use them. On success the returned user is saved to Realm on the IO thread and "user_login" is
 * posted on RxBus. The optional third-party id is then linked, PromptActivity opens, and an "end"
 * broadcast carries the user within the app's package. The lifecycle overrides forward visibility
 * changes to VdsAgent.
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
import com.welderel.commom.utils.RxBus;
import com.welderel.commom.utils.VerifyUtil;
import com.welderel.login.LoginManager;
import com.welderel.login.http.LoginApi;
import com.welderel.login.http.LoginService;
import com.welderel.login.model.User;
import com.welderel.login.model.UserBody;
import com.welderel.login.ui.activity.PromptActivity;
import com.welderel.login.view.UserSystemFlow;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.realm.Realm;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * 重置密码
 */
@Instrumented
public class ResetPwdFragment extends Fragment  {

    /**
     * The form view built in onCreateView; every input read and error message in this class goes
     * through it.
     */
    private UserSystemFlow mView;
    /**
     * Phone number from the "phone" argument; it names the account to reset and receives the
     * verification codes.
     */
    private String mName;
    /**
     * Platform name from "thirdType", compared against SHARE_MEDIA constant names in relateThird.
     */
    private String mType;
    /**
     * Third-party user id from "uid"; when it is empty, relateThird does nothing.
     */
    private String mUid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Converts 45dp to pixels for the top padding; at a display density of 3.0 this gives 135
        // px.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());
        // Field one accepts digits only and fields two and three mask their text. verifyCodeStart
        // is called here at creation and again before each resend request.
        mView = new UserSystemFlow(getContext())
                .addTextInputOne("请输入验证码").setInputTypeOne(InputType.TYPE_CLASS_NUMBER)
                .addTextInputTwo("输入密码").setInputTypeTwo(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .addTextInputThree("确认密码").setInputTypeThree(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .addDescriptionThree("密码为不少于6位数的数字或字母")
                .addVerifyCode().verifyCodeStart()
                .addActionButton("完成")
                .buttonListener((v) -> action());
        mView.setPadding(0,px,0,0);
        // Must run after mView exists, because it attaches the resend listener to that view.
        initData();
        return mView;
    }

    private void initData() {
        // These three keys are the only inputs this fragment reads from its caller.
        Bundle bundle = getArguments();
        mName = bundle.getString("phone");
        mType = bundle.getString("thirdType");
        mUid = bundle.getString("uid");
        // On a resend click the view's verifyCodeStart runs first, then a new code is requested
        // for mName.
        mView.verifyCodeListener((v) -> {mView.verifyCodeStart();getVerifyCode(mName);});
    }

    /**
     * 重置密码
     */
    private void action() {
        // Checks run in a fixed order: empty code, then password rules, then mismatch. Only the
        // first failure is shown, and a request is sent only when all three pass.
        String code = mView.getTextOne();
        String pwd1 = mView.getTextTwo();
        String pwd2 = mView.getTextThree();

        if (TextUtils.isEmpty(code)) {
            mView.setErrorOne("验证码不能为空");
            return;
        }
        if (VerifyUtil.verifyPassowrd(pwd1)) {
            if (pwd1.equals(pwd2)) {
                // Arguments are phone, password, confirmation and code, with null as the fifth
                // value.
                LoginApi.ResetPwdParams params = new LoginApi.ResetPwdParams(mName, pwd1, pwd2, code, null);
                resetPassword(params);
            } else {
                mView.setErrorThree("两次密码输入不一致");
            }
        } else {
            mView.setErrorTwo("密码不符合要求");
        }


    }

    /**
     * The request runs on the IO thread, and doOnNext stores the user there before any callback
     * reaches the main thread.
     */
    private void resetPassword(LoginApi.ResetPwdParams params) {
        LoginService.getLoginService(getContext())
                .resetPassword(params)
                .subscribeOn(Schedulers.io())
                .doOnNext(userBody -> {
                    // The Realm instance is opened and closed on the same IO thread. The finally
                    // block releases it even if the transaction throws. copyToRealmOrUpdate
                    // replaces an existing user with the same primary key instead of adding a
                    // duplicate.
                    Realm realm = Realm.getDefaultInstance();
                    try {
                        realm.executeTransaction(r -> r.copyToRealmOrUpdate(userBody.getData()));
                    } finally {
                        realm.close();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 获取错误信息
                        String msg = ErrorHandler.handleError(e);
                        // Network or server errors appear under the verification code field, using
                        // the text from ErrorHandler.
                        mView.setErrorOne(msg);
                        Timber.e(e);
                    }

                    @Override
                    public void onNext(UserBody userBody) {
                        Timber.i("dbg userBody:" + userBody);
                        // Sent before the attachment check, so subscribers hear of the login even
                        // if the fragment has already been detached.
                        RxBus.getInstance().send("user_login");
                        // 重置密码成功后进行关联
                        relateThird(userBody.getData());
                        // A detached fragment skips only the prompt screen and the broadcast; the
                        // linking request has already started.
                        if (getActivity() == null) {
                            return;
                        }
                        Intent intent1 = new Intent(getContext(), PromptActivity.class);
                        intent1.putExtra("prompt","密码已重置");
                        startActivity(intent1);
                        // setPackage limits the "end" broadcast to receivers in this app, and the
                        // broadcast carries the user as the "user" extra.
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
        // With no uid nothing is sent. An unrecognized type leaves every id unchanged but still
        // sends the update.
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
        // Sends the modified user with its own token and id. The response is stored through
        // LoginManager on the IO thread, and failures are only logged.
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
     * Requests a code through the forget-password endpoint. The response string is ignored and
     * errors are only logged, so the user sees no message on failure.
     */
    public void getVerifyCode(String number) {
        LoginApi.ForgetPwdParams params = new LoginApi.ForgetPwdParams(number);
        LoginService.getLoginService(getContext())
                .forgetPassword(params)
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

                    }
                });
    }

    /**
     * Each lifecycle override calls super before notifying VdsAgent.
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
