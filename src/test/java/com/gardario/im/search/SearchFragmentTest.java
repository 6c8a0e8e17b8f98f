/*
 * Tests search over a Realm store holding three channels in two playlists, one movie and one
 * series. The screen test opens search from live TV on ImBaseScreen and types into the query box.
 * Results follow each change of text, and the screen shows separate lists for channels, movies and
 * series, a count line, saved queries and playlist chips. The second test calls
 * SearchFragment.matching and matches directly, with no screen, to pin down word matching: case is
 * ignored, every word must be found in any order, and an empty playlist name takes all playlists.
 */
package com.gardario.im.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.ImBaseScreen;
import com.gardario.im.players.PlayerActivity;
import com.infa.im.guardianstreams.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.adapter.StringCrypto;
import app.concurrent.RealmConfigHelper;
import app.config.PlaylistEntry;
import io.realm.Realm;
import vod.ChannelItem;
import vod.EpgProgram;
import vod.Track;
import vod.VodItem2;

/** Search, reached from live TV on the main screen, over channels put into the store. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    /**
     * Set by the screen test and destroyed in finish, which skips it when no screen was built.
     */
    private ActivityController<ImBaseScreen> controller;

    /**
     * The playlist goes into the category and the group into the description. A programme title
     * becomes one guide entry running from an hour ago to an hour ahead, so it is on now and found
     * by its title.
     */
    private static ChannelItem channel(String playlist, String group, String name, String programme) {
        ChannelItem channel = new ChannelItem();
        channel.setCategory(playlist);
        channel.setDescription(group);
        channel.setName(name);
        channel.setKey(name);
        channel.setUrl("http://stub/live/" + name.replace(' ', '_') + ".ts");
        if (programme != null) {
            long now = System.currentTimeMillis();
            EpgProgram epg = new EpgProgram();
            epg.getGenresOrNull().add(programme);
            epg.getStartTimesOrNull().add(new Date(now - 3600_000L));
            epg.getEndTimesOrNull().add(new Date(now + 3600_000L));
            channel.setAttachments(epg);
        }
        return channel;
    }

    @Before
    public void fillStore() {
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        realm.executeTransaction(r -> {
            PlaylistEntry entry = new PlaylistEntry();
            entry.setTitle("Demo");
            r.insert(entry);
            r.insert(channel("Demo", "News", "News 1", "Evening headlines"));
            r.insert(channel("Demo", "Sports", "Sport 1", "Football tonight"));
            // World News belongs to the Other playlist and has no guide, so it matches only by
            // name and only when every playlist is searched.
            r.insert(channel("Other", "News", "World News", null));
            VodItem2 movie = new VodItem2();
            movie.setSortName("The News Room");
            // The summary holds the id shown in the info line when the movie is clicked.
            movie.setSummary("uid-1");
            r.insert(movie);
            Track series = new Track();
            series.setNameSafe("Newsroom Stories");
            series.setSummarySafe("A newsroom drama");
            r.insert(series);
        });
        realm.close();
    }

    @After
    public void finish() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
    }

    private static List<String> names(RecyclerView list) {
        layout(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) names.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        return names;
    }

    @Test
    public void searchFromLiveTvFindsChannelsByNameAndProgrammeAndKeepsTheWords() {
        controller = Robolectric.buildActivity(ImBaseScreen.class).setup();
        idle();
        ImBaseScreen screen = controller.get();
        screen.findViewById(R.id.live_search).performClick();
        idle();
        EditText query = screen.findViewById(R.id.search_query);
        RecyclerView results = screen.findViewById(R.id.search_results);
        // Setting the text runs the search with no submit. Only News 1 is listed because World
        // News sits in the Other playlist, and the count line gives one channel, one movie and one
        // series.
        query.setText("news");
        assertEquals(List.of("News 1"), names(results));
        assertEquals("1 channels, 1 movies, 1 series for \"news\"", ((TextView) screen.findViewById(R.id.search_info)).getText().toString());
        RecyclerView movies = screen.findViewById(R.id.search_movies);
        RecyclerView series = screen.findViewById(R.id.search_series);
        assertEquals(List.of("The News Room"), names(movies));
        assertEquals(List.of("Newsroom Stories"), names(series));
        // A series click opens SeriesActivityApple named through EXTRA_NAME, while a movie click
        // only writes the movie and its summary into the info line.
        series.getChildAt(0).performClick();
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(com.gardario.im.SeriesActivityApple.class.getName(), opened.getComponent().getClassName());
        assertEquals("Newsroom Stories", opened.getStringExtra(com.gardario.im.SeriesActivityApple.EXTRA_NAME));
        movies.getChildAt(0).performClick();
        assertEquals("Movie: The News Room - uid-1", ((TextView) screen.findViewById(R.id.search_info)).getText().toString());
        // "football" finds Sport 1 only through its programme title; the card's popup has, as its
        // first item, the entry that starts PlayerActivity with the channel's address.
        query.setText("football");
        assertEquals(List.of("Sport 1"), names(results));
        results.getChildAt(0).findViewById(R.id.card).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://stub/live/Sport_1.ts", started.getStringExtra(StringCrypto.decryptString(190, "")));

        // Saving stores the current words. An empty query shows the history list, and clicking a
        // saved entry puts the words back and runs the search again.
        screen.findViewById(R.id.search_save).performClick();
        query.setText("");
        RecyclerView history = screen.findViewById(R.id.search_history);
        assertEquals(List.of("football"), names(history));
        history.getChildAt(0).performClick();
        assertEquals("football", query.getText().toString());
        assertEquals(List.of("Sport 1"), names(results));

        // The first playlist chip stands for every playlist.
        RecyclerView playlists = screen.findViewById(R.id.search_playlists);
        query.setText("news");
        layout(playlists);
        playlists.getChildAt(0).performClick();
        // With all playlists chosen, World News from the Other playlist now appears after News 1.
        assertEquals(List.of("News 1", "World News"), names(results));
    }

    @Test
    public void everyWordMustMatchAndAnEmptyPlaylistNameTakesAll() {
        List<ChannelItem> all = List.of(channel("Demo", "News", "News 1", "Evening headlines"), channel("Other", "News", "World News", null),
                channel("Demo", "Sports", "Sport 1", null));
        // "NEWS" in Demo finds News 1 despite the capitals. An empty playlist takes both news
        // channels. "news evening" needs both words, the second coming from the programme.
        // "sports" matches Sport 1 only through its group field. A blank query matches nothing.
        assertEquals(List.of("News 1"), names(SearchFragment.matching(all, "Demo", "NEWS")));
        assertEquals(List.of("News 1", "World News"), names(SearchFragment.matching(all, "", "news")));
        assertEquals(List.of("News 1"), names(SearchFragment.matching(all, "", "news evening")));
        assertEquals(List.of("Sport 1"), names(SearchFragment.matching(all, "", "sports")));
        assertTrue(SearchFragment.matching(all, "", "  ").isEmpty());
        // Word order does not matter, one missing word fails the match, and null text never
        // matches.
        assertTrue(SearchFragment.matches("The News Room", "room news"));
        assertTrue(!SearchFragment.matches("The News Room", "news weather"));
        assertTrue(!SearchFragment.matches(null, "news"));
    }

    /**
     * Collects channel names in list order so results compare directly with expected lists.
     */
    private static List<String> names(List<ChannelItem> channels) {
        List<String> names = new ArrayList<>();
        for (ChannelItem channel : channels) names.add(channel.getName());
        return names;
    }
}
