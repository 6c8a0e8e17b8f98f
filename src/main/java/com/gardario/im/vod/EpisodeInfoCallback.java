/*
 * Resolves a series to its numeric id, then asks for that series' videos and hands the second call
 * to EpisodeListCallback. onResponse parses the lookup body with ContentParser.parseSearchResult,
 * reads the result's id and enqueues MediaApi.getTvVideos with MoviesFragment.apiKey. The chained
 * callback keeps this object so it can reach the owner fragment, the trailerMode flag and the
 * track. If the fragment is still attached, HTTP errors and transport failures end in a short
 * toast naming the track. A body that can't be read or parsed is only printed, and no second
 * request is made.
 */
package com.gardario.im.vod;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import api2.MediaApi;

import stream.crypto.StringDecoder;

import app.adapter.StringCrypto;

import okhttp3.ResponseBody;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.epg.ContentParser;

import vod.Track;
import vod.Trailer;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/* Looks up the series id and then requests its videos. */
class EpisodeInfoCallback implements Callback<ResponseBody> {
    final MediaApi mediaApi;
    final MoviesFragment owner;
    final Track track;
    /**
     * When true, EpisodeListCallback passes the first returned video straight to the owner's
     * onSortChanged with true.
     */
    final boolean trailerMode;

    EpisodeInfoCallback(MoviesFragment fragment, MediaApi mediaApi, boolean z, Track track) {
        this.owner = fragment;
        this.mediaApi = mediaApi;
        this.trailerMode = z;
        this.track = track;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        boolean successful = response.isSuccessful();
        MediaApi api = null;
        Track failedTrack = null;
        if (successful) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                // Reading the body consumes it. An IOException here or a JSONException from
                // malformed JSON is caught below and printed, and no video request follows.
                JSONObject object = new JSONObject(response.body().string());
                long id;
                if (Integer.parseInt("0") != 0) {
                    id = 0L;
                } else {
                    Trailer result = ContentParser.parseSearchResult(object);
                    api = this.mediaApi;
                    id = result.getId();
                }
                // The video request is chained from inside this callback, so videos are fetched
                // only after a successful lookup.
                api.getTvVideos(id, MoviesFragment.apiKey).enqueue(new EpisodeListCallback(this));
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
                // requireContext needs an attached fragment, which the isAdded check above ensures
                // by returning early.
                ctx = fragment.requireContext();
                sb = new StringBuilder();
                key = StringDecoder.randomKey();
            }
            String str = key * 3 % key == 0 ? "" : StringDecoder.decode("", 2);
            int i2;
            if (Integer.parseInt("0") != 0) {
                i2 = 14;
            } else {
                i = 140;
                i2 = 6;
            }
            if (i2 != 0) {
                sb.append(StringDecoder.decode(str, i));
                failedTrack = this.track;
            }
            // The toast text is a decoded prefix followed by the track's name from getNameSafe.
            Toast.makeText(ctx, sb.append(failedTrack.getNameSafe()).toString(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        // This is the same guard as for an HTTP error: a detached fragment has no context for
        // requireContext, so the failure is dropped without a toast.
        if (!owner.isAdded()) return;
        Fragment fragment = this.owner;
        int parsed = Integer.parseInt("0");
        EpisodeInfoCallback callback = null;
        int key;
        Context ctx;
        StringBuilder sb;
        if (parsed != 0) {
            key = 1;
            ctx = null;
            sb = null;
        } else {
            ctx = fragment.requireContext();
            sb = new StringBuilder();
            key = StringDecoder.randomKey();
        }
        String str = key * 2 % key == 0 ? "" : StringCrypto.decode(11, "");
        if (Integer.parseInt("0") == 0) {
            sb.append(StringDecoder.decode(str, 1075));
            callback = this;
        }
        Toast.makeText(ctx, sb.append(callback.track.getNameSafe()).toString(), Toast.LENGTH_SHORT).show();
    }
}
