/*
 * Contract for reacting to a tapped push notification, given its JSON payload and two flags.
 */
package com.welderel.app.push;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public interface NotificationClickCallBack {
    void notificationClick(Context context, JSONObject json, boolean isPassthrough, boolean isManual) throws JSONException;
}
