/*
 * Glide request listener that decides whether a poster or its text description fills the
 * description area. When a description exists and the owner fragment is not destroyed, both
 * outcomes make the vodDescLayout group visible and give the description view a fixed height of 70
 * density-independent pixels. A failed load then hides the image and shows the text, while a ready
 * image shows the image and makes the text invisible. A failed load also writes the series name
 * into mainSeriesName when asked to. Both callbacks return false.
 */
package com.gardario.im.vod;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

import com.infa.im.guardianstreams.R;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import app.concurrent.ViewUtils;

/* Image load listener that switches between the poster image and the text description. */
class PosterLoadListener implements RequestListener {
    /**
     * Whether a description exists; when false, neither callback changes any visibility or size.
     */
    final boolean hasDesc;
    final ImageView imageView;
    final MoviesFragment owner;
    /**
     * When true, a failed load copies seriesName into the mainSeriesName view; a successful load
     * ignores it.
     */
    final boolean updateName;
    final TextView descView;
    final String seriesName;

    PosterLoadListener(MoviesFragment fragment, boolean z, TextView textView, ImageView imageView, boolean z2, String str) {
        this.owner = fragment;
        this.hasDesc = z;
        this.descView = textView;
        this.imageView = imageView;
        this.updateName = z2;
        this.seriesName = str;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object obj, Target target, boolean z) {
        if (this.hasDesc && !this.owner.destroyed) {
            MoviesFragment moviesFragment = this.owner;
            String str = "0";
            int parsed = Integer.parseInt("0");
            String str3 = "35";
            PosterLoadListener posterLoadListener = null;
            String str2;
            ViewGroup viewGroup;
            int i;
            if (parsed != 0) {
                i = 10;
                str2 = "0";
                viewGroup = null;
            } else {
                viewGroup = (ViewGroup) moviesFragment.rootView2.findViewById(R.id.vodDescLayout);
                str2 = "35";
                i = 15;
            }
            ViewGroup.LayoutParams layoutParams;
            // On the path taken, i and str2 are set so that each later step runs in order: i goes
            // 15, 0, 9, 0, 11 and str2 becomes "0".
            if (i != 0) {
                ViewUtils.setVisible(viewGroup, true);
                layoutParams = this.descView.getLayoutParams();
                str2 = "0";
                i = 0;
            } else {
                i += 11;
                layoutParams = null;
            }
            ViewGroup.MarginLayoutParams params;
            if (Integer.parseInt(str2) != 0) {
                i += 7;
                params = null;
                str3 = str2;
            } else {
                // The cast expects the description view to sit in a ConstraintLayout. Height is
                // first set to -2, wrap content, and is then overwritten below.
                params = (ConstraintLayout.LayoutParams) layoutParams;
                params.height = -2;
                i += 9;
            }
            Resources resources;
            if (i != 0) {
                resources = this.owner.n0().getResources();
                i = 0;
            } else {
                i += 12;
                str = str3;
                resources = null;
            }
            if (Integer.parseInt(str) != 0) {
                i += 5;
            } else {
                // applyDimension with unit 1, density-independent pixels, turns 70 into pixels,
                // e.g. 175 on a 2.5 density screen, replacing the -2 set above.
                params.height = (int) TypedValue.applyDimension(1, 70.0f, resources.getDisplayMetrics());
                i += 11;
            }
            if (i != 0) {
                this.descView.setLayoutParams(params);
                posterLoadListener = this;
            }
            // GONE removes the poster from layout, so the description takes its place.
            posterLoadListener.imageView.setVisibility(View.GONE);
            this.descView.setVisibility(View.VISIBLE);
        }
        // The name view is looked up whatever hasDesc or destroyed say; only updateName decides
        // whether its text changes.
        TextView textView = (TextView) this.owner.rootView2.findViewById(R.id.mainSeriesName);
        if (this.updateName) {
            textView.setText(this.seriesName);
        }
        // Returning false lets Glide continue its normal failure handling for the target.
        return false;
    }


    @Override
    public boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        try {
            // Only MoviesFragmentException is turned into false here; other exceptions, including
            // a failed Drawable cast, propagate.
            return applyPosterLayout((Drawable) obj, obj2, target, dataSource, z);
        } catch (MoviesFragmentException unused) {
            return false;
        }
    }

    /**
     * This is the outcome for a ready image: it applies the same visibility and 70dp height as a
     * failure, then hides the text and shows the poster.
     */
    public boolean applyPosterLayout(Drawable drawable, Object obj2, Target<Drawable> target, DataSource dataSource, boolean z) {
        if (this.hasDesc && !this.owner.destroyed) {
            MoviesFragment moviesFragment = this.owner;
            String str = "0";
            int parsed = Integer.parseInt("0");
            String str3 = "9";
            PosterLoadListener posterLoadListener = null;
            String str2;
            ViewGroup viewGroup;
            int i;
            if (parsed != 0) {
                i = 7;
                str2 = "0";
                viewGroup = null;
            } else {
                viewGroup = (ViewGroup) moviesFragment.rootView2.findViewById(R.id.vodDescLayout);
                str2 = "9";
                i = 8;
            }
            ViewGroup.LayoutParams layoutParams;
            if (i != 0) {
                ViewUtils.setVisible(viewGroup, true);
                layoutParams = this.descView.getLayoutParams();
                str2 = "0";
                i = 0;
            } else {
                i += 15;
                layoutParams = null;
            }
            ViewGroup.MarginLayoutParams params;
            Context context;
            if (Integer.parseInt(str2) != 0) {
                i += 8;
                params = null;
                context = null;
                str3 = str2;
            } else {
                params = (ConstraintLayout.LayoutParams) layoutParams;
                context = this.owner.n0();
                i += 9;
            }
            // On the path taken i is 9 here, so the height is set, and str stays "0" so the params
            // are applied.
            if (i != 0) {
                params.height = (int) TypedValue.applyDimension(1, 70.0f, context.getResources().getDisplayMetrics());
            } else {
                str = str3;
            }
            if (Integer.parseInt(str) == 0) {
                this.descView.setLayoutParams(params);
                posterLoadListener = this;
            }
            // INVISIBLE keeps the description's 70dp slot in the layout while the poster is shown.
            posterLoadListener.descView.setVisibility(View.INVISIBLE);
            this.imageView.setVisibility(View.VISIBLE);
        }
        return false;
    }
}
