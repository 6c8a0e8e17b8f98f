package resources;

import android.content.Context;

/**
 * Reads the app's strings where no screen is at hand, through the application's context.
 */
public class ResourceText {

    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static String getString(int resId) {
        return context.getString(resId);
    }
}
