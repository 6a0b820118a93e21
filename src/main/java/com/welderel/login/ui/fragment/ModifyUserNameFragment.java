/*
 * Builds a one-field form for a new nickname and, when its button is pressed, checks the entry
 * locally before sending an updated user to the server. onCreateView creates the UserSystemFlow
 * kept in mView, and action later reads the text from it and writes errors back to it, so action
 * can only run once the view exists. On success the user returned by the server is stored through
 * LoginManager on the IO thread, and then the hosting activity is closed on the main thread.
 * Failures are shown as an error on the input.
 */
package com.welderel.login.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welderel.commom.okhttp.ErrorHandler;
import com.welderel.login.LoginManager;
import com.welderel.login.R;
import com.welderel.login.http.LoginService;
import com.welderel.login.model.User;
import com.welderel.login.model.UserBody;
import com.welderel.login.view.UserSystemFlow;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ModifyUserNameFragment extends Fragment {

    private UserSystemFlow mView;

    public ModifyUserNameFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 45dp converted to pixels, used both as the button height and as the view's top padding;
        // at a density of 2.0 this gives 90 px.
        int pandding45 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45f, getResources().getDisplayMetrics());
        // 150dp in pixels, the gap between the description view and the button.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150f, getResources().getDisplayMetrics());
        RelativeLayout.LayoutParams actionBtnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pandding45);
        // The button is anchored below R.id.description1, so the top margin is measured from that
        // view.
        actionBtnParams.addRule(RelativeLayout.BELOW, R.id.description1);
        actionBtnParams.setMargins(0, margin, 0, 0);
        mView = new UserSystemFlow(getContext())
                .addTextInputOne("输入新用户名")
                .addActionButton("完成")
                .setActionBtnParams(actionBtnParams)
                .processEnterKeyOne()
                .buttonListener((v) -> action());
        mView.setPadding(0, pandding45, 0, 0);

        return mView;
    }

    public void action() {
        String userName = mView.getTextOne();
        // isEmpty treats both null and "" as empty, so the length check below never sees null.
        if (TextUtils.isEmpty(userName)) {
            mView.setErrorOne("用户名不能为空");
        } else if (userName.length() > 16) {
            mView.setErrorOne("用户名不能超过16个字符");
        } else {
            // The nickname is edited on a separate User built from the stored info, and the stored
            // record changes only when the server answers.
            User userRealm =  LoginManager.getInstance().getUserInfo();
            User user = new User(userRealm); // 复制一份用户信息，在副本上修改昵称
            user.setNickname(userName);
            LoginService.getLoginService(getContext())
                    .updateUserInfo(user.getToken(), user.getId(), user)
                    .subscribeOn(Schedulers.io())
                    .doOnNext((userBody)->{
                        // Runs on the IO thread because it comes before observeOn, so the local
                        // user already holds the server's data when onNext reaches the main
                        // thread.
                        LoginManager.getInstance().updateUser(userBody.getData());
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserBody>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // ErrorHandler turns the throwable into a message that is shown under
                            // the input.
                            String error = ErrorHandler.handleError(e);
                            mView.setErrorOne(error);
                            Timber.e(e);
                        }

                        @Override
                        public void onNext(UserBody userBody) {
                            Timber.i("dbg userBody:" + userBody);
                                    // The reply can arrive after the fragment is detached, when
                                    // getActivity returns null; finishing is skipped then.
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                        }
                    });
        }
    }
}
