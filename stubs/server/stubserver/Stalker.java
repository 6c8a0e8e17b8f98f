package stubserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the provider stand-in: the Stalker (MAG) portal, at /portal.php and
 * /stalker_portal/server/load.php, on the shared catalogue. The set-top box names itself by the
 * mac cookie (an account of stubs/data/stalker.json); handshake gives it a token, which every
 * later call sends as "Authorization: Bearer TOKEN"; anything else answers "Authorization
 * failed.". create_link answers /play/live.php and /play/movie.php links, which serve the short
 * media files.
 */
class Stalker {
    private static final int PAGE = 14;
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private final StubServer s;
    private final Catalogue c;
    private final JSONArray accounts;
    /** Session token to the account that got it. */
    private final Map<String, JSONObject> sessions = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    Stalker(StubServer s, Catalogue c, JSONArray accounts) {
        this.s = s;
        this.c = c;
        this.accounts = accounts;
        s.context("/portal.php", this::portal);
        s.context("/stalker_portal/server/load.php", this::portal);
        s.context("/play/", this::play);
    }

    private String hex(int bytes) {
        StringBuilder h = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            h.append(String.format("%02X", random.nextInt(256)));
        }
        return h.toString();
    }

    private JSONObject account(String mac) throws JSONException {
        for (int i = 0; i < accounts.length(); i++) {
            if (accounts.getJSONObject(i).getString("mac").equalsIgnoreCase(mac)) {
                return accounts.getJSONObject(i);
            }
        }
        return null;
    }

    private static String mac(HttpExchange ex) {
        Matcher m = Pattern.compile("(?:^|;)\\s*mac=([^;]*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Cookie")));
        return m.find() ? URLDecoder.decode(m.group(1).trim(), StandardCharsets.UTF_8) : "";
    }

    private void portal(HttpExchange ex) throws Exception {
        Map<String, String> q = StubServer.query(ex);
        String action = q.getOrDefault("type", "") + "/" + q.getOrDefault("action", "");
        String mac = mac(ex);
        JSONObject account = account(mac);
        if (action.equals("stb/handshake") && account != null) {
            String token = hex(16);
            sessions.put(token, account);
            reply(ex, new JSONObject().put("token", token).put("random", hex(20).toLowerCase()));
            return;
        }
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).replaceFirst("^Bearer ", "");
        if (account == null || sessions.get(auth) != account || !action.equals("stb/get_profile") && account.getLong("expire") <= Catalogue.now()) {
            StubServer.send(ex, 200, "text/html", "Authorization failed.");
            return;
        }
        long now = Catalogue.now();
        switch (action) {
            case "stb/get_profile":
                reply(ex, new JSONObject().put("id", account.getInt("id")).put("mac", account.getString("mac"))
                        .put("login", account.getString("login")).put("fname", account.getString("fname"))
                        .put("status", account.getLong("expire") > now ? 0 : 1).put("stb_type", q.getOrDefault("stb_type", "MAG250"))
                        .put("expire_billing_date", Catalogue.time(TIME, account.getLong("expire")))
                        .put("timezone", TimeZone.getDefault().getID()).put("locale", "en_GB.utf8"));
                return;
            case "itv/get_genres":
                reply(ex, genres("live_categories"));
                return;
            case "vod/get_categories":
                reply(ex, genres("vod_categories"));
                return;
            case "series/get_categories":
                reply(ex, genres("series_categories"));
                return;
            case "itv/get_all_channels":
                List<JSONObject> all = channels(null);
                reply(ex, page(all, 1, Math.max(1, all.size())));
                return;
            case "itv/get_ordered_list":
                reply(ex, page(channels(q.get("genre")), page(q), PAGE));
                return;
            case "vod/get_ordered_list":
                reply(ex, page(movies(category(q)), page(q), PAGE));
                return;
            case "series/get_ordered_list":
                reply(ex, page(series(q), page(q), PAGE));
                return;
            case "itv/create_link":
            case "vod/create_link":
            case "tv_archive/create_link":
                reply(ex, link(q.getOrDefault("cmd", ""), q.get("series"), auth, account));
                return;
            case "epg/get_week":
                JSONArray days = new JSONArray();
                for (int d = -3; d <= 3; d++) {
                    days.put(new JSONObject().put("f_human", Catalogue.time("EEE d MMM", now + d * 86400L))
                            .put("f_mysql", Catalogue.time("yyyy-MM-dd", now + d * 86400L)).put("today", d == 0 ? 1 : 0));
                }
                reply(ex, days);
                return;
            case "epg/get_simple_data_table":
                JSONObject channel = c.find("live_streams", "stream_id", q.get("ch_id"));
                long day = new SimpleDateFormat("yyyy-MM-dd").parse(q.getOrDefault("date", Catalogue.time("yyyy-MM-dd", now))).getTime() / 1000;
                reply(ex, page(channel == null ? List.of() : programmes(channel, day, day + 86400), page(q), 10));
                return;
            case "itv/get_epg_info":
                JSONObject data = new JSONObject();
                long hours = Long.parseLong(q.getOrDefault("period", "3"));
                for (JSONObject ch : c.list("live_streams", null)) {
                    data.put(ch.getString("stream_id"), new JSONArray(programmes(ch, now, now + hours * 3600)));
                }
                reply(ex, new JSONObject().put("data", data));
                return;
            default:
                reply(ex, JSONObject.NULL);
        }
    }

    private static void reply(HttpExchange ex, Object js) throws Exception {
        StubServer.send(ex, 200, "application/json", new JSONObject().put("js", js).toString());
    }

    private static int page(Map<String, String> q) {
        return Math.max(1, Integer.parseInt(q.getOrDefault("p", "1").replaceAll("\\D", "0")));
    }

    private static String category(Map<String, String> q) {
        return q.containsKey("category") ? q.get("category") : q.get("genre");
    }

    /** One page of the list as {total_items, max_page_items, selected_item, cur_page, data}. */
    private static JSONObject page(List<JSONObject> all, int p, int size) throws JSONException {
        JSONArray data = new JSONArray();
        for (int i = (p - 1) * size; i < all.size() && data.length() < size; i++) {
            data.put(all.get(i));
        }
        return new JSONObject().put("total_items", all.size()).put("max_page_items", size)
                .put("selected_item", 0).put("cur_page", p).put("data", data);
    }

    private JSONArray genres(String categories) throws JSONException {
        JSONArray genres = new JSONArray().put(new JSONObject().put("id", "*").put("title", "All").put("alias", "*").put("censored", 0));
        for (JSONObject o : c.list(categories, null)) {
            String name = o.getString("category_name");
            genres.put(new JSONObject().put("id", o.getString("category_id")).put("title", name).put("alias", name.toLowerCase()).put("censored", 0));
        }
        return genres;
    }

    private List<JSONObject> channels(String genre) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject ch : c.list("live_streams", genre)) {
            list.add(new JSONObject().put("id", ch.getString("stream_id")).put("name", ch.getString("name")).put("number", String.valueOf(list.size() + 1))
                    .put("cmd", "ffmpeg http://localhost/ch/" + ch.getString("stream_id") + "_").put("tv_genre_id", ch.getString("category_id"))
                    .put("logo", "").put("xmltv_id", ch.getString("epg_channel_id")).put("censored", 0)
                    .put("tv_archive", ch.getInt("tv_archive")).put("tv_archive_duration", ch.getInt("tv_archive_duration") * 24));
        }
        return list;
    }

    private static JSONObject item(String id, String name, String category, String cmd) throws JSONException {
        return new JSONObject().put("id", id).put("name", name).put("o_name", name).put("category_id", category).put("screenshot_uri", "").put("cmd", cmd);
    }

    private List<JSONObject> movies(String category) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : c.list("vod_streams", category)) {
            list.add(item(m.getString("stream_id"), m.getString("name"), m.getString("category_id"), "/media/m" + m.getString("stream_id") + ".mpg")
                    .put("description", m.getString("plot")).put("year", m.getString("releasedate").substring(0, 4))
                    .put("genres_str", m.getString("genre")).put("director", m.getString("director")).put("actors", m.getString("cast"))
                    .put("rating_imdb", m.getString("rating")).put("time", m.getLong("duration_secs") / 60)
                    .put("added", Catalogue.time(TIME, m.getLong("added"))));
        }
        return list;
    }

    /**
     * The series of a category; with movie_id (SERIES or SERIES:SERIES) its seasons, each listing
     * its episode numbers in series; with season_id (SEASON or SERIES:SEASON) too, that season's
     * episodes.
     */
    private List<JSONObject> series(Map<String, String> q) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        String movie = q.getOrDefault("movie_id", "0").replaceFirst(":.*", "");
        JSONObject series = c.find("series", "series_id", movie);
        if (series == null) {
            for (JSONObject o : c.list("series", category(q))) {
                list.add(item(o.getString("series_id") + ":" + o.getString("series_id"), o.getString("name"), o.getString("category_id"), "")
                        .put("description", o.getString("plot")).put("year", o.getString("releaseDate").substring(0, 4))
                        .put("genres_str", o.getString("genre")).put("director", o.getString("director")).put("actors", o.getString("cast"))
                        .put("rating_imdb", o.getString("rating")).put("is_series", 1));
            }
            return list;
        }
        JSONArray seasons = series.getJSONArray("seasons");
        int season = Integer.parseInt(q.getOrDefault("season_id", "0").replaceFirst(".*:", "").replaceAll("\\D", "0"));
        for (int n = 1; n <= seasons.length(); n++) {
            JSONArray titles = seasons.getJSONArray(n - 1);
            JSONArray numbers = new JSONArray();
            for (int e = 1; e <= titles.length(); e++) {
                numbers.put(e);
                if (n == season) {
                    list.add(item(movie + ":" + n + ":" + e, "Episode " + e + ": " + titles.getString(e - 1), series.getString("category_id"),
                            "/media/e" + Catalogue.episodeId(series, n, e) + ".mpg").put("series_number", e).put("is_episode", 1));
                }
            }
            if (season == 0) {
                list.add(item(movie + ":" + n, "Season " + n, series.getString("category_id"), "/media/s" + movie + "_" + n + ".mpg")
                        .put("series", numbers).put("is_season", 1));
            }
        }
        return list;
    }

    private List<JSONObject> programmes(JSONObject channel, long from, long to) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        long now = Catalogue.now();
        for (JSONObject p : c.programmes(channel, from, to)) {
            long start = p.getLong("start");
            long stop = p.getLong("stop");
            list.add(new JSONObject().put("id", p.getString("id")).put("ch_id", channel.getString("stream_id"))
                    .put("time", Catalogue.time(TIME, start)).put("time_to", Catalogue.time(TIME, stop)).put("duration", stop - start)
                    .put("name", p.getString("title")).put("descr", p.getString("descr")).put("real_id", channel.getString("stream_id") + "_" + start)
                    .put("start_timestamp", start).put("stop_timestamp", stop)
                    .put("t_time", Catalogue.time("HH:mm", start)).put("t_time_to", Catalogue.time("HH:mm", stop))
                    .put("mark_archive", channel.getInt("tv_archive") == 1 && stop <= now && start > now - channel.getInt("tv_archive_duration") * 86400L ? 1 : 0)
                    .put("cmd", "auto /media/a" + p.getString("id") + ".mpg"));
        }
        return list;
    }

    /**
     * create_link: a channel's cmd (.../ch/ID_), a movie's (/media/mID.mpg), an episode's
     * (/media/eID.mpg), a season's (/media/sSERIES_SEASON.mpg, with the episode number in series)
     * or an archived programme's (/media/aID.mpg) gives a playable link of the session.
     */
    private JSONObject link(String cmd, String episode, String token, JSONObject account) throws JSONException {
        Matcher m = Pattern.compile(".*(?:/ch/(\\d+)_?|/media/([meas])(\\d+)(?:_(\\d+))?\\.mpg)\\s*$").matcher(cmd);
        String play = s.url() + "/play/";
        String common = "mac=" + account.getString("mac") + "&play_token=" + token;
        String url = null;
        String id = "";
        if (!m.matches()) {
            return new JSONObject().put("id", "").put("cmd", "").put("error", "nothing_to_play");
        } else if (m.group(1) != null) {
            id = m.group(1);
            url = c.find("live_streams", "stream_id", id) == null ? null : play + "live.php?" + common + "&stream=" + id + "&extension=ts";
        } else if (m.group(2).equals("m")) {
            id = m.group(3);
            url = c.find("vod_streams", "stream_id", id) == null ? null : play + "movie.php?" + common + "&stream=" + id + ".mp4&type=movie";
        } else if (m.group(2).equals("a")) {
            JSONObject p = c.programme(m.group(3));
            id = m.group(3);
            url = p == null || p.getJSONObject("channel").getInt("tv_archive") != 1 ? null : play + "live.php?" + common
                    + "&stream=" + p.getJSONObject("channel").getString("stream_id") + "&extension=ts&start=" + p.getLong("start");
        } else {
            id = m.group(2).equals("e") ? m.group(3) : m.group(3) + m.group(4) + (episode == null || episode.isEmpty() ? "1" : episode);
            url = c.episode(id) == null ? null : play + "movie.php?" + common + "&stream=" + id + ".mp4&type=series";
        }
        return new JSONObject().put("id", id).put("cmd", url == null ? "" : "ffmpeg " + url).put("error", url == null ? "nothing_to_play" : "");
    }

    /** /play/live.php?mac&stream&play_token and /play/movie.php?mac&stream=ID.mp4&type=movie|series&play_token. */
    private void play(HttpExchange ex) throws Exception {
        Map<String, String> q = StubServer.query(ex);
        JSONObject account = sessions.get(q.getOrDefault("play_token", ""));
        String stream = q.getOrDefault("stream", "").replaceFirst("\\..*", "");
        boolean live = ex.getRequestURI().getPath().equals("/play/live.php");
        if (account == null || !account.getString("mac").equalsIgnoreCase(q.get("mac"))) {
            StubServer.send(ex, 403, "text/plain", "");
        } else if (live ? c.find("live_streams", "stream_id", stream) != null
                : "series".equals(q.get("type")) ? c.episode(stream) != null : c.find("vod_streams", "stream_id", stream) != null) {
            s.media(ex, live ? "stream.ts" : "clip.mp4");
        } else {
            StubServer.send(ex, 404, "text/plain", "");
        }
    }
}
