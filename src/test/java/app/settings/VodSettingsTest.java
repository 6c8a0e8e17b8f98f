/*
 * Drives the movies and series settings page through the real main screen under Robolectric. The
 * setup opens settings, picks the VOD entry and keeps the options list whose adapter each test
 * reads. Sign-in answers three text dialogs in turn (address, user, password) against the stub
 * server, then waits until the page's adapter has been replaced. Imports are checked through Realm
 * counts and through the search screen, which is reached by going back from settings. Every test
 * opens Realm with the same RealmConfigHelper configuration, so the counts include everything
 * saved earlier in that test.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.ImBaseScreen;
import com.gardario.im.Screens;
import com.infa.im.guardianstreams.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import api.AppSettings;
import api2.EmbyApi;
import app.concurrent.RealmConfigHelper;
import app.iptv.PlexImporter;
import app.settings.adapters.VodSettingsAdapter;
import io.realm.Realm;
import loader.ChannelGroupLoader;
import stubserver.StubServerRule;
import tv.lanmevia.styles.ImMenuItem;
import vod.MediaServer;
import vod.VodItem2;
import vod.VodSource;

/** The movies and series page's source rows, from the main screen's settings, on the stub server's Plex and Emby. */
@RunWith(RobolectricTestRunner.class)
public class VodSettingsTest {
    /**
     * The stub server's url() is what the sign-in dialogs and importer calls are given; it accepts
     * demo/demo123, and both importers refuse the password "wrong" in the last test.
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();
    private ImBaseScreen screen;
    private RecyclerView options;

    @Before
    public void start() throws Exception {
        // setup() runs create, start and resume, so the main screen's views exist before the
        // settings button is clicked.
        screen = Robolectric.buildActivity(ImBaseScreen.class).setup().get();
        screen.findViewById(R.id.main_settings).performClick();
        // Idling the main looper runs the click's posted work, so the settings menu is populated
        // before one of its rows is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The VOD row is found by its index in SettingsFragment.MENU rather than by a fixed
        // number, so reordering that menu keeps this setup working.
        Screens.row(screen.findViewById(R.id.settings_menu), SettingsFragment.MENU.indexOf(SettingsFragment.VOD)).findViewById(R.id.layout).performClick();
        options = screen.findViewById(R.id.settings_options);
    }

    /**
     * The cast holds only while the VOD page is shown; after signIn the adapter is another type
     * and this would throw ClassCastException.
     */
    private VodSettingsAdapter page() {
        return (VodSettingsAdapter) options.getAdapter();
    }

    private View row(int position) {
        return Screens.row(options, position).findViewById(R.id.layout);
    }

    /**
     * Reads the most recent dialog, so each call must come after the click or the previous answer
     * that opened it; signIn depends on this order.
     */
    private static void answer(String text) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void signIn(int row) throws Exception {
        row(row).performClick();
        answer(stub.url());
        answer("demo");
        answer("demo123");
        // The wait ends once the adapter is no longer a VodSettingsAdapter, which is how the test
        // knows the server list has taken the page's place.
        Screens.waitUntil(() -> !(options.getAdapter() instanceof VodSettingsAdapter));
    }

    /** The search screen's movies and series for the words (it opens on the signed-in account's playlist). */
    private List<String> search(String words) {
        // A playlist entry titled Demo gives the search screen an account to open on; the
        // transaction runs synchronously on the test thread.
        Realm.getInstance(RealmConfigHelper.buildRealmConfig()).executeTransaction(r -> {
            app.config.PlaylistEntry account = new app.config.PlaylistEntry();
            account.setTitle("Demo");
            r.insert(account);
        });
        // Back leaves settings for the main screen, where the search button is.
        screen.onBackPressed();
        screen.findViewById(R.id.live_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.search_query)).setText(words);
        List<String> found = new ArrayList<>();
        // Movies are read before series, so the returned list holds movie names first and series
        // names after them.
        for (int list : new int[]{R.id.search_movies, R.id.search_series}) {
            RecyclerView results = screen.findViewById(list);
            for (int i = 0; i < results.getAdapter().getItemCount(); i++) {
                found.add(((TextView) Screens.row(results, i).findViewById(R.id.name)).getText().toString());
            }
        }
        return found;
    }

    @Test
    public void plexServerAddedImportsItsMoviesAndShowsIntoSearch() throws Exception {
        signIn(page().rowPlexServer);
        // After sign-in the first row is the stub's server; its popup menu's add item starts the
        // import.
        assertEquals("Stub Plex", ((ImMenuItem) row(0)).getTextView().getText().toString());
        row(0).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.plex_menu_add));
        // Two Track rows mark the import as finished; the subtitle and search checks run only
        // after that.
        Screens.waitUntil(() -> Realm.getInstance(RealmConfigHelper.buildRealmConfig()).where(vod.Track.class).count() == 2);

        assertEquals("Type: Plex", ((TextView) row(0).findViewById(R.id.subTitle)).getText().toString());
        // Two movies and then two shows match "a", in the movie-then-series order that search()
        // reads them.
        assertEquals(List.of("Paper Moon Hotel", "Long Way North", "Garden Squad", "Station Seven"), search("a"));
    }

    @Test
    public void embyServerAddedImportsItsMoviesAndSeriesIntoSearch() throws Exception {
        signIn(page().rowEmbyServer);
        // The Emby server row has its own add button, clicked directly instead of going through a
        // popup menu.
        Screens.row(options, 0).findViewById(R.id.add).performClick();
        Screens.waitUntil(() -> Realm.getInstance(RealmConfigHelper.buildRealmConfig()).where(vod.Track.class).count() == 2);

        assertEquals("Type: Emby", ((TextView) row(0).findViewById(R.id.subTitle)).getText().toString());
        assertEquals(List.of("Copper Sun", "Bakers Dozen"), search("er"));
    }

    /**
     * Gives a source only a nickname and an address, with empty access fields, so it needs no
     * server sign-in.
     */
    private static VodSource plexSource(String nickname, String url) {
        VodSource source = new VodSource();
        source.updateStream(nickname, url, "", "", "Linux");
        return source;
    }

    @Test
    public void savedSourceIsUpdatedAndDeletedFromItsMenu() throws Exception {
        // Signing in through PlexImporter directly yields the stub's first server and its access
        // key, so "Home" carries credentials while "Old" has none.
        MediaServer server = PlexImporter.signIn(stub.url(), "demo", "demo123").get(0);
        VodSource source = new VodSource();
        source.updateStream("Home", server.getUrl(), server.getAccessKey(), "", "");
        // Saved order puts Old at row 0 and Home at row 1, which is why the menu clicks below
        // target row 1.
        ChannelGroupLoader.saveGroups(new ArrayList<>(List.of(plexSource("Old", stub.url()), source)));
        row(page().rowSources).performClick();
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());

        row(1).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.source_force_update));
        Screens.waitUntil(() -> realm.where(VodItem2.class).count() == 3);
        // Force update of Home adds three VodItem2 rows; an item's language field is expected to
        // hold its source's nickname.
        assertEquals("Home", realm.where(VodItem2.class).equalTo("sortName", "Cold Front").findFirst().getLanguage());

        row(1).performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.source_delete));
        // After the delete only Old is left, and the last assertion expects Home's VodItem2 and
        // Track rows to be gone with it.
        assertEquals(1, options.getAdapter().getItemCount());
        assertEquals("Nickname: Old", ((ImMenuItem) row(0)).getTextView().getText().toString());
        assertEquals(0, realm.where(VodItem2.class).count() + realm.where(vod.Track.class).count());
    }

    @Test
    public void defaultSourceIsPickedFromTheSavedOnes() {
        // Both sources share the stub's address and differ only by nickname; clicking list item 1
        // picks Office.
        ChannelGroupLoader.saveGroups(List.of(plexSource("Home", stub.url()), plexSource("Office", stub.url())));
        row(page().rowDefaultSource).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);

        assertEquals("Office", AppSettings.preferences.getString(ChannelGroupLoader.DEFAULT_SOURCE_KEY, null));
        // Reopening the dialog shows position 1 checked, so the saved nickname is read back to
        // mark the current choice.
        row(page().rowDefaultSource).performClick();
        assertEquals(1, ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().getCheckedItemPosition());
    }

    @Test
    public void wrongPasswordsAreRefused() {
        // A refused password surfaces as IOException from both importers.
        assertThrows(IOException.class, () -> PlexImporter.signIn(stub.url(), "demo", "wrong"));
        assertThrows(IOException.class, () -> EmbyApi.signIn(stub.url(), "demo", "wrong"));
    }
}
