package app.player2;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaFormat;
import android.net.Uri;

import androidx.media3.exoplayer.g_2;
import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.source.b0_2;
import androidx.media3.exoplayer.source.h0_2;
import androidx.media3.exoplayer.source.i_2;
import androidx.media3.exoplayer.source.r_2;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;
import com.gardario.im.players.PlayerModule$ArrayOutOfBoundsException;
import com.gardario.im.vod.MoviesFragment;

import tracks.CacheLoader;

import app.concurrent.ViewUtils;

import log.AppLog;

import media.DrmSchemes;
import media.MediaTrackGroup;
import media.TrackOverride;
import media.PlayerErrorInfo;
import media.TrackFormat;
import media.PlayableItem;

import io.realm.d1_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import api.PlayerStateListener;
import api.AppSettings;

import helpers.ContentTypes;

import app.adapter.StringCrypto;

import datasource.SourceProvider;
import datasource.DefaultSourceProvider;
import datasource.MediaItemBuilder;

import config.DebugFlags;

import app.subtitles.SubtitleSettings;

import captions.CaptionStyle;

import dialogs.TrackDialog;

import controller.ControllerManager;

import text.StringDecoder;

/**
 * PlaybackManager — singleton che gestisce il ciclo di vita di ExoPlayer.
 */
public class PlaybackManager {

    private static volatile PlaybackManager instance=null;

    public static PlaybackManager peekInstance(){
        return instance;
    }

    public static PlaybackManager getInstance() {
        if (instance == null) {
            instance = new PlaybackManager();
        }
        return instance;
    }

    public g_2 player;
    private PlayerView playerView;
    private CacheLoader trackSelector;
    private boolean active=false;
    private boolean frameRateEnabled = true;
    public r_2 mediaSource;
    private SourceProvider.Factory dataSourceFactory;
    private PlayerStateListener overlay;
    private boolean keepAlive=false;
    private long lastFrameTime = 0;
    private int frameCount = 0;
    private int frameRate=0;
    private int framesSinceSample = 0;
    private int defaultIndex=-1;

    private void updateFrameRate(AppSettings appSettings,long totalBytesLoaded, long bytesLoadedInChunk, TrackFormat trackgroup, MediaFormat mediaFormat) {
        framesSinceSample++;
        try {
            long now = System.currentTimeMillis();
            long elapsedMs = now - lastFrameTime;

            if (elapsedMs > 1000&&frameRateEnabled) {
                frameCount++;
                double fps = (1.0 * framesSinceSample) / elapsedMs;
                fps *= 1000.0;
                framesSinceSample = 0;
                lastFrameTime = System.currentTimeMillis();
                // Mappa il valore al frame rate noto più vicino
                int roundedFps = (int) fps;
                // Piccola tolleranza per oscillazioni
                if (frameCount>5){
                    if (roundedFps == 60 || roundedFps == 59 || roundedFps == 58) {
                        frameRate = 60;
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
            ignored.printStackTrace();
        }
    }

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

    public int getFrameRate() {
        return frameRate;
    }

    public PlayerView getPlayerView() {
        return playerView;
    }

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
        AppLog.log(StringCrypto.decode(122, ""));
        release();
        trackSelector=new CacheLoader(appSettings);
        overlay = new PlayerStateListener(appSettings.findViewById(R.id.pauseIcon),appSettings.findViewById(R.id.refreshImage),appSettings,appSettings);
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
        frameRateEnabled = true;
        frameCount = 0;
        if (player == null) {
            g_2.b_2 playertBuilder = PlayerFactory.createBuilder(context, trackSelector);
            player = playertBuilder.k();
            overlay.configure(DebugFlags.overlayEnabled, DebugFlags.spinnerEnabled);
            player.U(overlay);
            player.b((present, total, bitmap, thrownException) -> updateFrameRate(appSettings, present, total, bitmap, thrownException));
            player.Z(2);
            playerView.setPlayer(player);
            PlayerControlView controllerModern = (PlayerControlView) appSettings.findViewById(R.id.controls_modern);
            if (controllerModern != null)
                controllerModern.setPlayer(player);
            applySubtitleStyle(appSettings);
        }
        this.keepAlive=keepAlive;
        active=true;
        AppLog.log(FirebaseStorage$2.b(108, "")+keepAlive);

        MediaItemBuilder.HttpFactory fdstb = new MediaItemBuilder.HttpFactory().setUserAgent(addSegment ? FirebaseStorage$2.b(314, "") : DebugFlags.userAgent).setAllowRedirects(true);
        PlayableItem.Builder mediaItem = new PlayableItem.Builder().setUri(m3uUrl);
        Map<String, String> headers = new HashMap<>();

        if (addSegment) {
            String host = ViewUtils.buildHeaderValue(m3uUrl, AppSettings.headerParam);
            if(backChanel){
                headers.put(FirebaseStorage$2.b(122,""), FirebaseStorage$2.b(118,""));
                headers.put(FirebaseStorage$2.b(226,""), FirebaseStorage$2.b(73,""));
                headers.put(FirebaseStorage$2.b(-56,""), host);
                headers.put(FirebaseStorage$2.b(284,""), FirebaseStorage$2.b(246,""));
                headers.put(FirebaseStorage$2.b(-86,""), FirebaseStorage$2.b(242,""));
                headers.put(FirebaseStorage$2.b(134,""), "");
            }else {
                headers.put(FirebaseStorage$2.b(195,""), "");
                headers.put(FirebaseStorage$2.b(284,""), FirebaseStorage$2.b(122,""));
                headers.put(FirebaseStorage$2.b(47,""), FirebaseStorage$2.b(154,""));
                headers.put(FirebaseStorage$2.b(295,""), host);
                headers.put(FirebaseStorage$2.b(-108,""), FirebaseStorage$2.b(375,""));
            }
        }
        d1_2 session = AppSettings.currentSession;
        if (session != null && session.E6()) {

            if(session.a7()!=null&&!session.a7().isEmpty()){
                headers.put(FirebaseStorage$2.b(86,""), session.a7());
            }

            if(session.X6()!=null&&!session.X6().isEmpty()){
                headers.put(FirebaseStorage$2.b(1539,""), session.X6());
            }

            if(session.c7()!=null&&!session.c7().isEmpty()){
                headers.put(FirebaseStorage$2.b(302,""), session.c7());
                fdstb.setUserAgent(session.c7());
            }

        }
        if (!headers.isEmpty()) {
            fdstb.setHeaders(headers);
        }

        AppLog.log(FirebaseStorage$2.b(174, "")+headers.toString());
        int type = ContentTypes.inferContentType(Uri.parse(m3uUrl));
        if (episode || m3uUrl.contains(FirebaseStorage$2.b(3, "")) || m3uUrl.contains(FirebaseStorage$2.b(106, "")) || m3uUrl.contains(FirebaseStorage$2.b(236, ""))||type==2||skipTrackSelection) {
            mediaItem.setMimeType(FirebaseStorage$2.b(118, ""));
        }
        if (session != null && session.E6()) {
            if (session.P6() != null && !session.P6().isEmpty()) {
                if(!skipTrackSelection) {
                    AppLog.log(FirebaseStorage$2.b(885, "") + session.P6());
                    AppLog.log(FirebaseStorage$2.b(94, "") + session.Q6());
                    UUID uuid = DrmSchemes.WIDEVINE_UUID;
                    if (session.Q6() != null) {
                        if (session.Q6().contains(FirebaseStorage$2.b(145, ""))) {
                            uuid = DrmSchemes.PLAYREADY_UUID;
                        } else {
                            uuid = DrmSchemes.WIDEVINE_UUID;
                        }
                    }
                    String licenseServer = session.c7() != null && !session.c7().isEmpty() ? session.c7() : DebugFlags.userAgent;
                    mediaItem.setDrmConfiguration(new PlayableItem.DrmConfig.Builder(uuid).setLicenseUri(session.P6()).build());
                    fdstb.setUserAgent(licenseServer);
                }
            }
        }
        DefaultSourceProvider.Factory dat=new DefaultSourceProvider.Factory(context, fdstb);
        dataSourceFactory = dat;
        PlayableItem playableItem = mediaItem.build();
        if (skipTrackSelection) {
            mediaSource = new b0_2.b_2(dataSourceFactory)
                    .d(playableItem);
        } else {
            mediaSource = new i_2(context)
                    .q(dataSourceFactory)
                    .d(playableItem);
        }
        if (player != null) {
            try{
                player.seekToItem(0,0L);
                if(skipTrackSelection){
                    player.O(mediaItem.build());
                }else{
                    if(subtitleMediaUrl!=null&&!subtitleMediaUrl.isEmpty()) {
                        b0_2.b_2 unknownSubtitle = new b0_2.b_2(dataSourceFactory);
                        PlayableItem.Builder mediaItem2 = new PlayableItem.Builder()
                                .setUri(subtitleMediaUrl);
                        b0_2 unknownSource=unknownSubtitle.d(mediaItem2.build());
                        MergingMediaSource mergeSource = new MergingMediaSource(mediaSource, unknownSource);
                        player.V(mergeSource);
                    }else if(!AppSettings.skipMediaSource)
                        player.V(mediaSource);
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

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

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
        CacheLoader.Parameters.Builder builder = trackSelector.buildUponParameters();
        try {
            List<PlayerErrorInfo.Group> json = new ArrayList<>();
            List<MediaTrackGroup> trackId = new ArrayList<>();
            AppLog.logFormat(StringDecoder.decode("", 2193), new Object[0]);
            for (PlayerErrorInfo.Group trackGroups : player.q().getGroups()) {
                if (trackGroups.getType() == 3) {
                    if (trackGroups.length > 0) {
                        json.add(trackGroups);
                        trackId.add(trackGroups.getTrackGroup());
                    }

                }
            }
            if (!trackId.isEmpty()) {
                AppLog.logFormat(StringDecoder.decode("", 186), new Object[0]);
                builder.clearOverridesOfType(3);
                builder.setTrackTypeDisabled(3, false);
                builder.addOverride(new TrackOverride(trackId.get(0), 0));
                trackSelector.applyParameters(builder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void setFrameRateEnabled(boolean frameRateEnabled){
        this.frameRateEnabled=frameRateEnabled;
        if(frameRateEnabled){
            frameCount=0;
        }
    }

    public void setFrameRate(int frameRate) {
        try{
            this.frameRate = frameRate;
        }catch (PlayerModule$ArrayOutOfBoundsException e){
            return;
        }
    }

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

    public void setResizeMode(int resizeMode){
        if(playerView!=null)
            playerView.setResizeMode(resizeMode);
    }

    public void addExternalSubtitle(String url){
        try{
            AppLog.log(StringDecoder.decode("", 226)+url);
            CacheLoader.Parameters.Builder builder = trackSelector.getParameters().buildUpon();
            builder.clearOverridesOfType(3);
            builder.setTrackTypeDisabled(3, false);
            trackSelector.setParameters(builder.build());
            h0_2.b_2 mediaSourceFactory = new h0_2.b_2(dataSourceFactory);
            PlayableItem.SubtitleConfig subtitle = new PlayableItem.SubtitleConfig.Builder(Uri.parse(url))
                    .setSelectionFlags(1)
                    .setMimeType(Integer.parseInt("")==0?StringDecoder.decode("", 250):"")
                    .build();
            h0_2 subtitleSource =
                    mediaSourceFactory.a(subtitle,-9223372036854775807L);
            // Plays the video with the sideloaded subtitle.
            MergingMediaSource mergeSource = new MergingMediaSource(mediaSource, subtitleSource);
            player.X(mergeSource, false, false);
        }catch(Exception ex){
        }
    }

    public void applySubtitleStyle(Context context) {
        SubtitleSettings loader = new SubtitleSettings(context);
        SubtitleSettings.Style config = loader.load();
        SubtitleView subtitleView = playerView.getSubtitleView();
        CaptionStyle style = new CaptionStyle(
                config.getForegroundColor(),
                config.getBackgroundColor(),
                config.getWindowColor(),
                config.getEdgeType(),
                config.getEdgeColor(),
                Typeface.create(config.getFontFamily(), config.getFontStyle())
        );
        subtitleView.b(2, config.getTextSize());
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

    public void showTrackDialog(int type,AppSettings appSettings,int textMargin){
        try{
            TrackDialog ovr=new TrackDialog(appSettings);
            ovr.show(type,player,trackSelector,textMargin);
        }catch(PlayerModule$ArrayOutOfBoundsException e){
            return;
        }
    }

    public void setTrackSelected(int type){
        AppLog.logFormat(StringCrypto.decode(304, ""), new Object[]{type});
        CacheLoader.Parameters.Builder builder = trackSelector.buildUponParameters();
        builder.clearOverridesOfType(type);
        builder.setTrackTypeDisabled(type, true);
        trackSelector.applyParameters(builder);
    }

}
