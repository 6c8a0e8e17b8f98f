/*
 * Checks the account's cloud sync through FirestoreSyncManager. Setup saves preferences, a
 * playlist and a favourite Track under a fresh userKey, and switchProfile removes them as another
 * profile would. A backup while remoteSync is on, followed by listenForUpdates, has to bring them
 * back, while a backup made with sync off restores nothing. remoteSync is static, so the @After
 * method turns it off again.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import api.AppSettings;
import app.adapter.StringCrypto;
import app.concurrent.RealmConfigHelper;
import app.config.PlaylistEntry;
import app.model2.TvShowProgress;
import io.realm.Realm;
import vod.Track;

/** The account's cloud sync: one profile's settings, playlists and favourites, then another profile takes them. */
@RunWith(RobolectricTestRunner.class)
public class FirestoreSyncTest {

    private AppSettings main;
    private String playlistKey;

    @Before
    public void start() {
        main = Robolectric.buildActivity(AppSettings.class).setup().get();
        // A nanoTime-based userKey keeps each test's cloud data apart, and the playlist key is
        // derived from it.
        AppSettings.userKey = "user-" + System.nanoTime();
        playlistKey = "pl-" + AppSettings.userKey;
        AppSettings.preferences.edit().putString("buffer", "3000").putBoolean("autoplay", true).apply();
        PlaylistEntry entry = new PlaylistEntry();
        entry.setKey(playlistKey);
        entry.setTitle("Sports");
        Track favourite = new Track();
        favourite.setIdSafe(5151);
        favourite.setNameSafe("Arena 2");
        favourite.setFavoriteSafe(true);
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        realm.executeTransaction(r -> {
            r.insert(entry);
            r.insert(favourite);
        });
        realm.close();
    }

    @After
    public void stop() {
        // Turning the static remoteSync off keeps the next test from starting with sync on.
        AppSettings.remoteSync = false;
    }

    /** Another profile: none of this profile's settings, playlist or favourite. */
    private void switchProfile() {
        AppSettings.preferences.edit().clear().apply();
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        realm.executeTransaction(r -> {
            r.where(PlaylistEntry.class).equalTo("key", playlistKey).findFirst().deleteFromRealm();
            r.where(Track.class).equalTo("remoteId", 5151).findFirst().deleteFromRealm();
        });
        realm.close();
    }

    private PlaylistEntry playlist() {
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        PlaylistEntry entry = realm.where(PlaylistEntry.class).equalTo("key", playlistKey).findFirst();
        realm.close();
        return entry;
    }

    @Test
    public void backupThenRestoreOnAnotherProfile() {
        AppSettings.remoteSync = true;
        FirestoreSyncManager.getOrCreate(main, null).backupSettings();
        // Idling the main looper runs the backup's posted callbacks before the profile is
        // switched.
        ShadowLooper.idleMainLooper();
        switchProfile();

        // listenForUpdates brings the stored data back into preferences and Realm.
        FirestoreSyncManager.getOrCreate(main, null).listenForUpdates();
        ShadowLooper.idleMainLooper();
        assertEquals("3000", AppSettings.preferences.getString("buffer", ""));
        assertTrue(AppSettings.preferences.getBoolean("autoplay", false));
        assertEquals("Sports", playlist().getTitle());
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        assertEquals("Arena 2", realm.where(Track.class).equalTo("remoteId", 5151).findFirst().getNameSafe());
        realm.close();
    }

    @Test
    public void nothingIsSyncedWhileSyncIsOff() {
        // The backup is made before remoteSync is turned on, so the listen that follows finds
        // nothing to restore.
        FirestoreSyncManager.getOrCreate(main, null).backupSettings();
        ShadowLooper.idleMainLooper();
        switchProfile();
        AppSettings.remoteSync = true;
        FirestoreSyncManager.getOrCreate(main, null).listenForUpdates();
        ShadowLooper.idleMainLooper();
        assertFalse(AppSettings.preferences.contains("buffer"));
        assertNull(playlist());
    }

    /** An episode's progress, written in the background, is added to the show's document. */
    @Test
    public void episodeProgressIsAddedToTheShowsDocument() throws Exception {
        AppSettings.remoteSync = true;
        AtomicReference<DocumentSnapshot> latest = new AtomicReference<>();
        // The listener is attached before the write, so the snapshot of document "show-7" is kept
        // whenever it arrives.
        FirebaseFirestore.getInstance().collection(StringCrypto.decryptString(156, "")).document(StringCrypto.decryptString(160, ""))
                .collection(StringCrypto.decryptString(252, "")).document(AppSettings.userKey)
                .collection(StringCrypto.decryptString(122, "")).document("show-7")
                .addSnapshotListener((snapshot, error) -> latest.set(snapshot));
        FirestoreSyncManager.getOrCreate(main, null).writeInBackground("show-7", "series", new TvShowProgress());
        // Polls at most 100 times 50 ms, about five seconds, since the write happens in the
        // background.
        for (int i = 0; i < 100 && !latest.get().exists(); i++) Thread.sleep(50);
        // One TvShowProgress written gives a list of one entry in the document.
        assertEquals(1, ((List<?>) latest.get().get(StringCrypto.decryptString(260, ""))).size());
    }
}
