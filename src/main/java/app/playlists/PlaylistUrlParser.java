package app.playlists;


import com.gardario.im.playlists.PlaylistsUtils;

import app.adapter.StringCrypto;

import stream.crypto.StringDecoder;


public class PlaylistUrlParser {
    private String part1;
    private String part2;
    private String cleaned;

    public void parse(String playlistUrl) {
        PlaylistUrlParser target = null;
        try {
            int seed = StringDecoder.randomKey();
            String prefix = StringDecoder.decodeString(seed * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 82), 5);
            int seed1 = StringDecoder.randomKey();
            if (playlistUrl.contains(StringDecoder.decodeString(seed1 * 4 % seed1 != 0 ? StringDecoder.decodeString("", 23) : "", 290))) {
                int seed2 = StringDecoder.randomKey();
                prefix = StringDecoder.decodeString(seed2 * 4 % seed2 != 0
                        ? StringDecoder.decodeString("", 27)
                        : "", 212);
            }

            String withoutPrefix = playlistUrl.replace(prefix, "");
            int seed2 = StringDecoder.randomKey();
            if (withoutPrefix.contains(StringDecoder.decodeString(seed2 * 5 % seed2 != 0
                    ? StringDecoder.decodeString("", 28) : "", 74))) {
                int seed3 = StringDecoder.randomKey();
                withoutPrefix = withoutPrefix.replace(StringDecoder.decodeString(seed3 * 4 % seed3 != 0 ? StringCrypto.decryptString(76, "") : "", 4), "");
            }

            String[] segments = withoutPrefix.split("");
            int step;
            StringBuilder builder;
            if (Integer.parseInt("0") != 0) {
                step = 7;
                segments = null;
                builder = null;
            } else {
                builder = new StringBuilder();
                builder.append(prefix);
                step = 10;
            }
            String base = builder.append(step != 0 ? withoutPrefix.substring(0, withoutPrefix.indexOf("") + 1) : null).toString();
            String segment1 = segments[1];
            String segment2 = segments[2];
            this.part1 = segment1;
            this.part2 = segment2;
            int seed3 = StringDecoder.randomKey();
            if (base.contains(StringDecoder.decodeString(seed3 * 4 % seed3 != 0 ? StringDecoder.decodeString("", 37) : "", 140))) {
                int seed4 = StringDecoder.randomKey();
                base = base.replace(StringDecoder.decodeString(seed4 * 4 % seed4 == 0 ? ""
                        : StringDecoder.decodeString("",
                        12), 192), "");
            }

            this.cleaned = base;
        } catch (Exception e) {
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
