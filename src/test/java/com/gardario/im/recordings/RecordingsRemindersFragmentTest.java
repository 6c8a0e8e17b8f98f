/*
 * Covers adding a timed recording from the recordings screen. The add button starts
 * RecordingDatePickerActivity for a result. The test fills the picker's guided-step form by action
 * id, confirms it, and hands the result back to ImBaseScreen. The recording must appear in
 * RecordingStore on the playing channel's address with the typed title and length. Cancelling its
 * row must flag it cancelled and keep it in the store.
 */
package com.gardario.im.recordings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidedDatePickerAction;
import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.ImBaseScreen;
import com.gardario.im.guides.RecordingDatePickerActivity;
import com.infa.im.guardianstreams.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import api.AppSettings;
import vod.ChannelItem;
import vod.ScheduleEntry;

@RunWith(RobolectricTestRunner.class)
public class RecordingsRemindersFragmentTest {

    /** A time range typed into the recording form (tomorrow, 45 minutes) is scheduled on the channel last played, listed, then cancelled. */
    @Test
    public void timeRangeIsRecordedFromThePlayedChannel() {
        ChannelItem channel = new ChannelItem();
        channel.setName("Stub News 24");
        channel.setUrl("http://stub/live/demo/demo123/101.ts");
        // The recording takes its address from AppSettings.playingChannel, so the channel is set
        // before the screen opens.
        AppSettings.playingChannel = channel;
        ImBaseScreen main = Robolectric.buildActivity(ImBaseScreen.class).setup().get();
        main.openRecordings(null);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.recordings_add).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RecordingDatePickerActivity.class.getName(), pick.getComponent().getClassName());

        RecordingDatePickerActivity picker = Robolectric.buildActivity(RecordingDatePickerActivity.class, pick).setup().get();
        GuidedStepSupportFragment form = GuidedStepSupportFragment.getCurrentGuidedStepSupportFragment(picker.getSupportFragmentManager());
        // Action 4 takes the title, 7 the length in minutes and 2 the date, a day ahead; button
        // action 3 confirms and must set RESULT_OK.
        form.findActionById(4).setTitle("Evening news");
        form.findActionById(7).setTitle("45");
        ((GuidedDatePickerAction) form.findActionById(2)).setDate(System.currentTimeMillis() + 86_400_000L);
        form.onGuidedActionClicked(form.findButtonActionById(3));
        ShadowActivity shadowPicker = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadowPicker.getResultCode());

        // Robolectric does not pass the picker's result back to the main screen, so the test
        // delivers it with the original request intent.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowPicker.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        List<ScheduleEntry> stored = RecordingStore.recordings(main);
        assertEquals(1, stored.size());
        ScheduleEntry entry = stored.get(0);
        assertEquals("Evening news", entry.getProgram());
        assertEquals(channel.getUrl(), entry.getKey());
        // 45 minutes is 45 × 60,000 = 2,700,000 ms between start and end.
        assertEquals(45 * 60_000L, entry.getEndTime().getTimeInMillis() - entry.getStartTime().getTimeInMillis());

        RecyclerView list = main.findViewById(R.id.recordings_list);
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        // The list must be measured and laid out before row 0 has a view holder; the cancelled
        // entry then stays at index 0 with its flag set.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cancel).performClick();
        assertTrue(RecordingStore.recordings(main).get(0).isCanceled());
    }
}
