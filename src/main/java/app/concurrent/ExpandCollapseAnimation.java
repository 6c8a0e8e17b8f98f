/*
 * Animates a view's layout width and height from the size it had at construction toward given
 * targets. On each frame it writes the interpolated values into the view's LayoutParams and
 * requests a new layout.
 */
package app.concurrent;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.gardario.im.util.ExpandCollapseViewAnimationIOException;

public class ExpandCollapseAnimation extends Animation {


    View target;
    int startWidth;
    int startHeight;
    int targetWidth;
    int targetHeight;
    boolean expand;

    public ExpandCollapseAnimation(View target, int targetWidth, int targetHeight, boolean expand) {
        this.target = target;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        // The start size is read in the constructor, so the view should already be laid out; an
        // unmeasured view starts from 0 by 0.
        this.startWidth = target.getWidth();
        this.startHeight = target.getHeight();
        this.expand = expand;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        int w;
        int h;
        if (this.expand) {
            w = this.startWidth + (int) ((this.targetWidth - this.startWidth) * interpolatedTime);
            h = this.startHeight + (int) ((this.targetHeight - this.startHeight) * interpolatedTime);
        } else {
            // Example: a start width of 100, a target of 40 and interpolatedTime 0.5 give 100 - 30
            // = 70, the same value the expand formula yields, because the int cast truncates
            // toward zero.
            w = this.startWidth - (int) ((this.startWidth - this.targetWidth) * interpolatedTime);
            h = this.startHeight - (int) ((this.startHeight - this.targetHeight) * interpolatedTime);
        }

        target.getLayoutParams().width = w;
        target.getLayoutParams().height = h;

        this.target.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        // An ExpandCollapseViewAnimationIOException thrown by the base initialization is
        // swallowed, and the animation still proceeds.
        try {
            super.initialize(width, height, parentWidth, parentHeight);
        } catch (ExpandCollapseViewAnimationIOException e) {
        }
    }

    /**
     * Returning true tells the framework that this animation alters the view's bounds and not just
     * how it is drawn.
     */
    @Override
    public boolean willChangeBounds() {
        return true;
    }



}
