/*
 * Handles the video list for a series, the second step after EpisodeInfoCallback's id lookup, and
 * routes it by flags read through that parent. A successful body is parsed into Trailer entries.
 * In trailer mode the first entry goes to the owner's onSortChanged with true. When the owner's
 * autoFirstLinkTrailer flag is set, a toast is shown and the first entry goes to onSortChanged
 * with false. Otherwise the list size is logged and the whole list is given to showTrailers. HTTP
 * errors and failures show a toast ending in the track's safe name, and unreadable or malformed
 * bodies are printed and dropped.
 */
package com.gardario.im.vod;

import android.content.Context;
import android.widget.Toast;

import app.adapter.StringCrypto;

import stream.crypto.StringDecoder;

import app.adapter.StringCrypto;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.List;

import logging.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

import app.epg.ContentParser;

import stream.crypto.StringDecoder;

import stream.crypto.StringDecoder;

import vod.Trailer;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/* Handles the list of videos returned for a series. */
class EpisodeListCallback implements Callback<ResponseBody> {
    /**
     * The lookup callback that enqueued this one; all owner, track and mode state is read through
     * it.
     */
    final EpisodeInfoCallback parent;

    EpisodeListCallback(EpisodeInfoCallback episodeInfoCallback) {
        this.parent = episodeInfoCallback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        boolean successful = response.isSuccessful();
        String str = null;
        EpisodeInfoCallback callback = null;
        if (successful) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                List<Trailer> listParseTrailers = ContentParser.parseTrailers(new JSONObject(response.body().string()));
                EpisodeInfoCallback parent = this.parent;
                boolean z = parent.trailerMode;
                int i = 1;
                // Trailer mode takes precedence over autoFirstLinkTrailer, and an empty list here
                // does nothing at all, with no toast or log.
                if (z) {
                    if (!listParseTrailers.isEmpty()) {
                        this.parent.owner.onSortChanged(listParseTrailers.get(0), true);
                    }
                } else {
                    MoviesFragment moviesFragment = parent.owner;
                    boolean autoFirst = moviesFragment.autoFirstLinkTrailer;
                    int i1 = 11;
                    // Auto-first mode always shows a toast first. It then either opens the first
                    // video or, for an empty list, shows a second toast instead.
                    if (autoFirst) {
                        Context ctx = moviesFragment.n0();
                        int key = StringDecoder.randomKey();
                        Toast.makeText(ctx,
                                StringDecoder.decodeString(key * 3 % key == 0 ? ""
                                : StringDecoder.decode("", 11), 405), 0).show();
                        if (!listParseTrailers.isEmpty()) {
                            // Passing false marks this auto-first route, as opposed to the
                            // trailer-mode call above, which passes true.
                            this.parent.owner.onSortChanged(listParseTrailers.get(0), false);
                        } else {
                            Context ctx2 = this.parent.owner.n0();
                            int key2 = StringDecoder.randomKey();
                            Toast.makeText(ctx2,
                                    StringDecoder.decodeString(key2 * 5 % key2 != 0
                                    ? StringDecoder.decode("", 36)
                                    : "", Integer.parseInt("0") == 0 ? 248 : i), 0).show();
                        }
                    } else {
                        StringBuilder sb = new StringBuilder();
                        int key = StringDecoder.randomKey();
                        String str1 = key * 3 % key != 0 ? StringCrypto.decryptString(37, "") : "";
                        if (Integer.parseInt("0") == 0) {
                            sb.append(StringDecoder.decodeString(str1, 207));
                            i1 = 14;
                        }
                        // i1 is 14 on this path, so the log line is the decoded prefix followed by
                        // the list size, e.g. the prefix then 3 for three videos.
                        AppLog.log(i1 != 0 ? sb.append(listParseTrailers.size()).toString() : str);
                        // Without trailer mode or auto-first, the full list, which may be empty,
                        // is handed to the owner for display.
                        this.parent.owner.showTrailers(listParseTrailers);
                    }
                }
            } catch (JSONException | IOException e) {
                e.printStackTrace();
            }
        } else {
            EpisodeInfoCallback parent = this.parent;
            Context ctx;
            StringBuilder sb;
            if (Integer.parseInt("0") != 0) {
                ctx = null;
                sb = null;
            } else {
                // The context comes from the owner's n0. The message built below is a decoded
                // prefix, decoded with 120, followed by the track's safe name.
                ctx = parent.owner.n0();
                sb = new StringBuilder();
            }
            int key = StringDecoder.randomKey();
            String strConcat = key * 4 % key != 0 ? StringDecoder.decode("", 109) : "";
            int i;
            int i1;
            if (Integer.parseInt("0") != 0) {
                i = 5;
                i1 = 10;
            } else {
                i = 120;
                i1 = 2;
            }
            if (i1 != 0) {
                sb.append(StringDecoder.decodeString(strConcat, i));
                callback = this.parent;
            }
            Toast.makeText(ctx, sb.append(callback.track.getNameSafe()).toString(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        EpisodeInfoCallback parent = this.parent;
        StringBuilder sb;
        Context ctx;
        int i;
        if (Integer.parseInt("0") != 0) {
            sb = null;
            ctx = null;
            i = 6;
        } else {
            ctx = parent.owner.n0();
            sb = new StringBuilder();
            i = 12;
        }
        int i1;
        int i2;
        int i3;
        int i4;
        if (i != 0) {
            i1 = 19;
            i2 = 19;
            i3 = 47;
            i4 = 47;
        } else {
            i1 = 0;
            i2 = 0;
            i3 = 0;
            i4 = 0;
        }
        // With i at 12, i5 is 47 + 19 + 19 + 47 = 132, which becomes the first argument of
        // StringCrypto.decode for the message prefix.
        int i5 = i4 + (i2 + (i1 + i3));
        int key = StringCrypto.key();
        String nameSafe = StringCrypto.decode(i5,
                key * 3 % key != 0 ? StringDecoder.decodeString("", 25)
                : "");
        if (Integer.parseInt("0") == 0) {
            sb.append(nameSafe);
            nameSafe = this.parent.track.getNameSafe();
        }
        // The toast reads the decoded prefix followed by the track's safe name, as it does for an
        // HTTP error.
        Toast.makeText(ctx, sb.append(nameSafe).toString(), Toast.LENGTH_SHORT).show();
    }
}
