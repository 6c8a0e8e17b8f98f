package api2;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import okhttp3.ResponseBody;

import java.util.List;

import vod.MediaServer;
import vod.VodSource;

/**
 * Every Emby user call sends the same fixed X-Emby-Authorization header with a placeholder UserId.
 * The real user id goes in the path and the token in X-Emby-Token.
 */
public interface EmbyApi {
    @Headers("X-Emby-Authorization: Authorization=Emby UserId=\"USER_ID_PLACEHOLDER\",Client=\"Android\", Device=\"Sample Player Device\", DeviceId=\"Sample Player Client\", Version=\"1.7.7.4\"")
    @GET("Users/{user_id}/Items")
    retrofit2.Call<ResponseBody> getItems(@Path("user_id") String userId, @Query("parentId") String parentId, @Header("X-Emby-Token") String token);

    @Headers("X-Emby-Authorization: Authorization=Emby UserId=\"USER_ID_PLACEHOLDER\",Client=\"Android\", Device=\"Sample Player Device\", DeviceId=\"Sample Player Client\", Version=\"1.7.7.4\"")
    @GET("Users/{user_id}/Items/{id}")
    retrofit2.Call<ResponseBody> getItem(@Path("user_id") String userId, @Header("X-Emby-Token") String token, @Path("id") String id);

    /**
     * Subtitle calls send a fixed User-Agent, Accept and Content-Type, plus an Api-Key header.
     * Lookup is by tmdb_id or by query.
     */
    @Headers({"User-Agent: Sample Player", "Accept: */*", "Content-Type: application/json"})
    @GET("subtitles")
    retrofit2.Call<ResponseBody> getSubtitles(@Query("tmdb_id") int tmdbId, @Header("Api-Key") String apiKey, @Query("languages") String languages);

    /**
     * The connect calls send only X-Application, not the Emby authorization header.
     */
    @Headers("X-Application: Sample Player/1.7.7.4")
    @GET("service/servers")
    retrofit2.Call<List<MediaServer>> getServices(@Header("X-Connect-UserToken") String connectToken, @Query("userId") String userId);

    @Headers("X-Emby-Authorization: Authorization=Emby UserId=\"USER_ID_PLACEHOLDER\",Client=\"Android\", Device=\"Sample Player Device\", DeviceId=\"Sample Player Client\", Version=\"1.7.7.4\"")
    @GET("Users/{user_id}/Views")
    retrofit2.Call<ResponseBody> getViews(@Path("user_id") String userId, @Header("X-Emby-Token") String token);

    /**
     * Exchanges a connect user id for a source. The format is passed as a query value.
     */
    @Headers("X-Emby-Authorization: Authorization=Emby UserId=\"USER_ID_PLACEHOLDER\",Client=\"Android\", Device=\"Sample Player Device\", DeviceId=\"Sample Player Client\", Version=\"1.7.7.4\"")
    @GET("Connect/Exchange")
    retrofit2.Call<VodSource> exchangeConnectToken(@Query("format") String format, @Query("ConnectUserId") String connectUserId, @Header("X-Emby-Token") String token);

    /**
     * The query is marked encoded, so the caller supplies it in its final escaped form.
     */
    @Headers({"User-Agent: Sample Player", "Accept: */*", "Content-Type: application/json"})
    @GET("subtitles")
    retrofit2.Call<ResponseBody> getSubtitlesByQuery(@Query(value = "query", encoded = true) String query, @Header("Api-Key") String apiKey, @Query("languages") String languages);

    @Headers({"User-Agent: Sample Player", "Accept: */*", "Content-Type: application/json"})
    @GET("subtitles")
    retrofit2.Call<ResponseBody> getEpisodeSubtitlesByQuery(@Query(value = "query", encoded = true) String query, @Query("episode_number") int episode, @Query("season_number") int season, @Header("Api-Key") String apiKey, @Query("languages") String languages);

    @Headers({"User-Agent: Sample Player", "Accept: */*", "Content-Type: application/json"})
    @GET("subtitles")
    retrofit2.Call<ResponseBody> getEpisodeSubtitles(@Query("tmdb_id") int tmdbId, @Header("Api-Key") String apiKey, @Query("episode_number") int episode, @Query("season_number") int season, @Query("languages") String languages);

    /**
     * Fetches one subtitle by file_id, with the same fixed headers as the lookups.
     */
    @Headers({"User-Agent: Sample Player", "Accept: */*", "Content-Type: application/json"})
    @POST("download")
    retrofit2.Call<ResponseBody> downloadSubtitle(@Header("Api-Key") String apiKey, @Query("file_id") int fileId);

    /**
     * Fields=MediaSources is fixed in the path template. Only parentId and the token vary.
     */
    @Headers("X-Emby-Authorization: Authorization=Emby UserId=\"USER_ID_PLACEHOLDER\",Client=\"Android\", Device=\"Sample Player Device\", DeviceId=\"Sample Player Client\", Version=\"1.7.7.4\"")
    @GET("Users/{user_id}/Items?Fields=MediaSources")
    retrofit2.Call<ResponseBody> getItemsWithMediaSources(@Path("user_id") String userId, @Query("parentId") String parentId, @Header("X-Emby-Token") String token);

    /**
     * authenticate and authenticateLegacy carry identical annotations and parameters, so both hit
     * the same endpoint.
     */
    @Headers("X-Application: Sample Player/1.7.7.4")
    @POST("service/user/authenticate")
    retrofit2.Call<ResponseBody> authenticate(@Query("nameOrEmail") String nameOrEmail, @Query("rawpw") String rawPassword);

    @Headers("X-Application: Sample Player/1.7.7.4")
    @POST("service/user/authenticate")
    retrofit2.Call<ResponseBody> authenticateLegacy(@Query("nameOrEmail") String nameOrEmail, @Query("rawpw") String rawPassword);
}
