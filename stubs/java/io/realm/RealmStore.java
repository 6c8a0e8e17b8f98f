/*
 * Stand-in for Realm Java's storage engine (io.realm:realm-android), whose native core and Gradle
 * bytecode transform cannot run on this host. It keeps each store's objects in memory and writes the
 * whole store to its file (Java serialization of plain rows) on every commit, so a store opened after a
 * restart reads back what was committed. Tables are keyed by the model classes' full names.
 */
package io.realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RealmStore {

    /** A stored reference to a row of another table. */
    static final class Link implements Serializable {
        final String table;
        final int row;

        Link(String table, int row) {
            this.table = table;
            this.row = row;
        }
    }

    private static final Map<String, RealmStore> OPEN = new HashMap<>();

    final File file;
    long version;
    int refs;
    boolean inTransaction;
    final java.util.concurrent.locks.ReentrantLock writeLock = new java.util.concurrent.locks.ReentrantLock();
    /** Table name to field name to type name; rows hold the raw values while the store is loaded. */
    final LinkedHashMap<String, LinkedHashMap<String, String>> schema = new LinkedHashMap<>();
    final LinkedHashMap<String, List<Map<String, Object>>> rows = new LinkedHashMap<>();
    /** The live objects of each table whose model class exists. */
    final LinkedHashMap<String, List<RealmObject>> objects = new LinkedHashMap<>();

    private RealmStore(File file) {
        this.file = file;
    }

    static synchronized RealmStore open(RealmConfiguration config) {
        // Only the first open of a path reads its configuration; later opens reuse the loaded
        // store and ignore their own, while Realm rejects a differing configuration for a file
        // that is already open.
        RealmStore store = OPEN.get(config.getPath());
        if (store == null) {
            store = new RealmStore(new File(config.getPath()));
            store.load(config);
            OPEN.put(config.getPath(), store);
        }
        store.refs++;
        return store;
    }

    synchronized void release() {
        if (--refs == 0) {
            synchronized (RealmStore.class) {
                OPEN.remove(file.getPath());
            }
        }
    }

    private void load(RealmConfiguration config) {
        if (!file.exists()) {
            version = config.getSchemaVersion();
            save();
            return;
        }
        readFile();
        long stored = version;
        if (stored > config.getSchemaVersion()) {
            throw new IllegalArgumentException("Provided schema version " + config.getSchemaVersion()
                    + " is less than last set version " + stored + ".");
        }
        if (stored < config.getSchemaVersion()) {
            // Realm signals this case with RealmMigrationNeededException, not with the
            // IllegalStateException thrown here.
            if (config.getMigration() == null) {
                throw new IllegalStateException("Migration is required: the store has schema version "
                        + stored + ", the configuration " + config.getSchemaVersion() + ".");
            }
            config.getMigration().migrate(new DynamicRealm(this), stored, config.getSchemaVersion());
            version = config.getSchemaVersion();
        }
        materialize();
        if (stored != version) save();
    }

    @SuppressWarnings("unchecked")
    private void readFile() {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            Object[] root = (Object[]) in.readObject();
            version = (Long) root[0];
            schema.clear();
            schema.putAll((Map<String, LinkedHashMap<String, String>>) root[1]);
            rows.clear();
            rows.putAll((Map<String, List<Map<String, Object>>>) root[2]);
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot read the store " + file, e);
        }
    }

    /** Builds the live objects from the raw rows, then sets their fields and links. */
    private void materialize() {
        objects.clear();
        for (String table : rows.keySet()) {
            Class<?> type = modelClass(table);
            if (type == null) continue;
            List<RealmObject> list = new ArrayList<>();
            for (int i = 0; i < rows.get(table).size(); i++) list.add((RealmObject) newInstance(type));
            objects.put(table, list);
        }
        for (Map.Entry<String, List<RealmObject>> table : objects.entrySet()) {
            List<Map<String, Object>> raw = rows.get(table.getKey());
            for (int i = 0; i < raw.size(); i++) {
                RealmObject object = table.getValue().get(i);
                object.store = this;
                for (Field field : persisted(object.getClass())) {
                    // Realm demands a migration when the stored fields differ from the model's.
                    // Here a field missing from the row keeps the value the no-argument
                    // constructor gave it, and stored columns the model lacks are dropped at the
                    // next save.
                    if (raw.get(i).containsKey(field.getName())) {
                        set(field, object, fromStored(raw.get(i).get(field.getName())));
                    }
                }
            }
        }
    }

    /** Writes every table to the file; tables without a model class keep their raw rows. */
    void save() {
        IdentityHashMap<RealmObject, Integer> index = new IdentityHashMap<>();
        for (List<RealmObject> list : objects.values()) {
            for (int i = 0; i < list.size(); i++) index.put(list.get(i), i);
        }
        for (Map.Entry<String, List<RealmObject>> table : objects.entrySet()) {
            List<Map<String, Object>> raw = new ArrayList<>();
            LinkedHashMap<String, String> fields = new LinkedHashMap<>();
            Class<?> type = modelClass(table.getKey());
            for (Field field : persisted(type)) fields.put(field.getName(), field.getType().getSimpleName());
            for (RealmObject object : table.getValue()) {
                Map<String, Object> row = new HashMap<>();
                for (Field field : persisted(type)) row.put(field.getName(), toStored(get(field, object), index));
                raw.add(row);
            }
            schema.put(table.getKey(), fields);
            rows.put(table.getKey(), raw);
        }
        File tmp = new File(file.getPath() + ".tmp");
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(new Object[]{version, schema, rows});
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write the store " + file, e);
        }
        if (!tmp.renameTo(file)) throw new IllegalStateException("Cannot replace the store " + file);
    }

    /** Reverts the loaded objects to the last commit. */
    void rollback() {
        // Realm keeps managed objects valid after cancelTransaction. Here every object is rebuilt,
        // so instances held from before are no longer in the tables and their later changes are
        // not saved.
        readFile();
        materialize();
    }

    List<RealmObject> table(Class<?> type) {
        List<RealmObject> list = objects.get(type.getName());
        return list == null ? new ArrayList<>() : list;
    }

    /** Adds an object and, as Realm copies them with it, the objects it links to. */
    void add(RealmObject object) {
        // Realm stores a managed copy; here the given instance itself joins the table.
        if (object == null || object.store == this) return;
        object.store = this;
        objects.computeIfAbsent(object.getClass().getName(), k -> new ArrayList<>()).add(object);
        for (Field field : persisted(object.getClass())) {
            Object value = get(field, object);
            if (value instanceof RealmObject) add((RealmObject) value);
            if (value instanceof RealmList) {
                for (Object element : (RealmList<?>) value) {
                    if (element instanceof RealmObject) add((RealmObject) element);
                }
            }
        }
    }

    void remove(RealmObject object) {
        List<RealmObject> list = objects.get(object.getClass().getName());
        if (list != null) list.removeIf(o -> o == object);
        object.store = null;
    }

    void checkWrite() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /**
     * Realm clears links and list entries to a deleted object at once. Here the in-memory fields
     * still hold it, and only the stored rows get a null link or a null list element.
     */
    private Object toStored(Object value, IdentityHashMap<RealmObject, Integer> index) {
        if (value instanceof RealmObject) {
            Integer row = index.get(value);
            return row == null ? null : new Link(value.getClass().getName(), row);
        }
        if (value instanceof RealmList) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object element : (RealmList<?>) value) list.add(toStored(element, index));
            return list;
        }
        return value;
    }

    private Object fromStored(Object value) {
        if (value instanceof Link) {
            List<RealmObject> list = objects.get(((Link) value).table);
            return list == null ? null : list.get(((Link) value).row);
        }
        if (value instanceof ArrayList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (ArrayList<?>) value) list.add(fromStored(element));
            return list;
        }
        return value;
    }

    /** The fields Realm keeps: those of the model's own classes that are not static, transient or ignored. */
    static List<Field> persisted(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || field.isAnnotationPresent(io.realm.annotations.Ignore.class) || !storable(field.getType())) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static boolean storable(Class<?> type) {
        return type.isPrimitive() || type == String.class || type == Date.class || type == byte[].class
                || Number.class.isAssignableFrom(type) || type == Boolean.class
                || RealmObject.class.isAssignableFrom(type) || type == RealmList.class;
    }

    static Field field(Class<?> type, String name) {
        for (Field field : persisted(type)) {
            io.realm.annotations.RealmField stored = field.getAnnotation(io.realm.annotations.RealmField.class);
            if (field.getName().equals(name) || stored != null && stored.value().equals(name)) return field;
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + type.getSimpleName() + "'.");
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            if (value == null && field.getType().isPrimitive()) return;
            field.set(object, value);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            // a value whose type the model no longer has is left at the model's default
        }
    }

    private static Class<?> modelClass(String table) {
        try {
            Class<?> type = Class.forName(table);
            return RealmObject.class.isAssignableFrom(type) ? type : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Object newInstance(Class<?> type) {
        try {
            java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }
}
