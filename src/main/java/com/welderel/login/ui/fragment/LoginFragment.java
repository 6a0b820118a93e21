/*
 * Logs a user in with a phone or email and a password, and can also link a third-party account uid
 * passed in the arguments. action() validates the input, adds device details and calls userLogin.
 * The returned user is stored in LoginManager before the observer reacts. On success the fragment
 * posts a "user_login" RxBus event and runs relateThird. It then either shows a success prompt and
 * broadcasts the user, or shows the server's warning so the user can continue or cancel. initData
 * fills mUid and mType, which layout and relateThird both use.
 */
package com.welderel.login.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputLayout;
import androidx.fragment.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welderel.commom.base.BaseObserver;
import com.welderel.commom.base.BaseResponseBody;
import com.welderel.commom.utils.DeviceUtils;
import com.welderel.commom.utils.RxBus;
import com.welderel.commom.utils.VerifyUtil;
import com.welderel.commom.view.CBNAlertDialog;
import com.welderel.login.LoginManager;
import com.welderel.login.R;
import com.welderel.login.http.LoginApi;
import com.welderel.login.http.LoginService;
import com.welderel.login.model.User;
import com.welderel.login.model.UserBody;
import com.welderel.login.ui.activity.PromptActivity;
import com.welderel.login.view.UserSystemFlow;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.socialize.bean.SHARE_MEDIA;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@Instrumented
public class LoginFragment extends Fragment {

	private TextInputLayout mPasswordEt;
	private UserSystemFlow mView;
	/**
	 * Fragment arguments, possibly null; forwarded unchanged to the forgot-password screen.
	 */
	private Bundle mBundle;
	/**
	 * A non-empty value switches the layout into account-linking mode and makes relateThird update
	 * the server.
	 */
	private String mUid;
	private String mType;
	/**
	 * Holds only the login call; the cancel and linking requests are not kept and are not
	 * unsubscribed on destroy.
	 */
	private Subscription subscription;
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		mView = new UserSystemFlow(getContext())
				.addTextInputOne("手机号/邮箱")
				.addTextInputTwo("密码")
				.addForgetPwd()
				.addActionButton("登录")
				.setInputTypeTwo(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)
				.processEnterKeyOne()
				.forgetPwdListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						forgetPwd();
					}
				})
				.buttonListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						action();
					}
				});
		// Runs after mView exists, because linking mode rearranges views already added to it.
		initData();
		return mView;
	}
	
	private void initData() {
		mBundle = getArguments();
		if (mBundle != null) {
			mUid = mBundle.getString("uid");
			mType = mBundle.getString("thirdType");
			// Only in linking mode: adds a description, places the second input below it and moves
			// the button 100 dp under that input.
			if (!TextUtils.isEmpty(mUid)) {
				int top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());
				RelativeLayout.LayoutParams actionBtnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, top);
				actionBtnParams.addRule(RelativeLayout.BELOW, R.id.text_input_two);
				actionBtnParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics()), 0, 0);
				
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		    	layoutParams.addRule(RelativeLayout.BELOW, R.id.description1);
		    	
		    	mView.addDescriptionOne("请登录您要关联的第一财经周刊账户")
		    		 .setActionBtnParams(actionBtnParams)
		    		 .setInputTwoParams(layoutParams)
		    		 .setPadding(0, top, 0, 0);
			}
		}
	}
	
	private void action() {
		String phone = mView.getTextOne();
		String password = mView.getTextTwo();
		
		// Same account rule as the reset screen: phone or email. The password is only checked for
		// emptiness.
		if (!VerifyUtil.verifyPhone(phone) && !VerifyUtil.verifyMail(phone)) {
			mView.setErrorOne("帐号不符合要求");
		} else if (TextUtils.isEmpty(password)) {
			mView.setErrorTwo("密码不能为空");
		} else {
			// Login parameters carry the device model, SDK version and a unique id alongside the
			// credentials.
			LoginApi.LoginParams loginBody = new LoginApi.LoginParams(phone, password,
					new LoginApi.DeviceBean(DeviceUtils.getModel(), DeviceUtils.getSDKVersion(), DeviceUtils.getUniqueId()));
			userLogin(loginBody);
		}
	}

	/**
	 * 跳转到忘记密码界面
	 */
	private void forgetPwd() {
		Intent intent = new Intent(getContext(), UserOperateActivity.class);
		intent.putExtra("operate", UserOperateActivity.OPERATE_FORGET_PWD);
		intent.putExtra("thirdInfo", mBundle);
		startActivity(intent);
	}
	
	/**
	 * 用户登录
	 * @param loginParams 登录参数
	 */
	private void userLogin(final LoginApi.LoginParams loginParams) {
		subscription = LoginService.getLoginService(getContext())
				.login(loginParams)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new Action1<Response>() {
					@Override
					public void call(Response response) {
						// Runs on the main thread because it comes after observeOn. It stores the
						// user before the observer callbacks fire, and a null body skips the
						// update.
						if (response.body() != null) {
							LoginManager.getInstance().updateUser((User) ((BaseResponseBody) response.body()).getData());
						}
					}
				})
				.subscribe(new BaseObserver<User>() {
					@Override
					public void onSuccess(final User user) {
						Timber.i("dbg userBody:" + user);
						// Sent before linking or the success prompt, so listeners hear about the
						// login even when a warning follows.
						RxBus.getInstance().send("user_login");
						relateThird(user);
						// A null or empty warning means a plain success; otherwise the user must
						// confirm through warning().
						if (TextUtils.isEmpty(user.getWarning_message())) {
							Intent promptIntent = new Intent(getContext(), PromptActivity.class);
							promptIntent.putExtra(PromptActivity.PARAM_PROMPT, "登录成功");
							startActivity(promptIntent);
							loginSucess(user);
						} else {
							warning(user);
						}
					}
					
					@Override
					public void onFail(int code, String type, String error) {
						// Error types listed in Error.errorType get a modal dialog; any other
						// failure is shown under the password field.
						if (com.welderel.commom.okhttp.Error.errorType.contains(type)) {
							new CBNAlertDialog.Builder(getActivity())
							.setMessage(error)
							.setPositiveButton("确定", null)
							.setCancelable(false)
							.create()
							.show();
						} else {
							mView.setErrorTwo(error);
						}
					}
				});
	}
	
	/**
	 * 显示登录警告，由用户选择继续登录或取消登录
	 */
	private void warning(final User user) {
		// Not cancelable, so the user must pick either continuing or cancelling the login.
		new CBNAlertDialog.Builder(getActivity())
		.setMessage(user.getWarning_message())
		.setPositiveButton("仍然登录", new DialogInterface.OnClickListener() {
			
			@Override
			@Instrumented
			public void onClick(DialogInterface dialog, int which) {
				VdsAgent.onClick(this, dialog, which);
				loginSucess(user);
			}
		})
		.setNegativeButton("暂不登录", new DialogInterface.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(DialogInterface dialog, int which) {
				VdsAgent.onClick(this, dialog, which);
				cancelLogin();
			}
		})
		.setCancelable(false)
		.create()
		.show();
	}
	
	/**
	 * Broadcasts action "end" with the user; setPackage limits delivery to this app's own
	 * receivers.
	 */
	private void loginSucess(User user) {
		Intent intent = new Intent();
		intent.setAction("end");
		intent.setPackage(getActivity().getPackageName());
		intent.putExtra("user", user);
		getActivity().sendBroadcast(intent);
	}
	
	/**
	 * 不登录时，取消登录
	 */
	private void cancelLogin() {
		// The local user is cleared when the server answers, and also when the call fails.
		String token = LoginManager.getInstance().getToken();
		LoginService.getLoginService(getContext())
				.cancelLogin(token)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onCompleted() {
					}
					
					@Override
					public void onError(Throwable e) {
						Timber.e(e);
						LoginManager.getInstance().clearUser();
					}
					
					@Override
					public void onNext(ResponseBody userBody) {
						LoginManager.getInstance().clearUser();
					}
				});
	}
	

	/**
	 * 第三方关联
	 * @param user 已登录的用户
	 */
	private void relateThird(final User user) {
		// Without a uid nothing is sent. The type is compared with SHARE_MEDIA enum names. An
		// unmatched type still sends the update, just with no third-party id set.
		if (!TextUtils.isEmpty(mUid)) {
			if (SHARE_MEDIA.WEIXIN.name().equals(mType)) {
				user.setWebchat_ID(mUid);
			} else if (SHARE_MEDIA.QQ.name().equals(mType)) {
				user.setQq_ID(mUid);
			} else if (SHARE_MEDIA.SINA.name().equals(mType)) {
				user.setWeibo_ID(mUid);
			}
			LoginService.getLoginService(getContext())
					.updateUserInfo(user.getToken(), user.getId(), user)
					.subscribeOn(Schedulers.io())
					.doOnNext(new Action1<UserBody>() {
						@Override
						public void call(UserBody userBody) {
							LoginManager.getInstance().updateUser(userBody.getData());
						}
					})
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
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops only a login request still in flight, so its callbacks do not touch a destroyed
		// fragment.
		if (subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
		}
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
