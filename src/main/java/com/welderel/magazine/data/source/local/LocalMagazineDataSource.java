/*
 * Reads magazine list columns and details from the default Realm database and exposes them as
 * RxJava Observables. Each call opens its own Realm instance and closes it only on unsubscription,
 * so callers must unsubscribe to release it.
 */
package com.welderel.magazine.data.source.local;

import com.welderel.magazine.data.MagazineDetail;
import com.welderel.magazine.data.MagazineListColumn;
import com.welderel.magazine.data.source.MagazineDataSource;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

import rx.Observable;

public class LocalMagazineDataSource implements MagazineDataSource{

    private static LocalMagazineDataSource INSTANCE = null;

    private LocalMagazineDataSource(){}

    public static LocalMagazineDataSource getInstance(){
        if(INSTANCE == null){
            INSTANCE = new LocalMagazineDataSource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<List<MagazineListColumn>> getMagazineList(boolean isUpdate, int periodId){
        Realm realm = Realm.getDefaultInstance();
        // Keeps only columns whose offline field is false and whose magazineId equals periodId.
        RealmQuery<MagazineListColumn> query = realm.where(MagazineListColumn.class)
                                                    .equalTo("offline", false)
                                                    .equalTo("magazineId", periodId);

        // The Realm is closed on unsubscribe rather than here, so the results stay readable while
        // the stream is active.
        Observable<RealmResults<MagazineListColumn>> observable = query.findAll().asObservable().doOnUnsubscribe(realm::close);
        return observable.flatMap(result -> Observable.just(result));
    }

    @Override
    public Observable<MagazineDetail> getMagazineDetail(boolean isUpdate, int id, String token){
        Realm realmInstance = Realm.getDefaultInstance();
        RealmQuery<MagazineDetail> realm = realmInstance.where(MagazineDetail.class).equalTo("id", id);
        // Takes the first match by id, or emits null when no detail is stored, so subscribers must
        // handle a null detail.
        return realm.findAll().asObservable().doOnUnsubscribe(realmInstance::close).flatMap(result -> result.size() > 0 ? Observable.just(result.get(0)) : Observable.just(null));
    }
}
