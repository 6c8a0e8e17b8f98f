/*
 * Mirrors channels into Android TV preview programs and tracks them in in-memory playlists.
 * insertSharedEntries finds the playlist named folderName plus a decoded suffix and builds a
 * PreviewProgram through buildMetadata. It inserts the program into
 * TvContractCompat.PreviewPrograms and appends a PlaylistItem holding the new row id, the
 * channel's genres and its key as the final tag. removeEntries matches that final tag, deletes the
 * program row by id and drops the item. Both methods catch every exception and only print it, so
 * callers get no sign of failure.
 */
package app.concurrent;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import stream.crypto.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.adapter.StringCrypto;


import androidx.tvprovider.media.tv.PreviewProgram;
import androidx.tvprovider.media.tv.TvContractCompat;


import vod.EpgProgram;
import vod.ChannelItem;
import vod.Playlist;
import vod.PlaylistItem;

public class MediaStoreHelper {

    // Only the first folder whose name matches is handled.
    public static void insertSharedEntries(List<Playlist> folders, ChannelItem entry, String folderName, Context context) {
        try {
            for (Playlist folder : folders) {
                Playlist current = Integer.parseInt("0") != 0 ? null : folder;
                String name = current.getName();
                int seed = StringDecoder.seed();
                if (name.equals(folderName + StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringCrypto.decryptString(108, ""), 126))) {
                    PreviewProgram program = buildMetadata(entry, current.getId(), folderName);
                    ContentResolver cr;
                    Uri contentUri;
                    ContentValues values;
                    if (Integer.parseInt("0") != 0) {
                        cr = null;
                        contentUri = null;
                        values = null;
                    } else {
                        cr = context.getContentResolver();
                        contentUri = TvContractCompat.PreviewPrograms.CONTENT_URI;
                        values = program.toContentValues();
                    }
                    // insert returns the new row's Uri and parseId reads its trailing numeric id;
                    // if insert yields null, parseId throws, the outer catch ends the method and
                    // no PlaylistItem is added.
                    Uri uri = cr.insert(contentUri, values);
                    long rowId = ContentUris.parseId(uri);

                    EpgProgram attachments;
                    List<String> finalTags;
                    if (Integer.parseInt("0") != 0) {
                        attachments = null;
                        finalTags = null;
                    } else {
                        attachments = entry.getAttachmentsOrEmpty();
                        // The genre list is copied into a new ArrayList, so appending the key
                        // below does not alter the channel's own EpgProgram list.
                        finalTags = new ArrayList<>(attachments.getGenresOrNull());
                    }
                    // The key must be the last tag: removeEntries reads only the final tag to
                    // match a channel, so reordering these steps would leave entries that can
                    // never be removed.
                    finalTags.add(entry.getKey());

                    PlaylistItem item = Integer.parseInt("0") == 0
                            ? new PlaylistItem(rowId, finalTags, attachments.getStartTimeMillis(), attachments.getEndTimeMillis())
                            : null;
                    current.getItems().add(item);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Assembles the preview program for one channel. The link supplies thumbnail and poster art,
     * and the deep link encodes key, folder name and parent id. The stream URL becomes the preview
     * video, and the key serves as both title and internal provider id.
     */
    private static PreviewProgram buildMetadata(ChannelItem channel, long parentId, String folderName) {
        String link = channel.getLink();
        Uri uri;
        Uri deepLink;
        if (Integer.parseInt("0") != 0) {
            uri = null;
            deepLink = null;
        } else {
            uri = Uri.parse(link);
            deepLink = DeepLinkParser.buildBasicUri(channel.getKey(), folderName, parentId);
        }
        // When findCurrentIndex returns -1 the decoded default description is kept. Otherwise the
        // same index is read from the genre, actor and director lists: index 2 gives genre[2], a
        // newline, then actor[2], a decoded separator and director[2]. Any failure, such as a list
        // shorter than the index, is ignored and also keeps the default.
        int creator = channel.findCurrentIndex();
        int seed = StringDecoder.seed();
        String lastChannelName = StringDecoder.decodeString(seed * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 19), 54);
        if (creator != -1) {
            try {
                StringBuilder builder = new StringBuilder();
                builder.append(Integer.parseInt("0") != 0 ? null : channel.getAttachmentsOrEmpty().getActorsOrNull().get(creator));
                int i = StringDecoder.seed();
                String separator = i * 4 % i != 0 ? StringCrypto.decryptString(54, "") : "";
                builder.append(StringDecoder.decodeString(separator, Integer.parseInt("0") != 0 ? 1 : 340));
                EpgProgram attachments = channel.getAttachmentsOrEmpty();
                if (Integer.parseInt("0") == 0) {
                    builder.append(attachments.getDirectorsOrNull().get(creator));
                }
                String details = builder.toString();
                lastChannelName = (Integer.parseInt("0") != 0 ? null : channel.getAttachmentsOrEmpty().getGenresOrNull().get(creator)) + "\n" + details;
            } catch (Exception ignored) {}
        }
        PreviewProgram.Builder programBuilder = new PreviewProgram.Builder();
        PreviewProgram.Builder result;
        int type;
        if (Integer.parseInt("0") != 0) {
            result = null;
            type = 0;
        } else {
            // PreviewProgram.Builder setters return the same builder, so result, programBuilder
            // and chain all refer to one object and result.build() includes every value set
            // through chain, even where a return value is discarded.
            result = programBuilder;
            programBuilder = programBuilder.setChannelId(parentId);
            type = 6;
        }
        PreviewProgram.Builder chain = programBuilder.setType(type).setTitle(channel.getKey());
        if (Integer.parseInt("0") == 0) {
            chain = chain.setThumbnailUri(uri).setPosterArtUri(uri);
        }
        chain = chain.setIntentUri(deepLink);
        Uri parsedUrl;
        if (Integer.parseInt("0") != 0) {
            parsedUrl = null;
        } else {
            chain = chain.setPosterArtAspectRatio(0);
            parsedUrl = Uri.parse(channel.getUrl());
        }
        chain.setPreviewVideoUri(parsedUrl).setInternalProviderId(channel.getKey());
        result.setDescription(lastChannelName);
        return result.build();
    }

    // Removes the first item of the first matching folder whose last tag equals the channel key.
    public static void removeEntries(List<Playlist> folders, String channelKey, String folderName, Context context) {
        try {
            for (Playlist folder : folders) {
                Playlist current = Integer.parseInt("0") != 0 ? null : folder;
                String name = current.getName();
                int decodeKey;
                int seed;
                if (Integer.parseInt("0") != 0) {
                    decodeKey = 1;
                    seed = 1;
                } else {
                    decodeKey = 124;
                    seed = StringCrypto.seed();
                }
                if (name.equals(folderName + StringCrypto.decryptString(decodeKey, seed * 4 % seed != 0 ? StringCrypto.decryptString(15, "") : ""))) {
                    Iterator<PlaylistItem> items = current.getItems().iterator();
                    while (items.hasNext()) {
                        PlaylistItem item = items.next();
                        String key = "";
                        try {
                            // An empty tag list makes the index -1 and throws; the error is
                            // printed and the item is compared using the key's initial value
                            // instead.
                            key = item.getTags().get(item.getTags().size() - 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (key.equals(channelKey)) {
                            // The provider row is deleted before the in-memory item; if delete
                            // throws, the outer catch exits and the item stays in the list, still
                            // holding its id.
                            context.getContentResolver().delete(TvContractCompat.buildPreviewProgramUri(item.getId()), null, null);
                            // Removing through the iterator avoids the
                            // ConcurrentModificationException that removing from the list directly
                            // would cause mid-iteration.
                            items.remove();
                            return;
                        }
                    }
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
