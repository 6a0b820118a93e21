// Stand-in for the Realm database (io.realm: native, not runnable on the JVM): an in-memory object store, one
// per configuration name, that answers the queries and transactions the app makes. Objects are kept as they
// are given (no managed copies); copyToRealmOrUpdate updates the stored object with the same @PrimaryKey.
// As in Realm before fine-grained notifications, every committed transaction notifies every observed result.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class Realm {
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Map<Class<?>, List<RealmObject>>> STORES = new HashMap<>();
    private static final Map<String, Subject<Object, Object>> CHANGES = new HashMap<>();

    private final Map<Class<?>, List<RealmObject>> store;
    final Subject<Object, Object> changes;
    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private Realm(RealmConfiguration configuration) {
        synchronized (STORES) {
            Map<Class<?>, List<RealmObject>> s = STORES.get(configuration.getRealmFileName());
            if (s == null) {
                s = new HashMap<>();
                STORES.put(configuration.getRealmFileName(), s);
                CHANGES.put(configuration.getRealmFileName(), new SerializedSubject<>(PublishSubject.create()));
            }
            store = s;
            changes = CHANGES.get(configuration.getRealmFileName());
        }
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /** The default store; before a default configuration is set, the one named "default.realm". */
    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
        return new Realm(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    /** Empties every store (a fresh install). */
    public static void deleteAll() {
        synchronized (STORES) {
            STORES.clear();
        }
    }

    List<RealmObject> table(Class<?> clazz) {
        synchronized (store) {
            List<RealmObject> t = store.get(clazz);
            if (t == null) {
                t = new ArrayList<>();
                store.put(clazz, t);
            }
            return t;
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
    }

    public void commitTransaction() {
        changes.onNext(this);
    }

    public void cancelTransaction() {
    }

    public void executeTransaction(Transaction transaction) {
        transaction.execute(this);
        commitTransaction();
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransaction(transaction);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransaction(transaction);
        onSuccess.onSuccess();
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        try {
            executeTransaction(transaction);
        } catch (RuntimeException e) {
            onError.onError(e);
            return;
        }
        onSuccess.onSuccess();
    }

    /** An unmanaged copy of a stored object. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E object) {
        try {
            java.lang.reflect.Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            RealmQuery.copyFields(object, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        List<RealmObject> t = table(object.getClass());
        synchronized (t) {
            if (!t.contains(object)) t.add(object);
        }
        object.realm = this;
        return object;
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        java.lang.reflect.Field key = RealmQuery.primaryKey(object.getClass());
        if (key != null) {
            Object id = RealmQuery.value(object, key);
            List<RealmObject> t = table(object.getClass());
            synchronized (t) {
                for (RealmObject o : t) {
                    if (o != object && java.util.Objects.equals(id, RealmQuery.value(o, key))) {
                        RealmQuery.copyFields(object, o);
                        return (E) o;
                    }
                }
            }
        }
        return copyToRealm(object);
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> result = new ArrayList<>();
        for (E o : objects) result.add(copyToRealmOrUpdate(o));
        return result;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        List<RealmObject> t = table(clazz);
        synchronized (t) {
            t.clear();
        }
    }

    void remove(RealmObject object) {
        List<RealmObject> t = table(object.getClass());
        synchronized (t) {
            t.remove(object);
        }
    }

    public RealmSchema getSchema() {
        return new RealmSchema();
    }

    public void refresh() {
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }
}
