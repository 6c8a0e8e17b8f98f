package com.gardario.im.vod;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;
import app.concurrent.ViewAnimator;
import app.concurrent.ViewUtils;
import app.concurrent.RealmConfigHelper;
import app.concurrent.DialogFactory;

import mainthread.MainSchedulers;
import background.IoSchedulers;

import http.ApiResponse;
import http.HttpClient;

import async.AsyncJob;
import async.LoadCallback;
import async.OnSubscribe;

import jobs.JobHandle;

import io.realm.RealmQuery;
import io.realm.h1_2;
import io.realm.n0_2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.TrackListListener;
import api.BooksViewModel;
import api.Constants;
import app.adapter.StringCrypto;
import org.json.JSONArray;
import org.json.JSONObject;
import vod.KeyValue;

import app.vod.rows.Top10Adapter;
import app.vod.rows.GroupsAdapter;

import tmdb.TmdbItem;

import tv.lanmevia.styles.ImMenuItem;

import strings.StringDecoder;

import keys.KeyDecoder;

import text.TextDecoder;

import remote.TmdbService;

import rest.RestClient;

import app.model2.TvShowProgress;

import focus.FocusHelper;

public class MoviesFragment extends Fragment implements TrackListListener {

    public boolean isTvShows;
    View rootView2;
    private VerticalGridView gridView;
    private VerticalGridView directoryGrid;
    private HorizontalGridView horizontalGrid = null;
    // All items available for the selected category
    private List<KeyValue> allItems = new ArrayList<>();
    // allItems without the excluded ids
    private List<KeyValue> filteredItems;
    public BooksViewModel viewModel;
    public List<String> excludedIds = new ArrayList<>();
    public boolean isLoading;
    public boolean favoriteEnabled;
    public boolean isLoading2;
    private Top10Adapter pageAdapter;
    private List<TvShowProgress> categories;
    private final Handler handler3;
    boolean destroyed;
    AsyncJob loader;
    private ImageButton playButton3;
    private ImageView posterView;
    private TextView emptyText;
    private TextView countText;
    private MoviesFragment.DownloadTask loadTask;
    private String premiumUntil;
    public boolean isRefreshing = false;
    private JobHandle disposable;
    private n0_2 realm;
    private boolean isDirty;
    private String baseUrl;
    public static String apiKey;
    public static int gridColumns;
    public static int gridRows2;
    public boolean hasMore;
    public static int lastPosition;

    private void fetchAndStoreTitle(String[] title, int tmdbId, String fieldName, LoadCallback callback) {
        try {
            String currentTitle = title[0];
            if (currentTitle == null || currentTitle.isEmpty()) {
                try {
                    HttpClient.Builder clientBuilder = new HttpClient.Builder();
                    int flag = Integer.parseInt("");
                    String storedTitle = null;
                    int step;
                    String marker;
                    HttpClient.Builder timedBuilder;
                    RestClient.Builder restBuilder;
                    if (flag != 0) {
                        step = 5;
                        marker = "";
                        timedBuilder = null;
                        restBuilder = null;
                    } else {
                        restBuilder = new RestClient.Builder();
                        timedBuilder = clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
                        marker = "";
                        step = 9;
                    }
                    if (step != 0) {
                        restBuilder = restBuilder.client(timedBuilder.readTimeout(10L, TimeUnit.SECONDS).build());
                        marker = "";
                    }
                    TmdbService service = (Integer.parseInt(marker) != 0 ? null : restBuilder.baseUrl(baseUrl).build())
                            .create(TmdbService.class);
                    int tvSeed;
                    int movieSeed;
                    JSONObject response = isTvShows
                            ? new JSONObject(((ApiResponse) service.getTvShow(tmdbId, apiKey,
                            KeyDecoder.decode((tvSeed = KeyDecoder.seed()) * 2 % tvSeed == 0 ? "" : StringDecoder.decode("", 27), 102))
                            .execute().body()).string())
                            : new JSONObject(((ApiResponse) service.getMovie(tmdbId, apiKey,
                            KeyDecoder.decode((movieSeed = KeyDecoder.seed()) * 2 % movieSeed != 0 ? TextDecoder.decode("", 35, 11) : "", 58))
                            .execute().body()).string());
                    int resultsSeed = KeyDecoder.seed();
                    JSONArray results = response.optJSONArray(KeyDecoder.decode(resultsSeed * 3 % resultsSeed != 0
                            ? KeyDecoder.decode("", 96) : "", 296));
                    if (results != null && results.length() > 0) {
                        StringBuilder builder = new StringBuilder();
                        int prefixSeed = KeyDecoder.seed();
                        String prefix = prefixSeed * 3 % prefixSeed != 0 ? TextDecoder.decode("", 89, 10)
                                : "";
                        int prefixFlag = Integer.parseInt("");
                        int nameKeyBase = 1;
                        int prefixKeyBase;
                        int prefixStep;
                        int prefixKeyOffset;
                        if (prefixFlag != 0) {
                            prefixKeyBase = 28;
                            prefixStep = 14;
                            prefixKeyOffset = 1;
                        } else {
                            prefixKeyBase = 24;
                            prefixStep = 12;
                            prefixKeyOffset = 80;
                        }
                        JSONObject first;
                        if (prefixStep != 0) {
                            builder.append(KeyDecoder.decode(prefix, prefixKeyBase + prefixKeyOffset));
                            first = results.getJSONObject(0);
                        } else {
                            first = null;
                        }
                        int nameSeed = KeyDecoder.seed();
                        String nameField = nameSeed * 2 % nameSeed == 0 ? ""
                                : KeyDecoder.decode("", 89);
                        int nameKeyOffset;
                        if (Integer.parseInt("") != 0) {
                            nameKeyOffset = 25;
                        } else {
                            nameKeyOffset = 16;
                            nameKeyBase = 66;
                        }
                        String name = first.optString(KeyDecoder.decode(nameField, nameKeyBase + nameKeyOffset));
                        if (Integer.parseInt("") == 0) {
                            storedTitle = builder.append(name).toString();
                            title[0] = storedTitle;
                        }
                        // Store the fetched title from a Realm instance of this worker thread
                        n0_2 transactionRealm = n0_2.D1(RealmConfigHelper.getConfig());
                        String savedTitle = storedTitle;
                        transactionRealm.n1(tx -> updateRealmField(fieldName, savedTitle, tx));
                        transactionRealm.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.onComplete();

    }

    /**
     * Opens the settings dialog and dismisses the given dialog.
     */
    private void dismissDialog(Dialog dialog, View drawerLayout) {
        try {
            showSettingsDialog();
            dialog.cancel();
        } catch (MoviesFragment$Exception e) {
        }
    }

    private void showDetailsIfActive(String[] title, String poster) {
        try {
            // Skip when the fragment is destroyed
            if (destroyed) return;
            openDetails(title[0], poster, true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshGrid() {
        // Rebuild filtered list from allItems, leaving out the excluded ids
        filteredItems = new ArrayList<>(allItems);
        Iterator<KeyValue> it = filteredItems.iterator();
        while (it.hasNext()) {
            KeyValue kv = it.next();
            if (excludedIds.contains(kv.getKey())) it.remove();
        }

        boolean tvShows = isTvShows;
        View rootView = null;
        // Load Top 10 grid
        if (tvShows && !hasMore || !tvShows && !favoriteEnabled) {
            loadMainGrid();
        } else {
            try {
                if (!filteredItems.isEmpty()) {
                    Constants activity;
                    MoviesFragment fragment;
                    int groupIndex;
                    boolean selectFlag;
                    if (Integer.parseInt("") != 0) {
                        activity = null;
                        fragment = null;
                        groupIndex = 1;
                        selectFlag = true;
                    } else {
                        activity = (Constants) h0();
                        groupIndex = 0;
                        selectFlag = false;
                        fragment = this;
                    }
                    selectGroupAt(groupIndex, selectFlag, FocusHelper.of(activity, fragment.viewModel).isEnabled(), false, false, 1);
                }

                if (Constants.useLinearLayout)
                    horizontalGrid.setLayoutManager(new LinearLayoutManager(n0()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        horizontalGrid.setOnKeyInterceptListener(event -> isKeyHandled(event));

        int position = lastPosition;
        if (position != -1)
            onPositionChanged(position);
        SharedPreferences preferences = Constants.preferences;
        if (Integer.parseInt("") == 0) {
            DialogFactory.update(false, preferences, n0());
            rootView = rootView2;
        }
        rootView.findViewById(R.id.tmdbDownArrowImageView).clearAnimation();
        ViewAnimator.animate(rootView2.findViewById(R.id.tmdbDownArrowImageView), 5);
    }

    private void onSortSelected(final View drawerLayout, ImMenuItem imMenuItem, RadioGroup sortRadioGroup, int sortCheckedId) {
        /**
         * Stores the chosen sort order, refreshes the grid and
         * returns to the main layout
         */

        try {
            int idx = sortRadioGroup.indexOfChild(sortRadioGroup.findViewById(sortCheckedId));
            boolean tvShows = isTvShows;
            View layout = null;
            if (tvShows) {
                gridRows2 = idx;
                SharedPreferences.Editor editor;
                int keyA;
                int keyB;
                int keyC;
                int keyD;
                if (Integer.parseInt("") != 0) {
                    editor = null;
                    keyA = 0;
                    keyB = 0;
                    keyC = 0;
                    keyD = 0;
                } else {
                    editor = Constants.preferences.edit();
                    keyA = 40;
                    keyB = 40;
                    keyC = 39;
                    keyD = 39;
                }
                int key = keyB + (keyD + (keyA + keyC));
                int seed = StringCrypto.seed();
                editor.putInt(StringCrypto.decode(key,
                        seed * 2 % seed != 0
                        ? FirebaseStorage$2.b(84,
                        "")
                        : ""), gridRows2).apply();
            } else {
                gridColumns = idx;
                int key;
                SharedPreferences.Editor editor;
                if (Integer.parseInt("") != 0) {
                    key = 1;
                    editor = null;
                } else {
                    editor = Constants.preferences.edit();
                    key = 5;
                }
                int seed = StringCrypto.seed();
                editor.putInt(StringCrypto.decode(key, seed * 5 % seed == 0 ? "" : TextDecoder.decode("", 6, 125)), gridColumns)
                        .apply();
            }

            RecyclerView grid = horizontalGrid;
            int step;
            if (Integer.parseInt("") != 0) {
                step = 4;
            } else {
                grid.getAdapter().j();
                layout = drawerLayout.findViewById(R.id.mainLayout);
                step = 3;
            }
            if (step != 0) {
                ViewUtils.setDescendantsBlocked((ViewGroup) layout, false);
                layout = drawerLayout.findViewById(R.id.scrollViewLayout);
            }
            layout.setVisibility(View.VISIBLE);
            drawerLayout.findViewById(
                    R.id.sortLayout).setVisibility(View.GONE);

            imMenuItem.requestFocus();
        } catch (Exception e) {
            return;
        }
    }

    private static void logError(Throwable e) {
        e.printStackTrace();
    }

    private void loadMainGrid() {

        try {
            String marker = "";
            RealmQuery query = realm.l2(TmdbItem.class);
            int seed = StringDecoder.seed();
            String typeField = StringDecoder.decode(seed * 5 % seed == 0 ? "" : FirebaseStorage$2.b(30, ""), 4);
            boolean tvShows = isTvShows;
            int labelId = 1;
            RealmQuery filtered = query.i(typeField, !tvShows);
            int flag = Integer.parseInt("");
            int gridStep = 10;
            String fallback = "";
            View shownView = null;
            h1_2 results;
            MoviesFragment fragment;
            String adapterMarker;
            int step;
            if (flag != 0) {
                step = 14;
                adapterMarker = "";
                results = null;
                fragment = null;
            } else {
                results = filtered.w(10L).m();
                fragment = this;
                adapterMarker = "";
                step = 10;
            }
            Top10Adapter adapter;
            if (step != 0) {
                adapter = new Top10Adapter(results, n0(), this);
                adapterMarker = "";
                step = 0;
            } else {
                step += 6;
                adapter = null;
            }
            if (Integer.parseInt(adapterMarker) != 0) {
                step += 6;
            } else {
                fragment.pageAdapter = adapter;
                handler3.removeCallbacksAndMessages(null);
                step += 9;
                adapterMarker = "";
            }
            MoviesFragment gridOwner;
            if (step != 0) {
                horizontalGrid.setAdapter(null);
                gridOwner = this;
                adapterMarker = "";
                step = 0;
            } else {
                step += 12;
                gridOwner = null;
            }
            ViewGroup gridLayout;
            boolean enabled;
            if (Integer.parseInt(adapterMarker) != 0) {
                step += 11;
                gridLayout = null;
                enabled = false;
            } else {
                gridLayout = (ViewGroup) gridOwner.rootView2.findViewById(R.id.mainGridLayout);
                step += 12;
                adapterMarker = "";
                enabled = true;
            }
            if (step != 0) {
                ViewUtils.setDescendantsEnabled(gridLayout, enabled);
                horizontalGrid.setWindowAlignment(HorizontalGridView.WINDOW_ALIGN_LOW_EDGE);
                adapterMarker = "";
            }
            MoviesFragment rowsOwner;
            if (Integer.parseInt(adapterMarker) != 0) {
                rowsOwner = null;
            } else {
                horizontalGrid.setNumRows(1);
                rowsOwner = this;
            }
            rowsOwner.horizontalGrid.setAdapter(pageAdapter);

            if (Constants.useLinearLayout)
                horizontalGrid.setLayoutManager(new LinearLayoutManager(n0(), RecyclerView.HORIZONTAL, false));

            View rootView = rootView2;
            int progressFlag = Integer.parseInt("");
            int labelStep = 15;
            MoviesFragment progressOwner;
            if (progressFlag != 0) {
                progressOwner = null;
                gridStep = 15;
            } else {
                rootView.findViewById(R.id.vodProgressBar).setVisibility(View.GONE);
                progressOwner = this;
            }
            if (gridStep != 0) {
                progressOwner.rootView2.findViewById(R.id.vodFragmentItemsGrid).setVisibility(View.VISIBLE);
            }

            if (FocusHelper.of((Constants) h0(), viewModel).isEnabled())
                horizontalGrid.requestFocus();

            SharedPreferences preferences = Constants.preferences;
            int prefSeed = StringDecoder.seed();
            boolean notifyAdded = preferences.getBoolean(StringDecoder.decode(prefSeed * 4 % prefSeed == 0 ? ""
                    : TextDecoder.decode("", 18, 16), Integer.parseInt("") != 0 ? 1 : 212),
                    true);
            if (!notifyAdded && results.isEmpty()) {
                rootView2.findViewById(
                        R.id.vodNoItemsTextView).setVisibility(View.VISIBLE);
            } else if (notifyAdded) {
                rootView2.findViewById(
                        R.id.vodNoItemsTextView).setVisibility(View.VISIBLE);
            }
            AsyncJob job = loader;
            View container;
            String labelMarker;
            if (Integer.parseInt("") != 0) {
                labelMarker = "";
                container = null;
                labelStep = 4;
            } else {
                job.subscribe();
                container = rootView2;
                labelMarker = "";
                labelId = R.id.vodTMDBGroupName;
            }
            TextView tmdbLabel;
            if (labelStep != 0) {
                tmdbLabel = (TextView) container.findViewById(labelId);
                container = rootView2;
                labelMarker = "";
                labelStep = 0;
            } else {
                labelStep += 7;
                tmdbLabel = null;
            }
            TextView categoryName;
            MoviesFragment textOwner;
            if (Integer.parseInt(labelMarker) != 0) {
                labelStep += 12;
                categoryName = null;
                textOwner = null;
            } else {
                categoryName = (TextView) container.findViewById(R.id.vodCategoryNameTextView);
                labelStep += 8;
                textOwner = this;
                labelMarker = "";
            }
            View countView;
            int visibilityStep;
            if (labelStep != 0) {
                textOwner.emptyText.setVisibility(View.INVISIBLE);
                countView = countText;
                visibilityStep = 0;
                labelMarker = "";
            } else {
                visibilityStep = labelStep + 8;
                countView = null;
            }
            if (Integer.parseInt(labelMarker) != 0) {
                visibilityStep += 4;
                fallback = labelMarker;
            } else {
                countView.setVisibility(View.INVISIBLE);
                tmdbLabel.setVisibility(View.VISIBLE);
                visibilityStep += 9;
            }
            if (visibilityStep != 0) {
                shownView = rootView2.findViewById(R.id.vodTMDBGroupName);
            } else {
                marker = fallback;
            }
            if (Integer.parseInt(marker) == 0) {
                shownView.setVisibility(View.VISIBLE);
                shownView = rootView2.findViewById(R.id.tmdbLogoView);
            }
            shownView.setVisibility(View.VISIBLE);
            rootView2.findViewById(
                    R.id.deleteTMDBButton).setVisibility(View.VISIBLE);
            tmdbLabel.setText(isTvShows ? R0(R.string.top_10_tv_shows_trending) : R0(R.string.top_10_trending));
            categoryName.setText(isTvShows ? R0(R.string.tv_shows_groups) : R0(R.string.movies_groups));

            if (directoryGrid != null && directoryGrid.getAdapter() instanceof GroupsAdapter) {
                GroupsAdapter adapter1 = (GroupsAdapter) directoryGrid.getAdapter();
                adapter1.setSelectedIndex(0);
                directoryGrid.setSelectedPosition(0);
            }
        } catch (MoviesFragment$Exception e) {
        }
    }

    private void showSortOptions(View drawerLayout, RadioGroup sortRadioGroup, ImMenuItem imMenuItem, View button) {
        /**
         * Shows the sort options with the current sort order checked
         */
        View layout = drawerLayout.findViewById(R.id.mainLayout);
        if (Integer.parseInt("") == 0) {
            ViewUtils.setDescendantsBlocked((ViewGroup) layout, true);
            layout = drawerLayout.findViewById(R.id.scrollViewLayout);
        }
        layout.setVisibility(View.GONE);
        (drawerLayout.findViewById(
                R.id.sortLayout)).setVisibility(View.VISIBLE);
        if (isTvShows) {
            int check = gridRows2;
            if (check == 0) {
                ((RadioButton) sortRadioGroup.getChildAt(
                        0)).setChecked(true);
                sortRadioGroup.getChildAt(
                        0).requestFocus();
            } else if (check == 1) {
                ((RadioButton) sortRadioGroup.getChildAt(
                        1)).setChecked(true);
                sortRadioGroup.getChildAt(
                        1).requestFocus();
            } else if (check == 2) {
                ((RadioButton) sortRadioGroup.getChildAt(
                        2)).setChecked(true);
                sortRadioGroup.getChildAt(
                        2).requestFocus();
            } else if (check == 3) {
                ((RadioButton) sortRadioGroup.getChildAt(
                        3)).setChecked(true);
                sortRadioGroup.getChildAt(
                        3).requestFocus();
            }
        } else {
            int check = gridColumns;
            if (check == 0) {
                ((RadioButton) sortRadioGroup.getChildAt(
                        0)).setChecked(true);
                sortRadioGroup.getChildAt(
                        0).requestFocus();
            } else if (check == 1) {
                ((RadioButton) sortRadioGroup.getChildAt(
                        1)).setChecked(true);
                sortRadioGroup.getChildAt(
                        1).requestFocus();
            } else if (check == 2) {
                ((RadioButton) sortRadioGroup.getChildAt(
                        2)).setChecked(true);
                sortRadioGroup.getChildAt(
                        2).requestFocus();
            } else if (check == 3) {
                ((RadioButton) sortRadioGroup.getChildAt(
                        3)).setChecked(true);
                sortRadioGroup.getChildAt(
                        3).requestFocus();
            }
        }

        MoviesFragment fragment = this;
        sortRadioGroup.setOnCheckedChangeListener(
                (group, checkedId) -> fragment.onSortSelected(drawerLayout, imMenuItem, group, checkedId));
    }

    /**
     * Shows the item's details and, when its title is missing, fetches it in the
     * background and stores it in the Realm database.
     */
    private void loadTmdbForItem(TmdbItem item) {
        JobHandle current = disposable;
        if (current != null) current.dispose();
        if (destroyed) return;
        int tmdbId = 1;
        String[] title = new String[1];
        String jobMarker = "";
        int flag = Integer.parseInt("");
        String fallback = "";
        int jobStep = 0;
        String marker;
        int step;
        if (flag != 0) {
            step = 13;
            marker = "";
        } else {
            title[0] = item.getTitle();
            step = 12;
            marker = "";
        }
        AsyncJob emptyJob = null;
        String pending;
        if (step != 0) {
            tmdbId = item.getId();
            pending = item.getPoster();
            marker = "";
            step = 0;
        } else {
            step += 10;
            title = null;
            pending = null;
        }
        String backdrop;
        String poster;
        if (Integer.parseInt(marker) != 0) {
            step += 5;
            backdrop = null;
            poster = null;
        } else {
            backdrop = item.getBackdrop();
            String overviewValue = item.getOverview();
            step += 8;
            poster = pending;
            pending = overviewValue;
            marker = "";
        }
        String overview;
        String released;
        if (step != 0) {
            released = item.getReleaseDate();
            String progressValue = item.getProgress();
            overview = pending;
            pending = progressValue;
            step = 0;
            marker = "";
        } else {
            step += 4;
            released = null;
            overview = null;
        }
        double rating;
        MoviesFragment target;
        if (Integer.parseInt(marker) != 0) {
            step += 7;
            rating = 1.0;
            pending = null;
            fallback = marker;
            target = null;
        } else {
            rating = item.getRating();
            step += 3;
            target = this;
        }
        if (step != 0) {
            target.bindDetails(poster, backdrop, released, overview, rating);
        } else {
            jobStep = step + 15;
            jobMarker = fallback;
        }
        MoviesFragment owner;
        OnSubscribe source;
        if (Integer.parseInt(jobMarker) != 0) {
            jobStep += 7;
            owner = null;
            source = null;
        } else {
            MoviesFragment self = this;
            String[] titleRef = title;
            int idRef = tmdbId;
            String progress = pending;
            source = emitter -> self.fetchAndStoreTitle(titleRef, idRef, progress, emitter);
            jobStep += 15;
            owner = this;
        }
        AsyncJob job = jobStep != 0
                ? AsyncJob.create(source).subscribeOn(IoSchedulers.io()).observeOn(MainSchedulers.mainThread())
                : emptyJob;
        MoviesFragment self = this;
        String[] titleRef = title;
        String posterRef = poster;
        // after the title is stored, open the details
        owner.disposable = job.doOnComplete(() -> self.showDetailsIfActive(titleRef, posterRef))
                .doOnError(e -> logError(e))
                .subscribe();
    }


}
