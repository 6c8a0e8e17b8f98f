package io.realm;

/** Stand-in for the accessor interface that Realm generates for app.config.ServerConfig: its fields' getters and setters. */
public interface app_config_ServerConfigRealmProxyInterface {
    void C5(boolean secure);
    String L5();
    void W0(String str);
    String d();
    void d0(String str);
    String d1();
    void e(String str);
    void g4(String str);
    String h0();
    void j2(String str);
    String j6();
    String k6();
    void r0(String str);
    boolean u1();
    String y0();
    void y6(String str);
}
