package com.gardario.im.sports;

import android.os.Bundle;

import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;

import java.util.HashMap;

import ciphers.StringCipher;

import app.adapter.StringCrypto;

import decoding.StringDecoder;

import navigation.NavDirections;
import navigation.NavigationAction;

import text.TextDecoder;

// Navigation actions that lead away from the sports screen.
public class SportsNavigation {
    public static SportsNavigationAction createSportsAction() {
        try {
            return new SportsNavigationAction();
        } catch (SportsFragmentDirections$ParseException e) { return null; }
    }

    public static NavDirections createSearchAction() {
        try {
            return new NavigationAction(R.ViewIds.action_sportsFragment_to_searchFragment);
        } catch (SportsFragmentDirections$ParseException e) { return null; }
    }

    public static class SportsNavigationAction implements NavDirections {
        private final HashMap arguments = new HashMap();
        private SportsNavigationAction() {
        }

        @Override
        public int getActionId() {
            return R.ViewIds.action_sportsFragment_to_liveTvFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            HashMap map = arguments;
            int key1 = StringDecoder.randomKey();
            if (map.containsKey(StringDecoder.decode(
                    (key1 * 3 % key1 == 0 ? "" : StringCrypto.decryptString(44, "")), 264))) {
                HashMap values = arguments;
                int key2 = StringDecoder.randomKey();
                String value = (String) values.get(StringDecoder.decode(
                        (key2 * 3 % key2 == 0 ? "" : StringCrypto.decryptString(82, "")),
                        (Integer.parseInt("") != 0 ? 19 + 1 : 41 + 79)));
                int key3 = StringDecoder.randomKey();
                bundle.putString(StringDecoder.decode((key3 * 4 % key3 == 0 ? "" : StringDecoder.decode("", 25)), 278), value);
            } else {
                int key4 = StringDecoder.randomKey();
                String s1 = StringDecoder.decode((key4 * 2 % key4 == 0 ? "" : StringCrypto.decryptString(86, "")), -12);
                int key5 = StringDecoder.randomKey();
                bundle.putString(s1, StringDecoder.decode(
                        (key5 * 2 % key5 == 0 ? "" : StringCrypto.decryptString(101, "")), 106));
            }
            return bundle;
        }

        public String getQuery() {
            HashMap map = arguments;
            int offset = Integer.parseInt("") != 0 ? 0 + (1 + 0) : 44 + (113 + 69);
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
            SportsNavigationAction other = (SportsNavigationAction) object;
            HashMap map = arguments;
            int key1 = StringCipher.randomKey();
            String s = (key1 * 3 % key1 != 0 ? StringCrypto.decryptString(117, "") : "");
            boolean containsKey;
            HashMap otherArguments;

            if (Integer.parseInt("") != 0) {
                otherArguments = null;
                containsKey = false;
            } else {
                containsKey = map.containsKey(StringCipher.decode(s, -34));
                otherArguments = other.arguments;
            }

            int key2 = StringCipher.randomKey();
            if (containsKey != otherArguments.containsKey(
                    StringCipher.decode((key2 * 5 % key2 == 0 ? "" : StringCrypto.decryptString(17, "")), 180))) {
                return false;
            }

            if (getQuery() != null ? !getQuery().equals(other.getQuery()) : other.getQuery() != null) {
                return false;
            }

            return getActionId() == other.getActionId();
        }

        @Override
        public int hashCode() {
            return (31 * ((31 * 1) + (getQuery() != null ? getQuery().hashCode() : 0))) + getActionId();
        }

        @Override
        public String toString() {
            StringBuilder _builder = new StringBuilder();

            int offset = Integer.parseInt("") != 0 ? 0 + (1 + 0) : 69 + (101 + 32);
            int key1 = FirebaseStorage$2.a();
            String prefix = FirebaseStorage$2.b(offset,
                    (key1 * 3 % key1 == 0 ? "" : StringDecoder.decode("", 102)));
            int length;
            if (Integer.parseInt("") != 0) {
                length = 256;
            } else {
                _builder.append(prefix);
                _builder.append(getActionId());
                length = 995;
            }
            int key2 = FirebaseStorage$2.a();

            String s3 = FirebaseStorage$2.b(length / 155,
                    (key2 * 2 % key2 == 0 ? "" : TextDecoder.decode("", 109, 37)));

            return _builder.append(s3).append(getQuery())
                    .append("").toString();
        }
    }
}
