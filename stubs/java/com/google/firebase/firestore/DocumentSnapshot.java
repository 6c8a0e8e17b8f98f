// Stand-in for Firestore's document snapshot (see FirebaseFirestore): a copy of the fields read.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final String path;
    private final Map<String, Object> data;

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean contains(String field) {
        return data != null && data.containsKey(field);
    }

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    public String getString(String field) {
        Object value = get(field);
        return value == null ? null : value.toString();
    }

    public Map<String, Object> getData() {
        return data;
    }

    /** Writes land in the store at once, so none is ever pending. */
    public SnapshotMetadata getMetadata() {
        return new SnapshotMetadata();
    }
}
