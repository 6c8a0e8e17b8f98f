/*
 * Exercises the Realm store through RealmConfigHelper's configuration. Each test opens instances
 * with store(), which records them. restart() closes every recorded instance, so the next store()
 * call reads what was written to the file. The tests cover a playlist with a linked server,
 * favourite channels queried and deleted, progress records updated and sorted, a transaction that
 * throws, writes outside a transaction and an upgrade from an older schema version. closeAll runs
 * restart after each test, so no instance stays open.
 */
package app.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.config.PlaylistEntry;
import app.config.ServerConfig;
import app.model2.MovieProgress;
import app.model2.TvShowProgress;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;
import vod.ChannelItem;

/** The app's store as its screens use it: saved through RealmConfigHelper's configuration, read after a restart. */
@RunWith(RobolectricTestRunner.class)
public class DataStoreTest {

    /**
     * Every instance store() has returned; several can be open at once because each chained
     * store() call adds one.
     */
    private final List<Realm> open = new ArrayList<>();

    private Realm store() {
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        open.add(realm);
        return realm;
    }

    /** Closes every instance, as the app does when it stops, so the next one reads the file. */
    private void restart() {
        for (Realm realm : open) realm.close();
        open.clear();
    }

    @After
    public void closeAll() {
        restart();
    }

    @Test
    public void playlistEntrySurvivesARestart() {
        PlaylistEntry entry = new PlaylistEntry();
        entry.setKey("news-1");
        entry.setTitle("World News");
        // A fixed time in milliseconds, so the value read back can be compared exactly.
        entry.setAddedAt(new Date(1700000000000L));
        entry.getKeywords().add("news");
        entry.getKeywords().add("live");
        ServerConfig server = new ServerConfig();
        server.setHost("provider.example");
        entry.setSource(server);
        // The entry is read back after restart as a new object found by its key, not through the
        // local entry.
        store().executeTransaction(realm -> realm.insert(entry));
        restart();

        // The configuration writes to default.realm in the app's files directory.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "default.realm");
        assertTrue(file.isFile());
        PlaylistEntry read = store().where(PlaylistEntry.class).equalTo("key", "news-1").findFirst();
        assertEquals("World News", read.readTitle());
        assertEquals(1700000000000L, read.getAddedAt().getTime());
        assertEquals(List.of("news", "live"), read.readKeywords());
        assertEquals("provider.example", read.getSource().getHost());
        // The linked ServerConfig is saved with the entry as a single row.
        assertEquals(1, store().where(ServerConfig.class).count());
    }

    @Test
    public void favouritesAreFoundByNameAndLoseTheirMarkWhenDeleted() {
        Realm realm = store();
        realm.executeTransaction(r -> {
            for (String name : new String[]{"Sport 2", "Cinema", "Sport 1", "Kids"}) {
                ChannelItem channel = new ChannelItem();
                channel.setName(name);
                // Every channel except Kids is starred, so three favourites are expected.
                channel.setStarred(!name.equals("Kids"));
                r.insert(channel);
            }
        });
        restart();

        RealmResults<ChannelItem> favourites = store().where(ChannelItem.class).equalTo("starred", true)
                .sort("name", Sort.ASCENDING).findAll();
        assertEquals(List.of("Cinema", "Sport 1", "Sport 2"), names(favourites));
        // The delete runs in its own transaction; the deleted channel leaves both the favourites
        // and the total, which falls from 4 to 3.
        store().executeTransaction(r -> r.where(ChannelItem.class).equalTo("name", "Cinema").findAll().deleteAllFromRealm());
        restart();

        assertEquals(List.of("Sport 2", "Sport 1"), names(store().where(ChannelItem.class).equalTo("starred", true)
                .sort("name", Sort.DESCENDING).findAll()));
        assertEquals(3, store().where(ChannelItem.class).count());
    }

    private static List<String> names(List<ChannelItem> channels) {
        List<String> names = new ArrayList<>();
        for (ChannelItem channel : channels) names.add(channel.getName());
        return names;
    }

    @Test
    public void movieProgressIsUpdatedInPlace() {
        MovieProgress progress = new MovieProgress();
        progress.setMovieId("movie-7");
        progress.setProgressPercent(40);
        store().executeTransaction(realm -> realm.insert(progress));
        restart();

        // Setters on an object found inside a transaction update the stored row, so the count
        // stays 1 and no second record appears.
        store().executeTransaction(realm -> {
            MovieProgress saved = realm.where(MovieProgress.class).equalTo("movieId", "movie-7").findFirst();
            saved.setProgressPercent(85);
            saved.setLastWatchedTime(1234L);
        });
        restart();

        Realm realm = store();
        assertEquals(1, realm.where(MovieProgress.class).count());
        MovieProgress read = realm.where(MovieProgress.class).equalTo("movieId", "movie-7").findFirst();
        assertEquals(85, read.getProgressPercent());
        assertEquals(1234L, read.getLastWatchedTime());
    }

    @Test
    public void showProgressListsTheLatestWatchedFirst() {
        store().executeTransaction(realm -> {
            // Two records share showId s1, and their lastWatchedTime values 100 and 200 decide the
            // order, so the season 2 episode 5 record comes first in the descending sort.
            realm.insert(show("s1", 1, 3, 100L));
            realm.insert(show("s2", 4, 1, 300L));
            realm.insert(show("s1", 2, 5, 200L));
        });
        restart();

        RealmResults<TvShowProgress> shows = store().where(TvShowProgress.class).equalTo("showId", "s1")
                .sort("lastWatchedTime", Sort.DESCENDING).findAll();
        assertEquals(2, shows.size());
        assertEquals(2, shows.get(0).getSeasonNumber());
        assertEquals(5, shows.get(0).getEpisodeNumber());
        assertEquals(100L, shows.get(1).getLastWatchedTime());
    }

    private static TvShowProgress show(String id, int season, int episode, long watched) {
        TvShowProgress show = new TvShowProgress();
        show.setShowId(id);
        show.setSeasonNumber(season);
        show.setEpisodeNumber(episode);
        show.setLastWatchedTime(watched);
        return show;
    }

    @Test
    public void aFailedSaveLeavesTheStoreAsItWas() {
        Realm realm = store();
        // executeTransaction cancels the transaction when the lambda throws and rethrows the
        // exception, so the insert made before the throw is rolled back.
        assertThrows(IllegalStateException.class, () -> realm.executeTransaction(r -> {
            MovieProgress progress = new MovieProgress();
            progress.setMovieId("half-saved");
            r.insert(progress);
            throw new IllegalStateException("network lost");
        }));
        // The same instance already sees no row, and a fresh instance after restart finds none
        // either.
        assertEquals(0, realm.where(MovieProgress.class).count());
        restart();
        assertNull(store().where(MovieProgress.class).equalTo("movieId", "half-saved").findFirst());
    }

    @Test
    public void savingOutsideATransactionIsRefused() {
        Realm realm = store();
        // Realm accepts writes only inside a transaction, and a query naming a field the schema
        // lacks fails at once.
        assertThrows(IllegalStateException.class, () -> realm.insert(new MovieProgress()));
        assertThrows(IllegalArgumentException.class, () -> realm.where(MovieProgress.class).equalTo("noSuchField", "x"));
    }

    @Test
    public void schemaMigrationUpgradesAnOldStoreAndKeepsItsData() {
        // Makes a store at schema version 30 in the default file, with writes on the UI thread
        // allowed.
        RealmConfiguration old = new RealmConfiguration.Builder().schemaVersion(30).allowWritesOnUiThread(true).build();
        Realm oldStore = Realm.getInstance(old);
        oldStore.executeTransaction(realm -> {
            MovieProgress progress = new MovieProgress();
            progress.setMovieId("before-update");
            realm.insert(progress);
        });
        oldStore.close();

        // Opening the file through the app's configuration upgrades the version-30 store, and the
        // movie record written before the upgrade is still found.
        assertFalse(store().where(MovieProgress.class).equalTo("movieId", "before-update").findAll().isEmpty());
        restart();
        // The store now carries the app's version, so the older app can no longer open it.
        assertThrows(IllegalArgumentException.class, () -> Realm.getInstance(old));
    }
}
