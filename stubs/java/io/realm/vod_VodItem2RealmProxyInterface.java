package io.realm;

import vod.VodItem;

/** Stand-in for the accessor interface that Realm generates for vod.VodItem2: its fields' getters and setters. */
public interface vod_VodItem2RealmProxyInterface {
    RealmList W();
    void v0(RealmList list);
    String b();
    void a(String s);
    String C0();
    void n0(String s);
    String c0();
    void O(String s);
    String F();
    void J(String s);
    String x0();
    void M(String s);
    String d();
    void e(String s);
    int N0();
    void e0(int i);
    String K0();
    void m0(String s);
    String l();
    void i(String s);
    String u0();
    void O0(String s);
    Double D0();
    void U(Double d);
    VodItem u6();
    void C1(VodItem i);
    String q();
    void F0(String s);
    String j0();
    void G0(String s);
    long p();
    void u(long l);
    int c();
    void j(int id);
    long Q();
    void Y(long l);
    String G();
    void x(String u);
    int C();
    void t(int count);
    boolean I();
    void v(boolean watched);
    boolean l0();
    void w0(boolean hidden);
    boolean s();
    void r(boolean locked);
    boolean E();
    void L(boolean active);
    int V();
    void E0(int rating);
}
