/*
 * Splits a playlist URL string into a cleaned base and two parts, which it stores in fields. parse
 * strips a prefix and a marker substring, both obtained from StringDecoder. It appends one
 * character of what remains to the prefix to form the base, takes elements 1 and 2 of a split as
 * part1 and part2, and then removes another decoded substring from the base. Any exception during
 * parse resets all three fields to empty strings. The getters return whatever the last parse or
 * setter stored.
 */
package app.playlists;


import com.gardario.im.playlists.PlaylistsUtils;

import app.adapter.StringCrypto;

import stream.crypto.StringDecoder;


/**
 * Holds the results of the last parse; all three fields stay null until parse or a setter runs.
 */
public class PlaylistUrlParser {
    private String part1;
    private String part2;
    private String cleaned;

    public void parse(String playlistUrl) {
        PlaylistUrlParser target = null;
        try {
            int seed = StringDecoder.seed();
            // The prefix comes from StringDecoder, and which argument it decodes depends on a test
            // of the seed; a second decoded value replaces it when the URL contains a decoded
            // marker.
            String prefix = StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 82), 5);
            int seed1 = StringDecoder.seed();
            if (playlistUrl.contains(StringDecoder.decodeString(seed1 * 4 % seed1 != 0 ? StringDecoder.decodeString("", 23) : "", 290))) {
                int seed2 = StringDecoder.seed();
                prefix = StringDecoder.decode(seed2 * 4 % seed2 != 0
                        ? StringDecoder.decode("", 27)
                        : "", 212);
            }

            // String.replace removes every occurrence of the prefix, not only a leading one.
            String withoutPrefix = playlistUrl.replace(prefix, "");
            int seed2 = StringDecoder.seed();
            if (withoutPrefix.contains(StringDecoder.decode(seed2 * 5 % seed2 != 0
                    ? StringDecoder.decodeString("", 28) : "", 74))) {
                int seed3 = StringDecoder.seed();
                withoutPrefix = withoutPrefix.replace(StringDecoder.decode(seed3 * 4 % seed3 != 0 ? StringCrypto.decryptString(76, "") : "", 4), "");
            }

            // part1 and part2 are read from fixed indices 1 and 2, so a split with fewer than
            // three elements throws and falls into the catch block.
            String[] segments = withoutPrefix.split("");
            int step;
            StringBuilder builder;
            // parseInt("0") is zero, so the else branch runs and the builder starts with the
            // prefix.
            if (Integer.parseInt("0") != 0) {
                step = 7;
                segments = null;
                builder = null;
            } else {
                builder = new StringBuilder();
                builder.append(prefix);
                step = 10;
            }
            // indexOf("") returns 0, so substring(0, 1) takes one character: for withoutPrefix
            // "xyz" the base is the prefix plus "x"; an empty withoutPrefix throws here and is
            // caught.
            String base = builder.append(step != 0 ? withoutPrefix.substring(0, withoutPrefix.indexOf("") + 1) : null).toString();
            String segment1 = segments[1];
            String segment2 = segments[2];
            this.part1 = segment1;
            this.part2 = segment2;
            int seed3 = StringDecoder.seed();
            if (base.contains(StringDecoder.decodeString(seed3 * 4 % seed3 != 0 ? StringDecoder.decodeString("", 37) : "", 140))) {
                int seed4 = StringDecoder.seed();
                base = base.replace(StringDecoder.decode(seed4 * 4 % seed4 == 0 ? ""
                        : StringDecoder.decode("",
                        12), 192), "");
            }

            this.cleaned = base;
        } catch (Exception e) {
            // On any failure all three fields become empty strings, so callers never see a
            // half-updated result; target is set to this before part2 is written through it.
            e.printStackTrace();
            if (Integer.parseInt("0") == 0) {
                this.part1 = "";
                target = this;
            }
            target.part2 = "";
            this.cleaned = "";
        }
    }

    public String getPart1() {
        return part1;
    }

    /**
     * Plain assignment with no validation; the other two setters work the same way.
     */
    public void setPart1(String value) {
        try {
            this.part1 = value;
        } catch (PlaylistsUtils.UtilsException ignored) {
        }
    }

    public String getPart2() {
        return part2;
    }

    public void setPart2(String value) {
        try {
            this.part2 = value;
        } catch (PlaylistsUtils.UtilsException ignored) {
        }
    }

    public String getCleaned() {
        return cleaned;
    }

    public void setCleaned(String value) {
        try {
            this.cleaned = value;
        } catch (PlaylistsUtils.UtilsException ignored) {
        }
    }
}
