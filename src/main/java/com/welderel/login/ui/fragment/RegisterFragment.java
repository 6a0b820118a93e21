/*
 * Asks for a phone number, requests a verification code for it, and on success opens
 * UserOperateActivity in set-password mode, carrying the phone along. The same form serves the
 * flow for relating a new account: when the PARAM_IS_RELATED_NEW argument is true, the action
 * button and the padding are moved. action validates the number with VerifyUtil before
 * getVerifyCode sends the request. The reply is delivered on the main thread, and jumpToSetPwd
 * forwards the fragment's arguments with the phone added.
 */
package com.welderel.login.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welderel.commom.okhttp.ErrorHandler;
import com.welderel.commom.utils.VerifyUtil;
import com.welderel.login.R;
import com.welderel.login.http.LoginApi;
import com.welderel.login.http.LoginService;
import com.welderel.login.view.UserSystemFlow;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class RegisterFragment extends Fragment {

    /**
     * Argument key; a true value switches the layout to the related-new variant.
     */
    public static final String PARAM_IS_RELATED_NEW = "relate";

    private UserSystemFlow mView;

    /**
     * Stays false when the fragment has no arguments.
     */
    private boolean isRelated = false;

    public RegisterFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = new UserSystemFlow(getContext())
                .addTextInputOne("手机号")
                .setInputTypeOne(InputType.TYPE_CLASS_NUMBER)
                .addDescriptionOne("输入您的手机号,我们将向您发送一条由6位数字组成的验证码")
                .addActionButton("获取验证码")
                .buttonListener((v) -> action());
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getBoolean returns false when the key is missing, so the default layout is kept.
            isRelated = bundle.getBoolean(PARAM_IS_RELATED_NEW);
        }
        if (isRelated) {
            // 45dp in pixels, used both as the button height and as the top padding.
            final int pandding45 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45f, getResources().getDisplayMetrics());
            RelativeLayout.LayoutParams actionBtnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pandding45);
            actionBtnParams.addRule(RelativeLayout.BELOW, R.id.description1);
            // 109dp in pixels, the gap between description1 and the button in the related variant.
            final int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 109f, getResources().getDisplayMetrics());
            actionBtnParams.setMargins(0, margin, 0, 0);
            // setActionBtnParams returns the flow, which lets the padding call be chained onto it.
            mView.setActionBtnParams(actionBtnParams).setPadding(0, pandding45, 0, 0);
        }
        return mView;
    }

    private void action() {
        String phone = mView.getTextOne();
        // An invalid number never reaches the network; the error is shown on the field instead.
        if (VerifyUtil.verifyPhone(phone)) {
            getVerifyCode(phone);
        } else {
            mView.setErrorOne("请输入正确的手机号");
        }
    }

    private void getVerifyCode(String phone) {
        // The emitted String is only logged, so it is the arrival of the reply, not its content,
        // that triggers navigation.
        LoginService.getLoginService(getContext())
                .getVerifyCode(new LoginApi.VerifyCodeParams(phone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = ErrorHandler.handleError(e);
                        mView.setErrorOne(error);
                        Timber.e(e);
                    }

                    @Override
                    public void onNext(String s) {
                        Timber.i("dbg code:" + s);
                        // Navigation is skipped once the fragment is detached, because starting an
                        // activity needs its context.
                        if (getActivity() == null) {
                            return;
                        }
                                jumpToSetPwd(phone);
                    }
                });
    }

    private void jumpToSetPwd(String phone) {
        Intent intent = new Intent(getContext(), UserOperateActivity.class);
        intent.putExtra("operate", UserOperateActivity.OPERATE_SET_PWD);
        // Reuses the argument bundle so that any third-party info from the relate flow reaches the
        // next screen, with the phone put into that same bundle object.
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("phone", phone);
        intent.putExtra("thirdInfo", bundle);
        startActivity(intent);
    }
}
