/*
 * Builds the Realm configuration used to open the database, with schema version 33 and
 * SchemaMigration for upgrades. It also allows writes on the UI thread and adds a
 * compact-on-launch check. getRealmConfig returns a freshly built configuration on each call.
 * Unless AppSettings.compactionDisabled is set, the check records the file's total and used bytes
 * in the static fields and logs them before deciding; when it is set, the check returns false
 * before recording anything.
 */
package app.concurrent;

import io.realm.CompactOnLaunchCallback;
import io.realm.RealmConfiguration;

import api.AppSettings;

import stream.crypto.StringDecoder;

import app.migration.SchemaMigration;

import logging.AppLog;


public class RealmConfigHelper {

    /**
     * Both stay 0 until a Realm opens with compaction enabled; afterwards they hold the sizes from
     * the most recent check.
     */
    public static long usedSize = 0;
    public static long totalSize = 0;

    public static RealmConfiguration getRealmConfig() {
        return buildRealmConfig();
    }

    public static RealmConfiguration buildRealmConfig() {
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        CompactOnLaunchCallback callback;
        if (Integer.parseInt("0") != 0) {
            callback = null;
        } else {
            // Realm runs SchemaMigration when the file on disk has an older schema version than
            // this number.
            builder = builder.schemaVersion(33L);
            callback = new CompactOnLaunchCallback() {

                @Override
                public boolean equals(Object other) {
                    return true;
                }

                // For example, a 60 MB file (62914560 bytes) with 20 MB used gives a ratio near
                // 0.33 and is compacted, while a 40 MB file is never compacted whatever its usage.
                @Override
                public boolean shouldCompact(long totalBytes, long usedBytes) {

                    if (AppSettings.compactionDisabled) return false;

                    totalSize = totalBytes;

                    StringBuilder b;
                    if (Integer.parseInt("0") != 0) {
                        b = null;
                    } else {
                        usedSize = usedBytes;
                        b = new StringBuilder();
                    }

                    int seed = StringDecoder.seed();
                    String header = seed * 3 % seed != 0 ? StringDecoder.decode("", 83) : "";
                    if (Integer.parseInt("0") == 0) {
                        header = StringDecoder.decode(header, 226);
                    }
                    b.append(header);
                    b.append(totalBytes);
                    int seed2 = StringDecoder.seed();
                    String label = seed2 * 2 % seed2 != 0 ? StringDecoder.decodeString("", 58) : "";
                    b.append(StringDecoder.decodeString(label, Integer.parseInt("0") != 0 ? 1 : 216));
                    b.append(usedBytes);

                    AppLog.log
                    (
                        b.toString()
                    );

                    // compact only files above 50 MB that are less than half in use
                    return totalBytes > 52428800L && (double) usedBytes / totalBytes < 0.5;
                }
            };
        }
        // allowWritesOnUiThread(true) stops Realm from throwing when a write transaction runs on
        // the main thread.
        return builder.compactOnLaunch(callback)
                .allowWritesOnUiThread(true)
                .migration(new SchemaMigration())
                .build();
    }
}
