/*
 * Sends follow and unfollow requests and loads a user's followed topics. Unlike
 * AuthorArticlesModelImpl, CollectionModelImpl and SubscriptionTypeModelImpl, it subscribes
 * directly instead of calling toSubscribe. Each request is subscribed on RxJava's io scheduler and
 * observed on the Android main thread, so the network call stays off the UI thread while the
 * subscriber's callbacks can touch views. Follow and unfollow skip HttpResultFunc and hand the
 * subscriber the raw ResponseBody.
 */
package com.welderel.interactive.model.impl;

import android.content.Context;

import com.welderel.commom.base.BaseModel;
import com.welderel.interactive.api.PersonalHttpMethod;
import com.welderel.interactive.entity.Topics;
import com.welderel.interactive.model.FollowModel;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FollowModelImpl extends BaseModel implements FollowModel {

    @Override
    public void loadFollow(Context context, String token, String type, int data_id, Subscriber<ResponseBody> subscriber) {
        Observable<ResponseBody> observable = PersonalHttpMethod.getPersonalApiService(context)
                .getFollow(token, type, data_id);
        // subscribeOn puts the request on an io thread, and observeOn moves delivery to the main
        // thread. Without observeOn, the subscriber would be called on the background thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    @Override
    public void loadUserTopics(Context context, String token, int user_id, String followable_type, int page, int per, Subscriber<List<Topics>> subscriber) {
        // Of the three loads here, only this one is mapped through HttpResultFunc, so the
        // subscriber receives a typed list of Topics rather than a response body.
        Observable<List<Topics>> observable = PersonalHttpMethod.getPersonalApiService(context)
                .getTopics(token, user_id, followable_type, page, per)
                .map(new HttpResultFunc<List<Topics>>());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadFollowDelete(Context context, String token, String type, int data_id, Subscriber<ResponseBody> subscriber) {
        // Follows the same pattern as loadFollow, but calls getFollowDelete with the same token,
        // type and data_id.
        Observable<ResponseBody> observable= PersonalHttpMethod.getPersonalApiService(context)
                .getFollowDelete(token,type,data_id);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


}
