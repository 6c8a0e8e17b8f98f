package com.gardario.im.vod;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import app.player.ModernPopUpController;
import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;
import com.gardario.im.players.PlayerActivity;
import app.concurrent.ViewUtils;
import fm.AppLog;
import hg.Observable;
import java.io.File;
import java.util.List;
import api.AppSettings;
import api.TrackListListener;
import app.adapter.StringCrypto;
import app.model2.TvShowProgress;
import vod.DownloadRecord;
import vod.EpisodeInfo;
import vod.Section;
import vod.Track;
import vod.VodItem;
import vod.VodItem2;
import app.vod.rows.EpisodeAdapter;
import app.vod.rows.SeriesRowAdapter;
import vj.StringDecoder;
import vk.StringMask;
import xk.TextDecoder;

public class MoviesFragment extends Fragment implements TrackListListener {

    public static boolean isTvMode;
    private Dialog dialog;
    public boolean isTvShows;
    public Track currentChannel;
    private VerticalGridView episodesGrid;
    private EpisodeAdapter episodeAdapter;
    public int episodeNumber;
    int selectedEpisode;
    private List<String> selectionKeys;
    public boolean isLoading;
    private VerticalGridView directoryGrid;
    private ImageView posterView;
    private VodItem2 currentItem2;
    View rootView2;
    private boolean isBusy2 = false;
    public boolean isRefreshing = false;
    private HorizontalGridView horizontalGrid = null;
    private VerticalGridView detailsGrid = null;
    private int loadState = 0;
    private VodItem currentItem = new VodItem();
    public String streamUrl;
    private String searchQuery;
    public String currentFolder;
    public boolean isSearching;
    private boolean shouldFocusEpisodePanel;
    private String selectedKey;
    private List<TvShowProgress> categories;
    private int lastPlayedSeason;
    private int lastPlayedEpisode;
    private boolean isDirty;
    private int currentSeason;
    Observable loader;
    private List<String> downloadPaths;

    public void playStream(String url, EpisodeInfo episode, VodItem2 item) {
        if (!AppSettings.isActivated) {
            ((AppSettings) getActivity()).showActivationDialog();
            return;
        }
        String numberText = "";
        int parseInt = Integer.parseInt("");
        int mode = 1;
        Handler handler = null;
        boolean fromStart = false;
        SharedPreferences preferences;
        if (parseInt != 0) {
            preferences = null;
        } else {
            syncWatchHistory(true);
            shouldFocusEpisodePanel = false;
            preferences = AppSettings.preferences;
        }
        int key1 = StringCrypto.randomKey();
        String prefKey = StringCrypto.decode(3, key1 * 3 % key1 == 0 ? "" : TextDecoder.decode("", 96, 68));
        int part1;
        int part2;
        int part3;
        if (Integer.parseInt("") != 0) {
            part1 = 0;
            part2 = 0;
            part3 = 1;
        } else {
            part1 = 51;
            part2 = 125;
            part3 = 176;
        }
        int offset = part3 + part2 + part1;
        int key2 = StringCrypto.randomKey();
        String playerPackage = preferences.getString(prefKey,
                StringCrypto.decode(offset, key2 * 3 % key2 != 0 ? StringMask.decode("", 60) : ""));
        if (!playerPackage.isEmpty()) {
            try {
                int key3 = StringCrypto.randomKey();
                if (!playerPackage.equalsIgnoreCase(StringCrypto.decode(268, key3 * 5 % key3 == 0 ? "" : StringCrypto.decode(54, "")))) {
                    int key4 = StringCrypto.randomKey();
                    if (!playerPackage.equalsIgnoreCase(StringCrypto.decode(2457,
                            key4 * 2 % key4 == 0 ? "" : StringMask.decode("", 104)))) {
                        int key5;
                        Intent intent = new Intent(StringCrypto.decode(140,
                                (key5 = StringCrypto.randomKey()) * 4 % key5 == 0 ? "" : StringDecoder.decode("", 106)),
                                Uri.parse(url));
                        Uri uri = Uri.parse(url);
                        int key6 = StringCrypto.randomKey();
                        intent.setDataAndType(uri,
                                StringCrypto.decode(98, key6 * 4 % key6 == 0 ? "" : StringDecoder.decode("", 47)));
                        intent.setPackage(playerPackage);
                        startActivity(intent);
                        return;
                    }
                }
                AppSettings activity = (AppSettings) getActivity();
                boolean series = isTvShows;
                int step = 8;
                String stepText = "";
                if (series) {
                    FragmentActivity fragmentActivity = getActivity();
                    String text;
                    ModernPopUpController controller;
                    Track track;
                    int state;
                    if (Integer.parseInt("") != 0) {
                        text = "";
                        controller = null;
                        track = null;
                        state = 8;
                    } else {
                        controller = ModernPopUpController.getInstance((AppSettings) fragmentActivity, false);
                        track = currentChannel;
                        text = "";
                        state = 2;
                    }
                    if (state != 0) {
                        controller.setProgramAndChannel(track, episode, false);
                        activity.currentEpisodeIndex = selectedEpisode;
                        text = "";
                        state = 0;
                    } else {
                        state += 6;
                    }
                    if (Integer.parseInt(text) != 0) {
                        state += 10;
                    } else {
                        activity.currentSeasonNumber = episodeNumber;
                        activity.currentTrack = currentChannel;
                        state += 4;
                        text = "";
                    }
                    if (state != 0) {
                        activity.currentVodItem = null;
                        activity.currentVodItem2 = null;
                        text = "";
                        state = 0;
                    } else {
                        state += 12;
                    }
                    if (Integer.parseInt(text) != 0) {
                        state += 4;
                    } else {
                        selectedKey = currentChannel.getNameSafe();
                        state += 2;
                    }
                    MoviesFragment fragment;
                    if (state != 0) {
                        lastPlayedSeason = episodeNumber;
                        fragment = this;
                    } else {
                        fragment = null;
                    }
                    fragment.lastPlayedEpisode = selectedEpisode;
                    if (episode.getSeason() != 0 && episode.getResumePosition() != 0L) {
                        ((AppSettings) getActivity()).setStartPosition(episode.getResumePosition());
                    }
                } else {
                    FragmentActivity fragmentActivity = getActivity();
                    int state;
                    String text;
                    if (Integer.parseInt("") != 0) {
                        state = 15;
                        text = "";
                    } else {
                        ModernPopUpController.getInstance((AppSettings) fragmentActivity, false).setVodItems(item, currentItem, false);
                        state = 14;
                        text = "";
                    }
                    if (state != 0) {
                        activity.currentTrack = null;
                        activity.currentVodItem = currentItem;
                        text = "";
                    }
                    if (Integer.parseInt(text) == 0) {
                        activity.currentVodItem2 = item;
                        activity.currentEpisodeIndex = 0;
                    }
                    activity.currentSeasonNumber = -1;
                    this.isDirty = false;
                    if (item != null) {
                        selectedKey = item.getSortName();
                    } else {
                        selectedKey = currentItem2.getSortName();
                    }
                    if (currentItem2.getCount() != 0 && currentItem2.getSize() != 0L) {
                        ((AppSettings) getActivity()).setStartPosition(currentItem2.getSize());
                    }
                }
                activity.currentUrl = url;
                if (detailsGrid.getVisibility() == 0) {
                    showDetailLayout();
                }
                FragmentActivity fragmentActivity = getActivity();
                AppSettings playerActivity;
                boolean resume;
                if (Integer.parseInt("") != 0) {
                    stepText = "";
                    playerActivity = null;
                    fromStart = true;
                    resume = false;
                } else {
                    playerActivity = (AppSettings) fragmentActivity;
                    step = 13;
                    mode = -1;
                    resume = true;
                }
                if (step != 0) {
                    playerActivity.startPlayback(null, mode, fromStart, resume, null, url, false, false, true, false);
                } else {
                    numberText = stepText;
                }
                Handler mainHandler = Integer.parseInt(numberText) == 0 ? new Handler(Looper.getMainLooper()) : handler;
                MoviesFragment fragment = this;
                mainHandler.postDelayed(() -> fragment.restartPlayback(), 1000L);
                scheduleRefresh();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            StringBuilder builder = new StringBuilder();
            int part4;
            int part5;
            if (Integer.parseInt("") != 0) {
                part4 = 0;
                part5 = 0;
            } else {
                part4 = 9;
                mode = 123;
                part5 = 114;
            }
            int offset2 = part5 + (mode + part4);
            int key3 = StringCrypto.randomKey();
            AppLog.log(builder.append(StringCrypto.decode(offset2,
                    key3 * 5 % key3 == 0 ? "" : StringMask.decode("", 123))).append(url)
                    .toString());
            choosePlayer(url);
        }
    }

    @Override
    public void onProgramsLoaded(List<EpisodeInfo> programList, int selectedIndex) {
        TextView seasonTitleView = (TextView) rootView2.findViewById(R.id.seasonName);
        int step = 0;
        int lastIndexWithSeason = 0;
        for (int i = 0; i < programList.size(); i++) {
            if (programList.get(i).getSeason() > 0) {
                lastIndexWithSeason = i + 1;
            }
        }
        try {
            if (!programList.get(0).getDirector().isEmpty()) {
                seasonTitleView.setText(programList.get(0).getDirector());
            } else {
                StringBuilder builder = new StringBuilder();
                int key = FirebaseStorage$2.a();
                seasonTitleView.setText(builder.append(FirebaseStorage$2.b(507,
                        key * 5 % key == 0 ? "" : FirebaseStorage$2.b(106, ""))).append(selectedIndex + 1)
                        .toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String numberText = "";
        int parseInt = Integer.parseInt("");
        String text2 = "";
        MoviesFragment fragment = null;
        String text;
        EpisodeAdapter adapter;
        int state;
        if (parseInt != 0) {
            text = "";
            adapter = null;
            state = 14;
        } else {
            episodeNumber = selectedIndex + 1;
            adapter = new EpisodeAdapter(programList, currentChannel.getRatingSafe(), getContext(), this, this);
            state = 13;
            text = "";
        }
        if (state != 0) {
            episodeAdapter = adapter;
            episodesGrid.setWindowAlignment(1);
            text = "";
        } else {
            step = state + 12;
        }
        if (Integer.parseInt(text) != 0) {
            step += 14;
            text2 = text;
        } else {
            episodesGrid.setAdapter(episodeAdapter);
            step += 8;
        }
        List<String> keys;
        EpisodeAdapter selectedAdapter;
        if (step != 0) {
            selectedAdapter = episodeAdapter;
            keys = selectionKeys;
            fragment = this;
        } else {
            numberText = text2;
            selectedAdapter = null;
            keys = null;
        }
        if (Integer.parseInt(numberText) == 0) {
            selectedAdapter.setSelection(keys, fragment.episodeNumber, currentChannel.getNameSafe());
        }
        episodeAdapter.setLabels(downloadPaths);
        int selection = lastIndexWithSeason >= programList.size() ? lastIndexWithSeason - 1 : lastIndexWithSeason;
        episodesGrid.setSelectedPosition(selection);
        episodesGrid.setOnKeyInterceptListener(event -> isTvKeyMode(event));
    }

    public void launchInstalledApp(PackageInfo pkg, String m3UUrl) {
        int base = 62;
        int extra = 1;
        try {
            SharedPreferences.Editor editor = AppSettings.preferences.edit();
            int part1;
            int part2;
            int part3;
            if (Integer.parseInt("") != 0) {
                part1 = 0;
                part2 = 1;
                part3 = 0;
            } else {
                part1 = 50;
                part2 = 112;
                part3 = 62;
            }
            int offset = part3 + (part2 + part1);
            int key1 = FirebaseStorage$2.a();
            editor.putString(FirebaseStorage$2.b(offset,
                    key1 * 2 % key1 == 0 ? ""
                    : StringDecoder.decode("", 65)), pkg.packageName).apply();
            try {
                dialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (m3UUrl != null) {
                int key2;
                Intent intent = new Intent(FirebaseStorage$2.b(240,
                        (key2 = FirebaseStorage$2.a()) * 4 % key2 != 0 ? StringDecoder.decode("", 114)
                        : ""), Uri.parse(m3UUrl));
                Uri uri = Uri.parse(m3UUrl);
                int key3 = FirebaseStorage$2.a();
                intent.setDataAndType(uri,
                        FirebaseStorage$2.b(96,
                        key3 * 5 % key3 == 0 ? ""
                        : StringDecoder.decode("", 28)));
                intent.setPackage(pkg.packageName);
                startActivity(intent);
            }
        } catch (Exception e) {
            int part;
            if (Integer.parseInt("") != 0) {
                part = 1;
                base = 0;
            } else {
                part = 242;
            }
            int offset = base + part;
            int key1 = FirebaseStorage$2.a();
            String title = FirebaseStorage$2.b(offset, key1 * 4 % key1 == 0 ? "" : StringCrypto.decode(48, ""));
            int part2;
            if (Integer.parseInt("") != 0) {
                part2 = 0;
            } else {
                part2 = 56;
                extra = 126;
            }
            int offset2 = part2 + extra;
            int key2 = FirebaseStorage$2.a();
            showDialog(title, FirebaseStorage$2.b(offset2,
                    key2 * 4 % key2 == 0 ? ""
                    : TextDecoder.decode("", 12, 48)), false);
        }
    }

    @Override
    public void onPositionChanged(int position) {
        try {
            if (position == -1) {
                loadMainGrid();
            } else if (position < currentSeason) {
                selectGroupAt(position, true, false, true, true, 1);
            } else {
                selectGroupAt(position, false, false, true, true, 1);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public void playPreviousEpisode(int position) {
        int nextPosition = position - 1;
        try {
            selectGroupAt(nextPosition, true, true, true, false, 1);
        } catch (MoviesFragment$Exception e2) {
        }
    }

    @Override
    public void onCountChanged(Integer count) {
    }

    public void focusSeasons() {
        BaseGridView grid = this.directoryGrid;
        if (grid != null) {
            int state;
            if (Integer.parseInt("") != 0) {
                state = 7;
            } else {
                grid.setSelectedPosition(0);
                this.directoryGrid.requestFocus();
                state = 13;
            }
            (state != 0 ? (AppSettings) getActivity() : null).menuFocused = false;
            ((AppSettings) getActivity()).contentFocused = true;
            isBusy2 = true;
        }
    }

    @Override
    public void onSectionSelected(Section sectionData) {
        Context context = getContext();
        int key = StringCrypto.randomKey();
        String message = StringCrypto.decode(20,
                key * 4 % key != 0 ? StringCrypto.decode(89, "") : "");
        int state;
        String url;
        MoviesFragment fragment;
        if (Integer.parseInt("") != 0) {
            state = 4;
            url = null;
            fragment = null;
        } else {
            Toast.makeText(context, message, 0).show();
            url = sectionData.getUrl();
            fragment = this;
            state = 13;
        }
        if (state != 0) {
            fragment.streamUrl = url;
            currentFolder = sectionData.getFolder();
        }
        new ArchiveWriteTask().execute(new File[0]);
    }

    public void refreshRow(boolean countChanged) {
        try {
            ((SeriesRowAdapter) horizontalGrid.getAdapter()).refreshItem(loadState, countChanged, -1);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onFilterApplied(DownloadRecord song, String activityname) {
        StringBuilder builder = null;
        try {
            boolean finished = song.isFinished();
            int extra = 1;
            if (finished) {
                int offset = Integer.parseInt("") != 0 ? 1 : 228;
                int key1 = StringCrypto.randomKey();
                String message = StringCrypto.decode(offset,
                        key1 * 4 % key1 == 0 ? ""
                        : FirebaseStorage$2.b(93, ""));
                int parseInt = Integer.parseInt("");
                String text2 = "";
                int state;
                String text;
                Context context;
                if (parseInt != 0) {
                    state = 5;
                    text = "";
                    context = null;
                } else {
                    AppLog.log(message);
                    context = getContext();
                    text = "";
                    state = 14;
                }
                String bucket;
                String localPath;
                String category;
                if (state != 0) {
                    bucket = song.getBucket();
                    localPath = song.getLocalPath();
                    category = song.getCategory();
                    text = "";
                    state = 0;
                } else {
                    state += 11;
                    bucket = null;
                    localPath = null;
                    category = null;
                }
                String subtitle;
                String cover;
                String checksum;
                if (Integer.parseInt(text) != 0) {
                    state += 12;
                    subtitle = null;
                    cover = null;
                    checksum = null;
                    text2 = text;
                } else {
                    subtitle = song.getSubtitle();
                    cover = song.getCover();
                    checksum = song.getChecksum();
                    state += 3;
                }
                String thumbnail;
                String contentType;
                String recordId;
                if (state != 0) {
                    thumbnail = song.getThumbnail();
                    contentType = song.getContentType();
                    recordId = song.getRecordId();
                    text2 = "";
                    state = 0;
                } else {
                    state += 12;
                    thumbnail = null;
                    contentType = null;
                    recordId = null;
                }
                StringBuilder logBuilder;
                int part;
                if (Integer.parseInt(text2) != 0) {
                    state += 9;
                    logBuilder = null;
                    part = 0;
                } else {
                    ViewUtils.openDownload(context, bucket, localPath, category, subtitle, cover, checksum, thumbnail, contentType, recordId);
                    logBuilder = new StringBuilder();
                    state += 7;
                    part = 16;
                }
                int base;
                if (state != 0) {
                    base = 50;
                    extra = 66;
                } else {
                    base = part;
                    part = 0;
                }
                int offset2 = base + (extra + part);
                int key2 = StringCrypto.randomKey();
                AppLog.log(logBuilder.append(StringCrypto.decode(offset2,
                        key2 * 5 % key2 == 0 ? "" : StringDecoder.decode("", 72)))
                        .append(song.buildKey()).toString());
            } else {
                Intent intent = new Intent(getContext(), PlayerActivity.class);
                int key1 = StringCrypto.randomKey();
                intent.putExtra(StringCrypto.decode(190,
                        key1 * 5 % key1 != 0 ? StringDecoder.decode("", 77) : ""), song.getRemark());
                int key2 = StringCrypto.randomKey();
                intent.putExtra(StringCrypto.decode(3,
                        key2 * 5 % key2 != 0 ? StringCrypto.decode(99, "") : ""), true);
                int key3 = StringCrypto.randomKey();
                intent.putExtra(StringCrypto.decode(288,
                        key3 * 5 % key3 != 0 ? StringCrypto.decode(28, "") : ""), song.getBucket());
                startActivity(intent);
            }
        } catch (Exception e) {
            Throwable error = e;
            try {
                Context context;
                StringBuilder messageBuilder;
                int factor;
                if (Integer.parseInt("") != 0) {
                    context = null;
                    messageBuilder = null;
                    factor = 0;
                } else {
                    context = getContext();
                    messageBuilder = new StringBuilder();
                    factor = 15;
                }
                int offset = factor * 7;
                int key = StringCrypto.randomKey();
                Toast.makeText(context,
                        messageBuilder.append(StringCrypto.decode(offset,
                        key * 3 % key != 0 ? StringDecoder.decode("", 60) : ""))
                        .append(error.getMessage()).toString(), 0).show();
            } catch (Exception e3) {
                Context context;
                int factor;
                if (Integer.parseInt("") != 0) {
                    context = null;
                    factor = 0;
                } else {
                    context = getContext();
                    builder = new StringBuilder();
                    factor = 29;
                }
                int offset = factor * 19;
                int key = StringCrypto.randomKey();
                Toast.makeText(context,
                        builder.append(StringCrypto.decode(offset,
                        key * 3 % key != 0 ? TextDecoder.decode("", 74, 107) : ""))
                        .append(e3.getMessage()).toString(), 0).show();
            }
        }
    }
}
