package io.realm;

/** Stand-in for the accessor interface that Realm generates for vod.EpgProgram: its fields' getters and setters. */
public interface vod_EpgProgramRealmProxyInterface {
    String B3();
    String B5();
    String M0();
    void M5(RealmList directors);
    void P(String author);
    void S0(RealmList actors);
    void U3(String title);
    void W2(String language);
    void a(String subtitle);
    String a5();
    String b();
    void b0(String description);
    String d();
    RealmList d4();
    void e(String imageUrl);
    void e2(String channel);
    void e6(RealmList startTimes);
    RealmList g();
    void g1(boolean favorite);
    String i3();
    RealmList k5();
    RealmList l5();
    void m2(RealmList genres);
    String o0();
    RealmList p1();
    RealmList p6();
    String s4();
    void u2(RealmList endTimes);
    void v5(String category);
    boolean w6();
    void x5(RealmList tags);
    void y3(String rating);
}
