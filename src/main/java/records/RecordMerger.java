package records;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import tmdb.TmdbItem;

/**
 * Turns a page of TMDB's trending list (movies, or TV shows when tv is set: their title is "name" and
 * their date "first_air_date") into the app's TmdbItem rows, ranked in the page's order, images as full addresses.
 */
public class RecordMerger {
    static final String IMAGES = "https://image.tmdb.org/t/p/w500";
    private final Context context;

    public RecordMerger(Context context) {
        this.context = context;
    }

    public List<TmdbItem> merge(JSONObject page, boolean tv) {
        List<TmdbItem> items = new ArrayList<>();
        JSONArray results = page == null ? null : page.optJSONArray("results");
        if (results == null) return items;
        for (int i = 0; i < results.length(); i++) {
            JSONObject entry = results.optJSONObject(i);
            if (entry == null) continue;
            TmdbItem item = new TmdbItem();
            item.setItemIdSafe(entry.optInt("id"));
            item.setRankSafe(i + 1);
            item.setTitleSafe(entry.optString(tv ? "name" : "title"));
            item.setOverviewSafe(entry.optString("overview"));
            item.setPosterUrlSafe(image(entry.optString("poster_path")));
            item.setBackdropPathSafe(image(entry.optString("backdrop_path")));
            item.setReleaseDateSafe(entry.optString(tv ? "first_air_date" : "release_date"));
            item.setRatingSafe(entry.optDouble("vote_average", 0));
            item.setLanguageSafe(entry.optString("original_language"));
            item.setAdultSafe(entry.optBoolean("adult"));
            items.add(item);
        }
        return items;
    }

    private static String image(String path) {
        return path == null || path.isEmpty() || "null".equals(path) ? "" : IMAGES + path;
    }
}
