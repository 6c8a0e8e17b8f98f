package com.google.firebase.firestore;

import java.util.Map;

/** Stand-in for Firebase Firestore (Google's Maven only): a document's fields, read by name. */
public class DocumentSnapshot {
    private final Map<String, Object> data;

    public DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public Object get(String field) {
        return data.get(field);
    }

    public String getString(String field) {
        return (String) data.get(field);
    }
}
