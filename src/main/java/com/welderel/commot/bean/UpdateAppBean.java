package com.welderel.commot.bean;

/**
 * Reply of the app update check: latest version ("x.y.z"), visibility, force flag and APK url.
 */
public class UpdateAppBean {
    private String version;
    private boolean is_show;
    private boolean is_force;
    private String android_apk_url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean is_show() {
        return is_show;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public boolean is_force() {
        return is_force;
    }

    public void setIs_force(boolean is_force) {
        this.is_force = is_force;
    }

    public String getAndroid_apk_url() {
        return android_apk_url;
    }

    public void setAndroid_apk_url(String android_apk_url) {
        this.android_apk_url = android_apk_url;
    }
}
