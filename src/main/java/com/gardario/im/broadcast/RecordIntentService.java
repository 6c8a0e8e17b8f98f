/*
 * On IntentService's worker thread, takes the id that follows RecordReceiver.ACTION in the action,
 * looks that recording up in RecordingStore, and copies the stream at the entry's key into the
 * entry's path in 64 KB chunks. Unknown or canceled entries are skipped. Before each read the loop
 * checks the flag that onDestroy sets and the end time, and any error is logged under the
 * recording's id.
 */
package com.gardario.im.broadcast;

import android.app.IntentService;
import android.content.Intent;

import com.gardario.im.recordings.RecordingStore;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import vod.ScheduleEntry;

/** Writes a recording's stream to its file until its end time, the stream's end, or a stop from the recordings list. */
public class RecordIntentService extends IntentService {
    private volatile boolean stopped;

    public RecordIntentService() {
        super("RecordIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null || !action.startsWith(RecordReceiver.ACTION)) return;
        // "lanmevia.recording.7" gives id 7; a non-numeric tail throws here, outside the try.
        ScheduleEntry entry = RecordingStore.recording(this, Integer.parseInt(action.substring(RecordReceiver.ACTION.length())));
        if (entry == null || entry.isCanceled()) return;
        long end = entry.getEndTime().getTimeInMillis();
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new URL(entry.getKey()).openStream(); FileOutputStream out = new FileOutputStream(entry.getPath())) {
            for (int n; !stopped && System.currentTimeMillis() < end && (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            logging.AppLog.error("recording " + entry.getId(), String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onDestroy() {
        stopped = true;
        super.onDestroy();
    }
}
