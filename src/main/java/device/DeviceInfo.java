package device;

import android.content.Context;
import android.content.res.Configuration;

/** What kind of device the app runs on, as the player screens read it. */
public class DeviceInfo {
    /** Whether the device is a TV (leanback): focus moves with the remote's keys. */
    public static boolean isTv;

    public static void detect(Context context) {
        int uiMode = context.getResources().getConfiguration().uiMode;
        isTv = (uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
