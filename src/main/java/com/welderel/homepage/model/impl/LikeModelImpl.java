/*
 * Sends like and unlike requests for an article through the personal API service from the
 * interactive module, and subscribes the caller to each request through BaseModel.
 */
package com.welderel.homepage.model.impl;

import android.content.Context;

import com.welderel.commom.base.BaseModel;
import com.welderel.homepage.model.LikeModel;
import com.welderel.interactive.api.PersonalHttpMethod;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;

public class LikeModelImpl extends BaseModel implements LikeModel {
    @Override
    public void loadLikes(Context context, String token, int article_id, Subscriber subscriber) {
        // The ResponseBody is passed through unparsed; the presenter in this module ignores its
        // content and reacts only to success or error.
        Observable<ResponseBody> observable = PersonalHttpMethod.getPersonalApiService(context)
                .getLikes(token, article_id);
        toSubscribe(observable, subscriber);
    }

    @Override
    public void loadUnLikes(Context context, String token, int article_id, Subscriber<ResponseBody> subscriber) {
        Observable<ResponseBody> observable = PersonalHttpMethod.getPersonalApiService(context)
                .getUnLikes(token, article_id);
        toSubscribe(observable, subscriber);
    }
}
