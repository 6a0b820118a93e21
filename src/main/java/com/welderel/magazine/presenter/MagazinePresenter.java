/*
 * Presenter contract for listing magazines by page and year or by before_find, and for
 * savaMagazine. That method takes a downloaded ResponseBody with its Magazine and reports through
 * a DownloadView.
 */
package com.welderel.magazine.presenter;

import android.content.Context;

import com.welderel.interactive.entity.Magazine;
import com.welderel.magazine.view.DownloadView;

import okhttp3.ResponseBody;

public interface MagazinePresenter {

    void loadMagazine(Context context, String scope, int page, int per, int year, String order);

    void loadLatestMagazine(Context context, String scope, int before_find, int per);

    void savaMagazine(Context context, ResponseBody responseBody, Magazine magazine, DownloadView downloadView);
}
