package com.gardario.im.players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Paths;

import app.adapter.StringCrypto;
import app.player2.PlaybackManager;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    private StubServer stub;

    @Before
    public void startStub() throws Exception {
        stub = StubServer.start(0, Paths.get("stubs/data"));
    }

    @After
    public void stopStub() {
        stub.stop();
    }

    private ActivityController<PlayerActivity> open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class);
        intent.putExtra(StringCrypto.decryptString(190, ""), url);
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup();
    }

    private static void waitFor(ExoPlayer player, int state) throws InterruptedException {
        for (int i = 0; i < 100 && player.getPlaybackState() != state; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    @Test
    public void playsMovieFromStubServerAndPauses() throws Exception {
        String url = stub.url() + "/movie/demo/demo123/1001.mp4";
        PlayerActivity activity = open(url).get();
        ExoPlayer player = PlaybackManager.getInstance().player;
        assertNotNull(player);
        assertEquals(url, player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.getPlayWhenReady());
        waitFor(player, Player.STATE_READY);
        System.out.println("state " + player.getPlaybackState() + " duration " + player.getDuration() + " err " + player.getPlayerError());
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertFalse(player.getPlayWhenReady());
    }
}
