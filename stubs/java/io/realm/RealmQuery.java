/* Stand-in for io.realm.RealmQuery (Realm Java): filters and sorts the objects of one stored class. */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {

    private final Class<E> clazz;
    private final RealmStore store;
    private final List<E> matches = new ArrayList<>();
    private Comparator<E> order;
    private boolean negated;
    /** The objects matched by the alternatives before the last or(). */
    private final List<E> earlier = new ArrayList<>();

    @SuppressWarnings("unchecked")
    RealmQuery(Class<E> clazz, RealmStore store) {
        this.clazz = clazz;
        this.store = store;
        // The matches are captured now, so objects written between where() and findAll() are
        // missed, while Realm evaluates the query when it runs.
        for (RealmObject object : store.table(clazz)) matches.add((E) object);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        Field field = RealmStore.field(clazz, fieldName);
        return keep(item -> compare(RealmStore.get(field, item), value) > 0);
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        Field field = RealmStore.field(clazz, fieldName);
        List<String> allowed = java.util.Arrays.asList(values);
        return keep(item -> allowed.contains(RealmStore.get(field, item)));
    }

    public RealmQuery<E> limit(long count) {
        while (matches.size() > count) matches.remove(matches.size() - 1);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        if (casing != Case.INSENSITIVE) return equalTo(fieldName, value);
        Field field = RealmStore.field(clazz, fieldName);
        return keep(item -> {
            Object stored = RealmStore.get(field, item);
            return stored == null ? value == null : value != null && stored.toString().equalsIgnoreCase(value);
        });
    }

    /** Ends the conditions so far as one alternative; the ones after it make the next (AND binds tighter, as in Realm). */
    @SuppressWarnings("unchecked")
    public RealmQuery<E> or() {
        for (E item : matches) if (!earlier.contains(item)) earlier.add(item);
        matches.clear();
        for (RealmObject object : store.table(clazz)) matches.add((E) object);
        return this;
    }

    private List<E> matched() {
        if (earlier.isEmpty()) return matches;
        List<E> all = new ArrayList<>(earlier);
        for (E item : matches) if (!all.contains(item)) all.add(item);
        return all;
    }

    private RealmQuery<E> filter(String fieldName, Object value) {
        Field field = RealmStore.field(clazz, fieldName);
        return keep(item -> same(RealmStore.get(field, item), value));
    }

    /** Negates the condition that follows, as in Realm. */
    public RealmQuery<E> not() {
        negated = true;
        return this;
    }

    private RealmQuery<E> keep(java.util.function.Predicate<E> condition) {
        boolean flip = negated;
        negated = false;
        matches.removeIf(item -> condition.test(item) == flip);
        return this;
    }

    private static boolean same(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            return ((Number) stored).doubleValue() == ((Number) value).doubleValue();
        }
        return Objects.equals(stored, value);
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field field = RealmStore.field(clazz, fieldName);
        Comparator<E> next = (a, b) -> compare(RealmStore.get(field, a), RealmStore.get(field, b));
        if (sortOrder == Sort.DESCENDING) next = next.reversed();
        order = order == null ? next : order.thenComparing(next);
        return this;
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(fieldName1, sortOrder1).sort(fieldName2, sortOrder2);
    }

    /** Nulls come first, as in Realm. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    public RealmResults<E> findAll() {
        List<E> result = new ArrayList<>(matched());
        if (order != null) result.sort(order);
        return new RealmResults<>(store, result);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        return matched().size();
    }
}
