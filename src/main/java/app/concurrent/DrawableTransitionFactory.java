package app.concurrent;

import android.graphics.drawable.Drawable;

import t7.e_2;

public class DrawableTransitionFactory implements e_2<Drawable> {
    private t7.b_2 transitionCache = new t7.b_2(700, true);

    @Override
    public t7.d_2<Drawable> a(b7.a_2 dataSource, boolean isFirstResource) {
            return transitionCache;
        }
}
