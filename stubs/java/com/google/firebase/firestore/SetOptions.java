// Stand-in for Firestore's write options (see FirebaseFirestore).
package com.google.firebase.firestore;

public class SetOptions {
    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    public static SetOptions merge() {
        return new SetOptions(true);
    }
}
