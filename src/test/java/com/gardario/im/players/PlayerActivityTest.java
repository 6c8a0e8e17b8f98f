/*
 * Plays streams from the StubServerRule server in PlayerActivity and checks them through the
 * ExoPlayer held by PlaybackManager.getInstance(). Each test opens the activity with an intent
 * carrying a stream address. It then waits on the player's state by advancing Robolectric's main
 * looper and sleeping in turns, because the player also needs real time to load. The tests cover
 * live, movie, series and timeshift paths, remote keys for pause and seek, the position saved on
 * stop, track choice through TrackDialog, retries on a failing stream and handing a stream to
 * another app.
 */
package com.gardario.im.players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.infa.im.guardianstreams.R;

import androidx.media3.common.C;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.ExoPlayer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


import app.adapter.StringCrypto;
import app.player2.PlaybackManager;
import dialogs.TrackDialog;
import stubserver.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /**
     * A fresh stub server runs for each test; its url() starts every stream address used here.
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();

    /**
     * The address goes into the extra whose key StringCrypto.decryptString(190, "") returns, and
     * the same key reads addresses back out of started intents elsewhere.
     */
    private ActivityController<PlayerActivity> open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class);
        intent.putExtra(StringCrypto.decryptString(190, ""), url);
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup();
    }

    /**
     * Polls at most 300 times, each round with 50 ms of looper time and 50 ms of real sleep, so it
     * gives up after about 15 s without failing; callers assert the state themselves.
     */
    private static void waitFor(ExoPlayer player, int state) throws InterruptedException {
        for (int i = 0; i < 300 && player.getPlaybackState() != state; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /**
     * Each call opens a new activity on the shared player, so the URI check confirms this address
     * was loaded before waiting for READY.
     */
    private ExoPlayer playUntilReady(String url) throws InterruptedException {
        open(url);
        ExoPlayer player = PlaybackManager.getInstance().player;
        assertEquals(url, player.getCurrentMediaItem().localConfiguration.uri.toString());
        waitFor(player, Player.STATE_READY);
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        return player;
    }

    @Test
    public void playsLiveChannelMovieEpisodeAndTimeshiftFromStubServer() throws Exception {
        assertTrue(playUntilReady(stub.url() + "/live/demo/demo123/101.ts").getPlayWhenReady());
        // The movie and episode files are expected to report a 2000 ms duration once ready; the
        // timeshift path is checked only for reaching READY.
        assertEquals(2000, playUntilReady(stub.url() + "/movie/demo/demo123/1001.mp4").getDuration());
        assertEquals(2000, playUntilReady(stub.url() + "/series/demo/demo123/5111.mp4").getDuration());
        playUntilReady(stub.url() + "/timeshift/demo/demo123/30/2026-12-16:20-00/101.ts");
    }

    @Test
    public void pausesAndSeeksWithTheRemoteKeys() throws Exception {
        String url = stub.url() + "/movie/demo/demo123/1002.mp4";
        ActivityController<PlayerActivity> controller = open(url);
        ExoPlayer player = PlaybackManager.getInstance().player;
        waitFor(player, Player.STATE_READY);
        PlayerActivity activity = controller.get();
        // DPAD_CENTER pauses here and resumes at the end; RIGHT must move the position forward
        // from the paused point, and LEFT must then bring it to 0.
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertFalse(player.getPlayWhenReady());
        long before = player.getCurrentPosition();
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertTrue(player.getCurrentPosition() > before);
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(0, player.getCurrentPosition());
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void savesThePositionOnStopAndResumesThere() throws Exception {
        String url = stub.url() + "/movie/demo/demo123/1003.mp4";
        ActivityController<PlayerActivity> first = open(url);
        ExoPlayer player = PlaybackManager.getInstance().player;
        waitFor(player, Player.STATE_READY);
        // Pausing before the seek holds the position at 1000 ms of the 2000 ms file, and
        // destroying the activity saves 1000 / 2000 = 50 percent for this address.
        player.setPlayWhenReady(false);
        player.seekTo(1000);
        first.pause().stop().destroy();
        assertEquals(50, PlayerActivity.loadSavedPercent(url));

        // A new activity on the same address should seek to the saved point, and the loop gives it
        // up to 200 rounds to reach 1000 ms.
        ExoPlayer again = playUntilReady(url);
        for (int i = 0; i < 200 && again.getCurrentPosition() < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue("resumed at " + again.getCurrentPosition(), again.getCurrentPosition() >= 1000);
    }

    @Test
    public void picksAudioTrackAndTurnsSubtitlesOff() throws Exception {
        ExoPlayer player = playUntilReady(stub.url() + "/movie/demo/demo123/1004.mp4");
        Tracks tracks = player.getCurrentTracks();
        // The stub file has one audio track and no text track. Index 0 picks that audio track and
        // adds one override, while -1 turns the whole text type off.
        assertEquals(1, TrackDialog.tracksOf(tracks, C.TRACK_TYPE_AUDIO).size());
        assertEquals(0, TrackDialog.tracksOf(tracks, C.TRACK_TYPE_TEXT).size());
        DefaultTrackSelector selector = (DefaultTrackSelector) player.getTrackSelector();
        TrackDialog.select(selector, tracks, C.TRACK_TYPE_AUDIO, 0);
        assertEquals(1, player.getTrackSelectionParameters().overrides.size());
        TrackDialog.select(selector, tracks, C.TRACK_TYPE_TEXT, -1);
        assertTrue(player.getTrackSelectionParameters().disabledTrackTypes.contains(C.TRACK_TYPE_TEXT));
    }

    @Test
    public void brokenStreamIsRetriedWithTheSpinnerShowing() throws Exception {
        // The 9999 address is expected to fail every time, so each load attempt ends in a player
        // error.
        ActivityController<PlayerActivity> controller = open(stub.url() + "/movie/demo/demo123/9999.mp4");
        ExoPlayer player = PlaybackManager.getInstance().player;
        // A one-element array lets the anonymous listener update the count; two or more errors
        // show the activity retried after the first.
        int[] errors = {0};
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                errors[0]++;
            }
        });
        // Up to 150 rounds of 500 ms looper time give the retry delay room to pass.
        for (int i = 0; i < 150 && errors[0] < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            Thread.sleep(20);
        }
        assertTrue("errors " + errors[0] + " state " + player.getPlaybackState(), errors[0] >= 2);
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.refreshImage).getVisibility());
        assertEquals(View.GONE, controller.get().findViewById(R.id.pauseIcon).getVisibility());
    }

    @Test
    public void handsTheStreamToAnExternalPlayer() throws Exception {
        String url = stub.url() + "/movie/demo/demo123/1005.mp4";
        ActivityController<PlayerActivity> controller = open(url);
        // A bare PackageInfo with only a package name is the chosen app; the started intent must
        // be ACTION_VIEW on the same address aimed at that package, with the internal player
        // paused.
        android.content.pm.PackageInfo app = new android.content.pm.PackageInfo();
        app.packageName = "org.example.videoplayer";
        controller.get().onExternalPlayerSelected(app);
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(url, started.getData().toString());
        assertEquals("org.example.videoplayer", started.getPackage());
        assertFalse(PlaybackManager.getInstance().player.getPlayWhenReady());
    }
}
