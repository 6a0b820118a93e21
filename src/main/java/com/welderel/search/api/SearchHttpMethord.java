/*
 * Lazily builds one SearchApiService and caches it in a static field, so every search model shares
 * it.
 */
package com.welderel.search.api;

import android.content.Context;

import com.welderel.commom.utils.RetrofitUtil;

import retrofit2.Retrofit;

public class SearchHttpMethord {
    private static SearchApiService searchApiService;
    public static SearchApiService getSearchApiService(Context context){
        // Once cached, later calls ignore the Context passed in; only the first caller's context
        // reaches RetrofitUtil.
        if(null!=searchApiService){
            return searchApiService;
        }

        Retrofit retrofit = RetrofitUtil.getRetrofitBuild("https://api.magazine.example/v1/",context).build();
        searchApiService=retrofit.create(SearchApiService.class);
        return searchApiService;
    }
}
