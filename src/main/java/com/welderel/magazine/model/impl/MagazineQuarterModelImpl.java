/*
 * Implements MagazineQuarterModel with one request to the magazine API service, mapped through
 * HttpResultFunc into a Magazine list and subscribed through BaseModel.toSubscribe.
 */
package com.welderel.magazine.model.impl;

import android.content.Context;

import com.welderel.commom.base.BaseModel;
import com.welderel.interactive.entity.Magazine;
import com.welderel.magazine.api.HttpMethod;
import com.welderel.magazine.model.MagazineQuarterModel;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class MagazineQuarterModelImpl extends BaseModel implements MagazineQuarterModel {

    @Override
    public void loadMagazineQuarter(Context context, String month, int year, Subscriber<List<Magazine>> subscriber) {
        Observable<List<Magazine>> observable = HttpMethod.getMagazineApiService(context)
                .getMagazineQuarter(month, year)
                .map(new HttpResultFunc<List<Magazine>>());
        toSubscribe(observable, subscriber);
    }
}
