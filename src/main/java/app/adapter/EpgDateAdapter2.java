/*
 * Shows one row per day in a RecyclerView, with a day label from days and a date label from dates
 * taken at the same index, and highlights the selected row. Tapping a row calls selectDate. It
 * gathers the programs whose title matches that day and merges their first entries into one
 * EpgChannel. It then hands that item to the listener's showProgramOptions and redraws every row
 * so the highlight moves. The days and dates lists are read in parallel, and getItemCount follows
 * days, so dates must hold at least as many entries as days.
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
import com.gardario.im.adapter.EpgLayoutDateAdapter$Exception;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import api.PlaybackViewCallbacks;

import vod.EpgChannel;

public class EpgDateAdapter2
        extends RecyclerView.Adapter {
    private List<EpgChannel> programs;
    private List<String> days;

    private List<String> dates;
    private Context context;
    /**
     * Index of the highlighted row. It starts at 0, so the first day is drawn as selected before
     * any tap, but no program options are sent until selectDate runs.
     */
    private int selectedPosition = 0;
    private PlaybackViewCallbacks listener;

    public EpgDateAdapter2(List<EpgChannel> programList, List<String> days, List<String> calendarsList, Context context, PlaybackViewCallbacks listener) {
        this.programs = programList;
        this.dates = calendarsList;
        this.days = days;
        this.context = context;
        this.listener = listener;
    }

    private void onDateClick(int position, View view) {
        try {
            selectDate(position);
        } catch (EpgLayoutDateAdapter$Exception e) {
        }
    }

    static
    public class DateViewHolder
            extends RecyclerView.ViewHolder {

        public TextView dateView;
        public LinearLayout rowLayout;
        public TextView dayView;

        public DateViewHolder(View view) {
            super(view);
            this.dayView = (TextView) view.findViewById(R.id.day);
            this.dateView = (TextView) view.findViewById(R.id.date);
            this.rowLayout = (LinearLayout) view.findViewById(R.id.row);

        }
    }

    public void bindDay(DateViewHolder holder, int position) {
        String str;

        str = this.days.get(position);
        holder.dayView.setText(str);
        holder.dateView.setText(this.dates.get(position));
        // Only the date text is recolored by selection; the day label is left as the layout sets
        // it.
        if (this.selectedPosition == position) {
            holder.dateView.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else {
            holder.dateView.setTextColor(context.getResources().getColor(android.R.color.white));
        }
        holder.rowLayout.setOnClickListener(view -> onDateClick(position, view));

    }

    public DateViewHolder createDateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.epg_date_row, parent, false);
        return new DateViewHolder(view);
    }


    /**
     * Ids are the positions themselves, so an item's id changes if the lists are reordered.
     */
    @Override
    public long getItemId(int index) {
        return (long) index;
    }

    /**
     * Each index is its own view type, so a holder created for one position is only reused for a
     * position of the same type, that is, the same index.
     */
    @Override
    public int getItemViewType(int index) {
        return index;
    }

    @Override
    public int getItemCount() {
        try {
            return this.days.size();
        } catch (EpgLayoutDateAdapter$Exception e) {
            return 0;
        }
    }

    public void selectDate(int index) {
        this.selectedPosition = index;
        List<EpgChannel> filteredChannels = new ArrayList<>();
        for (EpgChannel epgChannel : this.programs) {
            // Matching is exact string equality between a program's title and the day label; for
            // example, day "Mon" keeps only programs titled "Mon". No matches still produces a day
            // item, just with no entries.
            if (epgChannel.getTitle().equals(this.days.get(index))) {
                filteredChannels.add(epgChannel);
            }
        }

        // Collects the first entry of every matching program into one item for the chosen day
        EpgChannel dayChannel = new EpgChannel(this.days.get(index), this.dates.get(index));
        for (EpgChannel channel : filteredChannels) {
            // Each matched program must have at least one actor, tag, start time and end time,
            // since get(0) is read from every one of those lists.
            dayChannel.addActor((String) channel.getActors().get(0));
            dayChannel.addTag((String) channel.getTags().get(0));
            dayChannel.addStartTime((Calendar) channel.getStartTimes().get(0));
            dayChannel.addEndTime((Calendar) channel.getEndTimes().get(0));
        }
        this.listener.showProgramOptions(dayChannel, index);
        // A full refresh is used because both the previously selected row and the new one change
        // color.
        EpgDateAdapter2.this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        try {
            return createDateViewHolder(viewGroup, i);
        } catch (EpgLayoutDateAdapter$Exception e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        try {
            bindDay((DateViewHolder) viewHolder, i);
        } catch (EpgLayoutDateAdapter$Exception e) {
        }
    }
}
