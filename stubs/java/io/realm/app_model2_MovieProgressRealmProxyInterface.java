package io.realm;

/** Stand-in for the accessor interface that Realm generates for app.model2.MovieProgress: its fields' getters and setters. */
public interface app_model2_MovieProgressRealmProxyInterface {
    void a(String movieId);
    String b();
    int C();
    void t(int progressPercent);
    long p();
    void u(long lastWatchedTime);
}
