/*
 * Retrofit declaration of the magazine endpoints, where each call returns an Observable for its
 * request. Four methods share the magazines path and differ only in the query parameters they
 * send.
 */
package com.welderel.magazine.api;

import com.welderel.commom.base.BaseResponseBody;
import com.welderel.commom.entity.HttpResult;
import com.welderel.interactive.entity.Magazine;
import com.welderel.magazine.data.MagazineDetail;
import com.welderel.magazine.data.MagazineDetailBody;
import com.welderel.magazine.data.MagazineListBody;
import com.welderel.magazine.entity.MagazineYear;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface MagazineApiService {
    /**
     * Paged listing; the Java parameter pre is sent as the per query parameter.
     */
    @GET("magazines")
    Observable<HttpResult<List<Magazine>>> getLatestMagazine(@Query("scope")String scope, @Query("page")int page, @Query("per")int pre);

    @GET("magazines")
    Observable<HttpResult<List<MagazineYear>>> getMagazineYear(@Query("scope")String scope);

    @GET("magazines")
    Observable<HttpResult<List<Magazine>>> getMagazineQuarter(@Query("scope")String scope, @Query("year")int year);

    /**
     * Adds start_from and order to the paged listing query.
     */
    @GET("magazines")
    Observable<HttpResult<List<Magazine>>> getMagazine(@Query("scope")String scope, @Query("page")int page,
                                                       @Query("per")int pre, @Query("start_from")int start_from,
                                                       @Query("order") String order);

    @GET("articles/{id}")
    Observable<MagazineDetailBody> getMagazineDetail(@Header("Authorization")String token, @Path("id") int id);

    /**
     * Each value in fields is sent as a separate fields[] query parameter, so the response can be
     * limited to the named fields.
     */
    @GET("articles/{id}")
    Observable<MagazineDetailBody> getMagazineDetailOffline(@Header("Authorization")String token,
                                                              @Path("id") int id, @Query("fields[]") String... fields);

    /**
     * The result is wrapped in Response so callers can read the status and headers. A null limit
     * leaves the parameter out.
     */
    @GET("articles/{article_id}/recommendations")
    Observable<Response<BaseResponseBody<List<MagazineDetail>>>> getRecommendArticles(@Path("article_id") int article_id,
                                                                                      @Query("limit")Integer limit);

    @GET("articles/{article_id}/visit")
    Observable<ResponseBody> visitStatistics(@Path("article_id") int article_id);

    @GET("magazines/{magazine_id}/articles")
    Observable<MagazineListBody> getMagazineList(@Path("magazine_id") int id);

    @Streaming
    @GET
    Observable<ResponseBody> downloadMagazine(@Url String fileUrl);

    /**
     * The Range value is sent as given, for example "bytes=1024-" to resume after the first 1024
     * bytes.
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadMagazineNew(@Url String fileUrl, @Header("Range") String start);
}
