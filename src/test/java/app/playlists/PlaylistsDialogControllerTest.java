/*
 * Adds a Stalker portal through the playlist manager dialogs opened from the main screen. It then
 * waits for the updater's finished flag and checks the channels, guide and entry stored in Realm.
 * It also calls loadStalker directly with refused boxes and an unreachable portal.
 */
package app.playlists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import app.concurrent.RealmConfigHelper;
import com.gardario.im.ImBaseScreen;
import com.infa.im.guardianstreams.R;
import io.realm.Realm;
import java.io.IOException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServerRule;
import vod.ChannelItem;

@RunWith(RobolectricTestRunner.class)
public class PlaylistsDialogControllerTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    /**
     * Idling first runs the pending work that shows the dialog, so the latest one is the dialog
     * the last click opened.
     */
    private static Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** From the main screen: open the manager, add a Stalker portal by MAC address, save; its channels and guide load. */
    @Test
    public void addedStalkerPortalLoadsItsChannels() throws Exception {
        ImBaseScreen screen = Robolectric.buildActivity(ImBaseScreen.class).setup().get();
        screen.findViewById(R.id.main_playlists).performClick();
        // Each step opens a new dialog, so dialog() is asked again rather than holding on to the
        // earlier one.
        dialog().findViewById(R.id.add).performClick();
        ((EditText) dialog().findViewById(R.id.addPlaylistName)).setText("Portal");
        dialog().findViewById(R.id.addStalker).performClick();
        Dialog manager = dialog();
        ((EditText) manager.findViewById(R.id.editStalkerPortal)).setText(stub.url());
        ((EditText) manager.findViewById(R.id.editStalkerMacAddress)).setText("00:1A:79:00:00:01");
        PlaylistUpdater updater = PlaylistUpdater.getInstance(RuntimeEnvironment.getApplication());
        // Cleared before saving, since the save starts the load and the loop below waits for that
        // load to set the flag.
        updater.updateFinished = false;
        manager.findViewById(R.id.editSaveStalkerButton).performClick();
        for (int i = 0; i < 1500 && !updater.updateFinished; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        ChannelItem news = realm.where(ChannelItem.class).equalTo("category", "Portal").equalTo("name", "Stub News 24").findFirst();
        assertEquals("News", news.getDescription());
        assertTrue(news.getEpg().getGenresOrNull().size() > 1);
        // The stub portal's nine channels are all stored under the entry's name as category.
        assertEquals(9, realm.where(ChannelItem.class).equalTo("category", "Portal").count());
        // The portal address typed into the form is kept as the playlist entry's url.
        assertEquals(stub.url(), realm.where(app.config.PlaylistEntry.class).equalTo("title", "Portal").findFirst().getUrl());
        realm.close();
    }

    /** An unknown box, an expired one and an unreachable portal are refused. */
    @Test
    public void stalkerRefusals() {
        // A refusal surfaces as IOException whether the portal rejects the MAC address or cannot
        // be reached at all.
        assertThrows(IOException.class, () -> PlaylistUpdater.loadStalker(stub.url(), "00:1A:79:00:00:99", "P", RuntimeEnvironment.getApplication()));
        assertThrows(IOException.class, () -> PlaylistUpdater.loadStalker(stub.url(), "00:1A:79:00:00:02", "P", RuntimeEnvironment.getApplication()));
        assertThrows(IOException.class, () -> PlaylistUpdater.loadStalker("http://127.0.0.1:1", "00:1A:79:00:00:01", "P", RuntimeEnvironment.getApplication()));
    }
}
