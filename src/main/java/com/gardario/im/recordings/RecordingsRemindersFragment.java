package com.gardario.im.recordings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.broadcast.RecordReceiver;
import com.gardario.im.guides.RecordingDatePickerActivity;
import com.gardario.im.guides.RecordingGuideActivity;
import com.gardario.im.players.PlayerActivity;
import com.infa.im.guardianstreams.R;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import api.AppSettings;
import api2.DownloadCallback;
import app.adapter.ReminderAdapter;
import app.adapter.ScheduleRecordAdapter;
import app.adapter.StringCrypto;
import stream.crypto.StringDecoder;
import vod.ChannelItem;
import vod.Reminder;
import vod.ScheduleEntry;

/** The scheduled recordings (add a time range, cancel, stop, play, delete) and the programme reminders (cancel), from the main screen. */
public class RecordingsRemindersFragment extends Fragment implements DownloadCallback {
    private List<ScheduleEntry> recordings;
    private List<Reminder> reminders;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recordings_reminders, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        recordings = RecordingStore.recordings(requireContext());
        reminders = RecordingStore.reminders(requireContext());
        boolean use24Hour = android.text.format.DateFormat.is24HourFormat(requireContext());
        RecyclerView recordingList = view.findViewById(R.id.recordings_list);
        recordingList.setLayoutManager(new LinearLayoutManager(requireContext()));
        recordingList.setAdapter(new ScheduleRecordAdapter(recordings, requireContext(), use24Hour, this));
        RecyclerView reminderList = view.findViewById(R.id.reminders_list);
        reminderList.setLayoutManager(new LinearLayoutManager(requireContext()));
        reminderList.setAdapter(new ReminderAdapter(reminders, requireContext(), use24Hour, this));
        view.findViewById(R.id.recordings_guide).setOnClickListener(v -> startActivity(new Intent(requireContext(), RecordingGuideActivity.class)));
        view.findViewById(R.id.recordings_add).setOnClickListener(v -> pickTimeRange.launch(new Intent(requireContext(), RecordingDatePickerActivity.class)));
    }

    /** A time range picked in RecordingDatePickerActivity is recorded (record) and the list shows it. */
    private final ActivityResultLauncher<Intent> pickTimeRange = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
        if (record(requireContext(), result.getData())) {
            recordings.clear();
            recordings.addAll(RecordingStore.recordings(requireContext()));
            ((RecyclerView) requireView().findViewById(R.id.recordings_list)).getAdapter().notifyDataSetChanged();
        }
    });

    /** Records the time range picked in RecordingDatePickerActivity from the channel last played in live TV; says so, and whether it was set. */
    public static boolean record(android.content.Context context, Intent data) {
        ChannelItem channel = AppSettings.playingChannel;
        if (channel == null) {
            Toast.makeText(context, R.string.recordings_no_channel, Toast.LENGTH_SHORT).show();
            return false;
        }
        // The picker's result keys are hidden strings; these are its own calls.
        Calendar start = Calendar.getInstance(), end = Calendar.getInstance();
        start.setTimeInMillis(data.getLongExtra(StringCrypto.decryptString(86, "88,<;"), 0));
        end.setTimeInMillis(data.getLongExtra(StringCrypto.decryptString(-48, " (#"), 0));
        ScheduleEntry entry = new ScheduleEntry(data.getStringExtra(StringCrypto.decryptString(292, "w{vy")), channel.getName(), "", start, end);
        entry.setKey(channel.getUrl());
        boolean set = RecordReceiver.schedule(context, entry, System.currentTimeMillis()) != null;
        Toast.makeText(context, context.getString(set ? R.string.catchup_recording_set : R.string.catchup_recording_refused, entry.getProgram()), Toast.LENGTH_SHORT).show();
        return set;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPair(String key, String value) {
    }

    /** A finished, cancelled or stopped recording was deleted: it leaves the list and its file goes. */
    @Override
    public void onItemAt(ScheduleEntry entry, int position) {
        recordings.remove(position);
        new File(entry.getPath()).delete();
        RecordingStore.saveRecordings(requireContext(), recordings);
    }

    /** Plays the recording's file. */
    @Override
    public void onItem(ScheduleEntry entry) {
        Intent intent = new Intent(requireContext(), PlayerActivity.class);
        int key1 = StringCrypto.randomKey();
        intent.putExtra(StringCrypto.decryptString(190,
                key1 * 5 % key1 != 0 ? StringDecoder.decodeString("", 77) : ""), Uri.fromFile(new File(entry.getPath())).toString());
        startActivity(intent);
    }

    /** A recording was cancelled or stopped. */
    @Override
    public void onFinish() {
        RecordingStore.saveRecordings(requireContext(), recordings);
    }

    @Override
    public void onReminderCanceled() {
        RecordingStore.saveReminders(requireContext(), reminders);
    }

    // FolderAdapter's folder menu in this screen's mode (Select / Test Permissions). No screen of the
    // program opens the folder list with this fragment yet (the movies screen opens it in its "vod" mode).
    public void selectFolder(vod.ApiError folder) {
    }

    public void testFolderPermissions(vod.ApiError folder) {
    }
}
