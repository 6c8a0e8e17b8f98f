/*
 * Drives the player's channel menu against a Realm store that holds one guide and one channel,
 * with AppSettings.playingChannel pointing at that channel while PlayerActivity runs. Each menu
 * step opens a dialog, which is read back through ShadowDialog.getLatestDialog and clicked by row
 * position. Assigning must store one EpgAssignment for the channel's category and set the guide on
 * the channel. Unassigning must delete the assignment and relabel the same row.
 */
package com.gardario.im.players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.Screens;
import com.infa.im.guardianstreams.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import api.AppSettings;
import app.concurrent.RealmConfigHelper;
import app.model2.EpgAssignment;
import io.realm.Realm;
import vod.ChannelItem;
import vod.EpgProgram;

/** The channel menu over the player (the pop-up row's Menu button): Assign EPG, then Unassign EPG. */
@RunWith(RobolectricTestRunner.class)
public class ChannelMenuTest {
    /**
     * playingChannel is a static that outlives the test, so it is cleared after each one.
     */
    @After
    public void clearChannel() {
        AppSettings.playingChannel = null;
    }

    /**
     * Reads the list from whichever dialog was shown last, so it must be called after the click
     * that opens the wanted dialog.
     */
    private static RecyclerView openList(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(id);
    }

    @Test
    public void assignsAGuideToThePlayingChannelThenUnassignsIt() {
        Realm store = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        // The start and end strings follow the pattern given as the last argument and span one
        // hour.
        EpgProgram guide = new EpgProgram("news.stub", "Business Hour", "", "", "20261216200000 +0000", "20261216210000 +0000", null, "", "yyyyMMddHHmmss Z");
        ChannelItem channel = new ChannelItem();
        channel.setName("Stub News 24");
        channel.setCategory("Home");
        store.executeTransaction(r -> {
            r.insert(guide);
            r.insert(channel);
        });
        AppSettings.playingChannel = channel;
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class).setup().get();

        // Passing "Menu" opens the channel menu; row 6 is the Assign/Unassign EPG entry, and row 0
        // of the dialog it opens is the guide inserted above.
        player.setActionButton("Menu", "", null);
        Screens.row(openList(R.id.dialog_list), 6).findViewById(R.id.menuItem).performClick();
        Screens.row(openList(R.id.dialog_list), 0).findViewById(R.id.layout).performClick();

        // The assignment is keyed by the channel's category, "Home", stored in
        // channelPlaylistName.
        assertEquals(1, store.where(EpgAssignment.class).equalTo("channelPlaylistName", "Home").count());
        assertSame(guide, channel.getEpg());

        player.setActionButton("Menu", "", null);
        android.view.View row = Screens.row(openList(R.id.dialog_list), 6);
        assertEquals("Unassign EPG", Screens.text(row, R.id.title));
        row.findViewById(R.id.menuItem).performClick();

        assertEquals(0, store.where(EpgAssignment.class).count());
        // The row view read before the click now shows "Assign EPG", so the label is changed in
        // place on the open dialog.
        assertEquals("Assign EPG", Screens.text(row, R.id.title));
    }
}
