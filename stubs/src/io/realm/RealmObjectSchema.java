// Stand-in for the Realm database: one class of the schema a migration edits.
package io.realm;

public class RealmObjectSchema {
    public RealmObjectSchema addField(String name, Class<?> type, FieldAttribute... attributes) {
        return this;
    }

    public RealmObjectSchema addRealmListField(String name, RealmObjectSchema objectSchema) {
        return this;
    }
}
