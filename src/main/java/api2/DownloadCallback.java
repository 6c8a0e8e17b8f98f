package api2;

import vod.ScheduleEntry;

/**
 * onStart comes before the pairs and items, and onFinish after them.
 */
public interface DownloadCallback {

    void onStart();

    void onPair(String key, String value);

    void onItemAt(ScheduleEntry entry, int position);

    void onItem(ScheduleEntry entry);

    void onFinish();

    /** A reminder in the list was cancelled. */
    void onReminderCanceled();
}
