package com.welderel.interactive.entity;

import java.util.List;

/**
 * A page of comments: {data: [Comment]}.
 */
public class CommentBody {
    private List<Comment> data;

    public List<Comment> getData() {
        return data;
    }
}
