/* Stand-in for io.realm.DynamicRealm (Realm Java): the store as seen by a migration, by class and field names. */
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(RealmStore store) {
        schema = new RealmSchema(store);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
