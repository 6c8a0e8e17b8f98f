/*
 * Binds the season, episode and trailer adapters outside any RecyclerView, then checks the text
 * and visibility of their rows and what each reports on click. The listener is a dynamic proxy
 * that appends every call to calls as its method name and argument array. A test therefore reads
 * element 0 for the name and indexes into element 1 for the arguments. Rows come from calling
 * onCreateViewHolder and onBindViewHolder directly, with a bare FrameLayout as the parent.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.ChannelListCallbacks;
import vod.EpisodeInfo;
import vod.SeriesInfo;

@RunWith(RobolectricTestRunner.class)
public class SeriesEpisodesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object[]> calls = new ArrayList<>();
    /**
     * Every method of ChannelListCallbacks reaches this one handler, which records the call as
     * {name, args} and returns null.
     */
    private final ChannelListCallbacks listener = (ChannelListCallbacks) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{ChannelListCallbacks.class},
            (proxy, method, args) -> { calls.add(new Object[]{method.getName(), args}); return null; });

    /**
     * The int goes into setSeason, and the episode-row test shows it displayed as watch progress,
     * so 45 appears as 45%.
     */
    private static EpisodeInfo episode(String title, int progress) {
        EpisodeInfo e = new EpisodeInfo();
        e.setSeriesTitle(title);
        e.setSeason(progress);
        return e;
    }

    /**
     * View type 0 is passed for every row, whatever its position.
     */
    private View bind(RecyclerView.Adapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void pickingASeasonLoadsItsEpisodes() {
        SeriesInfo series = new SeriesInfo();
        List<EpisodeInfo> first = Arrays.asList(episode("Pilot", 0), episode("Second", 0));
        List<EpisodeInfo> second = Arrays.asList(episode("", 0));
        series.getEpisodes().add(first);
        series.getEpisodes().add(second);
        SeasonAdapter seasons = new SeasonAdapter(series, context, listener);
        assertEquals(2, seasons.getItemCount());

        View row = bind(seasons, 1);
        // An untitled season is numbered from 1, followed by its episode count.
        assertEquals("Season 2\t\t\t\t\t\t\t\t(1 Episodes)", ((TextView) row.findViewById(R.id.name)).getText().toString());
        row.findViewById(R.id.groupRowLayout).performClick();
        // The click reports onProgramsLoaded with the season's own list object, checked by
        // identity, and with its index 1.
        assertEquals("onProgramsLoaded", calls.get(0)[0]);
        assertSame(second, ((Object[]) calls.get(0)[1])[0]);
        assertEquals(1, ((Object[]) calls.get(0)[1])[1]);
    }

    @Test
    public void episodeRowsShowOrderWatchedAndProgress() {
        List<EpisodeInfo> episodes = Arrays.asList(episode("Pilot", 0), episode("Second", 45), episode("Third", 0));
        EpisodeAdapter adapter = new EpisodeAdapter(episodes, false, context, listener);
        // The arguments are the watched keys, season 2 and the show name. Keys are the show name,
        // S, the season, E and the 1-based list position, so the first row's key Show S2E1 matches
        // the watched entry.
        adapter.setSeasonInfo(Arrays.asList("Show S2E1"), 2, "Show");
        adapter.setDownloadedKeys(Arrays.asList("Show S2E3"));

        View first = bind(adapter, 0);
        assertEquals("S2 E1", ((TextView) first.findViewById(R.id.episodeNumber)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.watchedLayout).getVisibility());
        // A watched episode whose key is not among the downloaded keys keeps its play button
        // hidden.
        assertEquals(View.GONE, first.findViewById(R.id.play).getVisibility());

        // Progress replaces the watched badge.
        View second = bind(adapter, 1);
        assertEquals(View.VISIBLE, second.findViewById(R.id.progressLayout).getVisibility());
        assertEquals("45%", ((TextView) second.findViewById(R.id.progressText)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.watchedLayout).getVisibility());

        // Keys follow the list position: the third episode is the downloaded one, and it can be played.
        View third = bind(adapter, 2);
        assertEquals("S2 E3", ((TextView) third.findViewById(R.id.episodeNumber)).getText().toString());
        assertEquals(View.GONE, third.findViewById(R.id.watchedLayout).getVisibility());
        assertEquals(View.VISIBLE, third.findViewById(R.id.play).getVisibility());
        // Only the downloaded row's play button is clicked; the last recorded call is
        // onProgramUpdated, with that episode object as its first argument.
        third.findViewById(R.id.play).performClick();
        assertEquals("onProgramUpdated", calls.get(calls.size() - 1)[0]);
        assertSame(episodes.get(2), ((Object[]) calls.get(calls.size() - 1)[1])[0]);
    }

    @Test
    public void pickingATrailerHandsOverItsLink() {
        List<model.DateItem> trailers = Arrays.asList(new model.DateItem("Teaser", "http://trailers/1.mp4"),
                new model.DateItem("Official trailer", "http://trailers/2.mp4"));
        TrailerAdapter adapter = new TrailerAdapter(trailers, context, listener);
        assertEquals(2, adapter.getItemCount());
        View row = bind(adapter, 1);
        assertEquals("Official trailer", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // The click goes to the row's layout view, not the name text, and reports onDateSelected
        // with the second trailer object itself.
        row.findViewById(R.id.layout).performClick();
        assertEquals("onDateSelected", calls.get(0)[0]);
        assertSame(trailers.get(1), ((Object[]) calls.get(0)[1])[0]);
    }
}
