/* Stand-in for io.realm.RealmMigration (Realm Java): upgrades a store opened with a newer schema version. */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
