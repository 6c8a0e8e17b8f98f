/*
 * Writes a display mode id into window layout params, which take effect only once applied to a
 * window.
 */
package api;

import android.view.WindowManager;

public final class DisplayModeHelper {

    public static void setPreferredDisplayMode(
            WindowManager.LayoutParams params,
            int modeId
    ) {
        params.preferredDisplayModeId = modeId;
    }
}
