// Stand-in for the GrowingIO analytics SDK (an analytics service): starting it collects nothing.
package com.growingio.android.sdk.collection;

import android.app.Application;

public class GrowingIO {
    public static GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        return new GrowingIO();
    }
}
