/*
 * Keeps watch progress, id lists and app settings in step between the local Realm store,
 * SharedPreferences and Firestore documents nested under either the user key or the device key. A
 * single shared instance from getOrCreate holds the Firestore handle, the listener registrations
 * and the portal lists filled from remote settings. Upload paths (writeInBackground, updateField,
 * resetRemoteEntries, backupSettings, backupStringSets) build plain maps and merge them into
 * documents. processSnapshots runs syncLocalWithRemote on an IO thread and writes each emitted map
 * on the main thread through writeMapToFirestore. Download paths (listenForUpdates,
 * startListening) pass a settings document to SyncWriter.applyRemote, while restoreSettings copies
 * a map into static AppSettings and DebugFlags fields.
 */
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
import com.infa.im.guardianstreams.R;
import com.gardario.im.LiveTvFragment;
import com.gardario.im.sync.SyncModuleArrayOutOfBoundsException;

import app.concurrent.DialogFactory;
import app.concurrent.RealmConfigHelper;
import app.concurrent.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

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

import resources.ResourceText;
import stream.crypto.StringDecoder;


import io.reactivex.schedulers.Schedulers;


/**
 * Core sync manager for Firestore-based user data persistence.
 * Handles bidirectional synchronization between local Realm database and remote Firestore.
 */
public class FirestoreSyncManager {

    /**
     * Shared instance returned by getInstance and getOrCreate; it is null until getOrCreate has
     * run once.
     */
    private static volatile FirestoreSyncManager instance;

    /**
     * Application object used for the files directory, the shown screen, notices and the state
     * refresh in restoreSettings.
     */
    private final AppSettings app;
    /**
     * Copied from the static AppSettings.firestoreInstance at construction, so that static must be
     * set before the first instance is built or every Firestore call here fails.
     */
    private final FirebaseFirestore firestore;
    /**
     * Kept only so restoreSettings can pass it back into getOrCreate.
     */
    private final BooksViewModel syncCallbacks;

    /**
     * Registration from startListening; removeListeners detaches it and nulls it so a later
     * startListening can attach a fresh one.
     */
    private ListenerRegistration snapshotListener;
    private ListenerRegistration secondaryListener;
    /**
     * Set by the first onListenerEvent call. removeListeners does not reset it, so after a
     * re-attach the first snapshot is treated as a real update.
     */
    private boolean initialized = false;
    private boolean paused = false;

    /**
     * Replaced with a new list each time restoreSettings finds its flag true, and stays null until
     * then.
     */
    public List<PortalConfig> itemsPrimary;
    /**
     * Filled like itemsPrimary, from the second pair of keys in restoreSettings.
     */
    public List<PortalConfig> itemsSecondary;

    /**
     * Public, so code that calls it directly gets an object that getInstance will not return; only
     * getOrCreate stores the shared instance.
     */
    public FirestoreSyncManager(AppSettings app, BooksViewModel callbacks) {
        this.app = app;
        this.firestore = AppSettings.firestoreInstance;
        this.syncCallbacks = callbacks;
    }

    /**
     * Returns null if getOrCreate has not been called yet, so callers must check.
     */
    public static FirestoreSyncManager getInstance() {
        return instance;
    }

    /**
     * The arguments are used only on the first call; later calls return the existing instance and
     * ignore the app and callbacks they pass.
     */
    public static FirestoreSyncManager getOrCreate(AppSettings app, BooksViewModel callbacks) {
        if (instance == null) {
            instance = new FirestoreSyncManager(app, callbacks);
        }
        return instance;
    }

    /**
     * Writes watch progress for one document to Firestore, merged into the existing data.
     */
    private void writeUserData(String collectionPath, String docName, TvShowProgress showProgress, ObservableEmitter<Object> callback) {
        // A Realm is opened per call because this runs on an RxJava IO thread and Realm instances
        // are bound to the thread that opened them; the close below runs after the catch, so it
        // runs whether or not a step threw.
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());

        try {
            Map<String, Object> payload = new HashMap<>();

            // Chooses one of three payloads. A matching collection path gives per-item progress
            // for the playlist docName; otherwise a given showProgress adds one TV entry;
            // otherwise every stored TV progress row is exported.
            if (collectionPath.equals(StringCrypto.decode(302, ""))) {
                logging.AppLog.log(StringCrypto.decryptString(254, "") + docName);

                // Keeps only rows whose first field equals docName and whose second numeric field
                // is above zero. A row with 0 there is left out of the upload.
                RealmResults<VodItem2> items = realm.where(VodItem2.class)
                        .equalTo(StringCrypto.decryptString(78, ""), docName)
                        .greaterThan(StringCrypto.decryptString(318, ""), 0)
                        .findAll();

                List<Map<String, Object>> progressData = new ArrayList<>();
                for (VodItem2 item : items) {
                    Map<String, Object> entry = new HashMap<>();
                    entry.put(StringCrypto.decode(2915, ""), item.getStreamId());
                    entry.put(StringCrypto.decode(286, ""), item.getLastWatched());
                    entry.put(StringCrypto.decode(54, ""), item.getProgress());
                    progressData.add(entry);
                }
                // Under merge this list replaces the remote field wholesale. With no matching
                // rows, an empty list is written and clears the remote list.
                payload.put(StringCrypto.decode(218, ""), progressData);

            } else if (showProgress != null) {
                Map<String, Object> tvEntry = new HashMap<>();
                tvEntry.put(StringCrypto.decode(200, ""), showProgress.getSeriesId());
                tvEntry.put(StringCrypto.decode(-86, ""), showProgress.getDuration());
                tvEntry.put(StringCrypto.decode(306, ""), showProgress.getEpisodeId());
                tvEntry.put(StringCrypto.decode(102, ""), showProgress.getSeason());
                tvEntry.put(StringCrypto.decode(86, ""), showProgress.getProgress());
                tvEntry.put(StringCrypto.decode(5, ""), showProgress.getEpisode());
                // arrayUnion appends the map only if an equal map is not already in the array. An
                // entry that differs in any value, such as progress 40 versus 41, becomes a second
                // element rather than replacing the first.
                payload.put(StringCrypto.decryptString(260, ""), FieldValue.arrayUnion(tvEntry));

            } else {
                // Batch export all TV show progress
                RealmResults<TvShowProgress> allProgress = realm.where(TvShowProgress.class).findAll();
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
                // Rows from every series go into one list that replaces the remote field, unlike
                // the single-entry arrayUnion branch above.
                payload.put(StringCrypto.decode(18, ""), allShows);
            }

            // Remote sync stores the document under the user key, otherwise under the device key
            if (AppSettings.remoteSync) {
                // The returned Task is not observed, so write failures are not reported here.
                // Merge keeps remote fields that the payload does not name.
                firestore
                        .collection(StringCrypto.decryptString(156, ""))
                        .document(StringCrypto.decryptString(160, ""))
                        .collection(StringCrypto.decryptString(252, ""))
                        .document(AppSettings.userKey)
                        .collection(StringCrypto.decryptString(122, ""))
                        .document(docName)
                        .set(payload, SetOptions.merge());
            } else {
                firestore
                        .collection(StringCrypto.decryptString(117, ""))
                        .document(StringCrypto.decryptString(228, ""))
                        .collection(StringCrypto.decryptString(24, ""))
                        .document(ViewUtils.getDeviceKey())
                        .collection(StringCrypto.decryptString(1003, ""))
                        .document(docName)
                        .set(payload, SetOptions.merge());
            }

        } catch (Exception e) {
            // Any exception while reading Realm or building the paths is printed and swallowed,
            // and nothing is uploaded for this call.
            e.printStackTrace();
        }

        realm.close();
    }

    /**
     * Missing documents are ignored, so a user with no stored settings does not reach
     * SyncWriter.applyRemote.
     */
    private void applySnapshot(DocumentSnapshot doc) {
        if (!doc.exists()) {
            return;
        }
        SyncWriter.applyRemote(doc, app);
    }

    private static void logError(Exception e) {
        e.printStackTrace();
    }

    /**
     * Firestore delivers the current document state as soon as a snapshot listener is attached.
     * The guard drops that first event so only later changes are applied, and it also drops the
     * first event even if it carries an error.
     */
    private void onListenerEvent(DocumentSnapshot snapshot, FirebaseFirestoreException exception) {
        // The first event only marks the listener as initialized
        if (!initialized) {
            initialized = true;
            return;
        }
        // After the first event, listener errors are dropped without logging and the listener
        // stays registered.
        if (exception != null) {
            return;
        }

        String source;
        // hasPendingWrites is true for events raised by this client's own writes that the server
        // has not yet confirmed, so that choice picks between the two decoded source labels.
        if (snapshot != null && snapshot.getMetadata().hasPendingWrites()) {
            source = StringDecoder.decodeString("", 268);
        } else {
            source = StringDecoder.decodeString("", 122);
        }
        // The document is applied only when the chosen label equals the third decoded constant and
        // the snapshot exists. An event with a null snapshot never reaches applyRemote.
        if (source.equals(StringDecoder.decodeString("", 214)) && snapshot != null && snapshot.exists()) {
            SyncWriter.applyRemote(snapshot, app);
        }
    }

    /**
     * Sets one boolean field to true on every VodItem2 row of playlist key whose id is in itemIds.
     * Realm allows writes only inside a transaction, which is why syncLocalWithRemote calls this
     * from executeTransaction.
     */
    private static void markItemsSynced(String key, List<String> itemIds, Realm realm) {
        RealmResults<VodItem2> result = realm.where(VodItem2.class)
                .equalTo(StringDecoder.decodeString("", 60), key)
                .in(StringDecoder.decodeString("", 198), itemIds.toArray(new String[0]))
                .findAll();
        result.setBoolean(StringDecoder.decodeString("", 218), true);
    }

    /**
     * Same as markItemsSynced but for Track rows matched by track id, called from the channels
     * file branch.
     */
    private static void markChannelsSynced(String key, List<String> channelIds, Realm realm) {
        RealmResults<Track> result = realm.where(Track.class)
                .equalTo(StringDecoder.decodeString("", 975), key)
                .in(StringDecoder.decodeString("", 129), channelIds.toArray(new String[0]))
                .findAll();
        result.setBoolean(StringDecoder.decodeString("", 232), true);
    }

    /**
     * Copies each MovieProgress row onto the first VodItem2 of playlist key that has the same
     * stream id, marking it watched and copying progress and duration. Rows with no match are
     * skipped. Every call scans all MovieProgress rows, so P playlists and M rows cost P times M
     * lookups.
     */
    private static void applyRecordUpdates(Realm sourceRealm, String key, Realm destRealm) {
        try {
            for (MovieProgress progress : sourceRealm.where(MovieProgress.class).findAll()) {
                String externalId = progress.getStreamId();
                VodItem2 vodMatch = (VodItem2) destRealm.where(VodItem2.class)
                        .equalTo(StringDecoder.decodeString("", 5), key)
                        .equalTo(StringDecoder.decodeString("", 198), externalId)
                        .findFirst();
                if (vodMatch != null) {
                    vodMatch.setWatched(true);
                    vodMatch.setProgress(progress.getProgress());
                    vodMatch.setDuration(progress.getDuration());
                }
            }
        } catch (SyncModuleArrayOutOfBoundsException ex) {
            // no-op
        }
    }

    /**
     * Runs in two passes over the local playlists. The first applies pending id files and movie
     * progress to Realm. The second builds one map per playlist from the fields its remote
     * document lacks and emits it to the callback, which processSnapshots writes to Firestore.
     */
    private void syncLocalWithRemote(List<DocumentSnapshot> snapshots, ObservableEmitter<Object> callback) {
        logging.AppLog.log(StringDecoder.decodeString("", 146));
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());

        try {
            RealmResults<PlaylistEntry> entries = realm.where(PlaylistEntry.class).findAll();
            List<String> solutionIds = new ArrayList<>();
            // Filled in the same order as snapshots, so an index found in remoteIds is also the
            // position of that document in snapshots.
            List<String> remoteIds = new ArrayList<>();

            for (PlaylistEntry entry : entries) {
                solutionIds.add(entry.getPlaylistId());
            }
            for (DocumentSnapshot snapshot : snapshots) {
                remoteIds.add(snapshot.getId());
            }

            for (PlaylistEntry entry1 : entries) {
                String externalId = entry1.getPlaylistId();
                // Each playlist can have two marker files named from its id plus a decoded suffix;
                // one lists VodItem2 ids and the other lists Track ids.
                File itemsFile = new File(app.getFilesDir() + "" + externalId + StringDecoder.decodeString("", 264));
                File channelsFile = new File(app.getFilesDir() + "" + externalId + StringDecoder.decodeString("", 64));

                // The file is deleted after reading whether or not it held the expected array, so
                // each file is consumed at most once. A read or parse failure throws to the outer
                // catch before deletion, leaving the file for the next run.
                if (itemsFile.exists()) {
                    List<String> failedItems = new ArrayList<>();
                    JSONObject json = ViewUtils.readJsonObject(itemsFile.getAbsolutePath());
                    JSONArray arr = json.optJSONArray(StringDecoder.decodeString("", 107));
                    if (arr != null) {
                        for (int i = 0; i < arr.length(); i++) {
                            failedItems.add(arr.getString(i));
                        }
                        // The lambda captures externalId and the list, which is why both are
                        // declared inside the loop as effectively final locals.
                        realm.executeTransaction(dest -> markItemsSynced(externalId, failedItems, dest));
                    }
                    itemsFile.delete();
                }

                if (channelsFile.exists()) {
                    List<String> failedChannels = new ArrayList<>();
                    JSONObject json = ViewUtils.readJsonObject(channelsFile.getAbsolutePath());
                    JSONArray arr = json.optJSONArray(StringDecoder.decodeString("", 5));
                    if (arr != null) {
                        for (int i = 0; i < arr.length(); i++) {
                            failedChannels.add(arr.getString(i));
                        }
                        realm.executeTransaction(dest -> markChannelsSynced(externalId, failedChannels, dest));
                    }
                    channelsFile.delete();
                }

                // Runs for every playlist, even one without marker files, so movie progress is
                // copied into Realm on each sync.
                realm.executeTransaction(dest -> applyRecordUpdates(realm, externalId, dest));
            }

            logging.AppLog.log(StringDecoder.decodeString("", 4));

            // Second pass: each playlist gets its own payload that starts with its id under a
            // decoded key.
            for (PlaylistEntry entry1 : entries) {
                Map<String, Object> payload = new HashMap<>();
                payload.put(StringDecoder.decodeString("", 254), entry1.getPlaylistId());

                // Returns -1 when no remote document has this id. For example, with remoteIds [a,
                // b] and playlist b it returns 1 and snapshots.get(1) is used.
                int remoteIdx = remoteIds.indexOf(entry1.getPlaylistId());
                DocumentSnapshot remoteSnapshot = null;

                if (remoteIdx != -1) {
                    remoteSnapshot = snapshots.get(remoteIdx);
                }

                // A field is sent only when the remote document is missing or lacks it, so fields
                // already stored remotely are never overwritten by this method. The short-circuit
                // keeps contains from being called on a null snapshot.
                boolean shouldSync = remoteIdx == -1 || !remoteSnapshot.contains(StringDecoder.decodeString("", 212));
                if (shouldSync) {
                    List<String> itemIds = null;
                    RealmResults<VodItem2> items = realm.where(VodItem2.class)
                            .equalTo(StringDecoder.decodeString("", -61), entry1.getPlaylistId())
                            .equalTo(StringDecoder.decodeString("", 40), true)
                            .findAll();

                    // An empty result leaves the key out of the payload, so nothing is written for
                    // that field.
                    if (!items.isEmpty()) {
                        itemIds = new ArrayList<>();
                        for (VodItem2 item : items) {
                            itemIds.add(item.getStreamId());
                        }
                        payload.put(StringDecoder.decodeString("", 176), itemIds);
                    }
                }

                // Same rule for the progress list: it is built only if the remote document is
                // missing or lacks that field.
                boolean shouldSyncProgress = remoteIdx == -1 || !remoteSnapshot.contains(StringDecoder.decodeString("", 218));
                if (shouldSyncProgress) {
                    List<Map<String, Object>> progressList = null;
                    RealmResults<VodItem2> items = realm.where(VodItem2.class)
                            .equalTo(StringDecoder.decodeString("", 114), entry1.getPlaylistId())
                            .greaterThan(StringDecoder.decodeString("", 170), 0)
                            .findAll();

                    // Each progress entry holds the stream id, the last-watched value and the
                    // progress, only for rows whose numeric field is above zero.
                    if (!items.isEmpty()) {
                        progressList = new ArrayList<>();
                        for (VodItem2 item : items) {
                            Map<String, Object> progEntry = new HashMap<>();
                            progEntry.put(StringDecoder.decodeString("", 186), item.getStreamId());
                            progEntry.put(StringDecoder.decodeString("", 194), item.getLastWatched());
                            progEntry.put(StringDecoder.decodeString("", 118), item.getProgress());
                            progressList.add(progEntry);
                        }
                        payload.put(StringDecoder.decodeString("", 58), progressList);
                    }
                }

                // Same rule for the Track id list, built from rows of this playlist whose boolean
                // field is true.
                boolean shouldSyncChannels = remoteIdx == -1 || !remoteSnapshot.contains(StringDecoder.decodeString("", 42));
                if (shouldSyncChannels) {
                    List<String> channelIds = null;
                    RealmResults<Track> channels = realm.where(Track.class)
                            .equalTo(StringDecoder.decodeString("", 96), entry1.getPlaylistId())
                            .equalTo(StringDecoder.decodeString("", 6), true)
                            .findAll();

                    if (!channels.isEmpty()) {
                        channelIds = new ArrayList<>();
                        for (Track ch : channels) {
                            channelIds.add(ch.getTrackId());
                        }
                        payload.put(StringDecoder.decodeString("", 222), channelIds);
                    }
                }

                // The TV query has no playlist filter, so when several playlists qualify, each
                // payload gets the same full list of show progress.
                boolean shouldSyncTv = remoteIdx == -1 || !remoteSnapshot.contains(StringDecoder.decodeString("", 7));
                if (shouldSyncTv) {
                    RealmResults<TvShowProgress> shows = realm.where(TvShowProgress.class).findAll();
                    if (!shows.isEmpty()) {
                        List<Map<String, Object>> showList = new ArrayList<>();
                        for (TvShowProgress show : shows) {
                            Map<String, Object> showEntry = new HashMap<>();
                            showEntry.put(StringDecoder.decodeString("", 254), show.getSeriesId());
                            showEntry.put(StringDecoder.decodeString("", 220), show.getDuration());
                            showEntry.put(StringDecoder.decodeString("", 340), show.getEpisodeId());
                            showEntry.put(StringDecoder.decodeString("", 3), show.getSeason());
                            showEntry.put(StringDecoder.decodeString("", 288), show.getProgress());
                            showEntry.put(StringDecoder.decodeString("", 5), show.getEpisode());
                            showList.add(showEntry);
                        }
                        payload.put(StringDecoder.decodeString("", 164), showList);
                    }
                }

                // The map is emitted only if it holds one of four decoded keys, so playlists
                // without such data produce no Firestore write.
                if (payload.containsKey(StringDecoder.decodeString("", 107)) ||
                    payload.containsKey(StringDecoder.decodeString("", 78)) ||
                    payload.containsKey(StringDecoder.decodeString("", 3)) ||
                    payload.containsKey(StringDecoder.decodeString("", 377))) {
                    callback.onNext(payload);
                }
            }
            // Closed here on success; the catch closes it on failure. Each path closes the Realm
            // exactly once.
            realm.close();
        } catch (Exception e) {
            e.printStackTrace();
            realm.close();
            // The empty string tells the subscriber the run failed. writeMapToFirestore ignores it
            // because it is not a HashMap.
            callback.onNext("");
        }
    }

    /**
     * Receives every item that syncLocalWithRemote emits and writes the HashMaps among them.
     */
    private void writeMapToFirestore(String collection, Object rawData) {
        if (!(rawData instanceof HashMap)) {
            return;
        }

        HashMap<String, Object> dataMap = (HashMap<String, Object>) rawData;
        // The document id is read from one decoded key of the map. If that key is missing, get
        // returns null and toString throws, which ends the stream in processSnapshots.
        String docId = dataMap.get(StringDecoder.decode("", 306)).toString();
        DocumentReference docRef;

        // With local sync the collection argument, which is the userId given to processSnapshots,
        // becomes the parent document id; otherwise the parent is AppSettings.userKey.
        if (AppSettings.localSync) {
            docRef = firestore
                    .collection(StringDecoder.decodeString("", 174))
                    .document(StringDecoder.decodeString("", -38))
                    .collection(StringDecoder.decodeString("", 268))
                    .document(collection)
                    .collection(StringDecoder.decodeString("", 6))
                    .document(docId);
        } else {
            docRef = firestore
                    .collection(StringDecoder.decodeString("", 5))
                    .document(StringDecoder.decodeString("", 200))
                    .collection(StringDecoder.decodeString("", 60))
                    .document(AppSettings.userKey)
                    .collection(StringDecoder.decodeString("", 318))
                    .document(docId);
        }

        // Merge keeps the remote fields that the first pass chose not to send.
        docRef.set(dataMap, SetOptions.merge());
    }

    /**
     * Completion callback for the existence read in backupSettings. update fails on a missing
     * Firestore document, so the map is written with update when the document exists and with set
     * when it does not.
     */
    private static void writeWhenReady(CollectionReference collectionRef, HashMap<String, Object> dataMap, Task<DocumentSnapshot> task) {
        if (!task.isComplete()) return;

        // A failed read counts as a missing document and falls through to set, which replaces the
        // whole document with dataMap.
        boolean docExists = task.isSuccessful() && task.getResult().exists();

        if (docExists) {
            collectionRef.document(AppSettings.userKey)
                    .collection(StringCrypto.decryptString(3, ""))
                    .document(StringCrypto.decryptString(160, ""))
                    .update(dataMap);
        } else {
            collectionRef.document(AppSettings.userKey)
                    .collection(StringCrypto.decryptString(74, ""))
                    .document(StringCrypto.decryptString(91, ""))
                    .set(dataMap);
        }
    }

    /**
     * Each registration is detached and nulled, so a second call does nothing and startListening
     * can attach again.
     */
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

    /**
     * Applies a remote settings map to statics, preferences and the UI, then starts a fresh
     * settings read. The outer try covers the whole body, so a failing cast in any unguarded step,
     * such as a non-boolean value for a flag, skips every later step, including listenForUpdates.
     */
    public void restoreSettings(Map<String, Object> data) {
        try {
            if (data.containsKey(StringCrypto.decryptString(47, ""))) {
                DebugFlags.debugText = (String) data.get(StringCrypto.decryptString(146, ""));
            }

            // Runs only while a stored boolean is false, and writes true to a boolean preference
            // before the message is shown. That ordering keeps the block from repeating even if
            // the notice fails.
            if (!AppSettings.preferences.getBoolean(StringCrypto.decryptString(24, ""), false)) {
                AppSettings.preferences.edit().putBoolean(StringCrypto.decryptString(244, ""), true).apply();

                String statusMessage = "";
                if (data.containsKey(StringCrypto.decryptString(264, ""))) {
                    statusMessage = (String) data.get(StringCrypto.decryptString(318, ""));
                }

                // A non-empty status message is shown as a notice; otherwise the send includes
                // debugText when it is set and the user key when it is not.
                if (statusMessage != null && !statusMessage.isEmpty()) {
                    ViewUtils.showNotice(app, StringCrypto.decryptString(6, ""), statusMessage, "", false);
                } else if (!DebugFlags.debugText.isEmpty()) {
                    Analytics.notifier.send(app, StringCrypto.decryptString(182, ""),
                            StringCrypto.decryptString(74, "") + DebugFlags.debugText + "\n" + DebugFlags.debugText
                                    + StringCrypto.decryptString(-74, ""));
                } else {
                    Analytics.notifier.send(app, StringCrypto.decryptString(148, ""),
                            StringCrypto.decryptString(312, "") + AppSettings.userKey + "\n" + AppSettings.userKey
                                    + StringCrypto.decryptString(186, ""));
                }
            }

            // The inner try keeps a bad value here from stopping the rest of restoreSettings. A
            // missing or non-boolean flag throws on the cast and leaves itemsPrimary unchanged.
            if (data.containsKey(StringCrypto.decryptString(589, "")) && data.containsKey(StringCrypto.decryptString(37, ""))) {
                try {
                    boolean hasChannelConfig = (boolean) data.get(StringCrypto.decryptString(146, ""));
                    if (hasChannelConfig) {
                        itemsPrimary = new ArrayList<>();

                        // A single string gives one PortalConfig and a list of maps gives one per
                        // map. Any other type leaves the new list empty, yet itemsLoaded is still
                        // set to true.
                        if (data.get(StringCrypto.decryptString(96, "")) instanceof String) {
                            itemsPrimary.add(new PortalConfig(StringCrypto.decryptString(168, ""),
                                    data.get(StringCrypto.decryptString(54, "")).toString(), StringCrypto.decryptString(5, "")));
                        } else if (data.get(StringCrypto.decryptString(150, "")) instanceof List) {
                            List<HashMap<String, Object>> configList = (List<HashMap<String, Object>>) data.get(StringCrypto.decryptString(226, ""));
                            if (configList != null) {
                                for (HashMap<String, Object> cfg : configList) {
                                    // toString on a missing key throws and abandons the rest of
                                    // the list; entries added before the failure stay in
                                    // itemsPrimary.
                                    itemsPrimary.add(new PortalConfig(cfg.get(StringCrypto.decryptString(1107, "")).toString(),
                                            cfg.get(StringCrypto.decryptString(226, "")).toString(), StringCrypto.decryptString(6, "")));
                                }
                            }
                        }
                        DebugFlags.itemsLoaded = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Same handling as the primary block for itemsSecondary, except that exceptions here
            // are dropped without printing.
            if (data.containsKey(StringCrypto.decryptString(182, "")) && data.containsKey(StringCrypto.decryptString(348, ""))) {
                try {
                    boolean hasSecondaryConfig = (boolean) data.get(StringCrypto.decryptString(258, ""));
                    if (hasSecondaryConfig) {
                        itemsSecondary = new ArrayList<>();
                        if (data.get(StringCrypto.decryptString(123, "")) instanceof String) {
                            itemsSecondary.add(new PortalConfig(StringCrypto.decryptString(783, ""),
                                    data.get(StringCrypto.decryptString(15, "")).toString(), StringCrypto.decryptString(99, "")));
                        } else if (data.get(StringCrypto.decryptString(33, "")) instanceof List) {
                            List<HashMap<String, Object>> configList = (List<HashMap<String, Object>>) data.get(StringCrypto.decryptString(292, ""));
                            if (configList != null) {
                                for (HashMap<String, Object> cfg : configList) {
                                    itemsSecondary.add(new PortalConfig(cfg.get(StringCrypto.decryptString(266, "")).toString(),
                                            cfg.get(StringCrypto.decryptString(258, "")).toString(), StringCrypto.decryptString(148, "")));
                                }
                            }
                        }
                        DebugFlags.secondaryLoaded = true;
                    }
                } catch (Exception e) {
                    // no-op
                }
            }

            if (data.containsKey(StringCrypto.decryptString(21, "")) && !data.get(StringCrypto.decryptString(34, "")).toString().isEmpty()) {
                // The value is kept both on the app object and in DebugFlags.lastSource.
                app.currentSource = (String) data.get(StringCrypto.decryptString(302, ""));
                DebugFlags.lastSource = app.currentSource;
            }

            // The token goes into the static field and into preferences, so it is still there
            // after a restart.
            if (data.containsKey(StringCrypto.decryptString(192, ""))) {
                Object tokenVal = data.get(StringCrypto.decryptString(262, ""));
                AppSettings.authToken = (String) tokenVal;
                SharedPreferences.Editor editor = AppSettings.preferences.edit();
                editor.putString(StringCrypto.decryptString(186, ""), AppSettings.authToken).apply();
            }

            if (data.containsKey(StringCrypto.decryptString(222, ""))) {
                String authCode = (String) data.get(StringCrypto.decryptString(31, ""));
                // A non-empty code is stored and an empty one writes an empty string. A key mapped
                // to null leaves the preference as it was.
                if (authCode != null && !authCode.isEmpty()) {
                    SharedPreferences.Editor editor = AppSettings.preferences.edit();
                    editor.putString(StringCrypto.decryptString(192, ""), authCode).apply();
                } else if (authCode != null) {
                    SharedPreferences.Editor editor = AppSettings.preferences.edit();
                    editor.putString(StringCrypto.decryptString(370, ""), "").apply();
                }
            }

            if (data.containsKey(StringCrypto.decryptString(236, ""))) {
                String deviceName = (String) data.get(StringCrypto.decryptString(268, ""));
                // Same three cases as the code above: a non-empty name is stored, an empty name
                // writes an empty string, and a null leaves the preference unchanged.
                if (deviceName != null && !deviceName.isEmpty()) {
                    SharedPreferences.Editor editor = AppSettings.preferences.edit();
                    editor.putString(StringCrypto.decryptString(180, ""), deviceName).apply();
                } else if (deviceName != null) {
                    SharedPreferences.Editor editor = AppSettings.preferences.edit();
                    editor.putString(StringCrypto.decryptString(162, ""), "").apply();
                }
            }

            if (data.containsKey(StringCrypto.decryptString(252, ""))) {
                // Unboxing a null here throws NullPointerException into the outer catch and skips
                // the rest of the method.
                AppSettings.notifications = (boolean) data.get(StringCrypto.decryptString(144, ""));
            }

            // The Live TV screen reloads after notifications are applied but before autoPlay,
            // darkMode, language and parentalLock are set below, so that reload sees their
            // previous values.
            Fragment currentFragment = app.shownScreen();
            if (currentFragment instanceof LiveTvFragment) {
                ((LiveTvFragment) currentFragment).reloadData();
            }

            if (data.containsKey(StringCrypto.decryptString(27, ""))) {
                AppSettings.autoPlay = (boolean) data.get(StringCrypto.decryptString(20, ""));
            }

            if (data.containsKey(StringCrypto.decryptString(-51, ""))) {
                AppSettings.darkMode = (boolean) data.get(StringCrypto.decryptString(40, ""));
            }

            if (data.containsKey(StringCrypto.decryptString(-99, ""))) {
                AppSettings.language = (String) data.get(StringCrypto.decryptString(294, ""));
            }

            if (data.containsKey(StringCrypto.decryptString(260, ""))) {
                AppSettings.parentalLock = (boolean) data.get(StringCrypto.decryptString(112, ""));
            }

            // Starts a one-shot read of the remote settings document, whose result goes to
            // SyncWriter.applyRemote.
            getOrCreate(app, syncCallbacks).listenForUpdates();

            // When the flag is present and true, app state and the screen are refreshed and the
            // sync dialog is opened with the same Firestore handle.
            if (data.containsKey(StringCrypto.decryptString(300, "")) && (boolean) data.get(StringCrypto.decryptString(6, ""))) {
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
        // Nothing is uploaded unless remote or local sync is enabled.
        if (!AppSettings.remoteSync && !AppSettings.localSync) return;

        // The per-device settings map is built only when local sync is off, which means remote
        // sync is on. Each value is read from preferences with a fixed default, for example 1 for
        // the int and 5000L for the long.
        if (!AppSettings.localSync) {
            DocumentReference userRef = firestore
                    .collection(StringCrypto.decryptString(132, ""))
                    .document(StringCrypto.decryptString(106, ""));
            CollectionReference devicesRef = userRef.collection(StringCrypto.decryptString(250, ""));

            HashMap<String, Object> data = new HashMap<>();
            data.put(StringCrypto.decryptString(164, ""), AppSettings.deviceName);
            data.put(StringCrypto.decryptString(186, ""), AppSettings.preferences.getString(StringCrypto.decryptString(198, ""), StringCrypto.decryptString(190, "")));
            data.put(StringCrypto.decryptString(40, ""), AppSettings.preferences.getString(StringCrypto.decryptString(234, ""), StringCrypto.decryptString(250, "")));
            data.put(StringCrypto.decryptString(196, ""), AppSettings.preferences.getBoolean(StringCrypto.decryptString(170, ""), true));
            data.put(StringCrypto.decryptString(142, ""), AppSettings.preferences.getBoolean(StringCrypto.decryptString(136, ""), true));
            data.put(StringCrypto.decryptString(206, ""), AppSettings.preferences.getInt(StringCrypto.decryptString(210, ""), 1));
            data.put(StringCrypto.decryptString(90, ""), AppSettings.preferences.getBoolean(StringCrypto.decryptString(244, ""), false));
            data.put(StringCrypto.decryptString(164, ""), AppSettings.preferences.getString(StringCrypto.decryptString(122, ""), StringCrypto.decryptString(252, "")));
            data.put(StringCrypto.decryptString(855, ""), AppSettings.preferences.getBoolean(StringCrypto.decryptString(230, ""), true));
            data.put(StringCrypto.decryptString(176, ""), AppSettings.preferences.getString(StringCrypto.decryptString(178, ""), StringCrypto.decryptString(22, "")));
            data.put(StringCrypto.decryptString(65, ""), AppSettings.preferences.getBoolean(StringCrypto.decryptString(298, ""), false));
            data.put(StringCrypto.decryptString(178, ""), AppSettings.preferences.getBoolean(StringCrypto.decryptString(144, ""), false));
            data.put(StringCrypto.decryptString(40, ""), AppSettings.preferences.getBoolean(StringCrypto.decryptString(236, ""), false));
            data.put(StringCrypto.decryptString(284, ""), AppSettings.preferences.getString(StringCrypto.decryptString(268, ""), ""));
            data.put(StringCrypto.decryptString(164, ""), AppSettings.preferences.getString(StringCrypto.decryptString(39, ""), ""));
            data.put(StringCrypto.decryptString(196, ""), AppSettings.preferences.getString(StringCrypto.decryptString(3, ""), ""));
            data.put(StringCrypto.decryptString(120, ""), AppSettings.preferences.getString(StringCrypto.decryptString(68, ""), ""));
            data.put(StringCrypto.decryptString(172, ""), AppSettings.preferences.getBoolean(StringCrypto.decryptString(268, ""), false));
            // The key comes from a string resource and serves as both the map key and the
            // preference key.
            data.put(ResourceText.getString(R.string.buffer),
                    AppSettings.preferences.getString(ResourceText.getString(R.string.buffer), StringCrypto.decryptString(268, "")));
            data.put(StringCrypto.decryptString(114, ""), AppSettings.preferences.getString(StringCrypto.decryptString(206, ""), StringCrypto.decryptString(192, "")));
            data.put(StringCrypto.decryptString(280, ""), AppSettings.preferences.getBoolean(StringCrypto.decryptString(87, ""), true));
            data.put(StringCrypto.decryptString(296, ""), AppSettings.preferences.getBoolean(StringCrypto.decryptString(146, ""), false));
            data.put(StringCrypto.decryptString(118, ""), AppSettings.preferences.getBoolean(StringCrypto.decryptString(196, ""), false));
            data.put(StringCrypto.decryptString(150, ""), AppSettings.preferences.getBoolean(StringCrypto.decryptString(138, ""), true));
            data.put(StringCrypto.decryptString(777, ""), AppSettings.preferences.getBoolean(StringCrypto.decryptString(6, ""), false));
            data.put(StringCrypto.decryptString(102, ""), AppSettings.preferences.getBoolean(StringCrypto.decryptString(104, ""), false));
            data.put(StringCrypto.decryptString(160, ""), AppSettings.preferences.getBoolean(StringCrypto.decryptString(4, ""), false));
            data.put(StringCrypto.decryptString(242, ""), AppSettings.preferences.getBoolean(StringCrypto.decryptString(89, ""), false));
            data.put(StringCrypto.decryptString(31, ""), AppSettings.preferences.getBoolean(StringCrypto.decryptString(316, ""), false));
            data.put(StringCrypto.decryptString(302, ""), AppSettings.preferences.getBoolean(StringCrypto.decryptString(275, ""), false));
            data.put(StringCrypto.decryptString(144, ""), AppSettings.preferences.getString(StringCrypto.decryptString(350, ""), ""));
            data.put(StringCrypto.decryptString(260, ""), AppSettings.preferences.getBoolean(StringCrypto.decryptString(180, ""), false));
            data.put(StringCrypto.decryptString(252, ""), AppSettings.preferences.getBoolean(StringCrypto.decryptString(242, ""), false));
            data.put(StringCrypto.decryptString(262, ""), AppSettings.preferences.getBoolean(StringCrypto.decryptString(200, ""), false));
            data.put(StringCrypto.decryptString(3, ""), AppSettings.preferences.getLong(StringCrypto.decryptString(190, ""), 5000L));
            data.put(StringCrypto.decryptString(192, ""), AppSettings.preferences.getBoolean(StringCrypto.decryptString(252, ""), false));

            // Existence is checked first because writeWhenReady chooses update or set from the
            // result; the map is captured by the listener and written later, off this call.
            DocumentReference settingsDoc = devicesRef.document(AppSettings.userKey);

            settingsDoc.collection(StringCrypto.decryptString(70, "")).document(StringCrypto.decryptString(296, "")).get()
                    .addOnCompleteListener(task -> writeWhenReady(devicesRef, data, task));
        }

        // The parent path depends on local sync, and SyncWriter receives the same flag and key to
        // pick the documents below it.
        CollectionReference syncRef;
        if (AppSettings.localSync) {
            syncRef = firestore
                    .collection(StringCrypto.decryptString(260, ""))
                    .document(StringCrypto.decryptString(165, ""))
                    .collection(StringCrypto.decryptString(875, ""));
        } else {
            syncRef = firestore
                    .collection(StringCrypto.decryptString(272, ""))
                    .document(StringCrypto.decryptString(190, ""))
                    .collection(StringCrypto.decryptString(101, ""));
        }

        if (AppSettings.localSync) {
            // Registration runs before any preference or data sync so those writes go to a key
            // that is already registered.
            SyncWriter.registerLocalSync(syncRef, AppSettings.localSyncKey);
        }
        SyncWriter.syncPreferences(syncRef, AppSettings.userKey, AppSettings.preferences, app,
                AppSettings.localSync, AppSettings.localSyncKey, AppSettings.syncOptions);
        SyncWriter.syncPrimaryData(AppSettings.primarySyncData, syncRef, AppSettings.userKey, app,
                AppSettings.localSync, AppSettings.localSyncKey);
        SyncWriter.syncSecondaryData(AppSettings.secondarySyncData, syncRef, AppSettings.userKey, app,
                AppSettings.localSync, AppSettings.localSyncKey);
    }

    public void backupStringSets() {
        // Runs when remote sync is on, or when local sync and parental lock are both on.
        if (!AppSettings.remoteSync && (!AppSettings.localSync || !AppSettings.parentalLock)) return;

        CollectionReference devicesRef = firestore.collection(StringDecoder.decodeString("", 212));
        CollectionReference settingsRef = devicesRef
                .document(StringDecoder.decodeString("", 176))
                .collection(StringDecoder.decodeString("", 74))
                .document(AppSettings.userKey)
                .collection(StringDecoder.decodeString("", 104));
        DocumentReference statsDoc = settingsRef.document(StringDecoder.decodeString("", -59));

        Map<String, Object> data = new HashMap<>();
        String watchedKey = StringDecoder.decodeString("", 236);
        String ratedKey = StringDecoder.decodeString("", 338);
        // Each string set is copied into a new ArrayList because Firestore cannot serialise a Java
        // Set, and because the set returned by getStringSet must not be modified.
        data.put(watchedKey, new ArrayList<>(AppSettings.preferences.getStringSet(StringDecoder.decodeString("", 222), new HashSet<>())));
        data.put(ratedKey, new ArrayList<>(AppSettings.preferences.getStringSet(StringDecoder.decodeString("", 266), new HashSet<>())));

        // Merge replaces these two list fields wholesale and keeps any other fields of the
        // document.
        statsDoc.set(data, SetOptions.merge());
    }

    /**
     * Applies an array change for one value to a field of a remote document.
     */
    public void updateField(String collectionPath, String value, String fieldName, boolean shouldAdd) {
        // Applies one array change for one value. For example, adding the same value twice leaves
        // it in the array once, and a remove deletes every copy of it.
        if (!AppSettings.remoteSync && !AppSettings.localSync) return;

        Map<String, Object> update = new HashMap<>();
        // fieldName only selects which of two decoded field pairs is changed; it is not itself
        // written as a field name.
        if (fieldName.equals(StringDecoder.decodeString("", -105))) {
            if (shouldAdd) {
                update.put(StringDecoder.decodeString("", -25), FieldValue.arrayUnion(value));
            } else {
                update.put(StringDecoder.decodeString("", 80), FieldValue.arrayRemove(value));
            }
        } else {
            if (shouldAdd) {
                update.put(StringDecoder.decodeString("", 324), FieldValue.arrayUnion(value));
            } else {
                update.put(StringDecoder.decodeString("", 47), FieldValue.arrayRemove(value));
            }
        }

        DocumentReference docRef;
        // Remote sync wins when both flags are set, so the document sits under the user key rather
        // than the device key.
        if (AppSettings.remoteSync) {
            docRef = firestore
                    .collection(StringDecoder.decodeString("", 234))
                    .document(StringDecoder.decodeString("", -28))
                    .collection(StringDecoder.decodeString("", 957))
                    .document(AppSettings.userKey)
                    .collection(StringDecoder.decodeString("", 192))
                    .document(collectionPath);
        } else {
            docRef = firestore
                    .collection(StringDecoder.decodeString("", 126))
                    .document(StringDecoder.decodeString("", 156))
                    .collection(StringDecoder.decodeString("", 8))
                    .document(ViewUtils.getDeviceKey())
                    .collection(StringDecoder.decodeString("", 174))
                    .document(collectionPath);
        }

        // A merge set creates the document if it is missing, where update would fail.
        docRef.set(update, SetOptions.merge());
    }

    /**
     * Note the argument order: the document name comes first here but second in writeUserData.
     */
    public void writeInBackground(String docName, String collectionPath, TvShowProgress showProgress) {
        if (!AppSettings.remoteSync && !AppSettings.localSync) return;
        // Runs on an IO thread with no result or error handlers; writeUserData catches its own
        // exceptions.
        Observable.create((ObservableEmitter<Object> callback) -> {
            writeUserData(collectionPath, docName, showProgress, callback);
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Reset all remote list entries for a given document.
     */
    public void resetRemoteEntries(String docName) {
        // Clears two list fields by writing empty lists with merge; other fields of the document
        // stay as they are.
        if (!AppSettings.remoteSync && !AppSettings.localSync) return;

        DocumentReference settingsDoc;

        if (AppSettings.remoteSync) {
            String path = StringCrypto.decode(62, "");
            settingsDoc = firestore
                    .collection(path)
                    .document(StringCrypto.decryptString(238, ""))
                    .collection(StringCrypto.decryptString(346, ""))
                    .document(AppSettings.userKey)
                    .collection(StringCrypto.decryptString(1953, ""))
                    .document(docName);
        } else {
            String path = StringCrypto.decode(104, "");
            settingsDoc = firestore
                    .collection(path)
                    .document(StringCrypto.decryptString(49, ""))
                    .collection(StringCrypto.decryptString(19, ""))
                    .document(ViewUtils.getDeviceKey())
                    .collection(StringCrypto.decryptString(320, ""))
                    .document(docName);
        }

        Map<String, Object> data = new HashMap<>();
        data.put(StringCrypto.decode(280, ""), new ArrayList<String>());
        data.put(StringCrypto.decode(64, ""), new ArrayList<String>());

        settingsDoc.set(data, SetOptions.merge());
    }

    /**
     * Despite its name, this performs a single read and attaches no listener.
     */
    public void listenForUpdates() {
        try {
            // && binds tighter than ||, so this means remote sync, or local sync together with
            // parental lock.
            if (AppSettings.remoteSync || AppSettings.localSync && AppSettings.parentalLock) {
                String path = StringDecoder.decodeString("", 118);
                CollectionReference settingsRef = firestore
                        .collection(path)
                        .document(StringDecoder.decodeString("", 316))
                        .collection(StringDecoder.decodeString("", -54))
                        .document(AppSettings.userKey)
                        .collection(StringDecoder.decodeString("", 3));

                // A found document goes to SyncWriter.applyRemote through applySnapshot; a failed
                // read is only printed.
                settingsRef.document(StringDecoder.decodeString("", 206))
                        .get()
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

    /**
     * The field holds only the newest registration, so call removeListeners first when already
     * listening, or the older listener can no longer be detached.
     */
    public void startListening() {
        try {
            DocumentReference settingsDoc = firestore
                    .collection(StringCrypto.decryptString(278, ""))
                    .document(StringCrypto.decryptString(31, ""))
                    .collection(StringCrypto.decryptString(362, ""))
                    .document(AppSettings.userKey)
                    .collection(StringCrypto.decryptString(30, ""))
                    .document(StringCrypto.decryptString(5, ""));

            // Firestore calls onListenerEvent on the main thread for the initial state and every
            // later change until removeListeners detaches it.
            snapshotListener = settingsDoc.addSnapshotListener(this::onListenerEvent);
        } catch (Exception e) {
            // no-op
        }
    }

    /**
     * snapshots are the remote documents compared against local playlists. userId is used as a
     * path segment only when local sync is on.
     */
    public void processSnapshots(List<DocumentSnapshot> snapshots, String userId) {
        // syncLocalWithRemote runs on an IO thread, and each emitted map is written on the main
        // thread in emission order.
        Observable.create((ObservableEmitter<Object> callback) -> {
            syncLocalWithRemote(snapshots, callback);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(payload -> writeMapToFirestore(userId, payload))
                .subscribe();
    }
}
