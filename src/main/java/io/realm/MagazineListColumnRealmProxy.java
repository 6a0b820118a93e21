/*
 * Maps the MagazineListColumn model onto the Realm table "class_MagazineListColumn". Each proxy
 * instance wraps a ProxyState holding a Realm and a row, and every accessor checks the Realm, then
 * reads or writes one column by an index cached in MagazineListColumnColumnInfo. Static methods
 * create or check the table layout, build rows from JSON objects or streams, copy plain objects
 * into the Realm, bulk-write rows through native table calls, and copy rows back out into plain
 * objects. The string column "key" is the primary key, and copyOrUpdate, insert and insertOrUpdate
 * search it for the incoming key before adding a row. Every path that fills the "articles" link
 * list hands its items to MagazineListItemRealmProxy with the same cache map, so an object reached
 * twice maps to one row or one copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.welderel.magazine.data.MagazineListColumn;
import com.welderel.magazine.data.MagazineListItem;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance reads and writes through proxyState rather than through its own state. It can only
 * be used once proxyState has been given a Realm and a row, which the static factories here do
 * right after calling the constructor.
 */
public class MagazineListColumnRealmProxy extends MagazineListColumn
    implements RealmObjectProxy, MagazineListColumnRealmProxyInterface {

    /**
     * Resolves each field name to its column index once, so that accessors and the insert paths
     * can address columns by a long index instead of by name.
     */
    static final class MagazineListColumnColumnInfo extends ColumnInfo {

        /**
         * Each index is fixed when the object is built. If the table's column layout changes, a
         * new column-info object has to be made from the table, as validateTable does.
         */
        public final long column_nameIndex;
        public final long column_icon_offlineIndex;
        public final long column_iconIndex;
        public final long column_default_mini_iconIndex;
        public final long column_default_mini_icon_offlineIndex;
        public final long column_selected_mini_iconIndex;
        public final long column_selected_mini_icon_offlineIndex;
        public final long articles_countIndex;
        public final long column_idIndex;
        public final long magazineIdIndex;
        /**
         * Index of the primary-key column. validateTable uses it to check nullability, while the
         * lookup paths ask the table for its primary key directly.
         */
        public final long keyIndex;
        public final long offlineIndex;
        /**
         * Index of the LIST column that links to MagazineListItem rows. It is read by the list
         * accessors, by the native link-view calls and by validateTable when checking the link
         * target.
         */
        public final long articlesIndex;

        /**
         * The path and table are passed straight to the inherited getValidColumnIndex for every
         * field. The map starts with capacity 13, one slot per field.
         */
        MagazineListColumnColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(13);
            this.column_nameIndex = getValidColumnIndex(path, table, "MagazineListColumn", "column_name");
            indicesMap.put("column_name", this.column_nameIndex);

            this.column_icon_offlineIndex = getValidColumnIndex(path, table, "MagazineListColumn", "column_icon_offline");
            indicesMap.put("column_icon_offline", this.column_icon_offlineIndex);

            this.column_iconIndex = getValidColumnIndex(path, table, "MagazineListColumn", "column_icon");
            indicesMap.put("column_icon", this.column_iconIndex);

            this.column_default_mini_iconIndex = getValidColumnIndex(path, table, "MagazineListColumn", "column_default_mini_icon");
            indicesMap.put("column_default_mini_icon", this.column_default_mini_iconIndex);

            this.column_default_mini_icon_offlineIndex = getValidColumnIndex(path, table, "MagazineListColumn", "column_default_mini_icon_offline");
            indicesMap.put("column_default_mini_icon_offline", this.column_default_mini_icon_offlineIndex);

            this.column_selected_mini_iconIndex = getValidColumnIndex(path, table, "MagazineListColumn", "column_selected_mini_icon");
            indicesMap.put("column_selected_mini_icon", this.column_selected_mini_iconIndex);

            this.column_selected_mini_icon_offlineIndex = getValidColumnIndex(path, table, "MagazineListColumn", "column_selected_mini_icon_offline");
            indicesMap.put("column_selected_mini_icon_offline", this.column_selected_mini_icon_offlineIndex);

            this.articles_countIndex = getValidColumnIndex(path, table, "MagazineListColumn", "articles_count");
            indicesMap.put("articles_count", this.articles_countIndex);

            this.column_idIndex = getValidColumnIndex(path, table, "MagazineListColumn", "column_id");
            indicesMap.put("column_id", this.column_idIndex);

            this.magazineIdIndex = getValidColumnIndex(path, table, "MagazineListColumn", "magazineId");
            indicesMap.put("magazineId", this.magazineIdIndex);

            this.keyIndex = getValidColumnIndex(path, table, "MagazineListColumn", "key");
            indicesMap.put("key", this.keyIndex);

            this.offlineIndex = getValidColumnIndex(path, table, "MagazineListColumn", "offline");
            indicesMap.put("offline", this.offlineIndex);

            this.articlesIndex = getValidColumnIndex(path, table, "MagazineListColumn", "articles");
            indicesMap.put("articles", this.articlesIndex);

            // Hands the name-to-index map to the base class, so that code holding only a
            // ColumnInfo can still look columns up by field name.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared column indices for this table, taken from the schema or from validateTable.
     */
    private final MagazineListColumnColumnInfo columnInfo;
    /**
     * Holds the Realm and row that this proxy reads and writes. It starts with neither, and they
     * are filled in by whoever constructs the proxy.
     */
    private final ProxyState proxyState;
    /**
     * Filled on the first call to realmGet$articles and then returned by every later call, so that
     * repeated reads hand back the same list object.
     */
    private RealmList<MagazineListItem> articlesRealmList;

    /**
     * Field names in the same order as the columns that initTable adds. The list is made
     * unmodifiable so that callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("column_name");
        fieldNames.add("column_icon_offline");
        fieldNames.add("column_icon");
        fieldNames.add("column_default_mini_icon");
        fieldNames.add("column_default_mini_icon_offline");
        fieldNames.add("column_selected_mini_icon");
        fieldNames.add("column_selected_mini_icon_offline");
        fieldNames.add("articles_count");
        fieldNames.add("column_id");
        fieldNames.add("magazineId");
        fieldNames.add("key");
        fieldNames.add("offline");
        fieldNames.add("articles");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast fails with ClassCastException unless the ColumnInfo really is a
     * MagazineListColumnColumnInfo. After construction, setRealm$realm and setRow$realm must be
     * called on proxyState before any accessor runs.
     */
    MagazineListColumnRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MagazineListColumnColumnInfo) columnInfo;
        // ProxyState is given the model class and this proxy, but no Realm or row yet.
        this.proxyState = new ProxyState<MagazineListColumn>(MagazineListColumn.class, this);
    }

    @Override
    public ProxyState realmGet$proxyState() {
        // Other code reaches the Realm and row through this method; realmSet$articles, for
        // example, uses it on each linked object to compare Realms and to read row indices.
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$column_name() {
        // Validity is checked before each row access, so a read on a closed Realm or from the
        // wrong thread fails here instead of inside the row.
        proxyState.getRealm$realm().checkIfValid();
        // The column was created nullable by initTable, so this can return null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.column_nameIndex);
    }

    @Override
    public void realmSet$column_name(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // A null value goes through setNull rather than setString, because the column accepts
        // nulls and setString is only handed non-null text.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.column_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.column_nameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$column_icon_offline() {
        proxyState.getRealm$realm().checkIfValid();
        // Same pattern as the other string getters: check the Realm, then read the column by its
        // cached index; the result may be null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.column_icon_offlineIndex);
    }

    @Override
    public void realmSet$column_icon_offline(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.column_icon_offlineIndex);
            return;
        }
        // Every string setter follows the same split: null is written with setNull, and any other
        // value with setString.
        proxyState.getRow$realm().setString(columnInfo.column_icon_offlineIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$column_icon() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.column_iconIndex);
    }

    @Override
    public void realmSet$column_icon(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.column_iconIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.column_iconIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$column_default_mini_icon() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.column_default_mini_iconIndex);
    }

    @Override
    public void realmSet$column_default_mini_icon(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.column_default_mini_iconIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.column_default_mini_iconIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$column_default_mini_icon_offline() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.column_default_mini_icon_offlineIndex);
    }

    @Override
    public void realmSet$column_default_mini_icon_offline(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.column_default_mini_icon_offlineIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.column_default_mini_icon_offlineIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$column_selected_mini_icon() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.column_selected_mini_iconIndex);
    }

    @Override
    public void realmSet$column_selected_mini_icon(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.column_selected_mini_iconIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.column_selected_mini_iconIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$column_selected_mini_icon_offline() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.column_selected_mini_icon_offlineIndex);
    }

    @Override
    public void realmSet$column_selected_mini_icon_offline(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.column_selected_mini_icon_offlineIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.column_selected_mini_icon_offlineIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$articles_count() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a 64-bit INTEGER and the cast keeps the low 32 bits. Values written by
        // realmSet$articles_count always came from an int, so they fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.articles_countIndex);
    }

    @Override
    public void realmSet$articles_count(int value) {
        proxyState.getRealm$realm().checkIfValid();
        // The int is widened to long because the row only stores 64-bit integers.
        proxyState.getRow$realm().setLong(columnInfo.articles_countIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$column_id() {
        proxyState.getRealm$realm().checkIfValid();
        // Like articles_count, the stored long is narrowed back to int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.column_idIndex);
    }

    @Override
    public void realmSet$column_id(int value) {
        proxyState.getRealm$realm().checkIfValid();
        // The value is widened to long before it is stored.
        proxyState.getRow$realm().setLong(columnInfo.column_idIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$magazineId() {
        proxyState.getRealm$realm().checkIfValid();
        // Read back as int from a non-nullable INTEGER column.
        return (int) proxyState.getRow$realm().getLong(columnInfo.magazineIdIndex);
    }

    @Override
    public void realmSet$magazineId(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.magazineIdIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$key() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the primary-key column, which validateTable requires to be nullable, so the result
        // can be null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.keyIndex);
    }

    @Override
    public void realmSet$key(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.keyIndex);
            return;
        }
        // Rewrites the primary-key column of this row in place.
        proxyState.getRow$realm().setString(columnInfo.keyIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$offline() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is a non-nullable BOOLEAN, so the row always has a value to return.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.offlineIndex);
    }

    @Override
    public void realmSet$offline(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        // No null branch exists here because the parameter is a primitive boolean.
        proxyState.getRow$realm().setBoolean(columnInfo.offlineIndex, value);
    }

    @Override
    public RealmList<MagazineListItem> realmGet$articles() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (articlesRealmList != null) {
            return articlesRealmList;
        } else {
            // On the first read, the row's link list is wrapped in a RealmList bound to this
            // proxy's Realm, and the wrapper is cached in articlesRealmList.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.articlesIndex);
            articlesRealmList = new RealmList<MagazineListItem>(MagazineListItem.class, linkView, proxyState.getRealm$realm());
            return articlesRealmList;
        }
    }

    @Override
    public void realmSet$articles(RealmList<MagazineListItem> value) {
        proxyState.getRealm$realm().checkIfValid();
        // The link list is cleared first, so a null value leaves the list empty rather than
        // unchanged, and a non-null value replaces the contents instead of appending to them.
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.articlesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // The list is iterated as RealmModel so that each element can be checked with
        // RealmObject.isValid and then cast to RealmObjectProxy.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // A failure part way through leaves the list cleared and holding only the elements
            // that were added before the bad one.
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compares Realm instances by reference, so an element from another Realm instance is
            // rejected even if it has the same file path.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // A link only stores the target's row index, which is why each element must already be
            // a row in this same Realm.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Creates the table only when it is missing. Columns are added in FIELD_NAMES order: strings
     * nullable, the three ints and the boolean not nullable, then the articles link, a search
     * index on "key", and "key" set as primary key. An existing table is returned untouched and is
     * not checked here; validateTable does that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MagazineListColumn")) {
            Table table = transaction.getTable("class_MagazineListColumn");
            table.addColumn(RealmFieldType.STRING, "column_name", true);
            table.addColumn(RealmFieldType.STRING, "column_icon_offline", true);
            table.addColumn(RealmFieldType.STRING, "column_icon", true);
            table.addColumn(RealmFieldType.STRING, "column_default_mini_icon", true);
            table.addColumn(RealmFieldType.STRING, "column_default_mini_icon_offline", true);
            table.addColumn(RealmFieldType.STRING, "column_selected_mini_icon", true);
            table.addColumn(RealmFieldType.STRING, "column_selected_mini_icon_offline", true);
            table.addColumn(RealmFieldType.INTEGER, "articles_count", false);
            table.addColumn(RealmFieldType.INTEGER, "column_id", false);
            table.addColumn(RealmFieldType.INTEGER, "magazineId", false);
            table.addColumn(RealmFieldType.STRING, "key", true);
            table.addColumn(RealmFieldType.BOOLEAN, "offline", false);
            // The link column needs its target table to exist, so the MagazineListItem table is
            // created first when it is missing.
            if (!transaction.hasTable("class_MagazineListItem")) {
                MagazineListItemRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "articles", transaction.getTable("class_MagazineListItem"));
            // The column index of "key" is looked up by name, because the table assigns indices as
            // columns are added.
            table.addSearchIndex(table.getColumnIndex("key"));
            table.setPrimaryKey("key");
            return table;
        }
        // The table already exists, so it is returned without any change or check.
        return transaction.getTable("class_MagazineListColumn");
    }

    /**
     * Checks that an existing table matches the layout initTable would build and returns the
     * resolved column indices. The first mismatch throws RealmMigrationNeededException carrying
     * the Realm file path, so nothing after a failed check runs.
     */
    public static MagazineListColumnColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MagazineListColumn")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'MagazineListColumn' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MagazineListColumn");
        // The count must be exactly 13. Any extra or missing column is rejected before any check
        // by name.
        if (table.getColumnCount() != 13) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 13 but was " + table.getColumnCount());
        }
        // Maps each column name to its type by scanning indices 0 to 12, which are all in range
        // because the count was just confirmed as 13.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 13; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks, because the nullability checks
        // below need the resolved indices.
        final MagazineListColumnColumnInfo columnInfo = new MagazineListColumnColumnInfo(transaction.getPath(), table);

        // Each field gets three checks in order: the name is present, the type matches, and the
        // nullability matches. String fields must be nullable and primitive fields must not be.
        if (!columnTypes.containsKey("column_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'column_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("column_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'column_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.column_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'column_name' is required. Either set @Required to field 'column_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("column_icon_offline")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'column_icon_offline' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("column_icon_offline") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'column_icon_offline' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.column_icon_offlineIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'column_icon_offline' is required. Either set @Required to field 'column_icon_offline' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("column_icon")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'column_icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("column_icon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'column_icon' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.column_iconIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'column_icon' is required. Either set @Required to field 'column_icon' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("column_default_mini_icon")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'column_default_mini_icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("column_default_mini_icon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'column_default_mini_icon' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.column_default_mini_iconIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'column_default_mini_icon' is required. Either set @Required to field 'column_default_mini_icon' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("column_default_mini_icon_offline")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'column_default_mini_icon_offline' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("column_default_mini_icon_offline") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'column_default_mini_icon_offline' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.column_default_mini_icon_offlineIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'column_default_mini_icon_offline' is required. Either set @Required to field 'column_default_mini_icon_offline' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("column_selected_mini_icon")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'column_selected_mini_icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("column_selected_mini_icon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'column_selected_mini_icon' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.column_selected_mini_iconIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'column_selected_mini_icon' is required. Either set @Required to field 'column_selected_mini_icon' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("column_selected_mini_icon_offline")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'column_selected_mini_icon_offline' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("column_selected_mini_icon_offline") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'column_selected_mini_icon_offline' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.column_selected_mini_icon_offlineIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'column_selected_mini_icon_offline' is required. Either set @Required to field 'column_selected_mini_icon_offline' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("articles_count")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'articles_count' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("articles_count") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'articles_count' in existing Realm file.");
        }
        // A nullable INTEGER column is rejected, because the int field has no way to hold null.
        if (table.isColumnNullable(columnInfo.articles_countIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'articles_count' does support null values in the existing Realm file. Use corresponding boxed type for field 'articles_count' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("column_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'column_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("column_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'column_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.column_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'column_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'column_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("magazineId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'magazineId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("magazineId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'magazineId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.magazineIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'magazineId' does support null values in the existing Realm file. Use corresponding boxed type for field 'magazineId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'key' in existing Realm file.");
        }
        // The primary-key column is held to the same nullable-string rule as the other string
        // columns.
        if (!table.isColumnNullable(columnInfo.keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "@PrimaryKey field 'key' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // Compares column indices: the table's primary-key column must be the one named "key".
        if (table.getPrimaryKey() != table.getColumnIndex("key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'key' in existing Realm file. Add @PrimaryKey.");
        }
        // The key column must also carry a search index, which initTable adds before setting the
        // primary key.
        if (!table.hasSearchIndex(table.getColumnIndex("key"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'key' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("offline")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'offline' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("offline") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'offline' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.offlineIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'offline' does support null values in the existing Realm file. Use corresponding boxed type for field 'offline' or migrate using RealmObjectSchema.setNullable().");
        }
        // The list field is checked by presence and LIST type only; it has no nullability check.
        if (!columnTypes.containsKey("articles")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'articles'");
        }
        if (columnTypes.get("articles") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MagazineListItem' for field 'articles'");
        }
        // The linked class's table must exist before its schema can be compared.
        if (!transaction.hasTable("class_MagazineListItem")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MagazineListItem' for field 'articles'");
        }
        Table table_7 = transaction.getTable("class_MagazineListItem");
        // The table that articles links to must have the same schema as the class_MagazineListItem
        // table.
        if (!table.getLinkTarget(columnInfo.articlesIndex).hasSameSchema(table_7)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'articles': '" + table.getLinkTarget(columnInfo.articlesIndex).getName() + "' expected - was '" + table_7.getName() + "'");
        }
        // The indices returned here are the same ones checked above, so callers can hand them to
        // the proxy constructor.
        return columnInfo;
    }

    /**
     * The table name is "class_" followed by the model name, the same string that initTable and
     * validateTable use.
     */
    public static String getTableName() {
        return "class_MagazineListColumn";
    }

    /**
     * Returns the shared unmodifiable list, so every caller sees the same 13 names in column
     * order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * When update is true and a row with the JSON's key already exists, that row is reused;
     * otherwise a new object is created. Only the fields present in the JSON are written, so
     * absent fields keep their current or default values. A JSON null for a primitive field throws
     * IllegalArgumentException after the object has already been created or partly changed.
     */
    @SuppressWarnings("cast")
    public static MagazineListColumn createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MagazineListColumn obj = null;
        if (update) {
            Table table = realm.getTable(MagazineListColumn.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1;
            // org.json's isNull is also true when "key" is absent, so JSON without a key searches
            // for a row whose key is null.
            if (json.isNull("key")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                // Android's getString coerces non-string values, so {"key": 5} looks up the key
                // "5".
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("key"));
            }
            // -1 means no row matched, and obj then stays null.
            if (rowIndex != -1) {
                // Built by hand from the schema's column info and then wired to the Realm and the
                // found row, the same way copyOrUpdate does it.
                obj = new MagazineListColumnRealmProxy(realm.schema.getColumnInfo(MagazineListColumn.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Reached when update is false or when no row matched the key.
        if (obj == null) {
            // has separates an absent key from an explicit null: an absent key creates the object
            // without a primary-key value, while a JSON null passes null as the key.
            if (json.has("key")) {
                if (json.isNull("key")) {
                    // createObject returns a proxy instance, which is why this cast holds.
                    obj = (MagazineListColumnRealmProxy) realm.createObject(MagazineListColumn.class, null);
                } else {
                    obj = (MagazineListColumnRealmProxy) realm.createObject(MagazineListColumn.class, json.getString("key"));
                }
            } else {
                obj = (MagazineListColumnRealmProxy) realm.createObject(MagazineListColumn.class);
            }
        }
        // The check pattern is the same for every field: absent means leave the value alone, null
        // means write null, and anything else means write the converted value.
        if (json.has("column_name")) {
            if (json.isNull("column_name")) {
                ((MagazineListColumnRealmProxyInterface) obj).realmSet$column_name(null);
            } else {
                ((MagazineListColumnRealmProxyInterface) obj).realmSet$column_name((String) json.getString("column_name"));
            }
        }
        if (json.has("column_icon_offline")) {
            if (json.isNull("column_icon_offline")) {
                ((MagazineListColumnRealmProxyInterface) obj).realmSet$column_icon_offline(null);
            } else {
                ((MagazineListColumnRealmProxyInterface) obj).realmSet$column_icon_offline((String) json.getString("column_icon_offline"));
            }
        }
        if (json.has("column_icon")) {
            if (json.isNull("column_icon")) {
                ((MagazineListColumnRealmProxyInterface) obj).realmSet$column_icon(null);
            } else {
                ((MagazineListColumnRealmProxyInterface) obj).realmSet$column_icon((String) json.getString("column_icon"));
            }
        }
        if (json.has("column_default_mini_icon")) {
            if (json.isNull("column_default_mini_icon")) {
                ((MagazineListColumnRealmProxyInterface) obj).realmSet$column_default_mini_icon(null);
            } else {
                ((MagazineListColumnRealmProxyInterface) obj).realmSet$column_default_mini_icon((String) json.getString("column_default_mini_icon"));
            }
        }
        if (json.has("column_default_mini_icon_offline")) {
            if (json.isNull("column_default_mini_icon_offline")) {
                ((MagazineListColumnRealmProxyInterface) obj).realmSet$column_default_mini_icon_offline(null);
            } else {
                ((MagazineListColumnRealmProxyInterface) obj).realmSet$column_default_mini_icon_offline((String) json.getString("column_default_mini_icon_offline"));
            }
        }
        if (json.has("column_selected_mini_icon")) {
            if (json.isNull("column_selected_mini_icon")) {
                ((MagazineListColumnRealmProxyInterface) obj).realmSet$column_selected_mini_icon(null);
            } else {
                ((MagazineListColumnRealmProxyInterface) obj).realmSet$column_selected_mini_icon((String) json.getString("column_selected_mini_icon"));
            }
        }
        if (json.has("column_selected_mini_icon_offline")) {
            if (json.isNull("column_selected_mini_icon_offline")) {
                ((MagazineListColumnRealmProxyInterface) obj).realmSet$column_selected_mini_icon_offline(null);
            } else {
                ((MagazineListColumnRealmProxyInterface) obj).realmSet$column_selected_mini_icon_offline((String) json.getString("column_selected_mini_icon_offline"));
            }
        }
        // Unlike the string fields, a primitive field cannot hold null, so an explicit JSON null
        // is an error rather than a write.
        if (json.has("articles_count")) {
            if (json.isNull("articles_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'articles_count' to null.");
            } else {
                ((MagazineListColumnRealmProxyInterface) obj).realmSet$articles_count((int) json.getInt("articles_count"));
            }
        }
        if (json.has("column_id")) {
            if (json.isNull("column_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'column_id' to null.");
            } else {
                ((MagazineListColumnRealmProxyInterface) obj).realmSet$column_id((int) json.getInt("column_id"));
            }
        }
        if (json.has("magazineId")) {
            if (json.isNull("magazineId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'magazineId' to null.");
            } else {
                ((MagazineListColumnRealmProxyInterface) obj).realmSet$magazineId((int) json.getInt("magazineId"));
            }
        }
        // The key is written again with the same string that was used to find or create the row.
        if (json.has("key")) {
            if (json.isNull("key")) {
                ((MagazineListColumnRealmProxyInterface) obj).realmSet$key(null);
            } else {
                ((MagazineListColumnRealmProxyInterface) obj).realmSet$key((String) json.getString("key"));
            }
        }
        // getBoolean throws JSONException when the value is neither a boolean nor a string that
        // can be read as one.
        if (json.has("offline")) {
            if (json.isNull("offline")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'offline' to null.");
            } else {
                ((MagazineListColumnRealmProxyInterface) obj).realmSet$offline((boolean) json.getBoolean("offline"));
            }
        }
        // A JSON null clears the list through realmSet$articles(null). An array replaces the list:
        // it is cleared and then refilled in array order, so an empty array leaves an empty list.
        if (json.has("articles")) {
            if (json.isNull("articles")) {
                ((MagazineListColumnRealmProxyInterface) obj).realmSet$articles(null);
            } else {
                ((MagazineListColumnRealmProxyInterface) obj).realmGet$articles().clear();
                // getJSONArray throws JSONException when the value is not an array.
                JSONArray array = json.getJSONArray("articles");
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be a JSON object, and it is created or updated with the
                    // same update flag as the parent, so nested items follow the same key-matching
                    // rule.
                    MagazineListItem item = MagazineListItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((MagazineListColumnRealmProxyInterface) obj).realmGet$articles().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Creates a new object without a primary-key value before reading anything, and never looks
     * for an existing row. Pairs are applied in stream order, so a name that appears twice ends
     * with its last value. Unknown names are skipped, and a null for a primitive field throws
     * after the null has been consumed.
     */
    @SuppressWarnings("cast")
    public static MagazineListColumn createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object exists before parsing starts, so each value can be written as soon as it is
        // read.
        MagazineListColumn obj = realm.createObject(MagazineListColumn.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("column_name")) {
                // Null is checked with peek first and consumed with skipValue, because nextString
                // only accepts string or number tokens.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MagazineListColumnRealmProxyInterface) obj).realmSet$column_name(null);
                } else {
                    ((MagazineListColumnRealmProxyInterface) obj).realmSet$column_name((String) reader.nextString());
                }
            } else if (name.equals("column_icon_offline")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MagazineListColumnRealmProxyInterface) obj).realmSet$column_icon_offline(null);
                } else {
                    ((MagazineListColumnRealmProxyInterface) obj).realmSet$column_icon_offline((String) reader.nextString());
                }
            } else if (name.equals("column_icon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MagazineListColumnRealmProxyInterface) obj).realmSet$column_icon(null);
                } else {
                    ((MagazineListColumnRealmProxyInterface) obj).realmSet$column_icon((String) reader.nextString());
                }
            } else if (name.equals("column_default_mini_icon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MagazineListColumnRealmProxyInterface) obj).realmSet$column_default_mini_icon(null);
                } else {
                    ((MagazineListColumnRealmProxyInterface) obj).realmSet$column_default_mini_icon((String) reader.nextString());
                }
            } else if (name.equals("column_default_mini_icon_offline")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MagazineListColumnRealmProxyInterface) obj).realmSet$column_default_mini_icon_offline(null);
                } else {
                    ((MagazineListColumnRealmProxyInterface) obj).realmSet$column_default_mini_icon_offline((String) reader.nextString());
                }
            } else if (name.equals("column_selected_mini_icon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MagazineListColumnRealmProxyInterface) obj).realmSet$column_selected_mini_icon(null);
                } else {
                    ((MagazineListColumnRealmProxyInterface) obj).realmSet$column_selected_mini_icon((String) reader.nextString());
                }
            } else if (name.equals("column_selected_mini_icon_offline")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MagazineListColumnRealmProxyInterface) obj).realmSet$column_selected_mini_icon_offline(null);
                } else {
                    ((MagazineListColumnRealmProxyInterface) obj).realmSet$column_selected_mini_icon_offline((String) reader.nextString());
                }
            } else if (name.equals("articles_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token has already been consumed when the exception is thrown.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'articles_count' to null.");
                } else {
                    ((MagazineListColumnRealmProxyInterface) obj).realmSet$articles_count((int) reader.nextInt());
                }
            } else if (name.equals("column_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'column_id' to null.");
                } else {
                    ((MagazineListColumnRealmProxyInterface) obj).realmSet$column_id((int) reader.nextInt());
                }
            } else if (name.equals("magazineId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'magazineId' to null.");
                } else {
                    ((MagazineListColumnRealmProxyInterface) obj).realmSet$magazineId((int) reader.nextInt());
                }
            } else if (name.equals("key")) {
                // The key is only written after the object was created, through realmSet$key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MagazineListColumnRealmProxyInterface) obj).realmSet$key(null);
                } else {
                    ((MagazineListColumnRealmProxyInterface) obj).realmSet$key((String) reader.nextString());
                }
            } else if (name.equals("offline")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Null is rejected for the primitive boolean, as it is for the ints.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'offline' to null.");
                } else {
                    ((MagazineListColumnRealmProxyInterface) obj).realmSet$offline((boolean) reader.nextBoolean());
                }
            } else if (name.equals("articles")) {
                // For the list, null clears it, and an array appends one item per element to the
                // list of the new object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MagazineListColumnRealmProxyInterface) obj).realmSet$articles(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each call reads exactly one JSON object from the shared reader, so the
                        // loop stays aligned with the array elements.
                        MagazineListItem item = MagazineListItemRealmProxy.createUsingJsonStream(realm, reader);
                        ((MagazineListColumnRealmProxyInterface) obj).realmGet$articles().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // skipValue consumes the whole value, including any nested object or array, so the
                // next name is read correctly.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for the
        // caller.
        reader.endObject();
        return obj;
    }

    /**
     * Objects from a Realm on another thread are rejected, objects already managed by this Realm
     * file are returned as they are, and objects already in the cache return their earlier copy.
     * With update, a row found by key is overwritten through update; otherwise a new row is made
     * through copy.
     */
    public static MagazineListColumn copyOrUpdate(Realm realm, MagazineListColumn object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Thread ids are compared only when the object is a proxy attached to some Realm.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Objects are matched by file path, so a proxy from another instance of the same file on
        // this thread is returned as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps each source object to its managed result, so an object met a second time
        // through links reuses that result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MagazineListColumn) cachedRealmObject;
        }
        MagazineListColumn realmObject = null;
        // canUpdate turns false when no row has the key, so update=true falls back to copy, while
        // copy still gets the original flag to pass on to nested items.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MagazineListColumn.class);
            long pkColumnIndex = table.getPrimaryKey();
            String value = ((MagazineListColumnRealmProxyInterface) object).realmGet$key();
            long rowIndex = -1;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != -1) {
                realmObject = new MagazineListColumnRealmProxy(realm.schema.getColumnInfo(MagazineListColumn.class));
                ((RealmObjectProxy) realmObject).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                // The wrapper is cached before update runs, so nested references back to this
                // object resolve to it.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row with the source's key, then copies every scalar field and builds the
     * articles list. A cached result for the same source is returned instead of creating a second
     * row.
     */
    public static MagazineListColumn copy(Realm realm, MagazineListColumn newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MagazineListColumn) cachedRealmObject;
        } else {
            // The primary-key value is passed at creation, so the row is made with its key already
            // set.
            MagazineListColumn realmObject = realm.createObject(MagazineListColumn.class, ((MagazineListColumnRealmProxyInterface) newObject).realmGet$key());
            // The object is cached before the fields and the list are copied, so a nested item
            // that leads back to this source gets this row instead of a new one.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((MagazineListColumnRealmProxyInterface) realmObject).realmSet$column_name(((MagazineListColumnRealmProxyInterface) newObject).realmGet$column_name());
            ((MagazineListColumnRealmProxyInterface) realmObject).realmSet$column_icon_offline(((MagazineListColumnRealmProxyInterface) newObject).realmGet$column_icon_offline());
            ((MagazineListColumnRealmProxyInterface) realmObject).realmSet$column_icon(((MagazineListColumnRealmProxyInterface) newObject).realmGet$column_icon());
            ((MagazineListColumnRealmProxyInterface) realmObject).realmSet$column_default_mini_icon(((MagazineListColumnRealmProxyInterface) newObject).realmGet$column_default_mini_icon());
            ((MagazineListColumnRealmProxyInterface) realmObject).realmSet$column_default_mini_icon_offline(((MagazineListColumnRealmProxyInterface) newObject).realmGet$column_default_mini_icon_offline());
            ((MagazineListColumnRealmProxyInterface) realmObject).realmSet$column_selected_mini_icon(((MagazineListColumnRealmProxyInterface) newObject).realmGet$column_selected_mini_icon());
            ((MagazineListColumnRealmProxyInterface) realmObject).realmSet$column_selected_mini_icon_offline(((MagazineListColumnRealmProxyInterface) newObject).realmGet$column_selected_mini_icon_offline());
            ((MagazineListColumnRealmProxyInterface) realmObject).realmSet$articles_count(((MagazineListColumnRealmProxyInterface) newObject).realmGet$articles_count());
            ((MagazineListColumnRealmProxyInterface) realmObject).realmSet$column_id(((MagazineListColumnRealmProxyInterface) newObject).realmGet$column_id());
            ((MagazineListColumnRealmProxyInterface) realmObject).realmSet$magazineId(((MagazineListColumnRealmProxyInterface) newObject).realmGet$magazineId());
            ((MagazineListColumnRealmProxyInterface) realmObject).realmSet$key(((MagazineListColumnRealmProxyInterface) newObject).realmGet$key());
            ((MagazineListColumnRealmProxyInterface) realmObject).realmSet$offline(((MagazineListColumnRealmProxyInterface) newObject).realmGet$offline());

            // A null source list leaves the new row's list empty.
            RealmList<MagazineListItem> articlesList = ((MagazineListColumnRealmProxyInterface) newObject).realmGet$articles();
            if (articlesList != null) {
                RealmList<MagazineListItem> articlesRealmList = ((MagazineListColumnRealmProxyInterface) realmObject).realmGet$articles();
                for (int i = 0; i < articlesList.size(); i++) {
                    MagazineListItem articlesItem = articlesList.get(i);
                    // Items already copied in this call chain are reused from the cache, and any
                    // other item goes through MagazineListItemRealmProxy.copyOrUpdate with the
                    // caller's update flag.
                    MagazineListItem cachearticles = (MagazineListItem) cache.get(articlesItem);
                    if (cachearticles != null) {
                        articlesRealmList.add(cachearticles);
                    } else {
                        articlesRealmList.add(MagazineListItemRealmProxy.copyOrUpdate(realm, articlesList.get(i), update, cache));
                    }
                }
            }
            // The result is a managed proxy that is also in the cache under the source object.
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table through native calls and returns its row index,
     * without building a proxy. A managed object from the same Realm file returns its own row
     * index and nothing is written. Null strings are skipped, primitives are always written, and
     * each linked item is written through MagazineListItemRealmProxy.insert unless the shared
     * cache already holds its row.
     */
    public static long insert(Realm realm, MagazineListColumn object, Map<RealmModel, Long> cache) {
        long rowIndex = -1;
        // An object that already lives in this Realm file needs no write, only its row index.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MagazineListColumn.class);
        // The raw native pointer is what the static Table and LinkView calls below take.
        long tableNativePtr = table.getNativeTablePointer();
        MagazineListColumnColumnInfo columnInfo = (MagazineListColumnColumnInfo) realm.schema.getColumnInfo(MagazineListColumn.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((MagazineListColumnRealmProxyInterface) object).realmGet$key();
        if (primaryKeyValue == null) {
            // A null key is looked up with findFirstNull, so a second object with a null key also
            // matches an existing row.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1) {
            // Adds one empty row and returns its index.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            // A null key is not written, so the new row keeps whatever its key column holds.
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        } else {
            // A row with this key already exists, and that case is handed to
            // Table.throwDuplicatePrimaryKeyException.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is recorded before the links are written, so later references to this object in
        // the same cache reuse the row.
        cache.put(object, rowIndex);
        String realmGet$column_name = ((MagazineListColumnRealmProxyInterface) object).realmGet$column_name();
        // Null strings are simply not written, because the row has just been created.
        if (realmGet$column_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.column_nameIndex, rowIndex, realmGet$column_name);
        }
        String realmGet$column_icon_offline = ((MagazineListColumnRealmProxyInterface) object).realmGet$column_icon_offline();
        if (realmGet$column_icon_offline != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.column_icon_offlineIndex, rowIndex, realmGet$column_icon_offline);
        }
        String realmGet$column_icon = ((MagazineListColumnRealmProxyInterface) object).realmGet$column_icon();
        if (realmGet$column_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.column_iconIndex, rowIndex, realmGet$column_icon);
        }
        String realmGet$column_default_mini_icon = ((MagazineListColumnRealmProxyInterface) object).realmGet$column_default_mini_icon();
        if (realmGet$column_default_mini_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.column_default_mini_iconIndex, rowIndex, realmGet$column_default_mini_icon);
        }
        String realmGet$column_default_mini_icon_offline = ((MagazineListColumnRealmProxyInterface) object).realmGet$column_default_mini_icon_offline();
        if (realmGet$column_default_mini_icon_offline != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.column_default_mini_icon_offlineIndex, rowIndex, realmGet$column_default_mini_icon_offline);
        }
        String realmGet$column_selected_mini_icon = ((MagazineListColumnRealmProxyInterface) object).realmGet$column_selected_mini_icon();
        if (realmGet$column_selected_mini_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.column_selected_mini_iconIndex, rowIndex, realmGet$column_selected_mini_icon);
        }
        String realmGet$column_selected_mini_icon_offline = ((MagazineListColumnRealmProxyInterface) object).realmGet$column_selected_mini_icon_offline();
        if (realmGet$column_selected_mini_icon_offline != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.column_selected_mini_icon_offlineIndex, rowIndex, realmGet$column_selected_mini_icon_offline);
        }
        // The ints and the boolean are always written, since primitives have no null case to skip.
        Table.nativeSetLong(tableNativePtr, columnInfo.articles_countIndex, rowIndex, (long) ((MagazineListColumnRealmProxyInterface) object).realmGet$articles_count());
        Table.nativeSetLong(tableNativePtr, columnInfo.column_idIndex, rowIndex, (long) ((MagazineListColumnRealmProxyInterface) object).realmGet$column_id());
        Table.nativeSetLong(tableNativePtr, columnInfo.magazineIdIndex, rowIndex, (long) ((MagazineListColumnRealmProxyInterface) object).realmGet$magazineId());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.offlineIndex, rowIndex, ((MagazineListColumnRealmProxyInterface) object).realmGet$offline());

        // A null list leaves the row's link list untouched, and the link view is not opened.
        RealmList<MagazineListItem> articlesList = ((MagazineListColumnRealmProxyInterface) object).realmGet$articles();
        if (articlesList != null) {
            // Opens a native view on this row's articles links, which is closed after the loop.
            long articlesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.articlesIndex, rowIndex);
            for (MagazineListItem articlesItem : articlesList) {
                // The cache is shared across types, so an item already written in this call chain
                // is linked by its recorded row without being inserted again.
                Long cacheItemIndexarticles = cache.get(articlesItem);
                if (cacheItemIndexarticles == null) {
                    cacheItemIndexarticles = MagazineListItemRealmProxy.insert(realm, articlesItem, cache);
                }
                // Appends the link by the item's row index, keeping the source list's order.
                LinkView.nativeAdd(articlesNativeLinkViewPtr, cacheItemIndexarticles);
            }
            // Closed only inside this branch, because the view was only opened here.
            LinkView.nativeClose(articlesNativeLinkViewPtr);
        }

        return rowIndex;
    }

    /**
     * Applies the single-object insert to each object from the iterator, fetching the table,
     * pointer, column info and primary-key index once. Objects already in the cache are skipped
     * entirely, so the same instance appearing twice is written once. Every element is cast to
     * MagazineListColumn, so any other model type throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MagazineListColumn.class);
        long tableNativePtr = table.getNativeTablePointer();
        MagazineListColumnColumnInfo columnInfo = (MagazineListColumnColumnInfo) realm.schema.getColumnInfo(MagazineListColumn.class);
        long pkColumnIndex = table.getPrimaryKey();
        MagazineListColumn object;
        while (objects.hasNext()) {
            object = (MagazineListColumn) objects.next();
            // A cache hit means the object was written or recorded earlier in this call chain.
            if(!cache.containsKey(object)) {
                // Managed objects from the same file are only recorded with their row index, and
                // nothing is written for them.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((MagazineListColumnRealmProxyInterface) object).realmGet$key();
                long rowIndex = -1;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                } else {
                    // Two different objects in the iterator with the same key, for example "a" and
                    // "a", make the second one match the row added for the first, which goes to
                    // the duplicate handler.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$column_name = ((MagazineListColumnRealmProxyInterface) object).realmGet$column_name();
                if (realmGet$column_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.column_nameIndex, rowIndex, realmGet$column_name);
                }
                String realmGet$column_icon_offline = ((MagazineListColumnRealmProxyInterface) object).realmGet$column_icon_offline();
                if (realmGet$column_icon_offline != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.column_icon_offlineIndex, rowIndex, realmGet$column_icon_offline);
                }
                String realmGet$column_icon = ((MagazineListColumnRealmProxyInterface) object).realmGet$column_icon();
                if (realmGet$column_icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.column_iconIndex, rowIndex, realmGet$column_icon);
                }
                String realmGet$column_default_mini_icon = ((MagazineListColumnRealmProxyInterface) object).realmGet$column_default_mini_icon();
                if (realmGet$column_default_mini_icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.column_default_mini_iconIndex, rowIndex, realmGet$column_default_mini_icon);
                }
                String realmGet$column_default_mini_icon_offline = ((MagazineListColumnRealmProxyInterface) object).realmGet$column_default_mini_icon_offline();
                if (realmGet$column_default_mini_icon_offline != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.column_default_mini_icon_offlineIndex, rowIndex, realmGet$column_default_mini_icon_offline);
                }
                String realmGet$column_selected_mini_icon = ((MagazineListColumnRealmProxyInterface) object).realmGet$column_selected_mini_icon();
                if (realmGet$column_selected_mini_icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.column_selected_mini_iconIndex, rowIndex, realmGet$column_selected_mini_icon);
                }
                String realmGet$column_selected_mini_icon_offline = ((MagazineListColumnRealmProxyInterface) object).realmGet$column_selected_mini_icon_offline();
                if (realmGet$column_selected_mini_icon_offline != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.column_selected_mini_icon_offlineIndex, rowIndex, realmGet$column_selected_mini_icon_offline);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.articles_countIndex, rowIndex, (long) ((MagazineListColumnRealmProxyInterface) object).realmGet$articles_count());
                Table.nativeSetLong(tableNativePtr, columnInfo.column_idIndex, rowIndex, (long) ((MagazineListColumnRealmProxyInterface) object).realmGet$column_id());
                Table.nativeSetLong(tableNativePtr, columnInfo.magazineIdIndex, rowIndex, (long) ((MagazineListColumnRealmProxyInterface) object).realmGet$magazineId());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.offlineIndex, rowIndex, ((MagazineListColumnRealmProxyInterface) object).realmGet$offline());

                // Links are written as in the single insert, but the loop shares one table pointer
                // for all objects.
                RealmList<MagazineListItem> articlesList = ((MagazineListColumnRealmProxyInterface) object).realmGet$articles();
                if (articlesList != null) {
                    long articlesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.articlesIndex, rowIndex);
                    for (MagazineListItem articlesItem : articlesList) {
                        Long cacheItemIndexarticles = cache.get(articlesItem);
                        if (cacheItemIndexarticles == null) {
                            cacheItemIndexarticles = MagazineListItemRealmProxy.insert(realm, articlesItem, cache);
                        }
                        LinkView.nativeAdd(articlesNativeLinkViewPtr, cacheItemIndexarticles);
                    }
                    // Each object's link view is closed before the next object is handled.
                    LinkView.nativeClose(articlesNativeLinkViewPtr);
                }
            }
        }
    }

    /**
     * Writes one object, reusing the row whose key matches instead of treating it as a duplicate.
     * Null strings are written as null so that old values are replaced. The link list is always
     * cleared and refilled, so a null source list empties it. Nested items go through
     * MagazineListItemRealmProxy.insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, MagazineListColumn object, Map<RealmModel, Long> cache) {
        long rowIndex = -1;
        // As in insert, an object already in this file only returns its row index.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MagazineListColumn.class);
        long tableNativePtr = table.getNativeTablePointer();
        MagazineListColumnColumnInfo columnInfo = (MagazineListColumnColumnInfo) realm.schema.getColumnInfo(MagazineListColumn.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((MagazineListColumnRealmProxyInterface) object).realmGet$key();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new row is added only when no row has the key. Otherwise the found row is overwritten
        // field by field below.
        if (rowIndex == -1) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        }
        // Recorded before the links are written, the same as in insert.
        cache.put(object, rowIndex);
        String realmGet$column_name = ((MagazineListColumnRealmProxyInterface) object).realmGet$column_name();
        if (realmGet$column_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.column_nameIndex, rowIndex, realmGet$column_name);
        } else {
            // setNull is needed here, unlike in insert, because the row may hold a value from an
            // earlier write.
            Table.nativeSetNull(tableNativePtr, columnInfo.column_nameIndex, rowIndex);
        }
        String realmGet$column_icon_offline = ((MagazineListColumnRealmProxyInterface) object).realmGet$column_icon_offline();
        if (realmGet$column_icon_offline != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.column_icon_offlineIndex, rowIndex, realmGet$column_icon_offline);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.column_icon_offlineIndex, rowIndex);
        }
        String realmGet$column_icon = ((MagazineListColumnRealmProxyInterface) object).realmGet$column_icon();
        if (realmGet$column_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.column_iconIndex, rowIndex, realmGet$column_icon);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.column_iconIndex, rowIndex);
        }
        String realmGet$column_default_mini_icon = ((MagazineListColumnRealmProxyInterface) object).realmGet$column_default_mini_icon();
        if (realmGet$column_default_mini_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.column_default_mini_iconIndex, rowIndex, realmGet$column_default_mini_icon);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.column_default_mini_iconIndex, rowIndex);
        }
        String realmGet$column_default_mini_icon_offline = ((MagazineListColumnRealmProxyInterface) object).realmGet$column_default_mini_icon_offline();
        if (realmGet$column_default_mini_icon_offline != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.column_default_mini_icon_offlineIndex, rowIndex, realmGet$column_default_mini_icon_offline);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.column_default_mini_icon_offlineIndex, rowIndex);
        }
        String realmGet$column_selected_mini_icon = ((MagazineListColumnRealmProxyInterface) object).realmGet$column_selected_mini_icon();
        if (realmGet$column_selected_mini_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.column_selected_mini_iconIndex, rowIndex, realmGet$column_selected_mini_icon);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.column_selected_mini_iconIndex, rowIndex);
        }
        String realmGet$column_selected_mini_icon_offline = ((MagazineListColumnRealmProxyInterface) object).realmGet$column_selected_mini_icon_offline();
        if (realmGet$column_selected_mini_icon_offline != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.column_selected_mini_icon_offlineIndex, rowIndex, realmGet$column_selected_mini_icon_offline);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.column_selected_mini_icon_offlineIndex, rowIndex);
        }
        // The primitives overwrite whatever the reused row held.
        Table.nativeSetLong(tableNativePtr, columnInfo.articles_countIndex, rowIndex, (long) ((MagazineListColumnRealmProxyInterface) object).realmGet$articles_count());
        Table.nativeSetLong(tableNativePtr, columnInfo.column_idIndex, rowIndex, (long) ((MagazineListColumnRealmProxyInterface) object).realmGet$column_id());
        Table.nativeSetLong(tableNativePtr, columnInfo.magazineIdIndex, rowIndex, (long) ((MagazineListColumnRealmProxyInterface) object).realmGet$magazineId());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.offlineIndex, rowIndex, ((MagazineListColumnRealmProxyInterface) object).realmGet$offline());

        // The view is opened and cleared whether or not the source list is null, so a null list
        // ends as an empty link list.
        long articlesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.articlesIndex, rowIndex);
        LinkView.nativeClear(articlesNativeLinkViewPtr);
        RealmList<MagazineListItem> articlesList = ((MagazineListColumnRealmProxyInterface) object).realmGet$articles();
        if (articlesList != null) {
            for (MagazineListItem articlesItem : articlesList) {
                Long cacheItemIndexarticles = cache.get(articlesItem);
                if (cacheItemIndexarticles == null) {
                    // Nested items that are not yet cached are merged by key as well, rather than
                    // inserted.
                    cacheItemIndexarticles = MagazineListItemRealmProxy.insertOrUpdate(realm, articlesItem, cache);
                }
                LinkView.nativeAdd(articlesNativeLinkViewPtr, cacheItemIndexarticles);
            }
        }
        // Closed outside the null check because the view was opened outside it.
        LinkView.nativeClose(articlesNativeLinkViewPtr);

        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate to each object from the iterator, looking the table
     * up once and skipping objects already in the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MagazineListColumn.class);
        long tableNativePtr = table.getNativeTablePointer();
        MagazineListColumnColumnInfo columnInfo = (MagazineListColumnColumnInfo) realm.schema.getColumnInfo(MagazineListColumn.class);
        long pkColumnIndex = table.getPrimaryKey();
        MagazineListColumn object;
        while (objects.hasNext()) {
            object = (MagazineListColumn) objects.next();
            // The same instance repeated in the iterator is handled only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((MagazineListColumnRealmProxyInterface) object).realmGet$key();
                long rowIndex = -1;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Two different objects with key "a": the first adds the row, and the second finds
                // it and overwrites its fields and its link list.
                if (rowIndex == -1) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                }
                cache.put(object, rowIndex);
                String realmGet$column_name = ((MagazineListColumnRealmProxyInterface) object).realmGet$column_name();
                if (realmGet$column_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.column_nameIndex, rowIndex, realmGet$column_name);
                } else {
                    // Old values are cleared for null strings, as in the single-object version.
                    Table.nativeSetNull(tableNativePtr, columnInfo.column_nameIndex, rowIndex);
                }
                String realmGet$column_icon_offline = ((MagazineListColumnRealmProxyInterface) object).realmGet$column_icon_offline();
                if (realmGet$column_icon_offline != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.column_icon_offlineIndex, rowIndex, realmGet$column_icon_offline);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.column_icon_offlineIndex, rowIndex);
                }
                String realmGet$column_icon = ((MagazineListColumnRealmProxyInterface) object).realmGet$column_icon();
                if (realmGet$column_icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.column_iconIndex, rowIndex, realmGet$column_icon);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.column_iconIndex, rowIndex);
                }
                String realmGet$column_default_mini_icon = ((MagazineListColumnRealmProxyInterface) object).realmGet$column_default_mini_icon();
                if (realmGet$column_default_mini_icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.column_default_mini_iconIndex, rowIndex, realmGet$column_default_mini_icon);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.column_default_mini_iconIndex, rowIndex);
                }
                String realmGet$column_default_mini_icon_offline = ((MagazineListColumnRealmProxyInterface) object).realmGet$column_default_mini_icon_offline();
                if (realmGet$column_default_mini_icon_offline != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.column_default_mini_icon_offlineIndex, rowIndex, realmGet$column_default_mini_icon_offline);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.column_default_mini_icon_offlineIndex, rowIndex);
                }
                String realmGet$column_selected_mini_icon = ((MagazineListColumnRealmProxyInterface) object).realmGet$column_selected_mini_icon();
                if (realmGet$column_selected_mini_icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.column_selected_mini_iconIndex, rowIndex, realmGet$column_selected_mini_icon);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.column_selected_mini_iconIndex, rowIndex);
                }
                String realmGet$column_selected_mini_icon_offline = ((MagazineListColumnRealmProxyInterface) object).realmGet$column_selected_mini_icon_offline();
                if (realmGet$column_selected_mini_icon_offline != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.column_selected_mini_icon_offlineIndex, rowIndex, realmGet$column_selected_mini_icon_offline);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.column_selected_mini_icon_offlineIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.articles_countIndex, rowIndex, (long) ((MagazineListColumnRealmProxyInterface) object).realmGet$articles_count());
                Table.nativeSetLong(tableNativePtr, columnInfo.column_idIndex, rowIndex, (long) ((MagazineListColumnRealmProxyInterface) object).realmGet$column_id());
                Table.nativeSetLong(tableNativePtr, columnInfo.magazineIdIndex, rowIndex, (long) ((MagazineListColumnRealmProxyInterface) object).realmGet$magazineId());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.offlineIndex, rowIndex, ((MagazineListColumnRealmProxyInterface) object).realmGet$offline());

                long articlesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.articlesIndex, rowIndex);
                // Clearing first makes the row's links match this object's list exactly, in list
                // order.
                LinkView.nativeClear(articlesNativeLinkViewPtr);
                RealmList<MagazineListItem> articlesList = ((MagazineListColumnRealmProxyInterface) object).realmGet$articles();
                if (articlesList != null) {
                    for (MagazineListItem articlesItem : articlesList) {
                        Long cacheItemIndexarticles = cache.get(articlesItem);
                        if (cacheItemIndexarticles == null) {
                            cacheItemIndexarticles = MagazineListItemRealmProxy.insertOrUpdate(realm, articlesItem, cache);
                        }
                        LinkView.nativeAdd(articlesNativeLinkViewPtr, cacheItemIndexarticles);
                    }
                }
                // Each object's view is closed before the next object is read from the iterator.
                LinkView.nativeClose(articlesNativeLinkViewPtr);
            }
        }
    }

    /**
     * Builds a plain MagazineListColumn holding the row's values, copying linked items recursively
     * down to maxDepth. Depth rules: past maxDepth the result is null, at maxDepth the list is set
     * to null, and below it the items are copied at currentDepth + 1. With maxDepth 1, the root is
     * copied at depth 0 and its items at depth 1, where their own links stop.
     */
    public static MagazineListColumn createDetachedCopy(MagazineListColumn realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, a call at depth 2 with maxDepth 1 returns null, and so does a null row at
        // any depth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache holds each copy together with the smallest depth at which it was built.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MagazineListColumn unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The copy was built at the same or a shallower depth, so its list already reaches
                // at least as deep and can be reused as is.
                return (MagazineListColumn)cachedObject.object;
            } else {
                // The same row was first met deeper down, where its list was cut shorter, so the
                // existing copy is refilled from this shallower depth and its recorded depth is
                // lowered.
                unmanagedObject = (MagazineListColumn)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new plain object is registered before it is filled, so a link back to this row
            // during the recursion returns this same copy.
            unmanagedObject = new MagazineListColumn();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((MagazineListColumnRealmProxyInterface) unmanagedObject).realmSet$column_name(((MagazineListColumnRealmProxyInterface) realmObject).realmGet$column_name());
        ((MagazineListColumnRealmProxyInterface) unmanagedObject).realmSet$column_icon_offline(((MagazineListColumnRealmProxyInterface) realmObject).realmGet$column_icon_offline());
        ((MagazineListColumnRealmProxyInterface) unmanagedObject).realmSet$column_icon(((MagazineListColumnRealmProxyInterface) realmObject).realmGet$column_icon());
        ((MagazineListColumnRealmProxyInterface) unmanagedObject).realmSet$column_default_mini_icon(((MagazineListColumnRealmProxyInterface) realmObject).realmGet$column_default_mini_icon());
        ((MagazineListColumnRealmProxyInterface) unmanagedObject).realmSet$column_default_mini_icon_offline(((MagazineListColumnRealmProxyInterface) realmObject).realmGet$column_default_mini_icon_offline());
        ((MagazineListColumnRealmProxyInterface) unmanagedObject).realmSet$column_selected_mini_icon(((MagazineListColumnRealmProxyInterface) realmObject).realmGet$column_selected_mini_icon());
        ((MagazineListColumnRealmProxyInterface) unmanagedObject).realmSet$column_selected_mini_icon_offline(((MagazineListColumnRealmProxyInterface) realmObject).realmGet$column_selected_mini_icon_offline());
        ((MagazineListColumnRealmProxyInterface) unmanagedObject).realmSet$articles_count(((MagazineListColumnRealmProxyInterface) realmObject).realmGet$articles_count());
        ((MagazineListColumnRealmProxyInterface) unmanagedObject).realmSet$column_id(((MagazineListColumnRealmProxyInterface) realmObject).realmGet$column_id());
        ((MagazineListColumnRealmProxyInterface) unmanagedObject).realmSet$magazineId(((MagazineListColumnRealmProxyInterface) realmObject).realmGet$magazineId());
        ((MagazineListColumnRealmProxyInterface) unmanagedObject).realmSet$key(((MagazineListColumnRealmProxyInterface) realmObject).realmGet$key());
        ((MagazineListColumnRealmProxyInterface) unmanagedObject).realmSet$offline(((MagazineListColumnRealmProxyInterface) realmObject).realmGet$offline());

        // Deep copy of articles
        if (currentDepth == maxDepth) {
            ((MagazineListColumnRealmProxyInterface) unmanagedObject).realmSet$articles(null);
        } else {
            // Reading the managed list uses the cached RealmList from the source proxy.
            RealmList<MagazineListItem> managedarticlesList = ((MagazineListColumnRealmProxyInterface) realmObject).realmGet$articles();
            // A fresh unmanaged list is attached to the copy before it is filled, replacing any
            // list left from an earlier fill of the same copy.
            RealmList<MagazineListItem> unmanagedarticlesList = new RealmList<MagazineListItem>();
            ((MagazineListColumnRealmProxyInterface) unmanagedObject).realmSet$articles(unmanagedarticlesList);
            // Items sit one level below this object, so depth 0 copies them at depth 1.
            int nextDepth = currentDepth + 1;
            int size = managedarticlesList.size();
            for (int i = 0; i < size; i++) {
                // The same cache is passed down, so an item reached through several lists becomes
                // one plain object.
                MagazineListItem item = MagazineListItemRealmProxy.createDetachedCopy(managedarticlesList.get(i), nextDepth, maxDepth, cache);
                unmanagedarticlesList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the fields of an existing managed row with the values from newObject. The key is
     * not written, because the row was found by that key. The articles list is cleared and
     * rebuilt, taking items from the cache or copying them with update forced to true.
     */
    static MagazineListColumn update(Realm realm, MagazineListColumn realmObject, MagazineListColumn newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((MagazineListColumnRealmProxyInterface) realmObject).realmSet$column_name(((MagazineListColumnRealmProxyInterface) newObject).realmGet$column_name());
        ((MagazineListColumnRealmProxyInterface) realmObject).realmSet$column_icon_offline(((MagazineListColumnRealmProxyInterface) newObject).realmGet$column_icon_offline());
        ((MagazineListColumnRealmProxyInterface) realmObject).realmSet$column_icon(((MagazineListColumnRealmProxyInterface) newObject).realmGet$column_icon());
        ((MagazineListColumnRealmProxyInterface) realmObject).realmSet$column_default_mini_icon(((MagazineListColumnRealmProxyInterface) newObject).realmGet$column_default_mini_icon());
        ((MagazineListColumnRealmProxyInterface) realmObject).realmSet$column_default_mini_icon_offline(((MagazineListColumnRealmProxyInterface) newObject).realmGet$column_default_mini_icon_offline());
        ((MagazineListColumnRealmProxyInterface) realmObject).realmSet$column_selected_mini_icon(((MagazineListColumnRealmProxyInterface) newObject).realmGet$column_selected_mini_icon());
        ((MagazineListColumnRealmProxyInterface) realmObject).realmSet$column_selected_mini_icon_offline(((MagazineListColumnRealmProxyInterface) newObject).realmGet$column_selected_mini_icon_offline());
        ((MagazineListColumnRealmProxyInterface) realmObject).realmSet$articles_count(((MagazineListColumnRealmProxyInterface) newObject).realmGet$articles_count());
        ((MagazineListColumnRealmProxyInterface) realmObject).realmSet$column_id(((MagazineListColumnRealmProxyInterface) newObject).realmGet$column_id());
        ((MagazineListColumnRealmProxyInterface) realmObject).realmSet$magazineId(((MagazineListColumnRealmProxyInterface) newObject).realmGet$magazineId());
        ((MagazineListColumnRealmProxyInterface) realmObject).realmSet$offline(((MagazineListColumnRealmProxyInterface) newObject).realmGet$offline());
        // newObject may be unmanaged, in which case its list can be null.
        RealmList<MagazineListItem> articlesList = ((MagazineListColumnRealmProxyInterface) newObject).realmGet$articles();
        RealmList<MagazineListItem> articlesRealmList = ((MagazineListColumnRealmProxyInterface) realmObject).realmGet$articles();
        // The target list is cleared before the null check, so a null source list empties it.
        articlesRealmList.clear();
        if (articlesList != null) {
            for (int i = 0; i < articlesList.size(); i++) {
                MagazineListItem articlesItem = articlesList.get(i);
                MagazineListItem cachearticles = (MagazineListItem) cache.get(articlesItem);
                if (cachearticles != null) {
                    articlesRealmList.add(cachearticles);
                } else {
                    // Nested items are always merged by key here, whatever flag the caller of
                    // copyOrUpdate passed.
                    articlesRealmList.add(MagazineListItemRealmProxy.copyOrUpdate(realm, articlesList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * The hash is built from the Realm path, the table name and the row index, so two proxies for
     * the same row of the same file hash alike. It reads proxyState, which must already hold a
     * Realm and a row.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // The usual 17 and 31 mixing is used, with 0 standing in for a null path or table name.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high half of the row index into the low half. For row 4294967297, shifting
        // right by 32 gives 1, the XOR gives 4294967296, and the int cast of that is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality is the identity of the row: the same proxy class, the same Realm path, the same
     * table name and the same row index. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Since the classes must match exactly, a plain MagazineListColumn never equals a proxy,
        // even one holding the same values.
        if (o == null || getClass() != o.getClass()) return false;

        MagazineListColumnRealmProxy aMagazineListColumn = (MagazineListColumnRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMagazineListColumn.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, and a null path never equals a
        // non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMagazineListColumn.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, and only after the path and the table name have matched.
        if (proxyState.getRow$realm().getIndex() != aMagazineListColumn.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
