package com.gardario.im.vod;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.transition.MaterialSharedAxis;
import com.infa.im.guardianstreams.R;
import app.concurrent.ViewUtils;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import java.util.List;

import api.TrackListListener;
import api.BooksViewModel;

import vod.VodItem;
import vod.Track;
import vod.VodItem2;
import app.model2.TvShowProgress;
import vod.DownloadRecord;

import app.vod.rows.Top10Adapter;

import tmdb.TmdbItem;

import text.TextDecoder;
import logging.AppLog;

public class MoviesFragment extends Fragment implements TrackListListener {
    public static String categoryId;
    public static String categoryName;

    public BooksViewModel viewModel;
    private VodItem selectedVod = new VodItem();
    private Top10Adapter top10Adapter;
    private Realm realm;
    private String filterKey;
    private VerticalGridView gridView;

    View rootView;

    private ImageButton imageButton;
    private VodItem2 currentItem;
    private TextView textView;
    public boolean dialogDismissed;
    private Handler uiHandler;
    public boolean useTracks;
    private List<DownloadRecord> downloadRecords;
    private ActivityResultLauncher<Intent> activityLauncher;
    public boolean isRefreshing = false;
    private List<TvShowProgress> progressList;


    public void openVodDetail(TmdbItem item) {
        AppLog.debug(new StringBuilder().append(TextDecoder.decode("", -29, 102)).append(item.getTitleSafe()).toString());

        if (useTracks) {
            RealmQuery<Track> q = realm.where(Track.class)
                    .k(TextDecoder.decode("", 16, 82), filterKey)
                    .j(TextDecoder.decode("", 1575, 52), item.getId()).y()
                    .k(TextDecoder.decode("", 334, 61), filterKey)
                    .d(TextDecoder.decode("", 226, 51), item.getTitleSafe(), Case.INSENSITIVE);

            Track track = q.o();
            AppLog.debug(new StringBuilder().append(TextDecoder.decode("", 57, 90)).append(track).toString());
            if (track != null) {
                // Track exists in the realm, open it
                onChannelClick(track, 0);
                onChannelSelected(track);
                return;
            }
        } else {
            RealmQuery<VodItem2> q = realm.where(VodItem2.class)
                    .k(TextDecoder.decode("", 144, 20), filterKey)
                    .j(TextDecoder.decode("", 236, 32), item.getId()).y()
                    .k(TextDecoder.decode("", 86, 64), filterKey)
                    .d(TextDecoder.decode("", 64, 54), item.getTitleSafe(), Case.INSENSITIVE);

            VodItem2 temp = q.o();
            AppLog.debug(new StringBuilder().append(TextDecoder.decode("", 156, 58)).append(temp).toString());
            if (temp != null) {
                onItemProgress(temp, 0);
                bindItemViewHolder(null, -1, temp, true, null);
                return;
            }
        }

        // Nothing matched: tell the user
        new MaterialAlertDialogBuilder(n0()).setTitle(R0(R.string.notice))
                .e(new StringBuilder().append(TextDecoder.decode("", 234, 3)).append(item.getTitleSafe()).append(TextDecoder.decode("", 118, 33)).toString()).m();
        Toast.makeText(n0(), (new StringBuilder().append(R0(R.string.no_v_o_d_item_was_found_for_the_title)).append(item.getTitleSafe()).toString()), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            viewModel = new ViewModelProvider(B2()).get(BooksViewModel.class);
            if (viewModel.loading) {
                J2(new MaterialSharedAxis(0, false).Y(500L));
            } else {
                J2(new MaterialSharedAxis(0, true).Y(500L));
            }

            K2(new MaterialSharedAxis(0, false).Y(500L));
            final MoviesFragment thisFragment = this;
            activityLauncher = x2(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        thisFragment.handleDirectoryResult(result);
                    });
            super.onCreate(savedInstanceState);
        } catch (MoviesFragment$Exception ignored) {}
    }


    public void showVodDescription(TmdbItem item) {
        if (!item.isValid()) {
            return;
        }
        if (dialogDismissed) {
            dialogDismissed = false;
            return;
        }
        selectedVod = null;
        currentItem = null;
        String releaseDataItem = item.getReleaseDateSafe();
        String nameFile = item.getTitleSafe();
        updateVodInfo(releaseDataItem, nameFile, true, true);

        uiHandler.removeCallbacksAndMessages(null);
        ViewGroup layout = rootView.findViewById(R.id.vodDescLayout);

        ViewUtils.setChildrenEnabled(layout, true);
        Activity mainActivity = h0();
        mainActivity.findViewById(R.id.linearLayout17).setVisibility(View.GONE);
        rootView.findViewById(R.id.vodDescLoading).setVisibility(View.GONE);
        rootView.findViewById(R.id.mainDescription).setVisibility(View.VISIBLE);

        MoviesFragment thisFragment = this;
        uiHandler.postDelayed(() -> {
            thisFragment.loadVodDescription(item);
        }, 1000L);
    }
}
