// Stand-in for Firestore's collection reference (see FirebaseFirestore): names documents and
// answers a get with the documents stored directly under it.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class CollectionReference {
    private final FirebaseFirestore store;
    private final String path;

    CollectionReference(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    public DocumentReference document(String id) {
        return new DocumentReference(store, path + "/" + id);
    }

    public Task<QuerySnapshot> get() {
        return store.served(this::documents);
    }

    private QuerySnapshot documents() {
        List<DocumentSnapshot> found = new ArrayList<>();
        synchronized (store) {
            for (String docPath : store.documents.keySet()) {
                int cut = docPath.lastIndexOf('/');
                if (docPath.substring(0, cut).equals(path)) found.add(store.snapshot(docPath));
            }
        }
        return new QuerySnapshot(found);
    }
}
