package com.welderel.homepage.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.welderel.interactive.entity.Author;
import com.welderel.interactive.entity.Magazine;
import com.welderel.magazine.entity.Topic;

import java.util.List;

/**
 * An article (or special) of the home page feed, as the v1 server sends it. It travels between
 * screens as its JSON.
 */
public class Articles implements Parcelable {
    public static final Creator<Articles> CREATOR = new Creator<Articles>() {
        @Override
        public Articles createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), Articles.class);
        }

        @Override
        public Articles[] newArray(int size) {
            return new Articles[size];
        }
    };

    private int id;
    private String title;
    private String summary;
    private String cover_url;
    private String display_time;
    private int read_time;
    private int comment_times;
    private int like_times;
    private boolean is_like;
    private int visit_times;
    private int total_read_times;
    private int articles_count;
    private String illustration;
    private String name;
    private List<Author> authors;
    private List<Topic> topics;
    private Magazine magazine;
    private List<Comments> editor_choice_comments;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getDisplay_time() {
        return display_time;
    }

    public int getRead_time() {
        return read_time;
    }

    public int getComment_times() {
        return comment_times;
    }

    public int getLike_times() {
        return like_times;
    }

    public void setLike_times(int like_times) {
        this.like_times = like_times;
    }

    public boolean is_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public int getVisit_times() {
        return visit_times;
    }

    public int getTotal_read_times() {
        return total_read_times;
    }

    public int getArticles_count() {
        return articles_count;
    }

    public String getIllustration() {
        return illustration;
    }

    public String getName() {
        return name;
    }

    public List<Author> getAuthors() {
        return authors;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    public Magazine getMagazine() {
        return magazine;
    }

    public List<Comments> getEditor_choice_comments() {
        return editor_choice_comments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}
