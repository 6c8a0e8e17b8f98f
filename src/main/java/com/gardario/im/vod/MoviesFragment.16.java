package com.gardario.im.vod;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;
import com.infa.im.guardianstreams.R;

import app.concurrent.VodRepository;
import app.concurrent.ViewAnimator;
import app.concurrent.ViewUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import api.AppSettings;
import api.BooksViewModel;
import api.TrackListListener;
import app.adapter.StringCrypto;
import app.model2.TvShowProgress;

import cipher.StringCipher;
import codec.TextDecoder;
import config.DebugFlags;
import focus.FocusGuard;
import loader.GroupRowLoader;
import logging.AppLog;
import media.MediaUris;
import strings.StringDecoder;

import vod.KeyValue;
import vod.Playlist;
import vod.Track;
import vod.VodItem2;
import vod.VodSource;

import app.vod.rows.GroupsAdapter;
import app.vod.rows.ItemAdapter;
import app.vod.rows.MovieRowAdapter;

import tv.lanmevia.styles.ImMenuItem;

public class MoviesFragment extends Fragment implements TrackListListener {
    public BooksViewModel adapter2;
    private ImageButton favoriteButton;
    private HorizontalGridView horizontalGrid = null;
    public boolean favoriteEnabled;
    View rootView2;
    private ImageView posterView;
    private final Handler handler3;
    private TextView emptyText, countText;
    private VerticalGridView gridView, directoryGrid;
    private ItemAdapter pageAdapter;
    private String baseUrl2;
    public Track currentChannel;
    private DownloadTask loadTask;
    public boolean isLoading, isLoading2;
    private String currentTitle3;
    private int currentSeason, currentPosition, totalCount;
    public boolean isRefreshing = false;
    LinkedHashMap<Integer, Integer> positionMap;
    private VodSource channelInfo;
    private String searchQuery;
    public boolean isTvShows;
    private List<Playlist> movieList = new ArrayList<>();
    public List<String> excludedIds = new ArrayList<>();
    private List<TvShowProgress> categories;
    private boolean isDirty;
    private Realm realm;
    private List<KeyValue> filteredItems;
    public boolean hasMore;


    private void selectGroupAt(
            int position, boolean toDown, boolean directly, boolean delay, boolean isInit, int watchDogKiller) {
        AppLog.log(StringCipher.decode("", 104));

        ViewUtils.setChildrenFocusable(rootView2.findViewById(R.id.mainGridLayout), !toDown);

        if (position == filteredItems.size() || position == -1) {
            if (pageAdapter != null && pageAdapter.getItemCount() > 0
                    && (isTvShows && !hasMore || !isTvShows && !favoriteEnabled)) {
                loadMainGrid();

                return;
            }
            if (position == filteredItems.size()) {
                if (watchDogKiller <= 5)
                    selectGroupAt(0, true, true, true, false, watchDogKiller + 1);

            } else if (FocusGuard.of((AppSettings) h0(), adapter2).isActive())

                favoriteButton.requestFocus();
        }
        if (filteredItems != null && !filteredItems.isEmpty() && position <= filteredItems.size() - 1 && position >= 0) {
            int previousGroupPosition = currentSeason;
            String category = filteredItems.get(currentSeason = position).getKey();
            currentTitle3 = category;

            rootView2.findViewById(R.id.vodNoItemsTextView).setVisibility(View.GONE);
            rootView2.findViewById(R.id.deleteTMDBButton).setVisibility(View.GONE);

            RealmResults<Track> tracks = null;
            RealmResults<VodItem2> items = null;
            int itemCount;
            if (isTvShows) {
                tracks = new VodRepository((AppSettings) h0()).getSeriesByGroup(realm, category, excludedIds, baseUrl2);

                itemCount = tracks.size();
            } else {
                items = new VodRepository((AppSettings) h0()).getMoviesByGroup(realm, category, excludedIds, baseUrl2);
                itemCount = items.size();
            }
            if (itemCount == 0) {
                if (isInit)
                    Toast.makeText(n0(), getString(R.string.no_items_were_found), Toast.LENGTH_SHORT).show();

                AppLog.log(StringCipher.decode("", 178) + directly);
                // Skip over an empty group, giving up after a few attempts
                if (watchDogKiller <= 5) {
                    if (toDown) {
                        selectGroupAt(position - 1, toDown, directly, true, false, watchDogKiller + 1);

                        return;
                    }
                    selectGroupAt(position + 1, false, directly, true, false, watchDogKiller + 1);

                    return;
                }
            } else {
                positionMap.put(previousGroupPosition, currentPosition);
                horizontalGrid.setAdapter(null);
                if (directly)
                    horizontalGrid.requestFocus();

                handler3.removeCallbacksAndMessages(null);
                handler3.postDelayed(new GroupRowLoader(this, toDown, tracks, position, items, itemCount, directly), delay ? 200 : 0);
                totalCount = itemCount;

                emptyText.setVisibility(View.VISIBLE);
                countText.setVisibility(View.VISIBLE);
                rootView2.findViewById(R.id.tmdbLogoView).setVisibility(View.GONE);
                rootView2.findViewById(R.id.vodTMDBGroupName).setVisibility(View.GONE);
                TextView groupTitleTextView = rootView2.findViewById(R.id.vodCategoryNameTextView);
                this.emptyText.setText(category);

                try {
                    groupTitleTextView.setText(filteredItems.get(position + 1).getKey());
                } catch (Exception e) {
                    groupTitleTextView.setText(getString(isTvShows ? R.string.top_10_tv_shows_trending : R.string.top_10_trending));
                    if (isTvShows && hasMore)
                        groupTitleTextView.setText(getString(R.string.tv_shows_groups));
                    else if (!isTvShows && favoriteEnabled)
                        groupTitleTextView.setText(getString(R.string.movies_groups));
                }
                ViewAnimator.pulse(rootView2.findViewById(R.id.tmdbDownArrowImageView), 5);

                try {
                    if (directoryGrid != null) {
                        GroupsAdapter adapter = (GroupsAdapter) directoryGrid.getAdapter();

                        if (adapter != null) {
                            position = position + 1;

                            if ((isTvShows && hasMore) || (!isTvShows && favoriteEnabled))
                                position--;
                            adapter.setSelectedGroup(position);
                            directoryGrid.setSelectedPosition(position);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    private void deleteSavedEntry() {
        SharedPreferences sp = AppSettings.v4;
        long id = sp.getLong(StringDecoder.decode("", 282), 0);

        n0().getContentResolver().delete(MediaUris.buildUri(id), null, null);
    }

    private void reloadSelected(View view) {
        playMovie(currentChannel, false);
    }

    private void toggleFavorite(ImMenuItem mm, VodItem2 vod, View view) {
        boolean removed = mm.getTextView().getText().toString().equalsIgnoreCase(getString(R.string.remove_from_fav));

        if (removed) {
            onItemMarked(vod, true);
            mm.setTitle(getString(R.string.add_to_favorites));
        } else {
            onItemMarked(vod, false);
            mm.setTitle(getString(R.string.remove_from_fav));
        }
    }

    private void removeFavorite() {
        String title = StringCrypto.decode(230, "");
        if (isTvShows)
            title = StringCrypto.decode(150, "");

        // Falls back to id 1 when no matching playlist is found
        long fav = 1;
        for (Playlist p : movieList) {
            if (p.getUrl().equals(baseUrl2) && p.getName().equals(baseUrl2 + title)) {
                fav = p.getId();
                movieList.remove(p);

                break;
            }
        }
        n0().getContentResolver().delete(MediaUris.buildUri(fav), null, null);
    }

    private void showMainGrid(View thisView) {
        ViewGroup leftLayout = rootView2.findViewById(R.id.mainGridLayout);
        LinearLayout secF = rootView2.findViewById(R.id.seasonsLayout);
        Animation animation = AnimationUtils.loadAnimation(n0(), android.R.anim.slide_out_right);

        secF.startAnimation(animation);
        secF.setVisibility(View.GONE);
        animation = AnimationUtils.loadAnimation(n0(), android.R.anim.slide_in_left);

        leftLayout.startAnimation(animation);
        leftLayout.setVisibility(View.VISIBLE);
        try {
            horizontalGrid.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissAndUpdate(VodItem2 vod, Dialog dialog, View view) {
        onItemFocusChanged(vod, false);
        dialog.cancel();
    }

    private void bindDetails(
            String title, String description, String posterUrl, String yearString, double rating) {
        try {
            String infoPlaceholder = "";

            ViewUtils.setChildrenFocusable(rootView2.findViewById(R.id.vodDescLayout), false);
            ImageView iv1 = h0().findViewById(R.id.firstImageView);
            ImageView iv2 = h0().findViewById(R.id.secondImageView);
            TextView durationTextView = rootView2.findViewById(R.id.duration);
            TextView actorNames = rootView2.findViewById(R.id.mainCast);
            View actorNames2 = rootView2.findViewById(R.id.mainCast2);
            TextView info = rootView2.findViewById(R.id.mainInfo);
            TextView desc = rootView2.findViewById(R.id.mainDescription);
            TextView yearText = rootView2.findViewById(R.id.releaseDate);

            actorNames2.setVisibility(View.VISIBLE);
            desc.setVisibility(View.VISIBLE);
            rootView2.findViewById(R.id.linearLayout3).setVisibility(View.VISIBLE);
            rootView2.findViewById(R.id.imageView9).setVisibility(View.VISIBLE);
            rootView2.findViewById(R.id.imageView6).setVisibility(View.VISIBLE);
            durationTextView.setText(TextDecoder.decode("", 124, 30));
            String dateText = yearString;

            if (Integer.parseInt("") == 0) {
                actorNames.setText(title);
                desc.setText(description);
            }
            desc.setSelected(true);
            info.setText(infoPlaceholder);
            yearText.setText(dateText);
            if (DebugFlags.enabled) {
                TextView tvName = rootView2.findViewById(R.id.mainSeriesName);

                tvName.setText(TextDecoder.decode("", 168, 84));
                desc.setText(getString(R.string.lorem));
            }
            rootView2.findViewById(R.id.vodDescLoading).setVisibility(View.GONE);
            desc.setVisibility(View.VISIBLE);
            ViewUtils.loadBackdrop(iv1, iv2, Uri.parse(posterUrl), h0());
            rootView2.findViewById(R.id.star1).setVisibility(View.GONE);
            rootView2.findViewById(R.id.star2).setVisibility(View.GONE);
            rootView2.findViewById(R.id.star3).setVisibility(View.GONE);
            rootView2.findViewById(R.id.star4).setVisibility(View.GONE);
            rootView2.findViewById(R.id.star5).setVisibility(View.GONE);
            rootView2.findViewById(R.id.tmdbRatingLogo).setVisibility(View.VISIBLE);
            TextView ratingTextView = rootView2.findViewById(R.id.tmdbRatingTextView);

            ratingTextView.setVisibility(View.VISIBLE);
            ratingTextView.setText("" + rating);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void setItemFlag(VodItem2 vod, Realm realm) {
        vod.setWatched(true);
    }

    private void toggleWatched(
            ImMenuItem mm, VodItem2 vod, int pos, boolean reloadRow, MovieRowAdapter adapter, RecyclerView.ViewHolder vh, Dialog dialog, View view) {
        boolean remove = mm.getTextView().getText().toString().equalsIgnoreCase(getString(R.string.mark_as_not_watched));

        if (remove) {
            onEpisodeSelected(vod, null, true, pos);
            mm.setTitle(getString(R.string.mark_as_watched));
            if (reloadRow)
                adapter.updateDownloadProgress(false, true, vod, vh);
        } else {
            onEpisodeSelected(vod, null, false, pos);
            mm.setTitle(getString(R.string.mark_as_not_watched));
            if (reloadRow)
                adapter.updateDownloadProgress(true, true, vod, vh);
        }
        dialog.cancel();
    }
}
