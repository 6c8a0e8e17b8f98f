/*
 * Binds one channel's programme guide into RecyclerView rows, reading the title, start time, end
 * time and description at the same index from the parallel lists of the EpgChannel, so those lists
 * must be at least as long as getActors(), which sets the row count. Each bind formats the start
 * time, shows a now marker when the current time is strictly inside the programme, and decides the
 * catch-up, record and reminder icons. Focusing a row reveals its description; clicking it hands
 * the whole guide, the position, the channel and the row view to
 * PlaybackViewCallbacks.showProgramPreview. The record and reminder lists are the caller's own
 * list objects, so changes the caller makes show up at the next bind.
 */
package app.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.EpgLayoutProgramAdapter$ParseException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import api.PlaybackViewCallbacks;

import logging.AppLog;

import vod.ChannelItem;
import vod.EpgChannel;

public class EpgLayoutProgramAdapter extends RecyclerView.Adapter {

    /**
     * When false, bindItem drops the zero-padded HH:mm string it built and uses the 12-hour
     * DateFormat pattern instead.
     */
    boolean use24Hour;
    private EpgChannel epgData;
    private Context context;
    private PlaybackViewCallbacks listener;
    private final ChannelItem channel;
    /**
     * These empty defaults are always replaced by the constructor's arguments.
     */
    private List<String> reminderChannels = new ArrayList<>();
    private List<Long> reminderTimes = new ArrayList<>();
    private List<String> recordChannels = new ArrayList<>();
    private List<Long> recordTimes = new ArrayList<>();

    public EpgLayoutProgramAdapter(EpgChannel epgData, boolean use24Hour, Context context, PlaybackViewCallbacks listener,
                                   List<String> reminderChannels, List<Long> reminderTimes, List<String> recordChannels, List<Long> recordTimes, ChannelItem channel) {
        this.epgData = epgData;
        this.use24Hour = use24Hour;
        this.context = context;
        this.listener = listener;
        this.reminderTimes = reminderTimes;
        this.reminderChannels = reminderChannels;
        this.recordTimes = recordTimes;
        this.recordChannels = recordChannels;
        this.channel = channel;
    }

    /**
     * Hiding with GONE rather than INVISIBLE lets the row collapse back to its unfocused height.
     */
    private void onProgramFocusChanged(ViewHolder holder, int position, View v, boolean hasFocus) {
        if (hasFocus) {
            holder.description.setText(epgData.getTags().get(position));
            holder.description.setVisibility(View.VISIBLE);
        } else {
            holder.description.setVisibility(View.GONE);
        }
    }

    private void onProgramClicked(int position, ViewHolder holder, View view) {
        AppLog.log("epg layout program clicked");
        // The channel's visibility flag is passed on as the closeView argument of the preview
        // callback.
        boolean closeView = channel.isVisible();
        listener.showProgramPreview(epgData, position, channel, closeView, holder.row);
    }

    /**
     * Looks up the row's child views once per inflated row so that each bind only sets values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView time;
        public TextView description;
        public TextView nowIndicator;
        public ImageView recordIcon;
        public ImageView catchUpIcon;
        public ImageView reminderIcon;
        public LinearLayout container;
        public LinearLayout row;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            description = itemView.findViewById(R.id.desc);
            nowIndicator = itemView.findViewById(R.id.now);
            container = itemView.findViewById(R.id.layout);
            recordIcon = itemView.findViewById(R.id.record);
            catchUpIcon = itemView.findViewById(R.id.catchUp);
            reminderIcon = itemView.findViewById(R.id.reminder);
            row = itemView.findViewById(R.id.row);
        }
    }

    /**
     * Example with the 24-hour clock: a start of 9:05 gives minutes "5" padded to "05" and hours
     * "9" padded to "09", so "09:05"; a start of 21:05 gives "21:05", or "09:05 PM" on the 12-hour
     * pattern.
     */
    public void bindItem(ViewHolder holder, int position) {
        holder.title.setText(epgData.getActors().get(position));
        Calendar startTime = epgData.getStartTimes().get(position);
        Calendar endTime = epgData.getEndTimes().get(position);
        String minutes = startTime.get(Calendar.MINUTE) + "";
        if (startTime.get(Calendar.MINUTE) < 10) minutes = "0" + minutes;
        String hours = startTime.get(Calendar.HOUR_OF_DAY) + "";
        if (startTime.get(Calendar.HOUR_OF_DAY) < 10) hours = "0" + hours;
        String time = hours + ":" + minutes;
        if (!use24Hour) time = (String) DateFormat.format("hh:mm aaa", startTime.getTime());
        holder.time.setText(time);
        Calendar today = Calendar.getInstance();
        // Both comparisons are strict, so at exactly the start or end instant no marker is shown;
        // INVISIBLE keeps the marker's space so the row layout does not shift.
        if (today.after(startTime) && today.before(endTime)) {
            holder.nowIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.nowIndicator.setVisibility(View.INVISIBLE);
        }
        // Listeners are set again on every bind because holders are recycled, and each lambda
        // captures the position being bound now.
        holder.row.setOnFocusChangeListener((v, hasFocus) -> onProgramFocusChanged(holder, position, v, hasFocus));
        holder.row.setOnClickListener(v -> onProgramClicked(position, holder, v));

        // Any exception in the icon logic is swallowed, leaving the icons as far as they had been
        // set when it was thrown.
        try {
            // The catch-up icon appears only on a visible channel and only for programmes whose
            // end time has already passed.
            if (channel.isVisible()) {
                if (today.after(endTime)) {
                    holder.catchUpIcon.setVisibility(View.VISIBLE);
                    // This adapter only ever sets the container to VISIBLE, so its hidden or shown
                    // state otherwise comes from the layout or an earlier bind of the same holder.
                    holder.container.setVisibility(View.VISIBLE);
                } else {
                    holder.catchUpIcon.setVisibility(View.GONE);
                }
            } else {
                holder.catchUpIcon.setVisibility(View.GONE);
            }

            // Recordings and reminders are stored at one minute before the start time
            Calendar onMinuteBefore = Calendar.getInstance();
            // Copies the start time before subtracting, so the Calendar held in the guide is not
            // changed; for example a 20:00 start gives the millisecond value of 19:59, and it must
            // equal a stored entry exactly.
            onMinuteBefore.setTimeInMillis(startTime.getTimeInMillis());
            onMinuteBefore.add(Calendar.MINUTE, -1);
            long millis = onMinuteBefore.getTimeInMillis();

            // Reset first so a recycled holder does not keep a record icon from the row it showed
            // before.
            holder.recordIcon.setVisibility(View.GONE);
            // The channel key, the programme title and the shifted time are each looked up on
            // their own, not as one matched entry, so a title and a time taken from two different
            // recordings can together light the icon.
            if (!recordChannels.isEmpty() && recordChannels.contains(channel.getKey())) {
                if (recordChannels.contains(epgData.getActors().get(position))) {
                    if (recordTimes.contains(millis)) {
                        holder.container.setVisibility(View.VISIBLE);
                        holder.recordIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.recordIcon.setVisibility(View.GONE);
                }
            }
            // Reminders follow the same three lookups as recordings, against their own lists.
            holder.reminderIcon.setVisibility(View.GONE);
            if (!reminderChannels.isEmpty() && reminderChannels.contains(channel.getKey())) {
                if (reminderChannels.contains(epgData.getActors().get(position))) {
                    if (reminderTimes.contains(millis)) {
                        holder.reminderIcon.setVisibility(View.VISIBLE);
                        holder.container.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.reminderIcon.setVisibility(View.GONE);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the parent is still
     * passed so the row's layout parameters are resolved.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.epg_layout_program_row, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return inflateViewHolder(parent, viewType);
        } catch (EpgLayoutProgramAdapter$ParseException ignored) {

        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindItem((ViewHolder) holder, position);
        } catch (EpgLayoutProgramAdapter$ParseException ignored) {

        }
    }

    @Override
    public int getItemCount() {
        try {
            // The row count comes from the title list alone.
            return epgData.getActors().size();
        } catch (EpgLayoutProgramAdapter$ParseException ignored) {
        }
        return 0;
    }

}
