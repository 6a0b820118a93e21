// Stand-in for the Realm database: the result of a query, a snapshot list of the stored objects.
package io.realm;

import java.util.ArrayList;

import rx.Observable;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    private final Realm realm;

    RealmResults(Realm realm) {
        this.realm = realm;
    }

    public boolean deleteAllFromRealm() {
        for (E e : this) realm.remove(e);
        boolean any = !isEmpty();
        clear();
        return any;
    }

    public void deleteFromRealm(int location) {
        realm.remove(remove(location));
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean isValid() {
        return true;
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        RealmQuery.sort(this, fieldName, sortOrder);
        return this;
    }

    public Observable<RealmResults<E>> asObservable() {
        return Observable.just(this);
    }
}
