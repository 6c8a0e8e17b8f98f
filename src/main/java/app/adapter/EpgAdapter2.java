/*
 * Lays out one channel's programme guide as a horizontal row of titled cells whose widths follow
 * programme length at ten pixels per minute. The constructor copies titles and start and end times
 * from the EpgProgram, and getItemCount follows the title list, so a guide without entries shows
 * no cells. bindRow draws a full cell, while bindRowPayload only restyles focus when a Boolean
 * comes from refreshFocus or an Integer comes from refreshRange. offsetTime shifts the clock used
 * for on-air and catch-up checks. A click hands the programme's details to
 * PlaybackViewCallbacks.playCatchUp.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.EpgAdapterV2$ArrayOutOfBoundsException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.AppSettings;
import api.PlaybackViewCallbacks;

import config.DebugFlags;

import vod.ChannelItem;
import vod.EpgProgram;

public class EpgAdapter2 extends RecyclerView.Adapter {
    private final PlaybackViewCallbacks actions;
    private final String size;
    private final Context context;
    private final int rowIndex;
    private final boolean catchUpEnabled;
    private final boolean highlightFocus;
    private final ChannelItem channel;
    /**
     * These lists drive the reminder and recording icons. A cell gets an icon only when its
     * channel key and its title are both in the channel list and its start time minus ten seconds
     * is in the time list.
     */
    private List<Long> reminderTimes;
    private List<String> reminderChannels;
    private List<Long> recordTimes;
    private List<String> recordChannels;
    private EpgProgram epgData;
    /**
     * These are parallel lists indexed by adapter position. They stay null when the EpgProgram has
     * no entries, which makes getItemCount return 0.
     */
    private List<String> titles;
    private List<Date> starts;
    private List<Date> ends;
    /**
     * Minutes added to the current time in bindRow. A negative value means the view looks into the
     * past, and with catch-up enabled it shows the catch-up icon.
     */
    private int timeOffset;

    public EpgAdapter2(ChannelItem channel, EpgProgram epgData, PlaybackViewCallbacks actions, String size,
                      Context context, int rowIndex, boolean catchUpEnabled, List<String> reminderChannels,
                      List<Long> reminderTimes, List<String> recordChannels, List<Long> recordTimes,
                      boolean highlightFocus) {
        // The defaults replace null arguments, so the later isEmpty and contains calls always have
        // a list to work on.
        this.epgData = new EpgProgram();
        this.reminderTimes = new ArrayList<>();
        this.reminderChannels = new ArrayList<>();
        this.recordTimes = new ArrayList<>();
        this.recordChannels = new ArrayList<>();
        this.timeOffset = 0;

        if (epgData != null && epgData.hasEntries()) {
            this.titles = epgData.getGenresOrNull();
            this.starts = epgData.getStartTimesOrNull();
            this.ends = epgData.getEndTimesOrNull();
            this.epgData = epgData;
        }

        this.channel = channel;
        this.context = context;
        this.actions = actions;
        this.size = size;
        this.rowIndex = rowIndex;
        this.catchUpEnabled = catchUpEnabled;

        if (reminderTimes != null) {
            this.reminderTimes = reminderTimes;
        }

        if (reminderChannels != null) {
            this.reminderChannels = reminderChannels;
        }

        if (recordTimes != null) {
            this.recordTimes = recordTimes;
        }

        if (recordChannels != null) {
            this.recordChannels = recordChannels;
        }

        this.highlightFocus = highlightFocus;
    }

    /**
     * TimeUnit truncates toward zero, so 20:00:00 to 21:29:59 gives 89 minutes. An end before the
     * start gives a negative count.
     */
    public static long minutesBetween(Date startDate, Date endDate) {
        try {
            long timeDiff = endDate.getTime() - startDate.getTime();
            return TimeUnit.MILLISECONDS.toMinutes(timeDiff);
        } catch (EpgAdapterV2$ArrayOutOfBoundsException e) {
            return 0L;
        }
    }

    /**
     * Each lookup uses the cell position as an index into the EpgProgram lists. Any failure is
     * printed and no playback starts.
     */
    private void onRowClick(int position, View itemView) {
        String description = "";

        if (this.epgData != null) {
            try {
                String title = this.epgData.getGenresOrNull().get(position);

                // The actor lookup has its own catch, so a missing actor still starts playback,
                // with an empty description.
                try {
                    String currentActor = this.epgData.getActorsOrNull().get(position);
                    if (currentActor != null) {
                        description = currentActor;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String director = this.epgData.getDirectorsOrNull().get(position);

                // Joins the two labels with a dash; for example "20:00" and "21:00" become "20:00
                // - 21:00".
                StringBuilder time = new StringBuilder();
                time.append(this.epgData.getStartTimeLabels().get(position));
                time.append(" - ");
                time.append(this.epgData.getEndTimeLabels().get(position));

                String timeLabel = time.toString();
                String link = channel.getLink();
                String channelKey = channel.getKey();
                // Passed as -1 together with null for three arguments; playCatchUp receives the
                // cell position separately.
                int index = -1;

                this.actions.playCatchUp(title, description, director, timeLabel, link,
                    channelKey, position, index, null, null, null, this.channel);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public void bindRow(EpgViewHolder holder, int position) {
        try {
            // The title text is set only when the channel's isDownloaded returns true; otherwise
            // the text is left as it is.
            if (this.channel.isDownloaded()) {
                holder.title.setText(this.titles.get(position));
            }

            holder.title.setSingleLine(AppSettings.singleLineTitles);

            // With multi-line titles, a cell shows at most two lines and ends with an ellipsis.
            if (!AppSettings.singleLineTitles) {
                holder.title.setMaxLines(2);
                holder.title.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                holder.title.setEllipsize(TextUtils.TruncateAt.END);
                holder.title.setSingleLine(true);
            }

            // Set catch-up icon visibility
            if (this.catchUpEnabled && this.timeOffset < 0) {
                holder.catchUpIcon.setVisibility(View.VISIBLE);
            } else {
                holder.catchUpIcon.setVisibility(View.GONE);
            }

            // Set focus highlighting
            if (this.highlightFocus) {
                // With highlightFocus, every cell starts in the focused-text style, and
                // bindRowPayload switches it as focus moves.
                int drawableId = R.drawable.epg_background_focused_text;
                holder.title.setTextColor(this.context.getResources().getColor(R.color.lb_tv_white));
                holder.title.setTypeface(null);
                holder.row.setBackground(ContextCompat.getDrawable(this.context, drawableId));
            }

            // Without start times no length is known, so the cell gets a fixed width of 2000.
            if (this.starts != null && !this.starts.isEmpty()) {
                Calendar calendar = Calendar.getInstance();

                // Field 12 is Calendar.MINUTE, so this is the current time moved by timeOffset
                // minutes; an offset of -90 means ninety minutes ago.
                calendar.add(12, this.timeOffset);

                Calendar programStart = Calendar.getInstance();
                programStart.setTimeInMillis(this.starts.get(position).getTime());

                Calendar programEnd = Calendar.getInstance();
                programEnd.setTimeInMillis(this.ends.get(position).getTime());

                // Check for reminders
                if (!this.reminderChannels.isEmpty() && this.reminderChannels.contains(this.channel.getKey())
                    && this.reminderChannels.contains(this.titles.get(position))) {
                    // Stored times sit ten seconds before a programme start, so a 20:00:00 start
                    // matches a stored 19:59:50.
                    Date startDate = this.starts.get(position);
                    long startTime = startDate.getTime();

                    if (this.reminderTimes.contains(startTime - 10000L)) {
                        holder.reminderIcon.setVisibility(View.VISIBLE);
                    }
                }

                // Check for recordings
                if (!this.recordChannels.isEmpty() && this.recordChannels.contains(this.channel.getKey())
                    && this.recordChannels.contains(this.titles.get(position))) {
                    Date startDate = this.starts.get(position);
                    long startTime = startDate.getTime();

                    // Recording times use the same ten-second lead as reminders.
                    if (this.recordTimes.contains(startTime - 10000L)) {
                        holder.recordIcon.setVisibility(View.VISIBLE);
                    }
                }

                // A programme that is not on air gets its full length; one on air runs from the current half-hour slot to its end
                if (!calendar.after(programStart) && !programStart.equals(calendar) || !calendar.before(programEnd)) {
                    // For a programme that is not on air, 20:00 to 20:30 gives 30 minutes, so
                    // programWidth is 150 and the cell width is 300. If the length lookup fails,
                    // the width stays 0.
                    int programWidth = 0;

                    try {
                        programWidth = (int) (minutesBetween(this.starts.get(position), this.ends.get(position)) * 5L);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    holder.title.setWidth(programWidth * 2);
                } else {
                    // The current time is rounded down to its half hour. At 20:47:00 the slot
                    // starts at 20:30:00, and an end of 21:15 leaves 45 minutes, for a width of
                    // 450. Seconds and milliseconds are not reset, so they shorten the remaining
                    // time before toMinutes truncates it.
                    if (calendar.get(12) < 30) {
                        calendar.set(12, 0);
                    } else {
                        calendar.set(12, 30);
                    }

                    long endTime = this.ends.get(position).getTime();
                    long slotStart = calendar.getTimeInMillis();
                    long duration = endTime - slotStart;
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);

                    holder.title.setWidth((int) minutes * 5 * 2);
                }
            } else {
                holder.title.setWidth(2000);
            }

            // Clicks are taken on the title view, not on the whole row.
            holder.title.setOnClickListener((view) -> onRowClick(position, view));

            // Demo mode replaces the title with a numbered placeholder, such as "Programme #3" for
            // position 2.
            if (DebugFlags.demoMode) {
                StringBuilder builder = new StringBuilder();
                builder.append("Programme #").append(position + 1);
                holder.title.setText(builder.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first payload is examined. An EpgProgram payload sets a fixed width of 300. A
     * Boolean from refreshFocus switches the selected look. An Integer from refreshRange sets the
     * focused-text look when it equals 1.
     */
    public void bindRowPayload(EpgViewHolder holder, int position, List<Object> payloads) {
        if (!payloads.isEmpty()) {
            try {
                if (payloads.get(0) instanceof EpgProgram) {
                    holder.title.setWidth(300);
                }

                if (payloads.get(0) instanceof Boolean) {
                    boolean isSelected = (Boolean) payloads.get(0);
                    if (isSelected) {
                        int drawableId = R.drawable.epg_background_focused;
                        holder.row.setBackground(ContextCompat.getDrawable(this.context, drawableId));
                        holder.title.setTextColor(this.context.getResources().getColor(R.color.lb_tv_white));
                        if (this.highlightFocus) {
                            // Style 1 is Typeface.BOLD.
                            holder.title.setTypeface(null, 1);
                        }
                    } else {
                        if (!this.highlightFocus) {
                            holder.title.setTextColor(this.context.getResources().getColor(R.color.epg_selected_false));
                        }
                        // An unselected cell gets the plain background, or with highlightFocus the
                        // focused-line background and normal weight. Its text colour is dimmed
                        // only without highlightFocus.
                        int drawableId = R.drawable.epg_background;
                        Drawable background = ContextCompat.getDrawable(this.context, drawableId);
                        if (this.highlightFocus) {
                            drawableId = R.drawable.epg_background_focused_line_on;
                            background = ContextCompat.getDrawable(this.context, drawableId);
                            holder.title.setTypeface(null);
                        }
                        holder.row.setBackground(background);
                    }
                } else if (payloads.get(0) instanceof Integer) {
                    if ((Integer) payloads.get(0) == 1) {
                        int drawableId = R.drawable.epg_background_focused_text;
                        holder.title.setTextColor(this.context.getResources().getColor(R.color.lb_tv_white));
                        holder.row.setBackground(ContextCompat.getDrawable(this.context, drawableId));
                    } else {
                        // For any Integer other than 1, the dimmed colour and plain background
                        // apply only without highlightFocus; with it, the cell is left as it was.
                        if (!this.highlightFocus) {
                            holder.title.setTextColor(this.context.getResources().getColor(R.color.epg_selected_false));
                        }
                        int drawableId = R.drawable.epg_background;
                        Drawable background = ContextCompat.getDrawable(this.context, drawableId);
                        if (!this.highlightFocus) {
                            holder.row.setBackground(background);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With no payload, RecyclerView's default passes the call on to the two-argument
            // onBindViewHolder, which runs a full bindRow.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * The layout is chosen by comparing size without regard to case against "xsmall", "small",
     * "large" or "xlarge".
     */
    public EpgViewHolder createRow(ViewGroup parent, int viewType) {
        View itemView = null;

        if (this.size.equalsIgnoreCase("xsmall")) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.epg_row_black_xsmall, parent, false);
        } else if (this.size.equalsIgnoreCase("small")) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.epg_row_black_small, parent, false);
        } else if (this.size.equalsIgnoreCase("large")) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.epg_row_black_large, parent, false);
        } else if (this.size.equalsIgnoreCase("xlarge")) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.epg_row_black_xlarge, parent, false);
        }

        return new EpgViewHolder(itemView);
    }

    public void refreshFocus(boolean selected, int position) {
        try {
            // The Boolean becomes the payload, so only bindRowPayload's focus branch runs instead
            // of a full bind.
            notifyItemChanged(position, selected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends focused as an Integer payload to positions 0 through count-1; for example, count 3
     * notifies positions 0, 1 and 2.
     */
    public void refreshRange(int focused, int count) {
        try {
            for (int i = 0; i < count; i++) {
                notifyItemChanged(i, focused);
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.printStackTrace();
        }
    }

    /**
     * Offsets add up: two calls with -30 leave timeOffset at -60, and every cell is then rebound
     * against the shifted clock.
     */
    public void offsetTime(int minutes) {
        try {
            this.timeOffset += minutes;
            notifyDataSetChanged();
        } catch (EpgAdapterV2$ArrayOutOfBoundsException e) {

        }
    }

    @Override
    public int getItemCount() {
        try {
            return this.titles == null ? 0 : this.titles.size();
        } catch (EpgAdapterV2$ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Ids and view types both equal the position, so a holder is reused only for the position
        // it was created for; createRow ignores viewType.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindRow((EpgViewHolder) holder, position);
        } catch (EpgAdapterV2$ArrayOutOfBoundsException e) {

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        try {
            bindRowPayload((EpgViewHolder) holder, position, payloads);
        } catch (EpgAdapterV2$ArrayOutOfBoundsException e) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createRow(parent, viewType);
        } catch (EpgAdapterV2$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * As an inner class, each holder also keeps a reference to its adapter.
     */
    public class EpgViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout row;
        public ImageView catchUpIcon;
        public ImageView reminderIcon;
        public ImageView recordIcon;

        public EpgViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.title);
            this.row = itemView.findViewById(R.id.row);
            this.catchUpIcon = itemView.findViewById(R.id.catchUpPlaylist);
            this.reminderIcon = itemView.findViewById(R.id.reminder);
            this.recordIcon = itemView.findViewById(R.id.record);
        }
    }
}
