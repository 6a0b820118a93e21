/*
 * Declares the search feature's Retrofit endpoints, each returning an RxJava 1 Observable. The
 * four calls fetch a column list, one page of full-text document search, one page of topics whose
 * path segment the caller picks, and the hot words. The first three send the caller's token in the
 * Authorization header and wrap the body in Response<HttpResult<...>>, so callers can read the
 * HTTP status. The hot-words call takes no token and yields the parsed body directly.
 */
package com.welderel.search.api;

import com.welderel.commom.entity.HttpResult;
import com.welderel.search.entity.HotWords;
import com.welderel.search.entity.SearchColumns;
import com.welderel.search.entity.SearchDocuments;
import com.welderel.search.entity.Topics;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit implements this at runtime in SearchHttpMethord. In getSearchTopics the type argument
 * becomes the whole relative path, so type "tags" with page 1 and per 10 requests
 * tags?page=1&per=10.
 */
public interface SearchApiService {

    //全文搜索栏目列表
    @GET("columns")
    Observable<Response<HttpResult<SearchColumns>>> getSearchColumns(@Header("Authorization") String token);

    //搜索全文
    // query=大连&query_type=apeast&page=1&per=10&group=true
    @GET("pg_search_documents ")
    Observable<Response<HttpResult<List<SearchDocuments>>>> getSearchDocument(@Header("Authorization") String token,
                                                                              @Query("page") int page,
                                                                              @Query("per") int per,
                                                                              @Query("query") String query,
                                                                              @Query("query_type") String query_type,
                                                                              @Query("group") boolean group);

    //话题收藏列表
    //collections
    //标签搜索
    //tags
    //分类话题搜索
    @GET("{type}")
    Observable<Response<HttpResult<List<Topics>>>> getSearchTopics(@Header("Authorization") String token,
                                                                   @Path("type") String type,
                                                                   @Query("page") int page,
                                                                   @Query("per") int per);

    //热门词条
    @GET("hotwords")
    Observable<HotWords> getHotWords();


}
