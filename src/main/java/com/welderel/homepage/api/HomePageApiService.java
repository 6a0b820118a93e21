/*
 * Declares the home page GET endpoints for Retrofit, each returning an RxJava Observable of the
 * HttpResult envelope. Relative paths resolve against the base URL of the Retrofit instance that
 * creates the service, and the token goes out unchanged as the Authorization header. Only
 * getTopicsArticles wraps the envelope in a Response, so its caller also sees the HTTP status and
 * headers.
 */
package com.welderel.homepage.api;

import com.welderel.commom.entity.HttpResult;
import com.welderel.homepage.entity.Articles;
import com.welderel.homepage.entity.FirstPageInfos;
import com.welderel.homepage.entity.TopicsDetail;
import com.welderel.magazine.entity.Topic;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface HomePageApiService {


    @GET("first_page_infos")
    public Observable<HttpResult<List<FirstPageInfos>>> getFirstPageInfos(@Header("Authorization") String token, @Query("page") int page);

    @GET("topics")
    public Observable<HttpResult<List<Topic>>> getTopics(@Query("by_topic_type") String byTopicType);


    @GET("themes/{theme_id}/articles")
    public Observable<HttpResult<List<Articles>>> getThemeArticles(@Header("Authorization") String token, @Path("theme_id") int themeId);

    /**
     * Both path segments come from the caller, for example apiType "a", id 7 and page 2 give
     * a/7/articles?page=2.
     */
    @GET("{api_type}/{topic_id}/articles")
    public Observable<Response<HttpResult<List<Articles>>>> getTopicsArticles(@Header("Authorization") String token, @Path("api_type") String apiType, @Path("topic_id") int id, @Query("page") int page);


    /**
     * The whole path is built from the caller's type and id, for example type "a" and id 3 give
     * a/3.
     */
    @GET("{type}/{id}")
    public Observable<HttpResult<TopicsDetail>> getTopicsDetail(@Header("Authorization") String token, @Path("type") String type, @Path("id") int id);
}
