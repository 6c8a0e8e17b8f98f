/*
 * Shows catch-up programme items as RecyclerView rows and passes focus and click events back to a
 * PlaybackListener. onCreateViewHolder inflates a row and wraps it in a CatchupViewHolder.
 * onBindViewHolder fills that holder from the CatchUpItem at the position and attaches listeners
 * that capture both the holder and the position. Focus on the row or its title reveals the
 * description and, for items whose isCatchUp() is false, the download button. Losing focus hides
 * them again, unless the button itself now holds focus. The list is kept as the reference the
 * caller passed, so rows show whatever that list holds when they are bound.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.CatchupProgramAdapterNew$IOException;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import api2.PlaybackListener;

import vod.CatchUpItem;

public class CatchupAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CatchUpItem> programs;
    private PlaybackListener listener;

    public CatchupAdapter(List<CatchUpItem> programs, Context context, PlaybackListener listener) {
        this.context = context;

        this.listener = listener;
        this.programs = programs;
    }

    /**
     * Builds an H:MM label from the 24-hour clock, padding only the minute: 9:05 gives "9:05" and
     * 14:30 gives "14:30".
     */
    private String formatTime(Calendar time) {
        int minute = time.get(Calendar.MINUTE);
        String sMinute = "";
        if (minute < 10)
            sMinute +="0"+minute;
        else
            sMinute="" + minute;
        return ""+time.get(Calendar.HOUR_OF_DAY)+":" +sMinute;
    }

    /**
     * The download button is shown only for items not flagged as catch-up. On blur the button is
     * kept visible if focus moved onto it, so the user can step from the row to the button without
     * it disappearing.
     */
    private void onRowFocusChange(CatchupViewHolder holder, int position, View v, boolean hasFocus) {
        try {
            if (hasFocus) {
                holder.descLayout.setVisibility(View.VISIBLE);
                if (!programs.get(position).isCatchUp())
                    holder.downloadButton.setVisibility(View.VISIBLE);
            } else {
                holder.descLayout.setVisibility(View.GONE);
                if (!holder.downloadButton.hasFocus())
                    holder.downloadButton.setVisibility(View.INVISIBLE);
            }
        } catch (CatchupProgramAdapterNew$IOException e) {
        }
    }

    /**
     * Focus arriving on the title is passed straight to the row layout, so the row's own focus
     * listener runs as well; the visibility steps mirror onRowFocusChange.
     */
    private void onNameFocusChange(CatchupViewHolder holder, int position, View v, boolean hasFocus) {
        if (hasFocus) {
            holder.rowLayout.requestFocus();
            holder.descLayout.setVisibility(View.VISIBLE);
            if (!programs.get(position).isCatchUp())
                holder.downloadButton.setVisibility(View.VISIBLE);
        } else {
            holder.descLayout.setVisibility(View.GONE);
            if (!holder.downloadButton.hasFocus())
                holder.downloadButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Bound to the download button's focus. When it loses focus and the description layout does
     * not hold focus either, the button becomes INVISIBLE, which keeps its space in the layout,
     * unlike GONE.
     */
    private static void onDescFocusChange(CatchupViewHolder holder, View v, boolean hasFocus) {
        try {
            if (hasFocus) {
                holder.descLayout.setVisibility(View.VISIBLE);
            } else {
                holder.descLayout.setVisibility(View.GONE);
                if (!holder.descLayout.hasFocus())
                    holder.downloadButton.setVisibility(View.INVISIBLE);
            }
        } catch (CatchupProgramAdapterNew$IOException e) {
        }
    }

    /**
     * Shows the OK icon at once and reports the item through onItemUpdated. The icon is not
     * cleared here, so after the next bind its state comes from isSelected().
     */
    private void onSelectClick(CatchupViewHolder holder, int position, View v) {
        holder.okIcon.setVisibility(View.VISIBLE);
        listener.onItemUpdated(programs.get(position));
    }

    private void onRowClick(int position, View v) {
        try {
            listener.onItemStart(programs.get(position));
        } catch (CatchupProgramAdapterNew$IOException e) {
        }
    }

    /**
     * Every listener is set again on each bind, because a recycled holder still carries the
     * lambdas from its previous position.
     */
    public void bindProgram(CatchupViewHolder holder, int position) {
        String titleText = programs.get(position).getTitle(),
                descText = programs.get(position).getDescription();
        Calendar endTime = programs.get(position).getEndTime(),
                startTime = programs.get(position).getStartTime();

        holder.titleView.setText(titleText);
        holder.descView.setText(descText);

        try {
                // Moves both times into the device's default zone so the clock text below is local
                // time; a failure here is only logged and binding carries on.
                startTime.setTimeZone(TimeZone.getDefault());
                endTime.setTimeZone(TimeZone.getDefault());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Date.toString() also formats in the default zone, so the full date and the short time
        // agree.
        holder.fullDateView.setText(startTime.getTime().toString());
        holder.timeView.setText(formatTime(startTime));

        // Both branches set the visibility, so a recycled row does not keep an OK icon left over
        // from another item.
        if (programs.get(position).isSelected())
            holder.okIcon.setVisibility(View.VISIBLE);
        else
            holder.okIcon.setVisibility(View.GONE);



        // Each lambda captures the position as it was at bind time, so the handlers use that index
        // until the row is bound again.
        holder.rowLayout.setOnFocusChangeListener((v, hasFocus) -> onRowFocusChange(holder, position, v, hasFocus));
        holder.titleView.setOnFocusChangeListener((v, hasFocus) -> onNameFocusChange(holder, position, v, hasFocus));
        holder.downloadButton.setOnFocusChangeListener((v, hasFocus) -> onDescFocusChange(holder, v, hasFocus));

        holder.downloadButton.setOnClickListener((v) -> onSelectClick(holder, position, v));
        holder.rowLayout.setOnClickListener(v -> onRowClick(position, v));
    }

    /**
     * Inflates against parent without attaching, since RecyclerView adds the view itself.
     */
    public CatchupViewHolder createProgram(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.catchup_program_row_new, parent, false);
        return new CatchupViewHolder(view);
    }

    @Override
    public int getItemCount() {
        try {
            return programs.size();
        } catch (CatchupProgramAdapterNew$IOException e) {
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindProgram((CatchupViewHolder) holder, position);
        } catch (CatchupProgramAdapterNew$IOException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createProgram(parent, viewType);
        } catch (CatchupProgramAdapterNew$IOException e) {
        }
        return null;
    }


    /**
     * Each child view is looked up once per inflated row, so later binds reuse these references
     * instead of searching the view tree.
     */
    public static class CatchupViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        private TextView timeView;
        private LinearLayout rowLayout;
        private LinearLayout contentLayout;
        private TextView descView;
        private LinearLayout descLayout;
        public TextView fullDateView;
        public ImageButton downloadButton;
        public ImageView okIcon;

        public CatchupViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.name);
            timeView = itemView.findViewById(R.id.time);
            rowLayout = itemView.findViewById(R.id.row);

            descView = itemView.findViewById(R.id.desc);
            descLayout = itemView.findViewById(R.id.descLayout);
            fullDateView = itemView.findViewById(R.id.fullDate);
            downloadButton = itemView.findViewById(R.id.download);
            okIcon = itemView.findViewById(R.id.ok);
            contentLayout = itemView.findViewById(R.id.layout);

        }

    }
}
