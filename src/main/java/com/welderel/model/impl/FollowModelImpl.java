/*
 * Sends follow, favorite and like requests for topics, columns, authors and articles. Each result
 * goes to the caller's callback along with the position or view values the caller passed in, so
 * the caller can update the matching row. The three follow methods share one pattern: format the
 * follow URL for the id, build one ResultCallback, then send it as a JSON POST to follow or as a
 * DELETE to unfollow. No method reads the response body; outcomes are reduced to a flag plus the
 * HTTP code, and failures log their code before the callback runs.
 */
package com.welderel.model.impl;

import android.util.Log;
import android.view.View;

import com.welderel.app.App;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.model.FollowModel;
import com.welderel.model.callback.follow.CollectionCallBack;
import com.welderel.model.callback.follow.ColumnsCallBack;
import com.welderel.model.callback.follow.FollowAuthorsCallBack;
import com.welderel.model.callback.follow.LikeCallBack;
import com.welderel.model.callback.follow.TopicsCallBack;

import java.util.LinkedHashMap;

/**
 * 关注model实现
 */
public class FollowModelImpl implements FollowModel {
    @Override
    public void topics(String id, int position, boolean isFollow, TopicsCallBack callBack) {
        // The same URL serves both directions; only the HTTP method below decides between follow
        // and unfollow.
        String url = String.format("https://api.magazine.example/v4/topics/%s/follow", id);
        OkHttpUtils.ResultCallback<String> callback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (null != callBack) {
                    // Success reports true with code 0. isFollow is passed back unchanged so the
                    // caller knows which action finished.
                    callBack.onTopics(position, isFollow, true, 0);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.d("----", "onFailure: " + code);
                if (null != callBack) {
                    // Failure reports false with the real HTTP code, letting the caller choose a
                    // message or undo the row change.
                    callBack.onTopics(position, isFollow, false, code);
                }
            }
        };
        if (isFollow) {
            OkHttpUtils.postJson(App.getCurActivity(), true, url, null, callback);
        } else {
            OkHttpUtils.delete(App.getCurActivity(), true, url, null, callback);
        }
    }

    @Override
    public void columns(String id, int position, int childPosition, View view, boolean isFollow, ColumnsCallBack callBack) {
        String url = String.format("https://api.magazine.example/v4/columns/%s/follow", id);
        OkHttpUtils.ResultCallback<String> callback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (null != callBack) {
                    callBack.onColumns(position, childPosition, view, isFollow, true, 0);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.d("---", "onFailure: " + code);
                if (null != callBack) {
                    callBack.onColumns(position, childPosition, view, isFollow, false, code);
                }
            }
        };
        // Follow sends a POST with no body and unfollow sends a DELETE, both to the URL built
        // above.
        if (isFollow) {
            OkHttpUtils.postJson(App.getCurActivity(), true, url, null, callback);
        } else {
            OkHttpUtils.delete(App.getCurActivity(), true, url, null, callback);
        }
    }

    @Override
    public void collection(String type, String id, CollectionCallBack callBack) {
        // The body repeats the article id and adds the favorite type, even though the id is
        // already in the path.
        LinkedHashMap params = new LinkedHashMap<>();
        params.put("id", id);
        params.put("type", type);
        OkHttpUtils.postJson(App.getCurActivity(), true, String.format("https://api.magazine.example/v4/articles/%s/favorite", id), params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (null != callBack) {
                    // The success path always passes false with code 0.
                    callBack.onCollection(false, 0);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.d("----", "onFailure: " + code);
                if (null != callBack) {
                    // Only HTTP code 204 on the failure path yields true; the code itself is
                    // always passed along.
                    callBack.onCollection(code == 204, code);
                }
            }
        });
    }


    @Override
    public void like(String id, int pos, LikeCallBack callBack) {
        // Sends a POST with no body to the article's very_like endpoint.
        OkHttpUtils.postJson(App.getCurActivity(), true, String.format("https://api.magazine.example/v4/articles/%s/very_like", id), null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (null != callBack) {
                    callBack.onLike(id, pos, false);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.d("----", "onFailure: " + code);
                if (null != callBack) {
                    // As with favorites, true is passed only for a failure callback carrying code
                    // 204.
                    callBack.onLike(id, pos, code == 204);
                }
            }
        });
    }


    @Override
    public void followAuthors(String id, int position, boolean isFollow, FollowAuthorsCallBack callBack) {
        String url = String.format("https://api.magazine.example/v4/authors/%s/follow", id);
        OkHttpUtils.ResultCallback<String> callback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (null != callBack) {
                    callBack.onFollowAuthors(id, position, isFollow, true, 0);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.d("----", "onFailure: " + code);
                if (null != callBack) {
                    // On the failure path, code 200 is reported as success, so a 200 the HTTP
                    // layer treats as a failure still counts as a completed follow or unfollow.
                    callBack.onFollowAuthors(id, position, isFollow, code == 200, code);
                }
            }
        };
        if (isFollow) {
            OkHttpUtils.postJson(App.getCurActivity(), true, url, null, callback);
        } else {
            OkHttpUtils.delete(App.getCurActivity(), true, url, null, callback);
        }
    }
}
