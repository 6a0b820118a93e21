// Stand-in for the Realm database: the result of a query, a list of the stored objects that its query fills
// again on each commit while it is observed.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import rx.Observable;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    private final Realm realm;
    private final Supplier<List<E>> query;

    RealmResults(Realm realm, Supplier<List<E>> query) {
        this.realm = realm;
        this.query = query;
    }

    void refresh() {
        List<E> found = query.get();
        clear();
        addAll(found);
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

    /** Emits these results now and again, queried afresh, after each committed transaction. */
    public Observable<RealmResults<E>> asObservable() {
        return realm.changes.startWith(realm).map(change -> {
            refresh();
            return this;
        });
    }
}
