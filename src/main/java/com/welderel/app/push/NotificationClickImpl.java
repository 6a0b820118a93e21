/*
 * Handles a notification tap by reading the integer id inside the payload's data object and
 * opening the reading detail screen for that id.
 */
package com.welderel.app.push;

import android.content.Context;
import android.util.Log;

import com.welderel.ui.activity.read.ReadDetailNewActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationClickImpl implements NotificationClickCallBack {
    @Override
    public void notificationClick(Context context, JSONObject json, boolean isPassthrough, boolean isManual) throws JSONException {
        String type = null;
        if (json.getString("type") != null) {
            type = json.getString("type");
        }
        JSONObject jsonObject = json.getJSONObject("data");
        // A missing data object or id, or a non-integer id, throws JSONException here, so no
        // screen is opened.
        int id = jsonObject.getInt("id");
        Log.d("---", "notificationClick: " + jsonObject);
        ReadDetailNewActivity.startThis(context, id);
    }
}
