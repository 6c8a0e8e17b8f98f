/*
 * Builds the navigation actions the search screen can fire. Sports and movies are plain
 * ActionOnlyNavDirections that wrap a fixed action id, while live TV gets a SearchNavigationAction
 * that also carries an arguments map. Each factory catches SearchFragmentDirections$ParseException
 * and returns null in that case, so callers get either usable directions or null.
 * SearchNavigationAction takes its Bundle, query, equality, hash and text form from that one map
 * plus its action id.
 */
package com.gardario.im.search;

import android.os.Bundle;


import com.infa.im.guardianstreams.R;

import java.util.HashMap;



import app.adapter.StringCrypto;

import stream.crypto.StringDecoder;

import androidx.navigation.NavDirections;
import androidx.navigation.ActionOnlyNavDirections;

// Navigation actions that lead away from the search screen.
public class SearchNavigation {
    /**
     * Carries no arguments, so the destination receives an empty argument Bundle.
     */
    public static NavDirections createSportsAction() {
        try {
            return new ActionOnlyNavDirections(R.id.action_searchFragment_to_sportsFragment);
        } catch (SearchFragmentDirections$ParseException e) {
            return null;
        }
    }

    public static NavDirections createMoviesAction() {
        try {
            return new ActionOnlyNavDirections(R.id.action_searchFragment_to_moviesFragment);
        } catch (SearchFragmentDirections$ParseException e) { return null; }
    }

    /**
     * Returns a fresh action on each call, and its map starts empty, so right after creation
     * getArguments takes its else branch.
     */
    public static SearchNavigationAction createLiveTvAction() {
        try {
            return new SearchNavigationAction();
        } catch (SearchFragmentDirections$ParseException e) { return null; }
    }

    /**
     * Live TV directions whose equality and hash rest on the stored query and the action id, the
     * same pair that toString prints.
     */
    public static class SearchNavigationAction implements NavDirections {
        /**
         * Per-instance map read by getArguments, getQuery, equals and hashCode.
         */
        private final HashMap arguments = new HashMap();
        /**
         * Private, so instances come only from createLiveTvAction in the enclosing class.
         */
        private SearchNavigationAction() {
        }

        @Override
        public int getActionId() {
            return R.id.action_searchFragment_to_liveTvFragment;
        }

        @Override
        public Bundle getArguments() {
            // Returns a new Bundle with one string entry on either path: the stored value when the
            // map holds the key, otherwise a default pair decoded here.
            Bundle bundle = new Bundle();
            HashMap map = arguments;
            int key1 = StringDecoder.randomKey();
            // The key is decoded afresh on every call, and whether the map holds it picks which
            // branch fills the Bundle.
            if (map.containsKey(StringDecoder.decodeString((key1 * 2 % key1 == 0 ? "" : StringDecoder.decodeString("", 25)), 340))) {
                HashMap values = arguments;
                int key2 = StringDecoder.randomKey();
                // The cast assumes any value stored under this key is a String; any other type
                // would throw ClassCastException.
                String string = (String) values.get(StringDecoder.decodeString((key2 * 5 % key2 != 0 ? StringCrypto.decryptString(82, "") : ""), 82));
                int key3 = StringDecoder.randomKey();
                bundle.putString(StringDecoder.decode((key3 * 2 % key3 != 0 ? StringDecoder.decode("", 3) : ""), 171), string);
            } else {
                int key4 = StringDecoder.randomKey();
                String name = StringDecoder.decode((key4 * 2 % key4 == 0 ? "" : StringCrypto.decryptString(98, "")), 104);
                int key5 = StringDecoder.randomKey();
                bundle.putString(name, StringDecoder.decodeString((key5 * 5 % key5 == 0 ? "" : StringDecoder.decodeString("", 28)), 100));
            }
            return bundle;
        }

        /**
         * Returns null when the key is absent, and equals and hashCode treat null as an ordinary
         * query value.
         */
        public String getQuery() {
            try {
                HashMap map = arguments;
                int key = StringDecoder.randomKey();
                return (String) map.get(StringDecoder.decodeString((key * 5 % key == 0 ? "" : StringCrypto.decryptString(104, "")), 84));
            } catch (SearchFragmentDirections$ParseException e) { return null; }
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Requires the exact same class, so a subclass instance is never equal.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            SearchNavigationAction searchNavigationAction = (SearchNavigationAction) object;
            HashMap map = arguments;
            int key1 = StringDecoder.randomKey();
            String s = (key1 * 3 % key1 == 0 ? "" : StringDecoder.decodeString("", 65));
            boolean containsKey;
            HashMap otherArguments;
            int key2;
            // Integer.parseInt("0") is 0, so this branch never runs and the else branch always
            // sets the three values used below.
            if (Integer.parseInt("0") != 0) {
                containsKey = false;
                otherArguments = null;
                key2 = 1;
            } else {
                s = StringDecoder.decode(s, 200);
                containsKey = map.containsKey(s);
                otherArguments = searchNavigationAction.arguments;
                key2 = StringDecoder.randomKey();
            }

            // The two actions are unequal when only one side holds the key, even if both queries
            // come out null.
            if (containsKey != otherArguments.containsKey(
                    StringDecoder.decodeString((key2 * 4 % key2 == 0 ? "" : StringCrypto.decryptString(56, "")), 1845))) {
                return false;
            }

            // Null-safe comparison: two null queries count as equal.
            if (getQuery() != null ? !getQuery().equals(searchNavigationAction.getQuery()) : searchNavigationAction.getQuery() != null) {
                return false;
            }

            return getActionId() == searchNavigationAction.getActionId();
        }

        @Override
        public int hashCode() {
            int hashCode;

            try {
                hashCode = 1;
                // With hashCode at 1, a null query gives 31 * 31 + actionId, that is 961 +
                // actionId. Equal actions share both query and id, so they hash alike.
                return (31 * ((31 * hashCode) + (getQuery() != null ? getQuery().hashCode() : 0))) + getActionId();
            } catch (SearchFragmentDirections$ParseException e) { return 0; }
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            int key1 = StringDecoder.randomKey();

            String string = (key1 * 4 % key1 == 0 ? "" : StringCrypto.decryptString(92, ""));
            SearchNavigationAction searchNavigationAction;
            int key2;

            // The condition is false for the same reason as in equals, so the prefix and action id
            // are always appended.
            if (Integer.parseInt("0") != 0) {
                searchNavigationAction = null;
                key2 = 1;
            } else {
                string = StringDecoder.decode(string, 284);
                sb.append(string);
                sb.append(getActionId());
                searchNavigationAction = this;
                key2 = StringDecoder.randomKey();
            }

            int remainder = key2 * 2 % key2;
            String orEmpty = (remainder != 0 ? StringCrypto.decryptString(88, "") : "");
            if (Integer.parseInt("0") != 0) {
                searchNavigationAction = null;
            } else {
                orEmpty = StringDecoder.decode(orEmpty, 2989);
            }
            // The result reads prefix, action id, decoded separator, then the query, which
            // StringBuilder prints as "null" when it is absent.
            return sb.append(orEmpty).append(searchNavigationAction.getQuery()).append("").toString();
        }
    }
}
