/*
 * Holds one advertisement's display data: an ad identifier, a cover image, click and share links,
 * a name and a countdown value, all set together by the constructor.
 */
package com.welderel.commot.bean;

import java.io.Serializable;

public class AdBean implements Serializable {
    public int id;
    public int adId;
    public String cover;
    public String clickUrl;
    public String shareUrl;
    public String name;
    public int countdown;

    public AdBean(int adId, String cover, String clickUrl, String shareUrl, String name, int countdown) {
        this.adId = adId;
        this.cover = cover;
        this.clickUrl = clickUrl;
        this.shareUrl = shareUrl;
        this.name = name;
        this.countdown = countdown;
    }

    @Override
    public String toString() {
        return "AdBean{" +
                "adId=" + adId +
                ", cover='" + cover + '\'' +
                ", clickUrl='" + clickUrl + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", name='" + name + '\'' +
                ", countdown=" + countdown +
                '}';
    }

    /**
     * The constructor leaves id at 0, so setId is the only way to fill it, and toString leaves id
     * out and prints just the six constructor values.
     */
    public void setId(int id) {
        this.id = id;
    }
}
