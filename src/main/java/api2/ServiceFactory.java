package api2;

import gj.z_2;
import vj.StringDecoder;
import zl.b0_2;

import java.util.concurrent.TimeUnit;

public class ServiceFactory {
    private static b0_2.b_2 retrofitBuilder;
    private static b0_2 retrofit;

    /**
     * Builds the shared instance on first use. Every later call reuses it for each service class.
     */
    public static <S> S createService(Class<S> serviceClass) {
        // Lazy-load the Retrofit builder
        if (retrofitBuilder == null) {
            z_2.a_2 okHttpClientBuilder = new z_2.a_2();
            b0_2.b_2 apiBuilder;
            int len;
            // parseInt("0") is 0, so this test is always false and the else branch always runs.
            // That sets len to 5.
            if (Integer.parseInt("0") != 0) {
                len = 10;
                apiBuilder = null;
                okHttpClientBuilder = null;
            } else {
                apiBuilder = new b0_2.b_2();
                okHttpClientBuilder = okHttpClientBuilder.c(120L, TimeUnit.SECONDS);
                len = 5;
            }
            // len is 5 here, so both timeouts are set to 120 seconds before the client is
            // attached.
            if (len != 0) {
                apiBuilder = apiBuilder.g(okHttpClientBuilder.H(120L, TimeUnit.SECONDS).a());
            }
            int seed = StringDecoder.seed();
            String baseUrl = seed * 3 % seed != 0 ? vk.StringDecoder.decode("L\u00c6\u00aa#4j\u007fm{-\u007fr<2)>3<?-d-+ x:wb~csh a\u00e8\u20a3\u2136Pj\"$$7{", 114) : "jyls}#k`( !)cb2n|2";
            // The same parseInt("0") tests make the second argument always 179 + 95.
            retrofitBuilder = apiBuilder.d(StringDecoder.decode(baseUrl, (Integer.parseInt("0") != 0 ? 1 : 179) + (Integer.parseInt("0") != 0 ? 42 : 95))).b(bm.a_2.f());
            retrofit = retrofitBuilder.e();
        }
        return retrofit.b(serviceClass);
    }
}
