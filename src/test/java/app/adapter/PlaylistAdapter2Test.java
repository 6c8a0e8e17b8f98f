/*
 * Checks the main screen's playlist chooser under Robolectric. Before each test the store gets two
 * playlists: the first has one channel and the second has two, so the channel count in the live
 * info line tells which playlist is active. One test picks the second playlist in the chooser and
 * checks the count now and on a freshly built screen. The other stores an unknown choice and
 * checks that the first playlist is used.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import api.AppSettings;
import app.concurrent.RealmConfigHelper;
import app.config.PlaylistEntry;
import com.gardario.im.ImBaseScreen;
import com.infa.im.guardianstreams.R;
import io.realm.Realm;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import vod.ChannelItem;

/** Switching live TV's playlist with the main screen's Change Playlist chooser. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistAdapter2Test {
    /**
     * A channel is tied to a playlist by putting the playlist's title in its category field.
     */
    private static void add(Realm r, String playlist, String name) {
        ChannelItem channel = new ChannelItem();
        channel.setCategory(playlist);
        channel.setDescription("News");
        channel.setName(name);
        r.insert(channel);
    }

    @Before
    public void fillStore() {
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        realm.executeTransaction(r -> {
            for (String title : new String[] {"First", "Second"}) {
                PlaylistEntry entry = new PlaylistEntry();
                entry.setTitle(title);
                entry.setAddedAt(new java.util.Date());
                r.insert(entry);
            }
            add(r, "First", "One");
            add(r, "Second", "Two");
            add(r, "Second", "Three");
        });
        realm.close();
    }

    /**
     * Builds the activity through its full lifecycle, then runs the main looper's queued work, so
     * the live list has loaded before the info text is read.
     */
    private static ImBaseScreen start() {
        ImBaseScreen screen = Robolectric.buildActivity(ImBaseScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String info(ImBaseScreen screen) {
        return ((TextView) screen.findViewById(R.id.live_info)).getText().toString();
    }

    /** Live TV starts on the first playlist; picking the second shows its channels, now and after a restart. */
    @Test
    public void pickedPlaylistIsShownAndKept() {
        ImBaseScreen screen = start();
        assertEquals("All channels: 1 channels", info(screen));
        screen.findViewById(R.id.main_change_playlist).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        RecyclerView list = chooser.findViewById(R.id.playlist_chooser_list);
        // The chooser's list is measured and laid out by hand at 800 by 800 so it creates view
        // holders; without a layout pass findViewHolderForAdapterPosition would find none.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 800);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout).performClick();
        assertEquals("All channels: 2 channels", info(screen));
        assertEquals(false, chooser.isShowing());
        // A second screen built with start() still shows two channels, so the choice outlives the
        // first screen.
        assertEquals("All channels: 2 channels", info(start()));
    }

    /** A chosen playlist that is no longer stored falls back to the first one. */
    @Test
    public void unknownChoiceFallsBackToFirst() {
        start();
        // Stores as the active choice the title of a playlist that was never inserted.
        AppSettings.preferences.edit().putString(AppSettings.ACTIVE_PLAYLIST_KEY, "Gone").apply();
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        assertEquals("First", AppSettings.activePlaylist(realm).readTitle());
        realm.close();
    }
}
