package com.gardario.im.vod;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import api.TrackListListener;
import cipher.StringCipher;
import app.adapter.StringCrypto;
import download.DownloadRequest;
import app.concurrent.DeepLinkParser;
import vod.DownloadRecord;
import vod.EpisodeInfo;
import vod.Playlist;
import vod.PlaylistItem;
import vod.Track;
import model.VodItem;
import app.vod.rows.Top10Adapter;
import app.model2.TvShowProgress;
import strings.StringDecoder;

public class MoviesFragment extends Fragment implements TrackListListener {
    public Track currentTrack;
    private Handler handler;
    public int seasonNumber;
    private int categoryId;
    private Realm realm;
    public boolean autoPlay;
    public boolean isRefreshing;
    private Top10Adapter pageAdapter;
    private VerticalGridView gridView;
    private MoviesFragment.DownloadTask task;
    private ImageView posterView;
    private String categoryName;
    public boolean isLoading = false;
    private String username = "";
    private String password = "";
    private String serverUrl = "";
    private String selectedGenre;
    private String searchText;
    public boolean isDirty;
    private List<TvShowProgress> categories;
    private boolean isLoadingMore;
    public Handler messageHandler;
    private List<DownloadRecord> downloadItems;
    private List<String> downloadPaths;

    private static void dismissDialog2(Dialog dialog, View view) {
        dialog.cancel();
    }

    private static void updateMoviePath(String movieId, String path, Realm realm) {
        RealmQuery query = realm.where(Track.class);
        int key = FirebaseStorage$2.a();
        Track track = (Track) query.k(FirebaseStorage$2.b(285,
                key * 3 % key == 0 ? "" : StringCipher.decode("", 105)), movieId).o();
        if (track != null) {
            track.setLocalPath(path);
        }
    }

    // Creates a preview channel for the current category and adds one program per stored movie.
    private Playlist getVOD() {
        try {
            m5.c_2.a_2 channelBuilder = new m5.c_2.a_2();
            int key = StringDecoder.key();
            m5.c_2.a_2 typedBuilder = channelBuilder.d(StringDecoder.decode(key * 2 % key == 0 ? ""
                    : FirebaseStorage$2.b(124, ""), -20));
            StringBuilder nameBuilder;
            String name;
            if (Integer.parseInt("") != 0) {
                nameBuilder = null;
                name = null;
            } else {
                nameBuilder = new StringBuilder();
                name = categoryName;
            }
            StringBuilder displayName = nameBuilder.append(name);
            int key2 = StringDecoder.key();
            String suffix;
            if (key2 * 2 % key2 == 0) {
                suffix = "";
            } else {
                suffix = StringCrypto.decode(94, "");
            }
            int step;
            String zero;
            if (Integer.parseInt("") != 0) {
                step = 11;
                zero = "";
            } else {
                suffix = StringDecoder.decode(suffix, 106);
                zero = "";
                step = 13;
            }
            int step2;
            if (step != 0) {
                typedBuilder.c(displayName.append(suffix).toString());
                zero = "";
                step2 = 0;
            } else {
                step2 = step + 7;
            }
            int step3;
            Bitmap logo;
            if (Integer.parseInt(zero) != 0) {
                step3 = step2 + 4;
                logo = null;
            } else {
                logo = BitmapFactory.decodeResource(getResources(), R.drawable.myiptv_log);
                step3 = step2 + 5;
                zero = "";
            }
            m5.c_2 channel;
            Uri channelsUri;
            ContentResolver resolver;
            if (step3 != 0) {
                resolver = n0().getContentResolver();
                channelsUri = m5.g_2.a_2.a;
                channel = channelBuilder.a();
                zero = "";
                step3 = 0;
            } else {
                step3 += 14;
                channel = null;
                channelsUri = null;
                resolver = null;
            }
            long channelId;
            if (Integer.parseInt(zero) != 0) {
                step3 += 4;
                channelId = 0L;
            } else {
                channelId = ContentUris.parseId(resolver.insert(channelsUri, channel.b()));
                step3 += 12;
                zero = "";
            }
            int step4;
            if (step3 != 0) {
                m5.d_2.a(n0(), channelId, logo);
                zero = "";
                step4 = 0;
            } else {
                step4 = step3 + 9;
                channelId = 0L;
            }
            List<PlaylistItem> items;
            if (Integer.parseInt(zero) != 0) {
                step4 += 10;
                items = null;
            } else {
                items = new ArrayList<>();
                step4 += 13;
            }
            RealmQuery query;
            int key3;
            if (step4 != 0) {
                query = realm.where(VodItem.class);
                key3 = StringDecoder.key();
            } else {
                query = null;
                key3 = 1;
            }
            String categoryField;
            if (key3 * 4 % key3 != 0) {
                categoryField = StringCrypto.decode(104, "");
            } else {
                categoryField = "";
            }
            RealmQuery byCategory = query.k(Integer.parseInt("") == 0 ? StringDecoder.decode(categoryField, 170) : categoryField, categoryName);
            int key4 = StringDecoder.key();
            String flagField;
            if (key4 * 4 % key4 == 0) {
                flagField = "";
            } else {
                flagField = StringCrypto.decode(124, "");
            }
            Boolean flagValue;
            if (Integer.parseInt("") != 0) {
                flagValue = null;
            } else {
                flagField = StringDecoder.decode(flagField, 3);
                flagValue = Boolean.TRUE;
            }
            for (Object result : byCategory.i(flagField, flagValue).m()) {
                VodItem item;
                StringBuilder streamUrlBuilder;
                if (Integer.parseInt("") != 0) {
                    item = null;
                    streamUrlBuilder = null;
                } else {
                    item = (VodItem) result;
                    streamUrlBuilder = new StringBuilder();
                }
                streamUrlBuilder.append(serverUrl);
                int key5 = StringDecoder.key();
                String separator = key5 * 3 % key5 != 0 ? FirebaseStorage$2.b(98, "") : "";
                String zero2;
                int state;
                MoviesFragment self;
                if (Integer.parseInt("") != 0) {
                    zero2 = "";
                    state = 10;
                    self = null;
                } else {
                    streamUrlBuilder.append(StringDecoder.decode(separator, -84));
                    self = this;
                    zero2 = "";
                    state = 5;
                }
                String part = "";
                if (state != 0) {
                    streamUrlBuilder.append(self.username);
                    streamUrlBuilder.append("");
                    zero2 = "";
                    state = 0;
                } else {
                    state += 10;
                }
                if (Integer.parseInt(zero2) != 0) {
                    state += 11;
                    part = null;
                } else {
                    streamUrlBuilder.append(password);
                    state += 12;
                    zero2 = "";
                }
                if (state != 0) {
                    streamUrlBuilder.append(part);
                    streamUrlBuilder.append(item.getId());
                    part = "";
                    zero2 = "";
                    state = 0;
                } else {
                    state += 8;
                }
                if (Integer.parseInt(zero2) != 0) {
                    state += 12;
                } else {
                    streamUrlBuilder.append(part);
                    streamUrlBuilder.append(item.getExtension());
                    state += 11;
                    zero2 = "";
                }
                Uri posterUri;
                String streamUrl;
                if (state != 0) {
                    streamUrl = streamUrlBuilder.toString();
                    posterUri = Uri.parse(item.getPosterUrl());
                    zero2 = "";
                } else {
                    posterUri = null;
                    streamUrl = null;
                }
                StringBuilder keyBuilder;
                int key6;
                if (Integer.parseInt(zero2) != 0) {
                    keyBuilder = null;
                    posterUri = null;
                    key6 = 1;
                } else {
                    keyBuilder = new StringBuilder();
                    key6 = StringDecoder.key();
                }
                String prefix = key6 * 2 % key6 != 0 ? StringDecoder.decode("", 62) : "";
                int parsed = Integer.parseInt("");
                int state2 = 8;
                int shiftA;
                int shiftB;
                int branch;
                if (parsed != 0) {
                    shiftA = 14;
                    shiftB = 1;
                    branch = 8;
                } else {
                    shiftA = 54;
                    shiftB = 82;
                    branch = 10;
                }
                MoviesFragment self2;
                if (branch != 0) {
                    keyBuilder.append(StringDecoder.decode(prefix, shiftA + shiftB));
                    self2 = this;
                } else {
                    self2 = null;
                }
                keyBuilder.append(self2.username);
                int key7 = StringDecoder.key();
                String middle;
                if (key7 * 5 % key7 != 0) {
                    middle = StringCipher.decode("", 16);
                } else {
                    middle = "";
                }
                int branch2;
                int shiftC;
                if (Integer.parseInt("") != 0) {
                    branch2 = 15;
                    shiftC = 1;
                } else {
                    shiftC = 48;
                    branch2 = 12;
                }
                if (branch2 != 0) {
                    keyBuilder.append(StringDecoder.decode(middle, shiftC));
                    middle = password;
                }
                keyBuilder.append(middle);
                int key8 = StringDecoder.key();
                String idSeparator = key8 * 3 % key8 != 0 ? StringCipher.decode("", 9) : "";
                String zero3;
                int shiftD;
                if (Integer.parseInt("") != 0) {
                    zero3 = "";
                    shiftD = 1;
                } else {
                    shiftD = 308;
                    zero3 = "";
                    state2 = 7;
                }
                int id;
                if (state2 != 0) {
                    keyBuilder.append(StringDecoder.decode(idSeparator, shiftD));
                    id = item.getId();
                    zero3 = "";
                    state2 = 0;
                } else {
                    state2 += 4;
                    id = 1;
                }
                String title;
                String programKey;
                if (Integer.parseInt(zero3) != 0) {
                    state2 += 12;
                    title = null;
                    programKey = null;
                } else {
                    programKey = keyBuilder.append(id).toString();
                    title = item.getTitle();
                    state2 += 13;
                }
                Uri intentUri = state2 != 0 ? DeepLinkParser.buildUri(title, categoryName, channelId, streamUrl, serverUrl, programKey) : null;
                int key9 = StringDecoder.key();
                String providerIdText = key9 * 3 % key9 == 0 ? ""
                        : StringCipher.decode("", 100);
                int shiftE;
                String zero4;
                int state3;
                if (Integer.parseInt("") != 0) {
                    zero4 = "";
                    shiftE = 1;
                    state3 = 14;
                } else {
                    shiftE = 258;
                    zero4 = "";
                    state3 = 7;
                }
                String providerId;
                m5.f_2.a_2 programBuilder;
                if (state3 != 0) {
                    providerId = StringDecoder.decode(providerIdText, shiftE);
                    programBuilder = new m5.f_2.a_2();
                    zero4 = "";
                    state3 = 0;
                } else {
                    state3 += 4;
                    providerId = null;
                    programBuilder = null;
                }
                m5.f_2.a_2 previewBuilder;
                if (Integer.parseInt(zero4) != 0) {
                    state3 += 6;
                    previewBuilder = null;
                } else {
                    m5.f_2.a_2 withChannel = programBuilder.k(channelId);
                    state3 += 7;
                    zero4 = "";
                    previewBuilder = programBuilder;
                    programBuilder = withChannel;
                }
                m5.b_2.a_2 titled;
                if (state3 != 0) {
                    titled = ((m5.f_2.a_2) programBuilder.i(0)).c(item.getTitle());
                    zero4 = "";
                    state3 = 0;
                } else {
                    state3 += 7;
                    titled = null;
                }
                m5.a_2.a_3 withUris;
                if (Integer.parseInt(zero4) != 0) {
                    state3 += 15;
                    withUris = null;
                } else {
                    withUris = ((m5.f_2.a_2) ((m5.f_2.a_2) titled).b(posterUri)).d(intentUri);
                    state3 += 14;
                    zero4 = "";
                }
                m5.a_2.a_3 withAspectRatio;
                String description;
                if (state3 != 0) {
                    withAspectRatio = (m5.f_2.a_2) ((m5.f_2.a_2) withUris).g(4);
                    description = item.getTitle();
                    zero4 = "";
                    state3 = 0;
                } else {
                    state3 += 12;
                    withAspectRatio = null;
                    description = null;
                }
                if (Integer.parseInt(zero4) != 0) {
                    state3 += 15;
                } else {
                    withAspectRatio.e(description);
                    previewBuilder.a(providerId);
                    state3 += 4;
                    zero4 = "";
                }
                ContentResolver programResolver;
                Uri programsUri;
                if (state3 != 0) {
                    programResolver = n0().getContentResolver();
                    programsUri = m5.g_2.b_2.a;
                    zero4 = "";
                    state3 = 0;
                } else {
                    state3 += 5;
                    programResolver = null;
                    programsUri = null;
                }
                Uri programUri;
                if (Integer.parseInt(zero4) != 0) {
                    state3 += 6;
                    programUri = null;
                } else {
                    programUri = programResolver.insert(programsUri, previewBuilder.j().b());
                    state3 += 9;
                    zero4 = "";
                }
                long programId;
                List<String> titles;
                if (state3 != 0) {
                    programId = ContentUris.parseId(programUri);
                    titles = new ArrayList<>();
                    zero4 = "";
                    state3 = 0;
                } else {
                    state3 += 8;
                    programId = 0L;
                    titles = null;
                }
                if (Integer.parseInt(zero4) != 0) {
                    state3 += 5;
                    titles = null;
                } else {
                    titles.add(item.getTitle());
                    state3 += 2;
                }
                items.add(state3 != 0 ? new PlaylistItem(programId, titles, new ArrayList(), new ArrayList()) : null);
            }
            try {
                int key10;
                Intent intent = new Intent(StringDecoder.decode((key10 = StringDecoder.key()) * 5 % key10 != 0
                        ? FirebaseStorage$2.b(106, "")
                        : "",
                        228));
                int key11 = StringDecoder.key();
                intent.putExtra(StringDecoder.decode(key11 * 2 % key11 == 0 ? ""
                        : StringCrypto.decode(121, ""), 212), channelId);
                int key12;
                Playlist playlist = new Playlist(new StringBuilder().append(categoryName)
                        .append(StringDecoder.decode((key12 = StringDecoder.key()) * 2 % key12 != 0 ? StringCipher.decode("", 38) : "",
                        134)).toString(), channelId, items, categoryName);
                startActivityForResult(intent, 1110);
                return playlist;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            messageHandler.obtainMessage(1).sendToTarget();
        }
        return null;
    }

    private void addDownloadItem(DownloadRequest request, EpisodeInfo episode, int index, File file, DownloadRequest download) {
        int id = request.getId();
        String zeroText = "";
        int parsed = Integer.parseInt("");
        List<String> paths = null;
        Context context;
        StringBuilder builder;
        int step;
        if (parsed != 0) {
            context = null;
            builder = null;
            step = 14;
        } else {
            categoryId = id;
            context = n0();
            builder = new StringBuilder();
            step = 11;
        }
        String title;
        if (step != 0) {
            builder.append("");
            title = episode.getTitle();
        } else {
            title = null;
        }
        StringBuilder message = builder.append(title);
        int key = StringCipher.key();
        String suffix = key * 4 % key == 0
                ? ""
                : StringCipher.decode("", 69);
        int parsed2 = Integer.parseInt("");
        int duration = 1;
        String carried = "";
        int state;
        String zero;
        int shift;
        if (parsed2 != 0) {
            state = 7;
            zero = "";
            shift = 1;
        } else {
            zero = "";
            state = 13;
            shift = 198;
        }
        int state2 = 0;
        String text;
        if (state != 0) {
            text = message.append(StringCipher.decode(suffix, shift)).toString();
            zero = "";
            state = 0;
        } else {
            state += 12;
            text = null;
            duration = 0;
        }
        DownloadRecord record;
        if (Integer.parseInt(zero) != 0) {
            state += 6;
            record = null;
        } else {
            Toast.makeText(context, text, duration).show();
            record = new DownloadRecord(buildKey(episode, index), currentTrack.getName(), categoryId, file.getAbsolutePath());
            state += 10;
            zero = "";
        }
        if (state != 0) {
            record.setCover(currentTrack.getCover());
            zero = "";
            state = 0;
        } else {
            state += 6;
            record = null;
        }
        if (Integer.parseInt(zero) != 0) {
            state += 12;
        } else {
            record.setRating(currentTrack.getRating());
            state += 6;
            zero = "";
        }
        if (state != 0) {
            record.setGenre(currentTrack.getGenre());
            zero = "";
            state = 0;
        } else {
            state += 9;
        }
        if (Integer.parseInt(zero) != 0) {
            state += 13;
            carried = zero;
        } else {
            record.setSeason("" + seasonNumber);
            state += 5;
        }
        if (state != 0) {
            record.setEpisode("" + (index + 1));
        } else {
            state2 = state + 14;
            zeroText = carried;
        }
        if (Integer.parseInt(zeroText) != 0) {
            state2 += 6;
        } else {
            downloadItems.add(record);
            state2 += 2;
        }
        String entryKey;
        if (state2 != 0) {
            paths = downloadPaths;
            entryKey = buildKey(episode, index);
        } else {
            entryKey = null;
        }
        paths.add(entryKey);
        startDownloadBatch();
        if (autoPlay) {
            syncMediaToProvider();
        }
    }
}
