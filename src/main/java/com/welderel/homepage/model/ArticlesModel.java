/*
 * Contract for loading one page of articles for a topic, giving the subscriber the whole Retrofit
 * Response so that status and headers arrive with the body.
 */
package com.welderel.homepage.model;

import android.content.Context;

import com.welderel.commom.entity.HttpResult;
import com.welderel.homepage.entity.Articles;

import java.util.List;

import retrofit2.Response;

import rx.Subscriber;

public interface ArticlesModel {

    public void loadArticles(Context context, String token, String apiType, int topicsId, int page, Subscriber<Response<HttpResult<List<Articles>>>> subscriber);
}
