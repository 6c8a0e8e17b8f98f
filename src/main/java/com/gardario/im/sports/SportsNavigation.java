/*
 * Builds the navigation actions the sports screen can fire. Search is a plain
 * ActionOnlyNavDirections, while live TV gets a SportsNavigationAction that holds an arguments
 * map. Both factories catch SportsFragmentDirections$ParseException and return null in that case.
 * SportsNavigationAction follows the same pattern as the search screen's action, with
 * getArguments, getQuery, equals, hashCode and toString all reading one map and a fixed action id.
 * Here, though, getQuery and toString build their keys and text through StringCrypto, passing the
 * number first.
 */
package com.gardario.im.sports;

import android.os.Bundle;

import com.infa.im.guardianstreams.R;

import java.util.HashMap;


import app.adapter.StringCrypto;


import androidx.navigation.NavDirections;
import androidx.navigation.ActionOnlyNavDirections;


// Navigation actions that lead away from the sports screen.
public class SportsNavigation {
    /**
     * Returns a new live TV action whose map starts empty.
     */
    public static SportsNavigationAction createSportsAction() {
        try {
            return new SportsNavigationAction();
        } catch (SportsFragmentDirections$ParseException e) { return null; }
    }

    /**
     * Carries no arguments, so the search destination receives an empty Bundle.
     */
    public static NavDirections createSearchAction() {
        try {
            return new ActionOnlyNavDirections(R.id.action_sportsFragment_to_searchFragment);
        } catch (SportsFragmentDirections$ParseException e) { return null; }
    }

    /**
     * Live TV directions compared and hashed by their stored query and action id.
     */
    public static class SportsNavigationAction implements NavDirections {
        private final HashMap arguments = new HashMap();
        private SportsNavigationAction() {
        }

        @Override
        public int getActionId() {
            return R.id.action_sportsFragment_to_liveTvFragment;
        }

        @Override
        public Bundle getArguments() {
            // Returns a new Bundle with one string entry: the stored value if the key is present,
            // otherwise a default pair.
            Bundle bundle = new Bundle();
            HashMap map = arguments;
            int key1 = stream.crypto.StringDecoder.randomKey();
            if (map.containsKey(stream.crypto.StringDecoder.decodeString(
                    (key1 * 3 % key1 == 0 ? "" : StringCrypto.decryptString(44, "")), 264))) {
                HashMap values = arguments;
                int key2 = stream.crypto.StringDecoder.randomKey();
                // The cast assumes a String value, and Integer.parseInt("0") is 0, so the number
                // passed is always 41 + 79 = 120.
                String value = (String) values.get(stream.crypto.StringDecoder.decodeString(
                        (key2 * 3 % key2 == 0 ? "" : StringCrypto.decryptString(82, "")),
                        (Integer.parseInt("0") != 0 ? 19 + 1 : 41 + 79)));
                int key3 = stream.crypto.StringDecoder.randomKey();
                bundle.putString(stream.crypto.StringDecoder.decodeString((key3 * 4 % key3 == 0 ? "" : stream.crypto.StringDecoder.decodeString("", 25)), 278), value);
            } else {
                int key4 = stream.crypto.StringDecoder.randomKey();
                String s1 = stream.crypto.StringDecoder.decodeString((key4 * 2 % key4 == 0 ? "" : StringCrypto.decryptString(86, "")), -12);
                int key5 = stream.crypto.StringDecoder.randomKey();
                bundle.putString(s1, stream.crypto.StringDecoder.decodeString(
                        (key5 * 2 % key5 == 0 ? "" : StringCrypto.decryptString(101, "")), 106));
            }
            return bundle;
        }

        public String getQuery() {
            HashMap map = arguments;
            // The condition is false, so offset is always 44 + 113 + 69 = 226, passed as the first
            // argument of decryptString.
            int offset = Integer.parseInt("0") != 0 ? 0 + (1 + 0) : 44 + (113 + 69);
            int key = StringCrypto.randomKey();
            return (String) map.get(StringCrypto.decryptString(offset,
                    (key * 2 % key == 0 ? "" : StringCrypto.decryptString(111, ""))));
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // As in the search action, the first check compares only whether each map holds a
            // decoded key, not the values stored under it.
            SportsNavigationAction other = (SportsNavigationAction) object;
            HashMap map = arguments;
            int key1 = stream.crypto.StringDecoder.randomKey();
            String s = (key1 * 3 % key1 != 0 ? StringCrypto.decryptString(117, "") : "");
            boolean containsKey;
            HashMap otherArguments;

            // Integer.parseInt("0") is 0, so the else branch always runs and otherArguments is
            // never null below.
            if (Integer.parseInt("0") != 0) {
                otherArguments = null;
                containsKey = false;
            } else {
                containsKey = map.containsKey(stream.crypto.StringDecoder.decodeString(s, -34));
                otherArguments = other.arguments;
            }

            int key2 = stream.crypto.StringDecoder.randomKey();
            if (containsKey != otherArguments.containsKey(
                    stream.crypto.StringDecoder.decodeString((key2 * 5 % key2 == 0 ? "" : StringCrypto.decryptString(17, "")), 180))) {
                return false;
            }

            // Null-safe comparison: two null queries count as equal.
            if (getQuery() != null ? !getQuery().equals(other.getQuery()) : other.getQuery() != null) {
                return false;
            }

            return getActionId() == other.getActionId();
        }

        @Override
        public int hashCode() {
            // Uses the same formula as the search action but has no catch. A null query yields 961
            // + actionId.
            return (31 * ((31 * 1) + (getQuery() != null ? getQuery().hashCode() : 0))) + getActionId();
        }

        @Override
        public String toString() {
            StringBuilder _builder = new StringBuilder();

            // The condition is false, so offset is always 69 + 101 + 32 = 202.
            int offset = Integer.parseInt("0") != 0 ? 0 + (1 + 0) : 69 + (101 + 32);
            int key1 = app.adapter.StringCrypto.randomKey();
            String prefix = app.adapter.StringCrypto.decryptString(offset,
                    (key1 * 3 % key1 == 0 ? "" : stream.crypto.StringDecoder.decodeString("", 102)));
            int length;
            if (Integer.parseInt("0") != 0) {
                length = 256;
            } else {
                _builder.append(prefix);
                _builder.append(getActionId());
                // length is always 995 here, so the call below receives 995 / 155 = 6 under
                // integer division.
                length = 995;
            }
            int key2 = app.adapter.StringCrypto.randomKey();

            String s3 = app.adapter.StringCrypto.decryptString(length / 155,
                    (key2 * 2 % key2 == 0 ? "" : stream.crypto.StringDecoder.decodeString("", 109)));

            // A missing query is appended by StringBuilder as "null".
            return _builder.append(s3).append(getQuery())
                    .append("").toString();
        }
    }
}
