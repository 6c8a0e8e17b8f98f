/*
 * Stand-in for Firebase Firestore's DocumentSnapshot (Google's Maven repository only): a document's
 * fields read from a map. Only the members the app calls.
 */
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    public DocumentSnapshot(Map<String, Object> data) {
        this.data = data == null ? new HashMap<>() : data;
    }

    public boolean contains(String field) {
        return data.containsKey(field);
    }

    public String getString(String field) {
        Object value = data.get(field);
        return value == null ? null : value.toString();
    }
}
