/*
 * Asks a TopicsModel for a page of topics matching query and type, then gives the list and the
 * X-Total header value to a TopicsView. Transport errors and empty bodies both reach
 * showTopicsError.
 */
package com.welderel.search.presenter.impl;

import android.content.Context;

import com.welderel.commom.entity.HttpResult;
import com.welderel.search.entity.Topics;
import com.welderel.search.model.TopicsModel;
import com.welderel.search.model.impl.TopicsModelImpl;
import com.welderel.search.presenter.TopicsPresenter;
import com.welderel.search.view.TopicsView;

import java.util.List;

import retrofit2.Response;

import rx.Subscriber;

/**
 * Connects TopicsModelImpl to a TopicsView.
 */
public class TopicsPresenterImpl implements TopicsPresenter {
    private TopicsModel model;
    private TopicsView view;

    public TopicsPresenterImpl(TopicsView view){
        this.view = view;
        model = new TopicsModelImpl();
    }
    @Override
    public void loadTopics(Context mContext, String query, int page, int per, String type) {
        // The query is passed on as given, without the character filtering that the document
        // search applies.
        model.loadTopics(mContext, query, page, per, type,new Subscriber<Response<HttpResult<List<Topics>>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showTopicsError(e);
            }

            @Override
            public void onNext(Response<HttpResult<List<Topics>>> httpResultResponse) {
                // Retrofit leaves body() null for unsuccessful statuses, so this guard turns, say,
                // a 404 into an IllegalStateException with the message "HTTP 404" and returns
                // before getData would be called.
                if (httpResultResponse.body() == null) {
                    onError(new IllegalStateException("HTTP " + httpResultResponse.code()));
                    return;
                }
                String count = httpResultResponse.headers().get("X-Total");
                view.showTopics(httpResultResponse.body().getData(), count);
            }
        });
    }
}
