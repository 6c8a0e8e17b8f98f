package com.gardario.im.vod;

import android.content.Context;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.google.firebase.storage.FirebaseStorage$2;

import app.epg.ContentParser;
import app.concurrent.AppUtils;
import app.concurrent.DeepLinkParser;
import app.concurrent.RealmConfigHelper;

import gj.ApiResponse;
import gj.HttpClient;
import hg.LoadCallback;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.TrackListListener;
import app.adapter.StringScrambler;
import ne.LoadError;
import app.model2.TvShowProgress;

import org.json.JSONArray;
import org.json.JSONObject;
import vod.Track;
import vod.Trailer;
import vod.VodItem2;

import vj.StringDecoder;
import vk.TextCipher;

import xk.TextDecoder;

import api2.MediaApi;

import zl.RestClient;

public class MoviesFragment extends Fragment implements TrackListListener {
    public static String apiKey;
    public boolean isActive;
    private LinearLayout contentLayout;
    private String serverUrl;
    public boolean isRefreshing = false;
    private String titlePrefix = "";
    private String titleSuffix = "";
    private String basePath = "";
    private String baseUrl;
    private String searchQuery;
    public boolean isLoading;
    private List<TvShowProgress> categories;
    private boolean isDirty;

    // Emits the given URL when present; otherwise resolves it through the API and stores the results in Realm.
    private void fetchStreamUrl(String urlPath, String source, String title, LoadCallback callback) {
        String streamUrl = "";
        if (urlPath != null && !urlPath.isEmpty()) {
            if (!callback.isDisposed()) {
                callback.onNext(urlPath);
            }
            callback.onComplete();
        } else {
            try {
                HttpClient.Builder clientBuilder = new HttpClient.Builder();
                int flag = Integer.parseInt("");
                String numberText = "";
                Realm pathRealm = null;
                String stepText;
                HttpClient.Builder timedBuilder;
                RestClient.Builder restBuilder;
                int step;
                if (flag != 0) {
                    stepText = "";
                    timedBuilder = null;
                    restBuilder = null;
                    step = 12;
                } else {
                    restBuilder = new RestClient.Builder();
                    timedBuilder = clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
                    step = 3;
                    stepText = "";
                }
                if (step != 0) {
                    restBuilder = restBuilder.client(timedBuilder.readTimeout(10L, TimeUnit.SECONDS).build());
                    stepText = "";
                    step = 0;
                } else {
                    step += 13;
                }
                RestClient restClient;
                if (Integer.parseInt(stepText) != 0) {
                    step += 6;
                    restClient = null;
                    numberText = stepText;
                } else {
                    restClient = restBuilder.baseUrl(baseUrl).build();
                    step += 12;
                }
                MediaApi api;
                if (step != 0) {
                    api = restClient.create(MediaApi.class);
                    numberText = "";
                    step = 0;
                } else {
                    step += 11;
                    api = null;
                }
                int parsed = Integer.parseInt(numberText);
                int branch = 9;
                JSONObject object;
                if (parsed != 0) {
                    step += 9;
                    api = null;
                    object = null;
                } else {
                    object = new JSONObject(((ApiResponse) api.getMovie(apiKey, AppUtils.encode(source)).execute().body()).string());
                    step += 13;
                }
                Trailer trailer;
                RealmConfiguration config;
                if (step != 0) {
                    trailer = ContentParser.parseSearchResult(object);
                    config = RealmConfigHelper.getConfig();
                } else {
                    trailer = null;
                    config = null;
                }
                Realm realm = Realm.getInstance(config);
                Trailer parsedTrailer = trailer;
                realm.executeTransaction(transactionRealm -> updateMovieProgress(title, parsedTrailer, transactionRealm));
                realm.close();
                int seed;
                JSONObject extras = new JSONObject(((ApiResponse) api.getMovieExtras(trailer.getId(), apiKey,
                        TextDecoder.decode((seed = TextDecoder.getSeed()) * 4 % seed == 0 ? "" : StringDecoder.decode("", 83), 819, 23)).execute().body())
                        .string());
                int seed2 = TextDecoder.getSeed();
                JSONArray array = extras.optJSONArray(TextDecoder.decode(seed2 * 4 % seed2 == 0 ? ""
                        : StringDecoder.decode("", 94), 64, 43));
                if (array != null && array.length() > 0) {
                    StringBuilder builder = new StringBuilder();
                    int seed3 = TextDecoder.getSeed();
                    String prefix = seed3 * 5 % seed3 == 0 ? ""
                            : StringDecoder.decode("", 2);
                    int guard;
                    int offset;
                    if (Integer.parseInt("") != 0) {
                        guard = 9;
                        offset = 1;
                    } else {
                        guard = 5;
                        offset = 60;
                    }
                    if (guard != 0) {
                        offset += 38;
                        builder.append(TextDecoder.decode(prefix, offset, 9));
                    }
                    JSONObject jsonObject = array.getJSONObject(0);
                    int seed4 = TextDecoder.getSeed();
                    String keyText = seed4 * 2 % seed4 == 0 ? ""
                            : TextDecoder.decode("", 36, 74);
                    String value;
                    if (Integer.parseInt("") != 0) {
                        value = null;
                    } else {
                        value = jsonObject.optString(TextDecoder.decode(keyText, 54, 123));
                        branch = 7;
                    }
                    if (branch != 0) {
                        streamUrl = builder.append(value).toString();
                        pathRealm = Realm.getInstance(RealmConfigHelper.getConfig());
                    } else {
                        streamUrl = null;
                    }
                    String finalUrl = streamUrl;
                    pathRealm.executeTransaction(transactionRealm -> updateMoviePath(title, finalUrl, transactionRealm));
                    pathRealm.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!callback.isDisposed()) {
                callback.onNext(streamUrl);
            }
            callback.onComplete();
        }
    }

    // Builds the media request for a VOD item, or for a track when no item is given.
    private m5.QueryBuilder buildRequest(VodItem2 item, Track track, long timestamp) {
        String suffix = "";
        int shift = 17;
        int stage = 11;
        int guard = 13;
        String middle = "";
        String parseText = "";
        String checkText = "";
        m5.Query.Builder fallbackBuilder = null;
        String imageUrl;
        Uri linkUri;
        String description;
        String name;
        if (item != null) {
            int id = item.getId();
            if (Integer.parseInt("") != 0) {
                name = null;
                imageUrl = null;
                id = 1;
            } else {
                name = item.getTitle();
                imageUrl = item.getImageUrl();
            }
            String extension = item.getExtension();
            StringBuilder builder = new StringBuilder();
            int seed = TextCipher.getSeed();
            String part = seed * 2 % seed == 0 ? "" : StringScrambler.decode(57, "");
            int base;
            int add;
            int guardValue;
            if (Integer.parseInt("") != 0) {
                base = 22;
                add = 1;
                guardValue = 9;
            } else {
                base = 66;
                add = 110;
                guardValue = 10;
            }
            MoviesFragment fragment;
            if (guardValue != 0) {
                builder.append(TextCipher.decode(part, base + add));
                fragment = this;
            } else {
                fragment = null;
            }
            builder.append(fragment.titlePrefix);
            int seed2 = TextCipher.getSeed();
            String part2 = seed2 * 4 % seed2 == 0 ? ""
                    : TextDecoder.decode("", 42, 85);
            int base2;
            int add2;
            int guard2;
            if (Integer.parseInt("") != 0) {
                base2 = 35;
                add2 = 1;
                guard2 = 13;
            } else {
                base2 = 52;
                add2 = 122;
                guard2 = 10;
            }
            MoviesFragment fragment1;
            if (guard2 != 0) {
                builder.append(TextCipher.decode(part2, base2 + add2));
                fragment1 = this;
            } else {
                fragment1 = null;
            }
            StringBuilder builder2 = builder.append(fragment1.titleSuffix);
            int seed3 = TextCipher.getSeed();
            String part3;
            if (seed3 * 5 % seed3 != 0) {
                part3 = StringDecoder.decode("", 20);
            } else {
                part3 = "";
            }
            String numberText;
            int step;
            if (Integer.parseInt("") != 0) {
                numberText = "";
                step = 8;
            } else {
                part3 = TextCipher.decode(part3, 244);
                step = 2;
                numberText = "";
            }
            String itemPath;
            if (step != 0) {
                itemPath = builder2.append(part3).append(id).toString();
                numberText = "";
            } else {
                itemPath = null;
            }
            MoviesFragment fragment2;
            StringBuilder urlBuilder;
            if (Integer.parseInt(numberText) != 0) {
                fragment2 = null;
                urlBuilder = null;
                itemPath = null;
            } else {
                urlBuilder = new StringBuilder();
                fragment2 = this;
            }
            urlBuilder.append(fragment2.basePath);
            int seed4 = TextCipher.getSeed();
            String part4;
            if (seed4 * 3 % seed4 != 0) {
                part4 = FirebaseStorage$2.b(72, "");
            } else {
                part4 = "";
            }
            String stepText;
            int offset;
            int guard4;
            if (Integer.parseInt("") != 0) {
                stepText = "";
                offset = 5;
                guard4 = 4;
            } else {
                stepText = "";
                offset = 244;
                guard4 = 15;
            }
            int counter;
            if (guard4 != 0) {
                urlBuilder.append(TextCipher.decode(part4, offset));
                part4 = titlePrefix;
                stepText = "";
                counter = 0;
            } else {
                counter = guard4 + 4;
            }
            int counter2;
            MoviesFragment fragment3;
            if (Integer.parseInt(stepText) != 0) {
                counter2 = counter + 11;
                fragment3 = null;
            } else {
                urlBuilder.append(part4);
                urlBuilder.append("");
                counter2 = counter + 9;
                fragment3 = this;
                stepText = "";
            }
            int counter3;
            if (counter2 != 0) {
                urlBuilder.append(fragment3.titleSuffix);
                urlBuilder.append("");
                stepText = "";
                counter3 = 0;
            } else {
                counter3 = counter2 + 6;
            }
            int counter4;
            if (Integer.parseInt(stepText) != 0) {
                counter4 = counter3 + 6;
            } else {
                urlBuilder.append(id);
                urlBuilder.append("");
                counter4 = counter3 + 13;
            }
            if (counter4 != 0) {
                String streamUrl = urlBuilder.append(extension).toString();
                linkUri = DeepLinkParser.buildItemUri(name, serverUrl, timestamp, streamUrl, basePath, itemPath);
            } else {
                linkUri = null;
            }
            int seed5 = TextCipher.getSeed();
            description = TextCipher.decode(seed5 * 2 % seed5 != 0 ? StringScrambler.decode(17, "")
                    : "", 194);
        } else {
            int id = track.getId();
            int trackStage;
            if (Integer.parseInt("") != 0) {
                imageUrl = null;
                name = null;
                id = 1;
                trackStage = 15;
            } else {
                name = track.getNameSafe();
                imageUrl = track.getPathSafe();
                trackStage = 5;
            }
            String extension;
            StringBuilder builder;
            if (trackStage != 0) {
                extension = track.getLyricsSafe();
                builder = new StringBuilder();
            } else {
                extension = null;
                builder = null;
                imageUrl = null;
            }
            int seed = TextCipher.getSeed();
            String part = seed * 2 % seed != 0 ? TextCipher.decode("", 86) : "";
            int base;
            int add;
            if (Integer.parseInt("") != 0) {
                base = 1;
                add = 0;
            } else {
                guard = 3;
                base = 238;
                add = 26;
            }
            MoviesFragment fragment;
            if (guard != 0) {
                builder.append(TextCipher.decode(part, base + add));
                fragment = this;
            } else {
                fragment = null;
            }
            builder.append(fragment.titlePrefix);
            int seed2 = TextCipher.getSeed();
            String part2;
            if (seed2 * 2 % seed2 != 0) {
                part2 = StringScrambler.decode(91, "");
            } else {
                part2 = "";
            }
            int offset;
            int guard2;
            if (Integer.parseInt("") != 0) {
                offset = 1;
                guard2 = 10;
            } else {
                offset = 208;
                guard2 = 5;
            }
            if (guard2 != 0) {
                builder.append(TextCipher.decode(part2, offset));
                part2 = titleSuffix;
            }
            StringBuilder builder2 = builder.append(part2);
            int seed3 = TextCipher.getSeed();
            StringBuilder builder3 = builder2.append(TextCipher.decode(seed3 * 3 % seed3 != 0 ? TextDecoder.decode("", 31, 6)
                    : "", Integer.parseInt("") != 0 ? 1 : 224)).append(id);
            String trackPath;
            if (Integer.parseInt("") != 0) {
                trackPath = null;
            } else {
                trackPath = builder3.toString();
                builder3 = new StringBuilder();
            }
            builder3.append(basePath);
            int seed4 = TextCipher.getSeed();
            String part4 = seed4 * 3 % seed4 == 0 ? "" : TextCipher.decode("", 26);
            String stepText;
            int base4;
            int guard4;
            if (Integer.parseInt("") != 0) {
                stepText = "";
                shift = 0;
                base4 = 1;
                guard4 = 5;
            } else {
                base4 = 97;
                stepText = "";
                guard4 = 9;
            }
            MoviesFragment fragment1;
            int counter;
            if (guard4 != 0) {
                builder3.append(TextCipher.decode(part4, base4 + shift));
                fragment1 = this;
                stepText = "";
                counter = 0;
            } else {
                counter = guard4 + 11;
                fragment1 = null;
            }
            int counter2;
            if (Integer.parseInt(stepText) != 0) {
                counter2 = counter + 7;
            } else {
                builder3.append(fragment1.titlePrefix);
                builder3.append("");
                counter2 = counter + 9;
                stepText = "";
            }
            int counter3;
            if (counter2 != 0) {
                builder3.append(titleSuffix);
                stepText = "";
                counter3 = 0;
            } else {
                counter3 = counter2 + 15;
                middle = null;
            }
            int counter4;
            if (Integer.parseInt(stepText) != 0) {
                counter4 = counter3 + 9;
                suffix = middle;
            } else {
                builder3.append(middle);
                builder3.append(id);
                counter4 = counter3 + 8;
                stepText = "";
            }
            String streamUrl;
            if (counter4 != 0) {
                streamUrl = builder3.append(suffix).append(extension).toString();
                stepText = "";
            } else {
                streamUrl = null;
            }
            long position;
            String trackName;
            String server;
            if (Integer.parseInt(stepText) != 0) {
                position = 0L;
                trackName = null;
                server = null;
            } else {
                trackName = track.getNameSafe();
                server = serverUrl;
                position = timestamp;
            }
            linkUri = DeepLinkParser.buildTrackUri(trackName, server, position, streamUrl, basePath, trackPath, titlePrefix, titleSuffix, "");
            description = track.getDescriptionSafe();
        }
        Uri imageUri = Uri.parse(imageUrl);
        m5.QueryBuilder.Builder requestBuilder;
        if (Integer.parseInt("") != 0) {
            parseText = "";
            imageUri = null;
            requestBuilder = null;
        } else {
            requestBuilder = new m5.QueryBuilder.Builder();
            stage = 7;
        }
        m5.BaseQuery.Builder baseBuilder;
        if (stage != 0) {
            baseBuilder = requestBuilder.setPosition(timestamp).setTitle(name);
        } else {
            checkText = parseText;
            baseBuilder = null;
        }
        ((m5.QueryBuilder.Builder) ((m5.QueryBuilder.Builder) (Integer.parseInt(checkText) == 0 ? ((m5.QueryBuilder.Builder) ((m5.QueryBuilder.Builder) baseBuilder).setImageUri(imageUri)).setLinkUri(linkUri) : fallbackBuilder))
                .setType(4)).setSubtitle(name);
        if (item == null) {
            requestBuilder.setContentType(1);
        } else {
            requestBuilder.setContentType(0);
        }
        requestBuilder.setDescription(description);
        return requestBuilder.build();
    }

    private void showError(LoadError error) {
        Context context = n0();
        int seed = StringDecoder.getSeed();
        Toast.makeText(context,
                StringDecoder.decode(seed * 5 % seed != 0 ? StringScrambler.decode(86, "")
                : "", 72), 0).show();
    }

    private void onValueChanged(Track track, Object value) {
        try {
            startPlayback(value != null ? value.toString() : null, track.getNameSafe(), true, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
