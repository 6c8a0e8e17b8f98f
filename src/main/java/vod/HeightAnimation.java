/*
 * Animates a view's height inside a LinearLayout by rewriting its layout height on every frame and
 * requesting a new layout each time.
 */
package vod;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout.LayoutParams;

import com.gardario.im.data.MyCustomAnimationHeightException;

// Mode 0 expands the view from zero height; any other mode collapses it and hides it at the end.
public class HeightAnimation extends Animation {
    private View view;
    private int mode;
    private int measuredHeight;
    private LayoutParams layoutParams;

    public HeightAnimation(View view, int duration, int mode) {
        this.setDuration(duration);
        this.view = view;
        // Passing 0 for both measure specs asks for an unspecified size, so measuredHeight is the
        // view's natural content height, which is the animation's full extent.
        view.measure(0, 0);
        this.measuredHeight = this.view.getMeasuredHeight();
        this.layoutParams = (LayoutParams) view.getLayoutParams();
        this.mode = mode;

        if (mode == 0)
            this.layoutParams.height = 0;
        else
            this.layoutParams.height = LayoutParams.WRAP_CONTENT;

        view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        try {
            super.applyTransformation(interpolatedTime, t);

            // Height scales linearly with the interpolated time and is truncated to int: with
            // measuredHeight 200 and time 0.25, expanding gives 50 and collapsing gives 150.
            if (interpolatedTime < 1.0f) {
                if (this.mode == 0)
                    this.layoutParams.height = (int) (this.measuredHeight * interpolatedTime);
                else
                    this.layoutParams.height = (int) (this.measuredHeight * (1.0f - interpolatedTime));
                this.view.requestLayout();
            } else {
                // At the end, expansion returns to WRAP_CONTENT so the view can follow later
                // content changes, while collapse keeps its last height and hides the view
                // instead.
                if (this.mode == 0) {
                    this.layoutParams.height = LayoutParams.WRAP_CONTENT;
                    this.view.requestLayout();
                } else {
                    this.view.setVisibility(View.GONE);
                }
            }
        } catch (MyCustomAnimationHeightException e) {
        }
    }
}
