package com.gardario.im.broadcast;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gardario.im.recordings.RecordingStore;

import java.io.File;
import java.util.List;

import vod.ScheduleEntry;

/**
 * A recording's alarm (action "lanmevia.recording." + id, request code id, as the recordings list
 * cancels it): at its start, RecordIntentService records the stream.
 */
public class RecordReceiver extends BroadcastReceiver {
    public static final String ACTION = "lanmevia.recording.";

    /** Refused (null) when it has ended, ends before it starts, or overlaps a recording still to run; else stored and its alarm set. */
    public static ScheduleEntry schedule(Context context, ScheduleEntry entry, long now) {
        List<ScheduleEntry> recordings = RecordingStore.recordings(context);
        if (entry.getEndTime().getTimeInMillis() <= now || !entry.getStartTime().before(entry.getEndTime())
                || RecordingStore.overlapping(recordings, entry.getStartTime(), entry.getEndTime()) != null) {
            return null;
        }
        int id = 1;
        for (ScheduleEntry other : recordings) id = Math.max(id, other.getId() + 1);
        entry.setPriority(id);
        File dir = new File(context.getFilesDir(), "recordings");
        dir.mkdirs();
        entry.setPath(new File(dir, entry.getName().replaceAll("[^A-Za-z0-9]+", "_") + "_" + id + ".ts").getPath());
        recordings.add(entry);
        RecordingStore.saveRecordings(context, recordings);
        Intent intent = new Intent(context, RecordReceiver.class).setAction(ACTION + id);
        PendingIntent operation = PendingIntent.getBroadcast(context.getApplicationContext(), id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, entry.getStartTime().getTimeInMillis(), operation);
        return entry;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, RecordIntentService.class).setAction(intent.getAction()));
    }
}
