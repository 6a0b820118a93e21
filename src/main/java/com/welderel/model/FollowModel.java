/*
 * Declares follow, like and collection operations for authors, columns and topics. Each method
 * returns void and takes its callback last. LikeCallBack and CollectionCallBack here come from the
 * follow callback package, not the comment or user ones.
 */
package com.welderel.model;

import android.view.View;

import com.welderel.model.callback.follow.CollectionCallBack;
import com.welderel.model.callback.follow.ColumnsCallBack;
import com.welderel.model.callback.follow.FollowAuthorsCallBack;
import com.welderel.model.callback.follow.LikeCallBack;
import com.welderel.model.callback.follow.TopicsCallBack;

public interface FollowModel {
    void followAuthors(final String id, final int position, boolean isFollow, FollowAuthorsCallBack followAuthorsCallBack);

    /**
     * Besides the row position, columns takes a child position and a View, which the other follow
     * calls do not take.
     */
    void columns(final String id, final int position,int childPosition, View view, boolean isFollow, ColumnsCallBack columnsCallBack);

    void topics(final String id, final int position, boolean isFollow, TopicsCallBack callBack);

    void like(String id, final int position, LikeCallBack likeCallBack);

    void collection(String type, final String id, CollectionCallBack callBack);
}
