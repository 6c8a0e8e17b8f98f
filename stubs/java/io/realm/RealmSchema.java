/* Stand-in for io.realm.RealmSchema (Realm Java): the stored classes, named by the models' full names. */
package io.realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class RealmSchema {

    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    public boolean contains(String className) {
        return store.schema.containsKey(className);
    }

    public RealmObjectSchema create(String className) {
        if (contains(className)) throw new IllegalArgumentException("Class already exists: " + className);
        store.schema.put(className, new LinkedHashMap<>());
        store.rows.put(className, new ArrayList<>());
        return new RealmObjectSchema(store, className);
    }

    /** The class's schema, or null when the store has no such class. */
    public RealmObjectSchema get(String className) {
        return contains(className) ? new RealmObjectSchema(store, className) : null;
    }
}
