/*
 * Shows a list of scheduled stream recordings as RecyclerView rows and turns row button presses
 * and popup-menu choices into schedule actions. bindRow works out each row's state from the
 * entry's start and end times, whether its file exists, and its canceled and stopped flags. It
 * then shows that state as progress text, a progress value and a button label of Cancel, Stop or
 * Delete. That button label is the state both click paths read later: onActionClick and
 * onMenuItemClick compare it to choose between cancelling the alarm, stopping the record service,
 * or removing the row through the DownloadCallback listener. The focus handlers share one
 * animationStarted flag across all rows to expand and collapse the detail area.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.ScheduleRecordAdapter$NullPointerException;
import com.gardario.im.broadcast.RecordIntentService;
import com.gardario.im.broadcast.RecordReceiver;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.AppSettings;

import logging.AppLog;

import vod.HeightAnimation;
import vod.ScheduleEntry;

import api2.DownloadCallback;

/**
 * Rows come from the recordings list, and the list holder is told about finished actions through
 * onFinish, about play requests through onItem, and about deletions through onItemAt.
 */
public class ScheduleRecordAdapter extends RecyclerView.Adapter {
    /**
     * Chooses the 24-hour or the 12-hour date pattern in bindRow.
     */
    private final boolean use24HourFormat;
    /**
     * Replaced only by updateRecordings with a non-empty list; all handlers index into it with the
     * bound position.
     */
    private List<ScheduleEntry> recordings;
    private Context context;
    private DownloadCallback listener;
    /**
     * Shared by every row, so moving focus between the two buttons of one row starts the expand
     * animation only once until focus leaves both.
     */
    private boolean animationStarted = false;

    public ScheduleRecordAdapter(List<ScheduleEntry> recordings, Context context, boolean use24HourFormat, DownloadCallback listener) {
        this.use24HourFormat = use24HourFormat;
        this.recordings = recordings;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only reuses a holder for the same
        // position and never shows one row's listeners or colors on another.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast holds because inflateViewHolder is the only place holders are created.
            bindRow((ViewHolder) holder, position);
        } catch (ScheduleRecordAdapter$NullPointerException ignored) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        try {
            // The int passed here is the view type, which getItemViewType makes equal to the
            // position.
            return inflateViewHolder(viewGroup, position);
        } catch (ScheduleRecordAdapter$NullPointerException e) {
            return null;
        }
    }

    @SuppressLint("SetTextI18n")
    public void bindRow(
            final ViewHolder holder,
            final int position) {

        // operation on date items
        SimpleDateFormat dateFormatDot = new SimpleDateFormat("HH:mm dd/MM/yyyy ");
        // The entry is captured for the click listeners, while the position is also kept for
        // handlers that index into recordings.
        ScheduleEntry entry = recordings.get(position);

        // For a start of 14:05, the 24-hour pattern gives "14:05" followed by the day, month and
        // year, and the 12-hour pattern gives "2:05 PM" followed by month, day and year, both with
        // a trailing space.
        String time = use24HourFormat ? dateFormatDot.format(recordings.get(position).getStartTime().getTime()) :
                new SimpleDateFormat("h:mm a MM/dd/yyyy ").format(recordings.get(position).getStartTime().getTime());
        holder.nameText.setText(recordings.get(position).getName());
        holder.programText.setText(recordings.get(position).getProgram());
        holder.timeText.setText("Started at: " + time);
        // The same string is handed to the row click listener and reaches onMenuItemClick, which
        // checks it for a live-recording marker.
        String path = entry.isNas() ? "NAS Folder: " + entry.getNasFolder() : "Path: " + entry.getPath();
        holder.descText.setText(path);

        Calendar startEpoch = recordings.get(position).getStartTime();
        Calendar currentEpoch = Calendar.getInstance();

        // Both the button and the popup menu act on the label the state logic below sets on
        // cancelButton.
        holder.cancelButton.setOnClickListener(
                v -> onActionClick(holder, position, entry, v));

        holder.playButton.setOnClickListener(v -> onPlayClick(entry, v));

        holder.rowLayout.setOnClickListener(
                new RowClickListener(this, holder, entry, position, path)
        );

        // Before the start time the row is pending. After it, the row has failed, is in progress
        // or has completed.
        if (currentEpoch.after(startEpoch)) {
            File file = new File(recordings.get(position).getPath());
            // A missing local file after the start time means the recording never wrote anything.
            // NAS entries skip this check because their path is not on this device.
            if (!file.exists() && !entry.isNas()) {
                holder.progressText.setTextColor(context.getResources().getColor(R.color.red));
                holder.progressText.setText("Failed");
                holder.progressBar.setProgress(100);
                holder.cancelButton.setText("Delete");
            } else {
                // Example: a 10:00 to 11:00 recording bound at 10:15 gets (15 min × 100) / 60 min
                // = 25, so the bar shows 25 and the row says "45 minutes left".
                long diff = progressPercent(startEpoch.getTime(),
                        recordings.get(position).getEndTime().getTime());
                holder.progressBar.setProgress((int) diff);
                // progressPercent also returns 100 when the end time is not after the start, so
                // such entries show as Completed.
                if (diff >= 100) {
                    holder.progressBar.setProgress(100);
                    holder.progressText.setText("Completed");
                    holder.cancelButton.setText("Delete");
                } else {
                    // Whole minutes, rounded toward zero, so 90 seconds left reads as "1 minutes
                    // left".
                    long dif = minutesBetween(currentEpoch, recordings.get(position).getEndTime());
                    holder.progressText.setTextColor(context.getResources().getColor(R.color.focused_button));
                    holder.progressText.setText((int) dif + " minutes left");
                    holder.cancelButton.setText("Stop");
                }
            }
        } else {
            // The empty progress text here is what the check further down uses to switch the label
            // to "Starts at".
            holder.progressText.setText("");
            holder.progressBar.setProgress(0);
            holder.cancelButton.setText("Cancel");
        }

        // These flags are checked last so they override whatever the time-based branch set,
        // including the button label.
        if (entry.isCanceled()) {
            holder.progressText.setTextColor(context.getResources().getColor(R.color.red));
            holder.progressBar.setProgress(100);
            holder.progressText.setText("Canceled");
            holder.cancelButton.setText("Delete");
        } else if (entry.isStopped()) {
            holder.progressText.setTextColor(context.getResources().getColor(R.color.red));
            holder.progressBar.setProgress(100);
            holder.progressText.setText("Stopped");
            holder.cancelButton.setText("Delete");
        }

        holder.cancelButton.setOnFocusChangeListener(
                (v, hasFocus) -> onActionFocusChange(holder, v, hasFocus));
        holder.playButton.setOnFocusChangeListener(
                (v, hasFocus) -> onPlayFocusChange(holder, v, hasFocus));

        holder.rowLayout.setOnFocusChangeListener(
                (v, hasFocus) -> onRowFocusChange(position, holder, v, hasFocus));

        // The detail area is only made visible here. Losing focus on both buttons hides it again
        // with GONE.
        if (AppSettings.showRecordingDetails) {
            holder.descLayout.setVisibility(View.VISIBLE);
        }

        // Only the pending branch leaves the progress text empty, and canceled or stopped entries
        // fill it, so only untouched future recordings say "Starts at".
        if (holder.progressText.getText().toString().isEmpty()) {
            holder.timeText.setText("Starts at: " + time);
        }

        try {
            // Logo loading failures are swallowed so a bad logo value never stops the row from
            // binding.
            Glide.with(context)
                    .load(recordings.get(position).getLogo())
                    .into(holder.logoView);
        } catch (Exception ignore) {
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).
                inflate(R.layout.scheduled_recording_row, parent, false);
        // Each row holder is created without being attached to the parent, because RecyclerView
        // attaches it itself.
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        try {
            return recordings.size();
        } catch (ScheduleRecordAdapter$NullPointerException ignored) {
            return 0;
        }
    }

    public void updateRecordings(List<ScheduleEntry> entries) {
        // An empty list is ignored, so the adapter keeps showing the previous entries rather than
        // clearing.
        if (!entries.isEmpty()) {
            this.recordings = entries;
            notifyDataSetChanged();
        }
    }

    public static void openPopupMenu(ScheduleRecordAdapter adapter,
                                     ViewHolder holder,
                                     ScheduleEntry entry,
                                     int position,
                                     String path, View ignored
    ) {
        // Static entry point that forwards to the private instance method, so code holding only
        // the adapter, holder and entry can open the row's menu.
        adapter.openPopupMenuInstance(holder, entry, position, path, ignored);
    }

    private long minutesBetween(Calendar from, Calendar to) {
        try {
            // A negative result means the end time is already past.
            long diff = to.getTimeInMillis() - from.getTimeInMillis();
            return TimeUnit.MILLISECONDS.toMinutes(diff);
        } catch (ScheduleRecordAdapter$NullPointerException ignored) {
        }
        return 0;
    }

    private long progressPercent(Date fromDate, Date toDate) {
        try {
            Calendar currentEpoch = Calendar.getInstance();
            long current = currentEpoch.getTimeInMillis();
            long from = fromDate.getTime();
            long to = toDate.getTime();
            // When the range is empty or the end has passed, the result is reported as complete
            // (100).
            if (from >= to || current >= to) return 100;
            // A current time at or before the start also yields 100, so callers only get a real
            // percentage strictly inside the range.
            if (current <= from) return 100;

            // The multiplication is done in long before dividing, so the result is a whole
            // percentage from 0 to 99.
            return (current - from) * 100L / (to - from);
        } catch (ScheduleRecordAdapter$NullPointerException ignored) {
        }
        return 0;
    }

    private void onActionClick(ViewHolder holder, int position, ScheduleEntry entry, View ignored1) {
        // The button label set in bindRow, or by an earlier click, decides the action, compared
        // without regard to case.
        String command = holder.cancelButton.getText().toString();
        if (command.equalsIgnoreCase("cancel")) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            Intent myIntent = new Intent(context, RecordReceiver.class);
            // AlarmManager.cancel only matches a PendingIntent with an equal intent (action and
            // component) and the same request code. That is why the action string and the entry id
            // used as request code are rebuilt here.
            myIntent.setAction("lanmevia.recording." + recordings.get(position).getId());

            // FLAG_IMMUTABLE exists from API 23, so older releases get FLAG_UPDATE_CURRENT alone.
            PendingIntent pendingIntent =
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ?
                            PendingIntent.getBroadcast(context.getApplicationContext(),
                                    recordings.get(position).getId(), myIntent, PendingIntent.FLAG_UPDATE_CURRENT |
                                            PendingIntent.FLAG_IMMUTABLE) :
                            PendingIntent.getBroadcast(context.getApplicationContext(),
                                    recordings.get(position).getId(), myIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT);

            try {
                // The UI and the entry flags are only updated after cancel returns. If anything in
                // this block throws, the error message is shown as a toast instead.
                alarmManager.cancel(pendingIntent);
                holder.progressText.setTextColor(context.getResources().getColor(R.color.red));
                recordings.get(position).setNotified(true);
                recordings.get(position).setRecording(false);
                holder.progressBar.setProgress(100);
                holder.progressText.setText("Canceled!");
                // The button turns into Delete, so a second press on the same row removes it.
                listener.onFinish();
                holder.cancelButton.setText("Delete");
                Toast.makeText(context, "Successfully canceled the recording!", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(context, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (command.equalsIgnoreCase("stop")) {
            File source = new File(recordings.get(position).getPath());
            Intent myService = new Intent(context, RecordIntentService.class);
            myService.setAction("lanmevia.recording." + recordings.get(position).getId());
            // The service is matched by its component, so this stops the recording service
            // instance, whatever the action set on the intent.
            context.stopService(myService);

            holder.progressText.setTextColor(context.getResources().getColor(R.color.red));
            recordings.get(position).setRecording(true);
            recordings.get(position).setNotified(false);
            holder.progressBar.setProgress(100);
            holder.progressText.setText("Stopped!");
            holder.cancelButton.setText("Delete");
            listener.onFinish();
            Toast.makeText(context, "Successfully stopped the recording!", Toast.LENGTH_SHORT).show();
        } else if (command.equalsIgnoreCase("delete")) {
            // The listener removes the entry first, then the row is animated out at the row's
            // current adapter position.
            int current = holder.getAdapterPosition();
            // NO_POSITION means the holder is no longer tied to an adapter row, for example during
            // a removal animation, so a double press does nothing.
            if (current == RecyclerView.NO_POSITION) return;
            listener.onItemAt(entry, current);
            notifyItemRemoved(current);
        }
    }

    private void onPlayClick(ScheduleEntry entry, View ignored) {
        try {
            listener.onItem(entry);
        } catch (ScheduleRecordAdapter$NullPointerException ignored1) {
        }
    }

    private boolean onMenuItemClick(ScheduleEntry entry, ViewHolder holder, int position, String path, MenuItem item) {
        // Only the exact title "Play" starts playback. Any other menu item runs the action named
        // by the current button label.
        if (item.getTitle().equals("Play")) {
            listener.onItem(entry);
        } else {
            // The same cancel, stop and delete branches as onActionClick, reached from the popup
            // menu. The stop branch also updates the live-recording flags.
            String command = holder.cancelButton.getText().toString();
            if (command.equalsIgnoreCase("cancel")) {
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                Intent myIntent = new Intent(context, RecordReceiver.class);
                myIntent.setAction("lanmevia.recording." + recordings.get(position).getId());

                PendingIntent pendingIntent =
                        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ?
                                PendingIntent.getBroadcast(context.getApplicationContext(),
                                        recordings.get(position).getId(), myIntent, PendingIntent.FLAG_UPDATE_CURRENT |
                                                PendingIntent.FLAG_IMMUTABLE) :
                                PendingIntent.getBroadcast(context.getApplicationContext(),
                                        recordings.get(position).getId(), myIntent,
                                        PendingIntent.FLAG_UPDATE_CURRENT);

                try {
                    alarmManager.cancel(pendingIntent);
                    holder.progressText.setTextColor(context.getResources().getColor(R.color.red));
                    recordings.get(position).setNotified(true);
                    recordings.get(position).setRecording(false);
                    holder.progressBar.setProgress(100);
                    holder.progressText.setText("Canceled");
                    listener.onFinish();
                    holder.cancelButton.setText("Delete");
                    Toast.makeText(context, "Successfully canceled the recording!", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(context, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (command.equalsIgnoreCase("stop")) {
                File source = new File(recordings.get(position).getPath());
                Intent myService = new Intent(context, RecordIntentService.class);
                myService.setAction("lanmevia.recording." + recordings.get(position).getId());
                context.stopService(myService);

                holder.progressText.setTextColor(context.getResources().getColor(R.color.red));
                recordings.get(position).setRecording(true);
                recordings.get(position).setNotified(false);
                holder.progressBar.setProgress(100);
                holder.progressText.setText("Stopped");
                holder.cancelButton.setText("Delete");
                listener.onFinish();
                Toast.makeText(context, "Successfully stopped the recording!", Toast.LENGTH_SHORT).show();
                // path is the display string built in bindRow, either "Path: …" or "NAS Folder:
                // …".
                AppLog.log(path);

                // The shared AppSettings flags are updated only for stopped recordings whose path
                // contains "Live_".
                if (path.contains("Live_")) {
                    AppSettings.liveRecordingStopped = true;
                    AppSettings.liveRecording = false;
                }
            } else if (command.equalsIgnoreCase("delete")) {
                int current = holder.getAdapterPosition();
                // Returning true marks the menu click as handled even when the row is already
                // gone.
                if (current == RecyclerView.NO_POSITION) return true;
                listener.onItemAt(entry, current);
                notifyItemRemoved(current);
            }
        }
        // Every menu click is reported as handled.
        return true;
    }

    private void openPopupMenuInstance(ViewHolder holder, ScheduleEntry entry, int position, String path, View ignored) {
        PopupMenu popupMenu = new PopupMenu(context, holder.rowLayout);
        popupMenu.getMenuInflater().inflate(R.menu.schedule_record_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> onMenuItemClick(entry, holder, position, path, item));

        // The menu's second item is retitled to the current button label with its first letter in
        // upper case. For example, "stop" becomes "Stop".
        String command = holder.cancelButton.getText().toString();
        try {
            // An empty label makes substring throw. The exception is printed and the label is used
            // as it is.
            command = (command.substring(0, 1).toUpperCase()) + command.substring(1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The menu resource must have at least two items, or getItem(1) throws.
        popupMenu.getMenu().getItem(1).setTitle(command);
        popupMenu.show();
    }

    private void onActionFocusChange(ViewHolder holder, View v, boolean hasFocus) {
        if (hasFocus) {
            // The expand animation runs only once while focus stays within either button of a row.
            if (!animationStarted) {
                HeightAnimation anim = new HeightAnimation(holder.descLayout, 500, 0);
                holder.descLayout.startAnimation(anim);
                animationStarted = true;
            }
            holder.nameText.setSelected(true);
            holder.programText.setSelected(true);
            holder.timeText.setSelected(true);
        } else {
            // When focus moves from this button to the row's play button, the details stay open.
            // They collapse only when neither button has focus.
            if (!holder.playButton.hasFocus()) {
                holder.descLayout.setVisibility(View.GONE);
                holder.nameText.setSelected(false);
                holder.programText.setSelected(false);
                holder.timeText.setSelected(false);
                animationStarted = false;
            }
        }
    }

    private void onPlayFocusChange(ViewHolder holder, View v, boolean hasFocus) {
        try {
            if (hasFocus) {
                if (!animationStarted) {
                    HeightAnimation anim = new HeightAnimation(holder.descLayout, 500, 0);
                    holder.descLayout.startAnimation(anim);
                    animationStarted = true;
                }
                holder.nameText.setSelected(true);
                holder.programText.setSelected(true);
                holder.timeText.setSelected(true);
            } else {
                if (!holder.cancelButton.hasFocus()) {
                    holder.descLayout.setVisibility(View.GONE);
                    holder.nameText.setSelected(false);
                    holder.programText.setSelected(false);
                    holder.timeText.setSelected(false);
                    animationStarted = false;
                }
            }
        } catch (ScheduleRecordAdapter$NullPointerException ignored) {
        }
    }

    private void onRowFocusChange(int position, ViewHolder holder, View v, boolean hasFocus) {
        if (hasFocus) {
            // The listener gets the entry's key and the row's current status text, such as
            // "Completed" or "45 minutes left".
            String key = recordings.get(position).getKey();
            String data = holder.progressText.getText().toString();
            listener.onPair(key, data);
            // The row scales up on focus and scales back down when focus leaves.
            Animation animationZoomIn =
                    AnimationUtils.loadAnimation(context, R.anim.scale_in);
            holder.rowLayout.startAnimation(animationZoomIn);
        } else {
            Animation animationZoomOut =
                    AnimationUtils.loadAnimation(context, R.anim.scale_out);
            holder.rowLayout.startAnimation(animationZoomOut);
        }
    }
    /**
     * Holds the row's child views so binding does not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView programText;
        public TextView timeText;
        public ProgressBar progressBar;
        public TextView progressText;
        public TextView percentageText;
        public Button cancelButton;
        public Button playButton;
        public LinearLayout rowLayout;
        public ImageView logoView;
        public TextView descText;
        public LinearLayout descLayout;

        /**
         * Each view is looked up once by id. A view id missing from the layout leaves that field
         * null.
         */
        public ViewHolder(View v) {
            super(v);
            nameText = v.findViewById(R.id.name);
            programText = v.findViewById(R.id.program);
            timeText = v.findViewById(R.id.time);
            progressBar = v.findViewById(R.id.progressBar);
            progressText = v.findViewById(R.id.progressText);
            cancelButton = v.findViewById(R.id.cancel);
            logoView = v.findViewById(R.id.logo);
            descText = v.findViewById(R.id.desc);
            descLayout = v.findViewById(R.id.descLayout);
            percentageText = v.findViewById(R.id.percentage);
            playButton = v.findViewById(R.id.play);
            rowLayout = v.findViewById(R.id.row);
        }


    }

}
