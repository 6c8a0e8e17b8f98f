/* Stand-in for io.realm.CompactOnLaunchCallback (Realm Java). */
package io.realm;

public interface CompactOnLaunchCallback {
    boolean shouldCompact(long totalBytes, long usedBytes);
}
