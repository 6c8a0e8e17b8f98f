package app.player;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.ui.PlayerView;

import selection.CacheLoader;
import selection.SelectionStrategy;

import buffer.DefaultAllocator;

import media.AudioAttributes;
import media.DrmSchemes;
import media.MediaItem;
import media.MediaMetadata;
import media.Metadata;
import media.Player;
import media.PlayerErrorDetail;
import media.PlayerErrorInfo;
import media.PlayerListenerDelegate;
import media.Timeline;
import media.TrackSelection;
import media.VideoSize;

import captions.Cue;

import io.realm.n0_2;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import api.AppSettings;

import util.ContentTypes;

import datasource.MediaItemOptions;
import datasource.MediaItemSource;

import loading.BufferingConfig;
import loading.RendererSettings;

import vod.ChannelItem;

import api2.ItemCallback;

import app.config.PlaylistEntry;

import settings.DebugFlags;

import strings.StringCipher;

import logging.DebugLog;

public class PlayerScreen implements ItemCallback {

    private final AppSettings activity;
    private final Context context;

    private LinearLayout firstCell, rightPanel, leftPanel;

    private int selectedIndex = 0;
    private TextView titleText, subtitleText;

    private boolean isMuted;

    private ImageView closeButton, captionsButton, firstAdd, iconH;
    private ImageView firstIcon, secondIcon, thirdIcon, fourthIcon;
    private VerticalGridView gridView;
    private PlaylistEntry adapter;
    private ProgressBar bufferSpinner2;
    private List<ChannelItem> items;
    private Dialog dialog;
    private LinearLayout bottomBar;
    private ExoPlayer player1;
    private ExoPlayer player;
    private ExoPlayer player3;
    private ExoPlayer player4;

    private PlayerView firstPlayerView, secondPlayerView, thirdPlayerView, fourthPlayerView;

    private CacheLoader dataSource;

    private void playVideo(ChannelItem entry) {
        String streamUrl = entry.getUrl();
        dataSource = null;
        try {
            if (player1 != null) {
                player1.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SelectionStrategy.MediaItemLoader dataLoader = new SelectionStrategy.MediaItemLoader();
        dataSource = new CacheLoader(activity, dataLoader);
        BufferingConfig.Builder loadControl = new BufferingConfig.Builder();
        loadControl.setAllocator(new DefaultAllocator(true, 65536));
        loadControl.setBufferDurations(DebugFlags.bufferMs, DebugFlags.maxBufferMs, DebugFlags.bufferMs, DebugFlags.bufferMs);
        loadControl.setPrioritizeTime(false);
        loadControl.setTargetBytes(-1);
        RendererSettings trackSelector = new RendererSettings(context);
        if (DebugFlags.useExtensionRenderers) {
            trackSelector.setExtensionMode(1);
        }
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context, trackSelector);

        player1 = builder
                .A(dataSource)
                .k();

        player1.Z(2);
        firstPlayerView.setPlayer(player1);

        Player.PlayerListener main = new Player.PlayerListener() {


            @Override
            public void onEvents(Player player, Player.Events events) {
                PlayerListenerDelegate.onEvents(this, player, events);
            }

            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                PlayerListenerDelegate.onMediaItemTransition(this, mediaItem, reason);
            }

            @Override
            public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
                PlayerListenerDelegate.onMediaMetadataChanged(this, mediaMetadata);
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                PlayerListenerDelegate.onPlayWhenReadyChanged(this, playWhenReady, reason);
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                PlayerListenerDelegate.onPlaybackStateChanged(this, playbackState);
            }

            @Override
            public void onRenderedFirstFrame() {
                PlayerListenerDelegate.onRenderedFirstFrame(this);
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                PlayerListenerDelegate.onLoadingChanged(this, isLoading);
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                PlayerListenerDelegate.onTimelineChanged(this, timeline, reason);
            }

            @Override
            public void onTracksChanged(TrackSelection trackSelection) {
                PlayerListenerDelegate.onTracksChanged(this, trackSelection);
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                PlayerListenerDelegate.onVideoSizeChanged(this, videoSize);
            }

            @Override
            public void onPlayerErrorChanged(PlaybackException error) {
                PlayerListenerDelegate.onPlayerErrorChanged(this, error);
            }

            @Override
            public void onErrorDetailChanged(PlayerErrorDetail detail) {
                PlayerListenerDelegate.onErrorDetailChanged(this, detail);
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                PlayerListenerDelegate.onRepeatModeChanged(this, repeatMode);
            }

            @Override
            public void onSurfaceSizeChanged(int playbackState, int playWhenReady) {
                PlayerListenerDelegate.onSurfaceSizeChanged(this, playbackState, playWhenReady);
            }

            @Override
            public void onFirstFrameReadyChanged(boolean isFirstFrameReady) {
                PlayerListenerDelegate.onFirstFrameReadyChanged(this, isFirstFrameReady);
            }

            @Override
            public void onKeepFrameChanged(boolean keepCurrentFrame) {
                PlayerListenerDelegate.onKeepFrameChanged(this, keepCurrentFrame);
            }

            @Override
            public void onErrorInfoChanged(PlayerErrorInfo detail) {
                PlayerListenerDelegate.onErrorInfoChanged(this, detail);
            }

            @Override
            public void onLoopCountChanged(int loopCount) {
                PlayerListenerDelegate.onLoopCountChanged(this, loopCount);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                PlayerListenerDelegate.onPlayerError(this, error);
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean enabled) {
                PlayerListenerDelegate.onShuffleModeEnabledChanged(this, enabled);
            }

            @Override
            public void onAudioAttributesChanged(AudioAttributes p0) {
                PlayerListenerDelegate.onAudioAttributesChanged(this,p0);
            }

            @Override
            public void onVolumeChanged(float volume) {
                PlayerListenerDelegate.onVolumeChanged(this,volume);
            }

            @Override
            public void onCues(Cue c) {
                PlayerListenerDelegate.onCues(this,c);
            }

            @Override
            public void onCueListChanged(List list) {
                PlayerListenerDelegate.onCueListChanged(this,list);
            }

            @Override
            public void onMetadata(Metadata m) {
                PlayerListenerDelegate.onMetadata(this,m);
            }

            @Override
            public void onSuppressionReasonChanged(int t) {
                PlayerListenerDelegate.onSuppressionReasonChanged(this,t);
            }

            @Override
            public void onDeviceInfoChanged(Player.DeviceInfo di) {
                PlayerListenerDelegate.onDeviceInfoChanged(this,di);
            }

            @Override
            public void onDeviceVolumeChanged(int volume, boolean muted) {
                PlayerListenerDelegate.onDeviceVolumeChanged(this, volume, muted);
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                PlayerListenerDelegate.onPositionDiscontinuity(this, oldPosition, newPosition, reason);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                PlayerListenerDelegate.onIsPlayingChanged(this, isPlaying);
            }

            // Toggles the close button and the spinning buffer indicator by playback state
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState != 1) {
                    if (playbackState != 2) {
                        if (playbackState == 3) {
                            if (playWhenReady) {
                                closeButton.setVisibility(View.GONE);
                                bufferSpinner.setVisibility(View.GONE);
                                bufferSpinner.clearAnimation();
                            } else {
                                closeButton.setVisibility(View.VISIBLE);
                                bufferSpinner.setVisibility(View.GONE);
                                bufferSpinner.clearAnimation();
                            }
                        }
                    } else {
                        bufferSpinner.setVisibility(View.VISIBLE);
                        closeButton.setVisibility(View.GONE);
                        Animation rotateAnimation = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
                        rotateAnimation.setDuration(1000L);
                        rotateAnimation.setRepeatCount(-1);
                        rotateAnimation.setRepeatMode(-1);
                        rotateAnimation.setInterpolator(new LinearInterpolator());
                        bufferSpinner.startAnimation(rotateAnimation);
                    }
                } else {
                    if (DebugFlags.restartOnIdle) {
                        try {
                            player1.setPlayWhenReady(true);
                        } catch (Exception e) {}
                    }
                    closeButton.setVisibility(View.VISIBLE);
                    bufferSpinner.setVisibility(View.GONE);
                    bufferSpinner.clearAnimation();
                }
            }
        };

        player1.addListener(main);
        Uri.parse(streamUrl);

        MediaItem.Builder builder2 = new MediaItem.Builder()
                .setUri(streamUrl);

        MediaItemOptions.MediaItemOptionsBuilder optionsBuilder =
                new MediaItemOptions.MediaItemOptionsBuilder()
                        .setUserAgent(DebugFlags.userAgent)
                        .setFollowRedirects(true);

        MediaItemSource sourceFactory = new MediaItemSource(activity, null, optionsBuilder);

        DebugLog.print(StringCipher.decode("", 238, 99) + streamUrl);

        // Streams recognised by URL or by detected content type get an explicit MIME type
        int detectedType = ContentTypes.detectType(Uri.parse(streamUrl));
        if (streamUrl.contains(StringCipher.decode("", 276, 34)) || streamUrl.contains(StringCipher.decode("", 150, 108)) || streamUrl.contains(StringCipher.decode("", 194, 31)) || detectedType == 2) {
            builder2.setMimeType(StringCipher.decode("", 6, 15));
            DebugLog.print(StringCipher.decode("", 250, 17));
        }

        // DRM setup for protected entries
        if (entry.isProtected() && entry.getImageUrl() != null && !entry.getImageUrl().isEmpty()) {
            UUID drmScheme;

            if (entry.getIconUrl() != null) {
                String icon = entry.getIconUrl();
                if (icon.contains(StringCipher.decode("", 102, 29))) {
                    drmScheme = DrmSchemes.ALTERNATE_UUID;
                } else {
                    drmScheme = DrmSchemes.DEFAULT_UUID;
                }
            } else {
                drmScheme = DrmSchemes.DEFAULT_UUID;
            }
            String lic = (entry.getCoverUrl()!= null && !entry.getCoverUrl().isEmpty())
                    ? entry.getCoverUrl() :  DebugFlags.userAgent;

            builder2.setDrmConfiguration(
                    new MediaItem.DrmConfiguration.Builder(drmScheme)
                            .setLicenseUri(entry.getImageUrl())
                            .build()
            );

            optionsBuilder.setUserAgent(lic);
        }


        DefaultMediaSourceFactory factory =
                new DefaultMediaSourceFactory(sourceFactory);

        MediaSource mediaSource = factory.d(builder2.build());
        player1.N(mediaSource);
        player1.setPlayWhenReady(true);
        firstPlayerView.setUseController(false);
        firstAdd.setVisibility(View.GONE);
        player1.h(1.0F);
        firstIcon.setVisibility(View.GONE);
        if (player != null) {
            if (secondIcon != null && !isCompact) {
                secondIcon.setVisibility(View.VISIBLE);
            }
            player.h(0.0F);
        }
        if (player3 != null) {
            if (thirdIcon != null && !isCompact) {
                thirdIcon.setVisibility(View.VISIBLE);
            }
            player3.h(0.0F);
        } if (player4 != null) {
            if (fourthIcon != null && !isCompact) {
                fourthIcon.setVisibility(View.VISIBLE);
            }
            player4.h(0.0F);
        }

        isReady = true;
    }

    private boolean isReady;
    private boolean isController;
    private int retryCount = 0;

    private ProgressBar loadingSpinner, bufferSpinner;

    private ImageView errorIcon, bufferingIcon;
    private ProgressBar introSpinner;
    private List<String> groupNames = new ArrayList<>();

    private ImageView coverImage;

    private String previousUrl = "";
    private int bufferCount = 0;
    private int errorCode = 0;

    private List<String> downloadedFiles = new ArrayList<>();

    private int bufferSize = 0;
    private int indexE = 0;
    private int errorCode2 = 0;
    public static String currentUrl;

    public static boolean layoutChanging = false;

    public static boolean isCompact;

    public static boolean switching;

    private n0_2 realm;

}
