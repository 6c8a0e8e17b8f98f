/*
 * Polls playback progress for a MoviesFragment and, for series, offers the next episode once
 * progress reaches a threshold. Each run reads the position and length from the VLC player on
 * AppSettings or, when that player is null, from PlaybackManager. It turns them into a whole
 * percentage and refreshes the fragment's watch state. Below the threshold it reposts the
 * fragment's refreshRunnable on handler2 after 10 s. At the threshold it clears resume data, shows
 * a yes/close dialog for the following list entry, and starts a NextEpisodeCountdown that shares a
 * one-element flag with the dialog's yes button.
 */
package com.gardario.im.vod;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.CountDownTimer;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.player.ModernPopUpController;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.infa.im.guardianstreams.R;

import logging.AppLog;

import app.player2.PlaybackManager;

import java.util.List;
import com.gardario.im.vod.MoviesFragment.Integer;

import api.AppSettings;

import app.adapter.StringCrypto;

import org.videolan.libvlc.MediaPlayer;

import vod.EpisodeInfo;

import config.DebugFlags;

import stream.crypto.StringDecoder;

// Runnable that checks watch progress / next episode
class NextEpisodeChecker implements Runnable {
    /**
     * Fragment whose episode list, episode number, threshold, refresh timestamp, destroyed flag
     * and handler are read or updated on every run.
     */
    final MoviesFragment owner;
    NextEpisodeChecker(MoviesFragment owner) { this.owner = owner; }

    /**
     * Yes-button handler. It sets the shared flag so the countdown's onFinish will not click
     * again, then opens entry episodeNumber of the list unless the activity is destroyed.
     * Exceptions are only printed.
     */
    private void onConfirmNextEpisode(boolean[] nextChosen, Activity ctx, DialogInterface d, int w) {
        try {
            nextChosen[0] = true;
            if (!ctx.isDestroyed()) {
                owner.selectEpisode(owner.episodeList, owner.episodeNumber);
            }
        } catch (Exception e) { e.printStackTrace(); }
    }
    /**
     * Dismiss listener target; cancelling stops later onTick and onFinish calls on a closed
     * dialog.
     */
    private static void cancelTimerOnDismiss(CountDownTimer tmr, DialogInterface di) {
        tmr.cancel();
    }

    @Override public void run() {
        try {
            // Integer here resolves to the imported MoviesFragment.Integer, so which side each
            // parseInt test in run takes depends on that class. The notes below follow the
            // branches taken when it returns 0.
            int check = Integer.parseInt("0");
            int base = 1;
            int logKey = check != 0 ? 1 : 232;
            int seed = StringCrypto.key();
            AppLog.log(StringCrypto.decode(logKey, seed * 3 % seed != 0 ? StringCrypto.decode(18, "") : ""));
            // A non-null VLC player selects the VLC path; otherwise PlaybackManager supplies
            // position and duration.
            MediaPlayer player = ((AppSettings) owner.h0()).vlcPlayer;
            int stage = 5;
            float amount = 1.0F;
            String guard = "";
            AlertDialog dlg = null;
            long now;
            int p;
            if (player != null) {
                Fragment fragment = owner;
                int step;
                String text;
                float position;
                if (Integer.parseInt("0") != 0) {
                    step = 10;
                    text = "";
                    position = 1.0F;
                } else {
                    position = ((AppSettings) fragment.requireActivity()).vlcPlayer.getTime();
                    text = "";
                    step = 8;
                }
                Fragment fragment1;
                int step2;
                if (step != 0) {
                    // Position is scaled by 100 before it is divided by the length, so p is the
                    // whole percentage watched: 1,800,000 of 3,600,000 gives 180,000,000 /
                    // 3,600,000 = 50. A zero length makes the float division yield Infinity, or
                    // NaN at position 0, which the int cast turns into Integer.MAX_VALUE or 0.
                    position *= 100.0F;
                    fragment1 = owner;
                    text = "";
                    step2 = 0;
                } else {
                    step2 = step + 8;
                    fragment1 = null;
                }
                if (Integer.parseInt(text) != 0) {
                    step2 += 12;
                } else {
                    amount = ((AppSettings) fragment1.requireActivity()).vlcPlayer.getLength();
                    step2 += 5;
                    text = "";
                }
                Fragment fragment2;
                if (step2 != 0) {
                    p = (int) (position / amount);
                    fragment2 = owner;
                    text = "";
                } else {
                    fragment2 = null;
                    p = 1;
                }
                if (Integer.parseInt(text) == 0) {
                    ((AppSettings) fragment2.requireActivity()).vlcPlayer.getLength();
                }
                // now is the raw player time, compared below with lastRefreshTime.
                now = ((AppSettings) owner.h0()).vlcPlayer.getTime();
            } else {
                long current = PlaybackManager.getInstance().getCurrentPosition();
                PlaybackManager manager;
                if (Integer.parseInt("0") != 0) {
                    manager = null;
                    stage = 15;
                } else {
                    // Same percentage on the PlaybackManager path: current * 100 divided by the
                    // manager's duration.
                    amount = current * 100.0F;
                    manager = PlaybackManager.get();
                }
                p = stage != 0 ? (int) (amount / manager.getDuration()) : 1;
                PlaybackManager.getInstance().getDuration();
                now = PlaybackManager.getInstance().getCurrentPosition();
            }
            MoviesFragment fragment = owner;
            boolean refreshPlayback;
            // Once 600,000 (ten minutes for millisecond positions) has passed since
            // lastRefreshTime, the timestamp moves to now and the refresh is flagged, so at most
            // one flagged refresh happens per interval. After a backward seek the difference stays
            // negative until playback passes the stored time again.
            if (now - fragment.lastRefreshTime >= 600000L) {
                fragment.lastRefreshTime = now;
                refreshPlayback = true;
            } else {
                refreshPlayback = false;
            }
            // Watch state is refreshed on every run with nonzero progress; refreshPlayback only
            // marks the periodic one. A failure is printed so the rest of the run continues.
            if (p != 0) {
                try {
                    MoviesFragment.refreshWatchState(fragment, refreshPlayback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The offer applies only to series and only while DebugFlags.enabled is false; in
            // every other case the poll is simply rescheduled.
            if (!DebugFlags.enabled && owner.isTvShows) {
                StringBuilder progressLog = new StringBuilder();
                int seed2 = StringCrypto.key();
                String label = StringCrypto.decode(103,
                        seed2 * 2 % seed2 != 0 ? StringCrypto.decryptString(113, "") : "");
                int logStep;
                String progressText;
                if (Integer.parseInt("0") != 0) {
                    logStep = 6;
                    progressText = null;
                } else {
                    progressText = progressLog.append(label).append(p).toString();
                    logStep = 15;
                }
                StringBuilder thresholdLog;
                if (logStep != 0) {
                    AppLog.log(progressText);
                    thresholdLog = new StringBuilder();
                } else {
                    thresholdLog = null;
                }
                int seed3 = StringCrypto.key();
                String thresholdLabel = StringCrypto.decode(23, seed3 * 2 % seed3 != 0 ? StringCrypto.decode(107, "") : "");
                if (Integer.parseInt("0") == 0) {
                    thresholdLog.append(thresholdLabel);
                    thresholdLog.append(owner.volumeLevel);
                }
                AppLog.log(thresholdLog.toString());
                // owner.volumeLevel serves as the percentage threshold. With a value of 95, p = 94
                // reposts the poll, while p = 95 opens the offer and does not repost.
                if (p >= owner.volumeLevel) {
                    if (ModernPopUpController.getInstance((AppSettings) owner.h0(), false).isInfoVisible()) {
                        Fragment fragment1 = owner;
                        ModernPopUpController controller;
                        NextEpisodeChecker checker;
                        if (Integer.parseInt("0") != 0) {
                            controller = null;
                            checker = null;
                        } else {
                            controller = ModernPopUpController.getInstance((AppSettings) fragment1.requireActivity(), false);
                            checker = this;
                        }
                        controller.hide(((AppSettings) checker.owner.h0()).playerIndex, false);
                    }
                    // Watched and resume times are both set to 0 before the offer, whatever the
                    // user answers.
                    if (((AppSettings) owner.h0()).playbackSession != null) {
                        Fragment fragment1 = owner;
                        if (Integer.parseInt("0") == 0) {
                            ((AppSettings) fragment1.requireActivity()).playbackSession.setWatchedTime(0L);
                        }
                        ((AppSettings) owner.h0()).playbackSession.setResumeTime(0L);
                    }
                    Fragment fragment1 = owner;
                    int listStep;
                    List list;
                    Activity ctx;
                    if (Integer.parseInt("0") != 0) {
                        listStep = 9;
                        list = null;
                        ctx = null;
                    } else {
                        ctx = fragment1.requireActivity();
                        list = owner.episodeList;
                        listStep = 14;
                    }
                    // The index is (episodeNumber - 1) + 1 = episodeNumber, so episodeNumber 3
                    // reads index 3, the entry after index 2. When episodeNumber equals the list
                    // size, List.get throws IndexOutOfBoundsException. The outer catch prints it
                    // and the run ends without a repost.
                    EpisodeInfo episode = (EpisodeInfo) list.get((listStep != 0 ? owner.episodeNumber - 1 : 1) + 1);
                    // A missing entry ends the run through onDestroyCleanup, with no dialog and no
                    // repost.
                    if (ctx == null || episode == null) {
                        owner.onDestroyCleanup();
                        return;
                    }
                    // A one-element array lets the yes lambda and NextEpisodeCountdown share and
                    // update the same flag.
                    boolean[] nextChosen = new boolean[1];
                    int dialogStep;
                    String text;
                    if (Integer.parseInt("0") != 0) {
                        text = "";
                        nextChosen = null;
                        dialogStep = 15;
                    } else {
                        nextChosen[0] = false;
                        text = "";
                        dialogStep = 8;
                    }
                    StringBuilder sb;
                    MaterialAlertDialogBuilder builder;
                    int buildStep;
                    if (dialogStep != 0) {
                        builder = new MaterialAlertDialogBuilder(ctx);
                        sb = new StringBuilder();
                        text = "";
                        buildStep = 0;
                    } else {
                        buildStep = dialogStep + 15;
                        builder = null;
                        sb = null;
                    }
                    if (Integer.parseInt(text) != 0) {
                        buildStep += 8;
                    } else {
                        // The initial message is the prompt, a newline and the next episode's
                        // series title; the countdown later rebuilds it with a seconds count.
                        sb.append(ctx.getString(R.string.would_you_like_to_watch_the_next_episode));
                        buildStep += 11;
                        text = "";
                    }
                    String title;
                    if (buildStep != 0) {
                        sb.append("\n");
                        title = episode.getSeriesTitle();
                        text = "";
                        buildStep = 0;
                    } else {
                        buildStep += 7;
                        title = null;
                    }
                    String closeLabel;
                    if (Integer.parseInt(text) != 0) {
                        buildStep += 7;
                        guard = text;
                        closeLabel = null;
                    } else {
                        builder = builder.setMessage(sb.append(title).toString());
                        closeLabel = ctx.getString(R.string.close);
                        buildStep += 15;
                    }
                    if (buildStep != 0) {
                        // Close has a null listener, so it only dismisses the dialog; dismissal
                        // then cancels the timer through the listener set below.
                        builder = builder.setNegativeButton(closeLabel, null);
                        closeLabel = ctx.getString(R.string.yes);
                        guard = "";
                    }
                    if (Integer.parseInt(guard) == 0) {
                        NextEpisodeChecker checker = this;
                        boolean[] chosen = nextChosen;
                        Activity dialogActivity = ctx;
                        // Yes is wired to onConfirmNextEpisode with the shared flag and activity
                        // captured.
                        builder = builder.setPositiveButton(closeLabel, (d, w) -> checker.onConfirmNextEpisode(chosen, dialogActivity, d, w));
                    }
                    // The dialog is shown only while both the activity and the fragment are alive.
                    // Otherwise dlg stays null, and the countdown's callbacks skip the null
                    // dialog.
                    if (!ctx.isDestroyed() && !owner.isDestroyed) {
                        int offset;
                        if (Integer.parseInt("0") != 0) {
                            offset = 0;
                        } else {
                            base = 97;
                            offset = 57;
                        }
                        int shownKey = base + offset;
                        int seed4 = StringCrypto.key();
                        String shownLog = StringCrypto.decode(shownKey,
                                seed4 * 4 % seed4 == 0 ? ""
                                : StringDecoder.decodeString("",
                                74));
                        if (Integer.parseInt("0") == 0) {
                            AppLog.log(shownLog);
                            dlg = builder.show();
                        }
                        // -1 is DialogInterface.BUTTON_POSITIVE, so yes takes focus.
                        dlg.getButton(-1).requestFocus();
                    }
                    // 10,000 ms total with 1,000 ms ticks. The countdown rewrites the message each
                    // second and clicks yes at the end unless the flag is already set.
                    CountDownTimer timer = new NextEpisodeCountdown(this, 10_000L, 1000L, dlg, ctx, episode, nextChosen);
                    if (!owner.isDestroyed) timer.start();
                    // Only a shown dialog gets the dismiss listener that cancels the timer.
                    if (dlg != null) dlg.setOnDismissListener(di -> cancelTimerOnDismiss(timer, di));
                    // This branch does not repost refreshRunnable, so polling stops after the
                    // offer.
                    owner.onDestroyCleanup();
                } else {
                    // Below the threshold, poll again in 10 s.
                    owner.handler2.postDelayed(owner.refreshRunnable, 10_000L);
                }
            } else {
                owner.handler2.postDelayed(owner.refreshRunnable, 10_000L);
            }
        } catch (Exception e) {
            // Any other failure is printed and the run ends without reposting.
            e.printStackTrace();
        }
    }
}
