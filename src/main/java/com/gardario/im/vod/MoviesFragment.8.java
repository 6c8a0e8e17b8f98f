package com.gardario.im.vod;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import com.google.firebase.storage.FirebaseStorage$2;

import app.concurrent.RealmConfigHelper;
import app.concurrent.ViewUtils;

import http.ApiResponse;
import http.HttpClient;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.TrackListListener;
import app.adapter.StringCrypto;

import org.json.JSONArray;
import org.json.JSONObject;

import vod.Playlist;
import vod.PlaylistItem;
import vod.Track;
import vod.VodItem;
import vod.VodItem2;

import decode.CharDecoder;

import cipher.TextDecoder;

import api2.MediaApi;

import media.MediaUris;
import media.QueryBuilder;

import callback.LoadCallback;

import category.Category;

import config.DebugFlags;

import models.VodRecord;

import app.epg.ContentParser;

import rest.RestAdapter;

import text.StringDecoder;

public class MoviesFragment extends Fragment implements TrackListListener {
    public static String apiKey;
    private androidx.activity.result.c_2<Intent> intentLauncher;
    public boolean isTvShows;
    private List<String> categoryNames;
    public boolean isPlaying;
    private VerticalGridView gridView;
    public boolean isRefreshing;
    private MoviesFragment.DownloadTask downloadTask;
    private ImageView posterView;
    private SharedPreferences prefs;
    private String filePrefix;
    public boolean isLoading = false;
    private String appKeyHex = "";
    private String appEnv = "";
    private String apiUrl = "";
    private List<Playlist> movieList = new ArrayList<>();
    public boolean downloadPending = false;
    public boolean detailsShown = false;
    private boolean isPinned = false;
    public List<String> excludedIds = new ArrayList<>();
    private String baseUrl;
    private String fallbackUrl;
    public boolean isUpdating;
    private List<Category> categories;
    private boolean isDirty;

    // Inserts the item into the first matching playlist and stores the new entry.
    private void importLocalEntries(VodItem2 epgItem) {
        int key = 1;
        StringBuilder builder = null;
        try {
            for (Object entry : movieList) {
                Playlist playlist;
                String name;
                int nameSeed;
                if (Integer.parseInt("") != 0) {
                    playlist = null;
                    name = null;
                    nameSeed = 1;
                } else {
                    playlist = (Playlist) entry;
                    name = playlist.getName();
                    nameSeed = StringDecoder.seed();
                }
                if (name.contains(StringDecoder.decode(nameSeed * 3 % nameSeed == 0 ? ""
                        : CharDecoder.decode("", 18), 232))) {
                    String playlistName = playlist.getName();
                    int markerSeed = StringDecoder.seed();
                    if (playlistName.contains(StringDecoder.decode(markerSeed * 4 % markerSeed == 0 ? "" : TextDecoder.decode("", 100, 25), 316))) {
                        QueryBuilder program = buildRequest(epgItem, null, playlist.getId());
                        int flag = Integer.parseInt("");
                        String number = "";
                        int step;
                        String nextNumber;
                        ContentResolver resolver;
                        Uri uri;
                        if (flag != 0) {
                            step = 11;
                            nextNumber = "";
                            program = null;
                            resolver = null;
                            uri = null;
                        } else {
                            resolver = n0().getContentResolver();
                            uri = MediaUris.Files.contentUri;
                            nextNumber = "";
                            step = 10;
                        }
                        long playlistId = 0L;
                        long parsedId;
                        int listStep;
                        if (step != 0) {
                            parsedId = ContentUris.parseId(resolver.insert(uri, program.toContentValues()));
                            nextNumber = "";
                            listStep = 0;
                        } else {
                            listStep = step + 12;
                            parsedId = 0L;
                        }
                        List<String> uriList;
                        if (Integer.parseInt(nextNumber) != 0) {
                            listStep += 8;
                            uriList = null;
                            number = nextNumber;
                        } else {
                            uriList = new ArrayList<>();
                            listStep += 9;
                            playlistId = parsedId;
                        }
                        if (listStep != 0) {
                            uriList.add(epgItem.getId());
                            number = "";
                        }
                        PlaylistItem newItem = Integer.parseInt(number) != 0 ? null : new PlaylistItem(playlistId, uriList, new ArrayList(), new ArrayList());
                        playlist.getItems().add(newItem);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            int titleSeed = StringDecoder.seed();
            String title;
            if (titleSeed * 5 % titleSeed == 0) {
                title = "";
            } else {
                title = FirebaseStorage$2.b(12, "");
            }
            int step;
            if (Integer.parseInt("") != 0) {
                step = 14;
            } else {
                step = 3;
                key = 336;
            }
            if (step != 0) {
                title = StringDecoder.decode(title, key);
                builder = new StringBuilder();
            }
            int messageSeed = StringDecoder.seed();
            showDialog(title, builder.append(StringDecoder.decode(messageSeed * 4 % messageSeed == 0
                    ? ""
                    : TextDecoder.decode("", 10, 86), Integer.parseInt("") != 0 ? 5 : 158))
                    .append(e.getMessage()).toString(), false);
        }
        saveDownloadList();
    }

    private void deleteRecord(long id) {
        if (id != -1L) {
            n0().getContentResolver().delete(MediaUris.buildUri(id), null, null);
        }
    }

    private static void setRecordValue(String epgItemId, String url, Realm realm) {
        RealmQuery query = realm.where(VodItem2.class);
        int seed = StringDecoder.seed();
        VodItem2 epgItem = (VodItem2) query.k(StringDecoder.decode(seed * 5 % seed != 0 ? StringCrypto.decode(54, "") : "",
                Integer.parseInt("") != 0 ? 1 : 230), epgItemId).o();
        if (epgItem != null) {
            epgItem.setStreamUrl(url);
        }
    }

    // Reads the saved ids, playlists and category names from the app's files.
    private void loadSavedState() {
        try {
            int seed;
            File file = new File(new StringBuilder().append(n0().getFilesDir()).append("").append(filePrefix)
                    .append(StringCrypto.decode(272,
                    (seed = StringCrypto.seed()) * 5 % seed != 0 ? TextDecoder.decode("", 124, 7)
                    : "")).toString());
            excludedIds = new ArrayList<>();
            if (file.exists()) {
                StringBuilder builder = new StringBuilder();
                String number;
                int step;
                String separator;
                if (Integer.parseInt("") != 0) {
                    number = "";
                    step = 9;
                    separator = null;
                } else {
                    builder.append(n0().getFilesDir());
                    number = "";
                    separator = "";
                    step = 6;
                }
                if (step != 0) {
                    builder.append(separator);
                    builder.append(filePrefix);
                    number = "";
                    step = 0;
                } else {
                    step += 11;
                }
                int low;
                int middle;
                int high;
                if (Integer.parseInt(number) != 0) {
                    step += 11;
                    low = 0;
                    middle = 0;
                    high = 1;
                } else {
                    step += 15;
                    low = 49;
                    middle = 50;
                    high = 99;
                }
                int key;
                int pathSeed;
                if (step != 0) {
                    key = high + middle + low;
                    pathSeed = StringCrypto.seed();
                } else {
                    pathSeed = 1;
                    key = 1;
                }
                JSONObject jsonObject = ViewUtils.readJson(builder.append(StringCrypto.decode(key,
                        pathSeed * 2 % pathSeed != 0 ? StringCrypto.decode(114, "")
                        : "")).toString());
                int arraySeed = StringCrypto.seed();
                JSONArray array = jsonObject.optJSONArray(StringCrypto.decode(262,
                        arraySeed * 5 % arraySeed != 0 ? StringCrypto.decode(14, "") : ""));
                for (int i = 0; i < array.length(); i++) {
                    excludedIds.add(array.getString(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            movieList = new ArrayList<>();
            int seed;
            if (new File(new StringBuilder().append(n0().getFilesDir()).append("").append(filePrefix)
                    .append(StringCrypto.decode(-45,
                    (seed = StringCrypto.seed()) * 2 % seed == 0 ? ""
                    : TextDecoder.decode("", 79, 110))).toString()).exists()) {
                Calendar.getInstance();
                StringBuilder builder;
                if (Integer.parseInt("") != 0) {
                    builder = null;
                } else {
                    Calendar.getInstance();
                    builder = new StringBuilder();
                }
                builder.append(n0().getFilesDir());
                if (Integer.parseInt("") == 0) {
                    builder.append("");
                    builder.append(filePrefix);
                }
                int pathSeed = StringCrypto.seed();
                JSONObject jsonObject = ViewUtils.readJson(builder.append(StringCrypto.decode(320,
                        pathSeed * 5 % pathSeed != 0 ? FirebaseStorage$2.b(91, "") : ""))
                        .toString());
                for (int i = 0; i < jsonObject.length(); i++) {
                    JSONArray c = jsonObject.optJSONArray("" + i);
                    if (c != null) {
                        new ArrayList<>();
                        JSONObject itemCollection = c.optJSONObject(0);
                        int pendingSeed = StringCrypto.seed();
                        String pendingString = itemCollection.optString(StringCrypto.decode(236,
                                pendingSeed * 5 % pendingSeed != 0 ? TextDecoder.decode("", 113, 20)
                                : ""));
                        int nameSeed = StringCrypto.seed();
                        String playlistName = itemCollection.optString(StringCrypto.decode(6,
                                nameSeed * 2 % nameSeed == 0 ? "" : CharDecoder.decode("", 123)));
                        int timeSeed = StringCrypto.seed();
                        long watchTime = itemCollection.optLong(StringCrypto.decode(234,
                                timeSeed * 2 % timeSeed != 0 ? TextDecoder.decode("", 58, 3) : ""));
                        int itemsSeed = StringCrypto.seed();
                        JSONArray eeJSON = itemCollection.optJSONArray(StringCrypto.decode(6,
                                itemsSeed * 4 % itemsSeed != 0 ? StringCrypto.decode(47, "") : ""));
                        List<PlaylistItem> obs = new ArrayList<>();
                        if (eeJSON != null) {
                            JSONObject jNul = eeJSON.optJSONObject(0);
                            for (int j = 0; j < jNul.length(); j++) {
                                JSONArray cl = jNul.optJSONArray("" + j);
                                int step;
                                long itemId;
                                if (Integer.parseInt("") != 0) {
                                    step = 8;
                                    itemId = 0L;
                                    cl = null;
                                } else {
                                    itemId = cl.optLong(0);
                                    step = 6;
                                }
                                List<String> stringValues;
                                List<Long> longValues;
                                if (step != 0) {
                                    stringValues = new ArrayList<>();
                                    longValues = new ArrayList<>();
                                } else {
                                    stringValues = null;
                                    longValues = null;
                                }
                                List<Long> extraLongValues = new ArrayList<>();
                                JSONArray stringArray = cl.optJSONArray(1);
                                if (stringArray != null) {
                                    for (int i2 = 0; i2 < stringArray.length(); i2++) {
                                        stringValues.add(stringArray.optString(i2));
                                    }
                                }
                                JSONArray longArray = cl.optJSONArray(2);
                                if (longArray != null) {
                                    for (int i2 = 0; i2 < longArray.length(); i2++) {
                                        longValues.add(Long.valueOf(longArray.optLong(i2)));
                                    }
                                }
                                JSONArray extraLongArray = cl.optJSONArray(3);
                                if (extraLongArray != null) {
                                    for (int i2 = 0; i2 < extraLongArray.length(); i2++) {
                                        extraLongValues.add(Long.valueOf(extraLongArray.optLong(i2)));
                                    }
                                }
                                obs.add(new PlaylistItem(itemId, stringValues, longValues, extraLongValues));
                            }
                        }
                        Playlist playlist = new Playlist(playlistName, watchTime, obs, pendingString);
                        downloadPending = false;
                        if (isTvShows) {
                            int markerSeed = StringCrypto.seed();
                            if (!playlistName.contains(StringCrypto.decode(226,
                                    markerSeed * 5 % markerSeed != 0 ? TextDecoder.decode("", 71, 58)
                                    : ""))) {
                                StringBuilder nameBuilder = new StringBuilder().append(pendingString);
                                int suffixSeed = StringCrypto.seed();
                                if (playlistName.equals(nameBuilder.append(StringCrypto.decode(152,
                                        suffixSeed * 3 % suffixSeed == 0 ? ""
                                        : StringDecoder.decode("", 103))).toString())) {
                                    downloadPending = true;
                                }
                            } else {
                                downloadPending = true;
                            }
                            StringBuilder nameBuilder = new StringBuilder().append(pendingString);
                            int suffixSeed = StringCrypto.seed();
                            if (playlistName.contains(nameBuilder.append(StringCrypto.decode(-4,
                                    suffixSeed * 5 % suffixSeed != 0 ? StringCrypto.decode(19, "") : "")).toString())) {
                                int excludeSeed = StringCrypto.seed();
                                if (!playlistName.contains(StringCrypto.decode(230,
                                        excludeSeed * 5 % excludeSeed == 0 ? ""
                                        : StringDecoder.decode("", 31)))) {
                                    detailsShown = true;
                                }
                            }
                        } else {
                            int markerSeed = StringCrypto.seed();
                            if (!playlistName.contains(StringCrypto.decode(266,
                                    markerSeed * 5 % markerSeed == 0 ? ""
                                    : CharDecoder.decode("", 108)))) {
                                StringBuilder nameBuilder = new StringBuilder().append(pendingString);
                                int suffixSeed = StringCrypto.seed();
                                if (playlistName.equals(nameBuilder.append(StringCrypto.decode(292,
                                        suffixSeed * 4 % suffixSeed != 0
                                        ? TextDecoder.decode("",
                                        91, 77) : "")).toString())) {
                                    downloadPending = true;
                                }
                            } else {
                                downloadPending = true;
                            }
                            StringBuilder nameBuilder = new StringBuilder().append(pendingString);
                            int suffixSeed = StringCrypto.seed();
                            if (playlistName.contains(nameBuilder.append(StringCrypto.decode(54,
                                    suffixSeed * 3 % suffixSeed != 0 ? CharDecoder.decode("", 106) : "")).toString())) {
                                int excludeSeed = StringCrypto.seed();
                                if (!playlistName.contains(StringCrypto.decode(292,
                                        excludeSeed * 3 % excludeSeed != 0 ? CharDecoder.decode("", 71) : ""))) {
                                    detailsShown = true;
                                }
                            }
                        }
                        movieList.add(playlist);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            int seed;
            File file = new File(new StringBuilder().append(n0().getFilesDir()).append("").append(filePrefix)
                    .append(StringCrypto.decode(242,
                    (seed = StringCrypto.seed()) * 5 % seed != 0 ? StringCrypto.decode(89, "") : "")).toString());
            categoryNames = new ArrayList<>();
            if (file.exists()) {
                StringBuilder builder = new StringBuilder();
                int step;
                String separator;
                if (Integer.parseInt("") != 0) {
                    step = 4;
                    separator = null;
                } else {
                    builder.append(n0().getFilesDir());
                    separator = "";
                    step = 6;
                }
                if (step != 0) {
                    builder.append(separator);
                    builder.append(filePrefix);
                }
                int pathSeed = StringCrypto.seed();
                JSONObject detailsJSON = ViewUtils.readJson(builder.append(StringCrypto.decode(6,
                        pathSeed * 3 % pathSeed != 0 ? StringCrypto.decode(36, "") : "")).toString());
                int arraySeed = StringCrypto.seed();
                JSONArray detailArray = detailsJSON.optJSONArray(StringCrypto.decode(218,
                        arraySeed * 2 % arraySeed != 0 ? StringCrypto.decode(80, "") : ""));
                for (int i = 0; i < detailArray.length(); i++) {
                    categoryNames.add(detailArray.getString(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int first;
        int second;
        int third;
        int step;
        SharedPreferences preferences;
        int fourth;
        if (Integer.parseInt("") != 0) {
            first = 0;
            second = 0;
            third = 0;
            step = 14;
            preferences = null;
            fourth = 0;
        } else {
            preferences = prefs;
            first = 87;
            second = 87;
            third = 9;
            step = 9;
            fourth = 9;
        }
        int key = step != 0 ? first + fourth + third + second : 1;
        int seed = StringCrypto.seed();
        isPinned = preferences.getBoolean(StringCrypto.decode(key,
                seed * 2 % seed != 0 ? StringDecoder.decode("", 14) : ""),
                false);
    }

    private void saveEntry(VodItem2 item, Track track) {
        final String entryKey = (item != null) ? item.getId() : track.getId();

        Realm realm = Realm.getInstance(RealmConfigHelper.getConfig());
        try {
            realm.executeTransactionAsync(r -> setWatchedStatus(item, entryKey, r), () -> closeRealm(realm));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void executeTransaction(VodRecord record, Realm realm) {
        try {
            realm.U1(record);
        } catch (MoviesFragment.Exception ignored) {
        }
    }

    // Loads the item, stores it and, if it has no stream url yet, fetches one from the api.
    private void resolveVideoLinks(Integer[] itemIds, String url, String itemKey, final LoadCallback callback) {
        try {
            ContentParser epgVideoParser = new ContentParser(apiUrl, appKeyHex, appEnv, n0());
            int key = 0;
            final VodItem item = epgVideoParser.loadItem("" + itemIds[0]);

            if (DebugFlags.enabled) {
                callback.onResult(item);
                callback.onComplete();
            }
            if (url != null && !url.isEmpty()) {
                item.setStreamUrl(url);
            }
            if (item != null && item.getRemoteId() != -1) {
                Realm realm = Realm.getInstance(RealmConfigHelper.getConfig());
                realm.executeTransaction(r -> updateEpisodeRecord(itemKey, item, r));
                realm.close();
            }
            if (item != null && item.getStreamUrl() == null && item.getRemoteId() != -1) {
                try {
                    HttpClient.Builder clientBuilder = new HttpClient.Builder();
                    int flag = Integer.parseInt("");
                    RealmConfiguration configuration = null;
                    int step;
                    String number;
                    HttpClient.Builder timedBuilder;
                    RestAdapter.Builder adapterBuilder;
                    if (flag != 0) {
                        step = 10;
                        number = "";
                        timedBuilder = null;
                        adapterBuilder = null;
                    } else {
                        adapterBuilder = new RestAdapter.Builder();
                        timedBuilder = clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
                        number = "";
                        step = 6;
                    }
                    if (step != 0) {
                        adapterBuilder = adapterBuilder.client(timedBuilder.readTimeout(10L, TimeUnit.SECONDS).build());
                        number = "";
                    }
                    MediaApi mediaApi = (Integer.parseInt(number) != 0 ? null : adapterBuilder.baseUrl(baseUrl).build()).create(MediaApi.class);
                    int querySeed;
                    JSONObject defjson = new JSONObject(((ApiResponse) mediaApi.fetchVideos(item.getRemoteId(), apiKey,
                            StringCrypto.decode(348,
                            (querySeed = StringCrypto.seed()) * 5 % querySeed != 0
                            ? StringCrypto.decode(35, "") : ""))
                            .execute().body()).string());
                    int arraySeed = StringCrypto.seed();
                    JSONArray results = defjson.optJSONArray(StringCrypto.decode(5,
                            arraySeed * 5 % arraySeed != 0 ? StringCrypto.decode(99, "") : ""));
                    if (results != null && results.length() > 0) {
                        StringBuilder builder = new StringBuilder();
                        int prefixSeed = StringCrypto.seed();
                        String prefix = StringCrypto.decode(2601,
                                prefixSeed * 2 % prefixSeed == 0 ? ""
                                : CharDecoder.decode("", 70));
                        JSONObject firstResult;
                        if (Integer.parseInt("") != 0) {
                            firstResult = null;
                        } else {
                            builder.append(prefix);
                            firstResult = results.getJSONObject(0);
                            key = -6;
                        }
                        key -= 41;
                        int fieldSeed = StringCrypto.seed();
                        String fieldName = StringCrypto.decode(key,
                                fieldSeed * 5 % fieldSeed == 0 ? ""
                                : StringCrypto.decode(66, ""));
                        String streamUrl;
                        if (Integer.parseInt("") != 0) {
                            streamUrl = null;
                        } else {
                            streamUrl = builder.append(firstResult.optString(fieldName)).toString();
                            configuration = RealmConfigHelper.getConfig();
                        }
                        Realm realm = Realm.getInstance(configuration);
                        String resolvedUrl = streamUrl;
                        realm.executeTransaction(r -> setRecordValue(itemKey, resolvedUrl, r));
                        realm.close();
                        item.setStreamUrl(streamUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            callback.onResult(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.onComplete();
    }
}
