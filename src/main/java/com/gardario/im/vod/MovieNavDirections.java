/*
 * Builds the navigation directions that lead away from the movies screen. Three factories wrap a
 * single destination id with no arguments, while LiveTvAction also keeps a private argument map
 * and turns it into a Bundle. Keys and default values for that map and Bundle are produced at run
 * time by StringCrypto and StringDecoder from fixed numbers, so no key text appears in this code.
 * Each factory returns null instead of throwing when a MovieNavException escapes construction.
 */
package com.gardario.im.vod;

import android.os.Bundle;

import app.adapter.StringCrypto;
import com.infa.im.guardianstreams.R;

import java.util.HashMap;

import app.adapter.StringCrypto;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import stream.crypto.StringDecoder;

import stream.crypto.StringDecoder;

import stream.crypto.StringDecoder;

public class MovieNavDirections {
    /**
     * Returns a LiveTvAction whose argument map starts empty, so its Bundle at first holds the
     * default pair built in getArguments.
     */
    public static LiveTvAction toLiveTvAction() {
        try {
            return new LiveTvAction();
        } catch (MovieNavException e) {
            return null;
        }
    }

    /**
     * This factory and the next two carry only the action id and no arguments.
     */
    public static NavDirections toRecordingsRemindersAction() {
        try {
            return new ActionOnlyNavDirections(R.id.action_moviesFragment_to_recordingsRemindersFragment);
        } catch (MovieNavException e) {
            return null;
        }
    }

    public static NavDirections toSearchAction() {
        try {
            return new ActionOnlyNavDirections(R.id.action_moviesFragment_to_searchFragment);
        } catch (MovieNavException e) {
            return null;
        }
    }

    public static NavDirections toSportsAction() {
        try {
            return new ActionOnlyNavDirections(R.id.action_moviesFragment_to_sportsFragment);
        } catch (MovieNavException e) {
            return null;
        }
    }

    /**
     * Directions to the live TV screen. The private constructor means instances come only from
     * toLiveTvAction.
     */
    public static class LiveTvAction implements NavDirections {
        /**
         * Shared by getArguments, getStringArgument, equals and hashCode. Values are cast to
         * String when read, so any other value type would fail those casts with
         * ClassCastException.
         */
        private final HashMap arguments = new HashMap<>();

        private LiveTvAction() {
        }

        @Override 
        public int getActionId() {
            return R.id.action_moviesFragment_to_liveTvFragment;
        }

        @Override
        public Bundle getArguments() {
            // Builds a fresh Bundle on each call and puts in exactly one string entry: either the
            // stored argument or a default.
            try {
                Bundle result = new Bundle();
                int check = Integer.parseInt("0");
                int extra = 0;
                int stage;
                HashMap map;
                int low;
                int high;
                // parseInt("0") is 0, so the else branch runs, setting map = arguments, low = 25,
                // high = 84 and stage = 13. The other branch would leave map and result null.
                if (check != 0) {
                    stage = 14;
                    result = null;
                    map = null;
                    low = 0;
                    high = 0;
                } else {
                    map = arguments;
                    low = 25;
                    high = 84;
                    stage = 13;
                }
                int keyBase;
                if (stage != 0) {
                    // With stage 13 this gives 84 + (84 + 25) = 193, and key below becomes 193 +
                    // 25 = 218.
                    keyBase = high + (high + low);
                } else {
                    keyBase = 1;
                    low = 0;
                }
                int key = keyBase + low;
                // The seed only picks decode's second argument. seed * 3 % seed is 0 whenever the
                // product does not overflow, which selects the empty literal. A seed of 0 would
                // throw ArithmeticException here.
                int seed = StringCrypto.key();
                // Presence is tested under the key decoded from 218, the value is fetched under
                // the key decoded from 236, and the Bundle key is decoded from 170.
                if (map.containsKey(StringCrypto.decode(key, seed * 3 % seed != 0 ? StringDecoder.decode("", 90) : ""))) {
                    HashMap args = arguments;
                    int first;
                    int second;
                    int third;
                    if (Integer.parseInt("0") != 0) {
                        first = 0;
                        second = 0;
                        third = 0;
                    } else {
                        extra = 38;
                        first = 80;
                        second = 38;
                        third = 80;
                    }
                    // With the else branch values this is 80 + (38 + (38 + 80)) = 236.
                    int argKey = third + (second + (extra + first));
                    int seed2 = StringCrypto.key();
                    // A null value found here is still passed to putString, so the Bundle entry
                    // may hold null.
                    String valueStringArgument = (String) args.get(StringCrypto.decode(argKey,
                            seed2 * 3 % seed2 == 0 ? "" : StringDecoder.decode("", 94)));
                    int seed3 = StringCrypto.key();
                    result.putString(StringCrypto.decode(170,
                            seed3 * 3 % seed3 != 0 ? StringCrypto.decode(72, "") : ""), valueStringArgument);
                } else {
                    // When the key is absent, the Bundle gets a default pair: the key is decoded
                    // from 126 and the value from 132.
                    int seed2 = StringCrypto.key();
                    String name = StringCrypto.decode(126,
                            seed2 * 3 % seed2 == 0 ? "" : StringDecoder.decodeString("", 124));
                    int seed3 = StringCrypto.key();
                    result.putString(name,
                            StringCrypto.decode(132,
                            seed3 * 2 % seed3 != 0
                            ? StringDecoder.decode("",
                            72) : ""));
                }
                return result;
            } catch (MovieNavException e) {
                return null;
            }
        }

        /**
         * Looks up the stored argument under StringDecoder.decode(part, 168), where 168 = 125 + 43
         * from the else branch. Returns null when the key is absent. This decode overload takes
         * the String first and the number second.
         */
        public String getStringArgument() {
            HashMap args = arguments;
            int seed = StringDecoder.key();
            String part = seed * 5 % seed != 0 ? StringDecoder.decode("", 101) : "";
            int offset;
            int key;
            if (Integer.parseInt("0") != 0) {
                offset = 41;
                key = 1;
            } else {
                offset = 43;
                key = 125;
            }
            return (String) args.get(StringDecoder.decode(part, key + offset));
        }

        /**
         * Two actions are equal when they are of the same class, agree on key presence, hold equal
         * string arguments (null matches only null) and share the action id.
         */
        @Override 
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object != null && getClass() == object.getClass()) {
                LiveTvAction that = (LiveTvAction) object;
                int check = Integer.parseInt("0");
                HashMap otherArgs = null;
                int stage;
                HashMap ownArgs;
                int low;
                int high;
                // The else branch runs: low = 34, high = 108 and stage = 11. This gives keyBase =
                // 108 + (108 + 34) = 250 and key = 250 + 34 = 284.
                if (check != 0) {
                    stage = 8;
                    that = null;
                    ownArgs = null;
                    low = 0;
                    high = 0;
                } else {
                    ownArgs = arguments;
                    low = 34;
                    high = 108;
                    stage = 11;
                }
                int keyBase;
                if (stage != 0) {
                    keyBase = high + (high + low);
                } else {
                    low = 0;
                    keyBase = 1;
                }
                int key = keyBase + low;
                int seed = StringCrypto.key();
                String name = StringCrypto.decode(key, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 5));
                boolean hasArgument;
                int first;
                int second;
                if (Integer.parseInt("0") != 0) {
                    hasArgument = false;
                    first = 0;
                    second = 0;
                } else {
                    // otherArgs is bound to the other action's map only on this branch, so the
                    // containsKey call below relies on it.
                    hasArgument = ownArgs.containsKey(name);
                    otherArgs = that.arguments;
                    first = 36;
                    second = 61;
                }
                // 36 - 61 = -25, so the other map is probed under the key decoded from -25, while
                // this map was probed under the key decoded from 284.
                int otherKey = first - second;
                int seed2 = StringCrypto.key();
                if (hasArgument != otherArgs.containsKey(StringCrypto.decode(otherKey,
                        seed2 * 5 % seed2 != 0 ? StringDecoder.decode("", 115) : ""))) {
                    return false;
                }
                if (getStringArgument() != null ? !getStringArgument().equals(that.getStringArgument()) : that.getStringArgument() != null) {
                    return false;
                }
                return getActionId() == that.getActionId();
            }
            return false;
        }

        /**
         * Computes (h + 31) * 31 + actionId, with h = 0 for a null argument. A null argument
         * therefore gives 961 + actionId. Equal actions share both inputs, so they hash alike.
         */
        @Override 
        public int hashCode() {
            int result;
            int actionId;
            try {
                result = ((getStringArgument() != null ? getStringArgument().hashCode() : 0) + 31) * 31;
                actionId = getActionId();
            } catch (MovieNavException ignored) {
                return 0;
            }
            return result + actionId;
        }

        /**
         * Appends, in order, text decoded with key 168, the action id, text decoded with key 103 +
         * 29 = 132, and the string argument. A null argument is appended by StringBuilder as
         * "null".
         */
        @Override 
        public String toString() {
            StringBuilder sb = new StringBuilder();
            int seed = StringDecoder.key();
            String part = seed * 5 % seed != 0 ? StringCrypto.decode(125, "")
                    : "";
            int check = Integer.parseInt("0");
            int extra = 1;
            int stage;
            int key;
            int shift;
            // The else branch sets stage 15 and key 168, so the prefix is appended before
            // getActionId is read.
            if (check != 0) {
                stage = 13;
                key = 1;
                shift = 0;
            } else {
                stage = 15;
                key = 168;
                shift = 40;
            }
            int actionId;
            if (stage != 0) {
                sb.append(StringDecoder.decodeString(part, key));
                actionId = getActionId();
            } else {
                actionId = 1;
            }
            StringBuilder out = sb.append(actionId);
            int seed2 = StringDecoder.key();
            String part2;
            if (seed2 * 3 % seed2 == 0) {
                part2 = "";
            } else {
                part2 = StringCrypto.decode(21, "");
            }
            int stage2;
            if (Integer.parseInt("0") != 0) {
                stage2 = 11;
            } else {
                stage2 = 5;
                extra = 103;
            }
            if (stage2 != 0) {
                extra += 29;
                part2 = StringDecoder.decodeString(part2, extra);
            }
            return out.append(part2).append(getStringArgument()).append("").toString();
        }
    }
}
