/*
 * Fetches the subscription type for a token from the personal API service. It unwraps the response
 * with BaseModel.HttpResultFunc and hands the Observable and the subscriber to toSubscribe.
 */
package com.welderel.interactive.model.impl;

import android.content.Context;

import com.welderel.commom.base.BaseModel;
import com.welderel.interactive.api.PersonalHttpMethod;
import com.welderel.interactive.entity.SubscriptionType;
import com.welderel.interactive.model.SubscriptionTypeModel;

import rx.Observable;
import rx.Subscriber;

public class SubscriptionTypeModelImpl extends BaseModel implements SubscriptionTypeModel{
    @Override
    public void loadSubscriptionType(Context context,String token, Subscriber<SubscriptionType> subscriber) {
        Observable<SubscriptionType> observable= PersonalHttpMethod.getPersonalApiService(context)
                .getSubscriptionTyper(token)
                .map(new BaseModel.HttpResultFunc<SubscriptionType>());
        toSubscribe(observable,subscriber);
    }
}
