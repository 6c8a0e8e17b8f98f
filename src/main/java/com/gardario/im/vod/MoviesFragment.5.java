package com.gardario.im.vod;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;

import java.util.List;

import cipher.StringCipher;
import app.adapter.StringCrypto;
import encoding.TextDecoder;
import events.ListenerKey;
import events.ListenerRegistry;
import flags.DebugFlags;
import loader.ChannelGroupLoader;
import api.AppSettings;
import api.TrackListListener;
import vod.VodSource;
import text.StringDecoder;

public class MoviesFragment extends Fragment implements TrackListListener {
    public static int gridColumns;
    public static int gridRows;
    public boolean autoPlay;
    public boolean isLoading;
    public boolean isPlaying;
    private MoviesFragment.DownloadTask loadTask;
    View rootView2;
    private TextView emptyText;
    private TextView countText;
    public boolean isRefreshing = false;
    private List<VodSource> channelEntries;
    private String searchQuery;
    public String streamUrl;
    public String currentFolder;
    private String archivePath;
    private String password;
    public String domain;
    public boolean isLoading2;
    public boolean autoFirstLinkTrailer;
    public boolean favoriteEnabled;
    public boolean hasMore;

    // Binds the group views and reads the stored settings into this fragment's fields;
    // the preference keys are decoded at runtime.
    private void loadPreferences() {
        int topicBase;
        int topicExtra;
        if (Integer.parseInt("") != 0) {
            topicBase = 6;
            topicExtra = 1;
        } else {
            topicBase = 64;
            topicExtra = 76;
        }
        int topicSeed = topicExtra + topicBase;
        int topicCheck = FirebaseStorage$2.a();
        String topicName = FirebaseStorage$2.b(topicSeed,
                topicCheck * 3 % topicCheck == 0
                ? ""
                : StringCrypto.decryptString(71, ""));
        int registerFlag = Integer.parseInt("");
        String favoriteText = "";
        int taskStep = 4;
        String viewText;
        int viewStep;
        MoviesFragment viewOwner;
        MoviesFragment nameOwner;
        if (registerFlag != 0) {
            viewText = "";
            viewStep = 11;
            viewOwner = null;
            nameOwner = null;
        } else {
            ListenerRegistry.register(ListenerKey.forName(topicName), this);
            viewOwner = this;
            nameOwner = viewOwner;
            viewText = "";
            viewStep = 4;
        }
        int sizeStep;
        if (viewStep != 0) {
            nameOwner.emptyText = (TextView) viewOwner.rootView2.findViewById(R.ViewIds.vodMainGroupName);
            viewText = "";
            sizeStep = 0;
        } else {
            sizeStep = viewStep + 9;
        }
        int streamUrlStep;
        View sizeView;
        MoviesFragment streamUrlOwner;
        if (Integer.parseInt(viewText) != 0) {
            streamUrlStep = sizeStep + 6;
            sizeView = null;
            streamUrlOwner = null;
        } else {
            sizeView = rootView2.findViewById(R.ViewIds.vodMainGroupSizeTextView);
            streamUrlStep = sizeStep + 6;
            streamUrlOwner = this;
            viewText = "";
        }
        SharedPreferences streamUrlPrefs;
        int streamUrlBase;
        if (streamUrlStep != 0) {
            streamUrlOwner.countText = (TextView) sizeView;
            streamUrlPrefs = AppSettings.v4;
            streamUrlBase = 45;
            streamUrlOwner = this;
            viewText = "";
        } else {
            streamUrlPrefs = null;
            streamUrlBase = 0;
        }
        int streamUrlSeed = Integer.parseInt(viewText) != 0 ? 1 : streamUrlBase + (streamUrlBase + 92 + 92);
        int streamUrlCheck = FirebaseStorage$2.a();
        String streamUrlKey = FirebaseStorage$2.b(streamUrlSeed, streamUrlCheck * 5 % streamUrlCheck != 0 ? StringDecoder.decode("", 112) : "");
        SharedPreferences streamUrlFallbackPrefs;
        int streamUrlFallbackExtra;
        int streamUrlFallbackShift;
        int streamUrlFallbackBase;
        if (Integer.parseInt("") != 0) {
            streamUrlFallbackPrefs = null;
            streamUrlFallbackExtra = 0;
            streamUrlFallbackShift = 0;
            streamUrlFallbackBase = 1;
        } else {
            streamUrlFallbackPrefs = AppSettings.v4;
            streamUrlFallbackExtra = 51;
            streamUrlFallbackShift = 114;
            streamUrlFallbackBase = 165;
        }
        int streamUrlFallbackSeed = streamUrlFallbackBase + streamUrlFallbackShift + streamUrlFallbackExtra;
        int streamUrlFallbackCheck = FirebaseStorage$2.a();
        int streamUrlFallbackRemainder = streamUrlFallbackCheck * 5 % streamUrlFallbackCheck;
        int archiveFallbackShift = 84;
        String streamUrlFallbackKey = FirebaseStorage$2.b(streamUrlFallbackSeed,
                streamUrlFallbackRemainder == 0 ? "" : FirebaseStorage$2.b(84, ""));
        int streamUrlFlag = Integer.parseInt("");
        int loadingStep = 3;
        String domainText;
        int domainStep;
        if (streamUrlFlag != 0) {
            domainText = "";
            domainStep = 9;
        } else {
            streamUrlOwner.streamUrl = streamUrlPrefs.getString(streamUrlKey, streamUrlFallbackPrefs.getString(streamUrlFallbackKey, ""));
            domainText = "";
            domainStep = 3;
        }
        SharedPreferences domainPrefs;
        MoviesFragment domainOwner;
        int domainBase;
        int domainExtra;
        int domainShift;
        int domainOffset;
        if (domainStep != 0) {
            domainPrefs = AppSettings.v4;
            domainOwner = this;
            domainText = "";
            domainBase = 61;
            domainExtra = 61;
            domainShift = 24;
            domainOffset = 24;
        } else {
            domainPrefs = null;
            domainBase = 0;
            domainOwner = null;
            domainExtra = 0;
            domainShift = 0;
            domainOffset = 0;
        }
        int domainSeed = Integer.parseInt(domainText) != 0 ? 1 : domainExtra + (domainShift + domainBase + domainOffset);
        int domainCheck = FirebaseStorage$2.a();
        String domainKey = FirebaseStorage$2.b(domainSeed,
                domainCheck * 3 % domainCheck != 0 ? FirebaseStorage$2.b(63, "") : "");
        SharedPreferences domainFallbackPrefs;
        int domainFallbackExtra;
        int domainFallbackBase;
        int domainFallbackShift;
        if (Integer.parseInt("") != 0) {
            domainFallbackPrefs = null;
            domainFallbackExtra = 0;
            domainFallbackBase = 1;
            domainFallbackShift = 1;
        } else {
            domainFallbackPrefs = AppSettings.v4;
            domainFallbackExtra = 50;
            domainFallbackBase = 55;
            domainFallbackShift = 5;
        }
        int domainFallbackSeed = domainFallbackBase + domainFallbackShift + domainFallbackExtra;
        int domainFallbackCheck = FirebaseStorage$2.a();
        String domainFallbackKey = FirebaseStorage$2.b(domainFallbackSeed,
                domainFallbackCheck * 4 % domainFallbackCheck != 0 ? TextDecoder.decode("", 82, 42) : "");
        int folderStep;
        if (Integer.parseInt("") != 0) {
            folderStep = 15;
        } else {
            domainOwner.domain = domainPrefs.getString(domainKey, domainFallbackPrefs.getString(domainFallbackKey, ""));
            folderStep = 6;
        }
        SharedPreferences folderPrefs;
        int folderBase;
        MoviesFragment folderOwner;
        int folderExtra;
        int folderShift;
        int folderOffset;
        if (folderStep != 0) {
            folderPrefs = AppSettings.v4;
            folderBase = 21;
            folderOwner = this;
            folderExtra = 21;
            folderShift = 87;
            folderOffset = 87;
        } else {
            folderPrefs = null;
            folderBase = 0;
            folderExtra = 0;
            folderShift = 0;
            folderOffset = 0;
            folderOwner = null;
        }
        int folderSeed = folderExtra + (folderOffset + (folderBase + folderShift));
        int folderCheck = FirebaseStorage$2.a();
        String folderKey = FirebaseStorage$2.b(folderSeed,
                folderCheck * 4 % folderCheck == 0 ? ""
                : StringDecoder.decode("", 33));
        SharedPreferences folderFallbackPrefs;
        int folderFallbackBase;
        int folderFallbackExtra;
        int folderFallbackShift;
        int folderFallbackOffset;
        if (Integer.parseInt("") != 0) {
            folderFallbackPrefs = null;
            folderFallbackBase = 0;
            folderFallbackExtra = 0;
            folderFallbackShift = 0;
            folderFallbackOffset = 0;
        } else {
            folderFallbackPrefs = AppSettings.v4;
            folderFallbackBase = 95;
            folderFallbackExtra = 95;
            folderFallbackShift = 14;
            folderFallbackOffset = 14;
        }
        int folderFallbackSeed = folderFallbackExtra + (folderFallbackOffset + (folderFallbackBase + folderFallbackShift));
        int folderFallbackCheck = FirebaseStorage$2.a();
        String folderFallbackKey = FirebaseStorage$2.b(folderFallbackSeed, folderFallbackCheck * 4 % folderFallbackCheck != 0 ? StringCrypto.decryptString(32, "") : "");
        int queryStep;
        if (Integer.parseInt("") != 0) {
            queryStep = 7;
        } else {
            folderOwner.currentFolder = folderPrefs.getString(folderKey, folderFallbackPrefs.getString(folderFallbackKey, ""));
            queryStep = 9;
        }
        SharedPreferences queryPrefs;
        MoviesFragment queryOwner;
        int querySeed;
        if (queryStep != 0) {
            queryPrefs = AppSettings.v4;
            queryOwner = this;
            querySeed = 4;
        } else {
            queryPrefs = null;
            querySeed = 1;
            queryOwner = null;
        }
        int queryCheck = FirebaseStorage$2.a();
        String queryKey = FirebaseStorage$2.b(querySeed,
                queryCheck * 2 % queryCheck != 0 ? StringCipher.decode("", 85) : "");
        SharedPreferences queryFallbackPrefs;
        int queryFallbackCheck;
        int queryFallbackSeed;
        if (Integer.parseInt("") != 0) {
            queryFallbackPrefs = null;
            queryFallbackCheck = 1;
            queryFallbackSeed = 1;
        } else {
            queryFallbackPrefs = AppSettings.v4;
            queryFallbackCheck = FirebaseStorage$2.a();
            queryFallbackSeed = 154;
        }
        String queryFallbackKey = FirebaseStorage$2.b(queryFallbackSeed,
                queryFallbackCheck * 4 % queryFallbackCheck != 0 ? FirebaseStorage$2.b(105, "") : "");
        int archiveStep;
        if (Integer.parseInt("") != 0) {
            archiveStep = 10;
        } else {
            queryOwner.searchQuery = queryPrefs.getString(queryKey, queryFallbackPrefs.getString(queryFallbackKey, ""));
            archiveStep = 5;
        }
        SharedPreferences archivePrefs;
        int archiveBase;
        MoviesFragment archiveOwner;
        int archiveExtra;
        int archiveShift;
        int archiveOffset;
        if (archiveStep != 0) {
            archivePrefs = AppSettings.v4;
            archiveBase = 41;
            archiveOwner = this;
            archiveExtra = 41;
            archiveShift = 13;
            archiveOffset = 13;
        } else {
            archivePrefs = null;
            archiveOwner = null;
            archiveBase = 0;
            archiveExtra = 0;
            archiveShift = 0;
            archiveOffset = 0;
        }
        int archiveSeed = archiveOffset + (archiveExtra + (archiveShift + archiveBase));
        int archiveCheck = FirebaseStorage$2.a();
        String archiveKey = FirebaseStorage$2.b(archiveSeed,
                archiveCheck * 4 % archiveCheck == 0 ? "" : TextDecoder.decode("", 91, 54));
        SharedPreferences archiveFallbackPrefs;
        int archiveFallbackBase;
        int archiveFallbackExtra;
        if (Integer.parseInt("") != 0) {
            archiveFallbackPrefs = null;
            archiveFallbackBase = 1;
            archiveFallbackExtra = 0;
            archiveFallbackShift = 0;
        } else {
            archiveFallbackPrefs = AppSettings.v4;
            archiveFallbackBase = 94;
            archiveFallbackExtra = 10;
        }
        int archiveFallbackSeed = archiveFallbackExtra + (archiveFallbackShift + archiveFallbackBase);
        int archiveFallbackCheck = FirebaseStorage$2.a();
        int archiveFallbackRemainder = archiveFallbackCheck * 2 % archiveFallbackCheck;
        int debugFlagShift = 26;
        String archiveFallbackKey = FirebaseStorage$2.b(archiveFallbackSeed,
                archiveFallbackRemainder == 0 ? "" : StringCrypto.decryptString(26, ""));
        int passwordStep;
        if (Integer.parseInt("") != 0) {
            passwordStep = 7;
        } else {
            archiveOwner.archivePath = archivePrefs.getString(archiveKey, archiveFallbackPrefs.getString(archiveFallbackKey, ""));
            passwordStep = 15;
        }
        SharedPreferences passwordPrefs;
        MoviesFragment passwordOwner;
        int passwordBase;
        int passwordExtra;
        int passwordShift;
        int passwordOffset;
        if (passwordStep != 0) {
            passwordPrefs = AppSettings.v4;
            passwordOwner = this;
            passwordBase = 11;
            passwordExtra = 11;
            passwordShift = 11;
            passwordOffset = 11;
        } else {
            passwordPrefs = null;
            passwordBase = 0;
            passwordExtra = 0;
            passwordShift = 0;
            passwordOffset = 0;
            passwordOwner = null;
        }
        int passwordSeed = passwordOffset + (passwordShift + (passwordBase + passwordExtra));
        int passwordCheck = FirebaseStorage$2.a();
        String passwordKey = FirebaseStorage$2.b(passwordSeed,
                passwordCheck * 2 % passwordCheck == 0 ? "" : StringDecoder.decode("", 68));
        SharedPreferences passwordFallbackPrefs;
        int passwordFallbackBase;
        int passwordFallbackExtra;
        int passwordFallbackShift;
        int passwordFallbackOffset;
        int passwordFallbackStep;
        if (Integer.parseInt("") != 0) {
            passwordFallbackPrefs = null;
            passwordFallbackBase = 0;
            passwordFallbackExtra = 0;
            passwordFallbackShift = 0;
            passwordFallbackOffset = 0;
            passwordFallbackStep = 15;
        } else {
            passwordFallbackPrefs = AppSettings.v4;
            passwordFallbackBase = 40;
            passwordFallbackExtra = 23;
            passwordFallbackShift = 23;
            passwordFallbackOffset = 40;
            passwordFallbackStep = 13;
        }
        int passwordFallbackCheck;
        int passwordFallbackSeed;
        if (passwordFallbackStep != 0) {
            passwordFallbackCheck = FirebaseStorage$2.a();
            passwordFallbackSeed = passwordFallbackShift + (passwordFallbackExtra + passwordFallbackOffset + passwordFallbackBase);
        } else {
            passwordFallbackCheck = 1;
            passwordFallbackSeed = 1;
        }
        String passwordFallbackKey = FirebaseStorage$2.b(passwordFallbackSeed,
                passwordFallbackCheck * 5 % passwordFallbackCheck == 0 ? ""
                : FirebaseStorage$2.b(101, ""));
        String secondLoadingText;
        int secondLoadingStep;
        if (Integer.parseInt("") != 0) {
            secondLoadingText = "";
            secondLoadingStep = 12;
        } else {
            passwordOwner.password = passwordPrefs.getString(passwordKey, passwordFallbackPrefs.getString(passwordFallbackKey, ""));
            secondLoadingText = "";
            secondLoadingStep = 10;
        }
        SharedPreferences flagPrefs;
        int secondLoadingBase;
        int secondLoadingExtra;
        int secondLoadingShift;
        MoviesFragment flagOwner;
        if (secondLoadingStep != 0) {
            flagPrefs = AppSettings.v4;
            flagOwner = this;
            secondLoadingBase = 27;
            secondLoadingExtra = 47;
            secondLoadingShift = 47;
            secondLoadingText = "";
        } else {
            flagPrefs = null;
            secondLoadingBase = 0;
            secondLoadingExtra = 0;
            secondLoadingShift = 0;
            flagOwner = null;
        }
        int secondLoadingCheck;
        int secondLoadingSeed;
        if (Integer.parseInt(secondLoadingText) != 0) {
            secondLoadingCheck = 1;
            secondLoadingSeed = 1;
        } else {
            secondLoadingExtra += 27;
            secondLoadingSeed = secondLoadingShift + (secondLoadingBase + secondLoadingExtra);
            secondLoadingCheck = FirebaseStorage$2.a();
        }
        String secondLoadingKey = FirebaseStorage$2.b(secondLoadingSeed,
                secondLoadingCheck * 2 % secondLoadingCheck == 0 ? ""
                : TextDecoder.decode("", 101, 4));
        int autoPlayStep;
        if (Integer.parseInt("") != 0) {
            autoPlayStep = 15;
        } else {
            flagOwner.isLoading2 = flagPrefs.getBoolean(secondLoadingKey, false);
            flagPrefs = AppSettings.v4;
            flagOwner = this;
            autoPlayStep = 6;
        }
        int autoPlayBase;
        int autoPlayShift;
        int autoPlayExtra;
        if (autoPlayStep != 0) {
            autoPlayBase = 91;
            autoPlayShift = 96;
            autoPlayExtra = 5;
        } else {
            autoPlayBase = 0;
            autoPlayShift = 1;
            autoPlayExtra = 1;
        }
        int autoPlaySeed = autoPlayBase + (autoPlayExtra + autoPlayShift);
        int autoPlayCheck = FirebaseStorage$2.a();
        String autoPlayKey = FirebaseStorage$2.b(autoPlaySeed,
                autoPlayCheck * 3 % autoPlayCheck == 0 ? ""
                : StringDecoder.decode("", 65));
        if (Integer.parseInt("") == 0) {
            flagOwner.autoPlay = flagPrefs.getBoolean(autoPlayKey, false);
            flagPrefs = AppSettings.v4;
            flagOwner = this;
        }
        int trailerCheck = FirebaseStorage$2.a();
        String trailerKey = FirebaseStorage$2.b(168,
                trailerCheck * 4 % trailerCheck != 0
                ? StringCrypto.decryptString(106,
                "")
                : "");
        int playingStep;
        if (Integer.parseInt("") != 0) {
            playingStep = 9;
        } else {
            flagOwner.autoFirstLinkTrailer = flagPrefs.getBoolean(trailerKey, false);
            flagPrefs = AppSettings.v4;
            flagOwner = this;
            playingStep = 15;
        }
        int playingBase;
        int playingShift;
        int playingExtra;
        if (playingStep != 0) {
            playingBase = 37;
            playingShift = 58;
            playingExtra = 95;
        } else {
            playingBase = 0;
            playingShift = 0;
            playingExtra = 1;
        }
        int playingSeed = playingShift + (playingBase + playingExtra);
        int playingCheck = FirebaseStorage$2.a();
        String playingKey = FirebaseStorage$2.b(playingSeed, playingCheck * 3 % playingCheck != 0 ? StringCrypto.decryptString(72, "") : "");
        SharedPreferences gridPrefs;
        int columnsBase;
        if (Integer.parseInt("") != 0) {
            gridPrefs = null;
            columnsBase = 0;
        } else {
            flagOwner.isPlaying = flagPrefs.getBoolean(playingKey, false);
            gridPrefs = AppSettings.v4;
            columnsBase = 49;
        }
        int columnsSeed = columnsBase + columnsBase;
        int columnsCheck = FirebaseStorage$2.a();
        String columnsKey = FirebaseStorage$2.b(columnsSeed,
                columnsCheck * 4 % columnsCheck != 0 ? StringCipher.decode("", 106) : "");
        int rowsStep;
        int rowsBase;
        if (Integer.parseInt("") != 0) {
            rowsStep = 14;
            rowsBase = 0;
        } else {
            gridColumns = gridPrefs.getInt(columnsKey, 3);
            gridPrefs = AppSettings.v4;
            rowsStep = 3;
            rowsBase = 12;
        }
        int rowsSeed = rowsStep != 0 ? rowsBase + (rowsBase + 58 + 58) : 1;
        int rowsCheck = FirebaseStorage$2.a();
        String rowsKey = FirebaseStorage$2.b(rowsSeed, rowsCheck * 4 % rowsCheck != 0 ? StringDecoder.decode("", 26) : "");
        SharedPreferences loadingPrefs;
        MoviesFragment loadingOwner;
        if (Integer.parseInt("") != 0) {
            loadingPrefs = null;
            loadingOwner = null;
            loadingStep = 15;
        } else {
            gridRows = gridPrefs.getInt(rowsKey, 3);
            loadingPrefs = AppSettings.v4;
            loadingOwner = this;
        }
        int loadingBase;
        int loadingExtra;
        int loadingShift;
        int loadingOffset;
        if (loadingStep != 0) {
            loadingBase = 34;
            loadingExtra = 102;
            loadingShift = 102;
            loadingOffset = 34;
        } else {
            loadingBase = 0;
            loadingExtra = 0;
            loadingShift = 0;
            loadingOffset = 0;
        }
        int loadingSeed = loadingShift + (loadingBase + (loadingOffset + loadingExtra));
        int loadingCheck = FirebaseStorage$2.a();
        String loadingKey = FirebaseStorage$2.b(loadingSeed,
                loadingCheck * 2 % loadingCheck == 0 ? "" : StringCipher.decode("", 80));
        SharedPreferences debugPrefs;
        int debugStep;
        if (Integer.parseInt("") != 0) {
            debugPrefs = null;
            debugStep = 4;
            debugFlagShift = 0;
        } else {
            loadingOwner.isLoading = loadingPrefs.getBoolean(loadingKey, false);
            debugPrefs = AppSettings.v4;
            debugStep = 11;
        }
        int debugBase;
        int debugExtra;
        if (debugStep != 0) {
            debugBase = 38;
            debugExtra = 12;
        } else {
            debugExtra = debugFlagShift;
            debugBase = 1;
            debugFlagShift = 0;
        }
        int debugSeed = debugExtra + (debugFlagShift + debugBase);
        int debugCheck = FirebaseStorage$2.a();
        String debugKey = FirebaseStorage$2.b(debugSeed,
                debugCheck * 4 % debugCheck != 0 ? FirebaseStorage$2.b(98, "")
                : "");
        String taskText;
        MoviesFragment.DownloadTask task;
        MoviesFragment taskOwner;
        if (Integer.parseInt("") != 0) {
            taskText = "";
            task = null;
            taskOwner = null;
            taskStep = 12;
        } else {
            DebugFlags.enabled = debugPrefs.getBoolean(debugKey, false);
            task = new MoviesFragment.DownloadTask();
            taskOwner = this;
            taskText = "";
        }
        Context context;
        Fragment hostFragment;
        int favoriteStep;
        if (taskStep != 0) {
            taskOwner.loadTask = task;
            context = n0();
            taskOwner = this;
            hostFragment = taskOwner;
            taskText = "";
            favoriteStep = 0;
        } else {
            favoriteStep = taskStep + 14;
            context = null;
            hostFragment = null;
        }
        if (Integer.parseInt(taskText) != 0) {
            favoriteStep += 7;
            favoriteText = taskText;
        } else {
            taskOwner.channelEntries = ChannelGroupLoader.loadGroups(context, (AppSettings) hostFragment.h0());
            favoriteStep += 7;
            taskOwner = this;
        }
        SharedPreferences favoritePrefs;
        int favoriteBase;
        int favoriteExtra;
        int favoriteShift;
        int favoriteOffset;
        if (favoriteStep != 0) {
            favoritePrefs = AppSettings.v4;
            favoriteBase = 105;
            favoriteText = "";
            favoriteExtra = 105;
            favoriteShift = 32;
            favoriteOffset = 32;
        } else {
            favoriteBase = 0;
            favoriteExtra = 0;
            favoritePrefs = null;
            favoriteShift = 0;
            favoriteOffset = 0;
        }
        int favoriteCheck;
        int favoriteSeed;
        if (Integer.parseInt(favoriteText) != 0) {
            favoriteCheck = 1;
            favoriteSeed = 1;
        } else {
            favoriteSeed = favoriteExtra + (favoriteOffset + (favoriteShift + favoriteBase));
            favoriteCheck = FirebaseStorage$2.a();
        }
        String favoriteKey = FirebaseStorage$2.b(favoriteSeed,
                favoriteCheck * 3 % favoriteCheck == 0 ? ""
                : StringCipher.decode("", 119));
        int moreStep;
        if (Integer.parseInt("") != 0) {
            moreStep = 13;
        } else {
            taskOwner.favoriteEnabled = favoritePrefs.getBoolean(favoriteKey, false);
            favoritePrefs = AppSettings.v4;
            taskOwner = this;
            moreStep = 15;
        }
        int moreBase;
        int moreExtra;
        if (moreStep != 0) {
            moreBase = 49;
            moreExtra = 159;
        } else {
            moreBase = 0;
            moreExtra = 1;
        }
        int moreSeed = moreExtra + moreBase;
        int moreCheck = FirebaseStorage$2.a();
        taskOwner.hasMore = favoritePrefs.getBoolean(FirebaseStorage$2.b(moreSeed,
                moreCheck * 4 % moreCheck == 0
                ? ""
                : StringDecoder.decode("", 81)), false);
    }
}
