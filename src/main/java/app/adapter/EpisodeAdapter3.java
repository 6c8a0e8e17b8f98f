/*
 * Shows a list of episode numbers as rows labelled "Episode N". While a row holds focus its name
 * is recoloured, and a click hands that episode's number to a TrackListListener. RecyclerView
 * calls onCreateViewHolder and onBindViewHolder, which pass the work to createEpisodeRow and
 * bindEpisode. bindEpisode installs focus and click listeners that route to the two private
 * handlers. The episode list is the caller's own list, read at bind time and again at click time,
 * so later changes to it show up at the next bind or click.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.StalkerEpisodesAdapter$ArrayOutOfBoundsException;

import java.util.List;

import api.TrackListListener;

/**
 * RecyclerView adapter for series episodes.
 * Rows read "Episode N", switch to the focused_button color while focused and
 * report the episode number on click.
 */
public class EpisodeAdapter3 extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Assigned directly from the constructor argument. The element at index i is both the number
     * shown at position i and the value sent to the listener.
     */
    private List<Integer> episodeNumbers;

    /**
     * Receives the episode number, not the row position, through onCountChanged when a row is
     * clicked.
     */
    private final TrackListListener episodeListener;

    public static class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public LinearLayout rowLayout;

        public EpisodeViewHolder(android.view.View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            rowLayout = itemView.findViewById(R.id.groupRowLayout);
        }
    }

    public EpisodeAdapter3(List<Integer> episodes, Context ctx, TrackListListener listener) {
        context = ctx;
        episodeNumbers = episodes;
        episodeListener = listener;
    }

    /**
     * The label is "Episode " followed by the number, so a list holding 3 at position 0 reads
     * "Episode 3". The click lambda captures this bind's position and looks the number up again
     * only when the row is clicked.
     */
    public void bindEpisode(EpisodeViewHolder holder, int position) {
        StringBuilder sb = new StringBuilder();
        sb.append("Episode ");
        sb.append(episodeNumbers.get(position));

        String episodeLabel = sb.toString();
        holder.nameView.setText(episodeLabel);

        holder.rowLayout.setOnFocusChangeListener((v, hasFocus) -> onEpisodeFocusChanged(holder, v, hasFocus));
        holder.rowLayout.setOnClickListener(v -> onEpisodeClick(position, v));
    }

    /**
     * Inflated against parent for layout params but not attached, because RecyclerView adds the
     * row to the parent itself.
     */
    public EpisodeViewHolder createEpisodeRow(ViewGroup parent, int viewType) {
        android.view.View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.season_apple_row, parent, false);
        return new EpisodeViewHolder(rowView);
    }

    @Override
    public int getItemCount() {
        try {
            return episodeNumbers.size();
        } catch (StalkerEpisodesAdapter$ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindEpisode((EpisodeViewHolder) holder, position);
        } catch (StalkerEpisodesAdapter$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createEpisodeRow(parent, viewType);
        } catch (StalkerEpisodesAdapter$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Each branch sets both the colour and the selected state, so a recycled row never keeps a
     * highlight from an earlier focus.
     */
    private void onEpisodeFocusChanged(EpisodeViewHolder holder, android.view.View view, boolean hasFocus) {
        if (hasFocus) {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.focused_button));
            holder.nameView.setSelected(true);
        } else {
            holder.nameView.setSelected(false);
            holder.nameView.setTextColor(context.getResources().getColor(android.R.color.white));
        }
    }

    /**
     * Reads episodeNumbers at click time, so the value sent is whatever sits at the captured index
     * at that moment.
     */
    private void onEpisodeClick(int position, android.view.View view) {
        try {
            episodeListener.onCountChanged(episodeNumbers.get(position));
        } catch (StalkerEpisodesAdapter$ArrayOutOfBoundsException e) {
        }
    }
}
