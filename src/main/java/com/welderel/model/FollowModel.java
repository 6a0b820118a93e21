package com.welderel.model;

import android.view.View;

import com.welderel.model.callback.follow.CollectionCallBack;
import com.welderel.model.callback.follow.ColumnsCallBack;
import com.welderel.model.callback.follow.FollowAuthorsCallBack;
import com.welderel.model.callback.follow.LikeCallBack;
import com.welderel.model.callback.follow.TopicsCallBack;

/**
 * All methods are void and report through callbacks. like and collection use the follow package's
 * callback types, not the same-named comment or user ones.
 */
public interface FollowModel {
    void followAuthors(final String type, final int page, boolean isCancel, FollowAuthorsCallBack followAuthorsCallBack);

    void columns(final String type, final int page,int size, View view, boolean isCancel, ColumnsCallBack columnsCallBack);

    void topics(final String type, final int page, boolean isRefresh, TopicsCallBack callBack);

    void like(String id, final int position, LikeCallBack likeCallBack);

    void collection(String relaId, final String type, CollectionCallBack callBack);
}
