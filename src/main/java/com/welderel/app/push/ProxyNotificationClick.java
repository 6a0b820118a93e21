/*
 * Forwards every notification-click call unchanged to a wrapped concrete handler, leaving room to
 * add behaviour around it.
 */
package com.welderel.app.push;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class ProxyNotificationClick implements NotificationClickCallBack {
    private  NotificationClickImpl clickImpl;

    public ProxyNotificationClick(NotificationClickImpl clickImpl) {
        this.clickImpl = clickImpl;
    }

    @Override
    public void notificationClick(Context context, JSONObject json, boolean isPassthrough, boolean isManual) throws JSONException {
        // Any JSONException from the wrapped handler passes straight to the caller.
        clickImpl.notificationClick(context, json, isPassthrough, isManual);
    }
}
