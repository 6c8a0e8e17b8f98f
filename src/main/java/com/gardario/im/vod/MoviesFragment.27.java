package com.gardario.im.vod;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;
import java.util.List;

import home.EpisodeActionListener;
import home.HomeActivity;
import home.SectionConfig;
import model.SeasonInfo;
import model.Series;
import app.adapter.StringCrypto;

import adapter.ContentAdapter;
import tv.lanmevia.styles.ImSwitch;

import text.StringDecoder;

import codec.TextDecoder;

public class MoviesFragment extends Fragment implements EpisodeActionListener {
    public static String staticLabel;
    public static String staticSubLabel;
    private ImageButton navButtonPrimary;
    public Series selectedSeries;
    private SeasonInfo seasonInfo;
    private VerticalGridView seasonEpisodesGrid;
    public int seasonNumber;
    int episodeNumber;
    List<model.Episode> episodeList;
    private Realm realm;
    public boolean isLoaded;
    private ContentAdapter contentAdapter;
    private VerticalGridView categoriesGrid;
    private MoviesFragment.MoviesLoadTask moviesLoadTask;
    private ImageView posterImage;
    public SectionConfig sectionConfig;
    View rootView;
    private ImageButton navButtonTertiary;
    private ImageButton navButtonSecondary;
    private String accountKey;
    public boolean isOpen = false;
    private String username = "";
    private String password = "";
    private String serverUrl = "";
    private HorizontalGridView categoryRow = null;
    private VerticalGridView searchResultsGrid = null;
    private boolean useDirectSource = false;
    public String downloadDir = "";
    private String extraInfo;
    public boolean useExternalDownloader;
    private boolean isTrailerShown;
    private String seriesTitle;
    private String seriesKey;
    private String directSourceUrl;
    private List<progress.WatchProgress> watchProgressList;
    private boolean isFavorite;
    private List<String> activeDownloads;

    public void updateFavoriteSwitch(ImSwitch favoriteSwitch, String itemKey) {
        RealmQuery query = realm.where(model.FavoriteEntry.class);
        int seed = TextDecoder.seed();
        String fieldName;
        if (seed * 5 % seed == 0) {
            fieldName = "";
        } else {
            fieldName = StringCrypto.decode(27, "");
        }
        MoviesFragment fragment;
        if (Integer.parseInt("") != 0) {
            fragment = null;
        } else {
            fieldName = TextDecoder.decode(fieldName, 5, 48);
            fragment = this;
        }
        RealmQuery accountQuery = query.k(fieldName, fragment.accountKey);
        int seed2 = TextDecoder.seed();
        if (accountQuery.k(TextDecoder.decode(seed2 * 5 % seed2 != 0 ? FirebaseStorage$2.b(79, "") : "", 83, 92), itemKey)
                .o() != null) {
            favoriteSwitch.getSwitch().setChecked(true);
        } else {
            favoriteSwitch.getSwitch().setChecked(false);
        }
    }

    public void playEpisodeAt(int position) {
        int nextPosition = position + 1;
        try {
            openEpisode(nextPosition, false, true, true, false, 1);
        } catch (MoviesFragment$Exception e) {}
    }

    // Builds the local file name and the stream URL of the episode, then starts its download.
    @Override
    public void onDownloadEpisode(model.Episode episode, int index) {
        String extension = episode.getExtension();
        if (extension == null) {
            int seed = StringDecoder.seed();
            extension = StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringCrypto.decode(120, ""), 124);
        }
        StringBuilder nameBuilder = new StringBuilder();
        int skipCheck = Integer.parseInt("");
        int urlStage = 8;
        int nameStage;
        String title;
        String pattern;
        if (skipCheck != 0) {
            nameStage = 15;
            title = null;
            pattern = null;
        } else {
            title = seasonInfo.getTitle();
            pattern = "";
            nameStage = 8;
        }
        int fallbackKey = 1;
        int seed;
        if (nameStage != 0) {
            nameBuilder.append(title.replaceAll(pattern, ""));
            seed = StringDecoder.seed();
        } else {
            seed = 1;
        }
        String seasonLabel = seed * 2 % seed == 0 ? "" : FirebaseStorage$2.b(120, "");
        int skipCheck1 = Integer.parseInt("");
        String urlCheck = "";
        int seasonStage;
        String numberCheck;
        MoviesFragment fragment;
        if (skipCheck1 != 0) {
            seasonStage = 5;
            numberCheck = "";
            fragment = null;
        } else {
            nameBuilder.append(StringDecoder.decode(seasonLabel, 1215));
            seasonStage = 7;
            fragment = this;
            numberCheck = "";
        }
        if (seasonStage != 0) {
            nameBuilder.append(fragment.seasonNumber);
            nameBuilder.append("");
            numberCheck = "";
        }
        int skipCheck2 = Integer.parseInt(numberCheck);
        String extSeparator = "";
        String dot;
        if (skipCheck2 != 0) {
            dot = null;
        } else {
            nameBuilder.append(index + 1);
            dot = "";
        }
        String rawName = nameBuilder.append(dot).append(extension).toString();
        int seed2 = StringDecoder.seed();
        String fileName = rawName.replaceAll(StringDecoder.decode(seed2 * 4 % seed2 != 0 ? cipher.StringCipher.decode("", 54)
                : "", 1711), "");
        int skipCheck3 = Integer.parseInt("");
        String idSeparator = "";
        int fileStage;
        File file;
        if (skipCheck3 != 0) {
            fileStage = 13;
            file = null;
        } else {
            file = new File(downloadDir + "" + fileName);
            fileStage = 14;
        }
        StringBuilder urlBuilder;
        MoviesFragment fragment1;
        if (fileStage != 0) {
            urlBuilder = new StringBuilder();
            fragment1 = this;
        } else {
            urlBuilder = null;
            file = null;
            fragment1 = null;
        }
        urlBuilder.append(fragment1.serverUrl);
        int seed3 = StringDecoder.seed();
        String seriesSegment = seed3 * 2 % seed3 != 0 ? FirebaseStorage$2.b(69, "")
                : "";
        String pathCheck;
        int keyPart1;
        int keyPart2;
        if (Integer.parseInt("") != 0) {
            pathCheck = "";
            keyPart1 = 12;
            keyPart2 = 1;
        } else {
            pathCheck = "";
            urlStage = 12;
            keyPart1 = 125;
            keyPart2 = 149;
        }
        MoviesFragment fragment2;
        int urlOffset;
        if (urlStage != 0) {
            urlBuilder.append(StringDecoder.decode(seriesSegment, keyPart1 + keyPart2));
            pathCheck = "";
            fragment2 = this;
            urlOffset = 0;
        } else {
            urlOffset = urlStage + 13;
            fragment2 = null;
        }
        int userOffset;
        if (Integer.parseInt(pathCheck) != 0) {
            userOffset = urlOffset + 14;
            urlCheck = pathCheck;
        } else {
            urlBuilder.append(fragment2.username);
            urlBuilder.append("");
            userOffset = urlOffset + 14;
        }
        int idOffset;
        if (userOffset != 0) {
            urlBuilder.append(password);
            urlCheck = "";
            idOffset = 0;
        } else {
            idOffset = userOffset + 12;
            idSeparator = null;
        }
        if (Integer.parseInt(urlCheck) != 0) {
            idOffset += 4;
            extSeparator = idSeparator;
        } else {
            urlBuilder.append(idSeparator);
            urlBuilder.append(episode.getStreamId());
            idOffset += 10;
        }
        if (idOffset != 0) {
            urlBuilder.append(extSeparator);
            urlBuilder.append(episode.getExtension());
        }
        String requestUrl = urlBuilder.toString();
        if (downloadDir.isEmpty()) {
            Context context = n0();
            int seed4 = StringDecoder.seed();
            Toast.makeText(context,
                    StringDecoder.decode(seed4 * 2 % seed4 != 0 ? StringCrypto.decode(96, "")
                    : "",
                    Integer.parseInt("") != 0 ? 1 : 104), 1).show();
        } else if (activeDownloads.contains(buildDownloadKey(episode, index))) {
            Context context = n0();
            int seed4 = StringDecoder.seed();
            Toast.makeText(context,
                    StringDecoder.decode(seed4 * 2 % seed4 == 0 ? ""
                    : StringDecoder.decode("", 112), Integer.parseInt("") == 0 ? 342 : fallbackKey), 0).show();
        } else if (this.useExternalDownloader) {
            startExternalDownload(buildDownloadKey(episode, index), requestUrl, episode, index);
        } else {
            startDownload(file, buildDownloadKey(episode, index), requestUrl, episode, index);
        }
    }

    public void handleBack() {
        View root = this.rootView;
        MoviesFragment fragment;
        View downloadManager;
        if (Integer.parseInt("") != 0) {
            fragment = null;
            downloadManager = null;
        } else {
            downloadManager = (ViewGroup) root.findViewById(R.id.downloadManager);
            fragment = this;
        }
        View mainGrid = (ViewGroup) fragment.rootView.findViewById(R.id.mainGridLayout);
        View seasonsLayout = (LinearLayout) this.rootView.findViewById(R.id.seasonsLayout);
        try {
            if (downloadManager.getVisibility() == 0) {
                hideDownloadManager();
            } else if (seasonsLayout.getVisibility() == 0) {
                if (HomeActivity.isPlayerFullscreen) {
                    if (((HomeActivity) h0()).alternatePlayer != null) {
                        if (((HomeActivity) h0()).alternatePlayerView.isControlsVisible()) {
                            ((HomeActivity) h0()).alternatePlayerView.hideControls();
                        } else {
                            ((HomeActivity) h0()).setPlayerFullscreen(false);
                        }
                    } else if (((HomeActivity) h0()).playerView.x()) {
                        ((HomeActivity) h0()).playerView.w();
                    } else {
                        ((HomeActivity) h0()).playerView.setUseController(false);
                        ((HomeActivity) h0()).setPlayerFullscreen(false);
                    }
                    seasonEpisodesGrid.requestFocus();
                } else {
                    View backButton = (ImageButton) this.rootView.findViewById(R.id.seriesBackButton);
                    if (backButton.hasFocus()) {
                        ((HomeActivity) h0()).showContentPanel(false, false);
                        if (((HomeActivity) h0()).alternatePlayer != null) {
                            ((HomeActivity) h0()).alternatePlayerLayout.requestFocus();
                        } else {
                            ((HomeActivity) h0()).playerView.requestFocus();
                        }
                    } else {
                        backButton.requestFocus();
                    }
                }
            } else if (isTrailerShown) {
                closeTrailer();
            } else if (state.SectionState.of((HomeActivity) h0(), sectionConfig).isDetailVisible()) {
                closeDetail();
            } else if (searchResultsGrid.getVisibility() == 0) {
                hideSearchResults();
                categoryRow.requestFocus();
            } else if (mainGrid.getVisibility() == 0 && state.SectionState.of((HomeActivity) h0(), sectionConfig).isGridActive()) {
                if (!HomeActivity.isPlayerFullscreen) {
                    if (!navButtonPrimary.hasFocus() && !navButtonSecondary.hasFocus() && !navButtonTertiary.hasFocus()) {
                        navButtonPrimary.requestFocus();
                    } else {
                        ((HomeActivity) h0()).showContentPanel(false, false);
                        if (((HomeActivity) h0()).alternatePlayer != null) {
                            ((HomeActivity) h0()).alternatePlayerLayout.requestFocus();
                        } else {
                            ((HomeActivity) h0()).playerView.requestFocus();
                        }
                    }
                } else {
                    if (((HomeActivity) h0()).alternatePlayer != null) {
                        if (((HomeActivity) h0()).alternatePlayerView.isControlsVisible()) {
                            ((HomeActivity) h0()).alternatePlayerView.hideControls();
                        } else {
                            ((HomeActivity) h0()).setPlayerFullscreen(false);
                        }
                    } else if (((HomeActivity) h0()).playerView.x()) {
                        ((HomeActivity) h0()).playerView.w();
                    } else {
                        ((HomeActivity) h0()).playerView.setUseController(false);
                        ((HomeActivity) h0()).setPlayerFullscreen(false);
                    }
                    categoryRow.requestFocus();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playEpisodeFromList(List<model.Episode> episodes, int index) {
        try {
            String checkValue = "";
            Object item = episodes.get(index);
            int skipCheck = Integer.parseInt("");
            String emptyValue = "";
            int stage;
            String stageCheck;
            model.Episode episode;
            if (skipCheck != 0) {
                stage = 9;
                stageCheck = "";
                episode = null;
            } else {
                episode = (model.Episode) item;
                episodeList = episodes;
                stage = 6;
                stageCheck = "";
            }
            int fallbackKey = 1;
            int tailStage = 0;
            if (stage != 0) {
                episodeNumber = index + 1;
                stageCheck = "";
                stage = 0;
            } else {
                stage += 14;
            }
            StringBuilder builder;
            if (Integer.parseInt(stageCheck) != 0) {
                stage += 15;
                builder = null;
            } else {
                seasonNumber = episode.getSeasonNumber();
                builder = new StringBuilder();
                stage += 15;
                stageCheck = "";
            }
            int keyLow;
            int keyHigh;
            if (stage != 0) {
                builder.append(serverUrl);
                keyLow = 16;
                stageCheck = "";
                keyHigh = 94;
            } else {
                keyLow = 0;
                keyHigh = 0;
            }
            int key = Integer.parseInt(stageCheck) == 0 ? keyLow + (keyHigh + (keyHigh + keyLow)) : fallbackKey;
            int seed = StringCrypto.seed();
            String separator = StringCrypto.decode(key,
                    seed * 2 % seed == 0 ? "" : TextDecoder.decode("", 75, 60));
            int midStage;
            if (Integer.parseInt("") != 0) {
                midStage = 8;
                emptyValue = "";
            } else {
                builder.append(separator);
                builder.append(username);
                midStage = 2;
                separator = "";
            }
            if (midStage != 0) {
                builder.append(separator);
                builder.append(password);
            } else {
                tailStage = midStage + 7;
                checkValue = emptyValue;
            }
            String part;
            if (Integer.parseInt(checkValue) != 0) {
                tailStage += 5;
                part = null;
            } else {
                builder.append("");
                part = episode.getStreamId();
                tailStage += 13;
            }
            if (tailStage != 0) {
                builder.append(part);
                builder.append("");
                part = episode.getExtension();
            }
            String streamUrl = builder.append(part).toString();
            String playUrl = useDirectSource ? episode.getDirectUrl() : streamUrl;
            saveWatchState(null, selectedSeries);
            playStream(playUrl, episode, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSeriesSelected(Series series) {
        selectedSeries = series;
        StringBuilder builder = new StringBuilder();
        int seed = TextDecoder.seed();
        String logPrefix;
        if (seed * 3 % seed == 0) {
            logPrefix = "";
        } else {
            logPrefix = StringDecoder.decode("", 56);
        }
        int skipCheck = Integer.parseInt("");
        String seriesCheck = "";
        int queryStage = 5;
        int logStage;
        String logCheck;
        int key1;
        int key2;
        if (skipCheck != 0) {
            logStage = 7;
            logCheck = "";
            key1 = 1;
            key2 = 0;
        } else {
            logCheck = "";
            logStage = 5;
            key1 = 210;
            key2 = 108;
        }
        if (logStage != 0) {
            builder.append(TextDecoder.decode(logPrefix, key1, key2));
            logPrefix = series.getName();
            logCheck = "";
        }
        if (Integer.parseInt(logCheck) == 0) {
            logging.DebugLog.log(builder.append(logPrefix).toString());
        }
        Context context = n0();
        int seed2 = TextDecoder.seed();
        String message;
        if (seed2 * 3 % seed2 != 0) {
            message = cipher.StringCipher.decode("", 116);
        } else {
            message = "";
        }
        int skipCheck1 = Integer.parseInt("");
        int infoStage = 15;
        String toastCheck;
        int toastStage;
        if (skipCheck1 != 0) {
            toastCheck = "";
            toastStage = 15;
        } else {
            message = TextDecoder.decode(message, 4, 55);
            toastCheck = "";
            toastStage = 8;
        }
        MoviesFragment fragment = null;
        Integer[] seriesIds;
        if (toastStage != 0) {
            Toast.makeText(context, message, 0).show();
            seriesIds = new Integer[1];
            toastCheck = "";
        } else {
            seriesIds = null;
        }
        if (Integer.parseInt(toastCheck) == 0) {
            seriesIds[0] = selectedSeries.getId();
        }
        if (useDirectSource = selectedSeries.isDirectSource()) {
            directSourceUrl = selectedSeries.getDirectUrl();
        }
        if (Integer.parseInt("") != 0) {
            infoStage = 12;
            seriesCheck = "";
        } else {
            seriesTitle = selectedSeries.getTitle();
        }
        if (infoStage != 0) {
            seriesKey = selectedSeries.getKey();
            seriesCheck = "";
        }
        Realm currentRealm;
        RealmQuery query;
        if (Integer.parseInt(seriesCheck) != 0) {
            currentRealm = null;
            query = null;
        } else {
            currentRealm = realm;
            query = currentRealm.where(progress.WatchProgress.class);
        }
        int seed3 = TextDecoder.seed();
        String fieldName;
        if (seed3 * 4 % seed3 == 0) {
            fieldName = "";
        } else {
            fieldName = StringCrypto.decode(4, "");
        }
        if (Integer.parseInt("") != 0) {
            queryStage = 8;
        } else {
            fieldName = TextDecoder.decode(fieldName, 5, 82);
            fragment = this;
        }
        if (queryStage != 0) {
            this.watchProgressList = currentRealm.z0(query.k(fieldName, fragment.seriesKey).m());
        }
        new SeriesLoadTask().execute(seriesIds);
    }
}
