/*
 * Retrofit endpoints: a streamed GET of any caller-given URL, and a JSON POST of a token request
 * to fetchAppLargeTk.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

import app.appcheck.TokenRequest;

public interface AppApi {
    /**
     * The body arrives unbuffered, so callers must read and close the stream themselves.
     */
    @Streaming
    @GET
    Call<ResponseBody> fetchResource(@Url String url);

    @Headers("Content-Type: application/json")
    @POST("fetchAppLargeTk")
    Call<ResponseBody> requestLargeToken(@Body TokenRequest request);
}
