/*
 * Loads a user's collections page by page. It asks the personal API service for the given token
 * and page, unwraps the response with HttpResultFunc and passes the result to toSubscribe along
 * with the subscriber.
 */
package com.welderel.interactive.model.impl;

import android.content.Context;

import com.welderel.commom.base.BaseModel;
import com.welderel.interactive.api.PersonalHttpMethod;
import com.welderel.interactive.entity.Collection;
import com.welderel.interactive.model.CollectionModel;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class CollectionModelImpl extends BaseModel implements CollectionModel {
    @Override
    public void loadCollection(Context context, String token, int page, Subscriber<List<Collection>> subscriber) {
        // Only the token and the page number reach the service. Unlike the topic load in
        // FollowModelImpl, no page size is passed.
        Observable<List<Collection>> observable = PersonalHttpMethod.getPersonalApiService(context)
                .getCollections(token,page)
                .map(new HttpResultFunc<List<Collection>>());
        toSubscribe(observable,subscriber);
    }
}
