/*
 * Sends follow, unfollow and user-topic requests through a FollowModelImpl and reports each
 * outcome to one of three views. Which views exist depends on the constructor: the two-view
 * constructor serves loadFollow and loadFollowDelete, and the UserTopicsView constructor serves
 * loadUserTopics, so a call whose view was not supplied reaches a null field in its callback.
 * Every failure goes to ErrorHandler before the matching view hears of it.
 */
package com.welderel.interactive.presenter.impl;

import android.content.Context;

import com.welderel.commom.okhttp.ErrorHandler;
import com.welderel.interactive.entity.Topics;
import com.welderel.interactive.model.FollowModel;
import com.welderel.interactive.model.impl.FollowModelImpl;
import com.welderel.interactive.presenter.FollowPresenter;
import com.welderel.interactive.view.FollowDeleteView;
import com.welderel.interactive.view.FollowView;
import com.welderel.interactive.view.UserTopicsView;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Subscriber;

public class FollowPresenterImpl implements FollowPresenter {
    private FollowView view;
    private FollowDeleteView deleteView;
    private FollowModel model;
    private UserTopicsView topicsView;

    public FollowPresenterImpl(FollowView view, FollowDeleteView deleteView) {
        this.view = view;
        this.deleteView = deleteView;
        // The field has no initialiser, so it is always null here and each constructor creates a
        // new model.
        if (model == null) {
            model = new FollowModelImpl();
        }
    }

    public FollowPresenterImpl(UserTopicsView topicsView) {
        this.topicsView = topicsView;
        if (model == null) {
            model = new FollowModelImpl();
        }
    }

    @Override
    public void loadFollow(Context context, String token, String type, int id) {
        model.loadFollow(context, token, type, id, new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
               ErrorHandler.handleError(e);
               view.followFail(e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                view.followSuccess("关注成功");
            }
        });
    }

    @Override
    public void loadUserTopics(Context context, String token, int id, String type, int page, int per) {
        model.loadUserTopics(context, token, id, type, page, per, new Subscriber<List<Topics>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ErrorHandler.handleError(e);
                topicsView.showTopicsFail(e);
            }

            @Override
            public void onNext(List<Topics> topics) {
                // The topics list goes straight to the view; paging is driven by the caller
                // through page and per.
                topicsView.showTopicsSuccess(topics);
            }
        });
    }

    @Override
    public void loadFollowDelete(Context context, String token, String type, int id) {
        model.loadFollowDelete(context, token, type, id, new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ErrorHandler.handleError(e);
                deleteView.showFollowDeleteFail(e);
            }

            // As with following, only the arrival of a response matters, and a fixed message goes
            // to the delete view.
            @Override
            public void onNext(ResponseBody responseBody) {
                deleteView.showFollowDeleteSuccess("取消关注成功");
            }
        });
    }
}
