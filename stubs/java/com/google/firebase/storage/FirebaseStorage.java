// Stand-in for Firebase Cloud Storage (com.google.firebase:firebase-storage, not on Maven Central):
// one in-memory file store for the process; each file is its bytes and upload time under its path.
package com.google.firebase.storage;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, Long> created = new LinkedHashMap<>();

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
