package api2;

import cm.f_2;
import cm.i_2;
import cm.k_2;
import cm.s_2;
import cm.t_2;

import gj.e0_2;

/**
 * Every call targets "{path}.php" with a fixed type and action. Referer, Host and Cookie are
 * passed per call.
 */
public interface ApiService {
    /**
     * Most calls send the same fixed headers, with a MAG250 User-Agent. The X-User-Agent model is
     * MAG270 on some calls and MAG250 on others.
     */
    @k_2({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG270; Link:WiFi", "Accept: */*"})
    @f_2("{path}.php?type=vod&action=get_categories&JsHttpRequest=1-xml")
    zl.b_2<e0_2> getCategories(@i_2("Referer") String referer, @i_2("Host") String host, @i_2("Cookie") String cookie, @i_2("Authorization") String authorization, @s_2("path") String path);

    /**
     * Both download and cmd are caller-supplied. series is left empty and forced_storage is set to
     * undefined.
     */
    @k_2({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG270; Link:WiFi", "Accept: */*"})
    @f_2("{path}.php?type=itv&action=create_link&series=&forced_storage=undefined&disable_ad=0&JsHttpRequest=1-xml")
    zl.b_2<e0_2> createItvLink(@i_2("Referer") String referer, @i_2("Host") String host, @i_2("Cookie") String cookie, @i_2("Authorization") String authorization, @s_2("path") String path, @t_2("download") String download, @t_2("cmd") String cmd);

    /**
     * handshake is the only call here without an Authorization parameter.
     */
    @k_2({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG270; Link:WiFi", "Accept: */*"})
    @f_2("{path}.php?type=stb&action=handshake&JsHttpRequest=1-xml")
    zl.b_2<e0_2> handshake(@i_2("Referer") String referer, @i_2("Host") String host, @i_2("Cookie") String cookie, @s_2("path") String path);

    @k_2({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG270; Link:WiFi", "Accept: */*"})
    @f_2("{path}.php?type=itv&action=get_all_channels&JsHttpRequest=1-xml")
    zl.b_2<e0_2> getAllChannels(@i_2("Referer") String referer, @i_2("Host") String host, @i_2("Cookie") String cookie, @i_2("Authorization") String authorization, @s_2("path") String path);

    /**
     * The series and VOD genre lists fix genre=* and take p and category from the caller.
     */
    @k_2({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG250; Link:WiFi", "Accept: */*"})
    @f_2("{path}.php?type=series&action=get_ordered_list&genre=*&JsHttpRequest=1-xml")
    zl.b_2<e0_2> getSeriesOrderedList(@i_2("Referer") String referer, @i_2("Host") String host, @i_2("Cookie") String cookie, @i_2("Authorization") String authorization, @s_2("path") String path, @t_2("p") String p, @t_2("category") String category);

    @k_2({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG270; Link:WiFi", "Accept: */*"})
    @f_2("{path}.php?type=series&action=get_categories&JsHttpRequest=1-xml")
    zl.b_2<e0_2> getSeriesCategories(@i_2("Referer") String referer, @i_2("Host") String host, @i_2("Cookie") String cookie, @i_2("Authorization") String authorization, @s_2("path") String path);

    @k_2({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG250; Link:WiFi", "Accept: */*"})
    @f_2("{path}.php?type=epg&action=get_week&JsHttpRequest=1-xml")
    zl.b_2<e0_2> getEpgWeek(@i_2("Referer") String referer, @i_2("Host") String host, @i_2("Cookie") String cookie, @i_2("Authorization") String authorization, @s_2("path") String path);

    /**
     * movie_id, season_id and episode_id are fixed in the template and also sent as parameters.
     * Both copies end up in the query.
     */
    @k_2({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG250; Link:WiFi", "Accept: */*"})
    @f_2("{path}.php?type=vod&action=get_ordered_list&movie_id=10839&season_id=0&episode_id=0&row=0&category=1095&fav=0&sortby=added&hd=0&not_ended=0&JsHttpRequest=1-xml&abc=*]")
    zl.b_2<e0_2> getVodOrderedList(@i_2("Referer") String referer, @i_2("Host") String host, @i_2("Cookie") String cookie, @i_2("Authorization") String authorization, @s_2("path") String path, @t_2("movie_id") String movieId, @t_2("season_id") String seasonId, @t_2("episode_id") String episodeId, @t_2("p") String p);

    @k_2({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG270; Link:WiFi", "Accept: */*"})
    @f_2("{path}.php?type=itv&action=get_genres&JsHttpRequest=1-xml")
    zl.b_2<e0_2> getGenres(@i_2("Referer") String referer, @i_2("Host") String host, @i_2("Cookie") String cookie, @i_2("Authorization") String authorization, @s_2("path") String path);

    /**
     * Unlike the other calls, this one has no fixed headers. series is a boxed Integer and is not
     * fixed in the template.
     */
    @f_2("{path}.php?type=vod&action=create_link&forced_storage=&disable_ad=0&download=0&force_ch_link_check=0&JsHttpRequest=1-xml")
    zl.b_2<e0_2> createVodLink(@i_2("Referer") String referer, @i_2("Host") String host, @i_2("Cookie") String cookie, @i_2("Authorization") String authorization, @s_2("path") String path, @t_2("cmd") String cmd, @t_2("series") Integer series);

    /**
     * Here series is fixed as empty in the template, and only cmd varies.
     */
    @k_2({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG270; Link:WiFi", "Accept: */*"})
    @f_2("{path}.php?type=vod&action=create_link&series=&forced_storage=&disable_ad=0&download=0&force_ch_link_check=0&JsHttpRequest=1-xml")
    zl.b_2<e0_2> createVodLinkCmd(@i_2("Referer") String referer, @i_2("Host") String host, @i_2("Cookie") String cookie, @i_2("Authorization") String authorization, @s_2("path") String path, @t_2("cmd") String cmd);

    /**
     * The category is sent as category_id, while the template already fixes category=112 and p=1.
     */
    @k_2({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG270; Link:WiFi", "Accept: */*"})
    @f_2("{path}.php?type=series&action=get_ordered_list&movie_id=1549:1549&season_id=0&episode_id=0&category=112&fav=0&sortby=added&hd=0&not_ended=0&p=1&JsHttpRequest=1-xml HTTP/1.1")
    zl.b_2<e0_2> getSeriesList(@i_2("Referer") String referer, @i_2("Host") String host, @i_2("Cookie") String cookie, @i_2("Authorization") String authorization, @s_2("path") String path, @t_2("movie_id") String movieId, @t_2("category_id") String categoryId);

    @k_2({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG250; Link:WiFi", "Accept: */*"})
    @f_2("{path}.php?type=vod&action=get_ordered_list&genre=*&JsHttpRequest=1-xml")
    zl.b_2<e0_2> getVodOrderedListByGenre(@i_2("Referer") String referer, @i_2("Host") String host, @i_2("Cookie") String cookie, @i_2("Authorization") String authorization, @s_2("path") String path, @t_2("p") String p, @t_2("category") String category);

    /**
     * period=5 is fixed in the template, so callers cannot change it.
     */
    @k_2({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG270; Link:WiFi", "Accept: */*"})
    @f_2("{path}.php?type=itv&action=get_epg_info&period=5&JsHttpRequest=1-xml")
    zl.b_2<e0_2> getEpgInfo(@i_2("Referer") String referer, @i_2("Host") String host, @i_2("Cookie") String cookie, @i_2("Authorization") String authorization, @s_2("path") String path);

    /**
     * stb_type=MAG250 is fixed in the template. metrics and timestamp come from the caller.
     */
    @k_2({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG270; Link:WiFi", "Accept: */*"})
    @f_2("{path}.php?type=stb&action=get_profile&stb_type=MAG250&JsHttpRequest=1-xml")
    zl.b_2<e0_2> getProfile(@i_2("Referer") String referer, @i_2("Host") String host, @i_2("Cookie") String cookie, @i_2("Authorization") String authorization, @s_2("path") String path, @t_2("metrics") String metrics, @t_2("timestamp") String timestamp);

    /**
     * The EPG table is requested per date and channel, with p passed through as given.
     */
    @k_2({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG250; Link:WiFi", "Accept: */*"})
    @f_2("{path}.php?type=epg&action=get_simple_data_table&JsHttpRequest=1-xml")
    zl.b_2<e0_2> getEpgTable(@i_2("Referer") String referer, @i_2("Host") String host, @i_2("Cookie") String cookie, @i_2("Authorization") String authorization, @s_2("path") String path, @t_2("date") String date, @t_2("ch_id") String channelId, @t_2("p") String p);

    /**
     * Archive links use the same fixed create_link options as createVodLinkCmd, with only cmd
     * varying.
     */
    @k_2({"User-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 2 rev: 250 Safari/533.3,", "Connection: Keep-Alive", "X-User-Agent: Model: MAG250; Link:WiFi", "Accept: */*"})
    @f_2("{path}.php?type=tv_archive&action=create_link&series=&forced_storage=&disable_ad=0&download=0&force_ch_link_check=0&JsHttpRequest=1-xml")
    zl.b_2<e0_2> createArchiveLink(@i_2("Referer") String referer, @i_2("Host") String host, @i_2("Cookie") String cookie, @i_2("Authorization") String authorization, @s_2("path") String path, @t_2("cmd") String cmd);
}
