package com.welderel.commom;

import android.app.Application;

import com.welderel.app.App;

/**
 * Base of the old version's application. The manifest's application is app/App, so getInstance
 * hands out that running one.
 */
public class BaseApp extends Application {
    public static long initRealmSize;

    public static Application getInstance() {
        return App.getApp();
    }
}
