package com.gardario.im.vod;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;
import app.concurrent.ViewUtils;
import app.concurrent.DeepLinkParser;

import scheduling.IoSchedulers;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import api.TrackListListener;
import api.AppSettings;
import app.adapter.StringCrypto;
import download.DownloadError;
import download.DownloadRequest;

import vod.VodItem;
import vod.PlaylistItem;
import vod.Track;
import vod.VodItem2;
import vod.DownloadRecord;
import vod.Playlist;

import app.vod.rows.Top10Adapter;

import app.model2.TvShowProgress;

import strings.StringDecoder;

import text.TextDecoder;

import cipher.KeyDecoder;

import stream.Pipeline;
import stream.PipelineSource;

import disposables.Disposable;

import threads.BackgroundSchedulers;

import tvchannels.BaseProgram;
import tvchannels.BasePreviewProgram;
import tvchannels.Channel;
import tvchannels.ChannelLogos;
import tvchannels.PreviewProgram;
import tvchannels.TvContract;

public class MoviesFragment extends Fragment implements TrackListListener {

    private Handler handler;

    public Handler messageHandler;
    private boolean isDirty;
    public boolean isLoading;
    public boolean isRefreshing = false;


    public boolean isLoading2;
    private String baseUrl2;
    private String titlePrefix = "";
    private String titleSuffix = "";
    private String basePath = "";
    private String searchQuery;

    private List<DownloadRecord> downloadItems;
    private List<String> downloadPaths;
    private List<TvShowProgress> categories;

    private Realm realm;
    private Disposable disposable;

    private MoviesFragment.DownloadTask loadTask;
    private Top10Adapter pageAdapter;
    private VerticalGridView gridView2;
    private ImageView posterView;
    private ImageButton playButton3;
    public boolean autoPlay;
    private int categoryId;
    View rootView;
    private boolean isPinned = false;


    // Creates a launcher channel with one preview program per stored track and asks the system to show it.
    private Playlist createWatchList()
    {
        try {
            Channel.Builder channelBuilder = new Channel.Builder();
            int seed1 = TextDecoder.seed();
            Channel.Builder typedBuilder = channelBuilder.setType(TextDecoder.decode(seed1 * 5 % seed1 != 0 ? KeyDecoder.decode("", 75)
                    : "", 5, 44));
            StringBuilder nameBuilder;
            String baseUrl;
            if (Integer.parseInt("") != 0) {
                nameBuilder = null;
                baseUrl = null;
            } else {
                nameBuilder = new StringBuilder();
                baseUrl = this.baseUrl2;
            }
            StringBuilder nameWithUrl = nameBuilder.append(baseUrl);
            int seed2 = TextDecoder.seed();
            String suffixKey = seed2 * 5 % seed2 != 0 ? StringCrypto.decode(32, "") : "";
            String guard;
            int shift1;
            int step1;
            if (Integer.parseInt("") != 0) {
                guard = "";
                shift1 = 1;
                step1 = 15;
            } else {
                shift1 = 248;
                guard = "";
                step1 = 2;
            }
            String displayName;
            int step2;
            if (step1 != 0) {
                displayName = nameWithUrl.append(TextDecoder.decode(suffixKey, shift1, 60)).toString();
                guard = "";
                step2 = 0;
            } else {
                step2 = step1 + 7;
                displayName = null;
            }
            Resources resources;
            int logoRes;
            if (Integer.parseInt(guard) != 0) {
                step2 += 14;
                resources = null;
                logoRes = 1;
            } else {
                typedBuilder.setDisplayName(displayName);
                resources = getResources();
                step2 += 3;
                logoRes = R.drawable.myiptv_log;
                guard = "";
            }
            Bitmap logo;
            ContentResolver contentResolver;
            int step3;
            if (step2 != 0) {
                logo = BitmapFactory.decodeResource(resources, logoRes);
                contentResolver = n0().getContentResolver();
                guard = "";
                step3 = 0;
            } else {
                step3 = step2 + 7;
                logo = null;
                contentResolver = null;
            }
            Uri channelUri;
            if (Integer.parseInt(guard) != 0) {
                step3 += 13;
                channelUri = null;
            } else {
                channelUri = contentResolver.insert(TvContract.Channels.CONTENT_URI, channelBuilder.build().toContentValues());
                step3 += 15;
                guard = "";
            }
            Fragment owner;
            long channelId;
            int step4;
            if (step3 != 0) {
                channelId = ContentUris.parseId(channelUri);
                owner = this;
                step4 = 0;
                guard = "";
            } else {
                step4 = step3 + 15;
                channelId = 0L;
                owner = null;
            }
            if (Integer.parseInt(guard) != 0) {
                step4 += 9;
            } else {
                ChannelLogos.storeLogo(owner.n0(), channelId, logo);
                step4 += 6;
            }
            List<PlaylistItem> programs;
            MoviesFragment self;
            if (step4 != 0) {
                programs = new ArrayList<>();
                self = this;
            } else {
                programs = null;
                self = null;
            }
            RealmQuery query = self.realm.where(Track.class);
            int seed3 = TextDecoder.seed();
            String urlField;
            if (seed3 * 4 % seed3 == 0) {
                urlField = "";
            } else {
                urlField = StringCrypto.decode(41, "");
            }
            int step5;
            int shift2;
            if (Integer.parseInt("") != 0) {
                step5 = 8;
                shift2 = 1;
            } else {
                shift2 = 182;
                step5 = 12;
            }
            String urlValue;
            if (step5 != 0) {
                urlField = TextDecoder.decode(urlField, shift2, 71);
                urlValue = this.baseUrl2;
            } else {
                urlValue = null;
            }
            RealmQuery byUrl = query.k(urlField, urlValue);
            int seed4 = TextDecoder.seed();
            String flagField;
            if (seed4 * 2 % seed4 != 0) {
                flagField = StringDecoder.decode("", 107);
            } else {
                flagField = "";
            }
            boolean flagValue;
            if (Integer.parseInt("") != 0) {
                flagValue = false;
            } else {
                flagField = TextDecoder.decode(flagField, -87, 42);
                flagValue = true;
            }
            for (Object entry : byUrl.i(flagField, flagValue).m()) {
                Track track;
                StringBuilder linkBuilder;
                if (Integer.parseInt("") != 0) {
                    track = null;
                    linkBuilder = null;
                } else {
                    track = (Track) entry;
                    linkBuilder = new StringBuilder();
                }
                linkBuilder.append(basePath);
                int seed5 = TextDecoder.seed();
                String separatorKey = seed5 * 5 % seed5 == 0 ? "" : TextDecoder.decode("", 94, 94);
                String innerGuard;
                int shift3;
                int linkStep;
                if (Integer.parseInt("") != 0) {
                    innerGuard = "";
                    shift3 = 1;
                    linkStep = 4;
                } else {
                    shift3 = 210;
                    innerGuard = "";
                    linkStep = 6;
                }
                MoviesFragment host;
                if (linkStep != 0) {
                    linkBuilder.append(TextDecoder.decode(separatorKey, shift3, 105));
                    host = this;
                    innerGuard = "";
                    linkStep = 0;
                } else {
                    linkStep += 7;
                    host = null;
                }
                if (Integer.parseInt(innerGuard) != 0) {
                    linkStep += 12;
                } else {
                    linkBuilder.append(host.titlePrefix);
                    linkBuilder.append("");
                    linkStep += 6;
                    innerGuard = "";
                }
                String separator;
                if (linkStep != 0) {
                    linkBuilder.append(titleSuffix);
                    separator = "";
                    innerGuard = "";
                    linkStep = 0;
                } else {
                    linkStep += 14;
                    separator = null;
                }
                if (Integer.parseInt(innerGuard) != 0) {
                    linkStep += 8;
                } else {
                    linkBuilder.append(separator);
                    linkBuilder.append(track.getId());
                    separator = "";
                    linkStep += 12;
                    innerGuard = "";
                }
                if (linkStep != 0) {
                    linkBuilder.append(separator);
                    linkBuilder.append(track.getExtension());
                    innerGuard = "";
                    linkStep = 0;
                } else {
                    linkStep += 12;
                }
                Uri posterUri;
                String streamLink;
                if (Integer.parseInt(innerGuard) != 0) {
                    linkStep += 4;
                    posterUri = null;
                    streamLink = null;
                } else {
                    streamLink = linkBuilder.toString();
                    posterUri = Uri.parse(track.getPosterUrl());
                    linkStep += 4;
                }
                StringBuilder idBuilder;
                int seed6;
                if (linkStep != 0) {
                    idBuilder = new StringBuilder();
                    seed6 = TextDecoder.seed();
                } else {
                    idBuilder = null;
                    posterUri = null;
                    seed6 = 1;
                }
                String prefixKey = seed6 * 4 % seed6 != 0 ? TextDecoder.decode("", 98, 32) : "";
                int offset;
                int shift4;
                int idStep;
                if (Integer.parseInt("") != 0) {
                    offset = 0;
                    shift4 = 1;
                    idStep = 9;
                } else {
                    offset = 21;
                    shift4 = 95;
                    idStep = 2;
                }
                if (idStep != 0) {
                    idBuilder.append(TextDecoder.decode(prefixKey, shift4 + offset, 35));
                }
                idBuilder.append(titlePrefix);
                int seed7 = TextDecoder.seed();
                String middleKey;
                if (seed7 * 5 % seed7 == 0) {
                    middleKey = "";
                } else {
                    middleKey = StringCrypto.decode(80, "");
                }
                int middleStep;
                int mode;
                int shift5;
                if (Integer.parseInt("") != 0) {
                    middleStep = 10;
                    mode = 0;
                    shift5 = 1;
                } else {
                    mode = 123;
                    middleStep = 13;
                    shift5 = 174;
                }
                if (middleStep != 0) {
                    idBuilder.append(TextDecoder.decode(middleKey, shift5, mode));
                    middleKey = titleSuffix;
                }
                StringBuilder idWithSuffix = idBuilder.append(middleKey);
                int seed8 = TextDecoder.seed();
                String idSeparatorKey;
                if (seed8 * 4 % seed8 == 0) {
                    idSeparatorKey = "";
                } else {
                    idSeparatorKey = StringCrypto.decode(76, "");
                }
                int shift6;
                String programGuard;
                int programStep;
                if (Integer.parseInt("") != 0) {
                    programGuard = "";
                    shift6 = 1;
                    programStep = 6;
                } else {
                    shift6 = 255;
                    programGuard = "";
                    programStep = 12;
                }
                if (programStep != 0) {
                    shift6 += 27;
                    idSeparatorKey = TextDecoder.decode(idSeparatorKey, shift6, 7);
                    programGuard = "";
                    programStep = 0;
                } else {
                    programStep += 10;
                }
                String programKey;
                if (Integer.parseInt(programGuard) != 0) {
                    programStep += 7;
                    programKey = null;
                } else {
                    programKey = idWithSuffix.append(idSeparatorKey).append(track.getId()).toString();
                    programStep += 11;
                    programGuard = "";
                }
                String title;
                String urlValue2;
                if (programStep != 0) {
                    title = track.getTitle();
                    urlValue2 = this.baseUrl2;
                    programGuard = "";
                    programStep = 0;
                } else {
                    programStep += 6;
                    title = programKey;
                    urlValue2 = null;
                    programKey = null;
                }
                Uri intentUri;
                if (Integer.parseInt(programGuard) != 0) {
                    programStep += 14;
                    intentUri = null;
                } else {
                    intentUri = DeepLinkParser.buildUri(title, urlValue2, channelId, streamLink, basePath, programKey, titlePrefix, titleSuffix, "");
                    programStep += 13;
                    programGuard = "";
                }
                String streamId;
                PreviewProgram.Builder programBuilder;
                if (programStep != 0) {
                    streamId = track.getStreamId();
                    programBuilder = new PreviewProgram.Builder();
                    programGuard = "";
                    programStep = 0;
                } else {
                    programStep += 14;
                    intentUri = null;
                    streamId = null;
                    programBuilder = null;
                }
                int programType;
                PreviewProgram.Builder rootBuilder;
                if (Integer.parseInt(programGuard) != 0) {
                    programStep += 7;
                    programType = 0;
                    rootBuilder = null;
                } else {
                    PreviewProgram.Builder withChannel = programBuilder.setChannelId(channelId);
                    programStep += 15;
                    programGuard = "";
                    programType = 1;
                    rootBuilder = programBuilder;
                    programBuilder = withChannel;
                }
                BasePreviewProgram.Builder titledBuilder;
                if (programStep != 0) {
                    titledBuilder = ((PreviewProgram.Builder) programBuilder.setType(programType)).setTitle(track.getTitle());
                    programGuard = "";
                    programStep = 0;
                } else {
                    programStep += 4;
                    titledBuilder = null;
                }
                BaseProgram.Builder linkedBuilder;
                if (Integer.parseInt(programGuard) != 0) {
                    programStep += 15;
                    linkedBuilder = null;
                } else {
                    linkedBuilder = ((PreviewProgram.Builder) ((PreviewProgram.Builder) titledBuilder).setPosterArtUri(posterUri)).setIntentUri(intentUri);
                    programStep += 15;
                    programGuard = "";
                }
                BaseProgram.Builder ratioBuilder;
                String providerId;
                if (programStep != 0) {
                    ratioBuilder = (PreviewProgram.Builder) ((PreviewProgram.Builder) linkedBuilder).setPosterArtAspectRatio(4);
                    providerId = track.getTitle();
                    programGuard = "";
                    programStep = 0;
                } else {
                    programStep += 5;
                    ratioBuilder = null;
                    providerId = null;
                }
                if (Integer.parseInt(programGuard) != 0) {
                    programStep += 9;
                } else {
                    ratioBuilder.setInternalProviderId(providerId);
                    rootBuilder.setContentId(streamId);
                    programStep += 13;
                    programGuard = "";
                }
                ContentResolver resolver;
                Uri programsUri;
                if (programStep != 0) {
                    resolver = n0().getContentResolver();
                    programsUri = TvContract.PreviewPrograms.CONTENT_URI;
                    programGuard = "";
                    programStep = 0;
                } else {
                    programStep += 12;
                    resolver = null;
                    programsUri = null;
                }
                Uri programUri;
                if (Integer.parseInt(programGuard) != 0) {
                    programStep += 9;
                    programUri = null;
                } else {
                    programUri = resolver.insert(programsUri, rootBuilder.build().toContentValues());
                    programStep += 15;
                    programGuard = "";
                }
                long programId;
                List<String> titles;
                if (programStep != 0) {
                    programId = ContentUris.parseId(programUri);
                    titles = new ArrayList<>();
                    programGuard = "";
                    programStep = 0;
                } else {
                    programStep += 15;
                    programId = 0L;
                    titles = null;
                }
                if (Integer.parseInt(programGuard) != 0) {
                    programStep += 10;
                    titles = null;
                } else {
                    titles.add(track.getTitle());
                    programStep += 3;
                }
                programs.add(programStep != 0 ? new PlaylistItem(programId, titles, new ArrayList(), new ArrayList()) : null);
            }
            isPinned = true;
            SharedPreferences.Editor editor = AppSettings.preferences.edit();
            int prefsSeed = TextDecoder.seed();
            editor.putBoolean(TextDecoder.decode(prefsSeed * 3 % prefsSeed != 0 ? StringDecoder.decode("", 121) : "", 3, 28),
                    true).apply();
            try {
                int actionSeed;
                Intent intent = new Intent(TextDecoder.decode((actionSeed = TextDecoder.seed()) * 2 % actionSeed != 0
                        ? FirebaseStorage$2.b(108, "")
                        : "",
                        202, 47));
                int extraSeed = TextDecoder.seed();
                intent.putExtra(TextDecoder.decode(extraSeed * 4 % extraSeed == 0 ? ""
                        : StringDecoder.decode("", 42), 212, 66), channelId);
                int nameSeed;
                Playlist playlist;
                playlist = new Playlist(new StringBuilder().append(this.baseUrl2)
                        .append(TextDecoder.decode((nameSeed = TextDecoder.seed()) * 5 % nameSeed == 0 ? ""
                        : KeyDecoder.decode("", 33), 212, 84)).toString(), channelId, programs, this.baseUrl2);
                startActivityForResult(intent, 1110);
                return playlist;
            } catch (ActivityNotFoundException e) {
                // no activity handles the channel request; fall through and return null
            }
        } catch (Exception e) {
            messageHandler.obtainMessage(1).sendToTarget();
        }
        return null;
    }

    private void addDownload(DownloadRequest request, VodItem item, VodItem2 series, File file, DownloadRequest nextRequest)
    {
        int id = request.getId();
        int parseInt = Integer.parseInt("");
        int recordStep = 13;
        DownloadRecord downloadRecord = null;
        String guard;
        Context context;
        StringBuilder builder;
        int toastStep;
        if (parseInt != 0) {
            guard = "";
            context = null;
            builder = null;
            toastStep = 13;
        } else {
            categoryId = id;
            context = n0();
            builder = new StringBuilder();
            toastStep = 11;
            guard = "";
        }
        String path;
        if (toastStep != 0) {
            builder.append("");
            path = item.getPath();
            guard = "";
        } else {
            path = null;
        }
        int seed;
        int shift;
        if (Integer.parseInt(guard) != 0) {
            seed = 1;
            shift = 1;
        } else {
            builder.append(path);
            seed = FirebaseStorage$2.a();
            shift = 32;
        }
        Toast.makeText(context,
                builder.append(FirebaseStorage$2.b(shift,
                seed * 4 % seed != 0 ? StringCrypto.decode(125, "")
                : ""))
                .toString(), Toast.LENGTH_LONG).show();
        if (series.isLocked()) {
            DownloadRecord downloadRecord2 = new DownloadRecord(series.getSortName(), series.getImages().getSummaryOrDefault(), categoryId, file.getAbsolutePath());
            if (Integer.parseInt("") != 0) {
                recordStep = 15;
            } else {
                downloadRecord2.setBucket(series.getSortName());
                downloadRecord = downloadRecord2;
            }
            if (recordStep != 0) {
                downloadRecord.setFolder(series.getImages().getReleaseDate());
            }
            downloadRecord.setTitle(series.getImages().getThumbnail());
        } else {
            downloadRecord = new DownloadRecord(extractLabel(item), item.getSummaryOrDefault(), categoryId, file.getAbsolutePath());
            downloadRecord.setBucket(item.getPath());
            downloadRecord.setFolder(item.getReleaseDate());
            downloadRecord.setTitle(item.getThumbnail());
        }
        List list = downloadItems;
        if (Integer.parseInt("") == 0) {
            list.add(downloadRecord);
            list = downloadPaths;
        }
        list.add(extractLabel(item));
        startDownloadBatch();
        if (autoPlay) {
            syncMediaToProvider();
        }
    }

    private static void logError(Throwable error) {
        error.printStackTrace();
    }

    private void showMainLayout() {
        View root = this.rootView;
        String guard = "";
        int parseInt = Integer.parseInt("");
        MoviesFragment owner = null;
        ViewGroup vodLayout;
        MoviesFragment self;
        if (parseInt != 0) {
            vodLayout = null;
            self = null;
        } else {
            vodLayout = (ViewGroup) root.findViewById(R.id.vodLayout);
            self = this;
        }
        View mainGrid = (ViewGroup) self.rootView.findViewById(R.id.mainGridLayout);
        int parseInt1 = Integer.parseInt("");
        String guard2 = "";
        int step;
        String guard3;
        View downloadManager;
        if (parseInt1 != 0) {
            step = 13;
            guard3 = "";
            downloadManager = null;
        } else {
            downloadManager = (ViewGroup) this.rootView.findViewById(R.id.downloadManager);
            guard3 = "";
            step = 12;
        }
        if (step != 0) {
            ViewUtils.setViewEnabled(vodLayout, false);
            downloadManager.setVisibility(View.GONE);
            guard3 = "";
            step = 0;
        } else {
            step += 11;
        }
        View root2;
        if (Integer.parseInt(guard3) != 0) {
            step += 10;
            root2 = null;
            guard2 = guard3;
        } else {
            mainGrid.setVisibility(View.VISIBLE);
            root2 = this.rootView;
            step += 3;
        }
        if (step != 0) {
            root2.findViewById(R.id.linearLayout17).setVisibility(View.VISIBLE);
            owner = this;
        } else {
            guard = guard2;
        }
        if (Integer.parseInt(guard) == 0) {
            owner.rootView.findViewById(R.id.mainInfo).setVisibility(View.VISIBLE);
        }
        this.rootView.findViewById(R.id.mainCast).setVisibility(View.VISIBLE);
    }

    private void onDownloadFailed(DownloadError error) {
        Context context = n0();
        int seed = TextDecoder.seed();
        String key = seed * 3 % seed == 0 ? ""
                : FirebaseStorage$2.b(2, "");
        int shift;
        int mode;
        if (Integer.parseInt("") != 0) {
            shift = 1;
            mode = 0;
        } else {
            shift = 118;
            mode = 55;
        }
        Toast.makeText(context, TextDecoder.decode(key, shift, mode), Toast.LENGTH_SHORT).show();
    }

    private void loadTrackDetails(Track track) {
        Pipeline fallback = null;
        selectItem(null, track);
        Disposable current = this.disposable;
        if (current != null) {
            current.dispose();
        }
        String firstArg = track.getTitle();
        String guard = "";
        String titleArg;
        String extraArg;
        String guard2;
        int step;
        if (Integer.parseInt("") != 0) {
            titleArg = null;
            extraArg = null;
            guard2 = "";
            step = 6;
        } else {
            extraArg = track.getYear();
            String infoId = track.getInfoId();
            step = 4;
            guard2 = "";
            titleArg = firstArg;
            firstArg = infoId;
        }
        PipelineSource source;
        MoviesFragment owner;
        if (step != 0) {
            MoviesFragment self = this;
            String first = firstArg;
            String second = titleArg;
            String third = extraArg;
            source = emitter -> self.fetchTrackInfo(first, second, third, emitter);
            owner = this;
        } else {
            owner = null;
            source = null;
            guard = guard2;
        }
        Pipeline pipeline = Integer.parseInt(guard) == 0 ? Pipeline.create(source).subscribeOn(BackgroundSchedulers.worker()).observeOn(IoSchedulers.scheduler()) : fallback;
        MoviesFragment self = this;
        owner.disposable = pipeline.doOnNext(result -> self.onTrackInfoLoaded(track, result)).doOnError(error -> logError(error)).subscribe();
    }
}
