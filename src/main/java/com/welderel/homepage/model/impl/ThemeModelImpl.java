/*
 * Loads the articles of the theme tied to an article id and subscribes the caller to the resulting
 * list.
 */
package com.welderel.homepage.model.impl;

import android.content.Context;

import com.welderel.commom.base.BaseModel;
import com.welderel.homepage.api.HomePageHttpMethod;
import com.welderel.homepage.entity.Articles;
import com.welderel.homepage.model.ThemeModel;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class ThemeModelImpl extends BaseModel implements ThemeModel {
    @Override
    public void loadThemeArticles(Context context, String access_token, int article_id, Subscriber<List<Articles>> subscriber) {
        // Mapping through HttpResultFunc leaves only the article list, unlike the topic articles
        // request, which keeps the full Response.
        Observable<List<Articles>> observable = HomePageHttpMethod.getHomePageApiService(context)
                .getThemeArticles(access_token, article_id)
                .map(new HttpResultFunc<List<Articles>>());
        toSubscribe(observable, subscriber);
    }
}
