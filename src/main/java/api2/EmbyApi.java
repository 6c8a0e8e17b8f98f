package api2;

import cm.f_2;
import cm.i_2;
import cm.k_2;
import cm.o_2;
import cm.s_2;
import cm.t_2;

import gj.e0_2;

import java.util.List;

import vod.MediaServer;
import vod.VodSource;

/**
 * Every Emby user call sends the same fixed X-Emby-Authorization header with a placeholder UserId.
 * The real user id goes in the path and the token in X-Emby-Token.
 */
public interface EmbyApi {
    @k_2("X-Emby-Authorization: Authorization=Emby UserId=\"USER_ID_PLACEHOLDER\",Client=\"Android\", Device=\"Sample Player Device\", DeviceId=\"Sample Player Client\", Version=\"1.7.7.4\"")
    @f_2("Users/{user_id}/Items")
    zl.b_2<e0_2> getItems(@s_2("user_id") String userId, @t_2("parentId") String parentId, @i_2("X-Emby-Token") String token);

    @k_2("X-Emby-Authorization: Authorization=Emby UserId=\"USER_ID_PLACEHOLDER\",Client=\"Android\", Device=\"Sample Player Device\", DeviceId=\"Sample Player Client\", Version=\"1.7.7.4\"")
    @f_2("Users/{user_id}/Items/{id}")
    zl.b_2<e0_2> getItem(@s_2("user_id") String userId, @i_2("X-Emby-Token") String token, @s_2("id") String id);

    /**
     * Subtitle calls send a fixed User-Agent, Accept and Content-Type, plus an Api-Key header.
     * Lookup is by tmdb_id or by query.
     */
    @k_2({"User-Agent: Sample Player", "Accept: */*", "Content-Type: application/json"})
    @f_2("subtitles")
    zl.b_2<e0_2> getSubtitles(@t_2("tmdb_id") int tmdbId, @i_2("Api-Key") String apiKey, @t_2("languages") String languages);

    /**
     * The connect calls send only X-Application, not the Emby authorization header.
     */
    @k_2("X-Application: Sample Player/1.7.7.4")
    @f_2("service/servers")
    zl.b_2<List<MediaServer>> getServices(@i_2("X-Connect-UserToken") String connectToken, @t_2("userId") String userId);

    @k_2("X-Emby-Authorization: Authorization=Emby UserId=\"USER_ID_PLACEHOLDER\",Client=\"Android\", Device=\"Sample Player Device\", DeviceId=\"Sample Player Client\", Version=\"1.7.7.4\"")
    @f_2("Users/{user_id}/Views")
    zl.b_2<e0_2> getViews(@s_2("user_id") String userId, @i_2("X-Emby-Token") String token);

    /**
     * Exchanges a connect user id for a source. The format is passed as a query value.
     */
    @k_2("X-Emby-Authorization: Authorization=Emby UserId=\"USER_ID_PLACEHOLDER\",Client=\"Android\", Device=\"Sample Player Device\", DeviceId=\"Sample Player Client\", Version=\"1.7.7.4\"")
    @f_2("Connect/Exchange")
    zl.b_2<VodSource> exchangeConnectToken(@t_2("format") String format, @t_2("ConnectUserId") String connectUserId, @i_2("X-Emby-Token") String token);

    /**
     * The query is marked encoded, so the caller supplies it in its final escaped form.
     */
    @k_2({"User-Agent: Sample Player", "Accept: */*", "Content-Type: application/json"})
    @f_2("subtitles")
    zl.b_2<e0_2> getSubtitlesByQuery(@t_2(value = "query", encoded = true) String query, @i_2("Api-Key") String apiKey, @t_2("languages") String languages);

    @k_2({"User-Agent: Sample Player", "Accept: */*", "Content-Type: application/json"})
    @f_2("subtitles")
    zl.b_2<e0_2> getEpisodeSubtitlesByQuery(@t_2(value = "query", encoded = true) String query, @t_2("episode_number") int episode, @t_2("season_number") int season, @i_2("Api-Key") String apiKey, @t_2("languages") String languages);

    @k_2({"User-Agent: Sample Player", "Accept: */*", "Content-Type: application/json"})
    @f_2("subtitles")
    zl.b_2<e0_2> getEpisodeSubtitles(@t_2("tmdb_id") int tmdbId, @i_2("Api-Key") String apiKey, @t_2("episode_number") int episode, @t_2("season_number") int season, @t_2("languages") String languages);

    /**
     * Fetches one subtitle by file_id, with the same fixed headers as the lookups.
     */
    @k_2({"User-Agent: Sample Player", "Accept: */*", "Content-Type: application/json"})
    @o_2("download")
    zl.b_2<e0_2> downloadSubtitle(@i_2("Api-Key") String apiKey, @t_2("file_id") int fileId);

    /**
     * Fields=MediaSources is fixed in the path template. Only parentId and the token vary.
     */
    @k_2("X-Emby-Authorization: Authorization=Emby UserId=\"USER_ID_PLACEHOLDER\",Client=\"Android\", Device=\"Sample Player Device\", DeviceId=\"Sample Player Client\", Version=\"1.7.7.4\"")
    @f_2("Users/{user_id}/Items?Fields=MediaSources")
    zl.b_2<e0_2> getItemsWithMediaSources(@s_2("user_id") String userId, @t_2("parentId") String parentId, @i_2("X-Emby-Token") String token);

    /**
     * authenticate and authenticateLegacy carry identical annotations and parameters, so both hit
     * the same endpoint.
     */
    @k_2("X-Application: Sample Player/1.7.7.4")
    @o_2("service/user/authenticate")
    zl.b_2<e0_2> authenticate(@t_2("nameOrEmail") String nameOrEmail, @t_2("rawpw") String rawPassword);

    @k_2("X-Application: Sample Player/1.7.7.4")
    @o_2("service/user/authenticate")
    zl.b_2<e0_2> authenticateLegacy(@t_2("nameOrEmail") String nameOrEmail, @t_2("rawpw") String rawPassword);
}
