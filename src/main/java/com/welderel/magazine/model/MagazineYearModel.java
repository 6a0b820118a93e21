/*
 * Contract for loading the MagazineYear list for a scope string, with results pushed to an RxJava
 * Subscriber.
 */
package com.welderel.magazine.model;

import android.content.Context;

import com.welderel.magazine.entity.MagazineYear;

import java.util.List;

import rx.Subscriber;

public interface MagazineYearModel {
    void loadMagazineYear(Context context, String scope, Subscriber<List<MagazineYear>> subscriber);
}
