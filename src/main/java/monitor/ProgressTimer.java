package monitor;

import android.os.Handler;
import android.os.Looper;

/** The pop-up controls' repeating progress task; stop ends it when the controls hide. */
public class ProgressTimer {
    private static ProgressTimer instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized ProgressTimer getInstance() {
        if (instance == null) instance = new ProgressTimer();
        return instance;
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
