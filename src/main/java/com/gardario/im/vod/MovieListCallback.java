/*
 * Handles the video list for a movie, the second step after MovieInfoCallback's id lookup. A
 * successful body becomes a list of Trailer entries. In trailer mode a decoded message is logged,
 * and the first entry, if any, goes to the owner's onSortChanged with true. With the owner's
 * autoFirstLinkTrailer set, a toast appears and the first entry goes to onSortChanged with false,
 * or a second toast appears when the list is empty. Otherwise the whole list goes to showTrailers.
 * HTTP errors and failures show a toast ending in the item's sort name, and unreadable or
 * malformed bodies are printed and dropped.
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

import vod.Trailer;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/* Handles the list of videos returned for a movie. */
class MovieListCallback implements Callback<ResponseBody> {
    /**
     * The lookup callback that enqueued this one; it supplies the owner, the item and the trailer
     * mode.
     */
    final MovieInfoCallback parent;

    MovieListCallback(MovieInfoCallback movieInfoCallback) {
        this.parent = movieInfoCallback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        boolean successful = response.isSuccessful();
        StringBuilder sb = null;
        int i = 1;
        if (successful) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                List<Trailer> listParseTrailers = ContentParser.parseTrailers(new JSONObject(response.body().string()));
                MovieInfoCallback parent = this.parent;
                // The log line is written before the emptiness check, so it appears even when no
                // video came back.
                if (parent.trailerMode) {
                    int i1 = Integer.parseInt("0") != 0 ? 1 : 302;
                    int key = StringCrypto.randomKey();
                    AppLog.log(StringCrypto.decryptString(i1, key * 2 % key == 0 ? "" : StringDecoder.decode("", 33)));
                    // An empty list in trailer mode leaves the screen unchanged and shows no
                    // toast.
                    if (!listParseTrailers.isEmpty()) {
                        this.parent.owner.onSortChanged(listParseTrailers.get(0), true);
                    }
                } else {
                    MoviesFragment moviesFragment = parent.owner;
                    if (moviesFragment.autoFirstLinkTrailer) {
                        Context ctx;
                        int i1;
                        int i2;
                        int i3;
                        int i4;
                        if (Integer.parseInt("0") != 0) {
                            ctx = null;
                            i1 = 0;
                            i2 = 0;
                            i3 = 0;
                            i4 = 0;
                        } else {
                            ctx = parent.owner.n0();
                            i1 = 24;
                            i2 = 24;
                            i3 = 93;
                            i4 = 93;
                        }
                        // On the path taken, i5 = 24 + (24 + 93 + 93) = 234, the first argument to
                        // StringCrypto.decryptString for the toast.
                        int i5 = i2 + (i1 + i3 + i4);
                        int key = StringCrypto.randomKey();
                        Toast.makeText(ctx,
                                StringCrypto.decryptString(i5,
                                key * 3 % key == 0 ? ""
                                : StringCrypto.decryptString(29, "")), 0).show();
                        if (!listParseTrailers.isEmpty()) {
                            // Passing false marks the auto-first route, as opposed to true from
                            // trailer mode above.
                            this.parent.owner.onSortChanged(listParseTrailers.get(0), false);
                        } else {
                            MovieInfoCallback parent2 = this.parent;
                            int i6;
                            Context ctx2;
                            int i7;
                            int i8;
                            int i9;
                            if (Integer.parseInt("0") != 0) {
                                i6 = 14;
                                ctx2 = null;
                                i7 = 0;
                                i8 = 0;
                                i9 = 0;
                            } else {
                                ctx2 = parent2.owner.n0();
                                i6 = 10;
                                i7 = 15;
                                i8 = 15;
                                i9 = 52;
                            }
                            int i10;
                            if (i6 != 0) {
                                i = StringCrypto.randomKey();
                                // Here i6 is 10, so i becomes a fresh key and i10 = 15 + (52 + (15
                                // + 52)) = 134 for the empty-list toast.
                                i10 = i8 + (i9 + (i7 + 52));
                            } else {
                                i10 = 1;
                            }
                            Toast.makeText(ctx2,
                                    StringCrypto.decryptString(i10,
                                    i * 4 % i != 0 ? StringCrypto.decode(92, "") : ""), 0)
                                    .show();
                        }
                    } else {
                        // Without trailer mode or auto-first, the full list, which may be empty,
                        // goes to the owner for display and nothing is logged.
                        moviesFragment.showTrailers(listParseTrailers);
                    }
                }
            } catch (JSONException | IOException e) {
                e.printStackTrace();
            }
        } else {
            MovieInfoCallback parent = this.parent;
            int i1;
            Context ctx;
            if (Integer.parseInt("0") != 0) {
                i1 = 6;
                ctx = null;
            } else {
                ctx = parent.owner.n0();
                sb = new StringBuilder();
                i1 = 9;
            }
            int i2;
            if (i1 != 0) {
                i2 = 16;
                i = 60;
            } else {
                i2 = 0;
            }
            // With i1 at 9, i2 is 16 and i is 60, so i3 = 76 is the decryptString argument for the
            // message prefix.
            int i3 = i2 + i;
            int key = StringCrypto.randomKey();
            // The toast is the decrypted prefix followed by the item's sort name.
            Toast.makeText(ctx,
                    sb.append(StringCrypto.decryptString(i3,
                    key * 2 % key != 0 ? StringCrypto.decryptString(67, "") : ""))
                    .append(this.parent.item.getSortName()).toString(), 0).show();
        }
    }


    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        MovieInfoCallback parent = this.parent;
        StringBuilder sb;
        Context ctx;
        int i;
        if (Integer.parseInt("0") != 0) {
            sb = null;
            ctx = null;
            i = 14;
        } else {
            ctx = parent.owner.n0();
            sb = new StringBuilder();
            i = 3;
        }
        int i1;
        int i2;
        if (i != 0) {
            i1 = 36;
            i2 = 206;
        } else {
            i2 = 1;
            i1 = 0;
        }
        // i is 3 on the path taken, so i1 = 36, i2 = 206 and i3 = 242.
        int i3 = i1 + i2;
        int key = StringCrypto.randomKey();
        String strConcat = StringCrypto.decryptString(i3, key * 2 % key != 0 ? StringDecoder.decode("", 43) : "");
        if (Integer.parseInt("0") == 0) {
            sb.append(strConcat);
            // After the prefix is appended, strConcat is reused to hold the item's sort name,
            // which ends the toast text.
            strConcat = this.parent.item.getSortName();
        }
        Toast.makeText(ctx, sb.append(strConcat).toString(), Toast.LENGTH_SHORT).show();
    }
}
