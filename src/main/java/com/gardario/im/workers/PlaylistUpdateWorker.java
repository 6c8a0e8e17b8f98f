/*
 * Refreshes one stored playlist entry as a background worker. o() opens a Realm, looks up the
 * entry and hands it to syncPlaylist. syncPlaylist loads channels through PlaylistProvider,
 * downloads and parses the source playlist, and loads VOD and track data through PortalClient. It
 * then writes a rebuilt PlaylistEntry in one Realm call, or flags the stored entry as failed. The
 * instance fields channelNames and categoryNames are set during the channel load and read later by
 * savePlaylist and saveEntries, so they must be filled before the save step runs.
 */
package com.gardario.im.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;

import app.concurrent.ViewUtils;
import app.concurrent.RealmConfigHelper;

import http.ApiResponse;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.AppSettings;

import app.adapter.StringCrypto;

import app.iptv.PortalClient;
import app.iptv.PlaylistDownloader;

import vod.ChannelItem;
import vod.EpgProgram;
import vod.Track;
import vod.KeyValue;
import vod.VodItem2;

import decoding.StringDecoder;

import cipher.TextCipher;

import scramble.ScrambledText;

import logging.AppLog;

import mapping.EpgMapping;

import api2.ServiceFactory;

import provider.PlaylistProvider;

import resources.ResourceText;

import rest.ApiCall;
import rest.ApiResult;

import app.api.AppApi;

import app.config.PlaylistEntry;
import app.config.ServerConfig;

/**
 * Each instance handles one run; the list fields below are filled during syncPlaylist and are not
 * reset between calls.
 */
public class PlaylistUpdateWorker extends Worker {

    private final Context context;
    /**
     * channelNames holds the channel ids from the last channel load and decides which channels
     * survive in saveEntries; extraNames is filled by downloadPlaylist after parsing.
     */
    private List<String> channelNames, categoryNames, extraNames;

    private String playlistKey;

    /**
     * Static, so every new worker overwrites these paths for all instances; all three sit in the
     * app's internal files directory.
     */
    public static File playlistFile, downloadFile, tempFile;

    /**
     * The file names come from fixed TextCipher calls, so each construction gives the same three
     * paths.
     */
    public PlaylistUpdateWorker(Context context, WorkerParameters params) {
        super(context, params);

        playlistKey = TextCipher.decryptString("", 144);

        this.context = context;

        playlistFile = new File(context.getFilesDir(), TextCipher.decryptString("", 234));

        downloadFile = new File(context.getFilesDir(), TextCipher.decryptString("", 94));

        tempFile = new File(context.getFilesDir(), TextCipher.decryptString("", 559));
    }

    /* Copies the entry into the realm, links channels to their EPG programs and removes stale items and prefixes */
    private void savePlaylist(PlaylistEntry entry, String url, List<String>[] vodIds, List<String>[] trackIds, Realm realm) {
        // Runs inside the Realm call made by syncPlaylist, so every change below goes through the
        // realm passed in. The steps run in this order: store the entry, link channels to
        // programs, prune items, then strip prefixes.
        try {
            AppLog.log(ScrambledText.decryptString("", 54, 98));

            realm.U1(entry);

            final RealmQuery<EpgMapping> mappings = realm.l2(EpgMapping.class);

            // Each mapping pairs a channel id with a program id and source. A channel is linked
            // only when both the channel and the program are found; otherwise the mapping is
            // skipped without error.
            for (EpgMapping mapping : mappings.k(ScrambledText.decryptString("", 216, 122), url).m()) {
                final RealmQuery<ChannelItem> channels = realm.l2(ChannelItem.class)
                        .k(ScrambledText.decryptString("", 208, 3), url);

                ChannelItem channel = channels.k(ScrambledText.decryptString("", 262, 12), mapping.getChannelId()).o();

                if (channel != null) {
                    final RealmQuery<EpgProgram> programs = realm.l2(EpgProgram.class)
                            .k(ScrambledText.decryptString("", 82, 125), mapping.getProgramId());

                    EpgProgram program = programs.k(ScrambledText.decryptString("", 4, 114), mapping.getProgramSource()).o();

                    if (program != null) {
                        channel.setEpgProgram(program);
                    }
                }
            }

            // Only the first element of each holder array is used. The url is passed in the
            // account id position, so pruning is scoped by the playlist url.
            saveEntries(realm, vodIds[0], trackIds[0], url, channelNames);

            // String.replace removes every occurrence, not just a leading one. For example, with
            // the prefix "HD " the title "HD News HD " becomes "News HD " only if the trailing
            // text differs; "HD News" becomes "News".
            if (AppSettings.stripVodPrefixes) {
                // remove unused prefixes
                for (String prefixToDelete : AppSettings.vodPrefixes) {
                    final RealmResults<VodItem2> items = realm.l2(VodItem2.class)
                            .c(ScrambledText.decryptString("", 795, 68), prefixToDelete).m();

                    for (final VodItem2 item : items) {
                        item.setTitle(item.getTitle().replace(prefixToDelete, ""));
                    }

                    final RealmResults<Track> items2 = realm.l2(Track.class)
                            .c(ScrambledText.decryptString("", 150, 21), prefixToDelete).m();

                    for (final Track item : items2) {
                        item.setTitle(item.getTitle().replace(prefixToDelete, ""));
                    }
                }
            }

            // Unlike the VOD and track loops, this channel query also takes the url, so only this
            // playlist's channels are renamed.
            if (AppSettings.stripChannelPrefixes) {
                // remove unused prefixes
                for (String prefixToDelete2 : AppSettings.channelPrefixes) {
                    final RealmQuery<ChannelItem> results = realm.l2(ChannelItem.class)
                            .k(ScrambledText.decryptString("", 6, 100), url);

                    final RealmResults<ChannelItem> items = results
                            .c(ScrambledText.decryptString("", 334, 120), prefixToDelete2).m();

                    for (final ChannelItem item : items) {
                        item.setTitle(item.getTitle().replace(prefixToDelete2, ""));
                    }
                }
            }
        } catch (AbortException e) {
            // An AbortException ends the save early, and any steps already applied stay in the
            // realm.
            return;
        }
    }

    /**
     * If no entry matches the key, nothing changes. Otherwise the entry is stamped with the
     * current time and flagged as failed. It runs inside the caller's Realm call.
     */
    private static void markPlaylistOffline(String playlistKey, Realm realm) {
        final RealmQuery<PlaylistEntry> results = realm.l2(PlaylistEntry.class);

        PlaylistEntry existingEntry = results.k(StringDecoder.decryptString("", 46), playlistKey).o();

        if (existingEntry != null) {
            existingEntry.setUpdatedAt(new Date());
            existingEntry.setUpdateFailed(true);
        }
    }

    /**
     * Same effect as markPlaylistOffline, but the field name comes from StringCrypto instead of
     * StringDecoder. syncPlaylist uses this one when no channels were loaded.
     */
    private static void markPlaylistOfflineAlt(String playlistKey, Realm realm) {
        final RealmQuery<PlaylistEntry> results = realm.l2(PlaylistEntry.class);

        PlaylistEntry existingEntry = results.k(StringCrypto.decryptString(3, ""), playlistKey).o();

        if (existingEntry != null) {
            existingEntry.setUpdatedAt(new Date());
            existingEntry.setUpdateFailed(true);
        }
    }

    /**
     * The return value is the parser's result code, or 0 when copying or parsing throws an
     * IOException, or parsing throws a ParseException.
     */
    private int downloadPlaylist(ApiResponse response, Context context, String playlistName, boolean isSportsCategory, boolean isVodCategory) {
        try {
            // The response body is copied in 4096-byte chunks into the shared downloadFile,
            // overwriting any earlier download.
            byte[] buffer = new byte[4096];
            int bytesRead;

            InputStream in = response.getStream();
            OutputStream out = new FileOutputStream(downloadFile);

            AppLog.log(FirebaseStorage$2.b(176, ""));

            while ((bytesRead = in.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
            }

            AppLog.log(FirebaseStorage$2.b(214, ""));
            out.flush();
            out.close();
            in.close();

            AppLog.log(FirebaseStorage$2.b(330, ""));

            // A non-empty ViewUtils.getFileError() discards the downloaded file, so the size log
            // below is skipped.
            if (!ViewUtils.getFileError().isEmpty()) {
                downloadFile.delete();
            }

            if (downloadFile.exists()) {
                try {
                    long downloadFileSize = downloadFile.length();

                    // The sizes use integer division, so they truncate. For example, 5,767,168
                    // bytes gives 5632 KB and then 5 MB, and any file under 1 MiB logs as 0.
                    long sizeInKB = downloadFileSize / 1024;
                    long sizeInMB = sizeInKB / 1024;

                    AppLog.log(new StringBuilder().append(FirebaseStorage$2.b(1025, "")).append(sizeInMB).append(FirebaseStorage$2.b(270, "")).toString());
                } catch (Exception e) {
                    AppLog.log(FirebaseStorage$2.b(124, ""));
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();

            return 0;
        }

        try {
            PlaylistDownloader pld = new PlaylistDownloader(context);

            // The playlist url is passed as the playlist name, with the sports and VOD flags taken
            // from the caller (both false from syncPlaylist).
            int resultCode = pld.parse(downloadFile, playlistName, isSportsCategory, context, isVodCategory);
            extraNames = pld.getNames();
            AppLog.log(FirebaseStorage$2.b(242, ""));

            // The temporary download is removed only after a successful parse; on a parse
            // exception it stays on disk until the next download overwrites it.
            downloadFile.delete();

            return resultCode;
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * The accountId parameter receives the playlist url from savePlaylist. array_items is the list
     * of channel ids to keep.
     */
    private void saveEntries(Realm realm, List<String> vodItems, List<String> tracks, String accountId, List<String> array_items) {
        AppLog.log(StringDecoder.decryptString("", 118));

        // delete the items of this playlist that are no longer listed
        if (array_items != null && !array_items.isEmpty()) {
            RealmQuery<ChannelItem> realmQuery = realm.l2(ChannelItem.class);
            realmQuery = realmQuery.k(StringDecoder.decryptString("", 120), accountId).x();
            realmQuery.r(StringDecoder.decryptString("", 294), array_items.toArray(new String[0])).m().a();
        }

        // A null or empty id list skips deletion for that kind. When cached data is used, the VOD
        // and track lists stay empty, so stored VOD and track items are kept rather than wiped.
        if (vodItems != null && !vodItems.isEmpty()) {
            RealmQuery<VodItem2> realmQuery = realm.l2(VodItem2.class);
            realmQuery = realmQuery.k(StringDecoder.decryptString("", 1323), accountId).x();
            realmQuery.r(StringDecoder.decryptString("", 204), vodItems.toArray(new String[0])).m().a();
        }

        if (tracks != null && !tracks.isEmpty()) {
            RealmQuery<Track> realmQuery = realm.l2(Track.class);
            realmQuery = realmQuery.k(StringDecoder.decryptString("", 100), accountId).x();
            realmQuery.r(StringDecoder.decryptString("", 240), tracks.toArray(new String[0])).m().a();
        }

        AppLog.log(StringDecoder.decryptString("", -111));
    }

    /**
     * Fallback used when the source download gives no body. It opens its own Realm and
     * transaction, separate from the caller's, and commits and closes them before returning.
     */
    private void saveCategoryGroup(String accountId) {
        AppLog.log(FirebaseStorage$2.b(304, ""));

        // A single localized "no info" string serves as both the title list and the description
        // list of the placeholder program.
        List<String> no_info = new ArrayList<>();
        no_info.add(context.getString(R.string.no_info));

        Realm realm = Realm.D1(RealmConfigHelper.getConfig());
        realm.beginTransaction();
        final RealmQuery<EpgProgram> query = realm.l2(EpgProgram.class);

        EpgProgram group = query.k(FirebaseStorage$2.b(346, ""), FirebaseStorage$2.b(228, "")).o();

        // The placeholder program is looked up by a fixed key and created only when it is missing,
        // so repeated runs reuse one object.
        if (group == null) {
            group = realm.f1(EpgProgram.class, FirebaseStorage$2.b(202, ""));
        }

        group.setTitles(no_info);
        group.setDescriptions(no_info);

        List<Long> timestamp = new ArrayList<>();
        // The start and end lists each hold one fixed value, with the end later than the start.
        timestamp.add(132142142L);

        group.setStartTimes(timestamp);

        List<Long> endTimestamp = new ArrayList<>();
        endTimestamp.add(182142142L);

        group.setEndTimes(endTimestamp);

        // Every channel whose matching field equals the given url gets the placeholder program
        // assigned.
        final RealmResults<ChannelItem> categories = realm.l2(ChannelItem.class).k(FirebaseStorage$2.b(57, ""), accountId).m();

        categories.u(FirebaseStorage$2.b(192, ""), group);

        realm.o();
        realm.close();

        AppLog.log(FirebaseStorage$2.b(100, ""));
    }

    @Override
    public ListenableWorker.Result o() {
        String current = StringCrypto.decryptString(-14, "");
        AppLog.log(current);

        // Realm is initialized with the context before the first instance is opened, because the
        // worker may run before anything else in the process.
        Realm.L1(context);
        Realm realm = Realm.D1(RealmConfigHelper.getConfig());

        final RealmQuery<PlaylistEntry> results = realm.l2(PlaylistEntry.class);

        // Looks up a single entry using a fixed field and value. If there is no match, the run
        // ends without syncing.
        PlaylistEntry existingEntry = results.k(StringCrypto.decryptString(182, ""), StringCrypto.decryptString(228, "")).o();

        if (existingEntry != null) {
            syncPlaylist(existingEntry);
        }

        // This realm stays open for the whole sync. syncPlaylist opens and closes its own
        // instances for writing.
        realm.close();
        return ListenableWorker.Result.c();
    }

    /**
     * The flow is: load channels, download the source playlist, load portal data, then either save
     * a rebuilt entry or mark the entry failed. totalItems[0] decides which branch runs: a
     * positive count saves, and zero marks the entry offline.
     */
    public void syncPlaylist(PlaylistEntry existingEntry) {
        final long syncStarted = System.currentTimeMillis();

        final String accountId = existingEntry.getAccountId();
        final String accountName = existingEntry.getAccountName();
        final String playlist = existingEntry.getPlaylist();
        final String url = existingEntry.getUrl();
        final String epg = existingEntry.getEpg();
        final boolean cacheData = existingEntry.isCacheData();

        // The one-element arrays act as mutable holders. vodIds and trackIds are captured by the
        // Realm lambda further down.
        final int[] totalItems = {0};
        final int[] vodCount = {0};
        final int[] tracksCount = {0};
        final String[] sourceUrl = {existingEntry.getSourceUrl()};

        AppLog.log(new StringBuilder()
                .append(StringCrypto.decryptString(168, ""))
                .append(accountId)
                .append(StringCrypto.decryptString(62, ""))
                .append(accountName)
                .append(StringCrypto.decryptString(236, ""))
                .append(StringCrypto.decryptString(182, ""))
                .append(url)
                .toString());

        // Joins resource strings with the account name and the playlist value. The result is
        // handed to PlaylistProvider together with the credentials.
        String loginQuery = new StringBuilder()
                .append(ResourceText.getString(R.string.u))
                .append(accountName)
                .append(ResourceText.getString(R.string.p))
                .append(playlist)
                .append(ResourceText.getString(R.string.ac_3))
                .toString();

        final List<String>[] vodIds = new List[1];
        vodIds[0] = new ArrayList<>();
        final List<String>[] trackIds = new List[1];
        trackIds[0] = new ArrayList<>();
        final List<KeyValue>[] vodGenres = new List[1];
        vodGenres[0] = new ArrayList<>();
        final List<KeyValue>[] tracksGenres = new List[1];
        tracksGenres[0] = new ArrayList<>();

        final ServerConfig[] portal = new ServerConfig[1];

        final String[] portalNameUrl = {accountId};
        final String[] portalUser = {accountName};
        final String[] portalPassword = {playlist};

        try {
            final AppApi appApi = ServiceFactory.create(AppApi.class);

            PlaylistProvider pprov = new PlaylistProvider(accountId + ResourceText.getString(R.string.p_3), loginQuery, context);
            pprov.setCredentials(accountName, playlist, accountId);

            // The return value is the channel count. Channel ids and categories are read back
            // right after, so the provider must have finished loading before those getters run.
            totalItems[0] = pprov.loadChannels(accountId, accountName, playlist, url, true, false);
            channelNames = pprov.getChannelIds();
            categoryNames = pprov.getCategories();

            String epgSiteName = ViewUtils.getSyncError();

            // The download and portal steps run only when channels were loaded and
            // ViewUtils.getSyncError() is empty. Otherwise totalItems[0] may still be positive and
            // the save below runs without portal data.
            if (totalItems[0] > 0 && epgSiteName.isEmpty()) {
                AppLog.log(new StringBuilder()
                        .append(StringCrypto.decryptString(184, ""))
                        .append(url)
                        .append(StringCrypto.decryptString(210, ""))
                        .append(totalItems[0])
                        .toString());

                AppLog.log(new StringBuilder()
                        .append(StringCrypto.decryptString(1435, ""))
                        .append(sourceUrl[0])
                        .toString());

                final ApiCall<ApiResponse> call_json = appApi.download(sourceUrl[0]);

                ApiResult<ApiResponse> res;
                try {
                    // A network IOException is logged and treated like a missing body, which leads
                    // to the placeholder program path.
                    res = call_json.execute();
                } catch (IOException e) {
                    e.printStackTrace();
                    res = null;
                }

                if (res != null && res.body() != null) {
                    // The parse result code is not checked here; the sync continues either way.
                    downloadPlaylist(res.body(), context, url, false, false);
                } else {
                    saveCategoryGroup(url);
                }

                AppLog.log(new StringBuilder()
                        .append(StringCrypto.decryptString(88, ""))
                        .append(url)
                        .append(StringCrypto.decryptString(144, ""))
                        .toString());

                if (totalItems[0] > 0) {
                    try {
                        PortalClient portalClient = new PortalClient(portalNameUrl[0], portalUser[0], portalPassword[0], context);

                        if (AppSettings.stripVodPrefixes) {
                            portalClient.setPrefixes(AppSettings.vodPrefixes);
                        }

                        // With cacheData set, no VOD or track content is fetched. Counts stay 0,
                        // genre lists are empty, and only the server config is refreshed.
                        if (!cacheData) {
                            AppLog.log(StringCrypto.decryptString(266, ""));
                            vodCount[0] = portalClient.loadVod(url);

                            AppLog.log(new StringBuilder()
                                    .append(StringCrypto.decryptString(-7, ""))
                                    .append(vodCount[0])
                                    .append(StringCrypto.decryptString(208, ""))
                                    .toString());

                            AppLog.log(StringCrypto.decryptString(3, ""));
                            vodGenres[0] = portalClient.getVodCategories();

                            AppLog.log(new StringBuilder()
                                    .append(StringCrypto.decryptString(150, ""))
                                    .append(vodGenres[0].size())
                                    .append(StringCrypto.decryptString(108, ""))
                                    .toString());

                            // The server config is logged with toString right away. A null result
                            // throws here, which the catch below turns into a failed sync.
                            portal[0] = portalClient.getServerConfig(url);
                            AppLog.log(portal[0].toString());

                            AppLog.log(StringCrypto.decryptString(238, ""));
                            tracksCount[0] = portalClient.loadTracks(url);

                            AppLog.log(new StringBuilder()
                                    .append(StringCrypto.decryptString(262, ""))
                                    .append(tracksCount[0])
                                    .append(StringCrypto.decryptString(70, ""))
                                    .toString());

                            tracksGenres[0] = portalClient.getTrackCategories();

                            AppLog.log(new StringBuilder()
                                    .append(StringCrypto.decryptString(48, ""))
                                    .append(tracksGenres[0].size())
                                    .append(StringCrypto.decryptString(146, ""))
                                    .toString());

                            // The id lists are read last, after all loads, and later decide which
                            // stored VOD and track items are kept.
                            vodIds[0] = portalClient.getVodIds();
                            trackIds[0] = portalClient.getTrackIds();
                        } else {
                            vodGenres[0] = new ArrayList<>();

                            vodCount[0] = 0;
                            tracksCount[0] = 0;

                            tracksGenres[0] = new ArrayList<>();

                            portal[0] = portalClient.getServerConfig(url);
                            AppLog.log(portal[0].toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any portal failure zeroes the item count, so the entry is marked as
                        // failed instead of saved with partial portal data.
                        totalItems[0] = 0;
                    }
                }
            }
        } catch (Exception e) {
            // Failures before the portal step are only logged. totalItems[0] keeps whatever value
            // it had, so a positive channel count still leads to a save.
            e.printStackTrace();
        }

        if (totalItems[0] > 0) {
            AppLog.log(new StringBuilder()
                    .append(StringCrypto.decryptString(124, ""))
                    .append(url)
                    .append(StringCrypto.decryptString(144, ""))
                    .toString());

            try {
                // A fresh entry replaces the stored one. Only the fields set below carry over, and
                // the display order is copied from the existing entry.
                final PlaylistEntry updatedEntry = new PlaylistEntry();
                updatedEntry.setUrl(url);
                updatedEntry.setActive(true);
                updatedEntry.setAccountName(portalUser[0]);
                updatedEntry.setPlaylist(portalPassword[0]);
                updatedEntry.setAccountId(portalNameUrl[0]);

                // An empty source url or a null or empty EPG value is left unset rather than
                // stored.
                if (!sourceUrl[0].isEmpty()) {
                    updatedEntry.setSourceUrl(sourceUrl[0]);
                }

                if (epg != null && !epg.isEmpty()) {
                    updatedEntry.setEpg(epg);
                }

                updatedEntry.setUpdatedAt(new Date());
                updatedEntry.setServerConfig(portal[0]);
                updatedEntry.setCacheData(cacheData);
                updatedEntry.setOrder(existingEntry.getOrder());

                // Inserts a fixed leading element at index 0 of the shared categoryNames list, so
                // the first category shown comes from this code rather than the server.
                categoryNames.add(0, StringCrypto.decryptString(262, ""));
                updatedEntry.setCategories(categoryNames);

                List<String> all_items = new ArrayList<>();

                // Three fixed leading genre entries come first, then each portal genre value in
                // the order returned. The track genre list below follows the same pattern.
                all_items.add(StringCrypto.decryptString(5, ""));
                all_items.add(StringCrypto.decryptString(87, ""));
                all_items.add(StringCrypto.decryptString(2805, ""));
                for (KeyValue item : vodGenres[0]) {
                    all_items.add(item.getValue());
                }

                updatedEntry.setVodGenres(all_items);

                List<String> tracks_items = new ArrayList<>();

                tracks_items.add(StringCrypto.decryptString(248, ""));
                tracks_items.add(StringCrypto.decryptString(3, ""));
                tracks_items.add(StringCrypto.decryptString(214, ""));
                for (KeyValue item : tracksGenres[0]) {
                    tracks_items.add(item.getValue());
                }

                updatedEntry.setTracksGenres(tracks_items);

                Realm realm = Realm.D1(RealmConfigHelper.getConfig());
                // The save runs through the Realm lambda, so savePlaylist works with the realm
                // passed to it. An exception here falls to the catch, which marks the stored entry
                // as failed.
                realm.n1(realmObject -> savePlaylist(updatedEntry, url, vodIds, trackIds, realmObject));
                realm.close();

                AppLog.log(new StringBuilder()
                        .append(StringCrypto.decryptString(250, ""))
                        .append(url)
                        .toString());

                StringBuilder finalMsg = new StringBuilder();
                // Minutes and seconds are each the full elapsed time in their own unit. For
                // example, 125,000 ms logs 2 minutes and 125 seconds.
                finalMsg.append(StringCrypto.decryptString(274, ""))
                        .append(url)
                        .append(StringCrypto.decryptString(31, ""))
                        .append(TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - syncStarted))
                        .append(StringCrypto.decryptString(122, ""))
                        .append(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - syncStarted))
                        .append(StringCrypto.decryptString(6, ""));

                AppLog.log(finalMsg.toString());
            } catch (Exception e) {
                e.printStackTrace();

                Realm realm_fail = Realm.D1(RealmConfigHelper.getConfig());
                // Marks the stored entry as failed when building or saving the new entry throws.
                realm_fail.n1(realmObject -> markPlaylistOffline(url, realmObject));
                realm_fail.close();
            }
        } else {
            try {
                Realm realm_fail = Realm.D1(RealmConfigHelper.getConfig());
                // Used when no channels were loaded or the portal step zeroed the count. A failure
                // while marking the entry is only logged.
                realm_fail.n1(realmObject -> markPlaylistOfflineAlt(url, realmObject));
                realm_fail.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
