/*
 * Declares the Retrofit calls to a set-top-box style portal script: every call is a GET on
 * "{path}.php" whose fixed query names a type and an action, with further values added through
 * @Query parameters. The caller supplies Referer, Host, Cookie and, for all but handshake,
 * Authorization on every call, while all but createVodLink also send the same fixed browser-like
 * headers. Each method returns an unexecuted Call of the raw ResponseBody, so the caller executes
 * or enqueues it, parses the text itself and closes the body.
 */
package api2;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

import okhttp3.ResponseBody;

public interface ApiService {
    /**
     * type=vod with action=get_categories asks for the category list of the vod section.
     */
    @Headers({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG270; Link:WiFi", "Accept: */*"})
    @GET("{path}.php?type=vod&action=get_categories&JsHttpRequest=1-xml")
    retrofit2.Call<ResponseBody> getCategories(@Header("Referer") String referer, @Header("Host") String host, @Header("Cookie") String cookie, @Header("Authorization") String authorization, @Path("path") String path);

    /**
     * The template already fixes series as empty, forced_storage and disable_ad; download and cmd
     * are appended after them, and a null one is left out of the URL.
     */
    @Headers({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG270; Link:WiFi", "Accept: */*"})
    @GET("{path}.php?type=itv&action=create_link&series=&forced_storage=undefined&disable_ad=0&JsHttpRequest=1-xml")
    retrofit2.Call<ResponseBody> createItvLink(@Header("Referer") String referer, @Header("Host") String host, @Header("Cookie") String cookie, @Header("Authorization") String authorization, @Path("path") String path, @Query("download") String download, @Query("cmd") String cmd);

    /**
     * The only call without an Authorization parameter, so it can go out before any Authorization
     * value exists.
     */
    @Headers({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG270; Link:WiFi", "Accept: */*"})
    @GET("{path}.php?type=stb&action=handshake&JsHttpRequest=1-xml")
    retrofit2.Call<ResponseBody> handshake(@Header("Referer") String referer, @Header("Host") String host, @Header("Cookie") String cookie, @Path("path") String path);

    /**
     * Asks for all channels in one request: no p or other paging value is sent.
     */
    @Headers({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG270; Link:WiFi", "Accept: */*"})
    @GET("{path}.php?type=itv&action=get_all_channels&JsHttpRequest=1-xml")
    retrofit2.Call<ResponseBody> getAllChannels(@Header("Referer") String referer, @Header("Host") String host, @Header("Cookie") String cookie, @Header("Authorization") String authorization, @Path("path") String path);

    /**
     * Lists series for genre=* with p and category appended; its X-User-Agent names a different
     * model from most methods, as do getEpgWeek, getVodOrderedList, getVodOrderedListByGenre,
     * getEpgTable and createArchiveLink.
     */
    @Headers({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG250; Link:WiFi", "Accept: */*"})
    @GET("{path}.php?type=series&action=get_ordered_list&genre=*&JsHttpRequest=1-xml")
    retrofit2.Call<ResponseBody> getSeriesOrderedList(@Header("Referer") String referer, @Header("Host") String host, @Header("Cookie") String cookie, @Header("Authorization") String authorization, @Path("path") String path, @Query("p") String p, @Query("category") String category);

    /**
     * Series counterpart of getCategories: same headers and parameters, only type=series differs.
     */
    @Headers({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG270; Link:WiFi", "Accept: */*"})
    @GET("{path}.php?type=series&action=get_categories&JsHttpRequest=1-xml")
    retrofit2.Call<ResponseBody> getSeriesCategories(@Header("Referer") String referer, @Header("Host") String host, @Header("Cookie") String cookie, @Header("Authorization") String authorization, @Path("path") String path);

    /**
     * type=epg, action=get_week, with no channel or date parameter; only the path and headers
     * vary.
     */
    @Headers({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG250; Link:WiFi", "Accept: */*"})
    @GET("{path}.php?type=epg&action=get_week&JsHttpRequest=1-xml")
    retrofit2.Call<ResponseBody> getEpgWeek(@Header("Referer") String referer, @Header("Host") String host, @Header("Cookie") String cookie, @Header("Authorization") String authorization, @Path("path") String path);

    /**
     * The template fixes category, sortby=added, fav, hd and not_ended; movieId, seasonId,
     * episodeId and p are appended at the end of that query.
     */
    @Headers({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG250; Link:WiFi", "Accept: */*"})
    @GET("{path}.php?type=vod&action=get_ordered_list&movie_id=10839&season_id=0&episode_id=0&row=0&category=1095&fav=0&sortby=added&hd=0&not_ended=0&JsHttpRequest=1-xml&abc=*]")
    retrofit2.Call<ResponseBody> getVodOrderedList(@Header("Referer") String referer, @Header("Host") String host, @Header("Cookie") String cookie, @Header("Authorization") String authorization, @Path("path") String path, @Query("movie_id") String movieId, @Query("season_id") String seasonId, @Query("episode_id") String episodeId, @Query("p") String p);

    /**
     * Asks for the itv genre list with the same header set as getAllChannels.
     */
    @Headers({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG270; Link:WiFi", "Accept: */*"})
    @GET("{path}.php?type=itv&action=get_genres&JsHttpRequest=1-xml")
    retrofit2.Call<ResponseBody> getGenres(@Header("Referer") String referer, @Header("Host") String host, @Header("Cookie") String cookie, @Header("Authorization") String authorization, @Path("path") String path);

    @GET("{path}.php?type=vod&action=create_link&forced_storage=&disable_ad=0&download=0&force_ch_link_check=0&JsHttpRequest=1-xml")
    retrofit2.Call<ResponseBody> createVodLink(@Header("Referer") String referer, @Header("Host") String host, @Header("Cookie") String cookie, @Header("Authorization") String authorization, @Path("path") String path, @Query("cmd") String cmd, @Query("series") Integer series);

    /**
     * Same action as createVodLink but with the fixed headers and series= sent empty in the
     * template; only cmd varies.
     */
    @Headers({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG270; Link:WiFi", "Accept: */*"})
    @GET("{path}.php?type=vod&action=create_link&series=&forced_storage=&disable_ad=0&download=0&force_ch_link_check=0&JsHttpRequest=1-xml")
    retrofit2.Call<ResponseBody> createVodLinkCmd(@Header("Referer") String referer, @Header("Host") String host, @Header("Cookie") String cookie, @Header("Authorization") String authorization, @Path("path") String path, @Query("cmd") String cmd);

    /**
     * The template fixes movie_id, category, p=1 and sortby; movieId and categoryId are appended
     * as movie_id and category_id.
     */
    @Headers({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG270; Link:WiFi", "Accept: */*"})
    @GET("{path}.php?type=series&action=get_ordered_list&movie_id=1549:1549&season_id=0&episode_id=0&category=112&fav=0&sortby=added&hd=0&not_ended=0&p=1&JsHttpRequest=1-xml")
    retrofit2.Call<ResponseBody> getSeriesList(@Header("Referer") String referer, @Header("Host") String host, @Header("Cookie") String cookie, @Header("Authorization") String authorization, @Path("path") String path, @Query("movie_id") String movieId, @Query("category_id") String categoryId);

    /**
     * Vod list for genre=* with p and category appended, matching getSeriesOrderedList apart from
     * type=vod.
     */
    @Headers({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG250; Link:WiFi", "Accept: */*"})
    @GET("{path}.php?type=vod&action=get_ordered_list&genre=*&JsHttpRequest=1-xml")
    retrofit2.Call<ResponseBody> getVodOrderedListByGenre(@Header("Referer") String referer, @Header("Host") String host, @Header("Cookie") String cookie, @Header("Authorization") String authorization, @Path("path") String path, @Query("p") String p, @Query("category") String category);

    /**
     * period is fixed at 5 in the template, so changing it means editing the URL string.
     */
    @Headers({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG270; Link:WiFi", "Accept: */*"})
    @GET("{path}.php?type=itv&action=get_epg_info&period=5&JsHttpRequest=1-xml")
    retrofit2.Call<ResponseBody> getEpgInfo(@Header("Referer") String referer, @Header("Host") String host, @Header("Cookie") String cookie, @Header("Authorization") String authorization, @Path("path") String path);

    /**
     * stb_type is fixed in the template; metrics and timestamp are caller-built strings appended
     * as query values and percent-encoded by Retrofit.
     */
    @Headers({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG270; Link:WiFi", "Accept: */*"})
    @GET("{path}.php?type=stb&action=get_profile&stb_type=MAG250&JsHttpRequest=1-xml")
    retrofit2.Call<ResponseBody> getProfile(@Header("Referer") String referer, @Header("Host") String host, @Header("Cookie") String cookie, @Header("Authorization") String authorization, @Path("path") String path, @Query("metrics") String metrics, @Query("timestamp") String timestamp);

    /**
     * Takes date, ch_id (from channelId) and p; any of them passed as null is dropped from the
     * query.
     */
    @Headers({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG250; Link:WiFi", "Accept: */*"})
    @GET("{path}.php?type=epg&action=get_simple_data_table&JsHttpRequest=1-xml")
    retrofit2.Call<ResponseBody> getEpgTable(@Header("Referer") String referer, @Header("Host") String host, @Header("Cookie") String cookie, @Header("Authorization") String authorization, @Path("path") String path, @Query("date") String date, @Query("ch_id") String channelId, @Query("p") String p);

    /**
     * type=tv_archive create_link with the same fixed flags as createVodLinkCmd; cmd is the only
     * value that varies.
     */
    @Headers({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG250; Link:WiFi", "Accept: */*"})
    @GET("{path}.php?type=tv_archive&action=create_link&series=&forced_storage=&disable_ad=0&download=0&force_ch_link_check=0&JsHttpRequest=1-xml")
    retrofit2.Call<ResponseBody> createArchiveLink(@Header("Referer") String referer, @Header("Host") String host, @Header("Cookie") String cookie, @Header("Authorization") String authorization, @Path("path") String path, @Query("cmd") String cmd);
}
