/*
 * Resolves a movie to its numeric id, then requests that movie's videos and passes the second call
 * to MovieListCallback. onResponse parses the body with ContentParser.parseSearchResult, takes the
 * result's id and enqueues MediaApi.getMovieVideos with MoviesFragment.apiKey. The chained
 * callback holds this object to reach the owner fragment, the trailerMode flag and the VodItem2.
 * If the fragment is still attached, HTTP errors and transport failures show a short toast ending
 * in the item's sort name. A body that can't be read or parsed is printed and ends the chain.
 */
package com.gardario.im.vod;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import api2.MediaApi;

import app.adapter.StringCrypto;

import okhttp3.ResponseBody;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.epg.ContentParser;

import stream.crypto.StringDecoder;

import stream.crypto.StringDecoder;

import vod.Trailer;
import vod.VodItem2;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/* Looks up the movie id and then requests its videos. */
class MovieInfoCallback implements Callback<ResponseBody> {
    final MediaApi mediaApi;
    final MoviesFragment owner;
    /**
     * When true, MovieListCallback logs a message and sends the first video to the owner's
     * onSortChanged with true.
     */
    final boolean trailerMode;
    final VodItem2 item;

    MovieInfoCallback(MoviesFragment fragment, MediaApi mediaApi, boolean z, VodItem2 item) {
        this.owner = fragment;
        this.mediaApi = mediaApi;
        this.trailerMode = z;
        this.item = item;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        boolean successful = response.isSuccessful();
        MediaApi api = null;
        VodItem2 failedItem = null;
        if (successful) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                // Reading consumes the body. An IOException or JSONException is caught below and
                // printed, so no video request follows.
                JSONObject object = new JSONObject(response.body().string());
                long id;
                if (Integer.parseInt("0") != 0) {
                    id = 0L;
                } else {
                    Trailer result = ContentParser.parseSearchResult(object);
                    api = this.mediaApi;
                    id = result.getId();
                }
                // The request is chained from here, so videos are asked for only after a
                // successful lookup. This instance gives MovieListCallback the same owner, item
                // and mode.
                api.getMovieVideos(id, MoviesFragment.apiKey).enqueue(new MovieListCallback(this));
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        } else {
            // The screen was left while the lookup ran: no context is left to show the failure in.
            if (!owner.isAdded()) return;
            Fragment fragment = this.owner;
            int parsed = Integer.parseInt("0");
            int i = 1;
            Context ctx;
            StringBuilder sb;
            int key;
            if (parsed != 0) {
                ctx = null;
                sb = null;
                key = 1;
            } else {
                ctx = fragment.requireContext();
                sb = new StringBuilder();
                key = StringDecoder.randomKey();
            }
            String str = key * 2 % key != 0 ? StringCrypto.decode(64, "")
                    : "";
            int i2;
            if (Integer.parseInt("0") != 0) {
                i2 = 7;
            } else {
                i = 100;
                i2 = 14;
            }
            if (i2 != 0) {
                sb.append(StringDecoder.decode(str, i));
                failedItem = this.item;
            }
            // The message is a decoded prefix, built with 100 as the decode argument, followed by
            // the item's sort name.
            Toast.makeText(ctx, sb.append(failedItem.getSortName()).toString(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        // A detached fragment can't serve requireContext, so the failure is dropped without a
        // toast.
        if (!owner.isAdded()) return;
        Fragment fragment = this.owner;
        StringBuilder sb;
        Context ctx;
        int i;
        int i1;
        if (Integer.parseInt("0") != 0) {
            sb = null;
            ctx = null;
            i = 0;
            i1 = 7;
        } else {
            ctx = fragment.requireContext();
            sb = new StringBuilder();
            i = 45;
            i1 = 5;
        }
        int i2;
        int i3;
        if (i1 != 0) {
            i2 = 18;
            i3 = 63;
        } else {
            i3 = 1;
            i2 = i;
            i = 0;
        }
        // On the path taken, i is 45 and i1 is 5, so i2 = 18, i3 = 63 and i4 = 63 + 45 + 18 = 126,
        // the first argument to StringCrypto.decode.
        int i4 = i3 + i + i2;
        int key = StringCrypto.key();
        Toast.makeText(ctx,
                sb.append(StringCrypto.decode(i4,
                key * 2 % key != 0 ? StringDecoder.decodeString("", 83) : ""))
                .append(this.item.getSortName()).toString(), 0).show();
    }
}
