package com.gardario.im.vod;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;
import app.concurrent.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import api.TrackListListener;
import api.AppSettings;
import app.adapter.StringCrypto;
import download.DownloadManager;
import download.NetworkType;
import download.Priority;
import download.DownloadRequest;

import imaging.ImageOptions;

import vod.VodItem;
import vod.VodItem2;

import app.vod.rows.Top10Adapter;

public class MoviesFragment extends Fragment implements TrackListListener {

    private DownloadManager cacheManager;
    private Top10Adapter pageAdapter;
    View rootView2;
    public boolean detailsShown = false;
    public boolean itemsLoaded = false;
    private List<String> itemNames = new ArrayList<>();
    public boolean isLoading2;
    public boolean accessChecked;
    boolean destroyed;

    private void updateNoItems(Object object) {
        try {
            if ((Integer) object == 0) {
                rootView2.findViewById(R.id.vodNoItemsTextView).setVisibility(View.VISIBLE);
                if (pageAdapter.getItemCount() == 0) {
                    new Handler().postDelayed(() -> hideLogo(), 500);
                }
            } else {
                rootView2.findViewById(R.id.vodNoItemsTextView).setVisibility(View.GONE);
            }
        } catch (MoviesFragment.Exception ignored) {
        }
    }

    private void showDetails(String poster, String desc, boolean showDesc, boolean showTitle) {
        View rootView = this.rootView2;
        String numberText = "";
        int flag = Integer.parseInt("");
        RequestBuilder emptyRequest = null;
        ConstraintLayout.LayoutParams layoutParams = null;
        MoviesFragment fragment;
        TextView nameTextView;
        if (flag != 0) {
            fragment = null;
            nameTextView = null;
        } else {
            nameTextView = (TextView) rootView.findViewById(R.id.mainSeriesName);
            fragment = this;
        }
        ImageView imageView = (ImageView) fragment.rootView2.findViewById(R.id.vodTitleImageView);

        if (poster != null && !poster.isEmpty()) {

            Context context = n0();
            (Integer.parseInt("") == 0 ? Glide.with(context).load(poster).P0(ImageOptions.defaults()) : emptyRequest)
                    .G0(new PosterLoadListener(this, showDesc, nameTextView, imageView, showTitle, desc)).into(imageView);

        } else {
            // no poster: show the title text in place of the title image
            if (showDesc && !destroyed) {

                View descRoot = this.rootView2;
                String pendingText;
                int step;
                if (Integer.parseInt("") != 0) {
                    pendingText = "";
                    step = 8;
                } else {
                    ViewUtils.setVisible((ViewGroup) descRoot.findViewById(R.id.vodDescLayout), true);
                    step = 12;
                    pendingText = "";
                }
                if (step != 0) {
                    layoutParams = (ConstraintLayout.LayoutParams) nameTextView.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    step = 0;
                } else {
                    step += 13;
                    numberText = pendingText;
                }
                if (Integer.parseInt(numberText) != 0) {
                    step += 10;
                } else {
                    layoutParams.height = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            70.0F,
                            n0().getResources().getDisplayMetrics()
                    );
                    step += 11;
                }
                if (step != 0) {
                    nameTextView.setLayoutParams(layoutParams);
                    imageView.setVisibility(View.GONE);
                }

                this.rootView2.findViewById(R.id.mainSeriesName).setVisibility(View.VISIBLE);
            }

            TextView titleTextView = (TextView) this.rootView2.findViewById(R.id.mainSeriesName);

            if (showTitle)
                titleTextView.setText(desc);

        }
    }

    private void startDownload(File file, String ext, String dwUrl, VodItem vodItem, VodItem2 vodItem2) {
        DownloadRequest req = new DownloadRequest(dwUrl, file.getAbsolutePath());
        if (Integer.parseInt("") != 0) {
            req = null;
        } else {
            req.setPriority(Priority.HIGH);
            req.setNetworkType(NetworkType.ALL);
        }
        DownloadRequest request = req;
        cacheManager.enqueue(req, downloadRequest -> addDownload(request, vodItem, vodItem2, file, downloadRequest), this::showError2);
    }

    private void checkAccess(View view) {
        int keyHigh;
        String token;
        int keyLow;
        int keyLowPad;
        int keyHighPad;
        if (Integer.parseInt("") != 0) {
            keyHigh = 0;
            token = null;
            keyLow = 0;
            keyLowPad = 0;
            keyHighPad = 0;
        } else {
            accessChecked = true;
            token = AppSettings.userToken;
            keyHigh = 46;
            keyLowPad = 15;
            keyLow = 15;
            keyHighPad = 46;
        }
        int key = keyHighPad + (keyLow + (keyHigh + keyLowPad));
        int seed = FirebaseStorage$2.a();
        if (token.equals(FirebaseStorage$2.b(key,
                seed * 5 % seed == 0 ? "" : StringCrypto._data_query(56, "")))) {
            ((AppSettings) h0()).navigator.navigate(MovieNavDirections.toLiveTvAction());
        }
    }

    private static void clearDownloadFlag() {
        SharedPreferences sp = AppSettings.preferences;
        SharedPreferences.Editor ed = sp.edit();
        int seed = StringCrypto.seed();
        ed.putBoolean(StringCrypto._data_query(4,
                seed * 5 % seed != 0 ? StringCrypto._data_query(12, "") : ""), false).apply();
    }
}
