/*
 * Routes schema, copy, insert and JSON operations for six model classes (Topic, MagazineListItem,
 * MagazineHistory, MagazineBreif, MagazineDetail, MagazineListColumn) to the static methods of the
 * matching RealmProxy class by comparing a Class against each one in turn. The schema methods and
 * the JSON methods take the class as an argument and call checkClass before dispatching. The copy
 * and insert methods instead read the class off the object, stepping up to the superclass when the
 * object is a RealmObjectProxy. Any class outside the six ends in the exception from
 * getMissingProxyClassException. The only state held here is the fixed MODEL_CLASSES set.
 */
package io.realm;

import android.util.JsonReader;

import com.welderel.magazine.data.MagazineDetail;
import com.welderel.magazine.data.MagazineHistory;
import com.welderel.magazine.data.MagazineListColumn;
import com.welderel.magazine.data.MagazineListItem;
import com.welderel.magazine.entity.MagazineBreif;
import com.welderel.magazine.entity.Topic;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adding a model class means adding it to MODEL_CLASSES and to every if/else chain below; a chain
 * that lacks it sends the call to its else branch and the missing-proxy exception.
 */
@RealmModule
class MagazineModuleMediator extends RealmProxyMediator {

    /**
     * Built once in the static block and wrapped as unmodifiable, so getModelClasses can hand out
     * this same instance and callers cannot add or remove classes; being a HashSet, it has no
     * fixed iteration order.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        modelClasses.add(Topic.class);
        modelClasses.add(MagazineListItem.class);
        modelClasses.add(MagazineHistory.class);
        modelClasses.add(MagazineBreif.class);
        modelClasses.add(MagazineDetail.class);
        modelClasses.add(MagazineListColumn.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public Table createTable(Class<? extends RealmModel> clazz, ImplicitTransaction transaction) {
        // checkClass runs before dispatch in every method that takes a Class argument; the order
        // of the branches below does not matter, because each one tests exact class equality, so a
        // subclass of a model class does not match its parent's branch.
        checkClass(clazz);

        // Example: createTable(Topic.class, t) skips the other five comparisons and returns
        // whatever TopicRealmProxy.initTable(t) builds.
        if (clazz.equals(Topic.class)) {
            return TopicRealmProxy.initTable(transaction);
        } else if (clazz.equals(MagazineListItem.class)) {
            return MagazineListItemRealmProxy.initTable(transaction);
        } else if (clazz.equals(MagazineHistory.class)) {
            return MagazineHistoryRealmProxy.initTable(transaction);
        } else if (clazz.equals(MagazineBreif.class)) {
            return MagazineBreifRealmProxy.initTable(transaction);
        } else if (clazz.equals(MagazineDetail.class)) {
            return MagazineDetailRealmProxy.initTable(transaction);
        } else if (clazz.equals(MagazineListColumn.class)) {
            return MagazineListColumnRealmProxy.initTable(transaction);
        } else {
            // Reached only for a class outside the six; the exception is thrown, not returned, so
            // no table is created for it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The ColumnInfo returned by the proxy's validateTable has the same type that newInstance
     * takes to build a proxy object.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, ImplicitTransaction transaction) {
        checkClass(clazz);

        if (clazz.equals(Topic.class)) {
            return TopicRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MagazineListItem.class)) {
            return MagazineListItemRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MagazineHistory.class)) {
            return MagazineHistoryRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MagazineBreif.class)) {
            return MagazineBreifRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MagazineDetail.class)) {
            return MagazineDetailRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MagazineListColumn.class)) {
            return MagazineListColumnRealmProxy.validateTable(transaction);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Field names come straight from each proxy's static getFieldNames; this class keeps no copy
     * of them.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(Topic.class)) {
            return TopicRealmProxy.getFieldNames();
        } else if (clazz.equals(MagazineListItem.class)) {
            return MagazineListItemRealmProxy.getFieldNames();
        } else if (clazz.equals(MagazineHistory.class)) {
            return MagazineHistoryRealmProxy.getFieldNames();
        } else if (clazz.equals(MagazineBreif.class)) {
            return MagazineBreifRealmProxy.getFieldNames();
        } else if (clazz.equals(MagazineDetail.class)) {
            return MagazineDetailRealmProxy.getFieldNames();
        } else if (clazz.equals(MagazineListColumn.class)) {
            return MagazineListColumnRealmProxy.getFieldNames();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The table name is whatever the proxy's static getTableName returns for that class; it is not
     * derived from the class name here.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(Topic.class)) {
            return TopicRealmProxy.getTableName();
        } else if (clazz.equals(MagazineListItem.class)) {
            return MagazineListItemRealmProxy.getTableName();
        } else if (clazz.equals(MagazineHistory.class)) {
            return MagazineHistoryRealmProxy.getTableName();
        } else if (clazz.equals(MagazineBreif.class)) {
            return MagazineBreifRealmProxy.getTableName();
        } else if (clazz.equals(MagazineDetail.class)) {
            return MagazineDetailRealmProxy.getTableName();
        } else if (clazz.equals(MagazineListColumn.class)) {
            return MagazineListColumnRealmProxy.getTableName();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * clazz.cast checks at runtime that the new proxy is an instance of the requested model class,
     * so MagazineDetail.class yields a MagazineDetailRealmProxy typed as MagazineDetail.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, ColumnInfo columnInfo) {
        checkClass(clazz);

        if (clazz.equals(Topic.class)) {
            return clazz.cast(new TopicRealmProxy(columnInfo));
        } else if (clazz.equals(MagazineListItem.class)) {
            return clazz.cast(new MagazineListItemRealmProxy(columnInfo));
        } else if (clazz.equals(MagazineHistory.class)) {
            return clazz.cast(new MagazineHistoryRealmProxy(columnInfo));
        } else if (clazz.equals(MagazineBreif.class)) {
            return clazz.cast(new MagazineBreifRealmProxy(columnInfo));
        } else if (clazz.equals(MagazineDetail.class)) {
            return clazz.cast(new MagazineDetailRealmProxy(columnInfo));
        } else if (clazz.equals(MagazineListColumn.class)) {
            return clazz.cast(new MagazineListColumnRealmProxy(columnInfo));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared unmodifiable set, not a copy, so every call yields the same instance.
        return MODEL_CLASSES;
    }

    /**
     * Neither update nor cache is read here; both pass unchanged to the proxy's copyOrUpdate, and
     * its result is cast back to the caller's class.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The object may be a proxy or a plain model instance: for a RealmObjectProxy the
        // superclass is taken, so a MagazineHistoryRealmProxy resolves to MagazineHistory and both
        // kinds reach the same branch; no checkClass call precedes this dispatch.
        Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        if (clazz.equals(Topic.class)) {
            return clazz.cast(TopicRealmProxy.copyOrUpdate(realm, (Topic) obj, update, cache));
        } else if (clazz.equals(MagazineListItem.class)) {
            return clazz.cast(MagazineListItemRealmProxy.copyOrUpdate(realm, (MagazineListItem) obj, update, cache));
        } else if (clazz.equals(MagazineHistory.class)) {
            return clazz.cast(MagazineHistoryRealmProxy.copyOrUpdate(realm, (MagazineHistory) obj, update, cache));
        } else if (clazz.equals(MagazineBreif.class)) {
            return clazz.cast(MagazineBreifRealmProxy.copyOrUpdate(realm, (MagazineBreif) obj, update, cache));
        } else if (clazz.equals(MagazineDetail.class)) {
            return clazz.cast(MagazineDetailRealmProxy.copyOrUpdate(realm, (MagazineDetail) obj, update, cache));
        } else if (clazz.equals(MagazineListColumn.class)) {
            return clazz.cast(MagazineListColumnRealmProxy.copyOrUpdate(realm, (MagazineListColumn) obj, update, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Class resolution matches copyOrUpdate; the caller's Long-valued cache is passed on, so
        // several insert calls that use one map share its entries.
        Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

         if (clazz.equals(Topic.class)) {
            TopicRealmProxy.insert(realm, (Topic) object, cache);
        } else if (clazz.equals(MagazineListItem.class)) {
            MagazineListItemRealmProxy.insert(realm, (MagazineListItem) object, cache);
        } else if (clazz.equals(MagazineHistory.class)) {
            MagazineHistoryRealmProxy.insert(realm, (MagazineHistory) object, cache);
        } else if (clazz.equals(MagazineBreif.class)) {
            MagazineBreifRealmProxy.insert(realm, (MagazineBreif) object, cache);
        } else if (clazz.equals(MagazineDetail.class)) {
            MagazineDetailRealmProxy.insert(realm, (MagazineDetail) object, cache);
        } else if (clazz.equals(MagazineListColumn.class)) {
            MagazineListColumnRealmProxy.insert(realm, (MagazineListColumn) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Uses the class of the first element for the whole collection: that element goes through the
     * single-object insert, then the rest of the same iterator goes to the proxy's iterator-based
     * insert. Example: for three Topic objects, TopicRealmProxy.insert(realm, topic, cache) runs
     * once, then TopicRealmProxy.insert(realm, iterator, cache) runs with two elements left; later
     * elements are not sorted by class here.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        // IdentityHashMap compares keys by reference, so two distinct but equal objects get
        // separate entries; sizing it to objects.size() leaves room for one entry per element
        // without resizing, and the same map serves both calls below.
        Map<RealmModel, Long> cache = new IdentityHashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything, so nothing is inserted and no class check or
        // exception happens.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(Topic.class)) {
                TopicRealmProxy.insert(realm, (Topic) object, cache);
            } else if (clazz.equals(MagazineListItem.class)) {
                MagazineListItemRealmProxy.insert(realm, (MagazineListItem) object, cache);
            } else if (clazz.equals(MagazineHistory.class)) {
                MagazineHistoryRealmProxy.insert(realm, (MagazineHistory) object, cache);
            } else if (clazz.equals(MagazineBreif.class)) {
                MagazineBreifRealmProxy.insert(realm, (MagazineBreif) object, cache);
            } else if (clazz.equals(MagazineDetail.class)) {
                MagazineDetailRealmProxy.insert(realm, (MagazineDetail) object, cache);
            } else if (clazz.equals(MagazineListColumn.class)) {
                MagazineListColumnRealmProxy.insert(realm, (MagazineListColumn) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // With a single element this test fails and the batch call is skipped; otherwise the
            // iterator is already past the first element, so that element is not inserted twice.
            if (iterator.hasNext()) {
                // The class resolved from the first element is reused here; the classes of the
                // remaining elements are not checked in this method.
                if (clazz.equals(Topic.class)) {
                    TopicRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MagazineListItem.class)) {
                    MagazineListItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MagazineHistory.class)) {
                    MagazineHistoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MagazineBreif.class)) {
                    MagazineBreifRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MagazineDetail.class)) {
                    MagazineDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MagazineListColumn.class)) {
                    MagazineListColumnRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same routing as the single-object insert, calling each proxy's insertOrUpdate instead of
     * insert.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

         if (clazz.equals(Topic.class)) {
            TopicRealmProxy.insertOrUpdate(realm, (Topic) obj, cache);
        } else if (clazz.equals(MagazineListItem.class)) {
            MagazineListItemRealmProxy.insertOrUpdate(realm, (MagazineListItem) obj, cache);
        } else if (clazz.equals(MagazineHistory.class)) {
            MagazineHistoryRealmProxy.insertOrUpdate(realm, (MagazineHistory) obj, cache);
        } else if (clazz.equals(MagazineBreif.class)) {
            MagazineBreifRealmProxy.insertOrUpdate(realm, (MagazineBreif) obj, cache);
        } else if (clazz.equals(MagazineDetail.class)) {
            MagazineDetailRealmProxy.insertOrUpdate(realm, (MagazineDetail) obj, cache);
        } else if (clazz.equals(MagazineListColumn.class)) {
            MagazineListColumnRealmProxy.insertOrUpdate(realm, (MagazineListColumn) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the collection insert: the first element picks the class and goes through the
     * single-object insertOrUpdate, the remaining iterator goes to the proxy's iterator-based
     * insertOrUpdate, and one identity cache spans both calls.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        Map<RealmModel, Long> cache = new IdentityHashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(Topic.class)) {
                TopicRealmProxy.insertOrUpdate(realm, (Topic) object, cache);
            } else if (clazz.equals(MagazineListItem.class)) {
                MagazineListItemRealmProxy.insertOrUpdate(realm, (MagazineListItem) object, cache);
            } else if (clazz.equals(MagazineHistory.class)) {
                MagazineHistoryRealmProxy.insertOrUpdate(realm, (MagazineHistory) object, cache);
            } else if (clazz.equals(MagazineBreif.class)) {
                MagazineBreifRealmProxy.insertOrUpdate(realm, (MagazineBreif) object, cache);
            } else if (clazz.equals(MagazineDetail.class)) {
                MagazineDetailRealmProxy.insertOrUpdate(realm, (MagazineDetail) object, cache);
            } else if (clazz.equals(MagazineListColumn.class)) {
                MagazineListColumnRealmProxy.insertOrUpdate(realm, (MagazineListColumn) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped for a one-element collection; the iterator already stands after the first
            // element, so that element is handled exactly once.
            if (iterator.hasNext()) {
                if (clazz.equals(Topic.class)) {
                    TopicRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MagazineListItem.class)) {
                    MagazineListItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MagazineHistory.class)) {
                    MagazineHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MagazineBreif.class)) {
                    MagazineBreifRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MagazineDetail.class)) {
                    MagazineDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MagazineListColumn.class)) {
                    MagazineListColumnRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * The update flag passes to the proxy unchanged and the JSON object is only forwarded, never
     * read here; a JSONException from the proxy reaches the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        if (clazz.equals(Topic.class)) {
            return clazz.cast(TopicRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MagazineListItem.class)) {
            return clazz.cast(MagazineListItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MagazineHistory.class)) {
            return clazz.cast(MagazineHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MagazineBreif.class)) {
            return clazz.cast(MagazineBreifRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MagazineDetail.class)) {
            return clazz.cast(MagazineDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MagazineListColumn.class)) {
            return clazz.cast(MagazineListColumnRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Unlike createOrUpdateUsingJsonObject there is no update flag; the android.util.JsonReader is
     * forwarded as-is and any IOException from it reaches the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(Topic.class)) {
            return clazz.cast(TopicRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MagazineListItem.class)) {
            return clazz.cast(MagazineListItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MagazineHistory.class)) {
            return clazz.cast(MagazineHistoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MagazineBreif.class)) {
            return clazz.cast(MagazineBreifRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MagazineDetail.class)) {
            return clazz.cast(MagazineDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MagazineListColumn.class)) {
            return clazz.cast(MagazineListColumnRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(Topic.class)) {
            // Each proxy starts at depth 0 with the caller's maxDepth as its limit, e.g. maxDepth
            // 2 becomes the call (topic, 0, 2, cache), and the caller's CacheData map is handed
            // over unchanged.
            return clazz.cast(TopicRealmProxy.createDetachedCopy((Topic) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MagazineListItem.class)) {
            return clazz.cast(MagazineListItemRealmProxy.createDetachedCopy((MagazineListItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MagazineHistory.class)) {
            return clazz.cast(MagazineHistoryRealmProxy.createDetachedCopy((MagazineHistory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MagazineBreif.class)) {
            return clazz.cast(MagazineBreifRealmProxy.createDetachedCopy((MagazineBreif) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MagazineDetail.class)) {
            return clazz.cast(MagazineDetailRealmProxy.createDetachedCopy((MagazineDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MagazineListColumn.class)) {
            return clazz.cast(MagazineListColumnRealmProxy.createDetachedCopy((MagazineListColumn) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns true unconditionally; the result depends on no model class or other state.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
