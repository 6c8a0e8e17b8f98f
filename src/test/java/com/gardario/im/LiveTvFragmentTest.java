/*
 * Tests the live TV part of the main screen over data written straight into the Realm store before
 * each test. The store holds one playlist titled Demo with three channels in two groups, a fourth
 * channel under another playlist, and a guide on News 1. Screen tests build ImBaseScreen and step
 * the main looper. They lay the lists out at a fixed size so their rows exist, click rows and
 * buttons, and restart the activity where a choice must survive. The last tests call
 * LiveTvFragment's static grouping, filtering and guide-date helpers directly.
 */
package com.gardario.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import api.AppSettings;
import app.adapter.StringCrypto;
import com.gardario.im.players.PlayerActivity;
import app.concurrent.RealmConfigHelper;
import app.config.PlaylistEntry;
import io.realm.Realm;
import vod.ChannelItem;
import vod.EpgChannel;
import vod.EpgProgram;

/** The live TV screen on the main screen, over a playlist put into the store. */
@RunWith(RobolectricTestRunner.class)
public class LiveTvFragmentTest {
    /**
     * Guide time pattern from year down to seconds; the same pattern is handed to EpgProgram so
     * the text times parse back.
     */
    private static final String FORMAT = "yyyyMMddHHmmss";
    private static final long HOUR = 3600_000L;
    /**
     * Kept so that finish can tear down whatever activity the last start built.
     */
    private ActivityController<ImBaseScreen> controller;

    private static ChannelItem channel(String playlist, String group, String name, boolean starred) {
        ChannelItem channel = new ChannelItem();
        channel.setCategory(playlist);
        channel.setDescription(group);
        channel.setName(name);
        channel.setKey(name);
        channel.setUrl("http://stub/live/" + name.replace(' ', '_') + ".ts");
        channel.setStarred(starred);
        return channel;
    }

    private static String at(long millis) {
        return new SimpleDateFormat(FORMAT).format(new Date(millis));
    }

    /** Three programmes: one an hour ago, one on now, one a day later. */
    private static EpgProgram guide(String offset) {
        long now = System.currentTimeMillis();
        // The first programme, shown as Morning, comes from the constructor's text times, from two
        // hours ago to one hour ago; the offset is passed through here.
        EpgProgram epg = new EpgProgram("News 1", "Morning", "", "", at(now - 2 * HOUR), at(now - HOUR), null, offset, FORMAT);
        // Headlines runs from half an hour ago to an hour ahead, so it is on now.
        add(epg, "Headlines", now - HOUR / 2, now + HOUR);
        add(epg, "Tomorrow's news", now + 24 * HOUR, now + 25 * HOUR);
        return epg;
    }

    /** Appends a programme as the guide loader leaves it in the store. */
    private static void add(EpgProgram epg, String title, long start, long end) {
        // Titles go in the genres list and descriptions in the directors list, as the title
        // assertions show; all four lists grow together so index i is one programme.
        epg.getGenresOrNull().add(title);
        epg.getDirectorsOrNull().add("About " + title);
        epg.getStartTimesOrNull().add(new Date(start));
        epg.getEndTimesOrNull().add(new Date(end));
    }

    @Before
    public void fillStore() {
        // Film 1 is filed under playlist Other, which has no entry, and none of the screen lists
        // show it.
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        realm.executeTransaction(r -> {
            PlaylistEntry entry = new PlaylistEntry();
            entry.setTitle("Demo");
            r.insert(entry);
            ChannelItem news = channel("Demo", "News", "News 1", false);
            news.setAttachments(guide(""));
            r.insert(news);
            r.insert(channel("Demo", "News", "News 2", true));
            r.insert(channel("Demo", "Sports", "Sport 1", false));
            r.insert(channel("Other", "Movies", "Film 1", false));
        });
        realm.close();
        // Clears the static playing channel so each test starts with none chosen.
        AppSettings.playingChannel = null;
    }

    @After
    public void finish() {
        // Tests that restart destroy their first activity themselves; this tears down the one
        // still open.
        if (controller != null) controller.pause().stop().destroy();
    }

    private ImBaseScreen start() {
        controller = Robolectric.buildActivity(ImBaseScreen.class).setup();
        // Runs work posted during setup so the lists are filled before the test reads them.
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(RecyclerView list) {
        // Exact 1000 x 4000 px bounds give the lists room to bind their rows; without a layout
        // pass RecyclerView has no children and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
    }

    private static List<String> texts(RecyclerView list, int id) {
        layout(list);
        List<String> texts = new ArrayList<>();
        // Reads only attached children, so only rows that fit in the 4000 px height are counted.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void browsingAGroupAndPickingAChannelShowsWhatWouldPlay() {
        ImBaseScreen screen = start();
        RecyclerView groups = screen.findViewById(R.id.live_groups);
        RecyclerView channels = screen.findViewById(R.id.live_channels);
        // Only Demo's groups show, after the two fixed entries; Film 1's Movies group is absent.
        assertEquals(List.of("All channels", "Favorites", "News", "Sports"), texts(groups, R.id.name));
        assertEquals(List.of("News 1", "News 2", "Sport 1"), texts(channels, R.id.name));

        // Row 3 is Sports, so only Sport 1 is left.
        row(groups, 3).performClick();
        idle();
        assertEquals(List.of("Sport 1"), texts(channels, R.id.name));
        row(channels, 0).performClick();
        idle();
        // Picking a channel shows its name and URL, marks the row's play view visible and starts
        // PlayerActivity with that URL.
        assertEquals("Playing Sport 1: http://stub/live/Sport_1.ts", ((TextView) screen.findViewById(R.id.live_playing)).getText().toString());
        assertEquals(View.VISIBLE, row(channels, 0).findViewById(R.id.play).getVisibility());
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://stub/live/Sport_1.ts", started.getStringExtra(StringCrypto.decryptString(190, "")));
    }

    @Test
    public void theLayoutButtonStepsTheGuideThroughItsRowSizesAndKeepsTheChoice() {
        ImBaseScreen screen = start();
        // Choosing News 1 first gives the guide a channel with programmes.
        row(screen.findViewById(R.id.live_channels), 0).performClick();
        screen.findViewById(R.id.live_layout).performClick();
        idle();
        RecyclerView epg = screen.findViewById(R.id.live_epg);
        // The three titles come in the order they were stored.
        assertEquals(List.of("Morning", "Headlines", "Tomorrow's news"), texts(epg, R.id.name));
        // Only Headlines, the programme on now, shows a progress bar.
        assertEquals(View.VISIBLE, row(epg, 1).findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, row(epg, 0).findViewById(R.id.progressBar).getVisibility());
        screen.findViewById(R.id.live_layout).performClick();
        idle();
        // The second press gives a larger guide text, 18 sp scaled to pixels by the display's
        // scaledDensity.
        assertEquals(18f * screen.getResources().getDisplayMetrics().scaledDensity,
                ((TextView) row(epg, 0).findViewById(R.id.name)).getTextSize(), 0.01f);
        controller.pause().stop().destroy();

        start();
        // The choice survives a restart in AppSettings.guideSizeMode; the steps shown go from
        // empty to small, from large to xlarge, and from xlarge back to empty.
        assertEquals("large", AppSettings.guideSizeMode);
        assertEquals("xlarge", LiveTvFragment.nextGuideSize("large"));
        assertEquals("", LiveTvFragment.nextGuideSize("xlarge"));
        assertEquals("small", LiveTvFragment.nextGuideSize(""));
    }

    @Test
    public void aDisplayModeListsTheChannelsInItsRowsWithTheProgrammeOnNow() {
        ImBaseScreen screen = start();
        screen.findViewById(R.id.live_layout).performClick();
        idle();
        RecyclerView channels = screen.findViewById(R.id.live_channels);
        // In this mode the channel list uses ChannelListAdapter, whose rows carry the programme on
        // now.
        assertTrue(channels.getAdapter() instanceof app.adapter.ChannelListAdapter);
        assertEquals(List.of("News 1", "News 2", "Sport 1"), texts(channels, R.id.name));
        // For News 1 the on-air title Headlines follows a separator.
        assertEquals(" -  Headlines", ((TextView) row(channels, 0).findViewById(R.id.epg)).getText().toString());
        row(channels, 1).performClick();
        idle();
        assertEquals("Playing News 2: http://stub/live/News_2.ts", ((TextView) screen.findViewById(R.id.live_playing)).getText().toString());
    }

    @Test
    public void markingAFavouriteListsItUnderFavoritesAfterARestart() {
        ImBaseScreen screen = start();
        RecyclerView groups = screen.findViewById(R.id.live_groups);
        RecyclerView channels = screen.findViewById(R.id.live_channels);
        // Row 2 is Sport 1; News 2 was stored already starred.
        row(channels, 2).performClick();
        screen.findViewById(R.id.live_favorite).performClick();
        idle();
        controller.pause().stop().destroy();

        screen = start();
        groups = screen.findViewById(R.id.live_groups);
        channels = screen.findViewById(R.id.live_channels);
        row(groups, 1).performClick();
        idle();
        // After the restart the Favorites group lists the starred channels, News 2 and Sport 1,
        // and choosing it sets AppSettings.favoritesOnly.
        assertEquals(List.of("News 2", "Sport 1"), texts(channels, R.id.name));
        assertTrue(AppSettings.favoritesOnly);
    }

    @Test
    public void theGuideShowsTheChannelsProgrammesAndItsDays() {
        ImBaseScreen screen = start();
        row(screen.findViewById(R.id.live_channels), 0).performClick();
        screen.findViewById(R.id.live_guide).performClick();
        idle();
        RecyclerView epg = screen.findViewById(R.id.live_epg);
        assertEquals(List.of("Morning", "Headlines", "Tomorrow's news"), texts(epg, R.id.name));
        RecyclerView dates = screen.findViewById(R.id.live_dates);
        int last = texts(dates, R.id.date).size() - 1;
        TextView dayGuide = screen.findViewById(R.id.live_day_guide);
        assertTrue(dayGuide.getText().toString().contains("Morning"));

        row(dates, last).performClick();
        idle();
        assertTrue(dayGuide.getText().toString().contains("Tomorrow's news"));
        assertTrue(!dayGuide.getText().toString().contains("Headlines"));
        row(epg, 1).performClick();
        assertEquals("Playing News 1: http://stub/live/News_1.ts", ((TextView) screen.findViewById(R.id.live_playing)).getText().toString());
    }

    @Test
    public void hiddenChannelsAndGroupsAndTheGroupOrderStayAfterARestart() {
        ImBaseScreen screen = start();
        RecyclerView channels = screen.findViewById(R.id.live_channels);
        // Row 1 is News 2, and the hide button removes it from the list at once.
        row(channels, 1).performClick();
        screen.findViewById(R.id.live_hide).performClick();
        idle();
        assertEquals(List.of("News 1", "Sport 1"), texts(channels, R.id.name));

        RecyclerView groups = screen.findViewById(R.id.live_groups);
        // In edit mode the group list holds only the real groups, without All channels and
        // Favorites, so row 1 is Sports and up moves it above News.
        screen.findViewById(R.id.live_edit_groups).performClick();
        assertEquals(List.of("News", "Sports"), texts(groups, R.id.name));
        row(groups, 1).findViewById(R.id.up).performClick();
        screen.findViewById(R.id.live_edit_groups).performClick();
        idle();
        assertEquals(List.of("All channels", "Favorites", "Sports", "News"), texts(groups, R.id.name));

        // Hide mode is switched on around one click on a group name; after the restart News is
        // gone and Sports keeps its new place.
        screen.findViewById(R.id.live_hide_groups).performClick();
        row(groups, 1).findViewById(R.id.name).performClick();
        screen.findViewById(R.id.live_hide_groups).performClick();
        idle();
        controller.pause().stop().destroy();

        screen = start();
        assertEquals(List.of("All channels", "Favorites", "Sports"), texts(screen.findViewById(R.id.live_groups), R.id.name));
        // With both the News group and News 2 hidden, Sport 1 is the only channel left.
        assertEquals(List.of("Sport 1"), texts(screen.findViewById(R.id.live_channels), R.id.name));
    }

    @Test
    public void favouritesAreReorderedAndRemovedInTheirList() {
        ImBaseScreen screen = start();
        RecyclerView channels = screen.findViewById(R.id.live_channels);
        row(channels, 0).performClick();
        // News 1 and Sport 1 are starred here; News 2 was starred in the store.
        screen.findViewById(R.id.live_favorite).performClick();
        row(channels, 2).performClick();
        screen.findViewById(R.id.live_favorite).performClick();
        idle();
        RecyclerView groups = screen.findViewById(R.id.live_groups);
        screen.findViewById(R.id.live_edit_favorites).performClick();
        // The favourites editor lists all three starred channels; up on Sport 1 gives News 1,
        // Sport 1, News 2, and deleting row 0 drops News 1.
        assertEquals(List.of("News 1", "News 2", "Sport 1"), texts(groups, R.id.name));
        row(groups, 2).findViewById(R.id.up).performClick();
        row(groups, 0).findViewById(R.id.delete).performClick();
        screen.findViewById(R.id.live_edit_favorites).performClick();
        idle();

        row(groups, 1).performClick();
        idle();
        // The Favorites row shows Sport 1 then News 2, the edited order, and the layout switch
        // keeps it.
        assertEquals(List.of("Sport 1", "News 2"), texts(channels, R.id.name));
        screen.findViewById(R.id.live_layout).performClick();
        idle();
        assertEquals(List.of("Sport 1", "News 2"), texts(channels, R.id.name));
    }

    @Test
    public void groupRulesLeaveOutHiddenGroupsAndChannelsAndKeepTheSavedOrder() {
        // hiddenGroups is static state that channelsOf reads as well, which is why B is missing
        // from the ALL list below.
        AppSettings.hiddenGroups = new ArrayList<>(List.of("Sports"));
        List<ChannelItem> all = List.of(channel("Demo", "News", "A", true), channel("Demo", "Sports", "B", true),
                channel("Demo", "", "C", false), channel("Demo", "News", "D", false));
        // Groups come in the order the channels' descriptions are first seen, each once, including
        // the empty one.
        assertEquals(List.of("News", "Sports", ""), LiveTvFragment.groupsOf(all));
        // Names in the saved order come first where they still exist, Gone is skipped, and the
        // rest keep their order.
        assertEquals(List.of("", "News", "Sports"), LiveTvFragment.orderGroups(List.of("News", "Sports", ""), List.of("", "Gone")));
        // Hidden groups are dropped, and true adds the Favorites entry, which the next call with
        // false leaves out.
        assertEquals(List.of("All channels", "Favorites", "News", ""),
                LiveTvFragment.visibleGroups(List.of("News", "Sports", ""), AppSettings.hiddenGroups, true));
        assertEquals(List.of("All channels", "News"), LiveTvFragment.visibleGroups(List.of("News"), List.of(), false));

        // All channels leaves out B because its group Sports is hidden; choosing Sports itself
        // still lists B.
        assertEquals(List.of("A", "C", "D"), names(LiveTvFragment.channelsOf(all, LiveTvFragment.ALL, false, List.of())));
        assertEquals(List.of("B"), names(LiveTvFragment.channelsOf(all, "Sports", false, List.of())));
        // With the favourites flag only starred channels remain, and B is still held back by its
        // hidden group.
        assertEquals(List.of("A"), names(LiveTvFragment.channelsOf(all, LiveTvFragment.FAVORITES, true, List.of())));
        // The last argument lists hidden channel URLs: hiding A leaves D in News, and with the
        // favourites flag nothing is left since A was the only starred News channel.
        assertEquals(List.of("D"), names(LiveTvFragment.channelsOf(all, "News", false, List.of(all.get(0).getUrl()))));
        assertEquals(List.of(), names(LiveTvFragment.channelsOf(all, "News", true, List.of(all.get(0).getUrl()))));
    }

    private static List<String> names(List<ChannelItem> channels) {
        List<String> names = new ArrayList<>();
        for (ChannelItem channel : channels) names.add(channel.getName());
        return names;
    }

    @Test
    public void guideDaysSplitAtMidnightAndTheChannelOffsetMovesTheTimes() throws Exception {
        EpgProgram epg = new EpgProgram("News 1", "Late film", "", "", "20240301220000", "20240301235900", null, "", FORMAT);
        SimpleDateFormat format = new SimpleDateFormat(FORMAT);
        add(epg, "Night news", format.parse("20240301235900").getTime(), format.parse("20240302003000").getTime());
        add(epg, "Breakfast", format.parse("20240302070000").getTime(), format.parse("20240302090000").getTime());
        // datesOf groups programmes by the day they start, labelled day/month: Night news starts
        // at 23:59 on 1 March and stays on that day even though it ends past midnight.
        List<EpgChannel> days = LiveTvFragment.datesOf(epg);
        assertEquals(List.of("01/03", "02/03"), List.of(days.get(0).getChannelName(), days.get(1).getChannelName()));
        assertEquals(List.of("Late film", "Night news"), days.get(0).getActors());
        assertEquals(List.of("Breakfast"), days.get(1).getActors());

        EpgProgram plain = guide("");

        // An offset of -2 moves the first programme's start two hours earlier than with no offset.
        EpgProgram shifted = guide("-2");
        assertEquals(plain.getStartTimesOrNull().get(0).getTime() - 2 * HOUR, shifted.getStartTimesOrNull().get(0).getTime());
    }
}
