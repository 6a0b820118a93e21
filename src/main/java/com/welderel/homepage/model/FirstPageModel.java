/*
 * Contract for loading one page of first page entries, giving the subscriber the bare list rather
 * than the response envelope.
 */
package com.welderel.homepage.model;

import android.content.Context;

import com.welderel.homepage.entity.FirstPageInfos;

import java.util.List;

import rx.Subscriber;

public interface FirstPageModel {

    public void loadFirstPageInfos(Context context, String token, int page, Subscriber<List<FirstPageInfos>> subscriber);

}
