package api2;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The Stalker (MAG) portal's guide request as EpgLoader makes it: one page of a channel's
 * programmes, asked of the portal's address (AppSettings.stalkerIp, e.g.
 * http://host/portal.php?type=epg&action=get_simple_data_table) for the box's MAC address
 * (stalkerPort), with its user agent (stalkerHost), "Bearer TOKEN" (stalkerPage), its cookie
 * (stalkerUser, "mac=MAC") and the provider's address as referer.
 */
public interface StalkerApi extends ApiService {
    @GET
    Call<ResponseBody> loadEpgPage(@Url String portal, @Query("mac") String mac, @Header("User-Agent") String userAgent,
                                   @Header("Authorization") String token, @Header("Cookie") String cookie,
                                   @Header("Referer") String referer, @Query("ch_id") String channelId, @Query("p") String page);
}
