package com.gardario.im.vod;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import api.Constants;
import api.TrackListListener;
import catalog.CategoryItem;
import cipher.TextCipher;
import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;
import app.adapter.StringCrypto;
import download.RemoveDownloadTask;
import io.realm.Realm;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import log.AppLog;
import media.DateItem;
import media.MediaEntry;
import app.player.ModernPopUpController;
import rows.FoldersAdapter;
import app.vod.rows.GroupsAdapter;
import strings.StringDecoder;
import text.TextDecoder;
import tv.lanmevia.styles.ImSettingsButton;
import app.concurrent.RealmConfigHelper;
import app.concurrent.ViewUtils;
import vod.ApiError;
import vod.DownloadRecord;
import vod.KeyValue;
import vod.MediaItem;
import vod.Track;
import vod.Trailer;
import vod.VodItem;
import vod.VodItem2;

public class MoviesFragment extends Fragment implements TrackListListener {
    private VerticalGridView gridView;
    private ImageView posterView;
    private Dialog progressDialog;
    private List<DownloadRecord> downloadItems;
    public String streamUrl;

    // Stores the NAS connection settings and switches the screen to the folder list.
    @Override
    public void onSectionChanged(ApiError section) {
        try {
            String visibilityText = "";
            streamUrl = section.getUrl();
            currentFolder = section.getFolder();
            Dialog dialog = this.progressDialog;
            if (dialog != null) {
                dialog.cancel();
            }
            SharedPreferences.Editor editor = Constants.v4.edit();
            int seed = StringCrypto.key();
            String enabledKey = StringCrypto.decode(149, seed * 4 % seed != 0 ? TextCipher.decode("", 100) : "");
            int flagFirst;
            int flagSecond;
            int flagThird;
            int flagFourth;
            int flagBranch;
            if (Integer.parseInt("") != 0) {
                flagFirst = 0;
                flagSecond = 0;
                flagThird = 0;
                flagFourth = 0;
                flagBranch = 13;
            } else {
                editor = editor.putBoolean(enabledKey, true);
                flagFirst = 62;
                flagSecond = 62;
                flagThird = 82;
                flagFourth = 82;
                flagBranch = 5;
            }
            int flagCode;
            int flagSeed;
            if (flagBranch != 0) {
                flagCode = flagSecond + (flagFirst + flagThird + flagFourth);
                flagSeed = StringCrypto.key();
            } else {
                flagSeed = 1;
                flagCode = 1;
            }
            String flagKey = StringCrypto.decode(flagCode, flagSeed * 4 % flagSeed != 0 ? TextCipher.decode("", 111) : "");
            int domainBranch;
            int domainFirst;
            int domainSecond;
            int domainThird;
            if (Integer.parseInt("") != 0) {
                domainBranch = 15;
                domainFirst = 0;
                domainSecond = 0;
                domainThird = 0;
            } else {
                editor = editor.putBoolean(flagKey, true);
                domainBranch = 14;
                domainFirst = 30;
                domainSecond = 30;
                domainThird = 30;
            }
            int domainCode = domainBranch != 0 ? domainThird + (domainFirst + 30 + domainSecond) : 1;
            int domainSeed = StringCrypto.key();
            String domainKey = StringCrypto.decode(domainCode, domainSeed * 3 % domainSeed != 0 ? StringDecoder.decode("", 58) : "");
            int folderFirst;
            int folderBranch;
            int folderSecond;
            if (Integer.parseInt("") != 0) {
                folderFirst = 0;
                folderBranch = 5;
                folderSecond = 0;
            } else {
                editor = editor.putString(domainKey, domain);
                folderFirst = 19;
                folderBranch = 15;
                folderSecond = 54;
            }
            int folderCode = folderBranch != 0 ? folderFirst + (folderFirst + folderSecond + folderSecond) : 1;
            int folderSeed = StringCrypto.key();
            String folderKey = StringCrypto.decode(folderCode,
                    folderSeed * 2 % folderSeed == 0 ? ""
                    : FirebaseStorage$2.b(111, ""));
            int urlCheck = Integer.parseInt("");
            int queryFirst = 17;
            int urlBranch;
            int urlFirst;
            int urlSecond;
            if (urlCheck != 0) {
                urlBranch = 15;
                urlFirst = 0;
                urlSecond = 0;
            } else {
                editor = editor.putString(folderKey, currentFolder);
                urlBranch = 3;
                urlFirst = 31;
                urlSecond = 17;
            }
            int urlSum;
            if (urlBranch != 0) {
                urlSum = urlFirst + 17 + urlSecond;
            } else {
                urlFirst = urlSecond;
                urlSum = 1;
            }
            int urlCode = urlSum + urlFirst;
            int urlSeed = StringCrypto.key();
            String urlKey = StringCrypto.decode(urlCode, urlSeed * 2 % urlSeed != 0 ? StringCrypto.decode(30, "") : "");
            int archiveDividend;
            int archiveDivisor;
            if (Integer.parseInt("") != 0) {
                archiveDividend = 256;
                archiveDivisor = 256;
            } else {
                editor = editor.putString(urlKey, streamUrl);
                archiveDividend = 867;
                archiveDivisor = 245;
            }
            int archiveCode = archiveDividend / archiveDivisor;
            int archiveSeed = StringCrypto.key();
            String archiveKey = StringCrypto.decode(archiveCode,
                    archiveSeed * 4 % archiveSeed != 0 ? TextDecoder.decode("", 46, 39) : "");
            int querySecond;
            int queryBranch;
            if (Integer.parseInt("") != 0) {
                querySecond = 0;
                queryBranch = 11;
                queryFirst = 0;
            } else {
                editor = editor.putString(archiveKey, archivePath);
                querySecond = 55;
                queryBranch = 6;
            }
            int queryCode = queryBranch != 0 ? queryFirst + (queryFirst + querySecond + querySecond) : 1;
            int querySeed = StringCrypto.key();
            String queryKey = StringCrypto.decode(queryCode, querySeed * 2 % querySeed == 0 ? "" : StringDecoder.decode("", 67));
            int passwordFirst;
            int passwordBranch;
            int passwordSecond;
            if (Integer.parseInt("") != 0) {
                passwordFirst = 0;
                passwordBranch = 4;
                passwordSecond = 0;
            } else {
                editor = editor.putString(queryKey, this.searchQuery);
                passwordFirst = 78;
                passwordBranch = 2;
                passwordSecond = 7;
            }
            int passwordSum;
            if (passwordBranch != 0) {
                passwordSum = passwordSecond + (passwordFirst + 7);
            } else {
                passwordFirst = 0;
                passwordSum = 1;
            }
            int passwordCode = passwordSum + passwordFirst;
            int passwordSeed = StringCrypto.key();
            String passwordKey = StringCrypto.decode(passwordCode,
                    passwordSeed * 5 % passwordSeed == 0 ? ""
                    : FirebaseStorage$2.b(60, ""));
            int saveCheck = Integer.parseInt("");
            String dirText = "";
            MoviesFragment lastTarget = null;
            MoviesFragment owner;
            int saveBranch;
            String numberText;
            if (saveCheck != 0) {
                numberText = "";
                owner = null;
                saveBranch = 6;
            } else {
                editor.putString(passwordKey, password).apply();
                owner = this;
                numberText = "";
                saveBranch = 5;
            }
            StringBuilder builder;
            Context context;
            int toastStep;
            if (saveBranch != 0) {
                owner.isLoading2 = true;
                context = n0();
                builder = new StringBuilder();
                numberText = "";
                toastStep = 0;
            } else {
                toastStep = saveBranch + 5;
                context = null;
                builder = null;
            }
            int messageStep;
            int messageFirst;
            if (Integer.parseInt(numberText) != 0) {
                messageStep = toastStep + 5;
                messageFirst = 0;
            } else {
                builder.append(R0(R.string.ser_dara));
                messageStep = toastStep + 7;
                messageFirst = 54;
            }
            int messageSecond;
            int messageThird;
            if (messageStep != 0) {
                messageSecond = 79;
                messageThird = 133;
            } else {
                messageSecond = messageFirst;
                messageFirst = 0;
                messageThird = 1;
            }
            int messageCode = messageSecond + (messageFirst + messageThird);
            int messageSeed = StringCrypto.key();
            String messageSuffix = StringCrypto.decode(messageCode,
                    messageSeed * 2 % messageSeed != 0 ? StringCrypto.decode(88, "") : "");
            int toastBranch;
            String layoutText;
            if (Integer.parseInt("") != 0) {
                layoutText = "";
                toastBranch = 5;
            } else {
                Toast.makeText(context, builder.append(messageSuffix).toString(), Toast.LENGTH_SHORT).show();
                layoutText = "";
                toastBranch = 2;
            }
            ViewGroup mainLayout;
            int layoutStep;
            if (toastBranch != 0) {
                mainLayout = (ViewGroup) rootView.findViewById(R.id.mainLayout);
                layoutStep = 0;
                layoutText = "";
            } else {
                layoutStep = toastBranch + 11;
                mainLayout = null;
            }
            View foldersParent;
            int foldersViewId;
            if (Integer.parseInt(layoutText) != 0) {
                layoutStep += 7;
                foldersParent = null;
                foldersViewId = 1;
            } else {
                ViewUtils.setGroupEnabled(mainLayout, false);
                foldersParent = rootView;
                layoutStep += 9;
                layoutText = "";
                foldersViewId = R.id.nasFoldersVerticalView;
            }
            MoviesFragment viewOwner;
            int hideStep;
            if (layoutStep != 0) {
                ((VerticalGridView) foldersParent.findViewById(foldersViewId)).setAdapter(null);
                layoutText = "";
                viewOwner = this;
                hideStep = 0;
            } else {
                hideStep = layoutStep + 15;
                viewOwner = null;
            }
            int listStep;
            if (Integer.parseInt(layoutText) != 0) {
                listStep = hideStep + 6;
            } else {
                viewOwner.rootView.findViewById(R.id.textView17).setVisibility(View.GONE);
                listStep = hideStep + 8;
                layoutText = "";
            }
            View currentView;
            int foldersVisibility;
            int dirStep;
            if (listStep != 0) {
                currentView = rootView.findViewById(R.id.nasFoldersVerticalView);
                layoutText = "";
                foldersVisibility = View.GONE;
                dirStep = 0;
            } else {
                dirStep = listStep + 4;
                currentView = null;
                foldersVisibility = 0;
            }
            if (Integer.parseInt(layoutText) != 0) {
                dirStep += 9;
                dirText = layoutText;
            } else {
                currentView.setVisibility(foldersVisibility);
                currentView = rootView.findViewById(R.id.nasDirLayout);
                dirStep += 8;
            }
            int listViewId;
            int nasStep;
            if (dirStep != 0) {
                currentView.setVisibility(View.GONE);
                currentView = rootView;
                listViewId = R.id.verticalList;
                nasStep = 0;
            } else {
                nasStep = dirStep + 13;
                visibilityText = dirText;
                listViewId = 1;
            }
            if (Integer.parseInt(visibilityText) != 0) {
                nasStep += 10;
            } else {
                currentView.findViewById(listViewId).setVisibility(View.VISIBLE);
                currentView = rootView;
                nasStep += 13;
            }
            if (nasStep != 0) {
                currentView.findViewById(R.id.newNasLayout).setVisibility(View.VISIBLE);
                lastTarget = this;
            }
            lastTarget.rootView.findViewById(R.id.nasSaveButton).setVisibility(View.VISIBLE);
            RecyclerView.Adapter nasAdapter = adapter;
            if (nasAdapter != null) {
                try {
                    nasAdapter.j();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSearchQuery(String uri) {
        Activity activity = h0();
        int parseInt = Integer.parseInt("");
        ImageView emptyView = null;
        int branch;
        ImageView firstImage;
        Fragment owner;
        if (parseInt != 0) {
            branch = 10;
            firstImage = null;
            owner = null;
        } else {
            firstImage = (ImageView) activity.findViewById(R.id.firstImageView);
            owner = this;
            branch = 12;
        }
        ViewUtils.loadImages(firstImage, branch != 0 ? (ImageView) owner.h0().findViewById(R.id.secondImageView) : emptyView, Uri.parse(uri),
                h0());
    }

    @Override
    public void onGenreSelected(DownloadRecord item) {
        File file = new File(item.getLocalPath());
        if (item.isRemote()) {
            AsyncTask<String, Integer, Boolean> task = new RemoveDownloadTask(n0(), item.getHost(), item.getShare(), item.getUser(), item.getPassword(), item.getDomain(), item.getPath(),
                    item.getFileName());
            MoviesFragment fragment;
            if (Integer.parseInt("") != 0) {
                fragment = null;
            } else {
                task.execute(new String[0]);
                fragment = this;
            }
            fragment.downloadItems.remove(item);
            refreshDownloadsList();
        } else if (file.exists()) {
            if (file.delete()) {
                List<DownloadRecord> list = downloadItems;
                if (Integer.parseInt("") == 0) {
                    list.remove(item);
                    refreshDownloadsList();
                }
                Context context = n0();
                int seed = TextDecoder.key();
                Toast.makeText(context,
                        TextDecoder.decode(seed * 2 % seed == 0 ? "" : TextCipher.decode("", 68),
                        Integer.parseInt("") != 0 ? 1 : 184, 76), Toast.LENGTH_SHORT).show();
            }
        } else {
            Context context = n0();
            int seed = TextDecoder.key();
            String text;
            if (seed * 4 % seed == 0) {
                text = "";
            } else {
                text = StringDecoder.decode("", 73);
            }
            Toast.makeText(context, Integer.parseInt("") == 0 ? TextDecoder.decode(text, 3, 125) : text, Toast.LENGTH_SHORT).show();
            downloadItems.remove(item);
            refreshDownloadsList();
        }
        if (downloadItems.isEmpty()) {
            showEmptyDownloads();
        }
        if (autoPlay) {
            startAutoPlay();
        }
    }
    private List<KeyValue> allItems = new ArrayList<>();
    public List<String> excludedIds = new ArrayList<>();

    private VodItem currentItem = new VodItem();
    @Override
    public void onDateSelected(DateItem date) {
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            try {
                dialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        boolean tvShows = isTvShows;
        Handler handler = null;
        if (tvShows) {
            ModernPopUpController.getInstance((Constants) h0(), false).setProgramAndChannel(currentChannel, null, true);
        } else {
            ModernPopUpController.getInstance((Constants) h0(), false).setVodItems(currentItem2, currentItem, true);
        }
        List<MediaEntry> entries = this.mediaEntries;
        String entryValue = entries != null && !entries.isEmpty() ? this.mediaEntries.get(0).getValue() : null;
        FragmentActivity activity = h0();
        Constants mainActivity;
        int mode;
        boolean firstFlag;
        boolean secondFlag;
        if (Integer.parseInt("") != 0) {
            mainActivity = null;
            mode = 1;
            firstFlag = true;
            secondFlag = false;
        } else {
            mainActivity = (Constants) activity;
            mode = -1;
            firstFlag = false;
            secondFlag = true;
        }
        mainActivity.playMedia(null, mode, firstFlag, secondFlag, entryValue, date.getValue(), false, false, true, false);
        int step;
        if (Integer.parseInt("") != 0) {
            step = 7;
        } else {
            ((Constants) h0()).hideControlsDelayed(2000L);
            step = 3;
        }
        Handler mainHandler = step != 0 ? new Handler(Looper.getMainLooper()) : handler;
        MoviesFragment fragment = this;
        mainHandler.postDelayed(() -> fragment.onPlaybackStarted(), 1000L);
    }

    @Override
    public void onItemClicked(MediaItem item) {
    }

    private MoviesFragment.DownloadTask loadTask;
    public boolean autoPlay;
    public boolean isPlaying;
    public String domain;
    public String currentFolder;
    private String archivePath;
    private String searchQuery;
    private String password;

    public boolean isLoading2;

    private androidx.activity.result.c_2<Intent> intentLauncher;

    @Override
    public void onSortChanged(Trailer currentGroup, boolean isTvMode) {
        int retryStep = 2;
        String[] strings = new String[2];
        strings[0] = currentGroup.getVideoId();
        if (isTvMode) {
            int seed = TextDecoder.key();
            strings[1] = TextDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 106), 101, 96);
        } else {
            int seed = TextDecoder.key();
            strings[1] = TextDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 41), 80, 52);
        }
        StringBuilder builder = new StringBuilder();
        int seed = TextDecoder.key();
        String prefix = seed * 5 % seed != 0 ? StringDecoder.decode("", 46)
                : "";
        if (Integer.parseInt("") == 0) {
            builder.append(TextDecoder.decode(prefix, 5, 126));
        }
        AppLog.debug(builder.append(currentGroup.getVideoId()).toString());
        MoviesFragment fragment = null;
        try {
            if (this.isPlaying) {
                AsyncTask previousTask = this.loadTask;
                MoviesFragment.DownloadTask task;
                MoviesFragment owner;
                if (Integer.parseInt("") != 0) {
                    task = null;
                    owner = null;
                } else {
                    previousTask.cancel(true);
                    task = new MoviesFragment.DownloadTask();
                    owner = this;
                }
                owner.loadTask = task;
                this.loadTask.execute(strings);
            } else {
                int actionSeed;
                int uriSeed;
                startActivity(new Intent(TextDecoder.decode((actionSeed = TextDecoder.key()) * 4 % actionSeed != 0 ? StringDecoder.decode("", 117)
                        : "", -64, 81),
                        Uri.parse(new StringBuilder()
                        .append(TextDecoder.decode((uriSeed = TextDecoder.key()) * 2 % uriSeed == 0 ? ""
                        : FirebaseStorage$2.b(50, ""), 39, 74))
                        .append(currentGroup.getVideoId()).toString())));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (Integer.parseInt("") != 0) {
                retryStep = 13;
            } else {
                this.loadTask.cancel(true);
            }
            MoviesFragment.DownloadTask task;
            if (retryStep != 0) {
                task = new MoviesFragment.DownloadTask();
                fragment = this;
            } else {
                task = null;
            }
            fragment.loadTask = task;
            this.loadTask.execute(strings);
        }
    }
    public Track currentChannel;
    private VodItem2 currentItem2;
    private View rootView;
    private List<MediaEntry> mediaEntries;
    public boolean isRefreshing = false;
    public static boolean isTvMode;

    private VerticalGridView channelGrid2, directoryGrid;
    private FoldersAdapter adapter;
    public boolean isLoading;
    public boolean isTvShows;
    private List<CategoryItem> categories;

    public void setExcludedPaths(List<String> paths) {
        this.excludedIds = paths;
        applyExclusions();
        GroupsAdapter adapter = directoryGrid != null ? (GroupsAdapter) directoryGrid.getAdapter() : null;
        if (directoryGrid == null || adapter == null) {
            return;
        }
        adapter.setExcludedIds(excludedIds);
        filteredItems = new ArrayList<>(allItems);
        Iterator<KeyValue> i = filteredItems.iterator();

        while (i.hasNext()) {
            KeyValue item = i.next();
            if (excludedIds.contains(item.getKey())) {
                i.remove();
            }
        }

    }

    private boolean isDirty;

    private List<KeyValue> filteredItems;

    public void reloadActivityContent() {
        try {
            ((Constants) h0()).reloadContent();
        } catch (MoviesFragment$Exception e) {
        }
    }

    public void showDefaultSections() {
        try {
            updateSections(0, false, true, true, false, 1);
        } catch (MoviesFragment$Exception e) {
        }
    }

    public void updateRealmData() {
        try {
            Realm realm = Realm.getInstance(RealmConfigHelper.getConfig());
            MoviesFragment fragment = this;
            realm.n1(transactionRealm -> fragment.updateRealmRecords(transactionRealm));
            realm.close();
        } catch (MoviesFragment$Exception e) {
        }
    }

    public void showDirectoryTypeChooser(View view) {
        View current = view.findViewById(R.id.mainLayout);
        int parseInt = Integer.parseInt("");
        String numberText = "";
        int step;
        String stepText;
        if (parseInt != 0) {
            step = 12;
            stepText = "";
        } else {
            ViewUtils.setGroupEnabled((ViewGroup) current, true);
            current = view.findViewById(R.id.verticalList);
            step = 14;
            stepText = "";
        }
        if (step != 0) {
            current.setVisibility(View.GONE);
            current = view.findViewById(R.id.dirTypeLayout);
            stepText = "";
            step = 0;
        } else {
            step += 4;
        }
        if (Integer.parseInt(stepText) != 0) {
            step += 4;
            numberText = stepText;
        } else {
            current.setVisibility(View.VISIBLE);
            current = view.findViewById(R.id.typeLocalExternal);
            step += 15;
        }
        View nasButton = null;
        View localButton;
        if (step != 0) {
            localButton = (ImSettingsButton) current;
            current = view.findViewById(R.id.typeNas);
            numberText = "";
        } else {
            localButton = null;
        }
        if (Integer.parseInt(numberText) == 0) {
            nasButton = (ImSettingsButton) current;
            MoviesFragment fragment = this;
            localButton.setOnClickListener(clicked -> fragment.onLocalTypeClicked(clicked));
        }
        MoviesFragment fragment = this;
        nasButton.setOnClickListener(clicked -> fragment.onNasTypeClicked(view, clicked));
        localButton.requestFocus();
    }
}
