package api2;

import cm.f_2;
import cm.s_2;
import cm.t_2;

import gj.e0_2;

import zl.b_2;

public interface MediaApi {

    @f_2("3/tv/{id}/images")
    b_2<e0_2> getTvImages(
            @s_2("id") long movieId,
            @t_2("api_key") String apiKey,
            @t_2("language") String language);

    @f_2("3/tv/{id}/videos")
    b_2<e0_2> getTvVideos(
            @s_2("id") long movieId,
            @t_2("api_key") String apiKey);

    @f_2("3/trending/tv/week?language=en-US")
    b_2<e0_2> getTrendingTv(
            @t_2("api_key") String apiKey);

    @f_2("3/search/tv")
    b_2<e0_2> searchTv(
            @t_2("api_key") String apiKey,
            @t_2("query") String query);

    @f_2("3/movie/{id}/videos")
    b_2<e0_2> getMovieVideos(
            @s_2("id") long movieId,
            @t_2("api_key") String apiKey);

    @f_2("3/movie/{id}/images")
    b_2<e0_2> getMovieImages(
            @s_2("id") long movieId,
            @t_2("api_key") String apiKey,
            @t_2("language") String language);

    @f_2("3/search/movie")
    b_2<e0_2> searchMovie(
            @t_2("api_key") String apiKey,
            @t_2("query") String query);

    @f_2("3/trending/movie/week?language=en-US")
    b_2<e0_2> getTrendingMovies(
            @t_2("api_key") String apiKey);

}
