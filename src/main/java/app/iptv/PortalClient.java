/*
 * Talks to a remote IPTV player API over Retrofit and copies its movie, series and live-stream
 * data into the local Realm database. The constructor builds the API client from the portal URL.
 * The two import methods each load the matching categories first, then fetch the full stream list
 * and write it in batches, keeping user state from rows already stored under the same key. Keys
 * written during imports build up in the movieIds and seriesIds lists. Account data is read
 * through the same authenticate call. The catch-up pass marks stored channels whose stream ids the
 * live list reports as archived.
 */
package app.iptv;

import android.content.Context;

import com.gardario.im.playlists.parsers.XCParser;

import app.concurrent.RealmConfigHelper;

import app.config.ServerConfig;

import logging.AppLog;

import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;

import io.realm.RealmResults;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vod.ChannelItem;
import vod.Track;
import vod.KeyValue;
import vod.VodItem2;

import api2.XtreamApi;

import retrofit2.Retrofit;

public class PortalClient {
    private XtreamApi api;

    private String portalUrl;
    private String username;
    private String password;
    private Context context;
    /**
     * Terms stripped from series names in importSeries; it may stay null, which disables
     * stripping.
     */
    private List<String> excludedTerms;

    private boolean ready = false;
    private boolean loading = false;

    private List<KeyValue> vodCategories;
    private List<KeyValue> seriesCategories;

    /**
     * Only appended to by the imports and never cleared here, so repeated imports on one instance
     * keep adding keys; the getters return these same lists, not copies.
     */
    private List<String> movieIds = new ArrayList<>();
    private List<String> seriesIds = new ArrayList<>();

    public List<KeyValue> getVodCategories() {
        return vodCategories;
    }

    public List<String> getMovieIds() {
        return movieIds;
    }

    public List<KeyValue> getSeriesCategories() {
        return seriesCategories;
    }

    public List<String> getSeriesIds() {
        return seriesIds;
    }

    public PortalClient(String url, String username, String password, Context context) {
        this.portalUrl = url;
        this.username = username;
        this.password = password;
        this.context = context;
        AppLog.log("Portal: " + url + "\nUsername: " + username);
        String baseUrl = url.replace("player_api.php", "");
        String subStr = baseUrl.substring(baseUrl.length());
        if (subStr.equals("/"))
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        if (baseUrl.isEmpty())
            baseUrl = "http://google.com";
        if (!baseUrl.contains("http"))
            baseUrl = "http://".concat(baseUrl);

        // Large full-stream lists can take long to send, hence the two-minute connect and read
        // timeouts.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .build();

        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(XtreamApi.class);
    }

    @SneakyThrows
    private JSONArray fetchArray(String action) {
        try {
            // A blocking call that must run off the Android main thread; a null body or unreadable
            // text lands in the catch below.
            ResponseBody apiResponse = api.fetchAction(username, password, action).execute().body();
            String responseStr = apiResponse.string();
            return new JSONArray(responseStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // an empty text is no valid JSON, so a failed request ends in a JSONException here
        return new JSONArray("");
    }

    @SneakyThrows
    public JSONObject fetchJson(boolean movies, String vodId, String episodeId) {
        try {
            if (vodId.isEmpty()) {
                ResponseBody apiResponse = api.authenticate(this.username, this.password).execute().body();
                String responseStr = apiResponse.string();
                return new JSONObject(responseStr);
            } else {
                if (movies){
                    ResponseBody apiResponse = api.fetchVodInfo(this.username, this.password, vodId, episodeId).execute().body();
                    String responseStr = apiResponse.string();
                    return new JSONObject(responseStr);
                } else {
                    ResponseBody apiResponse = api.fetchSeriesInfo(this.username, this.password, vodId, episodeId).execute().body();
                    String responseStr = apiResponse.string();
                    return new JSONObject(responseStr);
                }
            }
        } catch (Exception e) {
        }
        // an empty text is no valid JSON, so a failed request ends in a JSONException here
        return new JSONObject("");
    }

    /**
     * Returns how many movies were built, or 0 if anything in the loop throws. Batches already
     * committed before the throw stay in the database, and their keys stay in movieIds.
     */
    public int importVodStreams(String playlist) {
        int processedMovies = 0;
        List<VodItem2> temp = new ArrayList<>();
        try {
            AppLog.log("Starting movies categories");
            // Categories must be loaded first, because the loop below maps each movie's
            // category_id to a category name through this list.
            vodCategories = fetchCategories(true);
            AppLog.log("Ended movies categories");
            AppLog.log("Starting movies get_vod_streams");
            JSONArray movies = fetchArray("get_vod_streams");
            AppLog.log("Ended getting movies, movies array.length(): " + movies.length());
            for (int i = 0; i < movies.length(); i++) {
                // Flushes once the buffer passes 3000 items, so each mid-loop batch holds 3001.
                // With 7000 movies, flushes happen at i=3001 and i=6002, and the last 998 are
                // written after the loop.
                if (temp.size() > 3000) {
                    AppLog.log("Starting movies transaction: " + temp.size());
                    Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
                    // The lambda needs an effectively final variable, and temp is reassigned just
                    // below.
                    List<VodItem2> batch = temp;
                    realm.executeTransaction(realmAction -> mergeVodItems(batch, realmAction));
                    realm.close();
                    temp = new ArrayList<>();
                    AppLog.log("Finished movies transaction");
                }
                VodItem2 vodItem = new VodItem2();
                int movie_id = movies.getJSONObject(i).optInt("stream_id", 0);
                String name = movies.getJSONObject(i).optString("name", "");
                String image = movies.getJSONObject(i).optString("stream_icon", "");
                int rating = movies.getJSONObject(i).optInt("rating_5based", 0);
                // Holds the category id. Its display name is resolved in the loop below, and the
                // raw id is also kept through setThumbUrl.
                String genre = movies.getJSONObject(i).optString("category_id", "");
                String ext = movies.getJSONObject(i).optString("container_extension","");
                int year = 0;
                try {
                    // A non-numeric "added" value leaves year at 0 instead of failing the import.
                    year = Integer.parseInt(movies.getJSONObject(i).optString("added", "0"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    vodItem.setPrice(movies.getJSONObject(i).optDouble("rating", 0.0));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The first category whose id matches this movie's category_id, ignoring case,
                // supplies the genre name. With no match, setGenre is never called.
                for (KeyValue genreCategory : vodCategories) {
                    if (genreCategory.getValue().equalsIgnoreCase(genre)) {
                        vodItem.setGenre(genreCategory.getKey());
                        break;
                    }
                }

                // Values go into VodItem2 through the setters shown, not by matching names. For
                // example, the "added" number goes to duration and rating_5based to year, and any
                // reader of these rows must use the same mapping.
                vodItem.setDuration(year);
                vodItem.setVideoId(movie_id);
                vodItem.setSortName(name);
                vodItem.setArtist(image);
                vodItem.setYear(rating);
                vodItem.setThumbUrl(genre);
                vodItem.setPosterUrl(ext);
                vodItem.setLanguage(playlist);
                // Builds the lookup key used for merging, e.g. playlist "main", name "Heat" and id
                // 42 give "main_Heat-42". Two entries with the same name and id in one playlist
                // share a key.
                vodItem.setSummary(playlist + "_" + name + "-" + movie_id);
                temp.add(vodItem);
                movieIds.add(vodItem.getSummary());
                processedMovies++;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        if (!temp.isEmpty()){
            AppLog.log("Starting movies transaction: " + temp.size());
            Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
            List<VodItem2> batch = temp;
            realm.executeTransaction(realmAction -> saveVodItems(batch, realmAction));
            realm.close();
            AppLog.log("Finished movies transaction");
        }
        return processedMovies;
    }

    /**
     * For each incoming item it looks up a stored row with the same summary key and copies the
     * watched, count, size, active and cast values onto it before the list is written, so a
     * re-import keeps that per-user data.
     */
    private static void mergeVodItems(List<VodItem2> temp, Realm realm) {
        try {
            for (VodItem2 item : temp){
                VodItem2 dbDuplicate = ((VodItem2) realm.where(VodItem2.class).equalTo("summary", item.getSummary()).findFirst());
                if (dbDuplicate != null){
                    item.setWatched(dbDuplicate.isWatched());
                    item.setCount(dbDuplicate.getCount());
                    item.setSize(dbDuplicate.getSize());
                    item.setActive(dbDuplicate.isActive());
                    item.setCast(dbDuplicate.getCast());
                }
            }
            realm.insertOrUpdate(temp);
        } catch (XCParser.ParseException e) {
        }
    }

    private static void saveVodItems(List<VodItem2> temp, Realm realm) {
        for (VodItem2 item : temp){
            VodItem2 dbDuplicate = ((VodItem2) realm.where(VodItem2.class).equalTo("summary", item.getSummary()).findFirst());
            if (dbDuplicate != null){
                item.setWatched(dbDuplicate.isWatched());
                item.setCount(dbDuplicate.getCount());
                item.setSize(dbDuplicate.getSize());
                item.setActive(dbDuplicate.isActive());
                item.setCast(dbDuplicate.getCast());
            }
        }
        realm.insertOrUpdate(temp);
    }

    /**
     * Follows the same flow as importVodStreams: categories first, batches of 3001 written during
     * the loop, the rest written after it, and 0 returned on any exception. It uses the series key
     * stored through setCoverSafe.
     */
    public int importSeries(String playlist) {
        int processedSeries = 0;
        List<Track> temp = new ArrayList<>();
        try {
            seriesCategories = fetchCategories(false);
            JSONArray series = fetchArray("get_series");
            for (int i = 0; i < series.length(); i++) {
                if (temp.size() > 3000) {
                    AppLog.log("Starting series transaction: " + temp.size());
                    Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
                    List<Track> batch = temp;
                    realm.executeTransaction(realmAction -> mergeSeriesItems(batch, realmAction));
                    realm.close();
                    temp = new ArrayList<>();
                    AppLog.log("Finished movies transaction");
                }
                Track vodItem = new Track();
                int series_id = series.getJSONObject(i).optInt("series_id", 0);
                String name = series.getJSONObject(i).optString("name", "");
                String image = series.getJSONObject(i).optString("cover", "");
                int rating = series.getJSONObject(i).optInt("rating_5based", 0);
                String genre = series.getJSONObject(i).optString("category_id", "");
                String artWork = series.getJSONObject(i).optString("plot", "");
                String subtitle = series.getJSONObject(i).optString("cast", "");
                String language = series.getJSONObject(i).optString("genre", "");
                String trailer = series.getJSONObject(i).optString("youtube_trailer", "");
                String releaseDate = series.getJSONObject(i).optString("releaseDate", "");
                String summary = series.getJSONObject(i).optString("rating", "");
                // Only the first listed term found in the name is removed, though every occurrence
                // of that term goes. With terms ["[HD]", "4K"], "Show [HD] 4K" becomes "Show  4K".
                if (excludedTerms != null && !excludedTerms.isEmpty()) {
                    for (String excludedName : excludedTerms) {
                        try {
                            if (name.contains(excludedName)) {
                                name = name.replace(excludedName, "");
                                break;
                            }
                        } catch (Exception e) {
                        }

                    }
                }
                int year = 0;
                try {
                    // last_modified is parsed into year, which is stored through
                    // setTrackNumberSafe. A non-numeric value leaves it at 0.
                    year = Integer.parseInt(series.getJSONObject(i).optString("last_modified", "0"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This is null when the field is missing or not an array. The resulting exception
                // is caught, so both backdrops stay empty. A one-element array gives an empty
                // second backdrop.
                JSONArray backDrop = series.getJSONObject(i).optJSONArray("backdrop_path");
                String backdrop1 = "";
                String backdrop2 = "";
                try {
                    backdrop1 = backDrop.optString(0);
                    backdrop2 = backDrop.optString(1);
                } catch (Exception e) {

                }
                try {
                    vodItem.setRatingSafe(series.getJSONObject(i).optDouble("rating", 0.0));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                for (KeyValue genreCategory : seriesCategories) {
                    if (genreCategory.getValue().equalsIgnoreCase(genre)) {
                        vodItem.setGenreSafe(genreCategory.getKey());
                        break;
                    }
                }


                vodItem.setImageSafe(playlist);
                // The merge key has the form playlist + "_" + name + "-" + series_id. It is built
                // after term stripping, so changing excludedTerms changes the keys and stored rows
                // no longer match.
                vodItem.setCoverSafe(playlist + "_" + name + "-" + series_id);
                vodItem.setLanguageSafe(language);
                vodItem.setArtworkSafe(artWork);
                vodItem.setTitleSafe(subtitle);
                vodItem.setDisplayNameSafe(releaseDate);
                vodItem.setSummarySafe(summary);
                vodItem.setCreditsSafe(backdrop1);
                vodItem.setLinkSafe(backdrop2);
                vodItem.setRemoteIdSafe(series_id);

                vodItem.setNameSafe(name);
                vodItem.setPathSafe(image);

                vodItem.setCountSafe(rating);
                vodItem.setAlbumSafe(genre);
                vodItem.setTrackNumberSafe(year);
                vodItem.setSubtitleSafe(trailer);
                if (Integer.parseInt("0") == 0) {
                    seriesIds.add(vodItem.getCoverSafe());
                }
                temp.add(vodItem);
                processedSeries++;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        if (!temp.isEmpty()){
            AppLog.log("Starting series transaction: " + temp.size());
            Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
            List<Track> batch = temp;
            realm.executeTransaction(realmAction -> saveSeriesItems(batch, realmAction));
            realm.close();
            temp = new ArrayList<>();
            AppLog.log("Finished movies transaction");
        }
        return processedSeries;
    }

    /**
     * Looks up a stored series row by the cover key and carries over its hidden, downloaded and
     * artist values before insertOrUpdate, so re-imports keep that state.
     */
    private static void mergeSeriesItems(List<Track> temp, Realm realm) {
        for (Track item : temp){
            Track dbDuplicate = ((Track) realm.where(Track.class).equalTo("cover", item.getCoverSafe()).findFirst());
            if (dbDuplicate != null){
                item.setHiddenSafe(dbDuplicate.isHiddenSafe());
                item.setDownloadedSafe(dbDuplicate.isDownloadedSafe());
                item.setArtistSafe(dbDuplicate.getArtistSafe());
            }
        }
        realm.insertOrUpdate(temp);
    }

    private static void saveSeriesItems(List<Track> temp, Realm realm) {
        for (Track item : temp){
            Track dbDuplicate = ((Track) realm.where(Track.class).equalTo("cover", item.getCoverSafe()).findFirst());
            if (dbDuplicate != null){
                item.setHiddenSafe(dbDuplicate.isHiddenSafe());
                item.setDownloadedSafe(dbDuplicate.isDownloadedSafe());
                item.setArtistSafe(dbDuplicate.getArtistSafe());
            }
        }
        realm.insertOrUpdate(temp);
    }

    /**
     * Reads the authenticate response and copies fields through setters that don't match their
     * names: max_connections to path, exp_date to address, status to password, username to region
     * and password to username. Any failure is caught, and the object comes back with only the
     * fields set before it.
     */
    public ServerConfig fetchAccountInfo(String playListName) {
        ServerConfig portalAccountInfo = new ServerConfig();
        try {
            JSONObject jsonAccountInfo;
            if (Integer.parseInt("0") != 0) {
                jsonAccountInfo = null;
            } else {
                jsonAccountInfo = fetchJson(false, "", "");
            }
            JSONObject userInfo = jsonAccountInfo.optJSONObject("user_info");
            if (userInfo != null) {
                if (Integer.parseInt("0") != 0) {
                } else {
                    portalAccountInfo.setPath(userInfo.optString("max_connections"));
                    portalAccountInfo.setAddress(userInfo.optString("exp_date"));
                }
                portalAccountInfo.setPassword(userInfo.optString("status"));
                if (Integer.parseInt("0") != 0) {
                } else {
                    portalAccountInfo.setRegion(userInfo.optString("username", ""));
                }
                portalAccountInfo.setUsername(userInfo.optString("password", ""));
                // is_trial counts as true only for the text "1", ignoring case, and it defaults to
                // "0" when absent.
                portalAccountInfo.setSecure(userInfo.optString("is_trial", "0").equalsIgnoreCase("1"));
                portalAccountInfo.setLabel(playListName);
            }
            JSONObject serverInfo = jsonAccountInfo.optJSONObject("server_info");
            if (serverInfo != null) {
                // With server_info present but no timezone, the host is set to "UTC".
                portalAccountInfo.setHost(serverInfo.optString("timezone", "UTC"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return portalAccountInfo;
    }

    /**
     * Wraps the authenticate call so that a failed request, which fetchJson turns into a thrown
     * JSONException, gives an empty object instead.
     */
    public JSONObject fetchAccountData() {
        try {
            return fetchJson(false, "", "");
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * Each KeyValue holds the category id as its value and the category name as its key, which is
     * the order the import loops match on. Any failure, including a failed fetch, yields an empty
     * list, so imports then set no genres.
     */
    public List<KeyValue> fetchCategories(boolean movies) {
        List<KeyValue> categories = new ArrayList<>();
        try {
            JSONArray genres = fetchArray(movies ? "get_vod_categories" : "get_series_categories");
            for (int i = 0; i < genres.length(); i++) {
                KeyValue videoCategory;
                if (Integer.parseInt("0") != 0) {
                    videoCategory = null;
                } else {
                    videoCategory = new KeyValue();
                }
                String id = genres.getJSONObject(i).optString("category_id", "");
                String name = genres.getJSONObject(i).optString("category_name", "");
                videoCategory.setValue(id);
                videoCategory.setKey(name);
                categories.add(videoCategory);
            }
            return categories;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public void flagCatchupStreams(String playListName) {
        List<String> streams = new ArrayList<>();
        try {
            // Collects the ids of live streams whose tv_archive is the text "1" or the integer 1.
            // Other types, such as a boolean, are ignored.
            JSONArray live = fetchArray("get_live_streams");
            int i = 0;
            while (i < live.length()) {
                JSONObject obj;
                if (Integer.parseInt("0") != 0) {
                    obj = null;
                } else {
                    obj = live.optJSONObject(i);
                }
                // A missing stream_id becomes "0".
                String streamId = String.valueOf(Integer.parseInt("0") != 0 ? 1 : obj.optInt("stream_id"));
                if (obj.has("tv_archive")) {
                    Object value = obj.opt("tv_archive");
                    if (value instanceof String) {
                        String str = value.toString();
                        if (str.equalsIgnoreCase("1")) {
                            streams.add(streamId);
                        }
                    } else if (value instanceof Integer) {
                        if (((Integer) value).intValue() == 1) {
                            streams.add(streamId);
                        }
                    }
                }
                i++;
            }
            if (!streams.isEmpty()) {
                RealmConfiguration config = RealmConfigHelper.buildRealmConfig();
                Realm realm = Realm.getInstance(config);
                // Only channels whose category equals the playlist name are checked against the
                // archived ids.
                for (ChannelItem channelItem : ((RealmResults<ChannelItem>) realm.where(ChannelItem.class).equalTo("category", playListName).findAll())) {
                    String path = "";
                    try {
                        // Keeps the last path segment with its slash, e.g. ".../u/p/123.ts" gives
                        // "/123.ts". A null URL leaves the path empty, which matches no id.
                        path = channelItem.getUrl().substring(channelItem.getUrl().lastIndexOf("/"));
                    } catch (Exception e) {
                    }
                    // After the suffixes and the slash are removed, "/123.ts" or "/123.m3u8"
                    // becomes "123", in the same text form as the ids collected above.
                    path = path.replace(".m3u8", "");
                    if (Integer.parseInt("0") == 0) {
                        path = path.replace("/", "");
                    }
                    if (path.contains(".ts")) {
                        path = path.replace(".ts", "");
                    }
                    if (streams.contains(path)) {
                        // Each match runs its own transaction, so a playlist with many archived
                        // channels makes many small writes.
                        realm.executeTransaction(realm1 -> markPlaylistDeleted(channelItem, realm1));
                    }
                }
                realm.close();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * The channel is a managed object from the open realm, so setting visible to true inside the
     * transaction writes it to the database.
     */
    private static void markPlaylistDeleted(ChannelItem channelItem, Realm realm) {
        try {
            channelItem.setVisible(true);
        } catch (XCParser.ParseException e) {
        }
    }

    /**
     * Stores the given list itself, so later changes to it affect the next importSeries call.
     */
    public void setExcludedTerms(List<String> excludedTerms) {
        try {
            this.excludedTerms = excludedTerms;
        } catch (XCParser.ParseException e) {
        }
    }
}
