package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.gardario.InfaApplication;

/** Hands out the app's preference store, the one the main screen opens as AppSettings.preferences. */
public class PreferenceProvider {
    private static PreferenceProvider instance;

    public static PreferenceProvider getInstance() {
        if (instance == null) {
            instance = new PreferenceProvider();
        }
        return instance;
    }

    public SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(InfaApplication.firePref, Context.MODE_PRIVATE);
    }
}
