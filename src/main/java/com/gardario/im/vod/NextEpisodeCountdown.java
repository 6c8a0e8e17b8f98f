/*
 * Drives the ten-second auto-advance on the next-episode dialog. Every tick rewrites the message
 * with the whole seconds left, and at the end it presses the dialog's positive button unless the
 * shared flag shows the user already chose.
 */
package com.gardario.im.vod;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;

import androidx.appcompat.app.AlertDialog;

import com.infa.im.guardianstreams.R;

import java.util.concurrent.TimeUnit;

import app.adapter.StringCrypto;

import vod.EpisodeInfo;

import stream.crypto.StringDecoder;

// inner countdown timer used for auto-next-episode dialog
class NextEpisodeCountdown extends CountDownTimer {
    final NextEpisodeChecker checker;
    final AlertDialog dialog;
    final Activity activity;
    final EpisodeInfo episode;
    /**
     * Shared with the yes handler, which sets index 0. onFinish reads it so the button is not
     * clicked a second time.
     */
    final boolean[] finished;

    NextEpisodeCountdown(NextEpisodeChecker checker, long total, long interval,
                         AlertDialog dlg, Activity ctx, EpisodeInfo ep, boolean[] done) {
        super(total, interval);
        this.checker = checker;
        this.dialog = dlg;
        this.activity = ctx;
        this.episode = ep;
        this.finished = done;
    }

    /**
     * Clicking button -1 (BUTTON_POSITIVE) runs the same handler as a manual yes. A null dialog, a
     * destroyed activity or a set flag skips the click.
     */
    @Override public void onFinish() {
        try {
            if (dialog != null && !this.activity.isDestroyed() && !this.finished[0]) {
                dialog.getButton(-1).performClick();
            }
        } catch (MoviesArrayOutOfBoundsException ignored) { }
    }

    /**
     * The message is built from the prompt, text decoded with key 170, the whole seconds left,
     * text decoded with key 67 + 89 = 156, and then the series title. toSeconds truncates, so
     * 9,400 ms shows 9.
     */
    @Override public void onTick(long remaining) {
        if (dialog != null && !activity.isDestroyed()) {
            AlertDialog dlg = dialog;
            int check = Integer.parseInt("0");
            int stage = 6;
            TimeUnit unit = null;
            StringBuilder message;
            Context context;
            int step;
            // parseInt("0") is 0, so the else branch builds the message from the activity's
            // strings, and stage keeps its value of 6.
            if (check != 0) {
                message = null;
                context = null;
                step = 6;
            } else {
                message = new StringBuilder();
                context = activity;
                step = 12;
            }
            int offset = 1;
            int seed;
            if (step != 0) {
                message.append(context.getString(R.string.would_you_like_to_watch_the_next_episode));
                seed = StringDecoder.key();
            } else {
                seed = 1;
            }
            String part = seed * 3 % seed == 0 ? ""
                    : StringCrypto.decode(122,
                    "");
            int key;
            int shift;
            if (Integer.parseInt("0") != 0) {
                stage = 15;
                key = 1;
                shift = 0;
            } else {
                key = 170;
                shift = 38;
            }
            if (stage != 0) {
                message.append(StringDecoder.decodeString(part, key));
                unit = TimeUnit.MILLISECONDS;
            } else {
                remaining = 0L;
            }
            message.append(unit.toSeconds(remaining));
            int seed2 = StringDecoder.key();
            String part2 = seed2 * 3 % seed2 != 0 ? StringDecoder.decode("", 106) : "";
            int stage2;
            int key2;
            if (Integer.parseInt("0") != 0) {
                stage2 = 11;
                key2 = 11;
            } else {
                offset = 89;
                stage2 = 2;
                key2 = 67;
            }
            if (stage2 != 0) {
                message.append(StringDecoder.decodeString(part2, key2 + offset));
            }
            dlg.setMessage(message.append(episode.getSeriesTitle()).toString());
        }
    }
}
