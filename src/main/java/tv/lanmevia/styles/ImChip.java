/*
 * A Material chip that, after its normal focus handling, plays a focus-in animation when it gains
 * focus and a focus-out animation when it loses it.
 */
package tv.lanmevia.styles;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;

import com.google.android.material.chip.Chip;

import com.infa.im.guardianstreams.R;

public class ImChip extends Chip {

    public ImChip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        try {
            // Runs first so the chip's own focus state is updated before the animation starts.
            super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
            if (gainFocus){
                this.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.focusIn));
            } else {
                this.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.focusOut));
            }

        } catch (ImChipException e){}
    }
}
