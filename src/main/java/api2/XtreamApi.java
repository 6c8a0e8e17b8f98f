/*
 * Retrofit declaration of a panel API where every call hits player_api.php with the username and
 * password as query parameters. The action parameter selects what is returned, and the VOD and
 * series calls add an id parameter.
 */
package api2;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import okhttp3.ResponseBody;

import retrofit2.Call;

public interface XtreamApi {

    /**
     * Sends no action, so the response is what the endpoint returns for the credentials alone.
     */
    @GET("player_api.php")
    Call<ResponseBody> authenticate(
            @Query("username") String username,
            @Query("password") String password);

    @GET("player_api.php")
    @Streaming
    Call<ResponseBody> fetchAction(
            @Query("username") String username,
            @Query("password") String password,
            @Query("action") String action);

    /* ===================== VOD ===================== */

    @GET("player_api.php")
    Call<ResponseBody> fetchVodInfo(
            @Query("username") String username,
            @Query("password") String password,
            @Query("action") String action,
            @Query("vod_id") String vodId);

    /* ===================== SERIES ===================== */

    @GET("player_api.php")
    Call<ResponseBody> fetchSeriesInfo(
            @Query("username") String username,
            @Query("password") String password,
            @Query("action") String action,
            @Query("series_id") String seriesId);
}
