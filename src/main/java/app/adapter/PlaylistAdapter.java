/*
 * Lists playlist entries inside a dialog, showing each entry's title and its source type. A click,
 * or releasing the D-pad right key, passes the entry's title to
 * settings.playlistHandler.searchBooks and then cancels the dialog. A long press opens
 * source_menu, whose Delete and Force Update choices are checked against static AppSettings flags.
 * featuresDisabled blocks deletion. The PlaylistUpdater singleton's updating flag blocks a second
 * update while one is running, and AppSettings.updatingPlaylist records which entry is being
 * updated.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.VODPlaylistChangeAdapter$IOException;

import java.util.List;

import api.AppSettings;

import app.config.PlaylistEntry;
import app.playlists.PlaylistUpdater;

import tv.lanmevia.styles.ImMenuItem;

public class PlaylistAdapter extends RecyclerView.Adapter {
    private List<PlaylistEntry> items;

    private Dialog dialog;
    /**
     * Also used as the Context for toasts, the popup menu and PlaylistUpdater.getInstance.
     */
    private final AppSettings settings;

    public PlaylistAdapter(List<PlaylistEntry> items, Dialog dialog, AppSettings settings) {
        this.items = items;
        this.dialog = dialog;
        this.settings = settings;
    }


    public static class PlaylistItemHolder extends RecyclerView.ViewHolder {
        public ImMenuItem menuItem;

        public PlaylistItemHolder(View v) {
            super(v);
            menuItem = v.findViewById(R.id.layout);
        }
    }

    /**
     * Acts only on ACTION_UP of DPAD_RIGHT, so one key press triggers once. It returns true to
     * consume that event and false to let every other key go on to default handling.
     */
    private boolean onKeyItem(int position, View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_UP) {
            settings.playlistHandler.searchBooks(items.get(position).readTitle());
            
            dialog.cancel();

            return true;
        }

        return false;
    }

    /**
     * Does the same as the right-key path: it starts the search for the entry's title, then closes
     * the dialog.
     */
    private void onItemClick(int position, View view) {
		try {
			settings.playlistHandler.searchBooks(items.get(position).readTitle());
			
			dialog.cancel();
		} catch (VODPlaylistChangeAdapter$IOException ex) {}
    }

    private boolean onMenuItemSelected(PlaylistEntry item, int position, MenuItem menuItem) {
        // Delete is refused when features are disabled or when the entry has a non-empty summary,
        // which marks a managed portal. Otherwise it calls importBook with the title and a null
        // second argument.
        if (menuItem.getTitle().equals("Delete")) {
            if (AppSettings.featuresDisabled) {
            	Toast.makeText(settings, "This feature is disabled by the administrator!", Toast.LENGTH_SHORT).show();
            	
            	return true;
            } else if (item.readSummary() != null && !item.readSummary().isEmpty()) {
            	Toast.makeText(settings, "Managed portals cannot be edited or deleted by a user, please contact your administrator!", Toast.LENGTH_SHORT).show();
            	
            	return true;
            }
            
            settings.playlistHandler.importBook(item.readTitle(), null, settings);
        } else if (menuItem.getTitle().equals("Force Update")) {
        	// Only one update may run at a time; while the singleton reports updating, the request
        	// is dropped with a toast.
        	if (PlaylistUpdater.getInstance(settings).updating) {
            	Toast.makeText(settings, "There is another playlist being updated at the background, please wait...", Toast.LENGTH_LONG).show();
            	
            	return true;
            }
        	
        	// The checks run in a fixed order: shuffle, then ready, then repeat, then M3U. This
        	// matches bindItem, where shuffle or ready entries are labelled Xtream Codes API,
        	// repeat entries Stalker, and the rest M3U.
        	if (item.readShuffle()) PlaylistUpdater.getInstance(settings).updateShuffled(item, null, settings.playlistHandler);
            else if (item.readReady()) PlaylistUpdater.getInstance(settings).updateReady(item, null, settings.playlistHandler);
            else if (item.readRepeat()) PlaylistUpdater.getInstance(settings).updateStalker(item, null, settings.playlistHandler);
            else PlaylistUpdater.getInstance(settings).updateM3u(item, null, settings.playlistHandler);
        	
        	// Records the title being updated and rebinds only this row.
        	AppSettings.updatingPlaylist = item.readTitle();
			notifyItemChanged(position);
		}

        return true;
    }

    /**
     * Returning true consumes the long click, so no normal click fires after it.
     */
    private boolean showPopupMenu(PlaylistItemHolder holder, PlaylistEntry item, int position, View view) {
        PopupMenu popupMenu = new PopupMenu(settings, holder.menuItem);
        popupMenu.getMenuInflater().inflate(R.menu.source_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(menuItem -> onMenuItemSelected(item, position, menuItem));
        popupMenu.show();

        return true;
    }

    public void bindItem(PlaylistItemHolder holder, int position) {
        PlaylistEntry item = items.get(position);

        // A null entry leaves the holder as it was, so it keeps whatever it last showed.
        if (item == null) {
        } else {
            holder.menuItem.setTitle(item.readTitle());

			String type = "";
			
			// Example: ready false, shuffle false and repeat true give "Type: Stalker". Ready or
			// shuffle true gives "Type: Xtream Codes API" whatever repeat is.
			if (!item.readReady() && !item.readShuffle()) {
				if (item.readRepeat()) type = "Type: Stalker";
				else type = "Type: M3U";
			} else type = "Type: Xtream Codes API";
			
            holder.menuItem.setSubTitle(type);
            
            // The key, click and long-click listeners are replaced on each bind, so they use this
            // entry and position.
            holder.menuItem.setOnKeyListener((view, keyCode, keyEvent) -> onKeyItem(position, view, keyCode, keyEvent));
            holder.menuItem.setOnClickListener(view -> onItemClick(position, view));
            holder.menuItem.setOnLongClickListener(view -> showPopupMenu(holder, item, position, view));
        }
    }

    

    public PlaylistItemHolder createHolder(ViewGroup parent, int viewType) {
		try {
			Context context = parent.getContext();
			LayoutInflater inflater = LayoutInflater.from(context);
			View view = null;

			// Inflates settings_sub_layout unattached, because RecyclerView attaches the row
			// itself.
			if (Integer.parseInt("0") == 0) view = inflater.inflate(R.layout.settings_sub_layout, parent, false);

			return new PlaylistItemHolder(view);
		} catch (VODPlaylistChangeAdapter$IOException ex) {
			return null;
		}
    }
    
    
    @Override
    public int getItemCount() {
  	    try {
			return items.size();
		} catch (VODPlaylistChangeAdapter$IOException ex) {
			return 0;
		}
  	}
    

    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {return position;}

    /**
     * Item ids equal positions, so ids change whenever entries move.
     */
    @Override
    public long getItemId(int position){return position;}

    
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    	try {
    		// The cast holds because createHolder only makes PlaylistItemHolder instances.
    		bindItem((PlaylistItemHolder)holder, position);
		} catch (VODPlaylistChangeAdapter$IOException ex) {}
    }
    
    
    @SuppressWarnings("unchecked")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	    try {
			return createHolder(parent, viewType);
		} catch (VODPlaylistChangeAdapter$IOException ex) {
			return null;
		}
    }
}
