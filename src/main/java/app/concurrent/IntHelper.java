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
}
