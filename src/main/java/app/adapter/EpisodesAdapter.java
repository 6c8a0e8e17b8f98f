/*
 * Lists a season's episodes as rows labelled "Episode <subtitle>: <description>". RecyclerView
 * creates rows through onCreateViewHolder and createRow, which inflate season_apple_row, and fills
 * them through onBindViewHolder and bindItem. Focus recolours and selects the label, and a click
 * passes the MovieFile at the row's bound position to the listener's onMenuAction.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.StalkerEpisodesFilesAdapter$ArrayOutOfBoundsException;

import java.util.List;

import api.TrackListListener;

import vod.MovieFile;

public class EpisodesAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Held by reference, so edits to the caller's list reach the adapter directly.
     */
    private List<MovieFile> episodes;
    private final TrackListListener listener;

    public EpisodesAdapter(List<MovieFile> episodes, Context context, TrackListListener listener) {
        this.context = context;
        this.episodes = episodes;
        this.listener = listener;
    }

    /**
     * A focused label turns focused_button and is selected; an unfocused one goes back to white
     * and is unselected. Both branches set both properties, so a recycled row carries no leftover
     * state.
     */
    private void onFocusChanged(EpisodeViewHolder h, View v, boolean hasFocus) {
        if (hasFocus) {
            h.name.setTextColor(context.getResources().getColor(R.color.focused_button));
            h.name.setSelected(true);
            return;
        }
        h.name.setSelected(false);
        h.name.setTextColor(context.getResources().getColor(android.R.color.white));
    }

    /**
     * Looks up the episode when the click happens, using the position captured when the row was
     * bound.
     */
    private void onItemClick(final int position, final View v) {
        try {
            listener.onMenuAction(episodes.get(position));
        } catch (StalkerEpisodesFilesAdapter$ArrayOutOfBoundsException ignored) {
        }
    }

    public void bindItem(final EpisodeViewHolder h, int position) {
        // Builds the label piece by piece. For example, subtitle "3" and description "Pilot" give
        // "Episode 3: Pilot". Each parse check compares 0 with 0, so every ternary takes its
        // non-null side. A null subtitle or description appends the text "null".
        StringBuilder sb = new StringBuilder();
        String str = "0";
        sb.append(Integer.parseInt("0") != 0 ? null : "Episode ");
        sb.append(((Integer.parseInt(str) != 0 ? null : episodes.get(position)).getSubtitle()));
        sb.append(Integer.parseInt(str) != 0 ? null : ": ");
        h.name.setText(sb.append((Integer.parseInt(str) != 0 ? null : episodes.get(position)).getDescription()).toString());
        // Focus handling is delegated to onFocusChanged with this holder, so colours follow the
        // row that actually gained or lost focus.
        h.rowLayout.setOnFocusChangeListener(Integer.parseInt(str) != 0 ? null : new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                onFocusChanged(h, v, hasFocus);
            }
        });
        // Both listeners are replaced on every bind, so a reused holder acts on its new episode.
        h.rowLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                onItemClick(position, v);
            }
        });
    }

    public EpisodeViewHolder createRow(ViewGroup parent, int viewType) {
        // Inflates without attaching, because RecyclerView adds the row to parent itself.
        View view = Integer.parseInt("0") != 0 ? null : LayoutInflater.from(parent.getContext()).inflate(R.layout.season_apple_row, parent, false);
        return new EpisodeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        try {
            return episodes.size();
        } catch (StalkerEpisodesFilesAdapter$ArrayOutOfBoundsException ignored) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast relies on onCreateViewHolder, which only builds EpisodeViewHolder.
            bindItem((EpisodeViewHolder) holder, position);
        } catch (StalkerEpisodesFilesAdapter$ArrayOutOfBoundsException ignored) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only if createRow throws the caught exception type.
        EpisodeViewHolder rv = null;
        try {
            rv = createRow(parent, viewType);
        } catch (StalkerEpisodesFilesAdapter$ArrayOutOfBoundsException ignored) {
        }
        return rv;
    }

    /**
     * Finds the label and row layout once per holder, so rebinding only sets text and listeners.
     */
    public static class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public LinearLayout rowLayout;

        public EpisodeViewHolder(View view) {
            super(view);
            this.name = view.findViewById(R.id.name);
            this.rowLayout = view.findViewById(R.id.groupRowLayout);
        }
    }
}
