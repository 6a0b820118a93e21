/*
 * Asks for a phone number or email and requests a password-reset verification code, then opens the
 * reset screen. onCreateView builds a UserSystemFlow with one input, a description and an action
 * button. The button calls action(), which validates the input and only then calls
 * getVerifyCode(). The request runs on an IO thread and reports back on the main thread. Errors
 * appear under the input field, while a result leads to jumpToResetPwd and closes the host
 * activity.
 */
package com.welderel.login.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputLayout;
import androidx.fragment.app.Fragment;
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
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Instrumented
public class ForgetPwdFragment extends Fragment {

	private TextInputLayout mPhoneEt;
	
	private UserSystemFlow mView;
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// 45 dp serves both as the action button's height and as the view's top padding.
		int top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());
		// Vertical gap in dp between the description text and the action button.
		int actionBtnTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 115, getResources().getDisplayMetrics());
		RelativeLayout.LayoutParams alreadyPwdParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, top);
    	// Anchors the button under the view with id description1, which addDescriptionOne is
    	// expected to provide.
    	alreadyPwdParams.addRule(RelativeLayout.BELOW, R.id.description1);
    	alreadyPwdParams.setMargins(0, actionBtnTop, 0, 0);
		mView = new UserSystemFlow(getContext())
				.addTextInputOne("请输入手机号/邮箱")
				.addDescriptionOne("输入您注册时的手机号或者邮箱,我们将向您发送一条由6位数字组成的验证码")
				.addActionButton("获取验证码")
				.setActionBtnParams(alreadyPwdParams)
				.buttonListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						action();
					}
				});
		mView.setPadding(0, top, 0, 0);
		return mView;
	}

	public void action() {
		String phone = mView.getTextOne();
		// Input passes if either the phone or the email check accepts it; it is rejected only when
		// both fail.
		if (!VerifyUtil.verifyPhone(phone) && !VerifyUtil.verifyMail(phone)) {
			mView.setErrorOne("请输入正确的手机号和邮箱");
		} else{
			getVerifyCode(phone);
		}
	}
	
	/**
	 * 跳转到修改密码界面
	 */
	private void jumpToResetPwd(String phone) {
		// Reuses the fragment's own arguments so whatever the caller passed in reaches the reset
		// screen. When they exist, "phone" is written into that same Bundle.
		Bundle bundle = getArguments();
		if (bundle == null) {
			bundle = new Bundle();
		}
		Intent intent = new Intent(getContext(), UserOperateActivity.class);
		intent.putExtra("operate", UserOperateActivity.OPERATE_RESET_PWD);
		bundle.putString("phone", phone);
		intent.putExtra("thirdInfo", bundle);
		getActivity().startActivity(intent);
	}
	
	/**
	 * 获取验证码
	 * @param phone 手机号或邮箱
	 */
	public void getVerifyCode(final String phone) {
		LoginApi.ForgetPwdParams forgetPwdBody = new LoginApi.ForgetPwdParams(phone);
		LoginService.getLoginService(getContext())
				.forgetPassword(forgetPwdBody)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<String>() {
					
					@Override
					public void onCompleted() {
					}
					
					@Override
					public void onError(Throwable e) {
						// ErrorHandler turns the failure into the text shown under the input.
						String errStr = ErrorHandler.handleError(e);
						mView.setErrorOne(errStr);
					}
					
					@Override
					public void onNext(String str) {
						// The response can arrive after the fragment is detached; with no activity
						// there is nothing to start or finish.
						if (getActivity() == null) {
							return;
						}
						// Starts the reset screen before finishing the current activity, so the
						// flow moves straight on.
						jumpToResetPwd(phone);
						getActivity().finish();
					}
				});
	}

	/**
	 * This and the following lifecycle overrides call super first, then forward the event to
	 * VdsAgent.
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
