/*
 * A RecyclerView adapter that shows a list of EpisodeInfo rows with a poster, a title, a genre
 * line, a counter and a progress bar, and lets the user mark an episode as watched or unwatched.
 * The row is built in bindEpisode, which reads each entry's getSeason() value as a progress
 * percentage (0 means not started), sets the row's text and visibility from it, and attaches
 * focus, click and long-click listeners. Those listeners recolor and animate the row, hand clicks
 * to MoviesFragment, or change the progress value in place in the shared episodes list and then
 * call notifyItemChanged so the row is rebound. The long-press menu also saves a TvShowProgress
 * record both to Firestore through FirestoreSyncManager and to Realm in an async transaction.
 * setSelection supplies the key prefix, offset and key list that decide whether the watched
 * overlay appears, so it should be called before rows are bound or followed by refresh().
 */
package app.vod.rows;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.sync.FirestoreSyncManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.infa.im.guardianstreams.R;
import com.gardario.im.vod.MoviesFragment;
import com.gardario.im.vod.adapters.EpisodesAdapter$Exception;

import app.concurrent.RealmConfigHelper;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import api.TrackListListener;
import api.AppSettings;

import app.adapter.StringCrypto;

import stream.crypto.StringDecoder;

import app.model2.TvShowProgress;

import imaging.ImageRequestOptions;

import app.tooltip.TooltipBuilder;

import vod.EpisodeInfo;

public class EpisodeAdapter extends RecyclerView.Adapter {

    /**
     * Shared with MoviesFragment.showItemOptions and changed in place by the watched toggles, so
     * the fragment and this adapter see the same entries.
     */
    private List<EpisodeInfo> episodes;
    private Context context;
    /**
     * keyPrefix, episodeOffset and selectedKeys are only replaced through setSelection, and
     * buildEpisodeKey reads them to match rows against selectedKeys.
     */
    private String keyPrefix = "";
    private List<String> labels = new ArrayList<>();
    /**
     * Picks the key format in buildEpisodeKey: the series form uses the entry's getDirector()
     * value, the other form uses episodeOffset.
     */
    private boolean isSeries = false;
    private MoviesFragment moviesFragment;
    private int episodeOffset;
    private TrackListListener listener;
    private List<String> selectedKeys = new ArrayList<>();

    /**
     * Read once from private SharedPreferences in the constructor and final, so it keeps that
     * value for the adapter's whole life.
     */
    private final String cacheKey;

    /**
     * The Double-rating constructor delegates here, so this is where every instance's fields are
     * set.
     */
    public EpisodeAdapter(List<EpisodeInfo> episodes, boolean isSeries,
                          Context context, TrackListListener listener,
                          MoviesFragment moviesFragment) {
        this.moviesFragment = moviesFragment;

        int p = StringDecoder.randomKey();
        SharedPreferences preferences = context.getSharedPreferences(StringDecoder.decodeString(
                (p * 2) % p != 0
                        ? StringDecoder.decodeString("", 65)
                        : "", 74), Context.MODE_PRIVATE);
        int d = StringDecoder.randomKey();
        String saltKey = StringDecoder.decodeString((d * 5) % d == 0 ? "" : StringDecoder.decodeString("", 117), 224);
        int q = StringDecoder.randomKey();
        // Takes the stored string under saltKey, or the decoded default when the preferences hold
        // nothing under that key.
        this.cacheKey = preferences.getString(saltKey,
                StringDecoder.decodeString((q * 2) % q == 0 ? "" : StringCrypto.decryptString(36, ""), 192));
        this.isSeries = isSeries;
        this.episodes = episodes;
        this.context = context;
        this.listener = listener;
    }

    // Key that is looked up in selectedKeys to decide whether the watched overlay is shown
    private String buildEpisodeKey(EpisodeInfo info, int localIndex) {
        if (isSeries) {
            // Uses the 1-based position, so localIndex 0 gives a key that ends in "1".
            return keyPrefix + StringDecoder.decodeString("", 274) + info.getDirector() + "" + (localIndex + 1);
        }
        // The offset and the 1-based index are joined with no separator between them, so for
        // example offset 2 and localIndex 4 give prefix + separator + "25".
        return keyPrefix + StringDecoder.decodeString("", 3) + episodeOffset + "" + (localIndex + 1);
    }

    /**
     * Swaps the background of imageLayout, not the row, when focus enters or leaves the view this
     * listener is attached to (rowLayout in bind).
     */
    private void updateFocusBackground(EpisodeViewHolder holder, View v_1, boolean hasFocus) {
        try {
            Drawable backgroundImage;
            if (hasFocus) {
                backgroundImage = context.getResources().getDrawable(R.drawable.episode_focused);
                holder.imageLayout.setBackground(backgroundImage);
            } else {
                backgroundImage = context.getResources().getDrawable(R.drawable.episode_focused_off);
                holder.imageLayout.setBackground(backgroundImage);
            }
        } catch (EpisodesAdapter$Exception e) {
        }
    }

    private void onEpisodeClick(int position, View v) {
        try {
            // Passes the whole list, the position and this adapter, so the fragment gets the same
            // list object that the watched toggles change.
            moviesFragment.showItemOptions(episodes, position, this);
        } catch (EpisodesAdapter$Exception e) {
        }
    }

    /**
     * Listens on the download button but recolors the shared title: focus gives the accent color,
     * and losing focus turns it white only when progress is 0, so a started episode keeps the
     * accent color that bind gave it.
     */
    private void updateInfoColor(EpisodeViewHolder holder, int position, View v, boolean hasFocus) {
        try {
            if (hasFocus) {
                holder.titleText.setTextColor(context.getResources().getColor(R.color.focused_button));
            } else if (episodes.get(position).getSeason() == 0) {
                holder.titleText.setTextColor(context.getResources().getColor(android.R.color.white));
            }
        } catch (EpisodesAdapter$Exception e) {
        }

    }

    /**
     * Same rule as updateInfoColor, attached to the watched button instead of the download button.
     */
    private void updateTitleColor(EpisodeViewHolder holder, int position, View v, boolean hasFocus) {
        try {
            if (hasFocus) {
                holder.titleText.setTextColor(context.getResources().getColor(R.color.focused_button));
            } else if (episodes.get(position).getSeason() == 0) {
                holder.titleText.setTextColor(context.getResources().getColor(android.R.color.white));
            }
        } catch (EpisodesAdapter$Exception e) {
        }

    }

    /**
     * Flips between "no progress" and "full": a nonzero value is cleared to 0, and 0 is raised to
     * 100 with a duration of 100.
     */
    private void toggleWatched(int position, View v) {
        try {
            if (episodes.get(position).getSeason() != 0) {
                // The listener is called before the entry is changed, so it still sees the old
                // values, and the boolean tells it which way the toggle goes (true when clearing).
                listener.onEpisodeSelected(null, episodes.get(position), true, position);
                episodes.get(position).setSeason(0);
                episodes.get(position).setDurationMillis(0L);
            } else {
                listener.onEpisodeSelected(null, episodes.get(position), false, position);
                episodes.get(position).setSeason(100);
                episodes.get(position).setDurationMillis(100L);
            }
            // Rebinding the row makes bindEpisode pick the matching branch, which switches the
            // progress layout, the icon and the overlay.
            notifyItemChanged(position);
        } catch (EpisodesAdapter$Exception e) {
        }


    }

    private void onPlayFocusChanged(EpisodeViewHolder holder, View v, boolean hasFocus) {
        if (hasFocus) {
            // Shows a tooltip above the play button that hides itself after 2000 ms; nothing
            // happens when focus leaves.
            TooltipBuilder.forView(holder.playButton)
                    .autoHide(true, 2000L)
                    .setMargin(30)
                    .setTextColor(Color.WHITE)
                    .setBackgroundColor(context.getResources().getColor(R.color.focused_button))
                    .setPosition(TooltipBuilder.TooltipPosition.TOP)
                    .setText(StringDecoder.decode("", 220))
                    .show();
        }
    }

    /**
     * The play button's click handler; only its focus tooltip has an effect.
     */
    private static void noOp(View v) {
        //do nothing
    }

    /**
     * Runs inside the async transaction using the Realm instance that the transaction passes in,
     * not the one opened on the UI thread.
     */
    private static void saveDownloadRequest(TvShowProgress progress, Realm database) {
        try {
            database.insertOrUpdate(progress);
        } catch (EpisodesAdapter$Exception ignored) {
        }
    }

    /**
     * Called from the success callback of executeTransactionAsync to close the Realm that
     * onMenuItemClick opened.
     */
    private static void closeRealm(Realm database) {
        database.close();
    }

    /**
     * Builds a progress record from the fragment's current channel and episode number, applies the
     * menu choice to the list entry and the record, rebinds the row, then saves the record to
     * Firestore and Realm. For example, showId "s", episodeNumber 3 and position 5 give
     * watchedPercent 2 and a title of "s" + separator + "3" + "5".
     */
    private boolean onMenuItemClick(int position, MenuItem item) {
        TvShowProgress progressItem = new TvShowProgress();
        progressItem.setShowId(moviesFragment.currentChannel.getChannelId());
        progressItem.setSeasonNumber(position);
        progressItem.setWatchedPercent(moviesFragment.episodeNumber - 1);
        progressItem.setShowTitle(progressItem.getShowId() + StringCrypto.decryptString(76, "") + moviesFragment.episodeNumber + "" + position);

        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        // The chosen item's title decides the direction: a match resets progress and time to 0,
        // and anything else sets both to 100, the same values that toggleWatched uses.
        if (item.getTitle().equals(StringCrypto.decryptString(144, ""))) {
            episodes.get(position).setSeason(0);
            episodes.get(position).setDurationMillis(0L);
            progressItem.setEpisodeNumber(0);
            progressItem.setLastWatchedTime(0L);
        } else {
            episodes.get(position).setSeason(100);
            episodes.get(position).setDurationMillis(100L);
            progressItem.setEpisodeNumber(100);
            progressItem.setLastWatchedTime(100L);
        }

        // The row is redrawn before the Firestore and Realm writes start, so the UI does not wait
        // for them.
        notifyItemChanged(position);
        FirestoreSyncManager syncManager = FirestoreSyncManager.getOrCreate((AppSettings) moviesFragment.getSettings(), moviesFragment.adapter2);
        syncManager.writeInBackground(moviesFragment.currentChannel.getCollectionPath(), StringCrypto.decryptString(144, ""), progressItem);

        Realm.Transaction transaction = rt -> saveDownloadRequest(progressItem, rt);
        // Captured by the success callback so that it closes the same instance that started the
        // transaction.
        Realm rr = realm;
        realm.executeTransactionAsync(transaction, () -> closeRealm(rr));
        // Returning true tells PopupMenu the click was handled.
        return true;
    }

    /**
     * The popup is anchored to the row, and its first item's title depends on whether progress is
     * above 0, which onMenuItemClick then compares to pick the direction. The position captured at
     * bind time is passed on.
     */
    private boolean showPopupMenu(EpisodeViewHolder holder, int position, View v) {
        PopupMenu popupMenu = new PopupMenu(context, holder.rowLayout);
        popupMenu.getMenuInflater().inflate(R.menu.catchup_source_menu, popupMenu.getMenu());
        MenuItem item = popupMenu.getMenu().getItem(0);
        item.setTitle(episodes.get(position).getSeason() > 0 ? StringCrypto.decryptString(2501, "") : StringCrypto.decryptString(4, ""));
        popupMenu.setOnMenuItemClickListener(item12 -> onMenuItemClick(position, item12));
        popupMenu.show();
        return true;
    }

    /**
     * Forwards a long press on the image to the row, so the same popup menu opens from either
     * view. If EpisodesAdapter$Exception is thrown, it returns false and the press is not
     * consumed.
     */
    private static boolean performLongClick(EpisodeViewHolder holder, View v) {
        try {
            holder.rowLayout.performLongClick();
            return true;
        } catch (EpisodesAdapter$Exception ignored) {
            return false;
        }
    }

    /**
     * A new scale animation is loaded on each focus change. setFillAfter keeps the image at its
     * final scale instead of snapping back when the animation ends.
     */
    private void animateFocus(EpisodeViewHolder holder, int position, View v, boolean hasFocus) {

        Animation animation = null;
        if (hasFocus) {
            animation = AnimationUtils.loadAnimation(
                    context,
                    R.anim.scale_in_episodeds
            );

            holder.imageLayout.startAnimation(animation);
            animation.setFillAfter(true);
            holder.titleText.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else {
            animation = AnimationUtils.loadAnimation(
                    context,
                    R.anim.scale_out
            );

            holder.imageLayout.startAnimation(animation);
            animation.setFillAfter(true);
            // As in updateTitleColor, the title goes back to white only when progress is 0.
            if (episodes.get(position).getSeason() == 0) {
                holder.titleText.setTextColor(context.getResources().getColor(android.R.color.white));
            }

        }
    }

    private void onPlayClick(int position, View v) {
        try {
            moviesFragment.showItemOptions(episodes, position, this);
        } catch (EpisodesAdapter$Exception ignored) {
        }
    }

    private void onDownloadClick(int localPosition, View v) {
        // In debug mode a toast is shown and the listener is not called.
        if (AppSettings.debugMode) {
            Toast.makeText(context, StringCrypto.decryptString(177, ""), Toast.LENGTH_SHORT).show();
        } else
            listener.onProgramClick(episodes.get(localPosition), localPosition);
    }

    @Override
    public int getItemCount() {
        // Returns 0 if EpisodesAdapter$Exception is thrown while reading the size.
        try {
            return episodes.size();
        } catch (EpisodesAdapter$Exception e) {
            return 0;
        }
    }

    /**
     * All listeners are reattached on every bind, so the captured position and holder always match
     * the row being shown, even when a recycled holder is reused.
     */
    public void bindEpisode(final EpisodeViewHolder h, final int p) {

        View view = h.rowLayout;
        // Adds the position so each row gets its own transition name.
        view.setTransitionName(StringCrypto.decryptString(310, "") + p);

        if (episodes.get(p).getSeriesTitle().isEmpty()) {
            // With no series title, a fallback label plus the 1-based position is shown, for
            // example position 0 shows the label followed by "1".
            h.titleText.setText(StringCrypto.decryptString(174, "") + (p + 1));
        } else h.titleText.setText(episodes.get(p).getSeriesTitle());

        if (episodes.get(p).getGenre().isEmpty()) {
            // The genre line is hidden entirely when the genre is empty, instead of showing the
            // prefix alone.
            h.dateText.setVisibility(View.GONE);
        } else {
            h.dateText.setVisibility(View.VISIBLE);
            h.dateText.setText(StringCrypto.decryptString(300, "") + episodes.get(p).getGenre());
        }

        h.downloadButton.setVisibility(View.GONE);
        // Built from getDirector() with one substring removed, then a separator and the 1-based
        // position.
        h.episodeNumberText.setText("" + episodes.get(p).getDirector().replace(StringCrypto.decryptString(290, ""), "")
                + StringCrypto.decryptString(6, "") + (p + 1));

        if (AppSettings.hideCounter || !episodes.get(p).getSeriesTitle().isEmpty()) {
            h.episodeNumberText.setVisibility(View.GONE);
        }

        // Rounded corners with a radius of 20 px are applied, and getRating() is the source that
        // Glide loads into the poster.
        ImageRequestOptions options = (ImageRequestOptions) new ImageRequestOptions().transform(new RoundedCorners(20));
        Glide.with(context)
                .load(episodes.get(p).getRating())
                .apply(options)
                .into(h.posterImage);
        h.infoText.setText(episodes.get(p).getAirDate());

        h.rowLayout.setOnFocusChangeListener((v, hasFocus) -> updateFocusBackground(h, v, hasFocus));

        h.rowLayout.setOnClickListener(v2 -> onEpisodeClick(p, v2));

        h.rowLayout.setOnLongClickListener(v2 -> showPopupMenu(h, p, v2));
        h.imageLayout.setOnLongClickListener(v2 -> performLongClick(h, v2));
        h.imageLayout.setOnFocusChangeListener((v12, hasFocus) -> animateFocus(h, p, v12, hasFocus));

        h.imageLayout.setOnClickListener(v2 -> onPlayClick(p, v2));
        h.downloadButton.setOnClickListener(v2 -> onDownloadClick(p, v2));

        h.downloadButton.setOnFocusChangeListener((v12, hasFocus) -> updateInfoColor(h, p, v12, hasFocus));

        h.watchedButton.setOnFocusChangeListener((v12, hasFocus) -> updateTitleColor(h, p, v12, hasFocus));
        h.watchedButton.setOnClickListener(v2 -> toggleWatched(p, v2));
        h.playButton.setOnFocusChangeListener((v13, hasFocus) -> onPlayFocusChanged(h, v13, hasFocus));
        h.playButton.setOnClickListener(v -> noOp(v));

        // A nonzero value counts as started: it is shown as the progress bar value and as text (45
        // becomes "45"), the overlay is hidden and the shadow background is added.
        if (episodes.get(p).getSeason() != 0) {
            h.titleText.setTextColor(context.getResources().getColor(R.color.focused_button));

            h.progressLayout.setVisibility(View.VISIBLE);
            h.watchedOverlay.setVisibility(View.GONE);
            h.progressBar.setProgress(episodes.get(p).getSeason());
            h.progressText.setText(new StringBuilder().append(episodes.get(p).getSeason()).append("").toString());
            h.watchedButton.setImageResource(R.drawable.hide_ic_icon);
            h.secondLayout.setBackground(context.getDrawable(R.drawable.top_shadow_background));
        } else {
            h.progressLayout.setVisibility(View.GONE);
            h.watchedButton.setImageResource(R.drawable.show_ic_icon);
            h.titleText.setTextColor(context.getResources().getColor(android.R.color.white));

            // Only rows with no progress can show the watched overlay, and only when their built
            // key is in selectedKeys.
            if (selectedKeys.contains(buildEpisodeKey(episodes.get(p), p))) {
                h.watchedOverlay.setVisibility(View.VISIBLE);
            } else {
                h.watchedOverlay.setVisibility(View.GONE);
            }

            h.secondLayout.setBackground(null);
        }
    }

    /**
     * Looks up every child view once in the constructor, so binding does not search the view tree
     * again.
     */
    public static class EpisodeViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public LinearLayout rowLayout;
        public LinearLayout imageLayout;
        public TextView infoText;
        public ImageView posterImage;
        public TextView dateText;
        public ImageButton downloadButton;
        public ImageButton playButton;
        public LinearLayout watchedOverlay;
        public TextView episodeNumberText;
        public ImageButton watchedButton;
        public LinearLayout secondLayout;
        public ImageView imageView;
        public ProgressBar progressBar;
        public TextView progressText;
        public LinearLayout progressLayout;

        public EpisodeViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.name);
            rowLayout = itemView.findViewById(R.id.layout);
            imageLayout = itemView.findViewById(R.id.imageLayout);
            infoText = itemView.findViewById(R.id.info);
            posterImage = itemView.findViewById(R.id.movieImage);
            dateText = itemView.findViewById(R.id.date);
            downloadButton = itemView.findViewById(R.id.download);
            playButton = itemView.findViewById(R.id.play);
            watchedOverlay = itemView.findViewById(R.id.watchedLayout);
            episodeNumberText = itemView.findViewById(R.id.episodeNumber);
            watchedButton = itemView.findViewById(R.id.watched);
            secondLayout = itemView.findViewById(R.id.secondLayout);
            imageView = itemView.findViewById(R.id.imageView);
            progressBar = itemView.findViewById(R.id.progressBar);
            progressText = itemView.findViewById(R.id.progressText);
            progressLayout = itemView.findViewById(R.id.progressLayout);
        }
    }

    public EpisodeViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = (Integer.parseInt("0") != 0) ? null : LayoutInflater.from(ctx)
                .inflate(
                        R.layout.episode_apple_row,
                        parent,
                        false);
        return new EpisodeViewHolder(view);
    }

    public void setLabels(List<String> items) {
        try {
            this.labels = items;
        } catch (EpisodesAdapter$Exception ignored) {
        }
    }

    /**
     * Only replaces the references and does not redraw anything, so refresh() is needed for rows
     * that are already bound to show the new overlay state.
     */
    public void setSelection(List<String> keys, int offset, String prefix) {
        try {
            this.keyPrefix = prefix;
            this.episodeOffset = offset;
            this.selectedKeys = keys;
        } catch (EpisodesAdapter$Exception ignored) {
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        try {
            // The cast relies on onCreateViewHolder always producing an EpisodeViewHolder, which
            // it does when inflation succeeds.
            bindEpisode((EpisodeViewHolder) holder, index);
        } catch (EpisodesAdapter$Exception ignored) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return inflateViewHolder(parent, viewType);
        } catch (EpisodesAdapter$Exception ignored) {
            // Returns null if EpisodesAdapter$Exception is thrown during inflation.
            return null;
        }
    }

    // the movies screen builds the list with the series' rating where the flag stands: a rated series counts as one
    public EpisodeAdapter(List<EpisodeInfo> episodes, Double rating, Context context, TrackListListener listener, MoviesFragment moviesFragment) {
        // A null rating gives isSeries false, so buildEpisodeKey uses the episodeOffset form.
        this(episodes, rating != null, context, listener, moviesFragment);
    }

    /**
     * Rebinds every visible row, for example after setSelection or setLabels.
     */
    public void refresh() { notifyDataSetChanged(); }
}
