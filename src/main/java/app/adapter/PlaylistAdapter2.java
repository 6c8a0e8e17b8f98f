/*
 * Lists saved playlists from a Realm collection inside a dialog, one ImMenuItem row per
 * PlaylistEntry, and acts on them through the activity's playlistHandler. A click, or the release
 * of the D-pad right key, selects the playlist by title, reloads the shown screen on the live TV
 * tab and closes the dialog. A long press opens a popup menu whose Delete and Force Update entries
 * are matched by their title text. The static AppSettings.updatingPlaylist field links the menu to
 * the rows: Force Update sets it, and binding compares each row's title against it.
 */
package app.adapter;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.LiveTvFragment;
import com.gardario.im.adapter.PlaylistsChangeAdapter$ArrayOutOfBoundsException;

import tabs.TabIds;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.OrderedRealmCollection;

import api.AppSettings;

import app.config.PlaylistEntry;

import app.playlists.PlaylistUpdater;

import tv.lanmevia.styles.ImMenuItem;

public class PlaylistAdapter2 extends RealmRecyclerViewAdapter {
    private final Dialog dialog;
    private final AppSettings activity;
    private final int tabId;

    public PlaylistAdapter2(int tabId, OrderedRealmCollection<PlaylistEntry> realmResult, Dialog dialog, AppSettings activity) {
        // Passing true asks the Realm adapter to refresh the rows by itself when the collection
        // changes.
        super(realmResult, true);
        this.tabId = tabId;
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Only the key-up of D-pad right is consumed. The key-down and every other key return false
     * and fall through to default handling.
     */
    private boolean onPlaylistKey(PlaylistEntry playlist, View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_UP) {
            activity.playlistHandler.selectPlaylist(playlist.readTitle());
            // On the live TV tab, the shown screen is reloaded only if it is a LiveTvFragment.
            // On other tabs the playlist is only selected.
            if(tabId == TabIds.liveTv) {
                Fragment frag = activity.shownScreen();
                if (frag instanceof LiveTvFragment) {
                    ((LiveTvFragment)frag).reloadData();
                }
            }
            dialog.cancel();
            return true;
        }
        return false;
    }

    /**
     * Does the same work as a D-pad right release, for ordinary clicks.
     */
    private void onPlaylistClick(PlaylistEntry playlist, View v) {
        activity.playlistHandler.selectPlaylist(playlist.readTitle());
        if(tabId == TabIds.liveTv) {
            Fragment frag = activity.shownScreen();
            if (frag instanceof LiveTvFragment) {
                ((LiveTvFragment)frag).reloadData();
            }
        }
        dialog.cancel();
    }

    /**
     * Items are matched by their title text, so an entry titled anything other than "Delete" or
     * "Force Update" does nothing, though the event is still consumed.
     */
    private boolean onMenuItemSelected(PlaylistEntry playlist, int position, MenuItem item) {
        if(item.getTitle().equals("Delete")) {
            // The global feature switch is checked first. After that, a playlist with a non-empty
            // summary counts as managed and is refused as well.
            if(AppSettings.featuresDisabled) {
                Toast.makeText(activity, "This feature is disabled by the administrator!", Toast.LENGTH_SHORT).show();
                return true;
            } if(playlist.readSummary() != null && !playlist.readSummary().isEmpty()) {
                Toast.makeText(activity, "Managed portals cannot be edited or deleted by a user, please contact your administrator!", Toast.LENGTH_SHORT).show();
                return true;
            }
            activity.playlistHandler.importBook(playlist.readTitle(), null, activity);
        } else if(item.getTitle().equals("Force Update")) {
            // Only one background update may run at a time. While the shared updater reports
            // updating, the request is refused with a toast.
            if(PlaylistUpdater.getInstance(activity).updating) {
                Toast.makeText(activity, "There is another playlist being updated at the background, please wait...",
                        Toast.LENGTH_LONG).show();
                return true;
            }

            // The updater is chosen by the same flags bindPlaylist uses for the type label:
            // readReady selects Xtream, otherwise readRepeat selects Stalker, otherwise M3U.
            if (playlist.readReady())
                PlaylistUpdater.getInstance(activity).updateXtream(
                        playlist, null, activity.playlistHandler);
            else if (playlist.readRepeat())
                PlaylistUpdater.getInstance(activity).updateStalker(
                        playlist, null, activity.playlistHandler);
            else
                PlaylistUpdater.getInstance(activity).updateM3u(
                        playlist, null, activity.playlistHandler);
            // Recording the title and then rebinding this row makes bindPlaylist pass true as
            // setDate's first argument for it.
            AppSettings.updatingPlaylist = playlist.readTitle();
            notifyItemChanged(position);
        }
        return true;
    }

    private boolean showMenu(PlaylistViewHolder holder, PlaylistEntry playlist, int position, View v) {
        // The popup is anchored to the row's ImMenuItem.
        PopupMenu menu = new PopupMenu(activity, holder.menuItem);
        menu.getMenuInflater().inflate(R.menu.source_menu, menu.getMenu());

        menu.setOnMenuItemClickListener(item -> onMenuItemSelected(playlist, position, item));

        menu.show();
        return true;
    }

    public void bindPlaylist(PlaylistViewHolder holder, int position) {
        // A null item leaves the row unchanged, including any listeners it carried from an earlier
        // bind.
        PlaylistEntry playlist = (PlaylistEntry) getItem(position);
        if (playlist != null) {
            holder.menuItem.setTitle(playlist.readTitle());
            String type = "Type: M3U";
            // readReady wins when both flags are set; with neither set, the label stays "Type:
            // M3U".
            if(playlist.readReady())
                type = "Type: Xtream Codes API";
            else if(playlist.readRepeat())
                type = "Type: Stalker";

            holder.menuItem.setSubTitle(type);

            holder.menuItem.setDate(playlist.readTitle()
                    .equals(AppSettings.updatingPlaylist), playlist.readAddedAt(), playlist.readOffline());

            holder.menuItem.setOnKeyListener((v, keyCode, event) -> onPlaylistKey(playlist, v, keyCode, event));
            holder.menuItem.setOnClickListener(v -> onPlaylistClick(playlist, v));
            holder.menuItem.setOnLongClickListener(v -> showMenu(holder, playlist, position, v));
        }
    }

    public PlaylistViewHolder createPlaylist(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_sub_layout, parent, false);
        return new PlaylistViewHolder(view);
    }

    /**
     * Both the id and the view type equal the position, so each position has its own view type and
     * holders are never shared between positions.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindPlaylist((PlaylistViewHolder) holder, position);
        } catch (PlaylistsChangeAdapter$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createPlaylist(parent, viewType);
        } catch (PlaylistsChangeAdapter$ArrayOutOfBoundsException e) {
        }
        return null;
    }


    public static class PlaylistViewHolder extends RecyclerView.ViewHolder {

        public ImMenuItem menuItem;

        public PlaylistViewHolder(View itemView) {
            super(itemView);

            menuItem = itemView.findViewById(R.id.layout);

        }

    }
}
