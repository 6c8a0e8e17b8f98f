package com.gardario.im.vod;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import api.AppSettings;
import api.BooksViewModel;
import api.TrackListListener;

import codec.CharDecoder;

import com.google.firebase.storage.FirebaseStorage$2;

import app.adapter.StringCrypto;

import decoder.StringDecoder;

import download.DownloadConfig;
import download.DownloadManager;

import format.TextDecoder;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import app.model2.RecentlyWatched;
import app.model2.TvShowProgress;

import org.json.JSONArray;
import org.json.JSONObject;

import app.sync.FirestoreSyncManager;

import app.concurrent.ViewUtils;

import vod.DownloadRecord;
import vod.Track;
import vod.VodItem2;

public class MoviesFragment extends Fragment implements TrackListListener {
    public boolean isTvShows;
    private DownloadManager cacheManager;
    public boolean isLoading;
    private DownloadTask loadTask;
    private ImageView posterView;
    public BooksViewModel adapter2;
    private String baseUrl2;
    public boolean isRefreshing = false;
    public String downloadDir = "";
    private String searchQuery;
    public boolean isLoading2;
    private List<TvShowProgress> categories;
    private boolean isDirty;
    private List<DownloadRecord> downloadItems;
    private List<String> downloadPaths;

    // Reads the saved download entries from the local JSON file, then sets up the
    // download manager and the download directory.
    private void loadSavedItems() {
        try {
            int fileSeed;
            if (new File(new StringBuilder().append(n0().getFilesDir()).append("").append(baseUrl2)
                    .append(StringCrypto.decode((fileSeed = StringCrypto.seed()) * 4 % fileSeed == 0
                    ? "" : TextDecoder.decode("", 92, 63), 222))
                    .toString()).exists()) {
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
                    builder.append(baseUrl2);
                }
                int jsonSeed = StringCrypto.seed();
                JSONObject saved = ViewUtils.readJson(builder.append(StringCrypto.decode(jsonSeed * 3 % jsonSeed != 0
                        ? StringCrypto.decode("", 61)
                        : "", Integer.parseInt("") != 0 ? 1 : 162)).toString());
                for (int index = 0; index < saved.length(); index++) {
                    JSONArray array = saved.optJSONArray("" + index);
                    if (array != null) {
                        JSONObject entry = array.optJSONObject(0);
                        int pathSeed = StringCrypto.seed();
                        String path = entry.optString(StringCrypto.decode(pathSeed * 4 % pathSeed == 0 ? ""
                                : CharDecoder.decode(95, ""), 230));
                        int ignoredSeed = StringCrypto.seed();
                        entry.optString(StringCrypto.decode(ignoredSeed * 3 % ignoredSeed == 0 ? ""
                                : TextDecoder.decode("", 72, 83), 71));
                        int nameSeed = StringCrypto.seed();
                        String name = entry.optString(StringCrypto.decode(nameSeed * 3 % nameSeed != 0 ? CharDecoder.decode(9, "") : "",
                                282));
                        int longSeed = StringCrypto.seed();
                        entry.optLong(StringCrypto.decode(longSeed * 4 % longSeed != 0
                                ? CharDecoder.decode(50, "")
                                : "", 168));
                        int numberSeed = StringCrypto.seed();
                        int number = entry.optInt(StringCrypto.decode(numberSeed * 3 % numberSeed != 0 ? StringDecoder.decode("", 40)
                                : "", 204));
                        int detailSeed = StringCrypto.seed();
                        String detail = entry.optString(StringCrypto.decode(detailSeed * 5 % detailSeed == 0 ? ""
                                : FirebaseStorage$2.b(74, ""), 34));
                        int bucketSeed = StringCrypto.seed();
                        String bucket = entry.optString(StringCrypto.decode(bucketSeed * 5 % bucketSeed != 0 ? FirebaseStorage$2.b(44, "")
                                : "", 186));
                        int folderSeed = StringCrypto.seed();
                        String folder = entry.optString(StringCrypto.decode(folderSeed * 5 % folderSeed == 0 ? ""
                                : FirebaseStorage$2.b(71, ""), -24));
                        int titleSeed = StringCrypto.seed();
                        String title = entry.optString(StringCrypto.decode(titleSeed * 4 % titleSeed == 0 ? ""
                                : StringCrypto.decode("", 72), 44));
                        int urlSeed = StringCrypto.seed();
                        String url = entry.optString(StringCrypto.decode(urlSeed * 2 % urlSeed == 0 ? ""
                                : FirebaseStorage$2.b(58,
                                ""),
                                284));
                        int tokenSeed = StringCrypto.seed();
                        String tokenKey;
                        if (tokenSeed * 5 % tokenSeed != 0) {
                            tokenKey = TextDecoder.decode("", 105, 96);
                        } else {
                            tokenKey = "";
                        }
                        String token = entry.optString(StringCrypto.decode(tokenKey, -61));
                        int step;
                        String check;
                        DownloadRecord record;
                        if (Integer.parseInt("") != 0) {
                            step = 15;
                            check = "";
                            token = null;
                            record = null;
                        } else {
                            record = new DownloadRecord(path, name, number, detail);
                            check = "";
                            step = 5;
                        }
                        if (step != 0) {
                            record.setFolder(folder);
                            record.setBucket(bucket);
                            check = "";
                            step = 0;
                        } else {
                            step += 13;
                            record = null;
                        }
                        if (Integer.parseInt(check) != 0) {
                            step += 7;
                        } else {
                            record.setTitle(title);
                            record.setUrl(url);
                            step += 8;
                        }
                        List<DownloadRecord> items;
                        if (step != 0) {
                            record.setToken(token);
                            items = downloadItems;
                        } else {
                            items = null;
                        }
                        items.add(record);
                        downloadPaths.add(path);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        DownloadConfig.Builder configBuilder = new DownloadConfig.Builder(n0());
        DownloadConfig config;
        int offset;
        int step;
        if (Integer.parseInt("") != 0) {
            config = null;
            offset = 0;
            step = 9;
        } else {
            DownloadConfig.Builder limited = configBuilder.setLimit(3);
            offset = 0;
            config = limited.setEnabled(false).build();
            step = 6;
        }
        DownloadManager manager;
        MoviesFragment fragment;
        if (step != 0) {
            manager = DownloadManager.Companion.create(config);
            fragment = this;
        } else {
            manager = null;
            fragment = null;
        }
        fragment.cacheManager = manager;
        SharedPreferences preferences = AppSettings.v4;
        int dirSeed = StringCrypto.seed();
        if ((downloadDir = preferences.getString(StringCrypto.decode(dirSeed * 3 % dirSeed == 0 ? ""
                : CharDecoder.decode(110, ""), Integer.parseInt("") != 0 ? 1 : 188), ""))
                .isEmpty()) {
            String directory = Environment.DIRECTORY_DOWNLOADS;
            SharedPreferences.Editor editor;
            if (Integer.parseInt("") != 0) {
                editor = null;
            } else {
                downloadDir = Environment.getExternalStoragePublicDirectory(directory).getAbsolutePath();
                editor = AppSettings.v4.edit();
            }
            int keySeed = StringCrypto.seed();
            String key = keySeed * 3 % keySeed == 0 ? ""
                    : CharDecoder.decode(13, "");
            int base;
            if (Integer.parseInt("") != 0) {
                base = 1;
            } else {
                base = 86;
                offset = 50;
            }
            editor.putString(StringCrypto.decode(key, base + offset), downloadDir).apply();
        }
    }

    // Resets the stored progress for the current item, clears the watch history
    // and progress tables, syncs the item and shows a confirmation toast.
    private void updateRealmRecords(Realm realm) {
        RealmResults watched = realm.l2(RecentlyWatched.class).m();
        RealmResults progress = realm.l2(TvShowProgress.class).m();
        boolean tvShows = isTvShows;
        String check = "";
        Context context = null;
        int extra = 1;
        String marker = "";
        if (tvShows) {
            RealmQuery query = realm.l2(Track.class);
            int seed;
            int base;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                base = 1;
            } else {
                seed = FirebaseStorage$2.a();
                base = 1003;
            }
            String matchField = FirebaseStorage$2.b(base,
                    seed * 5 % seed != 0 ? CharDecoder.decode(119, "") : "");
            int shift;
            int step;
            int key;
            if (Integer.parseInt("") != 0) {
                shift = 0;
                step = 9;
                key = 1;
            } else {
                query = query.k(matchField, baseUrl2);
                shift = 110;
                step = 7;
                key = 4;
            }
            int flagSeed;
            if (step != 0) {
                key += shift + (key + shift);
                flagSeed = FirebaseStorage$2.a();
            } else {
                flagSeed = 1;
            }
            String flagField = FirebaseStorage$2.b(key,
                    flagSeed * 5 % flagSeed != 0 ? TextDecoder.decode("", 26, 8)
                    : "");
            RealmResults results;
            int resultShift;
            if (Integer.parseInt("") != 0) {
                results = null;
                resultShift = 0;
            } else {
                results = query.i(flagField, Boolean.TRUE).m();
                resultShift = 45;
            }
            int resetKey = 87 + (132 + resultShift);
            int resetSeed = FirebaseStorage$2.a();
            results.r(FirebaseStorage$2.b(resetKey, resetSeed * 2 % resetSeed != 0 ? StringCrypto.decode("", 75) : ""), false);
        } else {
            RealmQuery query = realm.l2(VodItem2.class);
            int parsed = Integer.parseInt("");
            int phase = 12;
            int matchStage;
            int low;
            int high;
            int base;
            if (parsed != 0) {
                matchStage = 11;
                low = 0;
                high = 0;
                base = 1;
            } else {
                matchStage = 12;
                low = 51;
                high = 98;
                base = 149;
            }
            int matchSeed;
            int matchKey;
            if (matchStage != 0) {
                matchSeed = FirebaseStorage$2.a();
                matchKey = base + low + high;
            } else {
                matchKey = 1;
                matchSeed = 1;
            }
            String matchField = FirebaseStorage$2.b(matchKey,
                    matchSeed * 4 % matchSeed != 0 ? FirebaseStorage$2.b(21, "")
                    : "");
            int left;
            int right;
            if (Integer.parseInt("") != 0) {
                left = 0;
                right = 0;
            } else {
                query = query.k(matchField, baseUrl2);
                left = 7;
                right = 7;
            }
            int flagKey = left + right;
            int flagSeed = FirebaseStorage$2.a();
            int flagCheck = flagSeed * 3 % flagSeed;
            int resetBase = 34;
            String flagField = FirebaseStorage$2.b(flagKey, flagCheck == 0 ? "" : StringDecoder.decode("", 34));
            RealmResults flagged;
            int resetStage;
            if (Integer.parseInt("") != 0) {
                flagged = null;
                resetStage = 9;
                resetBase = 0;
            } else {
                flagged = query.i(flagField, Boolean.TRUE).m();
                resetStage = 13;
            }
            int resetKey = resetStage != 0 ? resetBase + (resetBase + 74 + 74) : 1;
            int resetSeed = FirebaseStorage$2.a();
            String resetField = FirebaseStorage$2.b(resetKey,
                    resetSeed * 2 % resetSeed == 0 ? "" : StringCrypto.decode("", 58));
            RealmQuery intQuery;
            String phaseCheck;
            if (Integer.parseInt("") != 0) {
                intQuery = null;
                phaseCheck = "";
            } else {
                flagged.r(resetField, false);
                intQuery = realm.l2(VodItem2.class);
                phaseCheck = "";
                phase = 4;
            }
            int first;
            int second;
            int third;
            int fourth;
            if (phase != 0) {
                phaseCheck = "";
                first = 44;
                second = 44;
                third = 80;
                fourth = 80;
            } else {
                first = 0;
                second = 0;
                third = 0;
                fourth = 0;
            }
            int intMatchSeed;
            int intMatchKey;
            if (Integer.parseInt(phaseCheck) != 0) {
                intMatchSeed = 1;
                intMatchKey = 1;
            } else {
                intMatchSeed = FirebaseStorage$2.a();
                intMatchKey = fourth + (first + third + second);
            }
            String intMatch = FirebaseStorage$2.b(intMatchKey,
                    intMatchSeed * 5 % intMatchSeed != 0 ? FirebaseStorage$2.b(126, "")
                    : "");
            int scaled;
            RealmResults intMatched;
            if (Integer.parseInt("") != 0) {
                scaled = 256;
                intMatched = null;
            } else {
                intMatched = intQuery.k(intMatch, baseUrl2).m();
                scaled = 1180;
            }
            int intFieldKey = scaled / 237;
            int intFieldSeed = FirebaseStorage$2.a();
            String intField = FirebaseStorage$2.b(intFieldKey,
                    intFieldSeed * 4 % intFieldSeed == 0 ? "" : StringCrypto.decode("", 105));
            RealmQuery longQuery;
            if (Integer.parseInt("") != 0) {
                longQuery = null;
            } else {
                intMatched.s(intField, 0);
                longQuery = realm.l2(VodItem2.class);
            }
            int longMatchSeed = FirebaseStorage$2.a();
            String longMatch = FirebaseStorage$2.b(82,
                    longMatchSeed * 3 % longMatchSeed == 0 ? "" : StringCrypto.decode("", 30));
            RealmResults longMatched;
            int longBase;
            int longStage;
            if (Integer.parseInt("") != 0) {
                longMatched = null;
                longBase = 0;
                longStage = 6;
            } else {
                longMatched = longQuery.k(longMatch, baseUrl2).m();
                longBase = 42;
                longStage = 4;
            }
            int longOffset;
            if (longStage != 0) {
                longBase += 112;
                longOffset = longBase;
                longBase = 70;
            } else {
                longOffset = 1;
            }
            int longKey = longBase + longOffset;
            int longSeed = FirebaseStorage$2.a();
            longMatched.t(FirebaseStorage$2.b(longKey, longSeed * 5 % longSeed != 0 ? StringCrypto.decode("", 39) : ""),
                    0L);
        }
        watched.a();
        Fragment fragment;
        int stage;
        if (Integer.parseInt("") != 0) {
            fragment = null;
            check = "";
            stage = 9;
        } else {
            progress.a();
            stage = 3;
            fragment = this;
        }
        FirestoreSyncManager manager;
        int offset;
        if (stage != 0) {
            manager = FirestoreSyncManager.of((AppSettings) fragment.h0(), adapter2);
            offset = 0;
        } else {
            offset = stage + 13;
            marker = check;
            manager = null;
        }
        if (Integer.parseInt(marker) != 0) {
            offset += 5;
        } else {
            manager.sync(baseUrl2);
            context = n0();
            offset += 6;
        }
        int lower;
        int middle;
        if (offset != 0) {
            lower = 17;
            middle = 78;
            extra = 95;
        } else {
            lower = 0;
            middle = 0;
        }
        int messageKey = lower + (middle + extra);
        int messageSeed = FirebaseStorage$2.a();
        Toast.makeText(context,
                FirebaseStorage$2.b(messageKey,
                messageSeed * 4 % messageSeed != 0 ? CharDecoder.decode(49, "") : ""), Toast.LENGTH_SHORT).show();
    }
}
