/*
 * Publishes lists of channel items, VOD items or tracks as Android TV home-screen channels through
 * the TvContractCompat provider, and later finds and removes those channels again. Each create
 * method inserts one Channel row first, stores its logo under the returned channel id, and then
 * inserts one PreviewProgram row per input item that points at that id. It wraps the program ids
 * in PlaylistItem objects inside a Playlist, and starts an activity for result with the channel id
 * as an extra. saveRecordingsToFile writes Playlist lists as nested JSON under the files
 * directory, and deleteStoredRecordings reads that layout back per RequestConfig to delete the
 * listed channels and clear two preference flags. removeRecordingEntries drops this app's own
 * playlist from a caller's list and deletes its channel using a channel id kept in
 * SharedPreferences.
 */
package app.recording;

import com.gardario.im.vod.MoviesFragment.Integer;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import stream.crypto.StringDecoder;
import com.infa.im.guardianstreams.R;
import com.gardario.im.ImBaseScreen;

import app.concurrent.DeepLinkParser;
import app.concurrent.ViewUtils;

import api.AppSettings;

import app.adapter.StringCrypto;

import androidx.tvprovider.media.tv.BasePreviewProgram;
import androidx.tvprovider.media.tv.BaseProgram;
import androidx.tvprovider.media.tv.Channel;
import androidx.tvprovider.media.tv.ChannelLogoUtils;
import androidx.tvprovider.media.tv.PreviewProgram;
import androidx.tvprovider.media.tv.TvContractCompat;

import org.json.JSONArray;
import org.json.JSONObject;

import vod.ChannelItem;
import vod.EpgProgram;
import vod.Playlist;
import vod.PlaylistItem;
import vod.RequestConfig;
import vod.Track;
import vod.VodItem2;



import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * Has no fields and keeps no state of its own. Every method is static and shares data only through
 * provider rows, SharedPreferences and JSON files under the app's files directory. Each Playlist
 * built here has the inserted channel id as its id and the inserted program ids in its items,
 * which is the shape the save and delete methods rely on.
 */
public class RecordingStore {
    /**
     * Inserts a channel with one program row per channel item, stores the channel id
     * in the preferences and starts the activity that receives the channel id.
     *
     * @return the created {@link Playlist}, or null on failure
     */
    public static Playlist createRecordingWithActivity(List<ChannelItem> items,
                                                       SharedPreferences preferences,
                                                       Context context,
                                                       Activity launchActivity) {
        // Any exception from here on is swallowed and the method returns null. This covers a
        // failed provider insert, ContentUris.parseId on a null Uri, and an ArithmeticException
        // from a zero seed in a modulo test. Rows already inserted into the provider stay in
        // place, so a failure inside the loop leaves a channel with only some of its programs.
        try {
            Channel.Builder channelBuilder = new Channel.Builder();
            int seed = StringDecoder.randomKey();
            // The decoded argument depends on whether seed * 4 is divisible by seed: if so the
            // empty literal is decoded with 144, otherwise a decoded string is decoded again with
            // 144.
            Channel.Builder namedBuilder = channelBuilder.setDisplayName(StringDecoder.decodeString(seed * 4 % seed == 0 ? ""
                    : StringDecoder.decodeString("", 30), 144));
            StringBuilder descriptionBuilder;
            // This pattern runs through the whole class: a branch on Integer.parseInt of a literal
            // or a guard string, or on a step counter, where one side does the work and the other
            // assigns null or zero. If the null side is taken, the next dereference (here
            // descriptionBuilder.append a few lines below) throws and the outer catch returns
            // null.
            if (Integer.parseInt("0") != 0) {
                descriptionBuilder = null;
            } else {
                descriptionBuilder = new StringBuilder();
                // The channel description starts with AppSettings.BASE and is completed below with
                // a decoded suffix.
                descriptionBuilder.append(AppSettings.BASE);
            }
            int seed1 = StringDecoder.randomKey();
            String suffix = seed1 * 2 % seed1 != 0 ? StringCrypto.decryptString(30, "") : "";
            int shift;
            if (Integer.parseInt("0") != 0) {
                shift = 1;
            } else {
                shift = 267;
            }
            // On the branch that assigns 267 the shift becomes 267 + 29 = 296, the key used to
            // decode the description suffix; the other branch gives 1 + 29 = 30.
            shift += 29;
            StringBuilder description = descriptionBuilder.append(StringDecoder.decodeString(suffix, shift));
            Resources resources;
            int step;
            String guard;
            if (Integer.parseInt("0") != 0) {
                guard = "";
                resources = null;
                step = 13;
            } else {
                // namedBuilder is the object returned by setDisplayName on channelBuilder, so the
                // description reaches the channel that channelBuilder.build() produces below.
                namedBuilder.setDescription(description.toString());
                resources = context.getResources();
                step = 10;
                guard = "";
            }
            Bitmap logo;
            ContentResolver resolver;
            // step is 10 or 13 after the branch above, both nonzero, so this branch always runs:
            // it decodes the R.drawable.myiptv_log bitmap, fetches the resolver and resets step to
            // 0.
            if (step != 0) {
                logo = BitmapFactory.decodeResource(resources, R.drawable.myiptv_log);
                resolver = context.getContentResolver();
                guard = "";
                step = 0;
            } else {
                step += 5;
                logo = null;
                resolver = null;
            }
            int insertStep;
            Uri channelUri;
            // The channel must be inserted before any program, because every PreviewProgram row
            // below carries this channel's id.
            if (Integer.parseInt(guard) != 0) {
                insertStep = step + 13;
                channelUri = null;
            } else {
                channelUri = resolver.insert(TvContractCompat.Channels.CONTENT_URI, channelBuilder.build().toContentValues());
                insertStep = step + 11;
            }
            long channelId;
            // step was reset to 0, so insertStep is 11 or 13 and parseId always runs. On the path
            // where the insert was skipped, channelUri is null and this step fails, ending the
            // method with null.
            if (insertStep != 0) {
                channelId = ContentUris.parseId(channelUri);
                ChannelLogoUtils.storeChannelLogo(context, channelId, logo);
            } else {
                channelId = 0L;
            }
            // One PlaylistItem is collected per input ChannelItem, in input order, each holding
            // the id of the preview program inserted for that item.
            List<PlaylistItem> playlistItems = new ArrayList<>();
            for (ChannelItem entry : items) {
                ChannelItem item;
                Uri logoUri;
                String loopGuard;
                int state;
                if (Integer.parseInt("0") != 0) {
                    loopGuard = "";
                    item = null;
                    logoUri = null;
                    state = 11;
                } else {
                    item = entry;
                    logoUri = Uri.parse(item.getLogoUrl());
                    loopGuard = "";
                    state = 13;
                }
                long itemChannelId;
                String name;
                String base;
                // state is 11 or 13 here, so this branch always runs and resets state to 0. Each
                // later state test follows a reset and an addition of a nonzero amount, so every
                // state test in this loop passes; only the parse tests can change the path.
                if (state != 0) {
                    name = item.getName();
                    base = AppSettings.BASE;
                    loopGuard = "";
                    itemChannelId = channelId;
                    state = 0;
                } else {
                    state += 14;
                    name = null;
                    base = null;
                    logoUri = null;
                    itemChannelId = 0L;
                }
                Uri intentUri;
                PreviewProgram.Builder programBuilder;
                if (Integer.parseInt(loopGuard) != 0) {
                    state += 9;
                    intentUri = null;
                    programBuilder = null;
                } else {
                    // The deep link is built from the item's name, AppSettings.BASE and the
                    // channel id. It becomes the program's intent URI, the link the launcher opens
                    // when the program is chosen.
                    intentUri = DeepLinkParser.buildBasicUri(name, base, itemChannelId);
                    programBuilder = new PreviewProgram.Builder();
                    state += 14;
                    loopGuard = "";
                }
                int weight;
                PreviewProgram.Builder rootBuilder;
                if (state != 0) {
                    // The androidx builder setters return the builder itself, so withChannel and
                    // rootBuilder are the same object as programBuilder. This is why
                    // rootBuilder.build() below sees every setting made through the chained calls.
                    PreviewProgram.Builder withChannel = programBuilder.setChannelId(channelId);
                    weight = 6;
                    loopGuard = "";
                    state = 0;
                    rootBuilder = programBuilder;
                    programBuilder = withChannel;
                } else {
                    state += 4;
                    rootBuilder = null;
                    weight = 0;
                }
                BasePreviewProgram.Builder previewBuilder;
                if (Integer.parseInt(loopGuard) != 0) {
                    state += 9;
                    previewBuilder = null;
                } else {
                    // weight is 6 on this path, so 6 is the program type, and the item's name is
                    // the title.
                    previewBuilder = ((PreviewProgram.Builder) programBuilder.setType(weight)).setTitle(item.getName());
                    state += 10;
                    loopGuard = "";
                }
                if (state != 0) {
                    // The one logo Uri from getLogoUrl serves as both the thumbnail and the poster
                    // art.
                    previewBuilder = ((PreviewProgram.Builder) ((PreviewProgram.Builder) previewBuilder).setThumbnailUri(logoUri)).setPosterArtUri(logoUri);
                    loopGuard = "";
                    state = 0;
                } else {
                    state += 13;
                }
                BaseProgram.Builder baseBuilder;
                if (Integer.parseInt(loopGuard) != 0) {
                    state += 9;
                    baseBuilder = null;
                } else {
                    baseBuilder = (PreviewProgram.Builder) ((PreviewProgram.Builder) previewBuilder).setIntentUri(intentUri);
                    state += 8;
                    loopGuard = "";
                }
                Uri streamUri;
                if (state != 0) {
                    // The poster aspect ratio is the constant 0 here, and the item's stream URL is
                    // parsed into the Uri used as the preview video.
                    baseBuilder = (PreviewProgram.Builder) baseBuilder.setPosterArtAspectRatio(0);
                    streamUri = Uri.parse(item.getUrl());
                    loopGuard = "";
                    state = 0;
                } else {
                    state += 6;
                    streamUri = null;
                }
                if (Integer.parseInt(loopGuard) != 0) {
                    state += 8;
                } else {
                    ((PreviewProgram.Builder) baseBuilder.setPreviewVideoUri(streamUri)).setInternalProviderId(item.getName());
                    state += 12;
                    loopGuard = "";
                }
                ContentResolver programResolver;
                Uri programsUri;
                PreviewProgram program;
                if (state != 0) {
                    programResolver = context.getContentResolver();
                    programsUri = TvContractCompat.PreviewPrograms.CONTENT_URI;
                    // Building from rootBuilder gives a complete program only because it is the
                    // same builder that received the channel id, type, title, artwork, intent and
                    // video settings above.
                    program = rootBuilder.build();
                    loopGuard = "";
                    state = 0;
                } else {
                    state += 13;
                    programResolver = null;
                    programsUri = null;
                    program = null;
                }
                long programId;
                if (Integer.parseInt(loopGuard) != 0) {
                    state += 5;
                    programId = 0L;
                } else {
                    // Each program is inserted on its own. The row id parsed from the returned Uri
                    // is what the PlaylistItem keeps; a null Uri here aborts the method after the
                    // channel and earlier programs were already written.
                    programId = ContentUris.parseId(programResolver.insert(programsUri, program.toContentValues()));
                    state += 10;
                    loopGuard = "";
                }
                EpgProgram epg;
                List titles;
                if (state != 0) {
                    // titles is a new list copied from the EPG items, so adding the item name does
                    // not change the list held by the EpgProgram. The name always comes after any
                    // EPG titles.
                    epg = item.getAttachmentsOrEmpty();
                    titles = new ArrayList<>(epg.getItems());
                    loopGuard = "";
                    state = 0;
                } else {
                    state += 11;
                    epg = null;
                    titles = null;
                    programId = 0L;
                }
                if (Integer.parseInt(loopGuard) != 0) {
                    state += 15;
                    titles = null;
                } else {
                    titles.add(item.getName());
                    state += 5;
                }
                // state is 5 or 15 here, so a PlaylistItem is always added, holding the program
                // id, the titles and the EPG start and end values.
                playlistItems.add(state != 0
                        ? new PlaylistItem(programId, titles, epg.getStartTimeMillis(), epg.getEndTimeMillis()) : null);
            }
            // This inner try catches only ActivityNotFoundException. In that case control falls
            // through to return null, even though the channel id was already written to the
            // preferences just before the activity start.
            try {
                int seed2;
                // The intent action is chosen by the same divisibility test on a fresh seed. A
                // zero seed makes the modulo throw ArithmeticException, which reaches the outer
                // catch instead of the inner one.
                Intent intent = new Intent(StringDecoder.decodeString((seed2 = StringDecoder.randomKey()) * 5 % seed2 == 0
                        ? ""
                        : StringCrypto.decryptString(39, ""), 3));
                int seed3 = StringDecoder.randomKey();
                // The channel id travels as a long extra under a decoded key, so the started
                // activity receives which channel was just created.
                intent.putExtra(StringDecoder.decodeString(seed3 * 4 % seed3 != 0 ? StringCrypto.decryptString(69, "")
                        : "", 2961), channelId);
                int seed4;
                // The Playlist name is AppSettings.BASE plus a decoded suffix, its id is the
                // channel id, and its url is AppSettings.BASE. removeRecordingEntries selects
                // playlists by exactly this url and by a name built as BASE plus a decoded suffix.
                Playlist playlist = new Playlist(new StringBuilder().append(AppSettings.BASE)
                        .append(StringDecoder.decodeString((seed4 = StringDecoder.randomKey()) * 3 % seed4 == 0 ? ""
                        : StringCrypto.decryptString(73, ""), 170)).toString(), channelId, playlistItems, AppSettings.BASE);
                SharedPreferences.Editor editor = preferences.edit();
                int seed5 = StringDecoder.randomKey();
                String key;
                if (seed5 * 3 % seed5 != 0) {
                    key = StringDecoder.decode("", 52);
                } else {
                    key = "";
                }
                if (Integer.parseInt("0") != 0) {
                    channelId = 0L;
                } else {
                    key = StringDecoder.decodeString(key, -22);
                }
                // apply writes the channel id asynchronously, before the activity is started. On
                // the nonzero-parse path channelId is set to 0 first, so 0 is stored, and the
                // returned Playlist keeps the real id.
                editor.putLong(key, channelId).apply();
                // Request code 1110 is used by all three create methods, so a result handler
                // cannot tell them apart by code alone.
                launchActivity.startActivityForResult(intent, 1110);
                return playlist;
            } catch (ActivityNotFoundException ignored) {
                // no activity handles the intent; the method returns null
            }
        } catch (Exception ignored) {
        }
        // This is reached after a swallowed exception or a missing activity, so a caller cannot
        // tell the two cases apart from the null.
        return null;
    }

    /**
     * Inserts a channel with one program row per VOD item and starts the activity
     * that receives the channel id.
     *
     * @return the created {@link Playlist}, or null on failure
     */
    public static Playlist createRecordingFromEntries(
            List<VodItem2> items,
            String server,
            String framework,
            String playlistId,
            String systemGuard,
            AppSettings launchActivity
    ) {
        // Failures print a stack trace and return null. An empty items list throws at items.get(0)
        // before any channel is inserted, while a failure inside the loop leaves the channel and
        // any earlier programs behind.
        try {
            Channel.Builder channelBuilder = new Channel.Builder();
            int seed = StringCrypto.seed();
            // The display name comes from decryptString with key 44. Its input is the empty
            // literal or a decoded string, depending on whether seed * 3 is divisible by seed.
            Channel.Builder namedBuilder = channelBuilder.setDisplayName(StringCrypto.decryptString(44,
                    seed * 3 % seed != 0 ? StringDecoder.decodeString("", 89) : ""));
            StringBuilder descriptionBuilder;
            int state;
            if (Integer.parseInt("0") != 0) {
                descriptionBuilder = null;
                state = 13;
            } else {
                descriptionBuilder = new StringBuilder();
                descriptionBuilder.append(server);
                state = 15;
            }
            int low;
            int high;
            // state is 13 or 15 here, both nonzero, so key is always 20 + 220 = 240 for the
            // description separator.
            if (state != 0) {
                low = 20;
                high = 220;
            } else {
                low = 0;
                high = 1;
            }
            int key = low + high;
            int seed1 = StringCrypto.seed();
            String separator = StringCrypto.decryptString(key, seed1 * 2 % seed1 != 0 ? StringDecoder.decodeString("", 39) : "");
            VodItem2 first;
            int step;
            if (Integer.parseInt("0") != 0) {
                first = null;
                step = 12;
            } else {
                descriptionBuilder.append(separator);
                // The description is server, the separator decoded with 240, and the genre of the
                // first item only; the later items do not affect it.
                first = items.get(0);
                step = 5;
            }
            // step is 5 or 12, so the description is always set. On the nonzero-parse path
            // descriptionBuilder and first are null, and this line throws.
            if (step != 0) {
                namedBuilder.setDescription(descriptionBuilder.append(first.getGenre()).toString());
            }
            new Intent(launchActivity, ImBaseScreen.class);
            int seed2 = StringCrypto.seed();
            // The channel's app link Uri is decoded with key 152; the channel-item method sets no
            // app link.
            channelBuilder.setAppLinkIntentUri(Uri.parse(StringCrypto.decryptString(152, seed2 * 4 % seed2 == 0 ? "" : StringCrypto.decryptString(99, ""))));
            Resources resources;
            int iconRes;
            int iconStep;
            String guard;
            if (Integer.parseInt("0") != 0) {
                guard = "";
                resources = null;
                iconRes = 1;
                iconStep = 13;
            } else {
                resources = launchActivity.getResources();
                iconRes = R.drawable.ic_launcher;
                guard = "";
                iconStep = 15;
            }
            Bitmap logo;
            ContentResolver resolver;
            Uri channelsUri;
            // iconStep is 13 or 15 here, so the ic_launcher bitmap is always decoded and the
            // resolver fetched before iconStep is reset to 0.
            if (iconStep != 0) {
                logo = BitmapFactory.decodeResource(resources, iconRes);
                resolver = launchActivity.getContentResolver();
                channelsUri = TvContractCompat.Channels.CONTENT_URI;
                guard = "";
                iconStep = 0;
            } else {
                iconStep += 14;
                logo = null;
                resolver = null;
                channelsUri = null;
            }
            Uri channelUri;
            if (Integer.parseInt(guard) != 0) {
                iconStep += 7;
                channelUri = null;
            } else {
                channelUri = resolver.insert(channelsUri, channelBuilder.build().toContentValues());
                iconStep += 4;
            }
            long channelId;
            // iconStep ends as 4 or 7, so parseId always runs. On the path that skipped the
            // insert, channelUri is null and parseId fails.
            if (iconStep != 0) {
                channelId = ContentUris.parseId(channelUri);
                ChannelLogoUtils.storeChannelLogo(launchActivity, channelId, logo);
            } else {
                channelId = 0L;
            }
            List<PlaylistItem> playlistItems = new ArrayList<>();
            // For each VOD item the loop builds a stream URL and an info URL, wraps both in a deep
            // link, and inserts one preview program.
            for (VodItem2 entry : items) {
                String loopGuard;
                int itemState;
                StringBuilder streamBuilder;
                VodItem2 item;
                if (Integer.parseInt("0") != 0) {
                    loopGuard = "";
                    itemState = 14;
                    streamBuilder = null;
                    item = null;
                } else {
                    item = entry;
                    streamBuilder = new StringBuilder();
                    loopGuard = "";
                    itemState = 3;
                }
                int partA;
                int partB;
                int partC;
                // itemState is 3 or 14, so the framework prefix is always appended.
                if (itemState != 0) {
                    streamBuilder.append(framework);
                    loopGuard = "";
                    partA = 42;
                    partB = 42;
                    partC = 5;
                } else {
                    partA = 0;
                    partB = 0;
                    partC = 1;
                }
                int streamKey;
                int seed3;
                if (Integer.parseInt(loopGuard) != 0) {
                    streamKey = 1;
                    seed3 = 1;
                } else {
                    // After partA is raised to 47, the stream separator key is 42 + (5 + 47) = 94;
                    // the other branch uses key 1.
                    partA += 5;
                    seed3 = StringCrypto.seed();
                    streamKey = partB + (partC + partA);
                }
                String pathSeparator = StringCrypto.decryptString(streamKey,
                        seed3 * 4 % seed3 != 0 ? StringCrypto.decryptString(85, "") : "");
                // When parsed is zero, the stream URL becomes framework, the separator,
                // playlistId, systemGuard, the item id and the extension. The separator is
                // appended once and then replaced by the empty string, so the later appends of
                // pathSeparator and pending add nothing.
                int parsed = Integer.parseInt("0");
                String pending = "";
                String innerGuard;
                int phase;
                if (parsed != 0) {
                    innerGuard = "";
                    phase = 5;
                } else {
                    streamBuilder.append(pathSeparator);
                    streamBuilder.append(playlistId);
                    pathSeparator = "";
                    innerGuard = "";
                    phase = 14;
                }
                if (phase != 0) {
                    streamBuilder.append(pathSeparator);
                    streamBuilder.append(systemGuard);
                    innerGuard = "";
                    phase = 0;
                } else {
                    phase += 12;
                    pending = pathSeparator;
                }
                if (Integer.parseInt(innerGuard) != 0) {
                    phase += 4;
                } else {
                    streamBuilder.append(pending);
                    streamBuilder.append(item.getId());
                    pending = "";
                    phase += 10;
                    innerGuard = "";
                }
                if (phase != 0) {
                    streamBuilder.append(pending);
                    streamBuilder.append(item.getExtension());
                    innerGuard = "";
                    phase = 0;
                } else {
                    phase += 4;
                }
                String streamUrl;
                Uri posterUri;
                if (Integer.parseInt(innerGuard) != 0) {
                    phase += 5;
                    posterUri = null;
                    streamUrl = null;
                } else {
                    streamUrl = streamBuilder.toString();
                    // The item's poster URL is parsed into the Uri used as the program's poster
                    // art.
                    posterUri = Uri.parse(item.getPosterUrl());
                    phase += 3;
                    innerGuard = "";
                }
                int infoKey;
                StringBuilder infoBuilder;
                if (phase != 0) {
                    infoBuilder = new StringBuilder();
                    innerGuard = "";
                    infoKey = 44;
                } else {
                    infoBuilder = null;
                    posterUri = null;
                    infoKey = 0;
                }
                // phase was reset to 0 and raised by 3 or 5, so infoKey is always 44. The shift is
                // 44 + (44 + 83 + 83) = 254 when the guard parses to zero, otherwise 44 + 1 = 45.
                int infoShift = infoKey + (Integer.parseInt(innerGuard) != 0 ? 1 : infoKey + 83 + 83);
                int seed4 = StringCrypto.seed();
                String infoPrefix = StringCrypto.decryptString(infoShift, seed4 * 2 % seed4 != 0 ? StringDecoder.decodeString("", 61) : "");
                int userShiftA;
                int userShiftB;
                if (Integer.parseInt("0") != 0) {
                    userShiftA = 0;
                    userShiftB = 0;
                } else {
                    // The info URL is the prefix decoded with infoShift, playlistId, a separator,
                    // systemGuard, a second separator and the item id.
                    infoBuilder.append(infoPrefix);
                    infoBuilder.append(playlistId);
                    userShiftA = 63;
                    userShiftB = -21;
                }
                // The key for the separator before systemGuard is 63 - (-21) = 84, or 0 on the
                // other path.
                int userKey = userShiftA - userShiftB;
                int seed5 = StringCrypto.seed();
                String userSeparator = StringCrypto.decryptString(userKey,
                        seed5 * 2 % seed5 != 0 ? StringDecoder.decodeString("", 12) : "");
                int passShiftA;
                int passShiftB;
                if (Integer.parseInt("0") != 0) {
                    passShiftA = 0;
                    passShiftB = 0;
                } else {
                    infoBuilder.append(userSeparator);
                    infoBuilder.append(systemGuard);
                    passShiftA = -15;
                    passShiftB = -64;
                }
                // The key for the separator before the item id is -15 - (-64) = 49, or 0 on the
                // other path.
                int passKey = passShiftA - passShiftB;
                int seed6 = StringCrypto.seed();
                String idSeparator = StringCrypto.decryptString(passKey,
                        seed6 * 2 % seed6 != 0
                        ? StringCrypto.decryptString(80, "")
                        : "");
                String uriGuard;
                int uriState;
                String infoUrl;
                if (Integer.parseInt("0") != 0) {
                    uriGuard = "";
                    uriState = 12;
                    infoUrl = null;
                } else {
                    infoUrl = infoBuilder.append(idSeparator).append(item.getId()).toString();
                    uriState = 10;
                    uriGuard = "";
                }
                int baseShift;
                Uri intentUri;
                int uriStep;
                // uriState is 10 or 12, so the deep link is always built. It passes the sort name,
                // server, channel id, both URLs and framework.
                if (uriState != 0) {
                    String title = item.getSortName();
                    baseShift = 61;
                    intentUri = DeepLinkParser.buildMediumUri(title, server, channelId, streamUrl, framework, infoUrl);
                    uriGuard = "";
                    uriStep = 0;
                } else {
                    baseShift = 61;
                    uriStep = uriState + 15;
                    intentUri = null;
                }
                int genreShiftA;
                int genreShiftB;
                int genreShiftC;
                if (Integer.parseInt(uriGuard) != 0) {
                    uriStep += 11;
                    genreShiftA = 0;
                    intentUri = null;
                    genreShiftB = 0;
                    genreShiftC = 0;
                    baseShift = 0;
                } else {
                    uriStep += 7;
                    genreShiftA = 6;
                    genreShiftB = 61;
                    genreShiftC = 6;
                }
                // uriStep ends as 7 or 11, so the fallback 1 is never used. genreKey is 61 + (61 +
                // 6) + 6 = 134 when the guard parses to zero, and 0 + (0 + 0) + 0 = 0 otherwise.
                int genreKey = uriStep != 0 ? genreShiftB + (baseShift + genreShiftA) + genreShiftC : 1;
                int seed7 = StringCrypto.seed();
                // The value decoded here becomes the program description further down.
                String genre = StringCrypto.decryptString(genreKey,
                        seed7 * 3 % seed7 == 0 ? ""
                        : StringCrypto.decryptString(65, ""));
                PreviewProgram.Builder programBuilder;
                int progState;
                String progGuard;
                if (Integer.parseInt("0") != 0) {
                    progGuard = "";
                    genre = null;
                    programBuilder = null;
                    progState = 15;
                } else {
                    programBuilder = new PreviewProgram.Builder();
                    progState = 11;
                    progGuard = "";
                }
                BaseProgram.Builder weightedBuilder;
                int progStep;
                // progState is 11 or 15, so the channel id and type are always set. The type here
                // is 0, while the channel-item method uses 6.
                if (progState != 0) {
                    weightedBuilder = programBuilder.setChannelId(channelId).setType(0);
                    progGuard = "";
                    progStep = 0;
                } else {
                    progStep = progState + 15;
                    weightedBuilder = null;
                }
                BasePreviewProgram.Builder titledBuilder;
                if (Integer.parseInt(progGuard) != 0) {
                    progStep += 6;
                    titledBuilder = null;
                } else {
                    // The sort name serves as the title and, a few lines below, as the internal
                    // provider id.
                    titledBuilder = (PreviewProgram.Builder) ((PreviewProgram.Builder) weightedBuilder).setTitle(item.getSortName());
                    progStep += 14;
                    progGuard = "";
                }
                BaseProgram.Builder linkedBuilder;
                if (progStep != 0) {
                    linkedBuilder = ((PreviewProgram.Builder) titledBuilder.setPosterArtUri(posterUri)).setIntentUri(intentUri);
                    progGuard = "";
                    progStep = 0;
                } else {
                    progStep += 14;
                    linkedBuilder = null;
                }
                BaseProgram.Builder typedBuilder;
                String programTitle;
                if (Integer.parseInt(progGuard) != 0) {
                    progStep += 5;
                    typedBuilder = null;
                    programTitle = null;
                } else {
                    // The poster aspect ratio is the constant 4 here, while the channel-item
                    // method uses 0.
                    typedBuilder = (PreviewProgram.Builder) ((PreviewProgram.Builder) linkedBuilder).setPosterArtAspectRatio(4);
                    programTitle = item.getSortName();
                    progStep += 14;
                    progGuard = "";
                }
                if (progStep != 0) {
                    typedBuilder.setInternalProviderId(programTitle);
                    // programBuilder is the object the setter chain returned, so this description
                    // is part of the program built below.
                    programBuilder.setDescription(genre);
                    progGuard = "";
                    progStep = 0;
                } else {
                    progStep += 12;
                }
                ContentResolver programResolver;
                Uri programsUri;
                PreviewProgram program;
                if (Integer.parseInt(progGuard) != 0) {
                    progStep += 6;
                    programResolver = null;
                    programsUri = null;
                    program = null;
                } else {
                    programResolver = launchActivity.getContentResolver();
                    programsUri = TvContractCompat.PreviewPrograms.CONTENT_URI;
                    program = programBuilder.build();
                    progStep += 8;
                    progGuard = "";
                }
                long programId;
                if (progStep != 0) {
                    programId = ContentUris.parseId(programResolver.insert(programsUri, program.toContentValues()));
                    progGuard = "";
                } else {
                    programId = 0L;
                }
                // Programs from VOD items get three empty lists, so their saved entries carry no
                // titles or times. A nonzero parse of progGuard adds null to the list instead.
                playlistItems.add(Integer.parseInt(progGuard) != 0 ? null
                        : new PlaylistItem(programId, new ArrayList(), new ArrayList(), new ArrayList()));
            }
            // The Playlist name is server, a separator decoded with 130, and the first item's
            // genre. The description and thumbnail are then set from server and that same genre.
            try {
                int seed8;
                Playlist playlist = new Playlist(new StringBuilder().append(server)
                        .append(StringCrypto.decryptString(130,
                        (seed8 = StringCrypto.seed()) * 3 % seed8 == 0 ? ""
                        : StringCrypto.decryptString(115, ""))).append(items.get(0).getGenre()).toString(),
                        channelId, playlistItems, server);
                playlist.setDescription(server);
                playlist.setThumbnail(items.get(0).getGenre());
                int seed9;
                // The intent action is decoded with key 204, and the channel id extra is keyed by
                // a value decoded with 585.
                Intent intent = new Intent(StringCrypto.decryptString(204,
                        (seed9 = StringCrypto.seed()) * 5 % seed9 == 0
                        ? ""
                        : StringCrypto.decryptString(80, "")));
                int seed10 = StringCrypto.seed();
                intent.putExtra(StringCrypto.decryptString(585,
                        seed10 * 3 % seed10 != 0 ? StringCrypto.decryptString(41, "")
                        : ""), channelId);
                // This method writes no channel id to preferences, so removeRecordingEntries does
                // not learn about this channel from the stored id.
                launchActivity.startActivityForResult(intent, 1110);
                return playlist;
            } catch (ActivityNotFoundException ignored) {
                // no activity handles the intent; the method returns null
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Inserts a channel with one program row per track and starts the activity
     * that receives the channel id; shows a toast when no activity handles it.
     *
     * @return the created {@link Playlist}, or null on failure
     */
    public static Playlist createRecordingFromItems(
            List<Track> items,
            String server,
            String host,
            String playlistId,
            String tags,
            AppSettings launchActivity
    ) {
        // Failures print a stack trace and return null. items.get(0) runs on every path before the
        // channel insert, so an empty list throws without touching the provider.
        try {
            Channel.Builder channelBuilder = new Channel.Builder();
            int seed = StringDecoder.seed();
            // The display name is decoded with 114. Its input is an empty literal or a decoded
            // string, depending on whether seed * 2 is divisible by seed.
            Channel.Builder namedBuilder = channelBuilder.setDisplayName(StringDecoder.decodeString(seed * 2 % seed != 0 ? StringDecoder.decodeString("", 47)
                    : "", 114));
            StringBuilder descriptionBuilder;
            if (Integer.parseInt("0") != 0) {
                descriptionBuilder = null;
            } else {
                descriptionBuilder = new StringBuilder();
                descriptionBuilder.append(server);
            }
            int seed1 = StringDecoder.seed();
            String separator = seed1 * 2 % seed1 == 0 ? "" : StringDecoder.decode("", 28);
            String guard;
            int shiftA;
            int shiftB;
            int state;
            // The separator key is 25 + 49 = 74 on the zero-parse path, or 12 + 1 = 13 otherwise.
            // state is 7 or 13 either way, so the first track is always read.
            if (Integer.parseInt("0") != 0) {
                guard = "";
                shiftA = 12;
                shiftB = 1;
                state = 7;
            } else {
                shiftA = 25;
                shiftB = 49;
                guard = "";
                state = 13;
            }
            Track first;
            if (state != 0) {
                descriptionBuilder.append(StringDecoder.decode(separator, shiftA + shiftB));
                first = items.get(0);
                guard = "";
                state = 0;
            } else {
                state += 6;
                first = null;
            }
            if (Integer.parseInt(guard) != 0) {
                state += 8;
            } else {
                // The description is server, the separator and the first track's album.
                namedBuilder.setDescription(descriptionBuilder.append(first.getAlbumSafe()).toString());
                state += 7;
                guard = "";
            }
            Resources resources;
            int iconRes;
            // state was reset to 0 and raised by 7 or 8, so the launcher icon resource is always
            // looked up.
            if (state != 0) {
                resources = launchActivity.getResources();
                iconRes = R.drawable.ic_launcher;
                guard = "";
                state = 0;
            } else {
                state += 11;
                resources = null;
                iconRes = 1;
            }
            Bitmap logo;
            ContentResolver resolver;
            Uri channelsUri;
            if (Integer.parseInt(guard) != 0) {
                state += 14;
                logo = null;
                resolver = null;
                channelsUri = null;
            } else {
                logo = BitmapFactory.decodeResource(resources, iconRes);
                resolver = launchActivity.getContentResolver();
                channelsUri = TvContractCompat.Channels.CONTENT_URI;
                state += 5;
                guard = "";
            }
            Uri channelUri;
            // state was reset to 0 and raised by 5 or 14, so the channel is always inserted. On
            // the nonzero-parse path the resolver is null and the insert throws.
            if (state != 0) {
                channelUri = resolver.insert(channelsUri, channelBuilder.build().toContentValues());
                guard = "";
            } else {
                channelUri = null;
            }
            long channelId;
            if (Integer.parseInt(guard) != 0) {
                channelId = 0L;
            } else {
                channelId = ContentUris.parseId(channelUri);
                ChannelLogoUtils.storeChannelLogo(launchActivity, channelId, logo);
            }
            List<PlaylistItem> playlistItems = new ArrayList<>();
            for (Track entry : items) {
                StringBuilder streamBuilder;
                Track track;
                if (Integer.parseInt("0") != 0) {
                    streamBuilder = null;
                    track = null;
                } else {
                    track = entry;
                    streamBuilder = new StringBuilder();
                }
                // This append runs outside any branch, so a null streamBuilder from the
                // nonzero-parse path throws here.
                streamBuilder.append(host);
                int seed2 = StringDecoder.seed();
                String pathSeparator = seed2 * 3 % seed2 != 0
                        ? StringDecoder.decodeString("", 121)
                        : "";
                String loopGuard;
                int pathShiftA;
                int phase;
                int pathShiftB;
                if (Integer.parseInt("0") != 0) {
                    loopGuard = "";
                    pathShiftA = 4;
                    phase = 5;
                    pathShiftB = 1;
                } else {
                    pathShiftA = 66;
                    loopGuard = "";
                    phase = 6;
                    pathShiftB = 4;
                }
                if (phase != 0) {
                    // The stream URL is host, a separator decoded with 66 + 4 = 70, playlistId,
                    // tags, the track id and the extension. The empty-string appends between them
                    // add nothing.
                    streamBuilder.append(StringDecoder.decode(pathSeparator, pathShiftA + pathShiftB));
                    streamBuilder.append(playlistId);
                    loopGuard = "";
                    phase = 0;
                } else {
                    phase += 15;
                }
                if (Integer.parseInt(loopGuard) != 0) {
                    phase += 9;
                } else {
                    streamBuilder.append("");
                    streamBuilder.append(tags);
                    phase += 13;
                    loopGuard = "";
                }
                int id;
                if (phase != 0) {
                    streamBuilder.append("");
                    id = track.getId();
                    loopGuard = "";
                    phase = 0;
                } else {
                    phase += 8;
                    id = 1;
                }
                String extension;
                if (Integer.parseInt(loopGuard) != 0) {
                    phase += 11;
                    extension = null;
                } else {
                    streamBuilder.append(id);
                    streamBuilder.append("");
                    extension = track.getExtension();
                    phase += 15;
                    loopGuard = "";
                }
                String coverUrl;
                String streamUrl;
                if (phase != 0) {
                    streamUrl = streamBuilder.append(extension).toString();
                    coverUrl = track.getArtworkSafe();
                    loopGuard = "";
                } else {
                    coverUrl = null;
                    streamUrl = null;
                }
                StringBuilder infoBuilder;
                Uri coverUri;
                if (Integer.parseInt(loopGuard) != 0) {
                    infoBuilder = null;
                    coverUri = null;
                } else {
                    // The artwork URL from getArtworkSafe becomes the poster art Uri.
                    coverUri = Uri.parse(coverUrl);
                    infoBuilder = new StringBuilder();
                }
                int seed3 = StringDecoder.seed();
                String infoPrefix = seed3 * 5 % seed3 == 0 ? "" : StringCrypto.decryptString(41, "");
                if (Integer.parseInt("0") == 0) {
                    // This test is inverted compared with most others: the prefix and playlistId
                    // are appended only when the parse yields zero.
                    infoBuilder.append(StringDecoder.decode(infoPrefix, 5));
                    infoBuilder.append(playlistId);
                }
                int seed4 = StringDecoder.seed();
                String userSeparator = seed4 * 5 % seed4 != 0 ? StringCrypto.decryptString(77, "") : "";
                int parsed = Integer.parseInt("0");
                int extra = 26;
                int userState;
                int userShiftA;
                int userShiftB;
                if (parsed != 0) {
                    userState = 12;
                    extra = 0;
                    userShiftA = 26;
                    userShiftB = 1;
                } else {
                    userState = 15;
                    userShiftA = 83;
                    userShiftB = 109;
                }
                if (userState != 0) {
                    // userState is 12 or 15, so the separator is always appended. Its key is 83 +
                    // (109 + 26) = 218 on the zero-parse path, or 26 + (1 + 0) = 27 otherwise.
                    infoBuilder.append(StringDecoder.decode(userSeparator, userShiftA + (userShiftB + extra)));
                }
                infoBuilder.append(tags);
                int seed5 = StringDecoder.seed();
                String idSeparator = seed5 * 2 % seed5 != 0 ? StringCrypto.decryptString(42, "")
                        : "";
                int trackId;
                String infoGuard;
                int infoState;
                if (Integer.parseInt("0") != 0) {
                    infoGuard = "";
                    trackId = 1;
                    infoState = 13;
                } else {
                    // The separator before the track id is decoded with -29. After it, the info
                    // URL ends with the track id.
                    infoBuilder.append(StringDecoder.decode(idSeparator, -29));
                    trackId = track.getId();
                    infoGuard = "";
                    infoState = 11;
                }
                String infoUrl;
                String title;
                if (infoState != 0) {
                    infoUrl = infoBuilder.append(trackId).toString();
                    title = track.getTitleSafe();
                    infoGuard = "";
                    infoState = 0;
                } else {
                    infoState += 6;
                    title = null;
                    infoUrl = null;
                }
                Uri intentUri;
                if (Integer.parseInt(infoGuard) != 0) {
                    infoState += 8;
                    intentUri = null;
                } else {
                    // Compared with the VOD method, this deep link also carries playlistId, tags
                    // and the album.
                    intentUri = DeepLinkParser.buildExtendedUri(title, server, channelId, streamUrl, host, infoUrl,
                            playlistId, tags, track.getAlbumSafe());
                    infoState += 4;
                    infoGuard = "";
                }
                PreviewProgram.Builder programBuilder;
                int progState;
                String genre;
                if (infoState != 0) {
                    genre = track.getGenreSafe();
                    programBuilder = new PreviewProgram.Builder();
                    progState = 0;
                    infoGuard = "";
                } else {
                    progState = infoState + 6;
                    intentUri = null;
                    genre = null;
                    programBuilder = null;
                }
                PreviewProgram.Builder rootBuilder;
                int weight;
                if (Integer.parseInt(infoGuard) != 0) {
                    progState += 15;
                    rootBuilder = null;
                    weight = 0;
                } else {
                    PreviewProgram.Builder withChannel = programBuilder.setChannelId(channelId);
                    progState += 12;
                    rootBuilder = programBuilder;
                    // weight is 1, so tracks are inserted with program type 1.
                    weight = 1;
                    programBuilder = withChannel;
                    infoGuard = "";
                }
                BasePreviewProgram.Builder titledBuilder;
                if (progState != 0) {
                    // progState was reset to 0 and raised by 12 or 15, so the type and title are
                    // always set. getTitleSafe is the title here and again below for the internal
                    // provider id.
                    titledBuilder = ((PreviewProgram.Builder) programBuilder.setType(weight)).setTitle(track.getTitleSafe());
                    infoGuard = "";
                    progState = 0;
                } else {
                    progState += 4;
                    titledBuilder = null;
                }
                BaseProgram.Builder linkedBuilder;
                if (Integer.parseInt(infoGuard) != 0) {
                    progState += 5;
                    linkedBuilder = null;
                } else {
                    // The cover artwork is the poster art, and the deep link is the intent URI.
                    linkedBuilder = ((PreviewProgram.Builder) ((PreviewProgram.Builder) titledBuilder).setPosterArtUri(coverUri)).setIntentUri(intentUri);
                    progState += 13;
                    infoGuard = "";
                }
                BaseProgram.Builder typedBuilder;
                String programTitle;
                if (progState != 0) {
                    typedBuilder = (PreviewProgram.Builder) ((PreviewProgram.Builder) linkedBuilder).setPosterArtAspectRatio(4);
                    programTitle = track.getTitleSafe();
                    infoGuard = "";
                    progState = 0;
                } else {
                    progState += 11;
                    typedBuilder = null;
                    programTitle = null;
                }
                if (Integer.parseInt(infoGuard) != 0) {
                    progState += 4;
                } else {
                    typedBuilder.setInternalProviderId(programTitle);
                    // rootBuilder is the same builder as the chained ones, so the genre set here
                    // as description and every earlier setting appear in rootBuilder.build().
                    rootBuilder.setDescription(genre);
                    progState += 9;
                    infoGuard = "";
                }
                ContentResolver programResolver;
                PreviewProgram program;
                Uri programsUri;
                if (progState != 0) {
                    programResolver = launchActivity.getContentResolver();
                    programsUri = TvContractCompat.PreviewPrograms.CONTENT_URI;
                    program = rootBuilder.build();
                    progState = 0;
                    infoGuard = "";
                } else {
                    progState += 9;
                    programResolver = null;
                    programsUri = null;
                    program = null;
                }
                long programId;
                if (Integer.parseInt(infoGuard) != 0) {
                    progState += 12;
                    programId = 0L;
                } else {
                    programId = ContentUris.parseId(programResolver.insert(programsUri, program.toContentValues()));
                    progState += 12;
                }
                // progState is 12 on both paths, so a PlaylistItem with three empty lists is
                // always added.
                playlistItems.add(progState != 0
                        ? new PlaylistItem(programId, new ArrayList(), new ArrayList(), new ArrayList()) : null);
            }
            // The Playlist name is server, a decoded separator and the first track's album. This
            // is the only create method that also marks the playlist as favorite.
            try {
                int seed6;
                Playlist playlist = new Playlist(new StringBuilder().append(server)
                        .append(StringDecoder.decode((seed6 = StringDecoder.seed()) * 3 % seed6 != 0
                        ? StringCrypto.decryptString(75, "") : "", 286))
                        .append(items.get(0).getAlbumSafe()).toString(), channelId, playlistItems, server);
                playlist.setDescription(server);
                playlist.setThumbnail(items.get(0).getAlbumSafe());
                playlist.setFavorite(true);
                int seed7;
                Intent intent = new Intent(StringDecoder.decode((seed7 = StringDecoder.seed()) * 4 % seed7 == 0
                        ? ""
                        : StringDecoder.decodeString("", 75), 310));
                int seed8 = StringDecoder.seed();
                intent.putExtra(StringDecoder.decode(seed8 * 2 % seed8 == 0 ? ""
                        : StringDecoder.decode("", 96), 4), channelId);
                launchActivity.startActivityForResult(intent, 1110);
                return playlist;
            } catch (ActivityNotFoundException e) {
                int toastSeed = StringDecoder.seed();
                // A duration of 0 is Toast.LENGTH_SHORT. The channel and its programs inserted
                // above stay in the provider, and null is returned.
                Toast.makeText(launchActivity,
                        StringDecoder.decode(toastSeed * 4 % toastSeed == 0 ? ""
                        : StringDecoder.decode("", 78), 4), 0).show();
                return null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Reads each config's saved playlist file and deletes it, then removes the
     * channels listed in it and resets two flags in the config's preferences.
     */
    public static void deleteStoredRecordings(List<RequestConfig> requestConfigs, Context context) {
        // Each config has its own try, so a failure for one config is printed and the loop moves
        // on to the next config.
        for (RequestConfig config : requestConfigs) {
            List<Playlist> playlists = new ArrayList<>();
            try {
                int seed;
                // The existence check looks for the files directory, then the config name, then a
                // suffix decoded with 206.
                File file = new File(new StringBuilder().append(context.getFilesDir()).append("")
                        .append(config.getName())
                        .append(StringDecoder.decodeString((seed = StringDecoder.randomKey()) * 2 % seed == 0
                        ? ""
                        : StringDecoder.decodeString("", 74), 206))
                        .toString());
                // A missing file leaves playlists empty, so for that config no channel is deleted
                // and its preferences are left alone.
                if (file.exists()) {
                    Calendar.getInstance();
                    int state;
                    String guard;
                    StringBuilder pathBuilder;
                    if (Integer.parseInt("0") != 0) {
                        state = 13;
                        guard = "";
                        pathBuilder = null;
                    } else {
                        Calendar.getInstance();
                        pathBuilder = new StringBuilder();
                        guard = "";
                        state = 5;
                    }
                    String separator;
                    if (state != 0) {
                        pathBuilder.append(context.getFilesDir());
                        separator = "";
                        guard = "";
                    } else {
                        separator = null;
                    }
                    int seed1;
                    if (Integer.parseInt(guard) != 0) {
                        seed1 = 1;
                    } else {
                        pathBuilder.append(separator);
                        pathBuilder.append(config.getName());
                        seed1 = StringDecoder.randomKey();
                    }
                    String suffix = seed1 * 2 % seed1 == 0 ? ""
                            : StringCrypto.decryptString(64, "");
                    int shiftA;
                    int shiftB;
                    if (Integer.parseInt("0") != 0) {
                        shiftA = 1;
                        shiftB = 12;
                    } else {
                        shiftA = 146;
                        shiftB = 122;
                    }
                    // The path read here is rebuilt from the files directory and the config name,
                    // with a suffix decoded using 122 + 146 = 268.
                    JSONObject root = ViewUtils.readJsonObject(pathBuilder.append(StringDecoder.decodeString(suffix, shiftB + shiftA)).toString());
                    // Root keys are the decimal strings from "0" up to length - 1, the numbering
                    // saveRecordingsToFile writes. A missing key is skipped, and the entry object
                    // is the first element of each array.
                    for (int i = 0; i < root.length(); i++) {
                        JSONArray entryArray = root.optJSONArray("" + i);
                        if (entryArray == null) {
                            continue;
                        }
                        new ArrayList<>();
                        // If the first element is not an object, entry is null and the next
                        // optString throws. That abandons this config before file.delete, so the
                        // file stays for a later run.
                        JSONObject entry = entryArray.optJSONObject(0);
                        int seed2 = StringDecoder.randomKey();
                        // The url, name, channel id and items are read by keys decoded with 74,
                        // 122, 320 and 244. A missing string key gives optString's empty default,
                        // and a missing channel id gives 0.
                        String url = entry.optString(StringDecoder.decodeString(seed2 * 5 % seed2 != 0
                                ? StringCrypto.decryptString(94, "")
                                : "", 74));
                        int seed3 = StringDecoder.randomKey();
                        String name = entry.optString(StringDecoder.decodeString(seed3 * 5 % seed3 == 0 ? ""
                                : StringDecoder.decodeString("", 77), 122));
                        int seed4 = StringDecoder.randomKey();
                        long channelId = entry.optLong(StringDecoder.decodeString(seed4 * 5 % seed4 == 0 ? ""
                                : StringCrypto.decryptString(97, ""), 320));
                        int seed5 = StringDecoder.randomKey();
                        JSONArray itemsArray = entry.optJSONArray(StringDecoder.decodeString(seed5 * 2 % seed5 != 0
                                ? StringDecoder.decodeString("", 83) : "", 244));
                        List<PlaylistItem> playlistItems = new ArrayList<>();
                        if (itemsArray != null) {
                            // The items value is a one-element array wrapping an object keyed "0"
                            // upward. A missing numeric key makes itemArray null, and the optLong
                            // call then throws.
                            JSONObject itemsObject = itemsArray.optJSONObject(0);
                            for (int j = 0; j < itemsObject.length(); j++) {
                                JSONArray itemArray = itemsObject.optJSONArray("" + j);
                                long programId;
                                int itemState;
                                if (Integer.parseInt("0") != 0) {
                                    itemState = 9;
                                    itemArray = null;
                                    programId = 0L;
                                } else {
                                    programId = itemArray.optLong(0);
                                    itemState = 14;
                                }
                                List<String> titles;
                                List<Long> startTimes;
                                if (itemState != 0) {
                                    titles = new ArrayList<>();
                                    startTimes = new ArrayList<>();
                                } else {
                                    startTimes = null;
                                    titles = null;
                                }
                                List<Long> endTimes = new ArrayList<>();
                                // Positions 1, 2 and 3 are read as titles, start times and end
                                // times; an absent array leaves its list empty instead of failing.
                                JSONArray titlesArray = itemArray.optJSONArray(1);
                                if (titlesArray != null) {
                                    for (int k = 0; k < titlesArray.length(); k++) {
                                        titles.add(titlesArray.optString(k));
                                    }
                                }
                                JSONArray startArray = itemArray.optJSONArray(2);
                                if (startArray != null) {
                                    for (int k = 0; k < startArray.length(); k++) {
                                        startTimes.add(startArray.optLong(k));
                                    }
                                }
                                JSONArray endArray = itemArray.optJSONArray(3);
                                if (endArray != null) {
                                    for (int k = 0; k < endArray.length(); k++) {
                                        endTimes.add(endArray.optLong(k));
                                    }
                                }
                                playlistItems.add(new PlaylistItem(programId, titles, startTimes, endTimes));
                            }
                        }
                        // Each Playlist is rebuilt with the saved name, channel id, items and url;
                        // only the channel id is used below.
                        playlists.add(new Playlist(name, channelId, playlistItems, url));
                    }
                    // The file is deleted only after every entry parsed without an exception.
                    file.delete();
                }
                if (!playlists.isEmpty()) {
                    for (Playlist playlist : playlists) {
                        long channelId = Integer.parseInt("0") != 0 ? 0L : playlist.getId();
                        // One provider delete is issued per saved playlist, by channel id.
                        context.getContentResolver().delete(TvContractCompat.buildChannelUri(channelId), null, null);
                    }
                    // The preferences file is named after the config and opened with mode 0, which
                    // is Context.MODE_PRIVATE.
                    SharedPreferences.Editor editor = context.getSharedPreferences(config.getName(), 0).edit();
                    int seed6 = StringDecoder.randomKey();
                    String key;
                    if (seed6 * 2 % seed6 == 0) {
                        key = "";
                    } else {
                        key = StringCrypto.decryptString(59, "");
                    }
                    int shiftC;
                    int shiftD;
                    int keyState;
                    if (Integer.parseInt("0") != 0) {
                        shiftC = 23;
                        shiftD = 1;
                        keyState = 12;
                    } else {
                        shiftC = 116;
                        shiftD = 162;
                        keyState = 2;
                    }
                    if (keyState != 0) {
                        // The first flag key is decoded with 116 + 162 = 278 on the zero-parse
                        // path, or 23 + 1 = 24 otherwise.
                        key = StringDecoder.decodeString(key, shiftC + shiftD);
                    }
                    SharedPreferences.Editor cleared = editor.putBoolean(key, false);
                    int seed7 = StringDecoder.randomKey();
                    String secondKey = seed7 * 4 % seed7 == 0 ? ""
                            : StringCrypto.decryptString(69, "");
                    int shiftE;
                    int shiftF;
                    if (Integer.parseInt("0") != 0) {
                        shiftE = 0;
                        shiftF = 1;
                    } else {
                        shiftF = 141;
                        shiftE = 77;
                    }
                    // The second flag key is decoded with 141 + 77 = 218. Both flags are set to
                    // false in one editor and written together by a single apply.
                    cleared.putBoolean(StringDecoder.decodeString(secondKey, shiftF + shiftE), false).apply();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes the app's own playlist from the list and deletes its channel,
     * then resets the stored channel id.
     */
    public static void removeRecordingEntries(SharedPreferences preferences, List<Playlist> playlists, Context context) {
        // There is no try in this method, so an ArithmeticException from a zero seed or a provider
        // failure reaches the caller.
        int seed = StringDecoder.randomKey();
        // The stored channel id is read with -1 as the default, and -1 is treated as no id stored.
        long channelId = preferences.getLong(StringDecoder.decodeString(seed * 2 % seed == 0 ? ""
                : StringDecoder.decodeString("", 15), 170), -1L);
        Iterator<Playlist> iterator = playlists.iterator();
        while (iterator.hasNext()) {
            Playlist playlist = iterator.next();
            // Only playlists whose url is exactly AppSettings.BASE are candidates. A playlist with
            // a null url throws here.
            if (playlist.getUrl().equals(AppSettings.BASE)) {
                String name = playlist.getName();
                StringBuilder expected;
                if (Integer.parseInt("0") != 0) {
                    expected = null;
                } else {
                    expected = new StringBuilder();
                    expected.append(AppSettings.BASE);
                }
                int seed1 = StringDecoder.randomKey();
                String suffix = seed1 * 2 % seed1 == 0 ? ""
                        : StringDecoder.decode("", 71);
                int shiftA;
                int shiftB;
                if (Integer.parseInt("0") != 0) {
                    shiftA = 14;
                    shiftB = 1;
                } else {
                    shiftA = 64;
                    shiftB = 92;
                }
                // The name must equal AppSettings.BASE plus a suffix decoded with 92 + 64 = 156;
                // the other path uses 14 + 1 = 15.
                if (name.equals(expected.append(StringDecoder.decodeString(suffix, shiftB + shiftA)).toString())) {
                    // With no id stored, the first match supplies channelId and its channel is
                    // deleted at once. After that channelId is no longer -1, so later matches
                    // leave the list without a delete here.
                    if (channelId == -1L) {
                        channelId = playlist.getId();
                        context.getContentResolver().delete(TvContractCompat.buildChannelUri(channelId), null, null);
                    }
                    // This removes the match from the caller's own list, so the list's iterator
                    // must support remove.
                    iterator.remove();
                }
            }
        }
        SharedPreferences.Editor editor = preferences.edit();
        int seed2 = StringDecoder.randomKey();
        String key;
        if (seed2 * 5 % seed2 != 0) {
            key = StringDecoder.decodeString("", 54);
        } else {
            key = "";
        }
        long reset;
        if (Integer.parseInt("0") != 0) {
            reset = 0L;
        } else {
            key = StringDecoder.decodeString(key, 90);
            reset = -1L;
        }
        // The stored id is reset to -1 under a key decoded with 90, whether or not anything
        // matched. On the nonzero-parse path 0 is written instead.
        editor.putLong(key, reset).apply();
        // This deletes the stored channel. If the id came from the first match in the loop, a
        // second delete is issued for the same id.
        if (channelId != -1L) {
            context.getContentResolver().delete(TvContractCompat.buildChannelUri(channelId), null, null);
        }
    }

    /**
     * Saves the playlists as JSON in the app's files directory: name, channel id,
     * url and, per item, its program id and three lists.
     */
    public static void saveRecordingsToFile(List<Playlist> playlists, Context context) {
        // Any failure, such as a JSON error or a failed write, is swallowed, and the caller gets
        // no sign of it.
        try {
            JSONObject root = new JSONObject();
            int i = 0;
            String guard;
            String pathGuard;
            // Writes one root key per playlist, "0" upward in list order; deleteStoredRecordings
            // walks the same numbering.
            while (true) {
                int size = playlists.size();
                guard = "";
                pathGuard = "";
                if (i >= size) {
                    break;
                }
                JSONArray entryArray = new JSONArray();
                JSONArray itemsWrapper = new JSONArray();
                JSONObject entry = new JSONObject();
                int seed = StringCrypto.randomKey();
                // The name, channel id and url go under keys decoded with 200, 302 and 69. These
                // are the fields deleteStoredRecordings reads back into a Playlist.
                entry.put(StringCrypto.decryptString(200,
                        seed * 3 % seed == 0 ? "" : StringCrypto.decryptString(83, "")), playlists.get(i).getName());
                int seed1 = StringCrypto.randomKey();
                entry.put(StringCrypto.decryptString(302,
                        seed1 * 4 % seed1 == 0 ? "" : StringDecoder.decodeString("", 29)),
                        playlists.get(i).getId());
                int seed2 = StringCrypto.randomKey();
                entry.put(StringCrypto.decryptString(69,
                        seed2 * 5 % seed2 != 0 ? StringCrypto.decryptString(97, "") : ""), playlists.get(i).getUrl());
                // On the nonzero-parse path this dereferences null and throws, which ends the save
                // without writing anything.
                List<PlaylistItem> items = (Integer.parseInt("0") != 0 ? null : playlists.get(i)).getItems();
                JSONObject itemsObject = new JSONObject();
                // Each item becomes a four-element array of id, tags, durations and timestamps.
                // The reader takes positions 1 to 3 as titles, start times and end times.
                for (int j = 0; j < items.size(); j++) {
                    JSONArray itemArray = new JSONArray();
                    int state;
                    String itemGuard;
                    if (Integer.parseInt("0") != 0) {
                        state = 13;
                        itemGuard = "";
                        itemArray = null;
                    } else {
                        itemArray.put(items.get(j).getId());
                        itemGuard = "";
                        state = 9;
                    }
                    // state is 9 or 13, so the tags array is always added in position 1 and state
                    // is reset before the next two steps.
                    if (state != 0) {
                        itemArray.put(new JSONArray(items.get(j).getTags()));
                        itemGuard = "";
                        state = 0;
                    } else {
                        state += 5;
                    }
                    if (Integer.parseInt(itemGuard) != 0) {
                        state += 8;
                    } else {
                        itemArray.put(new JSONArray(items.get(j).getDurations()));
                        state += 9;
                    }
                    if (state != 0) {
                        itemArray.put(new JSONArray(items.get(j).getTimestamps()));
                    }
                    // Item arrays are keyed "0" upward within the items object, matching the index
                    // loop in deleteStoredRecordings.
                    itemsObject.put("" + j, itemArray);
                }
                // The items object sits inside a one-element array, which the reader unwraps with
                // optJSONObject(0).
                itemsWrapper.put(itemsObject);
                int seed3 = StringCrypto.randomKey();
                entry.put(StringCrypto.decryptString(318,
                        seed3 * 5 % seed3 == 0 ? "" : StringDecoder.decodeString("", 67)),
                        itemsWrapper);
                if (Integer.parseInt("0") == 0) {
                    // The entry is also wrapped in a one-element array, which the reader unwraps
                    // with optJSONObject(0).
                    entryArray.put(entry);
                }
                root.put("" + i, entryArray);
                i++;
            }
            StringBuilder pathBuilder = new StringBuilder();
            int state;
            if (Integer.parseInt("0") != 0) {
                state = 11;
                guard = "";
            } else {
                // The path is the absolute files directory, then AppSettings.BASE, then a suffix.
                pathBuilder.append(context.getFilesDir().getAbsolutePath().toString());
                state = 6;
            }
            if (state != 0) {
                pathBuilder.append("");
                pathBuilder.append(AppSettings.BASE);
            } else {
                pathGuard = guard;
            }
            int shiftA;
            int shiftB;
            int shiftC;
            if (Integer.parseInt(pathGuard) != 0) {
                shiftA = 1;
                shiftB = 1;
                shiftC = 0;
            } else {
                shiftA = 78;
                shiftB = 4;
                shiftC = 74;
            }
            // The suffix key is 4 + (78 + 74) = 156 on the zero-guard path, or 1 + (1 + 0) = 2
            // otherwise.
            int key = shiftB + (shiftA + shiftC);
            int seed4 = StringCrypto.randomKey();
            ViewUtils.writeJsonObject(pathBuilder.append(StringCrypto.decryptString(key,
                    seed4 * 4 % seed4 != 0 ? StringDecoder.decode("", 108) : "")).toString(), root);
        } catch (Exception ignored) {
        }
    }
}
