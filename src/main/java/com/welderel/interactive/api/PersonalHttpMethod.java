/*
 * Hands out one shared PersonalApiService, building it from the Retrofit builder on the first call
 * and returning the cached instance after that.
 */
package com.welderel.interactive.api;

import android.content.Context;

import com.welderel.commom.utils.RetrofitUtil;

import retrofit2.Retrofit;

public class PersonalHttpMethod {
    private static com.welderel.interactive.api.PersonalApiService personalApiService;

    public static PersonalApiService getPersonalApiService(Context context) {
        // Once the service is built, later calls return it and ignore the Context passed in.
        if (personalApiService != null) {
            return personalApiService;
        } else {
            Retrofit retrofit = RetrofitUtil.getRetrofitBuild("https://api.magazine.example/v1/", context)
                    .build();
            personalApiService = retrofit.create(PersonalApiService.class);
            return personalApiService;
        }
    }
}
