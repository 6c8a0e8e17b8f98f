package com.gardario.im.vod;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;

import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;

import io.realm.d1_2;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import accessmask.AccessMask;
import api.TrackListListener;
import cipher.TextCipher;
import decode.StringDecoder;
import fileattributes.FileAttribute;
import logging.AppLog;
import app.epg.ContentParser;
import app.model2.TvShowProgress;
import app.vod.rows.Top10Adapter;
import smbauth.SmbAuthContext;
import smbclient.SmbClient;
import smbfile.SmbFileHandle;
import smbfile.SmbOpenFile;
import smbprotocol.CreateDisposition;
import smbprotocol.CreateOption;
import smbprotocol.ShareAccess;
import smbsession.SmbSession;
import smbtree.SmbTreeConnection;
import app.adapter.StringCrypto;
import textcodec.TextDecoder;
import vod.EpisodeInfo;
import vod.SeriesInfo;
import vod.Track;
import vod.VodSource;

public class MoviesFragment extends Fragment implements TrackListListener {
    public boolean isLoading, isLoading2;
    public Track currentChannel;
    public boolean isRefreshing = false;
    private String titlePrefix = "", titleSuffix = "";
    private String basePath = "";
    private boolean isLocked = false;
    public String streamUrl, domain, currentFolder;
    private String castQuery, searchQuery, password, deviceId, alternateTitle, archivePath;
    private String currentTitle, currentTitle2;
    private int pageIndex;
    private boolean isDirty;
    private ImageView posterView;
    private VodSource channelInfo;
    private List<VodSource> channelEntries;
    private List<TvShowProgress> categories;
    private LinearLayout contentLayout;
    private VerticalGridView gridView, gridView2;
    private Top10Adapter top10Adapter;
    private MoviesFragment.BackgroundTask backgroundTask;

    private class ArchiveWriteTask extends AsyncTask<File, Void, Boolean> {
        // Writes a marker file to the NAS share; on failure the error text is kept for the toast.
        protected Boolean writeArchive(File... dirs) {
            SmbClient client = new SmbClient();
            int parsed = Integer.parseInt("");
            OutputStream stream = null;
            int keyA;
            int keyB;
            int keyC;
            if (parsed != 0) {
                client = null;
                keyA = 1;
                keyB = 0;
                keyC = 1;
            } else {
                keyA = 3;
                keyB = 103;
                keyC = 106;
            }
            int key = keyA + (keyB + keyC);
            int check = FirebaseStorage$2.a();
            String content = FirebaseStorage$2.b(key,
                    check * 2 % check != 0 ? TextDecoder.decode("", 11, 122) : "");
            try (SmbSession s = client.openSession(archivePath)) {
                SmbTreeConnection tree = s.connectTree(new SmbAuthContext(searchQuery, password.toCharArray(), domain));
                try (SmbFileHandle share = (SmbFileHandle) tree.openFile(currentFolder)) {
                    Set<FileAttribute> attributes = new HashSet<>();
                    Set<FileAttribute> fileAttributes;
                    if (Integer.parseInt("") != 0) {
                        fileAttributes = null;
                    } else {
                        attributes.add(FileAttribute.FILE_ATTRIBUTE_NORMAL);
                        fileAttributes = attributes;
                    }
                    Set<CreateOption> createOptions = new HashSet<>();
                    createOptions.add(CreateOption.FILE_RANDOM_ACCESS);
                    StringBuilder nameBuilder = new StringBuilder().append(streamUrl);
                    int nameCheck = FirebaseStorage$2.a();
                    SmbOpenFile smbFile = share.createFile(nameBuilder.append(FirebaseStorage$2.b(5,
                            nameCheck * 4 % nameCheck != 0 ? StringCrypto.decode(44, "") : ""))
                            .toString(), new HashSet<>(Arrays.asList(new AccessMask[]{AccessMask.GENERIC_ALL})),
                            fileAttributes, ShareAccess.ALL, CreateDisposition.FILE_OVERWRITE_IF, createOptions);
                    if (Integer.parseInt("") == 0) {
                        stream = smbFile.openOutputStream();
                        stream.write(content.getBytes());
                    }
                    stream.flush();
                    stream.close();
                    return Boolean.TRUE;
                } catch (Exception e) {
                    castQuery = e.getMessage();
                }
            } catch (IOException e) {
                castQuery = e.getMessage();
                e.printStackTrace();
            }
            return Boolean.FALSE;
        }

        protected void showWriteResult(Boolean written) {
            boolean success = written;
            int check = 1;
            MoviesFragment owner = null;
            if (success) {
                Fragment fragment = MoviesFragment.this;
                int stage;
                Context context;
                int keyA;
                int keyB;
                int keyC;
                int keyD;
                if (Integer.parseInt("") != 0) {
                    stage = 9;
                    context = null;
                    keyA = 0;
                    keyB = 0;
                    keyC = 0;
                    keyD = 0;
                } else {
                    context = fragment.n0();
                    stage = 10;
                    keyA = 58;
                    keyB = 58;
                    keyC = 115;
                    keyD = 115;
                }
                int key;
                if (stage != 0) {
                    check = FirebaseStorage$2.a();
                    key = keyD + (keyC + keyA + keyB);
                } else {
                    key = 1;
                }
                Toast.makeText(context,
                        FirebaseStorage$2.b(key,
                        check * 3 % check != 0 ? TextDecoder.decode("", 43, 14)
                        : ""), Toast.LENGTH_SHORT).show();
            } else {
                Fragment fragment = MoviesFragment.this;
                int stage;
                StringBuilder builder;
                Context context;
                if (Integer.parseInt("") != 0) {
                    stage = 12;
                    builder = null;
                    context = null;
                } else {
                    context = fragment.n0();
                    builder = new StringBuilder();
                    stage = 6;
                    owner = MoviesFragment.this;
                }
                if (stage != 0) {
                    builder.append(owner.R0(R.string.nas_error));
                }
                Toast.makeText(context, builder.append(castQuery).toString(), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected Boolean doInBackground(File... dirs) {
            try {
                return writeArchive(dirs);
            } catch (MoviesFragment$Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            try {
                showWriteResult(result);
            } catch (MoviesFragment$Exception ignored) {
            }
        }
    }

    public class PlaylistLoadTask extends AsyncTask<Integer, Void, SeriesInfo> {
        @Override
        protected SeriesInfo doInBackground(Integer... params) {
            try {
                return fetchPlaylist(params);
            } catch (MoviesFragment$Exception e) {
                return null;
            }
        }

        // Builds the series from the locked channel source or from the content parser, then applies saved progress.
        protected SeriesInfo fetchPlaylist(Integer... params) {
            SeriesInfo result;
            try {
                if (isLocked) {
                    int check;
                    ContentParser dbh = new ContentParser(StringCrypto.decode(37,
                            (check = StringCrypto.seed()) * 4 % check != 0 ? TextDecoder.decode("", 79, 72)
                            : ""), titlePrefix, titleSuffix, n0());
                    if (channelInfo == null) {
                        for (VodSource entry : channelEntries) {
                            VodSource ci;
                            StringBuilder logBuilder;
                            if (Integer.parseInt("") != 0) {
                                ci = null;
                                logBuilder = null;
                            } else {
                                ci = entry;
                                logBuilder = new StringBuilder();
                            }
                            int logCheck = StringCrypto.seed();
                            String logPrefix = StringCrypto.decode(315,
                                    logCheck * 4 % logCheck != 0
                                    ? TextCipher.decode("", 55)
                                    : "");
                            AppLog.log(Integer.parseInt("") != 0 ? null
                                    : logBuilder.append(logPrefix).append(ci.getChannelId()).toString());
                            if (ci.getSourceUrl().equals(currentTitle2)) {
                                setCurrentSource(ci);
                                break;
                            }
                        }
                    }
                    StringBuilder infoBuilder = new StringBuilder();
                    int infoCheck = StringCrypto.seed();
                    String infoText = StringCrypto.decode(64,
                            infoCheck * 3 % infoCheck != 0 ? TextCipher.decode("", 55)
                            : "");
                    if (Integer.parseInt("") == 0) {
                        infoBuilder.append(infoText);
                        infoText = channelInfo.toString();
                    }
                    AppLog.log(infoBuilder.append(infoText).toString());
                    if (channelInfo != null) {
                        StringBuilder pathBuilder = new StringBuilder();
                        int step;
                        String flag;
                        if (Integer.parseInt("") != 0) {
                            flag = "";
                            step = 5;
                        } else {
                            pathBuilder.append(channelInfo.getLicenseKey());
                            flag = "";
                            step = 3;
                        }
                        int keyA;
                        int keyB;
                        int keyC;
                        int keyD;
                        if (step != 0) {
                            keyA = 21;
                            flag = "";
                            keyB = 21;
                            keyC = 68;
                            keyD = 68;
                        } else {
                            keyA = 0;
                            keyB = 0;
                            keyC = 0;
                            keyD = 0;
                        }
                        int separatorCheck;
                        int separatorKey;
                        if (Integer.parseInt(flag) != 0) {
                            separatorCheck = 1;
                            separatorKey = 1;
                        } else {
                            separatorKey = keyB + (keyA + keyC) + keyD;
                            separatorCheck = StringCrypto.seed();
                        }
                        String separator = StringCrypto.decode(separatorKey,
                                separatorCheck * 3 % separatorCheck != 0 ? StringDecoder.decode("", 118) : "");
                        int stage;
                        String stageFlag;
                        if (Integer.parseInt("") != 0) {
                            stage = 12;
                            stageFlag = "";
                        } else {
                            pathBuilder.append(separator);
                            separator = channelInfo.getThumbnailUrl();
                            stage = 14;
                            stageFlag = "";
                        }
                        MoviesFragment owner;
                        if (stage != 0) {
                            pathBuilder.append(separator);
                            pathBuilder.append("");
                            owner = MoviesFragment.this;
                            stageFlag = "";
                            stage = 0;
                        } else {
                            stage += 10;
                            owner = null;
                        }
                        String showPath;
                        if (Integer.parseInt(stageFlag) != 0) {
                            stage += 8;
                            showPath = null;
                        } else {
                            showPath = pathBuilder.append(owner.channelInfo.getTitle()).toString();
                            stage += 2;
                            stageFlag = "";
                        }
                        StringBuilder fullBuilder;
                        MoviesFragment fullOwner;
                        if (stage != 0) {
                            fullBuilder = new StringBuilder();
                            fullOwner = MoviesFragment.this;
                            stageFlag = "";
                        } else {
                            showPath = null;
                            fullBuilder = null;
                            fullOwner = null;
                        }
                        int fullKey;
                        if (Integer.parseInt(stageFlag) != 0) {
                            fullKey = 0;
                        } else {
                            fullBuilder.append(fullOwner.channelInfo.getLicenseKey());
                            fullKey = -41;
                        }
                        fullKey -= 8;
                        int fullCheck = StringCrypto.seed();
                        String fullSeparator = StringCrypto.decode(fullKey,
                                fullCheck * 5 % fullCheck != 0 ? StringCrypto.decode(110, "") : "");
                        int parsed = Integer.parseInt("");
                        int queryStage = 4;
                        int fullStage;
                        String fullFlag;
                        if (parsed != 0) {
                            fullStage = 6;
                            fullFlag = "";
                        } else {
                            fullBuilder.append(fullSeparator);
                            fullSeparator = channelInfo.getThumbnailUrl();
                            fullFlag = "";
                            fullStage = 4;
                        }
                        MoviesFragment titleOwner;
                        if (fullStage != 0) {
                            fullBuilder.append(fullSeparator);
                            fullBuilder.append("");
                            titleOwner = MoviesFragment.this;
                            fullFlag = "";
                            fullStage = 0;
                        } else {
                            fullStage += 7;
                            titleOwner = null;
                        }
                        int titleStage;
                        if (Integer.parseInt(fullFlag) != 0) {
                            titleStage = fullStage + 4;
                        } else {
                            fullBuilder.append(titleOwner.channelInfo.getTitle());
                            titleStage = fullStage + 4;
                            titleOwner = MoviesFragment.this;
                            fullFlag = "";
                        }
                        String fullPath;
                        if (titleStage != 0) {
                            fullPath = fullBuilder.append(titleOwner.alternateTitle).toString();
                            fullFlag = "";
                            titleStage = 0;
                        } else {
                            titleStage += 11;
                            fullPath = null;
                        }
                        int builderStage;
                        StringBuilder queryBuilder;
                        if (Integer.parseInt(fullFlag) != 0) {
                            builderStage = titleStage + 13;
                            queryBuilder = null;
                        } else {
                            queryBuilder = new StringBuilder();
                            builderStage = titleStage + 3;
                            fullFlag = "";
                        }
                        int keyE;
                        int keyF;
                        int keyG;
                        if (builderStage != 0) {
                            queryBuilder.append(fullPath);
                            fullFlag = "";
                            keyE = 96;
                            keyF = 54;
                            keyG = 96;
                        } else {
                            keyE = 0;
                            keyF = 0;
                            keyG = 0;
                        }
                        int queryKey = Integer.parseInt(fullFlag) != 0 ? 1 : keyG + (keyE + 54 + keyF);
                        int queryCheck = StringCrypto.seed();
                        String querySeparator = StringCrypto.decode(queryKey,
                                queryCheck * 2 % queryCheck != 0 ? TextDecoder.decode("", 96, 67) : "");
                        String queryFlag;
                        if (Integer.parseInt("") != 0) {
                            queryFlag = "";
                        } else {
                            queryBuilder.append(querySeparator);
                            querySeparator = channelInfo.getLocalUserId();
                            queryFlag = "";
                            queryStage = 5;
                        }
                        List<List<EpisodeInfo>> episodes;
                        if (queryStage != 0) {
                            episodes = ContentParser.parsePlexSeasons(queryBuilder.append(querySeparator).toString(), showPath, channelInfo.getLocalUserId());
                            queryFlag = "";
                            queryStage = 0;
                        } else {
                            queryStage += 9;
                            episodes = null;
                        }
                        int resultStage;
                        if (Integer.parseInt(queryFlag) != 0) {
                            resultStage = queryStage + 5;
                            episodes = null;
                            result = null;
                        } else {
                            result = new SeriesInfo();
                            resultStage = queryStage + 5;
                            queryFlag = "";
                        }
                        if (resultStage != 0) {
                            result.setReleaseDate(deviceId);
                            queryFlag = "";
                        }
                        if (Integer.parseInt(queryFlag) == 0) {
                            result.setCoverUrl(deviceId);
                        }
                        result.setTitle(currentTitle);
                        result.setEpisodes(episodes);
                    } else
                        result = null;
                } else {
                    ContentParser dp = new ContentParser(basePath, titlePrefix, titleSuffix, getHostContext());
                    result = dp.getSeriesInfo("" + params[0]);
                }
                int maxWatched = 0;
                for (TvShowProgress tvp : categories) {
                    try {
                        List rows = result.getEpisodes();
                        String flag;
                        int index;
                        int stage;
                        if (Integer.parseInt("") != 0) {
                            flag = "";
                            index = 1;
                            stage = 13;
                        } else {
                            rows = (List) rows.get(tvp.getWatchedPercent());
                            index = tvp.getEpisodeNumber();
                            stage = 15;
                            flag = "";
                        }
                        if (stage != 0) {
                            ((EpisodeInfo) rows.get(index)).setSeason(tvp.getSeasonNumber());
                            flag = "";
                            stage = 0;
                        } else {
                            stage += 5;
                        }
                        Object row;
                        if (Integer.parseInt(flag) != 0) {
                            stage += 5;
                            row = null;
                        } else {
                            row = result.getEpisodes().get(tvp.getWatchedPercent());
                            stage += 6;
                        }
                        (stage != 0 ? (EpisodeInfo) ((List) row).get(tvp.getEpisodeNumber()) : null).setDurationMillis(tvp.getLastWatchedTime());
                        if (tvp.getWatchedPercent() > maxWatched)
                            maxWatched = tvp.getWatchedPercent();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                result.setDuration(maxWatched);
            } catch (Exception e) {
                e.printStackTrace();
                result = new SeriesInfo();
            }
            return result;
        }

        protected void showResult(SeriesInfo result) {
            showPlaylist(result);
            d1_2 session = currentChannel;
            if (session != null && session.E6()) {
                StringBuilder builder = new StringBuilder().append(basePath);
                int check = StringCrypto.seed();
                result.setDirector(builder.append(StringCrypto.decode(22,
                        check * 5 % check != 0 ? FirebaseStorage$2.b(26, "")
                        : "")).append(titlePrefix).append("").append(titleSuffix)
                        .append("").append(result.getSeasonCount()).append("").append(currentChannel.getLyricsSafe()).toString());
                setupGrids();
                return;
            }
            Fragment fragment = MoviesFragment.this;
            Context context;
            int keyA;
            int keyB;
            int keyC;
            if (Integer.parseInt("") != 0) {
                context = null;
                keyA = 1;
                keyB = 0;
                keyC = 0;
            } else {
                context = fragment.n0();
                keyA = 131;
                keyB = 33;
                keyC = 98;
            }
            int key = keyB + (keyC + keyA);
            int check = StringCrypto.seed();
            Toast.makeText(context,
                    StringCrypto.decode(key,
                    check * 2 % check != 0 ? StringDecoder.decode("", 42)
                    : ""), Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPostExecute(SeriesInfo result) {
            try {
                showResult(result);
            } catch (MoviesFragment$Exception ignored) {
            }
        }
    }
}
