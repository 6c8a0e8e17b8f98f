/*
 * Drives the sports screen under Robolectric. Before every test, a playlist user pointing at the
 * stub server is stored, the main activity is built and its sports button clicked, so each test
 * starts with the fixture list loaded. Three tests then click dates, sport and league tabs and the
 * hide settings, and read the fixture titles back from the laid-out list. The others call the
 * fragment's static helpers directly: day bounds in a zone, filtering by hidden sports and
 * sport-qualified leagues, channel-name matching and the live window. The default zone is forced
 * to UTC per test and restored afterwards.
 */
package com.gardario.im.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.core.InfaDatabaseHandler;
import com.gardario.im.ImBaseScreen;
import com.infa.im.guardianstreams.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import app.concurrent.RealmConfigHelper;
import app.sports.model.MatchDetails;
import io.realm.Realm;
import stubserver.StubServerRule;
import vod.ChannelItem;

/** The sports screen from the main screen, against the stub server's fixtures service (stubs/data/sports.json). */
@RunWith(RobolectricTestRunner.class)
public class SportsFragmentTest {
    /**
     * Serves the fixtures and the playlist for each test; its url() is the server address stored
     * for the user in openSports().
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();
    /**
     * The host's default zone, saved so stop() can restore it, because TimeZone.setDefault changes
     * the whole JVM and would otherwise leak into later test classes.
     */
    private TimeZone zone;
    /**
     * The main activity, built fresh for each test; once the sports button is clicked, its
     * shownScreen() is expected to be the sports fragment.
     */
    private ImBaseScreen screen;

    @Before
    public void openSports() throws Exception {
        zone = TimeZone.getDefault();
        // With UTC forced, the day boundaries the fragment computes for today and tomorrow are the
        // same on any host.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // The user is inserted before the activity is built, so the screen has a playlist server
        // when it starts.
        new InfaDatabaseHandler(RuntimeEnvironment.getApplication()).insertXCUser("Home", stub.url(), "demo", "demo123",
                new JSONObject(), new JSONObject(), true);
        screen = Robolectric.buildActivity(ImBaseScreen.class).setup().get();
        // The click starts the fragment's requests to the stub server, and settle() then waits for
        // their replies.
        screen.findViewById(R.id.main_sports).performClick();
        settle();
    }

    @After
    public void stop() {
        // Puts back the zone saved in openSports(), even when the test failed.
        TimeZone.setDefault(zone);
    }

    /** Lets the fragment's requests answer. */
    private void settle() throws InterruptedException {
        // Runs 25 rounds of a 20 ms sleep followed by draining the main looper, about half a
        // second in all: the sleep gives background requests time to reply, and idle() runs what
        // they post back to the main thread. A reply slower than that leaves the list unchanged
        // and the assertions failing.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private SportsFragment fragment() {
        // The cast throws if the shown screen is not the sports fragment, so wrong navigation
        // fails here rather than in a later assertion.
        return (SportsFragment) screen.shownScreen();
    }

    private List<String> shownTitles() {
        RecyclerView list = screen.findViewById(R.id.sports_fixtures);
        // Robolectric does not lay views out on its own, so the list is measured and laid out at a
        // fixed 1000 by 4000 size; only then does it attach a child row for each fixture that
        // fits.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        List<String> titles = new ArrayList<>();
        // Reads the title of every attached row in adapter order; rows beyond the laid-out height
        // would not be attached and would be missing from the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void listsFixturesByDateSportAndLeague() throws Exception {
        // On opening, the list holds the current day's fixtures across all sports and leagues, in
        // this order.
        assertEquals(Arrays.asList("Arsenal vs Chelsea", "Real Madrid vs Sevilla"), shownTitles());
        // Selects the next day (now plus 86,400,000 ms, one day); the fragment fetches again,
        // hence the settle() that follows.
        fragment().onDateSelected(new Date(System.currentTimeMillis() + 86400000L));
        settle();
        assertEquals(Arrays.asList("Lakers vs Celtics", "Liverpool vs Everton"), shownTitles());
        // The second sport tab narrows the next day's two fixtures to one.
        screen.findViewById(R.id.sports_tab_1).performClick();
        settle();
        assertEquals(Arrays.asList("Liverpool vs Everton"), shownTitles());
        // League tab 0 gives a different pair, pinned exactly, order included.
        screen.findViewById(R.id.sports_league_tab_0).performClick();
        settle();
        assertEquals(Arrays.asList("Arsenal vs Chelsea", "Liverpool vs Everton"), shownTitles());
    }

    @Test
    public void openingAFixtureListsThePlaylistChannelsThatCarryIt() throws Exception {
        // Seeds the local Realm playlist with three channels; only the first and third are
        // expected to carry the fixture.
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        realm.executeTransaction(r -> {
            for (String name : new String[]{"SKY SPORTS NBA FHD", "Cinema", "NBA-TV"}) {
                ChannelItem channel = new ChannelItem();
                channel.setName(name);
                r.insert(channel);
            }
        });
        // The carrying fixture is on the next day, so the date is changed before the list is read.
        fragment().onDateSelected(new Date(System.currentTimeMillis() + 86400000L));
        settle();
        // Called only for its layout, so that getChildAt(0) on the next line has a row to click.
        shownTitles();
        ((RecyclerView) screen.findViewById(R.id.sports_fixtures)).getChildAt(0).performClick();
        // The channel line is the fixture title, a colon, then the matching playlist names joined
        // by commas in the order they were inserted; the non-matching channel is left out.
        assertEquals("Lakers vs Celtics: SKY SPORTS NBA FHD, NBA-TV",
                ((TextView) screen.findViewById(R.id.sports_channels)).getText().toString());
    }

    @Test
    public void hidingALeagueAndASportInSettingsTakesThemOffTheList() throws Exception {
        // The first click on the settings button opens the hide panel; the second click further
        // down closes it, after which the list is refreshed.
        screen.findViewById(R.id.sports_settings).performClick();
        ViewGroup buttons = screen.findViewById(R.id.sports_hide_buttons);
        // The hide panel's views are laid out by hand for the same reason as the fixture list; the
        // click goes to each row's inner layout view.
        buttons.measure(0, 0);
        buttons.layout(0, 0, 500, 2000);
        buttons.getChildAt(0).findViewById(R.id.layout).performClick();
        RecyclerView leagues = screen.findViewById(R.id.sports_hide_leagues);
        leagues.measure(0, 0);
        leagues.layout(0, 0, 500, 2000);
        // Hides the second league in the list, which the preference check further down shows is
        // saved as football@laliga.
        leagues.getChildAt(1).findViewById(R.id.layout).performClick();
        screen.findViewById(R.id.sports_settings).performClick();
        settle();
        // With that league hidden, one fixture of the day remains.
        assertEquals(Arrays.asList("Arsenal vs Chelsea"), shownTitles());

        screen.findViewById(R.id.sports_settings).performClick();
        RecyclerView sports = screen.findViewById(R.id.sports_hide_sports);
        sports.measure(0, 0);
        sports.layout(0, 0, 500, 2000);
        // Hides the first sport, saved as football, which leaves the day with no fixtures at all.
        sports.getChildAt(0).findViewById(R.id.layout).performClick();
        screen.findViewById(R.id.sports_settings).performClick();
        settle();
        assertEquals(new ArrayList<String>(), shownTitles());
        // Hidden choices persist as string sets in the "sports" preferences; leagues are keyed as
        // sport@league.
        assertEquals(Set.of("football"), RuntimeEnvironment.getApplication().getSharedPreferences("sports", 0)
                .getStringSet("hidden_sports", null));
        assertEquals(Set.of("football@laliga"), RuntimeEnvironment.getApplication().getSharedPreferences("sports", 0)
                .getStringSet("hidden_leagues", null));
        // With a sport hidden, the third sport tab is no longer created.
        assertTrue(screen.findViewById(R.id.sports_tab_2) == null);
    }

    @Test
    public void aLateEveningKickOffFallsOnTheDayOfTheViewersZone() {
        Date kickOff = Date.from(Instant.parse("2026-03-10T23:30:00Z"));
        // dayBounds returns the start and end millis of the local day that contains the date. A
        // kick-off at 23:30 UTC is 00:30 the next day in Berlin (UTC+1), whose day runs from 23:00
        // UTC to 23:00 UTC the day after; in New York (UTC-4) it is still 19:30 on the same day,
        // which starts at 04:00 UTC.
        long[] berlin = SportsFragment.dayBounds(kickOff, TimeZone.getTimeZone("Europe/Berlin"));
        long[] newYork = SportsFragment.dayBounds(kickOff, TimeZone.getTimeZone("America/New_York"));
        assertEquals(Instant.parse("2026-03-10T23:00:00Z").toEpochMilli(), berlin[0]);
        assertEquals(Instant.parse("2026-03-11T23:00:00Z").toEpochMilli(), berlin[1]);
        assertEquals(Instant.parse("2026-03-10T04:00:00Z").toEpochMilli(), newYork[0]);
        // Clocks go forward in Berlin on 29 March: that day is 23 hours long.
        long[] shortDay = SportsFragment.dayBounds(Date.from(Instant.parse("2026-03-29T12:00:00Z")), TimeZone.getTimeZone("Europe/Berlin"));
        // Subtracting the two bounds, rather than assuming 24 hours, shows the end of the day
        // follows the local calendar across a clock change.
        assertEquals(Duration.ofHours(23).toMillis(), shortDay[1] - shortDay[0]);
    }

    @Test
    public void hiddenLeaguesAreKeyedBySportSoTheSameLeagueIdElsewhereStays() {
        MatchDetails football = match("football", "cup");
        MatchDetails hockey = match("hockey", "cup");
        MatchDetails basketball = match("basketball", "nba");
        List<MatchDetails> all = Arrays.asList(football, hockey, basketball);
        // Hiding football@cup drops only the football cup match; the hockey match with the same
        // league id stays, and the input order is kept.
        assertEquals(Arrays.asList(hockey, basketball), SportsFragment.visible(all, Set.of(), Set.of("football@cup")));
        // A hidden sport drops every match of that sport, whatever its league.
        assertEquals(Arrays.asList(football, hockey), SportsFragment.visible(all, Set.of("basketball"), Set.of()));
    }

    @Test
    public void channelsMatchIgnoringCasePunctuationAndQualityButNotPartNames() {
        // Candidate channel names differ from the wanted one by case, hyphens, a quality suffix,
        // an extra trailing part, or by being shorter.
        List<String> playlist = Arrays.asList("Sky Sports", "SKY SPORTS MAIN EVENT HD", "sky-sports-main-event", "Sky Sports Main Event 2",
                "HD Shop");
        // Only names equal to the wanted one after ignoring case, punctuation and the quality word
        // match; the shorter name and the one with an extra part do not.
        assertEquals(Arrays.asList("SKY SPORTS MAIN EVENT HD", "sky-sports-main-event"),
                SportsFragment.matchChannels(Arrays.asList("Sky Sports Main Event"), playlist));
        // A wanted name does not match inside a longer word, so "Shop" finds nothing in "Shopping
        // HD".
        assertEquals(new ArrayList<String>(), SportsFragment.matchChannels(Arrays.asList("Shop"), Arrays.asList("Shopping HD")));
    }

    @Test
    public void aFixtureIsLiveFromKickOffForTwoHours() {
        MatchDetails match = match("football", "epl");
        Date start = Date.from(Instant.parse("2026-03-10T20:00:00Z"));
        match.setDate(start);
        // The live window is half-open: one ms before kick-off is not live, kick-off itself is,
        // and exactly 120 minutes after it is not.
        assertFalse(SportsFragment.isLive(match, new Date(start.getTime() - 1)));
        assertTrue(SportsFragment.isLive(match, start));
        assertFalse(SportsFragment.isLive(match, new Date(start.getTime() + Duration.ofMinutes(120).toMillis())));
    }

    /**
     * Stores the sport in the title field; the filtering test relies on visible() reading the
     * sport from there.
     */
    private static MatchDetails match(String sport, String league) {
        MatchDetails match = new MatchDetails();
        match.setTitle(sport);
        match.setLeague(league);
        return match;
    }
}
