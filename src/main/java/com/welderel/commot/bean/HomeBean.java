/*
 * JSON model for a list item whose type field names its kind; it combines article fields, a nested
 * magazine, a themes list and counters.
 */
package com.welderel.commot.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBean implements Serializable {
    public String type;
    public int id;
    public String title;
    public String summary;
    public String package_path;
    public List<AuthorsBean> authors;
    public ColumnBean column;
    public boolean is_favorited;
    public boolean is_like;
    public String share_url;
    public List<TopicsBean> topics;
    public String word_times;
    public List<VotesBean> votes;
    public List<String> really_tags;
    public MagazineBean magazine;
    public String display_time;
    public int read_time;
    public String article_type;
    public int like_times;
    public int favorite_times;
    public int comment_times;
    public int visit_times;
    public String price;
    public int published_articles_count;
    public List<Theme> themes;
    public boolean is_jurisdiction;
    public String illustration;
    public int articles_count;
    /**
     * cover_url is a list of strings here, whereas most other beans hold a single cover_url
     * string.
     */
    public List<String> cover_url;
    public int share_visit_times;
    public int share_visit_limit;
    public String name;
    public String anonymous_share_price;
    public int anonymous_purchase_total_count;

    /**
     * adBean stays null unless code assigns an AdBean, and since AdBean is Serializable, a
     * HomeBean carrying one can still be serialized.
     */
    public AdBean adBean;  //广告
}
