// Stand-in for Firestore's document reference (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore store;
    private final String path;

    DocumentReference(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    public CollectionReference collection(String id) {
        return new CollectionReference(store, path + "/" + id);
    }

    public Task<Void> set(Map<String, Object> data) {
        store.write(path, data, false);
        return Tasks.forResult(null);
    }

    public Task<Void> set(Map<String, Object> data, SetOptions options) {
        store.write(path, data, options.merge);
        return Tasks.forResult(null);
    }

    public Task<Void> update(Map<String, Object> data) {
        if (!store.snapshot(path).exists()) {
            return Tasks.forException(new FirebaseFirestoreException("No document to update: " + path));
        }
        store.write(path, data, true);
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        return store.served(() -> store.snapshot(path));
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        synchronized (store) {
            store.listeners.computeIfAbsent(path, p -> new ArrayList<>()).add(listener);
        }
        // The first snapshot is delivered inside this call before it returns; Firestore delivers
        // it later on the main thread.
        listener.onEvent(store.snapshot(path), null);
        return () -> {
            synchronized (store) {
                store.listeners.get(path).remove(listener);
            }
        };
    }
}
