/*
 * Lists one row per season of a SeriesInfo. Focusing a row or clicking it calls choose(), which
 * records the row and passes that season's episode list and index to the listener. The selected
 * mark on rows is redrawn only through setSelectedRow or a later rebind.
 */
package app.vod.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.vod.MoviesFragment;
import com.infa.im.guardianstreams.R;

import java.util.List;

import api.TrackListListener;
import app.adapter.SeasonAdapter;
import vod.EpisodeInfo;
import vod.SeriesInfo;

/**
 * The movies screen's season list: one row a season ("Season N" when its first episode has no title,
 * with its episode count); focusing or clicking a row hands the season's episodes to the listener.
 */
public class SeasonsAdapter extends RecyclerView.Adapter<SeasonAdapter.SeasonViewHolder> {
    private final SeriesInfo seasons;
    private final Context context;
    private final TrackListListener listener;
    /**
     * Starts at 0, so the first season is marked until another row is chosen.
     */
    private int selectedRow;

    public SeasonsAdapter(SeriesInfo seasons, Context context, TrackListListener listener, MoviesFragment fragment) {
        this.seasons = seasons;
        this.context = context;
        this.listener = listener;
    }

    public void setSelectedRow(int row) {
        selectedRow = row;
        notifyDataSetChanged();
    }

    /**
     * Sets selectedRow without notifying, so rows already on screen keep their mark until the next
     * rebind.
     */
    private void choose(int position) {
        selectedRow = position;
        listener.onProgramsLoaded(seasons.getEpisodes().get(position), position);
    }

    @Override
    public SeasonAdapter.SeasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SeasonAdapter.SeasonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.season_apple_row, parent, false));
    }

    @Override
    public void onBindViewHolder(SeasonAdapter.SeasonViewHolder holder, int position) {
        List<EpisodeInfo> episodes = seasons.getEpisodes().get(position);
        // An empty season has no first episode, so it falls back to the numbered label. For
        // example, position 2 with no title and 12 episodes shows "Season 3 (12)".
        String title = episodes.isEmpty() ? "" : episodes.get(0).getSeriesTitle();
        if (title == null || title.isEmpty()) title = "Season " + (position + 1);
        holder.nameView.setText(title + " (" + episodes.size() + ")");
        holder.nameView.setSelected(position == selectedRow);
        // Moving D-pad focus onto a row loads its episodes without a click.
        holder.groupRow.setOnFocusChangeListener((View v, boolean hasFocus) -> {
            if (hasFocus) choose(position);
        });
        holder.groupRow.setOnClickListener(v -> choose(position));
    }

    @Override
    public int getItemCount() {
        // A null SeriesInfo or a null episode list shows no rows.
        return seasons == null || seasons.getEpisodes() == null ? 0 : seasons.getEpisodes().size();
    }
}
