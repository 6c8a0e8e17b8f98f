package com.gardario.im.vod;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.VerticalGridView;

import api.AppSettings;
import api.BooksViewModel;
import api.TrackListListener;

import ciphers.StringCipher;

import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;

import app.adapter.StringCrypto;

import decoding.StringDecoder;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;
import java.util.List;

import app.model2.TvShowProgress;

import reactive.Subscription;

import app.vod.rows.Top10Adapter;

import app.sync.FirestoreSyncManager;

import textcodec.TextDecoder;

import tv.lanmevia.styles.ImSwitch;

import app.concurrent.RealmConfigHelper;
import app.concurrent.ViewUtils;

import vod.DownloadRecord;
import vod.EpisodeInfo;
import vod.MovieFile;
import vod.Playlist;
import vod.Track;
import vod.VodItem;
import vod.VodItem2;

public class MoviesFragment extends Fragment implements TrackListListener {
    private VodItem2 focusedItem;
    private androidx.activity.result.c_2<Intent> importPlaylistLauncher;
    public boolean isTvShows;
    public Track currentTrack;
    private Handler uiHandler;
    public int episodeNumber;
    private Realm realm;
    private TextView optionLabel;
    public boolean videoCompleted;
    private Subscription searchSubscription;
    private ViewGroup movieDetailView;
    private LinearLayout mainLayout;
    private Top10Adapter pageAdapter;
    private VerticalGridView channelGrid2;
    public boolean isPlaying;
    private MoviesFragment.DownloadTask loadTask;
    private ImageView posterView;
    private Handler timerHandler;
    public BooksViewModel adapter2;
    private VodItem2 selectedItem;
    View rootView2;
    private TextView countText;
    private String currentTitle;
    private ImageButton playButton3;
    public boolean isRefreshing = false;
    private String titlePrefix = "";
    private String titleSuffix = "";
    private String basePath = "";
    public boolean downloadPending = false;
    public boolean isOptionsEnabled = false;
    private VodItem mediaItem = new VodItem();
    private String searchTerm;
    private String sortedTitle;
    public boolean isLoading;
    private boolean optionsMenuOpen;
    private String titleText;
    private List<TvShowProgress> channelList;
    public boolean hasFocus;
    private boolean episodeUpdated;
    boolean destroyed;
    private int totalCount;

    @Override
    public void onItemPlay(VodItem2 videoItem) {
        String flagText = "";
        if (!AppSettings.accessGranted) {
            ((AppSettings) h0()).showAccessDenied();
            return;
        }
        try {
            selectedItem = videoItem;
            int flag = Integer.parseInt("");
            int step = 5;
            StringBuilder sb;
            String prefix;
            int stage;
            if (flag != 0) {
                sb = null;
                prefix = null;
                stage = 5;
            } else {
                sb = new StringBuilder();
                prefix = basePath;
                stage = 10;
            }
            int itemId = 1;
            int rand;
            int key;
            if (stage != 0) {
                sb.append(prefix);
                rand = FirebaseStorage$2.a();
                key = -87;
            } else {
                rand = 1;
                key = 1;
            }
            String separator = FirebaseStorage$2.b(key,
                    rand * 5 % rand != 0 ? StringDecoder.decode("", 48) : "");
            String emptyText;
            if (Integer.parseInt("") != 0) {
                emptyText = "";
            } else {
                sb.append(separator);
                sb.append(titlePrefix);
                emptyText = "";
                separator = "";
                step = 8;
            }
            int counter;
            if (step != 0) {
                sb.append(separator);
                sb.append(titleSuffix);
                counter = 0;
            } else {
                counter = 10 + step;
                flagText = emptyText;
            }
            if (Integer.parseInt(flagText) != 0) {
                counter += 9;
            } else {
                sb.append("");
                itemId = videoItem.getId();
                counter += 4;
            }
            MoviesFragment fragment;
            if (counter != 0) {
                sb.append(itemId);
                sb.append("");
                fragment = this;
            } else {
                fragment = null;
            }
            String randomString = sb.append(fragment.selectedItem.getPosterUrl()).toString();
            String playUrl = videoItem.isLocked() ? videoItem.getImages().getUrl() : randomString;
            saveEntry(videoItem, null);
            playEpisode(playUrl, null, videoItem);
        }
        catch (Exception e) {}
    }

    @Override
    public void onEpisodeSelected(VodItem2 channel, EpisodeInfo episode, boolean finished, int seasonNumber) {
        try {
            String selectedTitle = channel != null ? channel.getSortName() : currentTrack.getNameSafe();
            Realm stateRealm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
            stateRealm.executeTransactionAsync(r -> updateItemState(channel, selectedTitle, finished, r),
                    () -> sendItemInfo(channel, stateRealm));
            try {
                if (channel != null) {
                    hideOverlay();
                } else {
                    TvShowProgress channelProgress = new TvShowProgress();
                    int flag = Integer.parseInt("");
                    Realm historyRealm = null;
                    if (flag != 0) {
                        channelProgress = null;
                    } else {
                        channelProgress.setShowId(currentTrack.getNameSafe());
                    }
                    channelProgress.setSeasonNumber(seasonNumber);
                    channelProgress.setWatchedPercent(episodeNumber - 1);
                    StringBuilder sb = new StringBuilder().append(channelProgress.getShowId());
                    int rand = StringCrypto.randomKey();
                    channelProgress.setShowTitle(sb.append(StringCrypto.decryptString(100,
                            rand * 2 % rand == 0 ? "" : StringCrypto.decryptString(7, "")))
                            .append(episodeNumber).append("").append(seasonNumber).toString());
                    int base = 0;
                    channelProgress.setEpisodeNumber(finished ? 0 : 100);
                    channelProgress.setLastWatchedTime(finished ? 0L : 100L);
                    int step;
                    FirestoreSyncManager syncManager;
                    if (Integer.parseInt("") != 0) {
                        step = 10;
                        syncManager = null;
                    } else {
                        syncManager = FirestoreSyncManager.getOrCreate((AppSettings) h0(), adapter2);
                        step = 8;
                    }
                    String channelImage;
                    int offset;
                    if (step != 0) {
                        channelImage = currentTrack.getImageSafe();
                        base = 97;
                        offset = -47;
                    } else {
                        channelImage = null;
                        offset = 0;
                    }
                    int key = base + offset;
                    int rand2 = StringCrypto.randomKey();
                    String channelId = StringCrypto.decryptString(key, rand2 * 5 % rand2 != 0 ? StringCrypto.decryptString(106, "") : "");
                    if (Integer.parseInt("") == 0) {
                        syncManager.writeInBackground(channelImage, channelId, channelProgress);
                        historyRealm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
                    }
                    TvShowProgress progress = channelProgress;
                    Realm.Transaction transaction = r -> insertHistoryItem(progress, r);
                    Realm asyncRealm = historyRealm;
                    historyRealm.executeTransactionAsync(transaction, () -> closeRealm3(asyncRealm));
                }
            } catch (Exception e1) { e1.printStackTrace();}
        } catch (Exception e2) {e2.printStackTrace(); }
    }

    @Override
    public void onItemsUpdated(List<VodItem2> items) {

    }

    @Override
    public void S1() {
        destroyed = false;
        try {
            ((AppSettings) h0()).mainMenu.requestFocus();
        }
        catch(Exception e){e.printStackTrace();}
        super.S1();
    }

    // Opens the options layout when options are enabled, otherwise plays the item.
    @Override
    public void onItemOptions(LinearLayout optionsLayout, ViewGroup detailView, LinearLayout focusLayout, VodItem2 item) {
        try {
            if (isOptionsEnabled) {
                boolean opened = false;
                optionsLayout.setVisibility(View.VISIBLE);
                MoviesFragment fragment;
                if (Integer.parseInt("") != 0) {
                    fragment = null;
                } else {
                    focusLayout.requestFocus();
                    opened = true;
                    fragment = this;
                }
                fragment.optionsMenuOpen = opened;
                mainLayout = optionsLayout;
                movieDetailView = detailView;
            } else {
                onItemPlay(item);
            }
        } catch (MoviesFragment$Exception e) {}
    }

    @Override
    public void onItemMarked(VodItem2 movieItem, boolean isNew) {
        Realm markRealm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        String categoryId = null;
        try {
            if (!isNew) {
                markRealm.executeTransaction(r -> setItemFlag(movieItem, r));

                if (downloadPending) importLocalEntries(movieItem);
                FragmentActivity activity = h0();
                FirestoreSyncManager syncManager;
                if (Integer.parseInt("") != 0) {
                    syncManager = null;
                } else {
                    syncManager = FirestoreSyncManager.getOrCreate((AppSettings) activity, adapter2);
                    categoryId = movieItem.getCategoryId();
                }
                String documentPath = movieItem.getSortName();
                int rand = StringCipher.randomKey();
                syncManager.updateField(categoryId, documentPath,
                        StringCipher.decode(rand * 2 % rand != 0 ? StringDecoder.decode("", 88) : "", 1085), false);
            }
            else {
                markRealm.executeTransaction(r -> stopPlayback(movieItem, r));

                if (downloadPending) removeDownload(movieItem.getSortName());
                FragmentActivity activity = h0();
                FirestoreSyncManager syncManager;
                if (Integer.parseInt("") != 0) {
                    syncManager = null;
                } else {
                    syncManager = FirestoreSyncManager.getOrCreate((AppSettings) activity, adapter2);
                    categoryId = movieItem.getCategoryId();
                }
                String documentPath = movieItem.getSortName();
                int rand = StringCipher.randomKey();
                syncManager.updateField(categoryId, documentPath,
                        StringCipher.decode(rand * 5 % rand != 0 ? FirebaseStorage$2.b(117, "") : "", -7), true);
            }
            markRealm.close();

        } catch (Exception e2) { markRealm.close(); e2.printStackTrace(); }

    }

    @Override
    public void onItemProgress(VodItem2 movieItem, int position) {
        String flagText = "";
        try {
            if (!movieItem.isWatched()) return;

            if (hasFocus) {hasFocus = false; return;}

            focusedItem = movieItem;
            int flag = Integer.parseInt("");
            View emptyView = null;
            MoviesFragment fragment;
            if (flag != 0) {
                fragment = null;
            } else {
                selectedItem = focusedItem;
                fragment = this;
            }
            String displayTitle2 = selectedItem.getCast();
            String sortName = movieItem.getSortName();
            int step;
            TextView counterView;
            if (Integer.parseInt("") != 0) {
                step = 5;
                counterView = null;
            } else {
                fragment.prepareItem(displayTitle2, sortName, true, true);
                counterView = countText;
                step = 14;
            }
            StringBuilder sb;
            if (step != 0) {
                sb = new StringBuilder();
                sb.append(position);
            } else {
                sb = null;
            }
            int rand = StringCipher.randomKey();
            String separator = rand * 5 % rand == 0 ? "" : TextDecoder.decode("", 106, 80);
            MoviesFragment fragment1;
            if (Integer.parseInt("") != 0) {
                fragment1 = null;
            } else {
                sb.append(StringCipher.decode(separator, -20));
                fragment1 = this;
            }
            counterView.setText(sb.append(fragment1.totalCount).toString());
            if (movieItem.isLocked()) {
                bindMovieDetails(movieItem.getImages(), null);
            }
            else if (mediaItem == null || !movieItem.getSortName().equalsIgnoreCase(mediaItem.getPath())) {
                Handler handler = uiHandler;
                String emptyText;
                View root;
                int viewId;
                int stage;
                if (Integer.parseInt("") != 0) {
                    emptyText = "";
                    root = null;
                    viewId = 1;
                    stage = 14;
                } else {
                    handler.removeCallbacksAndMessages(null);
                    root = rootView2;
                    emptyText = "";
                    viewId = R.id.vodDescLayout;
                    stage = 7;
                }
                MoviesFragment fragment2;
                if (stage != 0) {
                    ViewUtils.setGroupEnabled((ViewGroup) root.findViewById(viewId), true);
                    stage = 0;
                    fragment2 = this;
                } else {
                    stage += 6;
                    flagText = emptyText;
                    fragment2 = null;
                }
                if (Integer.parseInt(flagText) != 0) {
                    stage += 14;
                } else {
                    fragment2.rootView2.findViewById(R.id.mainDescription).setVisibility(View.GONE);
                    stage += 11;
                }
                (stage != 0 ? rootView2.findViewById(R.id.vodDescLoading) : emptyView).setVisibility(View.VISIBLE);
                uiHandler.postDelayed(() -> refreshMovies(), 1000L);
            }
        } catch (MoviesFragment$Exception e) {}
    }

    @Override
    public void V1() {
        super.V1();
        if (searchSubscription != null) searchSubscription.cancel();

        onDestroyCleanup();
        destroyed = true;
        if(timerHandler!=null)
        timerHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onItemMenuAction(MovieFile file, VodItem2 channel) {

    }

    @Override
    public void onChannelClick(Track track, int position) {
        if (hasFocus) {hasFocus = false; return;  }

        String artist = track.getArtistSafe();
        String emptyText = "";
        int flag = Integer.parseInt("");
        int step = 15;
        String blank = "";
        int count = 1;
        String flagText;
        int stage;
        if (flag != 0) {
            flagText = "";
            stage = 15;
        } else {
            prepareItem(artist, track.getNameSafe(), true, true);
            stage = 3;
            flagText = "";
        }
        Handler handler = null;
        MoviesFragment fragment;
        if (stage != 0) {
            uiHandler.removeCallbacksAndMessages(null);
            fragment = this;
            flagText = "";
        } else {
            fragment = null;
        }
        TextView counterView;
        StringBuilder sb;
        if (Integer.parseInt(flagText) != 0) {
            counterView = null;
            sb = null;
            position = 1;
        } else {
            counterView = fragment.countText;
            sb = new StringBuilder();
        }
        sb.append(position);
        int rand = StringDecoder.randomKey();
        String separator = rand * 2 % rand == 0 ? "" : TextDecoder.decode("", 52, 36);
        int key;
        if (Integer.parseInt("") != 0) {
            step = 9;
            blank = "";
            key = 1;
        } else {
            key = 84;
        }
        if (step != 0) {
            sb.append(StringDecoder.decode(separator, key));
            count = totalCount;
        } else {
            emptyText = blank;
        }
        if (Integer.parseInt(emptyText) == 0) {
            counterView.setText(sb.append(count).toString());
            handler = uiHandler;
        }
        handler.postDelayed(() -> loadMovie(track), 800L);
    }

    public void loadSelectedItem(ImSwitch view, ProgressBar progressBar, String title) {

        if(view.getSwitch().isChecked()){

            progressBar.setVisibility(View.VISIBLE);
            if(!isTvShows) {
                Runnable runnable1 = () -> {
                  loadItemsAsync(title, progressBar);

                };
                Thread t1 = new Thread(runnable1);
                t1.start();

            }
            else{
                Runnable runnable2 = () -> {
                    loadMovieInBackground(title,progressBar);
                };
                Thread t2 = new Thread(runnable2);
                t2.start();
            }

        }
        else
        {
            int fallbackKey = 1;
            try{
                Context context = n0();
                StringBuilder sb = new StringBuilder();
                int rand = StringDecoder.randomKey();
                StringBuilder message = sb.append(StringDecoder.decode(rand * 2 % rand != 0 ? StringCipher.decode("", 42)
                        : "", Integer.parseInt("") != 0 ? 1 : 120)).append(title);
                int rand2 = StringDecoder.randomKey();
                String suffix = rand2 * 5 % rand2 == 0 ? "" : FirebaseStorage$2.b(75, "");
                int flag = Integer.parseInt("");
                String titleValue = null;
                Toast.makeText(context, flag != 0 ? null : message.append(StringDecoder.decode(suffix, 24)).toString(), Toast.LENGTH_SHORT).show();
                Playlist watchRef;
                if(isTvShows) {
                    RealmQuery query = realm.where(Playlist.class);
                    int rand3 = StringDecoder.randomKey();
                    String field;
                    if (rand3 * 4 % rand3 != 0) {
                        field = StringDecoder.decode("", 88);
                    } else {
                        field = "";
                    }
                    Boolean value;
                    if (Integer.parseInt("") != 0) {
                        value = null;
                    } else {
                        field = StringDecoder.decode(field, 4);
                        value = Boolean.TRUE;
                    }
                    RealmQuery query1 = query.equalTo(field, value);
                    int rand4 = StringDecoder.randomKey();
                    String field2;
                    if (rand4 * 4 % rand4 == 0) {
                        field2 = "";
                    } else {
                        field2 = StringDecoder.decode("", 110);
                    }
                    if (Integer.parseInt("") == 0) {
                        field2 = StringDecoder.decode(field2, 15);
                        titleValue = currentTitle;
                    }
                    RealmQuery query2 = query1.equalTo(field2, titleValue);
                    int rand5 = StringDecoder.randomKey();
                    watchRef = (Playlist) query2.equalTo(StringDecoder.decode(rand5 * 4 % rand5 != 0 ? StringDecoder.decode("", 88) : "",
                            Integer.parseInt("") != 0 ? 1 : 132), title).findFirst();
                }
                else {
                    RealmQuery query = realm.where(Playlist.class);
                    int rand3 = StringDecoder.randomKey();
                    String field = rand3 * 5 % rand3 == 0 ? ""
                            : StringCipher.decode("", 44);
                    int step;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        step = 10;
                        key = 1;
                    } else {
                        step = 14;
                        key = 296;
                    }
                    if (step != 0) {
                        query = query.equalTo(StringDecoder.decode(field, key), currentTitle);
                    }
                    int rand4 = StringDecoder.randomKey();
                    String field2 = rand4 * 2 % rand4 != 0 ? StringCipher.decode("", 126) : "";
                    int offset;
                    int base;
                    if (Integer.parseInt("") != 0) {
                        offset = 56;
                        base = 1;
                    } else {
                        offset = 82;
                        base = 194;
                    }
                    watchRef = (Playlist) query.equalTo(StringDecoder.decode(field2, base + offset), title).findFirst();
                }

                long id1;
                if (watchRef != null) {
                    id1 = watchRef.getId();
                    Realm realmHandle = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
                    realmHandle.executeTransaction(handle -> refreshStatus(watchRef, handle));
                    realmHandle.close();
                } else {
                    id1 = -1L;
                }
                Runnable runnable1 = () -> {
                    deleteRecord(id1);
                };
                Thread t1 = new Thread(runnable1);
                t1.start();


            }
            catch(Exception e)
            {
                int rand = StringDecoder.randomKey();
                String messageTitle = StringDecoder.decode(rand * 3 % rand == 0 ? "" : FirebaseStorage$2.b(108, ""),
                        Integer.parseInt("") == 0 ? 136 : fallbackKey);
                int rand2 = StringDecoder.randomKey();
                showMessage(messageTitle, StringDecoder.decode(rand2 * 4 % rand2 != 0 ? StringDecoder.decode("", 58)
                        : "",
                        231), false);
            }
        }
    }

    @Override
    public void onCategorySelected(DownloadRecord movieFile) {
        View root = this.rootView2;
        String flagText = "";
        int flag = Integer.parseInt("");
        String blank = "";
        TextView descriptionView = null;
        int step;
        TextView episodeSubtitleText;
        Fragment fragment;
        String stepText;
        if (flag != 0) {
            step = 4;
            stepText = "";
            episodeSubtitleText = null;
            fragment = null;
        } else {
            episodeSubtitleText = (TextView) root.findViewById(R.id.mainSeriesName);
            fragment = this;
            stepText = "";
            step = 5;
        }
        int stage = 0;
        TextView fileDurationText;
        if (step != 0) {
            fileDurationText = (TextView) fragment.h0().findViewById(R.id.fileNameTextView);
            stepText = "";
            step = 0;
        } else {
            step += 15;
            fileDurationText = null;
        }
        TextView videoFilePath;
        if (Integer.parseInt(stepText) != 0) {
            step += 9;
            videoFilePath = null;
        } else {
            videoFilePath = (TextView) h0().findViewById(R.id.filePathTextView);
            step += 11;
            stepText = "";
        }
        View sizeView;
        if (step != 0) {
            sizeView = h0().findViewById(R.id.fileSizeTextView);
            stepText = "";
        } else {
            stage = step + 8;
            sizeView = null;
            videoFilePath = null;
        }
        TextView videoFileSize;
        if (Integer.parseInt(stepText) != 0) {
            stage += 15;
            videoFileSize = null;
            blank = stepText;
        } else {
            videoFileSize = (TextView) sizeView;
            episodeSubtitleText.setText(movieFile.getBucket());
            stage += 8;
        }
        if (stage != 0) {
            descriptionView = (TextView) this.rootView2.findViewById(R.id.mainDescription);
        } else {
            flagText = blank;
        }
        if (Integer.parseInt(flagText) == 0) {
            descriptionView.setText(movieFile.getFileName());
        }
        File videoFile = new File(movieFile.getRemark());
        StringBuilder sb = new StringBuilder();
        int rand = StringCipher.randomKey();
        sb.append(StringCipher.decode(rand * 3 % rand == 0 ? "" : StringCrypto.decryptString(38, ""),244));
        sb.append(videoFile.getName());
        fileDurationText.setText(sb.toString());

        StringBuilder sb2 = new StringBuilder();
        int rand2 = StringCipher.randomKey();
        sb2.append(StringCipher.decode(rand2 * 4 % rand2 == 0 ? "" : TextDecoder.decode("", 101, 117),116));
        sb2.append(videoFile.getPath());
        videoFilePath.setText(sb2.toString());

        StringBuilder sb3 = new StringBuilder();
        int rand3 = StringCipher.randomKey();
        sb3.append(StringCipher.decode(rand3 * 3 % rand3 == 0 ? "" : StringCrypto.decryptString(56, ""),210));
        sb3.append(ViewUtils.formatFileSize(videoFile.length()));
        videoFileSize.setText(sb3.toString());

    }
}
