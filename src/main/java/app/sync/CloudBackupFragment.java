/*
 * Lists the account's backups in cloud storage and creates new ones. refresh() fetches the folder
 * listing asynchronously and then rebuilds the adapter, the count text and the add button's state.
 * onAddClicked gathers the profile through collect(), encrypts it and uploads it, then refreshes
 * again. Restores come back through onJsonReceived, which hands the decrypted JSON to restore().
 * collect() and restore() are static and share their JSON layout with the cloud sync writer, so
 * both paths must keep the "settings", "playlists" and "favourites" keys in step.
 */
package app.sync;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;
import com.infa.im.guardianstreams.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import api.AppSettings;
import api.PlaybackViewCallbacks;
import app.adapter.CloudBackupAdapter;
import app.billing.BillingManager;
import app.concurrent.RealmConfigHelper;
import app.config.PlaylistEntry;
import crypto.BackupCrypto;
import io.realm.Realm;
import vod.CatchUpItem;
import vod.ChannelItem;
import vod.EpgChannel;
import vod.Track;

/**
 * The cloud backup screen: the account's backups in cloud storage (at most five, listed by
 * CloudBackupAdapter, which restores or deletes one), and a button that saves the settings,
 * playlists and favourite channels as a new backup encrypted with a password, and a button that
 * opens the store's purchase flow. Nothing here is gated by a purchase: the app's code gates none.
 */
public class CloudBackupFragment extends Fragment implements PlaybackViewCallbacks {

    /**
     * The limit is enforced only by disabling the add button once the listing holds this many
     * items.
     */
    static final int MAX_BACKUPS = 5;

    private TextView summary;
    private Button addButton;
    private RecyclerView list;
    private BillingManager billing;
    /**
     * Replaced by a new list on every refresh, so the adapter always gets the listing that was
     * just fetched.
     */
    private List<StorageReference> backups = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cloud_backup_screen, container, false);
        summary = view.findViewById(R.id.backup_summary);
        addButton = view.findViewById(R.id.backup_add);
        list = view.findViewById(R.id.backup_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        addButton.setOnClickListener(v -> onAddClicked(view));
        // The lambda reads billing only when the button is clicked, so the field can be assigned
        // on the next line.
        view.findViewById(R.id.backup_buy).setOnClickListener(v -> billing.purchase(requireActivity()));
        billing = BillingManager.getInstance((AppSettings) requireActivity());
        billing.initBillingClient(requireContext());
        refresh();
        return view;
    }

    /**
     * Every backup of an account lives under backups/<accountName>/, so the listing and the
     * uploads use the same path.
     */
    static StorageReference folder() {
        return FirebaseStorage.getInstance().getReference().child("backups").child(AppSettings.accountName);
    }

    void refresh() {
        folder().listAll().addOnSuccessListener(result -> {
            // The listing arrives asynchronously, possibly after the fragment has left its
            // activity; requireContext() would throw then.
            if (!isAdded()) return;
            backups = new ArrayList<>(result.getItems());
            list.setAdapter(new CloudBackupAdapter(backups, requireContext(), this, summary, addButton));
            // For example, three items give "3/5 Backups for <account>" and leave add enabled;
            // five items disable it.
            summary.setText(backups.size() + "/" + MAX_BACKUPS + " Backups for " + AppSettings.accountName);
            addButton.setEnabled(backups.size() < MAX_BACKUPS);
        });
    }

    private void onAddClicked(View view) {
        // The nickname is trimmed and becomes the object name, while the password is used exactly
        // as typed.
        String nickname = ((EditText) view.findViewById(R.id.backup_nickname)).getText().toString().trim();
        String password = ((EditText) view.findViewById(R.id.backup_password)).getText().toString();
        if (nickname.isEmpty() || password.isEmpty()) {
            Toast.makeText(getContext(), "Nickname and password cannot be empty!", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // A name-based UUID is deterministic, so every backup of the same account gets the
            // same salt and can be decrypted with only the password.
            String salt = UUID.nameUUIDFromBytes(AppSettings.accountName.getBytes()).toString();
            String backup = BackupCrypto.create(password, salt, new byte[16]).encrypt(collect().toString());
            // Stored as <nickname>.backup, so reusing a nickname addresses the same object in
            // storage.
            folder().child(nickname + ".backup").putBytes(backup.getBytes())
                    .addOnSuccessListener(v -> {
                        if (!isAdded()) return;
                        Toast.makeText(getContext(), "Backup saved", Toast.LENGTH_SHORT).show();
                        refresh();
                    });
        } catch (Exception e) {
            // Catches synchronous failures of collect() and encryption; the upload's own outcome
            // is reported only through the success listener.
            Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
        }
    }

    /** The settings (a long as {"long": value}, which JSON would read back as an int), playlists and favourite channels of this profile. */
    static JSONObject collect() throws Exception {
        JSONObject settings = new JSONObject();
        for (Map.Entry<String, ?> e : AppSettings.preferences.getAll().entrySet()) {
            // Example: a long 5 is written as {"long":5}. restore() sees a JSONObject and calls
            // putLong(5), instead of reading back an Integer and calling putInt.
            Object value = e.getValue() instanceof Set ? new JSONArray((Set<?>) e.getValue())
                    : e.getValue() instanceof Long ? new JSONObject().put("long", e.getValue()) : e.getValue();
            settings.put(e.getKey(), value);
        }
        Gson gson = new Gson();
        JSONArray playlists = new JSONArray();
        JSONArray favourites = new JSONArray();
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        // copyFromRealm detaches the objects, so Gson can read plain fields; this must happen
        // before realm.close().
        for (PlaylistEntry entry : realm.copyFromRealm(realm.where(PlaylistEntry.class).findAll())) {
            playlists.put(new JSONObject(gson.toJson(entry)));
        }
        // Only tracks whose favorite flag is true are included.
        for (Track track : realm.copyFromRealm(realm.where(Track.class).equalTo("favorite", true).findAll())) {
            favourites.put(new JSONObject(gson.toJson(track)));
        }
        realm.close();
        return new JSONObject().put("settings", settings).put("playlists", playlists).put("favourites", favourites);
    }

    /** Restores a decrypted backup into this profile. */
    @Override
    public void onJsonReceived(JSONObject backup) {
        try {
            restore(backup);
            if (isAdded()) Toast.makeText(getContext(), "Backup restored", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
        }
    }

    /** Settings first, then the playlists and favourite channels this profile lacks (also the cloud sync's restore). */
    static void restore(JSONObject backup) throws Exception {
        android.content.SharedPreferences.Editor editor = AppSettings.preferences.edit();
        JSONObject settings = backup.getJSONObject("settings");
        for (java.util.Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = settings.get(key);
            // The order of the branches matters: Integer and Long are tested before the general
            // Number branch, and only other numbers become floats. For example, true goes to
            // putBoolean, 42 to putInt, {"long":5} to putLong, and ["a","b"] to a string set.
            if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
            else if (value instanceof Integer) editor.putInt(key, (Integer) value);
            else if (value instanceof Long) editor.putLong(key, (Long) value);
            else if (value instanceof JSONObject) editor.putLong(key, ((JSONObject) value).getLong("long"));
            else if (value instanceof Number) editor.putFloat(key, ((Number) value).floatValue());
            else if (value instanceof JSONArray) {
                Set<String> set = new java.util.HashSet<>();
                for (int i = 0; i < ((JSONArray) value).length(); i++) set.add(((JSONArray) value).getString(i));
                editor.putStringSet(key, set);
            } else editor.putString(key, value.toString());
        }
        // Settings are applied before the playlists are parsed, so a failure in the playlists or
        // favourites part leaves the settings already restored.
        editor.apply();
        Gson gson = new Gson();
        JSONArray playlists = backup.getJSONArray("playlists");
        JSONArray favourites = backup.getJSONArray("favourites");
        List<PlaylistEntry> entries = new ArrayList<>();
        List<Track> tracks = new ArrayList<>();
        for (int i = 0; i < playlists.length(); i++) {
            entries.add(gson.fromJson(playlists.getJSONObject(i).toString(), PlaylistEntry.class));
        }
        for (int i = 0; i < favourites.length(); i++) {
            tracks.add(gson.fromJson(favourites.getJSONObject(i).toString(), Track.class));
        }
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        // Inside the transaction each query also sees rows inserted earlier in the same loop. An
        // entry whose key already exists is left untouched. A track is skipped when a Track with
        // remoteId equal to its getId() exists.
        realm.executeTransaction(r -> {
            for (PlaylistEntry entry : entries) {
                if (r.where(PlaylistEntry.class).equalTo("key", entry.getKey()).findFirst() == null) r.insert(entry);
            }
            for (Track track : tracks) {
                if (r.where(Track.class).equalTo("remoteId", track.getId()).findFirst() == null) r.insert(track);
            }
        });
        realm.close();
    }

    // The playback callbacks belong to the player screen; this screen only restores backups.
    @Override public void switchPlayer() { }
    @Override public void restartPlayback(boolean force, boolean activityExit, boolean switchChannel, boolean autoplay) { }
    @Override public void updateVideoSize(String videoHeight, String videoWidth) { }
    @Override public void openArchive(String title, CatchUpItem archiveItem) { }
    @Override public void showProgramPreview(EpgChannel epgObject, int previewOption, ChannelItem vod, boolean mIsvodChecker, LinearLayout mMainLayout) { }
    @Override public void updatePlayPause(String jsonData, String type, ImageButton buttonPausePlayer) { }
    @Override public void dismissOverlay() { }
    @Override public void showProgramOptions(EpgChannel epgObject, int previewOption) { }
    @Override public void playCatchUp(String activityType, String channelName, String logoUrl, String programTitle, String programStart, String programEnd, int streamId, int streamType, HorizontalGridView mHorizontalGridView, Calendar selectedTime, Calendar currentTime, ChannelItem mVodChannel) { }
}
