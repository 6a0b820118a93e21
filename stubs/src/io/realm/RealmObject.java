// Stand-in for the Realm database: the base of stored objects.
package io.realm;

public abstract class RealmObject {
    transient Realm realm;

    public void deleteFromRealm() {
        if (realm != null) realm.remove(this);
        realm = null;
    }

    public boolean isValid() {
        return true;
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean isManaged() {
        return realm != null;
    }
}
