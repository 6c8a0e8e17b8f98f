/*
 * Calls the app's Xtream Codes Retrofit interface against a local server that the rule starts for
 * each test. The first test checks a successful login, non-empty category lists for each of the
 * three kinds and a non-empty live stream list. The second checks a rejected password and a server
 * that cannot be reached.
 */
package api2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Response;
import retrofit2.Retrofit;
import stubserver.StubServerRule;

/** An Xtream Codes account through the app's Retrofit interface: login, then its live, VOD and series categories. */
@RunWith(RobolectricTestRunner.class)
public class XtreamApiTest {

    @Rule
    public final StubServerRule server = new StubServerRule();
    private XtreamApi api;

    @Before
    public void start() throws Exception {
        // Retrofit requires a base URL ending in a slash; the interface's relative paths are
        // resolved against it.
        api = new Retrofit.Builder().baseUrl(server.url() + "/").build().create(XtreamApi.class);
    }

    @Test
    public void accountLoadsItsCategoriesAndStreamsByCategory() throws Exception {
        assertTrue(api.authenticate("demo", "demo123").execute().body().string().contains("\"auth\":1"));
        for (String kind : new String[]{"live", "vod", "series"}) {
            JSONArray categories = new JSONArray(api.fetchAction("demo", "demo123", "get_" + kind + "_categories").execute().body().string());
            assertTrue(kind, categories.length() > 0);
        }
        JSONArray streams = new JSONArray(api.fetchAction("demo", "demo123", "get_live_streams").execute().body().string());
        assertTrue(streams.length() > 0);
    }

    @Test
    public void wrongPasswordAndUnreachableServer() throws Exception {
        Response<okhttp3.ResponseBody> wrong = api.authenticate("demo", "nope").execute();
        // A wrong password passes the check if it is refused by an HTTP error status or by a
        // successful reply whose body reports auth 0.
        assertTrue(!wrong.isSuccessful() || wrong.body().string().contains("\"auth\":0"));
        // Nothing is expected to listen on port 1 of the loopback address, so execute throws an
        // IOException instead of returning a response.
        XtreamApi nowhere = new Retrofit.Builder().baseUrl("http://127.0.0.1:1/").build().create(XtreamApi.class);
        assertThrows(IOException.class, () -> nowhere.authenticate("demo", "demo123").execute());
    }
}
