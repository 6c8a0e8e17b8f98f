/*
 * Plays one stream full screen through the shared PlaybackManager and turns remote keys, pop-up
 * row buttons and player-menu picks into track dialogs, seeks, the multi view, the guide, the
 * catch-up list, live recording and jumps to other screens. onCreate reads the extras, decides
 * whether the stream is live, loads any saved percentage from Realm, binds this activity as the
 * manager's callbacks and calls play. play seeks to the saved percentage once the player first
 * becomes ready. onStop saves progress for streams that aren't live, and onDestroy stops the
 * manager. openArchive swaps in a new address, so later saves go under that address.
 */
package com.gardario.im.players;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerControlView;
import androidx.leanback.widget.HorizontalGridView;

import com.gardario.core.ASerializable;
import com.gardario.core.InfaDatabaseHandler;
import com.gardario.im.broadcast.RecordIntentService;
import com.gardario.im.broadcast.RecordReceiver;
import com.gardario.im.recordings.RecordingStore;
import com.infa.im.guardianstreams.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import api.AppSettings;
import api.PlaybackViewCallbacks;
import app.adapter.StringCrypto;
import app.concurrent.RealmConfigHelper;
import app.model2.MovieProgress;
import app.player2.PlaybackManager;
import app.subtitles.ui.SubtitlesSettingsDialog;
import controller.ControllerManager;
import io.realm.Realm;
import logging.AppLog;
import stream.crypto.StringDecoder;
import vod.CatchUpItem;
import vod.ChannelItem;
import vod.EpgChannel;
import vod.ScheduleEntry;

/**
 * Full-screen player for one stream. The starting screen passes the stream's address, whether it
 * is live, and the id its resume position is saved under (the extras MoviesFragment writes).
 * Plays through PlaybackManager; a stream that isn't live resumes where it was left.
 */
public class PlayerActivity extends AppSettings implements PlaybackViewCallbacks, api2.InstallCallback {
    /**
     * Ten seconds per step. Left, right, rewind and fast-forward use it only for streams that
     * aren't live.
     */
    private static final long SEEK_STEP_MS = 10000;
    private String url;
    private boolean live;
    private String contentId;
    /**
     * Always 0 for a live stream. Any value above 0 makes play() seek once the player is ready.
     */
    private int savedPercent;
    /**
     * Written by updateVideoSize as width, "x", height, for example "1920x1080"; here it is only
     * logged.
     */
    private String videoSize = "";
    /** The guide over the player (the live TV screen with its guide grid); the guide key opens it. */
    private com.gardario.im.LiveTvFragment guide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        // The extras are read under keys that StringCrypto produces;
        // RecordingsRemindersFragment.onItem builds the address key with the same call, so the two
        // must change together.
        int key1 = StringCrypto.randomKey();
        url = getIntent().getStringExtra(StringCrypto.decryptString(190,
                key1 * 5 % key1 != 0 ? StringDecoder.decodeString("", 77) : ""));
        int key2 = StringCrypto.randomKey();
        // A missing live extra counts as not live.
        live = getIntent().getBooleanExtra(StringCrypto.decryptString(3,
                key2 * 5 % key2 != 0 ? StringCrypto.decryptString(99, "") : ""), false);
        int key3 = StringCrypto.randomKey();
        contentId = getIntent().getStringExtra(StringCrypto.decryptString(288,
                key3 * 5 % key3 != 0 ? StringCrypto.decryptString(28, "") : ""));
        // The channel live TV started is live (the pop-up shows its programme), whatever the extras say.
        live |= AppSettings.playingChannel != null && url != null && url.equals(AppSettings.playingChannel.getUrl());
        // A live stream never resumes, and a null or empty id also gives 0.
        savedPercent = live ? 0 : loadSavedPercent(contentId);
        PlaybackManager manager = PlaybackManager.getInstance();
        // The manager reports size, overlay and track events back through this activity's
        // callbacks.
        manager.bindView(this);
        ControllerManager.getInstance().setControls((PlayerControlView) findViewById(R.id.controls_modern));
        // The on-screen pop-up controls over the stream, with their row of buttons.
        device.DeviceInfo.detect(this);
        // The controller gets its own copy of the fixed-size button list, so nothing it does with
        // the list reaches the shared constant.
        app.player.ModernPopUpController.getInstance(this, true).loadChannels(new java.util.ArrayList<>(POP_UP_BUTTONS), this, false);
        // Without an address nothing plays, but the controls, the pop-up and a pending multi view
        // are still set up.
        if (url != null && !url.isEmpty()) {
            play();
        }
        // The main menu's Multi view entry opens the multi view on the channel it started.
        if (multiViewPending) {
            // The flag is cleared before the multi view opens, so it opens only once per request.
            multiViewPending = false;
            showMultiView();
        }
    }

    private void play() {
        PlaybackManager manager = PlaybackManager.getInstance();
        // The third argument is true only for streams that aren't live, which is the same test
        // that decides whether they resume.
        manager.prepare(url, false, !live, null, false, false, false, this);
        AppSettings.playerActive = true;
        // The seek has to wait for a ready player, because the duration that resumePosition needs
        // isn't known before then.
        if (savedPercent > 0 && manager.player != null) {
            manager.player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    if (state == Player.STATE_READY && manager.player != null) {
                        // The listener removes itself on the first READY. Otherwise every later
                        // return to READY, including the one after this seek, would jump back to
                        // the saved point.
                        manager.player.removeListener(this);
                        manager.seekTo(PlaybackManager.resumePosition(savedPercent, manager.getDuration()));
                    }
                }
            });
        }
    }

    /** The percentage saved for the stream, 0 when there is none. */
    static int loadSavedPercent(String id) {
        // A null or empty id returns 0 without opening Realm.
        if (id == null || id.isEmpty()) return 0;
        // Each call opens its own Realm instance and closes it in finally, even when the query
        // throws.
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        try {
            MovieProgress saved = realm.where(MovieProgress.class).equalTo("movieId", id).findFirst();
            // Only the first row whose movieId matches is read; no row gives 0.
            return saved == null ? 0 : saved.getProgressPercent();
        } finally {
            realm.close();
        }
    }

    /** Keeps the stream's progress under its id, replacing what was saved before. */
    static void saveProgress(String id, MovieProgress progress) {
        // Nothing is written for a missing id or a null progress.
        if (id == null || id.isEmpty() || progress == null) return;
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        try {
            // The lookup and the write share one transaction, so each id keeps a single row: it is
            // inserted when absent and updated in place otherwise.
            realm.executeTransaction(r -> {
                MovieProgress saved = r.where(MovieProgress.class).equalTo("movieId", id).findFirst();
                if (saved == null) {
                    // The passed object is stamped with the id before it is inserted.
                    progress.setMovieId(id);
                    r.insert(progress);
                } else {
                    // An existing row takes only the percentage and the last-watched time; its
                    // other fields stay as they were.
                    saved.setProgressPercent(progress.getProgressPercent());
                    saved.setLastWatchedTime(progress.getLastWatchedTime());
                }
            });
        } finally {
            realm.close();
        }
    }

    @Override
    protected void onStop() {
        // Only streams that aren't live save progress, under contentId as it is at the time of the
        // stop.
        if (!live) {
            saveProgress(contentId, getMovieProgress());
        }
        // Playback only pauses here; the player is stopped in onDestroy.
        PlaybackManager.getInstance().setPlaying(false);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        PlaybackManager.getInstance().stop(true, true);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PlaybackManager manager = PlaybackManager.getInstance();
        // While the pop-up shows, its focused buttons take the keys; down (the quick menu) and info show it.
        app.player.ModernPopUpController popUp = app.player.ModernPopUpController.getInstance(this, false);
        // While the pop-up shows, every key goes to scheduleAutoHide(-1) first, and arrows move
        // focus instead of seeking.
        if (popUp.isInfoVisible()) {
            popUp.scheduleAutoHide(-1);
            // Non-arrow keys map to 0, which skips the focus search and passes the key on to the
            // superclass.
            int direction = keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN : keyCode == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP
                    : keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
            View focused = getWindow().getDecorView().findFocus();
            View next = direction == 0 || focused == null ? null : focused.focusSearch(direction);
            // The arrows move between the pop-up's controls and its button row.
            if (next != null && next.requestFocus(direction)) return true;
            // An arrow with no focusable neighbour goes to the superclass, not to the seek cases
            // below.
            return super.onKeyDown(keyCode, event);
        }
        // With the pop-up hidden, down and info open it, so down never reaches the switch.
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_INFO) {
            popUp.show(false, -1, false, this);
            return true;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                // Toggles play-when-ready. With no player this sets playing to false.
                manager.setPlaying(manager.player != null && !manager.player.getPlayWhenReady());
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                // Live streams consume the key without seeking. The forward step isn't capped at
                // the duration.
                if (!live) manager.seekTo(manager.getCurrentPosition() + SEEK_STEP_MS);
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                // Clamped at zero: at 4 s, rewind seeks to 0 rather than to -6 s.
                if (!live) manager.seekTo(Math.max(0, manager.getCurrentPosition() - SEEK_STEP_MS));
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                // Opens track dialog type 1, the type the Audio Tracks button uses, but with
                // source 0 instead of TrackSource.CHANNEL.
                manager.showTrackDialog(1, this, 0);
                return true;
            case KeyEvent.KEYCODE_PROG_GREEN:
                showMultiView();
                return true;
            case KeyEvent.KEYCODE_GUIDE:
                showGuide();
                return true;
            case KeyEvent.KEYCODE_MENU:
                new SubtitlesSettingsDialog(this).show();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private void showGuide() {
        // Each call adds a new guide on top of the content and on the back stack. The field keeps
        // the latest one, and the guide callbacks below forward to it.
        guide = new com.gardario.im.LiveTvFragment();
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, guide).addToBackStack(null).commit();
    }

    /** Back leaves the multi view first; the single player then plays the stream again. */
    @Override
    public void onBackPressed() {
        // Back closes things in this order: the pop-up, then a changing multi-view layout, then
        // the default, which pops a guide off the back stack or finishes.
        if (app.player.ModernPopUpController.getInstance(this, false).isInfoVisible()) {
            app.player.ModernPopUpController.getInstance(this, false).hide(-1, false);
            return;
        }
        if (multiView != null && app.player.PlayerScreen.layoutChanging) {
            multiView.resetToSingle();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void stopAll(boolean keepActive, boolean resetController, boolean clearChannel, boolean finish) {
        // Only the finish flag is used; it decides between finishing and replaying the same
        // address.
        restartPlayback(true, finish, false, true);
    }

    @Override
    public void switchPlayer() {
        // The second engine (libVLC) has no native library on this host: the stream restarts on ExoPlayer.
        restartPlayback(true, false, false, true);
    }

    /**
     * activityExit finishes the screen. Otherwise the current address is prepared again and plays
     * when either autoplay or force is set.
     */
    @Override
    public void restartPlayback(boolean force, boolean activityExit, boolean switchChannel, boolean autoplay) {
        if (activityExit) {
            finish();
        } else if (url != null && !url.isEmpty()) {
            play();
            PlaybackManager.getInstance().setPlaying(autoplay || force);
        }
    }

    /** The pop-up row's buttons, by the keys PopUpMenuAdapter names them with; Lock and Timeshift are left out (nothing in the tree does what they name). */
    public static final java.util.List<String> POP_UP_BUTTONS = java.util.Arrays.asList("Channel List", "Audio Tracks", "Subtitles", "Video Tracks", "MultiView", "Resize Stream", "Options",
            "EPG", "Catch-Up", "Menu", "Search", "Favorites", "Record", "Closed Captions", "External Player", "Movies", "TV Shows", "Sports", "Live TV",
            "App Settings", "Update Playlist", "Close App");

    @Override
    public void setActionButton(String key, String title, ImageButton button) {
        // The pop-up is hidden before any action, so keys with no case below only hide it.
        app.player.ModernPopUpController.getInstance(this, false).hide(-1, false);
        PlaybackManager manager = PlaybackManager.getInstance();
        switch (key) {
            case "Channel List":
                // Returns to the screen that started the player.
                finish();
                break;
            case "Audio Tracks":
                // Track dialog types as used here: 0 is video, 1 is audio and 2 is subtitles.
                // Subtitles and Closed Captions share type 2.
                manager.showTrackDialog(1, this, tracks.TrackSource.CHANNEL);
                break;
            case "Subtitles":
            case "Closed Captions":
                manager.showTrackDialog(2, this, tracks.TrackSource.CHANNEL);
                break;
            case "Video Tracks":
                manager.showTrackDialog(0, this, tracks.TrackSource.CHANNEL);
                break;
            case "MultiView":
                showMultiView();
                break;
            case "Resize Stream":
                // Cycles through five modes, 0 to 4; from 4 the next press goes back to 0.
                resizeMode = (resizeMode + 1) % 5;
                manager.setResizeMode(resizeMode);
                break;
            case "Options":
                showPlayerMenu(button);
                break;
            case "Menu":
                showChannelMenu();
                break;
            case "EPG":
                showGuide();
                break;
            case "Catch-Up":
                showCatchUp();
                break;
            case "Search":
                openOnMainScreen("search");
                break;
            case "Movies":
                openOnMainScreen("movies");
                break;
            case "TV Shows":
                openOnMainScreen("series");
                break;
            case "Sports":
                openOnMainScreen("sports");
                break;
            case "Live TV":
                openOnMainScreen("livetv");
                break;
            case "App Settings":
                openSettings();
                break;
            case "Favorites":
                // After the toggle the row is bound again, so the Favorites icon and the Record
                // label show the new state.
                toggleFavorite();
                rebindPopUpRow();
                break;
            case "Record":
                toggleRecording();
                rebindPopUpRow();
                break;
            case "External Player":
                // Lists the apps offered for this address; the pick comes back through
                // onPackageFound.
                playerMenu = showList(new app.adapter.AppListAdapter(app.concurrent.DialogFactory.videoPlayers(this, url), this, this));
                break;
            case "Update Playlist":
                updateActivePlaylist();
                break;
            case "Close App":
                // Closes every activity in the task, not just the player.
                finishAffinity();
                break;
        }
    }

    /** The row's buttons are bound again: Favorites' icon and Record's label follow the channel and the recording. */
    private void rebindPopUpRow() {
        androidx.recyclerview.widget.RecyclerView row = findViewById(R.id.modernPopUpGridView);
        // With no adapter set yet there is nothing to rebind.
        if (row.getAdapter() != null) row.getAdapter().notifyDataSetChanged();
    }

    /** The playing channel's programmes to play back (RecordProgramAdapter); a pick plays it (openArchive). */
    private void showCatchUp() {
        // Catch-up is fetched for the last stored account only.
        ArrayList<ASerializable> accounts = new InfaDatabaseHandler(this).getXCUsers();
        String channelUrl = playingChannel == null ? null : playingChannel.getUrl();
        // No playing channel or no account shows the same message as an empty archive.
        if (channelUrl == null || accounts.isEmpty()) {
            showMessage(getString(R.string.catchup_none));
            return;
        }
        // The stream id is the last path segment up to its first dot: ".../1234.ts" gives "1234",
        // and a segment with no dot is used whole.
        String file = channelUrl.substring(channelUrl.lastIndexOf('/') + 1);
        String streamId = file.contains(".") ? file.substring(0, file.indexOf('.')) : file;
        // The fetch runs off the UI thread. A failure is logged and treated as an empty list, and
        // the result is shown back on the UI thread.
        new Thread(() -> {
            List<CatchUpItem> programmes = new ArrayList<>();
            try {
                programmes = com.gardario.im.CatchupActivity.archivedProgrammes(accounts.get(accounts.size() - 1), streamId);
            } catch (Exception e) {
                AppLog.error("catch-up " + streamId, String.valueOf(e));
            }
            // An effectively final copy, so the UI lambda can capture the list after the try
            // reassigns it.
            List<CatchUpItem> shown = programmes;
            runOnUiThread(() -> {
                if (shown.isEmpty()) showMessage(getString(R.string.catchup_none));
                else playerMenu = showList(new app.adapter.RecordProgramAdapter(shown, this, this));
            });
        }).start();
    }

    /**
     * Records the playing channel from now to the end of its programme on air (an hour when it has no
     * guide), as a live recording ("Live_" in its file's name); while it runs the Record button stops it.
     */
    private void toggleRecording() {
        // Stopping marks each stored live recording ("Live_" in its path) that hasn't yet ended as
        // recording and not notified, then saves the whole list.
        if (liveRecording) {
            stopService(new Intent(this, RecordIntentService.class));
            List<ScheduleEntry> recordings = RecordingStore.recordings(this);
            for (ScheduleEntry entry : recordings) {
                if (entry.getPath().contains("Live_") && entry.getEndTime().getTimeInMillis() > System.currentTimeMillis()) {
                    entry.setRecording(true);
                    entry.setNotified(false);
                }
            }
            RecordingStore.saveRecordings(this, recordings);
            liveRecording = false;
            liveRecordingStopped = true;
            showMessage(getString(R.string.recording_stopped));
            return;
        }
        ChannelItem channel = playingChannel;
        if (channel == null) {
            showMessage(getString(R.string.recordings_no_channel));
            return;
        }
        Calendar start = Calendar.getInstance(), end = Calendar.getInstance();
        // With a programme on air the recording ends with it; without one it ends an hour after
        // now, so a start at 20:15 ends at 21:15.
        int onAir = channel.findCurrentIndex();
        end.setTimeInMillis(onAir >= 0 ? channel.getAttachmentsOrEmpty().getEndTimesOrNull().get(onAir).getTime() : start.getTimeInMillis() + 3600_000L);
        String title = onAir >= 0 ? channel.getCurrentEntry() : channel.getName();
        ScheduleEntry entry = new ScheduleEntry(title, "Live " + channel.getName(), "", start, end);
        entry.setKey(channel.getUrl());
        // The button becomes a stop button only when RecordReceiver accepts the entry, which
        // starts now.
        liveRecording = RecordReceiver.schedule(this, entry, start.getTimeInMillis()) != null;
        showMessage(getString(liveRecording ? R.string.catchup_recording_set : R.string.catchup_recording_refused, title));
    }

    /** The picked app (AppListAdapter, the External Player button) plays the stream. */
    @Override
    public void onPackageFound(PackageInfo packageInfo) {
        // The app-list dialog is closed before the stream is handed on.
        if (playerMenu != null) playerMenu.dismiss();
        onExternalPlayerSelected(packageInfo);
    }

    /** Install progress: no install runs from the player. */
    @Override
    public void onProgress(int percent) {
    }

    /** The player menu (MenuAdapter) in a dialog; a picked row is handled by onMenuItemSelected. */
    private android.app.Dialog playerMenu;

    void showPlayerMenu(View anchor) {
        playerMenu = showList(new app.adapter.MenuAdapter(this, anchor, this));
    }

    @Override
    public void onMenuItemSelected(app.adapter.MenuAdapter menu, String key, View anchor) {
        // The menu dialog closes before any action. Most keys reuse the pop-up button actions
        // through setActionButton with a null button, which none of those cases reads.
        if (playerMenu != null) playerMenu.dismiss();
        PlaybackManager manager = PlaybackManager.getInstance();
        switch (key) {
            case "audio":
                setActionButton("Audio Tracks", "", null);
                break;
            case "video":
                setActionButton("Video Tracks", "", null);
                break;
            case "cc":
                setActionButton("Subtitles", "", null);
                break;
            case "resize":
                setActionButton("Resize Stream", "", null);
                break;
            case "play":
                // The same toggle as the centre and play/pause keys.
                manager.setPlaying(manager.player != null && !manager.player.getPlayWhenReady());
                break;
            case "settings":
                openSettings();
                break;
            case "menu":
                openOnMainScreen("menu");
                break;
            case "display":
                // Lists the display modes the default display reports.
                playerMenu = showList(new app.adapter.DisplayModeAdapter(getWindowManager().getDefaultDisplay().getSupportedModes(), this, this));
                break;
            case "external":
                setActionButton("External Player", "", null);
                break;
            case "pip":
                enterPictureInPictureMode(new android.app.PictureInPictureParams.Builder().build());
                break;
        }
    }

    /**
     * Starts at 0 and is stepped only by Resize Stream.
     */
    private int resizeMode;

    @Override
    public void updateVideoSize(String videoHeight, String videoWidth) {
        // The parameters arrive height first, but the string puts width first.
        videoSize = videoWidth + "x" + videoHeight;
        AppLog.log(videoSize);
    }

    @Override
    public void dismissOverlay() {
        // Closing the overlay resets the controls that onCreate handed to ControllerManager.
        ControllerManager.getInstance().reset(false);
    }

    @Override
    public void updatePlayPause(String jsonData, String type, ImageButton buttonPausePlayer) {
    }

    /** A programme picked in the catch-up list plays from its archive address, as the catch-up screen plays one. */
    @Override
    public void openArchive(String title, CatchUpItem archiveItem) {
        if (playerMenu != null) playerMenu.dismiss();
        // Address and id both become the archive address, so its progress is saved and loaded
        // under that address. Setting live to false lets onStop save it.
        url = contentId = archiveItem.getStreamUrl();
        live = false;
        savedPercent = loadSavedPercent(contentId);
        play();
    }

    @Override
    public void showProgramPreview(EpgChannel epgObject, int previewOption, ChannelItem vod, boolean mIsvodChecker, LinearLayout mMainLayout) {
        // Guide callbacks are ignored until the guide key or the EPG button has opened a guide.
        if (guide != null) guide.showPreview(epgObject, previewOption, vod);
    }

    @Override
    public void showProgramOptions(EpgChannel epgObject, int previewOption) {
        if (guide != null) guide.showDay(epgObject);
    }

    @Override
    public void onJsonReceived(JSONObject obj) {
    }

    /**
     * Forwards to the latest guide, if one is open.
     */
    @Override
    public void playCatchUp(String activityType, String channelName, String logoUrl, String programTitle, String programStart, String programEnd, int streamId, int streamType, HorizontalGridView mHorizontalGridView, Calendar selectedTime, Calendar currentTime, ChannelItem mVodChannel) {
        // The guide grid's cells call this with a programme's title, description, status, time, logo and channel name.
        if (guide != null) guide.showProgrammeDetails(activityType, channelName, logoUrl, programTitle, programStart, programEnd,
                streamId, streamType, mHorizontalGridView, selectedTime, currentTime, mVodChannel);
    }
}
