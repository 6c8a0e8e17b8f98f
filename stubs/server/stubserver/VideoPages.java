package stubserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the provider stand-in: video pages for the stream extractor stand-in (loader.MovieLoader),
 * from stubs/data/videopages.json. /watch?v=ID answers the page of that video: its title, an
 * og:video meta naming its main stream and a &lt;video&gt; with one &lt;source&gt; a stream
 * (label and type from the data); /videopage-media/ID/N serves stream N's media file (clip.mp4 or
 * stream.ts of stubs/data/media). Unknown ids answer 404.
 */
class VideoPages {
    private final StubServer s;
    private final JSONArray videos;

    VideoPages(StubServer s, JSONObject data) throws JSONException {
        this.s = s;
        this.videos = data.getJSONArray("videos");
        s.context("/watch", this::page);
        s.context("/videopage-media/", this::media);
    }

    private JSONObject find(String id) throws JSONException {
        for (int i = 0; i < videos.length(); i++) {
            if (videos.getJSONObject(i).getString("id").equals(id)) return videos.getJSONObject(i);
        }
        return null;
    }

    private void page(HttpExchange ex) throws Exception {
        String id = StubServer.query(ex).getOrDefault("v", "");
        JSONObject video = find(id);
        if (video == null) {
            StubServer.send(ex, 404, "text/plain", "no video " + id);
            return;
        }
        JSONArray streams = video.getJSONArray("streams");
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><title>")
                .append(StubServer.xml(video.getString("title"))).append("</title>\n");
        if (video.has("main")) {
            html.append("<meta property=\"og:video\" content=\"/videopage-media/").append(StubServer.xml(id)).append('/')
                    .append(video.getInt("main")).append("\">\n");
        }
        html.append("</head><body>\n<video controls>\n");
        for (int i = 0; i < streams.length(); i++) {
            JSONObject st = streams.getJSONObject(i);
            html.append("<source src=\"/videopage-media/").append(StubServer.xml(id)).append('/').append(i)
                    .append("\" type=\"").append(StubServer.xml(st.getString("type")))
                    .append("\" label=\"").append(StubServer.xml(st.getString("label"))).append("\">\n");
        }
        html.append("</video>\n</body></html>\n");
        StubServer.send(ex, 200, "text/html; charset=utf-8", html.toString());
    }

    private void media(HttpExchange ex) throws Exception {
        String[] p = ex.getRequestURI().getPath().split("/");
        JSONObject video = p.length == 4 ? find(p[2]) : null;
        JSONArray streams = video == null ? new JSONArray() : video.getJSONArray("streams");
        int n = p.length == 4 && p[3].matches("\\d+") ? Integer.parseInt(p[3]) : -1;
        if (n < 0 || n >= streams.length()) {
            StubServer.send(ex, 404, "text/plain", "no stream");
            return;
        }
        s.media(ex, streams.getJSONObject(n).getString("file").equals("stream.ts") ? "stream.ts" : "clip.mp4");
    }
}
