/*
 * Contract for fetching the search column list with a token, delivering the raw Retrofit response
 * to the given Subscriber.
 */
package com.welderel.search.model;

import android.content.Context;

import com.welderel.commom.entity.HttpResult;
import com.welderel.search.entity.SearchColumns;

import retrofit2.Response;

import rx.Subscriber;

public interface ColumnsModel {
    void loadColumns(Context context,String token, Subscriber<Response<HttpResult<SearchColumns>>> subscriber);
}
