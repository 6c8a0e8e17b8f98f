/*
 * Retrofit calls for a media server, its connect service and a subtitle service, plus static
 * helpers that chain them. create builds a proxy for one base address, and body runs a call on the
 * calling thread, turning any non-2xx status into an IOException. signIn yields the connect token
 * and user, getServices returns the MediaServer list that exchange takes, exchange trades a
 * server's access key for a local token kept in a VodSource, and importLibrary reads that source's
 * views and items and writes them to Realm in one transaction.
 */
package api2;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.concurrent.RealmConfigHelper;
import io.realm.Realm;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import vod.Track;
import vod.VodItem;
import vod.VodItem2;

import vod.MediaServer;
import vod.VodSource;

public interface EmbyApi {
    /**
     * Server calls send this fixed client description and take the user's token as X-Emby-Token on
     * each call; userId fills the Users/{user_id} segment.
     */
    @Headers("X-Emby-Authorization: Authorization=Emby UserId=\"USER_ID_PLACEHOLDER\",Client=\"Android\", Device=\"Sample Player Device\", DeviceId=\"Sample Player Client\", Version=\"1.7.7.4\"")
    @GET("Users/{user_id}/Items")
    retrofit2.Call<ResponseBody> getItems(@Path("user_id") String userId, @Query("parentId") String parentId, @Header("X-Emby-Token") String token);

    @Headers("X-Emby-Authorization: Authorization=Emby UserId=\"USER_ID_PLACEHOLDER\",Client=\"Android\", Device=\"Sample Player Device\", DeviceId=\"Sample Player Client\", Version=\"1.7.7.4\"")
    @GET("Users/{user_id}/Items/{id}")
    retrofit2.Call<ResponseBody> getItem(@Path("user_id") String userId, @Header("X-Emby-Token") String token, @Path("id") String id);

    /**
     * Subtitle calls are relative paths resolved against the address given to create and
     * authenticate with an Api-Key header; tmdbId is a plain int, so 0 goes out as tmdb_id=0.
     */
    @Headers({"User-Agent: Sample Player", "Accept: */*", "Content-Type: application/json"})
    @GET("subtitles")
    retrofit2.Call<ResponseBody> getSubtitles(@Query("tmdb_id") int tmdbId, @Header("Api-Key") String apiKey, @Query("languages") String languages);

    /**
     * Gson converts the answer straight into MediaServer objects; the connect token travels in
     * X-Connect-UserToken.
     */
    @Headers("X-Application: Sample Player/1.7.7.4")
    @GET("service/servers")
    retrofit2.Call<List<MediaServer>> getServices(@Header("X-Connect-UserToken") String connectToken, @Query("userId") String userId);

    @Headers("X-Emby-Authorization: Authorization=Emby UserId=\"USER_ID_PLACEHOLDER\",Client=\"Android\", Device=\"Sample Player Device\", DeviceId=\"Sample Player Client\", Version=\"1.7.7.4\"")
    @GET("Users/{user_id}/Views")
    retrofit2.Call<ResponseBody> getViews(@Path("user_id") String userId, @Header("X-Emby-Token") String token);

    @Headers("X-Emby-Authorization: Authorization=Emby UserId=\"USER_ID_PLACEHOLDER\",Client=\"Android\", Device=\"Sample Player Device\", DeviceId=\"Sample Player Client\", Version=\"1.7.7.4\"")
    @GET("Connect/Exchange")
    retrofit2.Call<VodSource> exchangeConnectToken(@Query("format") String format, @Query("ConnectUserId") String connectUserId, @Header("X-Emby-Token") String token);

    /**
     * encoded = true sends query exactly as given, so the caller must percent-encode spaces and
     * reserved characters itself.
     */
    @Headers({"User-Agent: Sample Player", "Accept: */*", "Content-Type: application/json"})
    @GET("subtitles")
    retrofit2.Call<ResponseBody> getSubtitlesByQuery(@Query(value = "query", encoded = true) String query, @Header("Api-Key") String apiKey, @Query("languages") String languages);

    /**
     * Text search for an episode; episode and season are ints, so they are always sent, unlike the
     * string parameters.
     */
    @Headers({"User-Agent: Sample Player", "Accept: */*", "Content-Type: application/json"})
    @GET("subtitles")
    retrofit2.Call<ResponseBody> getEpisodeSubtitlesByQuery(@Query(value = "query", encoded = true) String query, @Query("episode_number") int episode, @Query("season_number") int season, @Header("Api-Key") String apiKey, @Query("languages") String languages);

    @Headers({"User-Agent: Sample Player", "Accept: */*", "Content-Type: application/json"})
    @GET("subtitles")
    retrofit2.Call<ResponseBody> getEpisodeSubtitles(@Query("tmdb_id") int tmdbId, @Header("Api-Key") String apiKey, @Query("episode_number") int episode, @Query("season_number") int season, @Query("languages") String languages);

    /**
     * POST with no body; the file is chosen only by the file_id query value.
     */
    @Headers({"User-Agent: Sample Player", "Accept: */*", "Content-Type: application/json"})
    @POST("download")
    retrofit2.Call<ResponseBody> downloadSubtitle(@Header("Api-Key") String apiKey, @Query("file_id") int fileId);

    /**
     * Like getItems, but the template already carries Fields=MediaSources and parentId is appended
     * after it.
     */
    @Headers("X-Emby-Authorization: Authorization=Emby UserId=\"USER_ID_PLACEHOLDER\",Client=\"Android\", Device=\"Sample Player Device\", DeviceId=\"Sample Player Client\", Version=\"1.7.7.4\"")
    @GET("Users/{user_id}/Items?Fields=MediaSources")
    retrofit2.Call<ResponseBody> getItemsWithMediaSources(@Path("user_id") String userId, @Query("parentId") String parentId, @Header("X-Emby-Token") String token);

    /**
     * authenticateLegacy sends exactly the same request; signIn uses this one.
     */
    @Headers("X-Application: Sample Player/1.7.7.4")
    @POST("service/user/authenticate")
    retrofit2.Call<ResponseBody> authenticate(@Query("nameOrEmail") String nameOrEmail, @Query("rawpw") String rawPassword);

    @Headers("X-Application: Sample Player/1.7.7.4")
    @POST("service/user/authenticate")
    retrofit2.Call<ResponseBody> authenticateLegacy(@Query("nameOrEmail") String nameOrEmail, @Query("rawpw") String rawPassword);

    /** The calls on the server (or Emby Connect) at address. */
    static EmbyApi create(String address) {
        return new Retrofit.Builder().baseUrl(address.endsWith("/") ? address : address + "/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(EmbyApi.class);
    }

    /** A call's answer, or IOException for a failed one (a refused sign-in or token). */
    static <T> T body(retrofit2.Call<T> call) throws IOException {
        // execute blocks and throws IOException on network failure, so on Android it must run off
        // the main thread.
        Response<T> response = call.execute();
        if (!response.isSuccessful()) {
            // A 401 gets the sign-in message; any other failure, say 500, becomes "HTTP 500".
            throw new IOException(response.code() == 401 ? "Wrong username or password" : "HTTP " + response.code());
        }
        // Can be null, for example on a 204 answer; signIn and importLibrary would then fail when
        // calling string().
        return response.body();
    }

    /** Signs in to Emby Connect at address: the answer's AccessToken and User (its Id is the connect user id). */
    static JSONObject signIn(String address, String user, String password) throws Exception {
        return new JSONObject(body(create(address).authenticate(user, password)).string());
    }

    /**
     * The server's local user and token for the connect user, kept as a source: refresh keeps the
     * server's name, address and access key (as ServerListAdapter compares them) and the user's
     * token as its refresh token.
     */
    static VodSource exchange(MediaServer server, String connectUserId) throws IOException {
        // Sends the server's own access key as the token and asks for JSON.
        VodSource source = body(create(server.getUrl()).exchangeConnectToken("json", connectUserId, server.getAccessKey()));
        source.refresh(server.getName(), server.getUrl(), server.getAccessKey(), source.getAccessToken());
        return source;
    }

    /**
     * Stores the movies and series of a saved source's libraries (its views) as the Plex import
     * does, keyed by nickname and name; the numbers of movies and series read.
     */
    static int[] importLibrary(VodSource source) throws Exception {
        EmbyApi api = create(source.getThumbnailUrl());
        String user = source.getLocalUserId();
        String token = source.getRefreshToken();
        String alias = source.getChannelId();
        // getJSONArray throws JSONException when the answer lacks an Items array, aborting before
        // anything is stored.
        JSONArray views = new JSONObject(body(api.getViews(user, token)).string()).getJSONArray("Items");
        List<VodItem2> movies = new ArrayList<>();
        List<Track> shows = new ArrayList<>();
        for (int v = 0; v < views.length(); v++) {
            // One sequential request per view, listing only its direct children by parentId;
            // episodes and nested folders are not read.
            JSONArray items = new JSONObject(body(api.getItems(user, views.getJSONObject(v).getString("Id"), token)).string()).getJSONArray("Items");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                String name = item.getString("Name");
                // Items of any other Type are skipped.
                if ("Movie".equals(item.getString("Type"))) {
                    VodItem video = new VodItem();
                    video.setPath(name);
                    video.setSummary(item.optString("Overview"));
                    video.setCountry(source.getThumbnailUrl() + "/Videos/" + item.getString("Id") + "/stream?static=true&api_key=" + token);
                    video.setAlias(alias);
                    // Keys join alias and name, so alias home and title Heat give home_Heat, and
                    // the same title under two nicknames yields two different keys.
                    video.setName(alias + "_" + name);
                    VodItem2 movie = new VodItem2();
                    movie.setSortName(name);
                    // A missing year or rating falls back to 0 through optInt and optDouble.
                    movie.setYear(item.optInt("ProductionYear"));
                    movie.setPrice(item.optDouble("CommunityRating", 0));
                    movie.setGenre(views.getJSONObject(v).getString("Name"));
                    movie.setSummary(alias + "_" + name);
                    movie.setImages(video);
                    movie.setLanguage(alias);
                    movies.add(movie);
                } else if ("Series".equals(item.getString("Type"))) {
                    Track show = new Track();
                    show.setNameSafe(name);
                    show.setCopyrightSafe(item.getString("Id"));
                    show.setArtworkSafe(item.optString("Overview"));
                    show.setGenreSafe(views.getJSONObject(v).getString("Name"));
                    show.setImageSafe(alias);
                    show.setCoverSafe(alias + "_" + name);
                    show.setVisibleSafe(true);
                    shows.add(show);
                }
            }
        }
        // Realm is opened only after every request has succeeded, and both lists go in one
        // transaction, so a failure part-way through the reading stores nothing.
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        realm.executeTransaction(r -> {
            r.insertOrUpdate(movies);
            r.insertOrUpdate(shows);
        });
        realm.close();
        return new int[]{movies.size(), shows.size()};
    }
}
