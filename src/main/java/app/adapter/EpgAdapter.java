/*
 * Draws one channel's program guide as a horizontal row of programs whose widths follow their
 * durations, with catch-up, reminder and record icons. Titles, start times and end times are
 * parallel lists indexed by position, and epgData holds matching per-position details that are
 * read when a program is clicked. A full bind in bindProgram lays out a program against the
 * current time plus timeOffset, which shiftTime moves. Partial binds in bindPartialProgram only
 * restyle a row from a payload posted by setItemSelected (a Boolean) or updateRange (an Integer).
 * Clicking a title sends the program's details and the channel to playCatchUp.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.EpgAdapter$Exception;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.PlaybackViewCallbacks;
import api.AppSettings;

import vod.ChannelItem;
import vod.EpgProgram;

public class EpgAdapter extends RecyclerView.Adapter {

    private List<String> titles;
    private String rowSize;
    private boolean showPlaylistIcon;
    private Context context;
    private List<Calendar> startTimes;
    private List<Calendar> endTimes;
    private EpgProgram epgData;
    private PlaybackViewCallbacks programCallback;
    private final boolean showCatchUp;
    private final ChannelItem channel;
    /**
     * Index of the program on air when the adapter was built; bindProgram gives a fixed width to
     * rows far before or after it.
     */
    private int nowIndex;
    private final SparseBooleanArray checkedPositions = new SparseBooleanArray();
    /**
     * Minutes the guide is moved away from real time; shiftTime adds to it, and a negative value
     * means the past.
     */
    private int timeOffset = 0;

    private boolean highlighted = false;
    /**
     * Reminders and recordings are matched using a list of start times and a list that holds both
     * channel keys and program titles; both default to empty lists.
     */
    private List<Long> reminderStarts = new ArrayList<>();
    private List<String> reminderChannels = new ArrayList<>();
    private List<Long> recordStarts = new ArrayList<>();
    private List<String> recordChannels = new ArrayList<>();

    public EpgAdapter(List<String> titles, List<Calendar> startTimes, List<Calendar> endTimes, ChannelItem dataSource,
                      EpgProgram epgData, int type, PlaybackViewCallbacks callback, String rowSize, Context context,
                      int defaultFocusIndex, boolean showCatchUp, List<String> reminderChannels, List<Long> reminderStarts,
                      List<String> recordChannels, List<Long> recordStarts, boolean showDownloads, boolean showPlaylistIcon) {
        this.titles = titles;
        this.context = context;
        this.startTimes = startTimes;
        this.endTimes = endTimes;
        this.epgData = epgData;
        this.channel = dataSource;
        this.programCallback = callback;
        this.rowSize = rowSize;
        this.nowIndex = defaultFocusIndex;
        this.showCatchUp = showCatchUp;

        checkedPositions.put(defaultFocusIndex, true);

        // Null arguments keep the empty defaults, so bindProgram can call isEmpty and contains on
        // these lists without null checks.
        if (reminderStarts != null) this.reminderStarts = reminderStarts;
        if (reminderChannels != null) this.reminderChannels = reminderChannels;
        if (recordStarts != null) this.recordStarts = recordStarts;
        if (recordChannels != null) this.recordChannels = recordChannels;

        this.showPlaylistIcon = showPlaylistIcon;
    }

    /**
     * Whole minutes from start to end, truncated: 20:00 to 20:59:30 gives 59, and an end before
     * the start gives a negative count.
     */
    public static long minutesBetween(Calendar startDate, Calendar endDate) {
        try {
            long diffInMillisec = endDate.getTimeInMillis() - startDate.getTimeInMillis();
            long minutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillisec);
            return minutes;
        } catch (EpgAdapter$Exception e) {
            return 0L;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createProgramViewHolder(parent, viewType);
        } catch (EpgAdapter$Exception e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindProgram((EpgViewHolder) holder, position);
        } catch (EpgAdapter$Exception e) {
            return;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        try {
            bindPartialProgram((EpgViewHolder) holder, position, payloads);
        } catch (EpgAdapter$Exception e) {
            return;
        }
    }

    @Override
    public int getItemCount() {
        try {
            return titles.size();
        } catch (EpgAdapter$Exception e) {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Builds the catch-up request from the entries at pos in epgData's parallel lists, with the
     * time period formed as start label, dash, end label. Actors are read in their own try, so a
     * failed lookup becomes an empty string; any other failed lookup or cast skips the callback
     * entirely.
     */
    private void onProgramClick(int pos, View v) {

        if (epgData != null) {
            try {
                String genres = (String) epgData.getGenresOrNull().get(pos);

                String actors = "";
                try {
                    String actorsOrNull = (String) epgData.getActorsOrNull().get(pos);
                    if (actorsOrNull != null) actors = actorsOrNull;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String directors = (String) epgData.getDirectorsOrNull().get(pos);
                String timePeriod = "";
                timePeriod += (String) epgData.getStartTimeLabels().get(pos);
                timePeriod += " - ";
                timePeriod += (String) epgData.getEndTimeLabels().get(pos);
                String playlistLink = channel.getLink();
                String streamKey = channel.getKey();

                programCallback.playCatchUp(genres, actors, directors, timePeriod, playlistLink, streamKey,
                        pos, -1, null, null, null, channel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // bind data to item layouts for full (re)draw
    public void bindProgram(EpgViewHolder programHolder, int position) {

        try {
            final EpgViewHolder program = programHolder;
            final int pos = position;

            // The title text is set only for downloaded channels; otherwise this bind leaves the
            // title text unchanged.
            if (channel.isDownloaded()) program.titleView.setText(titles.get(position));

            // With marquee on, the title stays on one line with marquee ellipsizing; with it off,
            // the title wraps to at most two lines and ends in an ellipsis.
            program.titleView.setSingleLine(AppSettings.marqueeEnabled);

            if (!AppSettings.marqueeEnabled) {
                program.titleView.setMaxLines(2);
                program.titleView.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                program.titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            }

            // The catch-up icon is shown while the guide is in the past and hidden otherwise.
            if (showCatchUp) {
                if (timeOffset < 0) {
                    program.catchUpIcon.setVisibility(View.VISIBLE);
                } else {
                    program.catchUpIcon.setVisibility(View.GONE);
                }
            }

            // Playlist mode gives every row the focused-text background and white text on each
            // full bind.
            if (showPlaylistIcon) {
                Drawable fallback = ContextCompat.getDrawable(context, R.drawable.epg_background_focused_text);
                program.titleView.setTextColor(context.getResources().getColor(R.color.lb_tv_white));

                program.rowView.setBackground(fallback);
            }

            if (startTimes != null && !startTimes.isEmpty()) {

                // decide on epg item width
                int w = 0;
                try {
                    // Base width is 5 units per minute, and a failed lookup leaves it at 0. A
                    // 30-minute program gives w = 150, drawn as 300 by the default branch below.
                    w = (int) (minutesBetween(startTimes.get(position), endTimes.get(position)) * 5);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // get the current time and set width of the item
                Calendar currentTime = Calendar.getInstance();
                // The reference time is now shifted by timeOffset, so a guide moved 60 minutes
                // back tests which program aired an hour ago.
                currentTime.add(Calendar.MINUTE, timeOffset);

                Calendar start = startTimes.get(position);

                long diff = currentTime.getTimeInMillis() - endTimes.get(position).getTimeInMillis();

                long minutesSinceNow = TimeUnit.MILLISECONDS.toMinutes(diff);

                // Minute taken before any rounding; it decides which half hour the time is rounded
                // down to.
                int currentTimeMin = currentTime.get(Calendar.MINUTE);

                // A match needs a stored start equal to the program start minus one minute; a
                // 20:00 program matches an entry of 19:59.
                Calendar timeForReminderCheck = Calendar.getInstance();

                timeForReminderCheck.setTimeInMillis(startTimes.get(position).getTimeInMillis());

                timeForReminderCheck.add(Calendar.MINUTE, -1);

                // The icon is shown only when the channel key and the program title are both in
                // reminderChannels and the adjusted start is in reminderStarts. Each of the three
                // values is looked up on its own, not as a pair.
                if (!reminderChannels.isEmpty()) {
                    if (reminderChannels.contains(channel.getKey())) {
                        if (reminderChannels.contains(titles.get(position))) {
                            if (reminderStarts.contains(timeForReminderCheck.getTimeInMillis())) {
                                program.reminderIcon.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                // The same three checks against the record lists decide the record icon.
                if (!recordChannels.isEmpty()) {
                    if (recordChannels.contains(channel.getKey())) {
                        if (recordChannels.contains(titles.get(position))) {
                            if (recordStarts.contains(timeForReminderCheck.getTimeInMillis())) {
                                program.recordIcon.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                // if current time is at or after start time and before end time this item is on now
                if ((currentTime.after(start) || start.equals(currentTime))
                        && currentTime.before(endTimes.get(position))) {

                    // round the current time down to the half hour
                    if (currentTimeMin < 30 ) {
                        currentTime.set(Calendar.MINUTE, 0);
                    } else {
                        currentTime.set(Calendar.MINUTE, 30);
                    }

                    // get difference in time between program current time and program end
                    long remainingTimeInMinutesToEndOfProgram = TimeUnit.MILLISECONDS.toMinutes(endTimes.get(position).getTimeInMillis() - currentTime.getTimeInMillis());

                    int time = (int) remainingTimeInMinutesToEndOfProgram;

                    // width follows the remaining minutes of the program
                    program.titleView.setWidth(time * 5 * 2);
                } else if (position < nowIndex) {
                    program.titleView.setWidth(350);
                } else if (position > nowIndex + 3)  {
                    program.titleView.setWidth(350);
                } else {
                    // The on-air index and up to three programs after it, when not on air at the
                    // shifted time, use their full duration at 10 units per minute.
                    program.titleView.setWidth(w * 2);
                }
            } else {
                // fixed width to reserve space
                program.titleView.setWidth(2000);
            }

            // callback for on click
            program.titleView.setOnClickListener(v -> {
                onProgramClick(pos, v);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payloads go to the base adapter, which calls onBindViewHolder(holder, position) and
     * therefore bindProgram. Otherwise only the first payload is read: an EpgProgram sets width
     * 300, a Boolean sets or clears the focused style, and an Integer of 1 applies the highlighted
     * text style while any other integer clears it.
     */
    public void bindPartialProgram(EpgViewHolder programHolder, int position, List<Object> payloads) {

        // if no payload, do full (re)draw
        if (payloads.isEmpty()) {
            super.onBindViewHolder(programHolder, position, payloads);
        } else {

            try {
                // else do partial (re)draw
                EpgViewHolder program = programHolder;

                if (payloads.get(0) instanceof EpgProgram) {
                    program.titleView.setWidth(300);
                }

                if (payloads.get(0) instanceof Boolean) {
                    boolean b = (Boolean) payloads.get(0);

                    if (b) {

                        // add focused background
                        Drawable fallback = ContextCompat.getDrawable(context, R.drawable.epg_background_focused);
                        program.rowView.setBackground(fallback);

                        // change text color
                        program.titleView.setTextColor(context.getResources().getColor(R.color.lb_tv_white));

                    } else {
                        // When unfocused, playlist mode keeps the current text color and switches
                        // to the focused-line background, while normal mode restores the
                        // unselected text color and the plain background.
                        if (!showPlaylistIcon) {
                            // change text color
                            program.titleView.setTextColor(context.getResources().getColor(R.color.epg_selected_false));
                        }

                        // remove focused background
                        Drawable fallback = ContextCompat.getDrawable(context, R.drawable.epg_background);
                        if (showPlaylistIcon) {
                            fallback = ContextCompat.getDrawable(context, R.drawable.epg_background_focused_line_on);
                        }

                        program.rowView.setBackground(fallback);
                    }
                } else if (payloads.get(0) instanceof Integer) {
                    int n = (Integer) payloads.get(0);

                    if (n == 1) {

                        Drawable fallback = ContextCompat.getDrawable(context, R.drawable.epg_background_focused_text);

                        // change text color
                        program.titleView.setTextColor(context.getResources().getColor(R.color.lb_tv_white));
                        program.rowView.setBackground(fallback);

                    } else {
                        // change text color
                        program.titleView.setTextColor(context.getResources().getColor(R.color.epg_selected_false));

                        // remove focused background
                        Drawable fallback = ContextCompat.getDrawable(context, R.drawable.epg_background);
                        // In playlist mode the background is left as it is, so only the text color
                        // is reset.
                        if (!showPlaylistIcon) {
                            program.rowView.setBackground(fallback);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Posts a Boolean payload so that only the focus styling at that position is redrawn, not the
     * width or the icons.
     */
    public void setItemSelected(boolean b, int position) {
        try {
            notifyItemChanged(position, b);
        } catch (Exception e) {
            e.printStackTrace();
            e.printStackTrace();
        }
    }

    /**
     * Posts the Integer payload to positions 0 up to range minus 1; for example, updateRange(1, 3)
     * highlights the first three programs. The first failed notify stops the loop.
     */
    public void updateRange(int payload, int range) {
        for (int i = 0; i < range; i++) {
            try {
                notifyItemChanged(i, payload);
            } catch (Exception e) {
                e.printStackTrace();
                e.printStackTrace();
                break;
            }
        }
    }

    /**
     * Offsets add up: shiftTime(-60) followed by shiftTime(30) leaves -30, and the full redraw
     * recomputes widths and the catch-up icon from that value.
     */
    public void shiftTime(int offsetTimeInMinutes) {
        try {
            timeOffset = timeOffset + offsetTimeInMinutes;
            notifyDataSetChanged();
        } catch (EpgAdapter$Exception e) {
            return;
        }
    }

    /**
     * The layout is chosen by rowSize, ignoring case, from xsmall, small, large and xlarge; any
     * other value leaves itemView null.
     */
    public EpgViewHolder createProgramViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;

        if (rowSize.equalsIgnoreCase("xsmall")) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.epg_row_black_xsmall, parent, false);
        }

        if (rowSize.equalsIgnoreCase("small")) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.epg_row_black_small, parent, false);
        }

        if (rowSize.equalsIgnoreCase("large")) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.epg_row_black_large, parent, false);
        }

        if (rowSize.equalsIgnoreCase("xlarge")) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.epg_row_black_xlarge, parent, false);
        }

        EpgViewHolder viewHolder = new EpgViewHolder(itemView);
        return viewHolder;
    }

    /**
     * Holds the title, the row container and the three status icons, each found by id in the
     * inflated row.
     */
    public class EpgViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public LinearLayout rowView;
        public ImageView catchUpIcon;
        public ImageView reminderIcon;
        public ImageView recordIcon;

        public EpgViewHolder(View v) {
            super(v);
            titleView = (TextView) v.findViewById(R.id.title);
            rowView = (LinearLayout) v.findViewById(R.id.row);
            catchUpIcon = (ImageView) v.findViewById(R.id.catchUpPlaylist);
            reminderIcon = (ImageView) v.findViewById(R.id.reminder);
            recordIcon = (ImageView) v.findViewById(R.id.record);
        }
    }
}
