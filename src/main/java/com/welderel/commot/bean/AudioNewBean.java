/*
 * Flat JSON model for one audio item that copies its series' name, cover, summary, content,
 * publish time and visit count into audioserie_ fields instead of a nested object.
 */
package com.welderel.commot.bean;

import java.io.Serializable;

public class AudioNewBean implements Serializable {

    public String month;
    public String audio_url;
    public String audioserie_content;
    public String audioserie_summary;
    public String audioserie_cover_url;
    public String content;
    /**
     * real_visits and visits are separate counters, and both read 0 when absent.
     */
    public int real_visits;
    public int audioserie_id;
    public String audioserie_publish_at;
    public String cover_url;
    public String audioserie_name;
    public String article_type;
    public String audioserie_audio_type;
    public String title;
    public String summary;
    public int like_times;
    public int audioserie_visit_times;
    public int visits;
    public String publish_date;
    public String publish_at;
    public int id;
    public boolean is_jurisdiction;
}
