/*
 * Implements MagazineModel by asking the magazine API service from HttpMethod for an observable
 * and mapping it through HttpResultFunc. It then hands the resulting list stream and the caller's
 * subscriber to BaseModel.toSubscribe. Both methods follow that same request, map and subscribe
 * sequence.
 */
package com.welderel.magazine.model.impl;

import android.content.Context;

import com.welderel.commom.base.BaseModel;
import com.welderel.interactive.entity.Magazine;
import com.welderel.magazine.api.HttpMethod;
import com.welderel.magazine.model.MagazineModel;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class MagazineModelImpl extends BaseModel implements MagazineModel {

    @Override
    public void loadMagazine(Context context, String scope, int page, int per, int year, String orderBy, Subscriber<List<Magazine>> subscriber) {
        // Arguments are forwarded unchanged and in the same order; the map step turns the
        // service's wrapped response into the bare List<Magazine> the subscriber receives.
        Observable<List<Magazine> > observable = HttpMethod
                .getMagazineApiService(context)
                .getMagazine(scope, page, per, year, orderBy)
                .map(new HttpResultFunc<List<Magazine>>());
        // No subscribeOn or observeOn is set here, so any choice of threads is made inside
        // toSubscribe or by the service itself.
        toSubscribe(observable, subscriber);
    }

    @Override
    public void loadLatestMagazine(Context context, String scope, int before_find, int per, Subscriber<List<Magazine>> subscriber) {
        // The same pipeline as loadMagazine, but it calls getLatestMagazine with only scope,
        // before_find and per.
        Observable<List<Magazine> > observable = HttpMethod.getMagazineApiService(context)
                .getLatestMagazine(scope, before_find, per)
                .map(new HttpResultFunc<List<Magazine>>());
        toSubscribe(observable, subscriber);
    }
}
