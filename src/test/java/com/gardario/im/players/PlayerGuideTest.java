/*
 * Fills a Realm store before each test with one playlist, a News 1 channel with a guide and a
 * Sport 1 channel without one, and sets News 1 as the playing channel. The test opens
 * PlayerActivity and presses the guide key. It then walks nested lists: channel rows, each with
 * its own list of programme cells, then a list of dates and that day's programmes. Every list is
 * measured and laid out by hand before rows are read, since view holders exist only after layout.
 * The activity is destroyed after each test.
 */
package com.gardario.im.players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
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
import app.adapter.EpgRowAdapter;
import app.adapter.StringCrypto;
import app.concurrent.RealmConfigHelper;
import app.config.PlaylistEntry;
import io.realm.Realm;
import vod.ChannelItem;
import vod.EpgProgram;

/** The guide over the player: the guide key shows the live TV screen's grid of channels and programmes over PlayerActivity. */
@RunWith(RobolectricTestRunner.class)
public class PlayerGuideTest {
    /**
     * Pattern of the first programme's start and end strings, also handed to EpgProgram as their
     * format.
     */
    private static final String FORMAT = "yyyyMMddHHmmss";
    private static final long HOUR = 3600_000L;
    /**
     * Set by openGuide and taken down in finish, which skips it when a test never opened the
     * activity.
     */
    private ActivityController<PlayerActivity> controller;

    private static ChannelItem channel(String group, String name) {
        ChannelItem channel = new ChannelItem();
        channel.setCategory("Demo");
        channel.setDescription(group);
        channel.setName(name);
        channel.setKey(name);
        channel.setLink("");
        channel.setUrl("http://stub/live/" + name.replace(' ', '_') + ".ts");
        return channel;
    }

    /**
     * Appends one programme to four parallel lists at the same index: title into genres,
     * description into directors, then start and end; the lists must stay the same length.
     */
    private static void add(EpgProgram epg, String title, long start, long end) {
        epg.getGenresOrNull().add(title);
        epg.getDirectorsOrNull().add("About " + title);
        epg.getStartTimesOrNull().add(new Date(start));
        epg.getEndTimesOrNull().add(new Date(end));
    }

    @Before
    public void fillStore() {
        long now = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat(FORMAT);
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        realm.executeTransaction(r -> {
            PlaylistEntry entry = new PlaylistEntry();
            entry.setTitle("Demo");
            r.insert(entry);
            ChannelItem news = channel("News", "News 1");
            // Morning, passed to the constructor, ran from two hours ago to one hour ago.
            // Headlines runs from half an hour ago to an hour ahead, so it is on now. Tomorrow's
            // news starts 24 hours ahead and is expected on the last date.
            EpgProgram epg = new EpgProgram("News 1", "Morning", "", "", format.format(new Date(now - 2 * HOUR)), format.format(new Date(now - HOUR)), null, "", FORMAT);
            add(epg, "Headlines", now - HOUR / 2, now + HOUR);
            add(epg, "Tomorrow's news", now + 24 * HOUR, now + 25 * HOUR);
            news.setAttachments(epg);
            r.insert(news);
            r.insert(channel("Sports", "Sport 1"));
        });
        // The playing channel is read back from the store as the stored object, before the realm
        // is closed.
        AppSettings.playingChannel = realm.where(ChannelItem.class).equalTo("name", "News 1").findFirst();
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
        // An exact 1000 by 4000 size is large enough for every row used here to be laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
    }

    private static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> texts(RecyclerView list, int id) {
        layout(list);
        List<String> texts = new ArrayList<>();
        // Reads only rows laid out as children, in screen order, each through the TextView with
        // the given id.
        for (int i = 0; i < list.getChildCount(); i++) texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return texts;
    }

    private PlayerActivity openGuide() {
        controller = Robolectric.buildActivity(PlayerActivity.class).setup();
        PlayerActivity player = controller.get();
        // The guide key opens the grid over the player; idling lets the work it posts finish.
        player.onKeyDown(KeyEvent.KEYCODE_GUIDE, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_GUIDE));
        idle();
        return player;
    }

    @Test
    public void theGuideKeyShowsTheGridThenAChannelsDaysAndADaysProgrammes() {
        PlayerActivity player = openGuide();
        RecyclerView grid = player.findViewById(R.id.live_channels);
        assertTrue(grid.getAdapter() instanceof EpgRowAdapter);
        assertEquals(List.of("News 1", "Sport 1"), texts(grid, R.id.title));
        // Each channel row has its own cell list, which needs its own layout; cell 1 of News 1
        // must hold the programme on now.
        RecyclerView cells = row(grid, 0).findViewById(R.id.epgRecyclerView);
        layout(cells);
        TextView live = row(cells, 1).findViewById(R.id.title);
        assertEquals("Headlines", live.getText().toString());

        // Clicking a cell writes "channel: programme" into the info line.
        live.performClick();
        TextView info = player.findViewById(R.id.live_info);
        assertTrue(info.getText().toString(), info.getText().toString().startsWith("News 1: Headlines"));

        player.findViewById(R.id.live_guide).performClick();
        idle();
        RecyclerView dates = player.findViewById(R.id.live_dates);
        RecyclerView programmes = player.findViewById(R.id.live_epg);
        assertTrue(texts(programmes, R.id.name).contains("Morning"));
        int last = texts(dates, R.id.date).size() - 1;
        // Picking the last date leaves only the programme a day ahead.
        row(dates, last).performClick();
        idle();
        assertEquals(List.of("Tomorrow's news"), texts(programmes, R.id.name));

        // Clicks dates from the first onward until Headlines shows; the loop has no bound, so it
        // relies on today being in the list.
        for (int day = 0; !texts(programmes, R.id.name).contains("Headlines"); day++) {
            row(dates, day).performClick();
            idle();
        }
        int onNow = texts(programmes, R.id.name).indexOf("Headlines");
        // Choosing the programme on now marks it in the info line, starts the player on the
        // channel's address and finishes this activity.
        row(programmes, onNow).performClick();
        assertTrue(info.getText().toString().endsWith("Headlines (on now)"));
        assertEquals("http://stub/live/News_1.ts", shadowOf(player).getNextStartedActivity().getStringExtra(StringCrypto.decryptString(190, "")));
        assertTrue(player.isFinishing());
    }
}
