// Stand-in for the Umeng push SDK: the handler of a tapped notification. No push arrives here, so it is never called.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
