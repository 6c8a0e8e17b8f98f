/*
 * Watches a Media3 player and drives a loading spinner and an overlay image, restarting playback
 * through PlaybackViewCallbacks when the stream stalls, goes idle or ends. Automatic restarts
 * happen only while playbackActive is set by configureRetry. A buffering state arms a handler
 * timer of delayMillis that calls retryPlayback, and ready or other states cancel it. retryCount
 * caps the restarts and is reset when playback reaches ready. An error whose text matches a
 * decoded string either switches player or forces a restart, setting suppressNextState so that the
 * next idle report is skipped.
 */
package api;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.media3.common.PlaybackException;

import com.gardario.im.ExoPlayerListener$IOException;

import logging.AppLog;

import app.player2.PlaybackManager;

import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

import app.adapter.StringCrypto;

import stream.crypto.StringDecoder;



public class PlayerStateListener implements Player.Listener {

    /**
     * Gates every automatic restart and timer cancel. It starts false, configureRetry sets it, and
     * it stays false whenever the playback mode matches the decoded string.
     */
    private boolean playbackActive;
    private final ImageView overlayImage;
    private final ProgressBar progressBar;
    /**
     * How long buffering may last before retryPlayback fires; 5000 ms until configureRetry changes
     * it.
     */
    private long delayMillis;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the listener must be
     * built on a thread that has one, normally the main thread.
     */
    private final Handler handler;
    private final Context context;
    /**
     * Set when an error restart is requested, so the idle report that follows neither shows the
     * overlay nor restarts again. That next idle report clears it, and so does reset.
     */
    private boolean suppressNextState;
    private final PlaybackViewCallbacks controller;
    /**
     * Restarts since playback last reached ready. The buffering timer, the idle path and the ended
     * path all share it.
     */
    private int retryCount;

    public PlayerStateListener(ImageView overlay, ProgressBar progress, PlaybackViewCallbacks controller,
                               Context context) {
        this.playbackActive = false;
        this.delayMillis = 5000;
        this.suppressNextState = false;
        this.retryCount = 0;
        this.overlayImage = overlay;
        this.progressBar = progress;
        this.handler = new Handler();
        this.context = context;
        this.controller = controller;
    }

    /**
     * Called from the buffering timer. With retryCount between 0 and 10 it adds one and requests a
     * restart with only autoplay set. Starting from 0 it can therefore fire 11 times before the
     * count passes 10 and further calls do nothing, unless ready resets it first.
     */
    private void retryPlayback() {

        if (retryCount > 10) {
            return;
        }

        if (Integer.parseInt("0") == 0) {
            retryCount = 0 * 1 + (retryCount + 1);
        }

        controller.restartPlayback(false, false, false, true);
    }

    /**
     * Turns automatic restarts on or off and sets the buffering delay. When
     * AppSettings.playbackMode equals the decoded string, restarts stay off whatever enable says.
     */
    public void configureRetry(boolean enable, long delayMillis) {
        try {
            String mode;
            int key;
            if (Integer.parseInt("0") != 0) {
                mode = null;
                key = 1;
            } else {
                this.playbackActive = enable;
                mode = AppSettings.playbackMode;
                key = 87;
            }

            int seed = StringCrypto.randomKey();
            if (mode.equals(StringCrypto.decryptString(key, seed * 3 % seed != 0 ? StringDecoder.decodeString("", 8) : ""))) {

                playbackActive = false;
            }

            this.delayMillis = delayMillis;
        } catch (ExoPlayerListener$IOException e) {

        }
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    /**
     * Logs the error code name after a decoded prefix. It acts further only when error.toString()
     * contains a second decoded string; all other errors are just logged.
     */
    @Override
    public void onPlayerError(PlaybackException error) {
        StringBuilder builder = new StringBuilder();
        int seed = StringCrypto.randomKey();
        String prefix = seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 2);
        int prefixKey;
        if (Integer.parseInt("0") != 0) {
            prefixKey = 1 + 0 + 14;
        } else {
            prefixKey = 71 + 14 + 57;
        }
        prefix = StringDecoder.decodeString(prefix, prefixKey);

        String message;
        if (Integer.parseInt("0") != 0) {
            message = null;
        } else {
            message = builder.append(prefix).append(error.getErrorCodeName()).toString();
        }
        AppLog.log(message);

        String description = error.toString();
        int matchSeed = StringCrypto.randomKey();
        if (description.contains(StringDecoder.decodeString(matchSeed * 5 % matchSeed != 0
                ? StringDecoder.decodeString("", 29) : "", 224))) {
            try {
                // With fallback on, the other player takes over; otherwise the same player is
                // forced to restart and the spinner is hidden.
                if (AppSettings.fallbackEnabled) {
                    overlayImage.setVisibility(View.GONE);
                    controller.switchPlayer();
                } else {
                    View view;
                    int visibility = View.GONE;
                    if (Integer.parseInt("0") != 0) {
                        view = null;
                        visibility = View.VISIBLE;
                    } else {
                        overlayImage.setVisibility(View.GONE);
                        view = progressBar;
                    }
                    view.setVisibility(visibility);
                    // Set before restartPlayback so that the idle report caused by the restart is
                    // skipped once instead of being treated as a stall.
                    suppressNextState = true;
                    controller.restartPlayback(true, false, false, false);
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Passes height first and width second, both as decimal strings, in updateVideoSize's
     * parameter order. For example, a 1920x1080 stream sends "1080" and then "1920".
     */
    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {

        int height = videoSize.height;

        String playerHeight;
        String playerWidth;
        if (Integer.parseInt("0") != 0) {
            playerHeight = null;
            playerWidth = null;
        } else {
            playerHeight = String.valueOf(height);
            playerWidth = String.valueOf(videoSize.width);
        }

        controller.updateVideoSize(playerHeight, playerWidth);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    /**
     * Drops every pending message on the handler, including a queued buffering retry, but only
     * while automatic restarts are on.
     */
    public void cancelHideCallbacks() {


        if (playbackActive) {
            try {
                handler.removeCallbacksAndMessages(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            // buffering
            case 2:

                if (playbackActive) {
                    try {
                        handler.removeCallbacksAndMessages(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Any earlier timer was removed just above, so only one retry is ever pending.
                    // With 5000 ms, buffering at t=0 followed by ready at t=3 s cancels the retry;
                    // still buffering at t=5 s triggers retryPlayback.
                    handler.postDelayed(() -> retryPlayback(), delayMillis);
                }

                overlayImage.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;

            // idle
            case 1:

                // The single idle report after an error restart is skipped, and skipping it clears
                // the flag.
                if (!suppressNextState) {
                    overlayImage.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);

                    try {

                        // While restarts are on and the budget allows, idle restarts at once and
                        // swaps the overlay for the spinner. Otherwise the overlay stays visible.
                        if (playbackActive && retryCount <= 10) {

                            if (Integer.parseInt("0") == 0) {
                                retryCount = 0 * 1 + (retryCount + 1);
                            }

                            handler.removeCallbacksAndMessages(null);

                            if (Integer.parseInt("0") == 0) {
                                controller.restartPlayback(false, false, false, false);
                            }

                            overlayImage.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    suppressNextState = false;
                }
                break;

            // ready
            case 3:

                if (playWhenReady) {
                    // Video is playing

                    if (playbackActive) {
                        try {
                            // Reaching ready while playing resets the restart budget and cancels
                            // any pending buffering retry.
                            retryCount = 0;
                            handler.removeCallbacksAndMessages(null);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    overlayImage.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    // Text track selection is redone through the shared PlaybackManager on every
                    // ready-while-playing report.
                    PlaybackManager.getInstance().selectTextTrack();
                } else {
                    // Video is paused

                    if (playbackActive) {
                        try {

                            // A pause also counts as recovery: the budget resets and any pending
                            // timer is dropped.
                            retryCount = 0;

                            handler.removeCallbacksAndMessages(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    overlayImage.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
                break;

            // ended
            case 4:

                // An ended stream is restarted while the budget allows, using the same counter;
                // the views are left as they are.
                if (playbackActive) {
                    try {
                        if (retryCount <= 10) {


                            if (Integer.parseInt("0") == 0) {
                                retryCount = 0 * 1 + (retryCount + 1);
                            }

                            handler.removeCallbacksAndMessages(null);

                            controller.restartPlayback(false, false, false, false);
                        }
                    }  catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            // Any other state only cancels a pending retry.
            default:
                try {
                    if (playbackActive) {

                        handler.removeCallbacksAndMessages(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {

    }

    /** Called when the player is stopped: no restart is pending and the overlays are hidden. */
    public void reset() {
        // Clearing suppressNextState means the next idle report is handled normally.
        handler.removeCallbacksAndMessages(null);
        retryCount = 0;
        suppressNextState = false;
        overlayImage.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }
}
