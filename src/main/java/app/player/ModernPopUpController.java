/*
 * Runs the modern playback pop-up: a shared instance binds the player control buttons, fills an
 * info panel, manages a horizontal grid of menu entries and hides itself after a delay. show()
 * picks the control set for the active engine, then fills the panel through one of two paths:
 * updateChannelInfo reads the playing channel's EPG, and updateInfoView reads the track or VOD
 * items given through setProgramAndChannel or setVodItems. Focus changes on any control restart
 * the auto-hide timer, and hide() cancels it and removes the views. The paths share liveMode (set
 * in show() from PlaybackManager.isMediaPlayback() and in applyModeLayout), catchupPending,
 * savedPosition and the static gridView. The grid code needs loadChannels to have assigned
 * gridView first.
 */
package app.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.leanback.widget.HorizontalGridView;
import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.LinearLayoutManager;

import device.DeviceInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.infa.im.guardianstreams.R;
import com.gardario.im.modules.PopUpModule$NullPointerException;
import com.gardario.im.players.utils.ImTimeBar;

import timeshift.TimeshiftOverlay;

import app.concurrent.IntHelper;
import app.concurrent.ViewUtils;

import app.player2.PlaybackManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.AppSettings;

import app.playlists.PlaylistUpdater;

import app.adapter.PopUpMenuAdapter;
import app.adapter.StringCrypto;

import config.DebugFlags;
import logging.AppLog;
import app.tips.TipManager;
import tracks.TrackSource;

import transitions.SlideTransition;
import transitions.TransitionHelper;

import vod.ChannelItem;
import vod.EpgProgram;
import vod.EpisodeInfo;
import vod.Track;
import vod.VodItem;
import vod.VodItem2;

import stream.crypto.StringDecoder;

import monitor.PlaybackMonitor;
import monitor.ProgressTimer;

public class ModernPopUpController {

    /**
     * The one shared controller that getInstance returns. It is replaced only when it is null or
     * when force is passed.
     */
    private static volatile ModernPopUpController instance = null;

    /**
     * Host screen, used for view lookups, strings, preferences and dialogs. The click handlers
     * also cast it to api.PlaybackViewCallbacks.
     */
    final AppSettings activity;
    private PlayerControlView controlView;
    private ViewGroup topLayout;
    private ViewGroup mainLayout;
    private ViewGroup timeshiftLayout;
    private ImageButton restartButton;
    private ImageButton liveButton;
    private ImageButton infoButton;
    private ImageButton audioTracksButton;
    private ImageButton closedCaptionsButton;
    private ImageButton videoTracksButton;
    /**
     * Created on the first updateSpeedAndQuality call to post hideRunnable. stopTimers removes
     * that post from it.
     */
    Handler handler;
    /**
     * Set by setChannel. While catchup is playing, updateChannelInfo uses it as the EPG index in
     * place of the index found for the current time.
     */
    private int channelIndex;
    /**
     * Set by setChannel. While catchup is playing, updateChannelInfo uses this channel in place of
     * the one passed in.
     */
    private ChannelItem channelInfo;
    /**
     * programItem and channelItem are set together by setProgramAndChannel, which clears vodItem
     * and catchupItem. setVodItems does the reverse, so only one pair is non-null at a time.
     */
    private Track programItem;
    private EpisodeInfo channelItem;
    private VodItem2 vodItem;
    private VodItem catchupItem;
    /**
     * True when PlaybackManager reports media playback. It chooses updateInfoView over
     * updateChannelInfo and MEDIA over CHANNEL as the track source. applyModeLayout compares the
     * old value with the new one to detect a layout change.
     */
    private boolean liveMode = false;
    /**
     * Set by playCatchUp for one action value. It is cleared by the live button, or by
     * updateChannelInfo when the EPG programme on screen differs from the one stored in
     * currentGroup and currentTitle.
     */
    public boolean catchupPending = false;
    /**
     * The list last passed to loadChannels. Both info paths pass it back through filterChannels
     * when they reload the grid.
     */
    private List<String> channelNames = new ArrayList<>();
    private boolean movieMode = false;

    /**
     * Static because handleKeyEvent is static and reads the selection from it. loadChannels
     * assigns it, and show, setControlsVisible and both info paths read it.
     */
    public static HorizontalGridView gridView;
    /**
     * Last position passed to show, hide or scheduleAutoHide, other than -1. onAutoHide passes it
     * back to hide.
     */
    public static int savedPosition;
    /**
     * Created on first need by scheduleAutoHide or show. All posts and removals of
     * autoHideRunnable go through it.
     */
    private Handler hideHandler;
    /**
     * True once show or setControlsVisible(false) has moved focus to the grid. show and hide reset
     * it, so focus is moved at most once per showing.
     */
    public static boolean focusMoved = false;
    public TimeshiftOverlay vlcOverlay;
    PlaybackMonitor playerManager;
    ProgressTimer progressTimer;
    /**
     * currentGroup holds the EPG title and currentTitle the EPG description of the programme last
     * shown. updateChannelInfo compares both to tell when the programme has changed during a
     * pending catchup.
     */
    private String currentGroup = "";
    private String currentTitle = "";
    /**
     * Works on a copy so the caller's list is untouched, and removes fixed entries for each stored
     * preference flag that is set. keepIndex is passed to loadChannels as its isRecentlyWatched
     * argument. When true, loadChannels stores the filtered list in channelNames but shows its
     * default entries instead.
     */
    public void filterChannels(List<String> channelNames, AppSettings activity, boolean keepIndex) {
        try {
            // List.remove(Object) drops only the first equal element, which is why the first flag
            // calls it twice to remove up to two entries.
            SharedPreferences prefs = activity.getSharedPreferences("", Context.MODE_PRIVATE);
            List<String> filteredList = new ArrayList<>(channelNames);
            if (prefs.getBoolean("", false)) {
                filteredList.remove("");
                filteredList.remove("");
            }
            if (prefs.getBoolean("", false)) {
                filteredList.remove("");
            }
            if (prefs.getBoolean("", false)) {
                filteredList.remove("");
            }
            // Now load the filtered channel list
            loadChannels(filteredList, activity, keepIndex);
        } catch (Exception e) {
            // Any failure while reading preferences or filtering still loads the grid, using the
            // unfiltered list.
            e.printStackTrace();
            loadChannels(channelNames, activity, keepIndex);
        }
    }
    /**
     * Posted by updateSpeedAndQuality and removed by stopTimers. Its behaviour lives in
     * HideRunnable, which receives this controller.
     */
    final Runnable hideRunnable = new HideRunnable(this);

    /**
     * Binds views at once, so the activity's layout must already be inflated with the modern
     * pop-up views. A missing view makes setupButtons throw.
     */
    public ModernPopUpController(AppSettings activity) {
        this.activity = activity;

        setupButtons(activity);

    }

    /**
     * A single Runnable instance, so removeCallbacks in show, hide and scheduleAutoHide cancels
     * exactly the pending auto-hide posts.
     */
    private final Runnable autoHideRunnable = this::onAutoHide;
    /**
     * Passing force builds a fresh controller bound to the given activity's views. Otherwise the
     * activity argument is ignored once an instance exists.
     */
    public static ModernPopUpController getInstance(AppSettings activity, boolean force) {
        if (instance == null || force) {
            instance = new ModernPopUpController(activity);
        }
        return instance;
    }
    /**
     * Fetches the monitor and timer singletons, then finds each button inside controlView and the
     * layouts in the activity. It attaches focus listeners before the click listeners. The layouts
     * found here are the ones hide() and show() toggle.
     */
    private void setupButtons(AppSettings activity) {
        playerManager = PlaybackMonitor.getInstance();
        progressTimer = ProgressTimer.getInstance();

        controlView = activity.findViewById(R.id.controls_modern);
        closedCaptionsButton = controlView.findViewById(R.id.exoClosedCaptions);
        audioTracksButton = controlView.findViewById(R.id.exoAudioTracks);
        videoTracksButton = controlView.findViewById(R.id.exoVideoTracks);
        infoButton = controlView.findViewById(R.id.exoInfoButton);
        liveButton = controlView.findViewById(R.id.exoLiveButton);
        restartButton = controlView.findViewById(R.id.exoRestartButton);
        topLayout = activity.findViewById(R.id.popButtonsLayoutModern);
        mainLayout = activity.findViewById(R.id.popUpModernMainLayout);
        timeshiftLayout = activity.findViewById(R.id.vlc_timeshift_controler_layout);
        // Each listener passes the host activity so the label text can be read from its strings
        // when focus arrives.
        closedCaptionsButton.setOnFocusChangeListener((v, hasFocus) -> onCaptionsFocusChanged(activity, v, hasFocus));
        audioTracksButton.setOnFocusChangeListener((v, hasFocus) -> onAudioFocusChanged(activity, v, hasFocus));
        videoTracksButton.setOnFocusChangeListener((v, hasFocus) -> onVideoFocusChanged(activity, v, hasFocus));
        infoButton.setOnFocusChangeListener((v, hasFocus) -> onDescriptionFocusChanged(activity, v, hasFocus));
        liveButton.setOnFocusChangeListener((v, hasFocus) -> onLiveFocusChanged(activity, v, hasFocus));
        restartButton.setOnFocusChangeListener((v, hasFocus) -> onRestartFocusChanged(activity, v, hasFocus));
        // The transport controls only keep the pop-up open while focused. They set no label text.
        controlView.findViewById(R.id.exo_play_pause).setOnFocusChangeListener((v, hasFocus) -> onPlayPauseFocusChanged(v, hasFocus));
        controlView.findViewById(R.id.exo_ffwd).setOnFocusChangeListener((v, hasFocus) -> onFfwdFocusChanged(v, hasFocus));
        controlView.findViewById(R.id.exo_rew).setOnFocusChangeListener((v, hasFocus) -> onRewFocusChanged(v, hasFocus));
        controlView.findViewById(R.id.exo_progress).setOnFocusChangeListener((v, hasFocus) -> onProgressFocusChanged(v, hasFocus));

        setupClickListeners(activity);
    }

    /**
     * On focus gain it restarts the auto-hide timer without changing savedPosition (-1) and puts
     * this button's name in the shared label. On focus loss it clears the label. The boolean
     * parameter is the view's has-focus flag. The same pattern repeats for the five other labelled
     * buttons.
     */
    private void onCaptionsFocusChanged(AppSettings activity, View v, boolean addToSelectionList) {
        try {
            if (addToSelectionList) {
                scheduleAutoHide(-1);
                ((TextView) controlView.findViewById(R.id.exoButtonsTitleTextView)).setText(activity.getString(R.string.closed_captions));
            } else {
                ((TextView) controlView.findViewById(R.id.exoButtonsTitleTextView)).setText("");
            }
        } catch (PopUpModule$NullPointerException alwaysPositive) {
        }
    }

    /**
     * Same pattern as the captions handler, but for the audio tracks label.
     */
    private void onAudioFocusChanged(AppSettings activity, View v, boolean addToSelectionList) {
        try {
            if (addToSelectionList) {
                scheduleAutoHide(-1);
                ((TextView) controlView.findViewById(R.id.exoButtonsTitleTextView)).setText(activity.getString(R.string.audio_tracks));
            } else {
                ((TextView) controlView.findViewById(R.id.exoButtonsTitleTextView)).setText("");
            }
        } catch (PopUpModule$NullPointerException alwaysPositive) {
        }
    }

    /**
     * Same pattern, for the video tracks label. No exception is caught here.
     */
    private void onVideoFocusChanged(AppSettings activity, View v, boolean addToSelectionList) {
        if (addToSelectionList) {
            scheduleAutoHide(-1);
            ((TextView) controlView.findViewById(R.id.exoButtonsTitleTextView)).setText(activity.getString(R.string.video_tracks));
        } else {
            ((TextView) controlView.findViewById(R.id.exoButtonsTitleTextView)).setText("");
        }
    }

    /**
     * Same pattern, for the programme description label.
     */
    private void onDescriptionFocusChanged(AppSettings activity, View v, boolean addToSelectionList) {
        if (addToSelectionList) {
            scheduleAutoHide(-1);
            ((TextView) controlView.findViewById(R.id.exoButtonsTitleTextView)).setText(activity.getString(R.string.programme_description));
        } else {
            ((TextView) controlView.findViewById(R.id.exoButtonsTitleTextView)).setText("");
        }
    }

    /**
     * Same pattern, for the jump-to-live label.
     */
    private void onLiveFocusChanged(AppSettings activity, View v, boolean addToSelectionList) {
        if (addToSelectionList) {
            scheduleAutoHide(-1);
            ((TextView) controlView.findViewById(R.id.exoButtonsTitleTextView)).setText(activity.getString(R.string.jump_to_live));
        } else {
            ((TextView) controlView.findViewById(R.id.exoButtonsTitleTextView)).setText("");
        }
    }

    /**
     * Same pattern, for the restart label.
     */
    private void onRestartFocusChanged(AppSettings activity, View v, boolean addToSelectionList) {
        if (addToSelectionList) {
            scheduleAutoHide(-1);
            ((TextView) controlView.findViewById(R.id.exoButtonsTitleTextView)).setText(activity.getString(R.string.restart_stream));
        } else {
            ((TextView) controlView.findViewById(R.id.exoButtonsTitleTextView)).setText("");
        }
    }

    /**
     * Gaining focus on play/pause, fast-forward, rewind or the progress bar only pushes the
     * auto-hide deadline back.
     */
    private void onPlayPauseFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) scheduleAutoHide(-1);
    }

    private void onFfwdFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) scheduleAutoHide(-1);
    }

    private void onRewFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) scheduleAutoHide(-1);
    }

    private void onProgressFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) scheduleAutoHide(-1);
    }

    /**
     * Hides with savedPosition, so the position stored by the last show or scheduleAutoHide is
     * written back unchanged.
     */
    private void onAutoHide() {
        try {
            hide(savedPosition, false);
        } catch (PopUpModule$NullPointerException alwaysPositive) {
        }
    }

    /**
     * Hides the pop-up before opening the dialog. The three track buttons map to dialog types 2
     * (captions), 1 (audio) and 0 (video). The source is MEDIA in liveMode and CHANNEL otherwise.
     */
    private void onCaptionsClick(AppSettings activity, View v) {
        hide(-1, false);
        PlaybackManager.getInstance().showTrackDialog(2, activity, (liveMode) ? TrackSource.MEDIA : TrackSource.CHANNEL);
    }

    private void onAudioClick(AppSettings activity, View v) {
        try {
            hide(-1, false);
            PlaybackManager.getInstance().showTrackDialog(1, activity, (liveMode) ? TrackSource.MEDIA : TrackSource.CHANNEL);
        } catch (PopUpModule$NullPointerException alwaysPositive) {
        }
    }

    private void onVideoClick(AppSettings activity, View v) {
        try {
            hide(-1, false);
            PlaybackManager.getInstance().showTrackDialog(0, activity, (liveMode) ? TrackSource.MEDIA : TrackSource.CHANNEL);
        } catch (PopUpModule$NullPointerException alwaysPositive) {
        }
    }

    /**
     * Resets the time bar and clears catchupPending before restarting. The next channel info
     * update then shows the live state: restart visible, live button and catchup badge gone.
     */
    private void onLiveClick(AppSettings activity, View v) {
        ((ImTimeBar) controlView.findViewById(R.id.exo_progress)).reset();
        catchupPending = false;
        hide(-1, false);
        ((api.PlaybackViewCallbacks) activity).restartPlayback(false, false, true, false);
    }

    /**
     * Calls restartPlayback with the same arguments as the live button, but leaves the time bar
     * and catchupPending as they are.
     */
    private void onRestartClick(AppSettings activity, View v) {
        try {
            hide(-1, false);
            ((api.PlaybackViewCallbacks) activity).restartPlayback(false, false, true, false);
        } catch (PopUpModule$NullPointerException alwaysPositive) {
        }
    }

    /**
     * A dialog always needs a playing channel. Without one, a fixed dialog is shown and the method
     * returns, even in liveMode. With one, the current programme index comes from
     * ViewUtils.findItemIndex, and -1 means no programme matches.
     */
    private void onInfoClick(AppSettings activity, View v) {
        EpgProgram epgNew = null;

        if (AppSettings.playingChannel != null) {
            epgNew = AppSettings.playingChannel.getEpg();
        } else {
            new MaterialAlertDialogBuilder(activity)
                    .setTitle(StringCrypto.decode(92, ""))
                    .setMessage(StringCrypto.decode(53, ""))
                    .show();
            return;
        }

        if (epgNew != null) {
            int size = ViewUtils.findItemIndex(epgNew);
            // The variable names are crossed: epgTitle gets the description and epgDesc the title.
            // The dialog therefore shows the programme title as its heading and the description as
            // its message.
            String epgTitle = size == -1 ? activity.getString(R.string.no_information) : epgNew.getDescriptions().get(size);
            String epgDesc = size == -1 ? activity.getString(R.string.no_information) : epgNew.getTitles().get(size);

            // In media mode the EPG text is replaced. The description is taken from catchupItem,
            // then channelItem, then programItem. The name is taken from vodItem, then
            // programItem. The no-information string is the last fallback for both.
            if (liveMode) {
                // Get description from catchupItem if available
                epgTitle = catchupItem != null ? catchupItem.getDescription() : (channelItem != null ? channelItem.getDescription() : (programItem != null ? programItem.getDescription() : activity.getString(R.string.no_information)));

                epgDesc = vodItem != null ? vodItem.getName() : (programItem != null ? programItem.getName() : activity.getString(R.string.no_information));
            }

            new MaterialAlertDialogBuilder(activity)
                    .setTitle(epgDesc)
                    .setMessage(epgTitle)
                    .show();
        } else {
            // Reached when the playing channel has no EPG at all.
            new MaterialAlertDialogBuilder(activity)
                    .setTitle(StringCrypto.decode(308, ""))
                    .setMessage(StringCrypto.decode(152, ""))
                    .show();
        }
    }

    // Wraps the grid selection around when moving past either end
    private static boolean handleKeyEvent(List availableChannels, KeyEvent event) {
        // Acts only on ACTION_DOWN, so the matching key-up passes through. Returning true consumes
        // the press so the grid does not also move. With five entries, LEFT at 0 selects 4 and
        // RIGHT at 4 selects 0. Any other key, or a press away from the ends, returns false.
        try {
            boolean handled = false;
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (gridView.getSelectedPosition() == 0) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            gridView.setSelectedPosition(availableChannels.size() - 1);
                            handled = true;
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (gridView.getSelectedPosition() == availableChannels.size() - 1) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            gridView.setSelectedPosition(0);
                            handled = true;
                        }
                    }
                    break;
            }
            return handled;
        } catch (PopUpModule$NullPointerException alwaysPositive) {
        }
        return false;
    }

    /**
     * Touch-mode handle: flips the arrow icon and shows or hides the button row. beginDelayed runs
     * before the visibility change so the slide-from-bottom transition records it. Hiding has no
     * transition.
     */
    private static void toggleButtonsLayout(AppSettings activity, View view) {

        ViewGroup buttonsLayout = activity.findViewById(R.id.popButtonsLayoutModern);
        ImageView arrowIcon = activity.findViewById(R.id.touchPopUpImageView);
        SlideTransition slideTransition = new SlideTransition(Gravity.BOTTOM);

        if (buttonsLayout.getVisibility() != View.VISIBLE) {
            arrowIcon.setImageResource(R.drawable.ic_arrow_up);
            TransitionHelper.beginDelayed(buttonsLayout, slideTransition);
            buttonsLayout.setVisibility(View.VISIBLE);
        } else {
            arrowIcon.setImageResource(R.drawable.ic_arrow_down);
            buttonsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Every click handler receives the activity captured here, the one this controller was built
     * with.
     */
    private void setupClickListeners(AppSettings activity) {
        closedCaptionsButton.setOnClickListener(v -> onCaptionsClick(activity, v));
        audioTracksButton.setOnClickListener(v -> onAudioClick(activity, v));
        videoTracksButton.setOnClickListener(v -> onVideoClick(activity, v));
        liveButton.setOnClickListener(v -> onLiveClick(activity, v));
        restartButton.setOnClickListener(v -> onRestartClick(activity, v));
        infoButton.setOnClickListener(v -> onInfoClick(activity, v));
    }


    /**
     * With stream stats on, the speed and quality views are made visible and hideRunnable is
     * posted. With stats off, both views are hidden. Only this branch checks the views for null.
     */
    private void startSpeedUpdates() {
        if (AppSettings.showStreamStats) {
            try {
                if (activity.findViewById(R.id.popDownloadSpeedModern).getVisibility() == View.GONE) {
                    activity.findViewById(R.id.popDownloadSpeedModern).setVisibility(View.VISIBLE);
                }
                if (activity.findViewById(R.id.popQualityModern).getVisibility() == View.GONE) {
                    activity.findViewById(R.id.popQualityModern).setVisibility(View.VISIBLE);
                }
                updateSpeedAndQuality();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (activity.findViewById(R.id.popDownloadSpeedModern) != null && activity.findViewById(R.id.popDownloadSpeedModern).getVisibility() == View.VISIBLE) {
                activity.findViewById(R.id.popDownloadSpeedModern).setVisibility(View.GONE);
            }
            if (activity.findViewById(R.id.popQualityModern) != null && activity.findViewById(R.id.popQualityModern).getVisibility() == View.VISIBLE) {
                activity.findViewById(R.id.popQualityModern).setVisibility(View.GONE);
            }
        }
    }

    /**
     * The VPN badge is visible only when the setting is on and ViewUtils reports an active VPN. It
     * is hidden in every other case.
     */
    private void updateVpnVisibility() {
        if (AppSettings.showVpnStatus) {
            if (ViewUtils.isVpnActive()) {
                activity.findViewById(R.id.popVpnModern).setVisibility(View.VISIBLE);
            } else {
                activity.findViewById(R.id.popVpnModern).setVisibility(View.GONE);
            }
        } else {
            activity.findViewById(R.id.popVpnModern).setVisibility(View.GONE);
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the first call must come from a
     * thread that has one, normally the UI thread. post runs hideRunnable with no delay.
     */
    private void updateSpeedAndQuality() {
        try {
            AppLog.log(StringDecoder.decode("", 4));
            if (handler == null) {
                handler = new Handler();
            }
            handler.post(hideRunnable);
        } catch (PopUpModule$NullPointerException alwaysPositive) {
        }
    }

    /**
     * Fills the panel for media playback (liveMode) from the track or VOD items instead of EPG
     * data. It hides the catchup indicators and the live and restart buttons, and computes the
     * remaining minutes and progress from the active engine. Any exception is printed and leaves
     * the views half-updated.
     */
    private void updateInfoView() {
        try {
            AppLog.log(StringCrypto.decode(192, "") + liveMode, new Object[0]);
            ImTimeBar timeBar = controlView.findViewById(R.id.exo_progress);
            timeBar.update(StringCrypto.decode(21, ""), controlView, null, null, null, false, this);
            // Each info path reloads the grid only when it holds the other mode's entries. This
            // one reloads when the adapter is not in VOD mode, and passes true so loadChannels
            // shows its default entries.
            PopUpMenuAdapter adapter = (PopUpMenuAdapter) gridView.getAdapter();
            if (adapter != null && !adapter.isVodMode()) {
                filterChannels(channelNames, activity, true);
            }
            ImageView logo = activity.findViewById(R.id.imageLogoModern);
            TextView channelName = activity.findViewById(R.id.popChannelNameModern);
            TextView vodName = activity.findViewById(R.id.popExoVodName);
            TextView vodSubName = activity.findViewById(R.id.popExoVodSubName);
            // Unless the engine name matches one decoded value, the VLC-specific name views
            // replace the Exo ones.
            if (!AppSettings.playerEngine.equalsIgnoreCase(StringCrypto.decode(206, ""))) {
                vodName = activity.findViewById(R.id.popVLCVodName);
                vodSubName = activity.findViewById(R.id.popVLCVodSubName);
            }
            TextView title = activity.findViewById(R.id.popTitleModern);
            TextView description = activity.findViewById(R.id.popDescriptionModern);
            TextView group = activity.findViewById(R.id.popPlaylistGroup);
            ProgressBar progressBar = activity.findViewById(R.id.progressBarModern);
            TextView startTime = activity.findViewById(R.id.popUpStartTime);

            // The start time is formatted once and cached in AppSettings. Later showings keep the
            // first formatted value.
            if (AppSettings.startTimeText == null) {
                AppSettings.startTimeText = new SimpleDateFormat(StringCrypto.decode(312, "")).format(new Date());
            }
            TextView timeText = activity.findViewById(R.id.popTimeTextModern);
            timeText.setText(AppSettings.timeLabel + StringCrypto.decode(234, "") + AppSettings.startTimeText);

            try {
                // vodItem wins over programItem for name, poster and group. Without either, the
                // poster URL is empty and Glide shows the placeholder.
                String name = vodItem != null ? vodItem.getName() : (programItem != null ? programItem.getName() : activity.getString(R.string.no_information));
                String posterUrl = vodItem != null ? vodItem.getPosterUrl() : (programItem != null ? programItem.getPosterUrl() : "");
                String groupName = vodItem != null ? vodItem.getGroupName() : (programItem != null ? programItem.getGroupName() : activity.getString(R.string.no_information));
                group.setText(groupName);
                channelName.setText(name);
                vodName.setText(name);
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.im_play_icon);
                Glide.with(activity).load(Uri.parse(posterUrl)).apply(requestOptions).into(logo);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The playlist update row is hidden only once PlaylistUpdater reports that its update
            // has finished.
            if (PlaylistUpdater.getInstance(activity).updateFinished) {
                activity.findViewById(R.id.popPlaylistUpdateLayout).setVisibility(View.GONE);
            }
            activity.findViewById(R.id.popCatchUpPlaying).setVisibility(View.GONE);
            activity.findViewById(R.id.popUpCatchupAvailableImageView).setVisibility(View.GONE);
            restartButton.setVisibility(View.GONE);
            liveButton.setVisibility(View.GONE);

            // Remaining minutes and progress come from the active player engine
            long duration;
            long position;
            // One engine name reads duration and position from PlaybackManager, and any other
            // reads the VLC player's length and time. Both are treated as milliseconds below.
            if (AppSettings.playerEngine.equalsIgnoreCase(StringCrypto.decode(180, ""))) {
                duration = PlaybackManager.getInstance().getDuration();
                position = PlaybackManager.getInstance().getCurrentPosition();
            } else {
                duration = activity.vlcPlayer.getLength();
                position = activity.vlcPlayer.getTime();
            }
            // For example, duration 3,600,000 ms and position 1,200,000 ms leave 2,400,000 ms,
            // which is 40 minutes. Results below 0 or above 1000 minutes are shown as 0.
            long minutes = TimeUnit.MILLISECONDS.toMinutes(duration - position);
            String minutesLeft = String.valueOf(minutes >= 0L && minutes <= 1000L ? minutes : 0L);

            // Double division keeps the fraction before scaling: 1,200,000 / 3,600,000 * 100 is
            // 33.3, and the cast truncates it to 33.
            int progress = (int) ((double) position / duration * 100.0);
            // The animated setProgress overload exists from API 24 (N). Older versions set the
            // value directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progressBar.setProgress(progress, true);
            } else {
                progressBar.setProgress(progress);
            }

            // Title priority is movieMode first (a fixed string), then any VOD item ("movie"),
            // then a non-empty episode title, then another fixed string. The sub-name below uses
            // the same order with its own fixed strings.
            String titleText;
            if (movieMode) {
                titleText = StringCrypto.decode(3, "");
            } else if (vodItem != null) {
                titleText = activity.getString(R.string.movie);
            } else if (channelItem != null && !channelItem.getTitle().isEmpty()) {
                titleText = channelItem.getTitle();
            } else {
                titleText = StringCrypto.decode(150, "");
            }
            title.setText(titleText);

            String subNameText;
            if (movieMode) {
                subNameText = StringCrypto.decode(278, "");
            } else if (vodItem != null) {
                subNameText = activity.getString(R.string.movie);
            } else if (channelItem != null && !channelItem.getTitle().isEmpty()) {
                subNameText = channelItem.getTitle();
            } else {
                subNameText = StringCrypto.decode(96, "");
            }
            vodSubName.setText(subNameText);

            String descriptionText = catchupItem != null ? catchupItem.getDescription() : (channelItem != null ? channelItem.getDescription() : (programItem != null ? programItem.getDescription() : activity.getString(R.string.no_information)));
            description.setText(descriptionText);

            // Media playback has no next-programme line, so it is hidden and emptied.
            activity.findViewById(R.id.nextModern).setVisibility(View.INVISIBLE);
            ((TextView) activity.findViewById(R.id.nextModern)).setText("");
            startTime.setText(minutesLeft + activity.getString(R.string.minutes_left));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the panel for channel playback from the channel's EPG. It takes the programme at the
     * current time (or channelIndex during catchup) and sets the title, description, minutes left,
     * the time bar and the next-programme line. Live or catchup state is reflected in the live and
     * restart buttons. force is passed to the time bar and skips the check that ends a pending
     * catchup.
     */
    private void updateChannelInfo(ChannelItem channel, boolean force, AppSettings activity) {
        AppLog.log(StringCrypto.decode(320, "") + liveMode);

        try {
            PopUpMenuAdapter adapter = (PopUpMenuAdapter) gridView.getAdapter();
            // Reloads the grid with the channel list (keepIndex false) only when the adapter
            // currently holds VOD entries.
            if (adapter != null && adapter.isVodMode()) {
                filterChannels(channelNames, activity, false);
            }
            ImageView logo = activity.findViewById(R.id.imageLogoModern);
            TextView channelName = activity.findViewById(R.id.popChannelNameModern);
            TextView title = activity.findViewById(R.id.popTitleModern);
            TextView description = activity.findViewById(R.id.popDescriptionModern);
            TextView group = activity.findViewById(R.id.popPlaylistGroup);
            TextView startTime = activity.findViewById(R.id.popUpStartTime);
            TextView nextProgram = activity.findViewById(R.id.nextModern);
            TextView timeText = activity.findViewById(R.id.popTimeTextModern);
            ImTimeBar timeBar = controlView.findViewById(R.id.exo_progress);

            if (AppSettings.startTimeText == null) {
                String myFormat = StringCrypto.decode(264, "");
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                AppSettings.startTimeText = sdf.format(new Date());
            }
            timeText.setText(AppSettings.timeLabel + StringCrypto.decode(180, "") + AppSettings.startTimeText);

            EpgProgram epgProgram = null;
            try {
                // During catchup the channel stored by setChannel replaces the argument. This lets
                // the method run even when AppSettings.playingChannel is passed in as null.
                if (AppSettings.catchupPlaying) {
                    channel = channelInfo;
                }
                group.setText(channel.getGroupName());
                epgProgram = channel.getEpg();

                channelName.setText(channel.getName());
                String logoUrl = channel.getLogoUrl();
                // With EPG logos enabled, the EPG icon replaces the channel logo when present. A
                // failure while reading it leaves the channel logo in place.
                if (AppSettings.useEpgLogos) {
                    try {
                        if (channel.getEpg().getIconUrl() != null) {
                            logoUrl = channel.getEpg().getIconUrl();
                        }
                    } catch (Exception e) {
                        // Do nothing
                    }
                }
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.fallback);
                Glide.with(activity).load(Uri.parse(logoUrl)).apply(requestOptions).into(logo);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Hide playlist update layout
            if (PlaylistUpdater.getInstance(activity).updateFinished) {
                activity.findViewById(R.id.popPlaylistUpdateLayout).setVisibility(View.GONE);
            }

            // Show next program button and restart button
            activity.findViewById(R.id.nextModern).setVisibility(View.VISIBLE);
            restartButton.setVisibility(View.VISIBLE);

            if (epgProgram != null) {
                int currentProgramIndex = ViewUtils.findItemIndex(epgProgram);

                // With no programme at the current time and no catchup running, the panel shows
                // no-information text and returns. During catchup, -1 is allowed because the index
                // is replaced by channelIndex below.
                if (currentProgramIndex == -1 && !AppSettings.catchupPlaying) {
                    // No EPG data available for current time
                    timeBar.update(StringCrypto.decode(51, ""), controlView, null, null, null, false, this);
                    activity.findViewById(R.id.popCatchUpPlaying).setVisibility(View.GONE);
                    activity.findViewById(R.id.popUpCatchupAvailableImageView).setVisibility(View.GONE);
                    liveButton.setVisibility(View.GONE);
                    restartButton.setVisibility(View.VISIBLE);
                    title.setText(activity.getString(R.string.no_information));
                    nextProgram.setText(StringCrypto.decode(240, "") + activity.getString(R.string.no_information) + "");
                    description.setText(activity.getString(R.string.no_information));
                    startTime.setText(activity.getString(R.string.no_information));
                    return;
                } else {
                    // EPG data is available
                    if (catchupPending && !force) {
                        // Check if we're still in catchup mode
                        if (!currentGroup.equals(epgProgram.getTitles().get(currentProgramIndex)) || !currentTitle.equals(epgProgram.getDescriptions().get(currentProgramIndex))) {
                            catchupPending = false;
                        }
                    }

                    // Update UI based on catchup state
                    activity.findViewById(R.id.popCatchUpPlaying).setVisibility((AppSettings.catchupPlaying || catchupPending) ? View.VISIBLE : View.GONE);
                    startTime.setVisibility((AppSettings.catchupPlaying || catchupPending) ? View.GONE : View.VISIBLE);

                    liveButton.setVisibility((AppSettings.catchupPlaying || catchupPending) ? View.VISIBLE : View.GONE);
                    restartButton.setVisibility((AppSettings.catchupPlaying || catchupPending) ? View.GONE : View.VISIBLE);

                    // Show catchup available indicator if applicable
                    activity.findViewById(R.id.popUpCatchupAvailableImageView).setVisibility(channel.hasCatchup() ? View.VISIBLE : View.GONE);

                    // Update program information
                    if (AppSettings.catchupPlaying) {
                        currentProgramIndex = channelIndex;
                    }
                    // Publishes the chosen index in AppSettings for use outside this controller.
                    AppSettings.currentProgrammeIndex = currentProgramIndex;

                    long timeUntilEnd;

                    // The EPG holds either Date lists or Calendar lists. A non-empty start-date
                    // list selects the Date lists here and again for the start and end times
                    // below.
                    if (epgProgram.getStartDates() != null && !epgProgram.getStartDates().isEmpty()) {
                        Calendar endTime = Calendar.getInstance();
                        endTime.setTime(epgProgram.getEndDates().get(currentProgramIndex));
                        timeUntilEnd = ViewUtils.minutesBetween(Calendar.getInstance(), endTime);
                    } else {
                        timeUntilEnd = ViewUtils.minutesBetween(Calendar.getInstance(), epgProgram.getEndTimes().get(currentProgramIndex));
                    }

                    int timeLeft = (int) timeUntilEnd;
                    // Stored so the next update can tell whether the programme has changed while
                    // catchup is pending.
                    currentGroup = epgProgram.getTitles().get(currentProgramIndex);
                    currentTitle = epgProgram.getDescriptions().get(currentProgramIndex);
                    title.setText(currentGroup);
                    description.setText(currentTitle);

                    // Get program times
                    Date startDate, endDate;
                    if (epgProgram.getStartDates() != null && !epgProgram.getStartDates().isEmpty()) {
                        startDate = epgProgram.getStartDates().get(currentProgramIndex);
                        endDate = epgProgram.getEndDates().get(currentProgramIndex);
                    } else {
                        startDate = epgProgram.getStartTimes().get(currentProgramIndex).getTime();
                        endDate = epgProgram.getEndTimes().get(currentProgramIndex).getTime();
                    }

                    AppLog.log(StringCrypto.decode(174, "") + activity.timeshiftActive);

                    // Update progress bar
                    String timeBarLabel;
                    // The time bar label depends on state: one label while catchup plays, another
                    // when the channel offers catchup, and a third otherwise.
                    if (AppSettings.catchupPlaying) {
                        timeBarLabel = StringCrypto.decode(228, "");
                    } else if (channel.hasCatchup()) {
                        timeBarLabel = StringCrypto.decode(75, "");
                    } else {
                        timeBarLabel = StringCrypto.decode(39, "");
                    }

                    timeBar.update(timeBarLabel,
                            controlView,
                            startDate,
                            endDate,
                            epgProgram.getTitles().get(currentProgramIndex),
                            force,
                            this);

                    startTime.setText(timeLeft + activity.getString(R.string.minutes_left));

                    // Update next program info
                    try {
                        String nextProgramInfo;
                        // The next programme is the entry after the current one. On the last
                        // entry, for example index 9 of 10, get(10) throws and the catch below
                        // shows a fixed fallback or the seeking text.
                        if (AppSettings.catchupPlaying || catchupPending) {
                            nextProgramInfo = activity.getString(R.string.seeking_available);
                        } else {
                            nextProgramInfo = StringCrypto.decode(285, "") + epgProgram.getTitles().get(currentProgramIndex + 1) + "";
                        }
                        nextProgram.setText(nextProgramInfo);
                    } catch (Exception e) {
                        String nextProgramInfo = (AppSettings.catchupPlaying || catchupPending) ? activity.getString(R.string.seeking_available) : StringCrypto.decode(52, "");
                        nextProgram.setText(nextProgramInfo);
                        e.printStackTrace();
                    }

                    // Development/debug mode overrides
                    if (DebugFlags.demoMode) {
                        channelName.setText(StringCrypto.decode(693, ""));
                        title.setText(StringCrypto.decode(314, ""));
                        description.setText(activity.getString(R.string.lorem));
                        nextProgram.setText(StringCrypto.decode(5, ""));
                        group.setText(StringCrypto.decode(-19, "") + channel.getGroupName());
                        Glide.with(activity).load(R.drawable.fallback).into(logo);
                    }
                }
            } else {
                // No EPG program data available
                timeBar.update(StringCrypto.decode(96, ""), controlView, null, null, null, false, this);
                activity.findViewById(R.id.popCatchUpPlaying).setVisibility(View.GONE);
                activity.findViewById(R.id.popUpCatchupAvailableImageView).setVisibility(View.GONE);
                liveButton.setVisibility(View.GONE);
                restartButton.setVisibility(View.VISIBLE);
                title.setText(activity.getString(R.string.no_information));
                nextProgram.setText(StringCrypto.decode(104, "") + activity.getString(R.string.no_information) + "");
                description.setText(activity.getString(R.string.no_information));
                startTime.setText(activity.getString(R.string.no_information));
            }

        } catch (Exception e) {
            // After any failure the next-programme line is still made visible.
            activity.findViewById(R.id.nextModern).setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
    }
    /**
     * Joins thirteen decoded fragments in order with no separator.
     */
    public String joinStrings() {
        List<String> elements = new ArrayList<>();

        elements.add(StringDecoder.decode("", 98));
        elements.add(StringDecoder.decode("", 76));
        elements.add(StringDecoder.decode("", 51));
        elements.add(StringDecoder.decode("", 196));
        elements.add(StringDecoder.decode("", 172));
        elements.add(StringDecoder.decode("", 180));
        elements.add(StringDecoder.decode("", 94));
        elements.add(StringDecoder.decode("", 364));
        elements.add(StringDecoder.decode("", 268));
        elements.add(StringDecoder.decode("", 264));
        elements.add(StringDecoder.decode("", 172));
        elements.add(StringDecoder.decode("", 158));
        elements.add(StringDecoder.decode("", 3));
        return TextUtils.join("", elements);
    }
    /**
     * A delay of 0 from DebugFlags turns auto-hide off entirely, and any post already pending is
     * left as is. Otherwise the pending hide is cancelled and posted again, so each call restarts
     * the full delay. -1 keeps savedPosition.
     */
    public void scheduleAutoHide(int position) {
        long delay = DebugFlags.autoHideDelay;

        if (delay == 0L) {
            return;
        }

        if (hideHandler == null) {
            hideHandler = new Handler();
        }

        hideHandler.removeCallbacks(autoHideRunnable);

        if (position != -1) {
            savedPosition = position;
        }

        hideHandler.postDelayed(autoHideRunnable, delay);
    }

    /**
     * Tips are dismissed and stats timers stopped before the visibility check. Both happen even
     * when the pop-up is already closed. Only then does an open pop-up cancel auto-hide, fade out
     * its visible layout over 500 ms (unless fromInterruptPlayback), hide all parts and clear the
     * visible flags.
     */
    public void hide(int position, boolean fromInterruptPlayback) {
        try {
            TipManager.getInstance(activity).dismiss();

            if (AppSettings.showStreamStats) {
                stopTimers();
            }

            if (activity.findViewById(R.id.infoPopUpModern).getVisibility() != View.VISIBLE) {
                return;
            }

            if (hideHandler != null) {
                hideHandler.removeCallbacks(autoHideRunnable);
            }

            if (!fromInterruptPlayback) {
                // The button row takes precedence when it is showing. Otherwise the main info
                // layout fades out.
                ViewGroup targetLayout = (topLayout.getVisibility() == View.VISIBLE) ? topLayout : mainLayout;
                ViewUtils.animateVisibility(targetLayout, false, 500);
            }

            topLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.GONE);
            activity.findViewById(R.id.infoPopUpModern).setVisibility(View.GONE);
            controlView.hide();
            activity.popUpVisible = false;
            focusMoved = false;

            if (position != -1) {
                savedPosition = position;
            }

            // The timeshift overlay is hidden only when its layout is showing and the overlay has
            // been created.
            if (timeshiftLayout.getVisibility() == View.VISIBLE && vlcOverlay != null) {
                vlcOverlay.hide();
            }

        } catch (PopUpModule$NullPointerException alwaysPositive) {

        }
    }
    public boolean isInfoVisible() {
        // INVISIBLE counts as visible here, because only GONE is treated as hidden.
        AppLog.log(StringCrypto.decode(1221, "") + (activity.findViewById(R.id.infoPopUpModern).getVisibility() != View.GONE));
        return activity.findViewById(R.id.infoPopUpModern).getVisibility() != View.GONE;
    }

    public boolean isLive() {
        return liveMode;
    }

    public void onActionSelected(String response) {
        try {
            AppLog.log(StringCrypto.decode(326, ""));
            // Two response values force a channel info refresh and a third refreshes the media
            // info. Any other value does nothing.
            if (response.equals(StringCrypto.decode(148, "")) || response.equals(StringCrypto.decode(166, ""))) {
                updateChannelInfo(AppSettings.playingChannel, true, activity);
            } else if (response.equals(StringCrypto.decode(5, ""))) {
                updateInfoView();
            }
        } catch (PopUpModule$NullPointerException ignored) {

        }
    }

    /**
     * The stored index and channel take effect only while catchup is playing, when
     * updateChannelInfo reads them.
     */
    public void setChannel(int i, ChannelItem channel) {
        try {
            this.channelIndex = i;
            this.channelInfo = channel;
        } catch (PopUpModule$NullPointerException ignored) {

        }
    }

    public void setProgramAndChannel(Track program, EpisodeInfo channel, boolean movieMode) {
        this.programItem = program;
        this.channelItem = channel;
        this.vodItem = null;
        this.catchupItem = null;
        this.movieMode = movieMode;
    }

    /**
     * Clears the track and episode pair, so the info paths fall through to the VOD values.
     */
    public void setVodItems(VodItem2 vod, VodItem catchup, boolean movieMode) {
        this.programItem = null;
        this.channelItem = null;
        this.vodItem = vod;
        this.catchupItem = catchup;
        this.movieMode = movieMode;
    }

    /**
     * Changes the layout only when the mode actually switches. Leaving media mode restores the
     * channel views and anchors the status row to the logo and title. Entering media mode hides
     * them, shows the VOD names and anchors the status row above the engine's controls. show()
     * also writes liveMode directly, so a switch is detected only against the last value either
     * method stored.
     */
    public void applyModeLayout(boolean isLive) {
        // Common views
        ImageView logo = activity.findViewById(R.id.imageLogoModern);
        TextView channelName = activity.findViewById(R.id.popChannelNameModern);
        TextView vodName = activity.findViewById(R.id.popExoVodName);
        TextView vodSubName = activity.findViewById(R.id.popExoVodSubName);
        if (!AppSettings.playerEngine.equalsIgnoreCase(StringDecoder.decode("", 5))) {
            vodName = activity.findViewById(R.id.popVLCVodName);
            vodSubName = activity.findViewById(R.id.popVLCVodSubName);
        }
        TextView title = activity.findViewById(R.id.popTitleModern);
        TextView description = activity.findViewById(R.id.popDescriptionModern);
        ProgressBar progressBar = activity.findViewById(R.id.progressBarModern);
        TextView startTime = activity.findViewById(R.id.popUpStartTime);

        // Check for transition
        if (liveMode && !isLive) {
            channelName.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            description.setVisibility(View.VISIBLE);
            startTime.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.imageLogoModern).setVisibility(View.VISIBLE);
            vodName.setVisibility(View.GONE);
            vodSubName.setVisibility(View.GONE);
            ConstraintSet constraints = new ConstraintSet();
            // The ConstraintSet starts from mainLayout's current constraints, so mainLayout must
            // be a ConstraintLayout, and only the two edges changed here move.
            constraints.clone((ConstraintLayout) mainLayout);
            constraints.clear(R.id.popStatusLayout, ConstraintSet.END);
            constraints.clear(R.id.popStatusLayout, ConstraintSet.BOTTOM);
            constraints.connect(R.id.popStatusLayout, ConstraintSet.START, R.id.imageLogoModern, ConstraintSet.END, IntHelper.dpToPx(20, activity));
            constraints.connect(R.id.popStatusLayout, ConstraintSet.TOP, R.id.popTitleModern, ConstraintSet.BOTTOM, IntHelper.dpToPx(5, activity));
            constraints.applyTo((ConstraintLayout) mainLayout);
        } else if (!liveMode && isLive) {
            channelName.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            description.setVisibility(View.GONE);
            startTime.setVisibility(View.GONE);
            logo.setVisibility(View.GONE);
            vodName.setVisibility(View.VISIBLE);
            vodSubName.setVisibility(View.VISIBLE);
            ConstraintSet constraints = new ConstraintSet();
            constraints.clone((ConstraintLayout) mainLayout);
            constraints.clear(R.id.popStatusLayout, ConstraintSet.TOP);
            constraints.clear(R.id.popStatusLayout, ConstraintSet.START);
            // The end anchor is the Exo controls include or the VLC timeshift layout, and the
            // bottom anchor is the Exo progress bar or that timeshift layout. Each choice depends
            // on an engine-name match.
            constraints.connect(R.id.popStatusLayout, ConstraintSet.END, (AppSettings.playerEngine.equalsIgnoreCase(StringDecoder.decode("", 268))) ? R.id.include_modern_controls : R.id.vlc_timeshift_controler_layout, ConstraintSet.END, IntHelper.dpToPx(20, activity));
            constraints.connect(R.id.popStatusLayout, ConstraintSet.BOTTOM, (AppSettings.playerEngine.equalsIgnoreCase(StringDecoder.decode("", 188))) ? controlView.findViewById(R.id.exo_progress).getId() : R.id.vlc_timeshift_controler_layout, ConstraintSet.TOP, IntHelper.dpToPx(5, activity));
            constraints.applyTo((ConstraintLayout) mainLayout);
            AppLog.log(StringDecoder.decode("", 280));
        }

        liveMode = isLive;
    }

    /**
     * channelNames keeps the list as passed, even when isRecentlyWatched replaces the displayed
     * list with seven decoded default entries. A null list skips the adapter, width and key setup,
     * but still stores null in channelNames.
     */
    public void loadChannels(List<String> availableChannels, AppSettings activity,
                             boolean isRecentlyWatched) {
        gridView = activity.findViewById(R.id.modernPopUpGridView);
        channelNames = availableChannels;

        if (isRecentlyWatched) {
            String[] defaultChannels = {
                StringDecoder.decodeString("", 352),
                StringDecoder.decodeString("", 46),
                StringDecoder.decodeString("", 4),
                StringDecoder.decodeString("", 164),
                StringDecoder.decodeString("", 186),
                StringDecoder.decodeString("", 465),
                StringDecoder.decodeString("", 362)
            };

            List<String> defaultChannelList = new ArrayList<>(Arrays.asList(defaultChannels));
            availableChannels = defaultChannelList;
        }

        if (availableChannels != null) {
            PopUpMenuAdapter adapter = new PopUpMenuAdapter(availableChannels, isRecentlyWatched, this, activity, (api.PlaybackViewCallbacks) activity);

            // Each entry is given 200 px. Five entries give 1000 px, which fits on a 1920 px
            // screen. Twelve give 2400 px, so the grid uses MATCH_PARENT instead.
            int gridViewWidth = availableChannels.size() * 200;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            if (gridViewWidth > displayMetrics.widthPixels) {
                gridView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                gridView.getLayoutParams().width = gridViewWidth;
            }
            gridView.setAdapter(adapter);

            // A separate local is needed because availableChannels is reassigned above, and a
            // lambda may capture only an effectively final variable. The interceptor wraps within
            // the entries actually shown.
            List<String> channelList = availableChannels;
            gridView.setOnKeyInterceptListener(event ->
                handleKeyEvent(channelList, event));

            // Touch mode replaces the leanback layout manager with a plain horizontal one.
            if (AppSettings.touchMode) {
                gridView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            }
        }
    }

    /**
     * Order matters here. It cancels any pending hide, reads the playback mode, updates stats, VPN
     * and tips, then sets up the engine's controls and fills the panel. After that it makes the
     * pop-up visible, moves focus and schedules the next hide. hideInfo runs the whole setup and
     * then hides at once, which still stores the position.
     */
    public void show(boolean hideInfo, int position, boolean interruptPlayback,
                     AppSettings activity) {
        focusMoved = false;
        try {
            if (hideHandler != null) {
                hideHandler.removeCallbacks(autoHideRunnable);
            }

            liveMode = PlaybackManager.getInstance().isMediaPlayback();

            startSpeedUpdates();
            updateVpnVisibility();

            if (!liveMode) {
                TipManager.getInstance(activity).showChannelTips();
            } else {
                TipManager.getInstance(activity).showMediaTips();
            }

            savedPosition = position;

            ViewGroup infoLayout = activity.findViewById(R.id.popUpModernMainLayout);
            ViewUtils.animateVisibility(infoLayout, true, 500);

            // Unless the engine name matches one decoded value, the Exo control view is hidden and
            // the timeshift layout is used during timeshift or media playback. Otherwise the down
            // arrow is shown.
            if (!AppSettings.playerEngine.equalsIgnoreCase(StringDecoder.decode("", 68))) {
                controlView.setVisibility(View.GONE);

                if (!activity.timeshiftActive && !liveMode) {
                    timeshiftLayout.setVisibility(View.GONE);
                    activity.findViewById(R.id.popUpDownImageView).setVisibility(View.VISIBLE);
                } else {
                    activity.findViewById(R.id.popUpDownImageView).setVisibility(View.GONE);
                    timeshiftLayout.setVisibility(View.VISIBLE);
                    // The overlay is built once and reused on later showings. It is bound to the
                    // VLC player held by the activity when it was created.
                    if (vlcOverlay == null) {
                        vlcOverlay = new TimeshiftOverlay(activity, activity.vlcPlayer, DebugFlags.timeshiftOptions);
                    }
                    vlcOverlay.show();
                    activity.findViewById(R.id.vlc_timeshift_play).requestFocus();
                    // The play button icon matches the player's current state, so the first press
                    // does what the icon shows.
                    if (activity.vlcPlayer != null && activity.vlcPlayer.isPlaying()) {
                        ((ImageButton) activity.findViewById(R.id.vlc_timeshift_play)).setImageResource(R.drawable.exo_icon_pause);
                    } else {
                        ((ImageButton) activity.findViewById(R.id.vlc_timeshift_play)).setImageResource(R.drawable.exo_icon_play);
                    }
                }

                // && binds tighter than ||, so the live and reload buttons show when neither media
                // nor catchup is playing, or whenever timeshift is active.
                if (!liveMode && !AppSettings.catchupPlaying || activity.timeshiftActive) {
                    activity.findViewById(R.id.vlc_timeshift_live).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.vlc_timeshift_reload).setVisibility(View.VISIBLE);
                } else {
                    activity.findViewById(R.id.vlc_timeshift_live).setVisibility(View.GONE);
                    activity.findViewById(R.id.vlc_timeshift_reload).setVisibility(View.GONE);
                }
            } else {
                activity.findViewById(R.id.popUpDownImageView).setVisibility(View.GONE);
                controlView.show();

                // Pressing up from the grid leads to the Exo controls.
                gridView.setNextFocusUpId(controlView.getId());
                timeshiftLayout.setVisibility(View.GONE);
            }

            if (liveMode) {
                updateInfoView();
            } else {
                updateChannelInfo(AppSettings.playingChannel, false, activity);
            }

            activity.findViewById(R.id.infoPopUpModern).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.popUpModernMainLayout).setVisibility(View.VISIBLE);

            if (AppSettings.touchMode) {
                LinearLayout touchInfoPopUp = activity.findViewById(R.id.touchInfoPopUp);
                touchInfoPopUp.setVisibility(View.VISIBLE);
                touchInfoPopUp.setOnClickListener(v -> toggleButtonsLayout(activity, v));
            }

            // Move focus to the channel grid unless the timeshift controls hold it
            if (DeviceInfo.isTv && !interruptPlayback && !focusMoved
                    && (!activity.timeshiftActive && activity.findViewById(R.id.vlc_timeshift_controler_layout).getVisibility() != View.VISIBLE
                    || !activity.findViewById(R.id.vlc_timeshift_rew).hasFocus()
                    && !activity.findViewById(R.id.vlc_timeshift_play).hasFocus()
                    && !activity.findViewById(R.id.vlc_timeshift_ffwd).hasFocus()
                    && !activity.findViewById(R.id.vlc_timeshift_seakbar).hasFocus())) {
                // Reached only on TV, when not interrupting playback and focus has not yet moved.
                // In addition, either timeshift is off with its layout hidden, or none of the four
                // timeshift controls holds focus.
                setControlsVisible(false);
                focusMoved = true;
                gridView.requestFocus();
            }

            // Set after the panel is filled, so an exception above leaves the flag unchanged.
            activity.popUpVisible = true;

            if (hideInfo) {
                hide(position, false);
            }

            // Runs after the grid focus request, so a visible control view or timeshift layout
            // takes focus last.
            if (controlView.getVisibility() == View.VISIBLE) {
                controlView.findViewById(R.id.exo_play_pause).requestFocus();
            } else if (timeshiftLayout.getVisibility() == View.VISIBLE) {
                activity.findViewById(R.id.vlc_timeshift_play).requestFocus();
            }

            // An interrupting show always hides after a fixed 2000 ms. This ignores the configured
            // delay, even when that delay is 0 and auto-hide is otherwise off.
            if (interruptPlayback) {
                if (hideHandler == null) {
                    hideHandler = new Handler();
                }
                hideHandler.removeCallbacks(autoHideRunnable);
                if (position != -1) {
                    savedPosition = position;
                }
                hideHandler.postDelayed(autoHideRunnable, 2000);
            } else {
                scheduleAutoHide(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Quick show with short timeout
    public void showQuick(int position, AppSettings activity) {
        // Shows the pop-up for the fixed short timeout, then resets popUpVisible to false, which
        // show had set to true, so the activity treats the pop-up as closed.
        if (hideHandler != null) {
            hideHandler.removeCallbacks(autoHideRunnable);
        }
        // Reuse the main show() method with interruptPlayback=true
        // which hides after 2000ms (short timeout)
        show(false, position, true, activity);
        activity.popUpVisible = false;
    }

    public void setControlsVisible(boolean visible) {
        // Does nothing unless media or catchup is playing, or the pop-up style matches one decoded
        // value.
        if (!(liveMode || AppSettings.catchupPlaying) && !AppSettings.popUpStyle.equals(StringDecoder.decode("", 186))) {
            return;
        }

        TipManager.getInstance(activity).dismiss();
        ViewGroup controlsLayout = activity.findViewById(R.id.popUpBottomLayout);
        // The bottom layout's children are focusable only while the controls are hidden. Showing
        // the controls swaps the button row for the main info layout, and hiding them does the
        // reverse and moves focus to the grid.
        ViewUtils.setChildrenFocusable(controlsLayout, !visible);
        activity.findViewById(R.id.popUpModernMainLayout).setVisibility(visible ? View.VISIBLE : View.GONE);
        activity.findViewById(R.id.popButtonsLayoutModern).setVisibility(visible ? View.GONE : View.VISIBLE);

        if (!visible) {
            gridView.requestFocus();
        }

        focusMoved = !visible;
    }

    /**
     * Stops the progress timer and removes a pending hideRunnable. Either part is skipped when its
     * object was never created.
     */
    public void stopTimers() {
        if (progressTimer != null) {
            progressTimer.stop();
        }
        if (handler != null) {
            handler.removeCallbacks(hideRunnable);
        }
    }

    // playback related methods
    public void playCatchUp(Date startDate, Date endDate, String action) {
        // Only one action value marks the catchup as pending, which later lets updateChannelInfo
        // end it once the programme changes. The catchup UI state and the playback request below
        // apply to every action.
        if (action.equals(StringDecoder.decode("", 4))) {
            catchupPending = true;
        }

        activity.findViewById(R.id.popUpStartTime).setVisibility(View.GONE);
        restartButton.setVisibility(View.GONE);
        liveButton.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.popCatchUpPlaying).setVisibility(View.VISIBLE);
        ((TextView) activity.findViewById(R.id.nextModern)).setText(activity.getString(R.string.seeking_available));

        // Builds the catchup address from the playing channel, the time range and the configured
        // format, then asks PlaybackManager to prepare it.
        String catchupUrl = CatchupUrlBuilder.build(activity, AppSettings.playingChannel, startDate, endDate, AppSettings.catchupFormat);
        PlaybackManager.getInstance().prepare(catchupUrl, true, false, null, false, false, false, activity);
    }

}
