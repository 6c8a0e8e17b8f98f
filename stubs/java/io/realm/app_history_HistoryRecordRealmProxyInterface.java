package io.realm;

import java.util.Date;

/** Stand-in for the accessor interface that Realm generates for app.history.HistoryRecord: its fields' getters and setters. */
public interface app_history_HistoryRecordRealmProxyInterface {
    void H0(String s);
    String X1();
    void a(String s);
    String b();
    String c();
    Date i0();
    void o2(String s);
    void z0(Date date);
}
