// Stand-in for Firebase Cloud Firestore (com.google.firebase:firebase-firestore, not on Maven
// Central): one in-memory document store for the process; documents are field maps under their
// slash-separated path, written by set/update and read back by get, queries and snapshot listeners.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new LinkedHashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    synchronized void write(String path, Map<String, Object> fields, boolean merge) {
        Map<String, Object> doc = merge && documents.containsKey(path) ? documents.get(path) : new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            Object value = e.getValue();
            if (value instanceof FieldValue) value = ((FieldValue) value).applyTo(doc.get(e.getKey()));
            doc.put(e.getKey(), value);
        }
        documents.put(path, doc);
        for (EventListener<DocumentSnapshot> l : new ArrayList<>(listeners.getOrDefault(path, new ArrayList<>()))) {
            l.onEvent(snapshot(path), null);
        }
    }

    synchronized DocumentSnapshot snapshot(String path) {
        Map<String, Object> doc = documents.get(path);
        return new DocumentSnapshot(path, doc == null ? null : new LinkedHashMap<>(doc));
    }
}
