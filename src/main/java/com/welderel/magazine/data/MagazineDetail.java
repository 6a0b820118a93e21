/*
 * Realm model of one article, holding its counters, share link, content, owning magazine, column,
 * authors and topics. Field names use snake_case spelling, and the accessors keep it too
 * (getCover_url, isIs_like). MagazineDetailBody wraps one instance, and getRecommendArticles
 * returns a list of them.
 */
package com.welderel.magazine.data;

import com.welderel.interactive.entity.Author;
import com.welderel.interactive.entity.Column;
import com.welderel.magazine.entity.MagazineBreif;
import com.welderel.magazine.entity.Topic;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

/**
 * id is the primary key, so a Realm holds at most one stored row per article id.
 */
public class MagazineDetail extends RealmObject{
    @PrimaryKey
    private int id;
    private String title;
    private String cover_url;
    private String summary;
    /**
     * Stored as free text. Nothing here restricts it to MagazineManager's NORMAL_ARTICLE,
     * MAGAZINE_ARTICLE or THEME_ARTICLE values, and openArticle uses the substring "magazine" in
     * those values to pick a detail type.
     */
    private String article_type;
    private int visit_times;
    private int like_times;
    /**
     * Whether the current user has liked the article. like_times is a separate count, and the
     * setters do not keep the two in step.
     */
    private boolean is_like;
    private boolean is_favorited;
    private int comment_times;
    /**
     * The timestamps display_time, created_at and updated_at are kept as unparsed strings.
     */
    private String display_time;
    private int read_time;
    private String share_url;
    /**
     * Stored as a link to another Realm object rather than as copied fields.
     */
    private MagazineBreif magazine;
    private String content;
    private String created_at;
    private String updated_at;
    private Column column;
    /**
     * To-many links, which are null on an unmanaged object until they are set.
     */
    private RealmList<Author> authors;
    private RealmList<Topic> topics;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getArticle_type() {
        return article_type;
    }

    public void setArticle_type(String article_type) {
        this.article_type = article_type;
    }

    public int getVisit_times() {
        return visit_times;
    }

    public void setVisit_times(int visit_times) {
        this.visit_times = visit_times;
    }

    public int getLike_times() {
        return like_times;
    }

    public void setLike_times(int like_times) {
        this.like_times = like_times;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public MagazineBreif getMagazine() {
        return magazine;
    }

    public void setMagazine(MagazineBreif magazine) {
        this.magazine = magazine;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public Column getColumn() {
        return column;
    }

    public void setColumn(Column column) {
        this.column = column;
    }

    /**
     * Returns the RealmList typed as List. On a managed object Realm lists are live, so edits need
     * a write transaction.
     */
    public List<Author> getAuthors() {
        return authors;
    }

    /**
     * Takes a RealmList rather than a List, so plain lists must be wrapped before being set.
     */
    public void setAuthors(RealmList<Author> authors) {
        this.authors = authors;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    public void setTopics(RealmList<Topic> topics) {
        this.topics = topics;
    }

    public boolean isIs_favorited() {
        return is_favorited;
    }

    public void setIs_favorited(boolean is_favorited) {
        this.is_favorited = is_favorited;
    }

    public int getComment_times() {
        return comment_times;
    }

    public void setComment_times(int comment_times) {
        this.comment_times = comment_times;
    }

    public String getDisplay_time() {
        return display_time;
    }

    public void setDisplay_time(String display_time) {
        this.display_time = display_time;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getRead_time() {
        return read_time;
    }

    public void setRead_time(int read_time) {
        this.read_time = read_time;
    }

    /**
     * Joins every field, including the full content text and the nested lists, so the result can
     * be very long; null fields print as null.
     */
    @Override
    public String toString() {
        return "MagazineDetail{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", cover_url='" + cover_url + '\'' +
                ", summary='" + summary + '\'' +
                ", article_type='" + article_type + '\'' +
                ", visit_times=" + visit_times +
                ", like_times=" + like_times +
                ", is_like=" + is_like +
                ", is_favorited=" + is_favorited +
                ", comment_times=" + comment_times +
                ", display_time='" + display_time + '\'' +
                ", share_url='" + share_url + '\'' +
                ", magazine=" + magazine +
                ", content='" + content + '\'' +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", column=" + column +
                ", authors=" + authors +
                ", topics=" + topics +
                '}';
    }
}
