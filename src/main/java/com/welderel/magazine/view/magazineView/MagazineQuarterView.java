/*
 * Declares the one callback through which a view receives a list of Magazine objects for quarter
 * display.
 */
package com.welderel.magazine.view.magazineView;

import com.welderel.commom.base.BaseView;
import com.welderel.interactive.entity.Magazine;

import java.util.List;

public interface MagazineQuarterView extends BaseView {
    void showMagazineQuarter(List<Magazine> magazines);

}
