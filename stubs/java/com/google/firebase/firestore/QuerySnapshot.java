package com.google.firebase.firestore;

import java.util.List;

/** Stand-in for Firebase Firestore (Google's Maven only): the documents a query found. */
public class QuerySnapshot {
    private final List<DocumentSnapshot> documents;

    public QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = documents;
    }

    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }
}
