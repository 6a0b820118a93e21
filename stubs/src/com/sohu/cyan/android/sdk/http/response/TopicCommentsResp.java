// Stand-in for the Changyan comment SDK (not on Maven Central): one page of a topic's comments.
package com.sohu.cyan.android.sdk.http.response;

import com.sohu.cyan.android.sdk.entity.Comment;

import java.util.List;

public class TopicCommentsResp {
    public List<Comment> comments;
}
