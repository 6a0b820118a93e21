// Stand-in for the Realm database: a to-many link of a stored object (a plain list here).
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        for (E o : objects) add(o);
    }

    public boolean isValid() {
        return true;
    }

    public boolean isManaged() {
        return false;
    }
}
