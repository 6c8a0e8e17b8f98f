package io.realm;

/** Stand-in for the accessor interface that Realm generates for vod.Playlist: its fields' getters and setters. */
public interface vod_PlaylistRealmProxyInterface {
    String W3();
    long c();
    String b();
    String c5();
    String d();
    void a(String name);
    void N(long id);
    void d3(String url);
    void e(String thumbnail);
    void t4(String description);
    void F3(RealmList items);
    void i4(boolean favorite);
    RealmList s3();
    boolean w3();
}
