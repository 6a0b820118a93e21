/*
 * Contract for magazine data sources: both reads return RxJava Observables, and isUpdate lets
 * callers choose network or local storage.
 */
package com.welderel.magazine.data.source;

import com.welderel.magazine.data.MagazineDetail;
import com.welderel.magazine.data.MagazineListColumn;

import java.util.List;

import rx.Observable;

public interface MagazineDataSource{
    Observable<List<MagazineListColumn>> getMagazineList(boolean isUpdate, int periodId);
    Observable<MagazineDetail> getMagazineDetail(boolean isUpdate, int id, String token);
}
