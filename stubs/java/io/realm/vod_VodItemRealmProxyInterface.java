package io.realm;

/** Stand-in for the accessor interface that Realm generates for vod.VodItem: its fields' getters and setters. */
public interface vod_VodItemRealmProxyInterface {
    int q1();
    int c();
    void j(int realmGet$kind);
    String b();
    void a(String realmGet$path);
    String l();
    void i(String realmGet$name);
    String K();
    void w(String realmGet$cover);
    String U0();
    void w4(String realmGet$poster);
    String q3();
    void q5(String realmGet$author);
    String s0();
    void a0(String realmGet$url);
    String d();
    void e(String realmGet$alias);
    String F4();
    void s5(String realmGet$genre);
    String D();
    void z(String realmGet$summary);
    String E3();
    void b6(String realmGet$rating);
    int W4();
    void n5(int realmGet$duration);
    String A0();
    void B0(String realmGet$language);
    String Y3();
    void W1(String realmGet$director);
    String z4();
    void c4(String realmGet$country);
    String z6();
    void c3(String realmGet$releaseDate);
    String H1();
    void T4(String realmGet$thumbnail);
    void U5(int realmGet$position);
}
