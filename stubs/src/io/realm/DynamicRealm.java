// Stand-in for the Realm database: the realm a migration works on.
package io.realm;

public class DynamicRealm {
    public RealmSchema getSchema() {
        return new RealmSchema();
    }
}
