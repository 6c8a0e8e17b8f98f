package logging;

import android.util.Log;

/**
 * The app's log: each message goes to the platform log under one tag.
 */
public class AppLog {

    private static final String TAG = "IPTVPlayer";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void error(String message, String detail) {
        Log.e(TAG, message + detail);
    }

    public static void log(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void debug(String message) {
        log(message);
    }

    public static void debug(String format, Object... args) {
        log(format, args);
    }
}
