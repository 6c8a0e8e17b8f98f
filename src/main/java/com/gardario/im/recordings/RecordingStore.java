/*
 * Reads and writes two JSON arrays, recordings and reminders, under separate keys in one private
 * preferences file through a shared Gson. Each save replaces the whole array, so callers load the
 * list, change it and save it back. overlapping works on a list the caller has already loaded.
 */
package com.gardario.im.recordings;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import vod.Reminder;
import vod.ScheduleEntry;

/** The scheduled recordings and the programme reminders, kept as JSON in the app's preferences. */
public class RecordingStore {
    private static final String PREFS = "recordings";
    private static final Gson GSON = new Gson();

    private static SharedPreferences prefs(Context context) {
        // Uses the application context, so whichever context is passed in, every call reaches the
        // same file.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static List<ScheduleEntry> recordings(Context context) {
        // A missing key reads as "[]". A stored "null" makes Gson return null, which becomes a new
        // empty list.
        List<ScheduleEntry> list = GSON.fromJson(prefs(context).getString("recordings", "[]"), new TypeToken<List<ScheduleEntry>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static void saveRecordings(Context context, List<ScheduleEntry> recordings) {
        // apply writes in the background and replaces the whole stored array.
        prefs(context).edit().putString("recordings", GSON.toJson(recordings)).apply();
    }

    public static ScheduleEntry recording(Context context, int id) {
        for (ScheduleEntry entry : recordings(context)) {
            // Reads the whole list again on each call and returns the first entry with that id, or
            // null.
            if (entry.getId() == id) return entry;
        }
        return null;
    }

    public static List<Reminder> reminders(Context context) {
        List<Reminder> list = GSON.fromJson(prefs(context).getString("reminders", "[]"), new TypeToken<List<Reminder>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static void saveReminders(Context context, List<Reminder> reminders) {
        prefs(context).edit().putString("reminders", GSON.toJson(reminders)).apply();
    }

    /** The first recording still to run (not cancelled or stopped) whose time overlaps start..end, or null. */
    public static ScheduleEntry overlapping(List<ScheduleEntry> recordings, Calendar start, Calendar end) {
        for (ScheduleEntry entry : recordings) {
            // Cancelled or stopped entries never count as overlapping.
            if (entry.isCanceled() || entry.isStopped()) continue;
            // Both comparisons are strict, so ranges that only touch don't overlap: 20:00 to 21:00
            // and 21:00 to 22:00 return null.
            if (entry.getStartTime().before(end) && start.before(entry.getEndTime())) return entry;
        }
        return null;
    }
}
