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
import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;
import com.gardario.im.util.views.ImVerticalList;
import app.concurrent.ViewUtils;
import app.concurrent.RealmConfigHelper;

import scheduling.IoSchedulers;
import threading.ThreadSchedulers;
import reactive.EventStream;
import subscriptions.SubscriptionHandle;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import api.TrackListListener;
import api.BooksViewModel;
import api.Constants;

import app.adapter.GroupSelectionAdapter;
import app.adapter.StringCrypto;

import app.config.PlaylistEntry;
import app.model2.MovieProgress;
import app.model2.TvShowProgress;

import models.VodRecord;
import downloads.DownloadController;

import media.MediaUris;
import media.QueryBuilder;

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

import text.StringDecoder;
import strings.SeedDecoder;
import codec.TextDecoder;

import filters.FilterItem;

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
    private DownloadController cacheManager;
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
    private SubscriptionHandle subscription;
    private ViewGroup descContainer;
    private LinearLayout contentLayout;
    private EpisodeAdapter episodeAdapter;
    private VerticalGridView gridView;
    private VerticalGridView gridView2;
    public boolean isSearching;
    private ImageView posterImage;
    private VerticalGridView channelGrid;
    private LoadMoviesTask loadTask;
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
    private boolean isTvShows;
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
    private List<FilterItem> filterItems;
    public boolean isPreview;
    private String selectedTitle;
    private View footerView;
    private boolean isEditing;
    private String streamUrl;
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
    LinkedHashMap<Integer, Integer> positionMap;
    private String lastQuery;
    private int retryCount;
    private final Handler postHandler;
    EventStream eventStream;
    public Handler messageHandler;
    private List<DownloadRecord> downloadItems;
    private List<String> downloadPaths;
    boolean isDestroyed;
    long lastClickTime;
    final Runnable refreshRunnable;

    static {
        int seed = TextDecoder.seed();
        vodPrefKey = TextDecoder.decode(seed * 5 % seed != 0
                ? StringCrypto.decryptString(23, "")
                : "", 6, 34);
        seed = TextDecoder.seed();
        vodPrefName = TextDecoder.decode(seed * 3 % seed == 0 ? "" : StringCrypto.decryptString(91, ""), 84, 100);
        seed = TextDecoder.seed();
        movieIdArg = TextDecoder.decode(seed * 3 % seed == 0 ? "" : StringCrypto.decryptString(103, ""), 25, 48);
        seed = TextDecoder.seed();
        channelPrefKey = TextDecoder.decode(seed * 2 % seed != 0 ? StringCrypto.decryptString(61, "") : "", 67, 119);
        seed = TextDecoder.seed();
        lastChannelKey = TextDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 75) : "", 250, 30);
        defaultPrefKey = vodPrefKey;
        seed = TextDecoder.seed();
        apiKey = TextDecoder.decode(seed * 2 % seed != 0 ? StringCrypto.decryptString(73, "") : "", 172, 34);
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

    public MoviesFragment() {
        int seed = SeedDecoder.seed();
        primaryLabel = SeedDecoder.decode(seed * 3 % seed == 0 ? "" : SeedDecoder.decode("", 83), 222);
        seed = SeedDecoder.seed();
        secondaryLabel = SeedDecoder.decode(seed * 5 % seed == 0 ? "" : TextDecoder.decode("", 13, 21), 90);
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
        eventStream = EventStream.create(emitter -> fragment.loadEvents(emitter))
                .subscribeOn(ThreadSchedulers.scheduler())
                .observeOn(IoSchedulers.scheduler())
                .doOnNext(event -> fragment.handleEvent(event))
                .doOnComplete(() -> onLoadComplete())
                .doOnError(error -> onLoadError(error));
        messageHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                int fallback = 1;
                try {
                    MoviesFragment fragment = MoviesFragment.this;
                    int seed = SeedDecoder.seed();
                    String title;
                    if (seed * 4 % seed != 0) {
                        title = TextDecoder.decode("", 60, 34);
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
                        title = SeedDecoder.decode(title, base + (offset + shift));
                        messageSeed = SeedDecoder.seed();
                    } else {
                        messageSeed = 1;
                    }
                    MoviesFragment.showAlert(fragment, title,
                            SeedDecoder.decode(messageSeed * 5 % messageSeed != 0 ? TextDecoder.decode("", 29, 20)
                            : "",
                            86), false);
                } catch (Exception e) {
                    Context context = MoviesFragment.this.n0();
                    int seed = SeedDecoder.seed();
                    Toast.makeText(context,
                            SeedDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 82)
                            : "",
                            (Integer.parseInt("") == 0 ? 69 : fallback) + 5), Toast.LENGTH_SHORT).show();
                }
            }
        };
        downloadItems = new ArrayList<>();
        downloadPaths = new ArrayList<>();
        isDestroyed = false;
        lastClickTime = 0L;
        refreshRunnable = new RefreshRunnable(this);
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
        int seed = FirebaseStorage$2.a();
        String fieldName = FirebaseStorage$2.b(fieldKey,
                seed * 5 % seed != 0 ? FirebaseStorage$2.b(116, "")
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
        seed = FirebaseStorage$2.a();
        VodItem2 found = (VodItem2) query.equalTo(FirebaseStorage$2.b(idKey,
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
                    service = FirestoreSyncManager.getOrCreate((Constants) activity, booksViewModel);
                    language = found.getLanguage();
                }
                seed = FirebaseStorage$2.a();
                service.writeInBackground(language, FirebaseStorage$2.b(254, seed * 5 % seed != 0 ? SeedDecoder.decode("", 62) : ""), null);
            }
        }
    }

    // Replaces the published media entries with one per current download.
    private void syncMediaToProvider() {
        Realm currentRealm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        try {
            SharedPreferences preferences = Constants.v4;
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
            int seed = FirebaseStorage$2.a();
            long lastSync = preferences.getLong(FirebaseStorage$2.b(syncKey,
                    seed * 3 % seed != 0 ? StringDecoder.decode("", 122)
                    : ""), 0L);
            for (VodRecord entry : currentRealm.where(VodRecord.class).findAll()) {
                try {
                    n0().getContentResolver().delete(MediaUris.buildUri(entry.getCodeOrDefault()), null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            currentRealm.executeTransaction(transactionRealm -> deleteAllEntries(transactionRealm));
            for (Object element : downloadItems) {
                int step;
                DownloadRecord item;
                String number;
                QueryBuilder op;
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
                    contentUri = MediaUris.Programs.CONTENT_URI;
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
                    seed = TextDecoder.seed();
                }
                if (!key.equals(TextDecoder.decode(seed * 4 % seed == 0 ? ""
                        : FirebaseStorage$2.b(26, ""), 46, 40))) {
                    String secondKey = item.getKey();
                    seed = TextDecoder.seed();
                    if (!secondKey.equals(TextDecoder.decode(seed * 5 % seed != 0
                            ? TextDecoder.decode("", 32, 107) : "",
                            340, 94))) {
                        String thirdKey = item.getKey();
                        seed = TextDecoder.seed();
                        if (!thirdKey.equals(TextDecoder.decode(seed * 4 % seed != 0
                                ? StringCrypto.decryptString(101, "") : "",
                                6, 119))) {
                            String fourthKey = item.getKey();
                            seed = TextDecoder.seed();
                            if (!fourthKey.equals(TextDecoder.decode(seed * 5 % seed == 0 ? ""
                                    : SeedDecoder.decode("", 2), 92, 83))) {
                                groupNames.add(item.getKey());
                            }
                        }
                    }
                }
            }
            androidTvVerticalList.setAdapter(new SettingsSwitchAdapter(groupNames, this, (Constants) h0(), n0()));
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
                    seed * 4 % seed != 0 ? TextDecoder.decode("", 66, 66) : ""),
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
}
