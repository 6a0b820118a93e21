/*
 * Presenter contract that starts loading magazine years for a given orderBy string.
 */
package com.welderel.magazine.presenter;

import android.content.Context;

public interface MagaizineYearPresenter {

    void loadMagazineYear(Context context, String orderBy);
}
