/*
 * Shows a list of episode numbers as "Episode N" rows in a RecyclerView and reports the chosen
 * number to a callbacks object. RecyclerView calls onCreateViewHolder, which inflates a row
 * through createEpisodeView, and then onBindViewHolder, which casts the holder and passes it to
 * bindEpisode. Binding sets the label, a focus listener that recolours the text, and a click
 * listener that sends the episode value to the callbacks. The constructor keeps the caller's list
 * by reference, so getItemCount follows its current size.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.StalkerSeriesEpisodesAdapter$ParseException;

import java.util.List;

import api.ChannelListCallbacks;

public class EpisodesAdapter2 extends RecyclerView.Adapter {
    private final ChannelListCallbacks listener;
    private List<Integer> episodes;
    private final Context context;

    public EpisodesAdapter2(List<Integer> episodesInSeasons, @NonNull Context context, ChannelListCallbacks listener) {
        this.context = context;
        this.episodes = episodesInSeasons;
        this.listener = listener;
    }

    public static class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public LinearLayout layout;


        public EpisodeViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.name);
            layout = view.findViewById(R.id.groupRowLayout);
        }
    }

    /**
     * Builds the label from the value stored at the position. For example, a list [5, 6] at
     * position 1 gives "Episode 6".
     */
    public void bindEpisode(EpisodeViewHolder holder, int position) {
        StringBuilder builder = new StringBuilder();
        builder.append("Episode ");
        builder.append(episodes.get(position));
        String episode = builder.toString();
        holder.nameText.setText(episode);
        // Focus changes restyle only this row's text, so the highlighted row follows focus on
        // key-driven screens.
        holder.layout.setOnFocusChangeListener((v, hasFocus) -> {
            setFocusHighlight(holder, v, hasFocus);
        });
        holder.layout.setOnClickListener(v -> onEpisodeClick(position, v));
    }

    /**
     * A focused row gets the focused_button colour and is selected. When focus leaves, selection
     * is cleared and the text goes back to white, so only one row looks highlighted at a time.
     */
    private void setFocusHighlight(EpisodeViewHolder holder, View v, boolean hasFocus) {
        if (hasFocus) {
            holder.nameText.setTextColor(context.getResources().getColor(R.color.focused_button));
            holder.nameText.setSelected(true);
        } else {
            holder.nameText.setSelected(false);
            holder.nameText.setTextColor(context.getResources().getColor(android.R.color.white));
        }
    }

    private void onEpisodeClick(int position, View v) {
        try {
            // Sends the episode number stored in the list, not the row index. In [5, 6], clicking
            // row 0 reports 5.
            listener.onCountChanged(episodes.get(position));
        } catch (StalkerSeriesEpisodesAdapter$ParseException e) {
        }
    }
    public EpisodeViewHolder createEpisodeView(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the layout params are resolved.
        View view = LayoutInflater.from(context).inflate(R.layout.season_apple_row, parent, false);
        return new EpisodeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        try {
            return episodes.size();
        } catch (StalkerSeriesEpisodesAdapter$ParseException ignored) {}
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast depends on every holder coming from onCreateViewHolder, which only builds
            // EpisodeViewHolder.
            bindEpisode((EpisodesAdapter2.EpisodeViewHolder) holder, position);
        } catch (StalkerSeriesEpisodesAdapter$ParseException ignored) {}
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return createEpisodeView(parent, viewType);
        } catch (StalkerSeriesEpisodesAdapter$ParseException ignored) {}
        return null;
    }
}
