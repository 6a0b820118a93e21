/*
 * JSON model for an article listed under an author, with counters, flags and optional nested
 * magazine, subject and sound objects.
 */
package com.welderel.commot.bean;

import java.io.Serializable;
import java.util.List;

public class AuthorArticleBean implements Serializable {

    public int id;
    public String title;
    public String article_type;
    public String cover_url;
    public String price;
    public String display_time;
    public int comment_times;
    public int like_times;
    public int favorite_times;
    public boolean is_like;
    public boolean is_favorited;
    public int share_visit_times;
    public int share_visit_limit;
    public boolean is_jurisdiction;
    public String share_url;


    /**
     * These three nested objects have no initializers, so any of them is null unless the payload
     * provides it.
     */
    public MagazineBean magazine;
    public SubscrFirstBean subject;
    public ArticlesBean sound;

    public List<?> editor_choice_comments;
    public List<AuthorsBean> authors;
    public List<TopicsBean> topics;

    public int read_time;
    public int visit_times;

}
