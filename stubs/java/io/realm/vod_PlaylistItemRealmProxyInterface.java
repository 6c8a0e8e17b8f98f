package io.realm;

/** Stand-in for the accessor interface that Realm generates for vod.PlaylistItem: its fields' getters and setters. */
public interface vod_PlaylistItemRealmProxyInterface {
    void A3(RealmList tags);
    RealmList A5();
    RealmList I4();
    void N(long id);
    void N5(RealmList durations);
    long c();
    void h5(RealmList timestamps);
    RealmList h1();
}
