/*
 * Implements MagazineYearModel with one request to the magazine API service, mapped through
 * HttpResultFunc into a MagazineYear list and subscribed through BaseModel.toSubscribe.
 */
package com.welderel.magazine.model.impl;

import android.content.Context;

import com.welderel.commom.base.BaseModel;
import com.welderel.magazine.api.HttpMethod;
import com.welderel.magazine.entity.MagazineYear;
import com.welderel.magazine.model.MagazineYearModel;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class MagazineYearModelInpl extends BaseModel implements MagazineYearModel {

    @Override
    public void loadMagazineYear(Context context, String orderBy, Subscriber<List<MagazineYear>> subscriber) {
        Observable<List<MagazineYear>> observable = HttpMethod.getMagazineApiService(context)
                .getMagazineYear(orderBy)
                .map(new HttpResultFunc<List<MagazineYear>>());
        toSubscribe(observable, subscriber);
    }
}
