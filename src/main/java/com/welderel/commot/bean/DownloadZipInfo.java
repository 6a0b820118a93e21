package com.welderel.commot.bean;

import java.io.Serializable;

/**
 * Data kept with a download task: what was downloaded, where to, and under which key. extendJson
 * holds type, time, title, content and NO for the offline list.
 */
public class DownloadZipInfo implements Serializable {
    private int id;
    private String name;
    private String imageUrl;
    private String url;
    private String downKey;
    private String targetFolder;
    private String extendJson;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDownKey() {
        return downKey;
    }

    public void setDownKey(String downKey) {
        this.downKey = downKey;
    }

    public void setTargetFolder(String targetFolder) {
        this.targetFolder = targetFolder;
    }

    public String getExtendJson() {
        return extendJson;
    }

    public void setExtendJson(String extendJson) {
        this.extendJson = extendJson;
    }

    /**
     * The last path segment of the url without its query, e.g. ".../42.zip?t=1" gives "42.zip";
     * the download key when the url has none.
     */
    public String getFileName() {
        String path = url == null ? "" : url;
        int query = path.indexOf('?');
        if (query >= 0) path = path.substring(0, query);
        path = path.substring(path.lastIndexOf('/') + 1);
        return path.isEmpty() ? downKey : path;
    }

    public String getFilePath() {
        return targetFolder + "/" + getFileName();
    }

    @Override
    public String toString() {
        return "DownloadZipInfo{id=" + id + ", name=" + name + ", url=" + url + ", downKey=" + downKey
                + ", targetFolder=" + targetFolder + "}";
    }
}
