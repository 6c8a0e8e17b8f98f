/* Stand-in for io.realm.RealmObject (Realm Java): the base of the app's stored models. */
package io.realm;

public abstract class RealmObject {

    /** The store that holds this object, or null while it is not saved. */
    transient RealmStore store;
    private transient boolean deleted;

    /** False once the object is deleted from its store. */
    public final boolean isValid() {
        return !deleted;
    }

    public final void deleteFromRealm() {
        if (store == null) throw new IllegalArgumentException("This object is not managed by Realm.");
        store.checkWrite();
        store.remove(this);
        deleted = true;
    }

    /** Whether the query that found the object has finished: always, as this stand-in's queries are synchronous. */
    public final boolean isLoaded() {
        return true;
    }
}
