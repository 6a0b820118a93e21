/*
 * Builds one HomePageApiService on first use from the RetrofitUtil builder with a fixed base URL,
 * keeps it in a static field and returns the same instance afterwards.
 */
package com.welderel.homepage.api;

import android.content.Context;

import com.welderel.commom.utils.RetrofitUtil;

import retrofit2.Retrofit;

public class HomePageHttpMethod {

    private static HomePageApiService homePageApiService;
    private static String baseUrl = "https://api.magazine.example/v1/";

    public static HomePageApiService getHomePageApiService(Context context) {
        // After the first build, later calls return the cached service and ignore their context
        // argument.
        if (homePageApiService != null) {
            return homePageApiService;
        } else {
            Retrofit retrofit = RetrofitUtil.getRetrofitBuild(baseUrl, context)
                    .build();
            HomePageApiService homePageApiService = retrofit.create(HomePageApiService.class);
            HomePageHttpMethod.homePageApiService = homePageApiService;
            return homePageApiService;
        }

    }
}
