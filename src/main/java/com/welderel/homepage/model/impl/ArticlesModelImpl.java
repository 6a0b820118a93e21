/*
 * Fetches one page of a topic's articles through the home-page API service and passes the stream
 * to BaseModel's subscribe helper.
 */
package com.welderel.homepage.model.impl;

import android.content.Context;

import com.welderel.commom.base.BaseModel;
import com.welderel.commom.entity.HttpResult;
import com.welderel.homepage.api.HomePageHttpMethod;
import com.welderel.homepage.entity.Articles;
import com.welderel.homepage.model.ArticlesModel;

import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class ArticlesModelImpl extends BaseModel implements ArticlesModel {
    @Override
    public void loadArticles(Context context, String access_token, String apitype, int id, int page, Subscriber<Response<HttpResult<List<Articles>>>> subscriber) {
        // The Retrofit Response is passed on unmapped, so the subscriber can check the HTTP status
        // and read response headers such as X-Total.
        Observable<Response<HttpResult<List<Articles>>>> observable = HomePageHttpMethod.getHomePageApiService(context)
                .getTopicsArticles(access_token, apitype, id, page);
        toSubscribe(observable, subscriber);
    }
}
