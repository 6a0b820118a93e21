/*
 * Contract for one page of full-text search. The arguments mirror
 * SearchApiService.getSearchDocument, for example page 1 and per 10 plus the query, query_type and
 * group values, and the result goes to the subscriber.
 */
package com.welderel.search.model;

import android.content.Context;

import com.welderel.commom.entity.HttpResult;
import com.welderel.search.entity.SearchDocuments;

import java.util.List;

import retrofit2.Response;

import rx.Subscriber;

public interface SearchDocumentsModel {
    void loadSearchDocuments(Context context, String token, int page,
                             int per, String query, String query_type, boolean group
            , Subscriber<Response<HttpResult<List<SearchDocuments>>>> subscriber);

}
