package io.realm;

import java.util.Date;

/** Stand-in for the accessor interface that Realm generates for vod.SyncLog: its fields' getters and setters. */
public interface vod_SyncLogRealmProxyInterface {
    String H3();
    String g();
    void h(String tag);
    Date i0();
    void j3(String details);
    String s2();
    void t5(String message);
    void z0(Date timestamp);
}
