/* Stand-in for io.realm.RealmResults (Realm Java): the objects a query found, in its order. */
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final RealmStore store;
    private final List<E> items;

    RealmResults(RealmStore store, List<E> items) {
        this.store = store;
        this.items = items;
    }

    /** The stand-in's stores stay open, so results stay valid. */
    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public boolean deleteAllFromRealm() {
        store.checkWrite();
        // Each element is cast to RealmObject, so this stub fails with ClassCastException on
        // models that only implement RealmModel, which Realm deletes as well.
        for (E item : items) ((RealmObject) item).deleteFromRealm();
        boolean deleted = !items.isEmpty();
        items.clear();
        return deleted;
    }

    /** Sets the field on every object found (inside a transaction). */
    public void setBoolean(String fieldName, boolean value) {
        store.checkWrite();
        for (E item : items) {
            try {
                RealmStore.field(item.getClass(), fieldName).setBoolean(item, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public void setInt(String fieldName, int value) {
        store.checkWrite();
        for (E item : items) {
            try {
                RealmStore.field(item.getClass(), fieldName).setInt(item, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public void setLong(String fieldName, long value) {
        store.checkWrite();
        for (E item : items) {
            try {
                RealmStore.field(item.getClass(), fieldName).setLong(item, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
