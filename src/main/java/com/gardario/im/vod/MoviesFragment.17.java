package com.gardario.im.vod;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.VerticalGridView;

import app.sync.FirestoreSyncManager;
import com.google.android.material.transition.MaterialSharedAxis;
import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;
import app.concurrent.ViewUtils;
import app.concurrent.RealmConfigHelper;

import http.HttpBody;
import http.HttpClient;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.TrackListListener;
import api.BooksViewModel;
import api.AppSettings;
import app.adapter.StringCrypto;
import app.model2.MovieProgress;
import app.model2.TvShowProgress;
import app.vod.rows.EpisodeAdapter;
import download.DownloadManager;
import download.DownloadRequest;
import download.NetworkType;
import download.Priority;
import org.json.JSONObject;
import vod.PlaylistItem;
import vod.Track;
import vod.VodItem2;
import vod.EpisodeInfo;
import vod.Playlist;
import tmdb.TmdbItem;
import media.MediaUris;
import records.RecordMerger;

import crypto.StringDecoder;

import text.TextDecoder;

import cipher.StringShifter;

import logging.AppLog;

import loader.LoadCallback;

import rest.ApiClient;

import api2.MediaApi;

public class MoviesFragment extends Fragment implements TrackListListener {


    private ImageView posterView;
    private EpisodeAdapter episodeAdapter;
    private VerticalGridView gridView;
    private VerticalGridView rowsGridView;

    public static String lastChannelKey;
    private LinearLayout contentLayout;
    private boolean isDirty;
    private DownloadManager cacheManager;
    boolean isDestroyed;
    private MoviesFragment.DownloadTask loadTask;
    public static String apiKey;
    private String baseUrl;
    Handler handler2;
    long lastRefreshTime;
    final Runnable refreshRunnable;
    private String searchQuery;
    public BooksViewModel adapter2;
    public boolean isLoading2;
    private Handler handler;
    public boolean isTvShows;
    private int pageIndex;
    private int episodeIndex;
    private String selectedKey;
    public Track currentChannel;
    public boolean isPlaying;
    private List<TvShowProgress> categories;
    private SharedPreferences prefs;
    public boolean isRefreshing = false;
    private List<Playlist> movieList = new ArrayList<>();

    private androidx.activity.result.ActivityResultLauncher<Intent> intentLauncher;
    public boolean dialogDismissed;
    View rootView2;
    public boolean isLoading;
    public boolean hasMore;



    final void syncWatchHistory(boolean isPlayed) {
        try {
            StringBuilder builder = new StringBuilder();
            int seed = StringCrypto.seed();
            String key = seed * 5 % seed != 0 ? TextDecoder.decode("", 85, 60)
                    : "";
            int step = 5;
            AppLog.log(builder.append(StringCrypto.decryptString(5, key)).append(isPlayed).toString());
            if (isTvShows) {
                TvShowProgress vodItemProgress = ((AppSettings) h0()).getTvShowProgress();
                if (!selectedKey.isEmpty() && vodItemProgress != null) {
                    vodItemProgress.setShowId(selectedKey);
                    int parsed = Integer.parseInt("");
                    int offset = 1;
                    if (parsed == 0) {
                        vodItemProgress.setSeasonNumber(episodeIndex - 1);
                    }
                    vodItemProgress.setWatchedPercent(pageIndex - 1);
                    StringBuilder titleBuilder = new StringBuilder().append(vodItemProgress.getShowId());
                    int seed2 = StringCrypto.seed();
                    vodItemProgress.setShowTitle(titleBuilder.append(StringCrypto.decryptString(210,
                            seed2 * 4 % seed2 != 0 ? StringShifter.shift("", 109) : ""))
                            .append(pageIndex).append("").append(episodeIndex - 1).toString());
                    Realm realm2 = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
                    String digits = "";
                    String none = null;
                    if (isPlayed) {
                        FragmentActivity activity = h0();
                        FirestoreSyncManager syncManager;
                        MoviesFragment fragment;
                        String digits2;
                        if (Integer.parseInt("") != 0) {
                            step = 12;
                            digits2 = "";
                            syncManager = null;
                            fragment = null;
                        } else {
                            syncManager = FirestoreSyncManager.getOrCreate((AppSettings) activity, adapter2);
                            fragment = this;
                            digits2 = "";
                        }
                        String image;
                        int base;
                        int extra;
                        int bias;
                        if (step != 0) {
                            image = fragment.currentChannel.getImageSafe();
                            base = 29;
                            digits2 = "";
                            extra = 29;
                            bias = 18;
                        } else {
                            image = null;
                            base = 0;
                            extra = 0;
                            bias = 0;
                        }
                        int keyIndex = Integer.parseInt(digits2) != 0 ? 1 : bias + (base + 18) + extra;
                        int seed3 = StringCrypto.seed();
                        syncManager.writeInBackground(image, StringCrypto.decryptString(keyIndex,
                                seed3 * 5 % seed3 != 0 ? StringCrypto.decryptString(55, "") : ""), vodItemProgress);
                    }
                    StringBuilder keyBuilder = new StringBuilder();
                    int first;
                    int second;
                    if (Integer.parseInt("") != 0) {
                        first = 0;
                        second = 1;
                    } else {
                        first = 11;
                        second = 23;
                    }
                    int keyIndex = first + second;
                    int seed3 = StringCrypto.seed();
                    String keyLabel = StringCrypto.decryptString(keyIndex,
                            seed3 * 5 % seed3 == 0 ? ""
                            : StringCrypto.decryptString(15, ""));
                    int parsed2 = Integer.parseInt("");
                    int pageStep = 13;
                    String keyLine;
                    int keyStep;
                    if (parsed2 != 0) {
                        keyLine = null;
                        keyStep = 13;
                    } else {
                        keyLine = keyBuilder.append(keyLabel).append(selectedKey).toString();
                        keyStep = 3;
                    }
                    StringBuilder episodeBuilder;
                    if (keyStep != 0) {
                        AppLog.log(keyLine);
                        episodeBuilder = new StringBuilder();
                    } else {
                        episodeBuilder = null;
                    }
                    int seed4 = StringCrypto.seed();
                    String episodeLabel = StringCrypto.decryptString(1677, seed4 * 4 % seed4 != 0 ? StringShifter.shift("", 97) : "");
                    AppLog.log(Integer.parseInt("") != 0 ? null : episodeBuilder.append(episodeLabel).append(episodeIndex).toString());
                    StringBuilder pageBuilder = new StringBuilder();
                    int pageFirst;
                    int pageSecond;
                    if (Integer.parseInt("") != 0) {
                        pageFirst = 0;
                        pageSecond = 1;
                    } else {
                        pageFirst = 44;
                        pageSecond = 192;
                    }
                    int pageKeyIndex = pageFirst + pageSecond;
                    int seed5 = StringCrypto.seed();
                    String pageLabel = StringCrypto.decryptString(pageKeyIndex,
                            seed5 * 4 % seed5 != 0 ? StringDecoder.decode("", 39)
                            : "");
                    String pageLine;
                    if (Integer.parseInt("") != 0) {
                        pageStep = 8;
                        digits = "";
                        pageLine = null;
                    } else {
                        pageLine = pageBuilder.append(pageLabel).append(pageIndex).toString();
                    }
                    StringBuilder progressBuilder;
                    if (pageStep != 0) {
                        AppLog.log(pageLine);
                        progressBuilder = new StringBuilder();
                        digits = "";
                    } else {
                        progressBuilder = null;
                    }
                    int low;
                    int high;
                    if (Integer.parseInt(digits) != 0) {
                        low = 0;
                        high = 0;
                    } else {
                        low = 58;
                        offset = 126;
                        high = 68;
                    }
                    int progressKeyIndex = high + (low + offset);
                    int seed6 = StringCrypto.seed();
                    String progressLabel = StringCrypto.decryptString(progressKeyIndex,
                            seed6 * 5 % seed6 != 0 ? StringCrypto.decryptString(66, "")
                            : "");
                    AppLog.log(Integer.parseInt("") == 0 ? progressBuilder.append(progressLabel).append(vodItemProgress).toString() : none);
                    MoviesFragment fragment = this;
                    realm2.executeTransactionAsync(realm -> fragment.updateItemState(vodItemProgress, realm), () -> fragment.release(realm2));
                    episodeAdapter.refresh();
                }
            } else {
                MovieProgress movieProgress = ((AppSettings) h0()).getMovieProgress();
                if (!selectedKey.isEmpty() && movieProgress != null) {
                    movieProgress.setMovieId(selectedKey);
                    Realm realm2 = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
                    MoviesFragment fragment = this;
                    Realm.Transaction transaction = realm -> fragment.saveChannelToRealm(movieProgress, isPlayed, realm);
                    realm2.executeTransactionAsync(transaction, () -> closeRealm(realm2));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void removeDownload(String t) {
        int seed2 = StringDecoder.seed();
        String key = seed2 * 5 % seed2 != 0 ? StringCrypto.decryptString(11, "") : "";
        int parsed = Integer.parseInt("");
        int offset = 1;
        String str2 = StringDecoder.decode(key, parsed != 0 ? 1 : 206);
        if (isTvShows) {
            int seed3 = StringDecoder.seed();
            str2 = StringDecoder.decode(seed3 * 2 % seed3 == 0 ? "" : TextDecoder.decode("", 17, 57), -14);
        }
        StringBuilder builder = null;
        try {
            playlists: for (Object entry : movieList) {
                Playlist vodItem2;
                StringBuilder nameBuilder;
                if (Integer.parseInt("") != 0) {
                    vodItem2 = null;
                    nameBuilder = null;
                } else {
                    vodItem2 = (Playlist) entry;
                    nameBuilder = new StringBuilder();
                }
                int seed4 = StringDecoder.seed();
                String label;
                if (seed4 * 2 % seed4 != 0) {
                    label = StringDecoder.decode("", 33);
                } else {
                    label = "";
                }
                int base;
                int extra;
                int step;
                if (Integer.parseInt("") != 0) {
                    base = 45;
                    extra = 1;
                    step = 8;
                } else {
                    base = 10;
                    extra = 100;
                    step = 4;
                }
                if (step != 0) {
                    nameBuilder.append(StringDecoder.decode(label, base + extra));
                    label = vodItem2.getName();
                }
                AppLog.log(nameBuilder.append(label).toString());
                if (vodItem2.getName().contains(str2)) {
                    String name = vodItem2.getName();
                    int seed5 = StringDecoder.seed();
                    if (name.contains(StringDecoder.decode(seed5 * 2 % seed5 == 0 ? "" : StringDecoder.decode("", 17), -10))) {
                        Iterator<PlaylistItem> iterator = vodItem2.getItems().iterator();
                        PlaylistItem playlistItem;
                        String vk;
                        // Walks the items until the one tagged with the given key is found.
                        do {
                            if (!iterator.hasNext()) {
                                break playlists;
                            }
                            Object next = iterator.next();
                            int parsed2 = Integer.parseInt("");
                            int tagStep = 14;
                            List<String> vodItem3;
                            int itemStep;
                            if (parsed2 != 0) {
                                playlistItem = null;
                                vodItem3 = null;
                                itemStep = 14;
                            } else {
                                playlistItem = (PlaylistItem) next;
                                vodItem3 = playlistItem.getTags();
                                itemStep = 9;
                            }
                            StringBuilder tagBuilder;
                            if (itemStep != 0) {
                                vk = vodItem3.get(0);
                                tagBuilder = new StringBuilder();
                            } else {
                                vk = null;
                                tagBuilder = null;
                            }
                            int seed6 = StringDecoder.seed();
                            String tagLabel = seed6 * 3 % seed6 == 0 ? ""
                                    : StringShifter.shift("", 120);
                            int low;
                            int high;
                            if (Integer.parseInt("") != 0) {
                                tagStep = 10;
                                low = 58;
                                high = 1;
                            } else {
                                low = 71;
                                high = 187;
                            }
                            if (tagStep != 0) {
                                tagBuilder.append(StringDecoder.decode(tagLabel, high + low));
                            }
                            AppLog.log(tagBuilder.append(vk).toString());
                        } while (!t.equals(vk));
                        Context context = n0();
                        Uri uri;
                        ContentResolver resolver;
                        if (Integer.parseInt("") != 0) {
                            uri = null;
                            resolver = null;
                        } else {
                            resolver = context.getContentResolver();
                            uri = MediaUris.uriFor(playlistItem.getId());
                        }
                        resolver.delete(uri, null, null);
                        iterator.remove();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            int seed7 = StringDecoder.seed();
            String vk2;
            if (seed7 * 2 % seed7 != 0) {
                vk2 = FirebaseStorage$2.b(39, "");
            } else {
                vk2 = "";
            }
            if (Integer.parseInt("") == 0) {
                vk2 = StringDecoder.decode(vk2, -60);
                builder = new StringBuilder();
            }
            int seed8 = StringDecoder.seed();
            String str22 = seed8 * 5 % seed8 == 0
                    ? ""
                    : TextDecoder.decode("", 67, 72);
            int i;
            if (Integer.parseInt("") != 0) {
                i = 0;
            } else {
                i = 117;
                offset = 187;
            }
            showDialog(vk2, builder.append(StringDecoder.decode(str22, offset + i)).append(e.getMessage()).toString(), false);
        }
        updateDownloadList();
    }


    private static void stopPlayback(VodItem2 vodItem2, Realm realm2) {
        try {
            vodItem2.setWatched(false);
        } catch (MoviesFragmentException e) {
        }
    }

    // Keeps the locally saved release date of items that are already stored.
    private static void mergeSavedPositions(List list2, Realm realm2) {
        for (Object channel : list2) {
            RealmQuery query;
            TmdbItem item;
            if (Integer.parseInt("") != 0) {
                query = null;
                item = null;
            } else {
                item = (TmdbItem) channel;
                query = realm2.where(TmdbItem.class);
            }
            int seed = FirebaseStorage$2.a();
            TmdbItem existing = (TmdbItem) query.k(FirebaseStorage$2.b(25,
                    seed * 2 % seed != 0 ? StringShifter.shift("", 116) : ""), item.getTitleSafe()).o();
            if (existing != null && existing.getTitleSafe().equals(item.getTitleSafe())) {
                item.setReleaseDateSafe(existing.getReleaseDateSafe());
            }
        }
        realm2.b2(list2);
    }

    // Restarts the periodic refresh runnable on a fresh handler.
    private void scheduleRefresh() {
        cancelRefresh();
        String digits = "";
        int step;
        MoviesFragment fragment;
        String digits2;
        if (Integer.parseInt("") != 0) {
            step = 7;
            fragment = null;
            digits2 = "";
        } else {
            lastRefreshTime = 0L;
            step = 11;
            digits2 = "";
            fragment = this;
        }
        if (step != 0) {
            fragment.isDirty = false;
            isDestroyed = false;
            fragment = this;
        } else {
            digits = digits2;
        }
        if (Integer.parseInt(digits) == 0) {
            fragment.handler2 = new Handler();
            fragment = this;
        }
        fragment.handler2.post(refreshRunnable);
        isDirty = true;
    }
    private static void dismissDialog(boolean isCategories, Dialog dialog, View view) {
        if (isCategories) {
            dialog.cancel();
        } else {
            dialog.cancel();
        }
    }
    private void fetchMovieList(LoadCallback loadCallback) {
        try {
            String digits = "";
            HttpClient.Builder clientBuilder = new HttpClient.Builder();
            int parsed = Integer.parseInt("");
            String digits2 = "";
            List<TmdbItem> items = null;
            String digits3;
            HttpClient.Builder timedBuilder;
            ApiClient.Builder apiBuilder;
            int step;
            if (parsed != 0) {
                step = 14;
                digits3 = "";
                timedBuilder = null;
                apiBuilder = null;
            } else {
                apiBuilder = new ApiClient.Builder();
                timedBuilder = clientBuilder.connectTimeout(15L, TimeUnit.SECONDS);
                digits3 = "";
                step = 8;
            }
            if (step != 0) {
                apiBuilder = apiBuilder.client(timedBuilder.readTimeout(15L, TimeUnit.SECONDS).build());
                digits3 = "";
                step = 0;
            } else {
                step += 12;
            }
            ApiClient apiProxy;
            if (Integer.parseInt(digits3) != 0) {
                step += 12;
                apiProxy = null;
            } else {
                apiProxy = apiBuilder.baseUrl(baseUrl).build();
                step += 7;
                digits3 = "";
            }
            MediaApi puti;
            if (step != 0) {
                puti = apiProxy.create(MediaApi.class);
                digits3 = "";
                step = 0;
            } else {
                step += 15;
                puti = null;
            }
            JSONObject json;
            if (Integer.parseInt(digits3) != 0) {
                step += 4;
                puti = null;
                json = null;
                digits2 = digits3;
            } else {
                json = new JSONObject(((HttpBody) puti.getTopRated(apiKey).execute().body()).string());
                step += 10;
            }
            JSONObject root;
            if (step != 0) {
                JSONObject popular = new JSONObject(((HttpBody) puti.getPopular(apiKey).execute().body()).string());
                root = json;
                json = popular;
                step = 0;
            } else {
                step += 7;
                digits = digits2;
                root = null;
            }
            RecordMerger merger;
            if (Integer.parseInt(digits) != 0) {
                step += 9;
                merger = null;
                json = null;
            } else {
                merger = new RecordMerger(n0());
                step += 7;
            }
            if (step != 0) {
                items = merger.merge(root, false);
                items.addAll(new RecordMerger(n0()).merge(json, true));
            }
            Realm realm2 = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
            List list = items;
            realm2.n1(realm -> mergeSavedPositions(list, realm));
            realm2.close();
            loadCallback.onLoaded(items.size());
        } catch (Exception e) {
            loadCallback.onLoaded(0);
            e.printStackTrace();
        }
        loadCallback.onFinished();
    }

    private void showDirectoryDialog() {
        try {
            String digits = "";
            Dialog dialog = new Dialog(n0(), R.style.Dialog);
            int parsed = Integer.parseInt("");
            Button accept = null;
            LayoutInflater inflater;
            if (parsed != 0) {
                dialog = null;
                inflater = null;
            } else {
                inflater = y0();
            }
            View str222 = inflater.inflate(R.layout.general_dialog, null);
            int step;
            TextView textView;
            if (Integer.parseInt("") != 0) {
                step = 12;
                str222 = null;
                textView = null;
            } else {
                textView = (TextView) str222.findViewById(R.id.title);
                step = 7;
            }
            TextView progress;
            if (step != 0) {
                TextView descView = (TextView) str222.findViewById(R.id.descTextView);
                progress = textView;
                textView = descView;
            } else {
                progress = null;
            }
            progress.setText(R0(R.string.download_dir));
            textView.setText(R0(R.string.ext_strg));
            try {
                ViewUtils.loadImage((ImageView) str222.findViewById(R.id.logoView), AppSettings.LOGO_URL, n0());
            } catch (Exception e) {
            }
            RadioGroup view = new RadioGroup(n0());
            Fragment fragment;
            if (Integer.parseInt("") != 0) {
                view = null;
                fragment = null;
            } else {
                view.setGravity(17);
                fragment = this;
            }
            File[] download = fragment.n0().getExternalMediaDirs();
            int length = download.length;
            int buttonStep = 0;
            for (int i = 0; i < length; i++) {
                File file = download[i];
                if (file != null) {
                    try {
                        RadioButton button = new RadioButton(n0());
                        if (Integer.parseInt("") != 0) {
                            button = null;
                        } else {
                            button.setPadding(20, 20, 20, 20);
                        }
                        button.setText(file.getAbsolutePath());
                        button.setBackground(K0().getDrawable(R.drawable.switch_selector));
                        view.addView(button);
                    } catch (Exception e2) {
                    }
                }
            }
            view.requestFocus();
            int dirStep;
            String digits2;
            ViewGroup dirView;
            if (Integer.parseInt("") != 0) {
                dirStep = 10;
                digits2 = "";
                dirView = null;
            } else {
                dirView = (LinearLayout) str222.findViewById(R.id.dirView);
                digits2 = "";
                dirStep = 6;
            }
            View buttonView;
            if (dirStep != 0) {
                dirView.addView(view);
                buttonView = str222.findViewById(R.id.cancel);
            } else {
                buttonStep = dirStep + 9;
                buttonView = null;
                digits = digits2;
            }
            View finalCancel;
            if (Integer.parseInt(digits) != 0) {
                buttonStep += 8;
                finalCancel = null;
            } else {
                finalCancel = (Button) buttonView;
                buttonView = str222.findViewById(R.id.yes);
                buttonStep += 14;
            }
            if (buttonStep != 0) {
                accept = (Button) buttonView;
                dialog.setContentView(str222);
            }
            dialog.show();
            accept.setText(R0(R.string.accept));
            MoviesFragment fragment1 = this;
            View finalRoot = str222;
            RadioGroup finalGroup = view;
            Dialog finalDialog = dialog;
            accept.setOnClickListener(button ->
                    fragment1.saveSelectedDir(finalRoot, finalGroup, finalDialog, button));
            finalCancel.setOnClickListener(button ->
                    dismissDialog2(finalDialog, button));
        } catch (Exception e) {
        }
    }


    private void onPlayClick(View view) {
        if (!AppSettings.IS_RESTRICTED) {
            showSettingsMenu();
        }
    }

    private void hideLogo() {
        View rootView = this.rootView2;
        MoviesFragment fragment;
        if (Integer.parseInt("") != 0) {
            fragment = null;
        } else {
            rootView.findViewById(R.id.tmdbLogoView).setVisibility(8);
            fragment = this;
        }
        fragment.selectGroupAt(0, false, true, true, false, 1);
    }
    private void enqueueDownload(File file, String title, String vk, EpisodeInfo str2, int j) {
        DownloadRequest req = new DownloadRequest(vk, file.getAbsolutePath());
        if (Integer.parseInt("") != 0) {
            req = null;
        } else {
            req.setPriority(Priority.HIGH);
            req.setNetworkType(NetworkType.ALL);
        }
        MoviesFragment fragment = this;
        DownloadRequest requestFinal = req;
        cacheManager.enqueue(req, constants2 -> fragment.addDownloadItem(requestFinal, str2, j, file, constants2), constants -> fragment.showError(constants));
    }
    private void onPrepareView(View view) {
        K2(new MaterialSharedAxis(0, true).Y(500L));
        if (!AppSettings.IS_RESTRICTED) {
            dialogDismissed = true;
            BooksViewModel viewModel = this.adapter2;
            int seed2 = StringDecoder.seed();
            String vk2 = seed2 * 3 % seed2 != 0 ? FirebaseStorage$2.b(112, "")
                    : "";
            if (Integer.parseInt("") == 0) {
                viewModel.pendingTag = StringDecoder.decode(vk2, 1849);
            }
            ((AppSettings) h0()).navController.navigate(VodNavigation.directions());
        }
    }
}
