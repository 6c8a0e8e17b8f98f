package io.realm;

/** Stand-in for the accessor interface that Realm generates for models.VodSeriesRecord: its fields' getters and setters. */
public interface models_VodSeriesRecordRealmProxyInterface {
    long B();
    void H(long code);
    String g();
    void h(String name);
}
