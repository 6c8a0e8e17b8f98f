/*
 * Fills a RecyclerView with one row per program in an EpgProgram, showing the start time, the text
 * from getGenresOrNull, an optional date header and a catchup icon. RecyclerView calls
 * onCreateViewHolder and onBindViewHolder, which pass straight to createRow and bindRow. bindRow
 * reads parallel per-row lists by row index: it uses the Date lists from getStartTimesOrNull and
 * getEndTimesOrNull when they are non-empty, and falls back to the Calendar lists otherwise. The
 * row count is the size of the getGenresOrNull list, so the time lists must be at least that long.
 * Row focus and clicks are reported back to the LiveTvFragment with the row position.
 */
package app.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.LiveTvFragment;
import com.gardario.im.adapter.ChannelListDialogEpgAdapter$ArrayOutOfBoundsException;

import app.concurrent.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import vod.ChannelItem;
import vod.EpgProgram;

public class ChannelEpgAdapter extends RecyclerView.Adapter {

    private Context context;
    private final EpgProgram epgData;
    private ChannelItem channel;
    private final SimpleDateFormat dayFormat;
    private final SimpleDateFormat timeFormat;
    private final SimpleDateFormat monthFormat;
    /**
     * Kept only for reference; the choice it makes is already fixed in timeFormat when the
     * constructor runs.
     */
    private final boolean use24Hour;
    private LiveTvFragment liveTvFragment;

    /**
     * The row at this index is drawn in the focused_button colour; it is set only in the
     * constructor.
     */
    private int focusedPosition;
    /**
     * Not used for display; it is passed through unchanged to onEpgClicked.
     */
    private int channelIndex;

    public ChannelEpgAdapter(ChannelItem channel, int channelPosition, EpgProgram epgData, Context context, boolean use24Hour, int focusedPosition, LiveTvFragment liveTvFragment) {
        this.channel = channel;
        this.channelIndex = channelPosition;
        this.use24Hour = use24Hour;
        this.epgData = epgData;
        this.context = context;
        this.focusedPosition = focusedPosition;
        this.liveTvFragment = liveTvFragment;
        if (use24Hour) {
            // The 24-hour pattern shows an afternoon start as 14:05; the 12-hour pattern shows it
            // as 02:05 with the locale's AM/PM marker.
            this.timeFormat = new SimpleDateFormat("HH:mm");
        } else {
            this.timeFormat = new SimpleDateFormat("hh:mm aa");
        }
        // Together with monthFormat, this builds headers of the form weekday, month and day
        // number, such as a weekday name, a month name and then 4.
        this.dayFormat = new SimpleDateFormat("EEEE");
        this.monthFormat = new SimpleDateFormat("MMMM");
    }

    /**
     * Selected state follows focus in both directions, but only gaining focus notifies the
     * fragment, passing the startTime captured when the row was bound.
     */
    private void onRowFocusChanged(EpgRowHolder holder, Calendar startTime, int position, View view, boolean hasFocus) {
        holder.nameText.setSelected(hasFocus);
        if (hasFocus) {
            liveTvFragment.onEpgFocused(epgData, startTime, position);
        }
    }

    /**
     * The fragment also receives the row layout, the channel and its index, so it can act on this
     * exact row.
     */
    private void onRowClicked(int position, EpgRowHolder holder, View view) {
        liveTvFragment.onEpgClicked(epgData, channel, channelIndex, position, holder.rowLayout);
    }

    public EpgRowHolder createRow(ViewGroup container, int viewType) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.channel_list_dialog_epg_row, container, false);
        return new EpgRowHolder(view);
    }

    /**
     * Any exception in the outer block ends binding without output, for example when a time list
     * is shorter than the genres list; fields not yet set keep whatever the recycled holder showed
     * before.
     */
    public void bindRow(EpgRowHolder holder, int rowPosition) {
        try {
            Calendar startTime;
            if (epgData.getStartTimesOrNull() != null && !epgData.getStartTimesOrNull().isEmpty()) {
                startTime = Calendar.getInstance();
                startTime.setTime(epgData.getStartTimesOrNull().get(rowPosition));
            } else {
                startTime = epgData.getStartCalendars().get(rowPosition);
            }
            Calendar now = Calendar.getInstance();
            // Row 0 always gets a header; later rows get one only when compared with the previous
            // row's start.
            if (rowPosition != 0) {
                Calendar prev;
                if (epgData.getStartTimesOrNull() != null && !epgData.getStartTimesOrNull().isEmpty()) {
                    prev = Calendar.getInstance();
                    prev.setTime(epgData.getStartTimesOrNull().get(rowPosition - 1));
                } else {
                    prev = epgData.getStartCalendars().get(rowPosition - 1);
                }
                // a date header is shown only where the day changes between rows
                if (DateUtils.isToday(startTime.getTimeInMillis()) && ViewUtils.isYesterday(prev.getTime())) {
                    holder.dateText.setText(context.getString(R.string.today));
                    holder.dateText.setVisibility(View.VISIBLE);
                } else if (ViewUtils.isTomorrow(startTime.getTime()) && DateUtils.isToday(prev.getTimeInMillis())) {
                    holder.dateText.setText(context.getString(R.string.tomorrow));
                    holder.dateText.setVisibility(View.VISIBLE);
                } else if (startTime.get(Calendar.DAY_OF_MONTH) != prev.get(Calendar.DAY_OF_MONTH)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(dayFormat.format(startTime.getTime()));
                    stringBuilder.append(", ");
                    stringBuilder.append(monthFormat.format(startTime.getTime()));
                    stringBuilder.append(" ");
                    holder.dateText.setText(stringBuilder.append(startTime.get(Calendar.DAY_OF_MONTH)).toString());
                    holder.dateText.setVisibility(View.VISIBLE);
                } else {
                    holder.dateText.setVisibility(View.GONE);
                }
            } else {
                // The first row's header is checked only against yesterday and today; any other
                // day falls through to the formatted weekday, month and day.
                if (ViewUtils.isYesterday(startTime.getTime())) {
                    holder.dateText.setText(context.getString(R.string.yesterday));
                } else if (DateUtils.isToday(startTime.getTimeInMillis())) {
                    holder.dateText.setText(context.getString(R.string.today));
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(dayFormat.format(startTime.getTime()));
                    stringBuilder.append(", ");
                    stringBuilder.append(monthFormat.format(startTime.getTime()));
                    stringBuilder.append(" ");
                    holder.dateText.setText(stringBuilder.append(startTime.get(Calendar.DAY_OF_MONTH)).toString());
                }
                holder.dateText.setVisibility(View.VISIBLE);
            }
            // `now` is read once per bind, so the icon does not appear when a program ends until
            // the row is bound again.
            if (channel.hasCatchup()) {
                Calendar endTime;
                if (epgData.getEndTimesOrNull() != null && !epgData.getEndTimesOrNull().isEmpty()) {
                    endTime = Calendar.getInstance();
                    endTime.setTime(epgData.getEndTimesOrNull().get(rowPosition));
                } else {
                    endTime = epgData.getEndCalendars().get(rowPosition);
                }
                // programs that already ended can be watched as catchup
                if (now.after(endTime)) {
                    holder.catchupIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.catchupIcon.setVisibility(View.GONE);
                }
            } else {
                holder.catchupIcon.setVisibility(View.GONE);
            }
            // Failures in this block are only printed, and the click and focus listeners below are
            // then left from the holder's previous binding.
            try {
                holder.nameText.setText((CharSequence) epgData.getGenresOrNull().get(rowPosition));
                // Both texts must be set on every bind, because recycled holders keep the colour
                // of their last row.
                if (focusedPosition == rowPosition) {
                    holder.nameText.setTextColor(context.getResources().getColor(R.color.focused_button));
                    holder.timeText.setTextColor(context.getResources().getColor(R.color.focused_button));
                } else {
                    holder.nameText.setTextColor(context.getResources().getColor(android.R.color.white));
                    holder.timeText.setTextColor(context.getResources().getColor(android.R.color.white));
                }
                if (epgData.getStartTimesOrNull() != null && !epgData.getStartTimesOrNull().isEmpty()) {
                    holder.timeText.setText(timeFormat.format(epgData.getStartTimesOrNull().get(rowPosition)));
                } else {
                    holder.timeText.setText(timeFormat.format(epgData.getStartCalendars().get(rowPosition).getTime()));
                }
                // The listeners are replaced on every bind and capture this bind's rowPosition and
                // startTime, so a recycled holder reports the row it currently shows.
                holder.rowLayout.setOnFocusChangeListener((view, hasFocus) -> onRowFocusChanged(holder, startTime, rowPosition, view, hasFocus));
                holder.rowLayout.setOnClickListener(view -> onRowClicked(rowPosition, holder, view));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        try {
            // This size sets the number of rows, and every per-row lookup in bindRow indexes the
            // other lists by the same position.
            return epgData.getGenresOrNull().size();
        } catch (ChannelListDialogEpgAdapter$ArrayOutOfBoundsException boundsException) {
            return 0;
        }
    }

    /**
     * Looks up each child view once when a row is inflated, so binding does no view searches.
     */
    public static class EpgRowHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView catchupIcon;
        public TextView timeText;
        public TextView dateText;
        public ProgressBar progressBar;
        public ConstraintLayout rowLayout;

        // get layout elements
        public EpgRowHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.name);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            timeText = (TextView) itemView.findViewById(R.id.time);
            dateText = (TextView) itemView.findViewById(R.id.date);
            catchupIcon = (ImageView) itemView.findViewById(R.id.catchup);
            rowLayout = (ConstraintLayout) itemView.findViewById(R.id.row);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindRow((EpgRowHolder) holder, position);
        } catch (ChannelListDialogEpgAdapter$ArrayOutOfBoundsException boundsException) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            // If createRow throws the caught exception type, null is returned instead of a holder.
            return createRow(parent, viewType);
        } catch (ChannelListDialogEpgAdapter$ArrayOutOfBoundsException boundsException) {
            return null;
        }
    }
}
