/*
 * Exercises the parts of MoviesFragment that work without its view. These are the trailer-quality
 * task run synchronously against stub video pages, the options dialog for a movie tile, and the
 * external-player list that hands a movie url to another installed app. behindTheCheck() adds the
 * fragment to a real activity capped at CREATED, and MovieRowsTest reuses it as the host for its
 * row adapters.
 */
package com.gardario.im.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.gardario.im.ImBaseScreen;
import com.infa.im.guardianstreams.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import static org.robolectric.Shadows.shadowOf;

import model.DateItem;
import tv.lanmevia.styles.ImMenuItem;
import vod.VodItem2;
import stubserver.StubServerRule;

/**
 * The movies screen's own tasks, run behind its signing check (its view is never created: the check in
 * onCreateView stays in force and holds the screen under a test's unsigned package).
 */
@RunWith(RobolectricTestRunner.class)
public class MoviesFragmentTest {
    /**
     * Serves the trailer pages and the movie url used here.
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Test
    public void trailerQualitiesAreListedFromTheVideoPage() {
        MoviesFragment fragment = new MoviesFragment();
        // Calls doInBackground on the test thread, outside any executor, so its result can be
        // asserted at once; the second argument is passed empty.
        List<DateItem> qualities = fragment.new DownloadTask().doInBackground(stub.url() + "/watch?v=trailer1", "");
        // The stub page yields four qualities; the second is 720p, and its url points back at the
        // stub server.
        assertEquals(4, qualities.size());
        assertEquals("720p", qualities.get(1).getName());
        assertTrue(qualities.get(1).getValue().startsWith(stub.url()));
    }

    @Test
    public void anUnknownVideoGivesNoQualities() {
        MoviesFragment fragment = new MoviesFragment();
        // A video id with no stub page yields an empty list rather than null or an exception.
        assertTrue(fragment.new DownloadTask().doInBackground(stub.url() + "/watch?v=none", "").isEmpty());
    }

    /** The movies screen held at CREATED: its view (and the signing check in it) is never made. */
    static MoviesFragment behindTheCheck(ImBaseScreen main) {
        MoviesFragment fragment = new MoviesFragment();
        // commitNow applies the add synchronously, and the CREATED cap stops the fragment before
        // onCreateView, so its fields and helpers can be used while its view stays null.
        main.getSupportFragmentManager().beginTransaction().add(fragment, "movies").setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow();
        return fragment;
    }

    @Test
    public void aMovieTileOffersItsOptions() {
        ImBaseScreen main = Robolectric.buildActivity(ImBaseScreen.class).setup().get();
        MoviesFragment fragment = behindTheCheck(main);
        fragment.isOptionsEnabled = true;
        VodItem2 movie = new VodItem2();
        movie.setSortName("Night Harbour");
        // A count above zero counts as watched, so the dialog is expected to offer marking the
        // movie as not watched.
        movie.setCount(1);

        // With options enabled, binding the tile opens its options dialog straight away.
        fragment.bindItemViewHolder(null, 0, movie, false, null);

        Dialog options = ShadowDialog.getLatestDialog();
        assertTrue(options.isShowing());
        assertEquals("Night Harbour", ((TextView) options.findViewById(R.id.title)).getText().toString());
        ImMenuItem watched = options.findViewById(R.id.watched);
        assertEquals(main.getString(R.string.mark_as_not_watched), watched.getTextView().getText().toString());
    }

    @Test
    public void aMovieOpensInAnInstalledPlayer() throws Exception {
        ImBaseScreen main = Robolectric.buildActivity(ImBaseScreen.class).setup().get();
        PackageInfo player = new PackageInfo();
        player.packageName = "org.example.player";
        // Registers a fake package with one activity that accepts VIEW intents for video types
        // over http, so the fragment's player lookup finds it.
        shadowOf(main.getPackageManager()).installPackage(player);
        ComponentName activity = new ComponentName("org.example.player", "org.example.player.Play");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(activity);
        IntentFilter videos = new IntentFilter(Intent.ACTION_VIEW);
        videos.addDataType("video/*");
        videos.addDataScheme("http");
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(activity, videos);
        MoviesFragment fragment = behindTheCheck(main);
        String movie = stub.url() + "/movie/demo/demo123/201.mp4";

        fragment.showListDialog(movie);
        // The dialog's content frame holds the player list as its first child; it is measured and
        // laid out by hand so that position 0 has a view holder.
        RecyclerView players = (RecyclerView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        players.measure(1000, 1000);
        players.layout(0, 0, 1000, 1000);
        players.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.row).performClick();

        // The click launches a VIEW intent aimed at that package with the movie url as its data.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals("org.example.player", started.getPackage());
        assertEquals(movie, started.getDataString());
    }
}
