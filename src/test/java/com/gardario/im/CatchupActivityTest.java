/*
 * Exercises the catch-up screen with a stored account pointed at the stub server. It lists
 * channels that have an archive, loads a channel's programmes and starts the player on a
 * /timeshift/ URL that the stub answers. Another test opens the catch-up guide from its button.
 * The rest call the static helpers archive, days, lastArchivedDay and archiveUrl directly with
 * fixed inputs, to check which listings are kept and how the timeshift URL is built.
 */
package com.gardario.im;

import static com.gardario.im.Screens.waitUntil;
import static com.gardario.im.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.core.InfaDatabaseHandler;
import com.gardario.im.guides.CatchupGuideActivity;
import com.gardario.im.players.PlayerActivity;
import com.infa.im.guardianstreams.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.adapter.StringCrypto;
import app.onboarding.CatchupOnboardingFragment;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServerRule;
import vod.CatchUpItem;

@RunWith(RobolectricTestRunner.class)
public class CatchupActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    /** Channels with an archive, a channel's archive day, and its first programme played from /timeshift/. */
    @Test
    public void browsesArchiveAndPlaysProgramme() throws Exception {
        // Saves an account pointing at the stub server before the screen is built, so the screen's
        // requests go there.
        new InfaDatabaseHandler(RuntimeEnvironment.getApplication()).insertXCUser("Home", stub.url(), "demo", "demo123", new JSONObject(), new JSONObject(), false);
        CatchupActivity activity = Robolectric.buildActivity(CatchupActivity.class).setup().get();
        RecyclerView channels = activity.findViewById(R.id.catchup_channels);
        // The channel list fills from a background request, so the test steps the looper until
        // rows appear; the stub gives four channels.
        waitUntil(() -> channels.getAdapter().getItemCount() > 0);
        assertEquals(4, channels.getAdapter().getItemCount());
        row(channels, 0).performClick();
        // Clicking the first channel loads its programmes into the activity's programmes list,
        // also asynchronously.
        waitUntil(() -> !activity.programmes.isEmpty());
        CatchUpItem first = activity.programmes.get(0);
        assertEquals("101", first.getChannelId());
        assertTrue(first.getStreamUrl().endsWith("/101.ts"));
        // The click goes to the row's inner R.id.row view rather than the row itself.
        row(activity.findViewById(R.id.catchup_programs), 0).findViewById(R.id.row).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        // The player intent carries the URL under the key returned by
        // StringCrypto.decryptString(190, ""), the same key the other player tests read.
        String url = started.getStringExtra(StringCrypto.decryptString(190, ""));
        assertTrue(url, url.startsWith(stub.url() + "/timeshift/demo/demo123/"));
        // Fetching the URL checks that the stub actually serves the built timeshift path, not only
        // that the string has the right shape.
        assertEquals(200, new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().code());
    }

    /** The catch-up screen's guide button opens the catch-up guide, which shows its onboarding pages. */
    @Test
    public void guideOpensFromTheCatchupScreen() {
        // No account is stored here, and the guide button still opens the guide.
        CatchupActivity activity = Robolectric.buildActivity(CatchupActivity.class).setup().get();
        activity.findViewById(R.id.catchup_guide).performClick();
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(CatchupGuideActivity.class.getName(), guide.getComponent().getClassName());
        CatchupGuideActivity shown = Robolectric.buildActivity(CatchupGuideActivity.class, guide).setup().get();
        // The onboarding fragment sits in the guide's tv_frame_content container.
        assertTrue(shown.getSupportFragmentManager().findFragmentById(R.id.tv_frame_content) instanceof CatchupOnboardingFragment);
    }

    /**
     * Builds one listing with start as local text, start and stop as second-count strings, and
     * has_archive as 0 or 1.
     */
    private static JSONObject listing(long start, long stop, int archive) throws Exception {
        return new JSONObject().put("title", "TmV3cw==").put("description", "RGVzYw==").put("start", "2026-12-16 21:05:00")
                .put("start_timestamp", String.valueOf(start)).put("stop_timestamp", String.valueOf(stop)).put("has_archive", archive);
    }

    @Test
    public void archiveKeepsEndedProgrammesWithinTheArchiveDaysAndComingOnes() throws Exception {
        // A fixed clock in seconds keeps the archive window independent of the machine's time.
        long now = 1_800_000_000L;
        JSONArray listings = new JSONArray()
                .put(listing(now - 4 * 86400, now - 4 * 86400 + 1800, 1)) // before the 3 archive days
                .put(listing(now - 7200, now - 3600, 1))                  // ended, archived
                .put(listing(now - 7200, now - 3600, 0))                  // ended, no archive
                .put(listing(now - 600, now + 600, 0))                    // on air
                .put(listing(now + 600, now + 2400, 0));                  // coming
        // The arguments after the answer are the stream id 7 (it ends the URL), 3 archive days,
        // the current time, the server and the credentials.
        List<CatchUpItem> items = CatchupActivity.archive(new JSONObject().put("epg_listings", listings), "7", 3, now, "http://h:1", "u", "p");
        // Of the five listings two remain: the archived programme that ended an hour ago and, as
        // the test name says, the coming one.
        assertEquals(2, items.size());
        // A duration of 3600 s becomes 60 minutes, and the start text 2026-12-16 21:05:00 becomes
        // 2026-12-16:21-05, followed by the stream id and .ts.
        assertEquals("http://h:1/timeshift/u/p/60/2026-12-16:21-05/7.ts", items.get(0).getStreamUrl());
        // The kept programme without an archive gets no stream URL.
        assertNull(items.get(1).getStreamUrl());
        // Grouping the items by day with days, the last day holding an archived programme is at
        // index 0.
        assertEquals(0, CatchupActivity.lastArchivedDay(CatchupActivity.days(items)));
    }

    @Test
    public void archiveUrlTakesTheListingStartAndMinutes() {
        assertEquals("http://h/timeshift/a/b/90/2026-01-02:03-04/55.ts",
                CatchupActivity.archiveUrl("http://h/", "a", "b", "55", "2026-01-02 03:04:00", 90));
    }
}
