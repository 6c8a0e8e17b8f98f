/*
 * Lists MovieFile entries by name in rows inflated from settings_sub_layout. Clicking a row passes
 * that file, together with the VodItem2 given to the constructor, to manager.onItemMenuAction.
 * Each position has its own view type and an id equal to its index.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.StalkerMovieFilesAdapter$IOException;

import java.util.ArrayList;
import java.util.List;

import api.TrackListListener;

import vod.MovieFile;
import vod.VodItem2;

import tv.lanmevia.styles.ImMenuItem;

public class SettingsListAdapter extends RecyclerView.Adapter {
    /**
     * The empty list is replaced by the one given to the constructor.
     */
    private List<MovieFile> items = new ArrayList<>();
    /**
     * Sent with every click, whichever file was chosen.
     */
    private VodItem2 callback;
    private final TrackListListener manager;
    private final Context context;

    public SettingsListAdapter(List<MovieFile> items, VodItem2 callback, Context context, TrackListListener manager) {
        this.items = items;
        this.callback = callback;
        this.context = context;
        this.manager = manager;
    }


    public static class SettingsItemHolder extends RecyclerView.ViewHolder {
        public ImMenuItem menuItem;

        public SettingsItemHolder(View v) {
            super(v);
            menuItem = v.findViewById(R.id.layout);
        }
    }

    private void onItemClick(MovieFile item, View view) {
    	try {
    	manager.onItemMenuAction(item, callback);
    	} catch (StalkerMovieFilesAdapter$IOException ex) {}
    }

    
    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    @Override 
    public int getItemViewType(int position) {return position;}
    
    @Override 
    public long getItemId(int position){return position;}
    
        
    /**
     * A null entry leaves the holder untouched.
     */
    public void bindItem(SettingsItemHolder holder, int position) {
        MovieFile item = items.get(position);

        if (item == null) {
        } else {
            holder.menuItem.setTitle(item.getName());
            // Subtitle and subtext are cleared on each bind so no other text shows under the name.
            holder.menuItem.setSubTitle("");
            holder.menuItem.setSubText("");
            // The listener captures this entry, so a click reports the file shown in the row.
            holder.menuItem.setOnClickListener(view -> onItemClick(item, view));
          
        }
    }

    

    public SettingsItemHolder createHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = null;

		// Inflates the row unattached, because RecyclerView attaches it itself.
		if (Integer.parseInt("0") == 0) view = inflater.inflate(R.layout.settings_sub_layout, parent, false);
        return new SettingsItemHolder(view);
    }
    
    
  	@Override 
  	public int getItemCount() {
  	    try {
			return items.size();
		} catch (StalkerMovieFilesAdapter$IOException ex) {
			return 0;
		}
  	}
    
    @SuppressWarnings("unchecked")
	@Override 
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
			// The cast holds because createHolder only makes SettingsItemHolder instances.
			bindItem((SettingsItemHolder)holder, position);
		} catch (StalkerMovieFilesAdapter$IOException ex) {}
    }
    
    
    @SuppressWarnings("unchecked")
    @Override 
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	    try {
			return createHolder(parent, viewType);
		} catch (StalkerMovieFilesAdapter$IOException ex) {
			return null;
		}
    }
}
