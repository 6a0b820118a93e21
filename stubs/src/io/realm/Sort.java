// Stand-in for the Realm database: sort order.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
