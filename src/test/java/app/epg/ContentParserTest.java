package app.epg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import vod.Trailer;

/** The TMDB answers the movies screen's trailer lookup reads: a search's first hit, then that title's videos. */
@RunWith(RobolectricTestRunner.class)
public class ContentParserTest {

    @Test
    public void searchThenVideosGiveTheTrailersWithTheirSiteAndKey() throws Exception {
        Trailer hit = ContentParser.parseSearchResult(new JSONObject(
                "{\"page\":1,\"results\":[{\"id\":603,\"title\":\"The Matrix\"},{\"id\":604,\"title\":\"The Matrix Reloaded\"}]}"));
        assertEquals(603, hit.getId());
        assertEquals("The Matrix", hit.getTitle());

        List<Trailer> trailers = ContentParser.parseTrailers(new JSONObject("{\"id\":603,\"results\":["
                + "{\"name\":\"Official Trailer\",\"key\":\"vKQi3bBA1y8\",\"site\":\"YouTube\",\"type\":\"Trailer\"},"
                + "{\"name\":\"Teaser\",\"key\":\"m8e-FF8MsqU\",\"site\":\"YouTube\",\"type\":\"Teaser\"}]}"));
        assertEquals(2, trailers.size());
        assertEquals("Official Trailer", trailers.get(0).getTitle());
        assertEquals("YouTube", trailers.get(0).getUrl());
        assertEquals("vKQi3bBA1y8", trailers.get(0).getVideoId());
        assertEquals("m8e-FF8MsqU", trailers.get(1).getVideoId());
    }

    @Test
    public void aTvSearchHitIsNamedAndAnEmptySearchOrVideoListIsNoTrailer() throws Exception {
        assertEquals("Dark", ContentParser.parseSearchResult(new JSONObject("{\"results\":[{\"id\":70523,\"name\":\"Dark\"}]}")).getTitle());
        assertThrows(JSONException.class, () -> ContentParser.parseSearchResult(new JSONObject("{\"results\":[]}")));
        assertTrue(ContentParser.parseTrailers(new JSONObject("{\"id\":1,\"results\":[]}")).isEmpty());
        assertTrue(ContentParser.parseTrailers(new JSONObject("{\"status_code\":34}")).isEmpty());
    }
}
