package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.gardario.im.players.PlayerActivity;
import com.infa.im.guardianstreams.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import api.AppSettings;
import app.adapter.StringCrypto;
import app.player2.PlaybackManager;
import stubserver.StubServerRule;
import vod.ChannelItem;
import vod.EpgProgram;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class ModernPopUpControllerTest {
    private static final String XMLTV = "yyyyMMddHHmmss Z";
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @After
    public void stopStub() {
        AppSettings.playingChannel = null;
    }

    private PlayerActivity playChannel() throws InterruptedException {
        ChannelItem channel = new ChannelItem();
        channel.setName("Stub News 24");
        channel.setCategory("News");
        channel.setUrl(stub.url() + "/live/demo/demo123/101.ts");
        EpgProgram guide = new EpgProgram();
        SimpleDateFormat format = new SimpleDateFormat(XMLTV);
        long now = System.currentTimeMillis();
        guide.addEntry("Business Hour", "", "Markets today", format.format(new Date(now - 1800000)), format.format(new Date(now + 1800000)), XMLTV);
        guide.addEntry("Late News", "", "The day's news", format.format(new Date(now + 1800000)), format.format(new Date(now + 3600000)), XMLTV);
        channel.setAttachments(guide);
        AppSettings.playingChannel = channel;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class);
        intent.putExtra(StringCrypto.decryptString(190, ""), channel.getUrl());
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        ExoPlayer player = PlaybackManager.getInstance().player;
        for (int i = 0; i < 300 && player.getPlaybackState() != Player.STATE_READY; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return activity;
    }

    private static void press(PlayerActivity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void popUpOverALiveChannelShowsItsProgrammeAndOpensTrackListsFromItsButtons() throws Exception {
        PlayerActivity activity = playChannel();
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.infoPopUpModern).getVisibility());
        assertEquals("Stub News 24", ((TextView) activity.findViewById(R.id.popChannelNameModern)).getText().toString());
        assertEquals("News", ((TextView) activity.findViewById(R.id.popPlaylistGroup)).getText().toString());
        assertEquals("Business Hour", ((TextView) activity.findViewById(R.id.popTitleModern)).getText().toString());
        assertEquals("Markets today", ((TextView) activity.findViewById(R.id.popDescriptionModern)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.nextModern)).getText().toString().endsWith("Late News"));
        // The controls hold the focus; right twice reaches their audio button, which opens the audio list.
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(View.GONE, activity.findViewById(R.id.infoPopUpModern).getVisibility());
        assertEquals(1, latestDialog().getListView().getAdapter().getCount());
        // Down from the controls enters the row of buttons; its third (Subtitles) opens the subtitle list.
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(R.id.button, activity.getWindow().getDecorView().findFocus().getId());
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(activity.getString(R.string.player_tracks_none), latestDialog().getListView().getAdapter().getItem(0));
    }

    private static androidx.recyclerview.widget.RecyclerView listIn(View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) return (androidx.recyclerview.widget.RecyclerView) view;
        if (!(view instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            androidx.recyclerview.widget.RecyclerView found = listIn(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void optionsButtonOpensThePlayerMenuWhoseAudioRowOpensTheAudioList() throws Exception {
        PlayerActivity activity = playChannel();
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        for (int i = 0; i < 6; i++) press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        androidx.recyclerview.widget.RecyclerView menu = listIn(latestDialog().getWindow().getDecorView());
        assertEquals(10, menu.getAdapter().getItemCount());
        menu.scrollToPosition(7);
        shadowOf(Looper.getMainLooper()).idle();
        menu.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 960, 2000);
        menu.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.menuItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, latestDialog().getListView().getAdapter().getCount());
    }

    @Test
    public void popUpHidesByItselfAndOnBack() throws Exception {
        PlayerActivity activity = playChannel();
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(config.DebugFlags.autoHideDelay + 1000));
        assertEquals(View.GONE, activity.findViewById(R.id.infoPopUpModern).getVisibility());
        press(activity, KeyEvent.KEYCODE_INFO);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.infoPopUpModern).getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.infoPopUpModern).getVisibility());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void catchUpAddressOfAProgrammeComesFromTheChannelsAddress() throws Exception {
        ChannelItem channel = new ChannelItem();
        channel.setUrl("http://host:8080/live/demo/demo123/101.ts");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String url = CatchupUrlBuilder.build(RuntimeEnvironment.getApplication(), channel, format.parse("2026-12-16 20:00"),
                format.parse("2026-12-16 20:30"), AppSettings.catchupFormat);
        assertEquals("http://host:8080/timeshift/demo/demo123/30/2026-12-16:20-00/101.ts", url);
    }
}
