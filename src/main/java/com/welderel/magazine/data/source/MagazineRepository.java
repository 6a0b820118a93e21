/*
 * Sends each magazine read to either the remote or the local source, based on isUpdate. Every
 * argument is passed through unchanged, and that source's Observable is returned as is. One shared
 * repository holds both sources.
 */
package com.welderel.magazine.data.source;

import com.welderel.magazine.data.MagazineDetail;
import com.welderel.magazine.data.MagazineListColumn;
import com.welderel.magazine.data.source.local.LocalMagazineDataSource;
import com.welderel.magazine.data.source.remote.RemoteMagazineDataSource;

import java.util.List;

import rx.Observable;

public class MagazineRepository implements MagazineDataSource{

    private RemoteMagazineDataSource mRemote;

    private LocalMagazineDataSource mLocal;

    private static MagazineRepository INSTANCE;

    /**
     * The first call fixes the sources. Later calls return the existing instance and ignore their
     * remote and local arguments.
     */
    public static MagazineRepository getInstance(RemoteMagazineDataSource remote, LocalMagazineDataSource local){
        if(INSTANCE == null){
            INSTANCE = new MagazineRepository(remote, local);
        }
        return INSTANCE;
    }

    private MagazineRepository(RemoteMagazineDataSource remote, LocalMagazineDataSource local){
        this.mRemote = remote;
        this.mLocal  = local;
    }

    @Override
    public Observable<List<MagazineListColumn>> getMagazineList(boolean isUpdate, int periodId){
        // True goes to the network and false to the local database. For example, isUpdate=false
        // with periodId=7 reads the stored columns of magazine 7.
        return isUpdate ? mRemote.getMagazineList(isUpdate, periodId) : mLocal.getMagazineList(isUpdate, periodId);
    }

    @Override
    public Observable<MagazineDetail> getMagazineDetail(boolean isUpdate, int id, String token){
        return isUpdate ? mRemote.getMagazineDetail(isUpdate, id, token) : mLocal.getMagazineDetail(isUpdate, id, token);
    }
}
