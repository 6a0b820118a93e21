// Stand-in for the Umeng push SDK: the handler of a tapped notification. Called by PushAgent.tap().
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
