/*
 * Requests search columns through a ColumnsModel and hands each response to a ColumnsView. It
 * pairs the body's data with the X-Total header, and failures go to the view's showErrors.
 */
package com.welderel.search.presenter.impl;

import android.content.Context;

import com.welderel.commom.entity.HttpResult;
import com.welderel.search.entity.SearchColumns;
import com.welderel.search.model.ColumnsModel;
import com.welderel.search.model.impl.ColumnsModelImpl;
import com.welderel.search.presenter.ColumnsPresenter;
import com.welderel.search.view.ColumnsView;

import retrofit2.Response;

import rx.Subscriber;

/**
 * Connects ColumnsModelImpl to a ColumnsView.
 */
public class ColumnsPresenterImpl implements ColumnsPresenter {
    private ColumnsModel model;
    private ColumnsView view;

    /**
     * Builds its own ColumnsModelImpl, so only the view is supplied from outside.
     */
    public ColumnsPresenterImpl(ColumnsView view){
        this.view = view;
        model = new ColumnsModelImpl();
    }

    @Override
    public void loadColumns(Context mContext, String token) {
        model.loadColumns(mContext, token, new Subscriber<Response<HttpResult<SearchColumns>>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showErrors(e);
            }

            @Override
            public void onNext(Response<HttpResult<SearchColumns>> httpResultResponse) {
                // The header lookup yields null when the response has no X-Total header, and the
                // string reaches the view unparsed.
                String count = httpResultResponse.headers().get("X-Total");
                view.showColumns(httpResultResponse.body().getData(), count);
            }
        });
    }
}
