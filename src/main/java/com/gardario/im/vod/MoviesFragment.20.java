package com.gardario.im.vod;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;

import app.sync.FirestoreSyncManager;
import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;
import com.gardario.im.broadcast.DownloadReceiver;

import java.util.Calendar;
import java.util.List;

import api.TrackListCallback;
import api.BooksViewModel;
import api.AppSettings;
import app.adapter.StringCrypto;
import codec.StringCodec;
import app.model2.TvShowProgress;
import rows.RowsAdapter;
import vod.DownloadRecord;
import vod.EpisodeInfo;
import vod.SeriesInfo;
import vod.Track;

import tv.lanmevia.styles.ImMenuItem;

import decoder.StringDecoder;

import text.TextDecoder;

public class MoviesFragment extends Fragment implements TrackListCallback {
    public boolean isTvShows;
    public Track currentTrack;
    private SeriesInfo episodeGroups;
    private VerticalGridView channelGrid;
    public int episodeNumber;
    private int categoryId;
    private VerticalGridView gridView;
    public boolean isLoading;
    private VerticalGridView gridView2;
    private MoviesFragment.LoadTask loadTask;
    private ImageView posterView;
    public BooksViewModel adapter2;
    View rootView2;
    public boolean isRefreshing = false;
    private String archivePath;
    public String domain;
    public String currentFolder;
    private String searchQuery;
    private String password;
    public String folderPath;
    public boolean isLoading2;
    private List<TvShowProgress> showProgress;
    private boolean isBusy;
    public boolean favoriteEnabled;
    public boolean hasMore;
    private List<DownloadRecord> downloadItems;
    private List<String> downloadPaths;

    private void queueDownload(String fileName, String streamUrl, EpisodeInfo episode, int episodeIndex) {
        Intent intent = new Intent(getContext(), DownloadReceiver.class);
        Calendar cal = Calendar.getInstance();
        StringBuilder stringBuilder = new StringBuilder().append(cal.get(5)).append("").append(cal.get(2) + 1).append(cal.get(11));
        String videoCode = fileName.trim().replaceAll("", "") + "" + stringBuilder.toString().trim();
        int seed = FirebaseStorage$2.a();
        intent.setAction(FirebaseStorage$2.b(178, seed * 4 % seed != 0 ? StringCodec.decode("", 69) : "")
                + System.currentTimeMillis());
        seed = FirebaseStorage$2.a();
        String idKey = FirebaseStorage$2.b(222, seed * 3 % seed != 0 ? FirebaseStorage$2.b(112, "") : "");
        seed = FirebaseStorage$2.a();
        intent.putExtra(idKey, FirebaseStorage$2.b(99, seed * 3 % seed != 0 ? StringCodec.decode("", 75) : "")
                + System.currentTimeMillis());
        intent.putExtra(getString(R.string.r_link), streamUrl);
        seed = FirebaseStorage$2.a();
        intent.putExtra(FirebaseStorage$2.b(282, seed * 2 % seed != 0 ? StringDecoder.decode("", 62) : ""), videoCode);
        seed = FirebaseStorage$2.a();
        intent.putExtra(FirebaseStorage$2.b(24, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 95)), archivePath);
        seed = FirebaseStorage$2.a();
        intent.putExtra(FirebaseStorage$2.b(240, seed * 4 % seed == 0 ? "" : TextDecoder.decode("", 62, 53)), currentFolder);
        seed = FirebaseStorage$2.a();
        intent.putExtra(FirebaseStorage$2.b(110, seed * 3 % seed == 0 ? "" : StringCrypto.decode(98, "")), folderPath);
        seed = FirebaseStorage$2.a();
        intent.putExtra(FirebaseStorage$2.b(204, seed * 4 % seed != 0 ? StringCodec.decode("", 25) : ""), searchQuery);
        seed = FirebaseStorage$2.a();
        intent.putExtra(FirebaseStorage$2.b(84, seed * 4 % seed == 0 ? "" : TextDecoder.decode("", 48, 123)), password);
        seed = FirebaseStorage$2.a();
        intent.putExtra(FirebaseStorage$2.b(184, seed * 2 % seed != 0 ? TextDecoder.decode("", 69, 113) : ""), domain);
        getActivity().sendBroadcast(intent);
        seed = FirebaseStorage$2.a();
        Toast.makeText(getContext(), new StringBuilder().append("").append(episode.getSeriesTitle())
                .append(FirebaseStorage$2.b(212, seed * 2 % seed != 0 ? StringCodec.decode("", 43) : ""))
                .toString(), Toast.LENGTH_LONG).show();
        seed = FirebaseStorage$2.a();
        DownloadRecord downloadRecord = new DownloadRecord(buildKey(episode, episodeIndex),
                currentTrack.getArtworkSafe(), categoryId,
                videoCode + FirebaseStorage$2.b(298, seed * 3 % seed == 0 ? "" : StringCodec.decode("", 109)));
        downloadRecord.setBucket(currentTrack.getNameSafe());
        downloadRecord.setFolder(currentTrack.getPathSafe());
        downloadRecord.setTitle(currentTrack.getCreditsSafe());
        downloadRecord.setUrl("" + episodeNumber);
        downloadRecord.setToken("" + (episodeIndex + 1));
        downloadRecord.setMetadata(archivePath, domain, currentFolder, searchQuery, password, folderPath);
        downloadItems.add(downloadRecord);
        downloadPaths.add(buildKey(episode, episodeIndex));
        startDownloadBatch();
    }

    /**
     * Dialog handler: sets and persists the flag for the current content type, then refreshes and backs up settings.
     */
    private void saveFlagAndRefresh(DialogInterface dialog, int which) {
        if (isTvShows) {
            hasMore = true;
            SharedPreferences.Editor editor = AppSettings.v4.edit();
            int seed = FirebaseStorage$2.a();
            editor.putBoolean(FirebaseStorage$2.b(156, seed * 2 % seed == 0 ? "" : StringCodec.decode("", 36)), hasMore)
                    .apply();
        } else {
            favoriteEnabled = true;
            SharedPreferences.Editor editor = AppSettings.v4.edit();
            int seed = FirebaseStorage$2.a();
            editor.putBoolean(FirebaseStorage$2.b(3339, seed * 3 % seed == 0 ? "" : TextDecoder.decode("", 2, 43)), favoriteEnabled)
                    .apply();
        }

        refreshGrid();
        setupEpisodeGroups();

        FirestoreSyncManager.getOrCreate((AppSettings) getActivity(), adapter2).backupSettings();
    }

    private static void logError3(Throwable th) {
        th.printStackTrace();
    }

    /**
     * Points the watch-now button at the episode after the last one watched past 70,
     * optionally selecting and loading that group.
     */
    private void updateWatchNowButton(boolean attachListener) {
        try {
            RowsAdapter rowsAdapter = (RowsAdapter) channelGrid.getAdapter();
            ImMenuItem watchNowButton = (ImMenuItem) rootView2.findViewById(R.id.seriesWatchNow);
            List<List<EpisodeInfo>> seasonList = episodeGroups.getEpisodes();

            int seed = StringDecoder.seed();
            watchNowButton.setTitle(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringCodec.decode("", 1), 49));

            int defaultGroup = 0;
            int episodeIndex = -1;
            int selGroup = -1;      // the group of the episode to continue with

            // Find the last episode whose progress is above 70
            for (int groupIndex = 0; groupIndex < seasonList.size(); groupIndex++) {
                if (!seasonList.get(groupIndex).isEmpty()) {
                    for (int epIndex = 0; epIndex < seasonList.get(groupIndex).size(); epIndex++) {
                        if (seasonList.get(groupIndex).get(epIndex).getSeason() > 70) {
                            selGroup = groupIndex;
                            episodeIndex = epIndex;
                        }
                    }
                }
            }

            if (episodeIndex != -1) {
                // Last episode of its group: continue with the start of the next group
                if (episodeIndex != 0 && episodeIndex + 1 >= seasonList.get(selGroup).size()) {
                    if (selGroup + 1 <= seasonList.size()) {
                        selGroup++;
                        episodeIndex = -1;
                    }
                }

                if (selGroup >= seasonList.size()) selGroup = 0;

                String seasonLabel = "" + (selGroup + 1);

                try {
                    if (!seasonList.get(selGroup).get(0).getDirector().isEmpty()) {
                        seed = StringDecoder.seed();
                        seasonLabel = seasonList.get(selGroup).get(0).getDirector().replace(
                                StringDecoder.decode(seed * 3 % seed == 0 ? "" : TextDecoder.decode("", 22, 64), 154), "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (attachListener) {
                    channelGrid.setSelectedPosition(selGroup);
                    rowsAdapter.setSelectedRow(selGroup);
                    onProgramsLoaded(episodeGroups.getEpisodes().get(selGroup), selGroup);
                }
                seed = StringDecoder.seed();
                String prefix = StringDecoder.decode(seed * 5 % seed != 0 ? TextDecoder.decode("", 25, 35) : "", -109);
                seed = StringDecoder.seed();
                watchNowButton.setTitle(prefix + seasonLabel
                        + StringDecoder.decode(seed * 3 % seed != 0 ? StringCodec.decode("", 101) : "", 98)
                        + (episodeIndex + 2));
            } else {
                if (attachListener) {
                    onProgramsLoaded(episodeGroups.getEpisodes().get(0), 0);
                }
                seed = StringDecoder.seed();
                watchNowButton.setTitle(StringDecoder.decode(seed * 2 % seed != 0 ? StringCrypto.decode(41, "") : "", 282));
                selGroup = 0;
            }

            int finalSelectedGroup = selGroup != -1 ? selGroup : defaultGroup;
            int finalEpisodeIndex  = episodeIndex == -1 ? 0 : episodeIndex + 1;
            watchNowButton.setOnClickListener(view -> onGroupClick(finalSelectedGroup, finalEpisodeIndex, view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
