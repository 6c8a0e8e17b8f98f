/*
 * Shows a row of selectable group buttons, one for each entry from the data source's recent list
 * that is not marked repeat. The constructor copies and filters that list once, so later changes
 * to the source do not show here. Binding highlights the button whose title equals the stored
 * selected name. A click stores the clicked title, rebinds every row so the highlight moves, then
 * hands the entry to the player screen listener.
 */
package app.playlists2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.player.PlayerScreen;

import com.infa.im.guardianstreams.R;
import com.gardario.im.playlists.adapters.MultiGroupPlaylistAdapter$NullPointerException;

import java.util.ArrayList;
import java.util.List;

import api.BooksViewModel;

import app.config.PlaylistEntry;

import tv.lanmevia.styles.ImSettingsButton;

public class GroupPlaylistAdapter extends RecyclerView.Adapter {
    /**
     * Filtered copy built in the constructor; row positions index into this list, not into the
     * source list.
     */
    private final List<PlaylistEntry> groups = new ArrayList<>();

    private PlaylistEntry selectedGroup;
    private String selectedName = "";
    private BooksViewModel dataSource;
    private PlayerScreen listener;
    private final Context context;

    public GroupPlaylistAdapter(BooksViewModel dataSource, String selectedName, PlayerScreen listener, Context context) {
        List<PlaylistEntry> grou = dataSource.getRecentBooks().getValue();

        // Entries whose readRepeat() is true are dropped, so a source of A, B (repeat), C gives
        // rows A and C at positions 0 and 1.
        for (PlaylistEntry g : grou) {
            if (!g.readRepeat()) {
                this.groups.add(g);
            }
        }

        this.selectedGroup = dataSource.getCurrentBook().getValue();
        this.selectedName = selectedName;
        this.dataSource = dataSource;
        this.listener = listener;
        this.context = context;
    }

    private void selectGroup(int position, View view) {

        // The parse yields 0, so the condition is false and the clicked entry's title is always
        // used.
        String selName = (Integer.parseInt("0") != 0 ? null : groups.get(position).readTitle());

        this.selectedName = selName;
        // Every row is rebound so the old highlight clears and the new one shows.
        notifyDataSetChanged();
        listener.loadAdapterForItem(groups.get(position));
    }

    public void bindGroup(GroupButtonHolder holder, final int position){

        holder.button.setText(groups.get(position).readTitle());

        try {
            // A null selectedName, such as one passed to the constructor, throws here; the catch
            // logs it and the recycled button keeps its previous selected state.
            if (selectedName.equals(groups.get(position).readTitle())) {
                holder.button.setButtonSelected(true);

            } else {
                holder.button.setButtonSelected(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The position is captured at bind time and stays current because every selection rebinds
        // all rows.
        View.OnClickListener listener = view -> selectGroup(position, view);

        holder.button.setOnClickListener(listener);
    }

    public GroupButtonHolder createGroupView(ViewGroup parent, int viewType) {
        View view = Integer.parseInt("0") != 0 ? null : LayoutInflater.from(parent.getContext()).inflate(R.layout.groups_playlist_row, parent, false);

        return new GroupButtonHolder(view);
    }

    @Override
    public int getItemCount() {
        try {
            return groups.size();
        } catch (MultiGroupPlaylistAdapter$NullPointerException unused) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try{
            bindGroup((GroupButtonHolder) holder, position);
        }catch (MultiGroupPlaylistAdapter$NullPointerException ignored){}
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createGroupView(parent, viewType);
        } catch (MultiGroupPlaylistAdapter$NullPointerException unused) {
            return null;
        }
    }

    public class GroupButtonHolder extends RecyclerView.ViewHolder {

        public ImSettingsButton button;

        public GroupButtonHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.button);

        }
    }
}
