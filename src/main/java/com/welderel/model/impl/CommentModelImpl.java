/*
 * Sends comment requests to the articles API and turns each JSON reply into CommentBean objects
 * for the supplied callback. Each method builds a LinkedHashMap of parameters and sends one
 * asynchronous GET or JSON POST through OkHttpUtils, using the current activity from App. Results
 * reach the caller only through the callback, which is skipped when null. The two list methods
 * parse the same way: a total from meta.total_count, the data array as beans, and a next-page
 * guess from the page size.
 */
package com.welderel.model.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welderel.app.App;
import com.welderel.commot.bean.CommentBean;
import com.welderel.commot.help.FastJson;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.StringUtils;
import com.welderel.model.CommentModel;
import com.welderel.model.callback.comment.CommentCallBack;
import com.welderel.model.callback.comment.CommentListCallBack;
import com.welderel.model.callback.comment.LikeCallBack;

import java.util.LinkedHashMap;
import java.util.List;

public class CommentModelImpl implements CommentModel {
    /**
     * 评论
     */
    @Override
    public void commentArticles(String musicid, String id, String content, CommentCallBack callBack) {
        // A blank musicid marks a plain article comment. A non-blank one marks an audio article
        // comment and also sends the audio column id.
        LinkedHashMap params = new LinkedHashMap<>();
        if (StringUtils.isEmpty(musicid)) {
            params.put("article_type", "Artile");
        } else {
            params.put("article_type", "AudioArticle");
            params.put("audio_columns_id", musicid);
        }
        params.put("id", id);
        // Each double quote is prefixed with a backslash before sending. For example, the text say
        // "hi" is sent as say \"hi\".
        params.put("content", content.replaceAll("\"", "\\\\\""));

        // On success the whole body is parsed as one CommentBean. On failure the callback still
        // fires, with null, so the caller must treat null as a failed post.
        OkHttpUtils.postJson(App.getCurActivity(), true, String.format("https://api.magazine.example/v4/articles/%s/comments", id), params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                CommentBean commentBean = JSON.parseObject(response, CommentBean.class);
                if (null != callBack) {
                    callBack.onComment(commentBean);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (null != callBack) {
                    callBack.onComment(null);
                }
            }
        });
    }

    /**
     * 评论列表
     */
    @Override
    public void getComment(boolean isDetail, String order, String id, int page, int per, CommentListCallBack callBack) {
        LinkedHashMap params = new LinkedHashMap<>();
        params.put("order", order);
        params.put("page", page);
        params.put("per", per);
        // isDetail chooses the best_comments endpoint over the full comments endpoint for the same
        // article id, while the order, page and per query parameters stay the same.
        OkHttpUtils.get(App.getCurActivity(), true, String.format(isDetail ? "https://api.magazine.example/v4/articles/%s/best_comments" : "https://api.magazine.example/v4/articles/%s/comments", id), params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject object = JSON.parseObject(response);
                // total_count stays 0 when the reply has no meta object, so callers cannot tell an
                // empty thread from a missing count.
                int total_count = 0;
                if (object.containsKey("meta")) {
                    total_count = object.getJSONObject("meta").getIntValue("total_count");
                }
                // A full page is taken to mean more may follow. With per 20, a reply of 20
                // comments gives hasNext true and a reply of 12 gives false.
                List<CommentBean> list = FastJson.toJsonArr(object.getJSONArray("data"), CommentBean.class);

                // 判断是否还有下一页
                boolean hasNext = list.size() >= per;

                if (null != callBack) {
                    callBack.onCommentList(list, isDetail, total_count, page, hasNext);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (null != callBack) {
                    callBack.onCommentListFail(page);
                }
            }
        });
    }

    /**
     * 语音文章
     */
    @Override
    public void getMusicComment(String type, String id, int page, int per, CommentListCallBack callBack) {
        LinkedHashMap params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("per", per);
        // The type parameter is always sent as AudioArticle here, whatever type the caller passes.
        params.put("type", "AudioArticle");
        OkHttpUtils.get(App.getCurActivity(), true, "https://api.magazine.example/v4/articles/" + id + "/audio_comments", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject object = JSON.parseObject(response);
                int total_count = 0;
                if (object.containsKey("meta")) {
                    total_count = object.getJSONObject("meta").getIntValue("total_count");
                }
                List<CommentBean> list = FastJson.toJsonArr(object.getJSONArray("data"), CommentBean.class);
                // 判断是否还有下一页
                boolean hasNext = list.size() >= per;
                if (null != callBack) {
                    // Audio comment lists are always reported as not being the best-comments list.
                    callBack.onCommentList(list, false, total_count, page, hasNext);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (null != callBack) {
                    callBack.onCommentListFail(page);
                }
            }
        });
    }

    /**
     * Likes a comment and echoes id and position back, so the caller can update the matching row.
     */
    @Override
    public void like(String id, int position, LikeCallBack callBack) {
        LinkedHashMap params = new LinkedHashMap<>();
        params.put("id", id);
        OkHttpUtils.postJson(App.getCurActivity(), true, String.format("https://api.magazine.example/v4/comments/%s/like", id), params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (null != callBack) {
                    // A successful reply is always reported with false as the first argument.
                    callBack.onCommentLike(false, id, position);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (null != callBack) {
                    // On the failure path, only HTTP code 204 is reported as true; every other
                    // code gives false.
                    callBack.onCommentLike(code == 204, id, position);
                }
            }
        });
    }
}
