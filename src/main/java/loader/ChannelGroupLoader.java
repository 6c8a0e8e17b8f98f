package loader;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.AppSettings;
import vod.VodSource;

/**
 * The media-server sign-ins (Emby/Plex) the movies screen matches its sources against. The settings'
 * movies and series page saves them (app.settings.VodSettings), as JSON in the app's preferences.
 */
public final class ChannelGroupLoader {
    public static final String SOURCES_KEY = "vodSources";
    /** The nickname of the source the movies screen opens with. */
    public static final String DEFAULT_SOURCE_KEY = "defaultVodSource";

    private ChannelGroupLoader() {
    }

    public static List<VodSource> loadGroups(Context context, AppSettings activity) {
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(AppSettings.preferences.getString(SOURCES_KEY, "[]"), VodSource[].class)));
    }

    public static void saveGroups(List<VodSource> sources) {
        AppSettings.preferences.edit().putString(SOURCES_KEY, new Gson().toJson(sources)).apply();
    }
}
