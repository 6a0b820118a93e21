// Stand-in for the Realm database: a schema migration (the in-memory store starts empty, so none runs).
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
