/*
 * Broad JSON model for an article-like item: the one class carries article, audio, column,
 * magazine and author-style fields, and which of them are filled depends on the payload. It nests
 * itself through articles and sound, so a list entry can hold child items of the same type.
 */
package com.welderel.commot.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticlesBean implements Serializable {

    public int id;
    public String type;
    public String title;
    public String summary;
    public String content;
    public String description;
    public ArrayList<AuthorsBean> authors;
    public boolean is_like;
    public boolean is_favorited;
    public ColumnBean column;
    /**
     * votes and articles start as null rather than empty, so code that iterates them must check
     * for null first.
     */
    public List<VotesBean> votes = null;
    public String share_url;
    public String cover_url_chang;
    public String cover_url;
    public String display_time;
    public int read_time;
    /**
     * Prices here are strings, not doubles as in ArticleSubjectBean, so any arithmetic on them
     * needs parsing first.
     */
    public String price;
    public String original_price;
    public String illustration;
    public String package_url;
    public boolean is_jurisdiction;
    public String sale_price;

    public ParentColumnBean parent_column;

    public List<TopicsBean> topics;

    public List<String> really_tags;
    public int like_times;
    public int favorite_times;
    public int comment_times;

    public String audio_type;
    public String audio_id;
    public String audio_title;
    public String audio_serie_id;
    public int audio_serie_count;
    public int audio_duration;
    public String audio_url;

    public String word_times;

    public String background_url;

    public List<ArticlesBean> articles = null;

    /**
     * isColumn starts false, and nothing in this class changes it.
     */
    public boolean isColumn = false;

    public String column_default_mini_icon;

    public String column_icon;

    public int column_id;

    public String column_name;

    public String column_selected_mini_icon;

    public String column_summary;

    public boolean has_latest_articles;

    public String is_translate;

    public String serialization;

    public int free_duration;

    public boolean probation;

    public String publish_at;

    public String publish_date;

    public int visit_times;

    public String vip_price;

    public boolean purchased;

    public MagazineBean magazine;

    public String selected_mini_icon;

    public UserInfo editor;
    /**
     * sound and the articles list both nest this same class, so a serialized ArticlesBean carries
     * its whole nested tree with it.
     */
    public ArticlesBean sound;
    public FollowBean follow;

    public int followers_count;
    public int updated_articles_count;
    public int published_articles_count;
    public int articles_count;

    public String name;

    public String subscibe_knowledge;

    public ArticleSubjectBean subject;
    /**
     * These lists hold elements of unknown type, so callers must cast or inspect each element
     * before using it.
     */
    public List<?> editor_choice_comments;
    public List<?> subject_recommendations;
    public String article_type;
    public String icon;
    public String parent_type;
    public String package_path;

    public String random_content;

    public List<String> keywords;
    public int share_visit_times;
    public int share_visit_limit;
    public int total_count;

}
