/*
 * Shows a horizontal row of chips for choosing a playlist in search. Position 0 holds one fixed
 * entry, and the Realm playlists follow it, shifted by one. The constructor takes the initial
 * selection from the view model. bindPlaylistItem checks the chip whose title equals that
 * selection and records its position. A click updates the selection, rebinds the previously
 * selected chip and passes the title to the search fragment. setSelectedPlaylist and setGridView
 * change shared state and rebind every chip.
 */
package app.livetv.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import api.BooksViewModel;

import com.google.android.material.chip.Chip;
import com.infa.im.guardianstreams.R;
import com.gardario.im.search.SearchFragment;
import com.gardario.im.search.adapters.SearchPlaylistsAdapter$Exception;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import java.util.List;

import app.config.PlaylistEntry;

import stream.crypto.StringDecoder;



public class SearchPlaylistAdapter extends RealmRecyclerViewAdapter {
    private final List<PlaylistEntry> playlists;
    private SearchFragment fragment;
    private HorizontalGridView gridView;
    /**
     * This title is compared with each chip's text during binding to decide which chip is checked.
     */
    private String selectedPlaylist = "";
    /**
     * Holds the position of the chip last bound as matching or last clicked, so onPlaylistClick
     * knows which old chip to rebind.
     */
    private int selectedIndex = 0;

    public SearchPlaylistAdapter(RealmResults<PlaylistEntry> playlists, BooksViewModel viewModel, SearchFragment fragment, Context con) {
        super(playlists, true);
        this.playlists = playlists;
        this.fragment = fragment;
        try {
            // pendingTag decides which LiveData supplies the initial title. If that LiveData holds
            // null, the exception is caught and a fixed fallback title is used instead.
            if (viewModel.pendingTag.equals(StringDecoder.decodeString("", 855))) {
                selectedPlaylist = viewModel.currentBook.getValue().readTitle();
            } else {
                selectedPlaylist = viewModel.searchResult.getValue().readTitle();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            selectedPlaylist = StringDecoder.decodeString("", 102);
        }
    }

    public List<PlaylistEntry> getPlaylists() {
        return playlists;
    }

    public String getSelectedPlaylist() {
        return selectedPlaylist;
    }

    // One extra fixed entry comes before the playlists.
    @Override
    public int getItemCount() {
        try {
            // With an empty result set this returns 1, so only the fixed chip is shown.
            return playlists.size() + 1;
        } catch (SearchPlaylistsAdapter$Exception e) {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createPlaylistViewHolder(parent, viewType);
        } catch (SearchPlaylistsAdapter$Exception e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            bindPlaylistItem((PlaylistViewHolder) holder, position);
        } catch (SearchPlaylistsAdapter$Exception e) {

        }

    }

    public class PlaylistViewHolder extends RecyclerView.ViewHolder {
        public Chip chip;

        public PlaylistViewHolder(View view) {
            super(view);

            chip = view.findViewById(R.id.layout);
        }
    }

    private void onPlaylistClick(String playlist, int pos, View v) {
        // Order matters here. The selection changes before the old index is rebound, so the old
        // chip's title no longer matches and it binds unchecked. Only then is the new position
        // recorded.
        selectedPlaylist = playlist;
        notifyItemChanged(selectedIndex);
        selectedIndex = pos;


        fragment.selectPlaylist(playlist);
    }

    public void bindPlaylistItem(PlaylistViewHolder holder, final int position){
        // Position 0 keeps this fixed title, and every other position replaces it with a playlist
        // title.
        String itemTitle = StringDecoder.decode("", 122);
        if (position == 0) {
            holder.chip.setText(itemTitle);
        } else {
            // The index is shifted back by one to skip the fixed entry, so position 3 shows the
            // playlist at index 2.
            PlaylistEntry plist = (PlaylistEntry) getItem(position - 1);
            itemTitle = plist.readTitle();
            holder.chip.setText(itemTitle);
        }
        // The title is copied into an effectively final local so the click lambda can capture it.
        String playlistName = itemTitle;
        holder.chip.setOnClickListener(view -> onPlaylistClick(playlistName, position, view));

        try {
            if (selectedPlaylist.equals(itemTitle)) {
                // Binding also moves selectedIndex, so after a full rebind it points at whichever
                // chip matched the selection.
                selectedIndex = position;
                holder.chip.setChecked(true);
            } else {
                holder.chip.setChecked(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (gridView != null) {
            // Once setGridView has supplied the grid, pressing down on any chip sends focus to it.
            // Until then, the default focus search applies.
            holder.chip.setNextFocusDownId(gridView.getId());
        }

    }

    public PlaylistViewHolder createPlaylistViewHolder(ViewGroup parent, int viewType){
        try {
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.search_playlist_row, parent, false);

            return new PlaylistViewHolder(view);
        } catch (SearchPlaylistsAdapter$Exception e) {
            return null;
        }
    }

    public void setSelectedPlaylist(String playlist) {
        try {
            selectedPlaylist = playlist;
            // Rebinding every chip makes the checked state follow the new title.
            notifyDataSetChanged();
        } catch (SearchPlaylistsAdapter$Exception e) {

        }
    }

    public void setGridView(HorizontalGridView gridView) {
        try {
            this.gridView = gridView;
            // A full rebind lets chips that were already bound pick up the downward focus target.
            notifyDataSetChanged();
        } catch (SearchPlaylistsAdapter$Exception e) {

        }
    }
}
