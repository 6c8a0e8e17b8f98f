package com.gardario.im.vod;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;
import app.concurrent.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import api.TrackListListener;
import api.AppSettings;
import app.adapter.GroupSelectionAdapter;

import vod.KeyValue;
import vod.VodItem;
import vod.VodItem2;
import app.config.PlaylistEntry;
import app.vod.rows.MovieRowAdapter;
import app.vod.rows.GroupsAdapter;
import app.vod.rows.VerticalItemsAdapter;
import app.model2.TvShowProgress;

import tv.lanmevia.styles.ImMenuItem;
import tv.lanmevia.styles.ImSettingsButton;

public class MoviesFragment extends Fragment implements TrackListListener {
    public PlaylistEntry cacheListener;
    public boolean isLoading, isRefreshing = false, isLoading2, isTvShows, hasMore, favoriteEnabled;
    View rootView2;
    private ImageView posterView;
    private String searchQuery, titlePrefix = "", titleSuffix = "", basePath = "";
    private List<KeyValue> allItems = new ArrayList<>();
    private DownloadTask loadTask;
    private HorizontalGridView horizontalGrid = null;
    private VerticalGridView directoryGrid, gridView;
    public boolean detailsShown = false;
    private List<TvShowProgress> categories;
    private List<String> groupNames = new ArrayList<>(), downloadPaths;
    public List<String> excludedIds = new ArrayList<>();
    public boolean isOptionsEnabled = false;
    private boolean isDownloading = false, isDirty;
    public String downloadDir = "";
    private VodItem currentItem = new VodItem();
    private VodItem2 currentItem2;
    private GroupSelectionAdapter adapterHolder;

    @Override
    public void onItemClicked(VodItem2 item) {
        if (AppSettings.downloadsDisabled) {
            Toast.makeText(n0(), FirebaseStorage$2.b(6, ""), Toast.LENGTH_SHORT).show();
            return;
        }

        if (this.downloadDir.isEmpty() && !isLoading2) {
            Toast.makeText(n0(), FirebaseStorage$2.b(-3, ""), Toast.LENGTH_LONG).show();
            return;
        } else if (this.isDownloading) {
            Toast.makeText(n0(), FirebaseStorage$2.b(304, ""), Toast.LENGTH_SHORT).show();
            return;
        }

        // Stream URL built from the server settings, the item's id and the current item
        StringBuilder androidId = new StringBuilder();
        androidId
                .append(this.basePath)
                .append(FirebaseStorage$2.b(10, ""))
                .append(this.titlePrefix)
                .append("")
                .append(this.titleSuffix)
                .append("")
                .append(item.getId())
                .append("")
                .append(this.currentItem2.getPosterUrl());
        String vodUrl = androidId.toString();
        if (item.isLocked()) {
            vodUrl = item.getImages().getImages();
        }

        String banner = item.getPosterUrl();
        if (banner == null) {
            banner = FirebaseStorage$2.b(765, "");
        }

        StringBuilder title = new StringBuilder();
        title.append(item.getSortName().replace("", ""))
                .append("")
                .append(banner);
        String fileName = title.toString().replaceAll(FirebaseStorage$2.b(6, ""), "");
        File videoFile = new File(this.downloadDir + "" + fileName);
        if (this.isLoading2) {
            this.addDownloadItem(item.getSortName(), vodUrl, this.currentItem, item);
        } else {
            this.startDownload(videoFile, item.getSortName(), vodUrl, this.currentItem, item);
        }
    }

    public void showResults(final io.realm.h1_2<VodItem2> item, final boolean isNext) {
        try {
            VerticalGridView gridView = rootView2.findViewById(R.id.verticalGridView);
            View mainLayout = rootView2.findViewById(R.id.mainLayout);
            LinearLayout movieLe = (LinearLayout) mainLayout;
            ViewGroup moviesFragmentLayout = rootView2.findViewById(R.id.moviesFragmentLayout);
            gridView.setNumColumns(6);
            gridView.setWindowAlignment(VerticalGridView.WINDOW_ALIGN_LOW_EDGE);
            gridView.setAdapter(new VerticalItemsAdapter(item, n0(), this, (AppSettings) h0(), true));
            if (!isLoading) {
                h0().findViewById(R.id.playersFrameView).setVisibility(View.GONE);
                rootView2.findViewById(R.id.vodDescLayout).setVisibility(View.GONE);
            } else {
                ViewUtils.prepareLayout(moviesFragmentLayout, true);
            }
            movieLe.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            if (AppSettings.useExplicitLayoutManager) {
                gridView.setLayoutManager(new GridLayoutManager(n0(), 6));
            }
            gridView.requestFocus();
        } catch (Exception ignore) {

        }
    }

    @Override
    public boolean shouldHandleKey(boolean next) {
        try {
            ((AppSettings) h0()).handleBack();
        } catch (Exception ignored) {
        }
        return true;
    }

    public void setupEpgGroups() {
        directoryGrid = h0().findViewById(R.id.mainEpgGroupsRecyclerView);
        List<String> allCats;
        if (isTvShows) {
            allCats = new ArrayList<>(cacheListener.readTitle());
        } else {
            allCats = new ArrayList<>(cacheListener.readArtists());
        }

        if (isTvShows && !hasMore || !isTvShows && !favoriteEnabled) {
            allCats.add(0, R0(R.string.top_10));
        }

        GroupsAdapter groupsAdapter = new GroupsAdapter(allCats, horizontalGrid.getSelectedPosition(), n0(), this);
        ViewUtils.prepareLayout(directoryGrid, true);
        directoryGrid.setAdapter(groupsAdapter);
        groupsAdapter.setExcludedIds(excludedIds);
        directoryGrid.requestFocus();
        if (AppSettings.useExplicitLayoutManager) {
            directoryGrid.setLayoutManager(new LinearLayoutManager(n0()));
        }
        try {
            directoryGrid.setSelectedPosition(horizontalGrid.getSelectedPosition());
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        directoryGrid.setOnKeyInterceptListener(this::handleWrapKey);
    }

    @Override
    public void bindItemViewHolder(final RecyclerView.ViewHolder vh, int i, final VodItem2 item, final boolean vp, MovieRowAdapter adapter) {
        try {
            if (!this.isOptionsEnabled) {
                this.onItemPlay(item);
                return;
            }
            if (item == null) {
                return;
            }

            final Dialog dialog = new Dialog(n0(), R.style.SlideDownDialog);
            LayoutInflater inflater = h0().getLayoutInflater();
            View yourView = inflater.inflate(R.layout.movies_options_dialog, null);
            ImMenuItem itemPlay = yourView.findViewById(R.id.play);
            ImMenuItem itemShare = yourView.findViewById(R.id.externalPlayer);
            ImMenuItem itemTrailer = yourView.findViewById(R.id.trailer);
            ImMenuItem itemDownload = yourView.findViewById(R.id.download);
            ImMenuItem watched = yourView.findViewById(R.id.watched);
            ImMenuItem fav = yourView.findViewById(R.id.fav);
            TextView title = yourView.findViewById(R.id.title);
            ImageView logo = yourView.findViewById(R.id.logo);

            if (vh == null) {
                watched.setVisibility(View.GONE);
            }

            RequestOptions options = new RequestOptions().l0(new RoundedCorners(10));
            options.W(R.drawable.im_play_icon);
            Glide.with(n0()).load(item.getArtist()).apply(options).into(logo);
            title.setText(item.getSortName());
            if (item.getCount() > 0) {
                watched.setTitle(R0(R.string.mark_as_not_watched));
                watched.setIcon(n0().getDrawable(R.drawable.hide_ic_icon));
            } else {
                watched.setTitle(R0(R.string.mark_as_watched));
                watched.setIcon(n0().getDrawable(R.drawable.show_ic_icon));
            }

            if (this.downloadPaths != null && this.downloadPaths.contains(item.getSortName()) && itemDownload != null) {
                itemDownload.setTitle(R0(R.string.already_downloaded));
                itemDownload.setDisabled(true);
            }
            if (item.isFavorite()) {
                fav.setTitle(R0(R.string.remove_from_fav));
            }

            itemPlay.setOnClickListener(view -> confirmSelection(item, dialog, view));
            itemShare.setOnClickListener(view -> shareLink(item, view));
            itemDownload.setOnClickListener(view -> onDownloadClicked(itemDownload, item, view));
            fav.setOnClickListener(view -> toggleFavorite(fav, item, view));
            itemTrailer.setOnClickListener(view -> dismissAndUpdate(item, dialog, view));
            watched.setOnClickListener(view -> toggleWatched(watched, item, i, vp, adapter, vh, dialog, view));
            dialog.setContentView(yourView);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupSettingsGroups(View v) {
        View mainLayout = v.findViewById(R.id.mainLayout);

        ViewUtils.prepareLayout((ViewGroup) mainLayout, true);
        mainLayout = v.findViewById(R.id.groupsHideLayout);
        LinearLayout groupsHideLayout = (LinearLayout) mainLayout;
        mainLayout = v.findViewById(R.id.verticalList);
        mainLayout.setVisibility(View.GONE);
        groupsHideLayout.setVisibility(View.VISIBLE);
        VerticalGridView settingsGroupManagerGrid = v.findViewById(R.id.settingsGroupManagerGrid);
        ImSettingsButton showAll = v.findViewById(R.id.showAll);
        ImSettingsButton hideAll = v.findViewById(R.id.hideAll);

        this.groupNames = new ArrayList<>();
        for (KeyValue item : this.allItems) {
            this.groupNames.add(item.getKey());
        }
        GroupSelectionAdapter groupSelectionAdapter = new GroupSelectionAdapter(this.groupNames, this.excludedIds, n0());
        this.adapterHolder = groupSelectionAdapter;
        settingsGroupManagerGrid.setAdapter(groupSelectionAdapter);
        settingsGroupManagerGrid.requestFocus();

        Button back = v.findViewById(R.id.groupsHideBack);

        back.setOnClickListener((view) -> this.refreshList(groupsHideLayout, v, view));
        showAll.setOnClickListener((view) -> clearList(groupSelectionAdapter, view));
        hideAll.setOnClickListener((view) -> this.applyItemsToGrid(groupSelectionAdapter, view));
    }
}
