/*
 * Asks for a new playlist's name and kind, rejects an empty or taken name, stores the entry and
 * hands it to PlaylistsDialogController, which reopens the list and fills its edit form. The kind
 * rides on two flags: ready for Xtream, repeat for Stalker, neither for M3U, the order in which
 * PlaylistUpdater.update reads them.
 */
package app.playlists;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import api.AppSettings;
import app.concurrent.DialogFactory;
import app.concurrent.RealmConfigHelper;
import app.config.PlaylistEntry;
import com.infa.im.guardianstreams.R;
import io.realm.Realm;

import java.util.Date;
import java.util.List;

/**
 * The playlist manager's add dialog: a name and the kind of playlist (M3U address, Xtream Codes
 * account, Stalker portal). The new entry is stored, waiting for its first update, and opens in the
 * manager's edit form for its addresses; also shows the update's messages.
 */
public class MovieApi {
    private final Context context;
    private final AppSettings activity;
    /**
     * Null until setController; add calls it after storing, so it must be set before any button of
     * the dialog is pressed.
     */
    private PlaylistsDialogController controller;

    public MovieApi(Context context, AppSettings activity) {
        this.context = context;
        this.activity = activity;
    }

    public void setController(PlaylistsDialogController controller) {
        this.controller = controller;
    }

    /**
     * The list is the manager's own and grows by one entry each time add succeeds.
     */
    public void show(List<PlaylistEntry> playlists) {
        Dialog dialog = DialogFactory.createDialog(context, true);
        View view = activity.getLayoutInflater().inflate(R.layout.add_playlist_dialog, null);
        EditText name = view.findViewById(R.id.addPlaylistName);
        // Each button reads and trims the name at click time, so the checks in add see what is
        // typed then; the two flags pick the kind, here M3U.
        view.findViewById(R.id.addM3u).setOnClickListener(v -> add(dialog, playlists, name.getText().toString().trim(), false, false));
        view.findViewById(R.id.addXtream).setOnClickListener(v -> add(dialog, playlists, name.getText().toString().trim(), true, false));
        view.findViewById(R.id.addStalker).setOnClickListener(v -> add(dialog, playlists, name.getText().toString().trim(), false, true));
        dialog.setContentView(view);
        AppSettings.activeDialog = dialog;
        dialog.show();
    }

    private void add(Dialog dialog, List<PlaylistEntry> playlists, String title, boolean xtream, boolean stalker) {
        if (title.isEmpty()) {
            showMessage("Please enter a name.");
            return;
        }
        // The name match is exact and case-sensitive, and covers only the list passed to show, not
        // the whole store.
        for (PlaylistEntry playlist : playlists) {
            if (title.equals(playlist.readTitle())) {
                showMessage("A playlist with this name already exists.");
                return;
            }
        }
        PlaylistEntry entry = new PlaylistEntry();
        entry.setTitle(title);
        entry.setReady(xtream);
        entry.setRepeat(stalker);
        entry.setAddedAt(new Date());
        entry.setLocked(true);
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        realm.executeTransaction(r -> r.insert(entry));
        // Re-read by title so the list holds the stored row; the uniqueness check above makes that
        // title pick the new entry.
        playlists.add(realm.where(PlaylistEntry.class).equalTo("title", title).findFirst());
        realm.close();
        dialog.dismiss();
        controller.showPlaylistsDialog();
        // The entry appended just above is the list's last element, so the edit form opens on it.
        controller.bindEditForm(playlists.get(playlists.size() - 1));
    }

    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
