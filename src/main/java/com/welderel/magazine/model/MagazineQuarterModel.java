/*
 * Contract for loading the Magazine list for a scope string and a year, with results pushed to an
 * RxJava Subscriber.
 */
package com.welderel.magazine.model;

import android.content.Context;

import com.welderel.interactive.entity.Magazine;

import java.util.List;

import rx.Subscriber;

public interface MagazineQuarterModel {

    void loadMagazineQuarter(Context context, String scope, int year, Subscriber<List<Magazine>> subscriber);
}
