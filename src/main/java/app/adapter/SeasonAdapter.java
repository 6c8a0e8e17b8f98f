/*
 * Shows one row per season of a SeriesInfo, whose getEpisodes() returns a list of episode lists
 * indexed by season. It tells a ChannelListCallbacks listener which season's episodes to show.
 * Focus on a season row, or a click on the row or its label, reports that season through
 * onProgramsLoaded and records its index in selectedPosition. Errors raised while binding a row
 * are caught and shown as a toast.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.SeasonsAppleAdapter$IOException;

import java.util.List;

import api.ChannelListCallbacks;

import vod.EpisodeInfo;

import vod.SeriesInfo;

public class SeasonAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final SeriesInfo seasons;
    /**
     * Index of the last season reported to the listener; it starts at the first season and changes
     * on every focus gain or click.
     */
    private int selectedPosition = 0;

    private final ChannelListCallbacks listener;

    public SeasonAdapter(SeriesInfo seasons, Context context, ChannelListCallbacks listener) {
        this.context = context;
        this.seasons = seasons;
        this.listener = listener;
    }

    /**
     * Because gaining focus also reports the season, moving through the rows with a D-pad updates
     * the episodes without a click. The label's colour and selected state follow focus.
     */
    private void onSeasonFocusChange(SeasonViewHolder holder, int position, View v, boolean hasFocus) {
        if (hasFocus) {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.focused_button));
            holder.nameView.setSelected(true);
            listener.onProgramsLoaded(seasons.getEpisodes().get(position), position);
            setSelectedPosition(position);
        } else {
            holder.nameView.setSelected(false);
            holder.nameView.setTextColor(context.getResources().getColor(android.R.color.white));
        }
    }

    private void onNameClick(int position, View v) {
        listener.onProgramsLoaded(seasons.getEpisodes().get(position), position);
        setSelectedPosition(position);
    }

    /**
     * Does the same as onNameClick. The two are bound crosswise, to the label and to the row, so a
     * tap on either reports the season.
     */
    private void onGroupClick(int position, View v) {
        listener.onProgramsLoaded(seasons.getEpisodes().get(position), position);
        setSelectedPosition(position);
    }

    /**
     * An empty season list or a missing title falls back to the numbered label. Any other error
     * shows a toast from the catch below, and the row keeps whatever text and listeners it had before.
     */
    public void bindSeason(SeasonViewHolder holder, int position) {
        try {
            List<EpisodeInfo> episodes = seasons.getEpisodes().get(position);
            // The label comes from the first episode's series title. With no episodes or a blank
            // title, position 2 reads "Season 3".
            String seasonTitle = episodes.isEmpty() ? null : episodes.get(0).getSeriesTitle();
            if(seasonTitle == null || seasonTitle.isEmpty())
                seasonTitle = "Season "+(position+1);

            StringBuilder builder = new StringBuilder();
            // Eight tabs separate the title from the count, for example "Season 1", then the tabs,
            // then "(10 Episodes)".
            builder.append(seasonTitle).append("\t\t\t\t\t\t\t\t(")
                    .append(seasons.getEpisodes().get(position).size()).append(" Episodes)");
            seasonTitle = builder.toString();
            holder.nameView.setText(seasonTitle);
            holder.groupRow.setOnFocusChangeListener((v, hasFocus) -> onSeasonFocusChange(holder, position, v, hasFocus));

            holder.groupRow.setOnClickListener(v -> onNameClick(position, v));
            holder.nameView.setOnClickListener(v -> onGroupClick(position, v));
        } catch (Exception e){
            Toast.makeText(context, "Could not load episodes!", Toast.LENGTH_SHORT).show();
        }
    }

    public SeasonViewHolder createSeason(ViewGroup parent, int viewType) {
        try {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.season_apple_row, parent, false);
            return new SeasonViewHolder(view);
        } catch (SeasonsAppleAdapter$IOException e) {
            return null;
        }
    }

    public void setSelectedPosition(int position) {
        try {
            selectedPosition = position;
        } catch (SeasonsAppleAdapter$IOException e) {
        }
    }

    @Override
    public int getItemCount() {
        try {
            // One row per season, which is the size of the outer list.
            return seasons.getEpisodes().size();
        } catch (SeasonsAppleAdapter$IOException e) {
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindSeason((SeasonViewHolder) holder, position);
        } catch (SeasonsAppleAdapter$IOException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createSeason(parent, viewType);
        } catch (SeasonsAppleAdapter$IOException e) {
        }
        return null;
    }

    public static class SeasonViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public LinearLayout groupRow;

        public SeasonViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.name);
            groupRow = itemView.findViewById(R.id.groupRowLayout);
        }


    }
}
