package app.sync;

import android.content.SharedPreferences;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.SetOptions;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import api.AppSettings;
import app.concurrent.ViewUtils;
import stream.crypto.StringDecoder;

/**
 * FirestoreSyncManager's writer: puts this profile's settings, playlists and favourite channels into
 * the account's settings document in the cloud, and applies that document to another profile.
 */
class SyncWriter {

    /** The document FirestoreSyncManager.listenForUpdates reads, under the account's (or local sync) key. */
    static DocumentReference settingsDoc(CollectionReference syncRef, String key) {
        return syncRef.document(key).collection(StringDecoder.decodeString("", 3)).document(StringDecoder.decodeString("", 206));
    }

    /** Records this device under the local sync key. */
    static void registerLocalSync(CollectionReference syncRef, String localSyncKey) {
        Map<String, Object> device = new HashMap<>();
        device.put(ViewUtils.getDeviceKey(), System.currentTimeMillis());
        syncRef.document(localSyncKey).set(device, SetOptions.merge());
    }

    static void syncPreferences(CollectionReference syncRef, String userKey, SharedPreferences preferences, AppSettings app,
                                boolean localSync, String localSyncKey, SetOptions options) {
        JSONObject settings = (JSONObject) part("settings");
        settings.remove("device_key");
        write(syncRef, localSync ? localSyncKey : userKey, "settings", settings.toString(), options);
    }

    /** The playlists, stored under the field named by AppSettings.primarySyncData. */
    static void syncPrimaryData(String field, CollectionReference syncRef, String userKey, AppSettings app,
                                boolean localSync, String localSyncKey) {
        write(syncRef, localSync ? localSyncKey : userKey, field, part("playlists").toString(), SetOptions.merge());
    }

    /** The favourite channels, stored under the field named by AppSettings.secondarySyncData. */
    static void syncSecondaryData(String field, CollectionReference syncRef, String userKey, AppSettings app,
                                  boolean localSync, String localSyncKey) {
        write(syncRef, localSync ? localSyncKey : userKey, field, part("favourites").toString(), SetOptions.merge());
    }

    /** One part of what a cloud backup holds (CloudBackupFragment.collect). */
    private static Object part(String name) {
        try {
            return CloudBackupFragment.collect().get(name);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(CollectionReference syncRef, String key, String field, String value, SetOptions options) {
        Map<String, Object> data = new HashMap<>();
        data.put(field, value);
        settingsDoc(syncRef, key).set(data, options);
    }

    /** Applies the account's settings document to this profile: settings, then the playlists and favourites it lacks. */
    static void applyRemote(DocumentSnapshot doc, AppSettings app) {
        try {
            JSONObject backup = new JSONObject()
                    .put("settings", new JSONObject(text(doc, "settings", "{}")))
                    .put("playlists", new JSONArray(text(doc, AppSettings.primarySyncData, "[]")))
                    .put("favourites", new JSONArray(text(doc, AppSettings.secondarySyncData, "[]")));
            CloudBackupFragment.restore(backup);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String text(DocumentSnapshot doc, String field, String empty) {
        String value = doc.getString(field);
        return value == null ? empty : value;
    }
}
