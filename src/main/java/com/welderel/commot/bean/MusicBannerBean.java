package com.welderel.commot.bean;

/**
 * Audio home banner. bannerable_type "AudioSerie" opens a series list, anything else an audio.
 */
public class MusicBannerBean {
    private String cover_url;
    private String title;
    private String bannerable_type;
    private int bannerable_id;

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBannerable_type() {
        return bannerable_type;
    }

    public void setBannerable_type(String bannerable_type) {
        this.bannerable_type = bannerable_type;
    }

    public int getBannerable_id() {
        return bannerable_id;
    }

    public void setBannerable_id(int bannerable_id) {
        this.bannerable_id = bannerable_id;
    }
}
