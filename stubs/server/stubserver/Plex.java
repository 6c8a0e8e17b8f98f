package stubserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

/**
 * Part of the provider stand-in: a Plex Media Server and the plex.tv sign-in, from
 * stubs/data/plex.json. plex.tv: POST users/sign_in.json (Basic login:password, or user[login]
 * and user[password]) gives the user's authToken; api/resources lists the server. Server (with
 * X-Plex-Token as parameter or header): library/sections, library/sections/KEY/all,
 * library/metadata/ID and library/metadata/ID/children as XML MediaContainers, and
 * library/parts/ID/..., which serves the short clip. Tokens are computed from the credentials.
 */
class Plex {
    private final StubServer s;
    private final JSONObject data;

    Plex(StubServer s, JSONObject data) {
        this.s = s;
        this.data = data;
        s.context("/users/sign_in.json", this::signIn);
        s.context("/api/resources", this::library);
        s.context("/library/", this::library);
    }

    private static String token(JSONObject user) throws JSONException {
        return StubServer.token("plex", user.getString("username"), user.getString("password"));
    }

    private void signIn(HttpExchange ex) throws Exception {
        Map<String, String> q = StubServer.query(ex);
        String login = q.get("user[login]");
        String password = q.get("user[password]");
        String basic = ex.getRequestHeaders().getFirst("Authorization");
        if (basic != null && basic.startsWith("Basic ")) {
            String[] pair = new String(Base64.getDecoder().decode(basic.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
            login = pair[0];
            password = pair.length > 1 ? pair[1] : "";
        }
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject u = users.getJSONObject(i);
            if ((u.getString("username").equalsIgnoreCase(String.valueOf(login)) || u.getString("email").equalsIgnoreCase(String.valueOf(login)))
                    && u.getString("password").equals(password)) {
                StubServer.send(ex, 201, "application/json", new JSONObject().put("user", new JSONObject(u, new String[]{"id", "username", "email"})
                        .put("title", u.getString("username")).put("authToken", token(u))).toString());
                return;
            }
        }
        StubServer.send(ex, 401, "application/json", new JSONObject().put("error", "Invalid email, username, or password.").toString());
    }

    private void library(HttpExchange ex) throws Exception {
        String token = StubServer.query(ex).getOrDefault("X-Plex-Token", ex.getRequestHeaders().getFirst("X-Plex-Token"));
        boolean allowed = false;
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            allowed |= token(users.getJSONObject(i)).equals(token);
        }
        if (!allowed) {
            StubServer.send(ex, 401, "text/html", "<html><head><title>Unauthorized</title></head><body><h1>401 Unauthorized</h1></body></html>");
            return;
        }
        String path = ex.getRequestURI().getPath();
        String[] p = path.split("/");
        JSONObject server = data.getJSONObject("server");
        StringBuilder x = new StringBuilder();
        int size = 0;
        if (path.equals("/api/resources")) {
            x.append("<Device name=\"").append(StubServer.xml(server.getString("name"))).append("\" product=\"Plex Media Server\" productVersion=\"")
                    .append(server.getString("version")).append("\" platform=\"").append(server.getString("platform")).append("\" clientIdentifier=\"")
                    .append(server.getString("clientIdentifier")).append("\" provides=\"server\" owned=\"1\" presence=\"1\" accessToken=\"").append(token)
                    .append("\" publicAddress=\"127.0.0.1\"><Connection protocol=\"http\" address=\"127.0.0.1\" port=\"")
                    .append(s.url().substring(s.url().lastIndexOf(':') + 1)).append("\" uri=\"").append(s.url()).append("\" local=\"1\"/></Device>");
            size = 1;
        } else if (path.equals("/library/sections") || path.equals("/library/sections/")) {
            JSONArray sections = data.getJSONArray("sections");
            for (size = 0; size < sections.length(); size++) {
                JSONObject o = sections.getJSONObject(size);
                x.append("<Directory key=\"").append(o.getString("key")).append("\" type=\"").append(o.getString("type"))
                        .append("\" title=\"").append(StubServer.xml(o.getString("title"))).append("\" agent=\"none\" scanner=\"none\"/>");
            }
        } else if (p.length == 5 && p[2].equals("sections") && p[4].equals("all") || p.length == 5 && p[2].equals("metadata") && p[4].equals("children")) {
            JSONArray items = data.getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                // Section listings ignore Plex's filter, sort and paging parameters and return
                // every matching item at once.
                if (p[3].equals(items.getJSONObject(i).optString(p[2].equals("sections") ? "section" : "parent"))) {
                    element(x, items.getJSONObject(i));
                    size++;
                }
            }
        } else if (p.length == 4 && p[2].equals("metadata") && find(p[3]) != null) {
            element(x, find(p[3]));
            size = 1;
        } else if (p.length >= 5 && p[2].equals("parts") && find(p[3]) != null && find(p[3]).getString("type").matches("movie|episode")) {
            s.media(ex, "clip.mp4");
            return;
        } else {
            StubServer.send(ex, 404, "text/html", "<html><head><title>Not Found</title></head><body><h1>404 Not Found</h1></body></html>");
            return;
        }
        StubServer.send(ex, 200, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<MediaContainer size=\"" + size
                + "\" friendlyName=\"" + StubServer.xml(server.getString("name")) + "\">" + x + "</MediaContainer>\n");
    }

    private JSONObject find(String ratingKey) throws JSONException {
        JSONArray items = data.getJSONArray("items");
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getString("ratingKey").equals(ratingKey)) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    /** A movie or episode as a Video with its Media and Part; a show or season as a Directory. */
    private void element(StringBuilder x, JSONObject o) throws Exception {
        String id = o.getString("ratingKey");
        boolean video = o.getString("type").matches("movie|episode");
        JSONObject parent = find(o.optString("parent"));
        // The thumb and art paths advertised here answer 404 from library(), because only the
        // children and parts sub-paths are handled there, while Plex serves the images.
        x.append(video ? "<Video" : "<Directory").append(" ratingKey=\"").append(id).append("\" key=\"/library/metadata/").append(id)
                .append(video ? "" : "/children").append("\" thumb=\"/library/metadata/").append(id).append("/thumb\" art=\"/library/metadata/")
                .append(id).append("/art\"");
        for (String attribute : new String[]{"type", "title", "summary", "year", "originallyAvailableAt", "rating", "audienceRating", "addedAt", "index"}) {
            if (o.has(attribute)) {
                x.append(' ').append(attribute).append("=\"").append(StubServer.xml(o.get(attribute))).append('"');
            }
        }
        if (parent != null) {
            x.append(" parentRatingKey=\"").append(parent.getString("ratingKey")).append("\" parentTitle=\"").append(StubServer.xml(parent.getString("title")))
                    .append('"').append(parent.has("index") ? " parentIndex=\"" + parent.getInt("index") + "\"" : "");
        }
        if (video) {
            // Every video claims the same 2000 ms, 128x72 H.264/AAC MP4, and its part plays the
            // shared clip instead of the item's own media.
            x.append(" duration=\"2000\"><Media duration=\"2000\" container=\"mp4\" videoCodec=\"h264\" audioCodec=\"aac\" width=\"128\" height=\"72\">")
                    .append("<Part id=\"").append(id).append("\" key=\"/library/parts/").append(id).append("/file.mp4\" container=\"mp4\" duration=\"2000\" size=\"")
                    .append(s.mediaSize("clip.mp4")).append("\"/></Media>");
        } else {
            x.append('>');
        }
        for (String tag : new String[]{"genres", "roles"}) {
            JSONArray tags = o.optJSONArray(tag);
            for (int i = 0; tags != null && i < tags.length(); i++) {
                x.append(tag.equals("genres") ? "<Genre tag=\"" : "<Role tag=\"").append(StubServer.xml(tags.getString(i))).append("\"/>");
            }
        }
        x.append(video ? "</Video>" : "</Directory>");
    }
}
