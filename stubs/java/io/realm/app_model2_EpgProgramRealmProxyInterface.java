package io.realm;

/** Stand-in for the accessor interface that Realm generates for app.model2.EpgProgram: its fields' getters and setters. */
public interface app_model2_EpgProgramRealmProxyInterface {
    String l();
    void i(String channelId);
    String Q1();
    void M2(String programTitle);
    String p2();
    void P3(String description);
    String Y1();
    void G2(String rating);
    String T3();
    void T5(String genre);
}
