package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Part of the provider stand-in: the catalogue of stubs/data/catalogue.json (categories, live
 * channels, movies, series), shared by the Xtream and Stalker stand-ins, and the programme guide
 * computed from each channel's shows and slot length around the current time.
 */
class Catalogue {
    private final JSONObject data;

    Catalogue(JSONObject data) {
        this.data = data;
    }

    /** The entries of the named list in the given category; null, "" or "*" gives all. */
    List<JSONObject> list(String name, String category) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        JSONArray all = data.getJSONArray(name);
        for (int i = 0; i < all.length(); i++) {
            JSONObject o = all.getJSONObject(i);
            if (category == null || category.isEmpty() || category.equals("*") || category.equals(o.optString("category_id"))) {
                found.add(o);
            }
        }
        return found;
    }

    /** The entry of the named list whose idKey is id, or null. */
    JSONObject find(String name, String idKey, String id) throws JSONException {
        for (JSONObject o : list(name, null)) {
            if (o.getString(idKey).equals(id)) {
                return o;
            }
        }
        return null;
    }

    String categoryName(String categories, String id) throws JSONException {
        JSONObject c = find(categories, "category_id", id);
        return c == null ? "" : c.getString("category_name");
    }

    /** An episode's id: series 51, season 2, episode 3 is 5123. */
    static long episodeId(JSONObject series, int season, int episode) throws JSONException {
        return series.getLong("series_id") * 100 + season * 10L + episode;
    }

    /** The episode with that id as {series, season, episode, title}, or null. */
    JSONObject episode(String id) throws JSONException {
        if (!id.matches("\\d{3,}")) {
            return null;
        }
        long n = Long.parseLong(id);
        JSONObject series = find("series", "series_id", String.valueOf(n / 100));
        int season = (int) (n / 10 % 10);
        int episode = (int) (n % 10);
        JSONArray seasons = series == null ? null : series.getJSONArray("seasons");
        if (seasons == null || season < 1 || season > seasons.length() || episode < 1 || episode > seasons.getJSONArray(season - 1).length()) {
            return null;
        }
        return new JSONObject().put("series", series).put("season", season).put("episode", episode)
                .put("title", seasons.getJSONArray(season - 1).getString(episode - 1));
    }

    /**
     * The programmes of a channel that overlap [from, to) (seconds): slots of slot_minutes from the
     * epoch, the shows taking turns. Each is {id, start, stop, title, descr}.
     */
    List<JSONObject> programmes(JSONObject channel, long from, long to) throws JSONException {
        long slot = channel.getLong("slot_minutes") * 60;
        JSONArray shows = channel.getJSONArray("shows");
        List<JSONObject> found = new ArrayList<>();
        for (long n = from / slot; n * slot < to; n++) {
            String title = shows.getString((int) (n % shows.length()));
            found.add(new JSONObject().put("id", String.valueOf(channel.getLong("stream_id") * 10_000_000_000L + n * slot))
                    .put("start", n * slot).put("stop", (n + 1) * slot).put("title", title)
                    .put("descr", title + " on " + channel.getString("name") + "."));
        }
        return found;
    }

    /** The channel and start of a programme id made by programmes(), or null. */
    JSONObject programme(String id) throws JSONException {
        if (!id.matches("\\d{11,}")) {
            return null;
        }
        long n = Long.parseLong(id);
        JSONObject channel = find("live_streams", "stream_id", String.valueOf(n / 10_000_000_000L));
        return channel == null ? null : new JSONObject().put("channel", channel).put("start", n % 10_000_000_000L);
    }

    /** Seconds since the epoch in the server's zone, in the pattern given. */
    static String time(String pattern, long seconds) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
