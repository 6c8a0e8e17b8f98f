package app.playlists;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Xml;
import android.widget.Toast;

import api2.XtreamApi;
import app.concurrent.RealmConfigHelper;
import app.epg.EpgLoader;
import app.iptv.PortalClient;
import com.gardario.im.playlists.parsers.M3UParser;
import app.config.PlaylistEntry;
import io.realm.Realm;
import logging.AppLog;
import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import retrofit2.Response;
import retrofit2.Retrofit;
import vod.ChannelItem;
import vod.EpgProgram;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads a playlist's content from its provider into the store, one update at a time: an Xtream Codes
 * account (entry ready; see PlaylistEntry for where it keeps server, username and password) gives
 * its live channels with their groups and guide (XMLTV), its movies and its series. Channels carry
 * the playlist's title as category; an update replaces the playlist's channels.
 */
public class PlaylistUpdater {
    /** XMLTV times: "20240101120000 +0100". */
    public static final String XMLTV_FORMAT = "yyyyMMddHHmmss Z";
    private static PlaylistUpdater instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    /** Set while an update runs. */
    public volatile boolean updating;
    /** Set once an update has ended. */
    public volatile boolean updateFinished;

    public static synchronized PlaylistUpdater getInstance(Context context) {
        if (instance == null) instance = new PlaylistUpdater(context.getApplicationContext());
        return instance;
    }

    private PlaylistUpdater(Context context) {
        this.context = context;
    }

    /** What one update read; null lists where a part failed. */
    public static class Content {
        public final List<ChannelItem> channels = new ArrayList<>();
    }

    /**
     * In the background: reads the account's channels and guide and replaces the playlist's
     * channels, then imports its movies and series (PortalClient); then, when all went well, runs
     * onDone (may be null) on the main thread; a failure is shown instead.
     */
    public void updateXtream(PlaylistEntry entry, Runnable onDone, Object actions) {
        String title = entry.readTitle(), server = entry.getUrl(), user = entry.getUsername(), password = entry.getPassword();
        run(title, onDone, () -> {
            store(title, loadXtream(server, user, password, title));
            PortalClient portal = new PortalClient(server, user, password, context);
            portal.importVodStreams(title);
            portal.importSeries(title);
            portal.flagCatchupStreams(title);
        });
    }

    /** Downloads the playlist's M3U file and reads it with the M3U parser, which stores its channels. */
    public void updateM3u(PlaylistEntry entry, Runnable onDone, Object actions) {
        String title = entry.readTitle(), address = entry.getM3uUrl();
        run(title, onDone, () -> {
            File file = new File(context.getFilesDir(), "playlist.m3u");
            try (InputStream in = new java.net.URL(address).openStream()) {
                java.nio.file.Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
            AppLog.log("M3U " + title + ": " + new M3UParser(context).parsePlaylist(title, file, false, false) + " channels");
        });
    }

    /** Signs the set-top box (its MAC address) in to the Stalker portal and replaces the playlist's channels. */
    public void updateStalker(PlaylistEntry entry, Runnable onDone, Object actions) {
        String title = entry.readTitle(), portal = entry.getUrl(), mac = entry.getMacAddress();
        run(title, onDone, () -> store(title, loadStalker(portal, mac, title, context)));
    }

    /** Updates the entry by its kind, in the playlist managers' order: Xtream (ready), then Stalker (repeat), else M3U. */
    public void update(PlaylistEntry entry, Runnable onDone, Object actions) {
        if (entry.readReady()) updateXtream(entry, onDone, actions);
        else if (entry.readRepeat()) updateStalker(entry, onDone, actions);
        else updateM3u(entry, onDone, actions);
    }

    // the movies screen's names for the updates: Xtream (ready), Stalker, M3U
    public void updateReady(PlaylistEntry entry, Runnable onDone, Object actions) { updateXtream(entry, onDone, actions); }
    public void updateShuffled(PlaylistEntry entry, Runnable onDone, Object actions) { updateStalker(entry, onDone, actions); }
    public void updateDefault(PlaylistEntry entry, Runnable onDone, Object actions) { updateM3u(entry, onDone, actions); }
    /** A portal playlist signed in through a media server: the portal's update, as for the others of its kind. */
    public void updateWithSource(PlaylistEntry entry, vod.VodSource source, Runnable onDone, Object actions) { updateStalker(entry, onDone, actions); }

    /** The portal's channels with their genres, and their guide as EpgLoader maps it; IOException when the box is refused. */
    public static Content loadStalker(String portal, String mac, String title, Context context) throws Exception {
        String base = portal.replaceAll("/+$", "").replaceAll("/c$", "") + "/portal.php?type=";
        String token = stalker(base + "stb&action=handshake", mac, null).getJSONObject("js").getString("token");
        stalker(base + "stb&action=get_profile", mac, token);
        Map<String, String> genres = new HashMap<>();
        JSONArray list = stalker(base + "itv&action=get_genres", mac, token).getJSONArray("js");
        for (int i = 0; i < list.length(); i++) {
            genres.put(list.getJSONObject(i).optString("id"), list.getJSONObject(i).optString("title"));
        }
        Content content = new Content();
        JSONArray channels = stalker(base + "itv&action=get_all_channels", mac, token).getJSONObject("js").getJSONArray("data");
        for (int i = 0; i < channels.length(); i++) {
            JSONObject o = channels.getJSONObject(i);
            ChannelItem channel = new ChannelItem();
            channel.setHeadline(title + "/" + o.optString("id"));
            channel.setCategory(title);
            channel.setDescription(genres.getOrDefault(o.optString("tv_genre_id"), ""));
            channel.setName(o.optString("name"));
            channel.setLogo(o.optString("logo"));
            channel.setKey(o.optString("name"));
            channel.setLink(o.optString("logo"));
            channel.H5(o.optString("id"));
            channel.setUrl(o.optString("cmd").replaceFirst("^\\S+ ", ""));
            content.channels.add(channel);
        }
        new EpgLoader(context).mapPrograms(stalker(base + "itv&action=get_epg_info&period=24", mac, token), content.channels);
        return content;
    }

    private static JSONObject stalker(String address, String mac, String token) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(address).openConnection();
        c.setRequestProperty("Cookie", "mac=" + mac);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStream in = c.getInputStream()) {
            String body = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            if (body.contains("Authorization failed")) throw new IOException("Authorization failed");
            return new JSONObject(body);
        }
    }

    private interface Job {
        void run() throws Exception;
    }

    private void run(String title, Runnable onDone, Job job) {
        updating = true;
        new Thread(() -> {
            Exception failure = null;
            try {
                job.run();
            } catch (Exception e) {
                failure = e;
                AppLog.error("Playlist update failed: " + title, String.valueOf(e));
            }
            boolean failed = failure != null;
            main.post(() -> {
                updating = false;
                updateFinished = true;
                if (failed) Toast.makeText(context, "Playlist update failed: " + title, Toast.LENGTH_LONG).show();
                else if (onDone != null) onDone.run();
            });
        }).start();
    }

    /** Replaces the playlist's channels in the store. */
    public static void store(String title, Content content) {
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        realm.executeTransaction(r -> {
            r.where(ChannelItem.class).equalTo("category", title).findAll().deleteAllFromRealm();
            r.insertOrUpdate(content.channels);
        });
        realm.close();
    }

    /** Logs in and reads the account's categories, live streams, movies, series and guide; IOException when the server can't be reached or refuses the login. */
    public static Content loadXtream(String server, String user, String password, String title) throws Exception {
        String base = server.replaceAll("/+$", "");
        XtreamApi api = new Retrofit.Builder().baseUrl(base + "/").build().create(XtreamApi.class);
        JSONObject login = new JSONObject(body(api.authenticate(user, password).execute()));
        JSONObject info = login.optJSONObject("user_info");
        if (info == null || info.optInt("auth") != 1) throw new IOException("Wrong username or password");
        Content content = new Content();
        Map<String, ChannelItem> byEpgId = new HashMap<>();
        JSONArray live = action(api, user, password, "get_live_streams");
        Map<String, String> groups = categories(api, user, password, "get_live_categories");
        for (int i = 0; i < live.length(); i++) {
            JSONObject o = live.getJSONObject(i);
            ChannelItem channel = new ChannelItem();
            channel.setHeadline(title + "/" + o.optString("stream_id"));
            channel.setCategory(title);
            channel.setDescription(groups.getOrDefault(o.optString("category_id"), ""));
            channel.setName(o.optString("name"));
            channel.setLogo(o.optString("stream_icon"));
            channel.setKey(o.optString("name")); // the guide rows (EpgRowAdapter) read the name as key, the logo as link
            channel.setLink(o.optString("stream_icon"));
            channel.H5(o.optString("epg_channel_id"));
            channel.setUrl(base + "/live/" + user + "/" + password + "/" + o.optString("stream_id") + ".ts");
            content.channels.add(channel);
            if (!o.optString("epg_channel_id").isEmpty()) byEpgId.put(o.optString("epg_channel_id"), channel);
        }
        try (InputStream xml = new java.net.URL(base + "/xmltv.php?username=" + java.net.URLEncoder.encode(user, "UTF-8")
                + "&password=" + java.net.URLEncoder.encode(password, "UTF-8")).openStream()) {
            readXmltv(xml, byEpgId);
            for (int i = 0; i < live.length(); i++) {
                String epgId = live.getJSONObject(i).optString("epg_channel_id");
                if (!epgId.isEmpty()) content.channels.get(i).setAttachments(byEpgId.get(epgId).getEpg());
            }
        } catch (IOException e) {
            AppLog.error("No guide for " + title, String.valueOf(e));
        }
        return content;
    }

    private static String body(Response<ResponseBody> response) throws IOException {
        if (!response.isSuccessful() || response.body() == null) throw new IOException("Server answered " + response.code());
        return response.body().string();
    }

    private static JSONArray action(XtreamApi api, String user, String password, String action) throws Exception {
        return new JSONArray(body(api.fetchAction(user, password, action).execute()));
    }

    private static Map<String, String> categories(XtreamApi api, String user, String password, String action) throws Exception {
        Map<String, String> names = new HashMap<>();
        JSONArray list = action(api, user, password, action);
        for (int i = 0; i < list.length(); i++) {
            names.put(list.getJSONObject(i).optString("category_id"), list.getJSONObject(i).optString("category_name"));
        }
        return names;
    }

    /**
     * Reads an XMLTV guide and attaches each channel's programmes (titles, start and end times) to the
     * channel of that id, as the guide screens read them. Times carry their own offset.
     */
    public static void readXmltv(InputStream in, Map<String, ChannelItem> channels) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, null);
        String id = null, start = null, stop = null, text = null, programme = null, desc = "";
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && "programme".equals(parser.getName())) {
                id = parser.getAttributeValue(null, "channel");
                start = parser.getAttributeValue(null, "start");
                stop = parser.getAttributeValue(null, "stop");
                programme = null;
                desc = "";
            } else if (event == XmlPullParser.TEXT) {
                text = parser.getText();
            } else if (event == XmlPullParser.END_TAG && "title".equals(parser.getName())) {
                programme = text;
            } else if (event == XmlPullParser.END_TAG && "desc".equals(parser.getName())) {
                desc = text;
            } else if (event == XmlPullParser.END_TAG && "programme".equals(parser.getName())) {
                ChannelItem channel = channels.get(id);
                if (channel == null || programme == null || start == null || stop == null) continue;
                EpgProgram guide = channel.getEpg();
                // A new channel's guide is the empty one it is made with: the first programme starts its guide, titled with the guide's channel id.
                if (guide == null || !id.equals(guide.getTitleOrNull())) {
                    channel.setAttachments(new EpgProgram(id, programme, "", desc, start, stop, null, "", XMLTV_FORMAT));
                } else {
                    guide.addEntry(programme, "", desc, start, stop, XMLTV_FORMAT);
                }
            }
        }
    }
}
