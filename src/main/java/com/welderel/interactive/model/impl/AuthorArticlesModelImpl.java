/*
 * Builds each author request from the personal API service returned by PersonalHttpMethod. It maps
 * the response through HttpResultFunc, then hands the resulting Observable, together with the
 * caller's subscriber, to the inherited toSubscribe.
 */
package com.welderel.interactive.model.impl;

import android.content.Context;

import com.welderel.commom.base.BaseModel;
import com.welderel.interactive.api.PersonalHttpMethod;
import com.welderel.interactive.entity.Article;
import com.welderel.interactive.entity.AuthorDetail;
import com.welderel.interactive.model.AuthorArticlesModel;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class AuthorArticlesModelImpl extends BaseModel implements AuthorArticlesModel{

    @Override
    public void loadAuthorArticles(Context context, int id, int page, int per, Subscriber<List<Article>> subscriber) {
        // The article list passes no token, only the author id and the paging values page and per.
        Observable<List<Article>> observable = PersonalHttpMethod.getPersonalApiService(context)
                .getAuthorArticles(id, page, per)
                .map(new HttpResultFunc<List<Article>>());
        toSubscribe(observable,subscriber);
    }

    @Override
    public void loadAuthorDetail(Context context, String token,int author_id, Subscriber<AuthorDetail> subscriber) {
        // The token goes before author_id in the service call, matching the parameter order of the
        // interface.
        Observable<AuthorDetail> observable= PersonalHttpMethod.getPersonalApiService(context)
                .getAuthorDetail(token,author_id)
                .map(new HttpResultFunc<AuthorDetail>());
        toSubscribe(observable,subscriber);
    }


}
