package com.gardario.im.vod;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import app.sync.FirestoreSyncManager;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;
import app.concurrent.RealmConfigHelper;
import app.concurrent.DialogFactory;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.List;

import api.TrackListListener;
import api.BooksViewModel;
import api.AppSettings;
import app.adapter.StringCrypto;
import app.adapter.ExternalPlayerAdapter;
import app.model2.TvShowProgress;
import app.vod.rows.EpisodeAdapter;
import app.vod.rows.SettingsAdapter;
import options.ItemOptions;
import vod.DownloadRecord;
import vod.EpisodeInfo;
import vod.Playlist;
import vod.Track;
import debug.DebugFlags;
import cipher.StringCipher;

import codec.StringDecoder;

import text.TextDecoder;

public class MoviesFragment extends Fragment
        implements TrackListListener {

    private Dialog dialog;
    // Chooses createWatchList() over buildPlaylist() when queuing a download.
    public boolean seriesMode;
    public Track currentChannel;
    public int episodeNumber;
    private VerticalGridView gridView;
    private TextView optionLabel;
    public boolean isLoading;
    public boolean isPlaying;
    private DownloadTask loadTask;
    private ImageView posterView;
    public BooksViewModel adapter2;
    private Dialog progressDialog;
    private TextView countText;
    private String baseUrl2;
    public boolean isRefreshing = false;
    private String titlePrefix = "";
    private String titleSuffix = "";
    private String basePath = "";
    private HorizontalGridView horizontalGrid = null;
    private List<Playlist> movieList = new ArrayList<>();
    public boolean downloadPending = false;
    public boolean isOptionsEnabled = false;
    private int loadState = 0;
    private boolean isLocked = false;
    private String searchQuery;
    public boolean autoFirstLinkTrailer;
    private boolean isBuffering;
    private List<TvShowProgress> continueWatchingList;
    private boolean isDirty;
    private int currentPosition;
    private int totalCount;
    private List<DownloadRecord> downloadList;
    private List<String> downloadPaths;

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
                    int seed = StringCipher.seed();
                    Toast.makeText(context,
                            StringCipher.decode(seed * 3 % seed == 0 ? "" : StringCipher.decode("", 115),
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
                    int seed = StringCipher.seed();
                    String title = StringCipher.decode(seed * 4 % seed == 0 ? ""
                            : FirebaseStorage$2.b(27, ""), Integer.parseInt("") == 0 ? 172 : keyValue);
                    int seed2 = StringCipher.seed();
                    showDialog(title, StringCipher.decode(seed2 * 3 % seed2 == 0
                                    ? ""
                                    : StringDecoder.decode("", 93), 1323),
                            false);
                }
            } else {
                try {
                    Context context = n0();
                    int seed = StringCipher.seed();
                    String text = seed * 2 % seed != 0 ? StringCipher.decode("", 28) : "";
                    (Integer.parseInt("") == 0 ? Toast.makeText(context, StringCipher.decode(text, 4), Toast.LENGTH_SHORT) : noToast).show();
                    Runnable myRunnable = () -> {
                        refreshLists();
                    };
                    Thread downloadThread = new Thread(myRunnable);
                    downloadThread.start();
                    downloadPending = false;
                } catch (Exception e) {
                    int seed = StringCipher.seed();
                    String title = StringCipher.decode(seed * 3 % seed != 0 ? TextDecoder.decode("", 19, 114)
                            : "", 1485);
                    int seed2 = StringCipher.seed();
                    showDialog(title, StringCipher.decode(seed2 * 4 % seed2 != 0 ? StringCrypto.decode(59, "")
                                    : "",
                            (Integer.parseInt("") != 0 ? 1 : baseKey) + 10), false);
                }
            }
        }
        else if (optionType == 1) {

            if (isChecked) {
                if (downloadList.isEmpty()) {
                    Context context = n0();
                    int seed = StringCipher.seed();
                    Toast.makeText(context,
                            StringCipher.decode(seed * 3 % seed == 0 ? ""
                                    : FirebaseStorage$2.b(17, ""), Integer.parseInt("") == 0 ? 264 : keyValue), Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        Context context = n0();
                        int seed = StringCipher.seed();
                        String text = seed * 3 % seed == 0 ? "" : TextDecoder.decode("", 84, 41);
                        (Integer.parseInt("") == 0 ? Toast.makeText(context, StringCipher.decode(text, 261), Toast.LENGTH_SHORT) : noToast).show();
                        Runnable myRunnable = () -> {
                            reloadView();
                        };
                        Thread downloadThread = new Thread(myRunnable);
                        downloadThread.start();
                    } catch (Exception e) {
                        int seed = StringCipher.seed();
                        String text = seed * 2 % seed != 0 ? FirebaseStorage$2.b(6, "") : "";
                        if (Integer.parseInt("") != 0) {
                            keyShift = 48;
                        } else {
                            keyValue = 189;
                        }
                        String title = StringCipher.decode(text, keyValue + keyShift);
                        int seed2 = StringCipher.seed();
                        showDialog(title, StringCipher.decode(seed2 * 3 % seed2 != 0 ? StringCipher.decode("", 85)
                                        : "",
                                142), false);
                    }
                }
            } else {
                // Wipe the playlist snapshot so playback falls back to single-item mode.
                deleteSavedEntry();
                Context context = n0();
                int seed = StringCipher.seed();
                Toast.makeText(context,
                        StringCipher.decode(seed * 4 % seed != 0 ? StringCrypto.decode(72, "") : "",
                                Integer.parseInt("") == 0 ? 154 : keyValue), Toast.LENGTH_SHORT).show();
            }
        }






        else if (optionType == 5) {
            if (isChecked) {
                SharedPreferences.Editor editor = AppSettings.prefs.edit();
                int seed = StringCipher.seed();
                editor.putBoolean(StringCipher.decode(seed * 2 % seed == 0 ? ""
                                : StringCipher.decode("", 117),
                        Integer.parseInt("") == 0 ? 152 : keyValue), false).apply();
                isOptionsEnabled = false;
            }else{
                SharedPreferences.Editor editor = AppSettings.prefs.edit();
                int seed = StringCipher.seed();
                String key = seed * 4 % seed != 0
                        ? TextDecoder.decode("", 110, 115)
                        : "";
                int keyBase;
                if (Integer.parseInt("") != 0) {
                    keyBase = 1;
                } else {
                    extraKey = 120;
                    keyBase = 224;
                }
                editor.putBoolean(StringCipher.decode(key, keyBase + extraKey), true).apply();
                isOptionsEnabled = true;
            }

        }
        else {
            int fallbackKey = 32;
            if (optionType == 7) {
                if(isChecked){
                    SharedPreferences.Editor editor = AppSettings.prefs.edit();
                    int seed = StringCipher.seed();
                    editor.putBoolean(StringCipher.decode(seed * 5 % seed != 0 ? StringCrypto.decode(32, "") : "",
                            4), true).apply();
                    isRefreshing = true;

                }else{
                    SharedPreferences.Editor editor = AppSettings.prefs.edit();
                    int seed = StringCipher.seed();
                    editor.putBoolean(StringCipher.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 117) : "", 609),
                            false).apply();
                    isRefreshing = false;

                }
            }
            else if (optionType == 9) {
                if(isChecked){

                    isPlaying = true;
                    SharedPreferences.Editor editor = AppSettings.prefs.edit();
                    int seed = StringCipher.seed();
                    editor.putBoolean(StringCipher.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 84)
                            : "", 152), true).apply();

                }else{
                    isPlaying = false;

                    SharedPreferences.Editor editor = AppSettings.prefs.edit();
                    int seed = StringCipher.seed();
                    editor.putBoolean(StringCipher.decode(seed * 4 % seed == 0 ? ""
                                    : FirebaseStorage$2.b(28, ""), Integer.parseInt("") == 0 ? 166 : keyValue), false)
                            .apply();

                }
            }
            else if (optionType == 10) {
                if(isChecked){
                    autoFirstLinkTrailer = true;
                    SharedPreferences.Editor editor = AppSettings.prefs.edit();
                    int seed = StringCipher.seed();
                    String key = seed * 5 % seed != 0 ? StringCipher.decode("", 51)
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
                    editor.putBoolean(StringCipher.decode(key, keyBase + addend), true).apply();
                } else {
                    autoFirstLinkTrailer = false;
                    SharedPreferences.Editor editor = AppSettings.prefs.edit();
                    int seed = StringCipher.seed();
                    editor.putBoolean(StringCipher.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 23)
                            : "", -25), false).apply();
                }
            }
            else if (optionType == 6) {

                isLoading = isChecked;
                SharedPreferences.Editor editor = AppSettings.prefs.edit();
                int seed = StringCipher.seed();
                String key = seed * 4 % seed != 0 ? StringCrypto.decode(114, "")
                        : "";
                if (Integer.parseInt("") == 0) {
                    keyValue = 176;
                    fallbackKey = 112;
                }
                editor.putBoolean(StringCipher.decode(key, keyValue + fallbackKey), isLoading).apply();

            }

            else if (optionType == 4) {
                DebugFlags.enabled = isChecked;
                SharedPreferences.Editor editor = AppSettings.prefs.edit();
                int seed = StringCipher.seed();
                String key = seed * 5 % seed == 0 ? ""
                        : StringDecoder.decode("", 112);
                if (Integer.parseInt("") == 0) {
                    extraKey = 90;
                    keyValue = 118;
                }
                editor.putBoolean(StringCipher.decode(key, keyValue + extraKey), DebugFlags.enabled).apply();
            }
        }


    }

    /**
     * Updates the favourite flag of a title and pushes the change through the sync manager.
     */
    public void setFavorite(Track currentMovie, boolean isChecked) {

        Realm.getInstance(RealmConfigHelper.buildRealmConfig()).n1(realm -> applyFlag(currentMovie, isChecked, realm));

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
                seed = StringCrypto.seed();
                tagKey = second + (third + (first + 13));
            }
            syncManager.updateField(imagePath, itemName,
                    StringCrypto.decode(tagKey, seed * 4 % seed == 0 ? "" : TextDecoder.decode("", 33, 38)), false);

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
            int seed2 = StringCrypto.seed();
            syncManager.updateField(imagePath, itemName,
                    StringCrypto.decode(tagKey, seed2 * 3 % seed2 != 0 ? TextDecoder.decode("", 60, 67) : ""),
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
            int seed = TextDecoder.seed();
            newTrack.setPoster(builder.append(TextDecoder.decode(seed * 5 % seed == 0 ? "" : FirebaseStorage$2.b(30, ""), 1197,
                    118)).append(titlePrefix).append("").append(titleSuffix).append("").append(newTrack.getEpisodeId()).append("").append(newTrack.getDescription())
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
            int seed = FirebaseStorage$2.a();
            label.setText(builder.append(FirebaseStorage$2.b(key,
                    seed * 4 % seed != 0 ? TextDecoder.decode("", 37, 95) : "")).append(totalCount).toString());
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
                ? DialogFactory.create(activity, owner.n0(), channelTitle, AppSettings.prefs, playerAdapter, false, null, -1, this)
                : noDialog;
        dialog = progressDialog;
    }

}
