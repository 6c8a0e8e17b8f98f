/*
 * Shows folder entries in a RecyclerView, one row per entry, titled with the entry's base path and
 * folder name joined by a slash. Tapping a row opens a popup built from R.menu.nas_menu, and its
 * "Select" and "Test Permissions" choices go to one of three receivers. The constructor that was
 * used decides the receiver: it sets type to "vod" for the TrackListListener, to "catchup" for the
 * PlaybackListener, or leaves it empty for the RecordingsRemindersFragment. Each constructor sets
 * only its own receiver and leaves the other two null.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.NasFolderAdapter$NullPointerException;
import com.gardario.im.recordings.RecordingsRemindersFragment;

import java.util.List;

import api.TrackListListener;

import api2.PlaybackListener;

import vod.ApiError;

import tv.lanmevia.styles.ImMenuItem;

public class FolderAdapter extends RecyclerView.Adapter {
    private List<ApiError> items;
    /**
     * type stays empty unless the vod or catchup constructor sets it, and the empty value sends
     * menu actions to the fragment.
     */
    private String title, type = "";
    
    private RecordingsRemindersFragment fragment;
    private TrackListListener vodHandler;
    private PlaybackListener catchupHandler;
    
    private Context context;


    /**
     * Leaves type empty, so both menu actions are passed to fragment.selectFolder or
     * fragment.testFolderPermissions.
     */
    public FolderAdapter(List<ApiError> items, String title, Context context, RecordingsRemindersFragment fragment) {
        this.items = items;
        this.title = title;
        
        this.context = context;
        
        this.fragment = fragment;
    }

    /**
     * Sets type to "vod", so menu actions go to vodHandler.
     */
    public FolderAdapter(List<ApiError> items, String title, Context context, TrackListListener vodHandler) {
        this.items = items;
        this.title = title;
        
        type = "vod";
        
        this.context = context;
        
        this.vodHandler = vodHandler;
    }

    /**
     * Sets type to "catchup", so menu actions go to catchupHandler.
     */
    public FolderAdapter(List<ApiError> items, String title, Context context, PlaybackListener handler) {
        this.items = items;
        this.title = title;
        
        type = "catchup";
        
        this.context = context;
        
        this.catchupHandler = handler;
    }


    public static class FolderItemHolder extends RecyclerView.ViewHolder {
        public ImMenuItem menuItem;
        public LinearLayout layout;
        public TextView nameView;
        public Button selectButton, testButton;

        public FolderItemHolder(View v) {
            super(v);
            
            nameView = v.findViewById(R.id.name);
            layout = v.findViewById(R.id.layout);
            
            selectButton = v.findViewById(R.id.select);
            testButton = v.findViewById(R.id.test);
            
            menuItem = v.findViewById(R.id.folderLayout);
        }
    }
    
    
    /**
     * Matches the clicked entry by its title text, so these strings must equal the titles in
     * nas_menu exactly, and any other title does nothing. It returns true in every case, which
     * marks the click as handled. Example: with type "vod" and "Test Permissions" chosen, the item
     * goes to vodHandler.onSectionSelected.
     */
    private boolean onFolderMenuItem(int position, android.view.MenuItem menuItem) {
    	if (menuItem.getTitle().equals("Select")) {
    		// The type checks ignore case, and "catchup" is tested before "vod", with the fragment
    		// as the fallback.
    		if (type.equalsIgnoreCase("catchup")) catchupHandler.onWarning(items.get(position));
        	else if (type.equalsIgnoreCase("vod")) vodHandler.onSectionChanged(items.get(position));
        	else fragment.selectFolder(items.get(position));

        } else if (menuItem.getTitle().equals("Test Permissions")) {
        	if (type.equalsIgnoreCase("catchup")) catchupHandler.onError(items.get(position));
        	else if (type.equalsIgnoreCase("vod")) vodHandler.onSectionSelected(items.get(position));
        	else fragment.testFolderPermissions(items.get(position));
		}
    	
        return true;
    }

    private void showFolderMenu(FolderItemHolder holder, int position, View view) {
        // The popup is anchored to the row's menuItem view, so it opens next to the tapped row.
        PopupMenu popup = new PopupMenu(context, holder.menuItem);
        popup.getMenuInflater().inflate(R.menu.nas_menu, popup.getMenu());
        // position is the index captured when the row was last bound.
        popup.setOnMenuItemClickListener(menuItem -> onFolderMenuItem(position, menuItem));
        
        popup.show();
    }

    /**
     * Example: base path "/mnt/share" and folder name "Movies" give the title "/mnt/share/Movies".
     */
    public void bindItem(FolderItemHolder holder, int position) {
    	StringBuilder builder = new StringBuilder();
    	
        builder.append(items.get(position).getBasePath());
        builder.append("/");
        builder.append(items.get(position).getFolderName());
        
        holder.menuItem.setTitle(builder.toString());
        
        // The listener is set again on every bind, so a recycled holder opens the menu for its
        // current position.
        holder.menuItem.setOnClickListener(view -> showFolderMenu(holder, position, view));
    }

    

    /**
     * Inflates nas_folder_row without attaching it, because RecyclerView attaches the row itself.
     */
    public FolderItemHolder createHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = null;

		if (Integer.parseInt("0") == 0) view = inflater.inflate(R.layout.nas_folder_row, parent, false);
        return new FolderItemHolder(view);
    }
    
    
    @Override
    public int getItemCount() {
  	    // If the catch is taken, the list reports zero rows.
  	    try {
			return items.size();
		} catch (NasFolderAdapter$NullPointerException ex) {
			return 0;
		}
  	}
    
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    	// The cast holds because createHolder only ever makes FolderItemHolder instances.
    	try {
			bindItem((FolderItemHolder)holder, position);
		} catch (NasFolderAdapter$NullPointerException ex) {}
    }
    
    
    @SuppressWarnings("unchecked")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	    // Returns null if the catch is taken.
	    try {
			return createHolder(parent, viewType);
		} catch (NasFolderAdapter$NullPointerException ex) {
			return null;
		}
    }
}
