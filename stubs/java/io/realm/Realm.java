/*
 * Stand-in for io.realm.Realm (Realm Java, io.realm:realm-android): an instance over a store that
 * RealmStore keeps in memory and writes to its file on each commit. Only the members the app calls.
 */
package io.realm;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.util.Collection;

public class Realm implements java.io.Closeable {

    static File filesDir;

    private final RealmStore store;
    private final RealmConfiguration configuration;
    private boolean closed;

    private Realm(RealmStore store, RealmConfiguration configuration) {
        this.store = store;
        this.configuration = configuration;
    }

    /** Must run once before a configuration is built: stores go in the app's files dir. */
    public static synchronized void init(Context context) {
        filesDir = context.getFilesDir();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(RealmStore.open(configuration), configuration);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(clazz, store);
    }

    public void beginTransaction() {
        checkOpen();
        if (!configuration.allowWritesOnUiThread && Looper.getMainLooper() != null
                && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Running transactions on the UI thread has been disabled.");
        }
        // As in Realm, one writer at a time: another thread's transaction blocks until it ends.
        if (store.writeLock.isHeldByCurrentThread()) throw new IllegalStateException("The Realm is already in a write transaction.");
        store.writeLock.lock();
        store.inTransaction = true;
    }

    public void commitTransaction() {
        store.checkWrite();
        store.save();
        store.inTransaction = false;
        store.writeLock.unlock();
    }

    public void cancelTransaction() {
        store.checkWrite();
        store.rollback();
        store.inTransaction = false;
        store.writeLock.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException e) {
            if (store.inTransaction && store.writeLock.isHeldByCurrentThread()) cancelTransaction();
            throw e;
        }
    }

    /** Runs the transaction now, on the calling thread, then reports its success. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransaction(transaction);
        onSuccess.onSuccess();
    }

    public void insert(RealmObject object) {
        store.checkWrite();
        store.add(object);
    }

    public void insert(Collection<? extends RealmObject> objects) {
        store.checkWrite();
        for (RealmObject object : objects) store.add(object);
    }

    /** Inserts the object, replacing a stored one of the same class with an equal @PrimaryKey field. */
    public void insertOrUpdate(RealmObject object) {
        insertOrUpdate(java.util.Collections.singletonList(object));
    }

    /** Inserts the objects, replacing stored ones of the same class with an equal @PrimaryKey field. */
    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        store.checkWrite();
        for (RealmObject object : objects) {
            for (java.lang.reflect.Field key : RealmStore.persisted(object.getClass())) {
                if (!key.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) continue;
                Object value = RealmStore.get(key, object);
                for (RealmObject old : new java.util.ArrayList<>(store.table(object.getClass()))) {
                    if (old != object && java.util.Objects.equals(RealmStore.get(key, old), value)) store.remove(old);
                }
            }
            store.add(object);
        }
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        if (closed) return;
        if (store.inTransaction && store.writeLock.isHeldByCurrentThread()) cancelTransaction();
        closed = true;
        store.release();
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed.");
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }

    /** Detached copies of stored objects; the in-memory store's objects are plain objects already. */
    public <E extends RealmObject> java.util.List<E> copyFromRealm(Iterable<E> objects) {
        java.util.List<E> copies = new java.util.ArrayList<>();
        for (E object : objects) copies.add(object);
        return copies;
    }
}
