/*
 * A leanback vertical grid whose D-pad navigation wraps around. A key-intercept listener installed
 * in the constructor turns a down press on the last item into a smooth scroll to the first item,
 * and an up press on the first item into a scroll to the last. The upward wrap can be switched off
 * through setUpScrollDisable. Children are not clipped to the list or its padding.
 */
package com.gardario.im.util.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.VerticalGridView;

public class ImVerticalList extends VerticalGridView {

    private boolean scrollDisabled = false;

    public ImVerticalList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        setClipToPadding(false);

        // The interceptor sees keys before the grid handles them, and a true result consumes the
        // event so normal navigation does not also run.
        setOnKeyInterceptListener(e -> handleKeyEvent(e));


    }

    // Wraps the selection around when moving past either end of the list.
    private boolean handleKeyEvent(KeyEvent event) {
        try {
            int keyCode = event.getKeyCode();
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // With 5 items and position 4 selected, a DPAD_DOWN press scrolls to 0. Only
                    // ACTION_DOWN qualifies, so the matching key-up is not consumed. A null
                    // adapter throws inside the try block, and the method then returns false.
                    if (getSelectedPosition() == getAdapter().getItemCount() - 1 && event.getAction() == KeyEvent.ACTION_DOWN) {
                        smoothScrollToPosition(0);
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Unlike the downward wrap, this case also requires scrollDisabled to be
                    // false.
                    if (getSelectedPosition() == 0 && event.getAction() == KeyEvent.ACTION_DOWN && !scrollDisabled) {
                        smoothScrollToPosition(getAdapter().getItemCount() - 1);
                        return true;
                    }
                    break;
            }
        } catch (Exception e) {
        }

        return false;
    }

    @Override
    public void setOnKeyInterceptListener(BaseGridView.OnKeyInterceptListener onKeyInterceptListener) {
        try {
            super.setOnKeyInterceptListener(onKeyInterceptListener);
        } catch (ImVerticalListArrayOutOfBoundsException e) {
        }
    }

    /**
     * Affects only the up-from-first wrap; the down-from-last wrap ignores this flag.
     */
    public void setUpScrollDisable(boolean scrollDisable) {
        try {
            this.scrollDisabled = scrollDisable;
        } catch (ImVerticalListArrayOutOfBoundsException e) {
        }
    }
}
