/*
 * Implements ColumnsModel: it asks the cached SearchApiService for the column list and hands the
 * Observable, with the caller's subscriber, to the inherited BaseModel.toSubscribe.
 */
package com.welderel.search.model.impl;

import android.content.Context;

import com.welderel.commom.base.BaseModel;
import com.welderel.commom.entity.HttpResult;
import com.welderel.search.api.SearchHttpMethord;
import com.welderel.search.entity.SearchColumns;
import com.welderel.search.model.ColumnsModel;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class ColumnsModelImpl extends BaseModel implements ColumnsModel {
    @Override
    public void loadColumns(Context context,String token,Subscriber<Response<HttpResult<SearchColumns>>> subscriber){
        Observable<Response<HttpResult<SearchColumns>>> observable=
                SearchHttpMethord.getSearchApiService(context).getSearchColumns(token);
        // A Retrofit Observable is cold, so no request is made until something subscribes to it;
        // scheduling and subscription are left to toSubscribe.
        toSubscribe(observable,subscriber);
    }
}
