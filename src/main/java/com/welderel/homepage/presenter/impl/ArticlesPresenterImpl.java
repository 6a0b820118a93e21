/*
 * Bridges an articles view and its model. A load call asks ArticlesModelImpl for one page of a
 * topic's articles and checks the HTTP status. On success it hands the list and the X-Total header
 * to the view; failures go to accessError.
 */
package com.welderel.homepage.presenter.impl;

import android.content.Context;

import com.welderel.commom.entity.HttpResult;
import com.welderel.homepage.entity.Articles;
import com.welderel.homepage.model.ArticlesModel;
import com.welderel.homepage.model.impl.ArticlesModelImpl;
import com.welderel.homepage.presenter.ArticlesPresenter;
import com.welderel.homepage.view.ArticlesView;

import java.util.List;

import retrofit2.Response;

import rx.Subscriber;

import timber.log.Timber;

public class ArticlesPresenterImpl implements ArticlesPresenter {
    private ArticlesView view;
    private ArticlesModel model;

    public ArticlesPresenterImpl(ArticlesView view){
        this.view = view;
        model = new ArticlesModelImpl();
    }

    @Override
    public void loadArticles(Context context, String authorization, String apitype, int id, int page) {
        model.loadArticles(context, authorization, apitype, id, page,
                new Subscriber<Response<HttpResult<List<Articles>>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.accessError(e);
            }

            @Override
            public void onNext(Response<HttpResult<List<Articles>>> httpResultListResponse) {
                // Retrofit gives a null body for non-2xx responses, so a failure becomes an
                // exception for the view, and the method returns before body() is read; a 404 Not
                // Found becomes "HTTP 404 Not Found".
                if (!httpResultListResponse.isSuccessful()) {
                    view.accessError(new Exception("HTTP " + httpResultListResponse.code()
                            + " " + httpResultListResponse.message()));
                    return;
                }
                Timber.i("kqr success:");
                // The header value is passed on as raw text, and it is null when the server omits
                // it; parsing it is left to the view.
                String totalString = httpResultListResponse.headers().get("X-Total");
                List<Articles> articles = httpResultListResponse.body().getData();
                view.showArticles(articles,totalString);
            }
        });
    }
}
