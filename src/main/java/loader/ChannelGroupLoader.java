package loader;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import api.AppSettings;
import vod.VodSource;

/**
 * The media-server sign-ins (Emby/Plex) the movies screen matches its sources against. They are saved
 * by the servers' sign-in screens, which this source doesn't hold, so there are none to load yet.
 */
public final class ChannelGroupLoader {
    private ChannelGroupLoader() {
    }

    public static List<VodSource> loadGroups(Context context, AppSettings activity) {
        return new ArrayList<>();
    }
}
