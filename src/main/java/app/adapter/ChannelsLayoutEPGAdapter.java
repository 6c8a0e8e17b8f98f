/*
 * Fills a RecyclerView with one programme-guide row per entry of guide.getGenresOrNull(), using
 * that entry as the row title. The row whose position equals the index returned by
 * ViewUtils.findItemIndex(guide) also shows a progress bar, a description and a start–end time
 * range. Every other row hides those views and shows only a start label. showCurrent chooses which
 * family of time labels is read, and size chooses one of three row layouts when holders are
 * created.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.ChannelsLayoutEPGAdapter$IOException;

import app.concurrent.ViewUtils;

import api.PlaybackViewCallbacks;

import vod.EpgProgram;

import config.DebugFlags;

public class ChannelsLayoutEPGAdapter extends RecyclerView.Adapter {
    /**
     * Its lists are read by row position, so each list bindProgram touches must be at least as
     * long as the genres list that sets the row count.
     */
    private EpgProgram guide;
    /**
     * When true, times come from getStartTimeLabel/getEndTimeLabel and getStartTimeLabels; when
     * false, from the matching Display variants.
     */
    private final boolean showCurrent;
    private PlaybackViewCallbacks listener;
    private Context context;
    /**
     * Matched in createHolder against "small", "xsmall", "large" and "xlarge".
     */
    private final String size;


    public ChannelsLayoutEPGAdapter(EpgProgram guide, Context context, PlaybackViewCallbacks listener, boolean showCurrent, String size) {
        this.showCurrent=showCurrent;
        // A null guide, or one for which isValid() is false, is replaced by an empty EpgProgram, so
        // guide is never null after construction.
        if (guide != null && guide.isValid())
            this.guide = guide;
        else this.guide = new EpgProgram();
        this.context = context;
        this.size = size;
        this.listener = listener;
    }

    /**
     * Views are looked up by id once per holder; an id missing from the inflated layout leaves its
     * field null.
     */
    public static class ProgramViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ProgressBar progressBar;
        public TextView timeView;
        public TextView descView;
        public LinearLayout rowView;

        public ProgramViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.name);
            progressBar = view.findViewById(R.id.progressBar);
            timeView = view.findViewById(R.id.time);
            descView = view.findViewById(R.id.desc);
            rowView = view.findViewById(R.id.row);
        }
    }


    public void bindProgram(ProgramViewHolder programViewHolder, int position) {
        if (guide != null) {
            // -1 never equals a row position, so in that case every row takes the else branch.
            int index= ViewUtils.findItemIndex(guide);
                programViewHolder.titleView.setText(guide.getGenresOrNull().get(position));
                // Only the programme currently airing shows its progress and description
                if (index != -1 && index == position) {
                    programViewHolder.progressBar.setVisibility(View.VISIBLE);
                    programViewHolder.descView.setVisibility(View.VISIBLE);
                    programViewHolder.descView.setText(guide.getDirectorsOrNull().get(index));
                    long timePassed;
                    // Start and end times come from the start-time list when it is non-empty.
                    // Otherwise they come from the Calendar lists through getTime(), and the long
                    // result is narrowed to int for the progress bar.
                    if (guide.getStartTimesOrNull() != null && !guide.getStartTimesOrNull().isEmpty())
                        timePassed = ViewUtils.getProgress(guide.getStartTimesOrNull().get(index), guide.getEndTimesOrNull().get(index));
                    else
                        timePassed = ViewUtils.getProgress(guide.getStartCalendars().get(index).getTime(), guide.getEndCalendars().get(index).getTime());
                    programViewHolder.progressBar.setProgress((int) timePassed);
                    if (showCurrent)
                    programViewHolder.timeView.setText(new StringBuilder().append(guide.getStartTimeLabel(index)).append(" - ").append(guide.getEndTimeLabel(index)).toString());
                else programViewHolder.timeView.setText(new StringBuilder().append(guide.getStartDisplayLabel(index)).append(" - ").append(guide.getEndDisplayLabel(index)).toString());
                    // In demo mode the real title and description are overwritten, e.g. position 0
                    // becomes "Programme #1" and the description becomes the lorem string
                    // resource.
                    if (DebugFlags.demoMode) {
                        programViewHolder.titleView.setText(new StringBuilder().append("Programme #").append(position + 1).toString());
                        programViewHolder.descView.setText(context.getString(R.string.lorem));
                    }
            } else {
                // Holders are recycled, so a view that was made VISIBLE for the current programme
                // must be hidden again here. Any exception from the label lookups is printed, and
                // the row keeps the title already set.
                try {
                    programViewHolder.progressBar.setVisibility(View.GONE);
                    programViewHolder.descView.setVisibility(View.GONE);
                    if (showCurrent)
                    programViewHolder.timeView.setText(guide.getStartTimeLabels().get(position));
                    else programViewHolder.timeView.setText(guide.getStartDisplayLabels().get(position));

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

    }


    public ProgramViewHolder createHolder(ViewGroup parent, int viewType) {
        // "small" and "xsmall" share one layout; any other value skips every case and reaches the
        // final return.
        switch (size) {
            case "small":
            case "xsmall":
                LayoutInflater inflater0 = LayoutInflater.from(parent.getContext());
                View layoutView1 = inflater0.inflate(R.layout.channel_layout_epg_row, parent, false);
                return new ChannelsLayoutEPGAdapter.ProgramViewHolder(layoutView1);
            case "large":
                LayoutInflater inflater2 = LayoutInflater.from(parent.getContext());
                View layoutView21 = inflater2.inflate(R.layout.channel_layout_epg_row_large, parent, false);
                return new ChannelsLayoutEPGAdapter.ProgramViewHolder(layoutView21);
            case "xlarge":
                LayoutInflater inflater3 = LayoutInflater.from(parent.getContext());
                View layoutView21m = inflater3.inflate(R.layout.channel_layout_epg_row_xlarge, parent, false);
                return new ChannelsLayoutEPGAdapter.ProgramViewHolder(layoutView21m);
        }
        return new ChannelsLayoutEPGAdapter.ProgramViewHolder(null);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createHolder(parent, viewType);
        } catch (ChannelsLayoutEPGAdapter$IOException exception) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindProgram((ProgramViewHolder) holder, position);

        } catch (ChannelsLayoutEPGAdapter$IOException exception) {
        }
    }

    @Override
    public int getItemCount() {
        try {
            // Rows are counted only while isValid() holds; otherwise the list shows nothing.
            if (guide != null && guide.isValid()) {
                // The count follows the genres list, so removing or adding genres changes how many
                // rows exist.
                return guide.getGenresOrNull().size();
            }
        } catch (ChannelsLayoutEPGAdapter$IOException exception) {
        }
        return 0;
    }

}
