package io.realm;

/** Stand-in for the accessor interface that Realm generates for vod.Channel: its fields' getters and setters. */
public interface vod_ChannelRealmProxyInterface {
    String y1();
    String A2();
    void G3(String summary);
    void R4(String subtitle);
    void S2(String link);
    void a(String title);
    void a4(String imageUrl);
    String b();
    String d2();
    String k1();
}
