/*
 * Serves a fixed Emby and Emby Connect data set from the stub server's own address, where the real
 * Connect service runs on a separate host. Tokens are derived from the credentials, so the same
 * login always yields the same token, unlike Emby, which issues a new token per session.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Part of the provider stand-in: an Emby server with Emby Connect, from stubs/data/emby.json.
 * Connect: POST service/user/authenticate?nameOrEmail&rawpw gives a connect token;
 * service/servers?userId (X-Connect-UserToken) lists the server with its AccessKey;
 * Connect/Exchange?ConnectUserId (X-Emby-Token: the AccessKey) gives the local user and its
 * token. Server (X-Emby-Token or api_key): Users/USER/Views, Users/USER/Items?parentId (with
 * MediaSources when Fields names them), Users/USER/Items/ID and Videos/ID/stream[.EXT], which
 * serves the short clip. Paths may start with /emby. Tokens are computed from the credentials.
 */
class Emby {
    /** The clip's length, 2 s, in Emby's 100 ns ticks. */
    private static final long CLIP_TICKS = 20_000_000L;

    private final StubServer s;
    private final JSONObject data;
    private final JSONObject server;

    Emby(StubServer s, JSONObject data) throws JSONException {
        this.s = s;
        this.data = data;
        this.server = data.getJSONObject("server");
        for (String path : new String[]{"/service/", "/Connect/", "/Users/", "/Videos/", "/emby/"}) {
            s.context(path, this::handle);
        }
    }

    /** The entry of the named list whose key is value (ignoring case), or null. */
    private JSONObject find(String list, String key, String value) throws JSONException {
        JSONArray all = data.getJSONArray(list);
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString(key).equalsIgnoreCase(String.valueOf(value))) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }

    private String connectToken(JSONObject connectUser) throws JSONException {
        return StubServer.token("emby-connect", connectUser.getString("Id"), connectUser.getString("password"));
    }

    private String userToken(JSONObject user) throws JSONException {
        return StubServer.token("emby", server.getString("AccessKey"), user.getString("Id"));
    }

    private void handle(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath().replaceFirst("^/emby(?=/)", "");
        String[] p = path.split("/");
        Map<String, String> q = StubServer.query(ex);
        String token = q.getOrDefault("api_key", ex.getRequestHeaders().getFirst("X-Emby-Token"));
        Object reply = null;
        if (path.equals("/service/user/authenticate")) {
            JSONObject u = find("connect_users", "Name", q.get("nameOrEmail"));
            u = u != null ? u : find("connect_users", "Email", q.get("nameOrEmail"));
            if (u != null && u.getString("password").equals(q.get("rawpw"))) {
                reply = new JSONObject().put("AccessToken", connectToken(u)).put("User", new JSONObject(u, new String[]{"Id", "Name", "Email"})
                        .put("DisplayName", u.getString("Name")).put("IsActive", "1"));
            }
        } else if (path.equals("/service/servers")) {
            JSONObject u = find("connect_users", "Id", q.get("userId"));
            if (u != null && connectToken(u).equals(ex.getRequestHeaders().getFirst("X-Connect-UserToken"))) {
                reply = new JSONArray();
                if (find("users", "ConnectUserId", u.getString("Id")) != null) {
                    ((JSONArray) reply).put(new JSONObject().put("Id", server.getString("Id")).put("SystemId", server.getString("Id"))
                            .put("Name", server.getString("Name")).put("Url", s.url()).put("LocalAddress", s.url())
                            .put("AccessKey", server.getString("AccessKey")).put("UserType", "Linked"));
                }
            }
        } else if (path.equals("/Connect/Exchange")) {
            JSONObject user = find("users", "ConnectUserId", q.get("ConnectUserId"));
            if (user != null && server.getString("AccessKey").equals(token)) {
                reply = new JSONObject().put("LocalUserId", user.getString("Id")).put("AccessToken", userToken(user));
            }
        } else if (p.length >= 4 && p[1].equals("Users")) {
            JSONObject user = find("users", "Id", p[2]);
            if (user != null && userToken(user).equals(token)) {
                reply = p.length == 5 && p[3].equals("Items") ? item(find("items", "Id", p[4]), true)
                        : p.length == 4 && p[3].matches("Views|Items") ? children(p[3].equals("Items") ? q.get("parentId") : null,
                        String.valueOf(q.get("Fields")).contains("MediaSources"))
                        : null;
                if (reply == null) {
                    StubServer.send(ex, 404, "text/plain", "Not found");
                    return;
                }
            }
        } else if (p.length == 4 && p[1].equals("Videos") && p[3].matches("stream(\\..*)?")) {
            JSONObject video = find("items", "Id", p[2]);
            boolean allowed = false;
            JSONArray users = data.getJSONArray("users");
            for (int i = 0; i < users.length(); i++) {
                allowed |= userToken(users.getJSONObject(i)).equals(token);
            }
            if (allowed && video != null && video.getString("Type").matches("Movie|Episode")) {
                // Every movie or episode streams the same short clip, whatever the item, extension
                // or query, where Emby serves the item's own file or a transcode.
                s.media(ex, "clip.mp4");
                return;
            }
            StubServer.send(ex, allowed ? 404 : 401, "text/plain", allowed ? "Not found" : "Access token is invalid or expired.");
            return;
        }
        if (reply == null) {
            StubServer.send(ex, 401, "text/plain", "Access token is invalid or expired.");
        } else {
            StubServer.send(ex, 200, "application/json", reply.toString());
        }
    }

    /** The items under parentId (the libraries when none) as {Items, TotalRecordCount}. */
    private JSONObject children(String parentId, boolean sources) throws Exception {
        JSONArray items = new JSONArray();
        JSONArray all = data.getJSONArray("items");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).optString("ParentId", null) == null ? parentId == null : all.getJSONObject(i).getString("ParentId").equals(parentId)) {
                items.put(item(all.getJSONObject(i), sources));
            }
        }
        return new JSONObject().put("Items", items).put("TotalRecordCount", items.length());
    }

    /** An item with its server, series and season, and for a movie or episode its run time and media source. */
    private JSONObject item(JSONObject o, boolean sources) throws Exception {
        if (o == null) {
            return null;
        }
        boolean playable = o.getString("Type").matches("Movie|Episode");
        JSONObject e = new JSONObject(o.toString()).put("ServerId", server.getString("Id")).put("IsFolder", !playable).put("ImageTags", new JSONObject());
        JSONObject parent = find("items", "Id", o.optString("ParentId"));
        if (o.getString("Type").equals("Season")) {
            e.put("SeriesId", parent.getString("Id")).put("SeriesName", parent.getString("Name"));
        } else if (o.getString("Type").equals("Episode")) {
            JSONObject series = find("items", "Id", parent.getString("ParentId"));
            e.put("SeasonId", parent.getString("Id")).put("SeasonName", parent.getString("Name")).put("ParentIndexNumber", parent.getInt("IndexNumber"))
                    .put("SeriesId", series.getString("Id")).put("SeriesName", series.getString("Name"));
        }
        if (playable) {
            // Every playable item reports the same two-second run time and one MP4 direct-stream
            // source, unlike Emby, which reports each file's own length and formats.
            e.put("RunTimeTicks", CLIP_TICKS).put("MediaType", "Video");
        }
        if (playable && sources) {
            e.put("MediaSources", new JSONArray().put(new JSONObject().put("Id", o.getString("Id")).put("Name", o.getString("Name"))
                    .put("Protocol", "File").put("Container", "mp4").put("Path", "/media/" + o.getString("Id") + ".mp4")
                    .put("Size", s.mediaSize("clip.mp4")).put("RunTimeTicks", CLIP_TICKS).put("SupportsDirectStream", true)));
        }
        return e;
    }
}
