// Stand-in for the Changyan comment SDK (not on Maven Central). There is no comment service: topics
// and comments are kept in memory for the process, newest first, and every answer comes back on
// the main thread as the SDK's do.
package com.sohu.cyan.android.sdk.api;

import android.os.Handler;
import android.os.Looper;

import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.SubmitResp;
import com.sohu.cyan.android.sdk.http.response.TopicCommentsResp;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CyanSdk {
    private static final Map<String, Long> TOPICS = new HashMap<>();
    private static final Map<Long, List<Comment>> COMMENTS = new HashMap<>();
    private static long nextId = 1;
    /** The nickname a posted comment carries (the signed-in user's). */
    public String nickname = "";

    private static <T> void answer(CyanRequestListener<T> l, T data) {
        new Handler(Looper.getMainLooper()).post(() -> l.onRequestSucceeded(data));
    }

    private static List<Comment> page(long topicId, int pageSize, int pageNo) {
        List<Comment> all = COMMENTS.getOrDefault(topicId, new ArrayList<>());
        int from = Math.min(all.size(), Math.max(0, pageNo - 1) * pageSize);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    public void loadTopic(String sourceId, String url, String title, String category, int pageSize, int hotSize,
                          CyanRequestListener<TopicLoadResp> l) {
        long id;
        synchronized (CyanSdk.class) {
            Long known = TOPICS.get(sourceId);
            id = known != null ? known : nextId++;
            TOPICS.put(sourceId, id);
        }
        TopicLoadResp r = new TopicLoadResp();
        r.topic_id = id;
        r.comments = page(id, pageSize, 1);
        r.hots = new ArrayList<>();
        answer(l, r);
    }

    public void getTopicComments(long topicId, int pageSize, int pageNo, CyanRequestListener<TopicCommentsResp> l) {
        TopicCommentsResp r = new TopicCommentsResp();
        r.comments = page(topicId, pageSize, pageNo);
        answer(l, r);
    }

    public void submitComment(long topicId, String content, long replyId, String attach, int from, float score,
                              String metadata, CyanRequestListener<SubmitResp> l) throws CyanException {
        if (content == null || content.trim().isEmpty()) throw new CyanException("empty comment");
        if (!COMMENTS.containsKey(topicId) && !TOPICS.containsValue(topicId)) throw new CyanException("no such topic");
        Comment c = new Comment();
        synchronized (CyanSdk.class) {
            c.comment_id = nextId++;
            COMMENTS.computeIfAbsent(topicId, k -> new ArrayList<>()).add(0, c);
        }
        c.content = content;
        c.create_time = System.currentTimeMillis();
        c.passport.nickname = nickname;
        SubmitResp r = new SubmitResp();
        r.id = c.comment_id;
        answer(l, r);
    }
}
