/*
 * Implements TopicsModel by building the topic-page Observable for the caller's path type and
 * passing it to BaseModel.toSubscribe.
 */
package com.welderel.search.model.impl;

import android.content.Context;

import com.welderel.commom.base.BaseModel;
import com.welderel.commom.entity.HttpResult;
import com.welderel.search.api.SearchHttpMethord;
import com.welderel.search.entity.Topics;
import com.welderel.search.model.TopicsModel;

import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class TopicsModelImpl extends BaseModel implements TopicsModel {
    @Override
    public void loadTopics(Context context,String token, int page,
                           int per, String type,Subscriber<Response<HttpResult<List<Topics>>>> subscriber){

        // This call reorders the arguments: the model takes page, per, type, but the API takes
        // type, page, per. Page and per are both int, so swapping those two would still compile
        // and quietly request the wrong page.
        Observable<Response<HttpResult<List<Topics>>>> observable=
                SearchHttpMethord.getSearchApiService(context).getSearchTopics(token,type,page,per);
        toSubscribe(observable,subscriber);
    }
}
