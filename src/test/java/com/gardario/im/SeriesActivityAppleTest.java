/*
 * Tests the series screen against the stub server, opened for series id 51 with a stored account.
 * It lists seasons and episodes, plays an episode's /series/ URL, and shows watched progress that
 * Realm stores under that URL. It also downloads, plays and deletes the episode file. A second
 * test feeds a hand-written answer to the static seriesInfo, checking that seasons and episodes
 * are ordered by number and that stream URLs take the container extension.
 */
package com.gardario.im;

import static com.gardario.im.Screens.waitUntil;
import static com.gardario.im.Screens.row;
import static com.gardario.im.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.core.InfaDatabaseHandler;
import com.gardario.im.players.PlayerActivity;
import com.infa.im.guardianstreams.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import app.adapter.StringCrypto;
import app.concurrent.RealmConfigHelper;
import app.model2.MovieProgress;
import io.realm.Realm;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServerRule;
import vod.EpisodeInfo;
import vod.SeriesInfo;

@RunWith(RobolectricTestRunner.class)
public class SeriesActivityAppleTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    /** A series' seasons and episodes; an episode plays, shows its watched progress, downloads, and its download is deleted. */
    @Test
    public void browsesPlaysAndDownloadsEpisodes() throws Exception {
        new InfaDatabaseHandler(RuntimeEnvironment.getApplication()).insertXCUser("Home", stub.url(), "demo", "demo123", new JSONObject(), new JSONObject(), false);
        // The extras give the series id to load and the name used in episode titles.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SeriesActivityApple.class)
                .putExtra(SeriesActivityApple.EXTRA_SERIES_ID, 51).putExtra(SeriesActivityApple.EXTRA_NAME, "Harbour Lights");
        SeriesActivityApple activity = Robolectric.buildActivity(SeriesActivityApple.class, open).setup().get();
        RecyclerView seasons = activity.findViewById(R.id.series_seasons), episodes = activity.findViewById(R.id.series_episodes);
        // The adapters appear once the series answer is loaded, so waiting for a non-null adapter
        // waits for the load.
        waitUntil(() -> seasons.getAdapter() != null);
        assertEquals(2, seasons.getAdapter().getItemCount());
        // The first season's three episodes show before any choice; the second season has two.
        assertEquals(3, episodes.getAdapter().getItemCount());
        // Clicks go to the inner views: groupRowLayout on a season row, layout on an episode row.
        row(seasons, 1).findViewById(R.id.groupRowLayout).performClick();
        assertEquals(2, episodes.getAdapter().getItemCount());
        // Episode names join the series name, the season and episode numbers as S2E2, and the
        // title.
        assertEquals("Harbour Lights - S2E2 - Fog", text(row(episodes, 1), R.id.name));

        row(episodes, 1).findViewById(R.id.layout).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        String url = started.getStringExtra(StringCrypto.decryptString(190, ""));
        // The URL is the server, /series/, the username and password, then episode id 5122 and the
        // extension mp4, the one used when none is given.
        assertEquals(stub.url() + "/series/demo/demo123/5122.mp4", url);
        assertEquals(200, new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().code());

        // Progress is stored under the stream URL, so this record belongs to the episode just
        // played.
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        realm.executeTransaction(r -> {
            MovieProgress progress = new MovieProgress();
            progress.setMovieId(url);
            progress.setProgressPercent(45);
            r.insert(progress);
        });
        realm.close();
        // Choosing season 2 again rebinds its episodes, which then show the stored 45 percent.
        row(seasons, 1).findViewById(R.id.groupRowLayout).performClick();
        assertEquals("45%", text(row(episodes, 1), R.id.progressText));

        row(episodes, 1).findViewById(R.id.download).performClick();
        assertEquals(1, activity.downloads.size());
        RecyclerView downloads = activity.findViewById(R.id.series_downloads);
        // Unlike a catch-up download, an episode download keeps its file path in getLocalPath.
        File file = new File(activity.downloads.get(0).getLocalPath());
        // Waits until the file has bytes and the row reads COMPLETED.
        waitUntil(() -> file.length() > 0 && "COMPLETED".equals(text(row(downloads, 0), R.id.status)));
        assertEquals("COMPLETED", text(row(downloads, 0), R.id.status));
        row(downloads, 0).findViewById(R.id.play).performClick();
        assertEquals(android.net.Uri.fromFile(file).toString(), shadowOf(activity).getNextStartedActivity().getStringExtra(StringCrypto.decryptString(190, "")));
        row(downloads, 0).findViewById(R.id.delete).performClick();
        assertTrue(activity.downloads.isEmpty());
        assertFalse(file.exists());
    }

    /** Seasons come in number order and episodes by their number, whatever order the answer lists them in. */
    @Test
    public void ordersSeasonsAndEpisodes() throws Exception {
        // The season keys are 10 and 2, season 2 lists episode 2 before episode 1, and only
        // episode id 7 names an extension.
        JSONObject json = new JSONObject("{\"info\":{\"name\":\"Show\"},\"episodes\":{"
                + "\"10\":[{\"id\":\"7\",\"episode_num\":1,\"title\":\"S10E1\",\"container_extension\":\"mkv\"}],"
                + "\"2\":[{\"id\":\"5\",\"episode_num\":2,\"title\":\"S2E2\"},{\"id\":\"4\",\"episode_num\":1,\"title\":\"S2E1\"}]}}");
        SeriesInfo info = SeriesActivityApple.seriesInfo(json, "http://portal:8080/", "u", "p");
        List<List<EpisodeInfo>> seasons = info.getEpisodes();
        // By number, season 2 comes before season 10, which text order would not give; episodes
        // sort by episode_num.
        assertEquals(2, seasons.size());
        assertEquals("S2E1", seasons.get(0).get(0).getSeriesTitle());
        assertEquals("S2E2", seasons.get(0).get(1).getSeriesTitle());
        // Each URL is the base without its trailing slash, then /series/u/p/, the id and the
        // container extension: mkv here, mp4 when none is given.
        assertEquals("http://portal:8080/series/u/p/7.mkv", seasons.get(1).get(0).getStreamUrl());
        assertEquals("http://portal:8080/series/u/p/4.mp4", seasons.get(0).get(0).getStreamUrl());
    }
}
