/*
 * Drives the main screen through its navigation graph under Robolectric. A playlist is stored
 * first so the screen starts on live TV. The test then goes to search and back, to recordings, and
 * back to live TV through the menu, checking the shown screen after each step. Every step is
 * followed by idling the main looper, so queued navigation work has run before the assertion reads
 * the current screen.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.concurrent.RealmConfigHelper;
import app.config.PlaylistEntry;
import com.gardario.im.ImBaseScreen;
import com.gardario.im.LiveTvFragment;
import com.gardario.im.recordings.RecordingsRemindersFragment;
import com.gardario.im.search.SearchFragment;
import com.infa.im.guardianstreams.R;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The main screen's screens through its navigation graph (res/navigation/nav_graph.xml). */
@RunWith(RobolectricTestRunner.class)
public class NavigationGraphTest {

    /** Live TV's Search button, back, then the recordings screen and the menu's Live TV entry (its action clears the way back). */
    @Test
    public void liveTvToSearchAndBackThenRecordingsToLiveTv() {
        // The playlist is inserted and the instance closed before the activity is built, so the
        // store already holds one playlist when the screen starts.
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        PlaylistEntry playlist = new PlaylistEntry();
        playlist.setTitle("Home");
        playlist.setAddedAt(new java.util.Date());
        realm.executeTransaction(r -> r.insert(playlist));
        realm.close();
        ImBaseScreen screen = Robolectric.buildActivity(ImBaseScreen.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.liveTvFragment, screen.navController.getCurrentDestination().getId());
        assertTrue(screen.shownScreen() instanceof LiveTvFragment);

        screen.findViewById(R.id.live_search).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.shownScreen() instanceof SearchFragment);
        // Back goes through the activity's dispatcher, the same path the system back key takes, so
        // the graph pops search and shows live TV again.
        screen.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.shownScreen() instanceof LiveTvFragment);

        screen.openRecordings(null);
        ShadowLooper.idleMainLooper();
        assertTrue(screen.shownScreen() instanceof RecordingsRemindersFragment);
        // Unlike the back step, the menu's Live TV entry leaves no previous back-stack entry,
        // which the null check below confirms.
        screen.onMenuItemSelected(AppSettings.MENU_LIVE_TV);
        ShadowLooper.idleMainLooper();
        assertTrue(screen.shownScreen() instanceof LiveTvFragment);
        assertNull(screen.navController.getPreviousBackStackEntry());
    }
}
