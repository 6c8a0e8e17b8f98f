package logging;

import android.util.Log;

/** Small static logger over android.util.Log. */
public final class AppLog {

    private static final String TAG = "App";

    private AppLog() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
