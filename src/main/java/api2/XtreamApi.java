package api2;

import cm.f_2;
import cm.t_2;
import cm.w_2;

import gj.e0_2;

import zl.b_2;

public interface XtreamApi {

    @f_2("player_api.php")
    b_2<e0_2> authenticate(
            @t_2("username") String username,
            @t_2("password") String password);

    @f_2("player_api.php")
    @w_2
    b_2<e0_2> fetchAction(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("action") String action);

    /* ===================== VOD ===================== */

    @f_2("player_api.php")
    b_2<e0_2> fetchVodInfo(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("action") String action,
            @t_2("vod_id") String vodId);

    /* ===================== SERIES ===================== */

    @f_2("player_api.php")
    b_2<e0_2> fetchSeriesInfo(
            @t_2("username") String username,
            @t_2("password") String password,
            @t_2("action") String action,
            @t_2("series_id") String seriesId);
}
