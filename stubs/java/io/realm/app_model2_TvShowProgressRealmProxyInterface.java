package io.realm;

/** Stand-in for the accessor interface that Realm generates for app.model2.TvShowProgress: its fields' getters and setters. */
public interface app_model2_TvShowProgressRealmProxyInterface {
    String z1();
    void o4(String showId);
    int C();
    void t(int seasonNumber);
    int o5();
    void l6(int episodeNumber);
    long p();
    void u(long lastWatchedTime);
    int R2();
    void Y5(int watchedPercent);
    String e5();
    void D4(String showTitle);
}
