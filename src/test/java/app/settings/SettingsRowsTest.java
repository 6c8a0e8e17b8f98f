/*
 * Opens the main screen's settings at one page through open(), clicks a row that acts at once,
 * then checks AppSettings.preferences, the Realm store or the fragment's current page. open()
 * builds a fresh ImBaseScreen and sets the screen and settings fields, so every test calls it
 * before reading settings.getPage(). One test clears the updater's updateFinished flag and waits
 * for it after forcing a source's update.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.ImBaseScreen;
import com.gardario.im.Screens;
import com.infa.im.guardianstreams.R;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import api.AppSettings;
import app.concurrent.RealmConfigHelper;
import app.config.PlaylistEntry;
import app.model2.EpgAssignment;
import app.playlists.PlaylistUpdater;
import app.settings.adapters.AndroidTvSettingsAdapter;
import app.settings.adapters.EpgOptionsAdapter;
import app.settings.adapters.VodSettingsAdapter;
import app.settings.quickmenu.QuickMenuAdapter2;
import io.realm.Realm;
import stream.crypto.StringDecoder;
import stubserver.StubServerRule;
import vod.ChannelItem;

/** The settings rows that act at once: the movies player, an EPG source's update, the guide assignments, the Android TV buttons. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRowsTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();
    /**
     * Set by open(); null until then.
     */
    private ImBaseScreen screen;
    private SettingsFragment settings;

    /** Opens the main screen's settings at this page and returns its list. */
    private RecyclerView open(String page) {
        screen = Robolectric.buildActivity(ImBaseScreen.class).setup().get();
        screen.findViewById(R.id.main_settings).performClick();
        ShadowLooper.idleMainLooper();
        settings = (SettingsFragment) screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
        click(screen.findViewById(R.id.settings_menu), SettingsFragment.MENU.indexOf(page));
        return screen.findViewById(R.id.settings_options);
    }

    /**
     * Clicks the row's R.id.layout child, found through Screens.row at that adapter position.
     */
    private static void click(RecyclerView list, int position) {
        Screens.row(list, position).findViewById(R.id.layout).performClick();
    }

    @Test
    public void pickedVodPlayerIsStoredWhereTheClearRowEmptiesIt() throws Exception {
        PackageInfo player = new PackageInfo();
        player.packageName = "org.example.player";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(player);
        ComponentName activity = new ComponentName("org.example.player", "org.example.player.Play");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(activity);
        IntentFilter videos = new IntentFilter(Intent.ACTION_VIEW);
        videos.addDataType("video/*");
        videos.addDataScheme("http");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(activity, videos);
        RecyclerView options = open(SettingsFragment.VOD);
        VodSettingsAdapter page = (VodSettingsAdapter) settings.getPage();

        click(options, page.rowChangeVodPlayer);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The chooser lists two entries, with the registered player at index 1; picking it stores
        // its package name.
        assertEquals(2, dialog.getListView().getCount());
        shadowOf(dialog).clickOnItem(1);

        // The preference key comes from StringDecoder, and the clear row's value is read under
        // that same key.
        String key = StringDecoder.decodeString("", 171);
        assertEquals("org.example.player", AppSettings.preferences.getString(key, null));
        click(options, page.rowClearPlayer);
        // Clearing stores an empty string under the key rather than removing it, so null is not
        // what comes back.
        assertEquals("", AppSettings.preferences.getString(key, null));
    }

    @Test
    public void sourceUpdateLoadsItsChannelsAndGuide() throws Exception {
        Realm store = Realm.getInstance(RealmConfigHelper.getRealmConfig());
        store.executeTransaction(r -> {
            PlaylistEntry home = stub.homePlaylist();
            // The entry's stream address is the stub's xmltv.php, the guide source the forced
            // update reads.
            home.setStreamUrl(stub.url() + "/xmltv.php");
            r.insert(home);
        });
        RecyclerView options = open(SettingsFragment.EPG);
        click(options, ((EpgOptionsAdapter) settings.getPage()).ITEM_MANAGE_SOURCES);
        PlaylistUpdater updater = PlaylistUpdater.getInstance(RuntimeEnvironment.getApplication());
        // Cleared before the forced update starts, so the wait below ends only when that update
        // finishes.
        updater.updateFinished = false;

        // Row 0 of the sources list is the inserted entry; its popup holds the force-update
        // action.
        click(options, 0);
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.source_force_update, 0);
        Screens.waitUntil(() -> updater.updateFinished);

        ChannelItem news = store.where(ChannelItem.class).equalTo("category", "Home").equalTo("name", "Stub News 24").findFirst();
        assertTrue(news.getEpg().getGenresOrNull().size() > 1);
    }

    @Test
    public void clearedAssignmentsLeaveTheStore() {
        Realm store = Realm.getInstance(RealmConfigHelper.getRealmConfig());
        store.executeTransaction(r -> {
            // Two assignments for the Home playlist; the clear row must remove both, not only
            // those of one channel.
            for (String name : new String[]{"Stub News 24", "Stub Kids"}) {
                EpgAssignment assignment = new EpgAssignment();
                assignment.setChannelPlaylistName("Home");
                assignment.setChannelName(name);
                r.insert(assignment);
            }
        });
        RecyclerView options = open(SettingsFragment.EPG);

        click(options, ((EpgOptionsAdapter) settings.getPage()).ITEM_CLEAR_ASSIGNMENTS);

        assertEquals(0, store.where(EpgAssignment.class).count());
    }

    @Test
    public void androidTvButtonsRowOpensTheButtonsPage() {
        RecyclerView options = open(SettingsFragment.ANDROID_TV);

        click(options, ((AndroidTvSettingsAdapter) settings.getPage()).rowButtons);

        // The buttons row swaps the fragment's page to QuickMenuAdapter2 instead of starting
        // another screen.
        assertTrue(settings.getPage() instanceof QuickMenuAdapter2);
    }
}
