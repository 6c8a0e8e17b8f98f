package stubserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Part of the provider stand-in: the Xtream Codes API. player_api.php (the login, and the get_*
 * actions filtered by category_id), get.php (the M3U playlist), xmltv.php (the XMLTV guide) and
 * the stream paths /live/, /movie/, /series/ and /timeshift/, which serve the short media files.
 * Each request names an account of stubs/data/accounts.json by username and password.
 */
class Xtream {
    private static final String[] LIVE = {"name", "stream_id", "epg_channel_id", "added", "category_id", "tv_archive", "tv_archive_duration"};
    private static final String[] MOVIE = {"name", "stream_id", "rating", "added", "category_id", "container_extension"};
    private static final String[] SERIES = {"name", "series_id", "category_id", "plot", "cast", "director", "genre", "releaseDate", "last_modified", "rating", "episode_run_time"};

    private final StubServer s;
    private final Catalogue c;
    private final JSONArray accounts;

    Xtream(StubServer s, Catalogue c, JSONArray accounts) {
        this.s = s;
        this.c = c;
        this.accounts = accounts;
        s.context("/player_api.php", this::playerApi);
        s.context("/get.php", this::playlist);
        s.context("/xmltv.php", this::guide);
        for (String kind : new String[]{"/live/", "/movie/", "/series/", "/timeshift/"}) {
            s.context(kind, this::stream);
        }
    }

    /** The account whose username and password these are, or null. */
    private JSONObject account(String username, String password) throws JSONException {
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject a = accounts.getJSONObject(i);
            if (a.getString("username").equals(username) && a.getString("password").equals(password)) {
                return a;
            }
        }
        return null;
    }

    /** An account that may use the service: known, not expired and active. */
    private JSONObject active(Map<String, String> q) throws JSONException {
        JSONObject a = account(q.get("username"), q.get("password"));
        return a != null && a.getLong("exp_date") > Catalogue.now() && a.optString("status", "Active").equals("Active") ? a : null;
    }

    private void playerApi(HttpExchange ex) throws Exception {
        Map<String, String> q = StubServer.query(ex);
        String action = q.getOrDefault("action", "");
        JSONObject account = action.isEmpty() ? account(q.get("username"), q.get("password")) : active(q);
        Object reply;
        if (account == null) {
            reply = new JSONObject().put("user_info", new JSONObject().put("auth", 0));
        } else if (action.isEmpty()) {
            reply = login(account);
        } else if (action.matches("get_(live|vod|series)_categories")) {
            reply = new JSONArray();
            for (JSONObject o : c.list(action.substring(4), null)) {
                ((JSONArray) reply).put(new JSONObject(o.toString()).put("parent_id", 0));
            }
        } else if (action.matches("get_(live_streams|vod_streams|series)")) {
            reply = new JSONArray();
            for (JSONObject o : c.list(action.substring(4), q.get("category_id"))) {
                ((JSONArray) reply).put(listed(o).put("num", ((JSONArray) reply).length() + 1));
            }
        } else if (action.equals("get_vod_info")) {
            reply = vodInfo(c.find("vod_streams", "stream_id", q.get("vod_id")));
        } else if (action.equals("get_series_info")) {
            reply = seriesInfo(c.find("series", "series_id", q.get("series_id")));
        } else if (action.equals("get_short_epg") || action.equals("get_simple_data_table")) {
            reply = epg(c.find("live_streams", "stream_id", q.get("stream_id")), action.equals("get_simple_data_table"), Integer.parseInt(q.getOrDefault("limit", "4")));
        } else {
            reply = new JSONArray();
        }
        StubServer.send(ex, 200, "application/json", reply.toString());
    }

    private JSONObject login(JSONObject account) throws JSONException {
        long now = Catalogue.now();
        return new JSONObject()
                .put("user_info", new JSONObject()
                        .put("username", account.getString("username"))
                        .put("password", account.getString("password"))
                        .put("auth", 1)
                        .put("status", account.getLong("exp_date") > now ? account.optString("status", "Active") : "Expired")
                        .put("exp_date", String.valueOf(account.getLong("exp_date")))
                        .put("is_trial", "0")
                        .put("max_connections", String.valueOf(account.optInt("max_connections", 1)))
                        .put("active_cons", "0")
                        .put("allowed_output_formats", new JSONArray().put("m3u8").put("ts")))
                .put("server_info", new JSONObject()
                        .put("url", "127.0.0.1")
                        .put("port", s.url().substring(s.url().lastIndexOf(':') + 1))
                        .put("server_protocol", "http")
                        .put("timezone", TimeZone.getDefault().getID())
                        .put("timestamp_now", now));
    }

    /** A channel, movie or series as the get_* lists give it. */
    private static JSONObject listed(JSONObject o) throws JSONException {
        JSONObject e = new JSONObject(o, o.has("series_id") ? SERIES : o.has("epg_channel_id") ? LIVE : MOVIE);
        if (o.has("rating")) {
            e.put("rating_5based", Math.round(o.getDouble("rating") * 5) / 10.0);
        }
        if (o.has("series_id")) {
            return e.put("cover", "").put("backdrop_path", new JSONArray()).put("youtube_trailer", "");
        }
        return e.put("stream_type", o.has("epg_channel_id") ? "live" : "movie").put("stream_icon", "").put("custom_sid", "").put("direct_source", "");
    }

    private static String duration(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static Object vodInfo(JSONObject m) throws JSONException {
        if (m == null) {
            return new JSONArray();
        }
        return new JSONObject()
                .put("info", new JSONObject(m, new String[]{"name", "plot", "cast", "director", "genre", "releasedate", "duration_secs", "rating", "tmdb_id"})
                        .put("duration", duration(m.getLong("duration_secs"))).put("movie_image", "")
                        .put("backdrop_path", new JSONArray()).put("youtube_trailer", ""))
                .put("movie_data", new JSONObject(m, MOVIE).put("custom_sid", "").put("direct_source", ""));
    }

    private static Object seriesInfo(JSONObject series) throws JSONException {
        if (series == null) {
            return new JSONArray();
        }
        JSONArray seasons = new JSONArray();
        JSONObject episodes = new JSONObject();
        JSONArray all = series.getJSONArray("seasons");
        long runTime = series.getLong("episode_run_time") * 60;
        for (int n = 1; n <= all.length(); n++) {
            JSONArray titles = all.getJSONArray(n - 1);
            JSONArray list = new JSONArray();
            for (int e = 1; e <= titles.length(); e++) {
                list.put(new JSONObject().put("id", String.valueOf(Catalogue.episodeId(series, n, e))).put("episode_num", e)
                        .put("title", series.getString("name") + " - S" + n + "E" + e + " - " + titles.getString(e - 1))
                        .put("container_extension", "mp4").put("season", n).put("added", series.getString("last_modified"))
                        .put("custom_sid", "").put("direct_source", "")
                        .put("info", new JSONObject().put("duration_secs", runTime).put("duration", duration(runTime)).put("movie_image", "")
                                .put("plot", titles.getString(e - 1) + ": season " + n + ", episode " + e + " of " + series.getString("name") + ".")));
            }
            seasons.put(new JSONObject().put("season_number", n).put("name", "Season " + n).put("episode_count", titles.length())
                    .put("air_date", series.getString("releaseDate")).put("cover", ""));
            episodes.put(String.valueOf(n), list);
        }
        return new JSONObject().put("seasons", seasons).put("info", listed(series)).put("episodes", episodes);
    }

    /** get_short_epg: the next limit programmes from now; get_simple_data_table: the archive days up to a day ahead. */
    private JSONObject epg(JSONObject channel, boolean table, int limit) throws JSONException {
        JSONArray listings = new JSONArray();
        long now = Catalogue.now();
        List<JSONObject> programmes = channel == null ? List.of()
                : c.programmes(channel, table ? now - 86400L * Math.max(1, channel.getInt("tv_archive_duration")) : now, now + 86400);
        for (int i = 0; i < programmes.size() && (table || i < limit); i++) {
            JSONObject p = programmes.get(i);
            long start = p.getLong("start");
            long stop = p.getLong("stop");
            JSONObject e = new JSONObject().put("id", p.getString("id")).put("epg_id", "1").put("lang", "en")
                    .put("title", base64(p.getString("title"))).put("description", base64(p.getString("descr")))
                    .put("start", Catalogue.time("yyyy-MM-dd HH:mm:ss", start)).put("end", Catalogue.time("yyyy-MM-dd HH:mm:ss", stop))
                    .put("channel_id", channel.getString("epg_channel_id"))
                    .put("start_timestamp", String.valueOf(start)).put("stop_timestamp", String.valueOf(stop));
            if (table) {
                e.put("now_playing", start <= now && now < stop ? 1 : 0).put("has_archive", channel.getInt("tv_archive") == 1 && stop <= now ? 1 : 0);
            }
            listings.put(e);
        }
        return new JSONObject().put("epg_listings", listings);
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** get.php: type m3u (names only) or m3u_plus (with tvg and group attributes); output ts or m3u8 for live. */
    private void playlist(HttpExchange ex) throws Exception {
        Map<String, String> q = StubServer.query(ex);
        JSONObject a = active(q);
        if (a == null) {
            StubServer.send(ex, 401, "text/plain", "");
            return;
        }
        boolean plus = "m3u_plus".equals(q.get("type"));
        String user = a.getString("username") + "/" + a.getString("password") + "/";
        String base = s.url();
        StringBuilder m3u = new StringBuilder("#EXTM3U");
        if (plus) {
            m3u.append(" url-tvg=\"").append(base).append("/xmltv.php?username=").append(q.get("username")).append("&password=").append(q.get("password")).append('"');
        }
        m3u.append('\n');
        String live = "m3u8".equals(q.get("output")) || "hls".equals(q.get("output")) ? ".m3u8" : ".ts";
        for (JSONObject ch : c.list("live_streams", null)) {
            entry(m3u, plus, ch.getString("epg_channel_id"), ch.getString("name"), c.categoryName("live_categories", ch.getString("category_id")),
                    base + "/live/" + user + ch.getLong("stream_id") + live);
        }
        for (JSONObject m : c.list("vod_streams", null)) {
            entry(m3u, plus, "", m.getString("name"), c.categoryName("vod_categories", m.getString("category_id")),
                    base + "/movie/" + user + m.getLong("stream_id") + "." + m.getString("container_extension"));
        }
        for (JSONObject series : c.list("series", null)) {
            JSONArray seasons = series.getJSONArray("seasons");
            for (int n = 1; n <= seasons.length(); n++) {
                for (int e = 1; e <= seasons.getJSONArray(n - 1).length(); e++) {
                    entry(m3u, plus, "", series.getString("name") + " S0" + n + " E0" + e, c.categoryName("series_categories", series.getString("category_id")),
                            base + "/series/" + user + Catalogue.episodeId(series, n, e) + ".mp4");
                }
            }
        }
        StubServer.send(ex, 200, "audio/x-mpegurl", m3u.toString());
    }

    private static void entry(StringBuilder m3u, boolean plus, String id, String name, String group, String url) {
        m3u.append("#EXTINF:-1");
        if (plus) {
            m3u.append(" tvg-id=\"").append(id).append("\" tvg-name=\"").append(name).append("\" tvg-logo=\"\" group-title=\"").append(group).append('"');
        }
        m3u.append(',').append(name).append('\n').append(url).append('\n');
    }

    /** xmltv.php: every channel and its programmes from a day ago to two days ahead. */
    private void guide(HttpExchange ex) throws Exception {
        if (active(StubServer.query(ex)) == null) {
            StubServer.send(ex, 401, "text/plain", "");
            return;
        }
        long now = Catalogue.now();
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv generator-info-name=\"stubserver\">\n");
        List<JSONObject> channels = c.list("live_streams", null);
        for (JSONObject ch : channels) {
            x.append("<channel id=\"").append(StubServer.xml(ch.getString("epg_channel_id"))).append("\"><display-name>")
                    .append(StubServer.xml(ch.getString("name"))).append("</display-name></channel>\n");
        }
        for (JSONObject ch : channels) {
            for (JSONObject p : c.programmes(ch, now - 86400, now + 2 * 86400)) {
                x.append("<programme start=\"").append(Catalogue.time("yyyyMMddHHmmss Z", p.getLong("start")))
                        .append("\" stop=\"").append(Catalogue.time("yyyyMMddHHmmss Z", p.getLong("stop")))
                        .append("\" channel=\"").append(StubServer.xml(ch.getString("epg_channel_id")))
                        .append("\"><title lang=\"en\">").append(StubServer.xml(p.getString("title")))
                        .append("</title><desc lang=\"en\">").append(StubServer.xml(p.getString("descr"))).append("</desc></programme>\n");
            }
        }
        StubServer.send(ex, 200, "application/xml", x.append("</tv>\n").toString());
    }

    /**
     * /live/USER/PASS/ID.ts (or .m3u8, a one-segment HLS list of ID.ts), /movie/USER/PASS/ID.EXT,
     * /series/USER/PASS/EPISODE_ID.EXT and /timeshift/USER/PASS/MINUTES/START/ID.ts of a channel
     * with an archive.
     */
    private void stream(HttpExchange ex) throws Exception {
        String[] p = ex.getRequestURI().getPath().split("/");
        JSONObject a = p.length >= 5 ? active(Map.of("username", p[2], "password", p[3])) : null;
        if (a == null) {
            StubServer.send(ex, 403, "text/plain", "");
            return;
        }
        String file = p[p.length - 1];
        String id = file.replaceAll("\\..*", "");
        JSONObject channel = c.find("live_streams", "stream_id", id);
        boolean found = p[1].equals("movie") ? c.find("vod_streams", "stream_id", id) != null
                : p[1].equals("series") ? c.episode(id) != null
                : channel != null && (p[1].equals("live") ? p.length == 5 : p.length == 7 && channel.getInt("tv_archive") == 1);
        if (!found) {
            StubServer.send(ex, 404, "text/plain", "");
        } else if (file.endsWith(".m3u8")) {
            StubServer.send(ex, 200, "application/vnd.apple.mpegurl",
                    "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:3\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:2.0,\n" + id + ".ts\n#EXT-X-ENDLIST\n");
        } else {
            s.media(ex, p[1].equals("movie") || p[1].equals("series") ? "clip.mp4" : "stream.ts");
        }
    }
}
