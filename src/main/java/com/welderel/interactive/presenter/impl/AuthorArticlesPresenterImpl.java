/*
 * Passes author article and author detail requests to an AuthorArticlesModelImpl and routes each
 * result back to the AuthorArticlesView given at construction. Each call builds a fresh RxJava
 * Subscriber whose onNext hands the data to the view and whose onError reports the failure, while
 * onCompleted does nothing. Every presenter creates and owns its own model instance.
 */
package com.welderel.interactive.presenter.impl;

import android.content.Context;

import com.welderel.interactive.entity.Article;
import com.welderel.interactive.entity.AuthorDetail;
import com.welderel.interactive.model.AuthorArticlesModel;
import com.welderel.interactive.model.impl.AuthorArticlesModelImpl;
import com.welderel.interactive.presenter.AuthorArticlesPresenter;
import com.welderel.interactive.view.AuthorArticlesView;

import java.util.List;

import rx.Subscriber;

public class AuthorArticlesPresenterImpl implements AuthorArticlesPresenter {

    private AuthorArticlesView view;
    private AuthorArticlesModel model;

    /**
     * The view is kept for the presenter's lifetime and must be non-null, since the callbacks call
     * it without checks.
     */
    public AuthorArticlesPresenterImpl(AuthorArticlesView view) {
        this.view = view;
        model = new AuthorArticlesModelImpl();
    }

    @Override
    public void loadAuthorArticles(Context context, int id, int page, int per) {
        model.loadAuthorArticles(context, id, page, per, new Subscriber<List<Article>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showAuthorArticlesFail(e);
            }

            @Override
            public void onNext(List<Article> articles) {
                view.showAuthorArticles(articles);
            }
        });
    }

    @Override
    public void loadAuthorDetail(Context context, String token, int id) {
        model.loadAuthorDetail(context, token, id, new Subscriber<AuthorDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showAuthorArticlesFail(e);
            }

            @Override
            public void onNext(AuthorDetail authorDetail) {
                view.showAuthorDetail(authorDetail);
            }
        });
    }
}
