/*
 * JSON model for an article in a tag's result list, with counters, flags, optional magazine,
 * subject and sound objects, and anonymous purchase data.
 */
package com.welderel.commot.bean;

import java.io.Serializable;
import java.util.List;

public class SearchTagListBean implements Serializable {
    public int id;
    public String price;
    public int visit_times;
    /**
     * word_times is an int here, while ArticlesBean and HomeBean keep it as a string.
     */
    public int word_times;
    public String display_time;
    public String share_url;
    public String title;
    public int read_time;
    public String summary;
    public String cover_url;
    public String article_type;
    public boolean is_favorited;
    public boolean is_jurisdiction;
    public boolean is_like;
    public int like_times;
    public int favorite_times;
    public int comment_times;

    public MagazineBean magazine;
    public SubscrFirstBean subject;
    public ArticlesBean sound;

    public ColumnBean column;
    public List<AuthorsBean> authors;
    public List<?> really_tags;
    public List<?> editor_choice_comments;
    public int share_visit_times;
    public int share_visit_limit;
    public String anonymous_share_price;
    /**
     * anonymous_purchases reuses UserInfo for each entry, and the total count is carried in its
     * own separate field.
     */
    public List<UserInfo> anonymous_purchases;
    public int anonymous_purchase_total_count;

}
