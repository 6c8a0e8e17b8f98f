/*
 * Robolectric tests for reminders. ReminderNotifier.schedule returns true when it sets an alarm at
 * a Reminder's start time, and false when that time is not after now. Firing the alarm and idling
 * the main looper makes the receiver post a notification whose id is the reminder's priority, with
 * the title and channel as its text. The cancel test goes through ImBaseScreen's recordings
 * screen, where the reminders list removes the alarm but keeps the stored reminder flagged as
 * notified.
 */
package com.gardario.im.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.ImBaseScreen;
import com.gardario.im.recordings.RecordingStore;
import com.infa.im.guardianstreams.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import vod.Reminder;

@RunWith(RobolectricTestRunner.class)
public class RemindersBroadcastReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the app's AlarmManager, through which the tests peek at, fire and count the alarms
     * that were set.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    /** A reminder set for a coming programme is raised as a notification when its alarm goes off. */
    @Test
    public void reminderIsRaisedAtItsStart() {
        long now = System.currentTimeMillis();
        // The third argument is the start in epoch milliseconds, one minute ahead, and the alarm
        // must be set for exactly that instant.
        Reminder reminder = new Reminder("World Report", "Stub News 24", now + 60_000, "The day's news");
        // The receiver count is taken before scheduling, so the last assertion can show that
        // handling the alarm leaves no extra registered receiver behind.
        int receivers = shadowOf(app).getRegisteredReceivers().size();
        assertTrue(ReminderNotifier.schedule(app, reminder, now));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(now + 60_000, alarm.getTriggerAtMs());
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under the reminder's priority as its id, so that value is how
        // the test finds it.
        Notification shown = shadowOf(manager).getNotification(reminder.getPriority());
        assertEquals("World Report", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Stub News 24", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(receivers, shadowOf(app).getRegisteredReceivers().size());
    }

    /** Cancelling a reminder in the recordings screen's list takes its alarm away and keeps it marked. */
    @Test
    public void cancelledReminderLeavesNoAlarm() {
        long now = System.currentTimeMillis();
        assertTrue(ReminderNotifier.schedule(app, new Reminder("Town Hall", "Stub Local", now + 600_000, ""), now));
        ImBaseScreen main = Robolectric.buildActivity(ImBaseScreen.class).setup().get();
        main.openRecordings(null);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.reminders_list);
        // RecyclerView makes no view holders until it is measured and laid out, so row 0 cannot be
        // found without these two calls.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cancel).performClick();
        // After cancelling the only reminder no alarm remains, yet the reminder stays in the store
        // at index 0 with its notified flag set.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertTrue(RecordingStore.reminders(app).get(0).isNotified());
    }

    @Test
    public void reminderInThePastIsRefused() {
        long now = System.currentTimeMillis();
        // A start one millisecond before now and a start equal to now are both refused, so only a
        // strictly later time is accepted, and neither leaves an alarm.
        assertFalse(ReminderNotifier.schedule(app, new Reminder("Old", "Stub Local", now - 1, ""), now));
        assertFalse(ReminderNotifier.schedule(app, new Reminder("Now", "Stub Local", now, ""), now));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
