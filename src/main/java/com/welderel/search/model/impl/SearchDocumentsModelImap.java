/*
 * Implements SearchDocumentsModel by forwarding every argument unchanged, in the same order, to
 * SearchApiService.getSearchDocument and then subscribing through BaseModel.toSubscribe.
 */
package com.welderel.search.model.impl;

import android.content.Context;

import com.welderel.commom.base.BaseModel;
import com.welderel.commom.entity.HttpResult;
import com.welderel.search.api.SearchHttpMethord;
import com.welderel.search.entity.SearchDocuments;
import com.welderel.search.model.SearchDocumentsModel;

import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class SearchDocumentsModelImap extends BaseModel implements SearchDocumentsModel {
    @Override
    public void loadSearchDocuments(Context context,String token,int page,int per,
                                    String query,String query_type,boolean group
            ,Subscriber<Response<HttpResult<List<SearchDocuments>>>> subscriber){
        // The context matters only on the first service lookup in the process, since
        // SearchHttpMethord caches the service. Page 2 with per 10 adds page=2&per=10 to the query
        // string, along with query, query_type and group.
        Observable<Response<HttpResult<List<SearchDocuments>>>> observable=
                SearchHttpMethord.getSearchApiService(context).getSearchDocument(token,page,per,query,query_type,group);
        toSubscribe(observable,subscriber);
    }
}
