package app.sync;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;
import com.gardario.im.LiveTvFragment;
import com.gardario.im.sync.SyncModule$ArrayOutOfBoundsException;

import app.concurrent.DialogFactory;
import app.concurrent.RealmConfigHelper;
import app.concurrent.ViewUtils;

import gg.ResultScheduler;

import hg.AsyncStream;
import hg.LoadCallback;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import api.AppSettings;
import api.BooksViewModel;

import app.adapter.StringCrypto;

import app.playlists2.PortalConfig;

import app.config.PlaylistEntry;

import md.Analytics;

import app.model2.MovieProgress;
import app.model2.TvShowProgress;

import org.json.JSONArray;
import org.json.JSONObject;

import vod.Track;
import vod.VodItem2;

import vc.DebugFlags;

import vj.StringDecoder;

import vk.CharDecoder;

import xg.BackgroundScheduler;

import xk.TextDecoder;

/**
 * Core sync manager for Firestore-based user data persistence.
 * Handles bidirectional synchronization between local Realm database and remote Firestore.
 */
public class FirestoreSyncManager {

    private static volatile FirestoreSyncManager instance;

    private final AppSettings app;
    private final FirebaseFirestore firestore;
    private final BooksViewModel syncCallbacks;

    private ListenerRegistration snapshotListener;
    private ListenerRegistration secondaryListener;
    private boolean initialized = false;
    private boolean paused = false;

    public List<PortalConfig> itemsPrimary;
    public List<PortalConfig> itemsSecondary;

    public FirestoreSyncManager(AppSettings app, BooksViewModel callbacks) {
        this.app = app;
        this.firestore = AppSettings.firestoreInstance;
        this.syncCallbacks = callbacks;
    }

    public static FirestoreSyncManager getInstance() {
        return instance;
    }

    public static FirestoreSyncManager getOrCreate(AppSettings app, BooksViewModel callbacks) {
        if (instance == null) {
            instance = new FirestoreSyncManager(app, callbacks);
        }
        return instance;
    }

    /**
     * Writes watch progress for one document to Firestore, merged into the existing data.
     */
    private void writeUserData(String collectionPath, String docName, TvShowProgress showProgress, LoadCallback callback) {
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());

        try {
            Map<String, Object> payload = new HashMap<>();

            if (collectionPath.equals(StringCrypto.decode(302, ""))) {
                fm.AppLog.log(StringCrypto.decode(254, "") + docName);

                RealmResults<VodItem2> items = realm.where(VodItem2.class)
                        .k(StringCrypto.decode(78, ""), docName)
                        .q(StringCrypto.decode(318, ""), 0)
                        .m();

                List<Map<String, Object>> progressData = new ArrayList<>();
                for (VodItem2 item : items) {
                    Map<String, Object> entry = new HashMap<>();
                    entry.put(StringCrypto.decode(2915, ""), item.getStreamId());
                    entry.put(StringCrypto.decode(286, ""), item.getLastWatched());
                    entry.put(StringCrypto.decode(54, ""), item.getProgress());
                    progressData.add(entry);
                }
                payload.put(StringCrypto.decode(218, ""), progressData);

            } else if (showProgress != null) {
                Map<String, Object> tvEntry = new HashMap<>();
                tvEntry.put(StringCrypto.decode(200, ""), showProgress.getSeriesId());
                tvEntry.put(StringCrypto.decode(-86, ""), showProgress.getDuration());
                tvEntry.put(StringCrypto.decode(306, ""), showProgress.getEpisodeId());
                tvEntry.put(StringCrypto.decode(102, ""), showProgress.getSeason());
                tvEntry.put(StringCrypto.decode(86, ""), showProgress.getProgress());
                tvEntry.put(StringCrypto.decode(5, ""), showProgress.getEpisode());
                payload.put(StringCrypto.decode(260, ""), FieldValue.b(tvEntry));

            } else {
                // Batch export all TV show progress
                RealmResults<TvShowProgress> allProgress = realm.where(TvShowProgress.class).m();
                List<Map<String, Object>> allShows = new ArrayList<>();

                for (TvShowProgress show : allProgress) {
                    Map<String, Object> showEntry = new HashMap<>();
                    showEntry.put(StringCrypto.decode(186, ""), show.getSeriesId());
                    showEntry.put(StringCrypto.decode(210, ""), show.getDuration());
                    showEntry.put(StringCrypto.decode(4, ""), show.getEpisodeId());
                    showEntry.put(StringCrypto.decode(272, ""), show.getSeason());
                    showEntry.put(StringCrypto.decode(24, ""), show.getProgress());
                    showEntry.put(StringCrypto.decode(224, ""), show.getEpisode());
                    allShows.add(showEntry);
                }
                payload.put(StringCrypto.decode(18, ""), allShows);
            }

            // Remote sync stores the document under the user key, otherwise under the device key
            if (AppSettings.remoteSync) {
                firestore
                        .a(StringCrypto.decode(156, ""))
                        .K(StringCrypto.decode(160, ""))
                        .i(StringCrypto.decode(252, ""))
                        .K(AppSettings.userKey)
                        .i(StringCrypto.decode(122, ""))
                        .K(docName)
                        .x(payload, SetOptions.c());
            } else {
                firestore
                        .a(StringCrypto.decode(117, ""))
                        .K(StringCrypto.decode(228, ""))
                        .i(StringCrypto.decode(24, ""))
                        .K(ViewUtils.getDeviceKey())
                        .i(StringCrypto.decode(1003, ""))
                        .K(docName)
                        .x(payload, SetOptions.c());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        realm.close();
    }

    private void applySnapshot(DocumentSnapshot doc) {
        if (!doc.d()) {
            return;
        }
        SyncWriter.applyRemote(doc, app);
    }

    private static void logError(Exception e) {
        e.printStackTrace();
    }

    private void onListenerEvent(DocumentSnapshot snapshot, FirebaseFirestoreException exception) {
        // The first event only marks the listener as initialized
        if (!initialized) {
            initialized = true;
            return;
        }
        if (exception != null) {
            return;
        }

        String source;
        if (snapshot != null && snapshot.r().a()) {
            source = TextDecoder.decode("", 268, 35);
        } else {
            source = TextDecoder.decode("", 122, 73);
        }
        if (source.equals(TextDecoder.decode("", 214, 36)) && snapshot != null && snapshot.d()) {
            SyncWriter.applyRemote(snapshot, app);
        }
    }

    private static void markItemsSynced(String key, List<String> itemIds, Realm realm) {
        RealmResults<VodItem2> result = realm.where(VodItem2.class)
                .k(TextDecoder.decode("", 60, 76), key)
                .r(TextDecoder.decode("", 198, 110), itemIds.toArray(new String[0]))
                .m();
        result.setBoolean(TextDecoder.decode("", 218, 49), true);
    }

    private static void markChannelsSynced(String key, List<String> channelIds, Realm realm) {
        RealmResults<Track> result = realm.where(Track.class)
                .k(TextDecoder.decode("", 975, 46), key)
                .r(TextDecoder.decode("", 129, 124), channelIds.toArray(new String[0]))
                .m();
        result.setBoolean(TextDecoder.decode("", 232, 85), true);
    }

    private static void applyRecordUpdates(Realm sourceRealm, String key, Realm destRealm) {
        try {
            for (MovieProgress progress : sourceRealm.where(MovieProgress.class).m()) {
                String externalId = progress.getStreamId();
                VodItem2 vodMatch = (VodItem2) destRealm.where(VodItem2.class)
                        .k(TextDecoder.decode("", 5, 75), key)
                        .k(TextDecoder.decode("", 198, 6), externalId)
                        .o();
                if (vodMatch != null) {
                    vodMatch.setWatched(true);
                    vodMatch.setProgress(progress.getProgress());
                    vodMatch.setDuration(progress.getDuration());
                }
            }
        } catch (SyncModule$ArrayOutOfBoundsException ex) {
            // no-op
        }
    }

    private void syncLocalWithRemote(List<DocumentSnapshot> snapshots, LoadCallback callback) {
        fm.AppLog.log(TextDecoder.decode("", 146, 85));
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());

        try {
            RealmResults<PlaylistEntry> entries = realm.where(PlaylistEntry.class).m();
            List<String> solutionIds = new ArrayList<>();
            List<String> remoteIds = new ArrayList<>();

            for (PlaylistEntry entry : entries) {
                solutionIds.add(entry.getPlaylistId());
            }
            for (DocumentSnapshot snapshot : snapshots) {
                remoteIds.add(snapshot.o());
            }

            for (PlaylistEntry entry1 : entries) {
                String externalId = entry1.getPlaylistId();
                File itemsFile = new File(app.getFilesDir() + "" + externalId + TextDecoder.decode("", 264, 103));
                File channelsFile = new File(app.getFilesDir() + "" + externalId + TextDecoder.decode("", 64, 76));

                if (itemsFile.exists()) {
                    List<String> failedItems = new ArrayList<>();
                    JSONObject json = ViewUtils.readJsonFile(itemsFile.getAbsolutePath());
                    JSONArray arr = json.optJSONArray(TextDecoder.decode("", 107, 21));
                    if (arr != null) {
                        for (int i = 0; i < arr.length(); i++) {
                            failedItems.add(arr.getString(i));
                        }
                        realm.executeTransaction(dest -> markItemsSynced(externalId, failedItems, dest));
                    }
                    itemsFile.delete();
                }

                if (channelsFile.exists()) {
                    List<String> failedChannels = new ArrayList<>();
                    JSONObject json = ViewUtils.readJsonFile(channelsFile.getAbsolutePath());
                    JSONArray arr = json.optJSONArray(TextDecoder.decode("", 5, 47));
                    if (arr != null) {
                        for (int i = 0; i < arr.length(); i++) {
                            failedChannels.add(arr.getString(i));
                        }
                        realm.executeTransaction(dest -> markChannelsSynced(externalId, failedChannels, dest));
                    }
                    channelsFile.delete();
                }

                realm.executeTransaction(dest -> applyRecordUpdates(realm, externalId, dest));
            }

            fm.AppLog.log(TextDecoder.decode("", 4, 78));

            for (PlaylistEntry entry1 : entries) {
                Map<String, Object> payload = new HashMap<>();
                payload.put(TextDecoder.decode("", 254, 74), entry1.getPlaylistId());

                int remoteIdx = remoteIds.indexOf(entry1.getPlaylistId());
                DocumentSnapshot remoteSnapshot = null;

                if (remoteIdx != -1) {
                    remoteSnapshot = snapshots.get(remoteIdx);
                }

                boolean shouldSync = remoteIdx == -1 || !remoteSnapshot.c(TextDecoder.decode("", 212, 105));
                if (shouldSync) {
                    List<String> itemIds = null;
                    RealmResults<VodItem2> items = realm.where(VodItem2.class)
                            .k(TextDecoder.decode("", -61, 84), entry1.getPlaylistId())
                            .i(TextDecoder.decode("", 40, 93), true)
                            .m();

                    if (!items.isEmpty()) {
                        itemIds = new ArrayList<>();
                        for (VodItem2 item : items) {
                            itemIds.add(item.getStreamId());
                        }
                        payload.put(TextDecoder.decode("", 176, 84), itemIds);
                    }
                }

                boolean shouldSyncProgress = remoteIdx == -1 || !remoteSnapshot.c(TextDecoder.decode("", 218, 96));
                if (shouldSyncProgress) {
                    List<Map<String, Object>> progressList = null;
                    RealmResults<VodItem2> items = realm.where(VodItem2.class)
                            .k(TextDecoder.decode("", 114, 40), entry1.getPlaylistId())
                            .q(TextDecoder.decode("", 170, 112), 0)
                            .m();

                    if (!items.isEmpty()) {
                        progressList = new ArrayList<>();
                        for (VodItem2 item : items) {
                            Map<String, Object> progEntry = new HashMap<>();
                            progEntry.put(TextDecoder.decode("", 186, 33), item.getStreamId());
                            progEntry.put(TextDecoder.decode("", 194, 28), item.getLastWatched());
                            progEntry.put(TextDecoder.decode("", 118, 107), item.getProgress());
                            progressList.add(progEntry);
                        }
                        payload.put(TextDecoder.decode("", 58, 80), progressList);
                    }
                }

                boolean shouldSyncChannels = remoteIdx == -1 || !remoteSnapshot.c(TextDecoder.decode("", 42, 38));
                if (shouldSyncChannels) {
                    List<String> channelIds = null;
                    RealmResults<Track> channels = realm.where(Track.class)
                            .k(TextDecoder.decode("", 96, 25), entry1.getPlaylistId())
                            .i(TextDecoder.decode("", 6, 102), true)
                            .m();

                    if (!channels.isEmpty()) {
                        channelIds = new ArrayList<>();
                        for (Track ch : channels) {
                            channelIds.add(ch.getTrackId());
                        }
                        payload.put(TextDecoder.decode("", 222, 27), channelIds);
                    }
                }

                boolean shouldSyncTv = remoteIdx == -1 || !remoteSnapshot.c(TextDecoder.decode("", 7, 72));
                if (shouldSyncTv) {
                    RealmResults<TvShowProgress> shows = realm.where(TvShowProgress.class).m();
                    if (!shows.isEmpty()) {
                        List<Map<String, Object>> showList = new ArrayList<>();
                        for (TvShowProgress show : shows) {
                            Map<String, Object> showEntry = new HashMap<>();
                            showEntry.put(TextDecoder.decode("", 254, 14), show.getSeriesId());
                            showEntry.put(TextDecoder.decode("", 220, 6), show.getDuration());
                            showEntry.put(TextDecoder.decode("", 340, 30), show.getEpisodeId());
                            showEntry.put(TextDecoder.decode("", 3, 100), show.getSeason());
                            showEntry.put(TextDecoder.decode("", 288, 24), show.getProgress());
                            showEntry.put(TextDecoder.decode("", 5, 24), show.getEpisode());
                            showList.add(showEntry);
                        }
                        payload.put(TextDecoder.decode("", 164, 71), showList);
                    }
                }

                if (payload.containsKey(TextDecoder.decode("", 107, 15)) ||
                    payload.containsKey(TextDecoder.decode("", 78, 53)) ||
                    payload.containsKey(TextDecoder.decode("", 3, 78)) ||
                    payload.containsKey(TextDecoder.decode("", 377, 102))) {
                    callback.emit(payload);
                }
            }
            realm.close();
        } catch (Exception e) {
            e.printStackTrace();
            realm.close();
            callback.emit("");
        }
    }

    private void writeMapToFirestore(String collection, Object rawData) {
        if (!(rawData instanceof HashMap)) {
            return;
        }

        HashMap<String, Object> dataMap = (HashMap<String, Object>) rawData;
        String docId = dataMap.get(StringDecoder.decode("", 306)).toString();
        DocumentReference docRef;

        if (AppSettings.localSync) {
            docRef = firestore
                    .a(StringDecoder.decode("", 174))
                    .K(StringDecoder.decode("", -38))
                    .i(StringDecoder.decode("", 268))
                    .K(collection)
                    .i(StringDecoder.decode("", 6))
                    .K(docId);
        } else {
            docRef = firestore
                    .a(StringDecoder.decode("", 5))
                    .K(StringDecoder.decode("", 200))
                    .i(StringDecoder.decode("", 60))
                    .K(AppSettings.userKey)
                    .i(StringDecoder.decode("", 318))
                    .K(docId);
        }

        docRef.x(dataMap, SetOptions.c());
    }

    private static void writeWhenReady(CollectionReference collectionRef, HashMap<String, Object> dataMap, Task<DocumentSnapshot> task) {
        if (!task.isComplete()) return;

        boolean docExists = task.getResult().d();

        if (docExists) {
            collectionRef.K(AppSettings.userKey)
                    .i(FirebaseStorage$2.b(3, ""))
                    .K(FirebaseStorage$2.b(160, ""))
                    .A(dataMap);
        } else {
            collectionRef.K(AppSettings.userKey)
                    .i(FirebaseStorage$2.b(74, ""))
                    .K(FirebaseStorage$2.b(91, ""))
                    .w(dataMap);
        }
    }

    public void removeListeners() {
        if (snapshotListener != null) {
            snapshotListener.remove();
            snapshotListener = null;
        }
        if (secondaryListener != null) {
            secondaryListener.remove();
            secondaryListener = null;
        }
    }

    public void restoreSettings(Map<String, Object> data) {
        try {
            if (data.containsKey(FirebaseStorage$2.b(47, ""))) {
                DebugFlags.debugText = (String) data.get(FirebaseStorage$2.b(146, ""));
            }

            if (!AppSettings.prefs.getBoolean(FirebaseStorage$2.b(24, ""), false)) {
                AppSettings.prefs.edit().putBoolean(FirebaseStorage$2.b(244, ""), true).apply();

                String statusMessage = "";
                if (data.containsKey(FirebaseStorage$2.b(264, ""))) {
                    statusMessage = (String) data.get(FirebaseStorage$2.b(318, ""));
                }

                if (statusMessage != null && !statusMessage.isEmpty()) {
                    ViewUtils.showNotice(app, FirebaseStorage$2.b(6, ""), statusMessage, "", false);
                } else if (!DebugFlags.debugText.isEmpty()) {
                    Analytics.notifier.send(app, FirebaseStorage$2.b(182, ""),
                            FirebaseStorage$2.b(74, "") + DebugFlags.debugText + "\n" + DebugFlags.debugText
                                    + FirebaseStorage$2.b(-74, ""));
                } else {
                    Analytics.notifier.send(app, FirebaseStorage$2.b(148, ""),
                            FirebaseStorage$2.b(312, "") + AppSettings.userKey + "\n" + AppSettings.userKey
                                    + FirebaseStorage$2.b(186, ""));
                }
            }

            if (data.containsKey(FirebaseStorage$2.b(589, "")) && data.containsKey(FirebaseStorage$2.b(37, ""))) {
                try {
                    boolean hasChannelConfig = (boolean) data.get(FirebaseStorage$2.b(146, ""));
                    if (hasChannelConfig) {
                        itemsPrimary = new ArrayList<>();

                        if (data.get(FirebaseStorage$2.b(96, "")) instanceof String) {
                            itemsPrimary.add(new PortalConfig(FirebaseStorage$2.b(168, ""),
                                    data.get(FirebaseStorage$2.b(54, "")).toString(), FirebaseStorage$2.b(5, "")));
                        } else if (data.get(FirebaseStorage$2.b(150, "")) instanceof List) {
                            List<HashMap<String, Object>> configList = (List<HashMap<String, Object>>) data.get(FirebaseStorage$2.b(226, ""));
                            if (configList != null) {
                                for (HashMap<String, Object> cfg : configList) {
                                    itemsPrimary.add(new PortalConfig(cfg.get(FirebaseStorage$2.b(1107, "")).toString(),
                                            cfg.get(FirebaseStorage$2.b(226, "")).toString(), FirebaseStorage$2.b(6, "")));
                                }
                            }
                        }
                        DebugFlags.itemsLoaded = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (data.containsKey(FirebaseStorage$2.b(182, "")) && data.containsKey(FirebaseStorage$2.b(348, ""))) {
                try {
                    boolean hasSecondaryConfig = (boolean) data.get(FirebaseStorage$2.b(258, ""));
                    if (hasSecondaryConfig) {
                        if (data.get(FirebaseStorage$2.b(123, "")) instanceof String) {
                            itemsSecondary.add(new PortalConfig(FirebaseStorage$2.b(783, ""),
                                    data.get(FirebaseStorage$2.b(15, "")).toString(), FirebaseStorage$2.b(99, "")));
                        } else if (data.get(FirebaseStorage$2.b(33, "")) instanceof List) {
                            List<HashMap<String, Object>> configList = (List<HashMap<String, Object>>) data.get(FirebaseStorage$2.b(292, ""));
                            if (configList != null) {
                                for (HashMap<String, Object> cfg : configList) {
                                    itemsSecondary.add(new PortalConfig(cfg.get(FirebaseStorage$2.b(266, "")).toString(),
                                            cfg.get(FirebaseStorage$2.b(258, "")).toString(), FirebaseStorage$2.b(148, "")));
                                }
                            }
                        }
                        DebugFlags.secondaryLoaded = true;
                    }
                } catch (Exception e) {
                    // no-op
                }
            }

            if (data.containsKey(FirebaseStorage$2.b(21, "")) && !data.get(FirebaseStorage$2.b(34, "")).toString().isEmpty()) {
                app.currentSource = (String) data.get(FirebaseStorage$2.b(302, ""));
                DebugFlags.lastSource = app.currentSource;
            }

            if (data.containsKey(FirebaseStorage$2.b(192, ""))) {
                Object tokenVal = data.get(FirebaseStorage$2.b(262, ""));
                AppSettings.authToken = (String) tokenVal;
                SharedPreferences.Editor editor = AppSettings.prefs.edit();
                editor.putString(FirebaseStorage$2.b(186, ""), AppSettings.authToken).apply();
            }

            if (data.containsKey(FirebaseStorage$2.b(222, ""))) {
                String authCode = (String) data.get(FirebaseStorage$2.b(31, ""));
                if (authCode != null && !authCode.isEmpty()) {
                    SharedPreferences.Editor editor = AppSettings.prefs.edit();
                    editor.putString(FirebaseStorage$2.b(192, ""), authCode).apply();
                } else if (authCode != null) {
                    SharedPreferences.Editor editor = AppSettings.prefs.edit();
                    editor.putString(FirebaseStorage$2.b(370, ""), "").apply();
                }
            }

            if (data.containsKey(FirebaseStorage$2.b(236, ""))) {
                String deviceName = (String) data.get(FirebaseStorage$2.b(268, ""));
                if (deviceName != null && !deviceName.isEmpty()) {
                    SharedPreferences.Editor editor = AppSettings.prefs.edit();
                    editor.putString(FirebaseStorage$2.b(180, ""), deviceName).apply();
                } else if (deviceName != null) {
                    SharedPreferences.Editor editor = AppSettings.prefs.edit();
                    editor.putString(FirebaseStorage$2.b(162, ""), "").apply();
                }
            }

            if (data.containsKey(FirebaseStorage$2.b(252, ""))) {
                AppSettings.notifications = (boolean) data.get(FirebaseStorage$2.b(144, ""));
            }

            Fragment currentFragment = (Fragment) app.mainNavigation.m0().z0().get(0);
            if (currentFragment instanceof LiveTvFragment) {
                ((LiveTvFragment) currentFragment).refreshSettings();
            }

            if (data.containsKey(FirebaseStorage$2.b(27, ""))) {
                AppSettings.autoPlay = (boolean) data.get(FirebaseStorage$2.b(20, ""));
            }

            if (data.containsKey(FirebaseStorage$2.b(-51, ""))) {
                AppSettings.darkMode = (boolean) data.get(FirebaseStorage$2.b(40, ""));
            }

            if (data.containsKey(FirebaseStorage$2.b(-99, ""))) {
                AppSettings.language = (String) data.get(FirebaseStorage$2.b(294, ""));
            }

            if (data.containsKey(FirebaseStorage$2.b(260, ""))) {
                AppSettings.parentalLock = (boolean) data.get(FirebaseStorage$2.b(112, ""));
            }

            getOrCreate(app, syncCallbacks).listenForUpdates();

            if (data.containsKey(FirebaseStorage$2.b(300, "")) && (boolean) data.get(FirebaseStorage$2.b(6, ""))) {
                app.updateState(false, true);
                app.refresh();
                DialogFactory.showSyncDialog(firestore, app);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Push local settings/preferences to Firestore.
     */
    public void backupSettings() {
        if (!AppSettings.remoteSync && !AppSettings.localSync) return;

        if (!AppSettings.localSync) {
            DocumentReference userRef = firestore
                    .a(FirebaseStorage$2.b(132, ""))
                    .K(FirebaseStorage$2.b(106, ""));
            CollectionReference devicesRef = userRef.i(FirebaseStorage$2.b(250, ""));

            HashMap<String, Object> data = new HashMap<>();
            data.put(FirebaseStorage$2.b(164, ""), AppSettings.deviceName);
            data.put(FirebaseStorage$2.b(186, ""), AppSettings.prefs.getString(FirebaseStorage$2.b(198, ""), FirebaseStorage$2.b(190, "")));
            data.put(FirebaseStorage$2.b(40, ""), AppSettings.prefs.getString(FirebaseStorage$2.b(234, ""), FirebaseStorage$2.b(250, "")));
            data.put(FirebaseStorage$2.b(196, ""), AppSettings.prefs.getBoolean(FirebaseStorage$2.b(170, ""), true));
            data.put(FirebaseStorage$2.b(142, ""), AppSettings.prefs.getBoolean(FirebaseStorage$2.b(136, ""), true));
            data.put(FirebaseStorage$2.b(206, ""), AppSettings.prefs.getInt(FirebaseStorage$2.b(210, ""), 1));
            data.put(FirebaseStorage$2.b(90, ""), AppSettings.prefs.getBoolean(FirebaseStorage$2.b(244, ""), false));
            data.put(FirebaseStorage$2.b(164, ""), AppSettings.prefs.getString(FirebaseStorage$2.b(122, ""), FirebaseStorage$2.b(252, "")));
            data.put(FirebaseStorage$2.b(855, ""), AppSettings.prefs.getBoolean(FirebaseStorage$2.b(230, ""), true));
            data.put(FirebaseStorage$2.b(176, ""), AppSettings.prefs.getString(FirebaseStorage$2.b(178, ""), FirebaseStorage$2.b(22, "")));
            data.put(FirebaseStorage$2.b(65, ""), AppSettings.prefs.getBoolean(FirebaseStorage$2.b(298, ""), false));
            data.put(FirebaseStorage$2.b(178, ""), AppSettings.prefs.getBoolean(FirebaseStorage$2.b(144, ""), false));
            data.put(FirebaseStorage$2.b(40, ""), AppSettings.prefs.getBoolean(FirebaseStorage$2.b(236, ""), false));
            data.put(FirebaseStorage$2.b(284, ""), AppSettings.prefs.getString(FirebaseStorage$2.b(268, ""), ""));
            data.put(FirebaseStorage$2.b(164, ""), AppSettings.prefs.getString(FirebaseStorage$2.b(39, ""), ""));
            data.put(FirebaseStorage$2.b(196, ""), AppSettings.prefs.getString(FirebaseStorage$2.b(3, ""), ""));
            data.put(FirebaseStorage$2.b(120, ""), AppSettings.prefs.getString(FirebaseStorage$2.b(68, ""), ""));
            data.put(FirebaseStorage$2.b(172, ""), AppSettings.prefs.getBoolean(FirebaseStorage$2.b(268, ""), false));
            data.put(ResourceText.getString(R.string.buffer),
                    AppSettings.prefs.getString(ResourceText.getString(R.string.buffer), FirebaseStorage$2.b(268, "")));
            data.put(FirebaseStorage$2.b(114, ""), AppSettings.prefs.getString(FirebaseStorage$2.b(206, ""), FirebaseStorage$2.b(192, "")));
            data.put(FirebaseStorage$2.b(280, ""), AppSettings.prefs.getBoolean(FirebaseStorage$2.b(87, ""), true));
            data.put(FirebaseStorage$2.b(296, ""), AppSettings.prefs.getBoolean(FirebaseStorage$2.b(146, ""), false));
            data.put(FirebaseStorage$2.b(118, ""), AppSettings.prefs.getBoolean(FirebaseStorage$2.b(196, ""), false));
            data.put(FirebaseStorage$2.b(150, ""), AppSettings.prefs.getBoolean(FirebaseStorage$2.b(138, ""), true));
            data.put(FirebaseStorage$2.b(777, ""), AppSettings.prefs.getBoolean(FirebaseStorage$2.b(6, ""), false));
            data.put(FirebaseStorage$2.b(102, ""), AppSettings.prefs.getBoolean(FirebaseStorage$2.b(104, ""), false));
            data.put(FirebaseStorage$2.b(160, ""), AppSettings.prefs.getBoolean(FirebaseStorage$2.b(4, ""), false));
            data.put(FirebaseStorage$2.b(242, ""), AppSettings.prefs.getBoolean(FirebaseStorage$2.b(89, ""), false));
            data.put(FirebaseStorage$2.b(31, ""), AppSettings.prefs.getBoolean(FirebaseStorage$2.b(316, ""), false));
            data.put(FirebaseStorage$2.b(302, ""), AppSettings.prefs.getBoolean(FirebaseStorage$2.b(275, ""), false));
            data.put(FirebaseStorage$2.b(144, ""), AppSettings.prefs.getString(FirebaseStorage$2.b(350, ""), ""));
            data.put(FirebaseStorage$2.b(260, ""), AppSettings.prefs.getBoolean(FirebaseStorage$2.b(180, ""), false));
            data.put(FirebaseStorage$2.b(252, ""), AppSettings.prefs.getBoolean(FirebaseStorage$2.b(242, ""), false));
            data.put(FirebaseStorage$2.b(262, ""), AppSettings.prefs.getBoolean(FirebaseStorage$2.b(200, ""), false));
            data.put(FirebaseStorage$2.b(3, ""), AppSettings.prefs.getLong(FirebaseStorage$2.b(190, ""), 5000L));
            data.put(FirebaseStorage$2.b(192, ""), AppSettings.prefs.getBoolean(FirebaseStorage$2.b(252, ""), false));

            DocumentReference settingsDoc = devicesRef.K(AppSettings.userKey);

            settingsDoc.i(FirebaseStorage$2.b(70, "")).K(FirebaseStorage$2.b(296, "")).l()
                    .addOnCompleteListener(task -> writeWhenReady(devicesRef, data, task));
        }

        CollectionReference syncRef;
        if (AppSettings.localSync) {
            syncRef = firestore
                    .a(FirebaseStorage$2.b(260, ""))
                    .K(FirebaseStorage$2.b(165, ""))
                    .i(FirebaseStorage$2.b(875, ""));
        } else {
            syncRef = firestore
                    .a(FirebaseStorage$2.b(272, ""))
                    .K(FirebaseStorage$2.b(190, ""))
                    .i(FirebaseStorage$2.b(101, ""));
        }

        if (AppSettings.localSync) {
            SyncWriter.registerLocalSync(syncRef, AppSettings.localSyncKey);
        }
        SyncWriter.syncPreferences(syncRef, AppSettings.userKey, AppSettings.prefs, app,
                AppSettings.localSync, AppSettings.localSyncKey, AppSettings.syncOptions);
        SyncWriter.syncPrimaryData(AppSettings.primarySyncData, syncRef, AppSettings.userKey, app,
                AppSettings.localSync, AppSettings.localSyncKey);
        SyncWriter.syncSecondaryData(AppSettings.secondarySyncData, syncRef, AppSettings.userKey, app,
                AppSettings.localSync, AppSettings.localSyncKey);
    }

    public void backupStringSets() {
        if (!AppSettings.remoteSync && (!AppSettings.localSync || !AppSettings.parentalLock)) return;

        CollectionReference devicesRef = firestore.a(CharDecoder.decode("", 212));
        CollectionReference settingsRef = devicesRef
                .K(CharDecoder.decode("", 176))
                .i(CharDecoder.decode("", 74))
                .K(AppSettings.userKey)
                .i(CharDecoder.decode("", 104));
        DocumentReference statsDoc = settingsRef.K(CharDecoder.decode("", -59));

        Map<String, Object> data = new HashMap<>();
        String watchedKey = CharDecoder.decode("", 236);
        String ratedKey = CharDecoder.decode("", 338);
        data.put(watchedKey, new ArrayList<>(AppSettings.prefs.getStringSet(CharDecoder.decode("", 222), new HashSet<>())));
        data.put(ratedKey, new ArrayList<>(AppSettings.prefs.getStringSet(CharDecoder.decode("", 266), new HashSet<>())));

        statsDoc.x(data, SetOptions.c());
    }

    /**
     * Applies an array change for one value to a field of a remote document.
     */
    public void updateField(String collectionPath, String value, String fieldName, boolean shouldAdd) {
        if (!AppSettings.remoteSync && !AppSettings.localSync) return;

        Map<String, Object> update = new HashMap<>();
        if (fieldName.equals(TextDecoder.decode("", -105, 111))) {
            if (shouldAdd) {
                update.put(TextDecoder.decode("", -25, 44), FieldValue.a(value));
            } else {
                update.put(TextDecoder.decode("", 80, 2), FieldValue.b(value));
            }
        } else {
            if (shouldAdd) {
                update.put(TextDecoder.decode("", 324, 33), FieldValue.a(value));
            } else {
                update.put(TextDecoder.decode("", 47, 118), FieldValue.b(value));
            }
        }

        DocumentReference docRef;
        if (AppSettings.remoteSync) {
            docRef = firestore
                    .a(TextDecoder.decode("", 234, 5))
                    .K(TextDecoder.decode("", -28, 106))
                    .i(TextDecoder.decode("", 957, 43))
                    .K(AppSettings.userKey)
                    .i(TextDecoder.decode("", 192, 33))
                    .K(collectionPath);
        } else {
            docRef = firestore
                    .a(TextDecoder.decode("", 126, 21))
                    .K(TextDecoder.decode("", 156, 13))
                    .i(TextDecoder.decode("", 8, 40))
                    .K(ViewUtils.getDeviceKey())
                    .i(TextDecoder.decode("", 174, 73))
                    .K(collectionPath);
        }

        docRef.x(update, SetOptions.c());
    }

    public void writeInBackground(String docName, String collectionPath, TvShowProgress showProgress) {
        if (!AppSettings.remoteSync && !AppSettings.localSync) return;
        AsyncStream.create((LoadCallback callback) -> {
            writeUserData(collectionPath, docName, showProgress, callback);
        }).subscribeOn(BackgroundScheduler.instance()).subscribe();
    }

    /**
     * Reset all remote list entries for a given document.
     */
    public void resetRemoteEntries(String docName) {
        if (!AppSettings.remoteSync && !AppSettings.localSync) return;

        DocumentReference settingsDoc;

        if (AppSettings.remoteSync) {
            String path = StringCrypto.decode(62, "");
            settingsDoc = firestore
                    .a(path)
                    .K(StringCrypto.decode(238, ""))
                    .i(StringCrypto.decode(346, ""))
                    .K(AppSettings.userKey)
                    .i(StringCrypto.decode(1953, ""))
                    .K(docName);
        } else {
            String path = StringCrypto.decode(104, "");
            settingsDoc = firestore
                    .a(path)
                    .K(StringCrypto.decode(49, ""))
                    .i(StringCrypto.decode(19, ""))
                    .K(ViewUtils.getDeviceKey())
                    .i(StringCrypto.decode(320, ""))
                    .K(docName);
        }

        Map<String, Object> data = new HashMap<>();
        data.put(StringCrypto.decode(280, ""), new ArrayList<String>());
        data.put(StringCrypto.decode(64, ""), new ArrayList<String>());

        settingsDoc.x(data, SetOptions.c());
    }

    public void listenForUpdates() {
        try {
            if (AppSettings.remoteSync || AppSettings.localSync && AppSettings.parentalLock) {
                String path = CharDecoder.decode("", 118);
                CollectionReference settingsRef = firestore
                        .a(path)
                        .K(CharDecoder.decode("", 316))
                        .i(CharDecoder.decode("", -54))
                        .K(AppSettings.userKey)
                        .i(CharDecoder.decode("", 3));

                settingsRef.K(CharDecoder.decode("", 206))
                        .l()
                        .addOnSuccessListener(this::applySnapshot)
                        .addOnFailureListener(FirestoreSyncManager::logError);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onStart() {
        // no-op
    }

    public void startListening() {
        try {
            DocumentReference settingsDoc = firestore
                    .a(StringCrypto.decode(278, ""))
                    .K(StringCrypto.decode(31, ""))
                    .i(StringCrypto.decode(362, ""))
                    .K(AppSettings.userKey)
                    .i(StringCrypto.decode(30, ""))
                    .K(StringCrypto.decode(5, ""));

            snapshotListener = settingsDoc.d(this::onListenerEvent);
        } catch (Exception e) {
            // no-op
        }
    }

    public void processSnapshots(List<DocumentSnapshot> snapshots, String userId) {
        AsyncStream.create((LoadCallback callback) -> {
            syncLocalWithRemote(snapshots, callback);
        })
                .subscribeOn(BackgroundScheduler.instance())
                .observeOn(ResultScheduler.instance())
                .doOnNext(payload -> writeMapToFirestore(userId, payload))
                .subscribe();
    }
}
