/* Stand-in for io.realm.RealmList (Realm Java): a list field of a stored model, or a list of stored objects in an order of its own. */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {

    /** A list kept outside the store stays valid. */
    @Override
    public boolean isValid() {
        return true;
    }
}
