/*
 * Creates the LoginApi proxy on the first call from a RetrofitUtil builder and caches it in a
 * static field. Later calls return that proxy and ignore their Context.
 */
package com.welderel.login.http;

import android.content.Context;

import com.welderel.commom.utils.RetrofitUtil;

import retrofit2.Retrofit;

public class LoginService {

    public static LoginApi sLoginApi;

    public static  LoginApi getLoginService(Context context){
        if (sLoginApi == null) {
            Retrofit retrofit = RetrofitUtil.getRetrofitBuild("https://api.magazine.example/v1/",context).build();
            sLoginApi = retrofit.create(LoginApi.class);
        }
        return sLoginApi;
    }
}
