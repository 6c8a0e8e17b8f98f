/*
 * Checks the movies screen's row adapters and its next-episode offer under Robolectric. The row
 * tests insert items into the local Realm, bind an adapter to an unattached horizontal list with a
 * MoviesFragment held behind its signing check as host, and then read or click row views through
 * the shared Screens helpers. The episode tests start a stub-server video in PlayerActivity, seek
 * the shared ExoPlayer to a percentage of its length and run the fragment's refresh task directly
 * to see whether an offer dialog appears.
 */
package com.gardario.im.vod;

import static com.gardario.im.Screens.row;
import static com.gardario.im.Screens.text;
import static com.gardario.im.Screens.waitUntil;
import static com.gardario.im.vod.MoviesFragmentTest.behindTheCheck;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.ImBaseScreen;
import com.gardario.im.players.PlayerActivity;
import com.infa.im.guardianstreams.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.concurrent.RealmConfigHelper;
import app.player2.PlaybackManager;
import app.vod.rows.MovieRowAdapter;
import app.vod.rows.Top10Adapter;
import app.vod.rows.VodHorizontalAdapter;
import io.realm.Realm;
import tmdb.TmdbItem;
import vod.EpisodeInfo;
import vod.Track;
import vod.VodItem2;
import stubserver.StubServerRule;

/** The movies screen's rows and its next-episode offer, with the screen behind its signing check as their host. */
@RunWith(RobolectricTestRunner.class)
public class MovieRowsTest {
    /**
     * Serves the episode video that playingFirstEpisode() streams.
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();

    /**
     * In the first row test, price is shown as the rate (7.5) and count as the progress text
     * (42%).
     */
    private static VodItem2 movie(String name, double price, int count) {
        VodItem2 movie = new VodItem2();
        movie.setSortName(name);
        movie.setPrice(price);
        movie.setCount(count);
        return movie;
    }

    /**
     * Wraps an adapter in a horizontal list in the activity's context; the list is never attached
     * to a window.
     */
    private static RecyclerView shown(ImBaseScreen main, RecyclerView.Adapter adapter) {
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        return list;
    }

    @Test
    public void aCategoryRowShowsItsMoviesAndHandsAClickToTheScreen() {
        ImBaseScreen main = Robolectric.buildActivity(ImBaseScreen.class).setup().get();
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        // Two movies, one 42% of the way through and one not started (count 0).
        realm.executeTransaction(r -> r.insert(Arrays.asList(movie("Night Harbour", 7.5, 42), movie("Cold Summit", 6.0, 0))));
        MoviesFragment fragment = behindTheCheck(main);
        // With options on, a click on a movie is expected to open its options dialog.
        fragment.isOptionsEnabled = true;
        // Built over the live Realm results; the test expects the movies in insertion order after
        // the leading grid button.
        RecyclerView list = shown(main, new MovieRowAdapter(realm.where(VodItem2.class).findAll(), main, 2, fragment));

        // Slot 0 is the row's grid button; the movies follow it.
        assertTrue(row(list, 0).findViewById(R.id.verticalGridButton) != null);
        View first = row(list, 1);
        assertEquals("7.5", text(first, R.id.rate));
        // A movie under way shows how far it got; one not started shows no bar.
        assertEquals("42%", text(first, R.id.progressText));
        assertEquals(View.VISIBLE, first.findViewById(R.id.progressLayout).getVisibility());
        // Count 0 hides the progress layout entirely rather than showing 0%.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.progressLayout).getVisibility());

        // A plain click on the second movie opens a dialog titled with its sort name.
        row(list, 2).findViewById(R.id.layout).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        assertEquals("Cold Summit", ((TextView) options.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aSeriesRowShowsItsShowsAndItsMenuMakesOneAFavourite() {
        ImBaseScreen main = Robolectric.buildActivity(ImBaseScreen.class).setup().get();
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        realm.executeTransaction(r -> {
            Track show = new Track();
            // One show rated 8.0, which the tile displays as "8.0".
            show.setNameSafe("Harbour Lights");
            show.setRatingSafe(8.0);
            r.insert(show);
        });
        RecyclerView list = shown(main, new VodHorizontalAdapter(realm.where(Track.class).findAll(), main, 1, 1, behindTheCheck(main)));

        // The show sits at position 1, behind the row's leading slot.
        View tile = row(list, 1);
        assertEquals("8.0", text(tile, R.id.rate));
        // A long click opens a popup menu whose first entry adds the show to favourites.
        tile.findViewById(R.id.layout).performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem favourite = menu.getMenu().getItem(0);
        assertEquals(main.getString(R.string.add_to_favorites), favourite.getTitle().toString());
        // Calls the menu's click listener as a user's choice would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(favourite);
        // Read back through a fresh Realm instance after the write; the favourite is recorded in
        // the flag that isHiddenSafe() returns.
        assertTrue(Realm.getInstance(RealmConfigHelper.buildRealmConfig()).where(Track.class).findFirst().isHiddenSafe());
    }

    @Test
    public void theTopTenRowShowsEachTitlesRankAndRating() {
        ImBaseScreen main = Robolectric.buildActivity(ImBaseScreen.class).setup().get();
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        realm.executeTransaction(r -> {
            for (String title : new String[]{"First Light", "Second Wind"}) {
                TmdbItem item = new TmdbItem();
                item.setTitleSafe(title);
                // Half the title length: both titles have 11 characters, so both rate 5.5.
                item.setRatingSafe(title.length() / 2.0);
                r.insert(item);
            }
        });
        RecyclerView list = shown(main, new Top10Adapter(realm.where(TmdbItem.class).findAll(), main, behindTheCheck(main)));

        // This row has no leading slot, so position 0 is the first title; its rank image is the
        // first rank drawable and the next position gets the second.
        assertEquals("5.5", text(row(list, 0), R.id.rate));
        assertEquals(R.drawable.tmdb_1, shadowOf(((ImageView) row(list, 0).findViewById(R.id.imageView14)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.tmdb_2, shadowOf(((ImageView) row(list, 1).findViewById(R.id.imageView14)).getDrawable()).getCreatedFromResId());

    }

    private static EpisodeInfo episode(String title) {
        EpisodeInfo episode = new EpisodeInfo();
        episode.setSeriesTitle(title);
        return episode;
    }

    /**
     * Three episodes, so index 0 has a next one and index 2 is the last.
     */
    private static final List<EpisodeInfo> EPISODES = Arrays.asList(episode("Pilot"), episode("The Crossing"), episode("Landfall"));

    /** The screen with its first episode playing in the player, as the screen starts it. */
    private static MoviesFragment playingFirstEpisode(StubServerRule stub) throws InterruptedException {
        ImBaseScreen main = Robolectric.buildActivity(ImBaseScreen.class).setup().get();
        MoviesFragment fragment = behindTheCheck(main);
        // Marks the screen as showing series, which the offer checks below rely on.
        fragment.isTvShows = true;
        // Makes index 0 the current episode before playback starts.
        fragment.selectEpisode(EPISODES, 0);
        main.startPlayback(null, -1, false, true, null, stub.url() + "/series/demo/demo123/5111.mp4", false, false, true, false);
        // Robolectric only records the intent that startPlayback fires, so the player activity is
        // built from it by hand to load the video.
        Robolectric.buildActivity(PlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // Blocks until the shared player reports STATE_READY, so getDuration() in playedTo() is
        // known.
        waitUntil(() -> PlaybackManager.getInstance().player.getPlaybackState() == Player.STATE_READY);
        return fragment;
    }

    private static void playedTo(int percent) {
        ExoPlayer player = PlaybackManager.getInstance().player;
        // Multiplies before dividing to keep precision: 98% of a 100,000 ms video seeks to 98,000
        // ms.
        player.seekTo(player.getDuration() * percent / 100);
    }

    @Test
    public void nearTheEndOfAnEpisodeTheNextOneIsOfferedAndStartsAfterTheCountdown() throws Exception {
        MoviesFragment fragment = playingFirstEpisode(stub);
        playedTo(98);

        // Runs one refresh pass directly instead of waiting for it to be scheduled.
        fragment.refreshRunnable.run();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        TextView message = offer.findViewById(android.R.id.message);
        // The offer names the next episode, the one at index 1.
        assertTrue(message.getText().toString().endsWith("The Crossing"));
        // Three seconds into the countdown, the message is expected to contain 7.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(message.getText().toString().contains("7"));
        // Ten more seconds close the offer and switch to the next episode.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(offer.isShowing());
        assertEquals(2, fragment.episodeNumber);
    }

    @Test
    public void noNextEpisodeIsOfferedBeforeTheEndNorAfterTheLastEpisode() throws Exception {
        MoviesFragment fragment = playingFirstEpisode(stub);
        playedTo(50);
        fragment.refreshRunnable.run();
        // At the halfway point no dialog has been shown at all.
        assertEquals(null, ShadowDialog.getLatestDialog());

        // With the last of the three episodes selected there is no next one, so nothing is offered
        // even near the end.
        fragment.selectEpisode(EPISODES, 2);
        playedTo(98);
        fragment.refreshRunnable.run();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
