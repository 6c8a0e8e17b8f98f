/*
 * Carries the details of one match as mutable fields filled by setters. The text getters turn null
 * into an empty string, and getItems turns a null list into a fresh empty list. payload and marker
 * are stored as Object and read back only when they hold a String, otherwise as null. getToken
 * fills the token lazily from a decoded default and caches it in the field. toString joins the
 * item list, key, title, subtitle, venue, score, region and league after decoded prefixes, and
 * reads the raw fields, so unset text values appear as null.
 */
package app.sports.model;

import com.gardario.im.sports.data.FixtureException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;




public class MatchDetails {

    /**
     * key has a setter but no getter and is read only by toString.
     */
    private String title, subtitle, league, region, venue, round, token,score,key;
    private Date date;
    /**
     * Declared as Object so the setters accept any value; the getters pass through only String
     * values.
     */
    private Object marker, payload;
    private List<String> items;

    public String getPayload() {
        try {
            // instanceof is false for null, so an unset payload also yields null.
            return payload instanceof String ? (String) payload : null;
        } catch (FixtureException error) {
            return null;
        }
    }

    public String getMarker() {
        try {
            return marker instanceof String ? (String) marker : null;
        } catch (FixtureException error) {
            return null;
        }
    }

    public void setKey(String key) {
        try {
            this.key = key;
        } catch (FixtureException error) {
        }
    }

    /**
     * Unlike the text getters, this applies no default and returns null until setDate is called.
     */
    public Date getDate() {
        return date;
    }

    public String getTitle() {
        try {
            // Because null becomes an empty string, callers cannot tell an unset title from one
            // set to an empty string.
            return title != null ? title : "";
        } catch (FixtureException error) {
            return null;
        }
    }

    public String getSubtitle() {
        try {
            return subtitle != null ? subtitle : "";
        } catch (FixtureException error) {
            return null;
        }
    }

    public String getVenue() {
        try {
            return venue != null ? venue : "";
        } catch (FixtureException error) {
            return null;
        }
    }

    public String getScore() {
        try {
            return score != null ? score : "";
        } catch (FixtureException error) {
            return null;
        }
    }

    public String getToken() {
        // The default token is decoded on first access.
        if (token == null) {
            // On this path shift works out to 96 + 25 + 71 = 192.
            int shift = Integer.parseInt("0") != 0 ? 1 + 0 + 25 : 96 + 25 + 71;
            int seed = app.adapter.StringCrypto.randomKey();
            // Storing the result in the field makes later calls return the cached value, and
            // setToken(null) makes the next call decode again.
            token = app.adapter.StringCrypto.decryptString(shift, seed * 2 % seed == 0 ? "" : stream.crypto.StringDecoder.decodeString("", 20));
        }
        return token;
    }

    public String getRound() {
        try {
            return round != null ? round : "";
        } catch (FixtureException error) {
            return null;
        }
    }

    public String getLeague() {
        try {
            return league != null ? league : "";
        } catch (FixtureException error) {
            return null;
        }
    }

    public String getRegion() {
        try {
            return region != null ? region : "";
        } catch (FixtureException error) {
            return null;
        }
    }

    public List<String> getItems() {
        try {
            // The fresh list is not stored, so additions to it are lost and each call made while
            // the field is unset returns a new list.
            return items != null ? items : new ArrayList<>();
        } catch (FixtureException error) {
            return null;
        }
    }

    public void setItems(List<String> items) {
        try {
            this.items = items;
        } catch (FixtureException error) {
        }
    }

    public void setPayload(Object payload) {
        try {
            this.payload = payload;
        } catch (FixtureException error) {
        }
    }

    public void setMarker(Object marker) {
        try {
            this.marker = marker;
        } catch (FixtureException error) {
        }
    }

    public void setDate(Date date) {
        try {
            this.date = date;
        } catch (FixtureException error) {
        }
    }

    public void setTitle(String title) {
        try {
            this.title = title;
        } catch (FixtureException error) {
        }
    }

    public void setSubtitle(String subtitle) {
        try {
            this.subtitle = subtitle;
        } catch (FixtureException error) {
        }
    }

    public void setVenue(String venue) {
        try {
            this.venue = venue;
        } catch (FixtureException error) {
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // On this path shift works out to 87 + 53 + 140 = 280.
        int shift = Integer.parseInt("0") != 0 ? 1 : 87 + 53 + 140;
        int seed = app.adapter.StringCrypto.randomKey();
        String prefix = app.adapter.StringCrypto.decryptString(shift, seed * 2 % seed == 0 ? "" : stream.crypto.StringDecoder.decodeString("", 102));
        boolean skip = Integer.parseInt("0") != 0;
        builder.append(prefix);
        if (!skip) {
            // Reads through getItems, so an unset list prints as [] rather than null;
            // Arrays.toString gives the bracketed, comma-separated form.
            builder.append(Arrays.toString(getItems().toArray()));
        }

        seed = app.adapter.StringCrypto.randomKey();
        prefix = app.adapter.StringCrypto.decryptString(109, seed * 2 % seed == 0 ? "" : app.adapter.StringCrypto.decryptString(119, ""));
        if (Integer.parseInt("0") != 0) {
            builder.append((char) 0);
        } else {
            builder.append(prefix);
            // Read raw, so a key that was never set prints as null.
            builder.append(key);
            builder.append('\'');
        }

        if (Integer.parseInt("0") != 0) {
            shift = 5;
            seed = 1;
        } else {
            // On this path shift works out to 5 + 53 + 5 + 53 = 116.
            shift = 5 + 53 + 5 + 53;
            seed = app.adapter.StringCrypto.randomKey();
        }
        prefix = app.adapter.StringCrypto.decryptString(shift, seed * 5 % seed == 0 ? "" : stream.crypto.StringDecoder.decodeString("", 11));
        if (Integer.parseInt("0") != 0) {
            builder.append((char) 0);
        } else {
            builder.append(prefix);
            builder.append(title);
            builder.append('\'');
        }

        seed = app.adapter.StringCrypto.randomKey();
        // The first argument works out to 27 + 49 + 27 + 49 = 152.
        prefix = app.adapter.StringCrypto.decryptString(27 + 49 + 27 + 49, seed * 3 % seed == 0 ? "" : stream.crypto.StringDecoder.decodeString("", 72));
        if (Integer.parseInt("0") != 0) {
            builder.append((char) 0);
        } else {
            builder.append(prefix);
            builder.append(subtitle);
            builder.append('\'');
        }

        seed = app.adapter.StringCrypto.randomKey();
        prefix = app.adapter.StringCrypto.decryptString(53, seed * 4 % seed == 0 ? "" : stream.crypto.StringDecoder.decodeString("", 125));
        if (Integer.parseInt("0") != 0) {
            builder.append((char) 0);
        } else {
            builder.append(prefix);
            builder.append(venue);
            builder.append('\'');
        }

        seed = app.adapter.StringCrypto.randomKey();
        prefix = app.adapter.StringCrypto.decryptString(44, seed * 2 % seed == 0 ? "" : stream.crypto.StringDecoder.decodeString("", 112));
        if (Integer.parseInt("0") != 0) {
            builder.append((char) 0);
        } else {
            builder.append(prefix);
            builder.append(score);
            builder.append('\'');
        }

        seed = app.adapter.StringCrypto.randomKey();
        prefix = app.adapter.StringCrypto.decryptString(25, seed * 4 % seed == 0 ? "" : stream.crypto.StringDecoder.decodeString("", 4));
        if (Integer.parseInt("0") != 0) {
            builder.append((char) 0);
        } else {
            builder.append(prefix);
            builder.append(region);
            builder.append('\'');
        }

        seed = app.adapter.StringCrypto.randomKey();
        // The league goes last, after its own decoded prefix; the quote and brace that follow
        // close the whole text.
        builder.append(app.adapter.StringCrypto.decryptString(180, seed * 2 % seed == 0 ? "" : stream.crypto.StringDecoder.decodeString("", 97)));
        builder.append(league);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }

    public void setScore(String score) {
        try {
            this.score = score;
        } catch (FixtureException error) {
        }
    }

    /**
     * An explicit token replaces the default that getToken would otherwise decode.
     */
    public void setToken(String token) {
        try {
            this.token = token;
        } catch (FixtureException error) {
        }
    }

    public void setRound(String round) {
        try {
            this.round = round;
        } catch (FixtureException error) {
        }
    }

    public void setLeague(String league) {
        try {
            this.league = league;
        } catch (FixtureException error) {
        }
    }

    public void setRegion(String region) {
        try {
            this.region = region;
        } catch (FixtureException error) {
        }
    }
}
