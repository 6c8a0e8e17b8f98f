/*
 * Keeps one shared ExoPlayer together with the view, track selector and overlay that drive it.
 * bindView must run first: it sets up the track selector, the overlay and the PlayerView that
 * prepare needs when it builds the player. prepare then builds an HTTP data source whose headers
 * come from fixed sets and the current StreamSession. It picks a media source, merges in a
 * subtitle source when one is given, and starts playback. The frame-metadata listener installed in
 * prepare feeds updateFrameRate, which samples frames per second and snaps the result into
 * frameRate. The track helpers change trackSelector parameters or swap the live player's source,
 * while release and stop drop the player so the next prepare builds a fresh one.
 */
package app.player2;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaFormat;
import android.net.Uri;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.SingleSampleMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.players.PlayerModule$ArrayOutOfBoundsException;
import com.gardario.im.vod.MoviesFragment;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import app.concurrent.ViewUtils;

import logging.AppLog;

import androidx.media3.common.C;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import api.PlayerStateListener;
import api.PlaybackViewCallbacks;
import api.AppSettings;

import androidx.media3.common.util.Util;

import app.adapter.StringCrypto;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;

import config.DebugFlags;

import app.subtitles.SubtitleSettings;

import androidx.media3.ui.CaptionStyleCompat;

import dialogs.TrackDialog;

import controller.ControllerManager;

import stream.crypto.StringDecoder;

/**
 * PlaybackManager — singleton che gestisce il ciclo di vita di ExoPlayer.
 */
public class PlaybackManager {

    /**
     * The single shared instance, created lazily by getInstance.
     */
    private static volatile PlaybackManager instance=null;

    /**
     * Returns the current instance, or null if getInstance has never run, and never creates one.
     */
    public static PlaybackManager peekInstance(){
        return instance;
    }

    /**
     * The first call creates the instance, and later calls return that same object.
     */
    public static PlaybackManager getInstance() {
        if (instance == null) {
            instance = new PlaybackManager();
        }
        return instance;
    }

    /** The movies screen's name for getInstance(). */
    public static PlaybackManager get() {
        return getInstance();
    }

    /**
     * Null until prepare builds it, and null again after release or a releasing stop; the simple
     * accessors check for null and return 0 or false.
     */
    public ExoPlayer player;
    private PlayerView playerView;
    /**
     * Created in bindView and handed to the player builder; the track helpers use it without a
     * null check, so bindView must come first.
     */
    private DefaultTrackSelector trackSelector;
    /**
     * Set by prepare and consumed once by selectTextTrack, so automatic subtitle choice happens at
     * most once per prepare.
     */
    private boolean active=false;
    private boolean frameRateEnabled = true;
    /**
     * The last source built by prepare, kept so addExternalSubtitle can merge a subtitle into it.
     */
    public MediaSource mediaSource;
    /**
     * Reused for subtitle sources so they are fetched with the same headers and user agent as the
     * stream.
     */
    private DataSource.Factory dataSourceFactory;
    private PlayerStateListener overlay;
    private boolean keepAlive=false;
    /**
     * Frame sampling state: lastFrameTime marks the start of the current window, framesSinceSample
     * counts callbacks in it, frameCount counts closed windows and frameRate holds the snapped
     * result. Because lastFrameTime starts at 0, the first callback closes a window at once with
     * an fps near zero.
     */
    private long lastFrameTime = 0;
    private int frameCount = 0;
    private int frameRate=0;
    private int framesSinceSample = 0;
    private int defaultIndex=-1;

    /**
     * Runs once for each video frame through the listener set in prepare; each call counts a
     * frame, and a window closes once more than 1000 ms have passed while sampling is enabled.
     */
    private void updateFrameRate(AppSettings appSettings,long totalBytesLoaded, long bytesLoadedInChunk, Format trackgroup, MediaFormat mediaFormat) {
        framesSinceSample++;
        try {
            long now = System.currentTimeMillis();
            long elapsedMs = now - lastFrameTime;

            if (elapsedMs > 1000&&frameRateEnabled) {
                frameCount++;
                // Frames per millisecond scaled to per second. For example, 151 frames over 2516
                // ms gives 0.0600 × 1000 ≈ 60.01.
                double fps = (1.0 * framesSinceSample) / elapsedMs;
                fps *= 1000.0;
                framesSinceSample = 0;
                // Restarts the window after the measurement, so each reading covers only the
                // frames since the last one.
                lastFrameTime = System.currentTimeMillis();
                // Mappa il valore al frame rate noto più vicino
                int roundedFps = (int) fps;
                // Piccola tolleranza per oscillazioni
                if (frameCount>5){
                    if (roundedFps == 60 || roundedFps == 59 || roundedFps == 58) {
                        frameRate = 60;
                        // The handler gets message 0 after every snapped window, even when the
                        // rate did not change.
                        appSettings.frameRateHandler.sendEmptyMessage(0);
                    } else if (roundedFps == 50 || roundedFps == 49 || roundedFps == 48) {
                        frameRate = 50;
                        appSettings.frameRateHandler.sendEmptyMessage(0);
                    } else if (roundedFps == 30 || roundedFps == 29 || roundedFps == 28) {
                        frameRate = 30;
                        appSettings.frameRateHandler.sendEmptyMessage(0);
                    } else if (roundedFps == 25 || roundedFps == 24|| roundedFps == 23) {
                        frameRate = 25;
                        appSettings.frameRateHandler.sendEmptyMessage(0);
                    }
                }



            }
        } catch (Exception ignored) {
            // Errors are only printed, so frame counting goes on.
            ignored.printStackTrace();
        }
    }

    /**
     * Returns 0 with no player or on that exception. Otherwise it passes the player's value
     * through, which is C.TIME_UNSET (negative) while the length is unknown.
     */
    public long getDuration(){
        try{
            if(player!=null){
                return player.getDuration();
            }
            return 0;
        }catch(PlayerModule$ArrayOutOfBoundsException  ex){
            return 0;
        }
    }

    /**
     * Stays 0 until the first snapped window. prepare does not clear it, so it can still hold the
     * previous stream's rate.
     */
    public int getFrameRate() {
        return frameRate;
    }

    public PlayerView getPlayerView() {
        return playerView;
    }

    /**
     * Any failure reading the position is printed and reported as 0.
     */
    public long getCurrentPosition(){
        try{
            if(player!=null){
                return player.getCurrentPosition();
            }else{
                return 0;
            }
        }catch(Exception ex){
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Rilascia il Player e collega selettore tracce, overlay e PlayerView dell'Activity.
     */
    public void bindView(AppSettings appSettings) {
        // Releases first so a player attached to an earlier activity's views is dropped, and the
        // next prepare builds one against this playerView.
        AppLog.log(StringCrypto.decode(122, ""));
        release();
        // A new selector for each bind; since the player was just released, the next builder picks
        // up this one.
        trackSelector=new DefaultTrackSelector(appSettings);
        // The activity is cast to PlaybackViewCallbacks, so it must implement that interface or
        // the cast throws.
        overlay = new PlayerStateListener(appSettings.findViewById(R.id.pauseIcon),appSettings.findViewById(R.id.refreshImage),(PlaybackViewCallbacks) appSettings,appSettings);
        playerView = (PlayerView) appSettings.findViewById(R.id.playerView);
    }

    public boolean isPlaying() {
        try {
            return player != null && player.isPlaying();
        } catch (PlayerModule$ArrayOutOfBoundsException e) {
            return false;
        }
    }

    public boolean isLoading(){
        try{
            if(player!=null){
                return player.isLoading();
            }else{
                return false;
            }
        }catch(PlayerModule$ArrayOutOfBoundsException  ex){
            return false;
        }
    }

    public boolean isKeepAlive() {
        return keepAlive;
    }

    /**
     * Prepara e avvia la riproduzione di url
     */
    public void prepare(String m3uUrl,boolean backChanel, boolean episode,String subtitleMediaUrl,boolean keepAlive,boolean addSegment,boolean skipTrackSelection,AppSettings appSettings) {
        Context context=appSettings.getApplicationContext();
        // Clearing frameCount restarts the six-window warm-up for each new stream.
        frameRateEnabled = true;
        frameCount = 0;
        // The player is built only when absent; a reused player keeps its listener, views and
        // subtitle style, and only its source is replaced below.
        if (player == null) {
            ExoPlayer.Builder playertBuilder = PlayerFactory.createBuilder(context, trackSelector);
            player = playertBuilder.build();
            overlay.configureRetry(DebugFlags.overlayEnabled, DebugFlags.spinnerEnabled);
            player.addListener(overlay);
            // The listener is called for each frame about to be rendered, and its four values are
            // forwarded into updateFrameRate.
            player.setVideoFrameMetadataListener((present, total, bitmap, thrownException) -> updateFrameRate(appSettings, present, total, bitmap, thrownException));
            // Mode 2 is C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING.
            player.setVideoScalingMode(2);
            playerView.setPlayer(player);
            // The second controller is optional; when the layout lacks it, the null check skips
            // it.
            PlayerControlView controllerModern = (PlayerControlView) appSettings.findViewById(R.id.controls_modern);
            if (controllerModern != null)
                controllerModern.setPlayer(player);
            // Needs playerView from bindView, because applySubtitleStyle reads its SubtitleView
            // without a check.
            applySubtitleStyle(appSettings);
        }
        this.keepAlive=keepAlive;
        this.mediaPlayback=episode;
        active=true;
        AppLog.log(StringCrypto.decryptString(108, "")+keepAlive);

        // The user agent depends on addSegment, but later setUserAgent calls for the session or
        // DRM replace it. Cross-protocol redirects let http and https redirect into each other.
        DefaultHttpDataSource.Factory fdstb = new DefaultHttpDataSource.Factory().setUserAgent(addSegment ? StringCrypto.decryptString(314, "") : DebugFlags.userAgent).setAllowCrossProtocolRedirects(true);
        MediaItem.Builder mediaItem = new MediaItem.Builder().setUri(m3uUrl);
        Map<String, String> headers = new HashMap<>();

        // One of two fixed header sets is chosen by backChanel, and both carry a host value built
        // from the URL and AppSettings.headerParam.
        if (addSegment) {
            String host = ViewUtils.buildHeaderValue(m3uUrl, AppSettings.headerParam);
            if(backChanel){
                headers.put(StringCrypto.decryptString(122,""), StringCrypto.decryptString(118,""));
                headers.put(StringCrypto.decryptString(226,""), StringCrypto.decryptString(73,""));
                headers.put(StringCrypto.decryptString(-56,""), host);
                headers.put(StringCrypto.decryptString(284,""), StringCrypto.decryptString(246,""));
                headers.put(StringCrypto.decryptString(-86,""), StringCrypto.decryptString(242,""));
                headers.put(StringCrypto.decryptString(134,""), "");
            }else {
                headers.put(StringCrypto.decryptString(195,""), "");
                headers.put(StringCrypto.decryptString(284,""), StringCrypto.decryptString(122,""));
                headers.put(StringCrypto.decryptString(47,""), StringCrypto.decryptString(154,""));
                headers.put(StringCrypto.decryptString(295,""), host);
                headers.put(StringCrypto.decryptString(-108,""), StringCrypto.decryptString(375,""));
            }
        }
        // Session headers are put after the fixed sets, so any key they share ends up with the
        // session value.
        StreamSession session = AppSettings.currentSession;
        if (session != null && session.isHeadersEnabled()) {

            if(session.getReferer()!=null&&!session.getReferer().isEmpty()){
                headers.put(StringCrypto.decryptString(86,""), session.getReferer());
            }

            if(session.getOrigin()!=null&&!session.getOrigin().isEmpty()){
                headers.put(StringCrypto.decryptString(1539,""), session.getOrigin());
            }

            // The session user agent goes both into the header map and onto the factory itself.
            if(session.getUserAgent()!=null&&!session.getUserAgent().isEmpty()){
                headers.put(StringCrypto.decryptString(302,""), session.getUserAgent());
                fdstb.setUserAgent(session.getUserAgent());
            }

        }
        // Default request properties are set only when at least one header was collected.
        if (!headers.isEmpty()) {
            fdstb.setDefaultRequestProperties(headers);
        }

        AppLog.log(StringCrypto.decryptString(174, "")+headers.toString());
        // inferContentType returns 2 (C.CONTENT_TYPE_HLS) when the URL path looks like HLS.
        // Episodes, the three URL markers, HLS and skipTrackSelection all get an explicit MIME
        // type instead of relying on inference.
        int type = Util.inferContentType(Uri.parse(m3uUrl));
        if (episode || m3uUrl.contains(StringCrypto.decryptString(3, "")) || m3uUrl.contains(StringCrypto.decryptString(106, "")) || m3uUrl.contains(StringCrypto.decryptString(236, ""))||type==2||skipTrackSelection) {
            mediaItem.setMimeType(StringCrypto.decryptString(118, ""));
        }
        // DRM is configured only when session headers are on, a license URL is present and
        // skipTrackSelection is false. Widevine is the default, and PlayReady is chosen when the
        // DRM type contains the marker string.
        if (session != null && session.isHeadersEnabled()) {
            if (session.getDrmLicenseUrl() != null && !session.getDrmLicenseUrl().isEmpty()) {
                if(!skipTrackSelection) {
                    AppLog.log(StringCrypto.decryptString(885, "") + session.getDrmLicenseUrl());
                    AppLog.log(StringCrypto.decryptString(94, "") + session.getDrmType());
                    UUID uuid = C.WIDEVINE_UUID;
                    if (session.getDrmType() != null) {
                        if (session.getDrmType().contains(StringCrypto.decryptString(145, ""))) {
                            uuid = C.PLAYREADY_UUID;
                        } else {
                            uuid = C.WIDEVINE_UUID;
                        }
                    }
                    String userAgent = session.getUserAgent() != null && !session.getUserAgent().isEmpty() ? session.getUserAgent() : DebugFlags.userAgent;
                    mediaItem.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(uuid).setLicenseUri(session.getDrmLicenseUrl()).build());
                    fdstb.setUserAgent(userAgent);
                }
            }
        }
        // DefaultDataSource sends http(s) URIs through fdstb and also handles local file, asset
        // and content URIs.
        DefaultDataSource.Factory dat=new DefaultDataSource.Factory(context, fdstb);
        dataSourceFactory = dat;
        MediaItem playableItem = mediaItem.build();
        // skipTrackSelection forces a progressive source that reads the container directly.
        // Otherwise DefaultMediaSourceFactory picks HLS, DASH or progressive from the MIME type or
        // the URL.
        if (skipTrackSelection) {
            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(playableItem);
        } else {
            mediaSource = new DefaultMediaSourceFactory(context)
                    .setDataSourceFactory(dataSourceFactory)
                    .createMediaSource(playableItem);
        }
        if (player != null) {
            try{
                // Resets to the first window's start before the new source is set.
                player.seekTo(0,0L);
                if(skipTrackSelection){
                    player.setMediaSource(mediaSource);
                }else{
                    // A subtitle URL is loaded as a separate progressive source and played in
                    // parallel with the main one.
                    if(subtitleMediaUrl!=null&&!subtitleMediaUrl.isEmpty()) {
                        ProgressiveMediaSource.Factory unknownSubtitle = new ProgressiveMediaSource.Factory(dataSourceFactory);
                        MediaItem.Builder mediaItem2 = new MediaItem.Builder()
                                .setUri(subtitleMediaUrl);
                        MediaSource unknownSource=unknownSubtitle.createMediaSource(mediaItem2.build());
                        MergingMediaSource mergeSource = new MergingMediaSource(mediaSource, unknownSource);
                        player.setMediaSource(mergeSource);
                    }else if(!AppSettings.skipMediaSource)
                        player.setMediaSource(mediaSource);
                }
                player.setPlayWhenReady(true);
                if(playerView!=null)
                    playerView.setUseController(false);
                if(player!=null){
                    player.prepare();
                }

            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * Only the player is dropped; the overlay, views and selector stay for the next prepare.
     */
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * If MoviesFragment.isBusy is set and keepActive is false, playback only pauses and the player
     * and its source are kept; otherwise the controller is reset and the player released.
     * playerActive and the overlay are reset in both cases.
     */
    public void stop(boolean keepActive,boolean resetController) {
        if (player != null) {
            if (!MoviesFragment.isBusy||keepActive) {
                ControllerManager.getInstance().reset(resetController);
                player.release();
                player = null;
            }else{
                player.setPlayWhenReady(false);
            }
        }
        AppSettings.playerActive=false;
        try{
            if(overlay!=null){
                overlay.reset();
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    /**
     * Track type 3 is C.TRACK_TYPE_TEXT. When automatic subtitles are off, text is disabled for
     * keepAlive streams and otherwise left as it is.
     */
    public void selectTextTrack() {
        AppLog.log(StringDecoder.decode("", 266));
        if (!active){
            AppLog.log(StringDecoder.decode("", 368));
            return;
        }
        active=false;
        if (!DebugFlags.autoSelectSubtitles) {
            if(keepAlive){
                setTrackSelected(3);
            }
            return;
        }
        DefaultTrackSelector.Parameters.Builder builder = trackSelector.buildUponParameters();
        try {
            List<Tracks.Group> json = new ArrayList<>();
            List<TrackGroup> trackId = new ArrayList<>();
            AppLog.log(StringDecoder.decodeString("", 2193), new Object[0]);
            // With no player this throws, and the catch below swallows it.
            for (Tracks.Group trackGroups : player.getCurrentTracks().getGroups()) {
                if (trackGroups.getType() == 3) {
                    if (trackGroups.length > 0) {
                        json.add(trackGroups);
                        trackId.add(trackGroups.getMediaTrackGroup());
                    }

                }
            }
            if (!trackId.isEmpty()) {
                AppLog.log(StringDecoder.decodeString("", 186), new Object[0]);
                builder.clearOverridesOfType(3);
                builder.setTrackTypeDisabled(3, false);
                // Picks track 0 of the first text group found. For example, with groups for two
                // languages, only the first group's first track is forced.
                builder.addOverride(new TrackSelectionOverride(trackId.get(0), 0));
                trackSelector.setParameters(builder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Turning sampling back on clears frameCount, so six more windows must pass before a rate is
     * reported.
     */
    public void setFrameRateEnabled(boolean frameRateEnabled){
        this.frameRateEnabled=frameRateEnabled;
        if(frameRateEnabled){
            frameCount=0;
        }
    }

    /**
     * The next snapped window overwrites a value set here.
     */
    public void setFrameRate(int frameRate) {
        try{
            this.frameRate = frameRate;
        }catch (PlayerModule$ArrayOutOfBoundsException e){
            return;
        }
    }

    /**
     * A no-op before prepare builds the player.
     */
    public void setPlaying(boolean play) {
        try {
            if (player == null) return;
            if (play) {
                player.setPlayWhenReady(true);
            } else {
                player.setPlayWhenReady(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignored before bindView has set playerView.
     */
    public void setResizeMode(int resizeMode){
        if(playerView!=null)
            playerView.setResizeMode(resizeMode);
    }

    /**
     * Needs a prior prepare for mediaSource, dataSourceFactory and player, and any failure is
     * dropped silently. Selection flag 1 is C.SELECTION_FLAG_DEFAULT, the parseInt condition is
     * always true, and the long constant is C.TIME_UNSET, which leaves the subtitle's duration
     * unknown.
     */
    public void addExternalSubtitle(String url){
        try{
            AppLog.log(StringDecoder.decode("", 226)+url);
            DefaultTrackSelector.Parameters.Builder builder = trackSelector.getParameters().buildUpon();
            builder.clearOverridesOfType(3);
            builder.setTrackTypeDisabled(3, false);
            trackSelector.setParameters(builder.build());
            SingleSampleMediaSource.Factory mediaSourceFactory = new SingleSampleMediaSource.Factory(dataSourceFactory);
            MediaItem.SubtitleConfiguration subtitle = new MediaItem.SubtitleConfiguration.Builder(Uri.parse(url))
                    .setSelectionFlags(1)
                    .setMimeType(Integer.parseInt("0")==0?StringDecoder.decodeString("", 250):"")
                    .build();
            SingleSampleMediaSource subtitleSource =
                    mediaSourceFactory.createMediaSource(subtitle,-9223372036854775807L);
            // Plays the video with the sideloaded subtitle.
            MergingMediaSource mergeSource = new MergingMediaSource(mediaSource, subtitleSource);
            // Passing false keeps the current playback position instead of restarting the stream.
            player.setMediaSource(mergeSource, false);
            player.prepare();
        }catch(Exception ex){
        }
    }

    /**
     * Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size follows the user's font scale. Turning off
     * embedded styles makes the saved style win over styling inside the stream.
     */
    public void applySubtitleStyle(Context context) {
        SubtitleSettings loader = new SubtitleSettings(context);
        SubtitleSettings.SubtitleStyle config = loader.createStyle();
        SubtitleView subtitleView = playerView.getSubtitleView();
        CaptionStyleCompat style = new CaptionStyleCompat(
                config.getFontColor(),
                config.getBackgroundColor(),
                config.getWindowColor(),
                config.getEdgeType(),
                config.getEdgeColor(),
                Typeface.create(config.getFontFamily(), config.getFontStyle())
        );
        subtitleView.setFixedTextSize(2, config.getFontSize());
        subtitleView.setApplyEmbeddedStyles(false);
        subtitleView.setStyle(style);
    }

    public void setKeepAlive(boolean keep) {
        try{
            keepAlive=keep;
        }catch(PlayerModule$ArrayOutOfBoundsException e){
            return;
        }
    }

    /**
     * The dialog works on the live player and selector, so with no player it gets null.
     */
    public void showTrackDialog(int type,AppSettings appSettings,int textMargin){
        try{
            TrackDialog ovr=new TrackDialog(appSettings);
            ovr.show(type,player,trackSelector,textMargin);
        }catch(PlayerModule$ArrayOutOfBoundsException e){
            return;
        }
    }

    /**
     * Clears any override for that type and disables it entirely; for example, 3 turns off all
     * text tracks.
     */
    public void setTrackSelected(int type){
        AppLog.log(StringCrypto.decryptString(304, ""), new Object[]{type});
        DefaultTrackSelector.Parameters.Builder builder = trackSelector.buildUponParameters();
        builder.clearOverridesOfType(type);
        builder.setTrackTypeDisabled(type, true);
        trackSelector.setParameters(builder);
    }


    /** Share of a stream played, in percent, as the resume records keep it; 0 while the length is unknown. */
    public static int progressPercent(long position, long duration) {
        // For example, 30000 ms of 120000 gives 25. A position past the end is capped at 100, and
        // an unset (negative) duration gives 0.
        return duration > 0 && position > 0 ? (int) Math.min(100, position * 100 / duration) : 0;
    }

    /** Where a stream of this length resumes from a saved percentage: the start when none was saved or it was played to the end. */
    public static long resumePosition(int percent, long duration) {
        // For example, 25 percent of 120000 ms resumes at 30000. A saved 100 or 0 restarts at 0.
        return percent <= 0 || percent >= 100 || duration <= 0 ? 0 : duration * percent / 100;
    }

    /** Whether the stream is a movie or episode (prepare's episode flag) rather than a live channel. */
    private boolean mediaPlayback;

    /**
     * False until the first prepare, then the episode flag from the latest call.
     */
    public boolean isMediaPlayback() {
        return mediaPlayback;
    }
}
