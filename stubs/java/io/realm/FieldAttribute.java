/* Stand-in for io.realm.FieldAttribute (Realm Java). */
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
