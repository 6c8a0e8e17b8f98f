/*
 * Tests PlayerActivity's multi view. The green programme key opens a layout picker, choosing four
 * cells hides the single PlaybackManager view and plays the open channel in multiPlayer1, and back
 * returns to the single player. openFourCells stores the channel in AppSettings.playingChannel and
 * keeps the ActivityController. The @After method uses that controller to release the cell players
 * and to run pause, stop and destroy before it clears the channel. waitFor polls for a playback
 * state for up to about 15 seconds of looper time.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import com.gardario.im.players.PlayerActivity;
import com.infa.im.guardianstreams.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import api.AppSettings;
import app.adapter.StringCrypto;
import app.player2.PlaybackManager;
import stubserver.StubServerRule;
import vod.ChannelItem;

/** The multi view, opened over the player with a channel playing. */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreenTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();
    private ActivityController<PlayerActivity> controller;
    private PlayerActivity screen;

    @After
    public void stop() {
        // Releases the cell players before the lifecycle teardown, then clears the static channel
        // for the next test.
        controller.get().multiView.releasePlayers();
        controller.pause().stop().destroy();
        AppSettings.playingChannel = null;
    }

    /** Plays the channel on the player, opens the multi view and picks the four cells. */
    private Player openFourCells(ChannelItem channel) {
        AppSettings.playingChannel = channel;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class);
        intent.putExtra(StringCrypto.decryptString(190, ""), channel.getUrl());
        controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        screen = controller.get();
        // onKeyDown is called directly with the green key, which opens the layout picker dialog.
        screen.onKeyDown(KeyEvent.KEYCODE_PROG_GREEN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PROG_GREEN));
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.four).performClick();
        // The first cell's player is read from its PlayerView once the four-cell layout is chosen.
        return ((PlayerView) screen.findViewById(R.id.multiPlayer1)).getPlayer();
    }

    private static void waitFor(Player player, int state) throws InterruptedException {
        // Each of at most 300 rounds idles 50 ms of looper time and sleeps 50 ms of real time. If
        // the state never comes, it returns silently and leaves the caller's assertion to fail.
        for (int i = 0; i < 300 && player.getPlaybackState() != state; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private ChannelItem channel() {
        ChannelItem channel = new ChannelItem();
        channel.setName("News 1");
        channel.setUrl(stub.url() + "/live/demo/demo123/101.ts");
        return channel;
    }

    @Test
    public void fourCellLayoutPlaysTheOpenChannelInTheFirstCell() throws Exception {
        ChannelItem channel = channel();
        Player player = openFourCells(channel);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.multiLayoutFour).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.multiCell4).getVisibility());
        // The single player's view is hidden while the cells are shown.
        assertEquals(View.GONE, PlaybackManager.getInstance().getPlayerView().getVisibility());
        assertNotNull(player);
        assertEquals(channel.getUrl(), player.getCurrentMediaItem().localConfiguration.uri.toString());
        waitFor(player, Player.STATE_READY);
        assertEquals(Player.STATE_READY, player.getPlaybackState());
    }

    @Test
    public void backLeavesTheCellsAndPlaysTheStreamOnTheSinglePlayerAgain() throws Exception {
        ChannelItem channel = channel();
        Player cell = openFourCells(channel);
        waitFor(cell, Player.STATE_READY);

        screen.onBackPressed();

        // Back leaves the multi view rather than closing the player.
        assertFalse(screen.isFinishing());
        assertEquals(View.GONE, screen.findViewById(R.id.multiLayoutFour).getVisibility());
        // The cell player drops to idle once the multi view closes.
        assertEquals(Player.STATE_IDLE, cell.getPlaybackState());
        assertEquals(View.VISIBLE, PlaybackManager.getInstance().getPlayerView().getVisibility());
        Player single = PlaybackManager.getInstance().player;
        // The single player is loaded again with the same channel and set to play as soon as it is
        // ready.
        assertEquals(channel.getUrl(), single.getCurrentMediaItem().localConfiguration.uri.toString());
        waitFor(single, Player.STATE_READY);
        assertTrue(single.getPlayWhenReady());
    }
}
