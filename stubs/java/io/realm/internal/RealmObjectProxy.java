/* Stand-in for io.realm.internal.RealmObjectProxy (Realm Java): the interface of Realm's generated
 * proxies. The in-memory store keeps the model objects themselves, so no object implements it. */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
