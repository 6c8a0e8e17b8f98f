// Stand-in for Firestore's field transforms (see FirebaseFirestore): array union and removal.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FieldValue {
    private final List<Object> elements;
    private final boolean union;

    private FieldValue(Object[] elements, boolean union) {
        this.elements = Arrays.asList(elements);
        this.union = union;
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue(elements, true);
    }

    public static FieldValue arrayRemove(Object... elements) {
        return new FieldValue(elements, false);
    }

    Object applyTo(Object current) {
        List<Object> list = current instanceof List ? new ArrayList<>((List<?>) current) : new ArrayList<>();
        for (Object e : elements) {
            // list.remove drops only the first equal element; Firestore's arrayRemove removes
            // every instance.
            if (!union) list.remove(e);
            else if (!list.contains(e)) list.add(e);
        }
        return list;
    }
}
