/*
 * Handles the reply to a playlist request and runs the import that follows it. When the HTTP
 * response is successful and the entry is locked, onResponse sets up one-element holder arrays and
 * an Observable whose subscribe function, loadPlaylist, does the work. loadPlaylist parses the
 * body, downloads and imports the second URL, fills portal credentials, loads VOD, series and live
 * data, and reports progress through emitter.onNext. Each emitted value goes to reportResult,
 * which shows it to the user. processResponse and handleError are attached to the same chain:
 * processResponse reads the filled holders, builds a new PlaylistEntry and saves it in an
 * asynchronous Realm transaction that runs saveResult. The holder arrays and the int[] count
 * fields are the only link between the background load and these later steps, so loadPlaylist must
 * fill them before processResponse reads them.
 */
package app.playlists;

import com.google.firebase.storage.FirebaseStorage$2;

import concurrent.DeviceIdProvider;
import app.concurrent.RealmConfigHelper;
import app.concurrent.ViewUtils;

import app.adapter.StringCrypto;

import analytics.Analytics;

import api.AppSettings;
import api.BooksViewModel;

import codec.StringCodec;

import app.config.PlaylistEntry;
import app.config.ServerConfig;

import decoder.TextDecoder;

import functions.Action;

import app.iptv.PortalClient;

import logging.AppLog;

import model2.EpgProgram;

import app.api.AppApi;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.ObservableEmitter;
import rx.ObservableOnSubscribe;

import rxandroid.AndroidSchedulers;

import schedulers.Schedulers;

import text.StringDecoder;

import vod.CategoryItem;
import vod.ChannelItem;
import vod.KeyValue;
import vod.Track;
import vod.VodItem2;

/**
 * Retrofit callback for one playlist request. Every constructor argument is kept in a final field,
 * so the lambdas built in onResponse can still read them after onResponse has returned.
 */
class Callback implements retrofit2.Callback<ResponseBody> {
    /**
     * The playlist name. It is the lookup value for this playlist's Realm rows, appears in log
     * lines and user messages, and becomes the title of the new PlaylistEntry.
     */
    final String name;
    /**
     * Optional listener. When it is null, outcomes are shown through Analytics.notifier instead of
     * showMessage and onFinished.
     */
    final MovieApi movieApi;
    /**
     * Written to the new entry by processResponse, but only when it is non-null and non-empty.
     */
    final String key;
    /**
     * Used by loadPlaylist to download the URL held in urls[0].
     */
    final AppApi appApi;
    /**
     * When true, loadPlaylist skips loading VOD, series and live data, sets those counts to zero
     * and stores empty category lists. processResponse also writes the flag onto the new entry.
     */
    final boolean explicit;
    /**
     * One-element holder for the URL that loadPlaylist downloads. It may be replaced by
     * updater.fallbackUrl before the download, and processResponse writes the final value as the
     * new entry's stream URL.
     */
    final String[] urls;
    /**
     * The source entry. The success path only goes on while it is locked. The mark methods stamp
     * and unlock it on the failure paths, and processResponse copies its visibility and visibility
     * timestamp.
     */
    final PlaylistEntry entry;
    /**
     * One-element holder for the item count parsed from the response body. A value above zero is
     * what allows the download, the portal step, the relation update and the save to happen.
     */
    final int[] counts;
    /**
     * Holds the shared run state that this class reads and writes: isRunning, groups, config,
     * fallbackUrl, playlistType and the importDisabled and epgDisabled flags.
     */
    final PlaylistUpdater updater;
    /**
     * One-element holder that loadPlaylist fills from client.loadVod, or sets to 0 for explicit
     * loads. reportResult reads it for one of its messages.
     */
    final int[] vodCounts;
    /**
     * One-element holder for the series count, filled the same way from client.loadSeries.
     */
    final int[] seriesCounts;
    /**
     * processResponse uses it to count the stored playlists, and finishUpload uses it to refresh
     * the list when there is no listener.
     */
    final BooksViewModel viewModel;
    /**
     * The playlist URL as requested. loadPlaylist checks it for two markers, and processResponse
     * parses it into the new entry with parseCombinedInput.
     */
    final String url;

    /**
     * Only stores references. The arrays are assigned, not copied, so whoever passed in counts,
     * vodCounts, seriesCounts or urls sees the writes that loadPlaylist makes through them.
     */
    Callback(PlaylistUpdater updater, PlaylistEntry entry, MovieApi movieApi, String url, int[] counts, String name, String[] urls, AppApi appApi, boolean explicit, int[] vodCounts, int[] seriesCounts, String key, BooksViewModel viewModel) {
        this.updater = updater;
        this.entry = entry;
        this.movieApi = movieApi;
        this.url = url;
        this.counts = counts;
        this.name = name;
        this.urls = urls;
        this.appApi = appApi;
        this.explicit = explicit;
        this.vodCounts = vodCounts;
        this.seriesCounts = seriesCounts;
        this.key = key;
        this.viewModel = viewModel;
    }

    /**
     * Runs inside a Realm transaction on the onFailure path. A locked entry gets the current time
     * as its added date, is flagged offline and is unlocked, so a failed request does not leave it
     * locked. An unlocked entry is not changed.
     */
    private static void markSent(PlaylistEntry entry, Realm realm) {
        if (entry.isLocked()) {
            entry.writeAddedAt(new Date());
            entry.writeOffline(true);
            entry.writeLocked(false);
        }
    }

    /**
     * Static bridge to the private finishUpload. Its parameter list matches the values
     * processResponse passes to TransactionSuccessHandler: the callback, the Realm, the name, the
     * listener, the new entry and the view model.
     */
    public static void finishUploadStatic(Callback callback, Realm realm, String playlistName, MovieApi movieApi, PlaylistEntry entry, BooksViewModel viewModel) {
        callback.finishUpload(realm, playlistName, movieApi, entry, viewModel);
    }

    /**
     * Same steps as markSent. Used by onResponse when the HTTP status is not successful.
     */
    private static void markSynced(PlaylistEntry entry, Realm realm) {
        if (entry.isLocked()) {
            entry.writeAddedAt(new Date());
            entry.writeOffline(true);
            entry.writeLocked(false);
        }
    }

    /**
     * Turns one value emitted by loadPlaylist into user messages. With no listener, nothing is
     * shown. When countsRef[0] is zero or negative, one fixed message is shown whatever the value
     * is. Otherwise the value is compared in turn with a series of decrypted texts, and the first
     * match picks the message; some matches insert countsRef[0], vodCountsRef[0] or
     * seriesCountsRef[0]. A value that matches none of them falls through to the last branch,
     * which shows the value itself between two texts.
     */
    private static void reportResult(MovieApi movieApiRef, int[] countsRef, int[] vodCountsRef, int[] seriesCountsRef, Object showL1Button) {
        if (movieApiRef != null) {
            if (countsRef[0] <= 0) {
                // Every label here follows one pattern: the result of randomKey decides which seed
                // string the ternary passes, and decryptString with the fixed key produces the
                // text.
                int p_rand = StringCodec.randomKey();
                String p_key = StringCodec.decryptString(p_rand * 5 % p_rand != 0 ? TextDecoder.decryptString("", 48, 45) : "", 124);
                movieApiRef.showMessage(p_key);
            } else {
                int p_rand = StringCodec.randomKey();
                String p_key = StringCodec.decryptString(p_rand * 2 % p_rand != 0 ? StringDecoder.decryptString("", 89) : "", 88);
                // equals is called on the emitted value. An Integer such as the EPG count from
                // loadPlaylist never equals these Strings, so it drops through every test to the
                // final else.
                if (showL1Button.equals(p_key)) {
                    int p_rand1 = StringCodec.randomKey();
                    String p_key1 = StringCodec.decryptString(p_rand1 * 4 % p_rand1 != 0 ? FirebaseStorage$2.b(62, "") : "", 805);
                    movieApiRef.showMessage(p_key1);

                    int p_rand2 = StringCodec.randomKey();
                    String p_key2 = StringCodec.decryptString(p_rand2 * 5 % p_rand2 == 0 ? "" : TextDecoder.decryptString("", 28, 79), 190);
                    movieApiRef.showMessage(p_key2);

                } else {
                    int p_rand1 = StringCodec.randomKey();
                    String p_key1 = StringCodec.decryptString(p_rand1 * 2 % p_rand1 == 0 ? "" : TextDecoder.decryptString("", 115, 122), 106);
                    if (showL1Button.equals(p_key1)) {
                        int p_rand2 = StringCodec.randomKey();
                        String p_key2 = StringCodec.decryptString(p_rand2 * 4 % p_rand2 != 0 ? TextDecoder.decryptString("", 11, 76) : "", 218);
                        movieApiRef.showMessage(p_key2);

                    } else {
                        int p_rand2 = StringCodec.randomKey();
                        String p_key2 = StringCodec.decryptString(p_rand2 * 2 % p_rand2 == 0 ? "" : TextDecoder.decryptString("", 93, 47), 102);
                        if (showL1Button.equals(p_key2)) {
                            int p_rand3 = StringCodec.randomKey();
                            String p_key3 = StringCodec.decryptString(p_rand3 * 4 % p_rand3 != 0 ? StringCrypto.decryptString(120, "") : "", 615);
                            movieApiRef.showMessage(p_key3);

                        } else {
                            int p_rand3 = StringCodec.randomKey();
                            String p_key3 = StringCodec.decryptString(p_rand3 * 3 % p_rand3 != 0 ? TextDecoder.decryptString("", 16, 40) : "", 3);
                            if (showL1Button.equals(p_key3)) {
                                int p_rand4 = StringCodec.randomKey();
                                String p_key4 = StringCodec.decryptString(p_rand4 * 5 % p_rand4 == 0 ? "" : StringDecoder.decryptString("", 41), 6);
                                movieApiRef.showMessage(p_key4);

                            } else {
                                int p_rand4 = StringCodec.randomKey();
                                String p_key4 = StringCodec.decryptString(p_rand4 * 3 % p_rand4 != 0 ? FirebaseStorage$2.b(9, "") : "", 266);
                                if (showL1Button.equals(p_key4)) {
                                    int p_rand5 = StringCodec.randomKey();
                                    String p_key5 = StringCodec.decryptString(p_rand5 * 3 % p_rand5 == 0 ? "" : TextDecoder.decryptString("", 18, 39), 162);
                                    int p_rand6 = StringCodec.randomKey();
                                    String p_key6 = StringCodec.decryptString(p_rand6 * 2 % p_rand6 == 0 ? "" : StringDecoder.decryptString("", 126), 3);
                                    // Example: with countsRef[0] = 350, the message is the first
                                    // text, then 350, then the second text, followed by a separate
                                    // message.
                                    movieApiRef.showMessage(p_key5 + countsRef[0] + p_key6);
                                    int p_rand7 = StringCodec.randomKey();
                                    String p_key7 = StringCodec.decryptString(p_rand7 * 4 % p_rand7 != 0 ? StringCodec.decryptString("", 99) : "", 3);
                                    movieApiRef.showMessage(p_key7);
                                } else {
                                    int p_rand5 = StringCodec.randomKey();
                                    String p_key5 = StringCodec.decryptString(p_rand5 * 3 % p_rand5 == 0 ? "" : FirebaseStorage$2.b(45, ""), 208);
                                    if (showL1Button.equals(p_key5)) {
                                        int p_rand6 = StringCodec.randomKey();
                                        String p_key6 = StringCodec.decryptString(p_rand6 * 2 % p_rand6 != 0 ? TextDecoder.decryptString("", 83, 54) : "", 108);
                                        movieApiRef.showMessage(p_key6);
                                    } else {
                                        int p_rand6 = StringCodec.randomKey();
                                        String p_key6 = StringCodec.decryptString(p_rand6 * 4 % p_rand6 == 0 ? "" : TextDecoder.decryptString("", 40, 71), 94);
                                        if (showL1Button.equals(p_key6)) {
                                            int p_rand7 = StringCodec.randomKey();
                                            String p_key7 = StringCodec.decryptString(p_rand7 * 4 % p_rand7 == 0 ? "" : TextDecoder.decryptString("", 71, 41), 70);
                                            movieApiRef.showMessage(p_key7);
                                        } else {
                                            int p_rand7 = StringCodec.randomKey();
                                            String p_key7 = StringCodec.decryptString(p_rand7 * 4 % p_rand7 != 0 ? FirebaseStorage$2.b(10, "") : "", 202);
                                            if (showL1Button.equals(p_key7)) {
                                                int p_rand8 = StringCodec.randomKey();
                                                String p_key8 = StringCodec.decryptString(p_rand8 * 3 % p_rand8 != 0 ? StringCodec.decryptString("", 100) : "", 274);
                                                movieApiRef.showMessage(p_key8);
                                            } else {
                                                int p_rand8 = StringCodec.randomKey();
                                                String p_key8 = StringCodec.decryptString(p_rand8 * 3 % p_rand8 != 0 ? StringDecoder.decryptString("", 4) : "", 208);
                                                if (showL1Button.equals(p_key8)) {
                                                    int p_rand9 = StringCodec.randomKey();
                                                    String p_key9 = StringCodec.decryptString(p_rand9 * 5 % p_rand9 == 0 ? "" : StringDecoder.decryptString("", 118), 176);
                                                    int p_rand10 = StringCodec.randomKey();
                                                    String p_key10 = StringCodec.decryptString(p_rand10 * 2 % p_rand10 != 0 ? FirebaseStorage$2.b(29, "") : "", 39);
                                                    // Inserts the VOD count that loadPlaylist stored
                                                    // from client.loadVod, or 0 for an explicit load.
                                                    movieApiRef.showMessage(p_key9 + vodCountsRef[0] + p_key10);
                                                } else {
                                                    int p_rand9 = StringCodec.randomKey();
                                                    String p_key9 = StringCodec.decryptString(p_rand9 * 3 % p_rand9 == 0 ? "" : FirebaseStorage$2.b(105, ""), 260);
                                                    if (showL1Button.equals(p_key9)) {
                                                        int p_rand10 = StringCodec.randomKey();
                                                        String p_key10 = StringCodec.decryptString(p_rand10 * 3 % p_rand10 != 0 ? FirebaseStorage$2.b(25, "") : "", 294);
                                                        int p_rand11 = StringCodec.randomKey();
                                                        String p_key11 = StringCodec.decryptString(p_rand11 * 4 % p_rand11 != 0 ? StringCrypto.decryptString(118, "") : "", -32);
                                                        // Inserts the series count that loadPlaylist stored
                                                        // from client.loadSeries.
                                                        movieApiRef.showMessage(p_key10 + seriesCountsRef[0] + p_key11);
                                                    } else {
                                                        int p_rand10 = StringCodec.randomKey();
                                                        String p_key10 = StringCodec.decryptString(p_rand10 * 3 % p_rand10 != 0 ? StringCodec.decryptString("", 98) : "", -41);
                                                        int p_rand11 = StringCodec.randomKey();
                                                        String p_key11 = StringCodec.decryptString(p_rand11 * 5 % p_rand11 == 0 ? "" : StringCrypto.decryptString(71, ""), 104);
                                                        // Fallback for any other value. Example: an emitted
                                                        // epgCount of 42 is shown as the first text, then
                                                        // 42, then the second text.
                                                        movieApiRef.showMessage(p_key10 + showL1Button + p_key11);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same steps as markSent. Used by processResponse when parsing produced no items.
     */
    private static void markSkipped(PlaylistEntry entry, Realm realm) {
        if (entry.isLocked()) {
            entry.writeAddedAt(new Date());
            entry.writeOffline(true);
            entry.writeLocked(false);
        }
    }

    /**
     * Same steps as markSent. Used by handleError.
     */
    private static void markStored(PlaylistEntry entry, Realm realm) {
        if (entry.isLocked()) {
            entry.writeAddedAt(new Date());
            entry.writeOffline(true);
            entry.writeLocked(false);
        }
    }

    /**
     * Same steps as markSent. Used when building or saving the new entry throws.
     */
    private static void markPendingSent(PlaylistEntry entry, Realm realm) {
        if (entry.isLocked()) {
            entry.writeAddedAt(new Date());
            entry.writeOffline(true);
            entry.writeLocked(false);
        }
    }

    /**
     * Runs inside the synchronous transaction opened at the end of loadPlaylist, and only when
     * countsRef[0] > 0. It attaches categories to this playlist's channels by matching fields of
     * EPG programs, calls access$1300 with the loaded live lists, and then removes configured
     * terms from VOD, track and channel names. Every write goes through transactionRealm, so all
     * of it is committed or rolled back together.
     */
    private void updateRelations(String playlistName, List[] liveStreams, List[] liveGroups, Realm transactionRealm) {
        RealmQuery programQuery = transactionRealm.where(EpgProgram.class);
        int keyA;
        int keyB;
        int keyC;
        // Integer.parseInt("0") returns 0, so this test is false and the else branch supplies the
        // key parts. Every parseInt("0") test in this file is settled the same way: the branch
        // that expects a result of 0 is the one that runs.
        if (Integer.parseInt("0") != 0) {
            keyA = 0;
            keyB = 0;
            keyC = 1;
        } else {
            keyA = 51;
            keyB = 54;
            keyC = 105;
        }
        // 51 + 105 + 54 = 210. This is the key of the field name used to select the programs of
        // this playlist.
        int programKey = keyA + keyC + keyB;
        int p_rand = StringCrypto.randomKey();
        // Programs are selected by that field and playlistName, and the results from m() are
        // walked one at a time.
        Iterator iterator = programQuery.k(StringCrypto.decryptString(programKey,
                p_rand * 4 % p_rand != 0 ? FirebaseStorage$2.b(49, "") : ""), playlistName).m().iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            // categoryBase is set to 8 on every pass and is read later as part of genreKey.
            int categoryBase = 8;
            RealmQuery channelQuery = null;
            if (!hasNext) {
                break;
            }
            Object next = iterator.next();
            EpgProgram program;
            if (Integer.parseInt("0") != 0) {
                program = null;
            } else {
                program = (EpgProgram) next;
                // A new channel query is built for each program, because each pass adds its own
                // conditions to it.
                channelQuery = transactionRealm.where(ChannelItem.class);
            }
            int p_rand1 = StringCrypto.randomKey();
            String p_key1 = StringCrypto.decryptString(106,
                    p_rand1 * 3 % p_rand1 != 0 ? StringDecoder.decryptString("", 101) : "");
            int state;
            int partA;
            int partB;
            int partC;
            int partD;
            if (Integer.parseInt("0") != 0) {
                state = 5;
                partA = 0;
                partB = 0;
                partC = 0;
                partD = 0;
            } else {
                channelQuery = channelQuery.k(p_key1, playlistName);
                state = 2;
                partA = 77;
                partB = 77;
                partC = 8;
                partD = 8;
            }
            int channelKey;
            int p_rand2;
            if (state != 0) {
                // 8 + (77 + (77 + 8)) = 170. This is the key of the field compared with
                // program.getDescription().
                channelKey = partD + (partB + (partA + partC));
                p_rand2 = StringCrypto.randomKey();
            } else {
                p_rand2 = 1;
                channelKey = 1;
            }
            // The query is narrowed by playlistName and by the program's description. The result
            // of o() is cast to ChannelItem and is null when no channel matches.
            ChannelItem channel = (ChannelItem) channelQuery.k(StringCrypto.decryptString(channelKey,
                    p_rand2 * 2 % p_rand2 == 0 ? "" : TextDecoder.decryptString("", 15, 99)), program.getDescription())
                    .o();
            // A program with no matching channel is skipped, and nothing is written for it.
            if (channel != null) {
                RealmQuery categoryQuery = transactionRealm.where(CategoryItem.class);
                int partE;
                int partF;
                if (Integer.parseInt("0") != 0) {
                    partE = 0;
                    partF = 1;
                    categoryBase = 0;
                } else {
                    partE = 59;
                    partF = 67;
                }
                // 8 + 67 + 59 = 134. This is the key of the field compared with the program's
                // genre.
                int genreKey = categoryBase + partF + partE;
                int p_rand3 = StringCrypto.randomKey();
                String p_key3 = StringCrypto.decryptString(genreKey,
                        p_rand3 * 5 % p_rand3 != 0 ? FirebaseStorage$2.b(24, "") : "");
                int categoryState;
                int partG;
                int partH;
                if (Integer.parseInt("0") != 0) {
                    categoryState = 11;
                    partG = 0;
                    partH = 0;
                } else {
                    categoryQuery = categoryQuery.k(p_key3, program.getGenre());
                    categoryState = 4;
                    partG = 9;
                    partH = 47;
                }
                int ratingBase;
                if (categoryState != 0) {
                    ratingBase = partH + (partH + partG);
                } else {
                    partG = 0;
                    ratingBase = 1;
                }
                // ratingBase is 47 + (47 + 9) = 103, so ratingKey is 103 + 9 = 112, the key of the
                // field compared with the program's rating.
                int ratingKey = ratingBase + partG;
                int p_rand4 = StringCrypto.randomKey();
                CategoryItem match = (CategoryItem) categoryQuery.k(StringCrypto.decryptString(ratingKey,
                        p_rand4 * 5 % p_rand4 != 0 ? FirebaseStorage$2.b(70, "") : ""), program.getRating()).o();
                // A category is attached only when it matches both genre and rating. With a null
                // match, this code does not touch the channel.
                if (match != null) {
                    channel.setAttachments(match);
                }
            }
        }
        // Runs once, after the program loop, with the live streams and groups that loadPlaylist
        // stored in element 0 of the holders, and with the updater's playlistType.
        PlaylistUpdater currentUpdater = updater;
        PlaylistUpdater.access$1300(currentUpdater, transactionRealm, liveStreams[0], liveGroups[0], playlistName, currentUpdater.playlistType);
        // Term stripping runs only when this setting is on. Each term is handled on its own, first
        // for VOD items and then for tracks.
        if (AppSettings.vodTermsEnabled) {
            for (Object termItem : AppSettings.vodTerms) {
                String term;
                RealmQuery vodQuery;
                if (Integer.parseInt("0") != 0) {
                    term = null;
                    vodQuery = null;
                } else {
                    term = (String) termItem;
                    vodQuery = transactionRealm.where(VodItem2.class);
                }
                int p_rand5 = StringCrypto.randomKey();
                // Key 27 selects the field that is tested against the term. Only the matching VOD
                // items get a new sort name.
                for (VodItem2 item : (RealmResults<VodItem2>) vodQuery.c(StringCrypto.decryptString(27,
                        p_rand5 * 3 % p_rand5 == 0 ? "" : TextDecoder.decryptString("", 104, 57)), term).m()) {
                    // String.replace removes every occurrence of the term. For example, sortName
                    // "HD Film HD" with the term "HD" becomes " Film ", and the spaces stay.
                    item.setSortName(item.getSortName().replace(term, ""));
                }
                RealmQuery trackQuery = transactionRealm.where(Track.class);
                int p_rand6 = StringCrypto.randomKey();
                // Key -37 selects the track field tested against the term. Only matching tracks
                // have the term removed from their safe name.
                for (Track track : (RealmResults<Track>) trackQuery.c(StringCrypto.decryptString(-37,
                        p_rand6 * 3 % p_rand6 != 0 ? StringDecoder.decryptString("", 104) : ""), term).m()) {
                    track.setNameSafe(track.getNameSafe().replace(term, ""));
                }
            }
        }
        // Channel terms are applied only when enabled, and only to channels of this playlist.
        if (AppSettings.channelTermsEnabled) {
            for (Object termItem : AppSettings.channelTerms) {
                int termState;
                String term;
                RealmQuery channelQuery;
                if (Integer.parseInt("0") != 0) {
                    termState = 13;
                    term = null;
                    channelQuery = null;
                } else {
                    term = (String) termItem;
                    channelQuery = transactionRealm.where(ChannelItem.class);
                    termState = 12;
                }
                int partA;
                int partB;
                if (termState != 0) {
                    partA = 94;
                    partB = 8;
                } else {
                    partA = 1;
                    partB = 0;
                }
                // 94 + 8 = 102. This is the key of the field compared with playlistName, which
                // keeps other playlists' channels out of the loop.
                int playlistKey = partA + partB;
                int p_rand7 = StringCrypto.randomKey();
                String p_key7 = StringCrypto.decryptString(playlistKey, p_rand7 * 2 % p_rand7 == 0 ? "" : StringDecoder.decryptString("", 98));
                int parseInt = Integer.parseInt("0");
                int keyState = 10;
                int partC;
                int partD;
                int partE;
                int partF;
                if (parseInt != 0) {
                    partC = 0;
                    partD = 0;
                    partE = 0;
                    partF = 0;
                } else {
                    channelQuery = channelQuery.k(p_key7, playlistName);
                    partC = 40;
                    partD = 40;
                    keyState = 6;
                    partE = 10;
                    partF = 10;
                }
                int termKey;
                int p_rand8;
                if (keyState != 0) {
                    // 40 + (10 + (10 + 40)) = 100. This is the key of the field tested against the
                    // term.
                    termKey = partD + (partF + (partE + partC));
                    p_rand8 = StringCrypto.randomKey();
                } else {
                    p_rand8 = 1;
                    termKey = 1;
                }
                for (ChannelItem channel : (RealmResults<ChannelItem>) channelQuery.c(StringCrypto.decryptString(termKey,
                        p_rand8 * 5 % p_rand8 != 0 ? FirebaseStorage$2.b(82, "") : ""), term).m()) {
                    // Removes every occurrence of the term from the channel's key, just as sort
                    // names are handled above.
                    channel.setKey(channel.getKey().replace(term, ""));
                }
            }
        }
    }

    /**
     * The subscribe function of the Observable built in onResponse. It parses the original body
     * into countsRef[0]. Only when that count is positive does it go on: it downloads urlsRef[0],
     * may import that body, recovers missing portal credentials, loads portal data and updates
     * relations. Progress goes out as values passed to emitter.onNext. Results are written only
     * into element 0 of the holder arrays it receives, which processResponse reads afterwards.
     */
    private void loadPlaylist(String[] subtitles, String[] titles, String[] servers, MovieApi listener, String playlistUrl, int[] countsRef,
            Response<ResponseBody> response, String playlistName, String[] urlsRef, AppApi api, boolean isExplicit, int[] vodCountsRef,
            List[] vodCategories, int[] seriesCountsRef, List[] seriesCategories, List[] liveStreams, List[] liveGroups,
            ServerConfig[] serverConfigs, ObservableEmitter emitter) {
        // The parser starts with the current subtitle, title and server. If the server or title
        // turns out to be missing, parse refills them from a channel URL, and the holders are then
        // updated from the parser.
        UrlParser parser = new UrlParser();
        String numberText = "";
        int parserState;
        if (Integer.parseInt("0") != 0) {
            parser = null;
            parserState = 5;
        } else {
            parser.setSubtitle(subtitles[0]);
            parserState = 11;
        }
        if (parserState != 0) {
            parser.setTitle(titles[0]);
        }
        parser.setServer(servers[0]);
        int p_rand = StringCrypto.randomKey();
        boolean urlMatches;
        // urlMatches is true when playlistUrl contains either of two decrypted markers. A URL that
        // contains the first marker skips the second check. The result is passed to access$2700.
        if (!playlistUrl.contains(StringCrypto.decryptString(276, p_rand * 4 % p_rand == 0 ? "" : StringCrypto.decryptString(42, "")))) {
            int p_rand1 = StringCrypto.randomKey();
            if (!playlistUrl.contains(StringCrypto.decryptString(116,
                    p_rand1 * 5 % p_rand1 != 0 ? StringCrypto.decryptString(126, "") : ""))) {
                urlMatches = false;
            } else {
                urlMatches = true;
            }
        } else {
            urlMatches = true;
        }
        // access$2700 receives the body from a(), the files directory, the name, urlMatches and
        // config, and its int result becomes the item count. importDisabled then forces the count
        // to 0, which skips the rest of the import.
        countsRef[0] = PlaylistUpdater.access$2700(updater, response.a(), PlaylistUpdater.filesDir, playlistName, urlMatches, updater.config);
        if (updater.importDisabled) {
            countsRef[0] = 0;
        }
        if (countsRef[0] > 0) {
            // If the emitter is disposed, the method returns at once: no onComplete and no
            // relation update. Several later steps repeat this check.
            if (emitter.isDisposed()) {
                return;
            }
            int p_rand2 = StringCrypto.randomKey();
            // Two status texts are emitted before the second download. reportResult compares each
            // of them with its list.
            emitter.onNext(StringCrypto.decryptString(98, p_rand2 * 3 % p_rand2 == 0 ? "" : TextDecoder.decryptString("", 28, 72)));
            int p_rand3 = StringCrypto.randomKey();
            emitter.onNext(StringCrypto.decryptString(88,
                    p_rand3 * 5 % p_rand3 != 0 ? TextDecoder.decryptString("", 121, 126)
                    : ""));
            // The device id is read before the download. The header and import branch further down
            // runs only when this id is empty.
            String deviceId = DeviceIdProvider.getDeviceId();
            // A non-empty fallbackUrl replaces urlsRef[0] when the current URL is null or empty,
            // or does not contain a decrypted marker. A URL that contains the marker is kept. With
            // no fallback, the URL is used as it is.
            if (updater.fallbackUrl != null && !updater.fallbackUrl.isEmpty()) {
                String currentUrl = urlsRef[0];
                if (currentUrl != null && !currentUrl.isEmpty()) {
                    String checkedUrl = urlsRef[0];
                    int p_rand4 = StringCrypto.randomKey();
                    if (!checkedUrl.contains(StringCrypto.decryptString(134,
                            p_rand4 * 3 % p_rand4 == 0 ? "" : TextDecoder.decryptString("", 86, 33)))) {
                        urlsRef[0] = updater.fallbackUrl;
                    }
                } else {
                    urlsRef[0] = updater.fallbackUrl;
                }
            }
            PlaylistUpdater currentUpdater = updater;
            int parseInt = Integer.parseInt("0");
            int liveState = 7;
            StringBuilder builder;
            int requestState;
            if (parseInt != 0) {
                builder = null;
                requestState = 7;
            } else {
                PlaylistUpdater.access$2000(currentUpdater, null);
                builder = new StringBuilder();
                requestState = 5;
            }
            int partA;
            int partB;
            int partC;
            if (requestState != 0) {
                partA = 45;
                partB = 55;
                partC = 100;
            } else {
                partA = 0;
                partB = 0;
                partC = 1;
            }
            // 100 + 55 + 45 = 200. This is the key of the log prefix written in front of the URL.
            int requestKey = partC + partB + partA;
            int p_rand4 = StringCrypto.randomKey();
            String requestPrefix = StringCrypto.decryptString(requestKey,
                    p_rand4 * 3 % p_rand4 == 0 ? ""
                    : TextDecoder.decryptString("", 12, 126));
            if (Integer.parseInt("0") == 0) {
                builder.append(requestPrefix);
                builder.append(urlsRef[0]);
            }
            AppLog.log(builder.toString());
            // execute() makes a blocking Retrofit call, so this waits for the download on whatever
            // thread runs the subscribe function.
            Call<ResponseBody> call = api.download(urlsRef[0]);
            Response<ResponseBody> playlistResponse;
            try {
                playlistResponse = call.execute();
            } catch (IOException e) {
                e.printStackTrace();
                playlistResponse = null;
            }
            int partD;
            int partE;
            if (Integer.parseInt("0") != 0) {
                partD = 9;
                partE = 1;
            } else {
                partD = 112;
                partE = 130;
            }
            // 130 + 112 = 242. This is the key of the log line written after the download attempt.
            int downloadedKey = partE + partD;
            int p_rand5 = StringCrypto.randomKey();
            AppLog.log(StringCrypto.decryptString(downloadedKey,
                    p_rand5 * 5 % p_rand5 != 0 ? StringCodec.decryptString("", 47)
                    : ""));
            int subtitleBase;
            int titleBase;
            // The import needs a response, a body from a() and an empty device id. If any of these
            // is missing, the else branch runs.
            if (playlistResponse != null && playlistResponse.a() != null && deviceId.isEmpty()) {
                if (emitter.isDisposed()) {
                    return;
                }
                Headers headers = playlistResponse.headers();
                int partF;
                int partG;
                int partH;
                if (Integer.parseInt("0") != 0) {
                    partF = 0;
                    partG = 0;
                    partH = 1;
                } else {
                    partF = 22;
                    partG = 36;
                    partH = 58;
                }
                // 58 + 36 + 22 = 116. This is the key of the first header name.
                int firstHeaderKey = partH + partG + partF;
                int p_rand6 = StringCrypto.randomKey();
                String firstHeaderName = StringCrypto.decryptString(firstHeaderKey,
                        p_rand6 * 2 % p_rand6 != 0 ? FirebaseStorage$2.b(87, "") : "");
                String firstHeader;
                int headerBase;
                if (Integer.parseInt("0") != 0) {
                    firstHeader = null;
                    headerBase = 256;
                } else {
                    firstHeader = headers.get(firstHeaderName);
                    headers = playlistResponse.headers();
                    headerBase = 372;
                }
                // Integer division: 372 / 86 = 4, the key of the second header name.
                int secondHeaderKey = headerBase / 86;
                int p_rand7 = StringCrypto.randomKey();
                String secondHeader = headers.get(StringCrypto.decryptString(secondHeaderKey, p_rand7 * 4 % p_rand7 != 0 ? StringDecoder.decryptString("", 46) : ""));
                boolean contains;
                // contains is decided first by the first header, if it is present. Otherwise the
                // second header is tried, and last the download URL. For example, when both
                // headers are absent, only the URL decides. The result is passed to access$1000.
                if (firstHeader != null) {
                    int p_rand8 = StringCrypto.randomKey();
                    contains = firstHeader.contains(StringCrypto.decryptString(154,
                            p_rand8 * 5 % p_rand8 == 0 ? "" : StringCrypto.decryptString(30, "")));
                } else {
                    contains = false;
                }
                if (!contains && secondHeader != null) {
                    int p_rand8 = StringCrypto.randomKey();
                    contains = secondHeader.contains(StringCrypto.decryptString(230, p_rand8 * 5 % p_rand8 == 0 ? "" : StringDecoder.decryptString("", 115)));
                }
                if (!contains) {
                    String checkedUrl = urlsRef[0];
                    int p_rand8 = StringCrypto.randomKey();
                    contains = checkedUrl.contains(StringCrypto.decryptString(304,
                            p_rand8 * 2 % p_rand8 != 0 ? FirebaseStorage$2.b(106, "") : ""));
                }
                StringBuilder containsBuilder = new StringBuilder();
                int partI;
                int partJ;
                int partK;
                if (Integer.parseInt("0") != 0) {
                    partI = 0;
                    partJ = 1;
                    partK = 0;
                } else {
                    partI = 35;
                    partJ = 121;
                    partK = 86;
                }
                // 86 + (121 + 35) = 242. This is the key of the prefix of the log line that
                // records contains.
                int containsKey = partK + (partJ + partI);
                int p_rand8 = StringCrypto.randomKey();
                String containsPrefix = StringCrypto.decryptString(containsKey,
                        p_rand8 * 5 % p_rand8 == 0 ? ""
                        : TextDecoder.decryptString("", 4, 14));
                AppLog.log(Integer.parseInt("0") != 0 ? null : containsBuilder.append(containsPrefix).append(contains).toString());
                int epgCount;
                // When epgDisabled is set, nothing is imported and epgCount stays 0, which leads
                // to the access$1100 branch below.
                if (!updater.epgDisabled) {
                    PlaylistUpdater epgUpdater = updater;
                    ResponseBody body;
                    PlaylistUpdater settingsUpdater;
                    if (Integer.parseInt("0") != 0) {
                        body = null;
                        settingsUpdater = null;
                    } else {
                        body = playlistResponse.a();
                        settingsUpdater = updater;
                    }
                    AppSettings settings = settingsUpdater.config;
                    subtitleBase = 14;
                    titleBase = 86;
                    // Imports the downloaded body with config, name and contains. The count it
                    // returns decides what is emitted next.
                    epgCount = PlaylistUpdater.access$1000(epgUpdater, body, settings, playlistName, false, contains);
                } else {
                    titleBase = 86;
                    subtitleBase = 14;
                    epgCount = 0;
                }
                // Success needs a positive count, a non-empty URL and the feature still enabled.
                // Two status texts are emitted, then the count itself as an Integer, which
                // reportResult shows through its fallback branch.
                if (epgCount > 0 && !urlsRef[0].isEmpty() && !updater.epgDisabled) {
                    if (emitter.isDisposed()) {
                        return;
                    }
                    int p_rand9 = StringCrypto.randomKey();
                    emitter.onNext(StringCrypto.decryptString(218, p_rand9 * 3 % p_rand9 == 0 ? "" : StringCrypto.decryptString(95, "")));
                    int p_rand10 = StringCrypto.randomKey();
                    emitter.onNext(StringCrypto.decryptString(126,
                            p_rand10 * 5 % p_rand10 == 0 ? ""
                            : FirebaseStorage$2.b(40, "")));
                    emitter.onNext(epgCount);
                } else {
                    // No usable import: access$1100 is called with the playlist name, and a status
                    // text is emitted.
                    PlaylistUpdater.access$1100(updater, playlistName);
                    int p_rand9 = StringCrypto.randomKey();
                    emitter.onNext(StringCrypto.decryptString(266,
                            p_rand9 * 2 % p_rand9 != 0
                            ? FirebaseStorage$2.b(14, "")
                            : ""));
                }
            } else {
                // Missing response, missing body or non-empty device id: this is handled like a
                // failed import, with access$1100 and one status text.
                titleBase = 86;
                subtitleBase = 14;
                PlaylistUpdater.access$1100(updater, playlistName);
                int p_rand6 = StringCrypto.randomKey();
                emitter.onNext(StringCrypto.decryptString(230, p_rand6 * 2 % p_rand6 != 0 ? StringDecoder.decryptString("", 16) : ""));
            }
            // Only non-explicit loads emit this extra status before the portal step.
            if (!isExplicit) {
                int p_rand6 = StringCrypto.randomKey();
                emitter.onNext(StringCrypto.decryptString(160, p_rand6 * 3 % p_rand6 != 0 ? StringCodec.decryptString("", 97) : ""));
            }
            try {
                if (emitter.isDisposed()) {
                    return;
                }
                String server = servers[0];
                int seriesState = 6;
                String title;
                // When the server or title is null or empty, the credentials are recovered from
                // the URL of the first ChannelItem found for this playlist. If no channel exists,
                // the parser is given an empty URL. The assignment inside the test only happens
                // once the server has passed its checks.
                if (server == null || server.isEmpty() || (title = titles[0]) == null || title.isEmpty()) {
                    String channelUrl = "";
                    int realmState;
                    Realm realm;
                    if (Integer.parseInt("0") != 0) {
                        channelUrl = null;
                        realm = null;
                        realmState = 14;
                    } else {
                        // A short-lived Realm instance for this lookup. It is closed straight
                        // after the query, before parsing starts.
                        realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
                        realmState = 6;
                    }
                    RealmQuery query;
                    if (realmState != 0) {
                        query = realm.where(ChannelItem.class);
                    } else {
                        query = null;
                        realm = null;
                    }
                    int p_rand6 = StringCrypto.randomKey();
                    ChannelItem channel = (ChannelItem) query.k(StringCrypto.decryptString(6,
                            p_rand6 * 4 % p_rand6 == 0 ? "" : StringDecoder.decryptString("", 25)), playlistName).o();
                    if (channel != null) {
                        channelUrl = channel.getUrl();
                    }
                    realm.close();
                    if (Integer.parseInt("0") == 0) {
                        parser.parse(channelUrl);
                        titles[0] = parser.getTitle();
                    }
                    // subtitles and servers are refreshed here and titles just above, so the
                    // holders that processResponse reads carry the recovered values.
                    subtitles[0] = parser.getSubtitle();
                    servers[0] = parser.getServer();
                }
                // Logs the server, title and subtitle, each after its own decrypted prefix.
                StringBuilder loginBuilder = new StringBuilder();
                int p_rand6 = StringCrypto.randomKey();
                String serverPrefix = StringCrypto.decryptString(86,
                        p_rand6 * 2 % p_rand6 != 0 ? FirebaseStorage$2.b(23, "")
                        : "");
                int parseInt1 = Integer.parseInt("0");
                int subtitleState = 10;
                int titleState;
                if (parseInt1 != 0) {
                    titleState = 14;
                } else {
                    loginBuilder.append(serverPrefix);
                    loginBuilder.append(servers[0]);
                    titleState = 10;
                }
                int titleOffset;
                if (titleState != 0) {
                    titleOffset = 56;
                } else {
                    titleOffset = 0;
                    titleBase = 1;
                }
                // titleKey is 86 + 56 = 142. It is the key of the text placed in front of the
                // title.
                int titleKey = titleBase + titleOffset;
                int p_rand7 = StringCrypto.randomKey();
                String titlePrefix = StringCrypto.decryptString(titleKey,
                        p_rand7 * 4 % p_rand7 == 0 ? "" : FirebaseStorage$2.b(94, ""));
                if (Integer.parseInt("0") != 0) {
                    subtitleState = 6;
                } else {
                    loginBuilder.append(titlePrefix);
                    loginBuilder.append(titles[0]);
                }
                int partL;
                int partM;
                if (subtitleState != 0) {
                    partL = 29;
                    partM = 43;
                } else {
                    partL = 0;
                    partM = 1;
                    subtitleBase = 0;
                }
                // 14 + (43 + 29) = 86. This is the key of the text placed in front of the
                // subtitle.
                int subtitleKey = subtitleBase + (partM + partL);
                int p_rand8 = StringCrypto.randomKey();
                String subtitlePrefix = StringCrypto.decryptString(subtitleKey, p_rand8 * 2 % p_rand8 == 0 ? "" : StringCrypto.decryptString(74, ""));
                if (Integer.parseInt("0") == 0) {
                    loginBuilder.append(subtitlePrefix);
                    loginBuilder.append(subtitles[0]);
                }
                AppLog.log(loginBuilder.toString());
                // PortalClient receives the possibly recovered server, title and subtitle,
                // together with config.
                PortalClient client = new PortalClient(servers[0], titles[0], subtitles[0], updater.config);
                if (emitter.isDisposed()) {
                    return;
                }
                // Non-explicit load: loads the VOD and series counts and categories, the live
                // streams and groups, and the server info, then saves the info. Status texts are
                // emitted between these steps.
                if (!isExplicit) {
                    vodCountsRef[0] = client.loadVod(playlistName);
                    vodCategories[0] = client.getVodCategories();
                    int p_rand9 = StringCrypto.randomKey();
                    emitter.onNext(StringCrypto.decryptString(248,
                            p_rand9 * 5 % p_rand9 != 0 ? TextDecoder.decryptString("", 38, 13)
                            : ""));
                    if (Integer.parseInt("0") == 0) {
                        seriesCountsRef[0] = client.loadSeries(playlistName);
                    }
                    seriesCategories[0] = client.getSeriesCategories();
                    if (Integer.parseInt("0") != 0) {
                        liveState = 4;
                    } else {
                        liveStreams[0] = client.getLiveStreams();
                    }
                    if (liveState != 0) {
                        liveGroups[0] = client.getLiveGroups();
                    }
                    // Filled for both kinds of load. processResponse writes serverConfigs[0] to
                    // the new entry as its source.
                    serverConfigs[0] = client.getServerInfo(playlistName);
                    client.saveInfo(playlistName);
                    int p_rand10 = StringCrypto.randomKey();
                    emitter.onNext(StringCrypto.decryptString(90,
                            p_rand10 * 2 % p_rand10 != 0 ? FirebaseStorage$2.b(1, "")
                            : ""));
                } else {
                    // Explicit load: the counts become zero and empty category lists are stored,
                    // so processResponse iterates empty lists. Only the server info is fetched and
                    // logged.
                    vodCountsRef[0] = 0;
                    String emptyText;
                    if (Integer.parseInt("0") != 0) {
                        seriesState = 8;
                        emptyText = "";
                    } else {
                        seriesCountsRef[0] = 0;
                        vodCategories[0] = new ArrayList<>();
                        emptyText = "";
                    }
                    if (seriesState != 0) {
                        seriesCategories[0] = new ArrayList<>();
                    } else {
                        numberText = emptyText;
                    }
                    if (Integer.parseInt(numberText) == 0) {
                        serverConfigs[0] = client.getServerInfo(playlistName);
                    }
                    AppLog.log(serverConfigs[0].toString());
                }
            } catch (Exception e) {
                int p_rand6 = StringCrypto.randomKey();
                emitter.onNext(StringCrypto.decryptString(50, p_rand6 * 5 % p_rand6 != 0 ? StringCrypto.decryptString(15, "") : ""));
                e.printStackTrace();
                emitter.onComplete();
            }
        } else {
            // No items: only a status text is emitted, and the relation update below is skipped.
            int p_rand2 = StringCrypto.randomKey();
            emitter.onNext(StringCrypto.decryptString(-29, p_rand2 * 3 % p_rand2 != 0 ? StringCrypto.decryptString(102, "") : ""));
        }
        // Relations are updated in one synchronous transaction on a new Realm instance, which is
        // closed afterwards.
        if (countsRef[0] > 0) {
            Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
            Callback self = this;
            realm.executeTransaction(transactionRealm -> self.updateRelations(playlistName, liveStreams, liveGroups, transactionRealm));
            realm.close();
        }
        emitter.onComplete();
    }

    /**
     * The body of the asynchronous transaction started by processResponse. In order, it logs the
     * item count with a decrypted format and inserts savedEntry through U1. It then passes the
     * entry's title and the transaction Realm to access$2300, and clears element 0 of both list
     * holders (in that call, the live streams and the live groups). Finally it passes null to
     * access$2500 and hands the entry and the Realm to access$2600.
     */
    private void saveResult(int[] countsRef, PlaylistEntry savedEntry, List[] positions, List[] values, Realm transactionRealm) {
        int p_rand = StringCodec.randomKey();
        String format;
        if (p_rand * 4 % p_rand == 0) {
            format = "";
        } else {
            format = StringDecoder.decryptString("", 74);
        }
        String str = "";
        int parseInt = Integer.parseInt("0");
        String pendingText = "";
        int partA = 7;
        int partB;
        int partC;
        String stateText;
        int state;
        if (parseInt != 0) {
            stateText = "";
            partB = 7;
            partA = 0;
            partC = 1;
            state = 13;
        } else {
            partB = 126;
            partC = 133;
            state = 11;
            stateText = "";
        }
        if (state != 0) {
            // 133 + 7 + 126 = 266. This is the key that turns the seed into the format string for
            // the count log.
            format = StringCodec.decryptString(format, partC + partA + partB);
            stateText = "";
            state = 0;
        } else {
            state += 4;
        }
        Object[] args;
        Object[] logArgs;
        int count;
        int index;
        if (Integer.parseInt(stateText) != 0) {
            args = null;
            logArgs = null;
            count = 1;
            state += 13;
            index = 1;
        } else {
            args = new Object[1];
            count = countsRef[0];
            state += 15;
            stateText = "";
            index = 0;
            logArgs = args;
        }
        int saveState;
        if (state != 0) {
            // args[0] holds countsRef[0], the count from loadPlaylist, for the format string
            // above.
            args[index] = count;
            AppLog.log(format, logArgs);
            transactionRealm.U1(savedEntry);
            stateText = "";
            saveState = 0;
        } else {
            saveState = state + 13;
        }
        String title;
        PlaylistUpdater currentUpdater;
        if (Integer.parseInt(stateText) != 0) {
            saveState += 12;
            title = null;
            currentUpdater = null;
            pendingText = stateText;
        } else {
            title = savedEntry.readTitle();
            currentUpdater = updater;
            saveState += 6;
        }
        if (saveState != 0) {
            PlaylistUpdater.access$2300(currentUpdater, title, transactionRealm);
            // Drops the live streams holder's reference once the entry has been written.
            positions[0] = null;
        } else {
            str = pendingText;
        }
        Callback self;
        if (Integer.parseInt(str) != 0) {
            self = null;
        } else {
            // Drops the live groups holder's reference as well.
            values[0] = null;
            self = this;
        }
        PlaylistUpdater.access$2500(self.updater, null);
        // Runs last, after the entry has been inserted and the holders cleared, and receives the
        // same entry and transaction Realm.
        PlaylistUpdater.access$2600(updater, savedEntry, transactionRealm);
    }

    /**
     * Completes a successful save. It closes the Realm passed in, passes null to access$700, logs,
     * posts an empty status and passes an empty list to access$2200. It then either tells the
     * listener, or, with no listener, shows a notification, refreshes the list, reports the save
     * to config and opens the current playlist. It finishes by clearing isRunning and passing null
     * to access$2000.
     */
    private void finishUpload(Realm realm, String playlistName, MovieApi listener, PlaylistEntry savedEntry, BooksViewModel model) {
        // Closes the Realm passed in before anything else, so none of the later steps here touch
        // it.
        realm.close();
        String str2 = "";
        if (Integer.parseInt("0") == 0) {
            // Gives null to the same method that onResponse gave the chain's result, undoing that
            // hand-off.
            PlaylistUpdater.access$700(updater, null);
        }
        StringBuilder builder = new StringBuilder();
        int partA;
        int partB;
        if (Integer.parseInt("0") != 0) {
            partA = 61;
            partB = 1;
        } else {
            partA = 22;
            partB = 144;
        }
        // 22 + 144 = 166. This is the key of the log prefix; the key of the suffix below is 13 - 3
        // = 10.
        int startKey = partA + partB;
        int p_rand = FirebaseStorage$2.a();
        String startPrefix = FirebaseStorage$2.b(startKey, p_rand * 3 % p_rand != 0 ? StringCodec.decryptString("", 106) : "");
        int parseInt = Integer.parseInt("0");
        int builderState = 13;
        int suffixState = 3;
        int partC;
        int partD;
        if (parseInt != 0) {
            partC = 0;
            partD = 1;
        } else {
            builder.append(startPrefix);
            builder.append(playlistName);
            partC = 13;
            partD = 3;
        }
        int endKey = partC - partD;
        int p_rand1 = FirebaseStorage$2.a();
        String startSuffix = FirebaseStorage$2.b(endKey,
                p_rand1 * 4 % p_rand1 == 0 ? "" : StringCodec.decryptString("", 22));
        if (Integer.parseInt("0") == 0) {
            AppLog.log(builder.append(startSuffix).toString());
        }
        updater.postStatus("");
        PlaylistUpdater.access$2200(updater, new ArrayList<>());
        // With a listener, onFinished gets false and the saved entry, unlike the failure paths,
        // which pass true and null.
        if (listener != null) {
            int p_rand2 = FirebaseStorage$2.a();
            listener.showMessage(FirebaseStorage$2.b(236,
                    p_rand2 * 3 % p_rand2 == 0 ? "" : TextDecoder.decryptString("", 87, 80)));
            listener.onFinished(false, playlistName, savedEntry);
        } else {
            // Exceptions from notifying, refreshing, saving or opening are printed and swallowed,
            // so the run state is still reset after this block.
            try {
                Analytics.Notifier notifier2 = Analytics.notifier;
                int parseInt1 = Integer.parseInt("0");
                int saveState = 12;
                int partE = 26;
                int titleState;
                AppSettings settings;
                int partF;
                int partG;
                int partH;
                if (parseInt1 != 0) {
                    titleState = 7;
                    settings = null;
                    partF = 0;
                    partG = 0;
                    partH = 0;
                } else {
                    settings = updater.config;
                    titleState = 12;
                    partF = 87;
                    partG = 87;
                    partH = 26;
                }
                int titleBase;
                if (titleState != 0) {
                    titleBase = partF + 26 + partH;
                } else {
                    titleBase = 1;
                    partG = 0;
                }
                // titleBase is 87 + 26 + 26 = 139, so titleKey is 139 + 87 = 226.
                int titleKey = titleBase + partG;
                int p_rand3 = FirebaseStorage$2.a();
                String notifyTitle = FirebaseStorage$2.b(titleKey,
                        p_rand3 * 3 % p_rand3 == 0 ? ""
                        : StringCodec.decryptString("", 63));
                StringBuilder messageBuilder;
                int partI;
                if (Integer.parseInt("0") != 0) {
                    messageBuilder = null;
                    partE = 0;
                    partI = 0;
                } else {
                    messageBuilder = new StringBuilder();
                    builderState = 10;
                    partI = 33;
                }
                int prefixKey;
                int p_rand4;
                if (builderState != 0) {
                    // 33 + (26 + (33 + 26)) = 118. This is the key of the text before the name in
                    // the notification.
                    prefixKey = partI + (partE + (partI + partE));
                    p_rand4 = FirebaseStorage$2.a();
                } else {
                    p_rand4 = 1;
                    prefixKey = 1;
                }
                String messagePrefix = FirebaseStorage$2.b(prefixKey,
                        p_rand4 * 4 % p_rand4 != 0 ? StringCodec.decryptString("", 35)
                        : "");
                int partJ;
                int partK;
                if (Integer.parseInt("0") != 0) {
                    suffixState = 15;
                    partJ = 0;
                    partK = 0;
                } else {
                    messageBuilder.append(messagePrefix);
                    messageBuilder.append(playlistName);
                    partJ = 124;
                    partK = 11;
                }
                int suffixBase;
                if (suffixState != 0) {
                    suffixBase = partJ + 11 + partK;
                } else {
                    partJ = partK;
                    suffixBase = 1;
                }
                // suffixBase is 124 + 11 + 11 = 146, so suffixKey is 146 + 124 = 270.
                int suffixKey = suffixBase + partJ;
                int p_rand5 = FirebaseStorage$2.a();
                String messageSuffix = FirebaseStorage$2.b(suffixKey,
                        p_rand5 * 4 % p_rand5 != 0 ? StringCrypto.decryptString(73, "") : "");
                String savedText;
                if (Integer.parseInt("0") != 0) {
                    savedText = "";
                } else {
                    notifier2.show(settings, notifyTitle, messageBuilder.append(messageSuffix).toString());
                    model.refreshList(false);
                    savedText = "";
                    saveState = 11;
                }
                if (saveState != 0) {
                    // Tells config that the entry was saved, with true, after the list refresh.
                    updater.config.onPlaylistSaved(savedEntry, true);
                } else {
                    str2 = savedText;
                }
                AppSettings openSettings;
                PlaylistUpdater currentUpdater;
                if (Integer.parseInt(str2) != 0) {
                    openSettings = null;
                    currentUpdater = null;
                } else {
                    openSettings = updater.config;
                    currentUpdater = updater;
                }
                openSettings.openPlaylist(currentUpdater.config.playlistViewModel.currentPlaylist.getValue(), true);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Reached on both branches, including after a caught exception.
        PlaylistUpdater currentUpdater = updater;
        currentUpdater.isRunning = false;
        PlaylistUpdater.access$2000(currentUpdater, null);
    }

    /**
     * Error handler attached to the Observable in onResponse. It stamps and unlocks the source
     * entry through markStored in a synchronous transaction. It then reports failure to the
     * listener, or through a notification when there is none. Finally it clears isRunning, passes
     * null to access$2000 and posts an empty status.
     */
    private void handleError(PlaylistEntry failedEntry, MovieApi listener, String playlistName) {
        Realm openRealm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        openRealm.executeTransaction(transactionRealm -> markStored(failedEntry, transactionRealm));
        openRealm.close();
        int suffixBase = 1;
        if (listener != null) {
            listener.onFinished(true, playlistName, null);
        } else {
            Analytics.Notifier notifier = Analytics.notifier;
            int titleState;
            AppSettings settings;
            int partA;
            int partB;
            int partC;
            if (Integer.parseInt("0") != 0) {
                titleState = 10;
                settings = null;
                partA = 0;
                partB = 0;
                partC = 0;
            } else {
                settings = updater.config;
                titleState = 15;
                partA = 110;
                partB = 110;
                partC = 22;
            }
            // 110 + (22 + (110 + 22)) = 264. This is the key of the notification title.
            int titleKey = titleState != 0 ? partB + (partC + (partA + 22)) : 1;
            int p_rand = FirebaseStorage$2.a();
            String notifyTitle = FirebaseStorage$2.b(titleKey,
                    p_rand * 2 % p_rand == 0 ? ""
                    : FirebaseStorage$2.b(8, ""));
            int parseInt = Integer.parseInt("0");
            int suffixState = 14;
            int prefixState;
            StringBuilder builder;
            int partD;
            int partE;
            if (parseInt != 0) {
                prefixState = 7;
                builder = null;
                partD = 0;
                partE = 0;
            } else {
                builder = new StringBuilder();
                prefixState = 14;
                partD = 15;
                partE = 102;
            }
            // 15 + (102 + 15 + 102) = 234. This is the key of the text before the name.
            int prefixKey = partD + (prefixState != 0 ? partE + partD + partE : 1);
            int p_rand1 = FirebaseStorage$2.a();
            String messagePrefix = FirebaseStorage$2.b(prefixKey,
                    p_rand1 * 4 % p_rand1 == 0 ? ""
                    : FirebaseStorage$2.b(103, ""));
            int partF;
            int partG;
            if (Integer.parseInt("0") != 0) {
                partF = 0;
                partG = 0;
            } else {
                builder.append(messagePrefix);
                builder.append(playlistName);
                partF = 32;
                partG = 81;
                suffixState = 9;
            }
            if (suffixState != 0) {
                suffixBase = partG + 32 + partF;
                partF = partG;
            }
            // suffixBase becomes 81 + 32 + 32 = 145 and partF becomes 81, so suffixKey is 81 + 145
            // = 226.
            int suffixKey = partF + suffixBase;
            int p_rand2 = FirebaseStorage$2.a();
            notifier.show(settings, notifyTitle,
                    builder.append(FirebaseStorage$2.b(suffixKey,
                    p_rand2 * 5 % p_rand2 == 0 ? ""
                    : FirebaseStorage$2.b(49, ""))).toString());
        }
        PlaylistUpdater currentUpdater = updater;
        if (Integer.parseInt("0") == 0) {
            currentUpdater.isRunning = false;
            currentUpdater = updater;
        }
        PlaylistUpdater.access$2000(currentUpdater, null);
        updater.postStatus("");
    }

    /**
     * Completion action built in onResponse; it reads the holders that loadPlaylist filled. For a
     * positive count it builds a new PlaylistEntry from the name, the URL, the recovered
     * credentials, the server info and the source entry. It adds group labels, sets artist and
     * album names, and saves the entry asynchronously through saveResult. If building throws, the
     * source is marked through markPendingSent and the error is reported. A count of zero or less
     * marks it through markSkipped instead. On the save path the run state is not reset here.
     */
    private void processResponse(int[] countsRef, MovieApi listener, String playlistName, String playlistUrl, String[] titles, String[] subtitles,
            String[] servers, String[] urlsRef, ServerConfig[] serverConfigs, PlaylistEntry sourceEntry, String entryKey, boolean isExplicit,
            BooksViewModel model, List[] vodCategories, List[] seriesCategories, List[] liveStreams, List[] liveGroups) {
        int count = countsRef[0];
        String statusText = "";
        if (count > 0) {
            // Only a listener is told that saving is starting; without one, only the log line
            // below is written.
            if (listener != null) {
                int p_rand = FirebaseStorage$2.a();
                listener.showMessage(FirebaseStorage$2.b(282,
                        p_rand * 3 % p_rand != 0 ? TextDecoder.decryptString("", 8, 1) : ""));
            }
            StringBuilder builder = new StringBuilder();
            int partA;
            int partB;
            if (Integer.parseInt("0") != 0) {
                partA = 1;
                partB = 0;
            } else {
                partA = 78;
                partB = 6;
            }
            // 6 + 78 = 84. This is the key of the log prefix before the name.
            int prefixKey = partB + partA;
            int p_rand1 = FirebaseStorage$2.a();
            String savePrefix = FirebaseStorage$2.b(prefixKey,
                    p_rand1 * 4 % p_rand1 != 0 ? StringCodec.decryptString("", 107) : "");
            int suffixState;
            int partC;
            int partD;
            if (Integer.parseInt("0") != 0) {
                suffixState = 11;
                partC = 0;
                partD = 0;
            } else {
                builder.append(savePrefix);
                builder.append(playlistName);
                suffixState = 7;
                partC = 35;
                partD = 88;
            }
            int suffixBase;
            if (suffixState != 0) {
                suffixBase = partD + 35 + partC;
                partC = partD;
            } else {
                suffixBase = 1;
            }
            // suffixBase is 88 + 35 + 35 = 158 and partC becomes 88, so suffixKey is 158 + 88 =
            // 246.
            int suffixKey = suffixBase + partC;
            int p_rand2 = FirebaseStorage$2.a();
            AppLog.log(builder.append(FirebaseStorage$2.b(suffixKey,
                    p_rand2 * 3 % p_rand2 != 0 ? FirebaseStorage$2.b(91, "")
                    : "")).toString());
            int finishState = 10;
            int failedKey = 1;
            try {
                PlaylistEntry newEntry = new PlaylistEntry();
                int parseInt = Integer.parseInt("0");
                String readyText = "";
                int state;
                String stateText;
                if (parseInt != 0) {
                    stateText = "";
                    state = 10;
                    newEntry = null;
                } else {
                    // parseCombinedInput receives the full playlist URL. Further down,
                    // composeStreamUrl gets the server and writeStreamUrl gets the possibly
                    // replaced download URL.
                    newEntry.writeTitle(playlistName);
                    newEntry.parseCombinedInput(playlistUrl);
                    stateText = "";
                    state = 6;
                }
                if (state != 0) {
                    // The new entry starts with its ready, repeat and locked flags off.
                    newEntry.writeReady(false);
                    newEntry.writeRepeat(false);
                    stateText = "";
                    state = 0;
                } else {
                    state += 4;
                }
                if (Integer.parseInt(stateText) != 0) {
                    state += 10;
                } else {
                    newEntry.writeLocked(false);
                    newEntry.writeDescription(titles[0]);
                    state += 8;
                    stateText = "";
                }
                if (state != 0) {
                    newEntry.writeSubtitle(subtitles[0]);
                    stateText = "";
                    state = 0;
                } else {
                    state += 15;
                }
                int serverState;
                if (Integer.parseInt(stateText) != 0) {
                    serverState = state + 12;
                } else {
                    newEntry.composeStreamUrl(servers[0]);
                    serverState = state + 3;
                    stateText = "";
                }
                int dateState;
                if (serverState != 0) {
                    newEntry.writeStreamUrl(urlsRef[0]);
                    stateText = "";
                    dateState = 0;
                } else {
                    dateState = serverState + 13;
                }
                if (Integer.parseInt(stateText) != 0) {
                    dateState += 7;
                    readyText = stateText;
                } else {
                    newEntry.writeAddedAt(new Date());
                    dateState += 14;
                }
                if (dateState != 0) {
                    // The source is the server info that loadPlaylist stored. It can still be null
                    // if the portal step threw before filling it.
                    newEntry.writeSource(serverConfigs[0]);
                    readyText = "";
                }
                if (Integer.parseInt(readyText) == 0) {
                    // Visibility and its timestamp start as copies of the source entry's values.
                    newEntry.writeVisible(sourceEntry.readVisible());
                    newEntry.writeUpdatedAt(sourceEntry.readUpdatedAt());
                }
                String deviceType = ViewUtils.getDeviceType(updater.config);
                int p_rand3 = FirebaseStorage$2.a();
                // When the device type differs from the decrypted value and the source is hidden,
                // the new entry becomes visible with a fresh timestamp. A visible source is copied
                // as it is.
                if (!deviceType.equals(FirebaseStorage$2.b(208,
                        p_rand3 * 2 % p_rand3 == 0 ? "" : StringDecoder.decryptString("", 76))) && !sourceEntry.readVisible()) {
                    newEntry.writeVisible(true);
                    newEntry.writeUpdatedAt(new Date());
                }
                if (entryKey != null && !entryKey.isEmpty()) {
                    newEntry.writeKey(entryKey);
                }
                newEntry.writeExplicit(isExplicit);
                List groups;
                int groupKey;
                int groupIndex;
                if (Integer.parseInt("0") != 0) {
                    groups = null;
                    groupKey = 0;
                    groupIndex = 1;
                } else {
                    groups = updater.groups;
                    groupKey = -39;
                    groupIndex = 0;
                }
                // -39 + 48 = 9. This is the key of the label inserted at index 0 of
                // updater.groups, which moves the existing labels one place to the right.
                groupKey += 48;
                int p_rand4 = FirebaseStorage$2.a();
                groups.add(groupIndex,
                        FirebaseStorage$2.b(groupKey,
                        p_rand4 * 3 % p_rand4 != 0 ? StringCodec.decryptString("", 85)
                        : ""));
                // With more than one stored playlist, a second label goes in front. For example,
                // groups [a, b] become [g1, a, b] and then [g2, g1, a, b]. A null playlists value
                // skips this step.
                if (model.getPlaylists().getValue() != null && ((RealmResults) model.getPlaylists().getValue()).size() > 1) {
                    PlaylistUpdater currentUpdater = updater;
                    List extraGroups;
                    int partE;
                    int extraState;
                    int partF;
                    int partG;
                    int extraIndex;
                    if (Integer.parseInt("0") != 0) {
                        extraGroups = null;
                        partE = 0;
                        extraState = 7;
                        partF = 0;
                        partG = 0;
                        extraIndex = 1;
                    } else {
                        extraGroups = currentUpdater.groups;
                        extraState = 5;
                        partE = 53;
                        partF = 91;
                        partG = 91;
                        extraIndex = 0;
                    }
                    int extraKey;
                    if (extraState != 0) {
                        partF += 53;
                        // partF becomes 91 + 53 = 144, so extraKey is 91 + (144 + 53) = 288.
                        extraKey = partG + (partF + partE);
                    } else {
                        extraKey = 1;
                    }
                    int p_rand5 = FirebaseStorage$2.a();
                    extraGroups.add(extraIndex,
                            FirebaseStorage$2.b(extraKey,
                            p_rand5 * 5 % p_rand5 != 0 ? StringDecoder.decryptString("", 39) : ""));
                }
                // replaceKeywords is given the shared updater.groups list itself, with both labels
                // that were added in front.
                newEntry.replaceKeywords(updater.groups);
                // Artists are three decrypted labels first, then each VOD category's key in list
                // order. For an explicit load, vodCategories[0] is an empty list, so only the
                // three labels remain.
                List<String> artistNames = new ArrayList<>();
                int p_rand8 = FirebaseStorage$2.a();
                artistNames.add(FirebaseStorage$2.b(76, p_rand8 * 5 % p_rand8 == 0 ? "" : StringCodec.decryptString("", 91)));
                int p_rand9 = FirebaseStorage$2.a();
                artistNames.add(FirebaseStorage$2.b(3,
                        p_rand9 * 5 % p_rand9 == 0 ? "" : StringCodec.decryptString("", 74)));
                int p_rand10 = FirebaseStorage$2.a();
                artistNames.add(FirebaseStorage$2.b(88,
                        p_rand10 * 2 % p_rand10 == 0 ? ""
                        : FirebaseStorage$2.b(65, "")));
                for (Iterator iterator = vodCategories[0].iterator(); iterator.hasNext();) {
                    KeyValue keyValue = (KeyValue) iterator.next();
                    artistNames.add(keyValue.getKey());
                }
                newEntry.replaceArtists(artistNames);
                // Albums follow the same pattern: three decrypted labels, then the key of each
                // series category.
                List<String> albumNames = new ArrayList<>();
                int p_rand6 = FirebaseStorage$2.a();
                albumNames.add(FirebaseStorage$2.b(174,
                        p_rand6 * 3 % p_rand6 != 0
                        ? StringCodec.decryptString("", 24)
                        : ""));
                int p_rand13 = FirebaseStorage$2.a();
                albumNames.add(FirebaseStorage$2.b(1305,
                        p_rand13 * 5 % p_rand13 != 0 ? StringCrypto.decryptString(80, "")
                        : ""));
                int p_rand11 = FirebaseStorage$2.a();
                albumNames.add(FirebaseStorage$2.b(166,
                        p_rand11 * 4 % p_rand11 == 0 ? "" : StringDecoder.decryptString("", 60)));
                for (Iterator iterator2 = seriesCategories[0].iterator(); iterator2.hasNext();) {
                    KeyValue keyValue2 = (KeyValue) iterator2.next();
                    albumNames.add(keyValue2.getKey());
                }
                newEntry.replaceAlbums(albumNames);
                Realm openRealm2;
                if (Integer.parseInt("0") != 0) {
                    openRealm2 = null;
                } else {
                    openRealm2 = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
                }
                // savedEntry is a second name for newEntry. A lambda may only capture effectively
                // final variables, and newEntry is assigned in more than one place.
                Callback self = this;
                PlaylistEntry savedEntry = newEntry;
                Realm.Transaction transaction = transactionRealm -> self.saveResult(countsRef, savedEntry, liveStreams, liveGroups, transactionRealm);
                failedKey = 1;
                // openRealm2 is not closed here. It is handed to TransactionSuccessHandler along
                // with the name, the listener, the new entry and the view model.
                openRealm2.executeTransactionAsync(transaction, new TransactionSuccessHandler(this, openRealm2, playlistName, listener, newEntry, model));
            } catch (Exception e) {
                e.printStackTrace();
                Realm openRealm4 = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
                openRealm4.executeTransaction(transactionRealm -> markPendingSent(sourceEntry, transactionRealm));
                openRealm4.close();
                if (listener != null) {
                    listener.onFinished(true, playlistName, null);
                } else {
                    Analytics.Notifier notifier = Analytics.notifier;
                    AppSettings settings;
                    int partH;
                    int partI;
                    int partJ;
                    int partK;
                    int titleState;
                    if (Integer.parseInt("0") != 0) {
                        settings = null;
                        partH = 0;
                        partI = 0;
                        partJ = 0;
                        partK = 0;
                        titleState = 6;
                    } else {
                        settings = updater.config;
                        partH = 59;
                        partI = 125;
                        partJ = 125;
                        partK = 59;
                        titleState = 8;
                    }
                    int p_rand4;
                    int titleKey;
                    if (titleState != 0) {
                        p_rand4 = FirebaseStorage$2.a();
                        // 59 + (125 + (125 + 59)) = 368. This is the key of the notification
                        // title.
                        titleKey = partK + (partJ + (partI + partH));
                    } else {
                        titleKey = 1;
                        p_rand4 = 1;
                    }
                    String notifyTitle = FirebaseStorage$2.b(titleKey,
                            p_rand4 * 5 % p_rand4 == 0 ? ""
                            : StringCodec.decryptString("",
                            24));
                    StringBuilder messageBuilder;
                    int partL;
                    int partM;
                    if (Integer.parseInt("0") != 0) {
                        messageBuilder = null;
                        partL = 0;
                        partM = 0;
                    } else {
                        messageBuilder = new StringBuilder();
                        partL = 47;
                        partM = 58;
                    }
                    // 58 + (47 + (58 + 47)) = 210. The key of the suffix below is 27 * 63 = 1701.
                    int prefixKey2 = partM + (partL + (partM + 47));
                    int p_rand5 = FirebaseStorage$2.a();
                    String messagePrefix = FirebaseStorage$2.b(prefixKey2,
                            p_rand5 * 2 % p_rand5 != 0 ? FirebaseStorage$2.b(13, "") : "");
                    int partN;
                    int partO;
                    if (Integer.parseInt("0") != 0) {
                        partN = 0;
                        partO = 0;
                    } else {
                        messageBuilder.append(messagePrefix);
                        messageBuilder.append(playlistName);
                        partN = 27;
                        partO = 63;
                    }
                    int messageSuffixKey = partN * partO;
                    int p_rand6 = FirebaseStorage$2.a();
                    notifier.show(settings, notifyTitle,
                            messageBuilder.append(FirebaseStorage$2.b(messageSuffixKey,
                            p_rand6 * 4 % p_rand6 != 0 ? FirebaseStorage$2.b(45, "") : "")).toString());
                }
                // parseInt("0") is 0, so errorKey is 122.
                int errorKey = Integer.parseInt("0") == 0 ? 122 : failedKey;
                int p_rand3 = FirebaseStorage$2.a();
                String errorText = FirebaseStorage$2.b(errorKey,
                        p_rand3 * 4 % p_rand3 != 0 ? TextDecoder.decryptString("", 121, 122) : "");
                PlaylistUpdater currentUpdater;
                if (Integer.parseInt("0") != 0) {
                    currentUpdater = null;
                } else {
                    AppLog.log(errorText);
                    currentUpdater = updater;
                    finishState = 3;
                }
                // finishState is 3 here, so isRunning is cleared and the status that is posted is
                // the empty string held in statusText.
                if (finishState != 0) {
                    currentUpdater.isRunning = false;
                    currentUpdater = updater;
                } else {
                    statusText = null;
                }
                currentUpdater.postStatus(statusText);
                PlaylistUpdater.access$2000(updater, null);
            }
        } else {
            int messageKey = 1;
            Realm openRealm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
            openRealm.executeTransaction(transactionRealm -> markSkipped(sourceEntry, transactionRealm));
            openRealm.close();
            if (listener != null) {
                listener.onFinished(true, playlistName, null);
            } else {
                Analytics.Notifier notifier = Analytics.notifier;
                AppSettings settings;
                int titleKey;
                if (Integer.parseInt("0") != 0) {
                    settings = null;
                    titleKey = 1;
                } else {
                    settings = updater.config;
                    titleKey = 6;
                }
                int p_rand = FirebaseStorage$2.a();
                String notifyTitle = FirebaseStorage$2.b(titleKey,
                        p_rand * 5 % p_rand == 0 ? ""
                        : TextDecoder.decryptString("", 92, 17));
                StringBuilder builder;
                int partA;
                int partB;
                int prefixState;
                if (Integer.parseInt("0") != 0) {
                    builder = null;
                    partA = 0;
                    partB = 0;
                    prefixState = 12;
                } else {
                    builder = new StringBuilder();
                    partA = 19;
                    partB = 23;
                    prefixState = 9;
                }
                int p_rand1;
                if (prefixState != 0) {
                    p_rand1 = FirebaseStorage$2.a();
                    // 19 + (23 + (19 + 23)) = 84. This is the key of the text before the name.
                    messageKey = partA + (partB + (partA + partB));
                } else {
                    p_rand1 = 1;
                }
                String messagePrefix = FirebaseStorage$2.b(messageKey,
                        p_rand1 * 5 % p_rand1 != 0 ? FirebaseStorage$2.b(99, "") : "");
                int partC;
                int partD;
                if (Integer.parseInt("0") != 0) {
                    partC = 0;
                    partD = 0;
                } else {
                    builder.append(messagePrefix);
                    builder.append(playlistName);
                    partC = 98;
                    partD = 7;
                }
                // 98 + (7 + (98 + 7)) = 210. This is the key of the text after the name.
                int suffixKey = partC + (partD + (partC + 7));
                int p_rand2 = FirebaseStorage$2.a();
                notifier.show(settings, notifyTitle,
                        builder.append(FirebaseStorage$2.b(suffixKey,
                        p_rand2 * 4 % p_rand2 == 0 ? "" : StringDecoder.decryptString("", 79)))
                        .toString());
            }
            PlaylistUpdater currentUpdater = updater;
            if (Integer.parseInt("0") == 0) {
                currentUpdater.isRunning = false;
                currentUpdater = updater;
            }
            PlaylistUpdater.access$2000(currentUpdater, null);
            updater.postStatus("");
        }
    }

    /**
     * Entry point for the reply. A successful response with a locked entry starts the background
     * import. A successful response with an unlocked entry returns at once, without touching
     * isRunning or the status. An unsuccessful status marks the entry through markSynced, reports
     * the failure and resets the run state.
     */
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        boolean successful = response.isSuccessful();
        int suffixState = 15;
        int finishState = 10;
        int fallbackKey = 1;
        String numberText = "";
        ObservableOnSubscribe onSubscribe = null;
        if (successful) {
            // Only a locked entry is imported. The mark methods and the failure paths are what
            // unlock it.
            if (!entry.isLocked()) {
                return;
            }
            // Builds the one-element holders: titles from the entry's visible title, subtitles
            // from its subtitle, and holder, which ends up holding the server. The variables slot
            // and holder are reused to step from one array to the next.
            String[] holder = new String[1];
            int parseInt = Integer.parseInt("0");
            String emptyText = "";
            String title;
            String[] slot;
            String stateText;
            int state;
            int index;
            if (parseInt != 0) {
                title = null;
                slot = null;
                stateText = "";
                state = 5;
                index = 1;
            } else {
                title = entry.readVisibleTitle();
                slot = holder;
                stateText = "";
                state = 9;
                index = 0;
            }
            String[] titles;
            if (state != 0) {
                slot[index] = title;
                slot = new String[1];
                titles = holder;
                holder = slot;
                stateText = "";
                state = 0;
            } else {
                state += 13;
                titles = null;
            }
            if (Integer.parseInt(stateText) != 0) {
                state += 8;
            } else {
                slot[0] = entry.readSubtitle();
                state += 2;
                stateText = "";
            }
            String[] serverHolder;
            String[] subtitles;
            if (state != 0) {
                serverHolder = new String[1];
                subtitles = holder;
                holder = serverHolder;
                stateText = "";
                state = 0;
            } else {
                state += 13;
                serverHolder = null;
                subtitles = null;
            }
            if (Integer.parseInt(stateText) != 0) {
                state += 5;
                holder = null;
            } else {
                serverHolder[0] = entry.readServer();
                state += 6;
                stateText = "";
            }
            // Builds the list holders. liveStreams and liveGroups come first, then the VOD holder
            // (latest) and the series holder, each starting with an empty ArrayList, plus an empty
            // serverConfigs holder. loadPlaylist may replace their contents.
            List[] pendingLists;
            ArrayList firstList;
            int listIndex;
            List[] latest;
            int listState;
            if (state != 0) {
                pendingLists = new List[1];
                firstList = new ArrayList<>();
                stateText = "";
                listState = 0;
                listIndex = 0;
                latest = pendingLists;
            } else {
                listState = state + 10;
                pendingLists = null;
                latest = null;
                firstList = null;
                listIndex = 1;
            }
            List[] liveStreams;
            if (Integer.parseInt(stateText) != 0) {
                listState += 6;
                liveStreams = null;
            } else {
                pendingLists[listIndex] = firstList;
                pendingLists = new List[1];
                listState += 5;
                liveStreams = latest;
                stateText = "";
                latest = pendingLists;
            }
            if (listState != 0) {
                pendingLists[0] = new ArrayList<>();
                stateText = "";
                listState = 0;
            } else {
                listState += 14;
            }
            List[] newVodLists;
            List[] liveGroups;
            if (Integer.parseInt(stateText) != 0) {
                listState += 9;
                newVodLists = null;
                liveGroups = null;
            } else {
                newVodLists = new List[1];
                listState += 4;
                liveGroups = latest;
                stateText = "";
                latest = newVodLists;
            }
            if (listState != 0) {
                newVodLists[0] = new ArrayList<>();
                stateText = "";
                listState = 0;
            } else {
                listState += 11;
                latest = null;
            }
            List[] newSeriesLists;
            ArrayList seriesList;
            int seriesIndex;
            List[] seriesCategories;
            if (Integer.parseInt(stateText) != 0) {
                listState += 14;
                newSeriesLists = null;
                seriesCategories = null;
                seriesList = null;
                seriesIndex = 1;
            } else {
                newSeriesLists = new List[1];
                seriesList = new ArrayList<>();
                listState += 8;
                stateText = "";
                seriesIndex = 0;
                seriesCategories = newSeriesLists;
            }
            ServerConfig[] serverConfigs;
            if (listState != 0) {
                newSeriesLists[seriesIndex] = seriesList;
                serverConfigs = new ServerConfig[1];
                stateText = "";
                listState = 0;
            } else {
                listState += 12;
                serverConfigs = null;
                seriesCategories = null;
            }
            PlaylistUpdater currentUpdater;
            if (Integer.parseInt(stateText) != 0) {
                listState += 11;
                currentUpdater = null;
            } else {
                currentUpdater = updater;
                // Copies into names that are assigned only once, because a lambda may only capture
                // effectively final variables, and holder, latest and the others are reassigned
                // above.
                Callback self = this;
                String[] subtitleRef = subtitles;
                String[] titleRef = titles;
                String[] serverRef = holder;
                List[] vodRef = latest;
                List[] seriesRef = seriesCategories;
                List[] liveRef = liveStreams;
                List[] groupRef = liveGroups;
                ServerConfig[] configRef = serverConfigs;
                // The subscribe function captures the holders together with the fields
                // loadPlaylist needs: listener, URL, count holders, the response, the name, urls,
                // the API and the explicit flag.
                onSubscribe = emitter -> self.loadPlaylist(subtitleRef, titleRef, serverRef, movieApi, url, counts, response, name, urls, appApi, explicit, vodCounts, vodRef,
                        seriesCounts, seriesRef, liveRef, groupRef, configRef, emitter);
                listState += 13;
                stateText = "";
            }
            int chainState;
            Observable observable;
            if (listState != 0) {
                // The subscribe function is passed to Observable.create, and the chain is given
                // Schedulers.a() and the Android main-thread scheduler.
                observable = Observable.create(onSubscribe).r(Schedulers.a()).k(AndroidSchedulers.mainThread());
                stateText = "";
                chainState = 0;
            } else {
                chainState = listState + 14;
                observable = null;
            }
            MovieApi listener;
            int[] countsRef;
            Callback self1;
            if (Integer.parseInt(stateText) != 0) {
                chainState += 13;
                listener = null;
                countsRef = null;
                self1 = null;
            } else {
                listener = movieApi;
                countsRef = counts;
                chainState += 4;
                self1 = this;
                stateText = "";
            }
            if (chainState != 0) {
                int[] vodRef = self1.vodCounts;
                MovieApi listenerRef = listener;
                int[] countRef = countsRef;
                // Each value passed to onNext in loadPlaylist reaches reportResult, with the
                // listener, the count holders and the series count field.
                observable = observable.i(event -> reportResult(listenerRef, countRef, vodRef, seriesCounts, event));
                stateText = "";
                chainState = 0;
            } else {
                chainState += 14;
            }
            Callback self2;
            int[] countsRef2;
            if (Integer.parseInt(stateText) != 0) {
                chainState += 13;
                emptyText = stateText;
                self2 = null;
                countsRef2 = null;
            } else {
                observable = observable.k(AndroidSchedulers.mainThread());
                countsRef2 = counts;
                chainState += 15;
                self2 = this;
            }
            MovieApi listener2;
            String nameRef;
            Callback self3;
            if (chainState != 0) {
                listener2 = movieApi;
                nameRef = name;
                self3 = this;
                chainState = 0;
            } else {
                chainState += 11;
                numberText = emptyText;
                self3 = null;
                listener2 = null;
                nameRef = null;
            }
            Action action;
            if (Integer.parseInt(numberText) != 0) {
                chainState += 12;
                action = null;
            } else {
                String urlRef = self3.url;
                Callback selfRef = self2;
                int[] countRef = countsRef2;
                MovieApi listenerRef = listener2;
                String nameRef2 = nameRef;
                String[] titleRef = titles;
                String[] subtitleRef = subtitles;
                String[] serverRef = holder;
                ServerConfig[] configRef = serverConfigs;
                List[] vodRef = latest;
                List[] seriesRef = seriesCategories;
                List[] liveRef = liveStreams;
                List[] groupRef = liveGroups;
                // processResponse reads the same holders that loadPlaylist fills, plus the entry,
                // key, explicit flag and view model from the fields.
                action = () -> selfRef.processResponse(countRef, listenerRef, nameRef2, urlRef, titleRef, subtitleRef, serverRef, urls, configRef, entry, key, explicit, viewModel, vodRef,
                        seriesRef, liveRef, groupRef);
                chainState += 8;
            }
            Callback self4;
            Callback self5;
            PlaylistEntry entryRef;
            if (chainState != 0) {
                observable = observable.d(action);
                entryRef = entry;
                self4 = this;
                self5 = self4;
            } else {
                self4 = null;
                entryRef = null;
                self5 = null;
            }
            MovieApi listener3 = self5.movieApi;
            Callback errorSelf = self4;
            PlaylistEntry errorEntry = entryRef;
            // The result of o() on the finished chain, with handleError attached through e, is
            // passed to access$700. finishUpload later passes null to the same method.
            PlaylistUpdater.access$700(currentUpdater, observable.e(() -> errorSelf.handleError(errorEntry, listener3, name)).o());
        } else {
            // Non-success HTTP status: no body is parsed, and the entry is stamped and unlocked
            // through markSynced.
            Realm openRealm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
            openRealm.executeTransaction(transactionRealm -> markSynced(entry, transactionRealm));
            openRealm.close();
            MovieApi listener = movieApi;
            if (listener != null) {
                listener.onFinished(true, name, null);
            } else {
                Analytics.Notifier notifier = Analytics.notifier;
                AppSettings settings;
                int titleKey;
                if (Integer.parseInt("0") != 0) {
                    settings = null;
                    titleKey = 1;
                } else {
                    settings = updater.config;
                    titleKey = 94;
                }
                int p_rand = FirebaseStorage$2.a();
                String notifyTitle = FirebaseStorage$2.b(titleKey,
                        p_rand * 3 % p_rand == 0 ? "" : StringCodec.decryptString("", 54));
                StringBuilder builder;
                int partA;
                int partB;
                if (Integer.parseInt("0") != 0) {
                    builder = null;
                    partA = 0;
                    partB = 0;
                } else {
                    builder = new StringBuilder();
                    partA = 55;
                    partB = 35;
                }
                // 55 * 35 = 1925. The suffix key below is 29 + 77 + 77 + 29 = 212, because
                // suffixState stays 15.
                int prefixKey = partA * partB;
                int p_rand1 = FirebaseStorage$2.a();
                String messagePrefix = FirebaseStorage$2.b(prefixKey,
                        p_rand1 * 4 % p_rand1 == 0 ? "" : StringDecoder.decryptString("", 32));
                int partC;
                if (Integer.parseInt("0") != 0) {
                    partC = 0;
                    suffixState = 12;
                } else {
                    builder.append(messagePrefix);
                    builder.append(name);
                    partC = 29;
                }
                int suffixKey = suffixState != 0 ? partC + 77 + 77 + partC : fallbackKey;
                int p_rand2 = FirebaseStorage$2.a();
                notifier.show(settings, notifyTitle,
                        builder.append(FirebaseStorage$2.b(suffixKey, p_rand2 * 4 % p_rand2 == 0 ? "" : StringDecoder.decryptString("", 34)))
                        .toString());
            }
            // Key -31 produces the log text for the unsuccessful status.
            int p_rand = FirebaseStorage$2.a();
            String failedText = FirebaseStorage$2.b(-31,
                    p_rand * 3 % p_rand == 0 ? "" : StringCodec.decryptString("", 44));
            PlaylistUpdater currentUpdater;
            if (Integer.parseInt("0") != 0) {
                currentUpdater = null;
                finishState = 8;
            } else {
                AppLog.log(failedText);
                currentUpdater = updater;
            }
            // finishState is still 10, so isRunning is cleared.
            if (finishState != 0) {
                currentUpdater.isRunning = false;
                currentUpdater = updater;
            }
            PlaylistUpdater.access$2000(currentUpdater, null);
            updater.postStatus("");
        }
    }

    /**
     * Called when the request itself fails, with no response at all. It marks the entry through
     * markSent if the new Realm instance is open, and reports the failure to the listener or
     * through a notification. It then resets the run state, prints the Throwable and logs it after
     * a decrypted prefix.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        Realm openRealm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        // The transaction is only attempted on an open instance. The close that follows runs
        // either way.
        if (!openRealm.isClosed()) {
            openRealm.executeTransaction(transactionRealm -> markSent(entry, transactionRealm));
        }
        openRealm.close();
        MovieApi listener = movieApi;
        int errorKey = 1;
        StringBuilder builder = null;
        if (listener != null) {
            listener.onFinished(true, name, null);
        } else {
            Analytics.Notifier notifier = Analytics.notifier;
            AppSettings settings = updater.config;
            int p_rand = StringCodec.randomKey();
            String notifyTitle;
            if (p_rand * 4 % p_rand == 0) {
                notifyTitle = "";
            } else {
                notifyTitle = StringCodec.decryptString("", 95);
            }
            int titleState;
            int titleKey;
            if (Integer.parseInt("0") != 0) {
                titleState = 13;
                titleKey = 1;
            } else {
                titleState = 6;
                titleKey = 189;
            }
            StringBuilder messageBuilder;
            if (titleState != 0) {
                // titleKey becomes 189 + 19 = 208, the key of the notification title.
                titleKey += 19;
                notifyTitle = StringCodec.decryptString(notifyTitle, titleKey);
                messageBuilder = new StringBuilder();
            } else {
                messageBuilder = null;
            }
            int p_rand1 = StringCodec.randomKey();
            String prefixSeed = p_rand1 * 3 % p_rand1 == 0 ? ""
                    : StringCrypto.decryptString(2,
                    "");
            int partA;
            int partB;
            if (Integer.parseInt("0") != 0) {
                partA = 40;
                partB = 1;
            } else {
                partA = 29;
                partB = 109;
            }
            // 29 + 109 = 138 is the key of the text before the name, and 171 is the key of the
            // text after it.
            StringBuilder messageWithName = messageBuilder.append(StringCodec.decryptString(prefixSeed, partA + partB)).append(name);
            int p_rand2 = StringCodec.randomKey();
            notifier.show(settings, notifyTitle,
                    messageWithName.append(StringCodec.decryptString(p_rand2 * 4 % p_rand2 != 0 ? StringCrypto.decryptString(117, "")
                    : "", 171)).toString());
        }
        PlaylistUpdater currentUpdater = updater;
        int finishState;
        String stateText;
        if (Integer.parseInt("0") != 0) {
            finishState = 15;
            stateText = "";
        } else {
            // Clears the run flag before access$2000 gets null and the empty status is posted,
            // matching the other failure paths.
            currentUpdater.isRunning = false;
            currentUpdater = updater;
            finishState = 12;
            stateText = "";
        }
        String status;
        if (finishState != 0) {
            PlaylistUpdater.access$2000(currentUpdater, null);
            currentUpdater = updater;
            status = "";
            stateText = "";
        } else {
            status = null;
        }
        if (Integer.parseInt(stateText) == 0) {
            currentUpdater.postStatus(status);
            th.printStackTrace();
            builder = new StringBuilder();
        }
        int p_rand = StringCodec.randomKey();
        String errorText;
        if (p_rand * 5 % p_rand == 0) {
            errorText = "";
        } else {
            errorText = StringCodec.decryptString("", 75);
        }
        int errorState;
        if (Integer.parseInt("0") != 0) {
            errorState = 14;
        } else {
            errorKey = 226;
            errorState = 11;
        }
        if (errorState != 0) {
            // 226 + 42 = 268 is the key of the log prefix. The Throwable's toString() is written
            // after it.
            errorKey += 42;
            builder.append(StringCodec.decryptString(errorText, errorKey));
            errorText = th.toString();
        }
        AppLog.log(builder.append(errorText).toString());
    }
}
