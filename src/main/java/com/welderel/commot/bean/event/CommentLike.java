/*
 * Serializable record of a comment id, whether it is liked, and its like count, all set by the
 * constructor.
 */
package com.welderel.commot.bean.event;

import java.io.Serializable;

public class CommentLike implements Serializable {
    public boolean isLike;
    public int likeNum;
    public String id;

    public CommentLike(String id, boolean isLike, int likeNum) {
        this.id = id;
        this.isLike = isLike;
        this.likeNum = likeNum;
    }
}
