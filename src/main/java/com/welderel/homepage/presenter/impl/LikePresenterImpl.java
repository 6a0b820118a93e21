/*
 * Sends like and unlike requests for an article through LikeModelImpl and reports the outcome to a
 * LikeView. Both directions share the same success and error callbacks, so the callback alone does
 * not tell the view which request finished.
 */
package com.welderel.homepage.presenter.impl;

import android.content.Context;

import com.welderel.homepage.model.LikeModel;
import com.welderel.homepage.model.impl.LikeModelImpl;
import com.welderel.homepage.presenter.LikePresenter;
import com.welderel.homepage.view.LikeView;

import okhttp3.ResponseBody;

import rx.Subscriber;

public class LikePresenterImpl implements LikePresenter {
    private LikeView view;
    private LikeModel model;

    public LikePresenterImpl(LikeView view){
        this.view = view;
        model = new LikeModelImpl();
    }

    @Override
    public void loadLike(Context context, String authorization, int article_id) {
        // The response body is ignored; any emitted value counts as success.
        model.loadLikes(context, authorization, article_id, new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors from either request go to this one handler, so the view has to track
                // which action it started.
                view.showLikeUnlikeError(e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                view.showLikeUnlikeSuccess();
            }
        });
    }

    @Override
    public void loadUnLike(Context context, String authorization, int article_id) {
        // Mirrors loadLike but calls the unlike endpoint.
        model.loadUnLikes(context, authorization, article_id, new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showLikeUnlikeError(e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                view.showLikeUnlikeSuccess();
            }
        });
    }
}
