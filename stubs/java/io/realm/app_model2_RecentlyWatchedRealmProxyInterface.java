package io.realm;

/** Stand-in for the accessor interface that Realm generates for app.model2.RecentlyWatched: its fields' getters and setters. */
public interface app_model2_RecentlyWatchedRealmProxyInterface {
    String V1();
    void a(String title);
    String b();
    void i5(String thumbnailUrl);
}
