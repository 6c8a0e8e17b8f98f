package com.gardario.im.vod;

import android.content.Context;
import android.widget.Toast;

import app.adapter.StringCrypto;

import stream.crypto.StringDecoder;

import app.adapter.StringCrypto;

import gj.e0_2;

import java.io.IOException;
import java.util.List;

import logging.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

import app.epg.ContentParser;

import stream.crypto.StringDecoder;

import stream.crypto.StringDecoder;

import vod.Trailer;

import zl.a0_2;
import zl.b_2;
import zl.d_2;

/* Handles the list of videos returned for a series. */
class EpisodeListCallback implements d_2<e0_2> {
    final EpisodeInfoCallback parent;

    EpisodeListCallback(EpisodeInfoCallback episodeInfoCallback) {
        this.parent = episodeInfoCallback;
    }

    @Override
    public void a(b_2<e0_2> call, a0_2<e0_2> response) {
        boolean successful = response.f();
        String str = null;
        EpisodeInfoCallback callback = null;
        if (successful) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                List<Trailer> listParseTrailers = ContentParser.parseTrailers(new JSONObject(response.a().p()));
                EpisodeInfoCallback parent = this.parent;
                boolean z = parent.trailerMode;
                int i = 1;
                if (z) {
                    if (!listParseTrailers.isEmpty()) {
                        this.parent.owner.onSortChanged(listParseTrailers.get(0), true);
                    }
                } else {
                    MoviesFragment moviesFragment = parent.owner;
                    boolean autoFirst = moviesFragment.autoFirstLinkTrailer;
                    int i1 = 11;
                    if (autoFirst) {
                        Context ctx = moviesFragment.n0();
                        int key = StringDecoder.randomKey();
                        Toast.makeText(ctx,
                                StringDecoder.decode(key * 3 % key == 0 ? ""
                                : StringDecoder.decode("", 11), 405, 21), 0).show();
                        if (!listParseTrailers.isEmpty()) {
                            this.parent.owner.onSortChanged(listParseTrailers.get(0), false);
                        } else {
                            Context ctx2 = this.parent.owner.n0();
                            int key2 = StringDecoder.randomKey();
                            Toast.makeText(ctx2,
                                    StringDecoder.decode(key2 * 5 % key2 != 0
                                    ? StringDecoder.decode("", 36)
                                    : "", Integer.parseInt("") == 0 ? 248 : i, 48), 0).show();
                        }
                    } else {
                        StringBuilder sb = new StringBuilder();
                        int key = StringDecoder.randomKey();
                        String str1 = key * 3 % key != 0 ? StringCrypto.decryptString(37, "") : "";
                        if (Integer.parseInt("") == 0) {
                            sb.append(StringDecoder.decode(str1, 207, 15));
                            i1 = 14;
                        }
                        AppLog.log(i1 != 0 ? sb.append(listParseTrailers.size()).toString() : str);
                        MoviesFragment.access$2000(this.parent.owner, listParseTrailers);
                    }
                }
            } catch (JSONException | IOException e) {
                e.printStackTrace();
            }
        } else {
            EpisodeInfoCallback parent = this.parent;
            Context ctx;
            StringBuilder sb;
            if (Integer.parseInt("") != 0) {
                ctx = null;
                sb = null;
            } else {
                ctx = parent.owner.n0();
                sb = new StringBuilder();
            }
            int key = StringDecoder.randomKey();
            String strConcat = key * 4 % key != 0 ? StringDecoder.decode("", 109) : "";
            int i;
            int i1;
            if (Integer.parseInt("") != 0) {
                i = 5;
                i1 = 10;
            } else {
                i = 120;
                i1 = 2;
            }
            if (i1 != 0) {
                sb.append(StringDecoder.decode(strConcat, i, 55));
                callback = this.parent;
            }
            Toast.makeText(ctx, sb.append(callback.track.getNameSafe()).toString(), 0).show();
        }
    }


    @Override
    public void c(b_2<e0_2> call, Throwable th) {
        EpisodeInfoCallback parent = this.parent;
        StringBuilder sb;
        Context ctx;
        int i;
        if (Integer.parseInt("") != 0) {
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
        int i5 = i4 + (i2 + (i1 + i3));
        int key = StringCrypto.key();
        String nameSafe = StringCrypto.decode(i5,
                key * 3 % key != 0 ? StringDecoder.decode("", 25, 74)
                : "");
        if (Integer.parseInt("") == 0) {
            sb.append(nameSafe);
            nameSafe = this.parent.track.getNameSafe();
        }
        Toast.makeText(ctx, sb.append(nameSafe).toString(), 0).show();
    }
}
