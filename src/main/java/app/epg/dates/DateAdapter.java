package app.epg.dates;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.sports.SportsFragment;
import com.gardario.im.sports.adapters.DatesAdapter$Exception;

import app.concurrent.ViewUtils;


import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Adapter for rendering and managing a list of dates in a RecyclerView.
 */
public class DateAdapter extends RecyclerView.Adapter {
    private final List<Date> dates;
    private final Context context;
    private final SportsFragment fragment;
    private final SimpleDateFormat dateFormat;
    private final SimpleDateFormat weekdayFormat = new SimpleDateFormat("E");
    private int selectedPosition = 0;

    /**
     * Constructs the adapter.
     *
     * @param dates    List of dates to display.
     * @param fragment SportsFragment reference.
     * @param context  Android context.
     */
    public DateAdapter(List<Date> dates, Context context, SportsFragment fragment) {
        int key;
        // The date pattern is stored encoded
        dateFormat = new SimpleDateFormat(stream.crypto.StringDecoder.decodeString((key = stream.crypto.StringDecoder.randomKey()) * 3 % key == 0 ? "\r\u0006\u001b-,sf"
                : app.adapter.StringCrypto.decryptString(65, "ps}, \u007f*$\u007f%qy&&~pqq}sr*|~tx67ji5ccgbh9=="), 240));
        this.dates = dates;
        this.context = context;
        this.fragment = fragment;
    }

    public DateViewHolder createDateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.epg_date_row, parent, false);
        return new DateViewHolder(view);
    }

    public void bindDateViewHolder(DateViewHolder holder, int position) {
        holder.dayText.setText(weekdayFormat.format(dates.get(position)));

        // Determine day label text
        if (ViewUtils.isTomorrow(dates.get(position))) {
            holder.dateText.setText(context.getString(R.string.tomorrow));
        } else if (DateUtils.isToday(dates.get(position).getTime())) {
            holder.dateText.setText(context.getString(R.string.today));
        } else if (ViewUtils.isYesterday(dates.get(position))) {
            holder.dateText.setText(context.getString(R.string.yesterday));
        } else {
            holder.dateText.setText(dateFormat.format(dates.get(position)));
        }

        // Update text color based on selection
        if (selectedPosition == position) {
            holder.dateText.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else {
            holder.dateText.setTextColor(context.getResources().getColor(android.R.color.white));
        }

        holder.rowLayout.setOnClickListener(view -> onDateClicked(position, view));
    }

    /**
     * Updates the selected position and refreshes the relevant items.
     *
     * @param position The position to set as selected.
     */
    public void setSelectedPosition(int position) {
        int previousPosition = selectedPosition;
        this.selectedPosition = position;
        notifyItemChanged(previousPosition);
        notifyItemChanged(selectedPosition);
    }

    /**
     * Handles a date item click: updates selection and refreshes data.
     *
     * @param position The clicked item's position.
     * @param view     The view representing the date.
     */
    private void onDateClicked(int position, View view) {
        int previousPosition = selectedPosition;
        selectedPosition = position;

        notifyItemChanged(previousPosition);
        notifyItemChanged(selectedPosition);

        fragment.onDateSelected(dates.get(position));
    }

    @Override
    public int getItemCount() {
        try {
            return dates.size();
        } catch (DatesAdapter$Exception e) {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * ViewHolder for a date item.
     */
    public static class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView dayText, dateText;
        public LinearLayout rowLayout;

        public DateViewHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.day);
            dateText = itemView.findViewById(R.id.date);
            rowLayout = itemView.findViewById(R.id.row);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindDateViewHolder((DateViewHolder) holder, position);
        } catch (DatesAdapter$Exception ignored) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createDateViewHolder(parent, viewType);
        } catch (DatesAdapter$Exception e) {
            return null;
        }
    }
}
