/*
 * Shows a list of reminders as RecyclerView rows, each with its title, channel, formatted start
 * time, channel logo and a live countdown to the start. bindReminder fills a row, starts a per-row
 * CountDownTimer and wires the cancel button. Clicking it runs cancelReminder, which cancels the
 * reminder's alarm, marks the reminder notified and reports through the DownloadCallback. Timers
 * are tracked both in each holder and in a shared list, so a rebind can stop its row's old timer
 * and detaching from the RecyclerView can stop them all.
 */
package app.adapter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.RemindersAdapter$NullPointerException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import vod.Reminder;

import api2.DownloadCallback;

/* Reminders */
public class ReminderAdapter extends RecyclerView.Adapter {
    /**
     * Read by position throughout; cancelReminder changes an item in place by setting its notified
     * flag, which later binds then read.
     */
    private List<Reminder> reminders;
    private Context context;
    private final boolean use24Hour;
    private DownloadCallback actions;
    /**
     * Working variable for the timer bindReminder is building; after binding it only points at the
     * most recently created timer.
     */
    private CountDownTimer countDownTimer;
    /**
     * Every timer created by bindReminder, minus those dropped when their holder was rebound;
     * onDetachedFromRecyclerView cancels whatever is left.
     */
    private final List<CountDownTimer> countDownTimers = new ArrayList<>();

    public ReminderAdapter(List<Reminder> reminders, Context context, boolean use24Hour, DownloadCallback actions) {
        this.use24Hour = use24Hour;
        this.reminders = reminders;
        this.context = context;
        this.actions = actions;
    }

    /**
     * Picks the display state in a fixed order: a countdown if the start lies ahead, otherwise
     * "Passed!", and then "Canceled!" over either when the reminder is already notified.
     */
    public void bindReminder(final ReminderViewHolder holder, final int position) {
        DateFormat simpleDateFormat = new SimpleDateFormat("HH:mm (dd/MM) ");
        final Reminder reminder = this.reminders.get(position);
        if (!this.use24Hour) {
            // For 14:05 on 7 March, the 24-hour pattern gives "14:05 (07/03) " and this one gives
            // "2:05 PM (03/07) ", both with a trailing space.
            simpleDateFormat = new SimpleDateFormat("h:mm a (MM/dd) ");
        }
        final Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(this.reminders.get(position).getStartTime());
        String startTime = simpleDateFormat.format(startCalendar.getTime());
        holder.nameView.setText(this.reminders.get(position).getTitle());
        holder.programView.setText(reminder.getChannel());
        holder.timeView.setText(startTime);
        holder.nameView.setSelected(true);
        holder.programView.setSelected(true);
        holder.timeView.setSelected(true);
        Calendar currentCalendar = Calendar.getInstance();
        // Whole minutes, truncated, so a start 10 min 30 s away becomes 10 and the countdown
        // begins at 00:10:00, up to 59 seconds short.
        long minutes = minutesBetween(currentCalendar, startCalendar);
        long millis = TimeUnit.MINUTES.toMillis((int) minutes);
        // Each row keeps its own timer in its holder; a rebind stops the row's previous timer.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            this.countDownTimers.remove(holder.countDownTimer);
        }
        // Ticks once a second; onFinish is empty, so the last shown value stays when the countdown
        // ends.
        this.countDownTimer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // hours, minutes and seconds left, shown as HH:MM:SS
                Object[] parts = new Object[3];
                parts[0] = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                // For 3,725,000 ms left: 1 hour, 62 % 60 = 2 minutes, 3725 % 60 = 5 seconds,
                // giving "01:02:05".
                parts[1] = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1L);
                parts[2] = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1L);
                holder.startInText.setText(String.format("%02d:%02d:%02d", parts));
            }

            @Override
            public void onFinish() {
            }
        };
        holder.countDownTimer = this.countDownTimer;
        this.countDownTimers.add(this.countDownTimer);
        // The listener keeps the position this row had when it was bound.
        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cancelReminder(position, holder, v);
            }
        });
        // A start time equal to or before now takes the "Passed!" branch, and the button's
        // listener is replaced so clicks do nothing.
        if (startCalendar.after(currentCalendar)) {
            this.countDownTimer.start();
        } else {
            try {
                this.countDownTimer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.startInText.setText("Passed!");
            holder.startInText.setTextColor(this.context.getResources().getColor(R.color.focused_button));
            holder.startInText.setTypeface(null, 1);
            holder.cancelButton.setTextColor(this.context.getResources().getColor(R.color.lb_grey));
            holder.cancelButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ignoreClick(view);
                }
            });
        }
        // Checked after the time branch so a canceled reminder shows "Canceled!" whether or not
        // its start has passed.
        if (reminder.isNotified()) {
            holder.startInText.setText("Canceled!");
            holder.startInText.setTextColor(this.context.getResources().getColor(R.color.red));
            holder.cancelButton.setTextColor(this.context.getResources().getColor(R.color.lb_grey));
            holder.cancelButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    showAlreadyCanceledForReminder(position, view);
                }
            });
            try {
                this.countDownTimer.cancel();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        try {
            // A failure here is swallowed, leaving the row without a logo while the rest of the
            // binding stands.
            RequestManager requestManager = Glide.with(this.context);
            requestManager.load(this.reminders.get(position).getLogo()).into(holder.logoView);
        } catch (Exception e3) {
        }
    }

    private void showAlreadyCanceledToast(View view) {
        try {
            Toast.makeText(this.context, "Reminder is already canceled!", Toast.LENGTH_SHORT).show();
        } catch (RemindersAdapter$NullPointerException e) {
        }
    }

    /**
     * Runs the cancel steps in order inside one try; if a step throws, the user sees the exception
     * message and the steps already done are not undone.
     */
    private void cancelReminder(int position, ReminderViewHolder holder, View view) {
        AlarmManager alarmManager = (AlarmManager) this.context.getSystemService("alarm");
        // The intent action and the PendingIntent request code both come from the reminder's
        // priority, so each priority yields its own PendingIntent identity.
        Intent intent = new Intent("com.alarm.lanmevia." + this.reminders.get(position).getPriority()).setClass(this.context, com.gardario.im.broadcast.RemindersBroadcastReceiver.class);
        PendingIntent broadcast = PendingIntent.getBroadcast(this.context.getApplicationContext(), this.reminders.get(position).getPriority(), intent, 134217728);
        try {
            broadcast.cancel();
            alarmManager.cancel(broadcast);
            // Setting notified makes any later bind of this position show "Canceled!" instead of a
            // countdown.
            this.reminders.get(position).setNotified(true);
            holder.startInText.setText("Canceled!");
            holder.startInText.setTextColor(this.context.getResources().getColor(R.color.red));
            this.actions.onReminderCanceled();
            holder.cancelButton.setTextColor(this.context.getResources().getColor(R.color.lb_grey));
            // Replaces the cancel listener so a second click only shows a toast instead of
            // canceling again.
            holder.cancelButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    showAlreadyCanceledToast(v);
                }
            });
            Toast.makeText(this.context, "Successfully canceled reminder for " + this.reminders.get(position).getChannel() + "!", Toast.LENGTH_SHORT).show();
            try {
                holder.countDownTimer.cancel();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } catch (Exception e) {
            Toast.makeText(this.context, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private static void ignoreClick(View view) {
    }

    private void showAlreadyCanceledForReminder(int position, View v) {
        Context context = this.context;
        StringBuilder builder = new StringBuilder();
        builder.append("Reminder for ");
        builder.append(this.reminders.get(position).getChannel());
        Toast.makeText(context, builder.append(" is already canceled!").toString(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Signed result: negative when endDate is before startDate.
     */
    private long minutesBetween(Calendar startDate, Calendar endDate) {
        try {
            long difference = endDate.getTimeInMillis() - startDate.getTimeInMillis();
            return TimeUnit.MILLISECONDS.toMinutes(difference);
        } catch (RemindersAdapter$NullPointerException e) {
            return 0L;
        }
    }

    /**
     * Inflates with attachToRoot false, since the RecyclerView adds the row view itself.
     */
    public ReminderViewHolder inflateRow(ViewGroup context, int position) {
        Context context2 = context.getContext();
        View view = LayoutInflater.from(context2).inflate(R.layout.reminders_row, context, false);
        return new ReminderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        try {
            return inflateRow(viewGroup, i);
        } catch (RemindersAdapter$NullPointerException unused) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        try {
            bindReminder((ReminderViewHolder) holder, i);
        } catch (RemindersAdapter$NullPointerException unused) {
        }
    }

    @Override
    public long getItemId(int index) {
        // Ids follow position, so they change when items shift.
        return (long) index;
    }

    @Override
    public int getItemCount() {
        try {
            return this.reminders.size();
        } catch (RemindersAdapter$NullPointerException unused) {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int index) {
        // Each position gets its own view type, so a holder is only reused for the same position
        // it was created for.
        return index;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        try {
            // Cancels every tracked timer so none keeps updating rows after the adapter is
            // detached.
            for (CountDownTimer timer : this.countDownTimers) {
                timer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the row's views once at creation so binding does not search the layout again.
     */
    public static class ReminderViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView programView;
        public TextView timeView;
        public TextView startInText;
        public ImageView logoView;
        public Button cancelButton;
        public LinearLayout rowView;
        /**
         * Null until the holder is first bound; bindReminder cancels it before replacing it.
         */
        public CountDownTimer countDownTimer;

        public ReminderViewHolder(View v) {
            super(v);
            this.nameView = (TextView) v.findViewById(R.id.name);
            this.programView = (TextView) v.findViewById(R.id.program);
            this.timeView = (TextView) v.findViewById(R.id.time);
            this.startInText = (TextView) v.findViewById(R.id.startIn);
            this.logoView = (ImageView) v.findViewById(R.id.logo);
            this.cancelButton = (Button) v.findViewById(R.id.cancel);
            this.rowView = (LinearLayout) v.findViewById(R.id.row);
        }
    }
}
