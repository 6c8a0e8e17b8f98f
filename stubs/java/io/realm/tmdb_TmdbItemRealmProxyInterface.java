package io.realm;

/** Stand-in for the accessor interface that Realm generates for tmdb.TmdbItem: its fields' getters and setters. */
public interface tmdb_TmdbItemRealmProxyInterface {
    String C3();
    String D();
    String F();
    void J(String releaseDate);
    String K();
    double L0();
    int O4();
    void S1(boolean adult);
    void b1(String overview);
    int c();
    String c2();
    void e1(double rating);
    String g();
    void h(String title);
    void h6(String backdropPath);
    void i(String tagline);
    void j(int itemId);
    String l();
    boolean m6();
    void s6(int rank);
    void w(String language);
    void z(String posterUrl);
}
