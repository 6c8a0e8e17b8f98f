/*
 * Reads the last Xtream account stored in the local database, fetches its live categories and
 * streams off the main thread, and sorts the streams whose tv_archive is 1 into an all-channels
 * row plus one row per category. Adapter callbacks arriving through PlaybackListener drive the
 * rest of the screen. A group shows its channels; a channel fetches its get_simple_data_table
 * listings, which archive() filters and days() splits by day; a day lists its programmes. A
 * programme with a timeshift URL plays in PlayerActivity, and one without gets a reminder. The
 * download tick either downloads an archived programme or schedules a recording of a coming one.
 */
package com.gardario.im;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardario.core.ASerializable;
import com.gardario.core.InfaDatabaseHandler;
import com.gardario.im.broadcast.RecordReceiver;
import com.gardario.im.guides.CatchupGuideActivity;
import com.gardario.im.broadcast.ReminderNotifier;
import com.gardario.im.players.PlayerActivity;
import com.infa.im.guardianstreams.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import api2.PlaybackListener;
import app.adapter.CatchUpDownloadAdapter;
import app.adapter.CatchupAdapter;
import app.adapter.CatchupChannelsAdapter;
import app.adapter.CatchupDateAdapter2;
import app.adapter.CatchupGroupAdapter;
import app.adapter.StringCrypto;
import download.DownloadManager;
import download.DownloadRequest;
import downloader.DownloadConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stream.crypto.StringDecoder;
import vod.ApiError;
import vod.CatchUpItem;
import vod.ChannelCatchupItem;
import vod.DownloadRecord;
import vod.Reminder;
import vod.ScheduleEntry;

/**
 * Catch-up: the signed-in Xtream account's channels that keep an archive, by group; a channel's
 * archive days and programmes (get_simple_data_table). A past programme plays from the provider's
 * /timeshift/ archive; a coming one gets a reminder at its start.
 */
public class CatchupActivity extends AppCompatActivity implements PlaybackListener {

    /**
     * One client serves every request, both the activity's and the static archivedProgrammes, so
     * its connection pool is shared.
     */
    private static final OkHttpClient http = new OkHttpClient();
    /**
     * Set in onCreate to the last stored account; it stays null when the database has none.
     */
    private ASerializable account;
    /** Row 0 holds every channel, then one list per category. */
    private final List<List<ChannelCatchupItem>> groups = new ArrayList<>();
    /**
     * Keeps each archive channel's raw JSON so that a picked channel's stream_id and
     * tv_archive_duration can be read back. channelName also searches these values to map a
     * stream_id to the channel's shown name.
     */
    private final Map<ChannelCatchupItem, JSONObject> streams = new HashMap<>();
    /**
     * The group position last reported by onProgress; onCompleted reuses it because a click
     * carries no position.
     */
    private int focusedGroup;
    private CatchupChannelsAdapter channelsAdapter;
    private RecyclerView dateList, programList;
    /**
     * The programmes of the day last shown; onExternalPlayerSelected scans this list for the
     * selected ones.
     */
    public List<CatchUpItem> programmes = new ArrayList<>();
    /** The programmes downloaded from the archive, listed under the programmes. */
    public final List<DownloadRecord> downloads = new ArrayList<>();
    private DownloadManager downloadManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catchup);
        findViewById(R.id.liveTvButton).setOnClickListener(v -> finish());
        findViewById(R.id.catchup_guide).setOnClickListener(v -> startActivity(new Intent(this, CatchupGuideActivity.class)));
        // Groups and dates scroll sideways, channels and programmes downward. dateList and
        // programList are kept in fields because their adapters are replaced for each channel and
        // each day.
        RecyclerView groupList = list(R.id.catchup_groups, RecyclerView.HORIZONTAL);
        RecyclerView channelList = list(R.id.catchup_channels, RecyclerView.VERTICAL);
        dateList = list(R.id.catchup_dates, RecyclerView.HORIZONTAL);
        programList = list(R.id.catchup_programs, RecyclerView.VERTICAL);
        downloadManager = DownloadManager.Impl.getInstance(new DownloadConfig.Builder(this).build());
        list(R.id.catchup_downloads, RecyclerView.VERTICAL).setAdapter(new CatchUpDownloadAdapter(downloads, downloadManager, this, false, this));
        // Row 0 must exist before the group adapter is attached and before showChannels appends to
        // it, so it starts empty while the channels load.
        groups.add(new ArrayList<>());
        groupList.setAdapter(new CatchupGroupAdapter(groups, this, this));
        channelsAdapter = new CatchupChannelsAdapter(new ArrayList<>(), this, this);
        channelList.setAdapter(channelsAdapter);
        ArrayList<ASerializable> accounts = new InfaDatabaseHandler(this).getXCUsers();
        if (accounts.isEmpty()) {
            Toast.makeText(this, R.string.catchup_no_account, Toast.LENGTH_SHORT).show();
            return;
        }
        // With several stored Xtream users, the last one in the returned list is used.
        account = accounts.get(accounts.size() - 1);
        // Network calls may not run on Android's main thread, so both lists are fetched here. The
        // results are posted back with runOnUiThread, because groups and the adapters are only
        // touched on the UI thread.
        new Thread(() -> {
            try {
                JSONArray categories = new JSONArray(get(account, "get_live_categories"));
                JSONArray live = new JSONArray(get(account, "get_live_streams"));
                runOnUiThread(() -> showChannels(categories, live));
            } catch (Exception e) {
                // String.valueOf keeps a null exception message from failing the Toast; in that
                // case the text shown is null.
                runOnUiThread(() -> Toast.makeText(this, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    private RecyclerView list(int id, int orientation) {
        RecyclerView view = findViewById(id);
        view.setLayoutManager(new LinearLayoutManager(this, orientation, false));
        return view;
    }

    private static String get(ASerializable account, String query) throws Exception {
        // A slash is added only when the base lacks one, so the base and player_api.php never run
        // together. Callers append extra parameters to query itself, as in
        // get_simple_data_table&stream_id=42, which is why query is not encoded while the username
        // and password are.
        String url = account.url + (account.url.endsWith("/") ? "" : "/") + "player_api.php?username=" + Uri.encode(account.username)
                + "&password=" + Uri.encode(account.password) + "&action=" + query;
        // try-with-resources closes the response once the body has been read into a string.
        try (Response response = http.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    /**
     * Category ids are indexed first so that each channel's description can carry its category
     * name; an unknown id gives an empty name. The LinkedHashMap orders category rows by the first
     * archive channel met in the stream list, not by the category list. A category with no archive
     * channel gets no row.
     */
    private void showChannels(JSONArray categories, JSONArray live) {
        Map<String, List<ChannelCatchupItem>> byCategory = new LinkedHashMap<>();
        Map<String, String> names = new HashMap<>();
        for (int i = 0; i < categories.length(); i++) {
            JSONObject c = categories.optJSONObject(i);
            names.put(c.optString("category_id"), c.optString("category_name"));
        }
        for (int i = 0; i < live.length(); i++) {
            JSONObject s = live.optJSONObject(i);
            if (s.optInt("tv_archive") != 1) continue;
            ChannelCatchupItem channel = new ChannelCatchupItem();
            channel.setChannelId(s.optString("name"));
            channel.setLogoUrl(s.optString("stream_icon"));
            channel.setProgramDescription(names.getOrDefault(s.optString("category_id"), ""));
            streams.put(channel, s);
            groups.get(0).add(channel);
            byCategory.computeIfAbsent(s.optString("category_id"), k -> new ArrayList<>()).add(channel);
        }
        // The category rows follow row 0, so a group position from the adapter indexes groups
        // directly.
        groups.addAll(byCategory.values());
        ((RecyclerView) findViewById(R.id.catchup_groups)).getAdapter().notifyDataSetChanged();
        channelsAdapter.setChannels(groups.get(0));
    }

    /** The archived programmes of a get_simple_data_table answer, within the channel's archive days before now. */
    public static List<CatchUpItem> archive(JSONObject table, String streamId, int archiveDays, long nowSeconds, String base,
                                            String user, String password) throws JSONException {
        List<CatchUpItem> items = new ArrayList<>();
        JSONArray listings = table.getJSONArray("epg_listings");
        for (int i = 0; i < listings.length(); i++) {
            JSONObject p = listings.getJSONObject(i);
            long start = p.getLong("start_timestamp"), stop = p.getLong("stop_timestamp");
            // A listing is archived when has_archive is 1, it has ended by now, and it started no
            // earlier than archiveDays days back. Example: now is 1000000 and archiveDays is 2, so
            // the window opens at 1000000 - 172800 = 827200. A show from 900000 to 903600
            // qualifies, but one starting at 800000 does not.
            boolean archived = p.optInt("has_archive") == 1 && stop <= nowSeconds && start >= nowSeconds - 86400L * archiveDays;
            // Past programmes without an archive are dropped, and so is the one on air, since it
            // starts before now but has not ended. Programmes starting after now are kept without
            // a URL so that they can get a reminder or a recording.
            if (!archived && start <= nowSeconds) continue;
            CatchUpItem item = new CatchUpItem(streamId, p.getString("title"), p.getString("description"), calendar(start), calendar(stop));
            // Minutes are whole and rounded down, so 5400 seconds gives 90. The URL's start comes
            // from the listing's start text, not from start_timestamp.
            if (archived) item.setStreamUrl(archiveUrl(base, user, password, streamId, p.getString("start"), (stop - start) / 60));
            items.add(item);
        }
        return items;
    }

    /** The programmes to play back of the account's live stream with this id; none where it keeps no archive. */
    public static List<CatchUpItem> archivedProgrammes(ASerializable account, String id) throws Exception {
        // The whole live list is fetched to find the stream and its archive duration before its
        // table is fetched. This runs both requests on the calling thread.
        JSONArray live = new JSONArray(get(account, "get_live_streams"));
        for (int i = 0; i < live.length(); i++) {
            JSONObject stream = live.getJSONObject(i);
            if (!stream.optString("stream_id").equals(id) || stream.optInt("tv_archive") != 1) continue;
            List<CatchUpItem> items = archive(new JSONObject(get(account, "get_simple_data_table&stream_id=" + id)), id,
                    stream.optInt("tv_archive_duration"), System.currentTimeMillis() / 1000, account.url, account.username, account.password);
            // The upcoming programmes that archive() keeps for reminders are removed, so only
            // playable ones are returned.
            items.removeIf(item -> item.getStreamUrl() == null);
            return items;
        }
        return new ArrayList<>();
    }

    /** /timeshift/USER/PASS/MINUTES/YYYY-MM-DD:HH-MM/ID.ts, the start in the provider's own listing time. */
    public static String archiveUrl(String base, String user, String password, String streamId, String start, long minutes) {
        // start must hold the date in its first ten characters and HH:MM at positions 11 to 15.
        // The colon becomes a dash, so 20:30 turns into 20-30; a shorter text throws
        // StringIndexOutOfBoundsException.
        String when = start.substring(0, 10) + ":" + start.substring(11, 16).replace(':', '-');
        return base + (base.endsWith("/") ? "" : "/") + "timeshift/" + user + "/" + password + "/" + minutes + "/" + when + "/" + streamId + ".ts";
    }

    private static Calendar calendar(long seconds) {
        Calendar c = Calendar.getInstance();
        // The listing times are in seconds while Calendar takes milliseconds, and the calendar
        // uses the device's default time zone.
        c.setTimeInMillis(seconds * 1000);
        return c;
    }

    /** The programmes split by the day they start on, in order. */
    public static List<List<CatchUpItem>> days(List<CatchUpItem> items) {
        Map<Integer, List<CatchUpItem>> byDay = new LinkedHashMap<>();
        for (CatchUpItem item : items) {
            Calendar s = item.getStartTime();
            // Because the day of the year is at most 366, year*1000 plus day of year is unique per
            // day; day 45 of year Y gives Y*1000+45. Days keep the order of their first
            // appearance, and same-day items merge even when they are not adjacent.
            byDay.computeIfAbsent(s.get(Calendar.YEAR) * 1000 + s.get(Calendar.DAY_OF_YEAR), k -> new ArrayList<>()).add(item);
        }
        return new ArrayList<>(byDay.values());
    }

    /** The last day that has a programme to play back, or -1. */
    public static int lastArchivedDay(List<List<CatchUpItem>> days) {
        // Scans backward from the latest day for a programme with a stream URL. When no day has
        // one but the list is not empty, the last day is returned so that upcoming programmes
        // still show; -1 comes back only for an empty list.
        for (int i = days.size() - 1; i >= 0; i--) {
            for (CatchUpItem item : days.get(i)) if (item.getStreamUrl() != null) return i;
        }
        return days.isEmpty() ? -1 : days.size() - 1;
    }

    /** A group row gained focus: its channels are shown. */
    @Override
    public void onProgress(int position) {
        focusedGroup = position;
        channelsAdapter.setChannels(groups.get(position));
    }

    /** A group row was clicked: the last focused group's channels are shown. */
    @Override
    public void onCompleted() {
        channelsAdapter.setChannels(groups.get(focusedGroup));
    }

    @Override
    public void onBufferingChanged(boolean isBuffering) {
    }

    /** A channel was picked: its archive is loaded and its days shown, with the programmes of the last day that has an archive. */
    @Override
    public void onStateChanged(boolean isPlaying, ChannelCatchupItem channel) {
        JSONObject stream = streams.get(channel);
        String id = stream.optString("stream_id");
        new Thread(() -> {
            try {
                JSONObject table = new JSONObject(get(account, "get_simple_data_table&stream_id=" + id));
                // Now is taken when the answer arrives, so the archive window is measured from
                // that moment.
                List<CatchUpItem> items = archive(table, id, stream.optInt("tv_archive_duration"), System.currentTimeMillis() / 1000,
                        account.url, account.username, account.password);
                runOnUiThread(() -> showDays(days(items)));
            } catch (Exception e) {
                runOnUiThread(() -> Toast.makeText(this, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    private void showDays(List<List<CatchUpItem>> days) {
        // A new date adapter is made for each channel, so the previous channel's day selection is
        // dropped.
        CatchupDateAdapter2 adapter = new CatchupDateAdapter2(days, this, this);
        dateList.setAdapter(adapter);
        int shown = lastArchivedDay(days);
        // With no days, the programme list keeps whatever it showed for the previous channel.
        if (shown >= 0) {
            adapter.setSelectedIndex(shown);
            onItemsLoaded(days.get(shown));
        }
    }

    /** A day was picked: its programmes are listed. */
    @Override
    public void onItemsLoaded(List<CatchUpItem> items) {
        // Replacing programmes here keeps onExternalPlayerSelected working on the day on screen.
        programmes = items;
        programList.setAdapter(new CatchupAdapter(items, this, this));
    }

    /** A programme was picked: an archived one plays, a coming one gets a reminder at its start. */
    @Override
    public void onItemStart(CatchUpItem item) {
        // A missing URL means archive() kept the item as upcoming, so its start time becomes the
        // reminder time. The result of schedule picks the toast used when that start has already
        // passed.
        if (item.getStreamUrl() == null) {
            Reminder reminder = new Reminder(item.getTitle(), channelName(item), item.getStartTime().getTimeInMillis(), item.getDescription());
            boolean set = ReminderNotifier.schedule(this, reminder, System.currentTimeMillis());
            Toast.makeText(this, getString(set ? R.string.catchup_reminder_set : R.string.catchup_reminder_passed, item.getTitle()), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, PlayerActivity.class);
        int key1 = StringCrypto.randomKey();
        intent.putExtra(StringCrypto.decryptString(190,
                key1 * 5 % key1 != 0 ? StringDecoder.decodeString("", 77) : ""), item.getStreamUrl());
        startActivity(intent);
    }

    private String channelName(CatchUpItem item) {
        for (Map.Entry<ChannelCatchupItem, JSONObject> e : streams.entrySet()) {
            // A linear search over every archive channel, matching on the stream id that archive()
            // stored as the item's channel id. It falls back to that id when nothing matches.
            if (e.getValue().optString("stream_id").equals(item.getChannelId())) return e.getKey().getChannelId();
        }
        return item.getChannelId();
    }

    /** The download button's tick: the programme is marked; an archived one is downloaded, a coming one is scheduled for recording from the channel's live stream. */
    @Override
    public void onItemUpdated(CatchUpItem item) {
        // The item is marked before the branch, so onExternalPlayerSelected later sees it selected
        // whichever path is taken.
        item.setSelected(true);
        if (item.getStreamUrl() != null) {
            download(item);
            return;
        }
        ScheduleEntry entry = new ScheduleEntry(item.getTitle(), channelName(item), item.getDescription(), item.getStartTime(), item.getEndTime());
        // A coming programme has no archive URL, so the recording is keyed by the live stream URL
        // /live/USER/PASS/ID.ts, built with the same slash rule as get().
        entry.setKey(account.url + (account.url.endsWith("/") ? "" : "/") + "live/" + account.username + "/" + account.password + "/" + item.getChannelId() + ".ts");
        // A null from RecordReceiver.schedule counts as refused.
        boolean set = RecordReceiver.schedule(this, entry, System.currentTimeMillis()) != null;
        Toast.makeText(this, getString(set ? R.string.catchup_recording_set : R.string.catchup_recording_refused, item.getTitle()), Toast.LENGTH_SHORT).show();
    }

    /** Hands the chosen programme's archive stream to another player app. */
    public void onExternalPlayerSelected(PackageInfo packageInfo) {
        for (CatchUpItem item : programmes) {
            if (item.isSelected() && item.getStreamUrl() != null) {
                startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(item.getStreamUrl()), "video/*").setPackage(packageInfo.packageName));
            }
        }
    }

    /** Fetches an archived programme to the app's files and lists it with the downloads. */
    private void download(CatchUpItem item) {
        long start = item.getStartTime().getTimeInMillis();
        // The file is named catchup-ID-STARTSECONDS.ts in internal storage, so downloading the
        // same programme twice targets one path. The record's key uses the start in milliseconds
        // instead.
        String file = new File(getFilesDir(), "catchup-" + item.getChannelId() + "-" + start / 1000 + ".ts").getPath();
        DownloadRequest request = new DownloadRequest(item.getStreamUrl(), file);
        DownloadRecord record = new DownloadRecord(item.getChannelId() + "-" + start, start, item.getTitle(), item.getDescription(), request.getId(), file);
        record.setBucket(channelName(item));
        // The success callback does nothing. The record is listed right after enqueuing, without
        // waiting on either callback.
        downloadManager.enqueue(request, r -> { }, e -> Toast.makeText(this, String.valueOf(e), Toast.LENGTH_SHORT).show());
        downloads.add(record);
        ((RecyclerView) findViewById(R.id.catchup_downloads)).getAdapter().notifyDataSetChanged();
        Toast.makeText(this, getString(R.string.catchup_download_started, item.getTitle()), Toast.LENGTH_SHORT).show();
    }

    /** A downloaded programme's play button: the file plays. */
    @Override
    public void onFolderLoaded(DownloadRecord record) {
        Intent intent = new Intent(this, PlayerActivity.class);
        int key1 = StringCrypto.randomKey();
        intent.putExtra(StringCrypto.decryptString(190,
                key1 * 5 % key1 != 0 ? StringDecoder.decodeString("", 77) : ""), Uri.fromFile(new File(record.getRemark())).toString());
        startActivity(intent);
    }

    @Override
    public void onError(ApiError error) {
    }

    /** A downloaded programme's delete button: the file and its row go. */
    @Override
    public void onFolderUpdated(DownloadRecord record) {
        // The file is found by the path stored as the record's remark.
        new File(record.getRemark()).delete();
        downloads.remove(record);
    }

    @Override
    public void onWarning(ApiError warning) {
    }
}
