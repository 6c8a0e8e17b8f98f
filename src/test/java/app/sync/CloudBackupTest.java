/*
 * Exercises cloud backups from the main screen. Each test saves backups of the current profile,
 * then reads the backup list or uses a row's popup menu to restore or delete. Setup turns purchase
 * off and picks a fresh account name, so each test starts with an empty list for its own account.
 * A restore is checked by clearing preferences and Realm rows first and then finding them again.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import api.AppSettings;
import app.concurrent.RealmConfigHelper;
import app.config.PlaylistEntry;
import io.realm.Realm;
import vod.Track;

/** Cloud backups from the main screen: save this profile, list, restore on another, delete. */
@RunWith(RobolectricTestRunner.class)
public class CloudBackupTest {

    private AppSettings main;

    @Before
    public void openBackups() {
        // With purchased false the unpaid limit of five backups applies, which the last test
        // relies on.
        AppSettings.purchased = false;
        main = Robolectric.buildActivity(AppSettings.class).setup().get();
        // A nanoTime-based account name gives every test its own account; the summary text
        // includes this name.
        AppSettings.accountName = "acct-" + System.nanoTime();
        main.findViewById(R.id.main_cloud_backup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fills both fields and presses add; idling lets the list and summary refresh.
     */
    private void save(String nickname, String password) {
        ((EditText) main.findViewById(R.id.backup_nickname)).setText(nickname);
        ((EditText) main.findViewById(R.id.backup_password)).setText(password);
        main.findViewById(R.id.backup_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list() {
        RecyclerView list = main.findViewById(R.id.backup_list);
        // Measuring and laying out makes the rows' view holders exist before they are clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    /** Clicks row `position`, picks `action` in its menu; a restore is answered with `password`. */
    private void choose(int position, String action, String password) {
        list().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (popup.getMenu().getItem(i).getTitle().equals(action)) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (password != null) {
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            ((EditText) shadowOf(dialog).getView()).setText(password);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private PlaylistEntry playlist(String key) {
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        PlaylistEntry entry = realm.where(PlaylistEntry.class).equalTo("key", key).findFirst();
        realm.close();
        return entry;
    }

    @Test
    public void backupIsListedAndRestoresOnAnotherProfile() {
        // A string, a boolean and a long are saved so the restore is checked for each preference
        // type.
        AppSettings.preferences.edit().putString("buffer", "3000").putBoolean("autoplay", true).putLong("timeout", 5000L).apply();
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        PlaylistEntry entry = new PlaylistEntry();
        entry.setKey("pl-" + AppSettings.accountName);
        entry.setTitle("Sports");
        Track favourite = new Track();
        favourite.setIdSafe(4242);
        favourite.setNameSafe("Arena 1");
        favourite.setFavoriteSafe(true);
        realm.executeTransaction(r -> {
            r.insert(entry);
            r.insert(favourite);
        });
        realm.close();

        save("Living room", "secret");
        assertEquals(1, list().getAdapter().getItemCount());
        // The summary reads count over limit: one of five.
        assertEquals("1/5 Backups for " + AppSettings.accountName, ((TextView) main.findViewById(R.id.backup_summary)).getText().toString());

        // Another profile: none of these settings or playlists.
        AppSettings.preferences.edit().clear().apply();
        realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        realm.executeTransaction(r -> {
            // Removing the playlist and the favourite makes their return after the restore
            // meaningful.
            r.where(PlaylistEntry.class).equalTo("key", entry.getKey()).findFirst().deleteFromRealm();
            r.where(Track.class).equalTo("remoteId", 4242).findFirst().deleteFromRealm();
        });
        realm.close();
        assertNull(playlist(entry.getKey()));

        choose(0, "Restore", "secret");
        assertEquals("Backup restored", ShadowToast.getTextOfLatestToast());
        assertEquals("3000", AppSettings.preferences.getString("buffer", ""));
        assertTrue(AppSettings.preferences.getBoolean("autoplay", false));
        assertEquals(5000L, AppSettings.preferences.getLong("timeout", 0));
        assertEquals("Sports", playlist(entry.getKey()).getTitle());
        realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        // The favourite Track comes back under its remote id 4242 with its name.
        assertEquals("Arena 1", realm.where(Track.class).equalTo("remoteId", 4242).findFirst().getNameSafe());
        realm.close();
    }

    @Test
    public void wrongPasswordRestoresNothing() {
        AppSettings.preferences.edit().putString("buffer", "3000").apply();
        save("Kitchen", "right");
        AppSettings.preferences.edit().clear().apply();

        choose(0, "Restore", "wrong");
        assertEquals("Error decrypting, wrong password!", ShadowToast.getTextOfLatestToast());
        // With the wrong password nothing is written, so "buffer" stays absent after the clear.
        assertFalse(AppSettings.preferences.contains("buffer"));
    }

    @Test
    public void fiveBackupsAtMostUnpaidAndDeleteFreesASlot() {
        for (int i = 1; i <= 5; i++) save("b" + i, "pw");
        Button add = main.findViewById(R.id.backup_add);
        // Five saves reach the unpaid limit and the add button is disabled.
        assertEquals(5, list().getAdapter().getItemCount());
        assertFalse(add.isEnabled());

        choose(0, "Delete", null);
        assertEquals("Backup removed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(4, list().getAdapter().getItemCount());
        // Deleting one backup drops the count to four and enables adding again.
        assertTrue(add.isEnabled());
    }
}
