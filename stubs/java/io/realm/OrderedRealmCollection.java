/* Stand-in for io.realm.OrderedRealmCollection (Realm Java): query results in their order, read as a list, valid while their Realm is open. */
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {

    boolean isValid();
}
