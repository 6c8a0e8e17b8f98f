/*
 * Checks ContentParser against fixed JSON answers and against a local StubServer that serves files
 * from stubs/data. The two TMDB tests hand parseSearchResult and parseTrailers literal
 * JSONObjects, so they need no server. The series and Plex tests start a StubServer on port 0,
 * which picks a free port, and build their addresses from url(). They stop the server in a finally
 * block, so a failed assertion still frees it. The Plex test signs in first to get the token that
 * parsePlexSeasons then sends.
 */
package app.epg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.file.Paths;
import java.util.List;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;
import vod.EpisodeInfo;
import vod.Trailer;

/** The TMDB answers the movies screen's trailer lookup reads: a search's first hit, then that title's videos. */
@RunWith(RobolectricTestRunner.class)
public class ContentParserTest {

    @Test
    public void searchThenVideosGiveTheTrailersWithTheirSiteAndKey() throws Exception {
        // parseSearchResult keeps only the first entry of results: of ids 603 and 604, the hit is
        // 603.
        Trailer hit = ContentParser.parseSearchResult(new JSONObject(
                "{\"page\":1,\"results\":[{\"id\":603,\"title\":\"The Matrix\"},{\"id\":604,\"title\":\"The Matrix Reloaded\"}]}"));
        assertEquals(603, hit.getId());
        assertEquals("The Matrix", hit.getTitle());

        List<Trailer> trailers = ContentParser.parseTrailers(new JSONObject("{\"id\":603,\"results\":["
                + "{\"name\":\"Official Trailer\",\"key\":\"vKQi3bBA1y8\",\"site\":\"YouTube\",\"type\":\"Trailer\"},"
                + "{\"name\":\"Teaser\",\"key\":\"m8e-FF8MsqU\",\"site\":\"YouTube\",\"type\":\"Teaser\"}]}"));
        assertEquals(2, trailers.size());
        assertEquals("Official Trailer", trailers.get(0).getTitle());
        // Each video's site is read into the url slot and its key into the video id, in the order
        // the results array lists them.
        assertEquals("YouTube", trailers.get(0).getUrl());
        assertEquals("vKQi3bBA1y8", trailers.get(0).getVideoId());
        assertEquals("m8e-FF8MsqU", trailers.get(1).getVideoId());
    }

    @Test
    public void aTvSearchHitIsNamedAndAnEmptySearchOrVideoListIsNoTrailer() throws Exception {
        // A TV hit carries name where a movie hit carries title, and parseSearchResult returns
        // either one through getTitle.
        assertEquals("Dark", ContentParser.parseSearchResult(new JSONObject("{\"results\":[{\"id\":70523,\"name\":\"Dark\"}]}")).getTitle());
        // An empty results array has no first hit, and the parser lets the JSONException through
        // instead of returning null.
        assertThrows(JSONException.class, () -> ContentParser.parseSearchResult(new JSONObject("{\"results\":[]}")));
        assertTrue(ContentParser.parseTrailers(new JSONObject("{\"id\":1,\"results\":[]}")).isEmpty());
        // An error answer with no results key, here status_code 34, still gives an empty list
        // rather than an exception, unlike the search case above.
        assertTrue(ContentParser.parseTrailers(new JSONObject("{\"status_code\":34}")).isEmpty());
    }

    /** An Xtream series: its seasons in order, each with its episodes in order, numbered and addressed for playing. */
    @Test
    public void seriesInfoGroupsTheEpisodesBySeason() throws Exception {
        StubServer server = StubServer.start(0, Paths.get("stubs/data"));
        try {
            // getSeriesInfo takes the series id as a string, and getEpisodes gives one inner list
            // per season, in season order.
            List<List<EpisodeInfo>> seasons = new ContentParser(server.url(), "demo", "demo123", null).getSeriesInfo("53").getEpisodes();
            assertEquals(2, seasons.size());
            assertEquals(2, seasons.get(0).size());
            assertEquals(3, seasons.get(1).size());
            EpisodeInfo last = seasons.get(1).get(2);
            // getSeriesTitle holds the full display title with the season and episode numbers, not
            // the bare series name.
            assertEquals("Night Ward - S2E3 - Dawn", last.getSeriesTitle());
            assertEquals(2, last.getSeasonNumber());
            assertEquals("5323", last.getStreamId());
            assertEquals("mp4", last.getExtension());
            assertEquals("Night Ward - S2E1 - Return", seasons.get(1).get(0).getSeriesTitle());
            // The stream address is the server url, then /series/, user and password, then stream
            // id 5323, a dot and extension mp4.
            assertEquals(server.url() + "/series/demo/demo123/5323.mp4", last.getStreamUrl());
        } finally {
            server.stop();
        }
    }

    /** A Plex show signed in with the user's token: its season's episodes, whose part addresses play. */
    @Test
    public void plexSeasonsListTheShowsEpisodesWithPlayableParts() throws Exception {
        StubServer server = StubServer.start(0, Paths.get("stubs/data"));
        try {
            OkHttpClient client = new OkHttpClient();
            // The sign-in is a POST with an empty body and basic credentials, and the token is
            // read from user.authToken in the JSON answer.
            String token = new JSONObject(client.newCall(new Request.Builder().url(server.url() + "/users/sign_in.json")
                    .header("Authorization", Credentials.basic("demo", "demo123")).post(RequestBody.create(new byte[0])).build())
                    .execute().body().string()).getJSONObject("user").getString("authToken");
            List<List<EpisodeInfo>> seasons = ContentParser.parsePlexSeasons(server.url() + "/library/metadata/22/children", server.url(), token);
            assertEquals(1, seasons.size());
            assertEquals(2, seasons.get(0).size());
            EpisodeInfo second = seasons.get(0).get(1);
            assertEquals("Blackout", second.getSeriesTitle());
            assertEquals(1, second.getSeasonNumber());
            assertEquals(2, second.getEpisodeNumber());
            // The direct address is fetched with no added headers, so a 200 shows that it plays on
            // its own.
            assertEquals(200, client.newCall(new Request.Builder().url(second.getDirectUrl()).build()).execute().code());
            // With a token the server rejects, parsePlexSeasons returns an empty list rather than
            // throwing.
            assertTrue(ContentParser.parsePlexSeasons(server.url() + "/library/metadata/22/children", server.url(), "wrong").isEmpty());
        } finally {
            server.stop();
        }
    }
}
