/*
 * JSON model for a vote article's summary data: title, cover, share link, reading counters, and
 * like and favorite state.
 */
package com.welderel.commot.bean;

import java.io.Serializable;

public class VoteBean implements Serializable {

    public int id;
    public String title;
    public String summary;
    public String share_url;
    public String cover_url;
    public String display_time;
    public int read_time;
    /**
     * word_times is a string here, as in ArticlesBean.
     */
    public String word_times;
    public int visit_times;
    public int favorite_times;
    public int like_times;
    public String article_type;
    public boolean is_like;
    public boolean is_favorited;
    public boolean probation;
    public int comment_times;
    public int share_visit_limit;
}
