/*
 * Exercises PlayerActivity's modern info pop-up, its row of buttons and the player menu dialogs
 * over a live channel streamed from a StubServerRule. playChannel builds a ChannelItem with two
 * guide entries around the current time and stores it in AppSettings.playingChannel. It then
 * starts the activity and waits for the shared PlaybackManager player to become ready. Tests drive
 * the screen with key presses (press), direct clicks on row buttons (tap) and clicks on dialog
 * rows (pick). Static AppSettings fields carry state between the activity and the tests, so @After
 * clears playingChannel.
 */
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

/**
 * Runs under a 960 by 540 landscape television configuration, so resources resolve as on a TV; the
 * measure calls below use the same 960 width.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class ModernPopUpControllerTest {
    /**
     * Pattern for the guide times: digits from year down to seconds, then the zone offset.
     * addEntry is also given it to parse those strings back.
     */
    private static final String XMLTV = "yyyyMMddHHmmss Z";
    @Rule
    public final StubServerRule stub = new StubServerRule();

    /**
     * Clears the channel that playChannel put in a static field, so it does not carry over into
     * the next test.
     */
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
        // The current programme runs from 30 minutes ago (1800000 ms) to 30 minutes ahead, so
        // Business Hour is on now and Late News follows until 60 minutes ahead.
        guide.addEntry("Business Hour", "", "Markets today", format.format(new Date(now - 1800000)), format.format(new Date(now + 1800000)), XMLTV);
        guide.addEntry("Late News", "", "The day's news", format.format(new Date(now + 1800000)), format.format(new Date(now + 3600000)), XMLTV);
        channel.setAttachments(guide);
        AppSettings.playingChannel = channel;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class);
        // The stream address goes into the Intent as an extra whose key comes from StringCrypto.
        intent.putExtra(StringCrypto.decryptString(190, ""), channel.getUrl());
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        ExoPlayer player = PlaybackManager.getInstance().player;
        // Polls up to 300 times, each round idling 50 ms of looper time and sleeping 50 ms of real
        // time, so at most about 15 seconds of each. If READY never comes, the loop just ends and
        // the test goes on.
        for (int i = 0; i < 300 && player.getPlaybackState() != Player.STATE_READY; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return activity;
    }

    private static void press(PlayerActivity activity, int keyCode) {
        // A down event and an up event make one key press, and idling afterwards runs whatever the
        // handlers posted.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog latestDialog() {
        // Returns the most recently shown dialog; the track lists checked here are read through
        // AlertDialog's list view.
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
        // The next-up label only has to end with the following programme's title, so any prefix
        // before it passes.
        assertTrue(((TextView) activity.findViewById(R.id.nextModern)).getText().toString().endsWith("Late News"));
        // The controls hold the focus; right twice reaches their audio button, which opens the audio list.
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        // Opening the audio list hides the pop-up, and the list has a single entry.
        assertEquals(View.GONE, activity.findViewById(R.id.infoPopUpModern).getVisibility());
        assertEquals(1, latestDialog().getListView().getAdapter().getCount());
        // Down from the controls enters the row of buttons; its third (Subtitles) opens the subtitle list.
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        // Three downs leave the focus on a view with the id button, the first one reached in the
        // row.
        assertEquals(R.id.button, activity.getWindow().getDecorView().findFocus().getId());
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        // The label is found two parents up from the focused button, inside the same row item.
        TextView label = ((View) activity.getWindow().getDecorView().findFocus().getParent().getParent()).findViewById(R.id.text);
        assertTrue(label.isShown() && label.getText().toString().equals(activity.getString(R.string.subtitles)));
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        // With no subtitle tracks, the list's first entry is the none option.
        assertEquals(activity.getString(R.string.player_tracks_none), latestDialog().getListView().getAdapter().getItem(0));
    }

    private static androidx.recyclerview.widget.RecyclerView listIn(View view) {
        // Depth-first search of the view tree that returns the first RecyclerView found, or null
        // if there is none. The player menu and the lists it opens keep their rows in a
        // RecyclerView rather than an AlertDialog list view.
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
        // Six rights from where three downs leave the focus reach the options button.
        for (int i = 0; i < 6; i++) press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        androidx.recyclerview.widget.RecyclerView menu = listIn(latestDialog().getWindow().getDecorView());
        // The player menu has ten rows, and row 7 opens the audio list.
        assertEquals(10, menu.getAdapter().getItemCount());
        menu.scrollToPosition(7);
        shadowOf(Looper.getMainLooper()).idle();
        // The list is measured and laid out by hand so that findViewHolderForAdapterPosition finds
        // bound rows; the 2000-pixel height leaves room for row 7.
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
        // Idles the looper one second past the configured auto-hide delay, so the pop-up has had
        // time to hide on its own.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(config.DebugFlags.autoHideDelay + 1000));
        assertEquals(View.GONE, activity.findViewById(R.id.infoPopUpModern).getVisibility());
        press(activity, KeyEvent.KEYCODE_INFO);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.infoPopUpModern).getVisibility());
        // Back closes the pop-up without finishing the player.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.infoPopUpModern).getVisibility());
        assertTrue(!activity.isFinishing());
    }

    /** Clicks the pop-up row's button with this key (PopUpMenuAdapter), as a remote's centre press does. */
    private static void tap(PlayerActivity activity, String key) {
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        androidx.recyclerview.widget.RecyclerView row = activity.findViewById(R.id.modernPopUpGridView);
        // A button's position in the row is its key's index in POP_UP_BUTTONS, so the test follows
        // the order that list declares.
        int position = PlayerActivity.POP_UP_BUTTONS.indexOf(key);
        row.scrollToPosition(position);
        // Laid out at 960 by 200 so that the scrolled-to position has a bound view holder to
        // click.
        row.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 960, 200);
        row.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the row of the open dialog's list (the player menu, the lists it opens) at this position, on the view with this id. */
    private static void pick(int position, int viewId) {
        androidx.recyclerview.widget.RecyclerView list = listIn(latestDialog().getWindow().getDecorView());
        // The 4000-pixel height leaves room for rows far down the list to be bound before one is
        // clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 960, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void catchUpButtonListsTheChannelsArchiveAndPlaysThePick() throws Exception {
        // Stores an account at the stub address with the demo credentials before the player opens,
        // for the catch-up archive to use.
        new com.gardario.core.InfaDatabaseHandler(RuntimeEnvironment.getApplication()).insertXCUser("Home", stub.url(), "demo", "demo123",
                new org.json.JSONObject(), new org.json.JSONObject(), false);
        PlayerActivity activity = playChannel();
        tap(activity, "Catch-Up");
        // The archive list is waited for rather than read at once, since it may show only after
        // its data arrives.
        com.gardario.im.Screens.waitUntil(() -> latestDialog() != null && latestDialog().isShowing());
        androidx.recyclerview.widget.RecyclerView list = listIn(latestDialog().getWindow().getDecorView());
        assertTrue(list.getAdapter() instanceof app.adapter.RecordProgramAdapter && list.getAdapter().getItemCount() > 0);
        pick(0, R.id.row);
        String played = PlaybackManager.getInstance().player.getCurrentMediaItem().localConfiguration.uri.toString();
        // The played address keeps the live address's account and stream file but goes under
        // timeshift. The message argument shows the address if the check fails.
        assertTrue(played, played.startsWith(stub.url() + "/timeshift/demo/demo123/30/") && played.endsWith("/101.ts"));
    }

    @Test
    public void favoritesAndRecordButtonsToggleAndScreenButtonsOpenTheirScreenOnTheMainScreen() throws Exception {
        PlayerActivity activity = playChannel();
        tap(activity, "Favorites");
        // Favorites toggles the starred flag on the shared playingChannel, so the second tap
        // clears it.
        assertTrue(AppSettings.playingChannel.isStarred());
        tap(activity, "Favorites");
        assertTrue(!AppSettings.playingChannel.isStarred());

        tap(activity, "Record");
        assertTrue(AppSettings.liveRecording);
        // Recording takes the programme on now and stores an entry whose path contains Live_ and
        // which is not yet stopped.
        vod.ScheduleEntry recording = com.gardario.im.recordings.RecordingStore.recordings(activity).get(0);
        assertEquals("Business Hour", recording.getProgram());
        assertTrue(recording.getPath().contains("Live_") && !recording.isStopped());
        androidx.recyclerview.widget.RecyclerView row = activity.findViewById(R.id.modernPopUpGridView);
        row.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 960, 200);
        // While a recording runs, the Record button's label reads Stop Recording.
        assertEquals("Stop Recording", ((TextView) row.findViewHolderForAdapterPosition(PlayerActivity.POP_UP_BUTTONS.indexOf("Record"))
                .itemView.findViewById(R.id.text)).getText().toString());
        tap(activity, "Record");
        assertTrue(!AppSettings.liveRecording && com.gardario.im.recordings.RecordingStore.recordings(activity).get(0).isStopped());

        tap(activity, "Search");
        // Search finishes the player; the main screen built next shows the search screen and
        // leaves pendingItem null.
        assertTrue(activity.isFinishing());
        com.gardario.im.ImBaseScreen main = Robolectric.buildActivity(com.gardario.im.ImBaseScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.shownScreen() instanceof com.gardario.im.search.SearchFragment);
        assertEquals(null, AppSettings.pendingItem);
    }

    @Test
    public void playerMenuDisplayModesExternalPlayerPipAndAppMenuRows() throws Exception {
        // Two display modes at 60 and 50 Hz give the display-mode list two rows. Picking the
        // second sets mode id 2 on the window.
        org.robolectric.shadows.ShadowDisplayManager.setSupportedModes(android.view.Display.DEFAULT_DISPLAY,
                new android.view.Display.Mode(1, 1920, 1080, 60f), new android.view.Display.Mode(2, 1920, 1080, 50f));
        // Installs an external video player, so the external-player list has an app to offer.
        com.gardario.im.Screens.installVideoPlayer(RuntimeEnvironment.getApplication());
        PlayerActivity activity = playChannel();

        tap(activity, "Options");
        // Menu row 2 opens display modes, row 8 external players, row 9 picture in picture, and
        // row 0 leaves for the app menu.
        pick(2, R.id.menuItem);
        assertEquals(2, listIn(latestDialog().getWindow().getDecorView()).getAdapter().getItemCount());
        pick(1, R.id.layout);
        assertEquals(2, activity.getWindow().getAttributes().preferredDisplayModeId);

        tap(activity, "Options");
        pick(8, R.id.menuItem);
        pick(0, R.id.row);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The external player is sent the channel's address as an ACTION_VIEW Intent aimed at the
        // installed package.
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("org.example.videoplayer", started.getPackage());
        assertEquals(AppSettings.playingChannel.getUrl(), started.getData().toString());

        tap(activity, "Options");
        pick(9, R.id.menuItem);
        assertTrue(activity.isInPictureInPictureMode());

        tap(activity, "Options");
        pick(0, R.id.menuItem);
        assertTrue(activity.isFinishing());
        // Leaving for the app menu finishes the player and leaves menu in pendingItem. Clearing it
        // keeps a later main screen from acting on it.
        assertEquals("menu", AppSettings.pendingItem);
        AppSettings.pendingItem = null;
    }

    @Test
    public void epgShowsTheGuideUpdatePlaylistUpdatesLiveTvsPlaylistAndCloseAppClosesTheProgram() throws Exception {
        io.realm.Realm realm = io.realm.Realm.getInstance(app.concurrent.RealmConfigHelper.buildRealmConfig());
        app.config.PlaylistEntry home = stub.homePlaylist();
        home.setAddedAt(new Date(0));
        // Writes the stub's Home playlist to Realm, so Update Playlist has an entry to refresh.
        realm.executeTransaction(r -> r.insert(home));
        PlayerActivity activity = playChannel();
        tap(activity, "EPG");
        // EPG opens the live TV guide as a fragment in the activity's content view, and back
        // leaves it before the next button.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof com.gardario.im.LiveTvFragment);
        activity.onBackPressed();

        app.playlists.PlaylistUpdater updater = app.playlists.PlaylistUpdater.getInstance(activity);
        // updateFinished is reset first, so the wait below sees this update finish and not an
        // earlier one.
        updater.updateFinished = false;
        tap(activity, "Update Playlist");
        com.gardario.im.Screens.waitUntil(() -> updater.updateFinished);
        assertEquals("Playlist updated: Home", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The refreshed channels are stored with the playlist's name as their category.
        assertTrue(realm.where(ChannelItem.class).equalTo("category", "Home").count() > 0);
        realm.close();

        tap(activity, "Close App");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void catchUpAddressOfAProgrammeComesFromTheChannelsAddress() throws Exception {
        ChannelItem channel = new ChannelItem();
        channel.setUrl("http://host:8080/live/demo/demo123/101.ts");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String url = CatchupUrlBuilder.build(RuntimeEnvironment.getApplication(), channel, format.parse("2026-12-16 20:00"),
                format.parse("2026-12-16 20:30"), AppSettings.catchupFormat);
        // From 20:00 to 20:30, the builder keeps host, user and password, swaps live for
        // timeshift, adds the 30-minute length and the start as 2026-12-16:20-00, and ends with
        // 101.ts.
        assertEquals("http://host:8080/timeshift/demo/demo123/30/2026-12-16:20-00/101.ts", url);
    }
}
