// Stand-in for the Realm database: a query over one class of stored objects, matching fields by name.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        Field f = field(clazz, fieldName);
        conditions.add(o -> test.test(value(o, f)));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> v != null && value != null ? ((Number) v).longValue() == value : v == value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, v -> v != null && value != null ? ((Number) v).longValue() == value : v == value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, v -> !Objects.equals(v, value));
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(realm, this::matches);
        results.refresh();
        return results;
    }

    List<E> matches() {
        List<E> found = new ArrayList<>();
        List<RealmObject> t = realm.table(clazz);
        synchronized (t) {
            for (RealmObject o : t) {
                boolean match = true;
                for (Predicate<Object> c : conditions) match &= c.test(o);
                if (match) found.add(clazz.cast(o));
            }
        }
        return found;
    }

    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sort) {
        RealmResults<E> results = new RealmResults<>(realm, () -> {
            List<E> found = matches();
            sort(found, fieldName, sort);
            return found;
        });
        results.refresh();
        return results;
    }

    static Field field(Class<?> c, String name) {
        for (Class<?> k = c; k != null && k != RealmObject.class; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + c.getSimpleName());
    }

    static Object value(Object o, Field f) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Field primaryKey(Class<?> c) {
        for (Class<?> k = c; k != null && k != RealmObject.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (f.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    static void copyFields(Object from, Object to) {
        for (Class<?> k = from.getClass(); k != null && k != RealmObject.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                try {
                    f.set(to, f.get(from));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        return ((Comparable<Object>) a).compareTo(b);
    }

    static <E> void sort(List<E> list, String fieldName, Sort sort) {
        if (list.isEmpty()) return;
        Field f = field(list.get(0).getClass(), fieldName);
        Collections.sort(list, (a, b) -> (sort == Sort.DESCENDING ? -1 : 1) * compare(value(a, f), value(b, f)));
    }
}
