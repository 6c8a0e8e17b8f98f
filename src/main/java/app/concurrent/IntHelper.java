package app.concurrent;

import android.content.Context;

/** Converts sizes in dp to pixels for the screen's density. */
public class IntHelper {

    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int toPixels(int dp, Context context) {
        return dpToPx(dp, context);
    }

    /** Moves the grid's selection one screenful back. */
    public static void scrollBackward(androidx.leanback.widget.VerticalGridView grid) {
        grid.setSelectedPosition(Math.max(0, grid.getSelectedPosition() - Math.max(1, grid.getChildCount())));
    }

    /** Moves the grid's selection one screenful on, up to its last row. */
    public static void scrollForward(androidx.leanback.widget.VerticalGridView grid) {
        if (grid.getAdapter() == null) return;
        grid.setSelectedPosition(Math.min(grid.getAdapter().getItemCount() - 1, grid.getSelectedPosition() + Math.max(1, grid.getChildCount())));
    }

    public static void setBackgroundColor(android.view.ViewGroup view, int color) {
        view.setBackgroundColor(color);
    }
}
