package factory;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.net.Uri;

import androidx.tvprovider.media.tv.Channel;
import androidx.tvprovider.media.tv.PreviewProgram;
import androidx.tvprovider.media.tv.TvContractCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import api.AppSettings;
import vod.Playlist;
import vod.PlaylistItem;
import vod.Track;

/**
 * Builds the Android TV home-screen channel of a category's series, as the movies screen's watch list
 * does for its own: a preview channel named by the title and category, one preview program a series
 * (its poster, and its link under the base path), and the Playlist that records them.
 */
public final class PlaylistFactory {
    private PlaylistFactory() {
    }

    public static Playlist create(List<Track> tracks, String categoryId, String titlePrefix, String basePath, String baseUrl, AppSettings activity) {
        ContentResolver resolver = activity.getContentResolver();
        Uri channelUri = resolver.insert(TvContractCompat.Channels.CONTENT_URI,
                new Channel.Builder().setType("TYPE_PREVIEW").setDisplayName(titlePrefix + categoryId).build().toContentValues());
        if (channelUri == null) return null;
        long channelId = ContentUris.parseId(channelUri);
        List<PlaylistItem> items = new ArrayList<>();
        for (Track track : tracks) {
            PreviewProgram.Builder program = new PreviewProgram.Builder().setChannelId(channelId);
            program.setType(0).setTitle(track.getNameSafe()).setPosterArtUri(Uri.parse(track.getPosterUrl()))
                    .setIntentUri(Uri.parse(basePath + track.getNameSafe())).setPosterArtAspectRatio(4);
            Uri programUri = resolver.insert(TvContractCompat.PreviewPrograms.CONTENT_URI, program.build().toContentValues());
            if (programUri != null) {
                items.add(new PlaylistItem(ContentUris.parseId(programUri), Collections.singletonList(track.getNameSafe()), new ArrayList<>(), new ArrayList<>()));
            }
        }
        return new Playlist(titlePrefix + categoryId, channelId, items, baseUrl);
    }
}
