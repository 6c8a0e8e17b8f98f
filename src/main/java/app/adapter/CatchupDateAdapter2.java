/*
 * Shows one button per catch-up day in a RecyclerView and reports the chosen day's items to a
 * PlaybackListener. Each entry of the dates list is one day's CatchUpItem list. bindDate labels
 * the button from that day's first item. A click passes the whole list to the listener, then moves
 * selectedIndex and rebinds every row, so only the chosen day is drawn in the highlight colour.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.CatchupDatesAdapter$IOException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import api2.PlaybackListener;

import vod.CatchUpItem;

public class CatchupDateAdapter2 extends RecyclerView.Adapter {
    private Context context;
    private PlaybackListener listener;
    private List<List<CatchUpItem>> dates;
    /**
     * Position of the highlighted day. It starts at the first day and changes only through
     * setSelectedIndex.
     */
    private int selectedIndex = 0;

    public CatchupDateAdapter2(List<List<CatchUpItem>> dates, Context context, PlaybackListener mListener) {
        this.context = context;
        this.listener = mListener;
        this.dates = dates;
    }


    /**
     * The listener gets the day's items before the selection moves, so the highlight changes only
     * after onItemsLoaded returns normally.
     */
    private void onDateClick(int position, View view) {
        try {
            listener.onItemsLoaded(dates.get(position));
            setSelectedIndex(position);
        } catch (CatchupDatesAdapter$IOException e) {

        }
    }

    public void bindDate(DateViewHolder dateViewHolder, int position) {
        // Reads the first item of the day, so each inner list must hold at least one item. The
        // pattern "E dd" uses the default locale and gives a label such as "Mon 05".
        Calendar calendar = dates.get(position).get(0).getStartTime();
        SimpleDateFormat sdf = new SimpleDateFormat("E dd");
        String dateText = sdf.format(calendar.getTime());
        dateViewHolder.dateButton.setText(dateText);

        // The lambda keeps the position from this bind; the full rebind in setSelectedIndex renews
        // it for every row.
        dateViewHolder.dateButton.setOnClickListener((view) -> onDateClick(position, view));
        dateViewHolder.dateButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        if (selectedIndex == position) {
            dateViewHolder.dateButton.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else {
            dateViewHolder.dateButton.setTextColor(context.getResources().getColor(android.R.color.white));
        }


        // Pressing down on the last day moves focus to the live TV button. Other rows reset the
        // target to NO_ID, so a reused holder does not keep an earlier one.
        if (position == dates.size() - 1) {
            dateViewHolder.dateButton.setNextFocusDownId(R.id.liveTvButton);
        } else {
            dateViewHolder.dateButton.setNextFocusDownId(View.NO_ID);
        }
    }

    public DateViewHolder createDateHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.catchup_activity_date_row, viewGroup, false);
        return new DateViewHolder(itemView);
    }

    public void setSelectedIndex(int selectedIndex) {
        try {
            this.selectedIndex = selectedIndex;
            // Rebinds all rows rather than only the old and new ones, since both colours must
            // change.
            notifyDataSetChanged();
        } catch (CatchupDatesAdapter$IOException e) {

        }
    }

    /**
     * Gets the number of items in the list
     */
    @Override
    public int getItemCount() {
        try {
            return dates.size();
        } catch (CatchupDatesAdapter$IOException e) {
            return 0;
        }
    }

    /**
     * Binds the date at the given position to the holder
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindDate((DateViewHolder) holder, position);
        } catch (CatchupDatesAdapter$IOException e) {

        }
    }

    /**
     * Creates a holder for a date row
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        try {
            return createDateHolder(viewGroup, viewType);
        } catch (CatchupDatesAdapter$IOException e) {

            return null;
        }
    }

    static public class DateViewHolder extends RecyclerView.ViewHolder {
        public Button dateButton;
        private LinearLayout row;


        public DateViewHolder(View itemView) {
            super(itemView);

            row = itemView.findViewById(R.id.row);
            dateButton = itemView.findViewById(R.id.date);
        }
    }
}
