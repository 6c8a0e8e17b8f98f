package com.gardario.im.broadcast;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.infa.im.guardianstreams.R;

import com.gardario.im.recordings.RecordingStore;

import java.util.List;

import api2.ServerCallback;
import app.adapter.StringCrypto;
import vod.Reminder;

/**
 * Sets a programme reminder as an alarm for the manifest's RemindersBroadcastReceiver (action
 * "com.alarm.lanmevia." + priority, request code priority, as ReminderAdapter cancels it) and, when
 * RemindersBroadcastReceiver hands the alarm's values on, raises the reminder as a notification.
 */
public class ReminderNotifier implements ServerCallback {
    private static final String CHANNEL = "reminders";
    private final Context context;

    public ReminderNotifier(Context context) {
        this.context = context;
    }

    /** Sets the alarm at the reminder's start; a start that has passed is refused (false). */
    public static boolean schedule(Context context, Reminder reminder, long now) {
        if (reminder.getStartTime() <= now) return false;
        if (reminder.getPriority() == 0) reminder.setPriority((reminder.getChannel() + reminder.getStartTime()).hashCode() & 0x7fffffff);
        String action = "com.alarm.lanmevia." + reminder.getPriority();
        Context app = context.getApplicationContext();
        Intent intent = new Intent(action).setClass(app, RemindersBroadcastReceiver.class);
        // The receiver reads its extras under these keys (hidden strings, the receiver's own calls).
        intent.putExtra(StringCrypto.decryptString(122, "?)23"), reminder.getTitle());
        intent.putExtra(StringCrypto.decryptString(134, ":&$7)"), reminder.getPriority());
        intent.putExtra(StringCrypto.decryptString(168, "odbc)3$"), reminder.getChannel());
        intent.putExtra(StringCrypto.decryptString(232, "/:,=w{ztYoh9"), reminder.getDescription());
        PendingIntent operation = PendingIntent.getBroadcast(app, reminder.getPriority(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, reminder.getStartTime(), operation);
        List<Reminder> reminders = RecordingStore.reminders(app);
        reminders.add(reminder);
        RecordingStore.saveReminders(app, reminders);
        return true;
    }

    /** title, notification id, label, channel and description of the reminder that is due. */
    @Override
    public void onEvent(String title, int id, int label, String channel, String description) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.catchup_reminders), NotificationManager.IMPORTANCE_HIGH));
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL).setSmallIcon(R.drawable.ic_notificions)
                .setContentTitle(title).setContentText(channel).setStyle(new NotificationCompat.BigTextStyle().bigText(description))
                .setAutoCancel(true).build());
    }
}
