/*
 * Declares the one callback through which a view receives a list of MagazineYear entries to show.
 */
package com.welderel.magazine.view.magazineView;

import com.welderel.commom.base.BaseView;
import com.welderel.magazine.entity.MagazineYear;

import java.util.List;

public interface MagazineYearView extends BaseView {
    void showMagazineYear(List<MagazineYear> magazineYears);

}
