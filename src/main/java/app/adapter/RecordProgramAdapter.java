/*
 * Lists catch-up recordings in a RecyclerView, each row showing the title, a start–end time range
 * and the start date in the device's time zone. A click on a row is handled by a
 * RecordClickListener built from this adapter and the row position. That listener reads the
 * records and listener fields directly, which is why both are package-private.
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
import com.gardario.im.adapter.CatchupProgramAdapter$NullPointerException;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import api.PlaybackViewCallbacks;

import vod.CatchUpItem;

public class RecordProgramAdapter extends RecyclerView.Adapter {
    List<CatchUpItem> records;
    private Context context;
    PlaybackViewCallbacks listener;


    public RecordProgramAdapter(List<CatchUpItem> records, Context context, PlaybackViewCallbacks listener) {
        this.context = context;
        this.listener = listener;
        this.records = records;
    }

    /**
     * Hours are not padded but minutes are, so 9:05 formats as "9:05" and 14:30 as "14:30".
     * HOUR_OF_DAY gives a 24-hour clock.
     */
    private String formatTime(Calendar startTime) {
        String min;
        int minutes = (int) startTime.get(Calendar.MINUTE);
        if (minutes < 10) {
            min = "0" + minutes;
        } else {
            min = minutes + "";
        }
        return startTime.get(Calendar.HOUR_OF_DAY) + ":" + min;
    }

    public void bindRecord(RecordViewHolder holder, int position) {

        String name = this.records.get(position).getTitle();
        Calendar endTime = this.records.get(position).getEndTime();
        Calendar startTime = this.records.get(position).getStartTime();

        holder.name.setText(name);
        try {
            // setTimeZone changes the record's own Calendar objects, so the fields read below are
            // in the default zone and the records stay converted afterwards. Any exception here is
            // only logged, and formatting continues with the times as they were.
            startTime.setTimeZone(TimeZone.getDefault());
            endTime.setTimeZone(TimeZone.getDefault());
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.recordTime.setText(new StringBuilder().append(formatTime(startTime)).append(" - ").append(formatTime(endTime)).toString());
        // The date is built as day/month/year with no padding. Calendar.MONTH counts from 0, hence
        // the +1, so January prints as 1.
        holder.recordDate.setText(new StringBuilder().append(startTime.get(Calendar.DAY_OF_MONTH)).append("/").append(startTime.get(Calendar.MONTH) + 1).append("/").append(startTime.get(Calendar.YEAR)).toString());
        // A new listener is made on each bind and captures this position; the record itself is
        // only looked up when the row is clicked.
        holder.rowLayout.setOnClickListener(new RecordClickListener(this,position));
    }

    public RecordViewHolder createRecordViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_program_row, parent, false);

        return new RecordViewHolder(view);
    }

    @Override
    public int getItemCount() {
        try {
            return this.records.size();
        } catch (CatchupProgramAdapter$NullPointerException e) {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        try {
            return createRecordViewHolder(viewGroup, i);
        } catch (CatchupProgramAdapter$NullPointerException e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        try {
            bindRecord((RecordViewHolder) viewHolder, i);
        } catch (CatchupProgramAdapter$NullPointerException e) {
        }
    }

    public static class RecordViewHolder
            extends RecyclerView.ViewHolder {
        private LinearLayout rowLayout;
        public TextView name;
        private TextView recordTime;
        private TextView recordDate;

        public RecordViewHolder(View view) {
            super(view);
            this.name = (TextView) view.findViewById(R.id.name);
            this.recordDate = (TextView) view.findViewById(R.id.recordDate);
            this.recordTime = (TextView) view.findViewById(R.id.recordTime);
            this.rowLayout = (LinearLayout) view.findViewById(R.id.row);
        }
    }

}
