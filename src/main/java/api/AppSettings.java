package api;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gardario.InfaApplication;
import com.gardario.core.ASerializable;
import com.gardario.core.InfaDatabaseHandler;
import com.infa.im.guardianstreams.R;

import java.util.ArrayList;

/**
 * The program's main screen, which ImBaseScreen extends; the screens' shared settings live here
 * as static members as they come into the build.
 */
public class AppSettings extends AppCompatActivity implements listener.MenuClickListener {

    /** Owner of the playlist entries made on this device. */
    public static final String DEFAULT_OWNER = "";
    /** The provider's name, which titles the app's home-screen channel, and its address. */
    public static String BASE = "";
    public static String BASE_URL = "";
    public static SharedPreferences preferences;
    public static boolean favoritesOnly;
    public static boolean archivedOnly;
    public static boolean useLocalCache;
    public static boolean compactionDisabled;
    public static boolean enabled;
    public static boolean useAltFormat;
    public static boolean resizePending;
    public static boolean timeLineShifted;
    public static String guideSizeMode;
    public static String currentDate;
    /** Minutes the guide's time bar is moved from now. */
    public int minuteOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getSharedPreferences(InfaApplication.firePref, MODE_PRIVATE);
        // The player shares these members but keeps its own layout: the main screen's start runs on the main screen only.
        if (this instanceof com.gardario.im.players.PlayerActivity) return;
        setContentView(R.layout.activity_main);
        loadSettings(preferences);
        findViewById(R.id.main_settings).setOnClickListener(v -> openSettings());
        showMainMenu();
        showQuickMenu();
        findViewById(R.id.main_sports).setOnClickListener(v -> openScreen(R.id.sportsFragment));
        ArrayList<ASerializable> accounts = new InfaDatabaseHandler(this).getXCUsers();
        if (!accounts.isEmpty()) {
            ((TextView) findViewById(R.id.main_account)).setText(accounts.get(accounts.size() - 1).name);
            accountName = accounts.get(accounts.size() - 1).name;
            loadAccountPlaylist(accounts.get(accounts.size() - 1));
        }
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** The channel last handed to the player; rows whose URL matches it are marked as playing. */
    public static vod.ChannelItem playingChannel;
    public static boolean hideChannelNumbers;
    public static boolean transformLogos;
    public static boolean hideGroupsDisabled;
    public static boolean hidingDisabled;
    public static boolean focusDelayEnabled;
    /** Group names the user hid, saved under hiddenGroupsKey; allGroups are the active playlist's groups. */
    public static java.util.List<String> hiddenGroups = new ArrayList<>();
    public static String hiddenGroupsKey = "hidden_groups";
    public static String hiddenGroupsPath = "hidden_groups";
    public static java.util.List<String> allGroups = new ArrayList<>();
    /** The guide grid's rows: marquee or wrapped titles, guide logos over the playlist's, cells in the focused style, missing guides fetched by lookup key. */
    public static boolean marqueeEnabled;
    public static boolean singleLineTitles;
    public static boolean preferEpgLogo;
    public static boolean epgCellOption;
    public static boolean fetchMissingEpg;
    public static String epgLookupKey = "";

    /**
     * The main screen's content hosts the navigation graph (res/navigation/nav_graph.xml, live TV first) once the
     * screen's own layout (which a subclass may replace) is set; back goes back through it.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        androidx.fragment.app.Fragment host = getSupportFragmentManager().findFragmentById(R.id.main_content);
        if (savedInstanceState == null && findViewById(R.id.main_content) != null && host == null) {
            host = androidx.navigation.fragment.NavHostFragment.create(R.navigation.nav_graph);
            getSupportFragmentManager().beginTransaction().add(R.id.main_content, host).setPrimaryNavigationFragment(host).commitNow();
        }
        if (host instanceof androidx.navigation.fragment.NavHostFragment) {
            navController = navigator = ((androidx.navigation.fragment.NavHostFragment) host).getNavController();
        }
    }

    /** The screen the graph shows in the main screen's content, or null. */
    public androidx.fragment.app.Fragment shownScreen() {
        androidx.fragment.app.Fragment host = getSupportFragmentManager().findFragmentById(R.id.main_content);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private com.gardario.im.LiveTvFragment liveTv() {
        androidx.fragment.app.Fragment shown = shownScreen();
        return shown instanceof com.gardario.im.LiveTvFragment ? (com.gardario.im.LiveTvFragment) shown : null;
    }

    /**
     * Opens a screen of the graph: by the action the code names from the shown screen to it, else by its
     * destination (a shown screen is made again).
     */
    public void openScreen(int destination) {
        androidx.navigation.NavDestination shown = navController.getCurrentDestination();
        for (androidx.navigation.NavDirections action : java.util.Arrays.asList(LiveTvNavigation.getMoviesAction(),
                LiveTvNavigation.getRecordingsRemindersAction(), LiveTvNavigation.getSearchAction(), LiveTvNavigation.getSportsAction(),
                com.gardario.im.search.SearchNavigation.createLiveTvAction(), com.gardario.im.search.SearchNavigation.createMoviesAction(),
                com.gardario.im.search.SearchNavigation.createSportsAction(), com.gardario.im.sports.SportsNavigation.createSportsAction(),
                com.gardario.im.sports.SportsNavigation.createSearchAction(), com.gardario.im.recordings.RecordingsRemindersDirections.toLiveTvAction(),
                com.gardario.im.recordings.RecordingsRemindersDirections.toMoviesAction(), com.gardario.im.vod.MovieNavDirections.toLiveTvAction(),
                com.gardario.im.vod.MovieNavDirections.toRecordingsRemindersAction(), com.gardario.im.vod.MovieNavDirections.toSearchAction(),
                com.gardario.im.vod.MovieNavDirections.toSportsAction())) {
            androidx.navigation.NavAction step = shown == null ? null : shown.getAction(action.getActionId());
            if (step != null && step.getDestinationId() == destination) {
                navController.navigate(action);
                return;
            }
        }
        navController.navigate(destination, null, new androidx.navigation.NavOptions.Builder().setLaunchSingleTop(true).build());
    }

    /** Rebuilds the live TV screen's groups after the hidden set changed. */
    public void updateGroups(java.util.List<String> groups) {
        if (liveTv() != null) liveTv().reloadData();
    }

    public void showChannels(app.config.PlaylistEntry book, boolean keepGroup) {
        if (liveTv() != null) liveTv().reloadData();
    }

    public void saveHidden(String key) {
        app.concurrent.FavoriteStore.saveList(hiddenGroups, key);
        updateGroups(allGroups);
    }

    /** The search screen's channel rows: the favourites group's keys, the store's shared folders, and the time labels' form. */
    public static boolean alternateTimeFormat;
    public static boolean favoritesLocked;
    public static boolean mediaStoreSyncEnabled;
    public static java.util.List<vod.Playlist> mediaStoreTarget = new ArrayList<>();
    public static String mainGroupName = com.gardario.im.LiveTvFragment.FAVORITES;
    public static java.util.List<String> mainGroupStarredKeys = new ArrayList<>();
    public static java.util.List<String> hiddenMainGroupKeys = new ArrayList<>();

    public void reloadGroup(String group) {
        if (liveTv() != null) liveTv().reloadData();
    }

    public void reloadMainGroup() {
        reloadGroup(mainGroupName);
    }

    public void updateHiddenChannel(String group, String key, boolean wasHidden) {
        reloadGroup(group);
    }

    /** The cloud document store: the billing catalogue, synced settings and watch state. */
    public static com.google.firebase.firestore.FirebaseFirestore firestore = com.google.firebase.firestore.FirebaseFirestore.getInstance();
    public static com.google.firebase.firestore.FirebaseFirestore firestoreInstance = firestore;
    /** The signed-in account whose cloud backups are listed. */
    public static String accountName = "";
    /** A purchase flow is open; true from launch until the store answers. */
    public static boolean purchasing;
    /** The store reported an owned purchase: the paid features are open. */
    public static boolean purchased;

    /** Opens the cloud backup screen (the main screen's backup button). */
    public void showCloudBackups(android.view.View button) {
        getSupportFragmentManager().beginTransaction().replace(R.id.sync_container, new app.sync.CloudBackupFragment()).commitNow();
    }

    public void handlePurchase(com.android.billingclient.api.Purchase purchase, java.util.List<com.android.billingclient.api.ProductDetails> products) {
        purchased = true;
        purchasing = false;
    }

    /** The cloud sync (FirestoreSyncManager): on for the signed-in account (remote) or for a local sync key. */
    public static boolean remoteSync;
    public static boolean localSync;
    public static String userKey = "";
    public static String localSyncKey = "";
    public static com.google.firebase.firestore.SetOptions syncOptions = com.google.firebase.firestore.SetOptions.merge();
    /** The settings document's fields that hold the synced playlists and favourite channels. */
    public static String primarySyncData = "playlists";
    public static String secondarySyncData = "favourites";
    /** Values a synced settings document sets. */
    public static String deviceName = "";
    public static String authToken = "";
    public static String language = "";
    public static boolean notifications;
    public static boolean autoPlay;
    public static boolean darkMode;
    public static boolean parentalLock;
    public String currentSource = "";

    /** After a sync that asks for it: the live TV screen reads its data again. */
    public void updateState(boolean loading, boolean reload) {
        if (!reload) return;
        if (liveTv() != null) liveTv().reloadData();
    }

    public void refresh() {
        loadSettings(preferences);
    }

    /** The stream being played with its playlist's headers and DRM licence, or null. */
    public static app.player2.StreamSession currentSession;
    public static boolean playerActive;
    public static boolean skipMediaSource;
    public static String headerParam = "";
    public static String playbackMode = "";
    public static boolean fallbackEnabled;
    public final android.os.Handler frameRateHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    /** Set when the next stream goes to the chosen external player (ExternalPlayerAdapter's mode 0). */
    public static boolean playbackTarget;

    /** Hands the playing stream to the chosen player app and pauses it here. */
    public void onExternalPlayerSelected(android.content.pm.PackageInfo packageInfo) {
        app.player2.PlaybackManager manager = app.player2.PlaybackManager.peekInstance();
        if (manager == null || manager.player == null || manager.player.getCurrentMediaItem() == null) return;
        android.net.Uri uri = manager.player.getCurrentMediaItem().localConfiguration.uri;
        manager.setPlaying(false);
        startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW).setDataAndType(uri, "video/*").setPackage(packageInfo.packageName));
    }

    /** Opens the given stream address in the chosen player app. */
    public void onExternalPlayerSelected(android.content.pm.PackageInfo packageInfo, String source) {
        startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW).setDataAndType(android.net.Uri.parse(source), "video/*").setPackage(packageInfo.packageName));
    }

    /** The package of the app picked as the second player (ExternalPlayerAdapter's mode 5). */
    public static String secondaryPlayer;

    public void onSecondaryPlayerSelected(android.content.pm.PackageInfo packageInfo) {
        secondaryPlayer = packageInfo.packageName;
    }

    /** Multi view (app.player.PlayerScreen): the channel the first cell opens with, and its switches. */
    public static vod.ChannelItem selectedPlayerSession;
    public static boolean immersiveMode;
    public static String logoUrl = "";
    public static boolean multiViewLocked;
    public static boolean useLinearLayouts;
    public app.player2.StreamSession playerSession;
    public BooksViewModel viewModel;
    public app.player.PlayerScreen multiView;

    /** Opens the multi view's layout picker over the player; the playing channel goes to its first cell. */
    public void showMultiView() {
        if (viewModel == null) viewModel = new androidx.lifecycle.ViewModelProvider(this).get(BooksViewModel.class);
        selectedPlayerSession = playingChannel;
        if (multiView == null) multiView = new app.player.PlayerScreen(this, this, io.realm.Realm.getInstance(app.concurrent.RealmConfigHelper.buildRealmConfig()));
        multiView.showMultiModeDialog();
    }

    /** Shows or hides the single player's controls. */
    public void setControlsVisible(boolean visible, boolean animate) {
        android.view.View controls = findViewById(R.id.controls_modern);
        if (controls != null) controls.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /** Stops the single player so the multi view's players can take over. */
    public void releasePlayer() {
        app.player2.PlaybackManager manager = app.player2.PlaybackManager.peekInstance();
        if (manager != null) manager.stop(false, false);
    }

    /** Called when the multi view returns to a single screen: nothing plays until a channel is picked. */
    public void stopAll(boolean keepActive, boolean resetController, boolean clearChannel, boolean finish) {
        releasePlayer();
        if (clearChannel) playingChannel = null;
        if (finish) finish();
    }

    /** The playing stream's progress as a movie record to save for resume, or null when nothing plays. */
    public app.model2.MovieProgress getMovieProgress() {
        app.player2.PlaybackManager manager = app.player2.PlaybackManager.peekInstance();
        if (manager == null || manager.player == null) return null;
        app.model2.MovieProgress progress = new app.model2.MovieProgress();
        progress.setProgressPercent(app.player2.PlaybackManager.progressPercent(manager.getCurrentPosition(), manager.getDuration()));
        progress.setLastWatchedTime(System.currentTimeMillis());
        return progress;
    }

    /** The settings pages' values; read at start by loadSettings, written by the settings screen. */
    public static boolean upDownResetsEpg;
    public static boolean defaultEpgToPlayingChannel;
    public static boolean hideChannelNumbersInEpg;
    public static boolean roundedLogosInEpg;
    public static boolean showEpgAtChannelList;
    public static boolean switchChannelsOnGroupFocus;
    /** Hours between playlist updates; -1 never. */
    public static int playlistUpdateInterval = -1;
    public static int epgScrollOffset;
    /** Hours added to guide times, as text; "0" or empty for none. */
    public static String epgOffset = "0";
    /** The two Android TV home-screen channels. */
    public static boolean toggleOneEnabled;
    public static boolean toggleTwoEnabled;

    public static void loadSettings(SharedPreferences p) {
        upDownResetsEpg = p.getBoolean("upDownResetsEpg", false);
        defaultEpgToPlayingChannel = p.getBoolean("defaultEpgToPlayingChannel", false);
        hideChannelNumbersInEpg = p.getBoolean("hideChannelNumbersInEpg", false);
        roundedLogosInEpg = p.getBoolean("roundedLogosInEpg", false);
        showEpgAtChannelList = p.getBoolean("showEpgAtChannelList", false);
        switchChannelsOnGroupFocus = p.getBoolean("switchChannelsOnGroupFocus", false);
        playlistUpdateInterval = p.getInt("playlistUpdateInterval", -1);
        epgScrollOffset = p.getInt("epgScrollOffset", 0);
        epgOffset = p.getString("epgOffset", "0");
        toggleOneEnabled = p.getBoolean("toggleOneEnabled", false);
        toggleTwoEnabled = p.getBoolean("toggleTwoEnabled", false);
    }

    /** The main menu's entries. */
    public static final String MENU_LIVE_TV = "Live TV";
    public static final String MENU_VOD = "Movies";
    public static final String MENU_SERIES = "Series";
    public static final String MENU_RECORD = "Record";
    public static final String MENU_CATCHUP = "Catch up";
    public static final String MENU_SCHEDULE = "Schedule";
    public static final String MENU_PROVIDER_CODE = "Provider code";
    public static final String MENU_MULTI = "Multi view";
    public static final String MENU_WIFI = "Wi-Fi";
    public static final String MENU_SLEEP = "Sleep timer";
    public static final String MENU_CLOSE = "Close";
    /** Read by the tips: whether the player fills the screen, and whether a short left press opens groups. */
    public static boolean isFullScreen;
    public static boolean shortPressOpensGroups;
    public boolean menuVisible;
    public java.util.Timer sleepTimer;
    public java.util.TimerTask sleepTimerTask;

    /** The main menu, with the provider's external apps (stored config "iconfig") after the first entries. */
    public void showMainMenu() {
        androidx.recyclerview.widget.RecyclerView menu = findViewById(R.id.main_menu);
        menu.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        menu.setAdapter(new app.settings.adapters.ExternalAppsMenuAdapter(new ArrayList<>(java.util.Arrays.asList(MENU_LIVE_TV,
                MENU_VOD, MENU_SERIES, MENU_RECORD, MENU_CATCHUP, MENU_SCHEDULE, MENU_MULTI, MENU_SLEEP, MENU_WIFI, MENU_CLOSE)), this, this));
        menuVisible = true;
    }

    public void onMenuItemSelected(String title) {
        if (MENU_LIVE_TV.equals(title)) openScreen(R.id.liveTvFragment);
        if (MENU_CATCHUP.equals(title)) openCatchup(null);
        if (MENU_VOD.equals(title) || MENU_SERIES.equals(title)) openMovies(MENU_SERIES.equals(title));
        if (MENU_RECORD.equals(title) || MENU_SCHEDULE.equals(title)) openRecordings(null);
        if (MENU_CLOSE.equals(title)) {
            finish();
        }
        if (MENU_SLEEP.equals(title) && sleepTimer != null && sleepTimerTask != null) cancelSleepTimer();
        else if (MENU_SLEEP.equals(title)) askSleepTimer();
        if (MENU_WIFI.equals(title)) startActivity(new android.content.Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
        if (MENU_MULTI.equals(title)) openMultiView();
    }

    /** Asks the sleep timer's minutes in a plain dialog. */
    public void askSleepTimer() {
        android.widget.EditText minutes = new android.widget.EditText(this);
        minutes.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        new android.app.AlertDialog.Builder(this).setTitle(R.string.sleep_timer_minutes).setView(minutes)
                .setPositiveButton(android.R.string.ok, (d, w) -> startSleepTimer(minutes.getText().toString().trim()))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** Starts the sleep timer (an empty text or 0 starts none); run out, on the main thread, it stops playback and closes the program. */
    public void startSleepTimer(String minutes) {
        long delay = minutes.isEmpty() ? 0 : Long.parseLong(minutes) * 60000;
        if (delay <= 0) return;
        sleepTimer = new java.util.Timer();
        sleepTimerTask = new java.util.TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    if (sleepTimerTask != this) return;
                    cancelSleepTimer();
                    releasePlayer();
                    finishAndRemoveTask();
                });
            }
        };
        sleepTimer.schedule(sleepTimerTask, delay);
        showMainMenu();
    }

    /** Stops the sleep timer; the menu's entry reads Sleep timer again. */
    public void cancelSleepTimer() {
        sleepTimer.cancel();
        sleepTimer = null;
        sleepTimerTask = null;
        showMainMenu();
    }

    /** Set before the player starts: it opens its multi view on the channel. */
    public static boolean multiViewPending;

    /** The player's multi view on the channel last played; with none played yet, a message asks to pick one. */
    public void openMultiView() {
        if (playingChannel == null) {
            showMessage(getString(R.string.pick_channel_first));
            return;
        }
        multiViewPending = true;
        com.gardario.im.LiveTvFragment.openPlayer(this, playingChannel);
    }

    /** The movies screen over the main screen's content; it shows series when asked (the view model's flag it reads). */
    public void openMovies(boolean series) {
        if (realm == null) realm = io.realm.Realm.getInstance(app.concurrent.RealmConfigHelper.buildRealmConfig());
        BooksViewModel model = new androidx.lifecycle.ViewModelProvider(this).get(BooksViewModel.class);
        model.setRealm(realm);
        model.syncing = series;
        openScreen(R.id.moviesFragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        app.tips.TipManager.getInstance(this).showFirstTip();
        if (pendingItem != null && navController != null) {
            String item = pendingItem;
            pendingItem = null;
            onQuickMenuItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
            realm = null;
        }
    }

    /** A list in a plain dialog, shown (the player's menus and lists). */
    public android.app.Dialog showList(androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter) {
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(this);
        list.setId(R.id.dialog_list);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        list.setAdapter(adapter);
        return new android.app.AlertDialog.Builder(this).setView(list).show();
    }

    /** Stars or unstars the playing channel, as live TV's Favourite button does. */
    public void toggleFavorite() {
        vod.ChannelItem channel = playingChannel;
        if (channel == null) return;
        openPlaylistStore();
        realm.executeTransaction(r -> channel.setStarred(!channel.isStarred()));
        showMessage(getString(channel.isStarred() ? R.string.favorite_added : R.string.favorite_removed, channel.getName()));
    }

    /** Updates live TV's playlist from its provider, as the playlist manager's Force Update does. */
    public void updateActivePlaylist() {
        openPlaylistStore();
        refreshPlaylist(activePlaylist(realm), true);
    }

    /** A quick menu item (onQuickMenuItemSelected's keys, and "recordings") the player asked for: the main screen opens it when it shows again. */
    public static String pendingItem;

    /** Opens a quick menu item on the main screen: here on the main screen, else this screen (the player) closes and the main screen opens it. */
    public void openOnMainScreen(String item) {
        if (navController != null) {
            onQuickMenuItemSelected(item);
        } else {
            pendingItem = item;
            finish();
        }
    }

    public void openSettings() {
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new app.settings.SettingsFragment()).addToBackStack(null).commit();
    }
    public static String selectedTheme = "default";

    /** The main screen's buttons, in the order the settings screen gives them (preference "buttonOrder"). */
    public void showQuickMenu() {
        androidx.recyclerview.widget.RecyclerView list = findViewById(R.id.main_quick_menu);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new app.zalrano.ZalraNoAdapter(new ArrayList<>(java.util.Arrays.asList(preferences.getString("buttonOrder",
                app.settings.SettingsFragment.BUTTON_ITEMS).split(","))), focusGuard = new focus.FocusGuard(this), this));
    }

    public void onQuickMenuItemSelected(String item) {
        if ("recordings".equals(item)) openRecordings(null);
        if ("livetv".equals(item)) onMenuItemSelected(MENU_LIVE_TV);
        if ("menu".equals(item)) showMainMenu();
        if ("sports".equals(item)) findViewById(R.id.main_sports).performClick();
        if ("playlists".equals(item)) showPlaylists(null);
        if ("search".equals(item)) openScreen(R.id.searchFragment);
        if ("movies".equals(item)) onMenuItemSelected(MENU_VOD);
        if ("series".equals(item)) onMenuItemSelected(MENU_SERIES);
    }
    public static boolean useShortTimeFormat;
    /** Refresh a playlist when its form is saved (on by default), or always. */
    public static boolean refreshOnSave = true;
    public static boolean refreshAlways;
    /** The signed-in Stalker portal as EpgLoader's guide requests address it (see StalkerApi). */
    public static api2.StalkerApi stalkerApi;
    public static String stalkerIp, stalkerPort, stalkerPage, stalkerHost, stalkerUser;
    /** Hours the Stalker guide's times are moved ("+2", "-1"), or empty. */
    public static String epgTimeShift = "";
    /** The account dialog closes on a touch. */
    public static boolean dismissOnTouch;
    /** The dialog shown last (the playlist manager, its add dialog). */
    public static android.app.Dialog activeDialog;
    /** The store the playlist manager works on, and its view model. */
    public io.realm.Realm realm;
    public BooksViewModel playlistHandler;

    /**
     * The logged-in Xtream account as a playlist: made on first start (ready = Xtream, waiting for
     * its first update) and loaded into the store; once loaded, the active playlist (activePlaylist)
     * is loaded again at start when the settings' update interval has passed; live TV shows it.
     */
    public void loadAccountPlaylist(ASerializable account) {
        if (realm == null) realm = io.realm.Realm.getInstance(app.concurrent.RealmConfigHelper.buildRealmConfig());
        app.config.PlaylistEntry entry = realm.where(app.config.PlaylistEntry.class).equalTo("title", account.name).findFirst();
        if (entry == null) {
            app.config.PlaylistEntry created = new app.config.PlaylistEntry();
            created.setTitle(account.name);
            created.setReady(true);
            created.setUsername(account.username);
            created.setPassword(account.password);
            created.setUrl(account.url);
            created.setAddedAt(new java.util.Date());
            created.setLocked(true);
            realm.executeTransaction(r -> r.insert(created));
            entry = realm.where(app.config.PlaylistEntry.class).equalTo("title", account.name).findFirst();
        }
        if (!entry.getLocked()) entry = activePlaylist(realm);
        long age = System.currentTimeMillis() - entry.readAddedAt().getTime();
        if (entry.getLocked() || playlistUpdateInterval > 0 && age >= playlistUpdateInterval * 3600_000L) refreshPlaylist(entry, false);
    }

    /** Reloads the playlist from its provider, then marks it updated and shows its channels. */
    public void refreshPlaylist(app.config.PlaylistEntry entry, boolean manual) {
        app.playlists.PlaylistUpdater updater = app.playlists.PlaylistUpdater.getInstance(this);
        Runnable done = () -> {
            io.realm.Realm realm = io.realm.Realm.getInstance(app.concurrent.RealmConfigHelper.buildRealmConfig());
            realm.executeTransaction(r -> {
                entry.setAddedAt(new java.util.Date());
                entry.setLocked(false);
            });
            realm.close();
            if (manual) showMessage("Playlist updated: " + entry.readTitle());
            showChannels(entry, false);
        };
        updater.update(entry, done, playlistHandler);
    }

    /** The screen's Realm and the playlist view model over it, opened on first use. */
    private void openPlaylistStore() {
        if (realm == null) realm = io.realm.Realm.getInstance(app.concurrent.RealmConfigHelper.buildRealmConfig());
        if (playlistHandler == null) {
            playlistHandler = new BooksViewModel();
            playlistHandler.setRealm(realm);
        }
    }

    /** Opens the playlist manager (the main screen's Playlists button). */
    public void showPlaylists(android.view.View button) {
        openPlaylistStore();
        new app.playlists.PlaylistsDialogController(this, this, preferences, preferences, new store.PlaylistStore(),
                new ArrayList<>(realm.where(app.config.PlaylistEntry.class).findAll()), firestore, null, realm).showPlaylistsDialog();
    }

    public static boolean tvMode;
    /** The recordings list shows each row's details; a live recording is running, or was stopped from the list. */
    public static boolean showRecordingDetails;
    public static boolean liveRecording;
    public static boolean liveRecordingStopped;

    /** The main menu's catch-up entry (and the main screen's catch-up button) opens the catch-up screen. */
    public void openCatchup(android.view.View button) {
        startActivity(new android.content.Intent(this, com.gardario.im.CatchupActivity.class));
    }

    /** The main menu's record and schedule entries (and the main screen's recordings button) show the recordings and reminders. */
    public void openRecordings(android.view.View button) {
        openScreen(R.id.recordingsRemindersFragment);
    }
    public static boolean compactEpisodeRows;
    /** Touch screens: plain horizontal lists instead of the D-pad grids. */
    public static boolean touchMode;
    /** Debug labels on the episode rows; off. */
    public static boolean debugMode;
    /** Hides the episode counter line of the episode rows. */
    public static boolean hideCounter;
    /** Series rows with fewer than two items show a count of zero. */
    public static boolean singleItemRowsEmpty;
    // [sources2]
    /** Where the playlist chosen for live TV is kept (its title). */
    public static final String ACTIVE_PLAYLIST_KEY = "activePlaylist";
    /** The administrator turned user changes off (deleting playlists); off. */
    public static boolean featuresDisabled;
    /** The playlist whose forced update was started last from a playlist list (its row shows it updating). */
    public static String updatingPlaylist = "";

    /** The playlist live TV shows and the update at start refreshes: the one chosen last, else the first stored. */
    public static app.config.PlaylistEntry activePlaylist(io.realm.Realm realm) {
        app.config.PlaylistEntry chosen = realm.where(app.config.PlaylistEntry.class).equalTo("title", preferences.getString(ACTIVE_PLAYLIST_KEY, "")).findFirst();
        return chosen != null ? chosen : realm.where(app.config.PlaylistEntry.class).findFirst();
    }

    /** The main screen's Change Playlist button: the stored playlists; a click makes one live TV's playlist. */
    public void showPlaylistChooser(android.view.View button) {
        openPlaylistStore();
        android.app.Dialog dialog = app.concurrent.DialogFactory.createDialog(this, true);
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(this);
        list.setId(R.id.playlist_chooser_list);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        list.setAdapter(new app.adapter.PlaylistAdapter2(tabs.TabIds.liveTv, realm.where(app.config.PlaylistEntry.class).findAll(), dialog, this));
        dialog.setContentView(list);
        activeDialog = dialog;
        dialog.show();
    }

    /** The player engine the pop-up controls follow: the hidden engine names are empty, so "" is media3. */
    public static String playerEngine = "";
    /** The pop-up's style; the default ("") lets its buttons row and info panel take turns. */
    public static String popUpStyle = "";
    /** Date format of a programme's start in catch-up addresses (CatchupUrlBuilder). */
    public static String catchupFormat = "yyyy-MM-dd HH:mm";
    public static boolean showStreamStats, showVpnStatus, useEpgLogos, catchupPlaying, showButtonLabels;
    /** The time the player opened, and the label before it on the pop-up. */
    public static String startTimeText;
    public static String timeLabel = "";
    public static int currentProgrammeIndex = -1;
    /** The libVLC player (never made here: libVLC cannot load on this host) and its timeshift state. */
    public org.videolan.libvlc.MediaPlayer vlcPlayer;
    public boolean timeshiftActive;
    public boolean popUpVisible;
    /** Whether the player menu offers reporting the channel (null: not set). */
    public static Boolean showReportOption;

    /** A row of the player menu (MenuAdapter) was picked; the player screen acts on it. */
    public void onMenuItemSelected(app.adapter.MenuAdapter menu, String key, android.view.View anchor) {
    }

    /** The main screen's own player behind the content (none is made on this screen yet), and a second one used instead when set. */
    public androidx.media3.ui.PlayerView playerView;
    public androidx.media3.common.Player alternatePlayer;
    public androidx.media3.ui.PlayerView alternatePlayerView;
    public android.view.View alternatePlayerLayout;

    /** Leaves (or enters) the full-screen player. */
    public void setPlayerFullscreen(boolean fullscreen) {
        isFullScreen = fullscreen;
        findViewById(R.id.main_content).setVisibility(fullscreen ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    /** Shows or hides the content panel over the player (the screen hosted in main_content). */
    public void showContentPanel(boolean show, boolean animate) {
        findViewById(R.id.main_content).setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /** What the movies screen last handed to the player. */
    public vod.Track currentTrack;
    public vod.VodItem currentVodItem;
    public vod.VodItem2 currentVodItem2;
    public String currentUrl;
    public int currentEpisodeIndex;
    public int currentSeasonNumber = -1;
    /** The player's popup state and position, and where the focus is on the main screen. */
    public int uiState;
    public int playerIndex;
    public boolean contentFocused;
    public focus.FocusGuard focusGuard;
    public boolean menuFocused;
    /** The movies screen's switches and images; all off or empty unless the provider's config sets them. */
    public static boolean IS_RESTRICTED;
    public static boolean actionsLocked;
    public static boolean downloadsDisabled;
    public static boolean hideFavoriteButton;
    public static boolean hideItems;
    public static boolean isPlayerVisible;
    public static boolean isTvMode;
    public static boolean useExplicitLayoutManager;
    public static boolean useLinearLayoutManager;
    public static boolean useListLayout;
    public static String LOGO_URL = "";
    public static String defaultLogoUrl = "";
    public static String userToken = "";
    public static String screenTag = "";
    public static int iconTint;
    /** Activation and access to the provider's content; nothing on this device grants them. */
    public static boolean isActivated;
    public static boolean accessGranted;

    public void setMenuVisible(boolean visible) {
        findViewById(R.id.main_menu).setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
        menuVisible = visible;
    }

    /** The movies screen's second settings file and its list layout switch, set by the vod area's setup. */
    public static SharedPreferences v4;
    public static boolean useLinearLayout;
    /** The navigation graph's controller (the main screen's content, set in onPostCreate); the movies screen calls it under both names. */
    public androidx.navigation.NavController navController;
    public androidx.navigation.NavController navigator;
    public android.view.View mainMenu;
    private long startPosition;

    public void setStartPosition(long position) {
        startPosition = position;
    }

    /** Plays the address in the player screen; the other arguments are the movies screen's modes, unused here. */
    public void startPlayback(Object channel, int mode, boolean fromStart, boolean resume, Object item, String url,
            boolean a, boolean b, boolean c, boolean d) {
        android.content.Intent intent = new android.content.Intent(this, com.gardario.im.players.PlayerActivity.class);
        int key1 = app.adapter.StringCrypto.randomKey();
        intent.putExtra(app.adapter.StringCrypto.decryptString(190,
                key1 * 5 % key1 != 0 ? stream.crypto.StringDecoder.decodeString("", 77) : ""), url);
        intent.putExtra("startPosition", startPosition);
        startActivity(intent);
    }

    /** The playing show's progress to save for resume, or null when nothing plays. */
    public app.model2.TvShowProgress getTvShowProgress() {
        app.model2.MovieProgress movie = getMovieProgress();
        if (movie == null) return null;
        app.model2.TvShowProgress progress = new app.model2.TvShowProgress();
        progress.setWatchedPercent(movie.getProgressPercent());
        progress.setLastWatchedTime(movie.getLastWatchedTime());
        return progress;
    }

    public void handleBack() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    public void hideControlsDelayed(long delayMs) {
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> setControlsVisible(false, true), delayMs);
    }

    public void setPlayerVisible(boolean visible) {
        isPlayerVisible = visible;
        setControlsVisible(visible, false);
    }

    public void setChromeVisible(boolean visible, boolean animate) {
        setMenuVisible(visible);
    }

    public void updateControls(boolean visible, boolean animate) {
        setControlsVisible(visible, animate);
    }

    public void reloadContent() {
        refresh();
    }

    public void onListSaved(String url) {
        showMessage(url);
    }

    public void showAccessDenied() {
        showMessage(getString(R.string.access_denied));
    }

    public void showActivationDialog() {
        new android.app.AlertDialog.Builder(this).setMessage(R.string.access_denied).setPositiveButton(android.R.string.ok, null).show();
    }

    // the movies screen's name for startPlayback
    public void playMedia(Object channel, int mode, boolean fromStart, boolean resume, Object item, String url,
            boolean a, boolean b, boolean c, boolean d) {
        startPlayback(channel, mode, fromStart, resume, item, url, a, b, c, d);
    }

    /** Watched and resume times of the item playing on the main screen; cleared when the next episode is offered. */
    public app.player2.PlaybackSession playbackSession;

    // [vod3] Stalker rows (SeriesAppleAdapter): whether the account is a Stalker portal, the get_profile metrics wrapper and the posters' base address
    public static boolean stalkerMode;
    public static String encodePrefix = "", encodeSuffix = "", contentBaseUrl = "";

    // [src3]
    /** A playlist button (SettingsButtonsAdapter) was chosen: it becomes the active playlist and live TV shows it. */
    public void onPlaylistSelected(app.config.PlaylistEntry entry, android.view.View anchor) {
        openPlaylistStore();
        playlistHandler.selectPlaylist(entry.readTitle());
        showChannels(entry, false);
    }

    /** A guide chosen from the list (app.adapter.SettingsAdapter) is assigned to the playing channel; the channel menu's Unassign EPG clears it. */
    public void onProgramSelected(vod.EpgProgram program) {
        vod.ChannelItem channel = playingChannel;
        if (channel == null || !channel.isValid()) return;
        if (realm == null) realm = io.realm.Realm.getInstance(app.concurrent.RealmConfigHelper.buildRealmConfig());
        realm.executeTransaction(r -> {
            app.model2.EpgAssignment assignment = new app.model2.EpgAssignment();
            assignment.setChannelPlaylistName(channel.getPlaylistName());
            assignment.setChannelName(channel.getKey());
            r.insert(assignment);
            channel.setEpg(program);
        });
        if (activeDialog != null) activeDialog.dismiss();
    }

    // a group of the playlist with this key was hidden (GroupListAdapter2): live TV shows that playlist again
    public void refreshItem(String playlistKey, boolean keepGroup) {
        openPlaylistStore();
        showChannels(realm.where(app.config.PlaylistEntry.class).equalTo("key", playlistKey).findFirst(), keepGroup);
    }

    /** The channel menu (app.adapter.MenuAdapter2) open over the playing channel. */
    private android.app.Dialog channelMenu;
    /** The request code of the record row's recording form. */
    private static final int RECORD_FORM = 26;

    /** Opens the channel menu over the playing channel (the player pop-up row's Menu button); its rows act in onMenuItemClicked. */
    public void showChannelMenu() {
        if (realm == null) realm = io.realm.Realm.getInstance(app.concurrent.RealmConfigHelper.buildRealmConfig());
        channelMenu = showList(new app.adapter.MenuAdapter2(this, this, null, this));
    }

    /** A row of the channel menu: each does what its title names; the yellow button row does nothing (nothing in this source says what that button does). */
    @Override
    public void onMenuItemClicked(androidx.recyclerview.widget.RecyclerView.Adapter adapter, int position, app.model2.EpgAssignment assignment, android.view.View view) {
        app.adapter.MenuAdapter2 menu = (app.adapter.MenuAdapter2) adapter;
        vod.ChannelItem channel = playingChannel;
        if (channelMenu != null) channelMenu.dismiss();
        if (position == menu.appMenuIndex) openOnMainScreen("menu");
        if (position == menu.searchIndex) openOnMainScreen("search");
        if (position == menu.appSettingsIndex) openSettings();
        if (position == menu.scheduleIndex) openOnMainScreen("sports");
        if (position == menu.recordingsIndex) openOnMainScreen("recordings");
        if (channel == null) return;
        if (position == menu.groupOptionsIndex) showGroupOptions(channel.getDescription() == null ? "" : channel.getDescription());
        if (position == menu.favoritesIndex) toggleFavorite();
        if (position == menu.recordIndex) startActivityForResult(new android.content.Intent(this, com.gardario.im.guides.RecordingDatePickerActivity.class), RECORD_FORM);
        if (position == menu.assignEpgIndex) activeDialog = showList(new app.adapter.SettingsAdapter(new ArrayList<>(
                realm.where(vod.EpgProgram.class).not().equalTo("channel_id", "").findAll()), this, this));
        if (position == menu.hideIndex && !hidingDisabled) {
            boolean hide = !channel.isHidden();
            realm.executeTransaction(r -> channel.setHidden(hide));
            java.util.List<String> hidden = app.concurrent.FavoriteStore.loadList(com.gardario.im.LiveTvFragment.HIDDEN_CHANNELS_KEY);
            if (hide) hidden.add(channel.getUrl()); else hidden.remove(channel.getUrl());
            app.concurrent.FavoriteStore.saveList(hidden, com.gardario.im.LiveTvFragment.HIDDEN_CHANNELS_KEY);
            updateHiddenChannel(channel.getDescription(), channel.getKey(), !hide);
        }
        if (position == menu.clearWatchedIndex) realm.executeTransaction(r -> channel.setTimestamp(0));
    }

    /** The group options row: hide the playing channel's group, or move it up or down live TV's group order. */
    private void showGroupOptions(String group) {
        new android.app.AlertDialog.Builder(this).setTitle(group).setItems(new String[] {"Hide", "Move up", "Move down"}, (dialog, which) -> {
            java.util.List<String> order = new ArrayList<>(allGroups);
            int from = order.indexOf(group), to = from + (which == 1 ? -1 : 1);
            if (which == 0 && !hidingDisabled) {
                hiddenGroups.add(group);
                saveHidden(hiddenGroupsKey);
            } else if (which > 0 && from >= 0 && to >= 0 && to < order.size()) {
                java.util.Collections.swap(order, from, to);
                app.concurrent.FavoriteStore.saveList(order, com.gardario.im.LiveTvFragment.GROUP_ORDER_KEY);
                updateGroups(order);
            }
        }).show();
    }

    /** The record row's recording form: its time range is recorded from the playing channel, as the recordings screen records it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RECORD_FORM && resultCode == RESULT_OK && data != null) com.gardario.im.recordings.RecordingsRemindersFragment.record(this, data);
    }
}
