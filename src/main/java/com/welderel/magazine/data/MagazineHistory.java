/*
 * Realm record of a column list plus a current index, the same pair that
 * MagazineManager.buildMagazineIntentWithHistory passes as columns and index. id is the primary
 * key.
 */
package com.welderel.magazine.data;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MagazineHistory extends RealmObject {
    @PrimaryKey
    private int id;
    private int type;
    private RealmList<MagazineListColumn> columns;
    /**
     * A position within columns; nothing here checks that it is in range.
     */
    private int index;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public RealmList<MagazineListColumn> getColumns() {
        return columns;
    }

    public void setColumns(RealmList<MagazineListColumn> columns) {
        this.columns = columns;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
