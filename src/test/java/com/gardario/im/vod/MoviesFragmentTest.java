package com.gardario.im.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Paths;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import model.DateItem;
import stubserver.StubServer;

/**
 * The movies screen's own tasks, run behind its signing check (its view is never created: the check in
 * onCreateView stays in force and holds the screen under a test's unsigned package).
 */
@RunWith(RobolectricTestRunner.class)
public class MoviesFragmentTest {
    private StubServer stub;

    @Before
    public void start() throws Exception {
        stub = StubServer.start(0, Paths.get("stubs/data"));
    }

    @After
    public void stop() {
        stub.stop();
    }

    @Test
    public void trailerQualitiesAreListedFromTheVideoPage() {
        MoviesFragment fragment = new MoviesFragment();
        List<DateItem> qualities = fragment.new DownloadTask().doInBackground(stub.url() + "/watch?v=trailer1", "");
        assertEquals(4, qualities.size());
        assertEquals("720p", qualities.get(1).getName());
        assertTrue(qualities.get(1).getValue().startsWith(stub.url()));
    }

    @Test
    public void anUnknownVideoGivesNoQualities() {
        MoviesFragment fragment = new MoviesFragment();
        assertTrue(fragment.new DownloadTask().doInBackground(stub.url() + "/watch?v=none", "").isEmpty());
    }
}
