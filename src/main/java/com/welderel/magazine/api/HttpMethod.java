/*
 * Builds one MagazineApiService from a Retrofit instance on first use and caches it in a static
 * field.
 */
package com.welderel.magazine.api;

import android.content.Context;

import com.welderel.commom.utils.RetrofitUtil;

import retrofit2.Retrofit;

public class HttpMethod {

    private static MagazineApiService magazineApiService;

    public static MagazineApiService getMagazineApiService(Context context) {
        if (magazineApiService != null) {
            return magazineApiService;
        }

        // The context only matters on the first call; later calls return the cached service.
        Retrofit retrofit = RetrofitUtil
                .getRetrofitBuild("https://api.magazine.example/v1/", context)
                .build();

        magazineApiService = retrofit.create(MagazineApiService.class);

        return magazineApiService;
    }
}
