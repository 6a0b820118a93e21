package com.welderel.login;

import android.content.Context;
import android.content.Intent;

import com.welderel.login.model.User;
import com.welderel.login.ui.fragment.UserOperateActivity;

import io.realm.Realm;

/**
 * The old version's login state: the signed-in User is kept in Realm (one row at most).
 */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public User getUserInfo() {
        Realm realm = Realm.getDefaultInstance();
        try {
            User user = realm.where(User.class).findFirst();
            return user == null ? null : realm.copyFromRealm(user);
        } finally {
            realm.close();
        }
    }

    public boolean isLogin() {
        User user = getUserInfo();
        return user != null && user.getToken() != null && !user.getToken().isEmpty();
    }

    /** The Authorization header value: the user's token, or "" when signed out. */
    public String getToken() {
        User user = getUserInfo();
        return user == null || user.getToken() == null ? "" : user.getToken();
    }

    public int getId() {
        User user = getUserInfo();
        return user == null ? 0 : user.getId();
    }

    /** Whether the signed-in user may read paid content. */
    public boolean isSubscribe() {
        User user = getUserInfo();
        return user != null && user.isHas_read_ability();
    }

    public void updateUser(User user) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(r -> {
                r.delete(User.class);
                r.copyToRealm(new User(user));
            });
        } finally {
            realm.close();
        }
    }

    public void clearUser() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(r -> r.delete(User.class));
        } finally {
            realm.close();
        }
    }

    /** True when signed in; otherwise opens the login screen and answers false. */
    public boolean ensureLogin(Context context) {
        if (isLogin()) return true;
        Intent intent = new Intent(context, UserOperateActivity.class)
                .putExtra(UserOperateActivity.PARAM_OPERATE_TPYE, UserOperateActivity.OPERATE_RELATED_EXIST_USER)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return false;
    }
}
