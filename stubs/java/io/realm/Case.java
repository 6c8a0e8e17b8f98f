/* Stand-in for io.realm.Case (Realm Java): whether a string condition tells upper from lower case. */
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
