package com.gardario.im.vod;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;
import com.gardario.im.broadcast.DownloadReceiver;
import app.concurrent.ViewUtils;
import logging.AppLog;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import api.TrackListListener;
import api.AppSettings;
import app.adapter.StringCrypto;
import catalog.Category;
import files.FilePickerUtils;

import vod.VodItem;
import vod.Track;
import vod.SeriesInfo;
import vod.EpisodeItem;
import vod.DownloadRecord;
import adapter.SeasonsAdapter;
import app.vod.rows.SettingsAdapter;

import cipher.CharDecoder;
import codec.StringDecoder;

import text.TextDecoder;

public class MoviesFragment extends Fragment implements TrackListListener {
    public boolean isTvShows;
    public Track currentChannel;
    private SeriesInfo seriesInfo;
    private VerticalGridView seasonsGridView;
    private VerticalGridView episodesGridView;
    Handler refreshHandler;
    private int categoryId;
    private VerticalGridView mainGridView;
    private View rootView;
    private SettingsAdapter listAdapter;
    public boolean isLoading;
    private VerticalGridView moviesGridView;
    private MoviesFragment.PlaylistLoadTask playlistLoadTask;
    private ImageView itemImageView;
    View rootView2;
    private ImageButton watchNowButton;
    public boolean isActive = false;
    private VerticalGridView detailGridView = null;
    public String downloadDir = "";
    private String archivePath;
    public String domain;
    public String streamUrl;
    private String searchQuery;
    private String password;
    public String currentFolder;
    public boolean useDefaultDirectory;
    private List<Category> categories;
    private boolean hiddenSafe;
    private int currentSeason;
    private List<DownloadRecord> downloadItems;
    private List<String> downloadList;
    boolean isDestroyed;
    final Runnable refreshRunnable;

    private void startDownload(String title, String url, VodItem item, EpisodeItem episode) {
        Intent intent = new Intent(getContext(), DownloadReceiver.class);
        int guard = Integer.parseInt("");
        String toastFlag = "";
        int recordStep = 9;
        int step;
        Calendar calendar;
        StringBuilder builder;
        String flag;
        if (guard != 0) {
            step = 7;
            flag = "";
            intent = null;
            calendar = null;
            builder = null;
        } else {
            calendar = Calendar.getInstance();
            builder = new StringBuilder();
            flag = "";
            step = 9;
        }
        // The file name ends with the current day, month and hour
        String separator;
        if (step != 0) {
            builder.append(calendar.get(5));
            flag = "";
            separator = "";
            step = 0;
        } else {
            step += 8;
            separator = null;
        }
        int dateGuard = Integer.parseInt(flag);
        int toastStep = 3;
        int datePart;
        if (dateGuard != 0) {
            step += 13;
            datePart = 1;
        } else {
            builder.append(separator);
            datePart = calendar.get(2);
            step += 3;
            flag = "";
        }
        if (step != 0) {
            datePart++;
            builder.append(datePart);
            datePart = calendar.get(11);
            flag = "";
            step = 0;
        } else {
            step += 12;
        }
        String timestamp;
        if (Integer.parseInt(flag) != 0) {
            step += 12;
            timestamp = null;
        } else {
            timestamp = builder.append(datePart).toString();
            builder = new StringBuilder();
            step += 8;
            flag = "";
        }
        String trimmed;
        String pattern;
        String replacement;
        if (step != 0) {
            trimmed = title.trim();
            pattern = "";
            flag = "";
            replacement = "";
        } else {
            trimmed = null;
            pattern = null;
            replacement = null;
        }
        if (Integer.parseInt(flag) == 0) {
            builder.append(trimmed.replaceAll(pattern, replacement));
            trimmed = "";
        }
        String fileName = builder.append(trimmed).append(timestamp.trim()).toString();
        StringBuilder actionBuilder = new StringBuilder();
        int actionSeed = StringCrypto.seed();
        intent.setAction(actionBuilder.append(StringCrypto.decode(278,
                actionSeed * 5 % actionSeed == 0 ? "" : TextDecoder.decode("", 123, 2)))
                .append(System.currentTimeMillis()).toString());
        int idKeySeed = StringCrypto.seed();
        String idKey = StringCrypto.decode(316,
                idKeySeed * 3 % idKeySeed != 0 ? StringDecoder.decode("", 76)
                : "");
        StringBuilder idBuilder = new StringBuilder();
        int idSeed = StringCrypto.seed();
        intent.putExtra(idKey,
                idBuilder.append(StringCrypto.decode(242,
                idSeed * 4 % idSeed == 0 ? "" : TextDecoder.decode("", 117, 2)))
                .append(System.currentTimeMillis()).toString());
        intent.putExtra(getString(R.string.r_link), url);
        int nameSeed = StringCrypto.seed();
        intent.putExtra(StringCrypto.decode(3, nameSeed * 4 % nameSeed == 0 ? "" : FirebaseStorage$2.b(84, "")), fileName);
        int archiveSeed = StringCrypto.seed();
        intent.putExtra(StringCrypto.decode(326,
                archiveSeed * 2 % archiveSeed == 0 ? ""
                : CharDecoder.decode("",
                35)), archivePath);
        int streamSeed = StringCrypto.seed();
        intent.putExtra(StringCrypto.decode(334, streamSeed * 4 % streamSeed == 0 ? "" : TextDecoder.decode("", 54, 103)), streamUrl);
        int folderSeed = StringCrypto.seed();
        intent.putExtra(StringCrypto.decode(150,
                folderSeed * 5 % folderSeed == 0 ? ""
                : FirebaseStorage$2.b(94, "")), currentFolder);
        int querySeed = StringCrypto.seed();
        intent.putExtra(StringCrypto.decode(206, querySeed * 4 % querySeed != 0 ? CharDecoder.decode("", 122) : ""), searchQuery);
        int passwordSeed = StringCrypto.seed();
        intent.putExtra(StringCrypto.decode(246,
                passwordSeed * 3 % passwordSeed != 0 ? StringCrypto.decode(99, "") : ""), password);
        int domainSeed = StringCrypto.seed();
        intent.putExtra(StringCrypto.decode(220, domainSeed * 4 % domainSeed != 0 ? TextDecoder.decode("", 34, 21) : ""),
                domain);
        if (Integer.parseInt("") != 0) {
            toastStep = 4;
            toastFlag = "";
        } else {
            getActivity().sendBroadcast(intent);
        }
        Context context;
        StringBuilder messageBuilder;
        int messageStep;
        if (toastStep != 0) {
            context = getContext();
            messageBuilder = new StringBuilder();
            messageStep = 0;
            toastFlag = "";
        } else {
            messageStep = toastStep + 9;
            context = null;
            messageBuilder = null;
        }
        String itemTitle;
        if (Integer.parseInt(toastFlag) != 0) {
            messageStep += 15;
            itemTitle = null;
        } else {
            messageBuilder.append("");
            itemTitle = item.getTitle();
            messageStep += 11;
        }
        int firstKey;
        int secondKey;
        int thirdKey;
        int fourthKey;
        if (messageStep != 0) {
            messageBuilder.append(itemTitle);
            firstKey = 40;
            secondKey = 9;
            thirdKey = 40;
            fourthKey = 9;
        } else {
            secondKey = 0;
            thirdKey = 0;
            firstKey = 0;
            fourthKey = 0;
        }
        int messageKey = thirdKey + (secondKey + (firstKey + fourthKey));
        int toastSeed = StringCrypto.seed();
        Toast.makeText(context,
                messageBuilder.append(StringCrypto.decode(messageKey,
                toastSeed * 3 % toastSeed == 0
                ? ""
                : StringDecoder.decode("", 76))).toString(), 1).show();
        DownloadRecord record;
        if (episode.hasInfo()) {
            record = new DownloadRecord(fileName, episode.getInfo().getStreamUrl(), categoryId, fileName + "" + episode.getExtension());
            if (Integer.parseInt("") != 0) {
                recordStep = 12;
                record = null;
            } else {
                record.setTitle(episode.getTitle());
            }
            if (recordStep != 0) {
                record.setPosterUrl(episode.getInfo().getPosterUrl());
            }
            record.setDescription(episode.getInfo().getDescription());
        } else {
            int suffixSeed;
            int pathSuffixSeed;
            record = new DownloadRecord(new StringBuilder().append(fileName)
                    .append(StringCrypto.decode(254,
                    (suffixSeed = StringCrypto.seed()) * 5 % suffixSeed != 0 ? FirebaseStorage$2.b(17, "") : "")).toString(),
                    item.getStreamUrl(), categoryId,
                    new StringBuilder().append(fileName)
                    .append(StringCrypto.decode(144,
                    (pathSuffixSeed = StringCrypto.seed()) * 4 % pathSuffixSeed == 0 ? "" : FirebaseStorage$2.b(83, ""))).toString());
            record.setTitle(item.getTitle());
            record.setPosterUrl(item.getPosterUrl());
            record.setDescription(item.getDescription());
        }
        record.setServerInfo(archivePath, domain, streamUrl, searchQuery, password, currentFolder);
        if (Integer.parseInt("") == 0) {
            downloadItems.add(record);
        }
        downloadList.add(extractLabel(item));
        startDownloadBatch();
    }

    private void confirmHideTrending(View view) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
        int titleRes;
        StringBuilder titleBuilder;
        Fragment fragment;
        if (Integer.parseInt("") != 0) {
            titleRes = 1;
            titleBuilder = null;
            fragment = null;
        } else {
            titleBuilder = new StringBuilder();
            fragment = this;
            titleRes = R.string.hide;
        }
        String title = titleBuilder.append(fragment.getString(titleRes)).append(" ")
                .append(isTvShows ? getString(R.string.top_10_tv_shows_trending) : getString(R.string.top_10_trending)).toString();
        StringBuilder messageBuilder;
        Fragment messageFragment;
        if (Integer.parseInt("") != 0) {
            messageBuilder = null;
            messageFragment = null;
        } else {
            builder = builder.setTitle(title);
            messageBuilder = new StringBuilder();
            messageFragment = this;
        }
        String message = messageBuilder.append(messageFragment.getString(R.string.would_you_like_to_hide)).append(" ")
                .append(isTvShows ? getString(R.string.top_10_tv_shows_trending) : getString(R.string.top_10_trending)).toString();
        MoviesFragment listener;
        if (Integer.parseInt("") != 0) {
            listener = null;
        } else {
            builder = builder.setMessage(message);
            message = getString(R.string.yes);
            listener = this;
        }
        builder.setPositiveButton(message, (dialog, which) -> listener.hideTrending(dialog, which))
                .setNegativeButton(getString(R.string.cancel), null).show();
    }

    private void handleDirectoryResult(ActivityResult result) {
        if (result.getResultCode() == -1) {
            for (Object uri : FilePickerUtils.getUris(result.getData())) {
                String listFlag = "";
                int guard = Integer.parseInt("");
                String layoutFlag = "";
                View view = null;
                String pathFlag;
                File file;
                int fileStep;
                if (guard != 0) {
                    pathFlag = "";
                    file = null;
                    fileStep = 8;
                } else {
                    file = FilePickerUtils.getFile((Uri) uri);
                    fileStep = 3;
                    pathFlag = "";
                }
                String[] parts;
                if (fileStep != 0) {
                    parts = file.getAbsolutePath().split("");
                    pathFlag = "";
                } else {
                    parts = null;
                }
                int length = parts.length;
                int layoutId = 1;
                String folderName = parts[length - 1];
                String path;
                SharedPreferences.Editor editor;
                if (Integer.parseInt(pathFlag) != 0) {
                    path = null;
                    editor = null;
                } else {
                    path = file.getAbsolutePath();
                    editor = AppSettings.preferences.edit();
                }
                // Remember the chosen download directory
                int pathSeed = StringDecoder.seed();
                String pathKey = pathSeed * 2 % pathSeed == 0 ? "" : StringDecoder.decode("", 29);
                if (Integer.parseInt("") == 0) {
                    editor = editor.putString(StringDecoder.decode(pathKey, 1911), path);
                }
                editor.apply();
                SharedPreferences.Editor flagEditor = AppSettings.preferences.edit();
                int flagSeed = StringDecoder.seed();
                String flagKey;
                if (flagSeed * 4 % flagSeed != 0) {
                    flagKey = TextDecoder.decode("",
                            102, 32);
                } else {
                    flagKey = "";
                }
                int step;
                String stepFlag;
                if (Integer.parseInt("") != 0) {
                    step = 9;
                    stepFlag = "";
                } else {
                    flagKey = StringDecoder.decode(flagKey, 108);
                    step = 14;
                    stepFlag = "";
                }
                MoviesFragment resetTarget;
                if (step != 0) {
                    flagEditor.putBoolean(flagKey, false).apply();
                    resetTarget = this;
                    stepFlag = "";
                    step = 0;
                } else {
                    step += 9;
                    resetTarget = null;
                }
                View rootLayout;
                if (Integer.parseInt(stepFlag) != 0) {
                    step += 14;
                    rootLayout = null;
                } else {
                    resetTarget.useDefaultDirectory = false;
                    rootLayout = rootView;
                    step += 2;
                    layoutId = R.id.mainLayout;
                    stepFlag = "";
                }
                MoviesFragment layoutTarget;
                if (step != 0) {
                    ViewUtils.setChildrenEnabled((ViewGroup) rootLayout.findViewById(layoutId), false);
                    layoutTarget = this;
                    stepFlag = "";
                    step = 0;
                } else {
                    step += 9;
                    layoutTarget = null;
                }
                if (Integer.parseInt(stepFlag) != 0) {
                    step += 15;
                    layoutFlag = stepFlag;
                } else {
                    layoutTarget.rootView.findViewById(R.id.dirTypeLayout).setVisibility(8);
                    step += 9;
                }
                if (step != 0) {
                    view = rootView.findViewById(R.id.verticalList);
                } else {
                    listFlag = layoutFlag;
                }
                if (Integer.parseInt(listFlag) == 0) {
                    view.setVisibility(0);
                    view = rootView.findViewById(R.id.verticalList);
                }
                view.requestFocus();
                downloadDir = path;
                RecyclerView.Adapter adapter = listAdapter;
                if (adapter != null) {
                    try {
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void onPlayClick(View view) {
        try {
            playAtIndex(currentSeason);
        } catch (MoviesFragment$Exception e) {}
    }

    private void showMainLayout() {
        if (getActivity() != null) {
            getActivity().findViewById(R.id.relativeLayout3).setVisibility(0);
        }
    }

    final void onDestroyCleanup() {
        int seed = StringDecoder.seed();
        String message;
        if (seed * 2 % seed != 0) {
            message = TextDecoder.decode("", 106, 92);
        } else {
            message = "";
        }
        Object[] args;
        if (Integer.parseInt("") != 0) {
            args = null;
        } else {
            message = StringDecoder.decode(message, 4);
            args = new Object[0];
        }
        AppLog.debug(message, args);
        isDestroyed = true;
        Handler handler = refreshHandler;
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
            refreshHandler = null;
        }
    }

    private void setupGrids() {
        if (seriesInfo != null) {
            if (detailGridView.getVisibility() == 0) {
                hideDetailGrid();
            }
            String finalFlag = "";
            int guard = Integer.parseInt("");
            int layoutStep = 4;
            int gridStep;
            if (guard != 0) {
                gridStep = 4;
            } else {
                seasonsGridView = (VerticalGridView) rootView2.findViewById(R.id.seasonsGirdView);
                gridStep = 8;
            }
            MoviesFragment watchTarget = null;
            View view;
            MoviesFragment gridOwner;
            if (gridStep != 0) {
                view = rootView2.findViewById(R.id.episodesGridView);
                gridOwner = this;
            } else {
                view = null;
                gridOwner = null;
            }
            gridOwner.episodesGridView = (VerticalGridView) view;
            SeasonsAdapter seasonsAdapter = new SeasonsAdapter(seriesInfo, getContext(), this, this);
            if (AppSettings.useLinearLayoutManager) {
                seasonsGridView.setLayoutManager(Integer.parseInt("") != 0 ? null : new LinearLayoutManager(getContext()));
                episodesGridView.setLayoutManager(new LinearLayoutManager(getContext()));
            }
            RecyclerView seasonsGrid = seasonsGridView;
            int adapterGuard = Integer.parseInt("");
            String animFlag = "";
            String buttonFlag;
            int buttonStep;
            if (adapterGuard != 0) {
                buttonFlag = "";
                buttonStep = 5;
            } else {
                seasonsGrid.setAdapter(seasonsAdapter);
                seasonsGridView.requestFocus();
                buttonStep = 7;
                buttonFlag = "";
            }
            boolean showWatchNow = false;
            View buttonSource;
            if (buttonStep != 0) {
                buttonSource = rootView2.findViewById(R.id.favAddButton);
                buttonFlag = "";
                buttonStep = 0;
            } else {
                buttonStep += 13;
                buttonSource = null;
            }
            int buttonId;
            ImageButton favoriteButton;
            if (Integer.parseInt(buttonFlag) != 0) {
                buttonStep += 9;
                buttonId = 1;
                favoriteButton = null;
            } else {
                favoriteButton = (ImageButton) buttonSource;
                buttonSource = rootView2;
                buttonStep += 5;
                buttonId = R.id.trailerButton;
            }
            View trailerButton;
            if (buttonStep != 0) {
                trailerButton = (ImageButton) buttonSource.findViewById(buttonId);
                buttonSource = rootView2;
            } else {
                trailerButton = null;
            }
            View backButton = (ImageButton) buttonSource.findViewById(R.id.seriesBackButton);
            if (AppSettings.hideFavoriteButton) {
                favoriteButton.setVisibility(8);
            }
            if (!currentChannel.isFavorite()) {
                favoriteButton.setImageResource(android.R.drawable.btn_star_big_off);
            } else {
                favoriteButton.setImageResource(android.R.drawable.btn_star_big_on);
            }
            MoviesFragment owner = this;
            ImageButton favorite = favoriteButton;
            favoriteButton.setOnClickListener(clicked -> owner.toggleFavorite(favorite, clicked));
            String layoutFlag;
            if (Integer.parseInt("") != 0) {
                layoutFlag = "";
            } else {
                trailerButton.setOnClickListener(clicked -> owner.playTrailer(clicked));
                backButton.setOnClickListener(clicked -> owner.showMainGrid(clicked));
                layoutFlag = "";
                layoutStep = 15;
            }
            // Slide the main grid out and the seasons layout in
            View mainGrid;
            if (layoutStep != 0) {
                mainGrid = (ViewGroup) rootView2.findViewById(R.id.mainGridLayout);
                layoutStep = 0;
                layoutFlag = "";
            } else {
                layoutStep += 14;
                mainGrid = null;
            }
            View seasonsView;
            if (Integer.parseInt(layoutFlag) != 0) {
                layoutStep += 12;
                seasonsView = null;
                mainGrid = null;
            } else {
                seasonsView = rootView2.findViewById(R.id.seasonsLayout);
                layoutStep += 15;
                layoutFlag = "";
            }
            View seasonsLayout;
            Context context;
            int animRes;
            int animStep;
            if (layoutStep != 0) {
                seasonsLayout = (LinearLayout) seasonsView;
                context = getContext();
                animRes = android.R.anim.slide_out_right;
                animStep = 0;
                layoutFlag = "";
            } else {
                seasonsLayout = null;
                animStep = layoutStep + 8;
                animRes = 1;
                context = null;
            }
            if (Integer.parseInt(layoutFlag) != 0) {
                animStep += 11;
                animFlag = layoutFlag;
            } else {
                mainGrid.startAnimation(AnimationUtils.loadAnimation(context, animRes));
                animStep += 12;
            }
            Context animContext;
            if (animStep != 0) {
                mainGrid.setVisibility(8);
                animContext = getContext();
                animStep = 0;
            } else {
                animStep += 10;
                animContext = null;
                finalFlag = animFlag;
            }
            if (Integer.parseInt(finalFlag) == 0) {
                seasonsLayout.startAnimation(AnimationUtils.loadAnimation(animContext, android.R.anim.slide_in_left));
            }
            animStep += 12;
            if (animStep != 0) {
                seasonsLayout.setVisibility(0);
                showWatchNow = true;
                watchTarget = this;
            }
            watchTarget.updateWatchNowButton(showWatchNow);
            rootView2.findViewById(R.id.seriesWatchNow).requestFocus();
        }
    }

    private void onBackClick(View view) {
        try {
            goBack(true);
        } catch (MoviesFragment$Exception e) {}
    }
}
