package io.realm;

/** Stand-in for the accessor interface that Realm generates for models.ProgramRecord: its fields' getters and setters. */
public interface models_ProgramRecordRealmProxyInterface {
    long B();
    void H(long code);
    String g();
    void h(String name);
}
