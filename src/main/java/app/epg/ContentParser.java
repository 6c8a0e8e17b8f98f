package app.epg;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vod.Trailer;

/** Reads the VOD JSON answers: TMDB searches and video lists. */
public class ContentParser {

    /** The first hit of a TMDB movie or tv search: its id and title (tv shows carry "name"). */
    public static Trailer parseSearchResult(JSONObject object) throws JSONException {
        JSONObject first = object.getJSONArray("results").getJSONObject(0);
        return new Trailer(first.getLong("id"), first.optString("title", first.optString("name")));
    }

    /** A TMDB video list: each video's name, its site, and its key on that site (kept as the thumbnail). */
    public static List<Trailer> parseTrailers(JSONObject object) throws JSONException {
        List<Trailer> trailers = new ArrayList<>();
        JSONArray results = object.optJSONArray("results");
        for (int i = 0; results != null && i < results.length(); i++) {
            JSONObject video = results.getJSONObject(i);
            Trailer trailer = new Trailer(i, video.optString("name"));
            trailer.setUrl(video.optString("site"));
            trailer.setThumbnail(video.optString("key"));
            trailer.setSubtitle(video.optString("type"));
            trailers.add(trailer);
        }
        return trailers;
    }
}
