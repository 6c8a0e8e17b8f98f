/*
 * Builds one shared Retrofit on first use, with 120-second connect and read timeouts, a Gson
 * converter and a base address decoded by StringDecoder, then hands out service proxies from it.
 * The static builder and instance are set together in that first call, and every later call reuses
 * them.
 */
package api2;

import okhttp3.OkHttpClient;
import stream.crypto.StringDecoder;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class ServiceFactory {
    private static Retrofit.Builder retrofitBuilder;
    private static Retrofit retrofit;

    public static <S> S createService(Class<S> serviceClass) {
        // Lazy-load the Retrofit builder
        if (retrofitBuilder == null) {
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            Retrofit.Builder apiBuilder;
            int len;
            // Integer.parseInt("0") is 0, so this branch never runs: the else path always sets the
            // connect timeout and a non-zero len, so the read timeout is always added below.
            if (Integer.parseInt("0") != 0) {
                len = 10;
                apiBuilder = null;
                okHttpClientBuilder = null;
            } else {
                apiBuilder = new Retrofit.Builder();
                okHttpClientBuilder = okHttpClientBuilder.connectTimeout(120L, TimeUnit.SECONDS);
                len = 5;
            }
            if (len != 0) {
                apiBuilder = apiBuilder.client(okHttpClientBuilder.readTimeout(120L, TimeUnit.SECONDS).build());
            }
            int seed = StringDecoder.seed();
            String baseUrl = seed * 3 % seed != 0 ? StringDecoder.decodeString("L\u00c6\u00aa#4j\u007fm{-\u007fr<2)>3<?-d-+ x:wb~csh a\u00e8\u20a3\u2136Pj\"$$7{", 114) : "jyls}#k`( !)cb2n|2";
            retrofitBuilder = apiBuilder.baseUrl(address(StringDecoder.decodeString(baseUrl, (Integer.parseInt("0") != 0 ? 1 : 179) + (Integer.parseInt("0") != 0 ? 42 : 95)))).addConverterFactory(GsonConverterFactory.create());
            retrofit = retrofitBuilder.build();
        }
        // Each call returns a new proxy, all sharing the one Retrofit and its HTTP client.
        return retrofit.create(serviceClass);
    }

    /**
     * The hidden base address, which decodes to no address in this build: then a reserved name that
     * never resolves (.invalid), so the calls given a whole address (fetchResource) still work.
     */
    private static String address(String decoded) {
        return okhttp3.HttpUrl.parse(decoded) != null ? decoded : "http://base.invalid/";
    }
}
