/*
 * Loads one series from the last account getXCUsers returns, parses it with seriesInfo into
 * seasons of episodes on a worker thread, and fills the plot, season, trailer and episode lists on
 * the UI thread. Adapter callbacks come back through ChannelListCallbacks. Picking a season
 * relists its episodes with watched progress read from Realm. Episode, download and trailer
 * buttons play a stream or file through play, enqueue a download, or open a link. The fields info
 * and season are set by show and onProgramsLoaded and read by key and onProgramSelected, so
 * episode callbacks depend on a season having been shown first.
 */
package com.gardario.im;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardario.core.ASerializable;
import com.gardario.core.InfaDatabaseHandler;
import com.gardario.im.players.PlayerActivity;
import com.infa.im.guardianstreams.R;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Retrofit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import api.ChannelListCallbacks;
import app.adapter.EpisodeAdapter;
import app.adapter.SeasonAdapter;
import app.adapter.SeriesTrailersVideosAdapter;
import app.adapter.StringCrypto;
import app.adapter.VodDownloadAdapter;
import app.concurrent.RealmConfigHelper;
import api2.XtreamApi;
import app.model2.MovieProgress;
import download.DownloadManager;
import download.DownloadRequest;
import downloader.DownloadConfig;
import io.realm.Realm;
import model.DateItem;
import stream.crypto.StringDecoder;
import vod.DownloadRecord;
import vod.EpisodeInfo;
import vod.MovieFile;
import vod.SeriesInfo;
import vod.Track;
import vod.Trailer;

/**
 * The series screen: a series' seasons and episodes as the signed-in Xtream account's get_series_info
 * gives them (XtreamApi), its trailer, and the episodes downloaded here. An episode plays in
 * PlayerActivity, which keeps its watched progress under the episode's address.
 */
public class SeriesActivityApple extends AppCompatActivity implements ChannelListCallbacks {
    /**
     * Read with getIntExtra, so it must be put as an int; when it is absent, the request asks for
     * series "0".
     */
    public static final String EXTRA_SERIES_ID = "series_id";
    public static final String EXTRA_NAME = "series_name";

    /**
     * Null until show runs; key, onProgramsLoaded and onProgramSelected read its title and so need
     * a loaded series.
     */
    private SeriesInfo info;
    /**
     * Position of the shown season in info.getEpisodes(), not the season number from the server;
     * key and onProgramSelected add one to it.
     */
    private int season;
    private RecyclerView episodeList, downloadList, trailerList;
    /**
     * The same list instance backs VodDownloadAdapter, so records added or removed here change
     * what it shows once it is notified.
     */
    public final List<DownloadRecord> downloads = new ArrayList<>();
    private DownloadManager downloadManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series);
        String name = getIntent().getStringExtra(EXTRA_NAME);
        ((TextView) findViewById(R.id.series_title)).setText(name);
        RecyclerView seasonList = list(R.id.series_seasons, RecyclerView.VERTICAL);
        episodeList = list(R.id.series_episodes, RecyclerView.VERTICAL);
        trailerList = list(R.id.series_trailers, RecyclerView.HORIZONTAL);
        downloadList = list(R.id.series_downloads, RecyclerView.VERTICAL);
        downloadManager = DownloadManager.Impl.getInstance(new DownloadConfig.Builder(this).build());
        downloadList.setAdapter(new VodDownloadAdapter(downloads, downloadManager, this, this));
        ArrayList<ASerializable> accounts = new InfaDatabaseHandler(this).getXCUsers();
        // With no account the screen keeps only its title and empty lists.
        if (accounts.isEmpty()) {
            Toast.makeText(this, R.string.catchup_no_account, Toast.LENGTH_SHORT).show();
            return;
        }
        // The last account in the list is the one used.
        ASerializable account = accounts.get(accounts.size() - 1);
        String id = String.valueOf(getIntent().getIntExtra(EXTRA_SERIES_ID, 0));
        new Thread(() -> {
            try {
                // Retrofit requires a base URL ending in '/', so one is added when it is missing.
                XtreamApi api = new Retrofit.Builder().baseUrl(account.url.endsWith("/") ? account.url : account.url + "/").build().create(XtreamApi.class);
                // execute() blocks, which is why this runs off the main thread; a network error, a
                // null body or bad JSON all land in the catch below and its toast.
                JSONObject json = new JSONObject(api.fetchSeriesInfo(account.username, account.password, "get_series_info", id).execute().body().string());
                SeriesInfo loaded = seriesInfo(json, account.url, account.username, account.password);
                // Views may only be touched on the main thread, so the parsed result is handed
                // there.
                runOnUiThread(() -> show(loaded, json.optJSONObject("info"), seasonList));
            } catch (Exception e) {
                runOnUiThread(() -> Toast.makeText(this, "Could not load episodes!", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    /**
     * Each of the four lists needs a layout manager before it can show rows; this sets a linear
     * one in the given orientation.
     */
    private RecyclerView list(int id, int orientation) {
        RecyclerView view = findViewById(id);
        view.setLayoutManager(new LinearLayoutManager(this, orientation, false));
        return view;
    }

    /** A get_series_info answer: the seasons in number order, each season's episodes by episode number, each with its season, container and /series/ stream. */
    public static SeriesInfo seriesInfo(JSONObject json, String base, String user, String password) throws Exception {
        // Both "info" and "episodes" must be present as objects, or a JSONException reaches the
        // caller.
        JSONObject about = json.getJSONObject("info");
        JSONObject bySeason = json.getJSONObject("episodes");
        // Integer keys sort seasons numerically, so season "10" follows "9" rather than "1".
        TreeMap<Integer, List<EpisodeInfo>> seasons = new TreeMap<>();
        for (java.util.Iterator<String> keys = bySeason.keys(); keys.hasNext(); ) {
            String key = keys.next();
            JSONArray list = bySeason.getJSONArray(key);
            // Keyed by episode number: two entries with the same number keep only the later one,
            // and a missing number falls back to the position plus one.
            TreeMap<Integer, EpisodeInfo> episodes = new TreeMap<>();
            for (int i = 0; i < list.length(); i++) {
                JSONObject e = list.getJSONObject(i);
                // An episode without an info object reads as empty, so the opt calls below yield
                // empty strings.
                JSONObject details = e.optJSONObject("info") == null ? new JSONObject() : e.optJSONObject("info");
                EpisodeInfo episode = new EpisodeInfo();
                episode.setEpisodeId(e.getString("id"));
                episode.setEpisodeNumber(e.optInt("episode_num", i + 1));
                episode.setSeriesTitle(e.optString("title"));
                // Fields are filled as the code maps them: airDate takes info.plot, rating takes
                // info.movie_image, and description takes the container extension, mp4 when
                // absent.
                episode.setAirDate(details.optString("plot"));
                episode.setRating(details.optString("movie_image"));
                episode.setDescription(e.optString("container_extension", "mp4"));
                // A non-numeric season key makes parseInt throw, which fails the whole load.
                episode.setSeasonNumber(Integer.parseInt(key));
                // Example: base "h", id "42" and extension "mkv" give
                // "h/series/user/password/42.mkv"; a base already ending in '/' gets no second
                // slash.
                episode.setStreamUrl(base + (base.endsWith("/") ? "" : "/") + "series/" + user + "/" + password + "/" + e.getString("id") + "."
                        + e.optString("container_extension", "mp4"));
                episodes.put(episode.getEpisodeNumber(), episode);
            }
            seasons.put(Integer.parseInt(key), new ArrayList<>(episodes.values()));
        }
        SeriesInfo info = new SeriesInfo();
        info.setTitle(about.optString("name"));
        info.setPlot(about.optString("plot"));
        info.setReleaseDate(about.optString("releaseDate"));
        info.setGenre(about.optString("genre"));
        info.setDirector(about.optString("director"));
        info.setCoverUrl(about.optString("cover"));
        // Seasons go in as a list in season order; each season's number survives only in its
        // episodes' seasonNumber.
        info.setEpisodes(new ArrayList<>(seasons.values()));
        return info;
    }

    private void show(SeriesInfo loaded, JSONObject about, RecyclerView seasonList) {
        // info is set first because the adapters and onProgramsLoaded below read it.
        info = loaded;
        ((TextView) findViewById(R.id.series_plot)).setText(about == null ? "" : about.optString("plot"));
        seasonList.setAdapter(new SeasonAdapter(info, this, this));
        List<Trailer> trailers = new ArrayList<>();
        // A trailer row exists only when info.youtube_trailer is non-empty; that value is stored
        // as the thumbnail, which onSortChanged later opens.
        if (about != null && !about.optString("youtube_trailer").isEmpty()) {
            Trailer trailer = new Trailer(0, info.getTitle());
            trailer.setThumbnail(about.optString("youtube_trailer"));
            trailers.add(trailer);
        }
        trailerList.setAdapter(new SeriesTrailersVideosAdapter(trailers, this, this));
        // The first season is listed at once, as if picked, so the episode list isn't empty after
        // loading.
        if (!info.getEpisodes().isEmpty()) onProgramsLoaded(info.getEpisodes().get(0), 0);
    }

    /** A season was focused or picked: its episodes are listed, with the watched progress PlayerActivity kept for each. */
    @Override
    public void onProgramsLoaded(List<EpisodeInfo> episodes, int index) {
        // Stored before anything else so that key() and onProgramSelected work on this season.
        season = index;
        // A Realm is opened and closed on each call, on the calling thread.
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        for (EpisodeInfo episode : episodes) {
            // Progress is matched by stream address, the same value play hands to PlayerActivity;
            // an episode never played gets 0 through setSeason.
            MovieProgress saved = realm.where(MovieProgress.class).equalTo("movieId", episode.getStreamUrl()).findFirst();
            episode.setSeason(saved == null ? 0 : saved.getProgressPercent());
        }
        realm.close();
        EpisodeAdapter adapter = new EpisodeAdapter(episodes, false, this, this);
        List<String> downloaded = new ArrayList<>();
        // Downloaded marks are the record ids, which are key() strings.
        for (DownloadRecord record : downloads) downloaded.add(record.getRecordId());
        // index + 1 is the season label, counted from the list position.
        adapter.setSeasonInfo(new ArrayList<>(), index + 1, info.getTitle());
        adapter.setDownloadedKeys(downloaded);
        episodeList.setAdapter(adapter);
    }

    /** The key EpisodeAdapter matches downloads by: "Title S2E3". */
    private String key(int index) {
        // The season part comes from the list position: with seasons "1" and "3", picking the
        // second gives S2, and episode index 0 gives E1.
        return info.getTitle() + " S" + (season + 1) + "E" + (index + 1);
    }

    /** Plays the address in PlayerActivity, which keeps the watched progress under the same address. */
    private void play(String url) {
        Intent intent = new Intent(this, PlayerActivity.class);
        // Both extras carry the same address, each under a key that StringCrypto.decryptString
        // produces.
        int key3 = StringCrypto.randomKey();
        intent.putExtra(StringCrypto.decryptString(288,
                key3 * 5 % key3 != 0 ? StringCrypto.decryptString(28, "") : ""), url);
        int key1 = StringCrypto.randomKey();
        intent.putExtra(StringCrypto.decryptString(190,
                key1 * 5 % key1 != 0 ? StringDecoder.decodeString("", 77) : ""), url);
        startActivity(intent);
    }

    /** An episode was picked: it plays from the provider. */
    @Override
    public void onProgramRemoved(EpisodeInfo episode, int index) {
        // The provider's /series/ address is played, so progress is saved under the key
        // onProgramsLoaded looks up.
        play(episode.getStreamUrl());
    }

    /** An episode's download button: the episode is fetched to the app's files and listed with the downloads. */
    @Override
    public void onProgramSelected(EpisodeInfo episode, int index) {
        // The file is named by episode id plus .mp4, whatever the container, so downloading the
        // same episode again targets the same path.
        String file = new File(getFilesDir(), episode.getEpisodeId() + ".mp4").getPath();
        DownloadRequest request = new DownloadRequest(episode.getStreamUrl(), file);
        // The record id is key(index), so onProgramUpdated and the episode adapter can find it;
        // the season and episode numbers are kept as strings in url and token.
        DownloadRecord record = new DownloadRecord(key(index), 0, file, episode.getSeriesTitle(), request.getId(), file);
        record.setBucket(info.getTitle());
        record.setUrl("" + (season + 1));
        record.setToken("" + (index + 1));
        // Success is ignored; a failure shows up as a toast of the error.
        downloadManager.enqueue(request, r -> { }, e -> Toast.makeText(this, String.valueOf(e), Toast.LENGTH_SHORT).show());
        // The record is listed straight away, before the download finishes.
        downloads.add(record);
        downloadList.getAdapter().notifyDataSetChanged();
    }

    /** A downloaded episode's play button: the file plays. */
    @Override
    public void onProgramUpdated(EpisodeInfo episode, int index) {
        for (DownloadRecord record : downloads) {
            if (record.getRecordId().equals(key(index))) play(Uri.fromFile(new File(record.getLocalPath())).toString());
        }
    }

    /** A completed download's play button. */
    @Override
    public void onFilterApplied(DownloadRecord record, String label) {
        play(Uri.fromFile(new File(record.getLocalPath())).toString());
    }

    /** A download's delete button: the file and its row go. */
    @Override
    public void onGenreSelected(DownloadRecord record) {
        // The record leaves the shared list whether or not the file was deleted.
        new File(record.getLocalPath()).delete();
        downloads.remove(record);
    }

    /** A trailer was picked: it opens in the app that shows its video. */
    @Override
    public void onSortChanged(Trailer trailer, boolean b) {
        try {
            // The stored trailer value is parsed as a URI for whichever app handles it; if none
            // does, the toast below appears.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(trailer.getThumbnail())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Could not open trailer!", Toast.LENGTH_SHORT).show();
        }
    }

    /** Hands the episode's stream to another player app (ExternalPlayerAdapter). */
    public void onExternalPlayerSelected(PackageInfo packageInfo, String source) {
        startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(source), "video/*").setPackage(packageInfo.packageName));
    }

    /**
     * ChannelListCallbacks members that this screen doesn't use; each one does nothing.
     */
    @Override public void onChannelSelected(Track track) { }
    @Override public void onPositionChanged(int position) { }
    @Override public void onProgramClick(EpisodeInfo epgItem, int index) { }
    @Override public void onSelectedProgramChanged(EpisodeInfo epgItem, int index) { }
    @Override public void onSearchQuery(String query) { }
    @Override public void onDateSelected(DateItem dateItem) { }
    @Override public void onTabSelected(int i) { }
    @Override public void onChannelsLoaded(List<Track> channels) { }
    @Override public void onFirstChannelSelected(Track channel) { }
    @Override public void onCountChanged(Integer unread) { }
    @Override public void onMenuAction(MovieFile tmdbItem) { }
    @Override public void onDialogClosed() { }
    @Override public void onItemFocused(Track item) { }
    @Override public void onItemSelected(Track item) { }
    @Override public void onRefresh() { }
}
