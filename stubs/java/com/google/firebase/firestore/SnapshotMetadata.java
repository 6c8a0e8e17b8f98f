// Stand-in for Firestore's snapshot metadata (see FirebaseFirestore).
package com.google.firebase.firestore;

public class SnapshotMetadata {
    public boolean hasPendingWrites() {
        return false;
    }
}
