/*
 * Record built in one constructor from download info plus display strings, exposed only through
 * getters; isSel is the single public field.
 */
package com.welderel.commot.bean;

import java.io.Serializable;

public class OfflineBean implements Serializable {

    private DownloadZipInfo info;
    private String type;
    private String time;
    private String title;
    private String content;
    private String NO;
    /**
     * isSel is the only field that can change after construction, and it starts false.
     */
    public boolean isSel;

    public OfflineBean(DownloadZipInfo info, String type, String time,
                        String title, String content, String NO) {
        this.info = info;
        this.type = type;
        this.time = time;
        this.title = title;
        this.content = content;
        this.NO = NO;
    }

    /**
     * Getters return the stored values as given, including null if the constructor received null.
     */
    public DownloadZipInfo getInfo() {
        return info;
    }

    public String getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getNO() {
        return NO;
    }
}
