/*
 * Shows sports fixtures fetched as JSON from a service on the last saved account's server, grouped
 * by sport and league tabs and filtered by settings the user can hide. onCreateView restores the
 * hidden sets from SharedPreferences, builds a seven-day date row and calls loadSports. After the
 * sports list is parsed, showTabs and loadFixtures run; later, picking a sport, league or date
 * changes settings or selectedDate and fetches fixtures again. fetch does network reads on a
 * background thread and posts each reply to the main thread only while the fragment is added. A
 * request counter drops fixture replies that a newer request has overtaken. Clicking a fixture
 * lists the playlist channels whose normalised names match the fixture's carriers.
 */
package com.gardario.im.sports;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardario.core.ASerializable;
import com.gardario.core.InfaDatabaseHandler;
import com.infa.im.guardianstreams.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import app.concurrent.RealmConfigHelper;
import app.epg.dates.DateAdapter;
import app.epg.dates.FixturesAdapter;
import app.sports.model.Fixture;
import app.sports.model.MatchDetails;
import app.sports.model.Participant;
import io.realm.Realm;
import logging.AppLog;
import sports.settings.adapters.SettingsButtonsAdapter;
import sports.settings.adapters.SportsSwitchAdapter;
import sports.settings.adapters.SwitchSetAdapter;
import vod.ChannelItem;

/**
 * The sports screen: fixtures of the fixtures service by day, sport and league, the channels of the
 * playlist that carry a fixture, and the settings that hide sports and leagues.
 */
public class SportsFragment extends Fragment {
    /** Minutes a fixture counts as live after its start. */
    static final int LIVE_MINUTES = 120;
    /** Days before and after today that the date row offers. */
    static final int DAYS = 3;

    /**
     * An empty category means all sports, and an empty league means none chosen; a chosen league
     * widens the fetch to several days.
     */
    public final Settings settings = new Settings();
    /**
     * Each Fixture here stands for a sport, with its label, its code and its leagues as
     * participants.
     */
    final List<Fixture> sports = new ArrayList<>();
    /**
     * Cleared and refilled in place, and handed to a new FixturesAdapter after each load.
     */
    final List<MatchDetails> fixtures = new ArrayList<>();
    /**
     * Sports are keyed by code and leagues by "code@id"; both sets are written back by save.
     */
    Set<String> hiddenSports, hiddenLeagues;
    Date selectedDate = new Date();
    int focusedPosition;
    /**
     * Bound to the main looper; fetch posts its replies here so they can touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View root;
    /**
     * Raised once per loadFixtures; a reply is applied only if its number is still the latest.
     */
    private int fixturesRequest;

    /** What the list shows: the sport (category) and league chosen; a league lists all its days. */
    public static class Settings {
        String category = "", league = "";

        public String getCategory() {
            return category;
        }

        public boolean showDates() {
            return !league.isEmpty();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_sports, container, false);
        SharedPreferences prefs = requireContext().getSharedPreferences("sports", 0);
        // Copied into new HashSets so the toggles can change them and save can write fresh sets
        // back.
        hiddenSports = new HashSet<>(prefs.getStringSet("hidden_sports", new HashSet<>()));
        hiddenLeagues = new HashSet<>(prefs.getStringSet("hidden_leagues", new HashSet<>()));
        ((RecyclerView) root.findViewById(R.id.sports_dates)).setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        for (int id : new int[]{R.id.sports_fixtures, R.id.sports_hide_sports, R.id.sports_hide_buttons, R.id.sports_hide_leagues}) {
            ((RecyclerView) root.findViewById(id)).setLayoutManager(new LinearLayoutManager(getContext()));
        }
        List<Date> dates = new ArrayList<>();
        // d runs from -3 to 3, giving seven dates, with today at index DAYS, which is 3.
        for (int d = -DAYS; d <= DAYS; d++) {
            // Steps are fixed 24-hour offsets from the current instant; for example, d = -3 is
            // 259200000 ms earlier.
            dates.add(new Date(System.currentTimeMillis() + d * 86400000L));
        }
        try {
            DateAdapter dateAdapter = new DateAdapter(dates, getContext(), this);
            // Highlights index DAYS, which holds today's date.
            dateAdapter.setSelectedPosition(DAYS);
            ((RecyclerView) root.findViewById(R.id.sports_dates)).setAdapter(dateAdapter);
        } catch (IllegalArgumentException e) {
            // The date pattern is a hidden string; the decoder in the build does not yield a valid one.
            AppLog.log("SportsFragment: " + "date row: " + e.getMessage());
        }
        root.findViewById(R.id.sports_settings).setOnClickListener(v -> toggleSettings());
        // Starts the chain: sports are loaded first, and fixtures follow once the tabs exist.
        loadSports();
        return root;
    }

    /** The fixtures service: the provider address of the account last logged in. */
    String serviceUrl() {
        ArrayList<ASerializable> accounts = new InfaDatabaseHandler(requireContext()).getXCUsers();
        // Takes the last account in the list; with none, the base is empty, new URL rejects the
        // relative address with a MalformedURLException, and fetch logs it.
        return accounts.isEmpty() ? "" : accounts.get(accounts.size() - 1).url;
    }

    void loadSports() {
        String url = serviceUrl() + "/sports/sports";
        fetch(url, body -> {
            sports.clear();
            // clear runs before parsing, so a malformed body leaves the sports list empty and the
            // JSONException is logged by fetch.
            sports.addAll(parseSports(new JSONArray(body)));
            showTabs();
            // Fixtures are fetched only after the sports reply, so the first load uses the
            // settings' initial values.
            loadFixtures();
        });
    }

    void loadFixtures() {
        // With a league chosen, the range runs from the start of today for 4 × 86400000 ms (today
        // plus three days); otherwise it is the calendar day of selectedDate in the device zone.
        long[] range = settings.showDates()
                ? new long[]{dayBounds(new Date(), TimeZone.getDefault())[0], dayBounds(new Date(), TimeZone.getDefault())[0] + (DAYS + 1) * 86400000L}
                : dayBounds(selectedDate, TimeZone.getDefault());
        // Bounds are epoch milliseconds; sport and league are URL-encoded and sent empty when none
        // is chosen.
        String url = serviceUrl() + "/sports/fixtures?from=" + range[0] + "&to=" + range[1]
                + "&sport=" + encode(settings.category) + "&league=" + encode(settings.league);
        // Captured in the lambda so the reply can compare its number with the counter.
        int request = ++fixturesRequest;
        fetch(url, body -> {
            // If two dates are tapped quickly, the first request's reply is ignored even if it
            // arrives last.
            if (request != fixturesRequest) {
                return;
            }
            fixtures.clear();
            // Hidden sports and leagues are removed before the list reaches the adapter.
            fixtures.addAll(visible(parseFixtures(new JSONArray(body)), hiddenSports, hiddenLeagues));
            ((RecyclerView) root.findViewById(R.id.sports_fixtures)).setAdapter(new FixturesAdapter(fixtures, this, getContext()));
        });
    }

    private void showTabs() {
        LinearLayout tabs = root.findViewById(R.id.sports_tab);
        // Both rows are rebuilt from scratch, so the tab indices restart at 0 each time.
        tabs.removeAllViews();
        // The first tab always selects all sports by clearing the category.
        addTab(tabs, getString(R.string.sports_all), v -> selectSport(""));
        for (Fixture sport : sports) {
            if (!hiddenSports.contains(sport.getCode())) {
                addTab(tabs, sport.getLabel(), v -> selectSport(sport.getCode()));
            }
        }
        LinearLayout leagueTabs = root.findViewById(R.id.sports_league_tab);
        leagueTabs.removeAllViews();
        for (Fixture sport : sports) {
            // League tabs come only from the sport whose code equals the chosen category; if none
            // matches, the league row stays empty.
            if (sport.getCode().equals(settings.category)) {
                for (Participant league : sport.getParticipants()) {
                    // Uses the same "code@id" key that onLeagueToggled writes and visible checks.
                    if (!hiddenLeagues.contains(sport.getCode() + "@" + league.getId())) {
                        addTab(leagueTabs, league.getNickname(), v -> selectLeague(league.getId()));
                    }
                }
            }
        }
    }

    private void addTab(LinearLayout tabs, String text, View.OnClickListener listener) {
        Button tab = new Button(getContext());
        // Ids the start command's steps can click: sports_tab_N, sports_league_tab_N
        tab.setId(getResources().getIdentifier(getResources().getResourceEntryName(tabs.getId()) + "_" + tabs.getChildCount(), "id",
                requireContext().getPackageName()));
        tab.setText(text);
        tab.setOnClickListener(listener);
        tabs.addView(tab);
    }

    void selectSport(String code) {
        // Clearing the league returns the fetch to a single day; tabs are rebuilt because the
        // league row depends on the category.
        settings.category = code;
        settings.league = "";
        showTabs();
        loadFixtures();
    }

    void selectLeague(String id) {
        // The tabs stay as they are; only the fixtures reload, over the multi-day range.
        settings.league = id;
        loadFixtures();
    }

    public void onDateSelected(Date date) {
        selectedDate = date;
        // A date pick drops any league, so showDates turns false and only that day is fetched.
        settings.league = "";
        loadFixtures();
    }

    public boolean isLive(MatchDetails match) {
        return isLive(match, new Date());
    }

    static boolean isLive(MatchDetails match, Date now) {
        Date start = match.getDate();
        // Live from the start up to, but not including, 120 minutes later: a fixture starting at
        // 20:00 is live at 21:59 but not at 22:00.
        return start != null && !start.after(now) && now.getTime() < start.getTime() + LIVE_MINUTES * 60000L;
    }

    public void onFixtureFocused(MatchDetails match, int position, int count, int delay, boolean scroll) {
        // Only the position is kept.
        focusedPosition = position;
    }

    /** Opens a fixture: lists the playlist's channels that carry it. */
    public void onFixtureClicked(MatchDetails match, View card, boolean upcoming) {
        List<String> names = new ArrayList<>();
        // A separate Realm instance, closed by try-with-resources once the names are copied out.
        try (Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig())) {
            for (ChannelItem channel : realm.where(ChannelItem.class).findAll()) {
                names.add(channel.getName());
            }
        }
        // The carriers come from the fixture's "channels" array; the result keeps the playlist's
        // order.
        List<String> carriers = matchChannels(match.getItems(), names);
        ((TextView) root.findViewById(R.id.sports_channels)).setText(match.getSubtitle() + ": "
                + (carriers.isEmpty() ? getString(R.string.sports_no_channels) : String.join(", ", carriers)));
    }

    private void toggleSettings() {
        View panel = root.findViewById(R.id.sports_settings_panel);
        // Each call flips the panel's visibility, and the fixtures list takes the opposite state.
        boolean show = panel.getVisibility() != View.VISIBLE;
        panel.setVisibility(show ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.sports_fixtures).setVisibility(show ? View.GONE : View.VISIBLE);
        // The adapters get the live hidden sets, so switches edit them directly while the panel is
        // open.
        if (show) {
            ((RecyclerView) root.findViewById(R.id.sports_hide_sports)).setAdapter(new SportsSwitchAdapter(sports, hiddenSports, this));
            ((RecyclerView) root.findViewById(R.id.sports_hide_buttons)).setAdapter(
                    new SettingsButtonsAdapter(sports, root.findViewById(R.id.sports_hide_leagues), this));
        } else {
            // Closing the panel reapplies the sets: the tabs are rebuilt and the fixtures fetched
            // again.
            showTabs();
            loadFixtures();
        }
    }

    public void showLeagues(Fixture sport, View anchor) {
        ((RecyclerView) anchor).setAdapter(new SwitchSetAdapter(sport.getParticipants(), hiddenLeagues, sport, this));
    }

    public void onSportToggled(Fixture sport, boolean hidden, boolean refresh) {
        if (hidden) {
            hiddenSports.add(sport.getCode());
        } else {
            hiddenSports.remove(sport.getCode());
        }
        // Written at once, though tabs and fixtures change only when the settings panel closes.
        save();
    }

    public void onLeagueToggled(Fixture sport, Participant league, boolean hidden, Set<String> keys, boolean refresh) {
        // The same "code@id" form that showTabs and visible use.
        String key = sport.getCode() + "@" + league.getId();
        if (hidden) {
            // Edits the set the adapter passes; save writes hiddenLeagues, so only changes to that
            // set are stored.
            keys.add(key);
        } else {
            keys.remove(key);
        }
        save();
    }

    private void save() {
        // Mode 0 keeps the file private; apply writes copies of both sets in the background.
        requireContext().getSharedPreferences("sports", 0).edit()
                .putStringSet("hidden_sports", new HashSet<>(hiddenSports))
                .putStringSet("hidden_leagues", new HashSet<>(hiddenLeagues)).apply();
    }

    /** Start and end (exclusive), in ms, of the calendar day that holds the date in the zone. */
    static long[] dayBounds(Date date, TimeZone zone) {
        // The zone decides where midnight falls; loadFixtures passes the device's default zone.
        Calendar day = Calendar.getInstance(zone, Locale.ROOT);
        day.setTime(date);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long start = day.getTimeInMillis();
        // Adding a calendar day rather than 86400000 ms makes a 23- or 25-hour day end at the next
        // midnight.
        day.add(Calendar.DAY_OF_MONTH, 1);
        return new long[]{start, day.getTimeInMillis()};
    }

    /** The fixtures whose sport is not hidden and whose league ("sport@league") is not hidden. */
    static List<MatchDetails> visible(List<MatchDetails> all, Set<String> hiddenSports, Set<String> hiddenLeagues) {
        List<MatchDetails> shown = new ArrayList<>();
        for (MatchDetails match : all) {
            // getTitle holds the sport code and getLeague the league id, as set in parseFixtures.
            if (!hiddenSports.contains(match.getTitle()) && !hiddenLeagues.contains(match.getTitle() + "@" + match.getLeague())) {
                shown.add(match);
            }
        }
        return shown;
    }

    /** The playlist channels whose names match a carrier's, ignoring case, punctuation and quality tags. */
    static List<String> matchChannels(List<String> carriers, List<String> playlist) {
        Set<String> wanted = new HashSet<>();
        for (String carrier : carriers) {
            // Carrier names are reduced to keys once, so each playlist name needs only a set
            // lookup.
            wanted.add(channelKey(carrier));
        }
        List<String> found = new ArrayList<>();
        for (String name : playlist) {
            // Null names are skipped; each matching name is added once per time it appears in the
            // playlist.
            if (name != null && wanted.contains(channelKey(name))) {
                found.add(name);
            }
        }
        return found;
    }

    static String channelKey(String name) {
        // Runs of characters other than a–z and 0–9 become single spaces, and the whole string is
        // padded so tags at either end are found.
        String key = " " + name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", " ") + " ";
        // "Sky Sports 1 HD" becomes " sky sports 1 hd ", loses " hd", and ends as "skysports1",
        // the same key as "SKY-SPORTS-1". The lookahead leaves the following space in place, so
        // stacked tags such as "hd 4k" are both removed, while "hdtv" stays.
        return key.replaceAll(" (uhd|fhd|hd|sd|4k|hevc)(?= )", " ").replace(" ", "");
    }

    static List<Fixture> parseSports(JSONArray array) throws JSONException {
        List<Fixture> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            // Only the label and code come from JSON; the missing "leagues", "label" or "code"
            // keys throw, and the whole parse fails.
            Fixture sport = new Fixture(o.getString("label"), o.getString("code"), "", false, "");
            List<Participant> leagues = new ArrayList<>();
            JSONArray l = o.getJSONArray("leagues");
            for (int j = 0; j < l.length(); j++) {
                // Each league becomes a Participant built from its name and id; both keys are
                // required.
                leagues.add(new Participant(l.getJSONObject(j).getString("name"), l.getJSONObject(j).getString("id"),
                        l.getJSONObject(j).getString("name"), true, "league", ""));
            }
            sport.setParticipants(leagues);
            list.add(sport);
        }
        return list;
    }

    static List<MatchDetails> parseFixtures(JSONArray array) throws JSONException {
        List<MatchDetails> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            MatchDetails match = new MatchDetails();
            // id, sport, league, title and start are required (getString and getLong throw);
            // leagueName, venue and logo fall back to "".
            match.setKey(o.getString("id"));
            match.setTitle(o.getString("sport"));
            match.setLeague(o.getString("league"));
            match.setScore(o.optString("leagueName"));
            match.setSubtitle(o.getString("title"));
            match.setRegion(o.optString("venue"));
            // start is read as epoch milliseconds.
            match.setDate(new Date(o.getLong("start")));
            match.setToken(o.optString("logo"));
            List<String> channels = new ArrayList<>();
            JSONArray c = o.optJSONArray("channels");
            // A missing "channels" array leaves an empty carrier list.
            for (int j = 0; c != null && j < c.length(); j++) {
                channels.add(c.getString(j));
            }
            match.setItems(channels);
            JSONArray score = o.optJSONArray("score");
            // The first two numbers of the score array are stored as strings; an array with fewer
            // than two elements throws and fails the parse.
            if (score != null) {
                match.setMarker(String.valueOf(score.getInt(0)));
                match.setPayload(String.valueOf(score.getInt(1)));
            }
            list.add(match);
        }
        return list;
    }

    private static String encode(String value) {
        try {
            // An empty category or league encodes to an empty string.
            return URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            return value;
        }
    }

    interface Reply {
        /**
         * May throw JSONException; fetch catches and logs it on the main thread.
         */
        void handle(String body) throws JSONException;
    }

    /** Reads the address off the main thread and hands the body to the reply on the main thread. */
    private void fetch(String address, Reply reply) {
        // Starts a new thread for each request, with no pooling or cancellation.
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    in.transferTo(out);
                    String body = out.toString(StandardCharsets.UTF_8.name());
                    // The body is posted to the main looper so the reply can update views.
                    handler.post(() -> {
                        try {
                            // A reply that arrives after the fragment is detached is dropped, so
                            // the reply never runs without a context.
                            if (isAdded()) {
                                reply.handle(body);
                            }
                        } catch (JSONException e) {
                            AppLog.log("SportsFragment: " + e.getMessage());
                        }
                    });
                }
            } catch (IOException e) {
                // Connection and read failures, including HTTP error statuses raised by
                // getInputStream, are logged and the reply is never called, so the lists keep
                // their previous content.
                AppLog.log("SportsFragment: " + address + ": " + e.getMessage());
            }
        }).start();
    }
}
