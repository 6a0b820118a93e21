/*
 * Contract for loading Magazine lists either by scope, page, per, year and order, or by scope,
 * before_find and per, with results pushed to an RxJava Subscriber.
 */
package com.welderel.magazine.model;

import android.content.Context;

import com.welderel.interactive.entity.Magazine;

import java.util.List;

import rx.Subscriber;

public interface MagazineModel {
    void loadMagazine(Context context, String scope, int page, int per, int year, String order, Subscriber<List<Magazine> > subscriber);
    void loadLatestMagazine(Context context, String scope, int before_find, int per, Subscriber<List<Magazine> > subscriber);
}
