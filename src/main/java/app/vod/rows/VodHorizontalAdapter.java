/*
 * Shows one horizontal row of tracks from a live Realm collection: adapter position 0 is a grid
 * button and each later position is a track tile. Focus, click, long-click and D-pad events on the
 * button and the tiles are passed to the owning MoviesFragment, which selects, plays or regrids
 * the tracks. A long click opens a menu that toggles favourite or watched state. Watched changes
 * are written in a Realm transaction and then pushed through the sync manager in the background.
 * The suppressFocus flag links the tile key handler to the tile focus handler, so that a tile left
 * by an up or down press skips its usual unfocus styling once.
 */
package app.vod.rows;

import android.content.Context;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.sync.FirestoreSyncManager;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.infa.im.guardianstreams.R;
import com.gardario.im.vod.MoviesFragment;
import com.gardario.im.vod.adapters.SeriesHorizontalAdapter$ParseException;

import app.concurrent.RealmConfigHelper;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.OrderedRealmCollection;

import api.AppSettings;

import app.adapter.StringCrypto;


import app.model2.TvShowProgress;

import imaging.ImageRequestOptions;

import stream.crypto.StringDecoder;

import vod.Track;


public class VodHorizontalAdapter extends RealmRecyclerViewAdapter<Track, VodHorizontalAdapter.HorizontalViewHolder> {

    /**
     * Set by onItemKey on an up or down press and cleared by onItemFocus on the next focus loss.
     * That loss then keeps the transparent background that onItemKey applied, instead of restoring
     * vod_item_bg and scaling out a second time.
     */
    private boolean suppressFocus;
    private OrderedRealmCollection<Track> items;
    private Context context;
    /**
     * The row's own index, always passed as the first argument of fragment.onSpanChanged. It
     * differs from the per-item columnIndex parameters, which hold adapter positions.
     */
    private int columnIndex;
    /**
     * Passed to playAtIndex and playPreviousEpisode when the button or a tile gets a down or up
     * press.
     */
    private int rowIndex;
    private MoviesFragment fragment;

    /**
     * One options object is built once and shared by every tile's Glide load.
     */
    private final ImageRequestOptions requestOptions;

    public VodHorizontalAdapter(OrderedRealmCollection<Track> items, Context context, int columnIndex, int rowIndex, MoviesFragment fragment) {
        // With autoUpdate set to true, the base adapter listens for changes to the collection and
        // posts its own notifications, shifted by dataOffset.
        super(items, true);
        this.suppressFocus = false;
        this.items = items;
        this.context = context;
        this.columnIndex = columnIndex;
        this.rowIndex = rowIndex;
        this.fragment = fragment;
        this.requestOptions = new ImageRequestOptions();
        // The corner radius is 10 dp converted to pixels for this display, truncated to an int; at
        // density 2.0 it comes to 20 px.
        this.requestOptions.transform(new RoundedCorners((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10,
                this.context.getResources().getDisplayMetrics()
        )));
    }

    /**
     * A click on the grid button hands the whole row collection to the fragment.
     */
    private void onCardClick(View view) {
        try {
            fragment.populateVodGrid(items);
        } catch (SeriesHorizontalAdapter$ParseException e) {
        }
    }

    /**
     * Key listener for the grid button. Only ACTION_DOWN events for left, down and up are
     * consumed; every other key returns false, so normal focus search still runs, for example
     * right moving onto the first tile. Left sets the fragment's static isFirstRun flag before
     * asking the fragment to handle keys.
     */
    private boolean onRowKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
            MoviesFragment.isFirstRun = true;
            fragment.shouldHandleKey(true);
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
            fragment.playAtIndex(rowIndex);
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
            fragment.playPreviousEpisode(rowIndex);
            return true;
        }

        return false;
    }

    /**
     * The columnIndex parameter hides the field: the field goes first to onSpanChanged and the
     * parameter, which is 0 for the button, goes third. Any exception, such as a failed animation
     * load, is printed and not rethrown.
     */
    private void onCardFocus(int columnIndex, HorizontalViewHolder holder, View view, boolean hasFocus) {
        try {
            Animation scaleHomeRowAnimation;
            if (hasFocus) {
                if (Integer.parseInt("0") == 0) {
                    fragment.onSpanChanged(this.columnIndex, true, columnIndex);
                }
                scaleHomeRowAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_in);
            } else {
                scaleHomeRowAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_out);
            }
            holder.gridButton.startAnimation(scaleHomeRowAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Here columnIndex is the adapter position, so the first track reports 1, not 0. On focus the
     * tile scales in and the fragment receives both the span change, flagged false unlike the
     * button's true, and the focused track. The image is then padded by 5 px on every side.
     */
    private void onItemFocus(final HorizontalViewHolder holder, final int columnIndex, final Track news, View view, boolean hasFocus) {
        holder.imageView.setSelected(hasFocus);
        if (!hasFocus) {
            // Only one focus loss is skipped, because the flag is cleared right here.
            if (!suppressFocus) {
                holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.vod_item_bg));
                holder.imageView.setPadding(0, 0, 0, 0);
                holder.layout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_out));
            } else {
                suppressFocus = false;
            }
        } else {
            holder.layout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_in));
            fragment.onSpanChanged(this.columnIndex, false, columnIndex);
            fragment.onChannelClick(news, columnIndex);
            holder.imageView.setPadding(5, 5, 5, 5);
        }
    }

    private void onTileClick(Track news, View v) {
        try {
            fragment.onChannelSelected(news);
        } catch (SeriesHorizontalAdapter$ParseException e) {
        }
    }

    /**
     * Has to run inside a write transaction, because deleteAllFromRealm changes the Realm. Besides
     * clearing the flag, it removes every TvShowProgress row whose matched field equals the
     * track's name, so the progress goes along with the watched state.
     */
    private static void markUnwatched(Track tvShow, Realm realm) {
        tvShow.setDownloadedSafe(false);
        RealmQuery<TvShowProgress> progressRealmQuery = realm.where(TvShowProgress.class);
        int key = StringDecoder.randomKey();
        progressRealmQuery.equalTo(StringDecoder.decodeString(key * 5 % key == 0 ? "nmaw,'\u0011+8e" : StringDecoder.decodeString("\ud864\udeca", 105), 40), tvShow.getNameSafe()).findAll().deleteAllFromRealm();
    }

    /**
     * Only the flag is set; no progress rows are added.
     */
    private static void markWatched(Track tvShow, Realm realm) {
        try {
            tvShow.setDownloadedSafe(true);
        } catch (SeriesHorizontalAdapter$ParseException e) {
        }
    }

    /**
     * The action is chosen by comparing the item's title with the same strings that showPopupMenu
     * put on the items. A Realm instance is opened for this call and closed before it returns.
     * executeTransaction commits synchronously, so the background sync write starts only after the
     * local change is stored. The method returns true for every item, so the click is always
     * consumed.
     */
    private boolean onMenuItemSelected(final Track track, MenuItem item) {

        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());

        if (item.getTitle().equals(context.getString(R.string.mark_as_not_watched))) {
            realm.executeTransaction(realmHandle -> markUnwatched(track, realmHandle));
            // The sync manager is fetched again on each use, with the fragment's h0() result and
            // adapter2 as they stand.
            FirestoreSyncManager syncManager = FirestoreSyncManager.getOrCreate((AppSettings) fragment.h0(), fragment.adapter2);
            String image = track.getImageSafe();
            int key = StringCrypto.randomKey();
            syncManager.writeInBackground(image, StringCrypto.decryptString(19 + 68 + 87, key * 5 % key == 0 ? "pawob{" : StringDecoder.decodeString("}axj70$>!)0:>", 94)), null);
        } else if (item.getTitle().equals(context.getString(R.string.mark_as_watched))) {
            realm.executeTransaction(realmHandle -> markWatched(track, realmHandle));
            FirestoreSyncManager syncManager = FirestoreSyncManager.getOrCreate((AppSettings) fragment.h0(), fragment.adapter2);
            String image = track.getImageSafe();
            int key = StringCrypto.randomKey();
            syncManager.writeInBackground(image, StringCrypto.decryptString(6, key * 2 % key == 0 ? "(9/7:s" : StringCrypto.decryptString(38, "\ud820\udf75")), null);
        } else if (item.getTitle().equals(context.getString(R.string.add_to_favorites))) {
            fragment.setFavorite(track, true);
        } else if (item.getTitle().equals(context.getString(R.string.remove_from_fav))) {
            fragment.setFavorite(track, false);
        }
        realm.close();
        return true;
    }

    /**
     * Item 0 toggles favourite, based on isHiddenSafe, and item 1 toggles watched, based on
     * isDownloadedSafe. Each title is set to the opposite of the current state, which is the
     * action onMenuItemSelected will then carry out. The menu is anchored to the tile's layout.
     */
    private boolean showPopupMenu(HorizontalViewHolder holder, final Track track, View v) {
        try {
            final PopupMenu popupMenu = new PopupMenu(context, holder.layout);
            popupMenu.getMenuInflater().inflate(R.menu.channel_menu, popupMenu.getMenu());
            popupMenu.getMenu().getItem(0).setTitle(track.isHiddenSafe() ? context.getString(R.string.remove_from_fav) : context.getString(R.string.add_to_favorites));
            popupMenu.getMenu().getItem(1).setTitle(track.isDownloadedSafe() ? context.getString(R.string.mark_as_not_watched) : context.getString(R.string.mark_as_watched));
            popupMenu.setOnMenuItemClickListener(item -> onMenuItemSelected(track, item));
            popupMenu.show();
        } catch (SeriesHorizontalAdapter$ParseException e) {
        }
        // The long click is consumed, so the row's click does not also run on release.
        return true;
    }

    /**
     * Up and down are consumed here, so the default focus move for those keys does not happen.
     * suppressFocus is set before the fragment acts, so that the focus loss this may cause skips
     * restyling. Left and right return false and move focus along the row as usual.
     */
    private boolean onItemKey(HorizontalViewHolder holder, View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
            suppressFocus = true;
            holder.imageView.setPadding(0, 0, 0, 0);
            holder.layout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_out));
            holder.imageView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            fragment.playAtIndex(rowIndex);
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
            suppressFocus = true;
            holder.imageView.setPadding(0, 0, 0, 0);
            holder.layout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_out));
            holder.imageView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            fragment.playPreviousEpisode(rowIndex);
            return true;
        }

        return false;
    }

    /** The grid button comes before the tracks, so change notifications are shifted by one. */
    @Override
    public int dataOffset() {
        return 1;
    }

    // position 0 is the grid button, the items follow it
    @Override
    public int getItemCount() {
        // One slot is added for the grid button: 4 tracks give positions 0 to 4, and an empty
        // collection still shows the button alone.
        try {
            return 1 + (int) items.size();
        } catch (SeriesHorizontalAdapter$ParseException e) {
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it follows the slot and not the track in it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView only reuses a holder at the
        // position that created it; createItemViewHolder tests only for type 0.
        return position;
    }

    /**
     * columnIndex is the adapter position. Position 0 wires the button; any other position binds
     * the track at position minus one, and a null item leaves the holder unbound.
     */
    public void bindItem(final HorizontalViewHolder holder, final int columnIndex) {

        if (columnIndex == 0) {

            holder.gridButton.setOnClickListener(this::onCardClick);
            holder.gridButton.setOnKeyListener(this::onRowKey);

            holder.gridButton.setOnFocusChangeListener((v, hasFocus) -> onCardFocus(columnIndex, holder, v, hasFocus));

        } else {
            final Track news = (Track) getItem(columnIndex - 1);
            if (news == null) {
                return;
            }
            try {
                com.bumptech.glide.Glide.with(context).load(news.getPathSafe()).apply(requestOptions).into(holder.imageView);
            } catch (Exception ignored) {
            }

            // A null rating hides the label with GONE, so it takes no space in the tile.
            if (news.getRatingSafe() != null) {
                holder.rateView.setVisibility(View.VISIBLE);
                holder.rateView.setText(news.getRatingSafe() + "");
            } else {
                holder.rateView.setVisibility(View.GONE);
            }

            // The listeners capture this bind's track and position and replace those from any
            // earlier bind.
            holder.layout.setOnFocusChangeListener((v, hasFocus) -> onItemFocus(holder, columnIndex, news, v, hasFocus));
            holder.layout.setOnClickListener(v -> onTileClick(news, v));
            holder.layout.setOnLongClickListener(v -> showPopupMenu(holder, news, v));
            holder.layout.setOnKeyListener((v, keyCode, event) -> onItemKey(holder, v, keyCode, event));

        }
    }

    public HorizontalViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        // Type 0 inflates the button row, and every other type inflates a track tile.
        final int layout = viewType == 0 ? R.layout.vod_vertical_button_row : R.layout.vod_item;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new HorizontalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HorizontalViewHolder holder, int position) {
        try {
            bindItem(holder, position);
        } catch (SeriesHorizontalAdapter$ParseException e) {
        }
    }

    @Override
    public HorizontalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createItemViewHolder(parent, viewType);
        } catch (SeriesHorizontalAdapter$ParseException e) {
            return null;
        }
    }


    /**
     * Holds the views for both layouts in one class. findViewById returns null for any id missing
     * from the inflated layout, so each bind path touches only the views of its own layout.
     */
    public static class HorizontalViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup layout;
        public ImageButton gridButton;
        public ImageView imageView;
        public TextView gridText;
        public TextView rateView;
        public ProgressBar progressBar;

        public HorizontalViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            gridButton = itemView.findViewById(R.id.verticalGridButton);
            gridText = itemView.findViewById(R.id.verticalGridTextView);
            progressBar = itemView.findViewById(R.id.stalkerProgressBar);
            imageView = itemView.findViewById(R.id.imageView);
            rateView = itemView.findViewById(R.id.rate);
        }

    }

}
