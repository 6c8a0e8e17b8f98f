/* Stand-in for io.realm.RealmObjectSchema (Realm Java): changes one stored class's fields and its rows. */
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class RealmObjectSchema {

    private final RealmStore store;
    private final String className;

    RealmObjectSchema(RealmStore store, String className) {
        this.store = store;
        this.className = className;
    }

    private Map<String, String> fields() {
        return store.schema.get(className);
    }

    private List<Map<String, Object>> rows() {
        return store.rows.get(className);
    }

    private RealmObjectSchema add(String fieldName, String type, Object initial) {
        if (fields().containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        fields().put(fieldName, type);
        for (Map<String, Object> row : rows()) row.put(fieldName, initial);
        return this;
    }

    /** Existing rows get the type's default: zero, false or "" where the field is required, else null. */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        // Only REQUIRED is read here: INDEXED and PRIMARY_KEY are not applied, and any type is
        // accepted and kept by its simple name, where Realm would index the field, enforce the key
        // or reject an unsupported type.
        boolean required = fieldType.isPrimitive() || Arrays.asList(attributes).contains(FieldAttribute.REQUIRED);
        Object initial = null;
        if (required) {
            if (fieldType == boolean.class || fieldType == Boolean.class) initial = false;
            else if (fieldType == long.class || fieldType == Long.class) initial = 0L;
            else if (fieldType == int.class || fieldType == Integer.class) initial = 0;
            else if (fieldType == double.class || fieldType == Double.class) initial = 0d;
            else if (fieldType == float.class || fieldType == Float.class) initial = 0f;
            else if (fieldType == String.class) initial = "";
            else if (fieldType == Date.class) initial = new Date(0);
        }
        return add(fieldName, fieldType.getSimpleName(), initial);
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return add(fieldName, objectSchema.className, null);
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        add(fieldName, "RealmList<" + objectSchema.className + ">", null);
        for (Map<String, Object> row : rows()) row.put(fieldName, new ArrayList<>());
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        checkField(fieldName);
        fields().remove(fieldName);
        for (Map<String, Object> row : rows()) row.remove(fieldName);
        return this;
    }

    /** The store looks fields up by scanning, so an index only needs the field to exist. */
    public RealmObjectSchema addIndex(String fieldName) {
        checkField(fieldName);
        return this;
    }

    private void checkField(String fieldName) {
        if (!fields().containsKey(fieldName)) {
            throw new IllegalStateException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
    }
}
