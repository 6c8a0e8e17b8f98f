package app.concurrent;

import android.content.Context;

/** The name this build of the app goes by: its application label. */
public class AppVariant {
    public static String getVariantName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
