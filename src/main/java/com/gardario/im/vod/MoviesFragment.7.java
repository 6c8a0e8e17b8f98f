package com.gardario.im.vod;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;
import app.concurrent.ViewUtils;
import app.concurrent.RealmConfigHelper;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import api.TrackListListener;
import api.AppSettings;
import app.adapter.StringCrypto;

import downloader.DownloadConfig;
import downloader.DownloadManager;

import org.json.JSONArray;
import org.json.JSONObject;

import vod.DownloadRecord;
import vod.Playlist;
import vod.PlaylistItem;
import vod.Track;
import vod.VodItem;
import vod.VodItem2;

import app.vod.rows.Top10Adapter;

import decoder.StringDecoder;

import text.TextDecoder;

import cipher.CharDecoder;

import factory.PlaylistFactory;

import app.model2.TvShowProgress;

import media.QueryBuilder;
import media.MediaUris;

public class MoviesFragment extends Fragment implements TrackListListener {

    public static boolean isGroupMode;
    private ActivityResultLauncher<Intent> resultLauncher;
    private DownloadManager cacheManager;

    public boolean isRefreshing = false;

    public boolean isLoading = false;
    private int pageIndex = 0;
    private String searchQuery = null;
    private String basePath = "";
    private String baseUrl2 = "";
    private List<Playlist> movieList = new ArrayList<>();
    private List<TvShowProgress> categories;

    private String titlePrefix = "";
    private String categoryId;
    public boolean isLoading2 = false;
    private boolean isReady;
    private VerticalGridView gridView;
    private LinearLayout contentLayout;
    private VerticalGridView channelGrid2;
    private VerticalGridView gridView2;
    private Top10Adapter pageAdapter;
    private ImageView posterView;
    private DownloadTask loadTask;

    private VerticalGridView detailsGrid = null;
    View rootView2;
    public  String  downloadDir = "";
    private List<DownloadRecord> downloadItems;
    private List<String> downloadPaths;

    // Builds the playlist for a series from the stored tracks, saves it and shows it on the main thread.
    private void loadPlaylist(String seriesId, ProgressBar bar) {
        Realm realm = Realm.getInstance(RealmConfigHelper.getConfig());
        int flag = Integer.parseInt("");
        MoviesFragment fragment = null;
        RealmQuery query;
        int seed;
        if (flag != 0) {
            realm = null;
            query = null;
            seed = 1;
        } else {
            query = realm.where(Track.class);
            seed = TextDecoder.seed();
        }
        String categoryField;
        if (seed * 4 % seed == 0) {
            categoryField = "";
        } else {
            categoryField = TextDecoder.decode("", 59, 54);
        }
        int step;
        int shift;
        if (Integer.parseInt("") != 0) {
            step = 9;
            shift = 1;
        } else {
            step = 3;
            shift = 368;
        }
        String categoryValue;
        if (step != 0) {
            categoryField = TextDecoder.decode(categoryField, shift, 75);
            categoryValue = this.categoryId;
        } else {
            categoryValue = null;
        }
        RealmQuery filtered = query.k(categoryField, categoryValue);
        int seed2 = TextDecoder.seed();
        String idField = seed2 * 2 % seed2 != 0 ? FirebaseStorage$2.b(52, "")
                : "";
        int idStep;
        int idShift;
        if (Integer.parseInt("") != 0) {
            idStep = 11;
            idShift = 1;
        } else {
            idStep = 13;
            idShift = 224;
        }
        if (idStep != 0) {
            filtered = filtered.k(TextDecoder.decode(idField, idShift, 27), seriesId);
        }
        int seed3 = TextDecoder.seed();
        String sortField;
        if (seed3 * 5 % seed3 != 0) {
            sortField = StringCrypto.decode(120, "");
        } else {
            sortField = "";
        }
        int sortStep;
        int sortBase;
        int sortOffset;
        if (Integer.parseInt("") != 0) {
            sortStep = 5;
            sortBase = 41;
            sortOffset = 1;
        } else {
            sortStep = 2;
            sortBase = 58;
            sortOffset = 140;
        }
        Sort order;
        if (sortStep != 0) {
            sortField = TextDecoder.decode(sortField, sortBase + sortOffset, 1);
            order = Sort.DESCENDING;
        } else {
            order = null;
        }
        Playlist playlist = PlaylistFactory.create(filtered.sort(sortField, order).m(), this.categoryId, titlePrefix, basePath, baseUrl2, (AppSettings) h0());
        if (playlist != null) {
            realm.n1(transactionRealm -> persistItem(playlist, transactionRealm));
        }
        realm.close();
        Handler handler;
        if (Integer.parseInt("") != 0) {
            handler = null;
        } else {
            handler = new Handler(Looper.getMainLooper());
            fragment = this;
        }
        MoviesFragment owner = fragment;
        handler.post(() -> owner.showSaveResult(bar, playlist));
    }

    private static boolean isKeyHandled(KeyEvent event) {
        return isGroupMode;
    }

    private static void closeRealm3(Realm realm) {
        realm.close();
    }

    private void addDownloadEntry(Track track) {
        try {
            String itemFlag = "";
            for (Object entry : this.movieList) {
                int flag = Integer.parseInt("");
                int step = 0;
                PlaylistItem fallbackItem = null;
                Playlist playlist;
                String name;
                int base;
                if (flag != 0) {
                    playlist = null;
                    name = null;
                    base = 0;
                } else {
                    playlist = (Playlist) entry;
                    name = playlist.getName();
                    base = 21;
                }
                int shift = base * 3;
                int seed = FirebaseStorage$2.a();
                if (name.contains(FirebaseStorage$2.b(shift, seed * 4 % seed != 0 ? TextDecoder.decode("", 45, 64) : ""))) {
                    String playlistName = playlist.getName();
                    int first;
                    int second;
                    int third;
                    if (Integer.parseInt("") != 0) {
                        first = 1;
                        second = 0;
                        third = 0;
                    } else {
                        first = 151;
                        second = 55;
                        third = 96;
                    }
                    int nameShift = second + (first + third);
                    int seed2 = FirebaseStorage$2.a();
                    if (playlistName.contains(FirebaseStorage$2.b(nameShift,
                            seed2 * 2 % seed2 != 0 ? FirebaseStorage$2.b(32, "") : ""))) {
                        int insertFlag = Integer.parseInt("");
                        String idFlag = "";
                        int count;
                        String valueFlag;
                        QueryBuilder request;
                        if (insertFlag != 0) {
                            count = 6;
                            valueFlag = "";
                            request = null;
                        } else {
                            request = buildRequest(null, track, playlist.getId());
                            valueFlag = "";
                            count = 8;
                        }
                        ContentResolver contentResolver;
                        ContentValues values;
                        Uri tableUri;
                        if (count != 0) {
                            contentResolver = n0().getContentResolver();
                            tableUri = MediaUris.Episodes.CONTENT_URI;
                            values = request.toContentValues();
                            valueFlag = "";
                        } else {
                            step = count + 5;
                            contentResolver = null;
                            values = null;
                            tableUri = null;
                        }
                        long id;
                        if (Integer.parseInt(valueFlag) != 0) {
                            step += 11;
                            id = 0L;
                            idFlag = valueFlag;
                        } else {
                            id = ContentUris.parseId(contentResolver.insert(tableUri, values));
                            step += 9;
                        }
                        List<String> arrayList;
                        if (step != 0) {
                            arrayList = new ArrayList<>();
                            arrayList.add(track.getNameSafe());
                        } else {
                            itemFlag = idFlag;
                            arrayList = null;
                        }
                        PlaylistItem item = Integer.parseInt(itemFlag) == 0 ? new PlaylistItem(id, arrayList, new ArrayList(), new ArrayList()) : fallbackItem;
                        playlist.getItems().add(item);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        saveDownloadList();
    }

    private static void refreshStatus(Playlist playlist, Realm realm) {
        playlist.refreshStatus();
    }

    private static void updateEpisodeRecord(String seriesId, VodItem item, Realm chRecord) {
        RealmQuery query = chRecord.where(VodItem2.class);
        int seed = TextDecoder.seed();
        String field = seed * 4 % seed != 0 ? TextDecoder.decode("", 79, 20) : "";
        int shift;
        int mask;
        if (Integer.parseInt("") != 0) {
            shift = 1;
            mask = 0;
        } else {
            shift = 86;
            mask = 74;
        }
        VodItem2 episode = (VodItem2) query.k(TextDecoder.decode(field, shift, mask), seriesId).o();
        if (episode != null) {
            episode.setRating(item.getProgress());
        }
    }

    // Loads the saved download records of the current category and sets up the download grids and folder.
    private void initDownloadsScreen() {
        String separator = "";
        String managerFlag = "";
        String defaultDir = "";
        try {
            int seed;
            if (new File(new StringBuilder().append(n0().getFilesDir()).append("").append(categoryId)
                    .append(StringDecoder.decode((seed = StringDecoder.seed()) * 4 % seed == 0 ? ""
                    : StringCrypto.decode(51, ""), 358)).toString()).exists()) {
                Calendar.getInstance();
                String pathFlag;
                StringBuilder builder;
                int step;
                if (Integer.parseInt("") != 0) {
                    pathFlag = "";
                    builder = null;
                    step = 4;
                } else {
                    Calendar.getInstance();
                    builder = new StringBuilder();
                    pathFlag = "";
                    step = 6;
                }
                if (step != 0) {
                    builder.append(n0().getFilesDir());
                    pathFlag = "";
                } else {
                    separator = null;
                }
                if (Integer.parseInt(pathFlag) == 0) {
                    builder.append(separator);
                    builder.append(categoryId);
                }
                int pathSeed = StringDecoder.seed();
                JSONObject records = ViewUtils.readJsonFile(builder.append(StringDecoder.decode(pathSeed * 5 % pathSeed != 0
                        ? FirebaseStorage$2.b(55, "") : "", 7))
                        .toString());
                for (int index = 0; index < records.length(); index++) {
                    JSONArray optJSONArray = records.optJSONArray("" + index);
                    if (optJSONArray == null) {
                        continue;
                    }
                    JSONObject optJSONObject = optJSONArray.optJSONObject(0);
                    int a1 = StringDecoder.seed();
                    String optString = optJSONObject.optString(StringDecoder.decode(a1 * 2 % a1 == 0 ? ""
                            : StringCrypto.decode(42, ""), 3));
                    int a2 = StringDecoder.seed();
                    optJSONObject.optString(StringDecoder.decode(a2 * 2 % a2 == 0 ? ""
                            : FirebaseStorage$2.b(83, ""), 232));
                    int a3 = StringDecoder.seed();
                    String optString2 = optJSONObject.optString(StringDecoder.decode(a3 * 2 % a3 != 0
                            ? TextDecoder.decode("", 24, 64) : "", 346));
                    int a4 = StringDecoder.seed();
                    optJSONObject.optLong(StringDecoder.decode(a4 * 5 % a4 != 0
                            ? TextDecoder.decode("", 32, 21) : "", 82));
                    int a5 = StringDecoder.seed();
                    int optInt = optJSONObject.optInt(StringDecoder.decode(a5 * 2 % a5 == 0 ? ""
                            : CharDecoder.decode("", 83), 234));
                    int a6 = StringDecoder.seed();
                    String optString3 = optJSONObject.optString(StringDecoder.decode(a6 * 5 % a6 != 0
                            ? StringCrypto.decode(104, "") : "", 6));
                    int a7 = StringDecoder.seed();
                    String optString4 = optJSONObject.optString(StringDecoder.decode(a7 * 3 % a7 != 0
                            ? StringCrypto.decode(42, "") : "", 91));
                    int a8 = StringDecoder.seed();
                    String optString5 = optJSONObject.optString(StringDecoder.decode(a8 * 4 % a8 == 0 ? ""
                            : FirebaseStorage$2.b(41, ""), 164));
                    int a9 = StringDecoder.seed();
                    String optString6 = optJSONObject.optString(StringDecoder.decode(a9 * 5 % a9 != 0
                            ? StringCrypto.decode(27, "") : "", 90));
                    int a10 = StringDecoder.seed();
                    String flagKey;
                    if (a10 * 5 % a10 != 0) {
                        flagKey = TextDecoder.decode("", 47, 17);
                    } else {
                        flagKey = "";
                    }
                    boolean hasMetadata = optJSONObject.optBoolean(StringDecoder.decode(flagKey, 334), false);
                    DownloadRecord gVar;
                    if (Integer.parseInt("") != 0) {
                        hasMetadata = true;
                        gVar = null;
                    } else {
                        gVar = new DownloadRecord(optString, optString2, optInt, optString3);
                    }
                    gVar.setFolder(optString5);
                    gVar.setBucket(optString4);
                    gVar.setTitle(optString6);
                    if (hasMetadata) {
                        int a11 = StringDecoder.seed();
                        String optString7 = optJSONObject.optString(StringDecoder.decode(a11 * 3 % a11 != 0
                                ? StringCrypto.decode(30, "") : "", 266), "");
                        int a12 = StringDecoder.seed();
                        String metaKey = a12 * 2 % a12 == 0 ? "" : StringCrypto.decode(97, "");
                        String optString8 = optJSONObject.optString(StringDecoder.decode(metaKey, 110), "");
                        int a13 = StringDecoder.seed();
                        String optString9 = optJSONObject.optString(StringDecoder.decode(a13 * 3 % a13 == 0 ? ""
                                : TextDecoder.decode("", 120, 39), 130), "");
                        int a14 = StringDecoder.seed();
                        String optString10 = optJSONObject.optString(StringDecoder.decode(a14 * 4 % a14 != 0
                                ? StringCrypto.decode(36, "") : "", 134), "");
                        int a15 = StringDecoder.seed();
                        String optString11 = optJSONObject.optString(StringDecoder.decode(a15 * 3 % a15 == 0 ? ""
                                : CharDecoder.decode("", 33), 4), "");
                        int a16 = StringDecoder.seed();
                        gVar.setMetadata(optString7, optString8, optString11, optString10,
                                optJSONObject.optString(StringDecoder.decode(a16 * 4 % a16 != 0
                                ? StringCrypto.decode(86, "") : "", 340), ""), optString9);
                    }
                    this.downloadItems.add(gVar);
                    this.downloadPaths.add(optString);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int keyShift = 97;

        int i3;
        String viewFlag;
        VerticalGridView view;
        if (Integer.parseInt("") != 0) {
            i3 = 14;
            viewFlag = "";
            view = null;
        } else {
            view = (VerticalGridView) this.rootView2.findViewById(R.id.downloderVerticalGridView);
            viewFlag = "";
            i3 = 8;
        }
        View root;
        int gridId;
        int i5;
        if (i3 != 0) {
            this.gridView = view;
            root = this.rootView2;
            gridId = R.id.verticalGridView;
            viewFlag = "";
            i5 = 0;
        } else {
            i5 = i3 + 11;
            root = null;
            gridId = 1;
        }
        DownloadConfig.Builder configBuilder;
        if (Integer.parseInt(viewFlag) != 0) {
            i5 += 9;
            managerFlag = viewFlag;
            configBuilder = null;
        } else {
            this.detailsGrid = (VerticalGridView) root.findViewById(gridId);
            configBuilder = new DownloadConfig.Builder(n0());
            i5 += 11;
        }
        DownloadConfig build;
        if (i5 != 0) {
            build = configBuilder.setConcurrentLimit(3).setLoggingEnabled(false).build();
            managerFlag = "";
        } else {
            build = null;
        }
        DownloadManager manager;
        MoviesFragment fragment;
        if (Integer.parseInt(managerFlag) != 0) {
            manager = null;
            fragment = null;
        } else {
            manager = DownloadManager.Impl.getInstance(build);
            fragment = this;
        }
        fragment.cacheManager = manager;

        SharedPreferences prefs = AppSettings.prefs;
        int a21 = StringDecoder.seed();
        String str6;
        if (a21 * 5 % a21 == 0) {
            str6 = "";
        } else {
            str6 = TextDecoder.decode("", 84, 73);
        }
        int i7;
        int i8;
        if (Integer.parseInt("") != 0) {
            i7 = 12;
            keyShift = 1;
            i8 = 0;
        } else {
            i8 = 69;
            i7 = 7;
        }
        if (i7 != 0) {
            str6 = StringDecoder.decode(str6, keyShift + i8);
        } else {
            defaultDir = null;
        }
        if ((this.downloadDir = prefs.getString(str6, defaultDir)).isEmpty()) {
            String str7 = Environment.DIRECTORY_DOWNLOADS;
            SharedPreferences.Editor edit;
            if (Integer.parseInt("") != 0) {
                edit = null;
            } else {
                this.downloadDir = Environment.getExternalStoragePublicDirectory(str7).getAbsolutePath();
                edit = AppSettings.prefs.edit();
            }
            int a22 = StringDecoder.seed();
            edit.putString(StringDecoder.decode(a22 * 4 % a22 == 0 ? "" : StringDecoder.decode("", 115), 1197), this.downloadDir)
                    .apply();
        }
    }


}
