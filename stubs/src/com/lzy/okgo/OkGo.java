// Stand-in for OkGo 2 (com.lzy.okgo, not on Maven Central): only the members this app calls.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.request.GetRequest;

public class OkGo {
    private static Application context;

    public static void init(Application app) {
        context = app;
    }

    public static Context getContext() {
        return context;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }
}
