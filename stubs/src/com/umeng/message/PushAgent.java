// Stand-in for the Umeng push SDK (a push service): only the members this app calls. There is no push server:
// register reports a failure, enable/disable succeed and nothing is ever delivered. tap() plays a user's tap on a
// notification with a custom action: the SDK hands it to the app's click handler.
package com.umeng.message;

import com.umeng.message.entity.UMessage;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;
    private UmengNotificationClickHandler notificationClickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure("-1", "push service not available");
        }
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setDebugMode(boolean debug) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
    }

    public void setResourcePackageName(String packageName) {
    }

    public String getRegistrationId() {
        return "";
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    /** A tapped notification whose custom action carries the message's custom JSON. */
    public void tap(Context context, UMessage message) {
        if (notificationClickHandler != null) {
            notificationClickHandler.dealWithCustomAction(context, message);
        }
    }

    public void onAppStart() {
    }

    public void enable() {
    }

    public void enable(IUmengCallback callback) {
        if (callback != null) callback.onSuccess();
    }

    public void disable(IUmengCallback callback) {
        if (callback != null) callback.onSuccess();
    }
}
