/*
 * Feeds a RecyclerView with series rows. Row 0 is a control cell, and each later row shows one
 * VodItem2 with its poster, progress, price and play, download, favourite and trailer buttons.
 * Binding wires the buttons to private handlers, most of which forward to the TrackListListener
 * controller. Clicking the control cell while it reads Load or Re-Load runs loadSeries on an
 * RxJava io thread, which fetches the category's pages into loadedItems and loadedAllItems. On
 * completion, updateVerticalLabel runs on the main thread, moves those lists into items and
 * allItems, drops the first item and redraws the grid.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.VodAppleHorizontalItemsAdapter$Exception;
import com.gardario.im.vod.MoviesFragment;

import app.concurrent.ViewUtils;
import app.concurrent.ProfileSyncUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import api.TrackListListener;
import api.AppSettings;
import api.ApiConfig;

import org.json.JSONObject;

import vod.VodItem;
import vod.VodItem2;

import retrofit2.Call;

import app.epg.ContentParser;

import okhttp3.ResponseBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import imaging.ImageRequestOptions;

public class SeriesAppleAdapter2 extends RecyclerView.Adapter {

    /**
     * The rows shown, shifted by one for the control cell; updateVerticalLabel clears and refills
     * this same list object, so any caller holding the reference sees the change.
     */
    private List<VodItem2> items;
    private Context context;
    private TrackListListener controller;
    private int categoryId;
    private final boolean downloadEnabled;
    /**
     * Membership lists that bindItem checks against each item's id to pick the download and
     * favourite labels.
     */
    private List<String> downloadedIds, favoriteIds;
    /**
     * Set when an item's options are opened through onPlayClick and cleared when an item row gains
     * focus.
     */
    private boolean loading = false;
    /**
     * Lets the control cell show Re-Load; loadSeries sets it to false, so after one load that
     * label is no longer chosen on rebind.
     */
    private boolean canReload;
    /**
     * Filled by loadSeries from the handshake: token already carries the "Bearer " prefix and is
     * sent with every later request, and random feeds the encoded URL of the profile call.
     */
    private String token, random;
    private final TextView titleView;
    private final VerticalGridView gridView;
    /**
     * Receives copies of loaded items marked with category "ALL"; it is only appended to, never
     * cleared here.
     */
    private final List<VodItem2> allItems;
    /**
     * Hand-off from the io thread to the main thread: loadSeries fills these, and
     * updateVerticalLabel moves them into items and allItems and then nulls them so they are
     * applied only once.
     */
    private List<VodItem2> loadedItems;
    private List<VodItem2> loadedAllItems;

    /**
     * The first entry of items must exist before a load, because loadSeries reads the category id
     * and name from items.get(0).
     */
    public SeriesAppleAdapter2(@NonNull List<VodItem2> items, @NonNull List<String> downloadedIds, @NonNull List<String> favoriteIds, @NonNull Context context, TrackListListener controller, int categoryId, boolean downloadedEnabled, @NonNull final TextView titleView, @NonNull final VerticalGridView gridView, @NonNull final List<VodItem2> allItems, boolean canReload) {
        this.items = items;
        this.context = context;
        this.controller = controller;
        this.downloadedIds = downloadedIds;
        this.favoriteIds = favoriteIds;
        this.categoryId = categoryId;
        this.downloadEnabled = downloadedEnabled;
        this.titleView = titleView;
        this.gridView = gridView;
        this.allItems = allItems;
        this.canReload = canReload;
    }

    @Override
    public int getItemCount() {
        // One extra row for the control cell, so an empty list still shows a single row.
        try {
            return items.size() + 1;
        } catch (VodAppleHorizontalItemsAdapter$Exception e) {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, matching the per-position view types.
        return position;
    }

    /**
     * Every position gets its own view type, so a holder is only ever rebound to the same
     * position. A refresh can still bind another item there, so bindItem sets the progress,
     * "Already Downloaded" and favourite labels for each item anew.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Row 0 gets the load/vertical-grid listeners; every other row maps to items[row - 1] and gets
     * the item listeners and labels. A holder is rebound to one position only, so every label and
     * visibility that can change is set again on each bind.
     */
    public void bindItem(final ViewHolder holder, int row) {
        // Built on each bind: a rounded-corner transform with radius 10 for the poster and for its
        // fallback.
        final ImageRequestOptions requestOptions = new ImageRequestOptions()
                .transform(new RoundedCorners(10));
        // Row 0 holds the load / vertical grid button, item rows are shifted by one
        if (row == 0) {
            holder.verticalLayout.setVisibility(View.VISIBLE);
            holder.layout.setVisibility(View.GONE);
        } else {
            holder.verticalLayout.setVisibility(View.GONE);
            holder.layout.setVisibility(View.VISIBLE);
        }
        // For example, row 3 binds items.get(2), and row 0 yields -1, which selects the
        // control-cell branches below.
        final int itemPosition = row - 1;
        if (itemPosition != -1) {
            if (items.get(itemPosition).getProgress() > 0) {
                holder.progressLayout.setVisibility(View.VISIBLE);
                holder.progressBar.setProgress(items.get(itemPosition).getProgress());
                holder.progressText.setText(items.get(itemPosition).getProgress() + "%");
            } else {
                holder.progressLayout.setVisibility(View.GONE);
            }
            if (items.get(itemPosition).getPrice() != null) {
                holder.rate.setVisibility(View.VISIBLE);
                holder.rate.setText(items.get(itemPosition).getPrice() + "");
            } else {
                holder.rate.setVisibility(View.GONE);
            }
            // The poster comes from the item's image URL; on error Glide loads the VodItem's cover
            // URL instead. Any exception thrown while setting this up is swallowed, so the row
            // still binds without a picture.
            try {
                VodItem vodItem = items.get(itemPosition).getVodItem();
                String cover = "";
                if (vodItem != null) {
                    cover = vodItem.getCoverUrl();
                }
                Glide.with(context)
                        .load(items.get(itemPosition).getImageUrl())
                        .apply(requestOptions)
                        .error(Glide.with(context).load(cover)
                                .apply(requestOptions)
                        )
                        .into(holder.imageView);
            } catch (Exception ignored) {
            }
            // Focus on the whole item row drives the highlight and animation and tells the
            // controller which item is current.
            holder.layout.setOnFocusChangeListener((view, hasFocus) -> onItemFocusChanged(holder, itemPosition, view, hasFocus));
        }
        if (itemPosition == -1) {
            holder.verticalGridButton.setOnClickListener(view -> onLoadClick(holder, view));
            holder.verticalGridButton.setOnFocusChangeListener((view, hasFocus) -> onLoadFocusChanged(view, hasFocus));
            holder.verticalGridButton.setOnKeyListener((view, i, keyEvent) -> onLoadKey(view, i, keyEvent));
            // With downloads enabled and at most one entry in items, the cell offers Load and
            // shows the extra text. For example, with items.size() == 1 the label becomes "Load".
            if (downloadEnabled && (items.isEmpty() || items.size() < 2)) {
                holder.verticalGridButton.setImageResource(R.drawable.download_icon);
                holder.verticalGridButton.setPadding(12, 12, 12, 12);
                holder.verticalGridTextView.setText("Load");
                holder.stalkerTextView.setVisibility(View.VISIBLE);
            } else if (downloadEnabled && items.size() != 0 && canReload) {
                holder.verticalGridButton.setImageResource(R.drawable.download_icon);
                holder.verticalGridButton.setPadding(12, 12, 12, 12);
                holder.verticalGridTextView.setText("Re-Load");
            }
        } else {
            // onDownloadClick later compares against this exact label text, so the two must stay
            // in step.
            if (downloadedIds.contains(items.get(itemPosition).getId())) {
                holder.downloadTextView.setText("Already Downloaded");
                holder.downloadTextView.setTextColor(context.getResources().getColor(R.color.lb_grey));
            } else {
                holder.downloadTextView.setText("Download");
                holder.downloadTextView.setTextColor(context.getResources().getColor(android.R.color.white));
            }
            // onFavClick decides between add and remove by reading this label, not by checking
            // favoriteIds again.
            if (favoriteIds.contains(items.get(itemPosition).getId())) {
                holder.favTextView.setText("Remove from Favorites");
            } else {
                holder.favTextView.setText("Add to Favorites");
            }
            holder.layout.setOnClickListener(view -> onPlayClick(holder, itemPosition, view));
            holder.play.setOnFocusChangeListener((view, hasFocus) -> tintPlayFocus(holder, view, hasFocus));
            holder.download.setOnFocusChangeListener((view, hasFocus) -> tintDownloadFocus(holder, view, hasFocus));
            holder.fav.setOnFocusChangeListener((view, hasFocus) -> tintFavFocus(holder, view, hasFocus));
            holder.trailer.setOnFocusChangeListener((view, hasFocus) -> tintTrailerFocus(holder, view, hasFocus));
            // The play button starts playback through showOptions, while a click on the whole row
            // opens the options panel through onPlayClick.
            holder.play.setOnClickListener(view -> showOptions(holder, itemPosition, view));
            holder.download.setOnClickListener(view -> onDownloadClick(holder, itemPosition, view));
            holder.fav.setOnClickListener(view -> onFavClick(holder, itemPosition, view));
            holder.trailer.setOnClickListener(view -> onTrailerClick(itemPosition, view));
            // With downloads enabled the favourite button is hidden, and focus is rewired so that
            // moving down from download lands on play and moving up from play lands on download.
            if (downloadEnabled) {
                holder.fav.setVisibility(View.GONE);
                holder.download.setNextFocusDownId(holder.play.getId());
                holder.play.setNextFocusUpId(holder.download.getId());
            }
            // While only the first entry exists (size below 2), item rows are hidden, leaving just
            // the Load cell visible.
            if (downloadEnabled && (items.isEmpty() || items.size() < 2)) {
                holder.layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each view type inflates one of the same two layouts, picked by AppSettings.touchMode, so the
     * row argument does not affect the layout chosen.
     */
    public SeriesAppleAdapter2.ViewHolder createItem(ViewGroup parent, int row) {
        View view;
        ViewHolder holder;
        // Both layouts must define every id that ViewHolder looks up, because bindItem uses those
        // fields without null checks.
        if (AppSettings.touchMode) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.series_apple_item_row_touch, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.series_apple_item_row, parent, false);
        }
        holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // Every holder this adapter creates is a SeriesAppleAdapter2.ViewHolder, so the cast
            // holds.
            SeriesAppleAdapter2.ViewHolder adaptedViewHolder = (ViewHolder) holder;
            bindItem(adaptedViewHolder, position);
        } catch (VodAppleHorizontalItemsAdapter$Exception ignored) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int row) {
        try {
            return createItem(parent, row);
        } catch (VodAppleHorizontalItemsAdapter$Exception ignored) {
        }
        return null;
    }

    /**
     * On focus it notifies the controller, switches to the focused background with 5px padding and
     * scales mainLayout in. On losing focus it restores the normal background and zero padding and
     * scales mainLayout out.
     */
    private void onItemFocusChanged(@NonNull final ViewHolder holder, final int position, @NonNull View view, boolean hasFocus) {
        Animation anim;
        if (hasFocus) {
            controller.onCategoryFocused(categoryId, false, 0);
            holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.series_apple_item_background_focused));
            holder.imageView.setPadding(5, 5, 5, 5);
            anim = AnimationUtils.loadAnimation(context, R.anim.scale_in);
            holder.mainLayout.startAnimation(anim);
            // The item is only reported as focused while its options panel is hidden, so focus
            // returning from the panel does not report it again.
            if (holder.optionsLayout.getVisibility() == View.GONE) {
                controller.onItemFocused(items.get(position), 0);
            }
            loading = false;
        } else {
            holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.series_item_background));
            holder.imageView.setPadding(0, 0, 0, 0);
            anim = AnimationUtils.loadAnimation(context, R.anim.scale_out);
            holder.mainLayout.startAnimation(anim);
        }
    }

    /**
     * Runs on an io thread. It copies items, performs a handshake and then a profile call, fetches
     * the category pages and appends the parsed series, sorts them by the saved preference and
     * builds the "ALL" copies. Every exception is caught, and the method always ends by publishing
     * loadedItems and calling onComplete, so the UI is restored even when a request fails.
     */
    private void loadSeries(String q, ObservableEmitter<String> callback) {
        // Cleared before any network work, so later binds no longer choose Re-Load for the control
        // cell.
        canReload = false;
        // The new list starts with the current entries, so the first entry stays at index 0 ahead
        // of the fetched pages.
        List<VodItem2> loaded = new ArrayList<>(items);
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The handshake response body is parsed as JSON, and its "js" object supplies both
            // token and random.
            JSONObject handshake = new JSONObject(
                    ((ResponseBody) AppSettings.stalkerApi
                            .handshake(AppSettings.stalkerIp, AppSettings.stalkerPort, AppSettings.stalkerHost, AppSettings.stalkerUser)
                            .execute()
                            .body())
                            .string());
            StringBuilder sb = new StringBuilder();
            sb.append("Bearer ");
            sb.append(handshake.optJSONObject("js").optString("token", ""));
            this.token = sb.toString();
            this.random = handshake.optJSONObject("js").optString("random", "");
            long unixTime = System.currentTimeMillis() / 1000;
            String timestamp = String.valueOf(unixTime);
            // The profile call runs after the handshake and before the list requests; its response
            // is not read.
            AppSettings.stalkerApi
                    .getProfile(AppSettings.stalkerIp, AppSettings.stalkerPort, AppSettings.stalkerHost, this.token, AppSettings.stalkerUser,
                            ProfileSyncUtils.buildEncodedUrl(AppSettings.encodePrefix, random, AppSettings.encodeSuffix), timestamp)
                    .execute();

            // The first request passes page "0" along with the category id of the first entry, and
            // its JSON also supplies the paging totals.
            Call<ResponseBody> firstPageRequest = AppSettings.stalkerApi
                    .getSeriesOrderedList(
                            AppSettings.stalkerIp,
                            AppSettings.stalkerPort,
                            AppSettings.stalkerHost,
                            token,
                            AppSettings.stalkerUser,
                            "0",
                            items.get(0).getCategoryId()
                    );
            JSONObject result = new JSONObject(firstPageRequest.execute().body().string());
            loaded.addAll(ContentParser.parseSeriesList(result, sdf, AppSettings.contentBaseUrl, items.get(0).getCategoryName()));
            int total_items = result.optJSONObject("js").optInt("total_items", 0);
            int items_per_page = result.optJSONObject("js").optInt("max_page_items", 0);
            // For example, total_items 95 and max_page_items 14 give ceil(95 / 14.0) = ceil(6.79)
            // = 7 pages, so a plain load then fetches pages 2 through 7.
            int totalPages = (int) Math.ceil((double) total_items / items_per_page);
            // Remaining pages start at 2, or at 21 when reloading
            int startPage = q.equalsIgnoreCase("re-load") ? 21 : 2;
            for (int i = startPage; i <= totalPages; ++i) {
                // Each page is wrapped on its own, so a failed page is skipped and the loop moves
                // on to the next one.
                try {
                    Call<ResponseBody> pageRequest = AppSettings.stalkerApi
                            .getSeriesOrderedList(
                                    AppSettings.stalkerIp,
                                    AppSettings.stalkerPort,
                                    AppSettings.stalkerHost,
                                    token,
                                    AppSettings.stalkerUser,
                                    "" + i,
                                    items.get(0).getCategoryId()
                            );
                    JSONObject movies = new JSONObject(pageRequest.execute().body().string());
                    // Progress is sent as "current/total", for example "3/7", which
                    // showLoadingStatus shows on the main thread.
                    callback.onNext(i + "/" + totalPages);
                    loaded.addAll(ContentParser.parseSeriesList(movies, sdf, AppSettings.contentBaseUrl, items.get(0).getCategoryName()));
                } catch (Exception ignored) {
                }
            }
            SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
            // The saved sort choice defaults to 0, which like any value other than 1 to 4 leaves
            // the fetch order unchanged.
            int sort_id = preferences.getInt("sort_vod", 0);
            try {
                // Sorting covers subList(1, size), so the first entry keeps index 0, and sort id n
                // uses comparator n - 1; for example, sort_vod 3 sorts with getComparator(2).
                switch (sort_id) {
                    case 1 -> Collections.sort(loaded.subList(1, loaded.size()), loaded.get(0).getComparator(0));
                    case 2 -> Collections.sort(loaded.subList(1, loaded.size()), loaded.get(0).getComparator(1));
                    case 3 -> Collections.sort(loaded.subList(1, loaded.size()), loaded.get(0).getComparator(2));
                    case 4 -> Collections.sort(loaded.subList(1, loaded.size()), loaded.get(0).getComparator(3));
                }
                // The "ALL" list copies every loaded entry, including the first, and is only set
                // when sorting did not throw.
                List<VodItem2> allItemsCopy = new ArrayList<>();
                for (VodItem2 item : loaded) {
                    VodItem2 copy = new VodItem2(item);
                    copy.setCategory("ALL");
                    allItemsCopy.add(copy);
                }
                loadedAllItems = allItemsCopy;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set even after a failure, in which case it holds just the copy of the original items.
        loadedItems = loaded;
        callback.onComplete();
    }

    /**
     * Turns the favourite icon and label to the focused colour while focused and back to white
     * otherwise.
     */
    private void tintFavFocus(final ViewHolder holder, View view, boolean hasFocus) {
        try {
            if (hasFocus) {
                holder.favImageView.setColorFilter(context.getResources().getColor(R.color.focused_button));
                holder.favTextView.setTextColor(context.getResources().getColor(R.color.focused_button));
            } else {
                holder.favImageView.setColorFilter(context.getResources().getColor(android.R.color.white));
                holder.favTextView.setTextColor(context.getResources().getColor(android.R.color.white));
            }
        } catch (VodAppleHorizontalItemsAdapter$Exception ignored) {
        }
    }

    private void tintTrailerFocus(final ViewHolder holder, View view, boolean hasFocus) {
        if (hasFocus) {
            holder.trailerImageView.setColorFilter(context.getResources().getColor(R.color.focused_button));
            holder.trailerTextView.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else {
            holder.trailerImageView.setColorFilter(context.getResources().getColor(android.R.color.white));
            holder.trailerTextView.setTextColor(context.getResources().getColor(android.R.color.white));
        }
    }

    /**
     * Hides the options panel, moves focus back to the row and asks the controller to play the
     * item at this position.
     */
    private void showOptions(final ViewHolder holder, final int position, View view) {
        ViewUtils.refreshLayout(holder.layout);
        holder.layout.requestFocus();
        holder.optionsLayout.setVisibility(View.GONE);
        controller.playItem(items.get(position));
    }

    /**
     * The label set in bindItem decides the outcome, compared case-insensitively: an item marked
     * as already downloaded only shows a toast, and any other item is passed to the controller.
     */
    private void onDownloadClick(final ViewHolder holder, final int position, View view) {
        if (holder.downloadTextView.getText().toString().equalsIgnoreCase("already downloaded")) {
            Toast.makeText(context, "VOD already been downloaded!", Toast.LENGTH_SHORT).show();
        } else {
            controller.downloadItem(items.get(position));
        }
    }

    /**
     * Passes true when the label currently offers removal, then flips the label at once.
     * favoriteIds is not changed here, so a later bind takes the label from that list again.
     */
    private void onFavClick(final ViewHolder holder, final int position, View view) {
        if (holder.favTextView.getText().toString().equalsIgnoreCase("Remove From Favorites")) {
            controller.updateFavorite(items.get(position), true);
            holder.favTextView.setText("Add to Favorites");
        } else {
            controller.updateFavorite(items.get(position), false);
            holder.favTextView.setText("Remove from Favorites");
        }
    }

    private void onTrailerClick(final int position, View view) {
        try {
            controller.playTrailer(items.get(position), false);
        } catch (VodAppleHorizontalItemsAdapter$Exception ignored) {
        }
    }

    /**
     * For example, status "3/7" shows "Loading... (3/7)" and hides the extra text view.
     */
    private static void showLoadingStatus(final ViewHolder holder, String status) {
        holder.verticalGridTextView.setText("Loading... (" + status + ")");
        holder.stalkerTextView.setVisibility(View.GONE);
    }

    /**
     * Main-thread completion step of a load. It turns the control cell into the Vertical List
     * button and swaps in the loaded data.
     */
    private void updateVerticalLabel(@NonNull final ViewHolder holder) {
        holder.stalkerProgressBar.setVisibility(View.GONE);
        holder.verticalGridButton.setVisibility(View.VISIBLE);
        holder.stalkerTextView.setVisibility(View.GONE);
        holder.verticalGridTextView.setText("Vertical List");
        holder.verticalGridButton.setImageResource(R.drawable.vertical_grid_icon);
        holder.verticalGridButton.setPadding(24, 24, 24, 24);
        // items is refilled in place rather than replaced, so the list object shared with the
        // caller stays the same.
        if (loadedItems != null) {
            items.clear();
            items.addAll(loadedItems);
            loadedItems = null;
        }
        if (loadedAllItems != null) {
            allItems.addAll(loadedAllItems);
            loadedAllItems = null;
        }
        // The count in the title includes the first entry, which is removed right after. For
        // example, 36 loaded entries show "(36)" and leave 35 in items. With an empty list the
        // exception is printed and both steps are skipped.
        try {
            titleView.setText(items.get(0).getCategoryName() + " (" + items.size() + ")");
            items.remove(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A full refresh is needed because every row can shift, and the control cell must be
        // rebound with its new label.
        notifyDataSetChanged();
    }

    /**
     * The control cell's current label decides the action, so bindItem, showLoadingStatus and
     * updateVerticalLabel together act as its state.
     */
    private void onLoadClick(@NonNull final ViewHolder holder, View view) {
        String text = holder.verticalGridTextView.getText().toString();
        // Only Load or Re-Load, with downloads enabled, starts a fetch; the label text is also
        // passed to loadSeries to pick the starting page.
        if (downloadEnabled && (text.equalsIgnoreCase("load") || text.equalsIgnoreCase("re-load"))) {
            holder.stalkerProgressBar.setVisibility(View.VISIBLE);
            holder.verticalGridButton.setVisibility(View.GONE);
            holder.verticalGridTextView.setText("Loading...");
            holder.stalkerProgressBar.requestFocus();
            // The work runs on an io thread while progress and completion are handled on the main
            // thread, because showLoadingStatus and updateVerticalLabel touch views.
            Observable.<String>create(callback -> loadSeries(text, callback))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext((Consumer<String>) res -> showLoadingStatus(holder, res))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(() -> updateVerticalLabel(holder))
                    .subscribe();
        } else {
            // When the cell is already the Vertical List button, or downloads are disabled, the
            // current list is handed to the controller's vertical grid.
            controller.openVerticalGrid(items);
        }
    }

    /**
     * Focus on the control cell reports the category to the controller, as focus on an item row
     * does.
     */
    private void onLoadFocusChanged(@NonNull View view, boolean hasFocus) {
        if (hasFocus) {
            controller.onCategoryFocused(categoryId, false, 0);
        }
    }

    /**
     * A D-pad left key-down is consumed: it sets MoviesFragment.isFirstRun and moves focus to the
     * menu. All other keys return false so normal navigation continues.
     */
    private boolean onLoadKey(@NonNull View view, int key, @NonNull KeyEvent event) {
        if (key == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
            MoviesFragment.isFirstRun = true;
            controller.focusMenu(true);
            return true;
        }
        return false;
    }

    /**
     * Opens the options panel through the controller; optionsLayout and play must be LinearLayouts
     * in both row layouts for these casts to succeed.
     */
    private void onPlayClick(final ViewHolder holder, final int position, View view) {
        controller.openOptions((LinearLayout) holder.optionsLayout, holder.layout, (LinearLayout) holder.play, items.get(position));
        loading = true;
    }

    /**
     * Turns the play icon and label to the focused colour while focused and back to white
     * otherwise.
     */
    private void tintPlayFocus(final ViewHolder holder, View view, boolean hasFocus) {
        if (hasFocus) {
            holder.playImageView.setColorFilter(context.getResources().getColor(R.color.focused_button));
            holder.playTextView.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else {
            holder.playImageView.setColorFilter(context.getResources().getColor(android.R.color.white));
            holder.playTextView.setTextColor(context.getResources().getColor(android.R.color.white));
        }
    }

    /**
     * Turns the download icon and label to the focused colour while focused and back to white
     * otherwise.
     */
    private void tintDownloadFocus(final ViewHolder holder, View view, boolean hasFocus) {
        try {
            if (hasFocus) {
                holder.downloadImageView.setColorFilter(context.getResources().getColor(R.color.focused_button));
                holder.downloadTextView.setTextColor(context.getResources().getColor(R.color.focused_button));
            } else {
                holder.downloadImageView.setColorFilter(context.getResources().getColor(android.R.color.white));
                holder.downloadTextView.setTextColor(context.getResources().getColor(android.R.color.white));
            }
        } catch (VodAppleHorizontalItemsAdapter$Exception ignored) {
        }
    }

    /**
     * Holds references to every child view of a row, looked up once when the view is inflated. The
     * control-cell views and the item views live in the same layout, and bindItem switches between
     * them with visibility.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup layout;
        public ViewGroup verticalLayout;
        public ImageButton verticalGridButton;
        public ViewGroup mainLayout;
        public ViewGroup optionsLayout;
        public ViewGroup play;
        public ViewGroup download;
        public ViewGroup fav;
        public ViewGroup trailer;
        public TextView trailerTextView;
        public TextView playTextView;
        public TextView downloadTextView;
        public TextView favTextView;
        public ImageView imageView;
        public ImageView playImageView;
        public ImageView downloadImageView;
        public ImageView favImageView;
        public ImageView trailerImageView;
        public ProgressBar progressBar;
        public TextView progressText;
        public TextView verticalGridTextView;
        public ProgressBar stalkerProgressBar;
        public ViewGroup progressLayout;
        public TextView stalkerTextView;
        public TextView rate;

        /**
         * findViewById returns null for any id missing from the inflated layout, so both row
         * layouts need every id listed here.
         */
        public ViewHolder(View view) {
            super(view);
            layout   = view.findViewById(com.infa.im.guardianstreams.R.id.layout);
            verticalLayout   = view.findViewById(com.infa.im.guardianstreams.R.id.verticalLayout);
            verticalGridButton   = view.findViewById(com.infa.im.guardianstreams.R.id.verticalGridButton);
            mainLayout   = view.findViewById(com.infa.im.guardianstreams.R.id.mainLayout);
            optionsLayout   = view.findViewById(com.infa.im.guardianstreams.R.id.optionsLayout);
            play   = view.findViewById(com.infa.im.guardianstreams.R.id.play);
            download   = view.findViewById(com.infa.im.guardianstreams.R.id.download);
            fav   = view.findViewById(com.infa.im.guardianstreams.R.id.fav);
            trailer   = view.findViewById(com.infa.im.guardianstreams.R.id.trailer);
            progressLayout = view.findViewById(com.infa.im.guardianstreams.R.id.progressLayout);
            trailerTextView   = view.findViewById(com.infa.im.guardianstreams.R.id.trailerTextView);
            playTextView   = view.findViewById(com.infa.im.guardianstreams.R.id.playTextView);
            downloadTextView   = view.findViewById(com.infa.im.guardianstreams.R.id.downloadTextView);
            favTextView   = view.findViewById(com.infa.im.guardianstreams.R.id.favTextView);
            imageView   = view.findViewById(com.infa.im.guardianstreams.R.id.imageView);
            playImageView   = view.findViewById(com.infa.im.guardianstreams.R.id.playImageView);
            downloadImageView   = view.findViewById(com.infa.im.guardianstreams.R.id.downloadImageView);
            favImageView   = view.findViewById(com.infa.im.guardianstreams.R.id.favImageView);
            trailerImageView   = view.findViewById(com.infa.im.guardianstreams.R.id.trailerImageView);
            progressBar   = view.findViewById(com.infa.im.guardianstreams.R.id.progressBar);
            progressText   = view.findViewById(com.infa.im.guardianstreams.R.id.progressText);
            verticalGridTextView = view.findViewById(com.infa.im.guardianstreams.R.id.verticalGridTextView);
            stalkerProgressBar = view.findViewById(com.infa.im.guardianstreams.R.id.stalkerProgressBar);
            stalkerTextView = view.findViewById(com.infa.im.guardianstreams.R.id.stalkerTextView);
            rate = view.findViewById(com.infa.im.guardianstreams.R.id.rate);
        }
    }
}
