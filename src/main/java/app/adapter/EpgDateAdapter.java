/*
 * Shows a list of EPG date rows built from EpgChannel items and reports clicks and focus changes
 * to a LiveTvFragment. The list and a parallel list of titles are set at construction, and
 * selectedIndex marks the highlighted row. A click, or a call to selectDate, moves selectedIndex
 * and redraws every row so that only the selected row is coloured. RecyclerView drives the rest
 * through onCreateViewHolder and onBindViewHolder, which hand off to createDateRow and
 * bindDateRow.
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
import com.gardario.im.LiveTvFragment;
import com.gardario.im.adapter.ChannelListEpgDateAdapter$Exception;

import java.util.ArrayList;
import java.util.List;

import vod.EpgChannel;

public class EpgDateAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<EpgChannel> dates;
    private int selectedIndex = 0;
    private final LiveTvFragment fragment;
    /**
     * Titles are copied from the list once, in the constructor and in the same order, so an index
     * here matches an index in dates. selectDate searches this copy rather than the list.
     */
    private List<String> dateLabels = new ArrayList();

    public static class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView dayView;
        public LinearLayout rowLayout;

        public DateViewHolder(View view) {
            super(view);
            int i = 0;
            this.dayView = (TextView) view.findViewById(R.id.day);
            // Integer.parseInt("0") is 0, so i becomes 9 and rowLayout is looked up by R.id.row in
            // itemView, which is the same view handed to super.
            if (Integer.parseInt("0") == 0) {
                i = 9;
                view = this.itemView;
            }
            this.dateView = (TextView) view.findViewById(R.id.date);
            this.rowLayout = (LinearLayout) view.findViewById(i != 0 ? R.id.row : 0);
        }
    }

    public EpgDateAdapter(List<EpgChannel> list, Context context, LiveTvFragment tvScreenActivity) {
        this.dates = list;
        this.context = context;
        this.fragment = tvScreenActivity;
        for (EpgChannel epgChannel : list) {
            this.dateLabels.add(epgChannel.getTitle());
        }
    }

    private void onRowClicked(int i, View view) {
        // Passes the tapped item to the fragment first and then records it as selected. The index
        // is the position captured when the row was bound.
        this.fragment.onEpgDateSelected(Integer.parseInt("0") != 0 ? null : this.dates.get(i));
        this.selectedIndex = i;
        // A full refresh clears the old highlight without tracking which row had it. For example,
        // with three rows and selection 0, tapping row 2 rebinds all three rows, leaving row 0
        // white and row 2 in focused_button.
        notifyDataSetChanged();
    }

    private void onRowFocusChanged(View view, boolean z) {
        try {
            // Only the focus flag reaches the fragment, not which row gained or lost focus.
            this.fragment.onEpgDateFocusChanged(z);
        } catch (ChannelListEpgDateAdapter$Exception unused) {
        }
    }

    public void bindDateRow(DateViewHolder dateViewHolder, final int i) {
        EpgChannel epgChannel;
        int i2;
        EpgDateAdapter epgDateAdapter;
        TextView textView;
        if (Integer.parseInt("0") != 0) {
            i2 = 0;
            epgDateAdapter = null;
            epgChannel = null;
        } else {
            epgChannel = this.dates.get(i);
            i2 = 6;
            epgDateAdapter = this;
        }
        if (i2 != 0) {
            textView = dateViewHolder.dayView;
        } else {
            textView = null;
        }
        // The day view shows the item's title and the date view shows its channel name. Only the
        // date view changes colour with the selection.
        textView.setText(epgChannel.getTitle());
        dateViewHolder.dateView.setText(epgDateAdapter.dates.get(i).getChannelName());
        if (this.selectedIndex == i) {
            dateViewHolder.dateView.setTextColor(this.context.getResources().getColor(R.color.focused_button));
        } else {
            dateViewHolder.dateView.setTextColor(this.context.getResources().getColor(android.R.color.white));
        }
        // Listeners are replaced on every bind and capture this bind's position, so the rebind
        // after notifyDataSetChanged keeps them in step with the row.
        dateViewHolder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EpgDateAdapter.this.onRowClicked(i, view);
            }
        });
        dateViewHolder.rowLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean z) {
                EpgDateAdapter.this.onRowFocusChanged(view, z);
            }
        });
    }

    public void selectDate(String str) {
        int indexOf = this.dateLabels.indexOf(str);
        // Matches against titles. An unknown label, or the label already selected, leaves the
        // state untouched and triggers no redraw.
        if (indexOf != -1) {
            int i = this.selectedIndex;
            if (indexOf != i) {
                this.selectedIndex = indexOf;
                notifyDataSetChanged();
            }
        }
    }

    public DateViewHolder createDateRow(ViewGroup viewGroup, int i) {
        Context context;
        if (Integer.parseInt("0") != 0) {
            context = null;
        } else {
            context = viewGroup.getContext();
        }
        return new DateViewHolder(LayoutInflater.from(context).inflate(R.layout.epg_date_row, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        try {
            return this.dates.size();
        } catch (ChannelListEpgDateAdapter$Exception unused) {
            return 0;
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Each position is its own view type, so RecyclerView never reuses a row holder at a
        // different position and creates a new holder for each new position.
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        try {
            bindDateRow((DateViewHolder) viewHolder, i);
        } catch (ChannelListEpgDateAdapter$Exception unused) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        try {
            return createDateRow(viewGroup, i);
        } catch (ChannelListEpgDateAdapter$Exception unused) {
            return null;
        }
    }
}
