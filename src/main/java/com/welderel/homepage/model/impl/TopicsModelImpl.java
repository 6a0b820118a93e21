/*
 * Requests the topic list of a given type from the home-page API and passes the unwrapped list to
 * the caller's subscriber.
 */
package com.welderel.homepage.model.impl;

import android.content.Context;

import com.welderel.commom.base.BaseModel;
import com.welderel.homepage.api.HomePageHttpMethod;
import com.welderel.homepage.model.TopicsModel;
import com.welderel.magazine.entity.Topic;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class TopicsModelImpl extends BaseModel implements TopicsModel {
    @Override
    public void loadTopics(Context context, String type, Subscriber<List<Topic>> subscriber) {
        // The type string is sent as it is; no check on its value is made here.
        Observable<List<Topic>> observable = HomePageHttpMethod.getHomePageApiService(context)
                .getTopics(type)
                .map(new HttpResultFunc<List<Topic>>());
        toSubscribe(observable, subscriber);
    }
}
