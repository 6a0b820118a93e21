/*
 * Shows a three-field password change form (old password, new password, confirmation) and submits
 * it as a reset request for the logged-in user. action first checks the new password with
 * VerifyUtil, then checks that the confirmation matches, and only then calls resetPassword; each
 * failed check puts an error on its own field. The request runs on the IO thread and its result
 * comes back on the main thread. There, success shows a toast and closes the activity, and failure
 * shows the error under the old-password field. The subscription is kept so that onDestroyView can
 * cancel it.
 */
package com.welderel.login.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.welderel.commom.okhttp.ErrorHandler;
import com.welderel.commom.utils.VerifyUtil;
import com.welderel.login.LoginManager;
import com.welderel.login.R;
import com.welderel.login.http.LoginApi;
import com.welderel.login.http.LoginService;
import com.welderel.login.model.User;
import com.welderel.login.model.UserBody;
import com.welderel.login.view.UserSystemFlow;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ModifyUserPwdFragment extends Fragment {

    private UserSystemFlow mView;
    /**
     * Holds only the most recent request, because each press of the button overwrites it.
     */
    private Subscription mSubscription;

    public ModifyUserPwdFragment() {
    }

    @Override
    public void onDestroyView() {
        if (mSubscription != null) {
            // Unsubscribing before the view is torn down stops callbacks that would write errors
            // into mView after it is gone.
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 45dp in pixels, used as the top padding of the form.
        int pandding45 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45f, getResources().getDisplayMetrics());

        RelativeLayout.LayoutParams inputParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Places the new-password input below description1, so the explanatory text sits between
        // the old-password and new-password inputs.
        inputParams.addRule(RelativeLayout.BELOW, R.id.description1);

        mView = new UserSystemFlow(getContext())
                .addTextInputOne("输入原密码")
                .setInputTypeOne(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .addDescriptionOne("为了保障你的账户安全,修改前请填写原密码")
                .addTextInputTwo("输入新密码")
                .setInputTypeTwo(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .setInputTwoParams(inputParams)
                .addTextInputThree("确认新密码")
                .setInputTypeThree(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .addActionButton("完成")
                .buttonListener((v) -> action());
        mView.setPadding(0, pandding45, 0, 0);

        return mView;
    }

    private void action() {
        String oldPassword = mView.getTextOne();
        String newPassword = mView.getTextTwo();
        String confirmPwd = mView.getTextThree();

        // Only the new password is checked against VerifyUtil's rules; the old password is sent
        // exactly as entered.
        if (VerifyUtil.verifyPassowrd(newPassword)) {
            // An exact, case-sensitive match is required, and a mismatch is reported on the
            // confirmation field.
            if (newPassword.equals(confirmPwd)) {
                User user = LoginManager.getInstance().getUserInfo();
                // Arguments go to ResetPwdParams by position, with the login name first and the
                // old password last.
                mSubscription = LoginService.getLoginService(getContext())
                        .resetPassword(new LoginApi.ResetPwdParams(user.getLogin_name(), newPassword, confirmPwd, "", oldPassword))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<UserBody>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e(e);
                                String error = ErrorHandler.handleError(e);
                                // Every server error lands on the first field, whichever input
                                // caused it.
                                mView.setErrorOne(error);
                            }

                            @Override
                            public void onNext(UserBody userBody) {
                                Timber.i("dbg userBody:" + userBody);
                                        // Confirms the change before the screen closes.
                                        Toast.makeText(getContext(), "密码已修改", Toast.LENGTH_SHORT).show();
                                        getActivity().finish();
                            }
                        });
            } else {
                mView.setErrorThree("两次密码不一致");
            }
        } else {
            mView.setErrorTwo("密码不符合要求");
        }
    }
}
