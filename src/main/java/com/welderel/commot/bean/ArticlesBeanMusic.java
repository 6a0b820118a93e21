/*
 * Narrower JSON model for an audio article that shares many field names with ArticlesBean and adds
 * audio_url.
 */
package com.welderel.commot.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticlesBeanMusic implements Serializable {
    public int id;
    public int visit_times;
    public String display_time;
    public String share_url;
    public String title;
    public String summary;
    public String cover_url;
    public String content;
    public List<TopicsBean> topics;
    /**
     * really_tags is List<?> here, while ArticlesBean types it as List<String>, so values cannot
     * move between the two without a cast.
     */
    public List<?> really_tags;
    public String article_type;
    public int like_times;
    public int favorite_times;
    public int comment_times;
    public int read_time;
    public boolean is_like;
    public boolean is_favorited;
    public boolean probation;
    //作者信息
    public ArrayList<AuthorsBean> authors;

    /**
     * votes has no initializer, so it is null until filled.
     */
    public List<VotesBean> votes;
    public ColumnBean column;
    public String audio_url ;

    public String serialization;
    public List<?> editor_choice_comments;
    public int share_visit_times;
    public int share_visit_limit;
}
