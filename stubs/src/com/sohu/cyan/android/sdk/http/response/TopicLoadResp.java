// Stand-in for the Changyan comment SDK (not on Maven Central): a loaded topic with its first page.
package com.sohu.cyan.android.sdk.http.response;

import com.sohu.cyan.android.sdk.entity.Comment;

import java.util.List;

public class TopicLoadResp {
    public long topic_id;
    public List<Comment> comments;
    public List<Comment> hots;
}
