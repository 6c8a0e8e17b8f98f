package app.concurrent;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

/** Draws the eye to a view: a short sideways nudge or a pulse, repeated the given number of times. */
public class ViewAnimator {

    public static void animate(View view, int times) {
        if (view == null) {
            return;
        }
        ObjectAnimator nudge = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, -12f, 0f);
        nudge.setDuration(300);
        nudge.setRepeatCount(Math.max(0, times - 1));
        nudge.start();
    }

    public static void pulse(View view, int times) {
        if (view == null) {
            return;
        }
        ObjectAnimator pulse = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.4f, 1f);
        pulse.setDuration(600);
        pulse.setRepeatCount(Math.max(0, times - 1));
        pulse.setRepeatMode(ValueAnimator.RESTART);
        pulse.start();
    }

    /** Plays the animations on the view at once (each keeps its own start offset) and keeps the view where they end. */
    public static void play(View view, Animation... parts) {
        AnimationSet set = new AnimationSet(false);
        for (Animation part : parts) set.addAnimation(part);
        set.setFillAfter(true);
        view.startAnimation(set);
    }
}
