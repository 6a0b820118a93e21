/*
 * Presenter contract that starts loading the quarter's magazines for a month string and a year.
 */
package com.welderel.magazine.presenter;

import android.content.Context;

public interface MagazineQuarterPresenter {

    void loadMagazineQuarter(Context context, String month, int year);
}
