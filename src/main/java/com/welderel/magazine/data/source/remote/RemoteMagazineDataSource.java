/*
 * Fetches magazine lists and details from the HTTP API service and emits only each response's data
 * field. Requests are subscribed on the RxJava io scheduler, so network work runs off the caller's
 * thread. isUpdate is not used here.
 */
package com.welderel.magazine.data.source.remote;

import com.welderel.commom.BaseApp;
import com.welderel.magazine.api.HttpMethod;
import com.welderel.magazine.data.MagazineDetail;
import com.welderel.magazine.data.MagazineListColumn;
import com.welderel.magazine.data.source.MagazineDataSource;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class RemoteMagazineDataSource implements MagazineDataSource{

    private static RemoteMagazineDataSource INSTANSE;

    private RemoteMagazineDataSource(){}

    public static RemoteMagazineDataSource getInstance(){
        if(INSTANSE == null){
            INSTANSE = new RemoteMagazineDataSource();
        }
        return INSTANSE;
    }

    @Override
    public Observable<List<MagazineListColumn>> getMagazineList(boolean isUpdate, int periodId){
        // The service returns a response envelope, and only whatever getData() returns is passed
        // on to subscribers.
        return HttpMethod.getMagazineApiService(BaseApp.getInstance()).getMagazineList(periodId)
                .subscribeOn(Schedulers.io())
                .flatMap(result -> Observable.just(result.getData()));
    }

    @Override
    public Observable<MagazineDetail> getMagazineDetail(boolean isUpdate, int id, String token){
        // The token is passed before the id, matching the service method's parameter order.
        return HttpMethod.getMagazineApiService(BaseApp.getInstance()).getMagazineDetail(token, id)
                .subscribeOn(Schedulers.io())
                .flatMap(result -> Observable.just(result.getData()));
    }
}
