package com.welderel.app.push;

import android.content.Context;
import android.util.Log;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A tapped push notification with a custom action: its custom JSON ({"type":…, "data":{"id":…}})
 * goes through NotificationClickStaticFactory, which opens the article.
 */
public class CustomNotificationHandler extends UmengNotificationClickHandler {
    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        try {
            JSONObject json = new JSONObject(String.valueOf(msg.custom));
            NotificationClickStaticFactory.getInstance().notificationClick(context, json, false, true);
        } catch (JSONException e) {
            Log.e("CustomNotification", "bad custom payload: " + msg.custom, e);
        }
    }
}
