/*
 * JSON model for a comment with its text, excerpt text, like count and state, and a nested
 * UserInfo.
 */
package com.welderel.commot.bean;

import java.io.Serializable;

public class CommentBean implements Serializable {
    public int id;
    public String content;
    public String excerpt_content;
    public String display_time;
    public int like_times;
    public boolean is_like;

    public UserInfo user;
}
