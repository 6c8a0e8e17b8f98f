/*
 * Lists the episodes of a series as one text row each and reports the chosen episode to a
 * ChannelListCallbacks. bindEpisodeRow writes the label and attaches focus and click listeners.
 * Focus recolours and selects the title, and a click passes the MovieFile at the bound position to
 * onMenuAction. The episode list is kept by reference and read at bind time and at click time.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.StalkerSeriesEpisodesFilesAdapter$ParseException;

import java.util.List;

import api.ChannelListCallbacks;

import vod.MovieFile;

public class SeriesEpisodesAdapter extends RecyclerView.Adapter {
    private final ChannelListCallbacks callback;
    private final Context context;
    private List<MovieFile> episodes;

    public static class EpisodeRowHolder extends RecyclerView.ViewHolder {
        public LinearLayout rowLayout;
        public TextView titleView;

        public EpisodeRowHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.name);
            this.rowLayout = (LinearLayout) view.findViewById(R.id.groupRowLayout);
        }
    }

    public SeriesEpisodesAdapter(List<MovieFile> list, Context context, ChannelListCallbacks channelListCallbacks) {
        this.context = context;
        this.episodes = list;
        this.callback = channelListCallbacks;
    }

    private void onEpisodeClicked(int i, View view) {
        try {
            // The episode is read from the list when the click happens, using the position
            // captured at bind time.
            this.callback.onMenuAction(this.episodes.get(i));
        } catch (StalkerSeriesEpisodesFilesAdapter$ParseException unused) {
        }
    }

    private void onEpisodeFocusChanged(EpisodeRowHolder episodeRowHolder, View view, boolean z) {
        SeriesEpisodesAdapter seriesEpisodesAdapter;
        Resources resources = null;
        // Gaining focus paints the title in focused_button and marks it selected. Losing focus
        // undoes both and sets the colour to white, so only the focused row stands out.
        if (z) {
            TextView textView = episodeRowHolder.titleView;
            // parseInt("0") is 0, so resources always comes from this adapter's context.
            if (Integer.parseInt("0") != 0) {
                seriesEpisodesAdapter = null;
            } else {
                seriesEpisodesAdapter = this;
                resources = seriesEpisodesAdapter.context.getResources();
            }
            textView.setTextColor(resources.getColor(R.color.focused_button));
            episodeRowHolder.titleView.setSelected(true);
            return;
        }
        episodeRowHolder.titleView.setSelected(false);
        episodeRowHolder.titleView.setTextColor(this.context.getResources().getColor(android.R.color.white));
    }

    public void bindEpisodeRow(EpisodeRowHolder episodeRowHolder, final int i) {
        StringBuilder sb2;
        // The label reads "Episode <subtitle>: <description>". For example, subtitle 3 and
        // description Pilot give "Episode 3: Pilot". The else branch always runs because
        // parseInt("0") is 0.
        if (Integer.parseInt("0") != 0) {
            sb2 = null;
        } else {
            StringBuilder sb3 = new StringBuilder();
            sb3.append("Episode ");
            sb2 = sb3;
        }
        sb2.append(this.episodes.get(i).getSubtitle());
        sb2.append(": ");
        StringBuilder sb4 = sb2.append(this.episodes.get(i).getDescription());
        episodeRowHolder.titleView.setText(sb4.toString());
        // Both listeners are set on the row layout, not the title, and are replaced on each bind.
        // The focus listener keeps this holder so that it recolours the right title.
        episodeRowHolder.rowLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean z) {
                SeriesEpisodesAdapter.this.onEpisodeFocusChanged(episodeRowHolder, view, z);
            }
        });
        episodeRowHolder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeriesEpisodesAdapter.this.onEpisodeClicked(i, view);
            }
        });
    }

    public EpisodeRowHolder createEpisodeRow(ViewGroup viewGroup, int i) {
        Context context;
        if (Integer.parseInt("0") != 0) {
            context = null;
        } else {
            context = viewGroup.getContext();
        }
        // Each row is inflated from season_apple_row with the parent's context and is not attached
        // yet, so RecyclerView can add it itself.
        return new EpisodeRowHolder(LayoutInflater.from(context).inflate(R.layout.season_apple_row, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        try {
            // One row per MovieFile; an empty list shows no rows.
            return this.episodes.size();
        } catch (StalkerSeriesEpisodesFilesAdapter$ParseException unused) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        try {
            bindEpisodeRow((EpisodeRowHolder) viewHolder, i);
        } catch (StalkerSeriesEpisodesFilesAdapter$ParseException unused) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        try {
            return createEpisodeRow(viewGroup, i);
        } catch (StalkerSeriesEpisodesFilesAdapter$ParseException unused) {
            return null;
        }
    }
}
