package channels;

import android.content.Context;

import java.util.List;

import app.concurrent.FavoriteStore;

/**
 * The names of the channels marked as favourites in a playlist, stored under the playlist's title.
 */
public class ChannelGroupLoader {
    public static List<String> load(Context context, String playlistTitle) {
        return FavoriteStore.loadList(playlistTitle);
    }
}
