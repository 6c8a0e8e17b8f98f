package app.epg;

import android.content.Context;
import android.util.Xml;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import api2.XtreamApi;
import com.gardario.im.SeriesActivityApple;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import vod.EpisodeInfo;
import vod.SeriesInfo;
import vod.Trailer;
import vod.VodItem;

/** Reads the VOD answers: TMDB searches and video lists, an Xtream account's movie and series details, a Plex show's seasons. */
public class ContentParser {
    private final String baseUrl;
    private final String username;
    private final String password;

    /** An Xtream account: its server address, username and password. */
    public ContentParser(String baseUrl, String username, String password, Context context) {
        this.baseUrl = baseUrl;
        this.username = username;
        this.password = password;
    }

    private XtreamApi api() {
        return new Retrofit.Builder().baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/").build().create(XtreamApi.class);
    }

    /**
     * A movie's details (get_vod_info): title, plot, cast, director, genre, release date, running time in minutes and
     * images; its TMDB id (-1 when the answer has none) is the position. The stream address stays unset.
     */
    public VodItem loadItem(String id) throws Exception {
        JSONObject json = new JSONObject(api().fetchVodInfo(username, password, "get_vod_info", id).execute().body().string());
        JSONObject info = json.optJSONObject("info") == null ? new JSONObject() : json.optJSONObject("info");
        VodItem item = new VodItem();
        item.setPath(id);
        item.setName(info.optString("name"));
        item.setSummary(info.optString("plot"));
        item.setLanguage(info.optString("cast"));
        item.setDirector(info.optString("director"));
        item.setGenre(info.optString("genre"));
        item.setReleaseDate(info.optString("releasedate"));
        item.setRating(info.optString("rating"));
        item.setDuration(info.optInt("duration_secs") / 60);
        item.setPoster(info.optString("movie_image"));
        item.setCover(info.optJSONArray("backdrop_path") != null && info.optJSONArray("backdrop_path").length() > 0
                ? info.optJSONArray("backdrop_path").optString(0) : "");
        item.setPosition(info.optInt("tmdb_id", -1));
        item.setUrl(null);
        return item;
    }

    /** A series' seasons and episodes (get_series_info), as the series screen reads them. */
    public SeriesInfo getSeriesInfo(String seriesId) throws Exception {
        JSONObject json = new JSONObject(api().fetchSeriesInfo(username, password, "get_series_info", seriesId).execute().body().string());
        return SeriesActivityApple.seriesInfo(json, baseUrl, username, password);
    }

    /**
     * A Plex show's seasons (url: the show's children list) in the server's order, each season's episodes read from
     * its key on the server of showPath: title, summary, thumbnail, part address and container. The token signs
     * every request and the addresses handed on.
     */
    public static List<List<EpisodeInfo>> parsePlexSeasons(String url, String showPath, String token) throws Exception {
        List<List<EpisodeInfo>> seasons = new ArrayList<>();
        XmlPullParser show = plex(url, token);
        while (show.next() != XmlPullParser.END_DOCUMENT) {
            if (show.getEventType() != XmlPullParser.START_TAG || !"season".equals(show.getAttributeValue(null, "type"))) {
                continue;
            }
            int number = Integer.parseInt(show.getAttributeValue(null, "index"));
            List<EpisodeInfo> episodes = new ArrayList<>();
            XmlPullParser season = plex(plexAddress(showPath, show.getAttributeValue(null, "key"), null), token);
            EpisodeInfo episode = null;
            while (season.next() != XmlPullParser.END_DOCUMENT) {
                if (season.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("Video".equals(season.getName())) {
                    episode = new EpisodeInfo();
                    episode.setEpisodeId(season.getAttributeValue(null, "ratingKey"));
                    episode.setEpisodeNumber(Integer.parseInt(season.getAttributeValue(null, "index")));
                    episode.setSeasonNumber(number);
                    episode.setSeriesTitle(season.getAttributeValue(null, "title"));
                    String summary = season.getAttributeValue(null, "summary");
                    episode.setAirDate(summary == null ? "" : summary);
                    episode.setRating(plexAddress(showPath, season.getAttributeValue(null, "thumb"), token));
                    episodes.add(episode);
                } else if ("Part".equals(season.getName()) && episode != null) {
                    episode.setStreamUrl(plexAddress(showPath, season.getAttributeValue(null, "key"), token));
                    episode.setDescription(season.getAttributeValue(null, "container"));
                }
            }
            seasons.add(episodes);
        }
        return seasons;
    }

    /** A Plex answer, read as XML. */
    private static XmlPullParser plex(String url, String token) throws Exception {
        Request request = new Request.Builder().url(url).header("X-Plex-Token", token).build();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(new OkHttpClient().newCall(request).execute().body().string()));
        return parser;
    }

    /** A path on the server of base, with the token as X-Plex-Token when one is given. */
    private static String plexAddress(String base, String path, String token) {
        HttpUrl.Builder address = HttpUrl.get(base).resolve(path == null ? "" : path).newBuilder();
        return (token == null ? address : address.addQueryParameter("X-Plex-Token", token)).build().toString();
    }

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

    // [vod3] One page of a Stalker portal's get_ordered_list (js.data) as row items of the given genre (SeriesAppleAdapter's load tile).
    public static List<vod.Track> parseMovieList(JSONObject page, java.text.SimpleDateFormat dateFormat, String baseUrl, String genre) {
        List<vod.Track> items = new ArrayList<>();
        JSONArray data = page.optJSONObject("js") == null ? null : page.optJSONObject("js").optJSONArray("data");
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject o = data.optJSONObject(i);
            vod.Track item = new vod.Track();
            item.setIdSafe(o.optInt("id"));
            item.setNameSafe(o.optString("name"));
            String poster = o.optString("screenshot_uri", "");
            item.setPathSafe(poster.isEmpty() || poster.startsWith("http") ? poster : baseUrl + poster);
            item.setAlbumSafe(o.optString("category_id"));
            item.setGenreSafe(genre);
            item.setLinkSafe(o.optString("cmd"));
            try { item.setRatingSafe(Double.valueOf(o.optString("rating_imdb"))); } catch (NumberFormatException ignored) { }
            try { item.setTimestampSafe(dateFormat.parse(o.optString("added")).getTime()); } catch (Exception ignored) { }
            items.add(item);
        }
        return items;
    }

    // [vod4] The same page as VodItem2 rows of the given category name (SeriesAppleAdapter2's load tile): category id in
    // thumbUrl, rating in price, the stream command as stream url, as PortalClient and the movies screen keep them.
    public static List<vod.VodItem2> parseSeriesList(JSONObject page, java.text.SimpleDateFormat dateFormat, String baseUrl, String categoryName) {
        List<vod.VodItem2> items = new ArrayList<>();
        for (vod.Track track : parseMovieList(page, dateFormat, baseUrl, categoryName)) {
            vod.VodItem2 item = new vod.VodItem2();
            item.setVideoId(track.getId());
            item.setSortName(track.getNameSafe());
            item.setPosterUrl(track.getPathSafe());
            item.setThumbUrl(track.getAlbumSafe());
            item.setGenre(categoryName);
            item.setStreamUrl(track.getLinkSafe());
            item.setPrice(track.getRatingSafe());
            items.add(item);
        }
        return items;
    }
}
