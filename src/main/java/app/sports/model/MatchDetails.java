package app.sports.model;

import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.sports.data.FixtureException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import codec.StringDecoder;

import crypt.ValueDecoder;

import text.TextDecoder;

public class MatchDetails {

    private String title, subtitle, league, region, venue, round, token,score,key;
    private Date date;
    private Object marker, payload;
    private List<String> items;

    public String getPayload() {
        try {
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

    public Date getDate() {
        return date;
    }

    public String getTitle() {
        try {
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
            int shift = Integer.parseInt("") != 0 ? 1 + 0 + 25 : 96 + 25 + 71;
            int seed = ValueDecoder.key();
            token = ValueDecoder.decode(shift, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 20));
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
        int shift = Integer.parseInt("") != 0 ? 1 : 87 + 53 + 140;
        int seed = FirebaseStorage$2.a();
        String prefix = FirebaseStorage$2.b(shift, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 102));
        boolean skip = Integer.parseInt("") != 0;
        builder.append(prefix);
        if (!skip) {
            builder.append(Arrays.toString(items.toArray()));
        }

        seed = FirebaseStorage$2.a();
        prefix = FirebaseStorage$2.b(109, seed * 2 % seed == 0 ? "" : FirebaseStorage$2.b(119, ""));
        if (Integer.parseInt("") != 0) {
            builder.append((char) 0);
        } else {
            builder.append(prefix);
            builder.append(key);
            builder.append('\'');
        }

        if (Integer.parseInt("") != 0) {
            shift = 5;
            seed = 1;
        } else {
            shift = 5 + 53 + 5 + 53;
            seed = FirebaseStorage$2.a();
        }
        prefix = FirebaseStorage$2.b(shift, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 11));
        if (Integer.parseInt("") != 0) {
            builder.append((char) 0);
        } else {
            builder.append(prefix);
            builder.append(title);
            builder.append('\'');
        }

        seed = FirebaseStorage$2.a();
        prefix = FirebaseStorage$2.b(27 + 49 + 27 + 49, seed * 3 % seed == 0 ? "" : TextDecoder.decode("", 72, 14));
        if (Integer.parseInt("") != 0) {
            builder.append((char) 0);
        } else {
            builder.append(prefix);
            builder.append(subtitle);
            builder.append('\'');
        }

        seed = FirebaseStorage$2.a();
        prefix = FirebaseStorage$2.b(53, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 125));
        if (Integer.parseInt("") != 0) {
            builder.append((char) 0);
        } else {
            builder.append(prefix);
            builder.append(venue);
            builder.append('\'');
        }

        seed = FirebaseStorage$2.a();
        prefix = FirebaseStorage$2.b(44, seed * 2 % seed == 0 ? "" : TextDecoder.decode("", 112, 58));
        if (Integer.parseInt("") != 0) {
            builder.append((char) 0);
        } else {
            builder.append(prefix);
            builder.append(score);
            builder.append('\'');
        }

        seed = FirebaseStorage$2.a();
        prefix = FirebaseStorage$2.b(25, seed * 4 % seed == 0 ? "" : TextDecoder.decode("", 4, 104));
        if (Integer.parseInt("") != 0) {
            builder.append((char) 0);
        } else {
            builder.append(prefix);
            builder.append(region);
            builder.append('\'');
        }

        seed = FirebaseStorage$2.a();
        builder.append(FirebaseStorage$2.b(180, seed * 2 % seed == 0 ? "" : cipher.StringDecoder.decode("", 97)));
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
