/*
 * Robolectric tests for scheduling recordings. RecordReceiver.schedule takes a ScheduleEntry and
 * the current time, and returns non-null when it accepts the entry and null when it refuses it. An
 * accepted entry sets an alarm in the shadow AlarmManager; firing that alarm starts
 * RecordIntentService. That service reads the entry's stream from the StubServerRule server and
 * writes it to the file RecordingStore gives for the entry's id. The second test counts accepted
 * entries through RecordingStore.recordings.
 */
package com.gardario.im.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.gardario.im.recordings.RecordingStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.util.Calendar;

import stubserver.StubServerRule;
import vod.ScheduleEntry;

@RunWith(RobolectricTestRunner.class)
public class RecordReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the app's AlarmManager, used to read and fire the alarms that schedule sets during
     * the test.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    /**
     * Starts the stub HTTP server for each test; its url() is the base of the stream address that
     * gets recorded.
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();

    /**
     * Every entry goes on the same channel name with an empty third field; the two
     * epoch-millisecond times are wrapped in Calendars for start and end.
     */
    private static ScheduleEntry entry(String title, long start, long end) {
        Calendar s = Calendar.getInstance(), e = Calendar.getInstance();
        s.setTimeInMillis(start);
        e.setTimeInMillis(end);
        return new ScheduleEntry(title, "Stub News 24", "", s, e);
    }

    /** A scheduled recording's alarm starts the recording service, which writes the channel's stream to the entry's file. */
    @Test
    public void recordingRunsAtItsAlarm() {
        long now = System.currentTimeMillis();
        ScheduleEntry entry = entry("World Report", now + 60_000, now + 3_600_000);
        // The key holds the stream address, so pointing it at the stub's live path gives the
        // service a stream to download.
        entry.setKey(stub.url() + "/live/demo/demo123/101.ts");
        assertNotNull(RecordReceiver.schedule(app, entry, now));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(RecordIntentService.class.getName(), service.getComponent().getClassName());
        // The service is built with the intent it was started with, and onHandleIntent is called
        // directly, so the recording runs to the end on the test thread before the file is
        // checked.
        RecordIntentService recorder = Robolectric.buildService(RecordIntentService.class, service).create().get();
        recorder.onHandleIntent(service);
        File file = new File(RecordingStore.recording(app, entry.getId()).getPath());
        assertTrue(file.length() > 0);
    }

    @Test
    public void recordingThatOverlapsAnotherOrHasEndedIsRefused() {
        long now = System.currentTimeMillis();
        // A runs from now+1 min to now+31 min and is accepted. B starts at now+30 min, inside A,
        // and is refused. C ended a minute ago, and D has equal start and end. E starts at exactly
        // A's end, 1_860_000, and is accepted, so touching ends are not overlap; only A and E are
        // stored.
        assertNotNull(RecordReceiver.schedule(app, entry("A", now + 60_000, now + 1_860_000), now));
        assertNull(RecordReceiver.schedule(app, entry("B", now + 1_800_000, now + 3_600_000), now));
        assertNull(RecordReceiver.schedule(app, entry("C", now - 3_600_000, now - 60_000), now));
        assertNull(RecordReceiver.schedule(app, entry("D", now + 7_200_000, now + 7_200_000), now));
        assertNotNull(RecordReceiver.schedule(app, entry("E", now + 1_860_000, now + 3_600_000), now));
        assertEquals(2, RecordingStore.recordings(app).size());
    }
}
