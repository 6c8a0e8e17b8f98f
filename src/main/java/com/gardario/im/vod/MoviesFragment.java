package com.gardario.im.vod;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import app.sync.FirestoreSyncManager;
import com.infa.im.guardianstreams.R;
import com.gardario.im.util.views.ImVerticalList;
import app.concurrent.ViewUtils;
import app.concurrent.RealmConfigHelper;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmQuery;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import api.TrackListListener;
import api.BooksViewModel;
import api.AppSettings;
import app.adapter.GroupSelectionAdapter;
import app.adapter.StringCrypto;
import app.config.PlaylistEntry;
import app.model2.MovieProgress;
import app.model2.TvShowProgress;
import models.VodRecord;
import androidx.tvprovider.media.tv.TvContractCompat;
import androidx.tvprovider.media.tv.ChannelLogoUtils;
import vod.VodItem;
import vod.VodItem2;
import vod.VodSource;
import vod.Track;
import vod.SeriesInfo;
import vod.KeyValue;
import vod.Playlist;
import vod.DownloadRecord;
import vod.EpisodeInfo;
import app.vod.rows.Top10Adapter;
import app.vod.rows.SettingsAdapter;
import app.vod.rows.SettingsSwitchAdapter;
import app.vod.rows.EpisodeAdapter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import java.lang.reflect.Method;
import java.util.Arrays;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import app.concurrent.DialogFactory;
import api.AppSettings;
import androidx.tvprovider.media.tv.TvContractCompat;
import app.vod.rows.ScheduledRecordingAdapter;
import tmdb.TmdbItem;
import tv.lanmevia.styles.ImMenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.concurrent.ViewAnimator;
import io.reactivex.ObservableEmitter;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.Observable;
import io.realm.RealmResults;
import io.realm.Realm;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONObject;
import app.vod.rows.GroupsAdapter;
import retrofit2.Retrofit;
import app.tips.TipManager;
import events.ListenerKey;
import events.ListenerRegistry;
import loader.ChannelGroupLoader;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import app.player.ModernPopUpController;
import io.realm.Sort;
import app.playlists.PlaylistUpdater;
import app.adapter.TrailersVideosAdapter;
import app.recording.RecordingStore;
import tv.lanmevia.styles.ImSwitch;
import io.realm.OrderedRealmCollection;
import android.content.ContentValues;
import android.os.Environment;
import java.util.Calendar;
import downloader.DownloadConfig;
import vod.PlaylistItem;
import factory.PlaylistFactory;
import io.realm.RealmConfiguration;
import api2.MediaApi;
import config.DebugFlags;
import app.epg.ContentParser;
import download.DownloadManager;
import io.realm.RealmResults;
import app.model2.RecentlyWatched;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import app.adapter.FolderAdapter;
import logging.AppLog;
import vod.ApiError;
import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.nononsenseapps.filepicker.FilePickerActivity;
import vod.Trailer;
import io.reactivex.Observable;
import io.reactivex.Observable;
import androidx.tvprovider.media.tv.BaseProgram;
import app.concurrent.DeepLinkParser;
import download.DownloadRequest;
import app.concurrent.AppUtils;
import download.DownloadError;
import io.reactivex.Observable;
import io.reactivex.Observable;
import io.reactivex.Observable;
import androidx.tvprovider.media.tv.BasePreviewProgram;
import androidx.tvprovider.media.tv.Channel;
import androidx.tvprovider.media.tv.PreviewProgram;
import android.media.tv.TvContract;
import android.app.Activity;
import app.concurrent.FavoriteStore;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import app.concurrent.VodRepository;
import focus.FocusGuard;
import loader.GroupRowLoader;
import app.vod.rows.MovieRowAdapter;
import com.google.android.material.transition.MaterialSharedAxis;
import okhttp3.ResponseBody;
import download.NetworkType;
import download.Priority;
import records.RecordMerger;

import android.util.TypedValue;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.bumptech.glide.RequestBuilder;

import com.gardario.im.broadcast.DownloadReceiver;
import app.vod.rows.SeasonsAdapter;
import androidx.activity.result.ActivityResult;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.nononsenseapps.filepicker.Utils;

import app.vod.rows.SeasonsAdapter;
import androidx.leanback.widget.BaseGridView;
import jp.wasabeef.blurry.Blurry;

import app.vod.rows.VodHorizontalAdapter;


import android.os.Bundle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import app.concurrent.IntHelper;

import app.vod.rows.VodVerticalAdapter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import app.vod.rows.VerticalItemsAdapter;
import tv.lanmevia.styles.ImSettingsButton;

import org.reactivestreams.Subscription;
import vod.MovieFile;
import api.AppSettings;




import com.gardario.im.players.PlayerActivity;

import app.vod.rows.SeriesRowAdapter;
import android.os.AsyncTask;
import download.RemoveDownloadTask;
import model.DateItem;

import com.google.android.material.switchmaterial.SwitchMaterial;
import app.adapter.ExternalPlayerAdapter;
import options.ItemOptions;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import io.realm.Case;
import app.adapter.TrailerVideosAdapter;
import item.MovieEntry;
import loader.MovieLoader;
import request.LoadParams;
import model.Movies;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;
import com.hierynomus.msdtyp.AccessMask;
import com.hierynomus.msfscc.FileAttributes;
import com.hierynomus.smbj.auth.AuthenticationContext;
import com.hierynomus.smbj.SMBClient;
import com.hierynomus.smbj.share.DiskShare;
import com.hierynomus.smbj.share.DiskShare;
import com.hierynomus.mssmb2.SMB2CreateDisposition;
import com.hierynomus.mssmb2.SMB2CreateOptions;
import com.hierynomus.mssmb2.SMB2ShareAccess;
import com.hierynomus.smbj.connection.Connection;
import com.hierynomus.smbj.session.Session;
import com.hierynomus.mssmb2.SMBApiException;
import com.hierynomus.msfscc.fileinformation.FileIdBothDirectoryInformation;
import com.rapid7.client.dcerpc.transport.SMBTransportFactories;
import com.rapid7.client.dcerpc.transport.RPCTransport;
import com.rapid7.client.dcerpc.mssrvs.dto.NetShareInfo1;
import com.rapid7.client.dcerpc.mssrvs.ServerService;
import com.hierynomus.protocol.commons.EnumWithValue;
import com.hierynomus.protocol.commons.EnumWithValue;
import stream.crypto.StringDecoder;
import io.reactivex.disposables.Disposable;

public class MoviesFragment extends Fragment implements TrackListListener {
    public static String vodPrefKey;
    public static String vodPrefName;
    public static String movieIdArg;
    public static String channelPrefKey;
    public static String lastChannelKey;
    public static String defaultPrefKey;
    public static String apiKey;
    public static boolean isGroupMode;
    public static int gridColumns;
    public static int gridRows;
    public static boolean isAutoRefresh;
    public static boolean isBusy;
    public static boolean isFirstRun;
    public static int lastPosition;
    public static String lastQueryValue;
    public static boolean isTvMode;
    private Dialog dialog;
    private ImageButton extraButton;
    private VodItem2 cachedMovie;
    public PlaylistEntry cacheListener;
    private ActivityResultLauncher<Intent> activityLauncher;
    public boolean isPlayerOpen;
    public Track currentChannel;
    private SeriesInfo episodeGroups;
    private GroupSelectionAdapter adapterHolder;
    private VerticalGridView seasonGrid;
    private Handler handler;
    private VerticalGridView episodeGrid;
    private Handler handler3;
    private SettingsAdapter adapter;
    public int selectedIndex;
    int focusIndex;
    private List<String> titles;
    Handler handler2;
    private DownloadManager cacheManager;
    private int categoryId;
    List<EpisodeInfo> channelItems;
    private VerticalGridView channelGrid2;
    private Realm realm;
    private TextView titleView;
    private VodSource channelInfo;
    private String selectedCategory;
    private View detailsView;
    public boolean autoPlay;
    private Top10Adapter pageAdapter;
    public boolean isLoadingMore;
    private CheckBox checkBox;
    private ViewGroup container;
    private View loadingView;
    private Disposable subscription;
    private ViewGroup descContainer;
    private LinearLayout contentLayout;
    private EpisodeAdapter episodeAdapter;
    private VerticalGridView gridView;
    private VerticalGridView gridView2;
    public boolean isSearching;
    private ImageView posterImage;
    private VerticalGridView channelGrid;
    private DownloadTask loadTask;
    private ImageView posterView;
    private Handler timerHandler;
    public BooksViewModel booksViewModel;
    private VodItem2 selectedMovie;
    View rootView;
    private TextView infoText;
    private Dialog progressDialog;
    private ImageButton playButton;
    private TextView statusText;
    private SharedPreferences prefs;
    private ImageButton playButton2;
    private String baseUrl;
    private ImageButton playButton3;
    private boolean isDirty = false;
    public boolean isLoading = false;
    private String titlePrefix = "";
    private String titleSuffix = "";
    private String currentTitle = "";
    private List<KeyValue> allItems = new ArrayList<>();
    private HorizontalGridView headerRow = null;
    private HorizontalGridView footerRow = null;
    private VerticalGridView categoryGrid = null;
    private List<Playlist> movieList = new ArrayList<>();
    public boolean dialogDismissed = false;
    public boolean detailsShown = false;
    private boolean isPaused = false;
    private List<String> groupNames = new ArrayList<>();
    public List<String> categoryNames = new ArrayList<>();
    public boolean hasMore = false;
    private int totalCount = 0;
    private boolean searchMode = false;
    private boolean filterMode = false;
    private int itemLimit = 114;
    public String searchText = "";
    private VodItem vodItem = new VodItem();
    private String primaryLabel;
    private String secondaryLabel;
    private List<VodSource> sources;
    boolean isTvShows;
    private String archivePath;
    public String domain;
    public String deviceId;
    private String searchQuery;
    private String password;
    public String currentFolder;
    private String lastTitle;
    public boolean showDetails;
    public boolean isRefreshing;
    private boolean isLoaded;
    private List<DownloadRecord> filterItems;
    public boolean isPreview;
    private String selectedTitle;
    private View footerView;
    private boolean isEditing;
    public String streamUrl;
    int volumeLevel;
    private String movieName;
    private String seriesName;
    private String episodeName;
    private List<TvShowProgress> categories;
    private int rowIndex;
    private int columnIndex;
    public boolean isGridFocused;
    private boolean isScrolling;
    boolean destroyed;
    private List<KeyValue> filteredItems;
    private int pageIndex;
    public boolean showMovies;
    public boolean showSeries;
    private int currentPosition;
    LinkedHashMap<java.lang.Integer, java.lang.Integer> positionMap;
    private String lastQuery;
    private int retryCount;
    private final Handler postHandler;
    Observable eventStream;
    public Handler messageHandler;
    private List<DownloadRecord> downloadItems;
    private List<String> downloadPaths;
    boolean isDestroyed;
    long lastClickTime;
    final Runnable refreshRunnable;

    static {
        int seed = StringDecoder.randomKey();
        vodPrefKey = StringDecoder.decodeString(seed * 5 % seed != 0
                ? StringCrypto.decryptString(23, "")
                : "", 6);
        seed = StringDecoder.randomKey();
        vodPrefName = StringDecoder.decodeString(seed * 3 % seed == 0 ? "" : StringCrypto.decryptString(91, ""), 84);
        seed = StringDecoder.randomKey();
        movieIdArg = StringDecoder.decodeString(seed * 3 % seed == 0 ? "" : StringCrypto.decryptString(103, ""), 25);
        seed = StringDecoder.randomKey();
        channelPrefKey = StringDecoder.decodeString(seed * 2 % seed != 0 ? StringCrypto.decryptString(61, "") : "", 67);
        seed = StringDecoder.randomKey();
        lastChannelKey = StringDecoder.decodeString(seed * 4 % seed != 0 ? StringDecoder.decodeString("", 75) : "", 250);
        defaultPrefKey = vodPrefKey;
        seed = StringDecoder.randomKey();
        apiKey = StringDecoder.decodeString(seed * 2 % seed != 0 ? StringCrypto.decryptString(73, "") : "", 172);
        isGroupMode = false;
        gridColumns = 0;
        gridRows = 0;
        isAutoRefresh = false;
        isBusy = false;
        isFirstRun = false;
        lastPosition = -1;
        lastQueryValue = "";
        isTvMode = false;
    }

    /** The scrambled names the merged pieces call the Fragment's context, activity and strings by. */
    Context n0() {
        return requireContext();
    }

    public FragmentActivity h0() {
        return requireActivity();
    }

    String R0(int resId) {
        return getString(resId);
    }

    /** Rethrows any throwable unchecked (the failed setup check's thread ends with it). */
    private static RuntimeException sneakyThrow(Throwable thrown) {
        return lombok.Lombok.sneakyThrow(thrown);
    }

    /** A notice over the screen with one button that closes it. */
    static void showAlert(MoviesFragment fragment, String title, String message, boolean cancelable) {
        fragment.showMessage(title, message, cancelable);
    }

    void showMessage(String title, String message, boolean cancelable) {
        ViewUtils.showNotice((AppSettings) h0(), title, message, "", cancelable);
    }

    LayoutInflater y0() {
        return getLayoutInflater();
    }

    Resources K0() {
        return getResources();
    }

    FragmentActivity B2() {
        return requireActivity();
    }

    <I, O> ActivityResultLauncher<I> x2(androidx.activity.result.contract.ActivityResultContract<I, O> contract,
            androidx.activity.result.ActivityResultCallback<O> callback) {
        return registerForActivityResult(contract, callback);
    }

    void J2(Object transition) {
        setEnterTransition(transition);
    }

    void K2(Object transition) {
        setExitTransition(transition);
    }

    /** The downloads list shows the records as they now stand; with none left, the grid comes back. */
    private void refreshDownloadsList() {
        if (gridView != null && gridView.getAdapter() != null) gridView.getAdapter().notifyDataSetChanged();
    }

    private void updateDownloadList() {
        refreshDownloadsList();
    }

    private void showEmptyDownloads() {
        rootView2.findViewById(R.id.downloadManager).setVisibility(View.GONE);
        rootView2.findViewById(R.id.mainGridLayout).setVisibility(View.VISIBLE);
    }

    private void hideSearchResults() {
        searchResultsGrid.setVisibility(View.GONE);
    }

    private void hideDetailGrid() {
        detailGridView.setVisibility(View.GONE);
    }

    private void cancelRefresh() {
        if (handler2 != null) handler2.removeCallbacksAndMessages(null);
    }

    private void onLoadComplete() {
        AppLog.debug("movies: events loaded");
    }

    private void onLoadError(Throwable error) {
        AppLog.log("movies: events failed: " + error);
    }

    public MoviesFragment() {
        int seed = StringDecoder.randomKey();
        primaryLabel = StringDecoder.decodeString(seed * 3 % seed == 0 ? "" : StringDecoder.decodeString("", 83), 222);
        seed = StringDecoder.randomKey();
        secondaryLabel = StringDecoder.decodeString(seed * 5 % seed == 0 ? "" : StringDecoder.decodeString("", 13), 90);
        sources = new ArrayList<>();
        isTvShows = false;
        archivePath = "";
        domain = "";
        deviceId = "";
        searchQuery = "";
        password = "";
        currentFolder = "";
        lastTitle = "";
        showDetails = true;
        isRefreshing = false;
        isLoaded = false;
        filterItems = null;
        isPreview = false;
        selectedTitle = "";
        footerView = null;
        isEditing = false;
        streamUrl = "";
        volumeLevel = 97;
        movieName = "";
        seriesName = "";
        episodeName = "";
        this.categories = new ArrayList<>();
        rowIndex = 0;
        columnIndex = 0;
        isGridFocused = false;
        isScrolling = false;
        destroyed = false;
        filteredItems = new ArrayList<>();
        pageIndex = 0;
        showMovies = false;
        showSeries = false;
        currentPosition = 0;
        positionMap = new LinkedHashMap<>();
        lastQuery = "";
        retryCount = 0;
        postHandler = new Handler();
        MoviesFragment fragment = this;
        eventStream = Observable.create(emitter -> fragment.loadEvents(emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(event -> fragment.handleEvent(event))
                .doOnComplete(() -> onLoadComplete())
                .doOnError(error -> onLoadError(error));
        messageHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                int fallback = 1;
                try {
                    MoviesFragment fragment = MoviesFragment.this;
                    int seed = StringDecoder.randomKey();
                    String title;
                    if (seed * 4 % seed != 0) {
                        title = StringDecoder.decodeString("", 60);
                    } else {
                        title = "";
                    }
                    int flag;
                    int base;
                    int offset;
                    int shift;
                    if (Integer.parseInt("") != 0) {
                        flag = 10;
                        base = 0;
                        offset = 1;
                        shift = 1;
                    } else {
                        flag = 13;
                        base = 105;
                        offset = 110;
                        shift = 5;
                    }
                    int messageSeed;
                    if (flag != 0) {
                        title = StringDecoder.decodeString(title, base + (offset + shift));
                        messageSeed = StringDecoder.randomKey();
                    } else {
                        messageSeed = 1;
                    }
                    MoviesFragment.showAlert(fragment, title,
                            StringDecoder.decodeString(messageSeed * 5 % messageSeed != 0 ? StringDecoder.decodeString("", 29)
                            : "",
                            86), false);
                } catch (Exception e) {
                    Context context = MoviesFragment.this.n0();
                    int seed = StringDecoder.randomKey();
                    Toast.makeText(context,
                            StringDecoder.decodeString(seed * 5 % seed != 0 ? StringDecoder.decodeString("", 82)
                            : "",
                            (Integer.parseInt("") == 0 ? 69 : fallback) + 5), Toast.LENGTH_SHORT).show();
                }
            }
        };
        downloadItems = new ArrayList<>();
        downloadPaths = new ArrayList<>();
        isDestroyed = false;
        lastClickTime = 0L;
        refreshRunnable = new NextEpisodeChecker(this);
    }

    private Context getHostContext() {
        return n0();
    }

    private void applyItemsToGrid(GroupSelectionAdapter adapter, View view) {
        try {
            adapter.setSelectedGroups(groupNames);
        } catch (ViewException e) {}
    }

    private void saveChannelToRealm(MovieProgress channel, boolean c, Realm realm) {
        RealmQuery query = realm.where(VodItem2.class);
        int first;
        int second;
        int third;
        int fourth;
        if (Integer.parseInt("") != 0) {
            first = 0;
            second = 0;
            third = 0;
            fourth = 0;
        } else {
            first = 21;
            second = 112;
            third = 21;
            fourth = 112;
        }
        int fieldKey = fourth + (third + (first + second));
        int seed = StringCrypto.randomKey();
        String fieldName = StringCrypto.decryptString(fieldKey,
                seed * 5 % seed != 0 ? StringCrypto.decryptString(116, "")
                : "");
        int dividend;
        int divisor;
        if (Integer.parseInt("") != 0) {
            dividend = 256;
            divisor = 256;
        } else {
            query = query.equalTo(fieldName, baseUrl);
            dividend = 1238;
            divisor = 207;
        }
        int idKey = dividend / divisor;
        seed = StringCrypto.randomKey();
        VodItem2 found = (VodItem2) query.equalTo(StringCrypto.decryptString(idKey,
                seed * 3 % seed != 0 ? StringDecoder.decode("", 9) : ""), channel.getMovieId()).findFirst();
        if (found != null) {
            found.setSize(channel.getLastWatchedTime());
            found.setCount(channel.getProgressPercent());
            if (c) {
                FragmentActivity activity = h0();
                FirestoreSyncManager service;
                String language;
                if (Integer.parseInt("") != 0) {
                    service = null;
                    language = null;
                } else {
                    service = FirestoreSyncManager.getOrCreate((AppSettings) activity, booksViewModel);
                    language = found.getLanguage();
                }
                seed = StringCrypto.randomKey();
                service.writeInBackground(language, StringCrypto.decryptString(254, seed * 5 % seed != 0 ? StringDecoder.decodeString("", 62) : ""), null);
            }
        }
    }

    // Replaces the published media entries with one per current download.
    private void syncMediaToProvider() {
        Realm currentRealm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        try {
            SharedPreferences preferences = AppSettings.v4;
            int parsed = Integer.parseInt("");
            int extra = 7;
            int base;
            int offset;
            if (parsed != 0) {
                base = 1;
                extra = 0;
                offset = 7;
            } else {
                base = 54;
                offset = 47;
            }
            int syncKey = base + extra + offset;
            int seed = StringCrypto.randomKey();
            long lastSync = preferences.getLong(StringCrypto.decryptString(syncKey,
                    seed * 3 % seed != 0 ? StringDecoder.decode("", 122)
                    : ""), 0L);
            for (VodRecord entry : currentRealm.where(VodRecord.class).findAll()) {
                try {
                    n0().getContentResolver().delete(TvContractCompat.buildPreviewProgramUri(entry.getCodeOrDefault()), null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            currentRealm.executeTransaction(transactionRealm -> deleteAllEntries(transactionRealm));
            for (Object element : downloadItems) {
                int step;
                DownloadRecord item;
                String number;
                PreviewProgram op;
                if (Integer.parseInt("") != 0) {
                    step = 6;
                    number = "";
                    item = null;
                    op = null;
                } else {
                    item = (DownloadRecord) element;
                    op = buildMovieOp(item, lastSync);
                    number = "";
                    step = 12;
                }
                Uri contentUri;
                ContentResolver contentResolver;
                if (step != 0) {
                    contentResolver = n0().getContentResolver();
                    contentUri = TvContractCompat.PreviewPrograms.CONTENT_URI;
                    number = "";
                    step = 0;
                } else {
                    step += 15;
                    contentResolver = null;
                    contentUri = null;
                    op = null;
                }
                long id;
                if (Integer.parseInt(number) != 0) {
                    step += 6;
                    id = 0L;
                } else {
                    id = ContentUris.parseId(contentResolver.insert(contentUri, op.toContentValues()));
                    step += 5;
                }
                VodRecord entry = step != 0 ? new VodRecord(id, item.getBucket()) : null;
                currentRealm.executeTransaction(transactionRealm -> insertCacheEntry(entry, transactionRealm));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        currentRealm.close();
    }

    private void initViews(View view) {
        try {
            View current = view.findViewById(R.id.mainLayout);
            int step;
            String number;
            if (Integer.parseInt("") != 0) {
                step = 12;
                number = "";
            } else {
                ViewUtils.setChildrenEnabled((ViewGroup) current, true);
                current = view.findViewById(R.id.scrollViewLayout);
                number = "";
                step = 11;
            }
            if (step != 0) {
                current.setVisibility(View.GONE);
                current = view.findViewById(R.id.channelsLayout);
                number = "";
                step = 0;
            } else {
                step += 5;
            }
            if (Integer.parseInt(number) != 0) {
                step += 10;
            } else {
                current.setVisibility(View.VISIBLE);
                current = view.findViewById(R.id.rightLayout);
                step += 2;
            }
            if (step != 0) {
                current.setVisibility(View.VISIBLE);
                current = view.findViewById(R.id.androidTvVerticalList);
            }
            ImVerticalList androidTvVerticalList = (ImVerticalList) current;
            groupNames = new ArrayList<>();
            // Every key except four reserved ones becomes a group entry.
            for (Object element : allItems) {
                String key;
                KeyValue item;
                int seed;
                if (Integer.parseInt("") != 0) {
                    key = null;
                    item = null;
                    seed = 1;
                } else {
                    item = (KeyValue) element;
                    key = item.getKey();
                    seed = StringDecoder.randomKey();
                }
                if (!key.equals(StringDecoder.decodeString(seed * 4 % seed == 0 ? ""
                        : StringCrypto.decryptString(26, ""), 46))) {
                    String secondKey = item.getKey();
                    seed = StringDecoder.randomKey();
                    if (!secondKey.equals(StringDecoder.decodeString(seed * 5 % seed != 0
                            ? StringDecoder.decodeString("", 32) : "",
                            340))) {
                        String thirdKey = item.getKey();
                        seed = StringDecoder.randomKey();
                        if (!thirdKey.equals(StringDecoder.decodeString(seed * 4 % seed != 0
                                ? StringCrypto.decryptString(101, "") : "",
                                6))) {
                            String fourthKey = item.getKey();
                            seed = StringDecoder.randomKey();
                            if (!fourthKey.equals(StringDecoder.decodeString(seed * 5 % seed == 0 ? ""
                                    : StringDecoder.decodeString("", 2), 92))) {
                                groupNames.add(item.getKey());
                            }
                        }
                    }
                }
            }
            androidTvVerticalList.setAdapter(new SettingsSwitchAdapter(groupNames, this, (AppSettings) h0(), n0()));
            androidTvVerticalList.requestFocus();
        } catch (ViewException e) {}
    }

    private void submitChannelForm(EditText langEdit, EditText channelEdit, EditText titleEdit, EditText titleEdit2, View v2) {
        Editable text = langEdit.getText();
        int step;
        String number;
        if (Integer.parseInt("") != 0) {
            step = 8;
            number = "";
        } else {
            domain = text.toString();
            text = channelEdit.getText();
            step = 14;
            number = "";
        }
        if (step != 0) {
            archivePath = text.toString();
            text = titleEdit.getText();
            number = "";
        }
        if (Integer.parseInt(number) == 0) {
            searchQuery = text.toString();
            text = titleEdit2.getText();
        }
        password = text.toString();
        boolean empty = domain.isEmpty();
        int seed = 1;
        if (empty && currentFolder.isEmpty() && archivePath.isEmpty()) {
            Context context = n0();
            int flag;
            int first;
            int second;
            int third;
            int fourth;
            if (Integer.parseInt("") != 0) {
                flag = 9;
                first = 0;
                second = 0;
                third = 0;
                fourth = 0;
            } else {
                flag = 5;
                first = 55;
                second = 55;
                third = 6;
                fourth = 6;
            }
            int messageKey;
            if (flag != 0) {
                seed = StringCrypto.seed();
                messageKey = fourth + (first + third + second);
            } else {
                messageKey = 1;
            }
            Toast.makeText(context,
                    StringCrypto.decryptString(messageKey,
                    seed * 4 % seed != 0 ? StringDecoder.decodeString("", 66) : ""),
                    Toast.LENGTH_SHORT).show();
        } else {
            Context context = n0();
            int first;
            int second;
            if (Integer.parseInt("") != 0) {
                first = 0;
                second = 1;
            } else {
                first = 35;
                second = 67;
            }
            int messageKey = first + second;
            int messageSeed = StringCrypto.seed();
            Toast.makeText(context,
                    StringCrypto.decryptString(messageKey,
                    messageSeed * 5 % messageSeed != 0 ? StringCrypto.decryptString(123, "") : ""),
                    Toast.LENGTH_SHORT).show();
            new ListFilesTask().execute(new File[0]);
        }
    }

    // Closes the given Realm instance.
    private static void closeRealm(Realm realm) {
        realm.close();
    }

    static void showItemsSafely(MoviesFragment fragment, List list) {
        try {
            fragment.showItems(list);
        } catch (ViewException e) {}
    }
    private ImageButton favoriteButton;
    public boolean isLoading2;

    // Verifies the app's signing certificate and wires the click listeners only when it matches;
    // otherwise the calling thread is stalled for good.
    private void setUpControls() {
            try {
                boolean valid = false;
                try {
                    Context context = getHostContext();
                    PackageManager packageManager = context.getPackageManager();
                    if (Build.VERSION.SDK_INT < 28){
                        // The package info is fetched through a second reflective call
                        Method invokeMethod = Method.class.getMethod(StringCrypto.decryptString(206, ""), Object.class, Object[].class);
                        Class<?> pmClass = packageManager.getClass();
                        Method getPackageInfoMethod = pmClass.getMethod(StringCrypto.decryptString(290, ""), String.class, int.class);

                        String packageName_ = context.getPackageName();
                        Signature[] signatures = ((PackageInfo) invokeMethod.invoke(getPackageInfoMethod, new Object[] {
                                packageManager, new Object[] {
                                        packageName_, java.lang.Integer.valueOf(64)
                                }
                        })).signatures;

                        String signingKey = StringCrypto.decryptString(47, "");
                        byte[] encodedSignature = signingKey.getBytes(StringCrypto.decryptString(274, ""));

                        for(Signature signature:signatures){
                            if (Arrays.equals(signature.toByteArray(), encodedSignature)) {

                                valid = true;
                                break;
                            }
                        }
                    } else {
                        String certificate = StringCrypto.decryptString(56, "");
                        String packageName_ = context.getPackageName();

                        // Turns the expected certificate into the byte[] handed to the check below
                        Class<?> encoderClass = Class.forName(StringCrypto.decryptString(138, ""));
                        Method encodeMethod = encoderClass.getMethod(StringCrypto.decryptString(148, ""), String.class);
                        Object certificateBytes = encodeMethod.invoke(certificate, new Object[] {
                                StringCrypto.decryptString(286, "")
                        });

                        Class<?> managerClass = Class.forName(StringCrypto.decryptString(194, ""));
                        valid = (Boolean) managerClass.getMethod(StringCrypto.decryptString(48, ""), String.class, byte[].class,
                                int.class).invoke(packageManager, packageName_, certificateBytes, 0);
                    }
                } catch (Exception ex) {
                    valid = false;
                }

                if (valid){
                    playButton2.setOnClickListener(this::onPlayClick);
                    playButton.setOnClickListener(this::onPrepareView);
                    favoriteButton.setOnClickListener(this::onFavoriteClick);
                    playButton3.setOnClickListener(this::showHideDialog);
                    posterImage.setOnClickListener(this::reloadCurrentSeason);
                    posterView.setOnClickListener(this::onRefreshClick);
                    return;
                }

                // Check failed: keep this thread busy forever
                while (true) {
                    Thread.yield();
                    Thread.sleep(228L);
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
    }

    public BooksViewModel adapter2;
    private String baseUrl2;
    private String nasFolder;

    private TextView optionLabel;
    public boolean optionEnabled;
    public boolean isExpanded;
    public boolean isNavigating;
    public boolean favoriteEnabled;
    private KeyValue currentEntry;
    View rootView2;

    private static boolean isTvKeyMode(final KeyEvent event) {
        return MoviesFragment.isGroupMode;
    }

    private void onSettingsDismiss(final DialogInterface dialog) {
        try {
            applySettings();
            final FirestoreSyncManager fcsm = FirestoreSyncManager.getOrCreate((AppSettings) h0(), adapter2);
            fcsm.backupSettings();
        } catch (final MoviesFragmentException e) {
        }
    }

    private void refreshLists() {
        try {
            refreshContent();
            saveDownloadList();
        } catch (final MoviesFragmentException e) {
        }
    }

    private void refreshUiCallback() {
        refreshUi();
    }

    ///////////

    private void bindMovieGrid() {
        if (!downloadItems.isEmpty()) {
            final RecyclerView.Adapter mAdapter = new ScheduledRecordingAdapter(downloadItems, cacheManager,
                            n0(), this);
            gridView.setAdapter(mAdapter);
            gridView.setSelectedPosition(0);
            rootView2.findViewById(R.id.refreshDownloads).setOnClickListener(view -> setRowAdapter(mAdapter, view));

            final ViewGroup playerF = rootView2.findViewById(R.id.vodLayout);
            final ViewGroup gridLayoutView = rootView2.findViewById(R.id.mainGridLayout);
            ViewUtils.setChildrenEnabled((ViewGroup) playerF, true);
            gridLayoutView.setVisibility(View.GONE);
            final View vlcF = rootView2.findViewById(R.id.downloadManager);
            vlcF.setVisibility(View.VISIBLE);
            rootView2.findViewById(R.id.linearLayout17).setVisibility(View.GONE);
            rootView2.findViewById(R.id.mainInfo).setVisibility(View.GONE);
            rootView2.findViewById(R.id.mainCast).setVisibility(View.GONE);
            gridView.requestFocus();

        } else {
            final int seed = StringCrypto.randomKey();
            Toast.makeText(
                            n0(),
                            StringCrypto.decryptString(108, seed * 2 % seed != 0
                                    ? StringDecoder.decodeString("2duv(1mhr2>:+5)4?h<.x%sgzcml&|\u007fk5?`7", 73)
                                    : "\r5q,pachtsmsw9 .6j'wzhy"),
                            Toast.LENGTH_SHORT).show();
        }
    }

    ////////////

    private View formView;

    private void bindSettingsForm(final View v) {
        this.formView = v;
        ViewUtils.setChildrenEnabled((ViewGroup) v.findViewById(R.id.mainLayout), true);
        v.findViewById(R.id.dirTypeLayout).setVisibility(View.GONE);
        v.findViewById(R.id.nasDirLayout).setVisibility(View.VISIBLE);
        final EditText editText = v.findViewById(R.id.newHostNameEdit);
        final EditText editText1 = v.findViewById(R.id.newNasDomainEdit);
        final EditText editText2 = v.findViewById(R.id.newNasUsernameEdit);
        final EditText editText3 = v.findViewById(R.id.newNasPasswordEdit);
        editText.requestFocus();
        editText.setText(archivePath);
        editText1.setText(domain);
        editText2.setText(password);
        editText3.setText(searchQuery);
        final Button button = v.findViewById(R.id.nasSaveButton);
        button.setOnClickListener(v_ -> submitChannelForm(editText1, editText, editText2, editText3, v_));
        editText.setText(archivePath);
        editText1.setText(domain);
        editText2.setText(password);
        editText3.setText(searchQuery);
    }

    private void confirmAndClose(final Dialog dialog, final View confirmButton) {
        try {
            ((AppSettings) h0()).showPlaylistChooser(null);
            dialog.cancel();
        } catch (final MoviesFragmentException x) {
        }
    }

    private void openDestination() {
        try {
            ((AppSettings) h0()).navController.navigate(MovieNavDirections.toLiveTvAction());
        } catch (final MoviesFragmentException e) {
        }
    }

    private void onNavigateClick(final Dialog dialog, final View view) {
        try {
            dialog.cancel();
            isNavigating = true;
            if (((AppSettings) h0()).menuVisible) {
                ((AppSettings) h0()).setMenuVisible(false);
                // Give the menu time to close before navigating
                new Handler(Looper.getMainLooper()).postDelayed(() -> openDestination(), 500L);
            } else {
                ((AppSettings) h0()).navController.navigate(MovieNavDirections.toLiveTvAction());
            }
        } catch (final MoviesFragmentException e) {
        }
    }

    ////////////

    private static void applyFlag(final Track track, final boolean val, final Realm mRealm) {
        try {
            track.setHiddenSafe(val);
        } catch (final MoviesFragmentException e) {
        }
    }

    ///////

    private void showSettingsDialog() {
        // Create custom settings dialog
        final Dialog dialog = DialogFactory.createDialog(
                n0(), false);
        final LayoutInflater inflater = getLayoutInflater();
        final View rootView = inflater.inflate(R.layout.vod_activity_settings, null);
        this.rootView = rootView;

        dialog.setContentView(rootView);
        dialog.show();

        // Get adapter and set to VerticalGridView
        optionLabel = rootView.findViewById(R.id.androidTvSettingsText);
        final VerticalGridView menuList = rootView.findViewById(R.id.verticalList);
        adapter = new SettingsAdapter(this, rootView, AppSettings.preferences, n0());
        menuList.setAdapter(adapter);

        // Access the shared preferences
        final int seed = StringDecoder.randomKey();
        String pathUrl = seed * 5 % seed != 0
                ? StringDecoder.decodeString("}\"e=}kii!$?%{zouz336u5>zy|h'y`du#6+(%je", 75)
                : "pe!t10Z#jq\u001av$!`2jg,p6";
        pathUrl = StringDecoder.decodeString(pathUrl, 144);
        isExpanded = prefs.getBoolean(pathUrl, false);

        menuList.requestFocus();
        dialog.setOnKeyListener((dialog1, keyCode, event) -> handleBackKey(rootView, menuList, dialog1, keyCode, event));
        dialog.setOnCancelListener(this::onSettingsDismiss);
    }

    private boolean handleBackKey(
            final View rootView,
            final VerticalGridView menuList,
            final DialogInterface dialog1,
            final int keyCode,
            final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MEDIA_CLOSE) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                final View groupLayout = rootView.findViewById(R.id.groupsHideLayout);
                if (groupLayout.getVisibility() == View.VISIBLE) {
                    ViewUtils.setChildrenEnabled((ViewGroup) rootView.findViewById(R.id.mainLayout), false);
                    groupLayout.setVisibility(View.GONE);
                    menuList.setVisibility(View.VISIBLE);
                    if (adapterHolder != null) {
                        setExcludedPaths(adapterHolder.getSelectedGroups());
                    }
                    menuList.requestFocus();
                    return true;
                } else {
                    final View currentView = rootView.findViewById(R.id.nasFoldersVerticalView);
                    if (currentView.getVisibility() == View.VISIBLE) {
                        ViewUtils.setChildrenEnabled((ViewGroup) rootView.findViewById(R.id.mainLayout), false);
                        rootView.findViewById(R.id.textView17).setVisibility(View.GONE);
                        rootView.findViewById(R.id.nasFoldersVerticalView).setVisibility(View.GONE);
                        rootView.findViewById(R.id.newNasLayout).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.nasSaveButton).setVisibility(View.VISIBLE);
                        ((VerticalGridView) rootView.findViewById(R.id.nasFoldersVerticalView))
                                .setAdapter(null);
                        rootView.findViewById(R.id.nasSaveButton).requestFocus();
                        return true;

                    } else {
                        final View nasLayout = rootView.findViewById(R.id.nasDirLayout);
                        if (nasLayout.getVisibility() == View.VISIBLE) {
                            ViewUtils.setChildrenEnabled((ViewGroup) rootView.findViewById(R.id.mainLayout), false);
                            nasLayout.setVisibility(View.GONE);
                            rootView.findViewById(R.id.dirTypeLayout).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.typeLocalExternal).requestFocus();
                            return true;

                        } else {
                            final View dirTypeLayout = rootView.findViewById(R.id.dirTypeLayout);
                            if (dirTypeLayout.getVisibility() == View.VISIBLE) {
                                ViewUtils.setChildrenEnabled((ViewGroup) rootView.findViewById(R.id.mainLayout), false);
                                dirTypeLayout.setVisibility(View.GONE);
                                menuList.setVisibility(View.VISIBLE);
                                menuList.requestFocus();
                                return true;
                            }
                            final View tmdbLayout = rootView.findViewById(R.id.tmdbLayout);
                            if (tmdbLayout.getVisibility() == View.VISIBLE) {
                                ViewUtils.setChildrenEnabled((ViewGroup) rootView.findViewById(R.id.mainLayout), false);
                                tmdbLayout.setVisibility(View.GONE);
                                menuList.setVisibility(View.VISIBLE);
                                menuList.requestFocus();
                                if (isTvShows && !(hasMore)) {
                                    loadMainGrid();
                                } else if ((!isTvShows) && !(favoriteEnabled)) {
                                    loadMainGrid();
                                } else {
                                    reloadLocal();
                                }
                                setupEpgGroups();
                                return true;
                            } else {
                                return false;
                            }
                        }
                    }
                }
            }
            // Consume the other key actions while the group list is open
            else if (rootView.findViewById(R.id.groupsHideLayout).getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    private void onMenuItemSelected(final ImMenuItem item, final Dialog dialog, final View view) {
        if (item.getTextView().getText().toString().equals(
                R0(R.string.movies))) {
            if ((((AppSettings) h0()).menuVisible)) {
                ((AppSettings) h0()).setMenuVisible(false);
            }
            adapter2.syncing = false;

            adapter2.searchBooks(baseUrl2);
        } else {
            if (((AppSettings) h0()).menuVisible) {
                ((AppSettings) h0()).setMenuVisible(false);

            }
            adapter2.syncing = true;
            adapter2.searchBooks(baseUrl2);
        }
        dialog.cancel();
    }

    private void onSelectMode(final Dialog dialog, final View view) {
        try {
            ((AppSettings) h0()).openSettings();
            dialog.cancel();
        } catch (final MoviesFragmentException e) {
        }
    }

    ////////////////
    private static void updateRealmField(
            final String fieldKey,
            final String value,
            final Realm mRealm) {
        try {
            final RealmQuery query = mRealm.where(TmdbItem.class);
            final int seed = StringCrypto.randomKey();
            final TmdbItem tmdbItem = (TmdbItem) query
                    .equalTo(
                            StringCrypto.decryptString(360, seed * 2 % seed == 0
                                    ? "-,6- 0:\u000f ?"
                                    : StringCrypto.decryptString(18, "Ffm&+nhgaw1zvxe1s49sut||vtr\"wl`tb&")),
                            fieldKey)
                    .findFirst();
            if (tmdbItem != null) {
                tmdbItem.setReleaseDateSafe(value);
            }
        } catch (final MoviesFragmentException e) {
        }
    }

    private void onGroupClick(final int groupIdx, final int childIdx, final View v) {
        try {
            final List recordings = (List) episodeGroups.getEpisodes().get(groupIdx);
            selectEpisode(recordings, childIdx);
        } catch (final Exception x) {
            x.printStackTrace();
        }
    }
    private VerticalGridView directoryGrid;
    private HorizontalGridView horizontalGrid = null;
    public BooksViewModel viewModel;
    public List<String> excludedIds = new ArrayList<>();
    Observable loader;
    private TextView emptyText;
    private TextView countText;
    private String premiumUntil;
    private Disposable disposable;
    public static int gridRows2;

    private void fetchAndStoreTitle(String[] title, int tmdbId, String fieldName, ObservableEmitter callback) {
        try {
            String currentTitle = title[0];
            if (currentTitle == null || currentTitle.isEmpty()) {
                try {
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    int flag = Integer.parseInt("");
                    String storedTitle = null;
                    int step;
                    String marker;
                    OkHttpClient.Builder timedBuilder;
                    Retrofit.Builder restBuilder;
                    if (flag != 0) {
                        step = 5;
                        marker = "";
                        timedBuilder = null;
                        restBuilder = null;
                    } else {
                        restBuilder = new Retrofit.Builder();
                        timedBuilder = clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
                        marker = "";
                        step = 9;
                    }
                    if (step != 0) {
                        restBuilder = restBuilder.client(timedBuilder.readTimeout(10L, TimeUnit.SECONDS).build());
                        marker = "";
                    }
                    MediaApi service = (Integer.parseInt(marker) != 0 ? null : restBuilder.baseUrl(baseUrl).build())
                            .create(MediaApi.class);
                    int tvSeed;
                    int movieSeed;
                    JSONObject response = isTvShows
                            ? new JSONObject(((ResponseBody) service.getTvImages(tmdbId, apiKey,
                            StringDecoder.decodeString((tvSeed = StringDecoder.randomKey()) * 2 % tvSeed == 0 ? "" : StringDecoder.decodeString("", 27), 102))
                            .execute().body()).string())
                            : new JSONObject(((ResponseBody) service.getMovieImages(tmdbId, apiKey,
                            StringDecoder.decodeString((movieSeed = StringDecoder.randomKey()) * 2 % movieSeed != 0 ? StringDecoder.decodeString("", 35) : "", 58))
                            .execute().body()).string());
                    int resultsSeed = StringDecoder.randomKey();
                    JSONArray results = response.optJSONArray(StringDecoder.decodeString(resultsSeed * 3 % resultsSeed != 0
                            ? StringDecoder.decodeString("", 96) : "", 296));
                    if (results != null && results.length() > 0) {
                        StringBuilder builder = new StringBuilder();
                        int prefixSeed = StringDecoder.randomKey();
                        String prefix = prefixSeed * 3 % prefixSeed != 0 ? StringDecoder.decodeString("", 89)
                                : "";
                        int prefixFlag = Integer.parseInt("");
                        int nameKeyBase = 1;
                        int prefixKeyBase;
                        int prefixStep;
                        int prefixKeyOffset;
                        if (prefixFlag != 0) {
                            prefixKeyBase = 28;
                            prefixStep = 14;
                            prefixKeyOffset = 1;
                        } else {
                            prefixKeyBase = 24;
                            prefixStep = 12;
                            prefixKeyOffset = 80;
                        }
                        JSONObject first;
                        if (prefixStep != 0) {
                            builder.append(StringDecoder.decodeString(prefix, prefixKeyBase + prefixKeyOffset));
                            first = results.getJSONObject(0);
                        } else {
                            first = null;
                        }
                        int nameSeed = StringDecoder.randomKey();
                        String nameField = nameSeed * 2 % nameSeed == 0 ? ""
                                : StringDecoder.decodeString("", 89);
                        int nameKeyOffset;
                        if (Integer.parseInt("") != 0) {
                            nameKeyOffset = 25;
                        } else {
                            nameKeyOffset = 16;
                            nameKeyBase = 66;
                        }
                        String name = first.optString(StringDecoder.decodeString(nameField, nameKeyBase + nameKeyOffset));
                        if (Integer.parseInt("") == 0) {
                            storedTitle = builder.append(name).toString();
                            title[0] = storedTitle;
                        }
                        // Store the fetched title from a Realm instance of this worker thread
                        Realm transactionRealm = Realm.getInstance(RealmConfigHelper.getRealmConfig());
                        String savedTitle = storedTitle;
                        transactionRealm.executeTransaction(tx -> updateRealmField(fieldName, savedTitle, tx));
                        transactionRealm.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.onComplete();

    }

    /**
     * Opens the settings dialog and dismisses the given dialog.
     */
    private void dismissDialog(Dialog dialog, View drawerLayout) {
        try {
            showSettingsDialog();
            dialog.cancel();
        } catch (MoviesFragmentException e) {
        }
    }

    private void showDetailsIfActive(String[] title, String poster) {
        try {
            // Skip when the fragment is destroyed
            if (destroyed) return;
            showDetails(title[0], poster, true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshGrid() {
        // Rebuild filtered list from allItems, leaving out the excluded ids
        filteredItems = new ArrayList<>(allItems);
        Iterator<KeyValue> it = filteredItems.iterator();
        while (it.hasNext()) {
            KeyValue kv = it.next();
            if (excludedIds.contains(kv.getKey())) it.remove();
        }

        boolean tvShows = isTvShows;
        View rootView = null;
        // Load Top 10 grid
        if (tvShows && !hasMore || !tvShows && !favoriteEnabled) {
            loadMainGrid();
        } else {
            try {
                if (!filteredItems.isEmpty()) {
                    AppSettings activity;
                    MoviesFragment fragment;
                    int groupIndex;
                    boolean selectFlag;
                    if (Integer.parseInt("") != 0) {
                        activity = null;
                        fragment = null;
                        groupIndex = 1;
                        selectFlag = true;
                    } else {
                        activity = (AppSettings) h0();
                        groupIndex = 0;
                        selectFlag = false;
                        fragment = this;
                    }
                    selectGroupAt(groupIndex, selectFlag, activity.contentFocused, false, false, 1);
                }

                if (AppSettings.useLinearLayout)
                    horizontalGrid.setLayoutManager(new LinearLayoutManager(n0()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        horizontalGrid.setOnKeyInterceptListener(event -> isKeyHandled(event));

        int position = lastPosition;
        if (position != -1)
            onPositionChanged(position);
        SharedPreferences preferences = AppSettings.preferences;
        if (Integer.parseInt("") == 0) {
            TipManager.getInstance((AppSettings) h0()).showVodTips();
            rootView = rootView2;
        }
        rootView.findViewById(R.id.tmdbDownArrowImageView).clearAnimation();
        ViewAnimator.animate(rootView2.findViewById(R.id.tmdbDownArrowImageView), 5);
    }

    private void onSortSelected(final View drawerLayout, ImMenuItem imMenuItem, RadioGroup sortRadioGroup, int sortCheckedId) {
        /**
         * Stores the chosen sort order, refreshes the grid and
         * returns to the main layout
         */

        try {
            int idx = sortRadioGroup.indexOfChild(sortRadioGroup.findViewById(sortCheckedId));
            boolean tvShows = isTvShows;
            View layout = null;
            if (tvShows) {
                gridRows2 = idx;
                SharedPreferences.Editor editor;
                int keyA;
                int keyB;
                int keyC;
                int keyD;
                if (Integer.parseInt("") != 0) {
                    editor = null;
                    keyA = 0;
                    keyB = 0;
                    keyC = 0;
                    keyD = 0;
                } else {
                    editor = AppSettings.preferences.edit();
                    keyA = 40;
                    keyB = 40;
                    keyC = 39;
                    keyD = 39;
                }
                int key = keyB + (keyD + (keyA + keyC));
                int seed = StringCrypto.randomKey();
                editor.putInt(StringCrypto.decryptString(key,
                        seed * 2 % seed != 0
                        ? StringCrypto.decryptString(84,
                        "")
                        : ""), gridRows2).apply();
            } else {
                gridColumns = idx;
                int key;
                SharedPreferences.Editor editor;
                if (Integer.parseInt("") != 0) {
                    key = 1;
                    editor = null;
                } else {
                    editor = AppSettings.preferences.edit();
                    key = 5;
                }
                int seed = StringCrypto.randomKey();
                editor.putInt(StringCrypto.decryptString(key, seed * 5 % seed == 0 ? "" : StringDecoder.decodeString("", 6)), gridColumns)
                        .apply();
            }

            RecyclerView grid = horizontalGrid;
            int step;
            if (Integer.parseInt("") != 0) {
                step = 4;
            } else {
                grid.getAdapter().notifyDataSetChanged();
                layout = drawerLayout.findViewById(R.id.mainLayout);
                step = 3;
            }
            if (step != 0) {
                ViewUtils.setDescendantsBlocked((ViewGroup) layout, false);
                layout = drawerLayout.findViewById(R.id.scrollViewLayout);
            }
            layout.setVisibility(View.VISIBLE);
            drawerLayout.findViewById(
                    R.id.sortLayout).setVisibility(View.GONE);

            imMenuItem.requestFocus();
        } catch (Exception e) {
            return;
        }
    }

    private static void logError(Throwable e) {
        e.printStackTrace();
    }

    private void loadMainGrid() {

        try {
            String marker = "";
            RealmQuery query = realm.where(TmdbItem.class);
            int seed = StringDecoder.randomKey();
            String typeField = StringDecoder.decodeString(seed * 5 % seed == 0 ? "" : StringCrypto.decryptString(30, ""), 4);
            boolean tvShows = isTvShows;
            int labelId = 1;
            RealmQuery filtered = query.equalTo(typeField, !tvShows);
            int flag = Integer.parseInt("");
            int gridStep = 10;
            String fallback = "";
            View shownView = null;
            RealmResults results;
            MoviesFragment fragment;
            String adapterMarker;
            int step;
            if (flag != 0) {
                step = 14;
                adapterMarker = "";
                results = null;
                fragment = null;
            } else {
                results = filtered.limit(10L).findAll();
                fragment = this;
                adapterMarker = "";
                step = 10;
            }
            Top10Adapter adapter;
            if (step != 0) {
                adapter = new Top10Adapter(results, n0(), this);
                adapterMarker = "";
                step = 0;
            } else {
                step += 6;
                adapter = null;
            }
            if (Integer.parseInt(adapterMarker) != 0) {
                step += 6;
            } else {
                fragment.pageAdapter = adapter;
                handler3.removeCallbacksAndMessages(null);
                step += 9;
                adapterMarker = "";
            }
            MoviesFragment gridOwner;
            if (step != 0) {
                horizontalGrid.setAdapter(null);
                gridOwner = this;
                adapterMarker = "";
                step = 0;
            } else {
                step += 12;
                gridOwner = null;
            }
            ViewGroup gridLayout;
            boolean enabled;
            if (Integer.parseInt(adapterMarker) != 0) {
                step += 11;
                gridLayout = null;
                enabled = false;
            } else {
                gridLayout = (ViewGroup) gridOwner.rootView2.findViewById(R.id.mainGridLayout);
                step += 12;
                adapterMarker = "";
                enabled = true;
            }
            if (step != 0) {
                ViewUtils.setChildrenEnabled(gridLayout, enabled);
                horizontalGrid.setWindowAlignment(HorizontalGridView.WINDOW_ALIGN_LOW_EDGE);
                adapterMarker = "";
            }
            MoviesFragment rowsOwner;
            if (Integer.parseInt(adapterMarker) != 0) {
                rowsOwner = null;
            } else {
                horizontalGrid.setNumRows(1);
                rowsOwner = this;
            }
            rowsOwner.horizontalGrid.setAdapter(pageAdapter);

            if (AppSettings.useLinearLayout)
                horizontalGrid.setLayoutManager(new LinearLayoutManager(n0(), RecyclerView.HORIZONTAL, false));

            View rootView = rootView2;
            int progressFlag = Integer.parseInt("");
            int labelStep = 15;
            MoviesFragment progressOwner;
            if (progressFlag != 0) {
                progressOwner = null;
                gridStep = 15;
            } else {
                rootView.findViewById(R.id.vodProgressBar).setVisibility(View.GONE);
                progressOwner = this;
            }
            if (gridStep != 0) {
                progressOwner.rootView2.findViewById(R.id.vodFragmentItemsGrid).setVisibility(View.VISIBLE);
            }

            if (((AppSettings) h0()).contentFocused)
                horizontalGrid.requestFocus();

            SharedPreferences preferences = AppSettings.preferences;
            int prefSeed = StringDecoder.randomKey();
            boolean notifyAdded = preferences.getBoolean(StringDecoder.decodeString(prefSeed * 4 % prefSeed == 0 ? ""
                    : StringDecoder.decodeString("", 18), Integer.parseInt("") != 0 ? 1 : 212),
                    true);
            if (!notifyAdded && results.isEmpty()) {
                rootView2.findViewById(
                        R.id.vodNoItemsTextView).setVisibility(View.VISIBLE);
            } else if (notifyAdded) {
                rootView2.findViewById(
                        R.id.vodNoItemsTextView).setVisibility(View.VISIBLE);
            }
            Observable job = loader;
            View container;
            String labelMarker;
            if (Integer.parseInt("") != 0) {
                labelMarker = "";
                container = null;
                labelStep = 4;
            } else {
                job.subscribe();
                container = rootView2;
                labelMarker = "";
                labelId = R.id.vodTMDBGroupName;
            }
            TextView tmdbLabel;
            if (labelStep != 0) {
                tmdbLabel = (TextView) container.findViewById(labelId);
                container = rootView2;
                labelMarker = "";
                labelStep = 0;
            } else {
                labelStep += 7;
                tmdbLabel = null;
            }
            TextView categoryName;
            MoviesFragment textOwner;
            if (Integer.parseInt(labelMarker) != 0) {
                labelStep += 12;
                categoryName = null;
                textOwner = null;
            } else {
                categoryName = (TextView) container.findViewById(R.id.vodCategoryNameTextView);
                labelStep += 8;
                textOwner = this;
                labelMarker = "";
            }
            View countView;
            int visibilityStep;
            if (labelStep != 0) {
                textOwner.emptyText.setVisibility(View.INVISIBLE);
                countView = countText;
                visibilityStep = 0;
                labelMarker = "";
            } else {
                visibilityStep = labelStep + 8;
                countView = null;
            }
            if (Integer.parseInt(labelMarker) != 0) {
                visibilityStep += 4;
                fallback = labelMarker;
            } else {
                countView.setVisibility(View.INVISIBLE);
                tmdbLabel.setVisibility(View.VISIBLE);
                visibilityStep += 9;
            }
            if (visibilityStep != 0) {
                shownView = rootView2.findViewById(R.id.vodTMDBGroupName);
            } else {
                marker = fallback;
            }
            if (Integer.parseInt(marker) == 0) {
                shownView.setVisibility(View.VISIBLE);
                shownView = rootView2.findViewById(R.id.tmdbLogoView);
            }
            shownView.setVisibility(View.VISIBLE);
            rootView2.findViewById(
                    R.id.deleteTMDBButton).setVisibility(View.VISIBLE);
            tmdbLabel.setText(isTvShows ? R0(R.string.top_10_tv_shows_trending) : R0(R.string.top_10_trending));
            categoryName.setText(isTvShows ? R0(R.string.tv_shows_groups) : R0(R.string.movies_groups));

            if (directoryGrid != null && directoryGrid.getAdapter() instanceof GroupsAdapter) {
                GroupsAdapter adapter1 = (GroupsAdapter) directoryGrid.getAdapter();
                adapter1.setSelectedIndex(0);
                directoryGrid.setSelectedPosition(0);
            }
        } catch (MoviesFragmentException e) {
        }
    }

    private void showSortOptions(View drawerLayout, RadioGroup sortRadioGroup, ImMenuItem imMenuItem, View button) {
        /**
         * Shows the sort options with the current sort order checked
         */
        View layout = drawerLayout.findViewById(R.id.mainLayout);
        if (Integer.parseInt("") == 0) {
            ViewUtils.setDescendantsBlocked((ViewGroup) layout, true);
            layout = drawerLayout.findViewById(R.id.scrollViewLayout);
        }
        layout.setVisibility(View.GONE);
        (drawerLayout.findViewById(
                R.id.sortLayout)).setVisibility(View.VISIBLE);
        if (isTvShows) {
            int check = gridRows2;
            if (check == 0) {
                ((RadioButton) sortRadioGroup.getChildAt(
                        0)).setChecked(true);
                sortRadioGroup.getChildAt(
                        0).requestFocus();
            } else if (check == 1) {
                ((RadioButton) sortRadioGroup.getChildAt(
                        1)).setChecked(true);
                sortRadioGroup.getChildAt(
                        1).requestFocus();
            } else if (check == 2) {
                ((RadioButton) sortRadioGroup.getChildAt(
                        2)).setChecked(true);
                sortRadioGroup.getChildAt(
                        2).requestFocus();
            } else if (check == 3) {
                ((RadioButton) sortRadioGroup.getChildAt(
                        3)).setChecked(true);
                sortRadioGroup.getChildAt(
                        3).requestFocus();
            }
        } else {
            int check = gridColumns;
            if (check == 0) {
                ((RadioButton) sortRadioGroup.getChildAt(
                        0)).setChecked(true);
                sortRadioGroup.getChildAt(
                        0).requestFocus();
            } else if (check == 1) {
                ((RadioButton) sortRadioGroup.getChildAt(
                        1)).setChecked(true);
                sortRadioGroup.getChildAt(
                        1).requestFocus();
            } else if (check == 2) {
                ((RadioButton) sortRadioGroup.getChildAt(
                        2)).setChecked(true);
                sortRadioGroup.getChildAt(
                        2).requestFocus();
            } else if (check == 3) {
                ((RadioButton) sortRadioGroup.getChildAt(
                        3)).setChecked(true);
                sortRadioGroup.getChildAt(
                        3).requestFocus();
            }
        }

        MoviesFragment fragment = this;
        sortRadioGroup.setOnCheckedChangeListener(
                (group, checkedId) -> fragment.onSortSelected(drawerLayout, imMenuItem, group, checkedId));
    }

    /**
     * Shows the item's details and, when its title is missing, fetches it in the
     * background and stores it in the Realm database.
     */
    private void loadTmdbForItem(TmdbItem item) {
        Disposable current = disposable;
        if (current != null) current.dispose();
        if (destroyed) return;
        int tmdbId = 1;
        String[] title = new String[1];
        String jobMarker = "";
        int flag = Integer.parseInt("");
        String fallback = "";
        int jobStep = 0;
        String marker;
        int step;
        if (flag != 0) {
            step = 13;
            marker = "";
        } else {
            title[0] = item.getTitle();
            step = 12;
            marker = "";
        }
        Observable emptyJob = null;
        String pending;
        if (step != 0) {
            tmdbId = item.getId();
            pending = item.getPoster();
            marker = "";
            step = 0;
        } else {
            step += 10;
            title = null;
            pending = null;
        }
        String backdrop;
        String poster;
        if (Integer.parseInt(marker) != 0) {
            step += 5;
            backdrop = null;
            poster = null;
        } else {
            backdrop = item.getBackdrop();
            String overviewValue = item.getOverview();
            step += 8;
            poster = pending;
            pending = overviewValue;
            marker = "";
        }
        String overview;
        String released;
        if (step != 0) {
            released = item.getReleaseDate();
            String progressValue = item.getProgress();
            overview = pending;
            pending = progressValue;
            step = 0;
            marker = "";
        } else {
            step += 4;
            released = null;
            overview = null;
        }
        double rating;
        MoviesFragment target;
        if (Integer.parseInt(marker) != 0) {
            step += 7;
            rating = 1.0;
            pending = null;
            fallback = marker;
            target = null;
        } else {
            rating = item.getRating();
            step += 3;
            target = this;
        }
        if (step != 0) {
            target.bindDetails(poster, backdrop, released, overview, rating);
        } else {
            jobStep = step + 15;
            jobMarker = fallback;
        }
        MoviesFragment owner;
        ObservableOnSubscribe source;
        if (Integer.parseInt(jobMarker) != 0) {
            jobStep += 7;
            owner = null;
            source = null;
        } else {
            MoviesFragment self = this;
            String[] titleRef = title;
            int idRef = tmdbId;
            String progress = pending;
            source = emitter -> self.fetchAndStoreTitle(titleRef, idRef, progress, emitter);
            jobStep += 15;
            owner = this;
        }
        Observable job = jobStep != 0
                ? Observable.create(source).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                : emptyJob;
        MoviesFragment self = this;
        String[] titleRef = title;
        String posterRef = poster;
        // after the title is stored, open the details
        owner.disposable = job.doOnComplete(() -> self.showDetailsIfActive(titleRef, posterRef))
                .doOnError(e -> logError(e))
                .subscribe();
    }
    public boolean isPlaying;
    private List<VodSource> channelEntries;
    public boolean autoFirstLinkTrailer;

    // Binds the group views and reads the stored settings into this fragment's fields;
    // the preference keys are decoded at runtime.
    private void loadPreferences() {
        int topicBase;
        int topicExtra;
        if (Integer.parseInt("") != 0) {
            topicBase = 6;
            topicExtra = 1;
        } else {
            topicBase = 64;
            topicExtra = 76;
        }
        int topicSeed = topicExtra + topicBase;
        int topicCheck = StringCrypto.randomKey();
        String topicName = StringCrypto.decryptString(topicSeed,
                topicCheck * 3 % topicCheck == 0
                ? ""
                : StringCrypto.decryptString(71, ""));
        int registerFlag = Integer.parseInt("");
        String favoriteText = "";
        int taskStep = 4;
        String viewText;
        int viewStep;
        MoviesFragment viewOwner;
        MoviesFragment nameOwner;
        if (registerFlag != 0) {
            viewText = "";
            viewStep = 11;
            viewOwner = null;
            nameOwner = null;
        } else {
            ListenerRegistry.register(ListenerKey.forName(topicName), this);
            viewOwner = this;
            nameOwner = viewOwner;
            viewText = "";
            viewStep = 4;
        }
        int sizeStep;
        if (viewStep != 0) {
            nameOwner.emptyText = (TextView) viewOwner.rootView2.findViewById(R.id.vodMainGroupName);
            viewText = "";
            sizeStep = 0;
        } else {
            sizeStep = viewStep + 9;
        }
        int streamUrlStep;
        View sizeView;
        MoviesFragment streamUrlOwner;
        if (Integer.parseInt(viewText) != 0) {
            streamUrlStep = sizeStep + 6;
            sizeView = null;
            streamUrlOwner = null;
        } else {
            sizeView = rootView2.findViewById(R.id.vodMainGroupSizeTextView);
            streamUrlStep = sizeStep + 6;
            streamUrlOwner = this;
            viewText = "";
        }
        SharedPreferences streamUrlPrefs;
        int streamUrlBase;
        if (streamUrlStep != 0) {
            streamUrlOwner.countText = (TextView) sizeView;
            streamUrlPrefs = AppSettings.preferences;
            streamUrlBase = 45;
            streamUrlOwner = this;
            viewText = "";
        } else {
            streamUrlPrefs = null;
            streamUrlBase = 0;
        }
        int streamUrlSeed = Integer.parseInt(viewText) != 0 ? 1 : streamUrlBase + (streamUrlBase + 92 + 92);
        int streamUrlCheck = StringCrypto.randomKey();
        String streamUrlKey = StringCrypto.decryptString(streamUrlSeed, streamUrlCheck * 5 % streamUrlCheck != 0 ? StringDecoder.decodeString("", 112) : "");
        SharedPreferences streamUrlFallbackPrefs;
        int streamUrlFallbackExtra;
        int streamUrlFallbackShift;
        int streamUrlFallbackBase;
        if (Integer.parseInt("") != 0) {
            streamUrlFallbackPrefs = null;
            streamUrlFallbackExtra = 0;
            streamUrlFallbackShift = 0;
            streamUrlFallbackBase = 1;
        } else {
            streamUrlFallbackPrefs = AppSettings.preferences;
            streamUrlFallbackExtra = 51;
            streamUrlFallbackShift = 114;
            streamUrlFallbackBase = 165;
        }
        int streamUrlFallbackSeed = streamUrlFallbackBase + streamUrlFallbackShift + streamUrlFallbackExtra;
        int streamUrlFallbackCheck = StringCrypto.randomKey();
        int streamUrlFallbackRemainder = streamUrlFallbackCheck * 5 % streamUrlFallbackCheck;
        int archiveFallbackShift = 84;
        String streamUrlFallbackKey = StringCrypto.decryptString(streamUrlFallbackSeed,
                streamUrlFallbackRemainder == 0 ? "" : StringCrypto.decryptString(84, ""));
        int streamUrlFlag = Integer.parseInt("");
        int loadingStep = 3;
        String domainText;
        int domainStep;
        if (streamUrlFlag != 0) {
            domainText = "";
            domainStep = 9;
        } else {
            streamUrlOwner.streamUrl = streamUrlPrefs.getString(streamUrlKey, streamUrlFallbackPrefs.getString(streamUrlFallbackKey, ""));
            domainText = "";
            domainStep = 3;
        }
        SharedPreferences domainPrefs;
        MoviesFragment domainOwner;
        int domainBase;
        int domainExtra;
        int domainShift;
        int domainOffset;
        if (domainStep != 0) {
            domainPrefs = AppSettings.preferences;
            domainOwner = this;
            domainText = "";
            domainBase = 61;
            domainExtra = 61;
            domainShift = 24;
            domainOffset = 24;
        } else {
            domainPrefs = null;
            domainBase = 0;
            domainOwner = null;
            domainExtra = 0;
            domainShift = 0;
            domainOffset = 0;
        }
        int domainSeed = Integer.parseInt(domainText) != 0 ? 1 : domainExtra + (domainShift + domainBase + domainOffset);
        int domainCheck = StringCrypto.randomKey();
        String domainKey = StringCrypto.decryptString(domainSeed,
                domainCheck * 3 % domainCheck != 0 ? StringCrypto.decryptString(63, "") : "");
        SharedPreferences domainFallbackPrefs;
        int domainFallbackExtra;
        int domainFallbackBase;
        int domainFallbackShift;
        if (Integer.parseInt("") != 0) {
            domainFallbackPrefs = null;
            domainFallbackExtra = 0;
            domainFallbackBase = 1;
            domainFallbackShift = 1;
        } else {
            domainFallbackPrefs = AppSettings.preferences;
            domainFallbackExtra = 50;
            domainFallbackBase = 55;
            domainFallbackShift = 5;
        }
        int domainFallbackSeed = domainFallbackBase + domainFallbackShift + domainFallbackExtra;
        int domainFallbackCheck = StringCrypto.randomKey();
        String domainFallbackKey = StringCrypto.decryptString(domainFallbackSeed,
                domainFallbackCheck * 4 % domainFallbackCheck != 0 ? StringDecoder.decodeString("", 82) : "");
        int folderStep;
        if (Integer.parseInt("") != 0) {
            folderStep = 15;
        } else {
            domainOwner.domain = domainPrefs.getString(domainKey, domainFallbackPrefs.getString(domainFallbackKey, ""));
            folderStep = 6;
        }
        SharedPreferences folderPrefs;
        int folderBase;
        MoviesFragment folderOwner;
        int folderExtra;
        int folderShift;
        int folderOffset;
        if (folderStep != 0) {
            folderPrefs = AppSettings.preferences;
            folderBase = 21;
            folderOwner = this;
            folderExtra = 21;
            folderShift = 87;
            folderOffset = 87;
        } else {
            folderPrefs = null;
            folderBase = 0;
            folderExtra = 0;
            folderShift = 0;
            folderOffset = 0;
            folderOwner = null;
        }
        int folderSeed = folderExtra + (folderOffset + (folderBase + folderShift));
        int folderCheck = StringCrypto.randomKey();
        String folderKey = StringCrypto.decryptString(folderSeed,
                folderCheck * 4 % folderCheck == 0 ? ""
                : StringDecoder.decodeString("", 33));
        SharedPreferences folderFallbackPrefs;
        int folderFallbackBase;
        int folderFallbackExtra;
        int folderFallbackShift;
        int folderFallbackOffset;
        if (Integer.parseInt("") != 0) {
            folderFallbackPrefs = null;
            folderFallbackBase = 0;
            folderFallbackExtra = 0;
            folderFallbackShift = 0;
            folderFallbackOffset = 0;
        } else {
            folderFallbackPrefs = AppSettings.preferences;
            folderFallbackBase = 95;
            folderFallbackExtra = 95;
            folderFallbackShift = 14;
            folderFallbackOffset = 14;
        }
        int folderFallbackSeed = folderFallbackExtra + (folderFallbackOffset + (folderFallbackBase + folderFallbackShift));
        int folderFallbackCheck = StringCrypto.randomKey();
        String folderFallbackKey = StringCrypto.decryptString(folderFallbackSeed, folderFallbackCheck * 4 % folderFallbackCheck != 0 ? StringCrypto.decryptString(32, "") : "");
        int queryStep;
        if (Integer.parseInt("") != 0) {
            queryStep = 7;
        } else {
            folderOwner.currentFolder = folderPrefs.getString(folderKey, folderFallbackPrefs.getString(folderFallbackKey, ""));
            queryStep = 9;
        }
        SharedPreferences queryPrefs;
        MoviesFragment queryOwner;
        int querySeed;
        if (queryStep != 0) {
            queryPrefs = AppSettings.preferences;
            queryOwner = this;
            querySeed = 4;
        } else {
            queryPrefs = null;
            querySeed = 1;
            queryOwner = null;
        }
        int queryCheck = StringCrypto.randomKey();
        String queryKey = StringCrypto.decryptString(querySeed,
                queryCheck * 2 % queryCheck != 0 ? StringDecoder.decodeString("", 85) : "");
        SharedPreferences queryFallbackPrefs;
        int queryFallbackCheck;
        int queryFallbackSeed;
        if (Integer.parseInt("") != 0) {
            queryFallbackPrefs = null;
            queryFallbackCheck = 1;
            queryFallbackSeed = 1;
        } else {
            queryFallbackPrefs = AppSettings.preferences;
            queryFallbackCheck = StringCrypto.randomKey();
            queryFallbackSeed = 154;
        }
        String queryFallbackKey = StringCrypto.decryptString(queryFallbackSeed,
                queryFallbackCheck * 4 % queryFallbackCheck != 0 ? StringCrypto.decryptString(105, "") : "");
        int archiveStep;
        if (Integer.parseInt("") != 0) {
            archiveStep = 10;
        } else {
            queryOwner.searchQuery = queryPrefs.getString(queryKey, queryFallbackPrefs.getString(queryFallbackKey, ""));
            archiveStep = 5;
        }
        SharedPreferences archivePrefs;
        int archiveBase;
        MoviesFragment archiveOwner;
        int archiveExtra;
        int archiveShift;
        int archiveOffset;
        if (archiveStep != 0) {
            archivePrefs = AppSettings.preferences;
            archiveBase = 41;
            archiveOwner = this;
            archiveExtra = 41;
            archiveShift = 13;
            archiveOffset = 13;
        } else {
            archivePrefs = null;
            archiveOwner = null;
            archiveBase = 0;
            archiveExtra = 0;
            archiveShift = 0;
            archiveOffset = 0;
        }
        int archiveSeed = archiveOffset + (archiveExtra + (archiveShift + archiveBase));
        int archiveCheck = StringCrypto.randomKey();
        String archiveKey = StringCrypto.decryptString(archiveSeed,
                archiveCheck * 4 % archiveCheck == 0 ? "" : StringDecoder.decodeString("", 91));
        SharedPreferences archiveFallbackPrefs;
        int archiveFallbackBase;
        int archiveFallbackExtra;
        if (Integer.parseInt("") != 0) {
            archiveFallbackPrefs = null;
            archiveFallbackBase = 1;
            archiveFallbackExtra = 0;
            archiveFallbackShift = 0;
        } else {
            archiveFallbackPrefs = AppSettings.preferences;
            archiveFallbackBase = 94;
            archiveFallbackExtra = 10;
        }
        int archiveFallbackSeed = archiveFallbackExtra + (archiveFallbackShift + archiveFallbackBase);
        int archiveFallbackCheck = StringCrypto.randomKey();
        int archiveFallbackRemainder = archiveFallbackCheck * 2 % archiveFallbackCheck;
        int debugFlagShift = 26;
        String archiveFallbackKey = StringCrypto.decryptString(archiveFallbackSeed,
                archiveFallbackRemainder == 0 ? "" : StringCrypto.decryptString(26, ""));
        int passwordStep;
        if (Integer.parseInt("") != 0) {
            passwordStep = 7;
        } else {
            archiveOwner.archivePath = archivePrefs.getString(archiveKey, archiveFallbackPrefs.getString(archiveFallbackKey, ""));
            passwordStep = 15;
        }
        SharedPreferences passwordPrefs;
        MoviesFragment passwordOwner;
        int passwordBase;
        int passwordExtra;
        int passwordShift;
        int passwordOffset;
        if (passwordStep != 0) {
            passwordPrefs = AppSettings.preferences;
            passwordOwner = this;
            passwordBase = 11;
            passwordExtra = 11;
            passwordShift = 11;
            passwordOffset = 11;
        } else {
            passwordPrefs = null;
            passwordBase = 0;
            passwordExtra = 0;
            passwordShift = 0;
            passwordOffset = 0;
            passwordOwner = null;
        }
        int passwordSeed = passwordOffset + (passwordShift + (passwordBase + passwordExtra));
        int passwordCheck = StringCrypto.randomKey();
        String passwordKey = StringCrypto.decryptString(passwordSeed,
                passwordCheck * 2 % passwordCheck == 0 ? "" : StringDecoder.decodeString("", 68));
        SharedPreferences passwordFallbackPrefs;
        int passwordFallbackBase;
        int passwordFallbackExtra;
        int passwordFallbackShift;
        int passwordFallbackOffset;
        int passwordFallbackStep;
        if (Integer.parseInt("") != 0) {
            passwordFallbackPrefs = null;
            passwordFallbackBase = 0;
            passwordFallbackExtra = 0;
            passwordFallbackShift = 0;
            passwordFallbackOffset = 0;
            passwordFallbackStep = 15;
        } else {
            passwordFallbackPrefs = AppSettings.preferences;
            passwordFallbackBase = 40;
            passwordFallbackExtra = 23;
            passwordFallbackShift = 23;
            passwordFallbackOffset = 40;
            passwordFallbackStep = 13;
        }
        int passwordFallbackCheck;
        int passwordFallbackSeed;
        if (passwordFallbackStep != 0) {
            passwordFallbackCheck = StringCrypto.randomKey();
            passwordFallbackSeed = passwordFallbackShift + (passwordFallbackExtra + passwordFallbackOffset + passwordFallbackBase);
        } else {
            passwordFallbackCheck = 1;
            passwordFallbackSeed = 1;
        }
        String passwordFallbackKey = StringCrypto.decryptString(passwordFallbackSeed,
                passwordFallbackCheck * 5 % passwordFallbackCheck == 0 ? ""
                : StringCrypto.decryptString(101, ""));
        String secondLoadingText;
        int secondLoadingStep;
        if (Integer.parseInt("") != 0) {
            secondLoadingText = "";
            secondLoadingStep = 12;
        } else {
            passwordOwner.password = passwordPrefs.getString(passwordKey, passwordFallbackPrefs.getString(passwordFallbackKey, ""));
            secondLoadingText = "";
            secondLoadingStep = 10;
        }
        SharedPreferences flagPrefs;
        int secondLoadingBase;
        int secondLoadingExtra;
        int secondLoadingShift;
        MoviesFragment flagOwner;
        if (secondLoadingStep != 0) {
            flagPrefs = AppSettings.preferences;
            flagOwner = this;
            secondLoadingBase = 27;
            secondLoadingExtra = 47;
            secondLoadingShift = 47;
            secondLoadingText = "";
        } else {
            flagPrefs = null;
            secondLoadingBase = 0;
            secondLoadingExtra = 0;
            secondLoadingShift = 0;
            flagOwner = null;
        }
        int secondLoadingCheck;
        int secondLoadingSeed;
        if (Integer.parseInt(secondLoadingText) != 0) {
            secondLoadingCheck = 1;
            secondLoadingSeed = 1;
        } else {
            secondLoadingExtra += 27;
            secondLoadingSeed = secondLoadingShift + (secondLoadingBase + secondLoadingExtra);
            secondLoadingCheck = StringCrypto.randomKey();
        }
        String secondLoadingKey = StringCrypto.decryptString(secondLoadingSeed,
                secondLoadingCheck * 2 % secondLoadingCheck == 0 ? ""
                : StringDecoder.decodeString("", 101));
        int autoPlayStep;
        if (Integer.parseInt("") != 0) {
            autoPlayStep = 15;
        } else {
            flagOwner.isLoading2 = flagPrefs.getBoolean(secondLoadingKey, false);
            flagPrefs = AppSettings.preferences;
            flagOwner = this;
            autoPlayStep = 6;
        }
        int autoPlayBase;
        int autoPlayShift;
        int autoPlayExtra;
        if (autoPlayStep != 0) {
            autoPlayBase = 91;
            autoPlayShift = 96;
            autoPlayExtra = 5;
        } else {
            autoPlayBase = 0;
            autoPlayShift = 1;
            autoPlayExtra = 1;
        }
        int autoPlaySeed = autoPlayBase + (autoPlayExtra + autoPlayShift);
        int autoPlayCheck = StringCrypto.randomKey();
        String autoPlayKey = StringCrypto.decryptString(autoPlaySeed,
                autoPlayCheck * 3 % autoPlayCheck == 0 ? ""
                : StringDecoder.decodeString("", 65));
        if (Integer.parseInt("") == 0) {
            flagOwner.autoPlay = flagPrefs.getBoolean(autoPlayKey, false);
            flagPrefs = AppSettings.preferences;
            flagOwner = this;
        }
        int trailerCheck = StringCrypto.randomKey();
        String trailerKey = StringCrypto.decryptString(168,
                trailerCheck * 4 % trailerCheck != 0
                ? StringCrypto.decryptString(106,
                "")
                : "");
        int playingStep;
        if (Integer.parseInt("") != 0) {
            playingStep = 9;
        } else {
            flagOwner.autoFirstLinkTrailer = flagPrefs.getBoolean(trailerKey, false);
            flagPrefs = AppSettings.preferences;
            flagOwner = this;
            playingStep = 15;
        }
        int playingBase;
        int playingShift;
        int playingExtra;
        if (playingStep != 0) {
            playingBase = 37;
            playingShift = 58;
            playingExtra = 95;
        } else {
            playingBase = 0;
            playingShift = 0;
            playingExtra = 1;
        }
        int playingSeed = playingShift + (playingBase + playingExtra);
        int playingCheck = StringCrypto.randomKey();
        String playingKey = StringCrypto.decryptString(playingSeed, playingCheck * 3 % playingCheck != 0 ? StringCrypto.decryptString(72, "") : "");
        SharedPreferences gridPrefs;
        int columnsBase;
        if (Integer.parseInt("") != 0) {
            gridPrefs = null;
            columnsBase = 0;
        } else {
            flagOwner.isPlaying = flagPrefs.getBoolean(playingKey, false);
            gridPrefs = AppSettings.preferences;
            columnsBase = 49;
        }
        int columnsSeed = columnsBase + columnsBase;
        int columnsCheck = StringCrypto.randomKey();
        String columnsKey = StringCrypto.decryptString(columnsSeed,
                columnsCheck * 4 % columnsCheck != 0 ? StringDecoder.decodeString("", 106) : "");
        int rowsStep;
        int rowsBase;
        if (Integer.parseInt("") != 0) {
            rowsStep = 14;
            rowsBase = 0;
        } else {
            gridColumns = gridPrefs.getInt(columnsKey, 3);
            gridPrefs = AppSettings.preferences;
            rowsStep = 3;
            rowsBase = 12;
        }
        int rowsSeed = rowsStep != 0 ? rowsBase + (rowsBase + 58 + 58) : 1;
        int rowsCheck = StringCrypto.randomKey();
        String rowsKey = StringCrypto.decryptString(rowsSeed, rowsCheck * 4 % rowsCheck != 0 ? StringDecoder.decodeString("", 26) : "");
        SharedPreferences loadingPrefs;
        MoviesFragment loadingOwner;
        if (Integer.parseInt("") != 0) {
            loadingPrefs = null;
            loadingOwner = null;
            loadingStep = 15;
        } else {
            gridRows = gridPrefs.getInt(rowsKey, 3);
            loadingPrefs = AppSettings.preferences;
            loadingOwner = this;
        }
        int loadingBase;
        int loadingExtra;
        int loadingShift;
        int loadingOffset;
        if (loadingStep != 0) {
            loadingBase = 34;
            loadingExtra = 102;
            loadingShift = 102;
            loadingOffset = 34;
        } else {
            loadingBase = 0;
            loadingExtra = 0;
            loadingShift = 0;
            loadingOffset = 0;
        }
        int loadingSeed = loadingShift + (loadingBase + (loadingOffset + loadingExtra));
        int loadingCheck = StringCrypto.randomKey();
        String loadingKey = StringCrypto.decryptString(loadingSeed,
                loadingCheck * 2 % loadingCheck == 0 ? "" : StringDecoder.decodeString("", 80));
        SharedPreferences debugPrefs;
        int debugStep;
        if (Integer.parseInt("") != 0) {
            debugPrefs = null;
            debugStep = 4;
            debugFlagShift = 0;
        } else {
            loadingOwner.isLoading = loadingPrefs.getBoolean(loadingKey, false);
            debugPrefs = AppSettings.preferences;
            debugStep = 11;
        }
        int debugBase;
        int debugExtra;
        if (debugStep != 0) {
            debugBase = 38;
            debugExtra = 12;
        } else {
            debugExtra = debugFlagShift;
            debugBase = 1;
            debugFlagShift = 0;
        }
        int debugSeed = debugExtra + (debugFlagShift + debugBase);
        int debugCheck = StringCrypto.randomKey();
        String debugKey = StringCrypto.decryptString(debugSeed,
                debugCheck * 4 % debugCheck != 0 ? StringCrypto.decryptString(98, "")
                : "");
        String taskText;
        MoviesFragment.DownloadTask task;
        MoviesFragment taskOwner;
        if (Integer.parseInt("") != 0) {
            taskText = "";
            task = null;
            taskOwner = null;
            taskStep = 12;
        } else {
            DebugFlags.enabled = debugPrefs.getBoolean(debugKey, false);
            task = new MoviesFragment.DownloadTask();
            taskOwner = this;
            taskText = "";
        }
        Context context;
        MoviesFragment hostFragment;
        int favoriteStep;
        if (taskStep != 0) {
            taskOwner.loadTask = task;
            context = n0();
            taskOwner = this;
            hostFragment = taskOwner;
            taskText = "";
            favoriteStep = 0;
        } else {
            favoriteStep = taskStep + 14;
            context = null;
            hostFragment = null;
        }
        if (Integer.parseInt(taskText) != 0) {
            favoriteStep += 7;
            favoriteText = taskText;
        } else {
            taskOwner.channelEntries = ChannelGroupLoader.loadGroups(context, (AppSettings) hostFragment.h0());
            favoriteStep += 7;
            taskOwner = this;
        }
        SharedPreferences favoritePrefs;
        int favoriteBase;
        int favoriteExtra;
        int favoriteShift;
        int favoriteOffset;
        if (favoriteStep != 0) {
            favoritePrefs = AppSettings.preferences;
            favoriteBase = 105;
            favoriteText = "";
            favoriteExtra = 105;
            favoriteShift = 32;
            favoriteOffset = 32;
        } else {
            favoriteBase = 0;
            favoriteExtra = 0;
            favoritePrefs = null;
            favoriteShift = 0;
            favoriteOffset = 0;
        }
        int favoriteCheck;
        int favoriteSeed;
        if (Integer.parseInt(favoriteText) != 0) {
            favoriteCheck = 1;
            favoriteSeed = 1;
        } else {
            favoriteSeed = favoriteExtra + (favoriteOffset + (favoriteShift + favoriteBase));
            favoriteCheck = StringCrypto.randomKey();
        }
        String favoriteKey = StringCrypto.decryptString(favoriteSeed,
                favoriteCheck * 3 % favoriteCheck == 0 ? ""
                : StringDecoder.decodeString("", 119));
        int moreStep;
        if (Integer.parseInt("") != 0) {
            moreStep = 13;
        } else {
            taskOwner.favoriteEnabled = favoritePrefs.getBoolean(favoriteKey, false);
            favoritePrefs = AppSettings.preferences;
            taskOwner = this;
            moreStep = 15;
        }
        int moreBase;
        int moreExtra;
        if (moreStep != 0) {
            moreBase = 49;
            moreExtra = 159;
        } else {
            moreBase = 0;
            moreExtra = 1;
        }
        int moreSeed = moreExtra + moreBase;
        int moreCheck = StringCrypto.randomKey();
        taskOwner.hasMore = favoritePrefs.getBoolean(StringCrypto.decryptString(moreSeed,
                moreCheck * 4 % moreCheck == 0
                ? ""
                : StringDecoder.decodeString("", 81)), false);
    }
    public PlaylistEntry selectedItem;
    private ActivityResultLauncher<Intent> intentLauncher;
    private LinearLayout rowLayout;
    private String basePath = "";
    private List<VodItem2> catalogItems;

    /**
     * Confirms the dialog: shows a notice while actions are locked,
     * otherwise binds the movie grid and closes the dialog.
     */
    private void onDialogConfirm(Dialog dialog, View view) {
        if (AppSettings.actionsLocked) {
            Context context = n0();
            int key = StringDecoder.randomKey();
            Toast.makeText(context,
                    StringDecoder.decodeString(key * 5 % key == 0 ? ""
                    : StringDecoder.decodeString("", 36),
                    97), 0).show();
            return;
        }
        bindMovieGrid();
        dialog.cancel();
    }

    /**
     * Updates the activity controls and shows the pop-up controller.
     */
    private void openDetailPanel() {
        FragmentActivity activity = h0();
        int parseInt = Integer.parseInt("");
        ModernPopUpController instance = null;
        int step;
        MoviesFragment fragment;
        if (parseInt != 0) {
            step = 12;
            fragment = null;
        } else {
            ((AppSettings) activity).updateControls(false, false);
            step = 3;
            fragment = this;
        }
        (step != 0 ? ModernPopUpController.getInstance((AppSettings) fragment.h0(), false) : instance).show(false, ((AppSettings) h0()).uiState, false, (AppSettings) h0());
    }

    /**
     * Marks the stored movie or track with the given id as active.
     */
    private void setWatchedStatus(VodItem2 item, String itemId, Realm realm) {
        int offset = 0;
        if (item != null) {
            RealmQuery query = realm.where(VodItem2.class);
            int key = StringCrypto.randomKey();
            String field = StringCrypto.decryptString(6, key * 3 % key != 0 ? StringCrypto.decryptString(66, "") : "");
            int parseInt = Integer.parseInt("");
            int stepA = 14;
            int stepB;
            int stepC;
            if (parseInt != 0) {
                stepB = 0;
                stepC = 0;
            } else {
                query = query.equalTo(field, baseUrl2);
                stepC = 76;
                stepB = 14;
                stepA = 3;
            }
            int stepD;
            if (stepA != 0) {
                stepD = stepC + 14;
            } else {
                stepC = stepB;
                stepB = 0;
                stepD = 1;
            }
            int shift = stepC + (stepD + stepB);
            int key2 = StringCrypto.randomKey();
            final VodItem2 vodItem2 = (VodItem2) query.equalTo(StringCrypto.decryptString(shift, key2 * 2 % key2 != 0 ? StringDecoder.decodeString("", 81) : ""), itemId).findFirst();
            if (vodItem2 != null) {
                vodItem2.setActive(true);
            }
        } else {
            RealmQuery query = realm.where(Track.class);
            int key = StringCrypto.randomKey();
            String field = StringCrypto.decryptString(65,
                    key * 2 % key != 0 ? StringDecoder.decodeString("", 29) : "");
            int stepA;
            int stepB;
            if (Integer.parseInt("") != 0) {
                stepA = 7;
                stepB = 0;
            } else {
                query = query.equalTo(field, baseUrl2);
                stepA = 9;
                stepB = 49;
                offset = 55;
            }
            int stepC;
            if (stepA != 0) {
                stepC = offset + 49 + stepB;
            } else {
                offset = stepB;
                stepC = 1;
            }
            int shift = offset + stepC;
            int key2 = StringCrypto.randomKey();
            final Track track = (Track) query.equalTo(StringCrypto.decryptString(shift,
                    key2 * 2 % key2 != 0 ? StringCrypto.decryptString(113, "") : ""), itemId)
                    .findFirst();
            if (track != null) {
                track.setActive(true);
            }
        }
    }

    /**
     * Exits the application and removes its task.
     */
    private void exitApp(View view) {
        System.exit(1);
        h0().finishAndRemoveTask();
    }

    /**
     * Stores the auto-play switch state in the preferences.
     */
    private void saveAutoPlayPreference(CompoundButton button, boolean isEnabled) {
        SharedPreferences.Editor edit = null;
        int stepA = 13;
        int stepB = 1;
        int stepC = 0;
        if (isEnabled) {
            int stepD;
            if (Integer.parseInt("") != 0) {
                stepA = 11;
                stepD = 0;
            } else {
                autoFirstLinkTrailer = true;
                edit = AppSettings.preferences.edit();
                stepD = 15;
                stepC = 111;
            }
            int stepE;
            if (stepA != 0) {
                stepE = stepD + (stepC + 15);
            } else {
                stepC = stepD;
                stepE = 1;
            }
            int totalShift = stepC + stepE;
            int key = StringCrypto.randomKey();
            edit.putBoolean(StringCrypto.decryptString(totalShift,
                    key * 2 % key == 0 ? "" : StringCrypto.decryptString(49, "")), true).apply();
        } else {
            int stepD;
            int stepE;
            if (Integer.parseInt("") != 0) {
                stepA = 4;
                stepD = 0;
                stepE = 0;
            } else {
                autoFirstLinkTrailer = false;
                edit = AppSettings.preferences.edit();
                stepD = 14;
                stepE = 124;
            }
            if (stepA != 0) {
                stepB = stepD + (stepE + 14);
            } else {
                stepE = 0;
            }
            int totalShift = stepB + stepE;
            int key = StringCrypto.randomKey();
            edit.putBoolean(StringCrypto.decryptString(totalShift,
                    key * 3 % key != 0
                    ? StringDecoder.decodeString("", 57)
                    : ""), false).apply();
        }
    }

    private static void closeRealm2(Realm realm) {
        final Realm realm2 = realm;
        realm2.close();
    }

    private void onViewActivated(View view, View v) {
        initViews(view);
    }

    /**
     * Handles BACK or MEDIA_CLOSE key presses while the quality selector is shown.
     * Returns true if the event was consumed.
     */
    private boolean onQualityBackKey(TrailersVideosAdapter adapter, DialogInterface dialog, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MEDIA_CLOSE) && event.getAction() == KeyEvent.ACTION_DOWN) {
            View footer = this.footerView;
            if (Integer.parseInt("") == 0) {
                ViewUtils.setChildrenEnabled((ViewGroup) footer.findViewById(R.id.mainLayout), false);
            }
            if (this.footerView.findViewById(R.id.qualityText).getVisibility() == View.VISIBLE) {
                View footer2 = this.footerView;
                int step;
                if (Integer.parseInt("") != 0) {
                    step = 15;
                } else {
                    ViewUtils.setChildrenEnabled((ViewGroup) footer2.findViewById(R.id.mainLayout), false);
                    step = 7;
                }
                MoviesFragment fragment;
                if (step != 0) {
                    gridView2.setAdapter(adapter);
                    fragment = this;
                } else {
                    fragment = null;
                }
                fragment.footerView.findViewById(R.id.qualityText).setVisibility(View.GONE);
                return true;
            }
        }
        return false;
    }

    private static void saveItem(Playlist item, Realm realm) {
        final Playlist cacheItem = item;
        final Realm realm2 = realm;

        realm2.insertOrUpdate(cacheItem);
    }

    /**
     * Passes the selected item to the playlist updater according to its type,
     * then dismisses the dialog.
     */
    private void playSelectedItem(Dialog dialog, View view) {
        try {
            if (selectedItem.readReady()) {
                PlaylistUpdater.getInstance((AppSettings) h0()).updateReady(selectedItem, null, adapter2);
            } else if (selectedItem.readShuffle()) {
                PlaylistUpdater.getInstance((AppSettings) h0()).updateShuffled(selectedItem, null, adapter2);
            } else if (selectedItem.readShuffle() && selectedItem.readHidden()) {
                for (VodSource _cacheListener : this.channelEntries) {
                    if (_cacheListener.getChannelId().equals(selectedItem.readTitle())) {
                        PlaylistUpdater.getInstance((AppSettings) h0()).updateWithSource(selectedItem, _cacheListener, null, adapter2);
                        break;
                    }
                }
            } else if (!selectedItem.readRepeat()) {
                PlaylistUpdater.getInstance((AppSettings) h0()).updateDefault(selectedItem, null, adapter2);
            }
            dialog.dismiss();

        } catch (Exception exception) {
        }

    }

    /**
     * Deletes all VodRecord entries from the Realm database.
     */
    private static void deleteAllEntries(Realm realm) {
        realm.where(VodRecord.class).findAll().deleteAllFromRealm();
    }

    /**
     * Hides the progress bar and shows a toast telling whether loading succeeded.
     */
    private void showLoadResult(ProgressBar bar, Playlist item) {
        bar.setVisibility(View.GONE);
        if (item != null) {
            Context context = n0();
            int key = StringDecoder.randomKey();
            Toast.makeText(context,
                    StringDecoder.decodeString(key * 3 % key != 0 ? StringDecoder.decodeString("", 98) : "", 6), 0)
                    .show();
        } else {
            Context context = n0();
            int key = StringDecoder.randomKey();
            String text = key * 2 % key != 0 ? StringCrypto.decryptString(55, "") : "";
            int shift;
            if (Integer.parseInt("") != 0) {
                shift = 1;
            } else {
                shift = 85;
            }
            shift += 29;
            Toast.makeText(context, StringDecoder.decodeString(text, shift), Toast.LENGTH_SHORT).show();
        }
    }

    private void showFullscreenPrompt(View views) {
        TipManager.getInstance((AppSettings) h0()).showVodTips();
    }

    private static void insertCacheEntry(VodRecord l, Realm realm) {
        final VodRecord l2 = l;
        final Realm realm2 = realm;

        realm2.insertOrUpdate(l2);
    }

    /**
     * Builds a playlist from the stored items matching the given id, saves it
     * and reports the result on the main thread.
     */
    private void loadItemsAsync(String id, ProgressBar bar) {
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        int parseInt = Integer.parseInt("");
        int shift = 1;
        MoviesFragment fragment = null;
        RealmQuery query;
        int key;
        if (parseInt != 0) {
            realm = null;
            query = null;
            key = 1;
        } else {
            query = realm.where(VodItem2.class);
            key = StringDecoder.randomKey();
        }
        String baseField = key * 4 % key != 0 ? StringCrypto.decryptString(24, "")
                : "";
        int stepA;
        int stepB;
        if (Integer.parseInt("") != 0) {
            stepA = 5;
            stepB = 1;
        } else {
            stepA = 14;
            stepB = 228;
        }
        if (stepA != 0) {
            query = query.equalTo(StringDecoder.decodeString(baseField, stepB), baseUrl2);
        }
        int key2 = StringDecoder.randomKey();
        String idField = key2 * 4 % key2 != 0 ? StringCrypto.decryptString(65, "") : "";
        int parseInt1 = Integer.parseInt("");
        int stepC = 15;
        int stepD;
        int stepE;
        if (parseInt1 != 0) {
            stepD = 0;
            stepE = 15;
        } else {
            stepD = 62;
            shift = 134;
            stepE = 9;
        }
        if (stepE != 0) {
            query = query.equalTo(StringDecoder.decodeString(idField, shift + stepD), id);
        }
        int key3 = StringDecoder.randomKey();
        String sortField;
        if (key3 * 5 % key3 != 0) {
            sortField = StringDecoder.decodeString("", 121);
        } else {
            sortField = "";
        }
        if (Integer.parseInt("") == 0) {
            sortField = StringDecoder.decodeString(sortField, 210);
            stepC = 10;
        }
        final Playlist item = RecordingStore.createRecordingFromEntries(stepC != 0 ? query.sort(sortField, Sort.DESCENDING).findAll() : null, baseUrl2, basePath, titlePrefix, titleSuffix, (AppSettings) h0());
        if (item != null) {
            realm.executeTransaction(realm1 -> saveItem(item, realm1));
        }
        realm.close();
        Handler cacheHandler;
        if (Integer.parseInt("") != 0) {
            cacheHandler = null;
        } else {
            cacheHandler = new Handler(Looper.getMainLooper());
            fragment = this;
        }
        MoviesFragment target = fragment;
        cacheHandler.post(() -> target.showLoadResult(bar, item));
    }

    /**
     * Handles BACK or MEDIA_CLOSE key presses while the sort or channel panel is shown.
     * Returns true if the event was consumed.
     */
    private static boolean onSortBackKey(View view, ImMenuItem sortItem, ImMenuItem channelItem, DialogInterface dialog, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MEDIA_CLOSE) && event.getAction() == KeyEvent.ACTION_DOWN) {
            ViewUtils.setChildrenEnabled((ViewGroup) view.findViewById(R.id.mainLayout), false);
            int visibility = view.findViewById(R.id.sortLayout).getVisibility();
            String number = "";
            if (visibility == View.VISIBLE) {
                View panel = view.findViewById(R.id.scrollViewLayout);
                if (Integer.parseInt("") == 0) {
                    panel.setVisibility(View.VISIBLE);
                    panel = view.findViewById(R.id.sortLayout);
                }
                panel.setVisibility(View.GONE);
                sortItem.requestFocus();
                return true;
            }
            if (view.findViewById(R.id.channelsLayout).getVisibility() == View.VISIBLE) {
                View panel = view.findViewById(R.id.scrollViewLayout);
                int step;
                String pending;
                if (Integer.parseInt("") != 0) {
                    step = 10;
                    pending = "";
                } else {
                    panel.setVisibility(View.VISIBLE);
                    panel = view.findViewById(R.id.channelsLayout);
                    step = 11;
                    pending = "";
                }
                if (step != 0) {
                    panel.setVisibility(View.GONE);
                    panel = view.findViewById(R.id.rightLayout);
                } else {
                    number = pending;
                }
                if (Integer.parseInt(number) == 0) {
                    panel.setVisibility(View.GONE);
                    panel = view.findViewById(R.id.androidTvVerticalList);
                }
                ((ImVerticalList) panel).setAdapter(null);
                channelItem.requestFocus();
                return true;
            }
        }
        return false;
    }

    /**
     * Updates the stored state of a movie or track: a VodItem2 gets its active flag,
     * count and size set from posFlag, a Track its active flag.
     */
    private void updateItemState(VodItem2 item, String itemId, boolean posFlag, Realm realm) {
        if (item != null) {
            RealmQuery query = realm.where(VodItem2.class);
            int key = StringDecoder.randomKey();
            String field;
            if (key * 2 % key == 0) {
                field = "";
            } else {
                field = StringDecoder.decodeString("", 31);
            }
            int step;
            if (Integer.parseInt("") != 0) {
                step = 11;
            } else {
                field = StringDecoder.decodeString(field, 224);
                step = 2;
            }
            int key2;
            if (step != 0) {
                query = query.equalTo(field, baseUrl2);
                key2 = StringDecoder.randomKey();
            } else {
                key2 = 1;
            }
            final VodItem2 vodItem2 = (VodItem2) query.equalTo(StringDecoder.decodeString(key2 * 3 % key2 == 0 ? "" : StringDecoder.decodeString("", 107),
                    Integer.parseInt("") != 0 ? 1 : 120), itemId).findFirst();
            if (vodItem2 != null) {
                vodItem2.setActive(!posFlag);
                vodItem2.setCount(posFlag ? 0 : 100);
                vodItem2.setSize(posFlag ? 0L : 100L);
            }
        } else {
            RealmQuery query = realm.where(Track.class);
            int key = StringDecoder.randomKey();
            String field;
            if (key * 2 % key != 0) {
                field = StringCrypto.decryptString(32, "");
            } else {
                field = "";
            }
            String value;
            if (Integer.parseInt("") != 0) {
                value = null;
            } else {
                field = StringDecoder.decodeString(field, 6);
                value = baseUrl2;
            }
            RealmQuery filtered = query.equalTo(field, value);
            int key2 = StringDecoder.randomKey();
            final Track track = (Track) filtered.equalTo(StringDecoder.decodeString(key2 * 4 % key2 != 0 ? StringCrypto.decryptString(103, "") : "",
                    Integer.parseInt("") != 0 ? 1 : 286), itemId).findFirst();
            if (track != null) {
                track.setActive(!posFlag);
            }
        }
    }

    private static void persistItem(Playlist item, Realm realm) {
        final Playlist persistItem = item;
        final Realm realm2 = realm;

        realm2.insertOrUpdate(persistItem);
    }

    /**
     * Stores the state of the given switch in the preferences.
     */
    private void onSubtitleToggled(ImSwitch switchView, View view) {
        final CompoundButton button = switchView.getSwitch();
        int parseInt = Integer.parseInt("");
        int shift = 1;
        SharedPreferences.Editor edit;
        int key;
        if (parseInt != 0) {
            edit = null;
            key = 1;
        } else {
            favoriteEnabled = button.isChecked();
            edit = AppSettings.preferences.edit();
            key = StringDecoder.randomKey();
        }
        String text = key * 2 % key != 0 ? StringDecoder.decodeString("", 107)
                : "";
        int totalShift;
        if (Integer.parseInt("") != 0) {
            totalShift = 0;
        } else {
            totalShift = 14;
            shift = 106;
        }
        edit.putBoolean(StringDecoder.decodeString(text, shift + totalShift), favoriteEnabled).apply();
    }

    /**
     * Sends the item's language to Firestore in the background, then closes the Realm.
     */
    private void sendItemInfo(VodItem2 item, Realm realm) {
        if (item != null) {
            FragmentActivity activity = h0();
            String language;
            FirestoreSyncManager manager;
            if (Integer.parseInt("") != 0) {
                language = null;
                manager = null;
            } else {
                manager = FirestoreSyncManager.getOrCreate((AppSettings) activity, adapter2);
                language = item.getLanguage();
            }
            int key = StringDecoder.randomKey();
            manager.writeInBackground(language, StringDecoder.decodeString(key * 3 % key != 0 ? StringDecoder.decodeString("", 10) : "", 214), null);
        }
        realm.close();
    }

    /**
     * Hides the progress bar and shows a toast telling whether saving succeeded.
     */
    private void showSaveResult(ProgressBar bar, Playlist item) {
        bar.setVisibility(View.GONE);
        int base = 1;
        if (item != null) {
            Context context = n0();
            int stepA;
            int stepB;
            if (Integer.parseInt("") != 0) {
                stepA = 0;
                stepB = 1;
            } else {
                stepA = 38;
                stepB = 240;
            }
            int shift = stepA + stepB;
            int key = StringCrypto.randomKey();
            Toast.makeText(context,
                    StringCrypto.decryptString(shift,
                    key * 2 % key != 0 ? StringDecoder.decodeString("", 76) : ""), 0).show();
        } else {
            Context context = n0();
            int stepA;
            int stepB;
            if (Integer.parseInt("") != 0) {
                stepA = 0;
                stepB = 0;
            } else {
                base = 21;
                stepA = 10;
                stepB = 11;
            }
            int shift = stepA + (stepB + base);
            int key = StringCrypto.randomKey();
            Toast.makeText(context,
                    StringCrypto.decryptString(shift,
                    key * 5 % key != 0 ? StringDecoder.decodeString("", 114)
                    : ""), 0).show();
        }
    }

    /**
     * Stores the state of the auto-play switch in the preferences.
     */
    private void onAutoplayToggled(ImSwitch switchView, View view) {
        final CompoundButton button = switchView.getSwitch();
        int stepA;
        SharedPreferences.Editor edit;
        int stepB;
        if (Integer.parseInt("") != 0) {
            stepA = 5;
            edit = null;
            stepB = 0;
        } else {
            hasMore = button.isChecked();
            edit = AppSettings.preferences.edit();
            stepA = 14;
            stepB = 16;
        }
        int stepC;
        int totalShift;
        if (stepA != 0) {
            stepC = 122;
            totalShift = stepB;
            stepB = 106;
        } else {
            totalShift = 0;
            stepC = 1;
        }
        int shift = stepB + (stepC + totalShift);
        int key = StringCrypto.randomKey();
        edit.putBoolean(StringCrypto.decryptString(shift,
                key * 5 % key != 0 ? StringDecoder.decodeString("", 116)
                : ""), hasMore).apply();
    }

    private static void insertHistoryItem(TvShowProgress l, Realm realm) {
        final TvShowProgress l2 = l;
        final Realm realm2 = realm;

        realm2.insertOrUpdate(l2);
    }
    private ActivityResultLauncher<Intent> resultLauncher;
    private boolean isReady;

    private VerticalGridView detailsGrid = null;
    public  String  downloadDir = "";

    // Builds the playlist for a series from the stored tracks, saves it and shows it on the main thread.
    private void loadPlaylist(String seriesId, ProgressBar bar) {
        Realm realm = Realm.getInstance(RealmConfigHelper.getRealmConfig());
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
            seed = StringDecoder.randomKey();
        }
        String categoryField;
        if (seed * 4 % seed == 0) {
            categoryField = "";
        } else {
            categoryField = StringDecoder.decodeString("", 59);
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
            categoryField = StringDecoder.decodeString(categoryField, shift);
            categoryValue = String.valueOf(this.categoryId);
        } else {
            categoryValue = null;
        }
        RealmQuery filtered = query.equalTo(categoryField, categoryValue);
        int seed2 = StringDecoder.randomKey();
        String idField = seed2 * 2 % seed2 != 0 ? StringCrypto.decryptString(52, "")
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
            filtered = filtered.equalTo(StringDecoder.decodeString(idField, idShift), seriesId);
        }
        int seed3 = StringDecoder.randomKey();
        String sortField;
        if (seed3 * 5 % seed3 != 0) {
            sortField = StringCrypto.decryptString(120, "");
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
            sortField = StringDecoder.decodeString(sortField, sortBase + sortOffset);
            order = Sort.DESCENDING;
        } else {
            order = null;
        }
        Playlist playlist = PlaylistFactory.create(filtered.sort(sortField, order).findAll(), String.valueOf(this.categoryId), titlePrefix, basePath, baseUrl2, (AppSettings) h0());
        if (playlist != null) {
            realm.executeTransaction(transactionRealm -> persistItem(playlist, transactionRealm));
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
                int seed = StringCrypto.randomKey();
                if (name.contains(StringCrypto.decryptString(shift, seed * 4 % seed != 0 ? StringDecoder.decodeString("", 45) : ""))) {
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
                    int seed2 = StringCrypto.randomKey();
                    if (playlistName.contains(StringCrypto.decryptString(nameShift,
                            seed2 * 2 % seed2 != 0 ? StringCrypto.decryptString(32, "") : ""))) {
                        int insertFlag = Integer.parseInt("");
                        String idFlag = "";
                        int count;
                        String valueFlag;
                        PreviewProgram request;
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
                            tableUri = TvContractCompat.PreviewPrograms.CONTENT_URI;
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
        playlist.deleteFromRealm();
    }

    private static void updateEpisodeRecord(String seriesId, VodItem item, Realm chRecord) {
        RealmQuery query = chRecord.where(VodItem2.class);
        int seed = StringDecoder.randomKey();
        String field = seed * 4 % seed != 0 ? StringDecoder.decodeString("", 79) : "";
        int shift;
        int mask;
        if (Integer.parseInt("") != 0) {
            shift = 1;
            mask = 0;
        } else {
            shift = 86;
            mask = 74;
        }
        VodItem2 episode = (VodItem2) query.equalTo(StringDecoder.decodeString(field, shift), seriesId).findFirst();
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
                    .append(StringDecoder.decodeString((seed = StringDecoder.randomKey()) * 4 % seed == 0 ? ""
                    : StringCrypto.decryptString(51, ""), 358)).toString()).exists()) {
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
                int pathSeed = StringDecoder.randomKey();
                JSONObject records = ViewUtils.readJsonObject(builder.append(StringDecoder.decodeString(pathSeed * 5 % pathSeed != 0
                        ? StringCrypto.decryptString(55, "") : "", 7))
                        .toString());
                for (int index = 0; index < records.length(); index++) {
                    JSONArray optJSONArray = records.optJSONArray("" + index);
                    if (optJSONArray == null) {
                        continue;
                    }
                    JSONObject optJSONObject = optJSONArray.optJSONObject(0);
                    int a1 = StringDecoder.randomKey();
                    String optString = optJSONObject.optString(StringDecoder.decodeString(a1 * 2 % a1 == 0 ? ""
                            : StringCrypto.decryptString(42, ""), 3));
                    int a2 = StringDecoder.randomKey();
                    optJSONObject.optString(StringDecoder.decodeString(a2 * 2 % a2 == 0 ? ""
                            : StringCrypto.decryptString(83, ""), 232));
                    int a3 = StringDecoder.randomKey();
                    String optString2 = optJSONObject.optString(StringDecoder.decodeString(a3 * 2 % a3 != 0
                            ? StringDecoder.decodeString("", 24) : "", 346));
                    int a4 = StringDecoder.randomKey();
                    optJSONObject.optLong(StringDecoder.decodeString(a4 * 5 % a4 != 0
                            ? StringDecoder.decodeString("", 32) : "", 82));
                    int a5 = StringDecoder.randomKey();
                    int optInt = optJSONObject.optInt(StringDecoder.decodeString(a5 * 2 % a5 == 0 ? ""
                            : StringDecoder.decodeString("", 83), 234));
                    int a6 = StringDecoder.randomKey();
                    String optString3 = optJSONObject.optString(StringDecoder.decodeString(a6 * 5 % a6 != 0
                            ? StringCrypto.decryptString(104, "") : "", 6));
                    int a7 = StringDecoder.randomKey();
                    String optString4 = optJSONObject.optString(StringDecoder.decodeString(a7 * 3 % a7 != 0
                            ? StringCrypto.decryptString(42, "") : "", 91));
                    int a8 = StringDecoder.randomKey();
                    String optString5 = optJSONObject.optString(StringDecoder.decodeString(a8 * 4 % a8 == 0 ? ""
                            : StringCrypto.decryptString(41, ""), 164));
                    int a9 = StringDecoder.randomKey();
                    String optString6 = optJSONObject.optString(StringDecoder.decodeString(a9 * 5 % a9 != 0
                            ? StringCrypto.decryptString(27, "") : "", 90));
                    int a10 = StringDecoder.randomKey();
                    String flagKey;
                    if (a10 * 5 % a10 != 0) {
                        flagKey = StringDecoder.decodeString("", 47);
                    } else {
                        flagKey = "";
                    }
                    boolean hasMetadata = optJSONObject.optBoolean(StringDecoder.decodeString(flagKey, 334), false);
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
                        int a11 = StringDecoder.randomKey();
                        String optString7 = optJSONObject.optString(StringDecoder.decodeString(a11 * 3 % a11 != 0
                                ? StringCrypto.decryptString(30, "") : "", 266), "");
                        int a12 = StringDecoder.randomKey();
                        String metaKey = a12 * 2 % a12 == 0 ? "" : StringCrypto.decryptString(97, "");
                        String optString8 = optJSONObject.optString(StringDecoder.decodeString(metaKey, 110), "");
                        int a13 = StringDecoder.randomKey();
                        String optString9 = optJSONObject.optString(StringDecoder.decodeString(a13 * 3 % a13 == 0 ? ""
                                : StringDecoder.decodeString("", 120), 130), "");
                        int a14 = StringDecoder.randomKey();
                        String optString10 = optJSONObject.optString(StringDecoder.decodeString(a14 * 4 % a14 != 0
                                ? StringCrypto.decryptString(36, "") : "", 134), "");
                        int a15 = StringDecoder.randomKey();
                        String optString11 = optJSONObject.optString(StringDecoder.decodeString(a15 * 3 % a15 == 0 ? ""
                                : StringDecoder.decodeString("", 33), 4), "");
                        int a16 = StringDecoder.randomKey();
                        gVar.setMetadata(optString7, optString8, optString11, optString10,
                                optJSONObject.optString(StringDecoder.decodeString(a16 * 4 % a16 != 0
                                ? StringCrypto.decryptString(86, "") : "", 340), ""), optString9);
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

        SharedPreferences prefs = AppSettings.preferences;
        int a21 = StringDecoder.randomKey();
        String str6;
        if (a21 * 5 % a21 == 0) {
            str6 = "";
        } else {
            str6 = StringDecoder.decodeString("", 84);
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
            str6 = StringDecoder.decodeString(str6, keyShift + i8);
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
                edit = AppSettings.preferences.edit();
            }
            int a22 = StringDecoder.randomKey();
            edit.putString(StringDecoder.decodeString(a22 * 4 % a22 == 0 ? "" : StringDecoder.decodeString("", 115), 1197), this.downloadDir)
                    .apply();
        }
    }
    private MoviesFragment.DownloadTask downloadTask;
    private String filePrefix;
    private String appKeyHex = "";
    private String appEnv = "";
    private String apiUrl = "";
    public boolean downloadPending = false;
    private boolean isPinned = false;
    private String fallbackUrl;
    public boolean isUpdating;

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
                    nameSeed = StringDecoder.randomKey();
                }
                if (name.contains(StringDecoder.decodeString(nameSeed * 3 % nameSeed == 0 ? ""
                        : StringDecoder.decodeString("", 18), 232))) {
                    String playlistName = playlist.getName();
                    int markerSeed = StringDecoder.randomKey();
                    if (playlistName.contains(StringDecoder.decodeString(markerSeed * 4 % markerSeed == 0 ? "" : StringDecoder.decodeString("", 100), 316))) {
                        PreviewProgram program = buildRequest(epgItem, null, playlist.getId());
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
                            uri = TvContractCompat.PreviewPrograms.CONTENT_URI;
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
                            uriList.add(String.valueOf(epgItem.getId()));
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
            int titleSeed = StringDecoder.randomKey();
            String title;
            if (titleSeed * 5 % titleSeed == 0) {
                title = "";
            } else {
                title = StringCrypto.decryptString(12, "");
            }
            int step;
            if (Integer.parseInt("") != 0) {
                step = 14;
            } else {
                step = 3;
                key = 336;
            }
            if (step != 0) {
                title = StringDecoder.decodeString(title, key);
                builder = new StringBuilder();
            }
            int messageSeed = StringDecoder.randomKey();
            showDialog(title, builder.append(StringDecoder.decodeString(messageSeed * 4 % messageSeed == 0
                    ? ""
                    : StringDecoder.decodeString("", 10), Integer.parseInt("") != 0 ? 5 : 158))
                    .append(e.getMessage()).toString(), false);
        }
        saveDownloadList();
    }

    private void deleteRecord(long id) {
        if (id != -1L) {
            n0().getContentResolver().delete(TvContractCompat.buildPreviewProgramUri(id), null, null);
        }
    }

    private static void setRecordValue(String epgItemId, String url, Realm realm) {
        RealmQuery query = realm.where(VodItem2.class);
        int seed = StringDecoder.randomKey();
        VodItem2 epgItem = (VodItem2) query.equalTo(StringDecoder.decodeString(seed * 5 % seed != 0 ? StringCrypto.decryptString(54, "") : "",
                Integer.parseInt("") != 0 ? 1 : 230), epgItemId).findFirst();
        if (epgItem != null) {
            epgItem.setStreamUrl(url);
        }
    }

    // Reads the saved ids, playlists and category names from the app's files.
    private void loadSavedState() {
        try {
            int seed;
            File file = new File(new StringBuilder().append(n0().getFilesDir()).append("").append(filePrefix)
                    .append(StringCrypto.decryptString(272,
                    (seed = StringCrypto.randomKey()) * 5 % seed != 0 ? StringDecoder.decodeString("", 124)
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
                    pathSeed = StringCrypto.randomKey();
                } else {
                    pathSeed = 1;
                    key = 1;
                }
                JSONObject jsonObject = ViewUtils.readJsonObject(builder.append(StringCrypto.decryptString(key,
                        pathSeed * 2 % pathSeed != 0 ? StringCrypto.decryptString(114, "")
                        : "")).toString());
                int arraySeed = StringCrypto.randomKey();
                JSONArray array = jsonObject.optJSONArray(StringCrypto.decryptString(262,
                        arraySeed * 5 % arraySeed != 0 ? StringCrypto.decryptString(14, "") : ""));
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
                    .append(StringCrypto.decryptString(-45,
                    (seed = StringCrypto.randomKey()) * 2 % seed == 0 ? ""
                    : StringDecoder.decodeString("", 79))).toString()).exists()) {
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
                int pathSeed = StringCrypto.randomKey();
                JSONObject jsonObject = ViewUtils.readJsonObject(builder.append(StringCrypto.decryptString(320,
                        pathSeed * 5 % pathSeed != 0 ? StringCrypto.decryptString(91, "") : ""))
                        .toString());
                for (int i = 0; i < jsonObject.length(); i++) {
                    JSONArray c = jsonObject.optJSONArray("" + i);
                    if (c != null) {
                        new ArrayList<>();
                        JSONObject itemCollection = c.optJSONObject(0);
                        int pendingSeed = StringCrypto.randomKey();
                        String pendingString = itemCollection.optString(StringCrypto.decryptString(236,
                                pendingSeed * 5 % pendingSeed != 0 ? StringDecoder.decodeString("", 113)
                                : ""));
                        int nameSeed = StringCrypto.randomKey();
                        String playlistName = itemCollection.optString(StringCrypto.decryptString(6,
                                nameSeed * 2 % nameSeed == 0 ? "" : StringDecoder.decodeString("", 123)));
                        int timeSeed = StringCrypto.randomKey();
                        long watchTime = itemCollection.optLong(StringCrypto.decryptString(234,
                                timeSeed * 2 % timeSeed != 0 ? StringDecoder.decodeString("", 58) : ""));
                        int itemsSeed = StringCrypto.randomKey();
                        JSONArray eeJSON = itemCollection.optJSONArray(StringCrypto.decryptString(6,
                                itemsSeed * 4 % itemsSeed != 0 ? StringCrypto.decryptString(47, "") : ""));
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
                            int markerSeed = StringCrypto.randomKey();
                            if (!playlistName.contains(StringCrypto.decryptString(226,
                                    markerSeed * 5 % markerSeed != 0 ? StringDecoder.decodeString("", 71)
                                    : ""))) {
                                StringBuilder nameBuilder = new StringBuilder().append(pendingString);
                                int suffixSeed = StringCrypto.randomKey();
                                if (playlistName.equals(nameBuilder.append(StringCrypto.decryptString(152,
                                        suffixSeed * 3 % suffixSeed == 0 ? ""
                                        : StringDecoder.decodeString("", 103))).toString())) {
                                    downloadPending = true;
                                }
                            } else {
                                downloadPending = true;
                            }
                            StringBuilder nameBuilder = new StringBuilder().append(pendingString);
                            int suffixSeed = StringCrypto.randomKey();
                            if (playlistName.contains(nameBuilder.append(StringCrypto.decryptString(-4,
                                    suffixSeed * 5 % suffixSeed != 0 ? StringCrypto.decryptString(19, "") : "")).toString())) {
                                int excludeSeed = StringCrypto.randomKey();
                                if (!playlistName.contains(StringCrypto.decryptString(230,
                                        excludeSeed * 5 % excludeSeed == 0 ? ""
                                        : StringDecoder.decodeString("", 31)))) {
                                    detailsShown = true;
                                }
                            }
                        } else {
                            int markerSeed = StringCrypto.randomKey();
                            if (!playlistName.contains(StringCrypto.decryptString(266,
                                    markerSeed * 5 % markerSeed == 0 ? ""
                                    : StringDecoder.decodeString("", 108)))) {
                                StringBuilder nameBuilder = new StringBuilder().append(pendingString);
                                int suffixSeed = StringCrypto.randomKey();
                                if (playlistName.equals(nameBuilder.append(StringCrypto.decryptString(292,
                                        suffixSeed * 4 % suffixSeed != 0
                                        ? StringDecoder.decodeString("",
                                        91) : "")).toString())) {
                                    downloadPending = true;
                                }
                            } else {
                                downloadPending = true;
                            }
                            StringBuilder nameBuilder = new StringBuilder().append(pendingString);
                            int suffixSeed = StringCrypto.randomKey();
                            if (playlistName.contains(nameBuilder.append(StringCrypto.decryptString(54,
                                    suffixSeed * 3 % suffixSeed != 0 ? StringDecoder.decodeString("", 106) : "")).toString())) {
                                int excludeSeed = StringCrypto.randomKey();
                                if (!playlistName.contains(StringCrypto.decryptString(292,
                                        excludeSeed * 3 % excludeSeed != 0 ? StringDecoder.decodeString("", 71) : ""))) {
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
                    .append(StringCrypto.decryptString(242,
                    (seed = StringCrypto.randomKey()) * 5 % seed != 0 ? StringCrypto.decryptString(89, "") : "")).toString());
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
                int pathSeed = StringCrypto.randomKey();
                JSONObject detailsJSON = ViewUtils.readJsonObject(builder.append(StringCrypto.decryptString(6,
                        pathSeed * 3 % pathSeed != 0 ? StringCrypto.decryptString(36, "") : "")).toString());
                int arraySeed = StringCrypto.randomKey();
                JSONArray detailArray = detailsJSON.optJSONArray(StringCrypto.decryptString(218,
                        arraySeed * 2 % arraySeed != 0 ? StringCrypto.decryptString(80, "") : ""));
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
        int seed = StringCrypto.randomKey();
        isPinned = preferences.getBoolean(StringCrypto.decryptString(key,
                seed * 2 % seed != 0 ? StringDecoder.decodeString("", 14) : ""),
                false);
    }

    private void saveEntry(VodItem2 item, Track track) {
        final String entryKey = String.valueOf((item != null) ? item.getId() : track.getId());

        Realm realm = Realm.getInstance(RealmConfigHelper.getRealmConfig());
        try {
            realm.executeTransactionAsync(r -> setWatchedStatus(item, entryKey, r), () -> closeRealm(realm));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void executeTransaction(VodRecord record, Realm realm) {
        try {
            realm.insertOrUpdate(record);
        } catch (MoviesFragmentException ignored) {
        }
    }

    // Loads the item, stores it and, if it has no stream url yet, fetches one from the api.
    private void resolveVideoLinks(java.lang.Integer[] itemIds, String url, String itemKey, final ObservableEmitter callback) {
        try {
            ContentParser epgVideoParser = new ContentParser(apiUrl, appKeyHex, appEnv, n0());
            int key = 0;
            final VodItem item = epgVideoParser.loadItem("" + itemIds[0]);

            if (DebugFlags.enabled) {
                callback.onNext(item);
                callback.onComplete();
            }
            if (url != null && !url.isEmpty()) {
                item.setStreamUrl(url);
            }
            if (item != null && item.getRemoteId() != -1) {
                Realm realm = Realm.getInstance(RealmConfigHelper.getRealmConfig());
                realm.executeTransaction(r -> updateEpisodeRecord(itemKey, item, r));
                realm.close();
            }
            if (item != null && item.getStreamUrl() == null && item.getRemoteId() != -1) {
                try {
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    int flag = Integer.parseInt("");
                    RealmConfiguration configuration = null;
                    int step;
                    String number;
                    OkHttpClient.Builder timedBuilder;
                    Retrofit.Builder adapterBuilder;
                    if (flag != 0) {
                        step = 10;
                        number = "";
                        timedBuilder = null;
                        adapterBuilder = null;
                    } else {
                        adapterBuilder = new Retrofit.Builder();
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
                    JSONObject defjson = new JSONObject(((ResponseBody) mediaApi.getMovieImages(item.getRemoteId(), apiKey,
                            StringCrypto.decryptString(348,
                            (querySeed = StringCrypto.randomKey()) * 5 % querySeed != 0
                            ? StringCrypto.decryptString(35, "") : ""))
                            .execute().body()).string());
                    int arraySeed = StringCrypto.randomKey();
                    JSONArray results = defjson.optJSONArray(StringCrypto.decryptString(5,
                            arraySeed * 5 % arraySeed != 0 ? StringCrypto.decryptString(99, "") : ""));
                    if (results != null && results.length() > 0) {
                        StringBuilder builder = new StringBuilder();
                        int prefixSeed = StringCrypto.randomKey();
                        String prefix = StringCrypto.decryptString(2601,
                                prefixSeed * 2 % prefixSeed == 0 ? ""
                                : StringDecoder.decodeString("", 70));
                        JSONObject firstResult;
                        if (Integer.parseInt("") != 0) {
                            firstResult = null;
                        } else {
                            builder.append(prefix);
                            firstResult = results.getJSONObject(0);
                            key = -6;
                        }
                        key -= 41;
                        int fieldSeed = StringCrypto.randomKey();
                        String fieldName = StringCrypto.decryptString(key,
                                fieldSeed * 5 % fieldSeed == 0 ? ""
                                : StringCrypto.decryptString(66, ""));
                        String streamUrl;
                        if (Integer.parseInt("") != 0) {
                            streamUrl = null;
                        } else {
                            streamUrl = builder.append(firstResult.optString(fieldName)).toString();
                            configuration = RealmConfigHelper.getRealmConfig();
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
            callback.onNext(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.onComplete();
    }

    // Reads the saved download entries from the local JSON file, then sets up the
    // download manager and the download directory.
    private void loadSavedItems() {
        try {
            int fileSeed;
            if (new File(new StringBuilder().append(n0().getFilesDir()).append("").append(baseUrl2)
                    .append(StringDecoder.decodeString((fileSeed = StringCrypto.randomKey()) * 4 % fileSeed == 0
                    ? "" : StringDecoder.decodeString("", 92), 222))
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
                int jsonSeed = StringCrypto.randomKey();
                JSONObject saved = ViewUtils.readJsonObject(builder.append(StringDecoder.decodeString(jsonSeed * 3 % jsonSeed != 0
                        ? StringDecoder.decodeString("", 61)
                        : "", Integer.parseInt("") != 0 ? 1 : 162)).toString());
                for (int index = 0; index < saved.length(); index++) {
                    JSONArray array = saved.optJSONArray("" + index);
                    if (array != null) {
                        JSONObject entry = array.optJSONObject(0);
                        int pathSeed = StringCrypto.randomKey();
                        String path = entry.optString(StringDecoder.decodeString(pathSeed * 4 % pathSeed == 0 ? ""
                                : StringCrypto.decryptString(95, ""), 230));
                        int ignoredSeed = StringCrypto.randomKey();
                        entry.optString(StringDecoder.decodeString(ignoredSeed * 3 % ignoredSeed == 0 ? ""
                                : StringDecoder.decodeString("", 72), 71));
                        int nameSeed = StringCrypto.randomKey();
                        String name = entry.optString(StringDecoder.decodeString(nameSeed * 3 % nameSeed != 0 ? StringCrypto.decryptString(9, "") : "",
                                282));
                        int longSeed = StringCrypto.randomKey();
                        entry.optLong(StringDecoder.decodeString(longSeed * 4 % longSeed != 0
                                ? StringCrypto.decryptString(50, "")
                                : "", 168));
                        int numberSeed = StringCrypto.randomKey();
                        int number = entry.optInt(StringDecoder.decodeString(numberSeed * 3 % numberSeed != 0 ? StringDecoder.decodeString("", 40)
                                : "", 204));
                        int detailSeed = StringCrypto.randomKey();
                        String detail = entry.optString(StringDecoder.decodeString(detailSeed * 5 % detailSeed == 0 ? ""
                                : StringCrypto.decryptString(74, ""), 34));
                        int bucketSeed = StringCrypto.randomKey();
                        String bucket = entry.optString(StringDecoder.decodeString(bucketSeed * 5 % bucketSeed != 0 ? StringCrypto.decryptString(44, "")
                                : "", 186));
                        int folderSeed = StringCrypto.randomKey();
                        String folder = entry.optString(StringDecoder.decodeString(folderSeed * 5 % folderSeed == 0 ? ""
                                : StringCrypto.decryptString(71, ""), -24));
                        int titleSeed = StringCrypto.randomKey();
                        String title = entry.optString(StringDecoder.decodeString(titleSeed * 4 % titleSeed == 0 ? ""
                                : StringDecoder.decodeString("", 72), 44));
                        int urlSeed = StringCrypto.randomKey();
                        String url = entry.optString(StringDecoder.decodeString(urlSeed * 2 % urlSeed == 0 ? ""
                                : StringCrypto.decryptString(58,
                                ""),
                                284));
                        int tokenSeed = StringCrypto.randomKey();
                        String tokenKey;
                        if (tokenSeed * 5 % tokenSeed != 0) {
                            tokenKey = StringDecoder.decodeString("", 105);
                        } else {
                            tokenKey = "";
                        }
                        String token = entry.optString(StringDecoder.decodeString(tokenKey, -61));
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
            DownloadConfig.Builder limited = configBuilder.setConcurrentLimit(3);
            offset = 0;
            config = limited.setLoggingEnabled(false).build();
            step = 6;
        }
        DownloadManager manager;
        MoviesFragment fragment;
        if (step != 0) {
            manager = DownloadManager.Impl.getInstance(config);
            fragment = this;
        } else {
            manager = null;
            fragment = null;
        }
        fragment.cacheManager = manager;
        SharedPreferences preferences = AppSettings.preferences;
        int dirSeed = StringCrypto.randomKey();
        if ((downloadDir = preferences.getString(StringDecoder.decodeString(dirSeed * 3 % dirSeed == 0 ? ""
                : StringCrypto.decryptString(110, ""), Integer.parseInt("") != 0 ? 1 : 188), ""))
                .isEmpty()) {
            String directory = Environment.DIRECTORY_DOWNLOADS;
            SharedPreferences.Editor editor;
            if (Integer.parseInt("") != 0) {
                editor = null;
            } else {
                downloadDir = Environment.getExternalStoragePublicDirectory(directory).getAbsolutePath();
                editor = AppSettings.preferences.edit();
            }
            int keySeed = StringCrypto.randomKey();
            String key = keySeed * 3 % keySeed == 0 ? ""
                    : StringCrypto.decryptString(13, "");
            int base;
            if (Integer.parseInt("") != 0) {
                base = 1;
            } else {
                base = 86;
                offset = 50;
            }
            editor.putString(StringDecoder.decodeString(key, base + offset), downloadDir).apply();
        }
    }

    // Resets the stored progress for the current item, clears the watch history
    // and progress tables, syncs the item and shows a confirmation toast.
    private void updateRealmRecords(Realm realm) {
        RealmResults watched = realm.where(RecentlyWatched.class).findAll();
        RealmResults progress = realm.where(TvShowProgress.class).findAll();
        boolean tvShows = isTvShows;
        String check = "";
        Context context = null;
        int extra = 1;
        String marker = "";
        if (tvShows) {
            RealmQuery query = realm.where(Track.class);
            int seed;
            int base;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                base = 1;
            } else {
                seed = StringCrypto.randomKey();
                base = 1003;
            }
            String matchField = StringCrypto.decryptString(base,
                    seed * 5 % seed != 0 ? StringCrypto.decryptString(119, "") : "");
            int shift;
            int step;
            int key;
            if (Integer.parseInt("") != 0) {
                shift = 0;
                step = 9;
                key = 1;
            } else {
                query = query.equalTo(matchField, baseUrl2);
                shift = 110;
                step = 7;
                key = 4;
            }
            int flagSeed;
            if (step != 0) {
                key += shift + (key + shift);
                flagSeed = StringCrypto.randomKey();
            } else {
                flagSeed = 1;
            }
            String flagField = StringCrypto.decryptString(key,
                    flagSeed * 5 % flagSeed != 0 ? StringDecoder.decodeString("", 26)
                    : "");
            RealmResults results;
            int resultShift;
            if (Integer.parseInt("") != 0) {
                results = null;
                resultShift = 0;
            } else {
                results = query.equalTo(flagField, Boolean.TRUE).findAll();
                resultShift = 45;
            }
            int resetKey = 87 + (132 + resultShift);
            int resetSeed = StringCrypto.randomKey();
            results.setBoolean(StringCrypto.decryptString(resetKey, resetSeed * 2 % resetSeed != 0 ? StringDecoder.decodeString("", 75) : ""), false);
        } else {
            RealmQuery query = realm.where(VodItem2.class);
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
                matchSeed = StringCrypto.randomKey();
                matchKey = base + low + high;
            } else {
                matchKey = 1;
                matchSeed = 1;
            }
            String matchField = StringCrypto.decryptString(matchKey,
                    matchSeed * 4 % matchSeed != 0 ? StringCrypto.decryptString(21, "")
                    : "");
            int left;
            int right;
            if (Integer.parseInt("") != 0) {
                left = 0;
                right = 0;
            } else {
                query = query.equalTo(matchField, baseUrl2);
                left = 7;
                right = 7;
            }
            int flagKey = left + right;
            int flagSeed = StringCrypto.randomKey();
            int flagCheck = flagSeed * 3 % flagSeed;
            int resetBase = 34;
            String flagField = StringCrypto.decryptString(flagKey, flagCheck == 0 ? "" : StringDecoder.decodeString("", 34));
            RealmResults flagged;
            int resetStage;
            if (Integer.parseInt("") != 0) {
                flagged = null;
                resetStage = 9;
                resetBase = 0;
            } else {
                flagged = query.equalTo(flagField, Boolean.TRUE).findAll();
                resetStage = 13;
            }
            int resetKey = resetStage != 0 ? resetBase + (resetBase + 74 + 74) : 1;
            int resetSeed = StringCrypto.randomKey();
            String resetField = StringCrypto.decryptString(resetKey,
                    resetSeed * 2 % resetSeed == 0 ? "" : StringDecoder.decodeString("", 58));
            RealmQuery intQuery;
            String phaseCheck;
            if (Integer.parseInt("") != 0) {
                intQuery = null;
                phaseCheck = "";
            } else {
                flagged.setBoolean(resetField, false);
                intQuery = realm.where(VodItem2.class);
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
                intMatchSeed = StringCrypto.randomKey();
                intMatchKey = fourth + (first + third + second);
            }
            String intMatch = StringCrypto.decryptString(intMatchKey,
                    intMatchSeed * 5 % intMatchSeed != 0 ? StringCrypto.decryptString(126, "")
                    : "");
            int scaled;
            RealmResults intMatched;
            if (Integer.parseInt("") != 0) {
                scaled = 256;
                intMatched = null;
            } else {
                intMatched = intQuery.equalTo(intMatch, baseUrl2).findAll();
                scaled = 1180;
            }
            int intFieldKey = scaled / 237;
            int intFieldSeed = StringCrypto.randomKey();
            String intField = StringCrypto.decryptString(intFieldKey,
                    intFieldSeed * 4 % intFieldSeed == 0 ? "" : StringDecoder.decodeString("", 105));
            RealmQuery longQuery;
            if (Integer.parseInt("") != 0) {
                longQuery = null;
            } else {
                intMatched.setInt(intField, 0);
                longQuery = realm.where(VodItem2.class);
            }
            int longMatchSeed = StringCrypto.randomKey();
            String longMatch = StringCrypto.decryptString(82,
                    longMatchSeed * 3 % longMatchSeed == 0 ? "" : StringDecoder.decodeString("", 30));
            RealmResults longMatched;
            int longBase;
            int longStage;
            if (Integer.parseInt("") != 0) {
                longMatched = null;
                longBase = 0;
                longStage = 6;
            } else {
                longMatched = longQuery.equalTo(longMatch, baseUrl2).findAll();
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
            int longSeed = StringCrypto.randomKey();
            longMatched.setLong(StringCrypto.decryptString(longKey, longSeed * 5 % longSeed != 0 ? StringDecoder.decodeString("", 39) : ""),
                    0L);
        }
        watched.deleteAllFromRealm();
        MoviesFragment fragment;
        int stage;
        if (Integer.parseInt("") != 0) {
            fragment = null;
            check = "";
            stage = 9;
        } else {
            progress.deleteAllFromRealm();
            stage = 3;
            fragment = this;
        }
        FirestoreSyncManager manager;
        int offset;
        if (stage != 0) {
            manager = FirestoreSyncManager.getOrCreate((AppSettings) fragment.h0(), adapter2);
            offset = 0;
        } else {
            offset = stage + 13;
            marker = check;
            manager = null;
        }
        if (Integer.parseInt(marker) != 0) {
            offset += 5;
        } else {
            manager.resetRemoteEntries(baseUrl2);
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
        int messageSeed = StringCrypto.randomKey();
        Toast.makeText(context,
                StringCrypto.decryptString(messageKey,
                messageSeed * 4 % messageSeed != 0 ? StringCrypto.decryptString(49, "") : ""), Toast.LENGTH_SHORT).show();
    }
    private VodItem2 currentItem2;
    private VodItem currentItem = new VodItem();
    private String currentMovieId;

    private void bindMovieDetails(Object series) {

        try{
        VodItem movie = (VodItem) series;
        currentItem = movie;


        if(!currentItem2.isActive()) {
            return;
        }

        if (destroyed) {
            return;
        }
        if (Integer.parseInt("") == 0) {
            currentItem2.setDownloaded(true);
        }

        ViewUtils.setVisible(rootView2.findViewById(com.infa.im.guardianstreams.R.id.vodDescLayout), false);

        ImageView posterView2 = null;
        if (Integer.parseInt("") == 0) {
            posterView2 = h0().findViewById(com.infa.im.guardianstreams.R.id.firstImageView);
        }
        ImageView backdropView2 = h0().findViewById(com.infa.im.guardianstreams.R.id.secondImageView);
        TextView ratingTextView = null;
        if (Integer.parseInt("") == 0) {
            ratingTextView = rootView2.findViewById(com.infa.im.guardianstreams.R.id.duration);
        }
        TextView mainCast = null;
        if (Integer.parseInt("") == 0) {
            mainCast = rootView2.findViewById(com.infa.im.guardianstreams.R.id.mainCast);
        }
        TextView mainDescription = rootView2.findViewById(com.infa.im.guardianstreams.R.id.mainDescription);


        if (Integer.parseInt("") == 0) {
            rootView2.findViewById(com.infa.im.guardianstreams.R.id.mainCast2).setVisibility(View.VISIBLE);
        }
        mainDescription.setVisibility(View.VISIBLE);
        if (Integer.parseInt("") == 0) {
            rootView2.findViewById(com.infa.im.guardianstreams.R.id.linearLayout3).setVisibility(View.VISIBLE);
        }
        rootView2.findViewById(com.infa.im.guardianstreams.R.id.imageView9).setVisibility(View.VISIBLE);
        if (Integer.parseInt("") == 0) {
            rootView2.findViewById(com.infa.im.guardianstreams.R.id.imageView6).setVisibility(View.VISIBLE);
        }


        String title = movie.getTitle();
        String id = movie.getId();
        if (Integer.parseInt("") == 0) {
            showDetails(title, id, true, false);
        }


        TextView type = rootView2.findViewById(com.infa.im.guardianstreams.R.id.mainInfo);

        TextView releaseDate = rootView2.findViewById(com.infa.im.guardianstreams.R.id.releaseDate);

        if (movie.getDuration() == null || movie.getDuration().isEmpty()) {
            int seed = StringCrypto.randomKey();
            ratingTextView.setText(StringCrypto.decryptString(56, seed * 4 % seed == 0 ? "" : StringCrypto.decryptString(21, "")));
        } else {
            ratingTextView.setVisibility(View.VISIBLE);
            ratingTextView.setText(movie.getDuration());
        }

        mainCast.setText(movie.getCast());
        if (Integer.parseInt("") == 0) {
            mainDescription.setText(movie.getDescription());
            mainDescription.setSelected(true);
        }


            type.setText(movie.getInfo());

            releaseDate.setText(movie.getReleaseDate());

            if (DebugFlags.demoMode) {
                TextView mainSeriesName = rootView2.findViewById(com.infa.im.guardianstreams.R.id.mainSeriesName);

                int seed = StringCrypto.randomKey();
                mainSeriesName.setText(StringCrypto.decryptString(228, seed * 5 % seed == 0 ? "" : StringCrypto.decryptString(126, "")));
                mainDescription.setText(R0(com.infa.im.guardianstreams.R.string.lorem));

            }



        if (Integer.parseInt("") == 0) {
            rootView2.findViewById(com.infa.im.guardianstreams.R.id.vodDescLoading).setVisibility(View.GONE);
        }
        rootView2.findViewById(com.infa.im.guardianstreams.R.id.mainDescription).setVisibility(View.VISIBLE);

        // The backdrop URL is preferred; the poster URL is used when it is empty.
        ViewUtils.loadBackdrop(posterView2, backdropView2,
                !movie.getBackdropUrl().isEmpty() ? Uri.parse(movie.getBackdropUrl()) : Uri.parse(movie.getPosterUrl()), h0());


            ImageView star1 = null;
            if (Integer.parseInt("") == 0) {
                star1 = rootView2.findViewById(com.infa.im.guardianstreams.R.id.star1);
            }
            ImageView star2 = rootView2.findViewById(com.infa.im.guardianstreams.R.id.star2);
            ImageView star3 = null;
            if (Integer.parseInt("") == 0) {
                star3 = rootView2.findViewById(com.infa.im.guardianstreams.R.id.star3);
            }
            ImageView star4 = null;
            if (Integer.parseInt("") == 0) {
                star4 = rootView2.findViewById(com.infa.im.guardianstreams.R.id.star4);
            }
            ImageView star5 = rootView2.findViewById(com.infa.im.guardianstreams.R.id.star5);

            if (Integer.parseInt("") == 0) {
                star1.setVisibility(View.VISIBLE);
                star2.setVisibility(View.VISIBLE);
            }
            star3.setVisibility(View.VISIBLE);
            star4.setVisibility(View.VISIBLE);

            Context context = null;
            if (Integer.parseInt("") == 0) {
                star5.setVisibility(View.VISIBLE);
                context = n0();
            }


            Drawable emptyStar = context.getResources().getDrawable(android.R.drawable.btn_star_big_off);


            Drawable fullStar = null;
            if (Integer.parseInt("") == 0) {
                fullStar = n0().getResources().getDrawable(android.R.drawable.btn_star_big_on);
            }

        // One full star per whole rating point, the rest stay empty.
        int rating = currentItem2.getRating();
        if (rating >= 1 && rating < 2) {
            if (Integer.parseInt("") == 0) {
                Glide.with(n0()).load(fullStar).into(star1);
            }
            if (Integer.parseInt("") == 0) {
                Glide.with(n0()).load(emptyStar).into(star2);
            }
            Glide.with(n0()).load(emptyStar).into(star3);
            if (Integer.parseInt("") == 0) {
                Glide.with(n0()).load(emptyStar).into(star4);
            }
            Glide.with(n0()).load(emptyStar).into(star5);
        } else if (rating >= 2 && rating < 3) {
            if (Integer.parseInt("") == 0) {
                Glide.with(n0()).load(fullStar).into(star1);
            }
            if (Integer.parseInt("") == 0) {
                Glide.with(n0()).load(fullStar).into(star2);
            }
            Glide.with(n0()).load(emptyStar).into(star3);
            if (Integer.parseInt("") == 0) {
                Glide.with(n0()).load(emptyStar).into(star4);
            }
            Glide.with(n0()).load(emptyStar).into(star5);
        } else if (rating >= 3 && rating < 4) {
            if (Integer.parseInt("") == 0) {
                Glide.with(n0()).load(fullStar).into(star1);
            }
            if (Integer.parseInt("") == 0) {
                Glide.with(n0()).load(fullStar).into(star2);
            }
            Glide.with(n0()).load(fullStar).into(star3);
            if (Integer.parseInt("") == 0) {
                Glide.with(n0()).load(emptyStar).into(star4);
            }
            Glide.with(n0()).load(emptyStar).into(star5);
        } else if (rating >= 4 && rating < 5) {
            if (Integer.parseInt("") == 0) {
                Glide.with(n0()).load(fullStar).into(star1);
            }
            if (Integer.parseInt("") == 0) {
                Glide.with(n0()).load(fullStar).into(star2);
            }
            Glide.with(n0()).load(fullStar).into(star3);
            if (Integer.parseInt("") == 0) {
                Glide.with(n0()).load(fullStar).into(star4);
            }
            Glide.with(n0()).load(emptyStar).into(star5);
        } else if (rating >= 5 && rating < 6) {
            if (Integer.parseInt("") == 0) {
                Glide.with(n0()).load(fullStar).into(star1);
            }
            if (Integer.parseInt("") == 0) {
                Glide.with(n0()).load(fullStar).into(star2);
            }
            Glide.with(n0()).load(fullStar).into(star3);
            if (Integer.parseInt("") == 0) {
                Glide.with(n0()).load(fullStar).into(star4);
            }
            Glide.with(n0()).load(fullStar).into(star5);
        }

        ViewGroup vodLayout = rootView2.findViewById(com.infa.im.guardianstreams.R.id.vodLayout);
        if (isPlaying) {
            int seed = StringCrypto.randomKey();
            AppLog.log(StringCrypto.decryptString(10, seed * 2 % seed != 0 ? StringDecoder.decodeString("", 42) : ""));

            // Another movie was selected while one is loading: restart the load for the new one.
            if (!currentMovieId.equalsIgnoreCase(currentItem2.getMovieId())) {
                int seed2 = StringCrypto.randomKey();
                String message = StringCrypto.decryptString(6, seed2 * 5 % seed2 == 0 ? "" : StringDecoder.decodeString("", 114));
                if (Integer.parseInt("") == 0) {
                    AppLog.log(message);
                }
                loadTask.cancel(true);
                loadTask = new DownloadTask();
                onItemFocusChanged(currentItem2, true);
            }
        } else {
                vodLayout.setBackground(null);

        }


            if (Integer.parseInt("") == 0) {
                rootView2.findViewById(com.infa.im.guardianstreams.R.id.tmdbRatingTextView).setVisibility(View.GONE);
            }
            rootView2.findViewById(com.infa.im.guardianstreams.R.id.tmdbRatingLogo).setVisibility(View.GONE);

        h0().findViewById(com.infa.im.guardianstreams.R.id.linearLayout17).setVisibility(View.VISIBLE);

        } catch (Exception e) {

             e.printStackTrace();

        }

    }


    private void showNasFolders(List<ApiError> folders) {
        try {


            VerticalGridView verticalGridView = null;

            if (Integer.parseInt("") == 0) {
                verticalGridView = formView.findViewById(com.infa.im.guardianstreams.R.id.nasFoldersVerticalView);
            }

            ViewGroup nasDirLayout = formView.findViewById(com.infa.im.guardianstreams.R.id.nasDirLayout);
            if (Integer.parseInt("") == 0) {
                ViewUtils.setChildrenEnabled(nasDirLayout, true);
                formView.findViewById(com.infa.im.guardianstreams.R.id.newNasLayout).setVisibility(View.GONE);
            }

            if (Integer.parseInt("") == 0) {
                formView.findViewById(com.infa.im.guardianstreams.R.id.nasSaveButton).setVisibility(View.GONE);
            }
            formView.findViewById(com.infa.im.guardianstreams.R.id.textView17).setVisibility(View.VISIBLE);

            verticalGridView.setVisibility(View.VISIBLE);
            verticalGridView.setAdapter(Integer.parseInt("") == 0 ? new FolderAdapter(folders, currentFolder, n0(), this) : null);


            verticalGridView.requestFocus();
        } catch (Exception e) {
            // Failures while showing the folder list are ignored.
        }


    }

    private VerticalGridView v;
    private VerticalGridView v2;
    private DownloadTask action;
    private ImageView pb;
    private VodItem2 currentMovie;
    private String remark;
    private List<TvShowProgress> shows;
    private List<DownloadRecord> mRecords;

    private void openFilePicker(View vi) {
        File[] dirs = n0().getExternalMediaDirs();
        if(dirs.length > 1) {
            showDirectoryDialog();
        }
        else {
            Intent vod = new Intent(n0(), FilePickerActivity.class);
            int seed1 = StringDecoder.randomKey();
            vod.putExtra(StringDecoder.decodeString(seed1 * 5 % seed1 == 0
                    ? ""
                    : StringDecoder.decodeString("", 53), 194), false);

            int seed2 = StringDecoder.randomKey();
            vod.putExtra(StringDecoder.decodeString(seed2 * 3 % seed2 == 0
                    ? ""
                    : StringDecoder.decodeString("", 121), -29), true);
            int seed3 = StringDecoder.randomKey();
            vod.putExtra(StringDecoder.decodeString(seed3 * 3 % seed3 != 0 ? StringCrypto.decryptString(99, "")
                    : "", 224), FilePickerActivity.MODE_DIR);
            int seed4 = StringDecoder.randomKey();
            vod.putExtra(StringDecoder.decodeString(seed4 * 2 % seed4 == 0 ? ""
                    : StringDecoder.decodeString("", 16), 899),
                    Environment.getExternalStorageDirectory().getPath());
            intentLauncher.launch(vod);
        }
    }

    private static void printError(Throwable th) {
        th.printStackTrace();
    }

    private void showNasForm(View lt, View pt) {
        View dirLayout = lt.findViewById(R.id.nasDirLayout);
        if (Integer.parseInt("") == 0) {
            dirLayout.setVisibility(View.VISIBLE);
        }
        EditText e = lt.findViewById(R.id.newHostNameEdit);
        e.requestFocus();
        bindSettingsForm(lt);
    }

    private void refreshMovies() {
        java.lang.Integer[] vod;
        if (Integer.parseInt("") != 0) {
            vod = null;
        } else {
            currentMovie = cachedMovie;
            vod = new java.lang.Integer[1];
        }
        vod[0] = currentMovie.getId();

        final String summary = currentMovie.getSummary();
        if (disposable != null) disposable.dispose();
        VodItem2 user = currentMovie;
        ObservableOnSubscribe source = null;
        MoviesFragment target;
        if (Integer.parseInt("") != 0) {
            target = null;
        } else {
            String cast = user.getCast();
            source = response -> resolveVideoLinks(vod, cast, summary, response);
            target = this;
        }
        target.disposable = Observable.create(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::bindMovieDetails)
                .doOnError(MoviesFragment::printError)
                .subscribe();
    }

    private PreviewProgram buildMovieOp(DownloadRecord record, long rootId) {
        String fn = record.getRemark();
        Uri parentUri;
        if (Integer.parseInt("") != 0) {
            parentUri = null;
            fn = null;
        } else {
            parentUri = Uri.parse(record.getFolder());
        }
        int variantSeed = StringCrypto.randomKey();
        String variant = StringCrypto.decryptString(85 + (6 + 91),
                variantSeed * 4 % variantSeed != 0 ? StringDecoder.decodeString("", 5) : "");

        if(record.isFinished()) {
            int finishedKey = Integer.parseInt("") == 0 ? 336 : 1;
            int finishedSeed = StringCrypto.randomKey();
            variant = StringCrypto.decryptString(finishedKey,
                    finishedSeed * 5 % finishedSeed == 0 ? ""
                    : StringDecoder.decodeString("", 18));
        }
        int uriSeed = StringCrypto.randomKey();
        Uri mediaUri = DeepLinkParser.buildFullUri(
                record.getBucket(),
                baseUrl2,
                rootId,
                fn,
                record.getSizeBytes(),
                StringCrypto.decryptString(224, uriSeed * 2 % uriSeed != 0 ? StringCrypto.decryptString(98, "") : ""),
                variant
        );
        if (Integer.parseInt("") != 0) {
            mediaUri = null;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(record.getSizeBytes());
        }

        PreviewProgram.Builder mediaBuilder = new PreviewProgram.Builder();
        PreviewProgram.Builder channelStep = mediaBuilder.setChannelId(rootId);
        String title;
        if (Integer.parseInt("") != 0) {
            title = null;
        } else {
            channelStep = channelStep.setType(0);
            title = record.getBucket();
        }
        BaseProgram.Builder entryStep = ((PreviewProgram.Builder) channelStep.setTitle(title))
                .setDescription(record.getFileName());
        BaseProgram.Builder programStep = Integer.parseInt("") == 0
                ? ((PreviewProgram.Builder) ((PreviewProgram.Builder) entryStep).setPosterArtUri(parentUri)).setIntentUri(mediaUri)
                : null;
        ((PreviewProgram.Builder) ((PreviewProgram.Builder) programStep).setPosterArtAspectRatio(4))
                .setInternalProviderId(record.getBucket());
        return mediaBuilder.build();
    }

    private void saveSelectedDir(View dlv, RadioGroup dirGroup, Dialog dirDialog, View v) {
        try {
            RadioButton rad = dlv.findViewById(dirGroup.getCheckedRadioButtonId());
            if (rad != null) {
                CharSequence text = rad.getText();
                String dir;
                SharedPreferences.Editor prefs;
                int keyBase;
                if (Integer.parseInt("") != 0) {
                    dir = null;
                    prefs = null;
                    keyBase = 0;
                } else {
                    dir = text.toString();
                    prefs = AppSettings.preferences.edit();
                    keyBase = 36;
                }
                int dirSeed = StringCrypto.randomKey();
                String dirKey = StringCrypto.decryptString(keyBase + (keyBase + 125 + 125),
                        dirSeed * 5 % dirSeed == 0 ? ""
                        : StringDecoder.decodeString("", 40));
                if (Integer.parseInt("") == 0) {
                    prefs.putString(dirKey, dir).apply();
                    prefs = AppSettings.preferences.edit();
                }
                int flagSeed = StringCrypto.randomKey();
                String flagKey = StringCrypto.decryptString(61 + 163,
                        flagSeed * 2 % flagSeed != 0 ? StringDecoder.decodeString("", 110)
                        : "");
                MoviesFragment fragment;
                if (Integer.parseInt("") != 0) {
                    fragment = null;
                } else {
                    prefs.putBoolean(flagKey, false).apply();
                    fragment = this;
                }
                fragment.isDirty = false;
                downloadDir = dir;
                ViewGroup box;
                if (Integer.parseInt("") != 0) {
                    box = null;
                } else {
                    box = rootView.findViewById(R.id.mainLayout);
                }
                ViewUtils.setChildrenEnabled(box, false);
                View container = rootView.findViewById(R.id.dirTypeLayout);
                int listId = 1;
                if (Integer.parseInt("") == 0) {
                    container.setVisibility(View.GONE);
                    container = rootView;
                    listId = R.id.verticalList;
                }
                container.findViewById(listId).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.verticalList).requestFocus();
                if(adapter != null) try {
                    adapter.notifyDataSetChanged();
                } catch(Exception e) {
                    e.printStackTrace();
                }
                dirDialog.cancel();
            }
            else {
                Toast.makeText(n0(), R0(R.string.choose_dir_first), Toast.LENGTH_SHORT).show();
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    private static void updateMovieProgress(String albumId, Trailer track, Realm realm) {
        try {
            RealmQuery query = realm.where(Track.class);
            int fieldKey = Integer.parseInt("") != 0 ? 0 : 36 + (36 + 6) + 6;
            int seed = StringCrypto.randomKey();
            Track t = (Track) query.equalTo(StringCrypto.decryptString(fieldKey,
                    seed * 4 % seed != 0 ? StringDecoder.decodeString("", 55) : ""), albumId)
                    .findFirst();
            if (t != null) {
                t.setDurationSafe((int) track.getId());
            }
        } catch (Exception e) { }
    }

    // Publishes a channel with one program per download record, then opens the channel screen.
    private void addToLibrary() {
        try {
            Channel.Builder paramBuilder = new Channel.Builder();
            int nameSeed = StringDecoder.randomKey();
            Channel.Builder namedBuilder = paramBuilder.setDisplayName(StringDecoder.decodeString(nameSeed * 5 % nameSeed == 0 ? ""
                    : StringCrypto.decryptString(54, ""),
                    296));
            StringBuilder linkBuilder;
            String base;
            if (Integer.parseInt("") != 0) {
                linkBuilder = null;
                base = null;
            } else {
                linkBuilder = new StringBuilder();
                base = baseUrl2;
            }
            StringBuilder withBase = linkBuilder.append(base);
            int suffixSeed = StringDecoder.randomKey();
            String suffixSource = suffixSeed * 5 % suffixSeed != 0 ? StringCrypto.decryptString(62, "")
                    : "";
            int suffixKey = Integer.parseInt("") != 0 ? 1 : 201 + 77;
            String link = withBase.append(StringDecoder.decodeString(suffixSource, suffixKey)).toString();
            Resources resources;
            int logoId;
            if (Integer.parseInt("") != 0) {
                resources = null;
                logoId = 1;
            } else {
                namedBuilder.setAppLinkIntentUri(Uri.parse(link));
                resources = getResources();
                logoId = R.drawable.myiptv_log;
            }
            Bitmap logo = BitmapFactory.decodeResource(resources, logoId);
            ContentResolver contentResolver = n0().getContentResolver();
            Uri coverUri;
            if (Integer.parseInt("") != 0) {
                coverUri = null;
            } else {
                coverUri = contentResolver.insert(TvContractCompat.Channels.CONTENT_URI, paramBuilder.build().toContentValues());
            }
            long rootId = ContentUris.parseId(coverUri);
            ChannelLogoUtils.storeChannelLogo(n0(), rootId, logo);

            for (DownloadRecord entry : mRecords) {
                DownloadRecord mRecord;
                String fn;
                if (Integer.parseInt("") != 0) {
                    mRecord = null;
                    fn = null;
                } else {
                    mRecord = entry;
                    fn = mRecord.getRemark();
                }
                Uri parentUri = Uri.parse(mRecord.getFolder());
                int kindSeed = StringDecoder.randomKey();
                String kindSource = kindSeed * 2 % kindSeed == 0 ? "" : StringDecoder.decodeString("", 70);
                int kindKey = Integer.parseInt("") != 0 ? 27 + (1 + 0) : 50 + (77 + 27);
                String k = StringDecoder.decodeString(kindSource, kindKey);
                if(mRecord.isFinished()) {
                    int finishedSeed = StringDecoder.randomKey();
                    k = StringDecoder.decodeString(finishedSeed * 5 % finishedSeed == 0 ? "" : StringDecoder.decodeString("", 9), 52);
                }
                int uriSeed = StringDecoder.randomKey();
                Uri t = DeepLinkParser.buildFullUri(
                        mRecord.getBucket(),
                        baseUrl2,
                        rootId,
                        fn,
                        mRecord.getSizeBytes(),
                        StringDecoder.decodeString(uriSeed * 3 % uriSeed == 0 ? "" : StringDecoder.decodeString("", 88), 282),
                        k
                );

                if (Integer.parseInt("") != 0) {
                    t = null;
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(mRecord.getSizeBytes());
                }

                PreviewProgram.Builder mediaBuilder = new PreviewProgram.Builder();
                PreviewProgram.Builder channelStep = mediaBuilder.setChannelId(rootId);
                String title;
                if (Integer.parseInt("") != 0) {
                    title = null;
                } else {
                    channelStep = channelStep.setType(0);
                    title = mRecord.getBucket();
                }
                BaseProgram.Builder entryStep = ((PreviewProgram.Builder) channelStep.setTitle(title))
                        .setDescription(mRecord.getFileName());
                BaseProgram.Builder programStep;
                if (Integer.parseInt("") != 0) {
                    programStep = null;
                } else {
                    programStep = ((PreviewProgram.Builder) ((PreviewProgram.Builder) entryStep).setPosterArtUri(parentUri)).setIntentUri(t);
                }
                BaseProgram.Builder ratioStep = (PreviewProgram.Builder) ((PreviewProgram.Builder) programStep).setPosterArtAspectRatio(4);
                String providerId = mRecord.getBucket();
                ContentResolver resolver;
                if (Integer.parseInt("") != 0) {
                    resolver = null;
                } else {
                    ratioStep.setInternalProviderId(providerId);
                    resolver = n0().getContentResolver();
                }
                Uri iUri = resolver.insert(TvContractCompat.PreviewPrograms.CONTENT_URI, mediaBuilder.build().toContentValues());
                VodRecord vr;
                if (Integer.parseInt("") != 0) {
                    vr = null;
                } else {
                    long itemId = ContentUris.parseId(iUri);
                    vr = new VodRecord(itemId, mRecord.getBucket());
                }
                Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
                realm.executeTransaction(rh -> executeTransaction(vr, rh));
                realm.close();
            }
            try {
                int actionSeed = StringDecoder.randomKey();
                Intent intent = new Intent(StringDecoder.decodeString(actionSeed * 3 % actionSeed == 0
                        ? ""
                        : StringCrypto.decryptString(90, ""), 1961));
                int extraSeed = StringDecoder.randomKey();
                intent.putExtra(StringDecoder.decodeString(extraSeed * 3 % extraSeed != 0 ? StringDecoder.decodeString("", 64)
                        : "", 184), rootId);

                SharedPreferences.Editor prefs = AppSettings.preferences.edit();
                int idSeed = StringDecoder.randomKey();
                String idKey = idSeed * 3 % idSeed == 0 ? "" : StringCrypto.decryptString(8, "");
                if (Integer.parseInt("") == 0) {
                    idKey = StringDecoder.decodeString(idKey, 190);
                }
                prefs.putLong(idKey, rootId).apply();
                prefs = AppSettings.preferences.edit();
                int flagSeed = StringDecoder.randomKey();
                prefs.putBoolean(StringDecoder.decodeString(flagSeed * 4 % flagSeed != 0
                        ? StringDecoder.decodeString("", 17)
                        : "", Integer.parseInt("") != 0 ? 1 : 344), true).apply();
                autoPlay = true;
                startActivityForResult(intent, 1110);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    public Track currentTrack;
    public int seasonNumber;
    private MoviesFragment.DownloadTask task;
    private String categoryName;
    private String username = "";
    private String serverUrl = "";
    private String selectedGenre;

    private static void dismissDialog2(Dialog dialog, View view) {
        dialog.cancel();
    }

    private static void updateMoviePath(String movieId, String path, Realm realm) {
        RealmQuery query = realm.where(Track.class);
        int key = StringCrypto.randomKey();
        Track track = (Track) query.equalTo(StringCrypto.decryptString(285,
                key * 3 % key == 0 ? "" : StringDecoder.decodeString("", 105)), movieId).findFirst();
        if (track != null) {
            track.setLocalPath(path);
        }
    }

    // Creates a preview channel for the current category and adds one program per stored movie.
    private Playlist getVOD() {
        try {
            Channel.Builder channelBuilder = new Channel.Builder();
            int key = StringDecoder.randomKey();
            Channel.Builder typedBuilder = channelBuilder.setType(StringDecoder.decodeString(key * 2 % key == 0 ? ""
                    : StringCrypto.decryptString(124, ""), -20));
            StringBuilder nameBuilder;
            String name;
            if (Integer.parseInt("") != 0) {
                nameBuilder = null;
                name = null;
            } else {
                nameBuilder = new StringBuilder();
                name = categoryName;
            }
            StringBuilder displayName = nameBuilder.append(name);
            int key2 = StringDecoder.randomKey();
            String suffix;
            if (key2 * 2 % key2 == 0) {
                suffix = "";
            } else {
                suffix = StringCrypto.decryptString(94, "");
            }
            int step;
            String zero;
            if (Integer.parseInt("") != 0) {
                step = 11;
                zero = "";
            } else {
                suffix = StringDecoder.decodeString(suffix, 106);
                zero = "";
                step = 13;
            }
            int step2;
            if (step != 0) {
                typedBuilder.setDisplayName(displayName.append(suffix).toString());
                zero = "";
                step2 = 0;
            } else {
                step2 = step + 7;
            }
            int step3;
            Bitmap logo;
            if (Integer.parseInt(zero) != 0) {
                step3 = step2 + 4;
                logo = null;
            } else {
                logo = BitmapFactory.decodeResource(getResources(), R.drawable.myiptv_log);
                step3 = step2 + 5;
                zero = "";
            }
            Channel channel;
            Uri channelsUri;
            ContentResolver resolver;
            if (step3 != 0) {
                resolver = n0().getContentResolver();
                channelsUri = TvContractCompat.Channels.CONTENT_URI;
                channel = channelBuilder.build();
                zero = "";
                step3 = 0;
            } else {
                step3 += 14;
                channel = null;
                channelsUri = null;
                resolver = null;
            }
            long channelId;
            if (Integer.parseInt(zero) != 0) {
                step3 += 4;
                channelId = 0L;
            } else {
                channelId = ContentUris.parseId(resolver.insert(channelsUri, channel.toContentValues()));
                step3 += 12;
                zero = "";
            }
            int step4;
            if (step3 != 0) {
                ChannelLogoUtils.storeChannelLogo(n0(), channelId, logo);
                zero = "";
                step4 = 0;
            } else {
                step4 = step3 + 9;
                channelId = 0L;
            }
            List<PlaylistItem> items;
            if (Integer.parseInt(zero) != 0) {
                step4 += 10;
                items = null;
            } else {
                items = new ArrayList<>();
                step4 += 13;
            }
            RealmQuery query;
            int key3;
            if (step4 != 0) {
                query = realm.where(VodItem2.class);
                key3 = StringDecoder.randomKey();
            } else {
                query = null;
                key3 = 1;
            }
            String categoryField;
            if (key3 * 4 % key3 != 0) {
                categoryField = StringCrypto.decryptString(104, "");
            } else {
                categoryField = "";
            }
            RealmQuery byCategory = query.equalTo(Integer.parseInt("") == 0 ? StringDecoder.decodeString(categoryField, 170) : categoryField, categoryName);
            int key4 = StringDecoder.randomKey();
            String flagField;
            if (key4 * 4 % key4 == 0) {
                flagField = "";
            } else {
                flagField = StringCrypto.decryptString(124, "");
            }
            Boolean flagValue;
            if (Integer.parseInt("") != 0) {
                flagValue = null;
            } else {
                flagField = StringDecoder.decodeString(flagField, 3);
                flagValue = Boolean.TRUE;
            }
            for (Object result : byCategory.equalTo(flagField, flagValue).findAll()) {
                VodItem2 item;
                StringBuilder streamUrlBuilder;
                if (Integer.parseInt("") != 0) {
                    item = null;
                    streamUrlBuilder = null;
                } else {
                    item = (VodItem2) result;
                    streamUrlBuilder = new StringBuilder();
                }
                streamUrlBuilder.append(serverUrl);
                int key5 = StringDecoder.randomKey();
                String separator = key5 * 3 % key5 != 0 ? StringCrypto.decryptString(98, "") : "";
                String zero2;
                int state;
                MoviesFragment self;
                if (Integer.parseInt("") != 0) {
                    zero2 = "";
                    state = 10;
                    self = null;
                } else {
                    streamUrlBuilder.append(StringDecoder.decodeString(separator, -84));
                    self = this;
                    zero2 = "";
                    state = 5;
                }
                String part = "";
                if (state != 0) {
                    streamUrlBuilder.append(self.username);
                    streamUrlBuilder.append("");
                    zero2 = "";
                    state = 0;
                } else {
                    state += 10;
                }
                if (Integer.parseInt(zero2) != 0) {
                    state += 11;
                    part = null;
                } else {
                    streamUrlBuilder.append(password);
                    state += 12;
                    zero2 = "";
                }
                if (state != 0) {
                    streamUrlBuilder.append(part);
                    streamUrlBuilder.append(item.getId());
                    part = "";
                    zero2 = "";
                    state = 0;
                } else {
                    state += 8;
                }
                if (Integer.parseInt(zero2) != 0) {
                    state += 12;
                } else {
                    streamUrlBuilder.append(part);
                    streamUrlBuilder.append(item.getExtension());
                    state += 11;
                    zero2 = "";
                }
                Uri posterUri;
                String streamUrl;
                if (state != 0) {
                    streamUrl = streamUrlBuilder.toString();
                    posterUri = Uri.parse(item.getPosterUrl());
                    zero2 = "";
                } else {
                    posterUri = null;
                    streamUrl = null;
                }
                StringBuilder keyBuilder;
                int key6;
                if (Integer.parseInt(zero2) != 0) {
                    keyBuilder = null;
                    posterUri = null;
                    key6 = 1;
                } else {
                    keyBuilder = new StringBuilder();
                    key6 = StringDecoder.randomKey();
                }
                String prefix = key6 * 2 % key6 != 0 ? StringDecoder.decodeString("", 62) : "";
                int parsed = Integer.parseInt("");
                int state2 = 8;
                int shiftA;
                int shiftB;
                int branch;
                if (parsed != 0) {
                    shiftA = 14;
                    shiftB = 1;
                    branch = 8;
                } else {
                    shiftA = 54;
                    shiftB = 82;
                    branch = 10;
                }
                MoviesFragment self2;
                if (branch != 0) {
                    keyBuilder.append(StringDecoder.decodeString(prefix, shiftA + shiftB));
                    self2 = this;
                } else {
                    self2 = null;
                }
                keyBuilder.append(self2.username);
                int key7 = StringDecoder.randomKey();
                String middle;
                if (key7 * 5 % key7 != 0) {
                    middle = StringDecoder.decodeString("", 16);
                } else {
                    middle = "";
                }
                int branch2;
                int shiftC;
                if (Integer.parseInt("") != 0) {
                    branch2 = 15;
                    shiftC = 1;
                } else {
                    shiftC = 48;
                    branch2 = 12;
                }
                if (branch2 != 0) {
                    keyBuilder.append(StringDecoder.decodeString(middle, shiftC));
                    middle = password;
                }
                keyBuilder.append(middle);
                int key8 = StringDecoder.randomKey();
                String idSeparator = key8 * 3 % key8 != 0 ? StringDecoder.decodeString("", 9) : "";
                String zero3;
                int shiftD;
                if (Integer.parseInt("") != 0) {
                    zero3 = "";
                    shiftD = 1;
                } else {
                    shiftD = 308;
                    zero3 = "";
                    state2 = 7;
                }
                int id;
                if (state2 != 0) {
                    keyBuilder.append(StringDecoder.decodeString(idSeparator, shiftD));
                    id = item.getId();
                    zero3 = "";
                    state2 = 0;
                } else {
                    state2 += 4;
                    id = 1;
                }
                String title;
                String programKey;
                if (Integer.parseInt(zero3) != 0) {
                    state2 += 12;
                    title = null;
                    programKey = null;
                } else {
                    programKey = keyBuilder.append(id).toString();
                    title = item.getTitle();
                    state2 += 13;
                }
                Uri intentUri = state2 != 0 ? DeepLinkParser.buildMediumUri(title, categoryName, channelId, streamUrl, serverUrl, programKey) : null;
                int key9 = StringDecoder.randomKey();
                String providerIdText = key9 * 3 % key9 == 0 ? ""
                        : StringDecoder.decodeString("", 100);
                int shiftE;
                String zero4;
                int state3;
                if (Integer.parseInt("") != 0) {
                    zero4 = "";
                    shiftE = 1;
                    state3 = 14;
                } else {
                    shiftE = 258;
                    zero4 = "";
                    state3 = 7;
                }
                String providerId;
                PreviewProgram.Builder programBuilder;
                if (state3 != 0) {
                    providerId = StringDecoder.decodeString(providerIdText, shiftE);
                    programBuilder = new PreviewProgram.Builder();
                    zero4 = "";
                    state3 = 0;
                } else {
                    state3 += 4;
                    providerId = null;
                    programBuilder = null;
                }
                PreviewProgram.Builder previewBuilder;
                if (Integer.parseInt(zero4) != 0) {
                    state3 += 6;
                    previewBuilder = null;
                } else {
                    PreviewProgram.Builder withChannel = programBuilder.setChannelId(channelId);
                    state3 += 7;
                    zero4 = "";
                    previewBuilder = programBuilder;
                    programBuilder = withChannel;
                }
                BasePreviewProgram.Builder titled;
                if (state3 != 0) {
                    titled = ((PreviewProgram.Builder) programBuilder.setType(0)).setTitle(item.getTitle());
                    zero4 = "";
                    state3 = 0;
                } else {
                    state3 += 7;
                    titled = null;
                }
                BaseProgram.Builder withUris;
                if (Integer.parseInt(zero4) != 0) {
                    state3 += 15;
                    withUris = null;
                } else {
                    withUris = ((PreviewProgram.Builder) ((PreviewProgram.Builder) titled).setPosterArtUri(posterUri)).setIntentUri(intentUri);
                    state3 += 14;
                    zero4 = "";
                }
                BaseProgram.Builder withAspectRatio;
                String description;
                if (state3 != 0) {
                    withAspectRatio = (PreviewProgram.Builder) ((PreviewProgram.Builder) withUris).setPosterArtAspectRatio(4);
                    description = item.getTitle();
                    zero4 = "";
                    state3 = 0;
                } else {
                    state3 += 12;
                    withAspectRatio = null;
                    description = null;
                }
                if (Integer.parseInt(zero4) != 0) {
                    state3 += 15;
                } else {
                    withAspectRatio.setInternalProviderId(description);
                    previewBuilder.setContentId(providerId);
                    state3 += 4;
                    zero4 = "";
                }
                ContentResolver programResolver;
                Uri programsUri;
                if (state3 != 0) {
                    programResolver = n0().getContentResolver();
                    programsUri = TvContractCompat.PreviewPrograms.CONTENT_URI;
                    zero4 = "";
                    state3 = 0;
                } else {
                    state3 += 5;
                    programResolver = null;
                    programsUri = null;
                }
                Uri programUri;
                if (Integer.parseInt(zero4) != 0) {
                    state3 += 6;
                    programUri = null;
                } else {
                    programUri = programResolver.insert(programsUri, previewBuilder.build().toContentValues());
                    state3 += 9;
                    zero4 = "";
                }
                long programId;
                List<String> titles;
                if (state3 != 0) {
                    programId = ContentUris.parseId(programUri);
                    titles = new ArrayList<>();
                    zero4 = "";
                    state3 = 0;
                } else {
                    state3 += 8;
                    programId = 0L;
                    titles = null;
                }
                if (Integer.parseInt(zero4) != 0) {
                    state3 += 5;
                    titles = null;
                } else {
                    titles.add(item.getTitle());
                    state3 += 2;
                }
                items.add(state3 != 0 ? new PlaylistItem(programId, titles, new ArrayList(), new ArrayList()) : null);
            }
            try {
                int key10;
                Intent intent = new Intent(StringDecoder.decodeString((key10 = StringDecoder.randomKey()) * 5 % key10 != 0
                        ? StringCrypto.decryptString(106, "")
                        : "",
                        228));
                int key11 = StringDecoder.randomKey();
                intent.putExtra(StringDecoder.decodeString(key11 * 2 % key11 == 0 ? ""
                        : StringCrypto.decryptString(121, ""), 212), channelId);
                int key12;
                Playlist playlist = new Playlist(new StringBuilder().append(categoryName)
                        .append(StringDecoder.decodeString((key12 = StringDecoder.randomKey()) * 2 % key12 != 0 ? StringDecoder.decodeString("", 38) : "",
                        134)).toString(), channelId, items, categoryName);
                startActivityForResult(intent, 1110);
                return playlist;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            messageHandler.obtainMessage(1).sendToTarget();
        }
        return null;
    }

    private void addDownloadItem(DownloadRequest request, EpisodeInfo episode, int index, File file, DownloadRequest download) {
        int id = request.getId();
        String zeroText = "";
        int parsed = Integer.parseInt("");
        List<String> paths = null;
        Context context;
        StringBuilder builder;
        int step;
        if (parsed != 0) {
            context = null;
            builder = null;
            step = 14;
        } else {
            categoryId = id;
            context = n0();
            builder = new StringBuilder();
            step = 11;
        }
        String title;
        if (step != 0) {
            builder.append("");
            title = episode.getTitle();
        } else {
            title = null;
        }
        StringBuilder message = builder.append(title);
        int key = StringDecoder.randomKey();
        String suffix = key * 4 % key == 0
                ? ""
                : StringDecoder.decodeString("", 69);
        int parsed2 = Integer.parseInt("");
        int duration = 1;
        String carried = "";
        int state;
        String zero;
        int shift;
        if (parsed2 != 0) {
            state = 7;
            zero = "";
            shift = 1;
        } else {
            zero = "";
            state = 13;
            shift = 198;
        }
        int state2 = 0;
        String text;
        if (state != 0) {
            text = message.append(StringDecoder.decodeString(suffix, shift)).toString();
            zero = "";
            state = 0;
        } else {
            state += 12;
            text = null;
            duration = 0;
        }
        DownloadRecord record;
        if (Integer.parseInt(zero) != 0) {
            state += 6;
            record = null;
        } else {
            Toast.makeText(context, text, duration).show();
            record = new DownloadRecord(buildKey(episode, index), currentTrack.getName(), categoryId, file.getAbsolutePath());
            state += 10;
            zero = "";
        }
        if (state != 0) {
            record.setCover(currentTrack.getCover());
            zero = "";
            state = 0;
        } else {
            state += 6;
            record = null;
        }
        if (Integer.parseInt(zero) != 0) {
            state += 12;
        } else {
            record.setRating(currentTrack.getRating());
            state += 6;
            zero = "";
        }
        if (state != 0) {
            record.setGenre(currentTrack.getGenre());
            zero = "";
            state = 0;
        } else {
            state += 9;
        }
        if (Integer.parseInt(zero) != 0) {
            state += 13;
            carried = zero;
        } else {
            record.setSeason("" + seasonNumber);
            state += 5;
        }
        if (state != 0) {
            record.setEpisode("" + (index + 1));
        } else {
            state2 = state + 14;
            zeroText = carried;
        }
        if (Integer.parseInt(zeroText) != 0) {
            state2 += 6;
        } else {
            downloadItems.add(record);
            state2 += 2;
        }
        String entryKey;
        if (state2 != 0) {
            paths = downloadPaths;
            entryKey = buildKey(episode, index);
        } else {
            entryKey = null;
        }
        paths.add(entryKey);
        startDownloadBatch();
        if (autoPlay) {
            syncMediaToProvider();
        }
    }
    public boolean isActive;

    // Emits the given URL when present; otherwise resolves it through the API and stores the results in Realm.
    private void fetchStreamUrl(String urlPath, String source, String title, ObservableEmitter callback) {
        String streamUrl = "";
        if (urlPath != null && !urlPath.isEmpty()) {
            if (!callback.isDisposed()) {
                callback.onNext(urlPath);
            }
            callback.onComplete();
        } else {
            try {
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                int flag = Integer.parseInt("");
                String numberText = "";
                Realm pathRealm = null;
                String stepText;
                OkHttpClient.Builder timedBuilder;
                Retrofit.Builder restBuilder;
                int step;
                if (flag != 0) {
                    stepText = "";
                    timedBuilder = null;
                    restBuilder = null;
                    step = 12;
                } else {
                    restBuilder = new Retrofit.Builder();
                    timedBuilder = clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
                    step = 3;
                    stepText = "";
                }
                if (step != 0) {
                    restBuilder = restBuilder.client(timedBuilder.readTimeout(10L, TimeUnit.SECONDS).build());
                    stepText = "";
                    step = 0;
                } else {
                    step += 13;
                }
                Retrofit restClient;
                if (Integer.parseInt(stepText) != 0) {
                    step += 6;
                    restClient = null;
                    numberText = stepText;
                } else {
                    restClient = restBuilder.baseUrl(baseUrl).build();
                    step += 12;
                }
                MediaApi api;
                if (step != 0) {
                    api = restClient.create(MediaApi.class);
                    numberText = "";
                    step = 0;
                } else {
                    step += 11;
                    api = null;
                }
                int parsed = Integer.parseInt(numberText);
                int branch = 9;
                JSONObject object;
                if (parsed != 0) {
                    step += 9;
                    api = null;
                    object = null;
                } else {
                    object = new JSONObject(((ResponseBody) api.searchMovieEncoded(apiKey, AppUtils.encode(source)).execute().body()).string());
                    step += 13;
                }
                Trailer trailer;
                RealmConfiguration config;
                if (step != 0) {
                    trailer = ContentParser.parseSearchResult(object);
                    config = RealmConfigHelper.getRealmConfig();
                } else {
                    trailer = null;
                    config = null;
                }
                Realm realm = Realm.getInstance(config);
                Trailer parsedTrailer = trailer;
                realm.executeTransaction(transactionRealm -> updateMovieProgress(title, parsedTrailer, transactionRealm));
                realm.close();
                int seed;
                JSONObject extras = new JSONObject(((ResponseBody) api.getMovieImages(trailer.getId(), apiKey,
                        StringDecoder.decodeString((seed = StringDecoder.randomKey()) * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 83), 819)).execute().body())
                        .string());
                int seed2 = StringDecoder.randomKey();
                JSONArray array = extras.optJSONArray(StringDecoder.decodeString(seed2 * 4 % seed2 == 0 ? ""
                        : StringDecoder.decodeString("", 94), 64));
                if (array != null && array.length() > 0) {
                    StringBuilder builder = new StringBuilder();
                    int seed3 = StringDecoder.randomKey();
                    String prefix = seed3 * 5 % seed3 == 0 ? ""
                            : StringDecoder.decodeString("", 2);
                    int guard;
                    int offset;
                    if (Integer.parseInt("") != 0) {
                        guard = 9;
                        offset = 1;
                    } else {
                        guard = 5;
                        offset = 60;
                    }
                    if (guard != 0) {
                        offset += 38;
                        builder.append(StringDecoder.decodeString(prefix, offset));
                    }
                    JSONObject jsonObject = array.getJSONObject(0);
                    int seed4 = StringDecoder.randomKey();
                    String keyText = seed4 * 2 % seed4 == 0 ? ""
                            : StringDecoder.decodeString("", 36);
                    String value;
                    if (Integer.parseInt("") != 0) {
                        value = null;
                    } else {
                        value = jsonObject.optString(StringDecoder.decodeString(keyText, 54));
                        branch = 7;
                    }
                    if (branch != 0) {
                        streamUrl = builder.append(value).toString();
                        pathRealm = Realm.getInstance(RealmConfigHelper.getRealmConfig());
                    } else {
                        streamUrl = null;
                    }
                    String finalUrl = streamUrl;
                    pathRealm.executeTransaction(transactionRealm -> updateMoviePath(title, finalUrl, transactionRealm));
                    pathRealm.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!callback.isDisposed()) {
                callback.onNext(streamUrl);
            }
            callback.onComplete();
        }
    }

    // Builds the media request for a VOD item, or for a track when no item is given.
    private PreviewProgram buildRequest(VodItem2 item, Track track, long timestamp) {
        String suffix = "";
        int shift = 17;
        int stage = 11;
        int guard = 13;
        String middle = "";
        String parseText = "";
        String checkText = "";
        PreviewProgram.Builder fallbackBuilder = null;
        String imageUrl;
        Uri linkUri;
        String description;
        String name;
        if (item != null) {
            int id = item.getId();
            if (Integer.parseInt("") != 0) {
                name = null;
                imageUrl = null;
                id = 1;
            } else {
                name = item.getTitle();
                imageUrl = item.getImageUrl();
            }
            String extension = item.getExtension();
            StringBuilder builder = new StringBuilder();
            int seed = StringDecoder.randomKey();
            String part = seed * 2 % seed == 0 ? "" : StringCrypto.decryptString(57, "");
            int base;
            int add;
            int guardValue;
            if (Integer.parseInt("") != 0) {
                base = 22;
                add = 1;
                guardValue = 9;
            } else {
                base = 66;
                add = 110;
                guardValue = 10;
            }
            MoviesFragment fragment;
            if (guardValue != 0) {
                builder.append(StringDecoder.decodeString(part, base + add));
                fragment = this;
            } else {
                fragment = null;
            }
            builder.append(fragment.titlePrefix);
            int seed2 = StringDecoder.randomKey();
            String part2 = seed2 * 4 % seed2 == 0 ? ""
                    : StringDecoder.decodeString("", 42);
            int base2;
            int add2;
            int guard2;
            if (Integer.parseInt("") != 0) {
                base2 = 35;
                add2 = 1;
                guard2 = 13;
            } else {
                base2 = 52;
                add2 = 122;
                guard2 = 10;
            }
            MoviesFragment fragment1;
            if (guard2 != 0) {
                builder.append(StringDecoder.decodeString(part2, base2 + add2));
                fragment1 = this;
            } else {
                fragment1 = null;
            }
            StringBuilder builder2 = builder.append(fragment1.titleSuffix);
            int seed3 = StringDecoder.randomKey();
            String part3;
            if (seed3 * 5 % seed3 != 0) {
                part3 = StringDecoder.decodeString("", 20);
            } else {
                part3 = "";
            }
            String numberText;
            int step;
            if (Integer.parseInt("") != 0) {
                numberText = "";
                step = 8;
            } else {
                part3 = StringDecoder.decodeString(part3, 244);
                step = 2;
                numberText = "";
            }
            String itemPath;
            if (step != 0) {
                itemPath = builder2.append(part3).append(id).toString();
                numberText = "";
            } else {
                itemPath = null;
            }
            MoviesFragment fragment2;
            StringBuilder urlBuilder;
            if (Integer.parseInt(numberText) != 0) {
                fragment2 = null;
                urlBuilder = null;
                itemPath = null;
            } else {
                urlBuilder = new StringBuilder();
                fragment2 = this;
            }
            urlBuilder.append(fragment2.basePath);
            int seed4 = StringDecoder.randomKey();
            String part4;
            if (seed4 * 3 % seed4 != 0) {
                part4 = StringCrypto.decryptString(72, "");
            } else {
                part4 = "";
            }
            String stepText;
            int offset;
            int guard4;
            if (Integer.parseInt("") != 0) {
                stepText = "";
                offset = 5;
                guard4 = 4;
            } else {
                stepText = "";
                offset = 244;
                guard4 = 15;
            }
            int counter;
            if (guard4 != 0) {
                urlBuilder.append(StringDecoder.decodeString(part4, offset));
                part4 = titlePrefix;
                stepText = "";
                counter = 0;
            } else {
                counter = guard4 + 4;
            }
            int counter2;
            MoviesFragment fragment3;
            if (Integer.parseInt(stepText) != 0) {
                counter2 = counter + 11;
                fragment3 = null;
            } else {
                urlBuilder.append(part4);
                urlBuilder.append("");
                counter2 = counter + 9;
                fragment3 = this;
                stepText = "";
            }
            int counter3;
            if (counter2 != 0) {
                urlBuilder.append(fragment3.titleSuffix);
                urlBuilder.append("");
                stepText = "";
                counter3 = 0;
            } else {
                counter3 = counter2 + 6;
            }
            int counter4;
            if (Integer.parseInt(stepText) != 0) {
                counter4 = counter3 + 6;
            } else {
                urlBuilder.append(id);
                urlBuilder.append("");
                counter4 = counter3 + 13;
            }
            if (counter4 != 0) {
                String streamUrl = urlBuilder.append(extension).toString();
                linkUri = DeepLinkParser.buildMediumUri(name, serverUrl, timestamp, streamUrl, basePath, itemPath);
            } else {
                linkUri = null;
            }
            int seed5 = StringDecoder.randomKey();
            description = StringDecoder.decodeString(seed5 * 2 % seed5 != 0 ? StringCrypto.decryptString(17, "")
                    : "", 194);
        } else {
            int id = track.getId();
            int trackStage;
            if (Integer.parseInt("") != 0) {
                imageUrl = null;
                name = null;
                id = 1;
                trackStage = 15;
            } else {
                name = track.getNameSafe();
                imageUrl = track.getPathSafe();
                trackStage = 5;
            }
            String extension;
            StringBuilder builder;
            if (trackStage != 0) {
                extension = track.getLyricsSafe();
                builder = new StringBuilder();
            } else {
                extension = null;
                builder = null;
                imageUrl = null;
            }
            int seed = StringDecoder.randomKey();
            String part = seed * 2 % seed != 0 ? StringDecoder.decodeString("", 86) : "";
            int base;
            int add;
            if (Integer.parseInt("") != 0) {
                base = 1;
                add = 0;
            } else {
                guard = 3;
                base = 238;
                add = 26;
            }
            MoviesFragment fragment;
            if (guard != 0) {
                builder.append(StringDecoder.decodeString(part, base + add));
                fragment = this;
            } else {
                fragment = null;
            }
            builder.append(fragment.titlePrefix);
            int seed2 = StringDecoder.randomKey();
            String part2;
            if (seed2 * 2 % seed2 != 0) {
                part2 = StringCrypto.decryptString(91, "");
            } else {
                part2 = "";
            }
            int offset;
            int guard2;
            if (Integer.parseInt("") != 0) {
                offset = 1;
                guard2 = 10;
            } else {
                offset = 208;
                guard2 = 5;
            }
            if (guard2 != 0) {
                builder.append(StringDecoder.decodeString(part2, offset));
                part2 = titleSuffix;
            }
            StringBuilder builder2 = builder.append(part2);
            int seed3 = StringDecoder.randomKey();
            StringBuilder builder3 = builder2.append(StringDecoder.decodeString(seed3 * 3 % seed3 != 0 ? StringDecoder.decodeString("", 31)
                    : "", Integer.parseInt("") != 0 ? 1 : 224)).append(id);
            String trackPath;
            if (Integer.parseInt("") != 0) {
                trackPath = null;
            } else {
                trackPath = builder3.toString();
                builder3 = new StringBuilder();
            }
            builder3.append(basePath);
            int seed4 = StringDecoder.randomKey();
            String part4 = seed4 * 3 % seed4 == 0 ? "" : StringDecoder.decodeString("", 26);
            String stepText;
            int base4;
            int guard4;
            if (Integer.parseInt("") != 0) {
                stepText = "";
                shift = 0;
                base4 = 1;
                guard4 = 5;
            } else {
                base4 = 97;
                stepText = "";
                guard4 = 9;
            }
            MoviesFragment fragment1;
            int counter;
            if (guard4 != 0) {
                builder3.append(StringDecoder.decodeString(part4, base4 + shift));
                fragment1 = this;
                stepText = "";
                counter = 0;
            } else {
                counter = guard4 + 11;
                fragment1 = null;
            }
            int counter2;
            if (Integer.parseInt(stepText) != 0) {
                counter2 = counter + 7;
            } else {
                builder3.append(fragment1.titlePrefix);
                builder3.append("");
                counter2 = counter + 9;
                stepText = "";
            }
            int counter3;
            if (counter2 != 0) {
                builder3.append(titleSuffix);
                stepText = "";
                counter3 = 0;
            } else {
                counter3 = counter2 + 15;
                middle = null;
            }
            int counter4;
            if (Integer.parseInt(stepText) != 0) {
                counter4 = counter3 + 9;
                suffix = middle;
            } else {
                builder3.append(middle);
                builder3.append(id);
                counter4 = counter3 + 8;
                stepText = "";
            }
            String streamUrl;
            if (counter4 != 0) {
                streamUrl = builder3.append(suffix).append(extension).toString();
                stepText = "";
            } else {
                streamUrl = null;
            }
            long position;
            String trackName;
            String server;
            if (Integer.parseInt(stepText) != 0) {
                position = 0L;
                trackName = null;
                server = null;
            } else {
                trackName = track.getNameSafe();
                server = serverUrl;
                position = timestamp;
            }
            linkUri = DeepLinkParser.buildExtendedUri(trackName, server, position, streamUrl, basePath, trackPath, titlePrefix, titleSuffix, "");
            description = track.getDescriptionSafe();
        }
        Uri imageUri = Uri.parse(imageUrl);
        PreviewProgram.Builder requestBuilder;
        if (Integer.parseInt("") != 0) {
            parseText = "";
            imageUri = null;
            requestBuilder = null;
        } else {
            requestBuilder = new PreviewProgram.Builder();
            stage = 7;
        }
        BaseProgram.Builder baseBuilder;
        if (stage != 0) {
            baseBuilder = requestBuilder.setChannelId(timestamp).setTitle(name);
        } else {
            checkText = parseText;
            baseBuilder = null;
        }
        ((PreviewProgram.Builder) ((PreviewProgram.Builder) (Integer.parseInt(checkText) == 0 ? ((PreviewProgram.Builder) ((PreviewProgram.Builder) baseBuilder).setPosterArtUri(imageUri)).setIntentUri(linkUri) : fallbackBuilder))
                .setPosterArtAspectRatio(4)).setInternalProviderId(name);
        if (item == null) {
            requestBuilder.setType(1);
        } else {
            requestBuilder.setType(0);
        }
        requestBuilder.setDescription(description);
        return requestBuilder.build();
    }

    private void showError(DownloadError error) {
        Context context = n0();
        int seed = StringDecoder.randomKey();
        Toast.makeText(context,
                StringDecoder.decodeString(seed * 5 % seed != 0 ? StringCrypto.decryptString(86, "")
                : "", 72), 0).show();
    }

    private void onValueChanged(Track track, Object value) {
        try {
            showDetails(value != null ? value.toString() : null, track.getNameSafe(), true, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Creates a launcher channel with one preview program per stored track and asks the system to show it.
    private Playlist createWatchList()
    {
        try {
            Channel.Builder channelBuilder = new Channel.Builder();
            int seed1 = StringDecoder.randomKey();
            Channel.Builder typedBuilder = channelBuilder.setType(StringDecoder.decodeString(seed1 * 5 % seed1 != 0 ? StringDecoder.decodeString("", 75)
                    : "", 5));
            StringBuilder nameBuilder;
            String baseUrl;
            if (Integer.parseInt("") != 0) {
                nameBuilder = null;
                baseUrl = null;
            } else {
                nameBuilder = new StringBuilder();
                baseUrl = this.baseUrl2;
            }
            StringBuilder nameWithUrl = nameBuilder.append(baseUrl);
            int seed2 = StringDecoder.randomKey();
            String suffixKey = seed2 * 5 % seed2 != 0 ? StringCrypto.decryptString(32, "") : "";
            String guard;
            int shift1;
            int step1;
            if (Integer.parseInt("") != 0) {
                guard = "";
                shift1 = 1;
                step1 = 15;
            } else {
                shift1 = 248;
                guard = "";
                step1 = 2;
            }
            String displayName;
            int step2;
            if (step1 != 0) {
                displayName = nameWithUrl.append(StringDecoder.decodeString(suffixKey, shift1)).toString();
                guard = "";
                step2 = 0;
            } else {
                step2 = step1 + 7;
                displayName = null;
            }
            Resources resources;
            int logoRes;
            if (Integer.parseInt(guard) != 0) {
                step2 += 14;
                resources = null;
                logoRes = 1;
            } else {
                typedBuilder.setDisplayName(displayName);
                resources = getResources();
                step2 += 3;
                logoRes = R.drawable.myiptv_log;
                guard = "";
            }
            Bitmap logo;
            ContentResolver contentResolver;
            int step3;
            if (step2 != 0) {
                logo = BitmapFactory.decodeResource(resources, logoRes);
                contentResolver = n0().getContentResolver();
                guard = "";
                step3 = 0;
            } else {
                step3 = step2 + 7;
                logo = null;
                contentResolver = null;
            }
            Uri channelUri;
            if (Integer.parseInt(guard) != 0) {
                step3 += 13;
                channelUri = null;
            } else {
                channelUri = contentResolver.insert(TvContract.Channels.CONTENT_URI, channelBuilder.build().toContentValues());
                step3 += 15;
                guard = "";
            }
            Fragment owner;
            long channelId;
            int step4;
            if (step3 != 0) {
                channelId = ContentUris.parseId(channelUri);
                owner = this;
                step4 = 0;
                guard = "";
            } else {
                step4 = step3 + 15;
                channelId = 0L;
                owner = null;
            }
            if (Integer.parseInt(guard) != 0) {
                step4 += 9;
            } else {
                ChannelLogoUtils.storeChannelLogo(owner.requireContext(), channelId, logo);
                step4 += 6;
            }
            List<PlaylistItem> programs;
            MoviesFragment self;
            if (step4 != 0) {
                programs = new ArrayList<>();
                self = this;
            } else {
                programs = null;
                self = null;
            }
            RealmQuery query = self.realm.where(Track.class);
            int seed3 = StringDecoder.randomKey();
            String urlField;
            if (seed3 * 4 % seed3 == 0) {
                urlField = "";
            } else {
                urlField = StringCrypto.decryptString(41, "");
            }
            int step5;
            int shift2;
            if (Integer.parseInt("") != 0) {
                step5 = 8;
                shift2 = 1;
            } else {
                shift2 = 182;
                step5 = 12;
            }
            String urlValue;
            if (step5 != 0) {
                urlField = StringDecoder.decodeString(urlField, shift2);
                urlValue = this.baseUrl2;
            } else {
                urlValue = null;
            }
            RealmQuery byUrl = query.equalTo(urlField, urlValue);
            int seed4 = StringDecoder.randomKey();
            String flagField;
            if (seed4 * 2 % seed4 != 0) {
                flagField = StringDecoder.decodeString("", 107);
            } else {
                flagField = "";
            }
            boolean flagValue;
            if (Integer.parseInt("") != 0) {
                flagValue = false;
            } else {
                flagField = StringDecoder.decodeString(flagField, -87);
                flagValue = true;
            }
            for (Object entry : byUrl.equalTo(flagField, flagValue).findAll()) {
                Track track;
                StringBuilder linkBuilder;
                if (Integer.parseInt("") != 0) {
                    track = null;
                    linkBuilder = null;
                } else {
                    track = (Track) entry;
                    linkBuilder = new StringBuilder();
                }
                linkBuilder.append(basePath);
                int seed5 = StringDecoder.randomKey();
                String separatorKey = seed5 * 5 % seed5 == 0 ? "" : StringDecoder.decodeString("", 94);
                String innerGuard;
                int shift3;
                int linkStep;
                if (Integer.parseInt("") != 0) {
                    innerGuard = "";
                    shift3 = 1;
                    linkStep = 4;
                } else {
                    shift3 = 210;
                    innerGuard = "";
                    linkStep = 6;
                }
                MoviesFragment host;
                if (linkStep != 0) {
                    linkBuilder.append(StringDecoder.decodeString(separatorKey, shift3));
                    host = this;
                    innerGuard = "";
                    linkStep = 0;
                } else {
                    linkStep += 7;
                    host = null;
                }
                if (Integer.parseInt(innerGuard) != 0) {
                    linkStep += 12;
                } else {
                    linkBuilder.append(host.titlePrefix);
                    linkBuilder.append("");
                    linkStep += 6;
                    innerGuard = "";
                }
                String separator;
                if (linkStep != 0) {
                    linkBuilder.append(titleSuffix);
                    separator = "";
                    innerGuard = "";
                    linkStep = 0;
                } else {
                    linkStep += 14;
                    separator = null;
                }
                if (Integer.parseInt(innerGuard) != 0) {
                    linkStep += 8;
                } else {
                    linkBuilder.append(separator);
                    linkBuilder.append(track.getId());
                    separator = "";
                    linkStep += 12;
                    innerGuard = "";
                }
                if (linkStep != 0) {
                    linkBuilder.append(separator);
                    linkBuilder.append(track.getExtension());
                    innerGuard = "";
                    linkStep = 0;
                } else {
                    linkStep += 12;
                }
                Uri posterUri;
                String streamLink;
                if (Integer.parseInt(innerGuard) != 0) {
                    linkStep += 4;
                    posterUri = null;
                    streamLink = null;
                } else {
                    streamLink = linkBuilder.toString();
                    posterUri = Uri.parse(track.getPosterUrl());
                    linkStep += 4;
                }
                StringBuilder idBuilder;
                int seed6;
                if (linkStep != 0) {
                    idBuilder = new StringBuilder();
                    seed6 = StringDecoder.randomKey();
                } else {
                    idBuilder = null;
                    posterUri = null;
                    seed6 = 1;
                }
                String prefixKey = seed6 * 4 % seed6 != 0 ? StringDecoder.decodeString("", 98) : "";
                int offset;
                int shift4;
                int idStep;
                if (Integer.parseInt("") != 0) {
                    offset = 0;
                    shift4 = 1;
                    idStep = 9;
                } else {
                    offset = 21;
                    shift4 = 95;
                    idStep = 2;
                }
                if (idStep != 0) {
                    idBuilder.append(StringDecoder.decodeString(prefixKey, shift4 + offset));
                }
                idBuilder.append(titlePrefix);
                int seed7 = StringDecoder.randomKey();
                String middleKey;
                if (seed7 * 5 % seed7 == 0) {
                    middleKey = "";
                } else {
                    middleKey = StringCrypto.decryptString(80, "");
                }
                int middleStep;
                int mode;
                int shift5;
                if (Integer.parseInt("") != 0) {
                    middleStep = 10;
                    mode = 0;
                    shift5 = 1;
                } else {
                    mode = 123;
                    middleStep = 13;
                    shift5 = 174;
                }
                if (middleStep != 0) {
                    idBuilder.append(StringDecoder.decodeString(middleKey, shift5));
                    middleKey = titleSuffix;
                }
                StringBuilder idWithSuffix = idBuilder.append(middleKey);
                int seed8 = StringDecoder.randomKey();
                String idSeparatorKey;
                if (seed8 * 4 % seed8 == 0) {
                    idSeparatorKey = "";
                } else {
                    idSeparatorKey = StringCrypto.decryptString(76, "");
                }
                int shift6;
                String programGuard;
                int programStep;
                if (Integer.parseInt("") != 0) {
                    programGuard = "";
                    shift6 = 1;
                    programStep = 6;
                } else {
                    shift6 = 255;
                    programGuard = "";
                    programStep = 12;
                }
                if (programStep != 0) {
                    shift6 += 27;
                    idSeparatorKey = StringDecoder.decodeString(idSeparatorKey, shift6);
                    programGuard = "";
                    programStep = 0;
                } else {
                    programStep += 10;
                }
                String programKey;
                if (Integer.parseInt(programGuard) != 0) {
                    programStep += 7;
                    programKey = null;
                } else {
                    programKey = idWithSuffix.append(idSeparatorKey).append(track.getId()).toString();
                    programStep += 11;
                    programGuard = "";
                }
                String title;
                String urlValue2;
                if (programStep != 0) {
                    title = track.getTitle();
                    urlValue2 = this.baseUrl2;
                    programGuard = "";
                    programStep = 0;
                } else {
                    programStep += 6;
                    title = programKey;
                    urlValue2 = null;
                    programKey = null;
                }
                Uri intentUri;
                if (Integer.parseInt(programGuard) != 0) {
                    programStep += 14;
                    intentUri = null;
                } else {
                    intentUri = DeepLinkParser.buildExtendedUri(title, urlValue2, channelId, streamLink, basePath, programKey, titlePrefix, titleSuffix, "");
                    programStep += 13;
                    programGuard = "";
                }
                String streamId;
                PreviewProgram.Builder programBuilder;
                if (programStep != 0) {
                    streamId = track.getStreamId();
                    programBuilder = new PreviewProgram.Builder();
                    programGuard = "";
                    programStep = 0;
                } else {
                    programStep += 14;
                    intentUri = null;
                    streamId = null;
                    programBuilder = null;
                }
                int programType;
                PreviewProgram.Builder rootBuilder;
                if (Integer.parseInt(programGuard) != 0) {
                    programStep += 7;
                    programType = 0;
                    rootBuilder = null;
                } else {
                    PreviewProgram.Builder withChannel = programBuilder.setChannelId(channelId);
                    programStep += 15;
                    programGuard = "";
                    programType = 1;
                    rootBuilder = programBuilder;
                    programBuilder = withChannel;
                }
                BasePreviewProgram.Builder titledBuilder;
                if (programStep != 0) {
                    titledBuilder = ((PreviewProgram.Builder) programBuilder.setType(programType)).setTitle(track.getTitle());
                    programGuard = "";
                    programStep = 0;
                } else {
                    programStep += 4;
                    titledBuilder = null;
                }
                BaseProgram.Builder linkedBuilder;
                if (Integer.parseInt(programGuard) != 0) {
                    programStep += 15;
                    linkedBuilder = null;
                } else {
                    linkedBuilder = ((PreviewProgram.Builder) ((PreviewProgram.Builder) titledBuilder).setPosterArtUri(posterUri)).setIntentUri(intentUri);
                    programStep += 15;
                    programGuard = "";
                }
                BaseProgram.Builder ratioBuilder;
                String providerId;
                if (programStep != 0) {
                    ratioBuilder = (PreviewProgram.Builder) ((PreviewProgram.Builder) linkedBuilder).setPosterArtAspectRatio(4);
                    providerId = track.getTitle();
                    programGuard = "";
                    programStep = 0;
                } else {
                    programStep += 5;
                    ratioBuilder = null;
                    providerId = null;
                }
                if (Integer.parseInt(programGuard) != 0) {
                    programStep += 9;
                } else {
                    ratioBuilder.setInternalProviderId(providerId);
                    rootBuilder.setContentId(streamId);
                    programStep += 13;
                    programGuard = "";
                }
                ContentResolver resolver;
                Uri programsUri;
                if (programStep != 0) {
                    resolver = n0().getContentResolver();
                    programsUri = TvContract.PreviewPrograms.CONTENT_URI;
                    programGuard = "";
                    programStep = 0;
                } else {
                    programStep += 12;
                    resolver = null;
                    programsUri = null;
                }
                Uri programUri;
                if (Integer.parseInt(programGuard) != 0) {
                    programStep += 9;
                    programUri = null;
                } else {
                    programUri = resolver.insert(programsUri, rootBuilder.build().toContentValues());
                    programStep += 15;
                    programGuard = "";
                }
                long programId;
                List<String> titles;
                if (programStep != 0) {
                    programId = ContentUris.parseId(programUri);
                    titles = new ArrayList<>();
                    programGuard = "";
                    programStep = 0;
                } else {
                    programStep += 15;
                    programId = 0L;
                    titles = null;
                }
                if (Integer.parseInt(programGuard) != 0) {
                    programStep += 10;
                    titles = null;
                } else {
                    titles.add(track.getTitle());
                    programStep += 3;
                }
                programs.add(programStep != 0 ? new PlaylistItem(programId, titles, new ArrayList(), new ArrayList()) : null);
            }
            isPinned = true;
            SharedPreferences.Editor editor = AppSettings.preferences.edit();
            int prefsSeed = StringDecoder.randomKey();
            editor.putBoolean(StringDecoder.decodeString(prefsSeed * 3 % prefsSeed != 0 ? StringDecoder.decodeString("", 121) : "", 3),
                    true).apply();
            try {
                int actionSeed;
                Intent intent = new Intent(StringDecoder.decodeString((actionSeed = StringDecoder.randomKey()) * 2 % actionSeed != 0
                        ? StringCrypto.decryptString(108, "")
                        : "",
                        202));
                int extraSeed = StringDecoder.randomKey();
                intent.putExtra(StringDecoder.decodeString(extraSeed * 4 % extraSeed == 0 ? ""
                        : StringDecoder.decodeString("", 42), 212), channelId);
                int nameSeed;
                Playlist playlist;
                playlist = new Playlist(new StringBuilder().append(this.baseUrl2)
                        .append(StringDecoder.decodeString((nameSeed = StringDecoder.randomKey()) * 5 % nameSeed == 0 ? ""
                        : StringDecoder.decodeString("", 33), 212)).toString(), channelId, programs, this.baseUrl2);
                startActivityForResult(intent, 1110);
                return playlist;
            } catch (ActivityNotFoundException e) {
                // no activity handles the channel request; fall through and return null
            }
        } catch (Exception e) {
            messageHandler.obtainMessage(1).sendToTarget();
        }
        return null;
    }

    private void addDownload(DownloadRequest request, VodItem item, VodItem2 series, File file, DownloadRequest nextRequest)
    {
        int id = request.getId();
        int parseInt = Integer.parseInt("");
        int recordStep = 13;
        DownloadRecord downloadRecord = null;
        String guard;
        Context context;
        StringBuilder builder;
        int toastStep;
        if (parseInt != 0) {
            guard = "";
            context = null;
            builder = null;
            toastStep = 13;
        } else {
            categoryId = id;
            context = n0();
            builder = new StringBuilder();
            toastStep = 11;
            guard = "";
        }
        String path;
        if (toastStep != 0) {
            builder.append("");
            path = item.getPath();
            guard = "";
        } else {
            path = null;
        }
        int seed;
        int shift;
        if (Integer.parseInt(guard) != 0) {
            seed = 1;
            shift = 1;
        } else {
            builder.append(path);
            seed = StringCrypto.randomKey();
            shift = 32;
        }
        Toast.makeText(context,
                builder.append(StringCrypto.decryptString(shift,
                seed * 4 % seed != 0 ? StringCrypto.decryptString(125, "")
                : ""))
                .toString(), Toast.LENGTH_LONG).show();
        if (series.isLocked()) {
            DownloadRecord downloadRecord2 = new DownloadRecord(series.getSortName(), series.getImages().getSummaryOrDefault(), categoryId, file.getAbsolutePath());
            if (Integer.parseInt("") != 0) {
                recordStep = 15;
            } else {
                downloadRecord2.setBucket(series.getSortName());
                downloadRecord = downloadRecord2;
            }
            if (recordStep != 0) {
                downloadRecord.setFolder(series.getImages().getReleaseDate());
            }
            downloadRecord.setTitle(series.getImages().getThumbnail());
        } else {
            downloadRecord = new DownloadRecord(extractLabel(item), item.getSummaryOrDefault(), categoryId, file.getAbsolutePath());
            downloadRecord.setBucket(item.getPath());
            downloadRecord.setFolder(item.getReleaseDate());
            downloadRecord.setTitle(item.getThumbnail());
        }
        List list = downloadItems;
        if (Integer.parseInt("") == 0) {
            list.add(downloadRecord);
            list = downloadPaths;
        }
        list.add(extractLabel(item));
        startDownloadBatch();
        if (autoPlay) {
            syncMediaToProvider();
        }
    }

    // Names the screen's later members call its own members by (each stands for the one it hands on to).
    private void selectItem(VodItem item, Track track) { bindMovieDetails(item, track); }
    private void fetchTrackInfo(String trailer, String title, String year, ObservableEmitter emitter) { fetchStreamUrl(trailer, title, year, emitter); }
    private void onTrackInfoLoaded(Track track, Object value) { onValueChanged(track, value); }
    private void showError2(DownloadError error) { onDownloadFailed(error); }
    private void setupEpisodeGroups() { setupEpgGroups(); }
    private void hideTrending(DialogInterface dialog, int which) { saveFlagAndRefresh(dialog, which); }
    private void playTrailer(View view) { playMovie(currentChannel, false); }
    private void setDetails(String poster, String name, boolean showDesc, boolean showTitle) { showDetails(poster, name, showDesc, showTitle); }
    private void prepareItem(String poster, String name, boolean showDesc, boolean showTitle) { showDetails(poster, name, showDesc, showTitle); }
    private void updateVodInfo(String poster, String name, boolean showDesc, boolean showTitle) { showDetails(poster, name, showDesc, showTitle); }
    private void onSettingsConfirm(Dialog dialog, View view) { onNavigateClick(dialog, view); }
    private void playEpisode(String url, EpisodeInfo episode, VodItem2 item) { playStream(url, episode, item); }
    private void loadMovie(Track track) { loadTrackDetails(track); }
    private void loadMovieInBackground(String seriesId, ProgressBar bar) { loadPlaylist(seriesId, bar); }
    private void openEpisode(int position, boolean toDown, boolean directly, boolean isInit, boolean delay, int attempt) { selectGroupAt(position, toDown, directly, isInit, delay, attempt); }
    private void updateSections(int position, boolean toDown, boolean directly, boolean isInit, boolean delay, int attempt) { selectGroupAt(position, toDown, directly, isInit, delay, attempt); }
    private String buildDownloadKey(EpisodeInfo episode, int index) { return buildKey(episode, index); }
    private void startExternalDownload(String name, String url, EpisodeInfo episode, int index) { queueDownload(name, url, episode, index); }
    private void startDownload(File file, String name, String url, EpisodeInfo episode, int index) { enqueueDownload(file, name, url, episode, index); }
    private void saveWatchState(VodItem2 item, Track track) { saveEntry(item, track); }
    void selectEpisode(List<EpisodeInfo> episodes, int index) { playEpisodeFromList(episodes, index); }
    private void loadVodDescription(TmdbItem item) { loadTmdbForItem(item); }
    private void choosePlayer(String url) { showListDialog(url); }
    private void onPlaybackStarted() { restartPlayback(); }
    private void applyExclusions() { refreshGrid(); }
    private void onLocalTypeClicked(View view) { openFilePicker(view); }
    private void onNasTypeClicked(View layout, View view) { showNasForm(layout, view); }
    private Playlist buildPlaylist() { return getVOD(); }
    private void reloadView() { syncMediaToProvider(); }
    private void startAutoPlay() { syncMediaToProvider(); }
    private void goBack(boolean animate) { handleBack(); }
    private void closeDetail() { hideDetailGrid(); }
    private boolean isDetailVisible() { return detailGridView != null && detailGridView.getVisibility() == View.VISIBLE; }
    private boolean isGridActive() { return !isDetailVisible(); }
    private void closeTrailer() {
        isTrailerShown = false;
        if (progressDialog != null) progressDialog.dismiss();
    }
    private void setCurrentSource(VodSource source) { channelInfo = source; }
    private static void applyMovies(MoviesFragment fragment, List<ApiError> folders) { fragment.showNasFolders(folders); }
    private class SeriesLoadTask extends PlaylistLoadTask {}
    private static void logError(Object error) { logError((Throwable) error); }
    private void loadGroups() { allItems = new ArrayList<>(groupEntries); }
    private void loadSeriesGroups() { setupEpgGroups(); }
    private void loadMovieGroups() { setupEpgGroups(); }
    private void updateGroupList() { refreshGrid(); }
    private void addDownloadItem(String title, String url, VodItem item, VodItem2 movie) { startDownload(title, url, item, movie); }

    /** The search result of the view model: the entry whose groups the group list shows. */
    private void populateDetails(PlaylistEntry entry) {
        cacheListener = entry;
        movieDetails = entry;
    }

    /** The loaded series: its seasons go to the season and episode grids. */
    private void showPlaylist(SeriesInfo result) {
        seriesInfo = result;
        episodeGroups = result;
        seasonInfo = result;
        setupGrids();
    }

    private void showMainLayout() {
        View root = this.rootView2;
        String guard = "";
        int parseInt = Integer.parseInt("");
        MoviesFragment owner = null;
        ViewGroup vodLayout;
        MoviesFragment self;
        if (parseInt != 0) {
            vodLayout = null;
            self = null;
        } else {
            vodLayout = (ViewGroup) root.findViewById(R.id.vodLayout);
            self = this;
        }
        View mainGrid = (ViewGroup) self.rootView2.findViewById(R.id.mainGridLayout);
        int parseInt1 = Integer.parseInt("");
        String guard2 = "";
        int step;
        String guard3;
        View downloadManager;
        if (parseInt1 != 0) {
            step = 13;
            guard3 = "";
            downloadManager = null;
        } else {
            downloadManager = (ViewGroup) this.rootView2.findViewById(R.id.downloadManager);
            guard3 = "";
            step = 12;
        }
        if (step != 0) {
            ViewUtils.setChildrenEnabled(vodLayout, false);
            downloadManager.setVisibility(View.GONE);
            guard3 = "";
            step = 0;
        } else {
            step += 11;
        }
        View root2;
        if (Integer.parseInt(guard3) != 0) {
            step += 10;
            root2 = null;
            guard2 = guard3;
        } else {
            mainGrid.setVisibility(View.VISIBLE);
            root2 = this.rootView2;
            step += 3;
        }
        if (step != 0) {
            root2.findViewById(R.id.linearLayout17).setVisibility(View.VISIBLE);
            owner = this;
        } else {
            guard = guard2;
        }
        if (Integer.parseInt(guard) == 0) {
            owner.rootView2.findViewById(R.id.mainInfo).setVisibility(View.VISIBLE);
        }
        this.rootView2.findViewById(R.id.mainCast).setVisibility(View.VISIBLE);
    }

    private void onDownloadFailed(DownloadError error) {
        Context context = n0();
        int seed = StringDecoder.randomKey();
        String key = seed * 3 % seed == 0 ? ""
                : StringCrypto.decryptString(2, "");
        int shift;
        int mode;
        if (Integer.parseInt("") != 0) {
            shift = 1;
            mode = 0;
        } else {
            shift = 118;
            mode = 55;
        }
        Toast.makeText(context, StringDecoder.decodeString(key, shift), Toast.LENGTH_SHORT).show();
    }

    private void loadTrackDetails(Track track) {
        Observable fallback = null;
        selectItem(null, track);
        Disposable current = this.disposable;
        if (current != null) {
            current.dispose();
        }
        String firstArg = track.getTitle();
        String guard = "";
        String titleArg;
        String extraArg;
        String guard2;
        int step;
        if (Integer.parseInt("") != 0) {
            titleArg = null;
            extraArg = null;
            guard2 = "";
            step = 6;
        } else {
            extraArg = track.getYear();
            String infoId = track.getInfoId();
            step = 4;
            guard2 = "";
            titleArg = firstArg;
            firstArg = infoId;
        }
        ObservableOnSubscribe source;
        MoviesFragment owner;
        if (step != 0) {
            MoviesFragment self = this;
            String first = firstArg;
            String second = titleArg;
            String third = extraArg;
            source = emitter -> self.fetchTrackInfo(first, second, third, emitter);
            owner = this;
        } else {
            owner = null;
            source = null;
            guard = guard2;
        }
        Observable pipeline = Integer.parseInt(guard) == 0 ? Observable.create(source).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : fallback;
        MoviesFragment self = this;
        owner.disposable = pipeline.doOnNext(result -> self.onTrackInfoLoaded(track, result)).doOnError(error -> logError(error)).subscribe();
    }
    private boolean isBusy2 = false;

    // Writes the playlists and their items as JSON into the app's files directory.
    private void saveDownloadList() {
        try {
            JSONObject rootObj = new JSONObject();
            int i = 0;
            MoviesFragment fragment;
            while (true) {
                int size = movieList.size();
                fragment = null;
                if (i >= size) {
                    break;
                }
                JSONArray innerArr = new JSONArray();
                JSONArray itemsArr = new JSONArray();
                JSONObject item = new JSONObject();
                int seed = StringDecoder.randomKey();
                item.put(StringDecoder.decodeString(seed * 5 % seed != 0 ? StringCrypto.decryptString(46, "") : "",
                        531), movieList.get(i).getName());
                int seed2 = StringDecoder.randomKey();
                item.put(StringDecoder.decodeString(seed2 * 5 % seed2 != 0 ? StringDecoder.decodeString("", 76) : "",
                        236), movieList.get(i).getId());
                int seed3 = StringDecoder.randomKey();
                item.put(StringDecoder.decodeString(seed3 * 3 % seed3 == 0 ? ""
                        : StringCrypto.decryptString(122, ""), 1247), movieList.get(i).getUrl());
                List<PlaylistItem> tempItems = ((Playlist) (Integer.parseInt("") != 0 ? null : movieList.get(i))).getItems();
                JSONObject tracks = new JSONObject();
                for (int j = 0; j < tempItems.size(); j++) {
                    JSONArray track = new JSONArray();
                    int step;
                    String zero;
                    if (Integer.parseInt("") != 0) {
                        step = 12;
                        track = null;
                        zero = "";
                    } else {
                        track.put(tempItems.get(j).getId());
                        zero = "";
                        step = 2;
                    }
                    if (step != 0) {
                        track.put(new JSONArray(tempItems.get(j).getTags()));
                        zero = "";
                        step = 0;
                    } else {
                        step += 12;
                    }
                    if (Integer.parseInt(zero) != 0) {
                        step += 12;
                    } else {
                        track.put(new JSONArray(tempItems.get(j).getDurations()));
                        step += 3;
                    }
                    if (step != 0) {
                        track.put(new JSONArray(tempItems.get(j).getTimestamps()));
                    }
                    tracks.put("" + j, track);
                }
                itemsArr.put(tracks);
                int seed4 = StringDecoder.randomKey();
                item.put(StringDecoder.decodeString(seed4 * 4 % seed4 == 0 ? ""
                        : StringDecoder.decodeString("", 32), 140), itemsArr);
                if (Integer.parseInt("") == 0) {
                    innerArr.put(item);
                }
                rootObj.put("" + i, innerArr);
                i++;
            }
            StringBuilder filename = new StringBuilder();
            int step;
            String filesPath;
            if (Integer.parseInt("") != 0) {
                step = 13;
                filesPath = null;
            } else {
                filesPath = n0().getFilesDir().getAbsolutePath().toString();
                step = 9;
            }
            if (step != 0) {
                filename.append(filesPath);
                filename.append("");
                fragment = this;
            }
            StringBuilder withBase = filename.append(fragment.baseUrl2);
            int seed = StringDecoder.randomKey();
            ViewUtils.writeJsonObject(withBase.append(StringDecoder.decodeString(seed * 5 % seed != 0
                    ? StringDecoder.decodeString("", 30) : "",
                    126)).toString(), rootObj);
            return;
        } catch (Exception e) {
        }
    }

    public static void updateFragment(MoviesFragment moviesFragment, boolean flag, RealmResults results, int index,
            RealmResults otherResults, int otherIndex, boolean flag2) {
        moviesFragment.setupGrid(flag, results, index, otherResults, otherIndex, flag2);
    }

    private void markFavorite(Realm realm) {
        try {
            currentChannel.setHiddenSafe(true);
        }
        catch (MoviesFragmentException e) {

        }
    }

    private void confirmSelection(VodItem2 item, Dialog dialog, View view) {
        try {
            onItemPlay(item);
            dialog.cancel();
        } catch (MoviesFragmentException e) {
        }
    }

    private void startDownloadBatch() {
        if (isTvShows) {
            int seed = StringDecoder.randomKey();
            FavoriteStore.saveDownloads(downloadItems, baseUrl2,
                    StringDecoder.decodeString(seed * 3 % seed != 0 ? StringDecoder.decodeString("", 73)
                    : "", Integer.parseInt("") != 0 ? 1 : 240), n0());
        }
        else {
            int seed = StringDecoder.randomKey();
            FavoriteStore.saveDownloads(downloadItems, baseUrl2,
                    StringDecoder.decodeString(seed * 5 % seed != 0 ? StringCrypto.decryptString(12, "")
                    : "", 66), n0());
        }
    }

    private void unmarkFavorite(Realm realm) {
        try {
            currentChannel.setHiddenSafe(false);
        }
        catch (MoviesFragmentException e) {

        }
    }

    private void shareLink(VodItem2 vodItem, View view) {
        StringBuilder link = new StringBuilder();
        String zero = "";
        int parsed = Integer.parseInt("");
        int step = 0;
        int left;
        int right;
        if (parsed != 0) {
            left = 0;
            right = 0;
        } else {
            link.append(basePath);
            left = -21;
            right = 44;
        }
        int shift = left - right;
        int seed = StringCrypto.randomKey();
        String separator = StringCrypto.decryptString(shift, seed * 2 % seed != 0 ? StringCrypto.decryptString(29, "") : "");
        String empty;
        int state;
        if (Integer.parseInt("") != 0) {
            empty = "";
            state = 13;
        } else {
            link.append(separator);
            link.append(titlePrefix);
            empty = "";
            separator = "";
            state = 4;
        }
        if (state != 0) {
            link.append(separator);
            link.append(titleSuffix);
        } else {
            step = state + 7;
            zero = empty;
        }
        int id;
        if (Integer.parseInt(zero) != 0) {
            step += 9;
            id = 1;
        } else {
            link.append("");
            id = vodItem.getId();
            step += 2;
        }
        MoviesFragment fragment;
        if (step != 0) {
            link.append(id);
            link.append("");
            fragment = this;
        } else {
            fragment = null;
        }
        String linkText = link.append(fragment.currentItem2.getPosterUrl()).toString();
        String text = vodItem.isLocked() ? vodItem.getImages().getPathSafe() : linkText;
        ViewUtils.shareText(h0(), text);
    }

    private void saveSelectedIds() {
        try {
            JSONObject rootObj = new JSONObject();
            JSONArray idsArr = new JSONArray(excludedIds);
            int seed = StringDecoder.randomKey();
            rootObj.put(StringDecoder.decodeString(seed * 4 % seed == 0 ? ""
                    : StringDecoder.decodeString("", 99), 96), idsArr);
            int parsed = Integer.parseInt("");
            String suffix = null;
            int step;
            String zero;
            StringBuilder fname;
            MoviesFragment fragment;
            if (parsed != 0) {
                step = 13;
                zero = "";
                fname = null;
                fragment = null;
            } else {
                fname = new StringBuilder();
                fragment = this;
                zero = "";
                step = 7;
            }
            if (step != 0) {
                fname.append(fragment.n0().getFilesDir());
                suffix = "";
                zero = "";
            }
            int parsed2 = Integer.parseInt(zero);
            int offset = 1;
            int seed2;
            if (parsed2 != 0) {
                seed2 = 1;
            } else {
                fname.append(suffix);
                fname.append(baseUrl2);
                seed2 = StringDecoder.randomKey();
            }
            String fallback = seed2 * 2 % seed2 == 0 ? "" : StringCrypto.decryptString(22, "");
            int state;
            int shift;
            if (Integer.parseInt("") != 0) {
                state = 10;
                shift = 0;
            } else {
                offset = 100;
                shift = 78;
                state = 5;
            }
            if (state != 0) {
                ViewUtils.writeJsonObject(fname.append(StringDecoder.decodeString(fallback, offset)).toString(), rootObj);
            }
            ((AppSettings) h0()).onListSaved(baseUrl2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDetailLayout() {
        try {
            ViewGroup rootLayout = (ViewGroup) rootView2.findViewById(R.id.moviesFragmentLayout);
            boolean loading = this.isLoading;
            View layoutParent = null;
            int layoutId = 1;
            if (!loading) {
                Activity activity = h0();
                MoviesFragment fragment;
                if (Integer.parseInt("") != 0) {
                    fragment = null;
                } else {
                    activity.findViewById(R.id.playersFrameView).setVisibility(View.VISIBLE);
                    fragment = this;
                }
                fragment.rootView2.findViewById(R.id.vodDescLayout).setVisibility(View.VISIBLE);
            } else {
                ViewUtils.setChildrenEnabled(rootLayout, true);
            }
            View grid = this.detailsGrid;
            if (Integer.parseInt("") == 0) {
                grid.setVisibility(View.GONE);
                layoutParent = rootView2;
                layoutId = R.id.mainLayout;
            }
            ((LinearLayout) layoutParent.findViewById(layoutId)).setVisibility(View.VISIBLE);
        }
        catch (MoviesFragmentException e) {

        }
    }

    private void toggleFavorite(ImageButton favoriteButton, View view) {
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        int base = 1;
        int step = 4;
        Context context = null;
        try {
            if (!currentChannel.isHiddenSafe()) {
                realm.executeTransaction(handle -> markFavorite(handle));
                favoriteButton.setImageResource(android.R.drawable.btn_star_big_on);
                if (downloadPending) {
                    addDownloadEntry(currentChannel);
                }
                FragmentActivity activity = h0();
                FirestoreSyncManager syncManager;
                MoviesFragment fragment;
                int state;
                if (Integer.parseInt("") != 0) {
                    syncManager = null;
                    fragment = null;
                    state = 4;
                } else {
                    syncManager = FirestoreSyncManager.getOrCreate((AppSettings) activity, adapter2);
                    state = 2;
                    fragment = this;
                }
                String image;
                String name;
                if (state != 0) {
                    image = fragment.currentChannel.getImageSafe();
                    name = currentChannel.getNameSafe();
                } else {
                    image = null;
                    name = null;
                }
                int seed = StringCrypto.randomKey();
                syncManager.updateField(image, name,
                        StringCrypto.decryptString(151,
                        seed * 5 % seed == 0 ? ""
                        : StringCrypto.decryptString(80,
                        "")),
                        false);
            } else {
                realm.executeTransaction(handle -> unmarkFavorite(handle));
                favoriteButton.setImageResource(android.R.drawable.btn_star_big_off);
                loadSavedState();
                if (downloadPending) {
                    removeDownload(currentChannel.getNameSafe());
                }
                FragmentActivity activity = h0();
                int state;
                String zero;
                FirestoreSyncManager syncManager;
                MoviesFragment fragment;
                if (Integer.parseInt("") != 0) {
                    state = 7;
                    zero = "";
                    syncManager = null;
                    fragment = null;
                } else {
                    syncManager = FirestoreSyncManager.getOrCreate((AppSettings) activity, adapter2);
                    fragment = this;
                    zero = "";
                    state = 3;
                }
                String image;
                String name;
                if (state != 0) {
                    image = fragment.currentChannel.getImageSafe();
                    name = currentChannel.getNameSafe();
                    zero = "";
                } else {
                    image = null;
                    name = null;
                }
                int offset;
                int start;
                if (Integer.parseInt(zero) != 0) {
                    offset = 0;
                    start = 1;
                } else {
                    offset = 44;
                    start = 70;
                }
                int shift = start + offset;
                int seed = StringCrypto.randomKey();
                syncManager.updateField(image, name,
                        StringCrypto.decryptString(shift, seed * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 67)), true);
            }
            realm.close();
            favoriteButton.requestFocus();
        } catch (Exception e) {
            realm.close();
            int offset;
            if (Integer.parseInt("") != 0) {
                offset = 0;
                step = 6;
            } else {
                e.printStackTrace();
                context = n0();
                offset = 6;
            }
            if (step != 0) {
                base = offset + 28 + 28;
            } else {
                offset = 0;
            }
            int shift = base + offset;
            int seed = StringCrypto.randomKey();
            Toast.makeText(context,
                    StringCrypto.decryptString(shift, seed * 4 % seed != 0 ? StringDecoder.decodeString("", 6) : ""),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void onDownloadClicked(ImMenuItem menuItem, VodItem2 vodItem, View view) {
        if (menuItem.getTextView().getText().toString().equalsIgnoreCase(getString(R.string.already_downloaded))) {
            Context context = n0();
            int seed = StringDecoder.randomKey();
            Toast.makeText(context,
                    StringDecoder.decodeString(seed * 5 % seed == 0 ? "" : StringCrypto.decryptString(49, ""),
                    50), Toast.LENGTH_SHORT).show();
        } else {
            onItemClicked(vodItem);
            menuItem.setTitle(getString(R.string.download___));
            menuItem.setDisabled(true);
        }
    }
    private String currentTitle3;
    private int currentSeason;


    private void selectGroupAt(
            int position, boolean toDown, boolean directly, boolean delay, boolean isInit, int watchDogKiller) {
        AppLog.log(StringDecoder.decodeString("", 104));

        ViewUtils.setChildrenFocusable(rootView2.findViewById(R.id.mainGridLayout), !toDown);

        if (position == filteredItems.size() || position == -1) {
            if (pageAdapter != null && pageAdapter.getItemCount() > 0
                    && (isTvShows && !hasMore || !isTvShows && !favoriteEnabled)) {
                loadMainGrid();

                return;
            }
            if (position == filteredItems.size()) {
                if (watchDogKiller <= 5)
                    selectGroupAt(0, true, true, true, false, watchDogKiller + 1);

            } else if (FocusGuard.of((AppSettings) h0(), adapter2).isActive())

                favoriteButton.requestFocus();
        }
        if (filteredItems != null && !filteredItems.isEmpty() && position <= filteredItems.size() - 1 && position >= 0) {
            int previousGroupPosition = currentSeason;
            String category = filteredItems.get(currentSeason = position).getKey();
            currentTitle3 = category;

            rootView2.findViewById(R.id.vodNoItemsTextView).setVisibility(View.GONE);
            rootView2.findViewById(R.id.deleteTMDBButton).setVisibility(View.GONE);

            RealmResults<Track> tracks = null;
            RealmResults<VodItem2> items = null;
            int itemCount;
            if (isTvShows) {
                tracks = new VodRepository((AppSettings) h0()).getSeriesByGroup(realm, category, excludedIds, baseUrl2);

                itemCount = tracks.size();
            } else {
                items = new VodRepository((AppSettings) h0()).getMoviesByGroup(realm, category, excludedIds, baseUrl2);
                itemCount = items.size();
            }
            if (itemCount == 0) {
                if (isInit)
                    Toast.makeText(n0(), getString(R.string.no_items_were_found), Toast.LENGTH_SHORT).show();

                AppLog.log(StringDecoder.decodeString("", 178) + directly);
                // Skip over an empty group, giving up after a few attempts
                if (watchDogKiller <= 5) {
                    if (toDown) {
                        selectGroupAt(position - 1, toDown, directly, true, false, watchDogKiller + 1);

                        return;
                    }
                    selectGroupAt(position + 1, false, directly, true, false, watchDogKiller + 1);

                    return;
                }
            } else {
                positionMap.put(previousGroupPosition, currentPosition);
                horizontalGrid.setAdapter(null);
                if (directly)
                    horizontalGrid.requestFocus();

                handler3.removeCallbacksAndMessages(null);
                handler3.postDelayed(new GroupRowLoader(this, toDown, tracks, position, items, itemCount, directly), delay ? 200 : 0);
                totalCount = itemCount;

                emptyText.setVisibility(View.VISIBLE);
                countText.setVisibility(View.VISIBLE);
                rootView2.findViewById(R.id.tmdbLogoView).setVisibility(View.GONE);
                rootView2.findViewById(R.id.vodTMDBGroupName).setVisibility(View.GONE);
                TextView groupTitleTextView = rootView2.findViewById(R.id.vodCategoryNameTextView);
                this.emptyText.setText(category);

                try {
                    groupTitleTextView.setText(filteredItems.get(position + 1).getKey());
                } catch (Exception e) {
                    groupTitleTextView.setText(getString(isTvShows ? R.string.top_10_tv_shows_trending : R.string.top_10_trending));
                    if (isTvShows && hasMore)
                        groupTitleTextView.setText(getString(R.string.tv_shows_groups));
                    else if (!isTvShows && favoriteEnabled)
                        groupTitleTextView.setText(getString(R.string.movies_groups));
                }
                ViewAnimator.pulse(rootView2.findViewById(R.id.tmdbDownArrowImageView), 5);

                try {
                    if (directoryGrid != null) {
                        GroupsAdapter adapter = (GroupsAdapter) directoryGrid.getAdapter();

                        if (adapter != null) {
                            position = position + 1;

                            if ((isTvShows && hasMore) || (!isTvShows && favoriteEnabled))
                                position--;
                            adapter.setSelectedGroup(position);
                            directoryGrid.setSelectedPosition(position);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    private void deleteSavedEntry() {
        SharedPreferences sp = AppSettings.preferences;
        long id = sp.getLong(StringDecoder.decodeString("", 282), 0);

        n0().getContentResolver().delete(TvContractCompat.buildPreviewProgramUri(id), null, null);
    }

    private void reloadSelected(View view) {
        playMovie(currentChannel, false);
    }

    private void toggleFavorite(ImMenuItem mm, VodItem2 vod, View view) {
        boolean removed = mm.getTextView().getText().toString().equalsIgnoreCase(getString(R.string.remove_from_fav));

        if (removed) {
            onItemMarked(vod, true);
            mm.setTitle(getString(R.string.add_to_favorites));
        } else {
            onItemMarked(vod, false);
            mm.setTitle(getString(R.string.remove_from_fav));
        }
    }

    private void removeFavorite() {
        String title = StringCrypto.decryptString(230, "");
        if (isTvShows)
            title = StringCrypto.decryptString(150, "");

        // Falls back to id 1 when no matching playlist is found
        long fav = 1;
        for (Playlist p : movieList) {
            if (p.getUrl().equals(baseUrl2) && p.getName().equals(baseUrl2 + title)) {
                fav = p.getId();
                movieList.remove(p);

                break;
            }
        }
        n0().getContentResolver().delete(TvContractCompat.buildPreviewProgramUri(fav), null, null);
    }

    private void showMainGrid(View thisView) {
        ViewGroup leftLayout = rootView2.findViewById(R.id.mainGridLayout);
        LinearLayout secF = rootView2.findViewById(R.id.seasonsLayout);
        Animation animation = AnimationUtils.loadAnimation(n0(), android.R.anim.slide_out_right);

        secF.startAnimation(animation);
        secF.setVisibility(View.GONE);
        animation = AnimationUtils.loadAnimation(n0(), android.R.anim.slide_in_left);

        leftLayout.startAnimation(animation);
        leftLayout.setVisibility(View.VISIBLE);
        try {
            horizontalGrid.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissAndUpdate(VodItem2 vod, Dialog dialog, View view) {
        onItemFocusChanged(vod, false);
        dialog.cancel();
    }

    private void bindDetails(
            String title, String description, String posterUrl, String yearString, double rating) {
        try {
            String infoPlaceholder = "";

            ViewUtils.setChildrenFocusable(rootView2.findViewById(R.id.vodDescLayout), false);
            ImageView iv1 = h0().findViewById(R.id.firstImageView);
            ImageView iv2 = h0().findViewById(R.id.secondImageView);
            TextView durationTextView = rootView2.findViewById(R.id.duration);
            TextView actorNames = rootView2.findViewById(R.id.mainCast);
            View actorNames2 = rootView2.findViewById(R.id.mainCast2);
            TextView info = rootView2.findViewById(R.id.mainInfo);
            TextView desc = rootView2.findViewById(R.id.mainDescription);
            TextView yearText = rootView2.findViewById(R.id.releaseDate);

            actorNames2.setVisibility(View.VISIBLE);
            desc.setVisibility(View.VISIBLE);
            rootView2.findViewById(R.id.linearLayout3).setVisibility(View.VISIBLE);
            rootView2.findViewById(R.id.imageView9).setVisibility(View.VISIBLE);
            rootView2.findViewById(R.id.imageView6).setVisibility(View.VISIBLE);
            durationTextView.setText(StringDecoder.decodeString("", 124));
            String dateText = yearString;

            if (Integer.parseInt("") == 0) {
                actorNames.setText(title);
                desc.setText(description);
            }
            desc.setSelected(true);
            info.setText(infoPlaceholder);
            yearText.setText(dateText);
            if (DebugFlags.enabled) {
                TextView tvName = rootView2.findViewById(R.id.mainSeriesName);

                tvName.setText(StringDecoder.decodeString("", 168));
                desc.setText(getString(R.string.lorem));
            }
            rootView2.findViewById(R.id.vodDescLoading).setVisibility(View.GONE);
            desc.setVisibility(View.VISIBLE);
            ViewUtils.loadBackdrop(iv1, iv2, Uri.parse(posterUrl), h0());
            rootView2.findViewById(R.id.star1).setVisibility(View.GONE);
            rootView2.findViewById(R.id.star2).setVisibility(View.GONE);
            rootView2.findViewById(R.id.star3).setVisibility(View.GONE);
            rootView2.findViewById(R.id.star4).setVisibility(View.GONE);
            rootView2.findViewById(R.id.star5).setVisibility(View.GONE);
            rootView2.findViewById(R.id.tmdbRatingLogo).setVisibility(View.VISIBLE);
            TextView ratingTextView = rootView2.findViewById(R.id.tmdbRatingTextView);

            ratingTextView.setVisibility(View.VISIBLE);
            ratingTextView.setText("" + rating);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void setItemFlag(VodItem2 vod, Realm realm) {
        vod.setWatched(true);
    }

    private void toggleWatched(
            ImMenuItem mm, VodItem2 vod, int pos, boolean reloadRow, MovieRowAdapter adapter, RecyclerView.ViewHolder vh, Dialog dialog, View view) {
        boolean remove = mm.getTextView().getText().toString().equalsIgnoreCase(getString(R.string.mark_as_not_watched));

        if (remove) {
            onEpisodeSelected(vod, null, true, pos);
            mm.setTitle(getString(R.string.mark_as_watched));
            if (reloadRow)
                adapter.updateDownloadProgress(false, true, vod, vh);
        } else {
            onEpisodeSelected(vod, null, false, pos);
            mm.setTitle(getString(R.string.mark_as_not_watched));
            if (reloadRow)
                adapter.updateDownloadProgress(true, true, vod, vh);
        }
        dialog.cancel();
    }
    private VerticalGridView rowsGridView;
    long lastRefreshTime;
    private int episodeIndex;
    private String selectedKey;



    final void syncWatchHistory(boolean isPlayed) {
        try {
            StringBuilder builder = new StringBuilder();
            int seed = StringCrypto.randomKey();
            String key = seed * 5 % seed != 0 ? StringDecoder.decodeString("", 85)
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
                    int seed2 = StringCrypto.randomKey();
                    vodItemProgress.setShowTitle(titleBuilder.append(StringCrypto.decryptString(210,
                            seed2 * 4 % seed2 != 0 ? StringDecoder.decodeString("", 109) : ""))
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
                        int seed3 = StringCrypto.randomKey();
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
                    int seed3 = StringCrypto.randomKey();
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
                    int seed4 = StringCrypto.randomKey();
                    String episodeLabel = StringCrypto.decryptString(1677, seed4 * 4 % seed4 != 0 ? StringDecoder.decodeString("", 97) : "");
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
                    int seed5 = StringCrypto.randomKey();
                    String pageLabel = StringCrypto.decryptString(pageKeyIndex,
                            seed5 * 4 % seed5 != 0 ? StringDecoder.decodeString("", 39)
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
                    int seed6 = StringCrypto.randomKey();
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
        int seed2 = StringDecoder.randomKey();
        String key = seed2 * 5 % seed2 != 0 ? StringCrypto.decryptString(11, "") : "";
        int parsed = Integer.parseInt("");
        int offset = 1;
        String str2 = StringDecoder.decodeString(key, parsed != 0 ? 1 : 206);
        if (isTvShows) {
            int seed3 = StringDecoder.randomKey();
            str2 = StringDecoder.decodeString(seed3 * 2 % seed3 == 0 ? "" : StringDecoder.decodeString("", 17), -14);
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
                int seed4 = StringDecoder.randomKey();
                String label;
                if (seed4 * 2 % seed4 != 0) {
                    label = StringDecoder.decodeString("", 33);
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
                    nameBuilder.append(StringDecoder.decodeString(label, base + extra));
                    label = vodItem2.getName();
                }
                AppLog.log(nameBuilder.append(label).toString());
                if (vodItem2.getName().contains(str2)) {
                    String name = vodItem2.getName();
                    int seed5 = StringDecoder.randomKey();
                    if (name.contains(StringDecoder.decodeString(seed5 * 2 % seed5 == 0 ? "" : StringDecoder.decodeString("", 17), -10))) {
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
                            int seed6 = StringDecoder.randomKey();
                            String tagLabel = seed6 * 3 % seed6 == 0 ? ""
                                    : StringDecoder.decodeString("", 120);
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
                                tagBuilder.append(StringDecoder.decodeString(tagLabel, high + low));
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
                            uri = TvContractCompat.buildPreviewProgramUri(playlistItem.getId());
                        }
                        resolver.delete(uri, null, null);
                        iterator.remove();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            int seed7 = StringDecoder.randomKey();
            String vk2;
            if (seed7 * 2 % seed7 != 0) {
                vk2 = StringCrypto.decryptString(39, "");
            } else {
                vk2 = "";
            }
            if (Integer.parseInt("") == 0) {
                vk2 = StringDecoder.decodeString(vk2, -60);
                builder = new StringBuilder();
            }
            int seed8 = StringDecoder.randomKey();
            String str22 = seed8 * 5 % seed8 == 0
                    ? ""
                    : StringDecoder.decodeString("", 67);
            int i;
            if (Integer.parseInt("") != 0) {
                i = 0;
            } else {
                i = 117;
                offset = 187;
            }
            showDialog(vk2, builder.append(StringDecoder.decodeString(str22, offset + i)).append(e.getMessage()).toString(), false);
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
            int seed = StringCrypto.randomKey();
            TmdbItem existing = (TmdbItem) query.equalTo(StringCrypto.decryptString(25,
                    seed * 2 % seed != 0 ? StringDecoder.decodeString("", 116) : ""), item.getTitleSafe()).findFirst();
            if (existing != null && existing.getTitleSafe().equals(item.getTitleSafe())) {
                item.setReleaseDateSafe(existing.getReleaseDateSafe());
            }
        }
        realm2.insertOrUpdate(list2);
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
    private void fetchMovieList(ObservableEmitter loadCallback) {
        try {
            String digits = "";
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            int parsed = Integer.parseInt("");
            String digits2 = "";
            List<TmdbItem> items = null;
            String digits3;
            OkHttpClient.Builder timedBuilder;
            Retrofit.Builder apiBuilder;
            int step;
            if (parsed != 0) {
                step = 14;
                digits3 = "";
                timedBuilder = null;
                apiBuilder = null;
            } else {
                apiBuilder = new Retrofit.Builder();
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
            Retrofit apiProxy;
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
                json = new JSONObject(((ResponseBody) puti.getTopRated(apiKey).execute().body()).string());
                step += 10;
            }
            JSONObject root;
            if (step != 0) {
                JSONObject popular = new JSONObject(((ResponseBody) puti.getPopular(apiKey).execute().body()).string());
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
            realm2.executeTransaction(realm -> mergeSavedPositions(list, realm));
            realm2.close();
            loadCallback.onNext(items.size());
        } catch (Exception e) {
            loadCallback.onNext(0);
            e.printStackTrace();
        }
        loadCallback.onComplete();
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
            MoviesFragment fragment;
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
            rootView.findViewById(R.id.tmdbLogoView).setVisibility(View.GONE);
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
        K2(new MaterialSharedAxis(0, true).setDuration(500L));
        if (!AppSettings.IS_RESTRICTED) {
            dialogDismissed = true;
            BooksViewModel viewModel = this.adapter2;
            int seed2 = StringDecoder.randomKey();
            String vk2 = seed2 * 3 % seed2 != 0 ? StringCrypto.decryptString(112, "")
                    : "";
            if (Integer.parseInt("") == 0) {
                viewModel.pendingTag = StringDecoder.decodeString(vk2, 1849);
            }
            ((AppSettings) h0()).navController.navigate(MovieNavDirections.toSearchAction());
        }
    }
    public boolean itemsLoaded = false;
    private List<String> itemNames = new ArrayList<>();
    public boolean accessChecked;

    private void updateNoItems(Object object) {
        try {
            if ((java.lang.Integer) object == 0) {
                rootView2.findViewById(R.id.vodNoItemsTextView).setVisibility(View.VISIBLE);
                if (pageAdapter.getItemCount() == 0) {
                    new Handler().postDelayed(() -> hideLogo(), 500);
                }
            } else {
                rootView2.findViewById(R.id.vodNoItemsTextView).setVisibility(View.GONE);
            }
        } catch (MoviesFragmentException ignored) {
        }
    }

    private void showDetails(String poster, String desc, boolean showDesc, boolean showTitle) {
        View rootView = this.rootView2;
        String numberText = "";
        int flag = Integer.parseInt("");
        RequestBuilder emptyRequest = null;
        ConstraintLayout.LayoutParams layoutParams = null;
        MoviesFragment fragment;
        TextView nameTextView;
        if (flag != 0) {
            fragment = null;
            nameTextView = null;
        } else {
            nameTextView = (TextView) rootView.findViewById(R.id.mainSeriesName);
            fragment = this;
        }
        ImageView imageView = (ImageView) fragment.rootView2.findViewById(R.id.vodTitleImageView);

        if (poster != null && !poster.isEmpty()) {

            Context context = n0();
            (Integer.parseInt("") == 0 ? Glide.with(context).load(poster).apply(new RequestOptions()) : emptyRequest)
                    .listener(new PosterLoadListener(this, showDesc, nameTextView, imageView, showTitle, desc)).into(imageView);

        } else {
            // no poster: show the title text in place of the title image
            if (showDesc && !destroyed) {

                View descRoot = this.rootView2;
                String pendingText;
                int step;
                if (Integer.parseInt("") != 0) {
                    pendingText = "";
                    step = 8;
                } else {
                    ViewUtils.setVisible((ViewGroup) descRoot.findViewById(R.id.vodDescLayout), true);
                    step = 12;
                    pendingText = "";
                }
                if (step != 0) {
                    layoutParams = (ConstraintLayout.LayoutParams) nameTextView.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    step = 0;
                } else {
                    step += 13;
                    numberText = pendingText;
                }
                if (Integer.parseInt(numberText) != 0) {
                    step += 10;
                } else {
                    layoutParams.height = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            70.0F,
                            n0().getResources().getDisplayMetrics()
                    );
                    step += 11;
                }
                if (step != 0) {
                    nameTextView.setLayoutParams(layoutParams);
                    imageView.setVisibility(View.GONE);
                }

                this.rootView2.findViewById(R.id.mainSeriesName).setVisibility(View.VISIBLE);
            }

            TextView titleTextView = (TextView) this.rootView2.findViewById(R.id.mainSeriesName);

            if (showTitle)
                titleTextView.setText(desc);

        }
    }

    private void startDownload(File file, String ext, String dwUrl, VodItem vodItem, VodItem2 vodItem2) {
        DownloadRequest req = new DownloadRequest(dwUrl, file.getAbsolutePath());
        if (Integer.parseInt("") != 0) {
            req = null;
        } else {
            req.setPriority(Priority.HIGH);
            req.setNetworkType(NetworkType.ALL);
        }
        DownloadRequest request = req;
        cacheManager.enqueue(req, downloadRequest -> addDownload(request, vodItem, vodItem2, file, downloadRequest), this::showError2);
    }

    private void checkAccess(View view) {
        int keyHigh;
        String token;
        int keyLow;
        int keyLowPad;
        int keyHighPad;
        if (Integer.parseInt("") != 0) {
            keyHigh = 0;
            token = null;
            keyLow = 0;
            keyLowPad = 0;
            keyHighPad = 0;
        } else {
            accessChecked = true;
            token = AppSettings.userToken;
            keyHigh = 46;
            keyLowPad = 15;
            keyLow = 15;
            keyHighPad = 46;
        }
        int key = keyHighPad + (keyLow + (keyHigh + keyLowPad));
        int seed = StringCrypto.randomKey();
        if (token.equals(StringCrypto.decryptString(key,
                seed * 5 % seed == 0 ? "" : StringCrypto.decryptString(56, "")))) {
            ((AppSettings) h0()).navigator.navigate(MovieNavDirections.toLiveTvAction());
        }
    }

    private static void clearDownloadFlag() {
        SharedPreferences sp = AppSettings.preferences;
        SharedPreferences.Editor ed = sp.edit();
        int seed = StringCrypto.randomKey();
        ed.putBoolean(StringCrypto.decryptString(4,
                seed * 5 % seed != 0 ? StringCrypto.decryptString(12, "") : ""), false).apply();
    }
    private String currentMovieTitle;
    private void bindMovieDetails(VodItem item, Track track) {
        String description = "";
        String genre = "";
        String name = "";
        String poster = "";
        int imdbRating = 0;
        if (item != null) {
            description = item.getSummaryOrDefault();
            item.getGenreOrDefault();
            item.getDuration();
            genre = item.getPath();
            name = item.getDirectorOrDefault();
            poster = item.getCoverOrDefault();
            imdbRating = currentItem2.getYear();
        } else {
            description = track.getGenreSafe();
            track.getNameSafe();
            genre = track.getLanguageSafe();
            name = track.getTitleSafe();
            poster = track.getDisplayNameSafe();
            imdbRating = track.getCountSafe();
        }

        final ImageView imageView = h0().findViewById(R.id.firstImageView);

        final ImageView imageView2 = h0().findViewById(R.id.secondImageView);
        if (item != null) {
            if (!item.getThumbnail().isEmpty()) {
                Uri.parse(item.getThumbnail());
            } else
                Uri.parse(item.getReleaseDate());
            currentItem = item;
            ViewUtils.loadImageUri(imageView, imageView2, item.getThumbnail().isEmpty() ? Uri.parse(item.getReleaseDate()) : Uri.parse(item.getThumbnail()), h0());
        } else {
            ViewUtils.loadImage(imageView, imageView2, track.getCreditsSafe(), n0());
        }


        TextView durationView = rootView2.findViewById(R.id.duration);
        TextView nameView = rootView2.findViewById(R.id.mainCast);
        TextView descriptionView = (TextView) rootView2.findViewById(R.id.mainDescription);
        descriptionView.setVisibility(View.VISIBLE);
        rootView2.findViewById(R.id.mainCast2).setVisibility(View.VISIBLE);
        rootView2.findViewById(R.id.linearLayout3).setVisibility(View.VISIBLE);
        rootView2.findViewById(R.id.imageView9).setVisibility(View.VISIBLE);
        rootView2.findViewById(R.id.imageView6).setVisibility(View.VISIBLE);
        final TextView genreView = (TextView) rootView2.findViewById(R.id.mainInfo);
        final TextView releaseDate = (TextView) rootView2.findViewById(R.id.releaseDate);


        if (item != null && item.getDuration() != null && !item.getDuration().isEmpty()) {
            durationView.setVisibility(View.VISIBLE);

            if (currentItem2 != null & currentItem2.isValid() && currentItem2.isLoaded()) {

                // The duration is stored in milliseconds and shown as hours and minutes
                try {
                    int seed = StringCrypto.randomKey();
                    String format = StringCrypto.decryptString(5, seed * 2 % seed != 0 ? StringDecoder.decodeString("glrkxwzop5=", 72) : "ycx%0oc-&oo");
                    String formatedRuntime = String.format(format, TimeUnit.MILLISECONDS.toHours(Long.parseLong(item.getDuration())),
                            TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(item.getDuration())) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(Long.parseLong(item.getDuration()))));
                    durationView.setText(formatedRuntime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else
                durationView.setText(item.getDuration());
        } else {
            int seed = StringCrypto.randomKey();
            durationView.setText(StringCrypto.decryptString(105, seed * 4 % seed != 0 ? StringCrypto.decryptString(42, "Do^m^") : "\u000ex\u000f"));

        }
        nameView.setText(name);

        descriptionView.setText(description);


        descriptionView.setSelected(true);
        genreView.setText(genre);
        releaseDate.setText(poster);

        ImageView star1 = (ImageView) rootView2.findViewById(R.id.star1);

        ImageView star2 = (ImageView) rootView2.findViewById(R.id.star2);
        ImageView star3 = (ImageView) rootView2.findViewById(R.id.star3);
        ImageView star4 = (ImageView) rootView2.findViewById(R.id.star4);
        ImageView star5 = (ImageView) rootView2.findViewById(R.id.star5);
        star1.setVisibility(View.VISIBLE);
        star2.setVisibility(View.VISIBLE);
        star3.setVisibility(View.VISIBLE);
        star4.setVisibility(View.VISIBLE);

        star5.setVisibility(View.VISIBLE);

        Drawable star_on = n0().getResources().getDrawable(android.R.drawable.btn_star_big_on);
        Drawable star_off = n0().getResources().getDrawable(android.R.drawable.btn_star_big_off);
        if (imdbRating >= 1 && imdbRating < 2) {
            Glide.with(n0()).load(star_on).into(star1);
            Glide.with(n0()).load(star_off).into(star2);
            Glide.with(n0()).load(star_off).into(star3);
            Glide.with(n0()).load(star_off).into(star4);
            Glide.with(n0()).load(star_off).into(star5);


        } else if (imdbRating >= 2 && imdbRating < 3) {
            Glide.with(n0()).load(star_on).into(star1);
            Glide.with(n0()).load(star_on).into(star2);
            Glide.with(n0()).load(star_off).into(star3);
            Glide.with(n0()).load(star_off).into(star4);
            Glide.with(n0()).load(star_off).into(star5);
        } else if (imdbRating >= 3 && imdbRating < 4) {
            Glide.with(n0()).load(star_on).into(star1);
            Glide.with(n0()).load(star_on).into(star2);
            Glide.with(n0()).load(star_on).into(star3);
            Glide.with(n0()).load(star_off).into(star4);
            Glide.with(n0()).load(star_off).into(star5);
        } else if (imdbRating >= 4 && imdbRating < 5) {
            Glide.with(n0()).load(star_on).into(star1);
            Glide.with(n0()).load(star_on).into(star2);
            Glide.with(n0()).load(star_on).into(star3);
            Glide.with(n0()).load(star_on).into(star4);
            Glide.with(n0()).load(star_off).into(star5);
        } else if (imdbRating >= 5 && imdbRating < 6) {
            Glide.with(n0()).load(star_on).into(star1);
            Glide.with(n0()).load(star_on).into(star2);
            Glide.with(n0()).load(star_on).into(star3);
            Glide.with(n0()).load(star_on).into(star4);
            Glide.with(n0()).load(star_on).into(star5);
        }


        if (isPlaying) {
            if (item != null) {
                if (!currentMovieId.equalsIgnoreCase(currentItem2.getSortName())) {

                    loadTask.cancel(true);
                    loadTask = new DownloadTask();
                    onItemFocusChanged(currentItem2, true);
                }

            }
        }

        rootView2.findViewById(R.id.tmdbRatingTextView).setVisibility(View.GONE);
        rootView2.findViewById(R.id.tmdbRatingLogo).setVisibility(View.GONE);
        rootView2.findViewById(R.id.linearLayout17).setVisibility(View.VISIBLE);
    }
    public int episodeNumber;
    public String folderPath;
    private List<TvShowProgress> showProgress;

    private void queueDownload(String fileName, String streamUrl, EpisodeInfo episode, int episodeIndex) {
        Intent intent = new Intent(getContext(), DownloadReceiver.class);
        Calendar cal = Calendar.getInstance();
        StringBuilder stringBuilder = new StringBuilder().append(cal.get(5)).append("").append(cal.get(2) + 1).append(cal.get(11));
        String videoCode = fileName.trim().replaceAll("", "") + "" + stringBuilder.toString().trim();
        int seed = StringCrypto.randomKey();
        intent.setAction(StringCrypto.decryptString(178, seed * 4 % seed != 0 ? StringDecoder.decodeString("", 69) : "")
                + System.currentTimeMillis());
        seed = StringCrypto.randomKey();
        String idKey = StringCrypto.decryptString(222, seed * 3 % seed != 0 ? StringCrypto.decryptString(112, "") : "");
        seed = StringCrypto.randomKey();
        intent.putExtra(idKey, StringCrypto.decryptString(99, seed * 3 % seed != 0 ? StringDecoder.decodeString("", 75) : "")
                + System.currentTimeMillis());
        intent.putExtra(getString(R.string.r_link), streamUrl);
        seed = StringCrypto.randomKey();
        intent.putExtra(StringCrypto.decryptString(282, seed * 2 % seed != 0 ? StringDecoder.decodeString("", 62) : ""), videoCode);
        seed = StringCrypto.randomKey();
        intent.putExtra(StringCrypto.decryptString(24, seed * 5 % seed == 0 ? "" : StringDecoder.decodeString("", 95)), archivePath);
        seed = StringCrypto.randomKey();
        intent.putExtra(StringCrypto.decryptString(240, seed * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 62)), currentFolder);
        seed = StringCrypto.randomKey();
        intent.putExtra(StringCrypto.decryptString(110, seed * 3 % seed == 0 ? "" : StringCrypto.decryptString(98, "")), folderPath);
        seed = StringCrypto.randomKey();
        intent.putExtra(StringCrypto.decryptString(204, seed * 4 % seed != 0 ? StringDecoder.decodeString("", 25) : ""), searchQuery);
        seed = StringCrypto.randomKey();
        intent.putExtra(StringCrypto.decryptString(84, seed * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 48)), password);
        seed = StringCrypto.randomKey();
        intent.putExtra(StringCrypto.decryptString(184, seed * 2 % seed != 0 ? StringDecoder.decodeString("", 69) : ""), domain);
        getActivity().sendBroadcast(intent);
        seed = StringCrypto.randomKey();
        Toast.makeText(getContext(), new StringBuilder().append("").append(episode.getSeriesTitle())
                .append(StringCrypto.decryptString(212, seed * 2 % seed != 0 ? StringDecoder.decodeString("", 43) : ""))
                .toString(), Toast.LENGTH_LONG).show();
        seed = StringCrypto.randomKey();
        DownloadRecord downloadRecord = new DownloadRecord(buildKey(episode, episodeIndex),
                currentTrack.getArtworkSafe(), categoryId,
                videoCode + StringCrypto.decryptString(298, seed * 3 % seed == 0 ? "" : StringDecoder.decodeString("", 109)));
        downloadRecord.setBucket(currentTrack.getNameSafe());
        downloadRecord.setFolder(currentTrack.getPathSafe());
        downloadRecord.setTitle(currentTrack.getCreditsSafe());
        downloadRecord.setUrl("" + episodeNumber);
        downloadRecord.setToken("" + (episodeIndex + 1));
        downloadRecord.setMetadata(archivePath, domain, currentFolder, searchQuery, password, folderPath);
        downloadItems.add(downloadRecord);
        downloadPaths.add(buildKey(episode, episodeIndex));
        startDownloadBatch();
    }

    /**
     * Dialog handler: sets and persists the flag for the current content type, then refreshes and backs up settings.
     */
    private void saveFlagAndRefresh(DialogInterface dialog, int which) {
        if (isTvShows) {
            hasMore = true;
            SharedPreferences.Editor editor = AppSettings.preferences.edit();
            int seed = StringCrypto.randomKey();
            editor.putBoolean(StringCrypto.decryptString(156, seed * 2 % seed == 0 ? "" : StringDecoder.decodeString("", 36)), hasMore)
                    .apply();
        } else {
            favoriteEnabled = true;
            SharedPreferences.Editor editor = AppSettings.preferences.edit();
            int seed = StringCrypto.randomKey();
            editor.putBoolean(StringCrypto.decryptString(3339, seed * 3 % seed == 0 ? "" : StringDecoder.decodeString("", 2)), favoriteEnabled)
                    .apply();
        }

        refreshGrid();
        setupEpisodeGroups();

        FirestoreSyncManager.getOrCreate((AppSettings) getActivity(), adapter2).backupSettings();
    }

    private static void logError3(Throwable th) {
        th.printStackTrace();
    }

    /**
     * Points the watch-now button at the episode after the last one watched past 70,
     * optionally selecting and loading that group.
     */
    private void updateWatchNowButton(boolean attachListener) {
        try {
            SeasonsAdapter rowsAdapter = (SeasonsAdapter) channelGrid.getAdapter();
            ImMenuItem watchNowButton = (ImMenuItem) rootView2.findViewById(R.id.seriesWatchNow);
            List<List<EpisodeInfo>> seasonList = episodeGroups.getEpisodes();

            int seed = StringDecoder.randomKey();
            watchNowButton.setTitle(StringDecoder.decodeString(seed * 5 % seed == 0 ? "" : StringDecoder.decodeString("", 1), 49));

            int defaultGroup = 0;
            int episodeIndex = -1;
            int selGroup = -1;      // the group of the episode to continue with

            // Find the last episode whose progress is above 70
            for (int groupIndex = 0; groupIndex < seasonList.size(); groupIndex++) {
                if (!seasonList.get(groupIndex).isEmpty()) {
                    for (int epIndex = 0; epIndex < seasonList.get(groupIndex).size(); epIndex++) {
                        if (seasonList.get(groupIndex).get(epIndex).getSeason() > 70) {
                            selGroup = groupIndex;
                            episodeIndex = epIndex;
                        }
                    }
                }
            }

            if (episodeIndex != -1) {
                // Last episode of its group: continue with the start of the next group
                if (episodeIndex != 0 && episodeIndex + 1 >= seasonList.get(selGroup).size()) {
                    if (selGroup + 1 <= seasonList.size()) {
                        selGroup++;
                        episodeIndex = -1;
                    }
                }

                if (selGroup >= seasonList.size()) selGroup = 0;

                String seasonLabel = "" + (selGroup + 1);

                try {
                    if (!seasonList.get(selGroup).get(0).getDirector().isEmpty()) {
                        seed = StringDecoder.randomKey();
                        seasonLabel = seasonList.get(selGroup).get(0).getDirector().replace(
                                StringDecoder.decodeString(seed * 3 % seed == 0 ? "" : StringDecoder.decodeString("", 22), 154), "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (attachListener) {
                    channelGrid.setSelectedPosition(selGroup);
                    rowsAdapter.setSelectedRow(selGroup);
                    onProgramsLoaded(episodeGroups.getEpisodes().get(selGroup), selGroup);
                }
                seed = StringDecoder.randomKey();
                String prefix = StringDecoder.decodeString(seed * 5 % seed != 0 ? StringDecoder.decodeString("", 25) : "", -109);
                seed = StringDecoder.randomKey();
                watchNowButton.setTitle(prefix + seasonLabel
                        + StringDecoder.decodeString(seed * 3 % seed != 0 ? StringDecoder.decodeString("", 101) : "", 98)
                        + (episodeIndex + 2));
            } else {
                if (attachListener) {
                    onProgramsLoaded(episodeGroups.getEpisodes().get(0), 0);
                }
                seed = StringDecoder.randomKey();
                watchNowButton.setTitle(StringDecoder.decodeString(seed * 2 % seed != 0 ? StringCrypto.decryptString(41, "") : "", 282));
                selGroup = 0;
            }

            int finalSelectedGroup = selGroup != -1 ? selGroup : defaultGroup;
            int finalEpisodeIndex  = episodeIndex == -1 ? 0 : episodeIndex + 1;
            watchNowButton.setOnClickListener(view -> onGroupClick(finalSelectedGroup, finalEpisodeIndex, view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private SeriesInfo seriesInfo;
    private VerticalGridView seasonsGridView;
    private VerticalGridView episodesGridView;
    Handler refreshHandler;
    private VerticalGridView mainGridView;
    private SettingsAdapter listAdapter;
    private VerticalGridView moviesGridView;
    private MoviesFragment.PlaylistLoadTask playlistLoadTask;
    private ImageView itemImageView;
    private ImageButton watchNowButton;
    private VerticalGridView detailGridView = null;
    public boolean useDefaultDirectory;
    private boolean hiddenSafe;
    private List<String> downloadList = new ArrayList<>();

    private void startDownload(String title, String url, VodItem item, VodItem2 episode) {
        Intent intent = new Intent(getContext(), DownloadReceiver.class);
        int guard = Integer.parseInt("");
        String toastFlag = "";
        int recordStep = 9;
        int step;
        Calendar calendar;
        StringBuilder builder;
        String flag;
        if (guard != 0) {
            step = 7;
            flag = "";
            intent = null;
            calendar = null;
            builder = null;
        } else {
            calendar = Calendar.getInstance();
            builder = new StringBuilder();
            flag = "";
            step = 9;
        }
        // The file name ends with the current day, month and hour
        String separator;
        if (step != 0) {
            builder.append(calendar.get(5));
            flag = "";
            separator = "";
            step = 0;
        } else {
            step += 8;
            separator = null;
        }
        int dateGuard = Integer.parseInt(flag);
        int toastStep = 3;
        int datePart;
        if (dateGuard != 0) {
            step += 13;
            datePart = 1;
        } else {
            builder.append(separator);
            datePart = calendar.get(2);
            step += 3;
            flag = "";
        }
        if (step != 0) {
            datePart++;
            builder.append(datePart);
            datePart = calendar.get(11);
            flag = "";
            step = 0;
        } else {
            step += 12;
        }
        String timestamp;
        if (Integer.parseInt(flag) != 0) {
            step += 12;
            timestamp = null;
        } else {
            timestamp = builder.append(datePart).toString();
            builder = new StringBuilder();
            step += 8;
            flag = "";
        }
        String trimmed;
        String pattern;
        String replacement;
        if (step != 0) {
            trimmed = title.trim();
            pattern = "";
            flag = "";
            replacement = "";
        } else {
            trimmed = null;
            pattern = null;
            replacement = null;
        }
        if (Integer.parseInt(flag) == 0) {
            builder.append(trimmed.replaceAll(pattern, replacement));
            trimmed = "";
        }
        String fileName = builder.append(trimmed).append(timestamp.trim()).toString();
        StringBuilder actionBuilder = new StringBuilder();
        int actionSeed = StringCrypto.randomKey();
        intent.setAction(actionBuilder.append(StringCrypto.decryptString(278,
                actionSeed * 5 % actionSeed == 0 ? "" : StringDecoder.decodeString("", 123)))
                .append(System.currentTimeMillis()).toString());
        int idKeySeed = StringCrypto.randomKey();
        String idKey = StringCrypto.decryptString(316,
                idKeySeed * 3 % idKeySeed != 0 ? StringDecoder.decodeString("", 76)
                : "");
        StringBuilder idBuilder = new StringBuilder();
        int idSeed = StringCrypto.randomKey();
        intent.putExtra(idKey,
                idBuilder.append(StringCrypto.decryptString(242,
                idSeed * 4 % idSeed == 0 ? "" : StringDecoder.decodeString("", 117)))
                .append(System.currentTimeMillis()).toString());
        intent.putExtra(getString(R.string.r_link), url);
        int nameSeed = StringCrypto.randomKey();
        intent.putExtra(StringCrypto.decryptString(3, nameSeed * 4 % nameSeed == 0 ? "" : StringCrypto.decryptString(84, "")), fileName);
        int archiveSeed = StringCrypto.randomKey();
        intent.putExtra(StringCrypto.decryptString(326,
                archiveSeed * 2 % archiveSeed == 0 ? ""
                : StringDecoder.decodeString("",
                35)), archivePath);
        int streamSeed = StringCrypto.randomKey();
        intent.putExtra(StringCrypto.decryptString(334, streamSeed * 4 % streamSeed == 0 ? "" : StringDecoder.decodeString("", 54)), streamUrl);
        int folderSeed = StringCrypto.randomKey();
        intent.putExtra(StringCrypto.decryptString(150,
                folderSeed * 5 % folderSeed == 0 ? ""
                : StringCrypto.decryptString(94, "")), currentFolder);
        int querySeed = StringCrypto.randomKey();
        intent.putExtra(StringCrypto.decryptString(206, querySeed * 4 % querySeed != 0 ? StringDecoder.decodeString("", 122) : ""), searchQuery);
        int passwordSeed = StringCrypto.randomKey();
        intent.putExtra(StringCrypto.decryptString(246,
                passwordSeed * 3 % passwordSeed != 0 ? StringCrypto.decryptString(99, "") : ""), password);
        int domainSeed = StringCrypto.randomKey();
        intent.putExtra(StringCrypto.decryptString(220, domainSeed * 4 % domainSeed != 0 ? StringDecoder.decodeString("", 34) : ""),
                domain);
        if (Integer.parseInt("") != 0) {
            toastStep = 4;
            toastFlag = "";
        } else {
            getActivity().sendBroadcast(intent);
        }
        Context context;
        StringBuilder messageBuilder;
        int messageStep;
        if (toastStep != 0) {
            context = getContext();
            messageBuilder = new StringBuilder();
            messageStep = 0;
            toastFlag = "";
        } else {
            messageStep = toastStep + 9;
            context = null;
            messageBuilder = null;
        }
        String itemTitle;
        if (Integer.parseInt(toastFlag) != 0) {
            messageStep += 15;
            itemTitle = null;
        } else {
            messageBuilder.append("");
            itemTitle = item.getTitle();
            messageStep += 11;
        }
        int firstKey;
        int secondKey;
        int thirdKey;
        int fourthKey;
        if (messageStep != 0) {
            messageBuilder.append(itemTitle);
            firstKey = 40;
            secondKey = 9;
            thirdKey = 40;
            fourthKey = 9;
        } else {
            secondKey = 0;
            thirdKey = 0;
            firstKey = 0;
            fourthKey = 0;
        }
        int messageKey = thirdKey + (secondKey + (firstKey + fourthKey));
        int toastSeed = StringCrypto.randomKey();
        Toast.makeText(context,
                messageBuilder.append(StringCrypto.decryptString(messageKey,
                toastSeed * 3 % toastSeed == 0
                ? ""
                : StringDecoder.decodeString("", 76))).toString(), 1).show();
        DownloadRecord record;
        if (episode.hasInfo()) {
            record = new DownloadRecord(fileName, episode.getInfo().getStreamUrl(), categoryId, fileName + "" + episode.getExtension());
            if (Integer.parseInt("") != 0) {
                recordStep = 12;
                record = null;
            } else {
                record.setTitle(episode.getTitle());
            }
            if (recordStep != 0) {
                record.setPosterUrl(episode.getInfo().getPosterUrl());
            }
            record.setDescription(episode.getInfo().getDescription());
        } else {
            int suffixSeed;
            int pathSuffixSeed;
            record = new DownloadRecord(new StringBuilder().append(fileName)
                    .append(StringCrypto.decryptString(254,
                    (suffixSeed = StringCrypto.randomKey()) * 5 % suffixSeed != 0 ? StringCrypto.decryptString(17, "") : "")).toString(),
                    item.getStreamUrl(), categoryId,
                    new StringBuilder().append(fileName)
                    .append(StringCrypto.decryptString(144,
                    (pathSuffixSeed = StringCrypto.randomKey()) * 4 % pathSuffixSeed == 0 ? "" : StringCrypto.decryptString(83, ""))).toString());
            record.setTitle(item.getTitle());
            record.setPosterUrl(item.getPosterUrl());
            record.setDescription(item.getDescription());
        }
        record.setServerInfo(archivePath, domain, streamUrl, searchQuery, password, currentFolder);
        if (Integer.parseInt("") == 0) {
            downloadItems.add(record);
        }
        downloadList.add(extractLabel(item));
        startDownloadBatch();
    }

    private void confirmHideTrending(View view) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
        int titleRes;
        StringBuilder titleBuilder;
        MoviesFragment fragment;
        if (Integer.parseInt("") != 0) {
            titleRes = 1;
            titleBuilder = null;
            fragment = null;
        } else {
            titleBuilder = new StringBuilder();
            fragment = this;
            titleRes = R.string.hide;
        }
        String title = titleBuilder.append(fragment.getString(titleRes)).append(" ")
                .append(isTvShows ? getString(R.string.top_10_tv_shows_trending) : getString(R.string.top_10_trending)).toString();
        StringBuilder messageBuilder;
        Fragment messageFragment;
        if (Integer.parseInt("") != 0) {
            messageBuilder = null;
            messageFragment = null;
        } else {
            builder = builder.setTitle(title);
            messageBuilder = new StringBuilder();
            messageFragment = this;
        }
        String message = messageBuilder.append(messageFragment.getString(R.string.would_you_like_to_hide)).append(" ")
                .append(isTvShows ? getString(R.string.top_10_tv_shows_trending) : getString(R.string.top_10_trending)).toString();
        MoviesFragment listener;
        if (Integer.parseInt("") != 0) {
            listener = null;
        } else {
            builder = builder.setMessage(message);
            message = getString(R.string.yes);
            listener = this;
        }
        builder.setPositiveButton(message, (dialog, which) -> listener.hideTrending(dialog, which))
                .setNegativeButton(getString(R.string.cancel), null).show();
    }

    private void handleDirectoryResult(ActivityResult result) {
        if (result.getResultCode() == -1) {
            for (Object uri : Utils.getSelectedFilesFromResult(result.getData())) {
                String listFlag = "";
                int guard = Integer.parseInt("");
                String layoutFlag = "";
                View view = null;
                String pathFlag;
                File file;
                int fileStep;
                if (guard != 0) {
                    pathFlag = "";
                    file = null;
                    fileStep = 8;
                } else {
                    file = Utils.getFileForUri((Uri) uri);
                    fileStep = 3;
                    pathFlag = "";
                }
                String[] parts;
                if (fileStep != 0) {
                    parts = file.getAbsolutePath().split("");
                    pathFlag = "";
                } else {
                    parts = null;
                }
                int length = parts.length;
                int layoutId = 1;
                String folderName = parts[length - 1];
                String path;
                SharedPreferences.Editor editor;
                if (Integer.parseInt(pathFlag) != 0) {
                    path = null;
                    editor = null;
                } else {
                    path = file.getAbsolutePath();
                    editor = AppSettings.preferences.edit();
                }
                // Remember the chosen download directory
                int pathSeed = StringDecoder.randomKey();
                String pathKey = pathSeed * 2 % pathSeed == 0 ? "" : StringDecoder.decodeString("", 29);
                if (Integer.parseInt("") == 0) {
                    editor = editor.putString(StringDecoder.decodeString(pathKey, 1911), path);
                }
                editor.apply();
                SharedPreferences.Editor flagEditor = AppSettings.preferences.edit();
                int flagSeed = StringDecoder.randomKey();
                String flagKey;
                if (flagSeed * 4 % flagSeed != 0) {
                    flagKey = StringDecoder.decodeString("",
                            102);
                } else {
                    flagKey = "";
                }
                int step;
                String stepFlag;
                if (Integer.parseInt("") != 0) {
                    step = 9;
                    stepFlag = "";
                } else {
                    flagKey = StringDecoder.decodeString(flagKey, 108);
                    step = 14;
                    stepFlag = "";
                }
                MoviesFragment resetTarget;
                if (step != 0) {
                    flagEditor.putBoolean(flagKey, false).apply();
                    resetTarget = this;
                    stepFlag = "";
                    step = 0;
                } else {
                    step += 9;
                    resetTarget = null;
                }
                View rootLayout;
                if (Integer.parseInt(stepFlag) != 0) {
                    step += 14;
                    rootLayout = null;
                } else {
                    resetTarget.useDefaultDirectory = false;
                    rootLayout = rootView;
                    step += 2;
                    layoutId = R.id.mainLayout;
                    stepFlag = "";
                }
                MoviesFragment layoutTarget;
                if (step != 0) {
                    ViewUtils.setChildrenEnabled((ViewGroup) rootLayout.findViewById(layoutId), false);
                    layoutTarget = this;
                    stepFlag = "";
                    step = 0;
                } else {
                    step += 9;
                    layoutTarget = null;
                }
                if (Integer.parseInt(stepFlag) != 0) {
                    step += 15;
                    layoutFlag = stepFlag;
                } else {
                    layoutTarget.rootView.findViewById(R.id.dirTypeLayout).setVisibility(View.GONE);
                    step += 9;
                }
                if (step != 0) {
                    view = rootView.findViewById(R.id.verticalList);
                } else {
                    listFlag = layoutFlag;
                }
                if (Integer.parseInt(listFlag) == 0) {
                    view.setVisibility(View.VISIBLE);
                    view = rootView.findViewById(R.id.verticalList);
                }
                view.requestFocus();
                downloadDir = path;
                RecyclerView.Adapter adapter = listAdapter;
                if (adapter != null) {
                    try {
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void showMainLayout2() {
        if (getActivity() != null) {
            getActivity().findViewById(R.id.relativeLayout3).setVisibility(View.VISIBLE);
        }
    }

    final void onDestroyCleanup() {
        int seed = StringDecoder.randomKey();
        String message;
        if (seed * 2 % seed != 0) {
            message = StringDecoder.decodeString("", 106);
        } else {
            message = "";
        }
        Object[] args;
        if (Integer.parseInt("") != 0) {
            args = null;
        } else {
            message = StringDecoder.decodeString(message, 4);
            args = new Object[0];
        }
        AppLog.debug(message, args);
        isDestroyed = true;
        Handler handler = refreshHandler;
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
            refreshHandler = null;
        }
    }

    private void setupGrids() {
        if (seriesInfo != null) {
            if (detailGridView.getVisibility() == 0) {
                hideDetailGrid();
            }
            String finalFlag = "";
            int guard = Integer.parseInt("");
            int layoutStep = 4;
            int gridStep;
            if (guard != 0) {
                gridStep = 4;
            } else {
                seasonsGridView = (VerticalGridView) rootView2.findViewById(R.id.seasonsGirdView);
                gridStep = 8;
            }
            MoviesFragment watchTarget = null;
            View view;
            MoviesFragment gridOwner;
            if (gridStep != 0) {
                view = rootView2.findViewById(R.id.episodesGridView);
                gridOwner = this;
            } else {
                view = null;
                gridOwner = null;
            }
            gridOwner.episodesGridView = (VerticalGridView) view;
            SeasonsAdapter seasonsAdapter = new SeasonsAdapter(seriesInfo, getContext(), this, this);
            if (AppSettings.useLinearLayoutManager) {
                seasonsGridView.setLayoutManager(Integer.parseInt("") != 0 ? null : new LinearLayoutManager(getContext()));
                episodesGridView.setLayoutManager(new LinearLayoutManager(getContext()));
            }
            RecyclerView seasonsGrid = seasonsGridView;
            int adapterGuard = Integer.parseInt("");
            String animFlag = "";
            String buttonFlag;
            int buttonStep;
            if (adapterGuard != 0) {
                buttonFlag = "";
                buttonStep = 5;
            } else {
                seasonsGrid.setAdapter(seasonsAdapter);
                seasonsGridView.requestFocus();
                buttonStep = 7;
                buttonFlag = "";
            }
            boolean showWatchNow = false;
            View buttonSource;
            if (buttonStep != 0) {
                buttonSource = rootView2.findViewById(R.id.favAddButton);
                buttonFlag = "";
                buttonStep = 0;
            } else {
                buttonStep += 13;
                buttonSource = null;
            }
            int buttonId;
            ImageButton favoriteButton;
            if (Integer.parseInt(buttonFlag) != 0) {
                buttonStep += 9;
                buttonId = 1;
                favoriteButton = null;
            } else {
                favoriteButton = (ImageButton) buttonSource;
                buttonSource = rootView2;
                buttonStep += 5;
                buttonId = R.id.trailerButton;
            }
            View trailerButton;
            if (buttonStep != 0) {
                trailerButton = (ImageButton) buttonSource.findViewById(buttonId);
                buttonSource = rootView2;
            } else {
                trailerButton = null;
            }
            View backButton = (ImageButton) buttonSource.findViewById(R.id.seriesBackButton);
            if (AppSettings.hideFavoriteButton) {
                favoriteButton.setVisibility(View.GONE);
            }
            if (!currentChannel.isFavorite()) {
                favoriteButton.setImageResource(android.R.drawable.btn_star_big_off);
            } else {
                favoriteButton.setImageResource(android.R.drawable.btn_star_big_on);
            }
            MoviesFragment owner = this;
            ImageButton favorite = favoriteButton;
            favoriteButton.setOnClickListener(clicked -> owner.toggleFavorite(favorite, clicked));
            String layoutFlag;
            if (Integer.parseInt("") != 0) {
                layoutFlag = "";
            } else {
                trailerButton.setOnClickListener(clicked -> owner.playTrailer(clicked));
                backButton.setOnClickListener(clicked -> owner.showMainGrid(clicked));
                layoutFlag = "";
                layoutStep = 15;
            }
            // Slide the main grid out and the seasons layout in
            View mainGrid;
            if (layoutStep != 0) {
                mainGrid = (ViewGroup) rootView2.findViewById(R.id.mainGridLayout);
                layoutStep = 0;
                layoutFlag = "";
            } else {
                layoutStep += 14;
                mainGrid = null;
            }
            View seasonsView;
            if (Integer.parseInt(layoutFlag) != 0) {
                layoutStep += 12;
                seasonsView = null;
                mainGrid = null;
            } else {
                seasonsView = rootView2.findViewById(R.id.seasonsLayout);
                layoutStep += 15;
                layoutFlag = "";
            }
            View seasonsLayout;
            Context context;
            int animRes;
            int animStep;
            if (layoutStep != 0) {
                seasonsLayout = (LinearLayout) seasonsView;
                context = getContext();
                animRes = android.R.anim.slide_out_right;
                animStep = 0;
                layoutFlag = "";
            } else {
                seasonsLayout = null;
                animStep = layoutStep + 8;
                animRes = 1;
                context = null;
            }
            if (Integer.parseInt(layoutFlag) != 0) {
                animStep += 11;
                animFlag = layoutFlag;
            } else {
                mainGrid.startAnimation(AnimationUtils.loadAnimation(context, animRes));
                animStep += 12;
            }
            Context animContext;
            if (animStep != 0) {
                mainGrid.setVisibility(View.GONE);
                animContext = getContext();
                animStep = 0;
            } else {
                animStep += 10;
                animContext = null;
                finalFlag = animFlag;
            }
            if (Integer.parseInt(finalFlag) == 0) {
                seasonsLayout.startAnimation(AnimationUtils.loadAnimation(animContext, android.R.anim.slide_in_left));
            }
            animStep += 12;
            if (animStep != 0) {
                seasonsLayout.setVisibility(View.VISIBLE);
                showWatchNow = true;
                watchTarget = this;
            }
            watchTarget.updateWatchNowButton(showWatchNow);
            rootView2.findViewById(R.id.seriesWatchNow).requestFocus();
        }
    }

    private void onBackClick(View view) {
        try {
            goBack(true);
        } catch (MoviesFragmentException e) {}
    }
    public PlaylistEntry currentSection;
    private String sectionKey;
    private String activeSectionKey;
    private String overview = "";
    private String slideTitle = "";
    private String infoLine = "";
    private List<KeyValue> groupEntries = new ArrayList<>();
    private boolean hasFocus;

    private void openSection(PlaylistEntry section) {
        isTvShows = viewModel.seriesMode;
        channelInfo = null;
        positionMap = new LinkedHashMap<>();
        if (section != null) {
            currentSection = section;
            sectionKey = currentSection.getKey();
            groupEntries = new ArrayList<>();
            List<String> movieGroups = section.getMovieGroups();
            for (String name : isTvShows ? section.getSeriesGroups() : movieGroups) {
                if (!AppSettings.hideItems) {
                    int seed;
                    groupEntries.add(new KeyValue(name,
                            StringDecoder.decodeString((seed = StringDecoder.randomKey()) * 4 % seed != 0 ? StringCrypto.decryptString(121, " \u0007zq;shu") : "2.(.", 78)));
                }
            }
            if ((infoLine = section.getInfoLine()) == null) {
                infoLine = "";
            }
            overview = section.getOverview();
            slideTitle = section.getSlideTitle();
            activeSectionKey = section.getKey();
            loadGroups();
            if (isTvShows) {
                loadSeriesGroups();
            } else {
                loadMovieGroups();
            }
            updateGroupList();

            ViewGroup group = (ViewGroup) rootView2.findViewById(R.id.mainGridLayout);
            ViewUtils.setVisible(group, true);
            rootView2.findViewById(R.id.vodFragmentItemsGrid).setVisibility(View.INVISIBLE);
            rootView2.findViewById(R.id.vodProgressBar).setVisibility(View.VISIBLE);
            horizontalGrid.setAdapter(null);
            new Handler(Looper.getMainLooper()).postDelayed(() -> refreshGrid(), 2300L);

            TextView durationView = (TextView) rootView2.findViewById(R.id.duration);
            TextView castView = (TextView) rootView2.findViewById(R.id.mainCast);
            TextView descriptionView = (TextView) rootView2.findViewById(R.id.mainDescription);
            TextView infoView = (TextView) rootView2.findViewById(R.id.mainInfo);
            TextView releaseDateView = (TextView) rootView2.findViewById(R.id.releaseDate);
            TextView seriesNameView = (TextView) rootView2.findViewById(R.id.mainSeriesName);
            ImageView titleImageView = (ImageView) rootView2.findViewById(R.id.vodTitleImageView);

            rootView2.findViewById(R.id.mainCast2).setVisibility(View.GONE);
            rootView2.findViewById(R.id.linearLayout3).setVisibility(View.GONE);
            rootView2.findViewById(R.id.star1).setVisibility(View.GONE);
            rootView2.findViewById(R.id.star2).setVisibility(View.GONE);
            rootView2.findViewById(R.id.star3).setVisibility(View.GONE);
            rootView2.findViewById(R.id.star4).setVisibility(View.GONE);
            rootView2.findViewById(R.id.star5).setVisibility(View.GONE);
            rootView2.findViewById(R.id.imageView9).setVisibility(View.GONE);
            rootView2.findViewById(R.id.imageView6).setVisibility(View.GONE);

            titleImageView.setImageDrawable(null);
            seriesNameView.setText("");
            durationView.setText("");
            castView.setText("");
            descriptionView.setText("");
            infoView.setText("");
            releaseDateView.setText("");
            setDetails(null, "", true, true);

            TextView categoryNameView = (TextView) rootView2.findViewById(R.id.vodCategoryNameTextView);
            TextView groupNameView = (TextView) rootView2.findViewById(R.id.vodTMDBGroupName);
            groupNameView.setVisibility(View.GONE);
            emptyText.setVisibility(View.INVISIBLE);
            countText.setVisibility(View.INVISIBLE);
            groupNameView.setText("");
            emptyText.setText("");
            countText.setText("");
            categoryNameView.setText("");
            rootView2.findViewById(R.id.tmdbLogoView).setVisibility(View.INVISIBLE);
            playButton.setVisibility(View.GONE);
        }
    }

    private void hideOverlay() {
        View container = descContainer;
        if (container != null) {
            container.requestFocus();
            contentLayout.setVisibility(View.GONE);
            hasFocus = false;
        }
    }

    // Wraps the selection around when moving past either end of the list.
    private boolean handleWrapKey(KeyEvent event) {
        try {
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (directoryGrid.getSelectedPosition() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
                    directoryGrid.setSelectedPosition(directoryGrid.getAdapter().getItemCount());
                    return true;
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                    && directoryGrid.getSelectedPosition() == directoryGrid.getAdapter().getItemCount() - 1
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                directoryGrid.setSelectedPosition(0);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void restartPlayback() {
        if (h0() == null) {
            return;
        }
        FragmentActivity activity = h0();
        ((AppSettings) activity).setChromeVisible(false, false);
        ModernPopUpController.getInstance((AppSettings) h0(), false).show(false, ((AppSettings) h0()).playerIndex, false, (AppSettings) h0());
    }

    private void showDialog(String title, String msg, boolean dismissOnCancel) {
        try {
            Dialog mDialog = new Dialog(n0(), R.style.DialogBlack);
            LayoutInflater inflater = y0();
            final View view = inflater.inflate(R.layout.general_dialog, null);
            ImageView blurView = (ImageView) view.findViewById(R.id.imageView);
            View decorView = h0().getWindow().getDecorView();
            TextView head = (TextView) view.findViewById(R.id.title);
            TextView msgView = (TextView) view.findViewById(R.id.descTextView);
            head.setText(title);
            msgView.setText(msg);
            try {
                ViewUtils.loadImage((ImageView) view.findViewById(R.id.logoView), AppSettings.defaultLogoUrl, n0());
            } catch (Exception ignore) {
            }

            Button cancelBtn = (Button) view.findViewById(R.id.cancel);
            Button yesBtn = (Button) view.findViewById(R.id.yes);
            try {
                Blurry.with(n0()).radius(10).sampling(5).capture(decorView).into(blurView);
            } catch (Exception ignore) {
            }

            mDialog.setContentView(view);
            mDialog.show();
            yesBtn.setVisibility(View.GONE);

            cancelBtn.setOnClickListener(v -> dismissDialog(dismissOnCancel, mDialog, v));
        } catch (Exception e) {
        }
    }

    private void setRowAdapter(RecyclerView.Adapter adapter, View listLayout) {
        gridView.setAdapter(adapter);
        gridView.requestFocus();
        gridView.setSelectedPosition(0);

        int seed = StringCrypto.randomKey();
        Toast.makeText(n0(),
                StringCrypto.decryptString(154,
                        seed * 3 % seed != 0 ? StringDecoder.decodeString("c{*jb!9s)=~u.", 125) : "K\u007ff|\u007f{tr7tpio<o{yrdqkaa"),
                Toast.LENGTH_SHORT).show();
    }

    private void setupGrid(boolean showGroup, RealmResults seriesItems, int rowIndex, RealmResults movieItems, int count, boolean requestFocus) {
        horizontalGrid.setWindowAlignment(BaseGridView.WINDOW_ALIGN_LOW_EDGE);

        ViewUtils.setVisible((ViewGroup) rootView2.findViewById(R.id.mainGridLayout), !showGroup);

        rootView2.findViewById(R.id.vodProgressBar).setVisibility(View.GONE);
        rootView2.findViewById(R.id.vodFragmentItemsGrid).setVisibility(View.VISIBLE);

        if (isTvShows) {
            VodHorizontalAdapter vodHorizontalAdapter = new VodHorizontalAdapter(seriesItems, n0(), rowIndex, rowIndex, this);
            horizontalGrid.setAdapter(vodHorizontalAdapter);
        } else {
            MovieRowAdapter movieRowAdapter = new MovieRowAdapter(movieItems, n0(), rowIndex, this);
            horizontalGrid.setAdapter(movieRowAdapter);
        }

        if (AppSettings.useListLayout) {
            horizontalGrid.setLayoutManager(new LinearLayoutManager(n0(), LinearLayoutManager.HORIZONTAL, false));
        }
        horizontalGrid.setNumRows(1);

        if (rowIndex == lastPosition) {
            lastPosition = -1;
            for (int i = 0; i < count; i++) {
                try {
                    String valueCompare = isTvShows ? ((Track) seriesItems.get(i)).getNameSafe() : ((VodItem2) movieItems.get(i)).getSortName();

                    if (lastQueryValue.equals(valueCompare)) {
                        try {
                            horizontalGrid.setSelectedPosition(i + 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        lastQueryValue = "";
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (positionMap.containsKey(rowIndex) && positionMap.get(rowIndex) < count) {
            horizontalGrid.setSelectedPosition(positionMap.get(rowIndex));
        } else {
            horizontalGrid.setSelectedPosition(1);
        }

        if (requestFocus) horizontalGrid.requestFocus();
    }

    private String buildKey(EpisodeInfo episode, int index) {
        StringBuilder key = new StringBuilder();
        key.append(episodeGroups.getTitle());
        int seed = StringDecoder.randomKey();
        String separator = seed * 3 % seed == 0 ? "\"\u0007" : StringCrypto.decryptString(117, "{|~c}\u007f~``azgfb");
        key.append(StringDecoder.decodeString(separator, 1197));
        key.append(episodeNumber);
        return key.append("E").append(index + 1).toString();
    }

    private void refreshList(LinearLayout listLayout, View parentView, View clickedView) {
        GroupSelectionAdapter selectionAdapter = adapterHolder;
        if (selectionAdapter != null) {
            excludedIds = selectionAdapter.getSelectedGroups();
        }
        listLayout.setVisibility(View.GONE);
        saveSelectedIds();

        ((GroupsAdapter) directoryGrid.getAdapter()).setData(excludedIds);
        parentView.findViewById(R.id.verticalList).requestFocus();
    }

    private void updateItemState(TvShowProgress progress, Realm realm) {
        realm.insertOrUpdate(progress);
        try {
            if (selectedKey.equals(episodeGroups.getTitle())) {
                episodeGroups.getEpisodes().get(progress.getWatchedPercent()).get(progress.getEpisodeNumber()).setSeason(progress.getSeasonNumber());
                episodeGroups.getEpisodes().get(progress.getWatchedPercent()).get(progress.getEpisodeNumber()).setDurationMillis(progress.getLastWatchedTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String extractLabel(VodItem item) {
        return item.getPath();
    }

    private static void clearList(GroupSelectionAdapter selectionAdapter, View view) {
        selectionAdapter.setSelectedGroups(new ArrayList<>());
    }

    private void release(Realm realm) {
        updateWatchNowButton(false);
        realm.close();
    }
    public boolean isOptionsEnabled = false;

    private Handler uiHandler;
    int itemPosition = 0;
    public PlaylistEntry movieDetails;

    final void showTrailers(List<Trailer> trailers)
    {
        try
        {
            // Create the trailers dialog
            Dialog progressDialog2 = DialogFactory.createDialog(n0(), false);
            LayoutInflater inflater = getLayoutInflater();
            footerView = inflater.inflate(R.layout.trailer_list, null);
            footerView.setPadding(0, 0, 0, 0);

            gridView2 = (VerticalGridView) footerView.findViewById(R.id.trailersVerticalGrid);
            channelGrid2 = (VerticalGridView) footerView.findViewById(R.id.trailersVideosVerticalGrid);
            checkBox = (CheckBox) footerView.findViewById(R.id.checkBox);
            container = (ViewGroup) footerView.findViewById(R.id.mainLayout);

            // Setup trailers grid
            TrailersVideosAdapter trailersAdapter = new TrailersVideosAdapter(trailers, n0(), MoviesFragment.this);
            gridView2.setAdapter(trailersAdapter);

            progressDialog2.setContentView(footerView);
            progressDialog2.show();

            // Setup autoplay checkbox
            checkBox.setChecked(autoFirstLinkTrailer);
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> saveAutoPlayPreference(buttonView, isChecked));
            progressDialog2.setOnKeyListener((dialog, keyCode, event) -> onQualityBackKey(trailersAdapter, dialog, keyCode, event));
            progressDialog = progressDialog2;
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_movies, container, false);
        rootView2 = rootView;

        AppSettings appSettings = (AppSettings) h0();
        realm = appSettings.realm;

        this.gridView = (VerticalGridView) this.rootView2.findViewById(R.id.downloderVerticalGridView);
        this.detailsGrid = (VerticalGridView) this.rootView2.findViewById(R.id.verticalGridView);
        this.horizontalGrid = (HorizontalGridView) this.rootView2.findViewById(R.id.vodFragmentItemsGrid);

        // Setup Buttons
        View searchButton = rootView2.findViewById(R.id.vodSearchButton);
        playButton = (ImageButton) searchButton;
        playButton2 = (ImageButton) rootView2.findViewById(R.id.vodMenuButton);
        playButton3 = (ImageButton) rootView2.findViewById(R.id.deleteTMDBButton);
        favoriteButton = (ImageButton) rootView2.findViewById(R.id.vodLiveButton);
        posterImage = (ImageView) rootView2.findViewById(R.id.tmdbDownArrowImageView);
        posterView = (ImageView) rootView2.findViewById(R.id.vodLeftArrowImageView);
        isTvShows = viewModel.syncing;

        uiHandler = new Handler();
        handler = new Handler();

        int key = StringCrypto.randomKey();
        prefs = n0().getSharedPreferences(StringCrypto.decryptString(-93, key * 2 % key != 0 ? StringCrypto.decryptString(102, "") : ""), 0);
        key = StringCrypto.randomKey();
        this.isOptionsEnabled = AppSettings.preferences.getBoolean(StringCrypto.decryptString(196, key * 2 % key == 0 ? "" : StringDecoder.decodeString("", 66)), true);
        key = StringCrypto.randomKey();
        this.isRefreshing = AppSettings.preferences.getBoolean(StringCrypto.decryptString(314, key * 4 % key != 0 ? StringDecoder.decodeString("", 116) : ""), false);
        key = StringCrypto.randomKey();
        AppSettings.screenTag = StringCrypto.decryptString(84, key * 4 % key != 0 ? StringDecoder.decodeString("", 77) : "");
        isBusy = true;
        loadPreferences();
        IntHelper.setBackgroundColor((ViewGroup) h0().findViewById(R.id.mainLayout), getResources().getColor(R.color.black));
        IntHelper.setBackgroundColor((ViewGroup) h0().findViewById(R.id.mainEpgGroupLayout), getResources().getColor(R.color.black));
        timerHandler = new Handler(Looper.getMainLooper());
        timerHandler.postDelayed(() -> showMainLayout2(), 2300);
        if(AppSettings.isTvMode){
            if(h0().findViewById(R.id.touchButtonsLayout) != null){
                h0().findViewById(R.id.touchButtonsLayout).setVisibility(View.GONE);
            }
        }

        ImageView poster1 = (ImageView) h0().findViewById(R.id.firstImageView);
        ImageView poster2 = (ImageView) h0().findViewById(R.id.secondImageView);
        poster1.setImageDrawable(null);
        poster2.setImageDrawable(null);
        poster1.setScaleType(ImageView.ScaleType.FIT_XY);
        poster2.setScaleType(ImageView.ScaleType.FIT_XY);

        this.viewModel.getSearchResult().observe(getViewLifecycleOwner(), (Observer<PlaylistEntry>) movies -> populateDetails(movies));
        setUpControls();
        if (AppSettings.isPlayerVisible) {
            ((AppSettings) h0()).setPlayerVisible(false);
        }

        key = StringCrypto.randomKey();
        viewModel.pendingTag = StringCrypto.decryptString(-44, key * 4 % key != 0 ? StringDecoder.decodeString("", 35) : "");
        viewModel.loading = false;
        return rootView2;
    }
    public void populateVodGrid(RealmResults<Track> data) {
        ViewGroup fragmentLayout = (ViewGroup) rootView2.findViewById(R.id.moviesFragmentLayout);
        VerticalGridView vodGrid = (VerticalGridView) rootView2.findViewById(R.id.verticalGridView);
        LinearLayout currentTrack = (LinearLayout) rootView2.findViewById(R.id.mainLayout);
        VodVerticalAdapter movieGridAdapter = new VodVerticalAdapter(data, n0(), this);
        vodGrid.setNumColumns(6);
        vodGrid.setWindowAlignment(1);
        vodGrid.setAdapter(movieGridAdapter);
        if(!autoPlay) {
            h0().findViewById(R.id.playersFrameView).setVisibility(View.GONE);
            rootView2.findViewById(R.id.vodDescLayout).setVisibility(View.GONE);
        }
        else{
            ViewUtils.setChildrenEnabled((ViewGroup) fragmentLayout, true);
        }
        currentTrack.setVisibility(View.GONE);
        vodGrid.setVisibility(View.VISIBLE);

        if (AppSettings.isTvMode) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.n0(), 6);
            vodGrid.setLayoutManager(gridLayoutManager);
        }

        vodGrid.requestFocus();
    }
    private boolean isDownloading = false;

    @Override
    public void onItemClicked(VodItem2 item) {
        if (AppSettings.downloadsDisabled) {
            Toast.makeText(n0(), StringCrypto.decryptString(6, ""), Toast.LENGTH_SHORT).show();
            return;
        }

        if (this.downloadDir.isEmpty() && !isLoading2) {
            Toast.makeText(n0(), StringCrypto.decryptString(-3, ""), Toast.LENGTH_LONG).show();
            return;
        } else if (this.isDownloading) {
            Toast.makeText(n0(), StringCrypto.decryptString(304, ""), Toast.LENGTH_SHORT).show();
            return;
        }

        // Stream URL built from the server settings, the item's id and the current item
        StringBuilder androidId = new StringBuilder();
        androidId
                .append(this.basePath)
                .append(StringCrypto.decryptString(10, ""))
                .append(this.titlePrefix)
                .append("")
                .append(this.titleSuffix)
                .append("")
                .append(item.getId())
                .append("")
                .append(this.currentItem2.getPosterUrl());
        String vodUrl = androidId.toString();
        if (item.isLocked()) {
            vodUrl = item.getImages().getImages();
        }

        String banner = item.getPosterUrl();
        if (banner == null) {
            banner = StringCrypto.decryptString(765, "");
        }

        StringBuilder title = new StringBuilder();
        title.append(item.getSortName().replace("", ""))
                .append("")
                .append(banner);
        String fileName = title.toString().replaceAll(StringCrypto.decryptString(6, ""), "");
        File videoFile = new File(this.downloadDir + "" + fileName);
        if (this.isLoading2) {
            this.addDownloadItem(item.getSortName(), vodUrl, this.currentItem, item);
        } else {
            this.startDownload(videoFile, item.getSortName(), vodUrl, this.currentItem, item);
        }
    }

    public void showResults(final RealmResults<VodItem2> item, final boolean isNext) {
        try {
            VerticalGridView gridView = rootView2.findViewById(R.id.verticalGridView);
            View mainLayout = rootView2.findViewById(R.id.mainLayout);
            LinearLayout movieLe = (LinearLayout) mainLayout;
            ViewGroup moviesFragmentLayout = rootView2.findViewById(R.id.moviesFragmentLayout);
            gridView.setNumColumns(6);
            gridView.setWindowAlignment(VerticalGridView.WINDOW_ALIGN_LOW_EDGE);
            gridView.setAdapter(new VerticalItemsAdapter(item, n0(), this, (AppSettings) h0(), true));
            if (!isLoading) {
                h0().findViewById(R.id.playersFrameView).setVisibility(View.GONE);
                rootView2.findViewById(R.id.vodDescLayout).setVisibility(View.GONE);
            } else {
                ViewUtils.prepareLayout(moviesFragmentLayout, true);
            }
            movieLe.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            if (AppSettings.useExplicitLayoutManager) {
                gridView.setLayoutManager(new GridLayoutManager(n0(), 6));
            }
            gridView.requestFocus();
        } catch (Exception ignore) {

        }
    }

    @Override
    public boolean shouldHandleKey(boolean next) {
        try {
            ((AppSettings) h0()).handleBack();
        } catch (Exception ignored) {
        }
        return true;
    }

    public void setupEpgGroups() {
        directoryGrid = h0().findViewById(R.id.mainEpgGroupsRecyclerView);
        List<String> allCats;
        if (isTvShows) {
            allCats = new ArrayList<>(cacheListener.readAlbums());
        } else {
            allCats = new ArrayList<>(cacheListener.readArtists());
        }

        if (isTvShows && !hasMore || !isTvShows && !favoriteEnabled) {
            allCats.add(0, R0(R.string.top_10));
        }

        GroupsAdapter groupsAdapter = new GroupsAdapter(allCats, horizontalGrid.getSelectedPosition(), n0(), this);
        ViewUtils.prepareLayout(directoryGrid, true);
        directoryGrid.setAdapter(groupsAdapter);
        groupsAdapter.setExcludedIds(excludedIds);
        directoryGrid.requestFocus();
        if (AppSettings.useExplicitLayoutManager) {
            directoryGrid.setLayoutManager(new LinearLayoutManager(n0()));
        }
        try {
            directoryGrid.setSelectedPosition(horizontalGrid.getSelectedPosition());
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        directoryGrid.setOnKeyInterceptListener(this::handleWrapKey);
    }

    @Override
    public void bindItemViewHolder(final RecyclerView.ViewHolder vh, int i, final VodItem2 item, final boolean vp, MovieRowAdapter adapter) {
        try {
            if (!this.isOptionsEnabled) {
                this.onItemPlay(item);
                return;
            }
            if (item == null) {
                return;
            }

            final Dialog dialog = new Dialog(n0(), R.style.SlideDownDialog);
            LayoutInflater inflater = h0().getLayoutInflater();
            View yourView = inflater.inflate(R.layout.movies_options_dialog, null);
            ImMenuItem itemPlay = yourView.findViewById(R.id.play);
            ImMenuItem itemShare = yourView.findViewById(R.id.externalPlayer);
            ImMenuItem itemTrailer = yourView.findViewById(R.id.trailer);
            ImMenuItem itemDownload = yourView.findViewById(R.id.download);
            ImMenuItem watched = yourView.findViewById(R.id.watched);
            ImMenuItem fav = yourView.findViewById(R.id.fav);
            TextView title = yourView.findViewById(R.id.title);
            ImageView logo = yourView.findViewById(R.id.logo);

            if (vh == null) {
                watched.setVisibility(View.GONE);
            }

            RequestOptions options = new RequestOptions().transform(new RoundedCorners(10));
            options.placeholder(R.drawable.im_play_icon);
            Glide.with(n0()).load(item.getArtist()).apply(options).into(logo);
            title.setText(item.getSortName());
            if (item.getCount() > 0) {
                watched.setTitle(R0(R.string.mark_as_not_watched));
                watched.setIcon(n0().getDrawable(R.drawable.hide_ic_icon));
            } else {
                watched.setTitle(R0(R.string.mark_as_watched));
                watched.setIcon(n0().getDrawable(R.drawable.show_ic_icon));
            }

            if (this.downloadPaths != null && this.downloadPaths.contains(item.getSortName()) && itemDownload != null) {
                itemDownload.setTitle(R0(R.string.already_downloaded));
                itemDownload.setDisabled(true);
            }
            if (item.isFavorite()) {
                fav.setTitle(R0(R.string.remove_from_fav));
            }

            itemPlay.setOnClickListener(view -> confirmSelection(item, dialog, view));
            itemShare.setOnClickListener(view -> shareLink(item, view));
            itemDownload.setOnClickListener(view -> onDownloadClicked(itemDownload, item, view));
            fav.setOnClickListener(view -> toggleFavorite(fav, item, view));
            itemTrailer.setOnClickListener(view -> dismissAndUpdate(item, dialog, view));
            watched.setOnClickListener(view -> toggleWatched(watched, item, i, vp, adapter, vh, dialog, view));
            dialog.setContentView(yourView);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupSettingsGroups(View v) {
        View mainLayout = v.findViewById(R.id.mainLayout);

        ViewUtils.prepareLayout((ViewGroup) mainLayout, true);
        mainLayout = v.findViewById(R.id.groupsHideLayout);
        LinearLayout groupsHideLayout = (LinearLayout) mainLayout;
        mainLayout = v.findViewById(R.id.verticalList);
        mainLayout.setVisibility(View.GONE);
        groupsHideLayout.setVisibility(View.VISIBLE);
        VerticalGridView settingsGroupManagerGrid = v.findViewById(R.id.settingsGroupManagerGrid);
        ImSettingsButton showAll = v.findViewById(R.id.showAll);
        ImSettingsButton hideAll = v.findViewById(R.id.hideAll);

        this.groupNames = new ArrayList<>();
        for (KeyValue item : this.allItems) {
            this.groupNames.add(item.getKey());
        }
        GroupSelectionAdapter groupSelectionAdapter = new GroupSelectionAdapter(this.groupNames, this.excludedIds, n0());
        this.adapterHolder = groupSelectionAdapter;
        settingsGroupManagerGrid.setAdapter(groupSelectionAdapter);
        settingsGroupManagerGrid.requestFocus();

        Button back = v.findViewById(R.id.groupsHideBack);

        back.setOnClickListener((view) -> this.refreshList(groupsHideLayout, v, view));
        showAll.setOnClickListener((view) -> clearList(groupSelectionAdapter, view));
        hideAll.setOnClickListener((view) -> this.applyItemsToGrid(groupSelectionAdapter, view));
    }

    @Override
    public void onItemFocusChanged(VodItem2 item, boolean hasFocus) {
        currentItem2 = item;
        String title;
        if(currentItem!=null&&currentItem.getPath().equals(item.getSortName())&&!currentItem.getRating().isEmpty()) {
            final List<Trailer> items = new ArrayList<>();
            Trailer trailer = new Trailer();

            int a2 = StringCrypto.randomKey();
            trailer.setUrl(StringCrypto.decryptString(228, a2 * 2 % a2 == 0 ? "" : StringDecoder.decodeString("", 69)));
            trailer.setThumbnail(currentItem.getRating());
            trailer.setTitle(item.getSortName());
            items.add(trailer);
            onSortChanged( items.get(0), true);
        } else {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();

            MediaApi movieApi = retrofitBuilder.baseUrl(baseUrl).build().create(MediaApi.class);

            title = item.getSortName();
            int seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(2709, seed * 3 % seed != 0 ? StringCrypto.decryptString(104, "") : ""), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(132, seed * 3 % seed == 0 ? "" : StringCrypto.decryptString(24, "")), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(158, seed * 3 % seed == 0 ? "" : StringCrypto.decryptString(85, "")), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(182, seed * 2 % seed != 0 ? StringDecoder.decodeString("", 118) : ""), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(154, seed * 5 % seed != 0 ? StringCrypto.decryptString(100, "") : ""), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(135, seed * 3 % seed != 0 ? StringDecoder.decodeString("", 57) : ""), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(332, seed * 2 % seed != 0 ? StringCrypto.decryptString(106, "") : ""), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(224, seed * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 104)), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(198, seed * 5 % seed == 0 ? "" : StringCrypto.decryptString(82, "")), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(234, seed * 3 % seed == 0 ? "" : StringDecoder.decodeString("", 39)), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(274, seed * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 104)), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(310, seed * 3 % seed == 0 ? "" : StringCrypto.decryptString(12, "")), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(5, seed * 5 % seed == 0 ? "" : StringCrypto.decryptString(87, "")), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(413, seed * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 33)), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(51, seed * 3 % seed == 0 ? "" : StringCrypto.decryptString(118, "")), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(196, seed * 3 % seed != 0 ? StringDecoder.decodeString("", 78) : ""), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(258, seed * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 115)), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(116, seed * 2 % seed == 0 ? "" : StringDecoder.decodeString("", 7)), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(126, seed * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 113)), " ");
            seed = StringCrypto.randomKey();
            title = title.replace(StringCrypto.decryptString(3, seed * 4 % seed != 0 ? StringCrypto.decryptString(21, "") : ""), "");
            seed = StringCrypto.randomKey();
            title = title.replace(StringCrypto.decryptString(338, seed * 2 % seed != 0 ? StringDecoder.decodeString("", 35) : ""), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(102, seed * 3 % seed != 0 ? StringCrypto.decryptString(21, "") : ""), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(202, seed * 5 % seed == 0 ? "" : StringDecoder.decodeString("", 124)), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(258, seed * 2 % seed == 0 ? "" : StringDecoder.decodeString("", 108)), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(561, seed * 4 % seed != 0 ? StringDecoder.decodeString("", 92) : ""), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(96, seed * 3 % seed != 0 ? StringDecoder.decodeString("", 22) : ""), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(851, seed * 3 % seed != 0 ? StringCrypto.decryptString(43, "") : ""), "");
            seed = StringCrypto.randomKey();
            title = title.replaceAll(StringCrypto.decryptString(98, seed * 2 % seed == 0 ? "" : StringDecoder.decodeString("", 35)), "");

            if (title.substring(title.length()).equalsIgnoreCase(" "))
            {title = title.substring(0,title.length()-1);}

            title = title.replaceAll(" ", "");

            int a3 = StringCrypto.randomKey();
            String abc5 = StringCrypto.decryptString(157, a3 * 5 % a3 == 0 ? "" : StringCrypto.decryptString(100, ""));
            AppLog.log(abc5+title);
            movieApi.searchMovie(apiKey,title).enqueue(new MovieInfoCallback(this, movieApi, hasFocus, item));
        }

    }

    public void showSettingsMenu() {


        if (detailsGrid.getVisibility()==View.VISIBLE)
        showDetailLayout();
        Dialog dialog = DialogFactory.createDialog(n0(), false);
        LayoutInflater inflater = y0();
        View view = inflater.inflate(R.layout.settings_menu_vod, null);
        ImMenuItem liveOption = view.findViewById(R.id.liveLayout);
        ImMenuItem modeOption = view.findViewById(R.id.settingsLayout);
        ImMenuItem exitOption = view.findViewById(R.id.settingsExitLayout);
        ImMenuItem vodOption = view.findViewById(R.id.vodSettingsLayout);
        ImMenuItem systemOption = view.findViewById(R.id.settingsSortLayout);
        ImMenuItem updateOption = view.findViewById(R.id.vodUpdateLayout);
        ImMenuItem downloadOption = view.findViewById(R.id.downloadLayout);
        ImMenuItem vodTitle = view.findViewById(R.id.vodLayout);
        ImMenuItem playlistOption = view.findViewById(R.id.currentPlaylist);
        ImMenuItem androidTv = view.findViewById(R.id.androidTvLayout);
        ImMenuItem tipsOption = view.findViewById(R.id.tipsLayout);
        RadioGroup sortOptions = view.findViewById(R.id.sortRadioGroup);

        TextView deviceID = view.findViewById(R.id.deviceID);
        int seed = StringDecoder.randomKey();
        deviceID.setText(StringDecoder.decodeString(seed * 2 % seed != 0 ? StringDecoder.decodeString("", 24) : "", 305) + ViewUtils.getDeviceKey());
        vodTitle.setTitle(isTvShows ? R0(R.string.movies) : R0(R.string.tv_shows));
        vodTitle.setIcon(isTvShows ? n0().getDrawable(R.drawable.vod_icon) : n0().getDrawable(R.drawable.tv_series_icon));
        playlistOption.setTitle(R0(R.string.current_vod_source));
        playlistOption.setSubTitle(baseUrl2);

        try {

            ViewUtils.tintIcon(playlistOption.getIcon(), AppSettings.iconTint, n0());
        } catch (Exception ignored) {
        }

            dialog.setContentView(view);


        dialog.show();
        playlistOption.setOnClickListener(v1 -> confirmAndClose(dialog, v1));
        liveOption.setOnClickListener(v12 -> onSettingsConfirm(dialog, v12));
        vodTitle.setOnClickListener(v13 -> onMenuItemSelected(vodTitle, dialog, v13));
        modeOption.setOnClickListener(v14 -> onSelectMode(dialog, v14));
        vodOption.setOnClickListener(v15 -> dismissDialog(dialog, v15));

        systemOption.setOnClickListener(v17 -> showSortOptions(view, sortOptions, systemOption, v17));
        downloadOption.setOnClickListener(v16 -> onDialogConfirm(dialog, v16));
        exitOption.setOnClickListener(v18 -> exitApp(v18));
        androidTv.setOnClickListener(v19 -> onViewActivated(view, v19));
        updateOption.setOnClickListener(v19 -> playSelectedItem(dialog, v19));
        tipsOption.setOnClickListener(v2 -> showFullscreenPrompt(v2));
        dialog.setOnKeyListener((di, i, event) -> onSortBackKey(view, systemOption, androidTv, di, i, event));
        liveOption.requestFocus();
    }

    public void setupTop10Switches(View view){
        ViewUtils.setChildrenFocusable((ViewGroup) view.findViewById(R.id.mainLayout),true);
        LinearLayout tmdbLayout =(LinearLayout) view.findViewById(R.id.tmdbLayout);
        View verticalList = view.findViewById(R.id.verticalList);
        verticalList.setVisibility(View.GONE);
        tmdbLayout.setVisibility((View.VISIBLE));
        ImSwitch option1 =(ImSwitch) view.findViewById(R.id.top10Movies);
        ImSwitch option2 =(ImSwitch) view.findViewById(R.id.top10Series);
        view.findViewById(R.id.top10Movies).requestFocus();

        option1.getSwitch().setChecked( this.favoriteEnabled);
        option2.getSwitch().setChecked( this.hasMore);
        option1.setOnClickListener(v -> onSubtitleToggled( option1,v));
        option2.setOnClickListener(v -> onAutoplayToggled( option2,v));
    }

    @Override
    public void onResume() {
        super.onResume();

        try
        {
            syncWatchHistory(true);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        isAutoRefresh=true;
        if (detailsGrid.getVisibility() == View.VISIBLE) {
            showDetailLayout();
        }
    }
    private VodItem2 focusedItem;
    private ActivityResultLauncher<Intent> importPlaylistLauncher;
    public boolean videoCompleted;
    private Subscription searchSubscription;
    private ViewGroup movieDetailView;
    private LinearLayout mainLayout;
    private VodItem2 selectedVodItem;
    private VodItem mediaItem = new VodItem();
    private String searchTerm;
    private String sortedTitle;
    private boolean optionsMenuOpen;
    private String titleText;
    private List<TvShowProgress> channelList;
    private boolean episodeUpdated;

    @Override
    public void onItemPlay(VodItem2 videoItem) {
        String flagText = "";
        if (!AppSettings.accessGranted) {
            ((AppSettings) h0()).showAccessDenied();
            return;
        }
        try {
            selectedVodItem = videoItem;
            int flag = Integer.parseInt("");
            int step = 5;
            StringBuilder sb;
            String prefix;
            int stage;
            if (flag != 0) {
                sb = null;
                prefix = null;
                stage = 5;
            } else {
                sb = new StringBuilder();
                prefix = basePath;
                stage = 10;
            }
            int itemId = 1;
            int rand;
            int key;
            if (stage != 0) {
                sb.append(prefix);
                rand = StringCrypto.randomKey();
                key = -87;
            } else {
                rand = 1;
                key = 1;
            }
            String separator = StringCrypto.decryptString(key,
                    rand * 5 % rand != 0 ? StringDecoder.decodeString("", 48) : "");
            String emptyText;
            if (Integer.parseInt("") != 0) {
                emptyText = "";
            } else {
                sb.append(separator);
                sb.append(titlePrefix);
                emptyText = "";
                separator = "";
                step = 8;
            }
            int counter;
            if (step != 0) {
                sb.append(separator);
                sb.append(titleSuffix);
                counter = 0;
            } else {
                counter = 10 + step;
                flagText = emptyText;
            }
            if (Integer.parseInt(flagText) != 0) {
                counter += 9;
            } else {
                sb.append("");
                itemId = videoItem.getId();
                counter += 4;
            }
            MoviesFragment fragment;
            if (counter != 0) {
                sb.append(itemId);
                sb.append("");
                fragment = this;
            } else {
                fragment = null;
            }
            String randomString = sb.append(fragment.selectedVodItem.getPosterUrl()).toString();
            String playUrl = videoItem.isLocked() ? videoItem.getImages().getUrl() : randomString;
            saveEntry(videoItem, null);
            playEpisode(playUrl, null, videoItem);
        }
        catch (Exception e) {}
    }

    @Override
    public void onEpisodeSelected(VodItem2 channel, EpisodeInfo episode, boolean finished, int seasonNumber) {
        try {
            String selectedTitle = channel != null ? channel.getSortName() : currentTrack.getNameSafe();
            Realm stateRealm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
            stateRealm.executeTransactionAsync(r -> updateItemState(channel, selectedTitle, finished, r),
                    () -> sendItemInfo(channel, stateRealm));
            try {
                if (channel != null) {
                    hideOverlay();
                } else {
                    TvShowProgress channelProgress = new TvShowProgress();
                    int flag = Integer.parseInt("");
                    Realm historyRealm = null;
                    if (flag != 0) {
                        channelProgress = null;
                    } else {
                        channelProgress.setShowId(currentTrack.getNameSafe());
                    }
                    channelProgress.setSeasonNumber(seasonNumber);
                    channelProgress.setWatchedPercent(episodeNumber - 1);
                    StringBuilder sb = new StringBuilder().append(channelProgress.getShowId());
                    int rand = StringCrypto.randomKey();
                    channelProgress.setShowTitle(sb.append(StringCrypto.decryptString(100,
                            rand * 2 % rand == 0 ? "" : StringCrypto.decryptString(7, "")))
                            .append(episodeNumber).append("").append(seasonNumber).toString());
                    int base = 0;
                    channelProgress.setEpisodeNumber(finished ? 0 : 100);
                    channelProgress.setLastWatchedTime(finished ? 0L : 100L);
                    int step;
                    FirestoreSyncManager syncManager;
                    if (Integer.parseInt("") != 0) {
                        step = 10;
                        syncManager = null;
                    } else {
                        syncManager = FirestoreSyncManager.getOrCreate((AppSettings) h0(), adapter2);
                        step = 8;
                    }
                    String channelImage;
                    int offset;
                    if (step != 0) {
                        channelImage = currentTrack.getImageSafe();
                        base = 97;
                        offset = -47;
                    } else {
                        channelImage = null;
                        offset = 0;
                    }
                    int key = base + offset;
                    int rand2 = StringCrypto.randomKey();
                    String channelId = StringCrypto.decryptString(key, rand2 * 5 % rand2 != 0 ? StringCrypto.decryptString(106, "") : "");
                    if (Integer.parseInt("") == 0) {
                        syncManager.writeInBackground(channelImage, channelId, channelProgress);
                        historyRealm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
                    }
                    TvShowProgress progress = channelProgress;
                    Realm.Transaction transaction = r -> insertHistoryItem(progress, r);
                    Realm asyncRealm = historyRealm;
                    historyRealm.executeTransactionAsync(transaction, () -> closeRealm3(asyncRealm));
                }
            } catch (Exception e1) { e1.printStackTrace();}
        } catch (Exception e2) {e2.printStackTrace(); }
    }

    @Override
    public void onItemsUpdated(List<VodItem2> items) {

    }

    @Override
    public void onStart() {
        destroyed = false;
        try {
            ((AppSettings) h0()).mainMenu.requestFocus();
        }
        catch(Exception e){e.printStackTrace();}
        super.onStart();
    }

    // Opens the options layout when options are enabled, otherwise plays the item.
    @Override
    public void bindItemLayout(LinearLayout optionsLayout, ViewGroup detailView, LinearLayout focusLayout, VodItem2 item) {
        try {
            if (isOptionsEnabled) {
                boolean opened = false;
                optionsLayout.setVisibility(View.VISIBLE);
                MoviesFragment fragment;
                if (Integer.parseInt("") != 0) {
                    fragment = null;
                } else {
                    focusLayout.requestFocus();
                    opened = true;
                    fragment = this;
                }
                fragment.optionsMenuOpen = opened;
                mainLayout = optionsLayout;
                movieDetailView = detailView;
            } else {
                onItemPlay(item);
            }
        } catch (MoviesFragmentException e) {}
    }

    @Override
    public void onItemMarked(VodItem2 movieItem, boolean isNew) {
        Realm markRealm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        String categoryId = null;
        try {
            if (!isNew) {
                markRealm.executeTransaction(r -> setItemFlag(movieItem, r));

                if (downloadPending) importLocalEntries(movieItem);
                FragmentActivity activity = h0();
                FirestoreSyncManager syncManager;
                if (Integer.parseInt("") != 0) {
                    syncManager = null;
                } else {
                    syncManager = FirestoreSyncManager.getOrCreate((AppSettings) activity, adapter2);
                    categoryId = movieItem.getCategoryId();
                }
                String documentPath = movieItem.getSortName();
                int rand = StringDecoder.randomKey();
                syncManager.updateField(categoryId, documentPath,
                        StringDecoder.decodeString(rand * 2 % rand != 0 ? StringDecoder.decodeString("", 88) : "", 1085), false);
            }
            else {
                markRealm.executeTransaction(r -> stopPlayback(movieItem, r));

                if (downloadPending) removeDownload(movieItem.getSortName());
                FragmentActivity activity = h0();
                FirestoreSyncManager syncManager;
                if (Integer.parseInt("") != 0) {
                    syncManager = null;
                } else {
                    syncManager = FirestoreSyncManager.getOrCreate((AppSettings) activity, adapter2);
                    categoryId = movieItem.getCategoryId();
                }
                String documentPath = movieItem.getSortName();
                int rand = StringDecoder.randomKey();
                syncManager.updateField(categoryId, documentPath,
                        StringDecoder.decodeString(rand * 5 % rand != 0 ? StringCrypto.decryptString(117, "") : "", -7), true);
            }
            markRealm.close();

        } catch (Exception e2) { markRealm.close(); e2.printStackTrace(); }

    }

    @Override
    public void onItemProgress(VodItem2 movieItem, int position) {
        String flagText = "";
        try {
            if (!movieItem.isWatched()) return;

            if (hasFocus) {hasFocus = false; return;}

            focusedItem = movieItem;
            int flag = Integer.parseInt("");
            View emptyView = null;
            MoviesFragment fragment;
            if (flag != 0) {
                fragment = null;
            } else {
                selectedVodItem = focusedItem;
                fragment = this;
            }
            String displayTitle2 = selectedVodItem.getCast();
            String sortName = movieItem.getSortName();
            int step;
            TextView counterView;
            if (Integer.parseInt("") != 0) {
                step = 5;
                counterView = null;
            } else {
                fragment.prepareItem(displayTitle2, sortName, true, true);
                counterView = countText;
                step = 14;
            }
            StringBuilder sb;
            if (step != 0) {
                sb = new StringBuilder();
                sb.append(position);
            } else {
                sb = null;
            }
            int rand = StringDecoder.randomKey();
            String separator = rand * 5 % rand == 0 ? "" : StringDecoder.decodeString("", 106);
            MoviesFragment fragment1;
            if (Integer.parseInt("") != 0) {
                fragment1 = null;
            } else {
                sb.append(StringDecoder.decodeString(separator, -20));
                fragment1 = this;
            }
            counterView.setText(sb.append(fragment1.totalCount).toString());
            if (movieItem.isLocked()) {
                bindMovieDetails(movieItem.getImages(), null);
            }
            else if (mediaItem == null || !movieItem.getSortName().equalsIgnoreCase(mediaItem.getPath())) {
                Handler handler = uiHandler;
                String emptyText;
                View root;
                int viewId;
                int stage;
                if (Integer.parseInt("") != 0) {
                    emptyText = "";
                    root = null;
                    viewId = 1;
                    stage = 14;
                } else {
                    handler.removeCallbacksAndMessages(null);
                    root = rootView2;
                    emptyText = "";
                    viewId = R.id.vodDescLayout;
                    stage = 7;
                }
                MoviesFragment fragment2;
                if (stage != 0) {
                    ViewUtils.setChildrenEnabled((ViewGroup) root.findViewById(viewId), true);
                    stage = 0;
                    fragment2 = this;
                } else {
                    stage += 6;
                    flagText = emptyText;
                    fragment2 = null;
                }
                if (Integer.parseInt(flagText) != 0) {
                    stage += 14;
                } else {
                    fragment2.rootView2.findViewById(R.id.mainDescription).setVisibility(View.GONE);
                    stage += 11;
                }
                (stage != 0 ? rootView2.findViewById(R.id.vodDescLoading) : emptyView).setVisibility(View.VISIBLE);
                uiHandler.postDelayed(() -> refreshMovies(), 1000L);
            }
        } catch (MoviesFragmentException e) {}
    }

    @Override
    public void onStop() {
        super.onStop();
        if (searchSubscription != null) searchSubscription.cancel();

        onDestroyCleanup();
        destroyed = true;
        if(timerHandler!=null)
        timerHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onItemMenuAction(MovieFile file, VodItem2 channel) {

    }

    @Override
    public void onChannelClick(Track track, int position) {
        if (hasFocus) {hasFocus = false; return;  }

        String artist = track.getArtistSafe();
        String emptyText = "";
        int flag = Integer.parseInt("");
        int step = 15;
        String blank = "";
        int count = 1;
        String flagText;
        int stage;
        if (flag != 0) {
            flagText = "";
            stage = 15;
        } else {
            prepareItem(artist, track.getNameSafe(), true, true);
            stage = 3;
            flagText = "";
        }
        Handler handler = null;
        MoviesFragment fragment;
        if (stage != 0) {
            uiHandler.removeCallbacksAndMessages(null);
            fragment = this;
            flagText = "";
        } else {
            fragment = null;
        }
        TextView counterView;
        StringBuilder sb;
        if (Integer.parseInt(flagText) != 0) {
            counterView = null;
            sb = null;
            position = 1;
        } else {
            counterView = fragment.countText;
            sb = new StringBuilder();
        }
        sb.append(position);
        int rand = StringDecoder.randomKey();
        String separator = rand * 2 % rand == 0 ? "" : StringDecoder.decodeString("", 52);
        int key;
        if (Integer.parseInt("") != 0) {
            step = 9;
            blank = "";
            key = 1;
        } else {
            key = 84;
        }
        if (step != 0) {
            sb.append(StringDecoder.decodeString(separator, key));
            count = totalCount;
        } else {
            emptyText = blank;
        }
        if (Integer.parseInt(emptyText) == 0) {
            counterView.setText(sb.append(count).toString());
            handler = uiHandler;
        }
        handler.postDelayed(() -> loadMovie(track), 800L);
    }

    public void loadSelectedItem(ImSwitch view, ProgressBar progressBar, String title) {

        if(view.getSwitch().isChecked()){

            progressBar.setVisibility(View.VISIBLE);
            if(!isTvShows) {
                Runnable runnable1 = () -> {
                  loadItemsAsync(title, progressBar);

                };
                Thread t1 = new Thread(runnable1);
                t1.start();

            }
            else{
                Runnable runnable2 = () -> {
                    loadMovieInBackground(title,progressBar);
                };
                Thread t2 = new Thread(runnable2);
                t2.start();
            }

        }
        else
        {
            int fallbackKey = 1;
            try{
                Context context = n0();
                StringBuilder sb = new StringBuilder();
                int rand = StringDecoder.randomKey();
                StringBuilder message = sb.append(StringDecoder.decodeString(rand * 2 % rand != 0 ? StringDecoder.decodeString("", 42)
                        : "", Integer.parseInt("") != 0 ? 1 : 120)).append(title);
                int rand2 = StringDecoder.randomKey();
                String suffix = rand2 * 5 % rand2 == 0 ? "" : StringCrypto.decryptString(75, "");
                int flag = Integer.parseInt("");
                String titleValue = null;
                Toast.makeText(context, flag != 0 ? null : message.append(StringDecoder.decodeString(suffix, 24)).toString(), Toast.LENGTH_SHORT).show();
                Playlist watchRef;
                if(isTvShows) {
                    RealmQuery query = realm.where(Playlist.class);
                    int rand3 = StringDecoder.randomKey();
                    String field;
                    if (rand3 * 4 % rand3 != 0) {
                        field = StringDecoder.decodeString("", 88);
                    } else {
                        field = "";
                    }
                    Boolean value;
                    if (Integer.parseInt("") != 0) {
                        value = null;
                    } else {
                        field = StringDecoder.decodeString(field, 4);
                        value = Boolean.TRUE;
                    }
                    RealmQuery query1 = query.equalTo(field, value);
                    int rand4 = StringDecoder.randomKey();
                    String field2;
                    if (rand4 * 4 % rand4 == 0) {
                        field2 = "";
                    } else {
                        field2 = StringDecoder.decodeString("", 110);
                    }
                    if (Integer.parseInt("") == 0) {
                        field2 = StringDecoder.decodeString(field2, 15);
                        titleValue = currentTitle;
                    }
                    RealmQuery query2 = query1.equalTo(field2, titleValue);
                    int rand5 = StringDecoder.randomKey();
                    watchRef = (Playlist) query2.equalTo(StringDecoder.decodeString(rand5 * 4 % rand5 != 0 ? StringDecoder.decodeString("", 88) : "",
                            Integer.parseInt("") != 0 ? 1 : 132), title).findFirst();
                }
                else {
                    RealmQuery query = realm.where(Playlist.class);
                    int rand3 = StringDecoder.randomKey();
                    String field = rand3 * 5 % rand3 == 0 ? ""
                            : StringDecoder.decodeString("", 44);
                    int step;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        step = 10;
                        key = 1;
                    } else {
                        step = 14;
                        key = 296;
                    }
                    if (step != 0) {
                        query = query.equalTo(StringDecoder.decodeString(field, key), currentTitle);
                    }
                    int rand4 = StringDecoder.randomKey();
                    String field2 = rand4 * 2 % rand4 != 0 ? StringDecoder.decodeString("", 126) : "";
                    int offset;
                    int base;
                    if (Integer.parseInt("") != 0) {
                        offset = 56;
                        base = 1;
                    } else {
                        offset = 82;
                        base = 194;
                    }
                    watchRef = (Playlist) query.equalTo(StringDecoder.decodeString(field2, base + offset), title).findFirst();
                }

                long id1;
                if (watchRef != null) {
                    id1 = watchRef.getId();
                    Realm realmHandle = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
                    realmHandle.executeTransaction(handle -> refreshStatus(watchRef, handle));
                    realmHandle.close();
                } else {
                    id1 = -1L;
                }
                Runnable runnable1 = () -> {
                    deleteRecord(id1);
                };
                Thread t1 = new Thread(runnable1);
                t1.start();


            }
            catch(Exception e)
            {
                int rand = StringDecoder.randomKey();
                String messageTitle = StringDecoder.decodeString(rand * 3 % rand == 0 ? "" : StringCrypto.decryptString(108, ""),
                        Integer.parseInt("") == 0 ? 136 : fallbackKey);
                int rand2 = StringDecoder.randomKey();
                showMessage(messageTitle, StringDecoder.decodeString(rand2 * 4 % rand2 != 0 ? StringDecoder.decodeString("", 58)
                        : "",
                        231), false);
            }
        }
    }

    @Override
    public void onCategorySelected(DownloadRecord movieFile) {
        View root = this.rootView2;
        String flagText = "";
        int flag = Integer.parseInt("");
        String blank = "";
        TextView descriptionView = null;
        int step;
        TextView episodeSubtitleText;
        MoviesFragment fragment;
        String stepText;
        if (flag != 0) {
            step = 4;
            stepText = "";
            episodeSubtitleText = null;
            fragment = null;
        } else {
            episodeSubtitleText = (TextView) root.findViewById(R.id.mainSeriesName);
            fragment = this;
            stepText = "";
            step = 5;
        }
        int stage = 0;
        TextView fileDurationText;
        if (step != 0) {
            fileDurationText = (TextView) fragment.h0().findViewById(R.id.fileNameTextView);
            stepText = "";
            step = 0;
        } else {
            step += 15;
            fileDurationText = null;
        }
        TextView videoFilePath;
        if (Integer.parseInt(stepText) != 0) {
            step += 9;
            videoFilePath = null;
        } else {
            videoFilePath = (TextView) h0().findViewById(R.id.filePathTextView);
            step += 11;
            stepText = "";
        }
        View sizeView;
        if (step != 0) {
            sizeView = h0().findViewById(R.id.fileSizeTextView);
            stepText = "";
        } else {
            stage = step + 8;
            sizeView = null;
            videoFilePath = null;
        }
        TextView videoFileSize;
        if (Integer.parseInt(stepText) != 0) {
            stage += 15;
            videoFileSize = null;
            blank = stepText;
        } else {
            videoFileSize = (TextView) sizeView;
            episodeSubtitleText.setText(movieFile.getBucket());
            stage += 8;
        }
        if (stage != 0) {
            descriptionView = (TextView) this.rootView2.findViewById(R.id.mainDescription);
        } else {
            flagText = blank;
        }
        if (Integer.parseInt(flagText) == 0) {
            descriptionView.setText(movieFile.getFileName());
        }
        File videoFile = new File(movieFile.getRemark());
        StringBuilder sb = new StringBuilder();
        int rand = StringDecoder.randomKey();
        sb.append(StringDecoder.decodeString(rand * 3 % rand == 0 ? "" : StringCrypto.decryptString(38, ""),244));
        sb.append(videoFile.getName());
        fileDurationText.setText(sb.toString());

        StringBuilder sb2 = new StringBuilder();
        int rand2 = StringDecoder.randomKey();
        sb2.append(StringDecoder.decodeString(rand2 * 4 % rand2 == 0 ? "" : StringDecoder.decodeString("", 101),116));
        sb2.append(videoFile.getPath());
        videoFilePath.setText(sb2.toString());

        StringBuilder sb3 = new StringBuilder();
        int rand3 = StringDecoder.randomKey();
        sb3.append(StringDecoder.decodeString(rand3 * 3 % rand3 == 0 ? "" : StringCrypto.decryptString(56, ""),210));
        sb3.append(ViewUtils.formatFileSize(videoFile.length()));
        videoFileSize.setText(sb3.toString());

    }
    public static String staticLabel;
    public static String staticSubLabel;
    private ImageButton navButtonPrimary;
    public Track selectedSeries;
    private SeriesInfo seasonInfo;
    private VerticalGridView seasonEpisodesGrid;
    List<EpisodeInfo> episodeList;
    private VerticalGridView categoriesGrid;
    private ImageButton navButtonTertiary;
    private ImageButton navButtonSecondary;
    private String accountKey;
    public boolean isOpen = false;
    private HorizontalGridView categoryRow = null;
    private VerticalGridView searchResultsGrid = null;
    private boolean useDirectSource = false;
    private String extraInfo;
    public boolean useExternalDownloader;
    private boolean isTrailerShown;
    private String seriesTitle;
    private String seriesKey;
    private String directSourceUrl;
    private List<TvShowProgress> watchProgressList;
    private boolean isFavorite;
    private List<String> activeDownloads = new ArrayList<>();

    public void updateFavoriteSwitch(ImSwitch favoriteSwitch, String itemKey) {
        RealmQuery query = realm.where(model.FavoriteEntry.class);
        int seed = StringDecoder.randomKey();
        String fieldName;
        if (seed * 5 % seed == 0) {
            fieldName = "";
        } else {
            fieldName = StringCrypto.decryptString(27, "");
        }
        MoviesFragment fragment;
        if (Integer.parseInt("") != 0) {
            fragment = null;
        } else {
            fieldName = StringDecoder.decodeString(fieldName, 5);
            fragment = this;
        }
        RealmQuery accountQuery = query.equalTo(fieldName, fragment.accountKey);
        int seed2 = StringDecoder.randomKey();
        if (accountQuery.equalTo(StringDecoder.decodeString(seed2 * 5 % seed2 != 0 ? StringCrypto.decryptString(79, "") : "", 83), itemKey)
                .findFirst() != null) {
            favoriteSwitch.getSwitch().setChecked(true);
        } else {
            favoriteSwitch.getSwitch().setChecked(false);
        }
    }

    public void playEpisodeAt(int position) {
        int nextPosition = position + 1;
        try {
            openEpisode(nextPosition, false, true, true, false, 1);
        } catch (MoviesFragmentException e) {}
    }

    // Builds the local file name and the stream URL of the episode, then starts its download.
    @Override
    public void onProgramClick(EpisodeInfo episode, int index) {
        String extension = episode.getExtension();
        if (extension == null) {
            int seed = StringDecoder.randomKey();
            extension = StringDecoder.decodeString(seed * 2 % seed == 0 ? "" : StringCrypto.decryptString(120, ""), 124);
        }
        StringBuilder nameBuilder = new StringBuilder();
        int skipCheck = Integer.parseInt("");
        int urlStage = 8;
        int nameStage;
        String title;
        String pattern;
        if (skipCheck != 0) {
            nameStage = 15;
            title = null;
            pattern = null;
        } else {
            title = seasonInfo.getTitle();
            pattern = "";
            nameStage = 8;
        }
        int fallbackKey = 1;
        int seed;
        if (nameStage != 0) {
            nameBuilder.append(title.replaceAll(pattern, ""));
            seed = StringDecoder.randomKey();
        } else {
            seed = 1;
        }
        String seasonLabel = seed * 2 % seed == 0 ? "" : StringCrypto.decryptString(120, "");
        int skipCheck1 = Integer.parseInt("");
        String urlCheck = "";
        int seasonStage;
        String numberCheck;
        MoviesFragment fragment;
        if (skipCheck1 != 0) {
            seasonStage = 5;
            numberCheck = "";
            fragment = null;
        } else {
            nameBuilder.append(StringDecoder.decodeString(seasonLabel, 1215));
            seasonStage = 7;
            fragment = this;
            numberCheck = "";
        }
        if (seasonStage != 0) {
            nameBuilder.append(fragment.seasonNumber);
            nameBuilder.append("");
            numberCheck = "";
        }
        int skipCheck2 = Integer.parseInt(numberCheck);
        String extSeparator = "";
        String dot;
        if (skipCheck2 != 0) {
            dot = null;
        } else {
            nameBuilder.append(index + 1);
            dot = "";
        }
        String rawName = nameBuilder.append(dot).append(extension).toString();
        int seed2 = StringDecoder.randomKey();
        String fileName = rawName.replaceAll(StringDecoder.decodeString(seed2 * 4 % seed2 != 0 ? StringDecoder.decodeString("", 54)
                : "", 1711), "");
        int skipCheck3 = Integer.parseInt("");
        String idSeparator = "";
        int fileStage;
        File file;
        if (skipCheck3 != 0) {
            fileStage = 13;
            file = null;
        } else {
            file = new File(downloadDir + "" + fileName);
            fileStage = 14;
        }
        StringBuilder urlBuilder;
        MoviesFragment fragment1;
        if (fileStage != 0) {
            urlBuilder = new StringBuilder();
            fragment1 = this;
        } else {
            urlBuilder = null;
            file = null;
            fragment1 = null;
        }
        urlBuilder.append(fragment1.serverUrl);
        int seed3 = StringDecoder.randomKey();
        String seriesSegment = seed3 * 2 % seed3 != 0 ? StringCrypto.decryptString(69, "")
                : "";
        String pathCheck;
        int keyPart1;
        int keyPart2;
        if (Integer.parseInt("") != 0) {
            pathCheck = "";
            keyPart1 = 12;
            keyPart2 = 1;
        } else {
            pathCheck = "";
            urlStage = 12;
            keyPart1 = 125;
            keyPart2 = 149;
        }
        MoviesFragment fragment2;
        int urlOffset;
        if (urlStage != 0) {
            urlBuilder.append(StringDecoder.decodeString(seriesSegment, keyPart1 + keyPart2));
            pathCheck = "";
            fragment2 = this;
            urlOffset = 0;
        } else {
            urlOffset = urlStage + 13;
            fragment2 = null;
        }
        int userOffset;
        if (Integer.parseInt(pathCheck) != 0) {
            userOffset = urlOffset + 14;
            urlCheck = pathCheck;
        } else {
            urlBuilder.append(fragment2.username);
            urlBuilder.append("");
            userOffset = urlOffset + 14;
        }
        int idOffset;
        if (userOffset != 0) {
            urlBuilder.append(password);
            urlCheck = "";
            idOffset = 0;
        } else {
            idOffset = userOffset + 12;
            idSeparator = null;
        }
        if (Integer.parseInt(urlCheck) != 0) {
            idOffset += 4;
            extSeparator = idSeparator;
        } else {
            urlBuilder.append(idSeparator);
            urlBuilder.append(episode.getStreamId());
            idOffset += 10;
        }
        if (idOffset != 0) {
            urlBuilder.append(extSeparator);
            urlBuilder.append(episode.getExtension());
        }
        String requestUrl = urlBuilder.toString();
        if (downloadDir.isEmpty()) {
            Context context = n0();
            int seed4 = StringDecoder.randomKey();
            Toast.makeText(context,
                    StringDecoder.decodeString(seed4 * 2 % seed4 != 0 ? StringCrypto.decryptString(96, "")
                    : "",
                    Integer.parseInt("") != 0 ? 1 : 104), 1).show();
        } else if (activeDownloads.contains(buildDownloadKey(episode, index))) {
            Context context = n0();
            int seed4 = StringDecoder.randomKey();
            Toast.makeText(context,
                    StringDecoder.decodeString(seed4 * 2 % seed4 == 0 ? ""
                    : StringDecoder.decodeString("", 112), Integer.parseInt("") == 0 ? 342 : fallbackKey), 0).show();
        } else if (this.useExternalDownloader) {
            startExternalDownload(buildDownloadKey(episode, index), requestUrl, episode, index);
        } else {
            startDownload(file, buildDownloadKey(episode, index), requestUrl, episode, index);
        }
    }

    public void handleBack() {
        View root = this.rootView2;
        MoviesFragment fragment;
        View downloadManager;
        if (Integer.parseInt("") != 0) {
            fragment = null;
            downloadManager = null;
        } else {
            downloadManager = (ViewGroup) root.findViewById(R.id.downloadManager);
            fragment = this;
        }
        View mainGrid = (ViewGroup) fragment.rootView2.findViewById(R.id.mainGridLayout);
        View seasonsLayout = (LinearLayout) this.rootView2.findViewById(R.id.seasonsLayout);
        try {
            if (downloadManager.getVisibility() == 0) {
                showMainLayout();
            } else if (seasonsLayout.getVisibility() == 0) {
                if (AppSettings.isFullScreen) {
                    if (((AppSettings) h0()).alternatePlayer != null) {
                        if (((AppSettings) h0()).alternatePlayerView.isControllerFullyVisible()) {
                            ((AppSettings) h0()).alternatePlayerView.hideController();
                        } else {
                            ((AppSettings) h0()).setPlayerFullscreen(false);
                        }
                    } else if (((AppSettings) h0()).playerView.isControllerFullyVisible()) {
                        ((AppSettings) h0()).playerView.hideController();
                    } else {
                        ((AppSettings) h0()).playerView.setUseController(false);
                        ((AppSettings) h0()).setPlayerFullscreen(false);
                    }
                    seasonEpisodesGrid.requestFocus();
                } else {
                    View backButton = (ImageButton) this.rootView2.findViewById(R.id.seriesBackButton);
                    if (backButton.hasFocus()) {
                        ((AppSettings) h0()).showContentPanel(false, false);
                        if (((AppSettings) h0()).alternatePlayer != null) {
                            ((AppSettings) h0()).alternatePlayerLayout.requestFocus();
                        } else {
                            ((AppSettings) h0()).playerView.requestFocus();
                        }
                    } else {
                        backButton.requestFocus();
                    }
                }
            } else if (isTrailerShown) {
                closeTrailer();
            } else if (isDetailVisible()) {
                closeDetail();
            } else if (searchResultsGrid.getVisibility() == 0) {
                hideSearchResults();
                categoryRow.requestFocus();
            } else if (mainGrid.getVisibility() == 0 && isGridActive()) {
                if (!AppSettings.isFullScreen) {
                    if (!navButtonPrimary.hasFocus() && !navButtonSecondary.hasFocus() && !navButtonTertiary.hasFocus()) {
                        navButtonPrimary.requestFocus();
                    } else {
                        ((AppSettings) h0()).showContentPanel(false, false);
                        if (((AppSettings) h0()).alternatePlayer != null) {
                            ((AppSettings) h0()).alternatePlayerLayout.requestFocus();
                        } else {
                            ((AppSettings) h0()).playerView.requestFocus();
                        }
                    }
                } else {
                    if (((AppSettings) h0()).alternatePlayer != null) {
                        if (((AppSettings) h0()).alternatePlayerView.isControllerFullyVisible()) {
                            ((AppSettings) h0()).alternatePlayerView.hideController();
                        } else {
                            ((AppSettings) h0()).setPlayerFullscreen(false);
                        }
                    } else if (((AppSettings) h0()).playerView.isControllerFullyVisible()) {
                        ((AppSettings) h0()).playerView.hideController();
                    } else {
                        ((AppSettings) h0()).playerView.setUseController(false);
                        ((AppSettings) h0()).setPlayerFullscreen(false);
                    }
                    categoryRow.requestFocus();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playEpisodeFromList(List<EpisodeInfo> episodes, int index) {
        try {
            String checkValue = "";
            Object item = episodes.get(index);
            int skipCheck = Integer.parseInt("");
            String emptyValue = "";
            int stage;
            String stageCheck;
            EpisodeInfo episode;
            if (skipCheck != 0) {
                stage = 9;
                stageCheck = "";
                episode = null;
            } else {
                episode = (EpisodeInfo) item;
                episodeList = episodes;
                stage = 6;
                stageCheck = "";
            }
            int fallbackKey = 1;
            int tailStage = 0;
            if (stage != 0) {
                episodeNumber = index + 1;
                stageCheck = "";
                stage = 0;
            } else {
                stage += 14;
            }
            StringBuilder builder;
            if (Integer.parseInt(stageCheck) != 0) {
                stage += 15;
                builder = null;
            } else {
                seasonNumber = episode.getSeasonNumber();
                builder = new StringBuilder();
                stage += 15;
                stageCheck = "";
            }
            int keyLow;
            int keyHigh;
            if (stage != 0) {
                builder.append(serverUrl);
                keyLow = 16;
                stageCheck = "";
                keyHigh = 94;
            } else {
                keyLow = 0;
                keyHigh = 0;
            }
            int key = Integer.parseInt(stageCheck) == 0 ? keyLow + (keyHigh + (keyHigh + keyLow)) : fallbackKey;
            int seed = StringCrypto.randomKey();
            String separator = StringCrypto.decryptString(key,
                    seed * 2 % seed == 0 ? "" : StringDecoder.decodeString("", 75));
            int midStage;
            if (Integer.parseInt("") != 0) {
                midStage = 8;
                emptyValue = "";
            } else {
                builder.append(separator);
                builder.append(username);
                midStage = 2;
                separator = "";
            }
            if (midStage != 0) {
                builder.append(separator);
                builder.append(password);
            } else {
                tailStage = midStage + 7;
                checkValue = emptyValue;
            }
            String part;
            if (Integer.parseInt(checkValue) != 0) {
                tailStage += 5;
                part = null;
            } else {
                builder.append("");
                part = episode.getStreamId();
                tailStage += 13;
            }
            if (tailStage != 0) {
                builder.append(part);
                builder.append("");
                part = episode.getExtension();
            }
            String streamUrl = builder.append(part).toString();
            String playUrl = useDirectSource ? episode.getDirectUrl() : streamUrl;
            saveWatchState(null, selectedSeries);
            playStream(playUrl, episode, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChannelSelected(Track series) {
        currentChannel = selectedSeries = series;
        StringBuilder builder = new StringBuilder();
        int seed = StringDecoder.randomKey();
        String logPrefix;
        if (seed * 3 % seed == 0) {
            logPrefix = "";
        } else {
            logPrefix = StringDecoder.decodeString("", 56);
        }
        int skipCheck = Integer.parseInt("");
        String seriesCheck = "";
        int queryStage = 5;
        int logStage;
        String logCheck;
        int key1;
        int key2;
        if (skipCheck != 0) {
            logStage = 7;
            logCheck = "";
            key1 = 1;
            key2 = 0;
        } else {
            logCheck = "";
            logStage = 5;
            key1 = 210;
            key2 = 108;
        }
        if (logStage != 0) {
            builder.append(StringDecoder.decodeString(logPrefix, key1));
            logPrefix = series.getName();
            logCheck = "";
        }
        if (Integer.parseInt(logCheck) == 0) {
            AppLog.log(builder.append(logPrefix).toString());
        }
        Context context = n0();
        int seed2 = StringDecoder.randomKey();
        String message;
        if (seed2 * 3 % seed2 != 0) {
            message = StringDecoder.decodeString("", 116);
        } else {
            message = "";
        }
        int skipCheck1 = Integer.parseInt("");
        int infoStage = 15;
        String toastCheck;
        int toastStage;
        if (skipCheck1 != 0) {
            toastCheck = "";
            toastStage = 15;
        } else {
            message = StringDecoder.decodeString(message, 4);
            toastCheck = "";
            toastStage = 8;
        }
        MoviesFragment fragment = null;
        java.lang.Integer[] seriesIds;
        if (toastStage != 0) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            seriesIds = new java.lang.Integer[1];
            toastCheck = "";
        } else {
            seriesIds = null;
        }
        if (Integer.parseInt(toastCheck) == 0) {
            seriesIds[0] = selectedSeries.getId();
        }
        if (useDirectSource = selectedSeries.isDirectSource()) {
            directSourceUrl = selectedSeries.getDirectUrl();
        }
        if (Integer.parseInt("") != 0) {
            infoStage = 12;
            seriesCheck = "";
        } else {
            seriesTitle = selectedSeries.getTitle();
        }
        if (infoStage != 0) {
            seriesKey = selectedSeries.getKey();
            seriesCheck = "";
        }
        Realm currentRealm;
        RealmQuery query;
        if (Integer.parseInt(seriesCheck) != 0) {
            currentRealm = null;
            query = null;
        } else {
            currentRealm = realm;
            query = currentRealm.where(TvShowProgress.class);
        }
        int seed3 = StringDecoder.randomKey();
        String fieldName;
        if (seed3 * 4 % seed3 == 0) {
            fieldName = "";
        } else {
            fieldName = StringCrypto.decryptString(4, "");
        }
        if (Integer.parseInt("") != 0) {
            queryStage = 8;
        } else {
            fieldName = StringDecoder.decodeString(fieldName, 5);
            fragment = this;
        }
        if (queryStage != 0) {
            this.watchProgressList = currentRealm.copyFromRealm(query.equalTo(fieldName, fragment.seriesKey).findAll());
        }
        new SeriesLoadTask().execute(seriesIds);
    }
    private VerticalGridView episodesGrid;
    int selectedEpisode;
    private List<String> selectionKeys;
    private int loadState = 0;
    private boolean shouldFocusEpisodePanel;
    private int lastPlayedSeason;
    private int lastPlayedEpisode;

    public void playStream(String url, EpisodeInfo episode, VodItem2 item) {
        if (!AppSettings.isActivated) {
            ((AppSettings) getActivity()).showActivationDialog();
            return;
        }
        String numberText = "";
        int parseInt = Integer.parseInt("");
        int mode = 1;
        Handler handler = null;
        boolean fromStart = false;
        SharedPreferences preferences;
        if (parseInt != 0) {
            preferences = null;
        } else {
            syncWatchHistory(true);
            shouldFocusEpisodePanel = false;
            preferences = AppSettings.preferences;
        }
        int key1 = StringCrypto.randomKey();
        String prefKey = StringCrypto.decryptString(3, key1 * 3 % key1 == 0 ? "" : StringDecoder.decodeString("", 96));
        int part1;
        int part2;
        int part3;
        if (Integer.parseInt("") != 0) {
            part1 = 0;
            part2 = 0;
            part3 = 1;
        } else {
            part1 = 51;
            part2 = 125;
            part3 = 176;
        }
        int offset = part3 + part2 + part1;
        int key2 = StringCrypto.randomKey();
        String playerPackage = preferences.getString(prefKey,
                StringCrypto.decryptString(offset, key2 * 3 % key2 != 0 ? StringDecoder.decodeString("", 60) : ""));
        if (!playerPackage.isEmpty()) {
            try {
                int key3 = StringCrypto.randomKey();
                if (!playerPackage.equalsIgnoreCase(StringCrypto.decryptString(268, key3 * 5 % key3 == 0 ? "" : StringCrypto.decryptString(54, "")))) {
                    int key4 = StringCrypto.randomKey();
                    if (!playerPackage.equalsIgnoreCase(StringCrypto.decryptString(2457,
                            key4 * 2 % key4 == 0 ? "" : StringDecoder.decodeString("", 104)))) {
                        int key5;
                        Intent intent = new Intent(StringCrypto.decryptString(140,
                                (key5 = StringCrypto.randomKey()) * 4 % key5 == 0 ? "" : StringDecoder.decodeString("", 106)),
                                Uri.parse(url));
                        Uri uri = Uri.parse(url);
                        int key6 = StringCrypto.randomKey();
                        intent.setDataAndType(uri,
                                StringCrypto.decryptString(98, key6 * 4 % key6 == 0 ? "" : StringDecoder.decodeString("", 47)));
                        intent.setPackage(playerPackage);
                        startActivity(intent);
                        return;
                    }
                }
                AppSettings activity = (AppSettings) getActivity();
                boolean series = isTvShows;
                int step = 8;
                String stepText = "";
                if (series) {
                    FragmentActivity fragmentActivity = getActivity();
                    String text;
                    ModernPopUpController controller;
                    Track track;
                    int state;
                    if (Integer.parseInt("") != 0) {
                        text = "";
                        controller = null;
                        track = null;
                        state = 8;
                    } else {
                        controller = ModernPopUpController.getInstance((AppSettings) fragmentActivity, false);
                        track = currentChannel;
                        text = "";
                        state = 2;
                    }
                    if (state != 0) {
                        controller.setProgramAndChannel(track, episode, false);
                        activity.currentEpisodeIndex = selectedEpisode;
                        text = "";
                        state = 0;
                    } else {
                        state += 6;
                    }
                    if (Integer.parseInt(text) != 0) {
                        state += 10;
                    } else {
                        activity.currentSeasonNumber = episodeNumber;
                        activity.currentTrack = currentChannel;
                        state += 4;
                        text = "";
                    }
                    if (state != 0) {
                        activity.currentVodItem = null;
                        activity.currentVodItem2 = null;
                        text = "";
                        state = 0;
                    } else {
                        state += 12;
                    }
                    if (Integer.parseInt(text) != 0) {
                        state += 4;
                    } else {
                        selectedKey = currentChannel.getNameSafe();
                        state += 2;
                    }
                    MoviesFragment fragment;
                    if (state != 0) {
                        lastPlayedSeason = episodeNumber;
                        fragment = this;
                    } else {
                        fragment = null;
                    }
                    fragment.lastPlayedEpisode = selectedEpisode;
                    if (episode.getSeason() != 0 && episode.getResumePosition() != 0L) {
                        ((AppSettings) getActivity()).setStartPosition(episode.getResumePosition());
                    }
                } else {
                    FragmentActivity fragmentActivity = getActivity();
                    int state;
                    String text;
                    if (Integer.parseInt("") != 0) {
                        state = 15;
                        text = "";
                    } else {
                        ModernPopUpController.getInstance((AppSettings) fragmentActivity, false).setVodItems(item, currentItem, false);
                        state = 14;
                        text = "";
                    }
                    if (state != 0) {
                        activity.currentTrack = null;
                        activity.currentVodItem = currentItem;
                        text = "";
                    }
                    if (Integer.parseInt(text) == 0) {
                        activity.currentVodItem2 = item;
                        activity.currentEpisodeIndex = 0;
                    }
                    activity.currentSeasonNumber = -1;
                    this.isDirty = false;
                    if (item != null) {
                        selectedKey = item.getSortName();
                    } else {
                        selectedKey = currentItem2.getSortName();
                    }
                    if (currentItem2.getCount() != 0 && currentItem2.getSize() != 0L) {
                        ((AppSettings) getActivity()).setStartPosition(currentItem2.getSize());
                    }
                }
                activity.currentUrl = url;
                if (detailsGrid.getVisibility() == 0) {
                    showDetailLayout();
                }
                FragmentActivity fragmentActivity = getActivity();
                AppSettings playerActivity;
                boolean resume;
                if (Integer.parseInt("") != 0) {
                    stepText = "";
                    playerActivity = null;
                    fromStart = true;
                    resume = false;
                } else {
                    playerActivity = (AppSettings) fragmentActivity;
                    step = 13;
                    mode = -1;
                    resume = true;
                }
                if (step != 0) {
                    playerActivity.startPlayback(null, mode, fromStart, resume, null, url, false, false, true, false);
                } else {
                    numberText = stepText;
                }
                Handler mainHandler = Integer.parseInt(numberText) == 0 ? new Handler(Looper.getMainLooper()) : handler;
                MoviesFragment fragment = this;
                mainHandler.postDelayed(() -> fragment.restartPlayback(), 1000L);
                scheduleRefresh();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            StringBuilder builder = new StringBuilder();
            int part4;
            int part5;
            if (Integer.parseInt("") != 0) {
                part4 = 0;
                part5 = 0;
            } else {
                part4 = 9;
                mode = 123;
                part5 = 114;
            }
            int offset2 = part5 + (mode + part4);
            int key3 = StringCrypto.randomKey();
            AppLog.log(builder.append(StringCrypto.decryptString(offset2,
                    key3 * 5 % key3 == 0 ? "" : StringDecoder.decodeString("", 123))).append(url)
                    .toString());
            choosePlayer(url);
        }
    }

    @Override
    public void onProgramsLoaded(List<EpisodeInfo> programList, int selectedIndex) {
        TextView seasonTitleView = (TextView) rootView2.findViewById(R.id.seasonName);
        int step = 0;
        int lastIndexWithSeason = 0;
        for (int i = 0; i < programList.size(); i++) {
            if (programList.get(i).getSeason() > 0) {
                lastIndexWithSeason = i + 1;
            }
        }
        try {
            if (!programList.get(0).getDirector().isEmpty()) {
                seasonTitleView.setText(programList.get(0).getDirector());
            } else {
                StringBuilder builder = new StringBuilder();
                int key = StringCrypto.randomKey();
                seasonTitleView.setText(builder.append(StringCrypto.decryptString(507,
                        key * 5 % key == 0 ? "" : StringCrypto.decryptString(106, ""))).append(selectedIndex + 1)
                        .toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String numberText = "";
        int parseInt = Integer.parseInt("");
        String text2 = "";
        MoviesFragment fragment = null;
        String text;
        EpisodeAdapter adapter;
        int state;
        if (parseInt != 0) {
            text = "";
            adapter = null;
            state = 14;
        } else {
            episodeNumber = selectedIndex + 1;
            adapter = new EpisodeAdapter(programList, currentChannel.getRatingSafe(), getContext(), this, this);
            state = 13;
            text = "";
        }
        if (state != 0) {
            episodeAdapter = adapter;
            episodesGrid.setWindowAlignment(1);
            text = "";
        } else {
            step = state + 12;
        }
        if (Integer.parseInt(text) != 0) {
            step += 14;
            text2 = text;
        } else {
            episodesGrid.setAdapter(episodeAdapter);
            step += 8;
        }
        List<String> keys;
        EpisodeAdapter selectedAdapter;
        if (step != 0) {
            selectedAdapter = episodeAdapter;
            keys = selectionKeys;
            fragment = this;
        } else {
            numberText = text2;
            selectedAdapter = null;
            keys = null;
        }
        if (Integer.parseInt(numberText) == 0) {
            selectedAdapter.setSelection(keys, fragment.episodeNumber, currentChannel.getNameSafe());
        }
        episodeAdapter.setLabels(downloadPaths);
        int selection = lastIndexWithSeason >= programList.size() ? lastIndexWithSeason - 1 : lastIndexWithSeason;
        episodesGrid.setSelectedPosition(selection);
        episodesGrid.setOnKeyInterceptListener(event -> isTvKeyMode(event));
    }

    public void launchInstalledApp(PackageInfo pkg, String m3UUrl) {
        int base = 62;
        int extra = 1;
        try {
            SharedPreferences.Editor editor = AppSettings.preferences.edit();
            int part1;
            int part2;
            int part3;
            if (Integer.parseInt("") != 0) {
                part1 = 0;
                part2 = 1;
                part3 = 0;
            } else {
                part1 = 50;
                part2 = 112;
                part3 = 62;
            }
            int offset = part3 + (part2 + part1);
            int key1 = StringCrypto.randomKey();
            editor.putString(StringCrypto.decryptString(offset,
                    key1 * 2 % key1 == 0 ? ""
                    : StringDecoder.decodeString("", 65)), pkg.packageName).apply();
            try {
                dialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (m3UUrl != null) {
                int key2;
                Intent intent = new Intent(StringCrypto.decryptString(240,
                        (key2 = StringCrypto.randomKey()) * 4 % key2 != 0 ? StringDecoder.decodeString("", 114)
                        : ""), Uri.parse(m3UUrl));
                Uri uri = Uri.parse(m3UUrl);
                int key3 = StringCrypto.randomKey();
                intent.setDataAndType(uri,
                        StringCrypto.decryptString(96,
                        key3 * 5 % key3 == 0 ? ""
                        : StringDecoder.decodeString("", 28)));
                intent.setPackage(pkg.packageName);
                startActivity(intent);
            }
        } catch (Exception e) {
            int part;
            if (Integer.parseInt("") != 0) {
                part = 1;
                base = 0;
            } else {
                part = 242;
            }
            int offset = base + part;
            int key1 = StringCrypto.randomKey();
            String title = StringCrypto.decryptString(offset, key1 * 4 % key1 == 0 ? "" : StringCrypto.decryptString(48, ""));
            int part2;
            if (Integer.parseInt("") != 0) {
                part2 = 0;
            } else {
                part2 = 56;
                extra = 126;
            }
            int offset2 = part2 + extra;
            int key2 = StringCrypto.randomKey();
            showDialog(title, StringCrypto.decryptString(offset2,
                    key2 * 4 % key2 == 0 ? ""
                    : StringDecoder.decodeString("", 12)), false);
        }
    }

    @Override
    public void onPositionChanged(int position) {
        try {
            if (position == -1) {
                loadMainGrid();
            } else if (position < currentSeason) {
                selectGroupAt(position, true, false, true, true, 1);
            } else {
                selectGroupAt(position, false, false, true, true, 1);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public void playPreviousEpisode(int position) {
        int nextPosition = position - 1;
        try {
            selectGroupAt(nextPosition, true, true, true, false, 1);
        } catch (MoviesFragmentException e2) {
        }
    }

    @Override
    public void onCountChanged(java.lang.Integer count) {
    }

    public void focusSeasons() {
        BaseGridView grid = this.directoryGrid;
        if (grid != null) {
            int state;
            if (Integer.parseInt("") != 0) {
                state = 7;
            } else {
                grid.setSelectedPosition(0);
                this.directoryGrid.requestFocus();
                state = 13;
            }
            (state != 0 ? (AppSettings) getActivity() : null).menuFocused = false;
            ((AppSettings) getActivity()).contentFocused = true;
            isBusy2 = true;
        }
    }

    @Override
    public void onSectionSelected(ApiError sectionData) {
        Context context = getContext();
        int key = StringCrypto.randomKey();
        String message = StringCrypto.decryptString(20,
                key * 4 % key != 0 ? StringCrypto.decryptString(89, "") : "");
        int state;
        String url;
        MoviesFragment fragment;
        if (Integer.parseInt("") != 0) {
            state = 4;
            url = null;
            fragment = null;
        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            url = sectionData.getUrl();
            fragment = this;
            state = 13;
        }
        if (state != 0) {
            fragment.streamUrl = url;
            currentFolder = sectionData.getFolder();
        }
        new ArchiveWriteTask().execute(new File[0]);
    }

    public void refreshRow(boolean countChanged) {
        try {
            ((SeriesRowAdapter) horizontalGrid.getAdapter()).refreshItem(loadState, countChanged, -1);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onFilterApplied(DownloadRecord song, String activityname) {
        StringBuilder builder = null;
        try {
            boolean finished = song.isFinished();
            int extra = 1;
            if (finished) {
                int offset = Integer.parseInt("") != 0 ? 1 : 228;
                int key1 = StringCrypto.randomKey();
                String message = StringCrypto.decryptString(offset,
                        key1 * 4 % key1 == 0 ? ""
                        : StringCrypto.decryptString(93, ""));
                int parseInt = Integer.parseInt("");
                String text2 = "";
                int state;
                String text;
                Context context;
                if (parseInt != 0) {
                    state = 5;
                    text = "";
                    context = null;
                } else {
                    AppLog.log(message);
                    context = getContext();
                    text = "";
                    state = 14;
                }
                String bucket;
                String localPath;
                String category;
                if (state != 0) {
                    bucket = song.getBucket();
                    localPath = song.getLocalPath();
                    category = song.getCategory();
                    text = "";
                    state = 0;
                } else {
                    state += 11;
                    bucket = null;
                    localPath = null;
                    category = null;
                }
                String subtitle;
                String cover;
                String checksum;
                if (Integer.parseInt(text) != 0) {
                    state += 12;
                    subtitle = null;
                    cover = null;
                    checksum = null;
                    text2 = text;
                } else {
                    subtitle = song.getSubtitle();
                    cover = song.getCover();
                    checksum = song.getChecksum();
                    state += 3;
                }
                String thumbnail;
                String contentType;
                String recordId;
                if (state != 0) {
                    thumbnail = song.getThumbnail();
                    contentType = song.getContentType();
                    recordId = song.getRecordId();
                    text2 = "";
                    state = 0;
                } else {
                    state += 12;
                    thumbnail = null;
                    contentType = null;
                    recordId = null;
                }
                StringBuilder logBuilder;
                int part;
                if (Integer.parseInt(text2) != 0) {
                    state += 9;
                    logBuilder = null;
                    part = 0;
                } else {
                    ViewUtils.openDownload(context, bucket, localPath, category, subtitle, cover, checksum, thumbnail, contentType, recordId);
                    logBuilder = new StringBuilder();
                    state += 7;
                    part = 16;
                }
                int base;
                if (state != 0) {
                    base = 50;
                    extra = 66;
                } else {
                    base = part;
                    part = 0;
                }
                int offset2 = base + (extra + part);
                int key2 = StringCrypto.randomKey();
                AppLog.log(logBuilder.append(StringCrypto.decryptString(offset2,
                        key2 * 5 % key2 == 0 ? "" : StringDecoder.decodeString("", 72)))
                        .append(song.buildKey()).toString());
            } else {
                Intent intent = new Intent(getContext(), PlayerActivity.class);
                int key1 = StringCrypto.randomKey();
                intent.putExtra(StringCrypto.decryptString(190,
                        key1 * 5 % key1 != 0 ? StringDecoder.decodeString("", 77) : ""), song.getRemark());
                int key2 = StringCrypto.randomKey();
                intent.putExtra(StringCrypto.decryptString(3,
                        key2 * 5 % key2 != 0 ? StringCrypto.decryptString(99, "") : ""), true);
                int key3 = StringCrypto.randomKey();
                intent.putExtra(StringCrypto.decryptString(288,
                        key3 * 5 % key3 != 0 ? StringCrypto.decryptString(28, "") : ""), song.getBucket());
                startActivity(intent);
            }
        } catch (Exception e) {
            Throwable error = e;
            try {
                Context context;
                StringBuilder messageBuilder;
                int factor;
                if (Integer.parseInt("") != 0) {
                    context = null;
                    messageBuilder = null;
                    factor = 0;
                } else {
                    context = getContext();
                    messageBuilder = new StringBuilder();
                    factor = 15;
                }
                int offset = factor * 7;
                int key = StringCrypto.randomKey();
                Toast.makeText(context,
                        messageBuilder.append(StringCrypto.decryptString(offset,
                        key * 3 % key != 0 ? StringDecoder.decodeString("", 60) : ""))
                        .append(error.getMessage()).toString(), 0).show();
            } catch (Exception e3) {
                Context context;
                int factor;
                if (Integer.parseInt("") != 0) {
                    context = null;
                    factor = 0;
                } else {
                    context = getContext();
                    builder = new StringBuilder();
                    factor = 29;
                }
                int offset = factor * 19;
                int key = StringCrypto.randomKey();
                Toast.makeText(context,
                        builder.append(StringCrypto.decryptString(offset,
                        key * 3 % key != 0 ? StringDecoder.decodeString("", 74) : ""))
                        .append(e3.getMessage()).toString(), 0).show();
            }
        }
    }

    // Stores the NAS connection settings and switches the screen to the folder list.
    @Override
    public void onSectionChanged(ApiError section) {
        try {
            String visibilityText = "";
            streamUrl = section.getUrl();
            currentFolder = section.getFolder();
            Dialog dialog = this.progressDialog;
            if (dialog != null) {
                dialog.cancel();
            }
            SharedPreferences.Editor editor = AppSettings.v4.edit();
            int seed = StringCrypto.randomKey();
            String enabledKey = StringCrypto.decryptString(149, seed * 4 % seed != 0 ? StringDecoder.decodeString("", 100) : "");
            int flagFirst;
            int flagSecond;
            int flagThird;
            int flagFourth;
            int flagBranch;
            if (Integer.parseInt("") != 0) {
                flagFirst = 0;
                flagSecond = 0;
                flagThird = 0;
                flagFourth = 0;
                flagBranch = 13;
            } else {
                editor = editor.putBoolean(enabledKey, true);
                flagFirst = 62;
                flagSecond = 62;
                flagThird = 82;
                flagFourth = 82;
                flagBranch = 5;
            }
            int flagCode;
            int flagSeed;
            if (flagBranch != 0) {
                flagCode = flagSecond + (flagFirst + flagThird + flagFourth);
                flagSeed = StringCrypto.randomKey();
            } else {
                flagSeed = 1;
                flagCode = 1;
            }
            String flagKey = StringCrypto.decryptString(flagCode, flagSeed * 4 % flagSeed != 0 ? StringDecoder.decodeString("", 111) : "");
            int domainBranch;
            int domainFirst;
            int domainSecond;
            int domainThird;
            if (Integer.parseInt("") != 0) {
                domainBranch = 15;
                domainFirst = 0;
                domainSecond = 0;
                domainThird = 0;
            } else {
                editor = editor.putBoolean(flagKey, true);
                domainBranch = 14;
                domainFirst = 30;
                domainSecond = 30;
                domainThird = 30;
            }
            int domainCode = domainBranch != 0 ? domainThird + (domainFirst + 30 + domainSecond) : 1;
            int domainSeed = StringCrypto.randomKey();
            String domainKey = StringCrypto.decryptString(domainCode, domainSeed * 3 % domainSeed != 0 ? StringDecoder.decodeString("", 58) : "");
            int folderFirst;
            int folderBranch;
            int folderSecond;
            if (Integer.parseInt("") != 0) {
                folderFirst = 0;
                folderBranch = 5;
                folderSecond = 0;
            } else {
                editor = editor.putString(domainKey, domain);
                folderFirst = 19;
                folderBranch = 15;
                folderSecond = 54;
            }
            int folderCode = folderBranch != 0 ? folderFirst + (folderFirst + folderSecond + folderSecond) : 1;
            int folderSeed = StringCrypto.randomKey();
            String folderKey = StringCrypto.decryptString(folderCode,
                    folderSeed * 2 % folderSeed == 0 ? ""
                    : StringCrypto.decryptString(111, ""));
            int urlCheck = Integer.parseInt("");
            int queryFirst = 17;
            int urlBranch;
            int urlFirst;
            int urlSecond;
            if (urlCheck != 0) {
                urlBranch = 15;
                urlFirst = 0;
                urlSecond = 0;
            } else {
                editor = editor.putString(folderKey, currentFolder);
                urlBranch = 3;
                urlFirst = 31;
                urlSecond = 17;
            }
            int urlSum;
            if (urlBranch != 0) {
                urlSum = urlFirst + 17 + urlSecond;
            } else {
                urlFirst = urlSecond;
                urlSum = 1;
            }
            int urlCode = urlSum + urlFirst;
            int urlSeed = StringCrypto.randomKey();
            String urlKey = StringCrypto.decryptString(urlCode, urlSeed * 2 % urlSeed != 0 ? StringCrypto.decryptString(30, "") : "");
            int archiveDividend;
            int archiveDivisor;
            if (Integer.parseInt("") != 0) {
                archiveDividend = 256;
                archiveDivisor = 256;
            } else {
                editor = editor.putString(urlKey, streamUrl);
                archiveDividend = 867;
                archiveDivisor = 245;
            }
            int archiveCode = archiveDividend / archiveDivisor;
            int archiveSeed = StringCrypto.randomKey();
            String archiveKey = StringCrypto.decryptString(archiveCode,
                    archiveSeed * 4 % archiveSeed != 0 ? StringDecoder.decodeString("", 46) : "");
            int querySecond;
            int queryBranch;
            if (Integer.parseInt("") != 0) {
                querySecond = 0;
                queryBranch = 11;
                queryFirst = 0;
            } else {
                editor = editor.putString(archiveKey, archivePath);
                querySecond = 55;
                queryBranch = 6;
            }
            int queryCode = queryBranch != 0 ? queryFirst + (queryFirst + querySecond + querySecond) : 1;
            int querySeed = StringCrypto.randomKey();
            String queryKey = StringCrypto.decryptString(queryCode, querySeed * 2 % querySeed == 0 ? "" : StringDecoder.decodeString("", 67));
            int passwordFirst;
            int passwordBranch;
            int passwordSecond;
            if (Integer.parseInt("") != 0) {
                passwordFirst = 0;
                passwordBranch = 4;
                passwordSecond = 0;
            } else {
                editor = editor.putString(queryKey, this.searchQuery);
                passwordFirst = 78;
                passwordBranch = 2;
                passwordSecond = 7;
            }
            int passwordSum;
            if (passwordBranch != 0) {
                passwordSum = passwordSecond + (passwordFirst + 7);
            } else {
                passwordFirst = 0;
                passwordSum = 1;
            }
            int passwordCode = passwordSum + passwordFirst;
            int passwordSeed = StringCrypto.randomKey();
            String passwordKey = StringCrypto.decryptString(passwordCode,
                    passwordSeed * 5 % passwordSeed == 0 ? ""
                    : StringCrypto.decryptString(60, ""));
            int saveCheck = Integer.parseInt("");
            String dirText = "";
            MoviesFragment lastTarget = null;
            MoviesFragment owner;
            int saveBranch;
            String numberText;
            if (saveCheck != 0) {
                numberText = "";
                owner = null;
                saveBranch = 6;
            } else {
                editor.putString(passwordKey, password).apply();
                owner = this;
                numberText = "";
                saveBranch = 5;
            }
            StringBuilder builder;
            Context context;
            int toastStep;
            if (saveBranch != 0) {
                owner.isLoading2 = true;
                context = n0();
                builder = new StringBuilder();
                numberText = "";
                toastStep = 0;
            } else {
                toastStep = saveBranch + 5;
                context = null;
                builder = null;
            }
            int messageStep;
            int messageFirst;
            if (Integer.parseInt(numberText) != 0) {
                messageStep = toastStep + 5;
                messageFirst = 0;
            } else {
                builder.append(R0(R.string.ser_dara));
                messageStep = toastStep + 7;
                messageFirst = 54;
            }
            int messageSecond;
            int messageThird;
            if (messageStep != 0) {
                messageSecond = 79;
                messageThird = 133;
            } else {
                messageSecond = messageFirst;
                messageFirst = 0;
                messageThird = 1;
            }
            int messageCode = messageSecond + (messageFirst + messageThird);
            int messageSeed = StringCrypto.randomKey();
            String messageSuffix = StringCrypto.decryptString(messageCode,
                    messageSeed * 2 % messageSeed != 0 ? StringCrypto.decryptString(88, "") : "");
            int toastBranch;
            String layoutText;
            if (Integer.parseInt("") != 0) {
                layoutText = "";
                toastBranch = 5;
            } else {
                Toast.makeText(context, builder.append(messageSuffix).toString(), Toast.LENGTH_SHORT).show();
                layoutText = "";
                toastBranch = 2;
            }
            ViewGroup mainLayout;
            int layoutStep;
            if (toastBranch != 0) {
                mainLayout = (ViewGroup) rootView.findViewById(R.id.mainLayout);
                layoutStep = 0;
                layoutText = "";
            } else {
                layoutStep = toastBranch + 11;
                mainLayout = null;
            }
            View foldersParent;
            int foldersViewId;
            if (Integer.parseInt(layoutText) != 0) {
                layoutStep += 7;
                foldersParent = null;
                foldersViewId = 1;
            } else {
                ViewUtils.setChildrenEnabled(mainLayout, false);
                foldersParent = rootView;
                layoutStep += 9;
                layoutText = "";
                foldersViewId = R.id.nasFoldersVerticalView;
            }
            MoviesFragment viewOwner;
            int hideStep;
            if (layoutStep != 0) {
                ((VerticalGridView) foldersParent.findViewById(foldersViewId)).setAdapter(null);
                layoutText = "";
                viewOwner = this;
                hideStep = 0;
            } else {
                hideStep = layoutStep + 15;
                viewOwner = null;
            }
            int listStep;
            if (Integer.parseInt(layoutText) != 0) {
                listStep = hideStep + 6;
            } else {
                viewOwner.rootView.findViewById(R.id.textView17).setVisibility(View.GONE);
                listStep = hideStep + 8;
                layoutText = "";
            }
            View currentView;
            int foldersVisibility;
            int dirStep;
            if (listStep != 0) {
                currentView = rootView.findViewById(R.id.nasFoldersVerticalView);
                layoutText = "";
                foldersVisibility = View.GONE;
                dirStep = 0;
            } else {
                dirStep = listStep + 4;
                currentView = null;
                foldersVisibility = 0;
            }
            if (Integer.parseInt(layoutText) != 0) {
                dirStep += 9;
                dirText = layoutText;
            } else {
                currentView.setVisibility(foldersVisibility);
                currentView = rootView.findViewById(R.id.nasDirLayout);
                dirStep += 8;
            }
            int listViewId;
            int nasStep;
            if (dirStep != 0) {
                currentView.setVisibility(View.GONE);
                currentView = rootView;
                listViewId = R.id.verticalList;
                nasStep = 0;
            } else {
                nasStep = dirStep + 13;
                visibilityText = dirText;
                listViewId = 1;
            }
            if (Integer.parseInt(visibilityText) != 0) {
                nasStep += 10;
            } else {
                currentView.findViewById(listViewId).setVisibility(View.VISIBLE);
                currentView = rootView;
                nasStep += 13;
            }
            if (nasStep != 0) {
                currentView.findViewById(R.id.newNasLayout).setVisibility(View.VISIBLE);
                lastTarget = this;
            }
            lastTarget.rootView.findViewById(R.id.nasSaveButton).setVisibility(View.VISIBLE);
            RecyclerView.Adapter nasAdapter = adapter;
            if (nasAdapter != null) {
                try {
                    nasAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSearchQuery(String uri) {
        Activity activity = h0();
        int parseInt = Integer.parseInt("");
        ImageView emptyView = null;
        int branch;
        ImageView firstImage;
        MoviesFragment owner;
        if (parseInt != 0) {
            branch = 10;
            firstImage = null;
            owner = null;
        } else {
            firstImage = (ImageView) activity.findViewById(R.id.firstImageView);
            owner = this;
            branch = 12;
        }
        ViewUtils.loadImages(firstImage, branch != 0 ? (ImageView) owner.h0().findViewById(R.id.secondImageView) : emptyView, Uri.parse(uri),
                h0());
    }

    @Override
    public void onGenreSelected(DownloadRecord item) {
        File file = new File(item.getLocalPath());
        if (item.isRemote()) {
            AsyncTask<String, java.lang.Integer, Boolean> task = new RemoveDownloadTask(n0(), item.getHost(), item.getShare(), item.getUser(), item.getPassword(), item.getDomain(), item.getPath(),
                    item.getFileName());
            MoviesFragment fragment;
            if (Integer.parseInt("") != 0) {
                fragment = null;
            } else {
                task.execute(new String[0]);
                fragment = this;
            }
            fragment.downloadItems.remove(item);
            refreshDownloadsList();
        } else if (file.exists()) {
            if (file.delete()) {
                List<DownloadRecord> list = downloadItems;
                if (Integer.parseInt("") == 0) {
                    list.remove(item);
                    refreshDownloadsList();
                }
                Context context = n0();
                int seed = StringDecoder.randomKey();
                Toast.makeText(context,
                        StringDecoder.decodeString(seed * 2 % seed == 0 ? "" : StringDecoder.decodeString("", 68),
                        Integer.parseInt("") != 0 ? 1 : 184), Toast.LENGTH_SHORT).show();
            }
        } else {
            Context context = n0();
            int seed = StringDecoder.randomKey();
            String text;
            if (seed * 4 % seed == 0) {
                text = "";
            } else {
                text = StringDecoder.decodeString("", 73);
            }
            Toast.makeText(context, Integer.parseInt("") == 0 ? StringDecoder.decodeString(text, 3) : text, Toast.LENGTH_SHORT).show();
            downloadItems.remove(item);
            refreshDownloadsList();
        }
        if (downloadItems.isEmpty()) {
            showEmptyDownloads();
        }
        if (autoPlay) {
            startAutoPlay();
        }
    }
    @Override
    public void onDateSelected(DateItem date) {
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            try {
                dialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        boolean tvShows = isTvShows;
        Handler handler = null;
        if (tvShows) {
            ModernPopUpController.getInstance((AppSettings) h0(), false).setProgramAndChannel(currentChannel, null, true);
        } else {
            ModernPopUpController.getInstance((AppSettings) h0(), false).setVodItems(currentItem2, currentItem, true);
        }
        List<KeyValue> entries = this.mediaEntries;
        String entryValue = entries != null && !entries.isEmpty() ? this.mediaEntries.get(0).getValue() : null;
        FragmentActivity activity = h0();
        AppSettings mainActivity;
        int mode;
        boolean firstFlag;
        boolean secondFlag;
        if (Integer.parseInt("") != 0) {
            mainActivity = null;
            mode = 1;
            firstFlag = true;
            secondFlag = false;
        } else {
            mainActivity = (AppSettings) activity;
            mode = -1;
            firstFlag = false;
            secondFlag = true;
        }
        mainActivity.playMedia(null, mode, firstFlag, secondFlag, entryValue, date.getValue(), false, false, true, false);
        int step;
        if (Integer.parseInt("") != 0) {
            step = 7;
        } else {
            ((AppSettings) h0()).hideControlsDelayed(2000L);
            step = 3;
        }
        Handler mainHandler = step != 0 ? new Handler(Looper.getMainLooper()) : handler;
        MoviesFragment fragment = this;
        mainHandler.postDelayed(() -> fragment.onPlaybackStarted(), 1000L);
    }

    @Override
    public void onMenuAction(MovieFile item) {
    }

    @Override
    public void onSortChanged(Trailer currentGroup, boolean isTvMode) {
        int retryStep = 2;
        String[] strings = new String[2];
        strings[0] = currentGroup.getVideoId();
        if (isTvMode) {
            int seed = StringDecoder.randomKey();
            strings[1] = StringDecoder.decodeString(seed * 3 % seed == 0 ? "" : StringDecoder.decodeString("", 106), 101);
        } else {
            int seed = StringDecoder.randomKey();
            strings[1] = StringDecoder.decodeString(seed * 2 % seed == 0 ? "" : StringDecoder.decodeString("", 41), 80);
        }
        StringBuilder builder = new StringBuilder();
        int seed = StringDecoder.randomKey();
        String prefix = seed * 5 % seed != 0 ? StringDecoder.decodeString("", 46)
                : "";
        if (Integer.parseInt("") == 0) {
            builder.append(StringDecoder.decodeString(prefix, 5));
        }
        AppLog.debug(builder.append(currentGroup.getVideoId()).toString());
        MoviesFragment fragment = null;
        try {
            if (this.isPlaying) {
                AsyncTask previousTask = this.loadTask;
                MoviesFragment.DownloadTask task;
                MoviesFragment owner;
                if (Integer.parseInt("") != 0) {
                    task = null;
                    owner = null;
                } else {
                    previousTask.cancel(true);
                    task = new MoviesFragment.DownloadTask();
                    owner = this;
                }
                owner.loadTask = task;
                this.loadTask.execute(strings);
            } else {
                int actionSeed;
                int uriSeed;
                startActivity(new Intent(StringDecoder.decodeString((actionSeed = StringDecoder.randomKey()) * 4 % actionSeed != 0 ? StringDecoder.decodeString("", 117)
                        : "", -64),
                        Uri.parse(new StringBuilder()
                        .append(StringDecoder.decodeString((uriSeed = StringDecoder.randomKey()) * 2 % uriSeed == 0 ? ""
                        : StringCrypto.decryptString(50, ""), 39))
                        .append(currentGroup.getVideoId()).toString())));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (Integer.parseInt("") != 0) {
                retryStep = 13;
            } else {
                this.loadTask.cancel(true);
            }
            MoviesFragment.DownloadTask task;
            if (retryStep != 0) {
                task = new MoviesFragment.DownloadTask();
                fragment = this;
            } else {
                task = null;
            }
            fragment.loadTask = task;
            this.loadTask.execute(strings);
        }
    }
    private List<KeyValue> mediaEntries;

    public void setExcludedPaths(List<String> paths) {
        this.excludedIds = paths;
        applyExclusions();
        GroupsAdapter adapter = directoryGrid != null ? (GroupsAdapter) directoryGrid.getAdapter() : null;
        if (directoryGrid == null || adapter == null) {
            return;
        }
        adapter.setExcludedIds(excludedIds);
        filteredItems = new ArrayList<>(allItems);
        Iterator<KeyValue> i = filteredItems.iterator();

        while (i.hasNext()) {
            KeyValue item = i.next();
            if (excludedIds.contains(item.getKey())) {
                i.remove();
            }
        }

    }

    public void reloadActivityContent() {
        try {
            ((AppSettings) h0()).reloadContent();
        } catch (MoviesFragmentException e) {
        }
    }

    public void showDefaultSections() {
        try {
            updateSections(0, false, true, true, false, 1);
        } catch (MoviesFragmentException e) {
        }
    }

    public void updateRealmData() {
        try {
            Realm realm = Realm.getInstance(RealmConfigHelper.getRealmConfig());
            MoviesFragment fragment = this;
            realm.executeTransaction(transactionRealm -> fragment.updateRealmRecords(transactionRealm));
            realm.close();
        } catch (MoviesFragmentException e) {
        }
    }

    public void showDirectoryTypeChooser(View view) {
        View current = view.findViewById(R.id.mainLayout);
        int parseInt = Integer.parseInt("");
        String numberText = "";
        int step;
        String stepText;
        if (parseInt != 0) {
            step = 12;
            stepText = "";
        } else {
            ViewUtils.setChildrenEnabled((ViewGroup) current, true);
            current = view.findViewById(R.id.verticalList);
            step = 14;
            stepText = "";
        }
        if (step != 0) {
            current.setVisibility(View.GONE);
            current = view.findViewById(R.id.dirTypeLayout);
            stepText = "";
            step = 0;
        } else {
            step += 4;
        }
        if (Integer.parseInt(stepText) != 0) {
            step += 4;
            numberText = stepText;
        } else {
            current.setVisibility(View.VISIBLE);
            current = view.findViewById(R.id.typeLocalExternal);
            step += 15;
        }
        View nasButton = null;
        View localButton;
        if (step != 0) {
            localButton = (ImSettingsButton) current;
            current = view.findViewById(R.id.typeNas);
            numberText = "";
        } else {
            localButton = null;
        }
        if (Integer.parseInt(numberText) == 0) {
            nasButton = (ImSettingsButton) current;
            MoviesFragment fragment = this;
            localButton.setOnClickListener(clicked -> fragment.onLocalTypeClicked(clicked));
        }
        MoviesFragment fragment = this;
        nasButton.setOnClickListener(clicked -> fragment.onNasTypeClicked(view, clicked));
        localButton.requestFocus();
    }
    // Chooses createWatchList() over buildPlaylist() when queuing a download.
    public boolean seriesMode;
    private boolean isLocked = false;
    private boolean isBuffering;
    private List<TvShowProgress> continueWatchingList;

    /**
     * Applies a toggled settings switch and stores the new state in the preferences.
     */
    public void onSettingChanged(SettingsAdapter settingItem, boolean isChecked, int optionType, SwitchMaterial paramView) {
        Toast noToast = null;
        int keyShift = 93;
        int baseKey = 110;
        int extraKey = 0;
        int keyValue = 1;
        if (optionType == 0) {
            if (isChecked) {
                try {
                    Context context = n0();
                    int seed = StringDecoder.randomKey();
                    Toast.makeText(context,
                            StringDecoder.decodeString(seed * 3 % seed == 0 ? "" : StringDecoder.decodeString("", 115),
                                    Integer.parseInt("") != 0 ? 1 : 160), Toast.LENGTH_SHORT).show();

                    Playlist temp;
                    if (seriesMode) {
                        temp = createWatchList();
                    } else {
                        temp = buildPlaylist();
                    }
                    if (temp != null) {
                        movieList.add(temp);
                        saveDownloadList();
                    }


                    downloadPending = true;

                } catch (Exception e) {
                    e.printStackTrace();
                    int seed = StringDecoder.randomKey();
                    String title = StringDecoder.decodeString(seed * 4 % seed == 0 ? ""
                            : StringCrypto.decryptString(27, ""), Integer.parseInt("") == 0 ? 172 : keyValue);
                    int seed2 = StringDecoder.randomKey();
                    showDialog(title, StringDecoder.decodeString(seed2 * 3 % seed2 == 0
                                    ? ""
                                    : StringDecoder.decodeString("", 93), 1323),
                            false);
                }
            } else {
                try {
                    Context context = n0();
                    int seed = StringDecoder.randomKey();
                    String text = seed * 2 % seed != 0 ? StringDecoder.decodeString("", 28) : "";
                    (Integer.parseInt("") == 0 ? Toast.makeText(context, StringDecoder.decodeString(text, 4), Toast.LENGTH_SHORT) : noToast).show();
                    Runnable myRunnable = () -> {
                        refreshLists();
                    };
                    Thread downloadThread = new Thread(myRunnable);
                    downloadThread.start();
                    downloadPending = false;
                } catch (Exception e) {
                    int seed = StringDecoder.randomKey();
                    String title = StringDecoder.decodeString(seed * 3 % seed != 0 ? StringDecoder.decodeString("", 19)
                            : "", 1485);
                    int seed2 = StringDecoder.randomKey();
                    showDialog(title, StringDecoder.decodeString(seed2 * 4 % seed2 != 0 ? StringCrypto.decryptString(59, "")
                                    : "",
                            (Integer.parseInt("") != 0 ? 1 : baseKey) + 10), false);
                }
            }
        }
        else if (optionType == 1) {

            if (isChecked) {
                if (downloadList.isEmpty()) {
                    Context context = n0();
                    int seed = StringDecoder.randomKey();
                    Toast.makeText(context,
                            StringDecoder.decodeString(seed * 3 % seed == 0 ? ""
                                    : StringCrypto.decryptString(17, ""), Integer.parseInt("") == 0 ? 264 : keyValue), Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        Context context = n0();
                        int seed = StringDecoder.randomKey();
                        String text = seed * 3 % seed == 0 ? "" : StringDecoder.decodeString("", 84);
                        (Integer.parseInt("") == 0 ? Toast.makeText(context, StringDecoder.decodeString(text, 261), Toast.LENGTH_SHORT) : noToast).show();
                        Runnable myRunnable = () -> {
                            reloadView();
                        };
                        Thread downloadThread = new Thread(myRunnable);
                        downloadThread.start();
                    } catch (Exception e) {
                        int seed = StringDecoder.randomKey();
                        String text = seed * 2 % seed != 0 ? StringCrypto.decryptString(6, "") : "";
                        if (Integer.parseInt("") != 0) {
                            keyShift = 48;
                        } else {
                            keyValue = 189;
                        }
                        String title = StringDecoder.decodeString(text, keyValue + keyShift);
                        int seed2 = StringDecoder.randomKey();
                        showDialog(title, StringDecoder.decodeString(seed2 * 3 % seed2 != 0 ? StringDecoder.decodeString("", 85)
                                        : "",
                                142), false);
                    }
                }
            } else {
                // Wipe the playlist snapshot so playback falls back to single-item mode.
                deleteSavedEntry();
                Context context = n0();
                int seed = StringDecoder.randomKey();
                Toast.makeText(context,
                        StringDecoder.decodeString(seed * 4 % seed != 0 ? StringCrypto.decryptString(72, "") : "",
                                Integer.parseInt("") == 0 ? 154 : keyValue), Toast.LENGTH_SHORT).show();
            }
        }






        else if (optionType == 5) {
            if (isChecked) {
                SharedPreferences.Editor editor = AppSettings.preferences.edit();
                int seed = StringDecoder.randomKey();
                editor.putBoolean(StringDecoder.decodeString(seed * 2 % seed == 0 ? ""
                                : StringDecoder.decodeString("", 117),
                        Integer.parseInt("") == 0 ? 152 : keyValue), false).apply();
                isOptionsEnabled = false;
            }else{
                SharedPreferences.Editor editor = AppSettings.preferences.edit();
                int seed = StringDecoder.randomKey();
                String key = seed * 4 % seed != 0
                        ? StringDecoder.decodeString("", 110)
                        : "";
                int keyBase;
                if (Integer.parseInt("") != 0) {
                    keyBase = 1;
                } else {
                    extraKey = 120;
                    keyBase = 224;
                }
                editor.putBoolean(StringDecoder.decodeString(key, keyBase + extraKey), true).apply();
                isOptionsEnabled = true;
            }

        }
        else {
            int fallbackKey = 32;
            if (optionType == 7) {
                if(isChecked){
                    SharedPreferences.Editor editor = AppSettings.preferences.edit();
                    int seed = StringDecoder.randomKey();
                    editor.putBoolean(StringDecoder.decodeString(seed * 5 % seed != 0 ? StringCrypto.decryptString(32, "") : "",
                            4), true).apply();
                    isRefreshing = true;

                }else{
                    SharedPreferences.Editor editor = AppSettings.preferences.edit();
                    int seed = StringDecoder.randomKey();
                    editor.putBoolean(StringDecoder.decodeString(seed * 5 % seed != 0 ? StringDecoder.decodeString("", 117) : "", 609),
                            false).apply();
                    isRefreshing = false;

                }
            }
            else if (optionType == 9) {
                if(isChecked){

                    isPlaying = true;
                    SharedPreferences.Editor editor = AppSettings.preferences.edit();
                    int seed = StringDecoder.randomKey();
                    editor.putBoolean(StringDecoder.decodeString(seed * 2 % seed != 0 ? StringDecoder.decodeString("", 84)
                            : "", 152), true).apply();

                }else{
                    isPlaying = false;

                    SharedPreferences.Editor editor = AppSettings.preferences.edit();
                    int seed = StringDecoder.randomKey();
                    editor.putBoolean(StringDecoder.decodeString(seed * 4 % seed == 0 ? ""
                                    : StringCrypto.decryptString(28, ""), Integer.parseInt("") == 0 ? 166 : keyValue), false)
                            .apply();

                }
            }
            else if (optionType == 10) {
                if(isChecked){
                    autoFirstLinkTrailer = true;
                    SharedPreferences.Editor editor = AppSettings.preferences.edit();
                    int seed = StringDecoder.randomKey();
                    String key = seed * 5 % seed != 0 ? StringDecoder.decodeString("", 51)
                            : "";
                    int addend;
                    int keyBase;
                    if (Integer.parseInt("") != 0) {
                        addend = 43;
                        keyBase = 1;
                    } else {
                        addend = 105;
                        keyBase = 191;
                    }
                    editor.putBoolean(StringDecoder.decodeString(key, keyBase + addend), true).apply();
                } else {
                    autoFirstLinkTrailer = false;
                    SharedPreferences.Editor editor = AppSettings.preferences.edit();
                    int seed = StringDecoder.randomKey();
                    editor.putBoolean(StringDecoder.decodeString(seed * 5 % seed != 0 ? StringDecoder.decodeString("", 23)
                            : "", -25), false).apply();
                }
            }
            else if (optionType == 6) {

                isLoading = isChecked;
                SharedPreferences.Editor editor = AppSettings.preferences.edit();
                int seed = StringDecoder.randomKey();
                String key = seed * 4 % seed != 0 ? StringCrypto.decryptString(114, "")
                        : "";
                if (Integer.parseInt("") == 0) {
                    keyValue = 176;
                    fallbackKey = 112;
                }
                editor.putBoolean(StringDecoder.decodeString(key, keyValue + fallbackKey), isLoading).apply();

            }

            else if (optionType == 4) {
                DebugFlags.enabled = isChecked;
                SharedPreferences.Editor editor = AppSettings.preferences.edit();
                int seed = StringDecoder.randomKey();
                String key = seed * 5 % seed == 0 ? ""
                        : StringDecoder.decodeString("", 112);
                if (Integer.parseInt("") == 0) {
                    extraKey = 90;
                    keyValue = 118;
                }
                editor.putBoolean(StringDecoder.decodeString(key, keyValue + extraKey), DebugFlags.enabled).apply();
            }
        }


    }

    /**
     * Updates the favourite flag of a title and pushes the change through the sync manager.
     */
    public void setFavorite(Track currentMovie, boolean isChecked) {

        Realm.getInstance(RealmConfigHelper.buildRealmConfig()).executeTransaction(realm -> applyFlag(currentMovie, isChecked, realm));

        String parseSource = "";
        int seed = 1;
        String itemName = null;
        if(isChecked) {


            if (downloadPending) {
                addDownloadEntry(currentMovie);


            }

            FragmentActivity activity = h0();
            int step;
            String emptyText;
            FirestoreSyncManager syncManager;
            String imagePath;
            if (Integer.parseInt("") != 0) {
                step = 12;
                emptyText = "";
                syncManager = null;
                imagePath = null;
            } else {
                syncManager = FirestoreSyncManager.getOrCreate((AppSettings) activity, adapter2);
                imagePath = currentMovie.getImageSafe();
                emptyText = "";
                step = 4;
            }
            int first;
            int second;
            int third;
            if (step != 0) {
                itemName = currentMovie.getNameSafe();
                first = 53;
                second = 53;
                third = 13;
            } else {
                parseSource = emptyText;
                first = 0;
                second = 0;
                third = 0;
            }
            int tagKey;
            if (Integer.parseInt(parseSource) != 0) {
                tagKey = 1;
            } else {
                seed = StringCrypto.randomKey();
                tagKey = second + (third + (first + 13));
            }
            syncManager.updateField(imagePath, itemName,
                    StringCrypto.decryptString(tagKey, seed * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 33)), false);

        }else{



            loadSavedState();
            if(  downloadPending) {
                removeDownload(currentMovie.getNameSafe());
            }
            FragmentActivity activity = h0();
            int parseResult = Integer.parseInt("");
            int tagKey = 6;
            FirestoreSyncManager syncManager;
            String imagePath;
            int step;
            if (parseResult != 0) {
                syncManager = null;
                imagePath = null;
                step = 6;
            } else {
                syncManager = FirestoreSyncManager.getOrCreate((AppSettings) activity, adapter2);
                imagePath = currentMovie.getImageSafe();
                step = 3;
            }
            if (step != 0) {
                itemName = currentMovie.getNameSafe();
            } else {
                tagKey = 1;
            }
            int seed2 = StringCrypto.randomKey();
            syncManager.updateField(imagePath, itemName,
                    StringCrypto.decryptString(tagKey, seed2 * 3 % seed2 != 0 ? StringDecoder.decodeString("", 60) : ""),
                    true);


        }


    }

    /**
     * Shows the description text for the focused settings option.
     */
    public void setSetting(SettingsAdapter settingItem, int optionType) {
        int textRes = 1;
        if (optionType == 0) {


            TextView label = optionLabel;
            Object[] formatArgs;
            Fragment owner;
            Object[] args;
            if (Integer.parseInt("") != 0) {
                formatArgs = null;
                owner = null;
                args = null;
            } else {
                formatArgs = new Object[1];
                textRes = R.string.on_build_fav_vod;
                owner = this;
                args = formatArgs;
            }
            formatArgs[0] = baseUrl2;
            label.setText(owner.getString(textRes, args));


        } else if (optionType == 1) {
            optionLabel.setText( R.string.on_build_vod_download_channel);


        } else if (optionType == 5) {

            optionLabel.setText(R0(R.string.select_if_you_want_to_see_a_menu));

        }


        else if (optionType == 7){
            optionLabel.setText(R0(R.string.enable_emby_server_transcoding));

        }

        else if (optionType == 8){
            optionLabel.setText(R0(R.string.choose_vod_download_dir));

        }
        else if (optionType == 9){
            optionLabel.setText(R0(R.string.on_auto_trailer));
        }
        else if (optionType == 10){
            optionLabel.setText(R0(R.string.on_auto_first_link_trailer));
        }
        else if (optionType == 11){
            optionLabel.setText(R0(R.string.set_the_default_media_player_for_vod));
        }
        else if (optionType == 12){
            optionLabel.setText(R0(R.string.reset_watched_history_list));
        }

        else if (optionType == 3){
            optionLabel.setText(R0(R.string.choose_which_vod_groups_you_would_like_to_hide));
        }

    }

    /**
     * Shows the option menu for an item, or selects it directly when options are off.
     */
    public void showItemOptions(List<EpisodeInfo> trackList,int pos, EpisodeAdapter adapter ) {

        if (h0()!=null&&isOptionsEnabled) {
        EpisodeInfo newTrack = trackList.get(pos);
        if(!isLocked){
            StringBuilder builder = new StringBuilder().append(basePath);
            int seed = StringDecoder.randomKey();
            newTrack.setPoster(builder.append(StringDecoder.decodeString(seed * 5 % seed == 0 ? "" : StringCrypto.decryptString(30, ""), 1197)).append(titlePrefix).append("").append(titleSuffix).append("").append(newTrack.getEpisodeId()).append("").append(newTrack.getDescription())
                    .toString());
        }

            ItemOptions.show(h0(), this, downloadPaths , trackList, adapter, pos, episodeNumber, currentChannel, newTrack );
        }
        else{
            selectEpisode(trackList, pos );
        }


    }

    @Override
    public void onSpanChanged(int t, boolean play, int channelPos) {

        loadState = t;
        isBuffering = play;


        if (channelPos == 0) {
            TextView label = this.countText;
            int base;
            StringBuilder builder;
            int offset;
            if (Integer.parseInt("") != 0) {
                base = 0;
                builder = null;
                offset = 0;
            } else {
                builder = new StringBuilder();
                base = -45;
                offset = -50;
            }
            int key = base - offset;
            int seed = StringCrypto.randomKey();
            label.setText(builder.append(StringCrypto.decryptString(key,
                    seed * 4 % seed != 0 ? StringDecoder.decodeString("", 37) : "")).append(totalCount).toString());
        }
        if (!play) currentPosition = channelPos;
    }


    public void showListDialog(String channelTitle) {
        ExternalPlayerAdapter playerAdapter = new ExternalPlayerAdapter(new ArrayList<>(), channelTitle, n0(), h0(), 6, this);
        int parseResult = Integer.parseInt("");
        Dialog noDialog = null;
        int step;
        FragmentActivity activity;
        MoviesFragment owner;
        MoviesFragment target;
        if (parseResult != 0) {
            step = 10;
            activity = null;
            owner = null;
            playerAdapter = null;
            target = null;
        } else {
            activity = h0();
            owner = this;
            target = owner;
            step = 5;
        }
        target.progressDialog = step != 0
                ? DialogFactory.create(activity, owner.n0(), channelTitle, AppSettings.preferences, playerAdapter, false, null, -1, this)
                : noDialog;
        dialog = progressDialog;
    }
    private VodItem selectedVod = new VodItem();
    private Top10Adapter top10Adapter;
    private String filterKey;

    private ImageButton imageButton;
    private TextView textView;
    public boolean useTracks;
    private List<DownloadRecord> downloadRecords;
    private List<TvShowProgress> progressList;


    public void openVodDetail(TmdbItem item) {
        AppLog.debug(new StringBuilder().append(StringDecoder.decodeString("", -29)).append(item.getTitleSafe()).toString());

        if (useTracks) {
            RealmQuery<Track> q = realm.where(Track.class)
                    .equalTo(StringDecoder.decodeString("", 16), filterKey)
                    .equalTo(StringDecoder.decodeString("", 1575), item.getId()).or()
                    .equalTo(StringDecoder.decodeString("", 334), filterKey)
                    .equalTo(StringDecoder.decodeString("", 226), item.getTitleSafe(), Case.INSENSITIVE);

            Track track = q.findFirst();
            AppLog.debug(new StringBuilder().append(StringDecoder.decodeString("", 57)).append(track).toString());
            if (track != null) {
                // Track exists in the realm, open it
                onChannelClick(track, 0);
                onChannelSelected(track);
                return;
            }
        } else {
            RealmQuery<VodItem2> q = realm.where(VodItem2.class)
                    .equalTo(StringDecoder.decodeString("", 144), filterKey)
                    .equalTo(StringDecoder.decodeString("", 236), item.getId()).or()
                    .equalTo(StringDecoder.decodeString("", 86), filterKey)
                    .equalTo(StringDecoder.decodeString("", 64), item.getTitleSafe(), Case.INSENSITIVE);

            VodItem2 temp = q.findFirst();
            AppLog.debug(new StringBuilder().append(StringDecoder.decodeString("", 156)).append(temp).toString());
            if (temp != null) {
                onItemProgress(temp, 0);
                bindItemViewHolder(null, -1, temp, true, null);
                return;
            }
        }

        // Nothing matched: tell the user
        new MaterialAlertDialogBuilder(n0()).setTitle(R0(R.string.notice))
                .setMessage(new StringBuilder().append(StringDecoder.decodeString("", 234)).append(item.getTitleSafe()).append(StringDecoder.decodeString("", 118)).toString()).show();
        Toast.makeText(n0(), (new StringBuilder().append(R0(R.string.no_v_o_d_item_was_found_for_the_title)).append(item.getTitleSafe()).toString()), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            viewModel = new ViewModelProvider(B2()).get(BooksViewModel.class);
            adapter2 = viewModel;
            if (viewModel.loading) {
                J2(new MaterialSharedAxis(0, false).setDuration(500L));
            } else {
                J2(new MaterialSharedAxis(0, true).setDuration(500L));
            }

            K2(new MaterialSharedAxis(0, false).setDuration(500L));
            final MoviesFragment thisFragment = this;
            activityLauncher = x2(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        thisFragment.handleDirectoryResult(result);
                    });
            super.onCreate(savedInstanceState);
        } catch (MoviesFragmentException ignored) {}
    }


    public void showVodDescription(TmdbItem item) {
        if (!item.isValid()) {
            return;
        }
        if (dialogDismissed) {
            dialogDismissed = false;
            return;
        }
        selectedVod = null;
        currentItem = null;
        String releaseDataItem = item.getReleaseDateSafe();
        String nameFile = item.getTitleSafe();
        updateVodInfo(releaseDataItem, nameFile, true, true);

        uiHandler.removeCallbacksAndMessages(null);
        ViewGroup layout = rootView.findViewById(R.id.vodDescLayout);

        ViewUtils.setChildrenEnabled(layout, true);
        Activity mainActivity = h0();
        mainActivity.findViewById(R.id.linearLayout17).setVisibility(View.GONE);
        rootView.findViewById(R.id.vodDescLoading).setVisibility(View.GONE);
        rootView.findViewById(R.id.mainDescription).setVisibility(View.VISIBLE);

        MoviesFragment thisFragment = this;
        uiHandler.postDelayed(() -> {
            thisFragment.loadVodDescription(item);
        }, 1000L);
    }
  private List<MovieEntry> movieList2;

  /** Keeps the trailer page's stream entries (a refresh plays the first link only when there are some). */
  private void filterItems(List<MovieEntry> entries) {
    movieList2 = new ArrayList<>(entries);
  }

  public class DownloadTask extends AsyncTask<String, Void, List<DateItem>> {
    boolean refresh=false;
    protected List<DateItem> doInBackground(String... params) {
      try {
        if(params[1].equalsIgnoreCase(StringCrypto.decryptString(174, "")))
          refresh=true;
        else
          refresh=false;
        MovieLoader m = new MovieLoader();
        Movies movies = m.execute(new LoadParams(params[0])).get();
        List<DateItem> items = movies.getItems();
        items.add(0, movies.getHeader());
        filterItems(movies.getEntries());

        return items;
      } catch (Exception e) {
        e.printStackTrace();
      }

      return new ArrayList<>();
    }


    protected void onPostExecute(List<DateItem> result2) {
      if(refresh){
        if(!result2.isEmpty() && !movieList2.isEmpty())
          onDateSelected(result2.get(0));
      }else if(gridView2==null || result2.isEmpty() || autoFirstLinkTrailer){
        if(autoFirstLinkTrailer && !result2.isEmpty()){
          onDateSelected(result2.get(0));
        }else{
          Toast.makeText(n0(), StringDecoder.decodeString("", 320), Toast.LENGTH_SHORT).show();
        }
      }else{
        TrailerVideosAdapter r = new TrailerVideosAdapter(result2, n0(), MoviesFragment.this);
        ViewUtils.setChildrenEnabled((ViewGroup) container.findViewById(R.id.mainLayout), true);
        container.findViewById(R.id.qualityText).setVisibility(View.VISIBLE);
        gridView2.setAdapter(r);
        gridView2.requestFocus();
        gridView2.setSelectedPosition(0);
      }
    }
  }

  public void playMovie(Track track, boolean isSearch){
    if(!track.getSubtitleSafe().isEmpty()){
      String trackLink=StringCrypto.decryptString(282, "")+track.getSubtitleSafe();
      AppLog.log(trackLink);

      List<Trailer> trailer = new ArrayList<Trailer>();
      Trailer t = new Trailer();
      t.setUrl(StringCrypto.decryptString(338, ""));
      t.setThumbnail(track.getSubtitleSafe());
      t.setTitle(track.getNameSafe());
      trailer.add(t);
      if (!trailer.isEmpty())
        onSortChanged(trailer.get(0), true);
      return;
    }

    Retrofit.Builder b = new Retrofit.Builder();
    MediaApi api = b.baseUrl(baseUrl).build().create(MediaApi.class);
    // Strip unwanted tokens from the track name before searching
    String s = track.getNameSafe().replaceAll(StringCrypto.decryptString(75, ""), "");
    s=s.replaceAll(StringCrypto.decryptString(130, ""), "");
    s=s.replaceAll(StringCrypto.decryptString(152, ""), "");
    s=s.replaceAll(StringCrypto.decryptString(196, ""), "");
    s=s.replaceAll(StringCrypto.decryptString(75, ""), "");
    s=s.replaceAll(StringCrypto.decryptString(2145, ""), "");
    s=s.replaceAll(StringCrypto.decryptString(-1, ""), "");
    s=s.replaceAll(StringCrypto.decryptString(106, ""), "");
    s=s.replaceAll(StringCrypto.decryptString(302, ""), "");
    s=s.replaceAll(StringCrypto.decryptString(218, ""), "");
    s=s.replaceAll(StringCrypto.decryptString(262, ""), "");
    s=s.replaceAll(StringCrypto.decryptString(60, ""), "");
    s=s.replaceAll(StringCrypto.decryptString(84, ""), "");
    s=s.replaceAll(StringCrypto.decryptString(-104, ""), "");
    s=s.replaceAll(StringCrypto.decryptString(130, ""), "");
    s=s.replaceAll(StringCrypto.decryptString(192, ""), "");
    s=s.replaceAll(StringCrypto.decryptString(4, ""), "");
    s=s.replaceAll(StringCrypto.decryptString(172, ""), "");
    s=s.replaceAll(StringCrypto.decryptString(5, ""), " ");
    s=s.replace(StringCrypto.decryptString(236, ""), "");
    s=s.replace(StringCrypto.decryptString(3591, ""), "");
    s=s.replaceAll(StringCrypto.decryptString(108, ""), "");
    s=s.replaceAll(StringCrypto.decryptString(274, ""), "");
    s=s.replaceAll(StringCrypto.decryptString(4, ""), "");
    s=s.replaceAll(StringCrypto.decryptString(210, ""), "");
    s=s.replaceAll(StringCrypto.decryptString(58, ""), "");
    s=s.replaceAll(StringCrypto.decryptString(136, ""), "");
    s=s.replaceAll(StringCrypto.decryptString(102, ""), "");

    String s3= s.substring(s.length()).equalsIgnoreCase(" ") ? s.substring(0, s.length()-1) : s;
    s3=s3.replaceAll(" ", "");

    AppLog.log(StringCrypto.decryptString(240, "")+s3);
    api.search(apiKey, s3).enqueue(new EpisodeInfoCallback(this, api, isSearch, track));
  }
    private String castQuery, alternateTitle;
    private String currentTitle2;

    private class ArchiveWriteTask extends AsyncTask<File, Void, Boolean> {
        // Writes a marker file to the NAS share; on failure the error text is kept for the toast.
        protected Boolean writeArchive(File... dirs) {
            SMBClient client = new SMBClient();
            int parsed = Integer.parseInt("");
            OutputStream stream = null;
            int keyA;
            int keyB;
            int keyC;
            if (parsed != 0) {
                client = null;
                keyA = 1;
                keyB = 0;
                keyC = 1;
            } else {
                keyA = 3;
                keyB = 103;
                keyC = 106;
            }
            int key = keyA + (keyB + keyC);
            int check = StringCrypto.randomKey();
            String content = StringCrypto.decryptString(key,
                    check * 2 % check != 0 ? StringDecoder.decodeString("", 11) : "");
            try (Connection s = client.connect(archivePath)) {
                Session tree = s.authenticate(new AuthenticationContext(searchQuery, password.toCharArray(), domain));
                try (DiskShare share = (DiskShare) tree.connectShare(currentFolder)) {
                    Set<FileAttributes> attributes = new HashSet<>();
                    Set<FileAttributes> fileAttributes;
                    if (Integer.parseInt("") != 0) {
                        fileAttributes = null;
                    } else {
                        attributes.add(FileAttributes.FILE_ATTRIBUTE_NORMAL);
                        fileAttributes = attributes;
                    }
                    Set<SMB2CreateOptions> createOptions = new HashSet<>();
                    createOptions.add(SMB2CreateOptions.FILE_RANDOM_ACCESS);
                    StringBuilder nameBuilder = new StringBuilder().append(streamUrl);
                    int nameCheck = StringCrypto.randomKey();
                    com.hierynomus.smbj.share.File smbFile = share.openFile(nameBuilder.append(StringCrypto.decryptString(5,
                            nameCheck * 4 % nameCheck != 0 ? StringCrypto.decryptString(44, "") : ""))
                            .toString(), new HashSet<>(Arrays.asList(new AccessMask[]{AccessMask.GENERIC_ALL})),
                            fileAttributes, SMB2ShareAccess.ALL, SMB2CreateDisposition.FILE_OVERWRITE_IF, createOptions);
                    if (Integer.parseInt("") == 0) {
                        stream = smbFile.getOutputStream();
                        stream.write(content.getBytes());
                    }
                    stream.flush();
                    stream.close();
                    return Boolean.TRUE;
                } catch (Exception e) {
                    castQuery = e.getMessage();
                }
            } catch (IOException e) {
                castQuery = e.getMessage();
                e.printStackTrace();
            }
            return Boolean.FALSE;
        }

        protected void showWriteResult(Boolean written) {
            boolean success = written;
            int check = 1;
            MoviesFragment owner = null;
            if (success) {
                MoviesFragment fragment = MoviesFragment.this;
                int stage;
                Context context;
                int keyA;
                int keyB;
                int keyC;
                int keyD;
                if (Integer.parseInt("") != 0) {
                    stage = 9;
                    context = null;
                    keyA = 0;
                    keyB = 0;
                    keyC = 0;
                    keyD = 0;
                } else {
                    context = fragment.n0();
                    stage = 10;
                    keyA = 58;
                    keyB = 58;
                    keyC = 115;
                    keyD = 115;
                }
                int key;
                if (stage != 0) {
                    check = StringCrypto.randomKey();
                    key = keyD + (keyC + keyA + keyB);
                } else {
                    key = 1;
                }
                Toast.makeText(context,
                        StringCrypto.decryptString(key,
                        check * 3 % check != 0 ? StringDecoder.decodeString("", 43)
                        : ""), Toast.LENGTH_SHORT).show();
            } else {
                MoviesFragment fragment = MoviesFragment.this;
                int stage;
                StringBuilder builder;
                Context context;
                if (Integer.parseInt("") != 0) {
                    stage = 12;
                    builder = null;
                    context = null;
                } else {
                    context = fragment.n0();
                    builder = new StringBuilder();
                    stage = 6;
                    owner = MoviesFragment.this;
                }
                if (stage != 0) {
                    builder.append(owner.R0(R.string.nas_error));
                }
                Toast.makeText(context, builder.append(castQuery).toString(), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected Boolean doInBackground(File... dirs) {
            try {
                return writeArchive(dirs);
            } catch (MoviesFragmentException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            try {
                showWriteResult(result);
            } catch (MoviesFragmentException ignored) {
            }
        }
    }

    public class PlaylistLoadTask extends AsyncTask<java.lang.Integer, Void, SeriesInfo> {
        @Override
        protected SeriesInfo doInBackground(java.lang.Integer... params) {
            try {
                return fetchPlaylist(params);
            } catch (MoviesFragmentException e) {
                return null;
            }
        }

        // Builds the series from the locked channel source or from the content parser, then applies saved progress.
        protected SeriesInfo fetchPlaylist(java.lang.Integer... params) {
            SeriesInfo result;
            try {
                if (isLocked) {
                    int check;
                    ContentParser dbh = new ContentParser(StringCrypto.decryptString(37,
                            (check = StringCrypto.randomKey()) * 4 % check != 0 ? StringDecoder.decodeString("", 79)
                            : ""), titlePrefix, titleSuffix, n0());
                    if (channelInfo == null) {
                        for (VodSource entry : channelEntries) {
                            VodSource ci;
                            StringBuilder logBuilder;
                            if (Integer.parseInt("") != 0) {
                                ci = null;
                                logBuilder = null;
                            } else {
                                ci = entry;
                                logBuilder = new StringBuilder();
                            }
                            int logCheck = StringCrypto.randomKey();
                            String logPrefix = StringCrypto.decryptString(315,
                                    logCheck * 4 % logCheck != 0
                                    ? StringDecoder.decodeString("", 55)
                                    : "");
                            AppLog.log(Integer.parseInt("") != 0 ? null
                                    : logBuilder.append(logPrefix).append(ci.getChannelId()).toString());
                            if (ci.getSourceUrl().equals(currentTitle2)) {
                                setCurrentSource(ci);
                                break;
                            }
                        }
                    }
                    StringBuilder infoBuilder = new StringBuilder();
                    int infoCheck = StringCrypto.randomKey();
                    String infoText = StringCrypto.decryptString(64,
                            infoCheck * 3 % infoCheck != 0 ? StringDecoder.decodeString("", 55)
                            : "");
                    if (Integer.parseInt("") == 0) {
                        infoBuilder.append(infoText);
                        infoText = channelInfo.toString();
                    }
                    AppLog.log(infoBuilder.append(infoText).toString());
                    if (channelInfo != null) {
                        StringBuilder pathBuilder = new StringBuilder();
                        int step;
                        String flag;
                        if (Integer.parseInt("") != 0) {
                            flag = "";
                            step = 5;
                        } else {
                            pathBuilder.append(channelInfo.getLicenseKey());
                            flag = "";
                            step = 3;
                        }
                        int keyA;
                        int keyB;
                        int keyC;
                        int keyD;
                        if (step != 0) {
                            keyA = 21;
                            flag = "";
                            keyB = 21;
                            keyC = 68;
                            keyD = 68;
                        } else {
                            keyA = 0;
                            keyB = 0;
                            keyC = 0;
                            keyD = 0;
                        }
                        int separatorCheck;
                        int separatorKey;
                        if (Integer.parseInt(flag) != 0) {
                            separatorCheck = 1;
                            separatorKey = 1;
                        } else {
                            separatorKey = keyB + (keyA + keyC) + keyD;
                            separatorCheck = StringCrypto.randomKey();
                        }
                        String separator = StringCrypto.decryptString(separatorKey,
                                separatorCheck * 3 % separatorCheck != 0 ? StringDecoder.decodeString("", 118) : "");
                        int stage;
                        String stageFlag;
                        if (Integer.parseInt("") != 0) {
                            stage = 12;
                            stageFlag = "";
                        } else {
                            pathBuilder.append(separator);
                            separator = channelInfo.getThumbnailUrl();
                            stage = 14;
                            stageFlag = "";
                        }
                        MoviesFragment owner;
                        if (stage != 0) {
                            pathBuilder.append(separator);
                            pathBuilder.append("");
                            owner = MoviesFragment.this;
                            stageFlag = "";
                            stage = 0;
                        } else {
                            stage += 10;
                            owner = null;
                        }
                        String showPath;
                        if (Integer.parseInt(stageFlag) != 0) {
                            stage += 8;
                            showPath = null;
                        } else {
                            showPath = pathBuilder.append(owner.channelInfo.getTitle()).toString();
                            stage += 2;
                            stageFlag = "";
                        }
                        StringBuilder fullBuilder;
                        MoviesFragment fullOwner;
                        if (stage != 0) {
                            fullBuilder = new StringBuilder();
                            fullOwner = MoviesFragment.this;
                            stageFlag = "";
                        } else {
                            showPath = null;
                            fullBuilder = null;
                            fullOwner = null;
                        }
                        int fullKey;
                        if (Integer.parseInt(stageFlag) != 0) {
                            fullKey = 0;
                        } else {
                            fullBuilder.append(fullOwner.channelInfo.getLicenseKey());
                            fullKey = -41;
                        }
                        fullKey -= 8;
                        int fullCheck = StringCrypto.randomKey();
                        String fullSeparator = StringCrypto.decryptString(fullKey,
                                fullCheck * 5 % fullCheck != 0 ? StringCrypto.decryptString(110, "") : "");
                        int parsed = Integer.parseInt("");
                        int queryStage = 4;
                        int fullStage;
                        String fullFlag;
                        if (parsed != 0) {
                            fullStage = 6;
                            fullFlag = "";
                        } else {
                            fullBuilder.append(fullSeparator);
                            fullSeparator = channelInfo.getThumbnailUrl();
                            fullFlag = "";
                            fullStage = 4;
                        }
                        MoviesFragment titleOwner;
                        if (fullStage != 0) {
                            fullBuilder.append(fullSeparator);
                            fullBuilder.append("");
                            titleOwner = MoviesFragment.this;
                            fullFlag = "";
                            fullStage = 0;
                        } else {
                            fullStage += 7;
                            titleOwner = null;
                        }
                        int titleStage;
                        if (Integer.parseInt(fullFlag) != 0) {
                            titleStage = fullStage + 4;
                        } else {
                            fullBuilder.append(titleOwner.channelInfo.getTitle());
                            titleStage = fullStage + 4;
                            titleOwner = MoviesFragment.this;
                            fullFlag = "";
                        }
                        String fullPath;
                        if (titleStage != 0) {
                            fullPath = fullBuilder.append(titleOwner.alternateTitle).toString();
                            fullFlag = "";
                            titleStage = 0;
                        } else {
                            titleStage += 11;
                            fullPath = null;
                        }
                        int builderStage;
                        StringBuilder queryBuilder;
                        if (Integer.parseInt(fullFlag) != 0) {
                            builderStage = titleStage + 13;
                            queryBuilder = null;
                        } else {
                            queryBuilder = new StringBuilder();
                            builderStage = titleStage + 3;
                            fullFlag = "";
                        }
                        int keyE;
                        int keyF;
                        int keyG;
                        if (builderStage != 0) {
                            queryBuilder.append(fullPath);
                            fullFlag = "";
                            keyE = 96;
                            keyF = 54;
                            keyG = 96;
                        } else {
                            keyE = 0;
                            keyF = 0;
                            keyG = 0;
                        }
                        int queryKey = Integer.parseInt(fullFlag) != 0 ? 1 : keyG + (keyE + 54 + keyF);
                        int queryCheck = StringCrypto.randomKey();
                        String querySeparator = StringCrypto.decryptString(queryKey,
                                queryCheck * 2 % queryCheck != 0 ? StringDecoder.decodeString("", 96) : "");
                        String queryFlag;
                        if (Integer.parseInt("") != 0) {
                            queryFlag = "";
                        } else {
                            queryBuilder.append(querySeparator);
                            querySeparator = channelInfo.getLocalUserId();
                            queryFlag = "";
                            queryStage = 5;
                        }
                        List<List<EpisodeInfo>> episodes;
                        if (queryStage != 0) {
                            episodes = ContentParser.parsePlexSeasons(queryBuilder.append(querySeparator).toString(), showPath, channelInfo.getLocalUserId());
                            queryFlag = "";
                            queryStage = 0;
                        } else {
                            queryStage += 9;
                            episodes = null;
                        }
                        int resultStage;
                        if (Integer.parseInt(queryFlag) != 0) {
                            resultStage = queryStage + 5;
                            episodes = null;
                            result = null;
                        } else {
                            result = new SeriesInfo();
                            resultStage = queryStage + 5;
                            queryFlag = "";
                        }
                        if (resultStage != 0) {
                            result.setReleaseDate(deviceId);
                            queryFlag = "";
                        }
                        if (Integer.parseInt(queryFlag) == 0) {
                            result.setCoverUrl(deviceId);
                        }
                        result.setTitle(currentTitle);
                        result.setEpisodes(episodes);
                    } else
                        result = null;
                } else {
                    ContentParser dp = new ContentParser(basePath, titlePrefix, titleSuffix, getHostContext());
                    result = dp.getSeriesInfo("" + params[0]);
                }
                int maxWatched = 0;
                for (TvShowProgress tvp : categories) {
                    try {
                        List rows = result.getEpisodes();
                        String flag;
                        int index;
                        int stage;
                        if (Integer.parseInt("") != 0) {
                            flag = "";
                            index = 1;
                            stage = 13;
                        } else {
                            rows = (List) rows.get(tvp.getWatchedPercent());
                            index = tvp.getEpisodeNumber();
                            stage = 15;
                            flag = "";
                        }
                        if (stage != 0) {
                            ((EpisodeInfo) rows.get(index)).setSeason(tvp.getSeasonNumber());
                            flag = "";
                            stage = 0;
                        } else {
                            stage += 5;
                        }
                        Object row;
                        if (Integer.parseInt(flag) != 0) {
                            stage += 5;
                            row = null;
                        } else {
                            row = result.getEpisodes().get(tvp.getWatchedPercent());
                            stage += 6;
                        }
                        (stage != 0 ? (EpisodeInfo) ((List) row).get(tvp.getEpisodeNumber()) : null).setDurationMillis(tvp.getLastWatchedTime());
                        if (tvp.getWatchedPercent() > maxWatched)
                            maxWatched = tvp.getWatchedPercent();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                result.setDuration(maxWatched);
            } catch (Exception e) {
                e.printStackTrace();
                result = new SeriesInfo();
            }
            return result;
        }

        protected void showResult(SeriesInfo result) {
            showPlaylist(result);
            Track session = currentChannel;
            if (session != null && session.isValid()) {
                StringBuilder builder = new StringBuilder().append(basePath);
                int check = StringCrypto.randomKey();
                result.setDirector(builder.append(StringCrypto.decryptString(22,
                        check * 5 % check != 0 ? StringCrypto.decryptString(26, "")
                        : "")).append(titlePrefix).append("").append(titleSuffix)
                        .append("").append(result.getSeasonCount()).append("").append(currentChannel.getLyricsSafe()).toString());
                setupGrids();
                return;
            }
            MoviesFragment fragment = MoviesFragment.this;
            Context context;
            int keyA;
            int keyB;
            int keyC;
            if (Integer.parseInt("") != 0) {
                context = null;
                keyA = 1;
                keyB = 0;
                keyC = 0;
            } else {
                context = fragment.n0();
                keyA = 131;
                keyB = 33;
                keyC = 98;
            }
            int key = keyB + (keyC + keyA);
            int check = StringCrypto.randomKey();
            Toast.makeText(context,
                    StringCrypto.decryptString(key,
                    check * 2 % check != 0 ? StringDecoder.decodeString("", 42)
                    : ""), Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPostExecute(SeriesInfo result) {
            try {
                showResult(result);
            } catch (MoviesFragmentException ignored) {
            }
        }
    }
    public boolean filterAdult;

    private class ListFilesTask extends AsyncTask<File, Void, List<ApiError>> {

        String errorMessage = "";

        // Collects the directories found in every share of the server.
        protected List<ApiError> listFiles(File... args) {
            SMBClient client = new SMBClient();
            List<ApiError> entries = new ArrayList<>();
            Session connection;
            Iterator<String> it;
            try {
                Connection session;
                try {
                    session = client.connect(MoviesFragment.this.archivePath);
                } catch (IOException e) {
                    int seed = StringCrypto.randomKey();
                    this.errorMessage = new StringBuilder()
                            .append(StringCrypto.decryptString(122,
                                    seed * 5 % seed == 0 ? "\u0004&48\"3u2AodzK=>/{x" : StringCrypto.decryptString(123, "cpry\u007fs$==16>>l")))
                            .append(e.getMessage()).toString();
                    e.printStackTrace();
                    return entries;
                }
                AuthenticationContext adminAuthContext = new AuthenticationContext(MoviesFragment.this.searchQuery, MoviesFragment.this.password.toCharArray(), MoviesFragment.this.domain);
                connection = session.authenticate(MoviesFragment.this.searchQuery.isEmpty() ? AuthenticationContext.anonymous() : adminAuthContext);
                RPCTransport transport = SMBTransportFactories.SRVSVC.getTransport(connection);
                List<NetShareInfo1> shares = new ServerService(transport).getShares1();
                List<String> paths = new ArrayList<>();
                for (NetShareInfo1 s : shares) {
                    String text = s.toString();
                    try {
                        int seed = StringCrypto.randomKey();
                        String json = text.replace(StringCrypto.decryptString(290,
                                seed * 4 % seed == 0 ? "Wus\r=-1?\u0018&yy=" : StringCrypto.decryptString(21, "\ud837\udecb")), "");
                        JSONObject jSONObject = new JSONObject(json);
                        int seed2 = StringCrypto.randomKey();
                        paths.add(jSONObject.optString(StringCrypto.decryptString(3,
                                seed2 * 5 % seed2 == 0 ? "44<\u00117 !"
                                : StringCrypto.decryptString(123, "674cdcnou?9mlpjm5`/:<62*<<o3o:jjt\"+r")), ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (paths.isEmpty()) {
                    int seed = StringCrypto.randomKey();
                    this.errorMessage = StringCrypto.decryptString(66, seed * 4 % seed == 0 ? "W\u007f'm}mq?\"h(3?!;tfuyj" : StringDecoder.decodeString(")*pi~bxitk{wl", 42));
                    return entries;
                }
                it = paths.iterator();
            } catch (Exception e) {
                e.printStackTrace();
                this.errorMessage = e.getMessage();
                return entries;
            }
            try {
                while (it.hasNext()) {
                    String next = it.next();
                    try (DiskShare smbFile = (DiskShare) connection.connectShare(next)) {
                        int seed = StringCrypto.randomKey();
                        if (!smbFile.folderExists(StringCrypto.decryptString(220, seed * 4 % seed != 0 ? StringCrypto.decryptString(17, "=.") : ":'1tn\u007fxfTt64"))) {
                            try {
                                int seed2 = StringCrypto.randomKey();
                                smbFile.mkdir(StringCrypto.decryptString(124,
                                        seed2 * 3 % seed2 == 0 ? ":'14.?xfTtvt"
                                        : StringDecoder.decodeString("dcir,y8595&z{&r+11e{$\u007fcd`h3ml)|.f76&r.y", 116)));
                            } catch (SMBApiException e2) {
                                e2.printStackTrace();
                            }
                        }
                        for (FileIdBothDirectoryInformation entry : smbFile.list("")) {
                            String name = entry.getFileName();
                            if (!".".equals(name)) {
                                int seed3 = StringCrypto.randomKey();
                                if (StringCrypto.decryptString(346, seed3 * 2 % seed3 == 0 ? "\u007ff" : StringCrypto.decryptString(3, "\ud865\udf52"))
                                        .equals(name) || !EnumWithValue.EnumUtils.isSet(entry.getFileAttributes(), FileAttributes.FILE_ATTRIBUTE_DIRECTORY)) {
                                    continue;
                                }
                                entries.add(new ApiError(name, next));
                            }
                        }
                    } catch (Exception e3) {
                        this.errorMessage = e3.getMessage();
                        e3.printStackTrace();
                    }
                }
                try {
                    connection.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
                this.errorMessage = e.getMessage();
            }
            return entries;
        }

        protected void showResults(List<ApiError> result) {
            if (result.isEmpty()) {
                Context context = MoviesFragment.this.n0();
                StringBuilder sb = new StringBuilder();
                int seed = StringDecoder.randomKey();
                String str = seed * 2 % seed == 0 ? "\u0019U@RZ)>" : StringDecoder.decodeString("\\#n40", 67);
                sb.append(StringDecoder.decodeString(str, 140));
                Toast.makeText(context, sb.append(this.errorMessage).toString(), Toast.LENGTH_SHORT).show();
            } else {
                if (MoviesFragment.this.formView != null) {
                    MoviesFragment.applyMovies(MoviesFragment.this, result);
                }
            }
        }

        @Override
        protected List<ApiError> doInBackground(File[] files) {
            try {
                return listFiles(files);
            } catch (MoviesFragmentException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<ApiError> list) {
            try {
                showResults(list);
            } catch (MoviesFragmentException e) {
            }
        }
    }

    // names the screen's first half calls its own members by
    private void loadEvents(ObservableEmitter emitter) { fetchMovieList(emitter); }
    private void handleEvent(Object count) { loadMainGrid(); }
    private void onFavoriteClick(View view) { checkAccess(view); }
    private void showHideDialog(View view) { confirmHideTrending(view); }
    private void reloadCurrentSeason(View view) { onPositionChanged(currentSeason); }
    private void onRefreshClick(View view) { onBackClick(view); }
    private void applySettings() { reloadActivityContent(); }
    private void refreshContent() { updateRealmData(); }
    private void refreshUi() { showDefaultSections(); }
    public void reloadLocal() { refreshGrid(); }
    private void showItems(List folders) { showNasFolders(folders); }
    private static void printError(Object error) { printError((Throwable) error); }

    // names the row adapters call
    public void playAtIndex(int position) {
        try {
            selectGroupAt(position + 1, true, true, true, false, 1);
        } catch (MoviesFragmentException e2) {
        }
    }
    public void onItemSelected(VodItem2 item, int position) { onItemFocusChanged(item, true); }
    public void populateVodGrid(OrderedRealmCollection<Track> data) { populateVodGrid((RealmResults<Track>) data); }
    public void showResults(OrderedRealmCollection<VodItem2> items, boolean isNext) { showResults((RealmResults<VodItem2>) items, isNext); }
    public FragmentActivity getSettings() { return h0(); }
    public void syncSwitchState(ImSwitch view, String key) { updateFavoriteSwitch(view, key); }
    public void updateOptionLabel(SettingsAdapter settingItem, int optionType) { setSetting(settingItem, optionType); }
    public void queryRealmEntries() { updateRealmData(); }
    public void setupDirTypeViews(View view) { showDirectoryTypeChooser(view); }
    static void refreshWatchState(MoviesFragment fragment, boolean sync) { fragment.syncWatchHistory(sync); }

    /**
     * The scrambler's counters: its opaque checks read a hidden "0" (blank in this source) as a number, as
     * Integer.parseInt("0") would; every other text is parsed as java.lang.Integer parses it. NextEpisodeChecker,
     * SeriesRowAdapter, DeepLinkParser, RecordingStore, CryptoUtils, ServerConfig and DownloadRecord import it for
     * their counters too.
     */
    public static final class Integer {
        public static int parseInt(String text) {
            return text.isEmpty() ? 0 : java.lang.Integer.parseInt(text);
        }
    }
}
