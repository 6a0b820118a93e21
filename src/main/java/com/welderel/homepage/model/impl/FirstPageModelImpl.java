/*
 * Loads the first-page entries for a position and delivers them to the caller's subscriber through
 * BaseModel's subscribe helper.
 */
package com.welderel.homepage.model.impl;

import android.content.Context;

import com.welderel.commom.base.BaseModel;
import com.welderel.homepage.api.HomePageHttpMethod;
import com.welderel.homepage.entity.FirstPageInfos;
import com.welderel.homepage.model.FirstPageModel;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class FirstPageModelImpl extends BaseModel implements FirstPageModel {
    @Override
    public void loadFirstPageInfos(Context context, String authorization, int position, Subscriber<List<FirstPageInfos>> subscriber) {
        // HttpResultFunc maps the service's result to the bare list, so the subscriber receives
        // List<FirstPageInfos> rather than a wrapper.
        Observable<List<FirstPageInfos>> observable = HomePageHttpMethod.getHomePageApiService(context)
                .getFirstPageInfos(authorization, position)
                .map(new HttpResultFunc<List<FirstPageInfos>>());
        toSubscribe(observable, subscriber);
    }
}
