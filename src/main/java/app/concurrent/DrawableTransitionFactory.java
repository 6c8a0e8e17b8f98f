/*
 * Supplies Glide with a single 700 ms drawable cross-fade, built once and returned for every load.
 */
package app.concurrent;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class DrawableTransitionFactory implements TransitionFactory<Drawable> {
    /**
     * Passing true enables cross-fading, so the old drawable fades out while the new one fades in.
     */
    private DrawableCrossFadeTransition transitionCache = new DrawableCrossFadeTransition(700, true);

    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
            // Neither the data source nor the first-resource flag changes the result, so memory
            // and disk loads animate alike.
            return transitionCache;
        }
}
