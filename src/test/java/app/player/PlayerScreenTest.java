package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import android.content.Intent;
import android.view.KeyEvent;

import com.gardario.im.players.PlayerActivity;
import com.infa.im.guardianstreams.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;

import api.AppSettings;
import app.adapter.StringCrypto;
import stubserver.StubServer;
import vod.ChannelItem;

/** The multi view, opened over the player with a channel playing. */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreenTest {
    private StubServer stub;
    private ActivityController<PlayerActivity> controller;

    @Before
    public void start() throws Exception {
        stub = StubServer.start(0, Paths.get("stubs/data"));
    }

    @After
    public void stop() {
        controller.get().multiView.releasePlayers();
        controller.pause().stop().destroy();
        stub.stop();
        AppSettings.playingChannel = null;
    }

    @Test
    public void fourCellLayoutPlaysTheOpenChannelInTheFirstCell() throws Exception {
        ChannelItem channel = new ChannelItem();
        channel.setName("News 1");
        channel.setUrl(stub.url() + "/live/demo/demo123/101.ts");
        AppSettings.playingChannel = channel;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class);
        intent.putExtra(StringCrypto.decryptString(190, ""), channel.getUrl());
        controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        PlayerActivity screen = controller.get();

        screen.onKeyDown(KeyEvent.KEYCODE_PROG_GREEN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PROG_GREEN));
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.four).performClick();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.multiLayoutFour).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.multiCell4).getVisibility());
        Player player = ((PlayerView) screen.findViewById(R.id.multiPlayer1)).getPlayer();
        assertNotNull(player);
        assertEquals(channel.getUrl(), player.getCurrentMediaItem().localConfiguration.uri.toString());
        for (int i = 0; i < 300 && player.getPlaybackState() != Player.STATE_READY; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals(Player.STATE_READY, player.getPlaybackState());
    }
}
