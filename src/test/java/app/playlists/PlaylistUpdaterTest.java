/*
 * Exercises PlaylistUpdater against the stub server that StubServerRule runs, both end to end and
 * through its static loaders. The end-to-end tests save an account with InfaDatabaseHandler and
 * clear the updater's updateFinished flag. They then start ImBaseScreen, whose start launches the
 * update, and poll that flag while draining the main looper. Last, they read channels, VodItem2
 * and Track records and guide entries back from Realm. The remaining tests call loadXtream and
 * readXmltv directly and inspect what they return or fill in.
 */
package app.playlists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import app.concurrent.RealmConfigHelper;
import com.gardario.core.InfaDatabaseHandler;
import com.gardario.im.ImBaseScreen;
import com.gardario.im.Screens;
import com.infa.im.guardianstreams.R;
import io.realm.Realm;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServerRule;
import vod.ChannelItem;
import vod.Track;
import vod.VodItem2;

@RunWith(RobolectricTestRunner.class)
public class PlaylistUpdaterTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    /** A saved account's playlist is loaded into the store when the main screen starts, and live TV shows it. */
    @Test
    public void loggedInAccountLoadsItsChannelsMoviesSeriesAndGuide() throws Exception {
        new InfaDatabaseHandler(RuntimeEnvironment.getApplication()).insertXCUser("Home", stub.url(), "demo", "demo123",
                new JSONObject(), new JSONObject(), true);
        PlaylistUpdater updater = PlaylistUpdater.getInstance(RuntimeEnvironment.getApplication());
        // Cleared before the screen starts; a true left from an earlier update would end the wait
        // below at once.
        updater.updateFinished = false;
        ImBaseScreen screen = Robolectric.buildActivity(ImBaseScreen.class).setup().get();
        // Up to 1500 rounds of 20 ms, about 30 seconds; each idle runs the tasks queued on the
        // main looper, such as those the update posts back.
        for (int i = 0; i < 1500 && !updater.updateFinished; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        // The playlist's title is kept in a channel's category, a VodItem2's language and a
        // Track's image, so these queries select the Home account's content by it.
        ChannelItem news = realm.where(ChannelItem.class).equalTo("category", "Home").equalTo("name", "Stub News 24").findFirst();
        assertEquals("News", news.getDescription());
        // Stream addresses end in live, then the username and password, then the stream's .ts
        // file.
        assertTrue(news.getUrl().endsWith("/live/demo/demo123/101.ts"));
        // The guide's genres list holds programme titles, as xmltvTimesAndOffsets shows, so more
        // than one means several programmes were read.
        assertTrue(news.getEpg().getGenresOrNull().size() > 1);
        assertTrue(realm.where(VodItem2.class).equalTo("language", "Home").count() > 0);
        assertTrue(realm.where(Track.class).equalTo("image", "Home").count() > 0);
        // Counted before the store is closed; the live_info line on the screen must quote this
        // same number.
        long channels = realm.where(ChannelItem.class).equalTo("category", "Home").count();
        realm.close();
        assertTrue(((TextView) screen.findViewById(R.id.live_info)).getText().toString().contains(channels + " channels"));
    }

    /** At start a loaded playlist is loaded again once the settings' update interval has passed, and not before. */
    @Test
    public void aLoadedPlaylistIsUpdatedAtStartOnceItsIntervalHasPassed() throws Exception {
        new InfaDatabaseHandler(RuntimeEnvironment.getApplication()).insertXCUser("Home", stub.url(), "demo", "demo123",
                new JSONObject(), new JSONObject(), true);
        // An interval of 6 is compared in hours with the entry's addedAt: 5 hours old is not yet
        // due, 7 hours old is.
        RuntimeEnvironment.getApplication().getSharedPreferences(com.gardario.InfaApplication.firePref, 0).edit()
                .putInt("playlistUpdateInterval", 6).commit();
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        realm.executeTransaction(r -> {
            app.config.PlaylistEntry home = stub.homePlaylist();
            home.setAddedAt(new java.util.Date(System.currentTimeMillis() - 5 * 3600_000L));
            r.insert(home);
        });
        PlaylistUpdater updater = PlaylistUpdater.getInstance(RuntimeEnvironment.getApplication());
        // Starting the screen with a 5-hour-old entry must leave the updater idle, which the
        // updating flag shows straight after setup.
        Robolectric.buildActivity(ImBaseScreen.class).setup();
        assertTrue(!updater.updating);

        app.config.PlaylistEntry home = realm.where(app.config.PlaylistEntry.class).equalTo("title", "Home").findFirst();
        // home is the stored object itself, so the update's new addedAt can be read from it
        // afterwards.
        realm.executeTransaction(r -> home.setAddedAt(new java.util.Date(System.currentTimeMillis() - 7 * 3600_000L)));
        updater.updateFinished = false;
        Robolectric.buildActivity(ImBaseScreen.class).setup();
        for (int i = 0; i < 1500 && !updater.updateFinished; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(realm.where(ChannelItem.class).equalTo("category", "Home").count() > 0);
        // A reload stamps addedAt with the load time, so the entry's age falls below one hour.
        assertTrue(System.currentTimeMillis() - home.readAddedAt().getTime() < 3600_000L);
        realm.close();
    }

    /** The update runs once, at the main screen's start: opening the player keeps live TV's channels, so a favourite holds. */
    @Test
    public void theChannelJustPlayedIsStarredAndListedUnderFavorites() throws Exception {
        new InfaDatabaseHandler(RuntimeEnvironment.getApplication()).insertXCUser("Home", stub.url(), "demo", "demo123",
                new JSONObject(), new JSONObject(), true);
        PlaylistUpdater updater = PlaylistUpdater.getInstance(RuntimeEnvironment.getApplication());
        updater.updateFinished = false;
        ImBaseScreen screen = Robolectric.buildActivity(ImBaseScreen.class).setup().get();
        Screens.waitUntil(() -> updater.updateFinished);
        androidx.recyclerview.widget.RecyclerView groups = screen.findViewById(R.id.live_groups);
        androidx.recyclerview.widget.RecyclerView channels = screen.findViewById(R.id.live_channels);
        // Row 1 of the channel list is Stub World; clicking it starts PlayerActivity, which is
        // then built from that started intent so the player really opens.
        Screens.row(channels, 1).performClick();
        Robolectric.buildActivity(com.gardario.im.players.PlayerActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        // Waits until no update runs before the live screen's favourite button stars the channel
        // last played.
        Screens.waitUntil(() -> !updater.updating);
        screen.findViewById(R.id.live_favorite).performClick();
        Screens.row(groups, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Favorites", Screens.text(Screens.row(groups, 1), R.id.name));
        assertEquals("Stub World", Screens.text(Screens.row(channels, 0), R.id.name));
        assertEquals(1, channels.getAdapter().getItemCount());
    }

    @Test
    public void wrongPasswordAndUnreachableServerFail() {
        // A wrong password and a closed port both end in IOException, so no Content is returned.
        assertThrows(IOException.class, () -> PlaylistUpdater.loadXtream(stub.url(), "demo", "wrong", "Home"));
        assertThrows(IOException.class, () -> PlaylistUpdater.loadXtream("http://127.0.0.1:1", "demo", "demo123", "Home"));
    }

    /** XMLTV times carry their own offset; programmes of unknown channels or without a title are skipped. */
    @Test
    public void xmltvTimesAndOffsets() throws Exception {
        // Four programmes: two valid ones for channel a with different offsets, one for a without
        // a title, and one for b, which the map passed in lacks.
        String xml = "<tv><programme start=\"20240101120000 +0100\" stop=\"20240101130000 +0100\" channel=\"a\"><title>Noon</title></programme>"
                + "<programme start=\"20240101080000 -0500\" stop=\"20240101090000 -0500\" channel=\"a\"><title>Later</title><desc>d</desc></programme>"
                + "<programme start=\"20240101090000 +0000\" stop=\"20240101100000 +0000\" channel=\"a\"></programme>"
                + "<programme start=\"20240101090000 +0000\" stop=\"20240101100000 +0000\" channel=\"b\"><title>Other</title></programme></tv>";
        ChannelItem a = new ChannelItem();
        Map<String, ChannelItem> channels = new HashMap<>();
        channels.put("a", a);
        // readXmltv fills guides only for channels in the map, matched by each programme's channel
        // attribute.
        PlaylistUpdater.readXmltv(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), channels);
        // Only the titled programmes of a reach its guide, in document order, and their titles go
        // into the genres list.
        assertEquals(java.util.Arrays.asList("Noon", "Later"), a.getEpg().getGenresOrNull());
        assertEquals(1704106800000L, a.getEpg().getStartTimesOrNull().get(0).getTime()); // 11:00 UTC
        assertEquals(1704117600000L, a.getEpg().getEndTimesOrNull().get(1).getTime()); // 09:00 -0500 is 14:00 UTC
        assertNotNull(a.getEpg());
        // b was never in the map, and readXmltv adds no channel for it.
        assertNull(channels.get("b"));
    }

    /** Channels that share a guide id each get its programmes, also for an account whose password needs encoding. */
    @Test
    public void xtreamGuideReachesEveryChannelOfASharedGuideId() throws Exception {
        // Builds a private copy of the stub's JSON data so it can be changed without touching
        // stubs/data.
        java.nio.file.Path data = java.nio.file.Files.createTempDirectory("stub");
        try (java.nio.file.DirectoryStream<java.nio.file.Path> files = java.nio.file.Files.newDirectoryStream(java.nio.file.Paths.get("stubs/data"), "*.json")) {
            for (java.nio.file.Path file : files) java.nio.file.Files.copy(file, data.resolve(file.getFileName()));
        }
        java.nio.file.Path catalogue = data.resolve("catalogue.json");
        // Gives channels that used the world.stub guide id the news24.stub id instead, so two
        // channels share one guide id.
        java.nio.file.Files.write(catalogue, new String(java.nio.file.Files.readAllBytes(catalogue), StandardCharsets.UTF_8)
                .replace("\"world.stub\"", "\"news24.stub\"").getBytes(StandardCharsets.UTF_8));
        // The only account has a password with an ampersand, which has to be encoded in request
        // parameters to reach the server intact.
        java.nio.file.Files.write(data.resolve("accounts.json"),
                "[{\"username\": \"guest\", \"password\": \"pa&ss\", \"status\": \"Active\", \"exp_date\": 4102444800, \"max_connections\": 1}]"
                        .getBytes(StandardCharsets.UTF_8));
        // A separate server on the changed data; the finally block stops it even when an assertion
        // fails.
        stubserver.StubServer server = stubserver.StubServer.start(0, data);
        try {
            PlaylistUpdater.Content content = PlaylistUpdater.loadXtream(server.url(), "guest", "pa&ss", "Home");
            for (String name : new String[] {"Stub News 24", "Stub World"}) {
                ChannelItem channel = content.channels.stream().filter(c -> c.getName().equals(name)).findFirst().get();
                // Each of the two channels must carry Morning Briefing, a programme of the shared
                // guide id.
                assertTrue(name, channel.getEpg().getGenresOrNull().contains("Morning Briefing"));
            }
        } finally {
            server.stop();
        }
    }
}
