/*
 * Retrofit declaration of a movie and TV metadata web API whose calls each return the raw
 * ResponseBody, so the caller parses the JSON. Every request sends the key as the api_key query
 * parameter, and id arguments fill the {id} path segment. The default methods at the end map
 * screen-facing names onto the trending and search calls.
 */
package api2;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import okhttp3.ResponseBody;

import retrofit2.Call;

public interface MediaApi {

    /** A movie search whose query the caller has URL-encoded already. */
    @GET("3/search/movie")
    Call<ResponseBody> searchMovieEncoded(@Query("api_key") String apiKey, @Query(value = "query", encoded = true) String query);

    /**
     * The parameter is named movieId but carries the TV show id here; Retrofit leaves the language
     * parameter off the URL when it is passed null.
     */
    @GET("3/tv/{id}/images")
    Call<ResponseBody> getTvImages(
            @Path("id") long movieId,
            @Query("api_key") String apiKey,
            @Query("language") String language);

    @GET("3/tv/{id}/videos")
    Call<ResponseBody> getTvVideos(
            @Path("id") long movieId,
            @Query("api_key") String apiKey);

    /**
     * The language is fixed to en-US in the path, so only api_key is appended.
     */
    @GET("3/trending/tv/week?language=en-US")
    Call<ResponseBody> getTrendingTv(
            @Query("api_key") String apiKey);

    @GET("3/search/tv")
    Call<ResponseBody> searchTv(
            @Query("api_key") String apiKey,
            @Query("query") String query);

    @GET("3/movie/{id}/videos")
    Call<ResponseBody> getMovieVideos(
            @Path("id") long movieId,
            @Query("api_key") String apiKey);

    @GET("3/movie/{id}/images")
    Call<ResponseBody> getMovieImages(
            @Path("id") long movieId,
            @Query("api_key") String apiKey,
            @Query("language") String language);

    /**
     * Unlike searchMovieEncoded, Retrofit percent-encodes this query itself, so pass the raw
     * search text.
     */
    @GET("3/search/movie")
    Call<ResponseBody> searchMovie(
            @Query("api_key") String apiKey,
            @Query("query") String query);

    @GET("3/trending/movie/week?language=en-US")
    Call<ResponseBody> getTrendingMovies(
            @Query("api_key") String apiKey);

    // the movies screen's names: trending movies (top rated), trending tv (popular), movie search
    default Call<ResponseBody> getTopRated(String apiKey) { return getTrendingMovies(apiKey); }
    default Call<ResponseBody> getPopular(String apiKey) { return getTrendingTv(apiKey); }
    default Call<ResponseBody> search(String apiKey, String query) { return searchMovie(apiKey, query); }
}
